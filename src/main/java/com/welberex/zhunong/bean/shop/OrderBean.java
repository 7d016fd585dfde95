/*
 * Serializable order model. It holds a list of per-shop ListBeanXXX groups, each containing
 * ListBeanXX goods lines and GiftBean gifts, plus an AddressBean, a CouponsListBean split into yes
 * and no lists of OrderCoupon, and many price strings. Most fields are read-only: only
 * goddessCardBalance at the top level and remarks in each shop group have setters, so these are
 * the only values callers can change after the object is built. Every nested class is also
 * Serializable, which Java serialization of the whole object graph requires.
 */
package com.welberex.zhunong.bean.shop;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    /**
     * ListBeanXXX contains a list of ListBeanXX, so a goods line is reached as
     * getList().get(shop).getList().get(line).
     */
    private List<ListBeanXXX> list;
    /**
     * Money values here are strings, so parse them before adding or comparing; as text, "10.00"
     * sorts before "9.00".
     */
    private String freight;
    private AddressBean address;
    /**
     * Primitive booleans read false when absent, so canUseStoreVal, group and normalGroup default
     * to false.
     */
    private boolean canUseStoreVal;
    private String goodsStoreVal;
    private CouponsListBean couponsList;
    private String payPrice;
    private String subPrice;
    private String canPrice;
    private boolean group;
    private boolean normalGroup;
    /**
     * Has a setter, so callers may replace this value after the object is built, unlike the other
     * price fields.
     */
    private String goddessCardBalance;
    private String payWomanPrice;
    /**
     * txs_price and txsPrice are two distinct fields with separate getters; reading one never
     * returns the other.
     */
    private String txs_price;
    private String mphone;
    private String tost;
    private String pay;
    /**
     * A plain list of strings, separate from the structured couponsList.
     */
    private List<String> coupons;
    private String totalPrice;
    private String freightPrice;
    private String couponsPrice;
    private String txsPrice;
    private String adPrice;

    public List<ListBeanXXX> getList() {
        return list;
    }

    public String getFreight() {
        return freight;
    }

    public AddressBean getAddress() {
        return address;
    }

    public boolean isCanUseStoreVal() {
        return canUseStoreVal;
    }

    public String getGoodsStoreVal() {
        return goodsStoreVal;
    }

    public CouponsListBean getCouponsList() {
        return couponsList;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public String getCanPrice() {
        return canPrice;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isNormalGroup() {
        return normalGroup;
    }

    public String getGoddessCardBalance() {
        return goddessCardBalance;
    }

    public String getPayWomanPrice() {
        return payWomanPrice;
    }

    public String getTxs_price() {
        return txs_price;
    }

    public String getMphone() {
        return mphone;
    }

    public String getTost() {
        return tost;
    }

    public String getPay() {
        return pay;
    }

    public List<String> getCoupons() {
        return coupons;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getCouponsPrice() {
        return couponsPrice;
    }

    public String getTxsPrice() {
        return txsPrice;
    }

    public String getAdPrice() {
        return adPrice;
    }

    public void setGoddessCardBalance(String goddessCardBalance) {
        this.goddessCardBalance = goddessCardBalance;
    }

    /**
     * Splits coupons into yes and no groups, each with its own list and int count.
     */
    public static class CouponsListBean implements Serializable {
        private YesBean yes;
        private NoBean no;

        public YesBean getYes() {
            return yes;
        }

        public NoBean getNo() {
            return no;
        }

        public static class YesBean implements Serializable {
            private List<OrderCoupon> list;
            /**
             * count is stored apart from list, so nothing ties it to list.size(); it reads 0 when
             * absent.
             */
            private int count;

            public List<OrderCoupon> getList() {
                return list;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * Has the same shape as YesBean but is a distinct type, so one cannot be assigned to the
         * other.
         */
        public static class NoBean implements Serializable {
            private List<OrderCoupon> list;
            private int count;

            public List<OrderCoupon> getList() {
                return list;
            }

            public int getCount() {
                return count;
            }
        }
    }

    /**
     * One shop's block within an order: its name and picture, goods lines, gifts, freight text and
     * price strings.
     */
    public static class ListBeanXXX implements Serializable {
        private String remarks;
        private String shopName;
        private String shopPic;
        private List<ListBeanXX> list;
        private List<GiftBean> gift;
        private String freightText;
        private String txs_price;
        private String shopPrice;
        private String freightExplain;

        public String getRemarks() {
            return remarks;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPic() {
            return shopPic;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public String getFreightText() {
            return freightText;
        }

        public String getTxs_price() {
            return txs_price;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getFreightExplain() {
            return freightExplain;
        }

        /**
         * This is the only setter in the group; every other field here keeps its loaded value.
         */
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * price and num are both strings, so a per-line total needs both parsed first.
         */
        public static class ListBeanXX implements Serializable {
            private String goodsPic;
            private String goodsName;
            private List<String> linkInfo;
            private String price;
            private String num;
            private String sevenDays;
            private String txs_price;
            private String goodsId;

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public List<String> getLinkInfo() {
                return linkInfo;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getSevenDays() {
                return sevenDays;
            }

            public String getTxs_price() {
                return txs_price;
            }

            public String getGoodsId() {
                return goodsId;
            }
        }

        /**
         * A gift entry whose name and num are both strings.
         */
        public static class GiftBean implements Serializable {
            private String name;
            private String num;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }
    }

    /**
     * Carries the same fields as the shop Address type except the region ids, the default flag and
     * oldMobile; it is a separate type, so values must be copied between the two.
     */
    public static class AddressBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * Primitive int, so an absent label reads as 0.
         */
        private int label;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getLabel() {
            return label;
        }
    }
}
