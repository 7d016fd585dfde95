/*
 * Models a response that holds two product lists under a status, a message and a data block. The
 * data block keeps a list of NewGoodsBean and a list of BoutiqueGoodsBean, and these two element
 * types carry the same fields and the same helper methods. Gson's @SerializedName ties the
 * detail_url key to detailUrl, while the other fields keep snake_case names that match their keys
 * directly. Beyond plain accessors, each element type derives two values on demand: getLabelList
 * splits lable_name on commas, and getIntGoodsId parses goods_id with 0 as the fallback. Both
 * helpers recompute from the current field value on every call and cache nothing.
 */
package com.welberex.zhunong.bean.newbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndexGoodsBean {

    /**
     * Reads 0 when the response carries no status, which is the same value an explicit 0 gives.
     */
    private int status;
    private String msg;
    /**
     * Stays null until set. Both product lists sit under it, so with no data block neither list
     * can be reached.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two lists are independent and each is null when absent. The same goods_id may appear
         * in both, and nothing here reconciles them.
         */
        private List<NewGoodsBean> new_goods;
        private List<BoutiqueGoodsBean> boutique_goods;

        /**
         * Returns the stored list by reference, so any edit made through it changes the bean's
         * state for every later caller.
         */
        public List<NewGoodsBean> getNew_goods() {
            return new_goods;
        }

        public void setNew_goods(List<NewGoodsBean> new_goods) {
            this.new_goods = new_goods;
        }

        /**
         * Also returned by reference, and null when the response had no boutique_goods key.
         */
        public List<BoutiqueGoodsBean> getBoutique_goods() {
            return boutique_goods;
        }

        public void setBoutique_goods(List<BoutiqueGoodsBean> boutique_goods) {
            this.boutique_goods = boutique_goods;
        }

        /**
         * 新品上市
         */
        public static class NewGoodsBean {

            /**
             * Nearly every field is a String, whatever its name suggests. Only is_live_status is
             * an int and only self_label_id is a list, so any arithmetic or ordering on the other
             * fields needs a parse by the caller. BoutiqueGoodsBean repeats these members one for
             * one with no shared type, so a change here must be repeated there for both lists to
             * parse and behave alike.
             */
            private String goods_id;
            private String goods_type;
            private String shop_id;
            /**
             * original_price, goods_price, vip_price and txs_price are kept as text, so no
             * rounding happens here. Comparing them as Strings orders them lexically, which puts
             * "10.00" before "9.00".
             */
            private String original_price;
            private String goods_price;
            private String vip_price;
            private String commission;
            private String goods_commission;
            private String cat_id;
            private String live_commission;
            private String level_1;
            private String level_2;
            private String level_3;
            private String goods_name;
            private String brand_id;
            private String service_label_id;
            private String freight_id;
            private String pic;
            private String pic_arr;
            private String goods_video;
            private String short_intro;
            private String update_time;
            /**
             * update_time, creat_time and vip_gift_time are plain Strings, and this class neither
             * parses nor compares them.
             */
            private String creat_time;
            private String virtual_sales;
            private String sale_num;
            private String comments_num;
            private String is_package;
            private String pv;
            private String vip_gift_time;
            private String sort;
            private String is_show;
            private String audit_status;
            private String audit_reasons;
            private String seckill;
            private String hot_status;
            private String zi_status;
            /**
             * This is the source text for getLabelList. Changing it through setLable_name changes
             * the next getLabelList result, because that method reads the field again on every
             * call.
             */
            private String lable_name;
            private String total_num;
            private String sale_warning;
            private String brand_name;
            private String txs_price;
            /**
             * Because this is an int, a missing is_live_status reads 0.
             */
            private int is_live_status;
            /**
             * Holds its items as a real list, unlike lable_name, which joins its labels into one
             * comma-separated String. It is null when absent.
             */
            private List<String> self_label_id;
            /**
             * The initializer runs when Gson builds the object through the implicit no-arg
             * constructor. So "0" stays when the JSON has no pay key and is replaced when it has
             * one.
             */
            private String pay = "0";
            /**
             * The annotation binds the JSON key detail_url to this camelCase field. The Java field
             * name can change without breaking the binding, but changing the annotation value
             * stops the key from binding.
             */
            @SerializedName("detail_url")
            private String detailUrl;

            /**
             * There is only a getter, and nothing in this class assigns detailUrl. Its value
             * therefore comes only from Gson's field binding and is null when the key is absent.
             */
            public String getDetailUrl() {
                return detailUrl;
            }

            public int getIs_live_status() {
                return is_live_status;
            }

            public void setIs_live_status(int is_live_status) {
                this.is_live_status = is_live_status;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getGoods_commission() {
                return goods_commission;
            }

            public void setGoods_commission(String goods_commission) {
                this.goods_commission = goods_commission;
            }

            public String getLive_commission() {
                return live_commission;
            }

            public void setLive_commission(String live_commission) {
                this.live_commission = live_commission;
            }

            public String getLevel_1() {
                return level_1;
            }

            public void setLevel_1(String level_1) {
                this.level_1 = level_1;
            }

            public String getLevel_2() {
                return level_2;
            }

            public void setLevel_2(String level_2) {
                this.level_2 = level_2;
            }

            public String getLevel_3() {
                return level_3;
            }

            public void setLevel_3(String level_3) {
                this.level_3 = level_3;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getService_label_id() {
                return service_label_id;
            }

            public void setService_label_id(String service_label_id) {
                this.service_label_id = service_label_id;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPic_arr() {
                return pic_arr;
            }

            public void setPic_arr(String pic_arr) {
                this.pic_arr = pic_arr;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public void setGoods_video(String goods_video) {
                this.goods_video = goods_video;
            }

            public String getShort_intro() {
                return short_intro;
            }

            public void setShort_intro(String short_intro) {
                this.short_intro = short_intro;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreat_time() {
                return creat_time;
            }

            public void setCreat_time(String creat_time) {
                this.creat_time = creat_time;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public void setVirtual_sales(String virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getComments_num() {
                return comments_num;
            }

            public void setComments_num(String comments_num) {
                this.comments_num = comments_num;
            }

            public String getIs_package() {
                return is_package;
            }

            public void setIs_package(String is_package) {
                this.is_package = is_package;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getVip_gift_time() {
                return vip_gift_time;
            }

            public void setVip_gift_time(String vip_gift_time) {
                this.vip_gift_time = vip_gift_time;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public String getAudit_reasons() {
                return audit_reasons;
            }

            public void setAudit_reasons(String audit_reasons) {
                this.audit_reasons = audit_reasons;
            }

            public String getSeckill() {
                return seckill;
            }

            public void setSeckill(String seckill) {
                this.seckill = seckill;
            }

            public String getHot_status() {
                return hot_status;
            }

            public void setHot_status(String hot_status) {
                this.hot_status = hot_status;
            }

            public String getZi_status() {
                return zi_status;
            }

            public void setZi_status(String zi_status) {
                this.zi_status = zi_status;
            }

            public String getLable_name() {
                return lable_name;
            }

            public void setLable_name(String lable_name) {
                this.lable_name = lable_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getSale_warning() {
                return sale_warning;
            }

            public void setSale_warning(String sale_warning) {
                this.sale_warning = sale_warning;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            /**
             * Returns the deserialized list itself, so callers that edit it change this bean.
             */
            public List<String> getSelf_label_id() {
                return self_label_id;
            }

            public void setSelf_label_id(List<String> self_label_id) {
                this.self_label_id = self_label_id;
            }

            /**
             * Builds a fresh list from lable_name on each call. Null or empty text gives an empty
             * list, text containing a comma is split on it, and any other text becomes a
             * one-element list.
             */
            public List<String> getLabelList() {

                // TextUtils.isEmpty covers both null and "", so the split below never runs on
                // null. The empty list returned here is immutable.
                if (TextUtils.isEmpty(lable_name)) {
                    return Collections.emptyList();
                }

                // String.split drops trailing empty pieces, keeps leading and inner ones, and
                // trims nothing. For example, "a,b" gives [a, b], "a,,b" gives [a, , b], "a,"
                // gives [a], " a, b" keeps both spaces, and "," alone gives an empty list.
                // Arrays.asList is fixed-size, so add or remove on it throws, though set works.
                if (lable_name.contains(",")) {
                    return Arrays.asList(lable_name.split(","));
                }

                // singletonList is immutable, so callers that want to add labels must first copy
                // into a new list. A lable_name with no comma, such as "new", comes back as [new].
                return Collections.singletonList(lable_name);
            }

            /**
             * Converts goods_id to an int with 0 as the fallback. Because a goods_id of "0" also
             * yields 0, the result cannot distinguish a real zero from a failed parse.
             */
            public int getIntGoodsId() {
                int id = 0;

                try {
                    // Integer.parseInt accepts an optional sign and leading zeros, so "007" gives
                    // 7 and "+12" gives 12. It throws NumberFormatException for null, surrounding
                    // spaces, decimals such as "12.0" and anything above 2147483647.
                    id = Integer.parseInt(goods_id);
                } catch (Exception e) {
                    // The failure is only printed: id keeps its initial 0 and the caller never
                    // sees an exception.
                    e.printStackTrace();
                }
                return id;
            }

            public String getTxs_price() {
                return txs_price;
            }

            public void setTxs_price(String txs_price) {
                this.txs_price = txs_price;
            }

            /**
             * Returns the "0" default until setPay or deserialization replaces it. setPay(null)
             * makes it null, since the setter performs no check.
             */
            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }
        }

        /**
         * 精品卖场
         */
        public static class BoutiqueGoodsBean {

            /**
             * Declares the same fields as NewGoodsBean, including the String-typed prices and
             * counts. The classes are unrelated types, so a list of one cannot be passed where a
             * list of the other is expected.
             */
            private String goods_id;
            private String goods_type;
            private String shop_id;
            private String original_price;
            private String goods_price;
            private String vip_price;
            private String commission;
            private String goods_commission;
            private String cat_id;
            private String live_commission;
            private String level_1;
            private String level_2;
            private String level_3;
            private String goods_name;
            private String brand_id;
            private String service_label_id;
            private String freight_id;
            private String pic;
            private String pic_arr;
            private String goods_video;
            private String short_intro;
            private String update_time;
            private String creat_time;
            private String virtual_sales;
            private String sale_num;
            private String comments_num;
            private String is_package;
            private String pv;
            private String vip_gift_time;
            private String sort;
            private String is_show;
            private String audit_status;
            private String audit_reasons;
            private String seckill;
            private String hot_status;
            private String zi_status;
            /**
             * This is the comma-joined source text that getLabelList below splits, and it is read
             * afresh on every call.
             */
            private String lable_name;
            private String total_num;
            private String sale_warning;
            private String brand_name;
            private String txs_price;
            /**
             * An absent is_live_status reads 0 here too, because the field is an int.
             */
            private int is_live_status;
            private List<String> self_label_id;
            /**
             * Has the same "0" default as in NewGoodsBean, which is kept when the JSON has no pay
             * key.
             */
            private String pay = "0";
            /**
             * Binds detail_url in the same way as NewGoodsBean does. The two annotation values
             * must stay in step for both lists to expose the link.
             */
            @SerializedName("detail_url")
            private String detailUrl;

            /**
             * As in NewGoodsBean, only a getter exists, so the value comes solely from
             * deserialization and is null when the key is absent.
             */
            public String getDetailUrl() {
                return detailUrl;
            }

            public int getIs_live_status() {
                return is_live_status;
            }

            public void setIs_live_status(int is_live_status) {
                this.is_live_status = is_live_status;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getGoods_commission() {
                return goods_commission;
            }

            public void setGoods_commission(String goods_commission) {
                this.goods_commission = goods_commission;
            }

            public String getLive_commission() {
                return live_commission;
            }

            public void setLive_commission(String live_commission) {
                this.live_commission = live_commission;
            }

            public String getLevel_1() {
                return level_1;
            }

            public void setLevel_1(String level_1) {
                this.level_1 = level_1;
            }

            public String getLevel_2() {
                return level_2;
            }

            public void setLevel_2(String level_2) {
                this.level_2 = level_2;
            }

            public String getLevel_3() {
                return level_3;
            }

            public void setLevel_3(String level_3) {
                this.level_3 = level_3;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getService_label_id() {
                return service_label_id;
            }

            public void setService_label_id(String service_label_id) {
                this.service_label_id = service_label_id;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPic_arr() {
                return pic_arr;
            }

            public void setPic_arr(String pic_arr) {
                this.pic_arr = pic_arr;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public void setGoods_video(String goods_video) {
                this.goods_video = goods_video;
            }

            public String getShort_intro() {
                return short_intro;
            }

            public void setShort_intro(String short_intro) {
                this.short_intro = short_intro;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreat_time() {
                return creat_time;
            }

            public void setCreat_time(String creat_time) {
                this.creat_time = creat_time;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public void setVirtual_sales(String virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getComments_num() {
                return comments_num;
            }

            public void setComments_num(String comments_num) {
                this.comments_num = comments_num;
            }

            public String getIs_package() {
                return is_package;
            }

            public void setIs_package(String is_package) {
                this.is_package = is_package;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getVip_gift_time() {
                return vip_gift_time;
            }

            public void setVip_gift_time(String vip_gift_time) {
                this.vip_gift_time = vip_gift_time;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public String getAudit_reasons() {
                return audit_reasons;
            }

            public void setAudit_reasons(String audit_reasons) {
                this.audit_reasons = audit_reasons;
            }

            public String getSeckill() {
                return seckill;
            }

            public void setSeckill(String seckill) {
                this.seckill = seckill;
            }

            public String getHot_status() {
                return hot_status;
            }

            public void setHot_status(String hot_status) {
                this.hot_status = hot_status;
            }

            public String getZi_status() {
                return zi_status;
            }

            public void setZi_status(String zi_status) {
                this.zi_status = zi_status;
            }

            public String getLable_name() {
                return lable_name;
            }

            public void setLable_name(String lable_name) {
                this.lable_name = lable_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getSale_warning() {
                return sale_warning;
            }

            public void setSale_warning(String sale_warning) {
                this.sale_warning = sale_warning;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            /**
             * Returns the stored list itself, which may be null when the key was missing.
             */
            public List<String> getSelf_label_id() {
                return self_label_id;
            }

            public void setSelf_label_id(List<String> self_label_id) {
                this.self_label_id = self_label_id;
            }

            /**
             * Splits the same way as NewGoodsBean.getLabelList. Null or "" gives an empty
             * immutable list, "x" gives an immutable [x], and "x,y" gives a fixed-size [x, y].
             */
            public List<String> getLabelList() {

                if (TextUtils.isEmpty(lable_name)) {
                    return Collections.emptyList();
                }

                // Trailing commas vanish and spaces are kept, so "a, b," yields two items: "a" and
                // " b" with its leading space.
                if (lable_name.contains(",")) {
                    return Arrays.asList(lable_name.split(","));
                }

                return Collections.singletonList(lable_name);
            }

            /**
             * Uses the same 0 fallback as NewGoodsBean.getIntGoodsId. "15" gives 15, while null,
             * "15a" and "3000000000" each give 0 after a printed stack trace.
             */
            public int getIntGoodsId() {
                int id = 0;

                try {
                    id = Integer.parseInt(goods_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return id;
            }

            public String getTxs_price() {
                return txs_price;
            }

            public void setTxs_price(String txs_price) {
                this.txs_price = txs_price;
            }

            /**
             * Starts as "0", like pay in the other type, and setPay overwrites it without
             * validation.
             */
            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }
        }
    }
}
