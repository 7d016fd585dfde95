/*
 * Holds a store-list response made of a numeric status, a message string and a list of DataBean
 * entries, one per store record. The state is plain fields with getters and setters, and nothing
 * is computed, validated or given a default. Every reference field starts null, and the two
 * numeric fields in DataBean start at 0 until they are set. The fields carry no serialization
 * annotations and use snake_case names, so any mapping that binds by field name depends on these
 * exact spellings.
 */
package com.welberex.zhunong.bean.newbean;

import java.util.List;

public class StoreListsBean {

    /**
     * Response-level status as an int, so an absent value reads as 0; the class gives no meaning
     * to particular values.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so code that iterates getData() must check for null
     * first.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself rather than a copy, so changing the returned list changes
     * this bean's state.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes made by the caller show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store record, declared as a static nested class so it can be created without an
     * enclosing StoreListsBean. Almost every value is a String, including counts, ratings and
     * times, so callers must parse them and handle null or non-numeric text themselves. Only
     * collection (int) and sale_money (double) are numeric, and they read as 0 rather than null
     * when unset.
     */
    public static class DataBean {

        private String id;
        private String type;
        /**
         * level1 and level2 are independent raw strings, and no relation between them is enforced
         * here.
         */
        private String level1;
        private String level2;
        private String shop_name;
        /**
         * The image fields are plain strings, and their format is not checked here.
         */
        private String shop_headimage;
        private String cover_image;
        private String top_image;
        /**
         * contact_name, contact_phone and the later contact field are stored separately, and
         * nothing here keeps them in sync.
         */
        private String contact_name;
        private String contact_phone;
        private String introduction;
        private String official;
        private String bond;
        private String seven_days;
        /**
         * These rating values are strings, so a text comparison orders "10" before "9"; parse them
         * before sorting or comparing.
         */
        private String descr_consis;
        private String logistics_service;
        private String service_attitude;
        private String score;
        /**
         * Counts are kept as text, and Integer.parseInt throws on both null and "", so guard
         * before converting.
         */
        private String goods_num;
        private String goods_status_num;
        private String comments_num;
        private String sale_num;
        private String fans_num;
        /**
         * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int collection;
        /**
         * Held as a binary double, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004
         * unless it is rounded for display.
         */
        private double sale_money;
        /**
         * Kept as a string, so any ordering by it compares text unless it is parsed first.
         */
        private String sort;
        /**
         * tui and dgj are raw strings with no conversion here.
         */
        private String tui;
        private String dgj;
        /**
         * This is the store's own String status, separate from the outer class's int status field.
         */
        private String status;
        private String admin;
        /**
         * Both timestamps are raw strings, and no format or time zone is parsed here.
         */
        private String join_time;
        private String create_time;
        /**
         * The two reconciliation values are separate strings, and neither is derived from the
         * other here.
         */
        private String cumulative_reconciliation;
        private String return_cumulative_reconciliation;
        private String cate;
        private String contact;

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLevel1() {
            return level1;
        }

        public void setLevel1(String level1) {
            this.level1 = level1;
        }

        public String getLevel2() {
            return level2;
        }

        public void setLevel2(String level2) {
            this.level2 = level2;
        }

        public String getShop_headimage() {
            return shop_headimage;
        }

        public void setShop_headimage(String shop_headimage) {
            this.shop_headimage = shop_headimage;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getTop_image() {
            return top_image;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_status_num() {
            return goods_status_num;
        }

        public void setGoods_status_num(String goods_status_num) {
            this.goods_status_num = goods_status_num;
        }

        public String getComments_num() {
            return comments_num;
        }

        public void setComments_num(String comments_num) {
            this.comments_num = comments_num;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public double getSale_money() {
            return sale_money;
        }

        public void setSale_money(double sale_money) {
            this.sale_money = sale_money;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getTui() {
            return tui;
        }

        public void setTui(String tui) {
            this.tui = tui;
        }

        public String getDgj() {
            return dgj;
        }

        public void setDgj(String dgj) {
            this.dgj = dgj;
        }

        /**
         * Returns the per-store String status, not the response-level int from
         * StoreListsBean.getStatus.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCumulative_reconciliation() {
            return cumulative_reconciliation;
        }

        public void setCumulative_reconciliation(String cumulative_reconciliation) {
            this.cumulative_reconciliation = cumulative_reconciliation;
        }

        public String getReturn_cumulative_reconciliation() {
            return return_cumulative_reconciliation;
        }

        public void setReturn_cumulative_reconciliation(String return_cumulative_reconciliation) {
            this.return_cumulative_reconciliation = return_cumulative_reconciliation;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
