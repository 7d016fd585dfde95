/*
 * Wallet response with a status code, a message and a DataBean of balances, rewards, user display
 * data, an unlock section, a scjf section and a banner list. Every field is public and also has a
 * getter and setter that touch the same storage, so a direct assignment and a setter call have the
 * same effect. The outer class and all four nested classes implement Serializable, so the full
 * object graph, including banner elements, serializes in one piece, provided the List
 * implementation is itself serializable.
 */
package com.welberex.zhunong.bean;

import java.io.Serializable;
import java.util.List;

public class Wallet2Bean implements Serializable{

    /**
     * Public and primitive, so it reads 0 until assigned.
     */
    public int status;
    public String msg;
    /**
     * Null until set; getData and direct access both return this same reference.
     */
    public DataBean data;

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

    public static class DataBean implements Serializable{
        public String nick_name;
        public String head_image;
        public String gupiao;
        public String starfish;
        public String yuanbao;
        public String txs;
        public String flow_reward;
        public String flow_reward_pool;
        public String talent_num;
        public String invite_order;
        public String partner;
        public String talent_gold;
        public String ranking;
        public String traffic_owner;
        /**
         * Nested object, null until set; test it before reading is_can_thaw or the time range.
         */
        public UnlockBean unlock;
        /**
         * Nested object that may be null like unlock; check it before reading num, incr, rate or
         * sales_volume.
         */
        public ScjfBean scjf;
        public String is_flow_owner;
        public String new_level;
        /**
         * Holds the list reference as given, so callers that change this list also change what the
         * bean reports.
         */
        public List<BannersBean> banners;
        public String electronic_wallet_balance;
        public String gold_coins;
        public String gold_coins_bonus;
        public String gold_coins_released;
        public String gold_coins_to_starfish_fold;
        public String flow_reward_all;
        /**
         * Text like the rest. Comparing it with a balance requires parsing both values, such as
         * "100" and "80", since string comparison ranks "80" above "100".
         */
        public String withdraw_start_point;
        public String release_quota;//释放额度
        public String released_untransferred;//已释放未转让的数量


        /**
         * Plain field read; nick_name may be null when never set.
         */
        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getGupiao() {
            return gupiao;
        }

        public void setGupiao(String gupiao) {
            this.gupiao = gupiao;
        }

        public String getStarfish() {
            return starfish;
        }

        public void setStarfish(String starfish) {
            this.starfish = starfish;
        }

        public String getYuanbao() {
            return yuanbao;
        }

        public void setYuanbao(String yuanbao) {
            this.yuanbao = yuanbao;
        }

        public String getTxs() {
            return txs;
        }

        public void setTxs(String txs) {
            this.txs = txs;
        }

        public String getFlow_reward() {
            return flow_reward;
        }

        public void setFlow_reward(String flow_reward) {
            this.flow_reward = flow_reward;
        }

        /**
         * Returns null when no unlock section was set.
         */
        public UnlockBean getUnlock() {
            return unlock;
        }

        public void setUnlock(UnlockBean unlock) {
            this.unlock = unlock;
        }

        public ScjfBean getScjf() {
            return scjf;
        }

        public void setScjf(ScjfBean scjf) {
            this.scjf = scjf;
        }

        /**
         * Returns the stored list itself, not a copy, or null when none was set; iterate only
         * after a null check.
         */
        public List<BannersBean> getBanners() {
            return banners;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * through the bean.
         */
        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public String getReleased_untransferred() {
            return released_untransferred;
        }

        public void setReleased_untransferred(String released_untransferred) {
            this.released_untransferred = released_untransferred;
        }

        public String getFlow_reward_all() {
            return flow_reward_all;
        }

        public void setFlow_reward_all(String flow_reward_all) {
            this.flow_reward_all = flow_reward_all;
        }

        public String getRelease_quota() {
            return release_quota;
        }

        public void setRelease_quota(String release_quota) {
            this.release_quota = release_quota;
        }

        /**
         * A text flag like is_can_thaw; test it with equals.
         */
        public String getIs_flow_owner() {
            return is_flow_owner;
        }

        public void setIs_flow_owner(String is_flow_owner) {
            this.is_flow_owner = is_flow_owner;
        }

        public String getNew_level() {
            return new_level;
        }

        public void setNew_level(String new_level) {
            this.new_level = new_level;
        }

        /**
         * Stored apart from gold_coins and the other balances; no value here is computed from
         * another.
         */
        public String getElectronic_wallet_balance() {
            return electronic_wallet_balance;
        }

        public void setElectronic_wallet_balance(String electronic_wallet_balance) {
            this.electronic_wallet_balance = electronic_wallet_balance;
        }

        public String getGold_coins() {
            return gold_coins;
        }

        public void setGold_coins(String gold_coins) {
            this.gold_coins = gold_coins;
        }

        public String getGold_coins_bonus() {
            return gold_coins_bonus;
        }

        public void setGold_coins_bonus(String gold_coins_bonus) {
            this.gold_coins_bonus = gold_coins_bonus;
        }

        public String getGold_coins_released() {
            return gold_coins_released;
        }

        public void setGold_coins_released(String gold_coins_released) {
            this.gold_coins_released = gold_coins_released;
        }

        public String getFlow_reward_pool() {
            return flow_reward_pool;
        }

        public void setFlow_reward_pool(String flow_reward_pool) {
            this.flow_reward_pool = flow_reward_pool;
        }

        /**
         * Kept as text; parse it before any arithmetic.
         */
        public String getTalent_num() {
            return talent_num;
        }

        public void setTalent_num(String talent_num) {
            this.talent_num = talent_num;
        }

        public String getInvite_order() {
            return invite_order;
        }

        public void setInvite_order(String invite_order) {
            this.invite_order = invite_order;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getTalent_gold() {
            return talent_gold;
        }

        public void setTalent_gold(String talent_gold) {
            this.talent_gold = talent_gold;
        }

        /**
         * Returned as text, so sorting by it needs parsing, since "10" sorts before "9" as a
         * string.
         */
        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getTraffic_owner() {
            return traffic_owner;
        }

        public void setTraffic_owner(String traffic_owner) {
            this.traffic_owner = traffic_owner;
        }

        public String getGold_coins_to_starfish_fold() {
            return gold_coins_to_starfish_fold;
        }

        public void setGold_coins_to_starfish_fold(String gold_coins_to_starfish_fold) {
            this.gold_coins_to_starfish_fold = gold_coins_to_starfish_fold;
        }

        public String getWithdraw_start_point() {
            return withdraw_start_point;
        }

        public void setWithdraw_start_point(String withdraw_start_point) {
            this.withdraw_start_point = withdraw_start_point;
        }

        /**
         * Serializable because DataBean holds it as a field. Its five values, including begin_time
         * and end_time, are raw strings that callers parse themselves.
         */
        public static class UnlockBean implements Serializable{
            public String is_can_thaw;
            public String shares_five_num;
            public String contract_yb;
            public String begin_time;
            public String end_time;

            /**
             * A text flag; compare it with equals, since no boolean conversion happens here.
             */
            public String getIs_can_thaw() {
                return is_can_thaw;
            }

            public void setIs_can_thaw(String is_can_thaw) {
                this.is_can_thaw = is_can_thaw;
            }

            public String getShares_five_num() {
                return shares_five_num;
            }

            public void setShares_five_num(String shares_five_num) {
                this.shares_five_num = shares_five_num;
            }

            public String getContract_yb() {
                return contract_yb;
            }

            public void setContract_yb(String contract_yb) {
                this.contract_yb = contract_yb;
            }

            /**
             * The time strings are returned unparsed, so any ordering check between begin and end
             * must parse them first.
             */
            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
        /**
         * Serializable for the same reason as UnlockBean; num, incr, rate and sales_volume are raw
         * strings.
         */
        public static class ScjfBean implements Serializable{
            public String num;
            public String incr;
            public String rate;
            public String sales_volume;

            /**
             * Like rate, raw text; both an empty string and null need handling before parsing.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getIncr() {
                return incr;
            }

            public void setIncr(String incr) {
                this.incr = incr;
            }

            /**
             * Returned as stored text; a rate such as "0.05" stays a string until a caller parses
             * it.
             */
            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getSales_volume() {
                return sales_volume;
            }

            public void setSales_volume(String sales_volume) {
                this.sales_volume = sales_volume;
            }
        }
        /**
         * One banner entry; each element of banners must be of this Serializable type for the list
         * to serialize with its parent.
         */
        public static class BannersBean implements Serializable{
            public String img;
            public String ad_id;
            public String ad_type;
            public String redirect_url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Typed as a String here, unlike the int adType in ImageModel, so compare values as
             * text.
             */
            public String getAd_type() {
                return ad_type;
            }

            public void setAd_type(String ad_type) {
                this.ad_type = ad_type;
            }

            public String getAd_id() {
                return ad_id;
            }

            public void setAd_id(String ad_id) {
                this.ad_id = ad_id;
            }

            /**
             * Returned as stored; null when the entry carries no redirect link.
             */
            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }
        }
    }
}
