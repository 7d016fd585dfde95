/*
 * Holds a parsed response as a three-level tree of plain mutable objects. The outer object carries
 * an int status, a message and one DataBean. DataBean carries one UserInfoBean and a list of
 * TeamsBean, and each TeamsBean carries its own list of PayInfoBean. Every getter returns its
 * field, and every setter stores its argument without checks or copies, so no method depends on
 * another and fields may be filled in any order. Fields never set keep Java defaults (null, 0,
 * false), so readers walking down the tree must null-check each level.
 */
package com.welberex.zhunong.bean.tasks;

import java.util.List;

public class IndexMyTeamsBeans {

    /**
     * Primitive int, so an unset status reads as 0, the same as an explicit 0; code that branches
     * on getStatus cannot tell the two apart. It is not linked to the String field of the same
     * name inside UserInfoBean.
     */
    private int status;
    /**
     * Null until setMsg is called; nothing here supplies a fallback text, so display code must
     * handle null itself.
     */
    private String msg;
    /**
     * The only route to the user record and the team list. It stays null until setData is called,
     * so getData().getTeams() throws NullPointerException on an object whose data was never
     * filled.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negative values; no range or known-code check is made.
     */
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

    /**
     * Stores the reference as given, with no null check; passing null drops the whole payload for
     * every later getData caller.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built with new IndexMyTeamsBeans.DataBean() and keeps no reference
     * to an enclosing object; status and msg cannot be reached from a DataBean alone.
     */
    public static class DataBean {

        /**
         * One user record, held apart from the teams list; null until setUser_info is called.
         */
        private UserInfoBean user_info;
        /**
         * May be null when never set, or empty when set to an empty list, and loops over it must
         * handle both. Nothing here sorts, filters or removes duplicates, so entries keep whatever
         * order and repetition the stored list has.
         */
        private List<TeamsBean> teams;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Stores the reference as given; null is accepted and makes later getUser_info calls
         * return null.
         */
        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes what this DataBean holds and what every other holder of the same list sees.
         */
        public List<TeamsBean> getTeams() {
            return teams;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * through getTeams.
         */
        public void setTeams(List<TeamsBean> teams) {
            this.teams = teams;
        }

        /**
         * Flat record with one private field and one plain getter/setter pair per field. Of its
         * 110 fields, all but three are String; the exceptions are shareholder_complete_time
         * (Object), isHelper (boolean) and helperLevel (int). Fields whose names look like counts,
         * flags or times are therefore still text, and every conversion is left to callers.
         */
        public static class UserInfoBean {

            /**
             * Kept as text, so identifiers must be compared with equals; == compares references
             * and can be false for two Strings with the same characters.
             */
            private String member_id;
            private String login_name;
            private String login_password;
            private String nick_name;
            private String sex;
            private String head_image;
            private String small_head_image;
            private String big_head_image;
            private String phone;
            private String account;
            private String member_type;
            private String share_number;
            /**
             * Held as a String. new BigDecimal(getShare_money()) keeps the decimal digits exact,
             * while Double.parseDouble may round them; either call throws on null or non-numeric
             * text.
             */
            private String share_money;
            private String freeze_money;
            /**
             * Flag-like fields such as is_anchor and is_vip are Strings, not booleans, so a check
             * must compare text with equals. Boolean.parseBoolean returns true only for "true"
             * (ignoring case), so it yields false for text such as "1".
             */
            private String is_anchor;
            private String is_life_manager;
            private String is_yp_manager;
            private String parent_id;
            /**
             * Time fields such as c_time and last_login_time are stored as text in whatever form
             * the filler used, with no parsing or validation. Ordering them with String.compareTo
             * compares characters, not instants; for example, "9" sorts after "10".
             */
            private String c_time;
            private String last_login_time;
            private String login_ip;
            /**
             * A String here, unlike the outer int status of the same name. Text such as "1" must
             * be compared with "1".equals(...), because it never equals the int 1, and the two
             * fields are never kept in step.
             */
            private String status;
            private String login_num;
            /**
             * Count-like names in this class are still Strings. Integer.parseInt(getFans_num())
             * throws NumberFormatException for null, for "" and for decimal text such as "12.5",
             * so callers converting these values need a guard.
             */
            private String fans_num;
            private String play_num;
            private String pk_num;
            private String can_play;
            private String rand_key;
            private String pay_password;
            private String user_flags;
            private String birthday;
            private String msg_json;
            private String is_authentication;
            private String province_id;
            private String city_id;
            private String area_id;
            private String area;
            private String group_id;
            private String open_live_num;
            private String close_time;
            private String jpush_id;
            private String user_salt;
            private String customer_id;
            private String is_sync;
            private String relation_type;
            private String import_integral;
            private String is_vip;
            private String counter_or_community;
            private String vip_start_time;
            private String vip_end_time;
            private String member_cash_coupon;
            private String member_use_cash_coupon;
            private String refer;
            private String consume_level;
            private String wx_num;
            private String wx_id;
            private String real_name;
            private String level_time;
            private String level;
            private String manage_type;
            private String manage_status;
            private String last_pay_time;
            private String count_pay_num;
            private String sum_order_pay;
            private String order_price_average;
            private String count_order_num;
            private String change_anchor_time;
            private String sum_play_time;
            private String anchor_order_num;
            private String anchor_total_sales;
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
             * Stored as text. Double.parseDouble throws NullPointerException when the value is
             * null and NumberFormatException when it is not a number, so both cases need handling
             * before any arithmetic.
             */
            private String lng;
            private String lat;
            private String ali_id;
            private String ali_num;
            private String ali_real_name;
            private String ali_openid;
            private String red_packet_balance;
            private String diamond_balance;
            private String shell_balance;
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
            private String auth_role_1;
            private String auth_role_2;
            private String channel;
            private String login_token;
            private String shareholder;
            private String shareholder_cycle;
            /**
             * Typed Object, unlike the String field with the same name in TeamsBean, so it holds
             * whatever the filler stored. Check instanceof before casting, because a cast to
             * String throws ClassCastException if another type was put here.
             */
            private Object shareholder_complete_time;
            /**
             * up_level_num and now_levl_num are independent Strings; nothing in this class
             * computes one from the other or checks either against level.
             */
            private String up_level_num;
            private String now_levl_num;
            /**
             * Primitive boolean, so a record that never had it set reads as false,
             * indistinguishable from an explicit false.
             */
            private boolean isHelper;
            /**
             * Primitive int defaulting to 0; as with isHelper, an unset value and an explicit 0
             * look the same to readers.
             */
            private int helperLevel;

            public String getMember_id() {
                return member_id;
            }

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

            public String getUser_flags() {
                return user_flags;
            }

            public void setUser_flags(String user_flags) {
                this.user_flags = user_flags;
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

            public String getLevel_time() {
                return level_time;
            }

            public void setLevel_time(String level_time) {
                this.level_time = level_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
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

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getLogin_token() {
                return login_token;
            }

            public void setLogin_token(String login_token) {
                this.login_token = login_token;
            }

            public String getShareholder() {
                return shareholder;
            }

            public void setShareholder(String shareholder) {
                this.shareholder = shareholder;
            }

            public String getShareholder_cycle() {
                return shareholder_cycle;
            }

            public void setShareholder_cycle(String shareholder_cycle) {
                this.shareholder_cycle = shareholder_cycle;
            }

            /**
             * The return type is Object, so callers get no compile-time type and must cast after
             * an instanceof check.
             */
            public Object getShareholder_complete_time() {
                return shareholder_complete_time;
            }

            public void setShareholder_complete_time(Object shareholder_complete_time) {
                this.shareholder_complete_time = shareholder_complete_time;
            }

            public String getUp_level_num() {
                return up_level_num;
            }

            public void setUp_level_num(String up_level_num) {
                this.up_level_num = up_level_num;
            }

            public String getNow_levl_num() {
                return now_levl_num;
            }

            public void setNow_levl_num(String now_levl_num) {
                this.now_levl_num = now_levl_num;
            }

            /**
             * Named isIsHelper because the field already starts with "is". By the JavaBeans rule
             * that isX on a boolean exposes property x, this pair exposes a property called
             * isHelper, matching the field, while no method named isHelper() or getIsHelper()
             * exists.
             */
            public boolean isIsHelper() {
                return isHelper;
            }

            public void setIsHelper(boolean isHelper) {
                this.isHelper = isHelper;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }
        }

        /**
         * One element of DataBean's teams list, also static nested and built with new
         * IndexMyTeamsBeans.DataBean.TeamsBean(). Eleven of its fields are Strings; people_num and
         * helperLevel are int, isHelper and invalid are boolean, and pay_info is a nested list. It
         * repeats field names from UserInfoBean, such as nick_name and level, but no code links a
         * team entry to the user record.
         */
        public static class TeamsBean {

            /**
             * Text identifier, compared with equals like member_id; nothing here checks it against
             * any field of UserInfoBean.
             */
            private String group_member_id;
            private String nick_name;
            private String head_image;
            /**
             * Same text-only handling as the c_time field in UserInfoBean. Sorting the teams list
             * by it with String.compareTo orders characters, not instants.
             */
            private String c_time;
            private String shareholder;
            private String shareholder_cycle;
            /**
             * A String here but an Object in UserInfoBean. Copying this value into the user record
             * needs no conversion, while copying the other way needs a type check and a cast.
             */
            private String shareholder_complete_time;
            private String level;
            private String phone;
            /**
             * Kept apart from phone; no method here derives either from the other, so each must be
             * set on its own and the two may differ.
             */
            private String real_phone;
            private String starfish;
            /**
             * Primitive int, so an entry whose count was never set reads as 0. Adding people_num
             * across teams therefore counts missing values as zero rather than failing.
             */
            private int people_num;
            private boolean isHelper;
            private int helperLevel;
            /**
             * Primitive boolean defaulting to false, so isInvalid() returns false unless
             * setInvalid(true) was called on that entry.
             */
            private boolean invalid;
            /**
             * Per-entry list that is null or empty when nothing was stored. Each TeamsBean holds
             * its own reference, though two entries given the same list object would share it.
             */
            private List<PayInfoBean> pay_info;

            public String getReal_phone() {
                return real_phone;
            }

            public void setReal_phone(String real_phone) {
                this.real_phone = real_phone;
            }

            public String getGroup_member_id() {
                return group_member_id;
            }

            public void setGroup_member_id(String group_member_id) {
                this.group_member_id = group_member_id;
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

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getShareholder() {
                return shareholder;
            }

            public void setShareholder(String shareholder) {
                this.shareholder = shareholder;
            }

            public String getShareholder_cycle() {
                return shareholder_cycle;
            }

            public void setShareholder_cycle(String shareholder_cycle) {
                this.shareholder_cycle = shareholder_cycle;
            }

            public String getShareholder_complete_time() {
                return shareholder_complete_time;
            }

            public void setShareholder_complete_time(String shareholder_complete_time) {
                this.shareholder_complete_time = shareholder_complete_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getStarfish() {
                return starfish;
            }

            public void setStarfish(String starfish) {
                this.starfish = starfish;
            }

            public int getPeople_num() {
                return people_num;
            }

            public void setPeople_num(int people_num) {
                this.people_num = people_num;
            }

            /**
             * Same accessor naming as in UserInfoBean: the JavaBeans property exposed by this pair
             * is isHelper.
             */
            public boolean isIsHelper() {
                return isHelper;
            }

            public void setIsHelper(boolean isHelper) {
                this.isHelper = isHelper;
            }

            public int getHelperLevel() {
                return helperLevel;
            }

            public void setHelperLevel(int helperLevel) {
                this.helperLevel = helperLevel;
            }

            public boolean isInvalid() {
                return invalid;
            }

            public void setInvalid(boolean invalid) {
                this.invalid = invalid;
            }

            /**
             * Returns the stored list itself, so changes made through the result alter this entry
             * and anything else holding that list.
             */
            public List<PayInfoBean> getPay_info() {
                return pay_info;
            }

            public void setPay_info(List<PayInfoBean> pay_info) {
                this.pay_info = pay_info;
            }

            /**
             * Innermost holder, built with new IndexMyTeamsBeans.DataBean.TeamsBean.PayInfoBean().
             * All 11 of its fields are Strings with plain accessors, so each reads as null until
             * set and needs parsing by callers before use as a number or time.
             */
            public static class PayInfoBean {

                private String goods_num;
                private String pay_status;
                /**
                 * Text, not a number. new BigDecimal(getTotal_price()) keeps the digits exact; it
                 * throws NumberFormatException on non-numeric text and NullPointerException on
                 * null.
                 */
                private String total_price;
                private String type;
                /**
                 * pay_time, pay_time_month and month are three independent fields. Nothing here
                 * derives the shorter ones from pay_time, so they can disagree if set separately.
                 */
                private String pay_time;
                /**
                 * The third field called level in this file, after those in UserInfoBean and
                 * TeamsBean. Each is set and read on its own, and none is kept in step with the
                 * others.
                 */
                private String level;
                private String pic;
                private String month;
                private String text;
                /**
                 * num and goods_num are separate String fields. Neither is parsed or validated
                 * here, so an empty string or non-digit text is stored exactly as given.
                 */
                private String num;
                private String pay_time_month;

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getPay_status() {
                    return pay_status;
                }

                public void setPay_status(String pay_status) {
                    this.pay_status = pay_status;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(String total_price) {
                    this.total_price = total_price;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getPay_time() {
                    return pay_time;
                }

                public void setPay_time(String pay_time) {
                    this.pay_time = pay_time;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getPay_time_month() {
                    return pay_time_month;
                }

                public void setPay_time_month(String pay_time_month) {
                    this.pay_time_month = pay_time_month;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }
            }
        }
    }
}
