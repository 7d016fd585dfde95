/*
 * Holds the task-center response as a Gson-shaped bean: top-level sign-in, VIP, invite, task-list
 * and level-progress values, plus static nested types for invite counts, each sign-in day,
 * articles, one exchange entry and two separate views of the member. Gson fills the fields by
 * reflection, using the @SerializedName key where one is given and, under Gson's default naming,
 * the field's own name otherwise. Each getter and setter touches only its own field, so there is
 * no required call order and no shared state between members. Keys missing from the JSON leave
 * fields at null, 0 or false.
 */
package com.welberex.zhunong.bean.tasks;

import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.bean.task.TaskItem;

import java.util.List;

/**
 * Root object of the response; Gson builds it through the implicit no-arg constructor and then
 * sets fields directly, so none of the setters below run during parsing.
 */
public class TasksCenterBean {
    //升级咨询
    private List<ArticlesInfo> articles_info;
    //兑换咨询
    private ExchangesInfo exchange_info;
    /**
     * A double, so a JSON number or a quoted numeric string both parse; for example, 120 or "120"
     * both become 120.0. A missing key gives 0.0, which cannot be told apart from a real zero.
     */
    private double up_level_num;
    private double now_levl_num;
    //太阳兑换状态
    private int today_opening;
    /**
     * Paired with today_opening; like it, this defaults to 0 when the key is missing.
     */
    private int all_opening;
    //用户信息
    private MembersInfo member_info;

    /**
     * An int here, while the member_info object carries its own is_vip as a String; the two come
     * from different JSON objects and are not kept in sync. A quoted "1" or a bare 1 both parse to
     * 1.
     */
    @SerializedName("is_vip")
    private int isVip;
    /**
     * Gson writes JSON booleans into String fields as text, so true would arrive as "true".
     */
    @SerializedName("vip_text")
    private String vipText;
    /**
     * Kept as text, so the number keeps the exact form it had in the JSON; for example, 9.90 stays
     * "9.90" instead of becoming 9.9.
     */
    @SerializedName("price")
    private String price;
    /**
     * The key starfish is also used inside SignBean, but each class maps only its own JSON object,
     * so there is no clash.
     */
    @SerializedName("starfish")
    private String starfish;
    /**
     * An int, so a missing key reads the same as an explicit 0.
     */
    @SerializedName("remind")
    private int remind; //是否提醒，1提醒，0不提醒
    /**
     * Defaults to 0 when the key is missing, which matches the value the existing comment gives
     * for not signed in.
     */
    @SerializedName("sign_today")
    private int signToday; //0未签到，1已签到
    /**
     * Null when the invite key is absent; read the counts through InviteBean only after a null
     * check.
     */
    @SerializedName("invite")
    private InviteBean invite;
    /**
     * Each array element becomes one SignBean; the list order is the JSON order, and Gson does not
     * sort or dedupe it.
     */
    @SerializedName("sign")
    private List<SignBean> sign;
    /**
     * Element type TaskItem is declared in another package; its own field mappings decide how each
     * entry is read.
     */
    @SerializedName("task_list")
    private List<TaskItem> taskList;
    /**
     * Text from the server, stored as-is; null when the key is missing.
     */
    @SerializedName("sign_rule")
    private String signRule; //4-10天连续签到任务规则
    /**
     * Read as a String even when the JSON holds a number, so 5 arrives as "5"; parse it before
     * doing arithmetic.
     */
    @SerializedName("sign_starfish")
    private String signStarfish; //4-10天连续签到一般用户获得太阳
    /**
     * The VIP counterpart of signStarfish; the two fields are filled from separate keys and are
     * not derived from each other.
     */
    @SerializedName("sign_starfish_vip")
    private String signStarfishVip; //4-10天连续签到VIP用户获得太阳
    /**
     * Filled from the member key, which is separate from member_info above. MemberBean maps only
     * three keys, so any other keys in that object are ignored.
     */
    @SerializedName("member")
    private MemberBean member;
    /**
     * A String, although up_level_num and now_levl_num are doubles; a JSON 30.5 is kept as the
     * text "30.5", not as a number.
     */
    private String need_levl_num;

    /**
     * Returns the stored text unchanged; it is null if the key was absent.
     */
    public String getNeed_levl_num() {
        return need_levl_num;
    }

    /**
     * Gson never calls this setter; it is only for app code that builds or changes the bean by
     * hand.
     */
    public void setNeed_levl_num(String need_levl_num) {
        this.need_levl_num = need_levl_num;
    }

    /**
     * Returns the same list instance Gson built, not a copy, so changes made through it also
     * change this bean.
     */
    public List<ArticlesInfo> getArticles_info() {
        return articles_info;
    }

    /**
     * Stores the caller's list reference as-is; later changes to that list show through the
     * getter.
     */
    public void setArticles_info(List<ArticlesInfo> articles_info) {
        this.articles_info = articles_info;
    }

    /**
     * May return null; see the field note above.
     */
    public ExchangesInfo getExchange_info() {
        return exchange_info;
    }

    public void setExchange_info(ExchangesInfo exchange_info) {
        this.exchange_info = exchange_info;
    }

    /**
     * Returns 0.0 both when the server sent zero and when the key was missing.
     */
    public double getUp_level_num() {
        return up_level_num;
    }

    public void setUp_level_num(double up_level_num) {
        this.up_level_num = up_level_num;
    }

    /**
     * Returns the parsed double; precision is that of Java double, so decimal values may not be
     * exact.
     */
    public double getNow_levl_num() {
        return now_levl_num;
    }

    public void setNow_levl_num(double now_levl_num) {
        this.now_levl_num = now_levl_num;
    }

    /**
     * Returns 0 for a missing key, as noted on the field.
     */
    public int getToday_opening() {
        return today_opening;
    }

    public void setToday_opening(int today_opening) {
        this.today_opening = today_opening;
    }

    /**
     * Same default rule as getToday_opening.
     */
    public int getAll_opening() {
        return all_opening;
    }

    public void setAll_opening(int all_opening) {
        this.all_opening = all_opening;
    }

    /**
     * Returns the shared MembersInfo instance; edits to it change what every holder of this bean
     * sees.
     */
    public MembersInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(MembersInfo member_info) {
        this.member_info = member_info;
    }

    /**
     * Returns the top-level is_vip flag, not member_info's String copy.
     */
    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipText() {
        return vipText;
    }

    public void setVipText(String vipText) {
        this.vipText = vipText;
    }

    /**
     * Returns the raw price text; any number formatting is up to the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStarfish() {
        return starfish;
    }

    public void setStarfish(String starfish) {
        this.starfish = starfish;
    }

    /**
     * Plain read of the int; no conversion.
     */
    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * Plain read; it does not look at the sign list to decide the state.
     */
    public int getSignToday() {
        return signToday;
    }

    public void setSignToday(int signToday) {
        this.signToday = signToday;
    }

    /**
     * May be null when the invite key is absent.
     */
    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    /**
     * Returns the live list from parsing, or null; it is not a defensive copy.
     */
    public List<SignBean> getSign() {
        return sign;
    }

    /**
     * Replaces the whole list reference; it does not merge with the old entries.
     */
    public void setSign(List<SignBean> sign) {
        this.sign = sign;
    }

    /**
     * Same sharing rule as getSign: the returned list is the stored one.
     */
    public List<TaskItem> getTaskList() {
        return taskList;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setTaskList(List<TaskItem> taskList) {
        this.taskList = taskList;
    }

    /**
     * Returns the text as received; no default is substituted when it is null.
     */
    public String getSignStarfish() {
        return signStarfish;
    }

    public void setSignStarfish(String signStarfish) {
        this.signStarfish = signStarfish;
    }

    /**
     * Same rule as getSignStarfish, but for the VIP key.
     */
    public String getSignStarfishVip() {
        return signStarfishVip;
    }

    public void setSignStarfishVip(String signStarfishVip) {
        this.signStarfishVip = signStarfishVip;
    }

    /**
     * Returns the rule text unchanged.
     */
    public String getSignRule() {
        return signRule;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    /**
     * Returns the MemberBean parsed from the member key, or null.
     */
    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Static, so Gson can create it without an enclosing TasksCenterBean instance; it holds the
     * object under the invite key.
     */
    public static class InviteBean {
        /**
         * All three values are Strings, so numeric JSON values keep their literal text.
         */
        @SerializedName("count")
        private String count;
        /**
         * The Java name differs from the JSON key t_count; renaming the field is safe only while
         * the annotation stays.
         */
        @SerializedName("t_count")
        private String tCount;
        /**
         * A separate price from the top-level one; each is read from its own JSON object.
         */
        @SerializedName("price")
        private String price;

        /**
         * Returns null when count is missing from the invite object.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * The accessor names use TCount, matching the field, not the JSON key.
         */
        public String getTCount() {
            return tCount;
        }

        /**
         * Only app code calls this; Gson sets the field directly.
         */
        public void setTCount(String tCount) {
            this.tCount = tCount;
        }

        /**
         * Returns the invite object's own price text.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * One element of the sign array; Gson creates one instance per JSON object in that array.
     */
    public static class SignBean {
        /**
         * The id and taskId are both Strings, so numeric ids keep their exact JSON text.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("task_id")
        private String taskId;
        /**
         * An int, so a quoted "3" or a bare 3 both give 3, and a missing key gives 0.
         */
        @SerializedName("num")
        private int num; //天数
        /**
         * Kept as text, like the top-level starfish value.
         */
        @SerializedName("starfish")
        private String starfish; //普通用户太阳
        @SerializedName("starfish_vip")
        private String starfishVip; //VIP用户太阳
        /**
         * Text as sent; no set of allowed values is checked here.
         */
        @SerializedName("gear")
        private String gear; //档位
        @SerializedName("price")
        private String price; //价格
        @SerializedName("create_time")
        private String createTime; //创建时间
        /**
         * An int that defaults to 0 when missing, so an absent status reads the same as status 0.
         */
        @SerializedName("status")
        private int status; //签到状态
        /**
         * Server text shown with the status; stored unchanged.
         */
        @SerializedName("text")
        private String text; //签到状态提示语


        /**
         * Plain read of the String id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * Returns the day count as an int; 0 if it was absent.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the regular-user amount as text; callers choose between this and getStarfishVip.
         */
        public String getStarfish() {
            return starfish;
        }

        public void setStarfish(String starfish) {
            this.starfish = starfish;
        }

        /**
         * Returns the VIP amount as text.
         */
        public String getStarfishVip() {
            return starfishVip;
        }

        public void setStarfishVip(String starfishVip) {
            this.starfishVip = starfishVip;
        }

        /**
         * Returns the gear text unchanged.
         */
        public String getGear() {
            return gear;
        }

        public void setGear(String gear) {
            this.gear = gear;
        }

        /**
         * Returns the creation time exactly as sent; it is not parsed into a date.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns this day's price text, independent of the invite and top-level prices.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the raw int status; see the field for its defaults.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the hint text for the status.
         */
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    //升级咨询
    public static class ArticlesInfo {
        /**
         * No annotations in this class, so every JSON key must match a field name exactly,
         * underscores included.
         */
        private String id;
        private String title;
        private String icon;
        /**
         * Held as a String even if the server sends a number or a boolean; Gson turns those into
         * their text.
         */
        private String top;

        /**
         * Plain read of the id text.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the title as sent.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the icon text unchanged.
         */
        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns top as text; callers compare it as a String, not as a number.
         */
        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }
    }

    //兑换咨询
    public static class ExchangesInfo {

        /**
         * Field names are the JSON keys; a missing key leaves the field null.
         */
        private String id;
        /**
         * A String even though it is named num, so arithmetic needs an explicit parse.
         */
        private String num;
        private String name;
        /**
         * Stored as received, with no validation or URL parsing.
         */
        private String href;
        /**
         * A raw time string; it is not converted to a date type.
         */
        private String time;

        /**
         * Plain read of the exchange id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the name text.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the num text; see the field note.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Returns href exactly as sent.
         */
        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        /**
         * Returns the unparsed time string.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    //用户信息
    public static class MembersInfo {

        /**
         * Every field in this class is read by its exact name as the JSON key, so renaming a field
         * silently stops it from being filled.
         */
        private String member_id;
        private String login_name;
        /**
         * Stored as plain text like every other String field here; nothing in this class hashes or
         * masks it.
         */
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
        private String share_money;
        private String freeze_money;
        private String parent_id;
        private String c_time;
        private String last_login_time;
        private String login_ip;
        /**
         * The status value is a String here, unlike the int status in SignBean.
         */
        private String status;
        private String login_num;
        private String fans_num;
        private String play_num;
        private String pk_num;
        private String can_play;
        private String rand_key;
        private String pay_password;
        private String birthday;
        private String is_authentication;
        private String province_id;
        private String city_id;
        private String area_id;
        private String count_pay_num;
        private String sum_play_time;
        private String sum_order_pay;
        private String mutual_fans_num;
        private String mutual_fav_num;
        /**
         * A String copy of is_vip inside member_info, separate from the int isVip on the root
         * bean.
         */
        private String is_vip;
        private String counter_or_community;
        private String group_id;
        private String member_cash_coupon;
        private String member_use_cash_coupon;
        private String last_pay_time;
        private String count_order_num;
        private String order_price_average;
        private String goddess_equity;
        private String ali_id;
        private String ali_num;
        private String ali_openid;
        private String red_packet_balance;
        private String diamond_balance;
        private String shell_balance;
        private String tag_id;
        private String user_salt;
        private String customer_id;
        private String is_sync;
        private String reg_location_address_id;
        private String relation_type;
        private String wx_num;
        private String wx_id;
        private String real_name;
        private String level;
        private String msg_json;
        private String user_flags;
        /**
         * A String flag, while shareholder below is an int; the two come from separate keys.
         */
        private String shareholder_cycle; //始股东日志标识，1：为始股东
        private String shareholder_complete_time; //认证始股东截止时间
        private String import_integral;
        private String vip_start_time;
        private String vip_end_time;
        private String refer;
        private String consume_level;
        private String ali_real_name;
        private String encode_nick;
        private String is_fk;
        private String live_hot_sort;
        private String live_hot_status;
        private String tag_status;
        /**
         * Compared as text; an int would need a parse first.
         */
        private String manage_type; //切换身份：0：普通用户 1：生活专区管理员 2：严谱管理员
        private String manage_status;//管理员状态：0：管理员状态正常 1：已离职
        private String is_life_manager; //生活专区蒋管：0：不是生活专区专区管理员 1：是生活专区专区管理员
        private String is_yp_manager; //严谱管理员：0：不是严谱管理员 1：是严谱管理员
        private String close_time;
        private String is_anchor; //是否为主播：0：不是主播 1：主播
        /**
         * The existing note describes server behavior; this class only stores the text.
         */
        private String change_anchor_time; //切换主播时间 切换普通用户：四个字段清零 再切换主播：四个字段从0开始累加

        /**
         * These anchor totals are Strings, so sums and comparisons need parsing first.
         */
        private String anchor_order_num;  //主播订单数
        private String anchor_total_sales; //主播总销售额
        private String anchor_commission; //主播提成
        private String anchor_playback_order; //主播回放订单数
        private String anchor_playback_sales; //主播回放销售额

        private String last_play_time;  //主播最后一次直播时间
        private String recommend_sort; //个人页推荐排序 1:设置推荐排序

        /**
         * String flags; the value is compared as text, not as a boolean.
         */
        private String is_all_column;  //所有栏目访问权限 1:没有权限
        private String is_all_goods; //所有商品访问权限  1:没有权限

        /**
         * Coordinates kept as text, so their precision is whatever the JSON literal carried.
         */
        private String lng;
        private String lat;

        private String goddess_card_balance;
        private String experience_card_balance;
        private String public_benefit_number;

        /**
         * Another String flag, which the getter returns unchanged.
         */
        private String open_live_num; //0：主播没有权限开播 1:主播可以开播
        private String auth_role_1; //后台免审（主播）：1免审
        private String auth_role_2; //后台免审（发布商品、支出、佣金）：1免审

        /**
         * camelCase names, so the JSON keys must also be camelCase, unlike the snake_case keys
         * above.
         */
        private double creditToday; //今日信用
        private double credit; //用户信用
        private double creditTotal; //累计信用
        /**
         * Gson reads the key isHelper from the field name, even though the accessors are named
         * isHelper and setHelper; a false value and an absent key look the same.
         */
        private boolean isHelper; //是否是助播
        /**
         * An int that defaults to 0 when missing.
         */
        private int helperLevel;

        /**
         * An int, so "1" and 1 both parse to 1; a missing key gives 0.
         */
        private int shareholder; //是否认证始股东：0：不是始股东 1：是始股东

        /**
         * A boolean, so a missing key leaves it false.
         */
        private boolean is_thismonth_buy; //本月购买618微股东 0：没购买过 1：购买过
        /**
         * Defaults to false when absent, like the field above.
         */
        private boolean is_shareholder_time; //是否在618认证时间内 0：不在认证时间内 1：在认证时间内

        /**
         * The accessor adds an is prefix to a name that already starts with is_; Gson ignores
         * accessors, so this naming does not affect parsing.
         */
        public boolean isIs_thismonth_buy() {
            return is_thismonth_buy;
        }

        public void setIs_thismonth_buy(boolean is_thismonth_buy) {
            this.is_thismonth_buy = is_thismonth_buy;
        }

        /**
         * Same doubled-prefix naming as isIs_thismonth_buy.
         */
        public boolean isIs_shareholder_time() {
            return is_shareholder_time;
        }

        public void setIs_shareholder_time(boolean is_shareholder_time) {
            this.is_shareholder_time = is_shareholder_time;
        }

        /**
         * Returns the int flag; see shareholder_cycle for the String-typed related value.
         */
        public int getShareholder() {
            return shareholder;
        }

        public void setShareholder(int shareholder) {
            this.shareholder = shareholder;
        }

        /**
         * Returns the String flag from the shareholder_cycle key.
         */
        public String getShareholder_cycle() {
            return shareholder_cycle;
        }

        public void setShareholder_cycle(String shareholder_cycle) {
            this.shareholder_cycle = shareholder_cycle;
        }

        /**
         * Returns the deadline text as sent; it is not parsed into a date.
         */
        public String getShareholder_complete_time() {
            return shareholder_complete_time;
        }

        public void setShareholder_complete_time(String shareholder_complete_time) {
            this.shareholder_complete_time = shareholder_complete_time;
        }

        /**
         * Returns 0.0 when the key was missing.
         */
        public double getCreditToday() {
            return creditToday;
        }

        public void setCreditToday(double creditToday) {
            this.creditToday = creditToday;
        }

        /**
         * Plain read of the double.
         */
        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        /**
         * Plain read; it is not computed from creditToday or credit.
         */
        public double getCreditTotal() {
            return creditTotal;
        }

        public void setCreditTotal(double creditTotal) {
            this.creditTotal = creditTotal;
        }

        /**
         * This getter keeps the field's own name, so it reads isHelper().
         */
        public boolean isHelper() {
            return isHelper;
        }

        /**
         * Assigns without this because the parameter name helper differs from the field name.
         */
        public void setHelper(boolean helper) {
            isHelper = helper;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getHelperLevel() {
            return helperLevel;
        }

        public void setHelperLevel(int helperLevel) {
            this.helperLevel = helperLevel;
        }

        /**
         * Returns the member id text, or null.
         */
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

        /**
         * Returns the stored text unchanged.
         */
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
            // Returns member_type as text.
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


        /**
         * Returns is_anchor as a String flag.
         */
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

        /**
         * Returns the account status text, not the int status from SignBean.
         */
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

        /**
         * Returns the stored text unchanged.
         */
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

        /**
         * Returns the raw text of msg_json; it is not parsed into an object here.
         */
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

        /**
         * Reads the area field declared further down; field order does not matter to Java or to
         * Gson.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Declared after its accessors; it is still a normal field, mapped from the key area.
         */
        private String area;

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

        /**
         * Reads jpush_id, which is declared just below this method.
         */
        public String getJpush_id() {
            return jpush_id;
        }

        public void setJpush_id(String jpush_id) {
            this.jpush_id = jpush_id;
        }

        /**
         * Maps from the key jpush_id; placement among the methods has no effect.
         */
        private String jpush_id;


        public String getUser_flags() {
            return user_flags;
        }

        public void setUser_flags(String user_flags) {
            this.user_flags = user_flags;
        }

        /**
         * Returns the stored text unchanged.
         */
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
         * Returns the member's String is_vip, which is separate from TasksCenterBean.getIsVip.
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

        /**
         * Returns the end time as text, not parsed.
         */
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

        /**
         * Returns level as text; level-progress numbers live on the root bean.
         */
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

        /**
         * Returns the stored time text; this class does not clear the anchor counters.
         */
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

        /**
         * Returns the longitude text unchanged.
         */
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

        /**
         * Returns ali_id as text.
         */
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

        /**
         * Balance values are text; parse them before doing arithmetic.
         */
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

        /**
         * Returns the goddess_equity text.
         */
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

        /**
         * Returns the auth_role_1 flag as text.
         */
        public String getAuth_role_1() {
            return auth_role_1;
        }

        public void setAuth_role_1(String auth_role_1) {
            this.auth_role_1 = auth_role_1;
        }

        /**
         * Returns the auth_role_2 flag as text.
         */
        public String getAuth_role_2() {
            return auth_role_2;
        }

        public void setAuth_role_2(String auth_role_2) {
            this.auth_role_2 = auth_role_2;
        }
    }

    /**
     * Maps only three keys of the member object; adding another field whose name or annotation
     * repeats a key already used in this class would make Gson fail when it builds the adapter.
     */
    public static class MemberBean {
        /**
         * The field name auth differs from the key is_authentication; the annotation is what links
         * them, so it must stay if the field is renamed.
         */
        @SerializedName("is_authentication")
        private String auth;
        /**
         * Kept as a String, so the status codes in the existing note are compared as text such as
         * "2", not as ints.
         */
        @SerializedName("look_is_authentication")
        private String authStatus; //0未认证
                                   //1认证中
                                   //2认证通过
                                   //3认证失败
        @SerializedName("is_anchor")
        private String anchor;

        /**
         * Returns the value of the is_anchor key, which the annotation maps onto the field anchor.
         */
        public String getAnchor() {
            return anchor;
        }

        /**
         * Only app code calls this; parsing sets the field directly.
         */
        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        /**
         * Returns the is_authentication value from the member object, separate from the copy in
         * MembersInfo.
         */
        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        /**
         * Returns the status text; null if the look_is_authentication key was absent.
         */
        public String getAuthStatus() {
            return authStatus;
        }

        /**
         * Stores the given text without checking it against the listed codes.
         */
        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }
    }

}
