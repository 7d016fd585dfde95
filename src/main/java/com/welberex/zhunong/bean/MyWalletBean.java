/*
 * Wallet response holding a status code, a message and a DataBean with the user's balances,
 * identity flags and task progress. Every DataBean value is kept as a String, so callers parse
 * numbers and compare flags as text themselves. Both classes implement Serializable, so the whole
 * response can travel as one serialized object. Neither class declares a serialVersionUID, so
 * adding, removing or renaming a field changes the derived id and makes earlier serialized copies
 * unreadable.
 */
package com.welberex.zhunong.bean;

import java.io.Serializable;

public class MyWalletBean implements Serializable {

    /**
     * Primitive, so it is 0 rather than null when never set.
     */
    private int status;
    private String msg;
    /**
     * Null until set; check it before reading any balance from it.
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

    public static class DataBean implements Serializable {

        private String head_image;//头像
        private String level;//级别称号
        private String talent_reward;//人才奖励
        private String talent_ranking;//人才排名
        private String gupiao;//直播股
        private String txs;//天下商股
        private String partner;//合伙人分红
        private String is_partner;//是否是合伙人：0普通用户 1股东
        private String task_target;//任务进度总数
        private String task_finish;//已完成任务数
        private String is_end;//是否领取好评奖励：0否 1是
        private String gold_coins_all;//金币
        private String gold_coins;//云币
        private String gold_coins_fen;//云币分红
        private String province_identity;//省代身份
        private String province_name;//省代省份
        private String province_price;//省代时间
        private String diamond_balance;//耕石
        private String traffic_credits;//流量结算余额
        private String stored_value;//储值余额
        private String starfish;//海星数量
        private String ele_wallet;//电子币
        /**
         * Unlabelled, unlike the fields above; treat them as plain strings like the rest.
         */
        private String shares_to_txs_bl;
        private String txs_to_shares_bl;

        /**
         * Returns the raw text or null. A caller formatting it as money must parse it first.
         */
        public String getStored_value() {
            return stored_value;
        }

        public void setStored_value(String stored_value) {
            this.stored_value = stored_value;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTalent_reward() {
            return talent_reward;
        }

        public void setTalent_reward(String talent_reward) {
            this.talent_reward = talent_reward;
        }

        public String getTalent_ranking() {
            return talent_ranking;
        }

        public void setTalent_ranking(String talent_ranking) {
            this.talent_ranking = talent_ranking;
        }

        /**
         * ele_wallet has its own field, separate from stored_value.
         */
        public String getEle_wallet() {
            return ele_wallet;
        }

        public void setEle_wallet(String ele_wallet) {
            this.ele_wallet = ele_wallet;
        }

        public String getStarfish() {
            return starfish;
        }

        public void setStarfish(String starfish) {
            this.starfish = starfish;
        }

        public String getTxs() {
            return txs;
        }

        public void setTxs(String txs) {
            this.txs = txs;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getGupiao() {
            return gupiao;
        }

        public void setGupiao(String gupiao) {
            this.gupiao = gupiao;
        }

        public String getTxs_to_shares_bl() {
            return txs_to_shares_bl;
        }

        public void setTxs_to_shares_bl(String txs_to_shares_bl) {
            this.txs_to_shares_bl = txs_to_shares_bl;
        }

        public String getShares_to_txs_bl() {
            return shares_to_txs_bl;
        }

        public void setShares_to_txs_bl(String shares_to_txs_bl) {
            this.shares_to_txs_bl = shares_to_txs_bl;
        }

        /**
         * Progress needs both task strings parsed. For example, target "10" and finish "3" give
         * 3/10, and a target of "0" must be guarded before dividing.
         */
        public String getTask_target() {
            return task_target;
        }

        public void setTask_target(String task_target) {
            this.task_target = task_target;
        }

        public String getTask_finish() {
            return task_finish;
        }

        public void setTask_finish(String task_finish) {
            this.task_finish = task_finish;
        }

        /**
         * Returned as text, so test it with equals rather than a numeric comparison.
         */
        public String getIs_end() {
            return is_end;
        }

        public void setIs_end(String is_end) {
            this.is_end = is_end;
        }

        /**
         * Like is_end, a text flag; a null result means it was never set.
         */
        public String getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(String is_partner) {
            this.is_partner = is_partner;
        }

        /**
         * The two coin getters read independent fields; neither value is derived from the other
         * here.
         */
        public String getGold_coins_all() {
            return gold_coins_all;
        }

        public void setGold_coins_all(String gold_coins_all) {
            this.gold_coins_all = gold_coins_all;
        }

        public String getGold_coins() {
            return gold_coins;
        }

        public void setGold_coins(String gold_coins) {
            this.gold_coins = gold_coins;
        }

        public String getGold_coins_fen() {
            return gold_coins_fen;
        }

        public void setGold_coins_fen(String gold_coins_fen) {
            this.gold_coins_fen = gold_coins_fen;
        }

        public String getProvince_identity() {
            return province_identity;
        }

        public void setProvince_identity(String province_identity) {
            this.province_identity = province_identity;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        /**
         * Returned as stored; no parsing or formatting happens in this bean.
         */
        public String getProvince_price() {
            return province_price;
        }

        public void setProvince_price(String province_price) {
            this.province_price = province_price;
        }

        public String getDiamond_balance() {
            return diamond_balance;
        }

        public void setDiamond_balance(String diamond_balance) {
            this.diamond_balance = diamond_balance;
        }

        /**
         * Like every getter here, a plain field read with no default, so null passes straight
         * through.
         */
        public String getTraffic_credits() {
            return traffic_credits;
        }

        public void setTraffic_credits(String traffic_credits) {
            this.traffic_credits = traffic_credits;
        }
    }
}
