/*
 * Describes one goods item as a single Serializable tree: top-level price, count and shop values
 * plus nested beans for attribute details, coupons, a gift offer, explanations, recommendations, a
 * time line, group info, a seckill, a default attribute pair, the shop, an address and an
 * evaluation. Every nested bean also implements Serializable, which Java serialization requires
 * before the whole tree can be written. Most values are read-only; setters on the top level and on
 * a few nested beans let code adjust the tree after it is built. Time_lineBean and SeckillBeanBean
 * each hold a counter that subTime lowers by one per call and never below zero.
 */
package com.welberex.zhunong.bean.mall;

import com.welberex.zhunong.bean.comment.GoodsComment;

import java.io.Serializable;
import java.util.List;

public class MallGoodsBean implements Serializable {
    /**
     * Each DetailsBean group has its own attrList, so price, totalNum and goldNum values appear at
     * two levels of the tree.
     */
    private List<DetailsBean> details;
    /**
     * Integer values such as goodsType, buyNumber, memberLevel, goddessEquity, p1, p2,
     * shopping_num, collection and newPeople default to 0 when never set, which can't be told
     * apart from an explicit 0.
     */
    private int goodsType;
    private Time_lineBean time_line;
    private int buyNumber;
    /**
     * pay, txs_balance, originalPrice, goodsPrice, vipPrice, txs_price, sharePrice and freight are
     * strings, so any sum or comparison must parse them and handle null or empty text.
     */
    private String pay;
    private String txs_balance;
    private String goodsName;
    private String goodsId;
    private String originalPrice;
    private String goodsPrice;
    private String vipPrice;
    /**
     * picArr and headImage are lists of strings and are null rather than empty when never set.
     */
    private List<String> picArr;
    private String txs_price;
    private Group_infoBean group_info;
    private List<String> serviceLabelId;
    private String sale;
    private SeckillBeanBean seckillBean;
    private String virtualSales;
    private DefaultXBean defaultX;
    /**
     * live is a list of plain strings here, not the LiveBean objects defined in the same package.
     */
    private List<String> live;
    /**
     * Values such as isBuyCart, giveVip and canLocation are strings even where their names read as
     * yes or no, so tests must compare text rather than a boolean.
     */
    private String isBuyCart;
    private ShopBean shop;
    private int memberLevel;
    private String establishProvince;
    private String giveVip;
    private String vipTime;
    private int goddessEquity;
    private String goldNum;
    private int p1;
    private String sharePrice;
    private int shopping_num;
    private String number;
    private List<String> headImage;
    private String freight;
    private String deliverGoodsTime;
    private AddressBean address;
    private List<ExplainBean> explain;
    private List<CouponBean> coupon;
    private FullGiftBean fullGift;
    private EvaluateBean evaluate;
    private List<RecommendationsBean> recommendations;
    private String h5Url;
    private int collection;
    private int p2;
    private String vipGiftTime;
    private String freightExplain;
    private String goodsVideo;
    private String pic;
    private String canLocation;
    private String rotationUrl;
    private int newPeople;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public Time_lineBean getTime_line() {
        return time_line;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getPay() {
        return pay;
    }

    public String getTxs_balance() {
        return txs_balance;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public List<String> getPicArr() {
        return picArr;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public Group_infoBean getGroup_info() {
        return group_info;
    }

    public List<String> getServiceLabelId() {
        return serviceLabelId;
    }

    public String getSale() {
        return sale;
    }

    public SeckillBeanBean getSeckillBean() {
        return seckillBean;
    }

    public String getVirtualSales() {
        return virtualSales;
    }

    public DefaultXBean getDefaultX() {
        return defaultX;
    }

    public List<String> getLive() {
        return live;
    }

    public String getIsBuyCart() {
        return isBuyCart;
    }

    public ShopBean getShop() {
        return shop;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getEstablishProvince() {
        return establishProvince;
    }

    public String getGiveVip() {
        return giveVip;
    }

    public String getVipTime() {
        return vipTime;
    }

    public int getGoddessEquity() {
        return goddessEquity;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public int getP1() {
        return p1;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public int getShopping_num() {
        return shopping_num;
    }

    public String getNumber() {
        return number;
    }

    public List<String> getHeadImage() {
        return headImage;
    }

    public String getFreight() {
        return freight;
    }

    public String getDeliverGoodsTime() {
        return deliverGoodsTime;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<ExplainBean> getExplain() {
        return explain;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public FullGiftBean getFullGift() {
        return fullGift;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public List<RecommendationsBean> getRecommendations() {
        return recommendations;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getCollection() {
        return collection;
    }

    public int getP2() {
        return p2;
    }

    public String getVipGiftTime() {
        return vipGiftTime;
    }

    public String getFreightExplain() {
        return freightExplain;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public String getPic() {
        return pic;
    }

    public String getCanLocation() {
        return canLocation;
    }

    public String getRotationUrl() {
        return rotationUrl;
    }

    public int getNewPeople() {
        return newPeople;
    }

    /**
     * Stores the count as given without any bound check, so 0 or a negative count is kept
     * unchanged.
     */
    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setP1(int p1) {
        this.p1 = p1;
    }

    public void setP2(int p2) {
        this.p2 = p2;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    /**
     * Replaces the list reference itself; the passed list is stored, not copied, so later changes
     * to it show through.
     */
    public void setServiceLabelId(List<String> serviceLabelId) {
        this.serviceLabelId = serviceLabelId;
    }

    /**
     * Replaces the freight text as given; no parsing or format check happens here.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Coupon entry with price, limitPrice, name, dates and id as strings. maxHave is an int and
     * the only field with a setter, so code can change it in place, for example from 2 to 1.
     */
    public static class CouponBean implements Serializable {
        private int maxHave;
        private String price;
        private String limitPrice;
        private String name;
        private String startTime;
        private String endTime;
        private String id;

        public String getPrice() {
            return price;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMaxHave() {
            return maxHave;
        }

        public String getId() {
            return id;
        }

        public void setMaxHave(int maxHave) {
            this.maxHave = maxHave;
        }
    }

    /**
     * Read-only gift offer with an id, a limitPrice kept as text, and a name.
     */
    public static class FullGiftBean implements Serializable {
        private String id;
        private String limitPrice;
        private String name;

        public String getId() {
            return id;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One explanation pair of explains and details strings.
     */
    public static class ExplainBean implements Serializable {
        private String explains;
        private String details;

        public String getExplains() {
            return explains;
        }

        public String getDetails() {
            return details;
        }
    }

    /**
     * Recommended goods summary with its own goodsId and detailUrl; its prices are strings like
     * elsewhere in this tree.
     */
    public static class RecommendationsBean implements Serializable {
        private String goodsName;
        private String goodsPrice;
        private String pay;
        private String txs_price;
        private String pic;
        private String detailUrl;
        private String goodsId;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getPay() {
            return pay;
        }

        public String getTxs_price() {
            return txs_price;
        }

        public String getPic() {
            return pic;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    /**
     * Group-level linkPic, linkPrice, vipPrice, txs_price, totalNum and goldNum mirror the same
     * fields in each AttrListBean. Nothing here keeps the two levels consistent, so a reader must
     * decide which level to use.
     */
    public static class DetailsBean implements Serializable {
        private List<AttrListBean> attrList;
        private String nameTitle2;
        private String nameTitle1;
        private String linkPic;
        private String linkPrice;
        private String vipPrice;
        private String txs_price;
        private int totalNum;
        private String name;
        private String goldNum;
        private String goodsId;

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public String getNameTitle2() {
            return nameTitle2;
        }

        public String getNameTitle1() {
            return nameTitle1;
        }

        public String getLinkPic() {
            return linkPic;
        }

        public String getLinkPrice() {
            return linkPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getTxs_price() {
            return txs_price;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getName() {
            return name;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * Innermost option keyed by linkId; totalNum is its only integer and defaults to 0 when
         * never set.
         */
        public static class AttrListBean implements Serializable {
            private String linkPic;
            private String linkPrice;
            private String txs_price;
            private String vipPrice;
            private int totalNum;
            private String name;
            private String goldNum;
            private String linkId;

            public String getLinkPic() {
                return linkPic;
            }

            public String getLinkPrice() {
                return linkPrice;
            }

            public String getTxs_price() {
                return txs_price;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getName() {
                return name;
            }

            public String getGoldNum() {
                return goldNum;
            }

            public String getLinkId() {
                return linkId;
            }
        }
    }

    /**
     * Holds a boolean status and a long residue_time counter that setResidue_time overwrites and
     * subTime lowers.
     */
    public static class Time_lineBean implements Serializable {
        private boolean status;
        private long residue_time;

        public boolean isStatus() {
            return status;
        }

        public long getResidue_time() {
            return residue_time;
        }

        public void setResidue_time(long residue_time) {
            this.residue_time = residue_time;
        }

        /**
         * Lowers residue_time by exactly 1, but only while it is positive, so a counter at 0 or
         * below stays put. For example 3 becomes 2, then 1, then 0, and further calls keep 0. How
         * much time one step stands for depends on how often the caller invokes it.
         */
        public void subTime() {
            if (residue_time > 0) {
                residue_time--;
            }
        }
    }

    /**
     * Four read-only strings: person_num, aim_num, ad_price and group_times.
     */
    public static class Group_infoBean implements Serializable {
        private String person_num;
        private String aim_num;
        private String ad_price;
        private String group_times;

        public String getPerson_num() {
            return person_num;
        }

        public String getAim_num() {
            return aim_num;
        }

        public String getAd_price() {
            return ad_price;
        }

        public String getGroup_times() {
            return group_times;
        }
    }

    /**
     * Holds seckillStatus, begin and remind as ints, a long time counter and a seckillId string;
     * only time and remind have setters.
     */
    public static class SeckillBeanBean implements Serializable {
        private int seckillStatus;
        private int begin;
        private long time;
        private int remind;
        private String seckillId;

        public int getSeckillStatus() {
            return seckillStatus;
        }

        public int getBegin() {
            return begin;
        }

        public long getTime() {
            return time;
        }

        public int getRemind() {
            return remind;
        }

        public String getSeckillId() {
            return seckillId;
        }

        /**
         * Overwrites the counter directly and accepts any value, including negatives, which
         * subTime then leaves unchanged.
         */
        public void setTime(long time) {
            this.time = time;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }

        /**
         * Follows the same rule as Time_lineBean.subTime: time drops by 1 per call only while
         * above 0, so 1 becomes 0 and then stays 0.
         */
        public void subTime() {
            if (time > 0) {
                time--;
            }
        }
    }

    /**
     * Read-only default pair of attrOne and attrTwo strings with a totalNum integer.
     */
    public static class DefaultXBean implements Serializable {
        private int totalNum;
        private String attrTwo;
        private String attrOne;

        public int getTotalNum() {
            return totalNum;
        }

        public String getAttrTwo() {
            return attrTwo;
        }

        public String getAttrOne() {
            return attrOne;
        }
    }

    /**
     * Shop summary with id, name, image and rating-like values as strings, three Level strings,
     * and official, bond and sevenDays as integers that default to 0 when never set.
     */
    public static class ShopBean implements Serializable {
        private String shopId;
        private String shopName;
        private String shopHeadimage;
        private String goodsStatusNum;
        private String fansNum;
        private String average;
        private String percentage;
        private String descrConsis;
        private String logisticsService;
        private String serviceAttitude;
        private String descrConsisLevel;
        private String logisticsServiceLevel;
        private String serviceAttitudeLevel;
        private int official;
        private int bond;
        private int sevenDays;
        private String contactPhone;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopHeadimage() {
            return shopHeadimage;
        }

        public String getGoodsStatusNum() {
            return goodsStatusNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public String getAverage() {
            return average;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getDescrConsis() {
            return descrConsis;
        }

        public String getLogisticsService() {
            return logisticsService;
        }

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public String getDescrConsisLevel() {
            return descrConsisLevel;
        }

        public String getLogisticsServiceLevel() {
            return logisticsServiceLevel;
        }

        public String getServiceAttitudeLevel() {
            return serviceAttitudeLevel;
        }

        public int getOfficial() {
            return official;
        }

        public int getBond() {
            return bond;
        }

        public int getSevenDays() {
            return sevenDays;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }

    /**
     * Mutable address with provinceid, city and area strings. Each part has its own setter, so
     * setting only one part can leave the three out of step.
     */
    public static class AddressBean implements Serializable {
        private String provinceid;
        private String city;
        private String area;

        public String getProvinceid() {
            return provinceid;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }

    /**
     * Evaluation summary holding highPraiseRate and num as text and a list of GoodsComment entries
     * that is null when never set.
     */
    public static class EvaluateBean implements Serializable {
        private String highPraiseRate;
        private List<GoodsComment> list;
        private String num;

        public String getHighPraiseRate() {
            return highPraiseRate;
        }

        public List<GoodsComment> getList() {
            return list;
        }

        public String getNum() {
            return num;
        }
    }
}
