/*
 * Holds a parsed JSON reply as plain objects with public fields, which Gson fills by reflection.
 * An outer envelope carries a numeric status, a message and a data object. The data object holds a
 * small member record and one large goods record. The goods record nests objects for address,
 * default variant, shop, evaluation and seckill, plus lists of variants, explanations,
 * recommendations and score bands. Data flows one way: the parser writes the fields, and callers
 * walk down through the getters, checking each level for null, because an absent key leaves its
 * object or list field null. Every method here is a one-line getter or setter, and instances share
 * no state.
 */
package com.welberex.zhunong.bean.tasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareholderIndexBeanNew {

    /**
     * If the key is missing or its value is JSON null, Gson leaves this at 0, so a missing status
     * looks the same as status 0. A quoted digit string such as "1" is still read as 1, but
     * non-numeric text makes parsing fail.
     */
    public int status;
    public String msg;
    /**
     * Null when the reply has no data key, so callers must check it before calling getMemberInfo()
     * or getGoods_info().
     */
    public DataBean data;

    /**
     * Gson writes the public fields directly and never calls these setters. Any check added to a
     * setter will not run while a reply is parsed; it runs only on later manual calls.
     */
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

    /**
     * A static nested class with only the implicit no-argument constructor, so Gson can build it
     * without an outer instance.
     */
    public static class DataBean {

        public MemberInfoBean memberInfo;
        public GoodsInfoBean goods_info;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Read straight from the data object. When the key is absent it stays null and both of its
         * fields are never filled.
         */
        public static class MemberInfoBean {

            /**
             * The JSON key is "isHelper", the field name. A JSON string is passed to
             * Boolean.parseBoolean, so "true" gives true but "1" gives false. A bare number 1
             * cannot be read as a boolean and fails the parse. A missing key leaves false.
             */
            public boolean isHelper;
            /**
             * Defaults to 0 when absent, so level 0 cannot be told apart from a reply that omitted
             * it.
             */
            public int helperLevel;

            /**
             * The method shares its name with the field, which Java allows. Bean-introspection
             * tools see this getter plus setHelper() as a property named "helper", while Gson keys
             * on the field name "isHelper"; the two views name the same value differently.
             */
            public boolean isHelper() {
                return isHelper;
            }

            public void setHelper(boolean helper) {
                isHelper = helper;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }
        }

        /**
         * Most values are kept as String even when they look numeric. Gson turns a JSON number
         * into its literal text for a String field, so callers parse prices and counts themselves.
         * Any field whose key is absent stays null, or 0 for the int fields.
         */
        public static class GoodsInfoBean {

            /**
             * A numeric JSON id such as 12 arrives here as the string "12", so compare ids with
             * equals() rather than as numbers.
             */
            public String goods_id;
            public String goods_name;
            public String short_intro;
            public String pic;
            /**
             * The three prices keep the server's exact text: 19.90 stays "19.90", not "19.9".
             * Comparing two prices needs a numeric parse, because a string comparison ranks "9.00"
             * above "10.00".
             */
            public String original_price;
            public String goods_price;
            public String vip_price;
            public String goods_video;
            public String goods_type;
            public String cat_id;
            public String is_buy_cart;
            public String is_show_list;
            /**
             * Text, while virtual_sales just below is an int. The two counts need different
             * handling, and only the int one defaults to 0.
             */
            public String sale_num;
            /**
             * Declared int, so a fractional JSON value such as 3.5 cannot be read into it and
             * fails the whole parse. A quoted whole number such as "3" is accepted.
             */
            public int virtual_sales;
            public String txs_price;
            /**
             * Null unless the reply includes an address object; see AddressBean for its fields.
             */
            public AddressBean address;
            public String number;
            public String freight;
            /**
             * "default" is a reserved word in Java and cannot be a field name. The annotation maps
             * the JSON key "default" onto defaultX, and getDefaultX()/setDefaultX() expose it.
             * Removing the annotation would make Gson look for a key named "defaultX" and leave
             * this null.
             */
            @SerializedName("default")
            public DefaultBean defaultX;
            public String member_level;
            /**
             * Maps to a class with no fields, so only whether the object was present or null
             * survives parsing; every key inside it is dropped.
             */
            public FullGiftBean full_gift;
            public String is_package;
            /**
             * The shop object keeps its own shop_id, and nothing in this class keeps it equal to
             * the top-level shop_id field.
             */
            public ShopBean shop;
            public String h5_url;
            public String wechat_h5_url;
            public String deliver_goods_time;
            public String detail_url;
            public EvaluateBean evaluate;
            public String shopping_cart_num;
            public String gold_num;
            public String goddess_equity;
            public String give_vip;
            public String vip_time;
            public String share_price;
            public String share_commission;
            public String freight_explain;
            public String goods_commission;
            public String live_commission;
            public String new_people;
            public String limit_num_order;
            public String limit_num_order_min;
            public String limit_num_member;
            public String vip_gift_time;
            public String freight_id;
            /**
             * An int flag that defaults to 0 when absent, as does message_notification below.
             */
            public int collection;
            public int message_notification;
            /**
             * Filled from the key "service_label_id_new" as one string, separate from the list
             * field service_label_id; the two are never reconciled here.
             */
            public String service_label_id_new;
            public String shop_id;
            /**
             * Null when the reply has no seckill object. Check for null before reading its int
             * fields, which otherwise default to 0.
             */
            public SeckillBean seckill;
            public List<String> service_label_id;
            /**
             * Each element becomes one DetailsBean. The list is null, not empty, when the key is
             * absent.
             */
            public List<DetailsBean> details;
            /**
             * Declared with a wildcard element type, so Gson falls back to generic values. Objects
             * become maps, strings stay strings, and numbers become Double, so a JSON 7 reads back
             * as 7.0. The same holds for coupon, live and EvaluateBean.list.
             */
            public List<?> head_image;
            public List<RecommendationsBean> recommendations;
            public List<ExplainBean> explain;
            public List<?> coupon;
            /**
             * Each element maps to ShopScoreBean, whose min and max bounds are both text.
             */
            public List<ShopScoreBean> shop_score;
            public List<?> live;
            /**
             * A list of plain strings. It is null rather than empty when the key is missing, so
             * callers must null-check before size() or iteration.
             */
            public List<String> pic_arr;

            /**
             * Order of accessors differs from field order, but each pair still touches only its
             * one same-named field.
             */
            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getLive_commission() {
                return live_commission;
            }

            public void setLive_commission(String live_commission) {
                this.live_commission = live_commission;
            }

            public String getService_label_id_new() {
                return service_label_id_new;
            }

            public void setService_label_id_new(String service_label_id_new) {
                this.service_label_id_new = service_label_id_new;
            }

            public String getGoods_commission() {
                return goods_commission;
            }

            public void setGoods_commission(String goods_commission) {
                this.goods_commission = goods_commission;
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

            public String getVip_gift_time() {
                return vip_gift_time;
            }

            public void setVip_gift_time(String vip_gift_time) {
                this.vip_gift_time = vip_gift_time;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getShort_intro() {
                return short_intro;
            }

            public void setShort_intro(String short_intro) {
                this.short_intro = short_intro;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getGoods_video() {
                return goods_video;
            }

            public void setGoods_video(String goods_video) {
                this.goods_video = goods_video;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getVirtual_sales() {
                return virtual_sales;
            }

            public void setVirtual_sales(int virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getIs_package() {
                return is_package;
            }

            public void setIs_package(String is_package) {
                this.is_package = is_package;
            }

            public String getIs_buy_cart() {
                return is_buy_cart;
            }

            public void setIs_buy_cart(String is_buy_cart) {
                this.is_buy_cart = is_buy_cart;
            }

            public String getIs_show_list() {
                return is_show_list;
            }

            public void setIs_show_list(String is_show_list) {
                this.is_show_list = is_show_list;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public String getLimit_num_order() {
                return limit_num_order;
            }

            public void setLimit_num_order(String limit_num_order) {
                this.limit_num_order = limit_num_order;
            }

            public String getLimit_num_member() {
                return limit_num_member;
            }

            public void setLimit_num_member(String limit_num_member) {
                this.limit_num_member = limit_num_member;
            }

            public String getGold_num() {
                return gold_num;
            }

            public void setGold_num(String gold_num) {
                this.gold_num = gold_num;
            }

            public String getTxs_price() {
                return txs_price;
            }

            public void setTxs_price(String txs_price) {
                this.txs_price = txs_price;
            }

            public String getGoddess_equity() {
                return goddess_equity;
            }

            public void setGoddess_equity(String goddess_equity) {
                this.goddess_equity = goddess_equity;
            }

            public String getGive_vip() {
                return give_vip;
            }

            public void setGive_vip(String give_vip) {
                this.give_vip = give_vip;
            }

            public String getVip_time() {
                return vip_time;
            }

            public void setVip_time(String vip_time) {
                this.vip_time = vip_time;
            }

            public String getShare_price() {
                return share_price;
            }

            public void setShare_price(String share_price) {
                this.share_price = share_price;
            }

            public String getShare_commission() {
                return share_commission;
            }

            public void setShare_commission(String share_commission) {
                this.share_commission = share_commission;
            }

            public String getFreight_explain() {
                return freight_explain;
            }

            public void setFreight_explain(String freight_explain) {
                this.freight_explain = freight_explain;
            }

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            /**
             * Returns the value read from the JSON key "default".
             */
            public DefaultBean getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(DefaultBean defaultX) {
                this.defaultX = defaultX;
            }

            public String getMember_level() {
                return member_level;
            }

            public void setMember_level(String member_level) {
                this.member_level = member_level;
            }

            public FullGiftBean getFull_gift() {
                return full_gift;
            }

            public void setFull_gift(FullGiftBean full_gift) {
                this.full_gift = full_gift;
            }

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public String getH5_url() {
                return h5_url;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }

            public String getWechat_h5_url() {
                return wechat_h5_url;
            }

            public void setWechat_h5_url(String wechat_h5_url) {
                this.wechat_h5_url = wechat_h5_url;
            }

            public String getDeliver_goods_time() {
                return deliver_goods_time;
            }

            public void setDeliver_goods_time(String deliver_goods_time) {
                this.deliver_goods_time = deliver_goods_time;
            }

            public EvaluateBean getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(EvaluateBean evaluate) {
                this.evaluate = evaluate;
            }

            public String getShopping_cart_num() {
                return shopping_cart_num;
            }

            public void setShopping_cart_num(String shopping_cart_num) {
                this.shopping_cart_num = shopping_cart_num;
            }

            public int getMessage_notification() {
                return message_notification;
            }

            public void setMessage_notification(int message_notification) {
                this.message_notification = message_notification;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public SeckillBean getSeckill() {
                return seckill;
            }

            public void setSeckill(SeckillBean seckill) {
                this.seckill = seckill;
            }

            public String getNew_people() {
                return new_people;
            }

            public void setNew_people(String new_people) {
                this.new_people = new_people;
            }

            public String getLimit_num_order_min() {
                return limit_num_order_min;
            }

            public void setLimit_num_order_min(String limit_num_order_min) {
                this.limit_num_order_min = limit_num_order_min;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller who adds or removes elements
             * changes this bean's state for every other holder of it.
             */
            public List<String> getPic_arr() {
                return pic_arr;
            }

            public void setPic_arr(List<String> pic_arr) {
                this.pic_arr = pic_arr;
            }

            public List<String> getService_label_id() {
                return service_label_id;
            }

            public void setService_label_id(List<String> service_label_id) {
                this.service_label_id = service_label_id;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            /**
             * The elements are the generic maps, strings or Doubles described at the field, and
             * callers must cast them.
             */
            public List<?> getHead_image() {
                return head_image;
            }

            public void setHead_image(List<?> head_image) {
                this.head_image = head_image;
            }

            public List<RecommendationsBean> getRecommendations() {
                return recommendations;
            }

            public void setRecommendations(List<RecommendationsBean> recommendations) {
                this.recommendations = recommendations;
            }

            public List<ExplainBean> getExplain() {
                return explain;
            }

            public void setExplain(List<ExplainBean> explain) {
                this.explain = explain;
            }

            public List<?> getCoupon() {
                return coupon;
            }

            public void setCoupon(List<?> coupon) {
                this.coupon = coupon;
            }

            public List<ShopScoreBean> getShop_score() {
                return shop_score;
            }

            public void setShop_score(List<ShopScoreBean> shop_score) {
                this.shop_score = shop_score;
            }

            public List<?> getLive() {
                return live;
            }

            public void setLive(List<?> live) {
                this.live = live;
            }

            /**
             * Every field is a String. The JSON key for each is the field name as written, for
             * example "provinceid" and "citycode" in lowercase with no underscores.
             */
            public static class AddressBean {

                public String provinceid;
                public String city;
                public String area;
                public String phone;
                public String name;
                public String address;
                public String citycode;

                public String getProvinceid() {
                    return provinceid;
                }

                public void setProvinceid(String provinceid) {
                    this.provinceid = provinceid;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getCitycode() {
                    return citycode;
                }

                public void setCitycode(String citycode) {
                    this.citycode = citycode;
                }
            }

            /**
             * A variant record read from the JSON key "default". Here total_num is an int, while
             * the same-named field in DetailsBean is a String, so the two are read and compared
             * differently.
             */
            public static class DefaultBean {

                public String link_id;
                public String link_pic;
                public String link_price;
                public String vip_price;
                /**
                 * Defaults to 0 if absent. A fractional or non-numeric value fails the parse.
                 */
                public int total_num;
                public String attr_one;
                public String attr_two;

                public int getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public String getLink_pic() {
                    return link_pic;
                }

                public void setLink_pic(String link_pic) {
                    this.link_pic = link_pic;
                }

                public String getLink_price() {
                    return link_price;
                }

                public void setLink_price(String link_price) {
                    this.link_price = link_price;
                }

                public String getVip_price() {
                    return vip_price;
                }

                public void setVip_price(String vip_price) {
                    this.vip_price = vip_price;
                }

                public String getLink_id() {
                    return link_id;
                }

                public void setLink_id(String link_id) {
                    this.link_id = link_id;
                }

                public String getAttr_one() {
                    return attr_one;
                }

                public void setAttr_one(String attr_one) {
                    this.attr_one = attr_one;
                }

                public String getAttr_two() {
                    return attr_two;
                }

                public void setAttr_two(String attr_two) {
                    this.attr_two = attr_two;
                }
            }

            /**
             * Has no fields on purpose or otherwise, so a parsed instance carries nothing beyond
             * its own existence.
             */
            public static class FullGiftBean {
            }

            /**
             * Every field is a String, including the score-like and count-like ones, so numeric
             * use such as sorting by fans_num needs an explicit parse.
             */
            public static class ShopBean {

                public String shop_id;
                public String shop_name;
                public String contact_phone;
                /**
                 * The descr_consis, logistics_service and service_attitude values each have a
                 * matching "_level" field below. They are separate keys, and nothing here derives
                 * one from the other.
                 */
                public String descr_consis;
                public String logistics_service;
                public String service_attitude;
                public String average;
                public String shop_headimage;
                public String official;
                public String bond;
                public String seven_days;
                public String goods_status_num;
                public String fans_num;
                public String descr_consis_level;
                public String logistics_service_level;
                public String service_attitude_level;
                /**
                 * Kept as the raw text from the reply, with no parsing or range check.
                 */
                public String percentage;

                public String getAverage() {
                    return average;
                }

                public void setAverage(String average) {
                    this.average = average;
                }

                public String getContact_phone() {
                    return contact_phone;
                }

                public void setContact_phone(String contact_phone) {
                    this.contact_phone = contact_phone;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public String getDescr_consis() {
                    return descr_consis;
                }

                public void setDescr_consis(String descr_consis) {
                    this.descr_consis = descr_consis;
                }

                public String getLogistics_service() {
                    return logistics_service;
                }

                public void setLogistics_service(String logistics_service) {
                    this.logistics_service = logistics_service;
                }

                public String getService_attitude() {
                    return service_attitude;
                }

                public void setService_attitude(String service_attitude) {
                    this.service_attitude = service_attitude;
                }

                public String getShop_headimage() {
                    return shop_headimage;
                }

                public void setShop_headimage(String shop_headimage) {
                    this.shop_headimage = shop_headimage;
                }

                public String getOfficial() {
                    return official;
                }

                public void setOfficial(String official) {
                    this.official = official;
                }

                public String getBond() {
                    return bond;
                }

                public void setBond(String bond) {
                    this.bond = bond;
                }

                public String getSeven_days() {
                    return seven_days;
                }

                public void setSeven_days(String seven_days) {
                    this.seven_days = seven_days;
                }

                public String getGoods_status_num() {
                    return goods_status_num;
                }

                public void setGoods_status_num(String goods_status_num) {
                    this.goods_status_num = goods_status_num;
                }

                public String getFans_num() {
                    return fans_num;
                }

                public void setFans_num(String fans_num) {
                    this.fans_num = fans_num;
                }

                public String getDescr_consis_level() {
                    return descr_consis_level;
                }

                public void setDescr_consis_level(String descr_consis_level) {
                    this.descr_consis_level = descr_consis_level;
                }

                public String getLogistics_service_level() {
                    return logistics_service_level;
                }

                public void setLogistics_service_level(String logistics_service_level) {
                    this.logistics_service_level = logistics_service_level;
                }

                public String getService_attitude_level() {
                    return service_attitude_level;
                }

                public void setService_attitude_level(String service_attitude_level) {
                    this.service_attitude_level = service_attitude_level;
                }

                public String getPercentage() {
                    return percentage;
                }

                public void setPercentage(String percentage) {
                    this.percentage = percentage;
                }
            }

            /**
             * num and high_praise_rate are text, and list holds generic maps or values because its
             * element type is a wildcard.
             */
            public static class EvaluateBean {

                public String num;
                public String high_praise_rate;
                public List<?> list;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getHigh_praise_rate() {
                    return high_praise_rate;
                }

                public void setHigh_praise_rate(String high_praise_rate) {
                    this.high_praise_rate = high_praise_rate;
                }

                public List<?> getList() {
                    return list;
                }

                public void setList(List<?> list) {
                    this.list = list;
                }
            }

            /**
             * All five fields are ints that default to 0 when absent. A seckill_id of 0 therefore
             * cannot be told apart from a reply that left the key out.
             */
            public static class SeckillBean {

                public int seckill_id;
                public int begin;
                public int time;
                public int remind;
                public int seckill_status;

                public int getSeckill_status() {
                    return seckill_status;
                }

                public void setSeckill_status(int seckill_status) {
                    this.seckill_status = seckill_status;
                }

                public int getSeckill_id() {
                    return seckill_id;
                }

                public void setSeckill_id(int seckill_id) {
                    this.seckill_id = seckill_id;
                }

                public int getBegin() {
                    return begin;
                }

                public void setBegin(int begin) {
                    this.begin = begin;
                }

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public int getRemind() {
                    return remind;
                }

                public void setRemind(int remind) {
                    this.remind = remind;
                }
            }

            /**
             * One element of the details list. total_num is a String here, unlike the int
             * total_num in DefaultBean.
             */
            public static class DetailsBean {

                public String goods_id;
                public String link_pic;
                public String link_price;
                public String vip_price;
                public String name;
                /**
                 * Wildcard element type, so the elements come back as generic maps, strings or
                 * Doubles rather than typed objects.
                 */
                public List<?> attr_list;
                public String name_title1;
                public String name_title2;
                public String total_num;

                public String getName_title1() {
                    return name_title1;
                }

                public void setName_title1(String name_title1) {
                    this.name_title1 = name_title1;
                }

                public String getName_title2() {
                    return name_title2;
                }

                public void setName_title2(String name_title2) {
                    this.name_title2 = name_title2;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }

                public String getLink_price() {
                    return link_price;
                }

                public void setLink_price(String link_price) {
                    this.link_price = link_price;
                }

                public String getVip_price() {
                    return vip_price;
                }

                public void setVip_price(String vip_price) {
                    this.vip_price = vip_price;
                }

                public String getLink_pic() {
                    return link_pic;
                }

                public void setLink_pic(String link_pic) {
                    this.link_pic = link_pic;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<?> getAttr_list() {
                    return attr_list;
                }

                public void setAttr_list(List<?> attr_list) {
                    this.attr_list = attr_list;
                }
            }

            /**
             * Its details field is a single String. It shares a name with GoodsInfoBean's details
             * list but is unrelated to it.
             */
            public static class ExplainBean {

                public String id;
                public String explains;
                public String details;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getExplains() {
                    return explains;
                }

                public void setExplains(String explains) {
                    this.explains = explains;
                }

                public String getDetails() {
                    return details;
                }

                public void setDetails(String details) {
                    this.details = details;
                }
            }

            /**
             * Uses the same JSON keys as the matching GoodsInfoBean fields but is a separate
             * class, so a change to one is not carried into the other.
             */
            public static class RecommendationsBean {

                public String goods_id;
                public String original_price;
                public String goods_price;
                public String vip_price;
                public String goods_name;
                public String pic;
                public String shop_id;

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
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

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }

            /**
             * min and max are text. Comparing them as strings misorders values: "10" sorts before
             * "9", so parse them before any range check.
             */
            public static class ShopScoreBean {

                public String id;
                public String field;
                public String min;
                public String max;
                public String savetime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getSavetime() {
                    return savetime;
                }

                public void setSavetime(String savetime) {
                    this.savetime = savetime;
                }
            }
        }
    }
}
