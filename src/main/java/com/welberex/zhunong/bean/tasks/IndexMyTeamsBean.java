/*
 * Holds a result made of an integer status, a message and a data payload, where the payload pairs
 * one member's profile with two team groups, red and blue, each carrying a count and a list of
 * member entries. Every class is a plain mutable holder: fields start at Java defaults (0, false
 * or null), each setter stores its argument without checks and each getter returns the stored
 * value or reference directly. Callers walk the object top-down, getData() then getUser_info() or
 * getTeams() then getRed() or getBlue() then getList(), and any link in that chain is null if it
 * was never set, so each step needs a null check. Most numeric and flag-like values are kept as
 * String or Object, so parsing and type checks fall to the code that reads them.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

/**
 * With no constructor declared, Java supplies a public no-argument one, so a fresh instance has
 * status 0 and both msg and data null until the setters run.
 */
public class IndexMyTeamsBean {

    /**
     * Defaults to 0 when never set, so reading 0 cannot by itself tell an explicit zero from a
     * value that was never assigned. The profile class below has its own status field typed as
     * String, so the two are not directly comparable.
     */
    private int status;
    /**
     * Free text beside the status; null until set, and nothing here ties its content to the status
     * value.
     */
    private String msg;
    /**
     * Root of the payload; null until set, so a caller must check getData() before reaching
     * user_info or teams.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; no range or set of allowed codes is enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the given reference, null included, replacing any earlier message.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes made through the returned
     * object are seen by every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Swaps the whole payload in one step; references taken earlier from getData() keep pointing
     * at the old DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it links one profile with the
     * team groups, and either of the two may be null independently of the other.
     */
    public static class DataBean {

        /**
         * The snake-case name is mirrored in getUser_info and setUser_info, so any mapping keyed
         * on these names must use that exact spelling.
         */
        private UserInfoBean user_info;
        /**
         * Both color groups hang off this single object; when it is null, neither red nor blue can
         * be reached.
         */
        private TeamsBean teams;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Stores the profile reference as given; passing null clears it.
         */
        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public TeamsBean getTeams() {
            return teams;
        }

        /**
         * Replaces both groups at once, since red and blue live inside the one TeamsBean passed
         * here.
         */
        public void setTeams(TeamsBean teams) {
            this.teams = teams;
        }

        /**
         * Profile of one member as a flat set of fields. Almost all are String even where the name
         * suggests a number, time or flag, so the class does no parsing, formatting or validation.
         * Only level, now_levl_num and helperLevel are int and isHelper is boolean; those four
         * default to 0 or false rather than null.
         */
        public static class UserInfoBean {
            /**
             * Typed String here, while the team entries below type member_id as Object, so
             * matching a profile to an entry needs a conversion on the entry side; String.valueOf
             * on a null entry value yields the four-letter text "null", not null.
             */
            private String member_id;
            private String login_name;
            private String login_password;
            private String nick_name;
            private String sex;
            /**
             * The three image fields are independent strings; setting one does not fill in or
             * resize the others.
             */
            private String head_image;
            private String small_head_image;
            private String big_head_image;
            private String phone;
            private String account;
            private String member_type;
            private String share_number;
            /**
             * Money-like values such as share_money and freeze_money are text; sums or comparisons
             * need parsing first, and a null or non-numeric string makes parsers such as new
             * BigDecimal(String) throw.
             */
            private String share_money;
            private String freeze_money;
            /**
             * Flag-like fields starting with is_ are Strings, not booleans. A check must compare
             * text, and calling equals on the constant rather than on the field avoids a
             * NullPointerException when the field is null.
             */
            private String is_anchor;
            private String is_life_manager;
            private String is_yp_manager;
            private String parent_id;
            /**
             * Times are kept as text with no date type or format applied, so sorting these strings
             * follows time order only when the text format happens to sort that way.
             */
            private String c_time;
            private String last_login_time;
            private String login_ip;
            /**
             * Shares the name of the outer int status but is a separate String field, null by
             * default and unaffected by the outer one.
             */
            private String status;
            private String login_num;
            /**
             * Counters such as fans_num, play_num and pk_num are text; Integer.parseInt is needed
             * for arithmetic and throws NumberFormatException on null or non-digit input.
             */
            private String fans_num;
            private String play_num;
            private String pk_num;
            private String can_play;
            private String rand_key;
            private String pay_password;
            private String birthday;
            /**
             * Held as one opaque string; nothing in this class looks inside it.
             */
            private String msg_json;
            private String is_authentication;
            private String province_id;
            private String city_id;
            /**
             * The region ids and the area text are separate fields; setting one leaves the others
             * unchanged, so they can disagree.
             */
            private String area_id;
            private String area;
            private String group_id;
            private String open_live_num;
            private String close_time;
            private String jpush_id;
            private String user_flags;
            private String user_salt;
            private String customer_id;
            private String is_sync;
            private String relation_type;
            private String import_integral;
            private String is_vip;
            private String counter_or_community;
            /**
             * VIP start and end are separate strings; nothing here checks that the end follows the
             * start or that is_vip agrees with them.
             */
            private String vip_start_time;
            private String vip_end_time;
            private String member_cash_coupon;
            private String member_use_cash_coupon;
            private String refer;
            private String consume_level;
            private String wx_num;
            private String wx_id;
            private String real_name;
            /**
             * One of the few int fields here, so it reads 0 when never set; a real level 0 and an
             * absent one look the same.
             */
            private int level;
            private String manage_type;
            private String manage_status;
            private String last_pay_time;
            private String count_pay_num;
            private String sum_order_pay;
            /**
             * Kept as text even though it reads like a derived value; nothing here computes it
             * from sum_order_pay and count_order_num, so the three may disagree.
             */
            private String order_price_average;
            private String count_order_num;
            private String change_anchor_time;
            private String sum_play_time;
            private String anchor_order_num;
            private String anchor_total_sales;
            /**
             * Anchor statistics are plain strings like the order figures above, with no totals or
             * averages computed in this class.
             */
            private String anchor_commission;
            private String anchor_playback_order;
            private String anchor_playback_sales;
            private String last_play_time;
            private String recommend_sort;
            private String is_all_column;
            private String is_all_goods;
            private String mutual_fav_num;
            private String mutual_fans_num;
            /**
             * Coordinates are strings; Double.parseDouble is needed before any distance math and
             * throws on null or malformed text.
             */
            private String lng;
            private String lat;
            private String ali_id;
            private String ali_num;
            private String ali_real_name;
            private String ali_openid;
            /**
             * Each balance is its own string; no total across red_packet_balance, diamond_balance
             * and shell_balance is computed here.
             */
            private String red_packet_balance;
            private String diamond_balance;
            private String shell_balance;
            /**
             * Stored separately from nick_name; setting one leaves the other as it was.
             */
            private String encode_nick;
            private String is_fk;
            private String reg_location_address_id;
            private String live_hot_sort;
            private String live_hot_status;
            private String tag_id;
            private String tag_status;
            private String goddess_equity;
            private String goddess_card_balance;
            private String experience_card_balance;
            private String public_benefit_number;
            /**
             * The two role strings are independent; nothing here combines or orders them.
             */
            private String auth_role_1;
            private String auth_role_2;
            /**
             * Kept as String while the next field is an int, so reading both as numbers needs a
             * parse on this one only.
             */
            private String up_level_num;//可升级的直推人数(0/0)
            /**
             * The accessors below use the same now_levl_num spelling, so a name-based mapping has
             * to match it character for character.
             */
            private int now_levl_num;//可升级的直推人数(0/0)

            /**
             * Camel-case unlike the snake-case fields around it; int, so 0 until set. The same
             * pair of helper fields appears again in both team entry classes.
             */
            private int helperLevel;
            /**
             * Its accessors are isHelper() and setHelper(boolean), which JavaBeans naming reads as
             * a property called helper, while the field itself is named isHelper; tools matching
             * by accessor and tools matching by field therefore see different names.
             */
            private boolean isHelper;

            /**
             * Returns false until setHelper has been called with true.
             */
            public boolean isHelper() {
                return isHelper;
            }

            /**
             * The parameter is named helper, so the assignment needs no this. prefix to reach the
             * field isHelper.
             */
            public void setHelper(boolean helper) {
                isHelper = helper;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            /**
             * Accepts any int, negative values included; no level range is enforced.
             */
            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }

            public String getMember_id() {
                return member_id;
            }

            /**
             * Stores the id text unchanged, with no trimming or format check.
             */
            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_password() {
                return login_password;
            }

            public void setLogin_password(String login_password) {
                this.login_password = login_password;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getSmall_head_image() {
                return small_head_image;
            }

            public void setSmall_head_image(String small_head_image) {
                this.small_head_image = small_head_image;
            }

            public String getBig_head_image() {
                return big_head_image;
            }

            public void setBig_head_image(String big_head_image) {
                this.big_head_image = big_head_image;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getMember_type() {
                return member_type;
            }

            public void setMember_type(String member_type) {
                this.member_type = member_type;
            }

            public String getShare_number() {
                return share_number;
            }

            public void setShare_number(String share_number) {
                this.share_number = share_number;
            }

            public String getShare_money() {
                return share_money;
            }

            public void setShare_money(String share_money) {
                this.share_money = share_money;
            }

            public String getFreeze_money() {
                return freeze_money;
            }

            public void setFreeze_money(String freeze_money) {
                this.freeze_money = freeze_money;
            }

            public String getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(String is_anchor) {
                this.is_anchor = is_anchor;
            }

            public String getIs_life_manager() {
                return is_life_manager;
            }

            public void setIs_life_manager(String is_life_manager) {
                this.is_life_manager = is_life_manager;
            }

            public String getIs_yp_manager() {
                return is_yp_manager;
            }

            public void setIs_yp_manager(String is_yp_manager) {
                this.is_yp_manager = is_yp_manager;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getLast_login_time() {
                return last_login_time;
            }

            public void setLast_login_time(String last_login_time) {
                this.last_login_time = last_login_time;
            }

            public String getLogin_ip() {
                return login_ip;
            }

            public void setLogin_ip(String login_ip) {
                this.login_ip = login_ip;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Sets only this profile status; the outer IndexMyTeamsBean status stays as it was.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getLogin_num() {
                return login_num;
            }

            public void setLogin_num(String login_num) {
                this.login_num = login_num;
            }

            public String getFans_num() {
                return fans_num;
            }

            public void setFans_num(String fans_num) {
                this.fans_num = fans_num;
            }

            public String getPlay_num() {
                return play_num;
            }

            public void setPlay_num(String play_num) {
                this.play_num = play_num;
            }

            public String getPk_num() {
                return pk_num;
            }

            public void setPk_num(String pk_num) {
                this.pk_num = pk_num;
            }

            public String getCan_play() {
                return can_play;
            }

            public void setCan_play(String can_play) {
                this.can_play = can_play;
            }

            public String getRand_key() {
                return rand_key;
            }

            public void setRand_key(String rand_key) {
                this.rand_key = rand_key;
            }

            public String getPay_password() {
                return pay_password;
            }

            public void setPay_password(String pay_password) {
                this.pay_password = pay_password;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getMsg_json() {
                return msg_json;
            }

            public void setMsg_json(String msg_json) {
                this.msg_json = msg_json;
            }

            public String getIs_authentication() {
                return is_authentication;
            }

            public void setIs_authentication(String is_authentication) {
                this.is_authentication = is_authentication;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getOpen_live_num() {
                return open_live_num;
            }

            public void setOpen_live_num(String open_live_num) {
                this.open_live_num = open_live_num;
            }

            public String getClose_time() {
                return close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public String getJpush_id() {
                return jpush_id;
            }

            public void setJpush_id(String jpush_id) {
                this.jpush_id = jpush_id;
            }

            public String getUser_flags() {
                return user_flags;
            }

            public void setUser_flags(String user_flags) {
                this.user_flags = user_flags;
            }

            public String getUser_salt() {
                return user_salt;
            }

            public void setUser_salt(String user_salt) {
                this.user_salt = user_salt;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getIs_sync() {
                return is_sync;
            }

            public void setIs_sync(String is_sync) {
                this.is_sync = is_sync;
            }

            public String getRelation_type() {
                return relation_type;
            }

            public void setRelation_type(String relation_type) {
                this.relation_type = relation_type;
            }

            public String getImport_integral() {
                return import_integral;
            }

            public void setImport_integral(String import_integral) {
                this.import_integral = import_integral;
            }

            /**
             * Returns the raw text; no conversion to boolean happens here.
             */
            public String getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(String is_vip) {
                this.is_vip = is_vip;
            }

            public String getCounter_or_community() {
                return counter_or_community;
            }

            public void setCounter_or_community(String counter_or_community) {
                this.counter_or_community = counter_or_community;
            }

            public String getVip_start_time() {
                return vip_start_time;
            }

            public void setVip_start_time(String vip_start_time) {
                this.vip_start_time = vip_start_time;
            }

            public String getVip_end_time() {
                return vip_end_time;
            }

            public void setVip_end_time(String vip_end_time) {
                this.vip_end_time = vip_end_time;
            }

            public String getMember_cash_coupon() {
                return member_cash_coupon;
            }

            public void setMember_cash_coupon(String member_cash_coupon) {
                this.member_cash_coupon = member_cash_coupon;
            }

            public String getMember_use_cash_coupon() {
                return member_use_cash_coupon;
            }

            public void setMember_use_cash_coupon(String member_use_cash_coupon) {
                this.member_use_cash_coupon = member_use_cash_coupon;
            }

            public String getRefer() {
                return refer;
            }

            public void setRefer(String refer) {
                this.refer = refer;
            }

            public String getConsume_level() {
                return consume_level;
            }

            public void setConsume_level(String consume_level) {
                this.consume_level = consume_level;
            }

            public String getWx_num() {
                return wx_num;
            }

            public void setWx_num(String wx_num) {
                this.wx_num = wx_num;
            }

            public String getWx_id() {
                return wx_id;
            }

            public void setWx_id(String wx_id) {
                this.wx_id = wx_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Any int is accepted; nothing links this level to up_level_num or now_levl_num.
             */
            public void setLevel(int level) {
                this.level = level;
            }

            public String getManage_type() {
                return manage_type;
            }

            public void setManage_type(String manage_type) {
                this.manage_type = manage_type;
            }

            public String getManage_status() {
                return manage_status;
            }

            public void setManage_status(String manage_status) {
                this.manage_status = manage_status;
            }

            public String getLast_pay_time() {
                return last_pay_time;
            }

            public void setLast_pay_time(String last_pay_time) {
                this.last_pay_time = last_pay_time;
            }

            public String getCount_pay_num() {
                return count_pay_num;
            }

            public void setCount_pay_num(String count_pay_num) {
                this.count_pay_num = count_pay_num;
            }

            public String getSum_order_pay() {
                return sum_order_pay;
            }

            public void setSum_order_pay(String sum_order_pay) {
                this.sum_order_pay = sum_order_pay;
            }

            public String getOrder_price_average() {
                return order_price_average;
            }

            public void setOrder_price_average(String order_price_average) {
                this.order_price_average = order_price_average;
            }

            public String getCount_order_num() {
                return count_order_num;
            }

            public void setCount_order_num(String count_order_num) {
                this.count_order_num = count_order_num;
            }

            public String getChange_anchor_time() {
                return change_anchor_time;
            }

            public void setChange_anchor_time(String change_anchor_time) {
                this.change_anchor_time = change_anchor_time;
            }

            public String getSum_play_time() {
                return sum_play_time;
            }

            public void setSum_play_time(String sum_play_time) {
                this.sum_play_time = sum_play_time;
            }

            public String getAnchor_order_num() {
                return anchor_order_num;
            }

            public void setAnchor_order_num(String anchor_order_num) {
                this.anchor_order_num = anchor_order_num;
            }

            public String getAnchor_total_sales() {
                return anchor_total_sales;
            }

            public void setAnchor_total_sales(String anchor_total_sales) {
                this.anchor_total_sales = anchor_total_sales;
            }

            public String getAnchor_commission() {
                return anchor_commission;
            }

            public void setAnchor_commission(String anchor_commission) {
                this.anchor_commission = anchor_commission;
            }

            public String getAnchor_playback_order() {
                return anchor_playback_order;
            }

            public void setAnchor_playback_order(String anchor_playback_order) {
                this.anchor_playback_order = anchor_playback_order;
            }

            public String getAnchor_playback_sales() {
                return anchor_playback_sales;
            }

            public void setAnchor_playback_sales(String anchor_playback_sales) {
                this.anchor_playback_sales = anchor_playback_sales;
            }

            public String getLast_play_time() {
                return last_play_time;
            }

            public void setLast_play_time(String last_play_time) {
                this.last_play_time = last_play_time;
            }

            public String getRecommend_sort() {
                return recommend_sort;
            }

            public void setRecommend_sort(String recommend_sort) {
                this.recommend_sort = recommend_sort;
            }

            public String getIs_all_column() {
                return is_all_column;
            }

            public void setIs_all_column(String is_all_column) {
                this.is_all_column = is_all_column;
            }

            public String getIs_all_goods() {
                return is_all_goods;
            }

            public void setIs_all_goods(String is_all_goods) {
                this.is_all_goods = is_all_goods;
            }

            public String getMutual_fav_num() {
                return mutual_fav_num;
            }

            public void setMutual_fav_num(String mutual_fav_num) {
                this.mutual_fav_num = mutual_fav_num;
            }

            public String getMutual_fans_num() {
                return mutual_fans_num;
            }

            public void setMutual_fans_num(String mutual_fans_num) {
                this.mutual_fans_num = mutual_fans_num;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getAli_id() {
                return ali_id;
            }

            public void setAli_id(String ali_id) {
                this.ali_id = ali_id;
            }

            public String getAli_num() {
                return ali_num;
            }

            public void setAli_num(String ali_num) {
                this.ali_num = ali_num;
            }

            public String getAli_real_name() {
                return ali_real_name;
            }

            public void setAli_real_name(String ali_real_name) {
                this.ali_real_name = ali_real_name;
            }

            public String getAli_openid() {
                return ali_openid;
            }

            public void setAli_openid(String ali_openid) {
                this.ali_openid = ali_openid;
            }

            public String getRed_packet_balance() {
                return red_packet_balance;
            }

            public void setRed_packet_balance(String red_packet_balance) {
                this.red_packet_balance = red_packet_balance;
            }

            public String getDiamond_balance() {
                return diamond_balance;
            }

            public void setDiamond_balance(String diamond_balance) {
                this.diamond_balance = diamond_balance;
            }

            public String getShell_balance() {
                return shell_balance;
            }

            public void setShell_balance(String shell_balance) {
                this.shell_balance = shell_balance;
            }

            public String getEncode_nick() {
                return encode_nick;
            }

            public void setEncode_nick(String encode_nick) {
                this.encode_nick = encode_nick;
            }

            public String getIs_fk() {
                return is_fk;
            }

            public void setIs_fk(String is_fk) {
                this.is_fk = is_fk;
            }

            public String getReg_location_address_id() {
                return reg_location_address_id;
            }

            public void setReg_location_address_id(String reg_location_address_id) {
                this.reg_location_address_id = reg_location_address_id;
            }

            public String getLive_hot_sort() {
                return live_hot_sort;
            }

            public void setLive_hot_sort(String live_hot_sort) {
                this.live_hot_sort = live_hot_sort;
            }

            public String getLive_hot_status() {
                return live_hot_status;
            }

            public void setLive_hot_status(String live_hot_status) {
                this.live_hot_status = live_hot_status;
            }

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_status() {
                return tag_status;
            }

            public void setTag_status(String tag_status) {
                this.tag_status = tag_status;
            }

            public String getGoddess_equity() {
                return goddess_equity;
            }

            public void setGoddess_equity(String goddess_equity) {
                this.goddess_equity = goddess_equity;
            }

            public String getGoddess_card_balance() {
                return goddess_card_balance;
            }

            public void setGoddess_card_balance(String goddess_card_balance) {
                this.goddess_card_balance = goddess_card_balance;
            }

            public String getExperience_card_balance() {
                return experience_card_balance;
            }

            public void setExperience_card_balance(String experience_card_balance) {
                this.experience_card_balance = experience_card_balance;
            }

            public String getPublic_benefit_number() {
                return public_benefit_number;
            }

            public void setPublic_benefit_number(String public_benefit_number) {
                this.public_benefit_number = public_benefit_number;
            }

            public String getAuth_role_1() {
                return auth_role_1;
            }

            public void setAuth_role_1(String auth_role_1) {
                this.auth_role_1 = auth_role_1;
            }

            public String getAuth_role_2() {
                return auth_role_2;
            }

            public void setAuth_role_2(String auth_role_2) {
                this.auth_role_2 = auth_role_2;
            }

            /**
             * Returns the text untouched; callers that want a number must parse it themselves.
             */
            public String getUp_level_num() {
                return up_level_num;
            }

            public void setUp_level_num(String up_level_num) {
                this.up_level_num = up_level_num;
            }

            public int getNow_levl_num() {
                return now_levl_num;
            }

            /**
             * Stores the int as given; nothing here compares it with up_level_num.
             */
            public void setNow_levl_num(int now_levl_num) {
                this.now_levl_num = now_levl_num;
            }

        }

        /**
         * Splits the team into two fixed groups, each a field with its own class; there is no list
         * or map of groups, so a further group would need a new field and type.
         */
        public static class TeamsBean {

            /**
             * May be null independently of blue; code that reads both groups needs a separate
             * check for each.
             */
            private RedBean red;
            private BlueBean blue;

            public RedBean getRed() {
                return red;
            }

            public void setRed(RedBean red) {
                this.red = red;
            }

            public BlueBean getBlue() {
                return blue;
            }

            public void setBlue(BlueBean blue) {
                this.blue = blue;
            }

            /**
             * Pairs a count with the entries of the red group. The count is its own field and is
             * not computed from the list, so getCount() and getList().size() can differ, for
             * example count 12 beside a 10-entry list; code that shows totals must choose which
             * one to use.
             */
            public static class RedBean {

                /**
                 * Defaults to 0, which is also what an unset count reads as.
                 */
                private int count;
                /**
                 * Not initialised, so it stays null until setList runs; null and an empty list are
                 * different cases for a caller that iterates.
                 */
                private List<ListBean> list;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                /**
                 * Returns the stored list object itself, so adding or removing entries through it
                 * changes this bean.
                 */
                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Keeps the caller's list reference rather than a copy, so later changes to that
                 * list show up here; count is not updated by this call.
                 */
                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One member of the red group. Many fields are typed Object, so their runtime type
                 * depends on whatever filled them, e.g. a String in one instance and a Number in
                 * another; reading them needs instanceof checks or String.valueOf rather than a
                 * blind cast.
                 */
                public static class ListBean {

                    /**
                     * Object-typed, so equality between two entries depends on the runtime types;
                     * a String and a Number holding the same digits are not equal under equals.
                     */
                    private Object id;
                    private Object member_id;
                    private String dis_group;
                    /**
                     * Unlike member_id above it, this one is a String.
                     */
                    private String group_member_id;
                    private Object node_id;
                    private Object performance;
                    private Object node_performance;
                    /**
                     * The only int field among the entry's data fields besides helperLevel, so it
                     * reads 0 when unset while the Object fields read null.
                     */
                    private int people_num;
                    private Object community_num;
                    /**
                     * Both integral fields are Object; adding them requires converting each value
                     * first, and either may be null.
                     */
                    private Object total_integral;
                    private Object judgment_integral;
                    /**
                     * The display fields are Strings, like their counterparts in the profile
                     * class, but are stored separately from it.
                     */
                    private String nick_name;
                    private String head_image;
                    private String c_time;
                    /**
                     * Defaults to 0 and false until set, like the matching pair in the profile
                     * class.
                     */
                    private int helperLevel;
                    private boolean isHelper;

                    public int getHelperLevel() {
                        return helperLevel;
                    }

                    /**
                     * Accepts any int; no check ties it to isHelper.
                     */
                    public void setHelperLevel(int helperLevel) {
                        this.helperLevel = helperLevel;
                    }

                    public boolean isHelper() {
                        return isHelper;
                    }

                    /**
                     * Follows the same boolean naming pattern as the profile class: the property
                     * reads as helper while the field is isHelper.
                     */
                    public void setHelper(boolean helper) {
                        isHelper = helper;
                    }

                    /**
                     * Returns the stored Object as-is; the caller picks the conversion.
                     */
                    public Object getId() {
                        return id;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }

                    public Object getMember_id() {
                        return member_id;
                    }

                    public void setMember_id(Object member_id) {
                        this.member_id = member_id;
                    }

                    public String getDis_group() {
                        return dis_group;
                    }

                    public void setDis_group(String dis_group) {
                        this.dis_group = dis_group;
                    }

                    public String getGroup_member_id() {
                        return group_member_id;
                    }

                    public void setGroup_member_id(String group_member_id) {
                        this.group_member_id = group_member_id;
                    }

                    public Object getNode_id() {
                        return node_id;
                    }

                    public void setNode_id(Object node_id) {
                        this.node_id = node_id;
                    }

                    public Object getPerformance() {
                        return performance;
                    }

                    public void setPerformance(Object performance) {
                        this.performance = performance;
                    }

                    public Object getNode_performance() {
                        return node_performance;
                    }

                    public void setNode_performance(Object node_performance) {
                        this.node_performance = node_performance;
                    }

                    /**
                     * Returns the int directly, so 0 covers both an explicit zero and an unset
                     * value.
                     */
                    public int getPeople_num() {
                        return people_num;
                    }

                    public void setPeople_num(int people_num) {
                        this.people_num = people_num;
                    }

                    public Object getCommunity_num() {
                        return community_num;
                    }

                    public void setCommunity_num(Object community_num) {
                        this.community_num = community_num;
                    }

                    /**
                     * May return null or any object type; cast only after checking.
                     */
                    public Object getTotal_integral() {
                        return total_integral;
                    }

                    public void setTotal_integral(Object total_integral) {
                        this.total_integral = total_integral;
                    }

                    public Object getJudgment_integral() {
                        return judgment_integral;
                    }

                    public void setJudgment_integral(Object judgment_integral) {
                        this.judgment_integral = judgment_integral;
                    }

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

                    public String getC_time() {
                        return c_time;
                    }

                    /**
                     * Stores the time text unchanged, with no parsing or format check.
                     */
                    public void setC_time(String c_time) {
                        this.c_time = c_time;
                    }
                }
            }

            /**
             * Same shape as the red group but a distinct class with its own entry type ListBeanX,
             * so a List<ListBean> cannot be passed to setList here; code handling both groups
             * either repeats its logic or copies fields across.
             */
            public static class BlueBean {

                /**
                 * Separate from the red count; neither count is derived from the other or from the
                 * lists.
                 */
                private int count;
                /**
                 * Null until setList runs, the same as the red list.
                 */
                private List<ListBeanX> list;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                /**
                 * Hands back the stored list itself; changes made through it affect this group.
                 */
                public List<ListBeanX> getList() {
                    return list;
                }

                /**
                 * Keeps the given reference without copying and leaves count untouched.
                 */
                public void setList(List<ListBeanX> list) {
                    this.list = list;
                }

                /**
                 * Has the same fields and accessors as ListBean but no shared supertype other than
                 * Object, so a method written for ListBean does not accept this type.
                 */
                public static class ListBeanX {

                    private Object id;
                    /**
                     * Object-typed like the red entry's member_id, so comparing it with the
                     * profile's String member_id needs a conversion first.
                     */
                    private Object member_id;
                    private String dis_group;
                    private String group_member_id;
                    private Object node_id;
                    private Object performance;
                    private Object node_performance;
                    /**
                     * int, so 0 when unset, while the Object fields around it read null.
                     */
                    private int people_num;
                    private Object community_num;
                    private Object total_integral;
                    private Object judgment_integral;
                    private String nick_name;
                    private String head_image;
                    private String c_time;

                    /**
                     * Same helper pair as in the other classes, defaulting to 0 and false.
                     */
                    private int helperLevel;
                    private boolean isHelper;

                    public int getHelperLevel() {
                        return helperLevel;
                    }

                    public void setHelperLevel(int helperLevel) {
                        this.helperLevel = helperLevel;
                    }

                    public boolean isHelper() {
                        return isHelper;
                    }

                    /**
                     * Writes the boolean field isHelper through a setter named for a property
                     * called helper.
                     */
                    public void setHelper(boolean helper) {
                        isHelper = helper;
                    }

                    /**
                     * Returns whatever object was stored; its type is not fixed by this class.
                     */
                    public Object getId() {
                        return id;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }

                    public Object getMember_id() {
                        return member_id;
                    }

                    public void setMember_id(Object member_id) {
                        this.member_id = member_id;
                    }

                    public String getDis_group() {
                        return dis_group;
                    }

                    public void setDis_group(String dis_group) {
                        this.dis_group = dis_group;
                    }

                    public String getGroup_member_id() {
                        return group_member_id;
                    }

                    public void setGroup_member_id(String group_member_id) {
                        this.group_member_id = group_member_id;
                    }

                    public Object getNode_id() {
                        return node_id;
                    }

                    public void setNode_id(Object node_id) {
                        this.node_id = node_id;
                    }

                    public Object getPerformance() {
                        return performance;
                    }

                    public void setPerformance(Object performance) {
                        this.performance = performance;
                    }

                    public Object getNode_performance() {
                        return node_performance;
                    }

                    public void setNode_performance(Object node_performance) {
                        this.node_performance = node_performance;
                    }

                    public int getPeople_num() {
                        return people_num;
                    }

                    public void setPeople_num(int people_num) {
                        this.people_num = people_num;
                    }

                    public Object getCommunity_num() {
                        return community_num;
                    }

                    public void setCommunity_num(Object community_num) {
                        this.community_num = community_num;
                    }

                    /**
                     * Object-typed, so any arithmetic on it needs a type check and conversion by
                     * the caller.
                     */
                    public Object getTotal_integral() {
                        return total_integral;
                    }

                    public void setTotal_integral(Object total_integral) {
                        this.total_integral = total_integral;
                    }

                    public Object getJudgment_integral() {
                        return judgment_integral;
                    }

                    public void setJudgment_integral(Object judgment_integral) {
                        this.judgment_integral = judgment_integral;
                    }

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

                    public String getC_time() {
                        return c_time;
                    }

                    /**
                     * Last setter of the file: stores the time text as given, with no checks.
                     */
                    public void setC_time(String c_time) {
                        this.c_time = c_time;
                    }
                }
            }
        }
    }
}
