/*
 * Keeps app settings and session values in the application's default SharedPreferences, with one
 * typed setter and getter per key. Writes use apply(), so the in-memory map changes at once and
 * the disk write follows later. Uid, user key, SN, SID, SIM serial, device key, city, coordinates,
 * login string, profile JSON and two int flags are also held in static fields. Their setters
 * update the field and storage together, and their getters reload from storage only while the
 * field is empty or -1. Three once-a-day checks compare a stored day string with today, and
 * isLogin and logout both rest on the uid and user key pair.
 */
package com.welberex.zhunong.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.bean.my.MyIndex;
import com.welberex.zhunong.network.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class SharedPreferencesUtils {
    /**
     * Built when the class loads, so MyApp.getInstance() must return the application before any
     * method here is first used.
     */
    private static final SharedPreferences PREFERENCES = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());


    /**
     * Key strings are the names stored on disk; changing one makes values already saved under the
     * old name unreachable.
     */
    private static final String KEY_JPUPSH_TYPE = "key_jpush_type";
    private static final String KEY_JPUPSH_TYPE_S = "key_jpush_type_s";//自定义消息0是个人，1是群组
    private static final String KEY_JPUPSH_ID = "key_jpush_id";
    private static final String KEY_JPUPSH_URL = "key_jpush_url";//自定义消息图片
    private static final String KEY_FIRST_OEPN_APP = "key_first_open_app";
    private static final String KEY_FIRST_OPEN_NOTIFICATION = "key_first_open_notification";
    private static final String IS_MAIN_LIVE = "is_main_live";//是否主播
    private static final String KEY_SHOW_GUIDE_IMG = "key_show_guide_img";
    private static final String KEY_LOGIN_BOO = "key_login_boo";//震动
    private static final String KEY_LOGIN = "key_login";
    private static final String KEY_FIRST_OEPN_MSG = "key_first_open_MSG";
    private static final String KEY_AD_TIME = "key_ad_time";
    private static final String KEY_AD_TYPE = "key_ad_type";
    private static final String KEY_AD_URL = "key_ad_url";
    private static final String KEY_AD_PATH = "key_ad_path";
    private static final String KEY_PHOTO_FILE_PATH = "key_photo_file_path";
    private static final String KEY_CROP_FILE_PATH = "key_crop_file_path";
    private static final String KEY_MY_INFO = "key_my_info";
    private static final String KEY_CLEAR_USER_INFO = "key_clear_user_info";
    private static final String KEY_JOIN_GROUP_ID = "key_join_group_id";
    private static final String KEY_RECOMMEND_GOODS_SHOW_TIME = "key_recommend_show_time";
    private static final String KEY_NEW_PEOPLE_SHOW_TIME = "key_new_people_show_time";
    private static final String KEY_RECOMMEND_SWITCH = "key_recommend_switch";
    private static final String KEY_SHOW_SLIDE_TIP = "key_show_slide_tip";


    // 支付结果
    private static final String KEY_PAY = "key_pay";

    private static final String KEY_UID = "key_uid";
    private static final String KEY_USER_KEY = "key_user_key";
    private static final String KEY_DEVICE_KEY = "key_device_key";
    private static final String KEY_SN = "key_sn";
    private static final String KEY_SID = "key_sid";
    private static final String KEY_SIM_SERIAL_NUMBER = "key_sim_serial_number";
    private static final String KEY_CITY_ID = "key_city_id";
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    private static final String KEY_OEPN_WINDOW = "key_open_window";

    private static final String OEPN_GIFE = "open_gife";


    private static final String KEY_XMAGIC = "key_xmagic";//美颜的魔法
    private static final String KEY_PERMISSION_TIME = "key_permission_time";

    public static void setXmagicUpdata(int xmagic){
        addIntValue(KEY_XMAGIC,xmagic);
    }

    public static int getXmagicUpdata(){
        // -1 is returned until a value has been stored.
        return getIntValue(KEY_XMAGIC,-1);
    }

    private static final String KEY_CHANGE_BASE_URL = "key_base_url";
    private static final String KEY_JUMP_INTO_TASK_FIRST = "key_jump_into_task_first";//第一次跳入任务
    public static void setJumpIntoTaskFirst(boolean isFirst){
        addBooleanValue(KEY_JUMP_INTO_TASK_FIRST,isFirst);
    }
    public static boolean isJumpIntoTaskFirst(){
        // Reads true until something stores false; logout stores true again.
        return getBooleanValue(KEY_JUMP_INTO_TASK_FIRST, true);
    }

    public static void setBaseUrl(String BaseUrl) {
        addStringValue(KEY_CHANGE_BASE_URL, BaseUrl);
    }

    public static String getBaseUrl() {
        // Returns "" when no URL has been stored.
        return getStringValue(KEY_CHANGE_BASE_URL);
    }

    //jpush自定义消息
    public static void setJpushType(int Type) {
        addIntValue(KEY_JPUPSH_TYPE, Type);
    }

    public static int getJpushType() {
        // -1 means no type has been stored.
        return getIntValue(KEY_JPUPSH_TYPE, -1);
    }

    //jpush自定义消息
    public static void setJpushTypeS(int Type) {
        addIntValue(KEY_JPUPSH_TYPE_S, Type);
    }

    public static int getJpushTypeS() {
        return getIntValue(KEY_JPUPSH_TYPE_S, -1);
    }

    public static void setJpushId(String Type) {
        addStringValue(KEY_JPUPSH_ID, Type);
    }

    public static String getJpushId() {
        return getStringValue(KEY_JPUPSH_ID);
    }

    public static void setJpushUrl(String Type) {
        addStringValue(KEY_JPUPSH_URL, Type);
    }

    public static String getJpushUrl() {
        return getStringValue(KEY_JPUPSH_URL);
    }

    public static void setFirstOpenApp(boolean isFirst) {
        addBooleanValue(KEY_FIRST_OEPN_APP, isFirst);
    }

    public static boolean getFirstOpenApp() {
        // Like most boolean flags here, this defaults to true, so a fresh install reads true until
        // false is stored.
        return getBooleanValue(KEY_FIRST_OEPN_APP, true);
    }


    public static void setRecommendSwitch(boolean isOpen) {
        addBooleanValue(KEY_RECOMMEND_SWITCH, isOpen);
    }

    public static boolean getRecommendSwitch() {
        return getBooleanValue(KEY_RECOMMEND_SWITCH, true);
    }

    //关闭消息
    public static void setFirstOpenNotification(boolean isFirst) {
        addBooleanValue(KEY_FIRST_OPEN_NOTIFICATION, isFirst);
    }

    public static boolean getFirstOpenNotification() {
        return getBooleanValue(KEY_FIRST_OPEN_NOTIFICATION, true);
    }

    //首页弹窗
    public static void setOpenWindow(boolean isOneOpen) {
        addBooleanValue(KEY_OEPN_WINDOW, isOneOpen);
    }

    public static boolean getOpenWindow() {
        return getBooleanValue(KEY_OEPN_WINDOW, true);
    }

    //设置打开礼物开关
    public static void setOpenGife(boolean open) {
        addBooleanValue(OEPN_GIFE, open);
    }

    public static boolean getOpenGife() {
        return getBooleanValue(OEPN_GIFE, true);
    }


    //////////////直播出//////////////
    public static void setIsMain(String isMain) {
        addStringValue(IS_MAIN_LIVE, isMain);
    }

    public static String getIsMain() {
        return getStringValue(IS_MAIN_LIVE);

    }


    public static void setShowGuideImg(boolean isShow) {
        addBooleanValue(KEY_SHOW_GUIDE_IMG, isShow);
    }

    public static boolean getShowGuideImg() {
        return getBooleanValue(KEY_SHOW_GUIDE_IMG, true);
    }

    public static void setFirstOpenMSG(boolean isFirst) {
        addBooleanValue(KEY_FIRST_OEPN_MSG, isFirst);
    }

    public static boolean getFirstOpenMSG() {
        return getBooleanValue(KEY_FIRST_OEPN_MSG, true);
    }

    public static void setAdTime(int time) {
        addIntValue(KEY_AD_TIME, time);
    }

    public static int getAdTime() {
        // Unlike the other int keys, this one defaults to 0 when unset.
        return getIntValue(KEY_AD_TIME, 0);
    }

    public static void setAdType(String type) {
        addStringValue(KEY_AD_TYPE, type);
    }

    public static String getAdType() {
        return getStringValue(KEY_AD_TYPE);
    }

    public static void setAdUrl(String type) {
        addStringValue(KEY_AD_URL, type);
    }

    public static String getAdUrl() {
        return getStringValue(KEY_AD_URL);
    }

    public static void setAdPath(String url) {
        addStringValue(KEY_AD_PATH, url);
    }

    public static String getAdPath() {
        return getStringValue(KEY_AD_PATH);

    }

    public static void setAdPay(String pay) {
        addStringValue(KEY_PAY, pay);
    }

    public static String getAdPay() {
        return getStringValue(KEY_PAY);
    }

    public static void setPhotoFilePath(String photoFilePath) {
        addStringValue(KEY_PHOTO_FILE_PATH, photoFilePath);
    }

    /**
     * Read-once value: the key is removed right after reading, so a second call returns "" until
     * setPhotoFilePath runs again.
     */
    public static String getPhotoFilePath() {
        String path = getStringValue(KEY_PHOTO_FILE_PATH);
        getAppPreference().edit().remove(KEY_PHOTO_FILE_PATH).apply();
        return path;
    }

    public static void setCropFilePath(String cropFilePath) {
        addStringValue(KEY_CROP_FILE_PATH, cropFilePath);
    }

    /**
     * Read-once like getPhotoFilePath: the path is removed after it is returned.
     */
    public static String getCropFilePath() {
        String path = getStringValue(KEY_CROP_FILE_PATH);
        getAppPreference().edit().remove(KEY_CROP_FILE_PATH).apply();
        return path;
    }


    /**
     * Last profile JSON written or loaded; null until then and after clearPreferences.
     */
    private static String sMyInfo;

    /**
     * Serializes a copy of the profile with the shared Gson instance. A null profile stores "",
     * and getMyInfo treats that as absent.
     */
    public static void setMyInfo(MyIndex myInfo) {
        if (myInfo != null) {
            MyIndex info = myInfo.copy();
            realSetMyInfo(HttpManager.getGson().toJson(info));
        } else {
            realSetMyInfo("");
        }
    }

    private static void realSetMyInfo(String myInfo) {
        // Skips the write when the JSON matches the cache. The first call always writes, because
        // the cache starts as null and no string equals null here.
        if (!TextUtils.equals(myInfo, sMyInfo)) {
            sMyInfo = myInfo;
            addStringValue(KEY_MY_INFO, myInfo);
        }
    }

    public static String getMyInfo() {
        // An empty cache triggers a storage read. When the stored value is also "", every call
        // reads storage again.
        if (TextUtils.isEmpty(sMyInfo)) {
            sMyInfo = getStringValue(KEY_MY_INFO);
        }
        return sMyInfo;
    }

    //不同一天返回true
    public static boolean shouldShowRecommendGoods() {
        // Today's key joins year, zero-based month and day with no separators; for example, year
        // Y, January 15 gives Y + "0" + "15".
        Calendar calendar = Calendar.getInstance();
        String oldTime = calendar.get(Calendar.YEAR) + "" + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH);
        String time = getStringValue(KEY_RECOMMEND_GOODS_SHOW_TIME);
        // Returning true also stores today, so the first call each day gets true and later calls
        // that day get false.
        if (oldTime.equals(time)) {
            return false;
        } else {
            addStringValue(KEY_RECOMMEND_GOODS_SHOW_TIME, oldTime);
            return true;
        }
    }

    /**
     * Same daily gate as shouldShowRecommendGoods, with its own stored key.
     */
    public static boolean shouldShowNewPeople() {
        Calendar calendar = Calendar.getInstance();
        String oldTime = calendar.get(Calendar.YEAR) + "" + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH);
        String time = getStringValue(KEY_NEW_PEOPLE_SHOW_TIME);
        if (oldTime.equals(time)) {
            return false;
        } else {
            addStringValue(KEY_NEW_PEOPLE_SHOW_TIME, oldTime);
            return true;
        }
    }

    private static final String KEY_SHOW_BIND_DIALOG = "key_show_bind_dialog";

    //不同一天返回true
    public static boolean shouldShowBindDialog() {
        Calendar calendar = Calendar.getInstance();
        String oldTime = calendar.get(Calendar.YEAR) + "" + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH);
        String time = getStringValue(KEY_SHOW_BIND_DIALOG);
        if (oldTime.equals(time)) {
            return false;
        } else {
            addStringValue(KEY_SHOW_BIND_DIALOG, oldTime);
            return true;
        }
    }

    /**
     * isClear stores "", which never equals a day key, so the next shouldShowBindDialog returns
     * true. Otherwise today is marked, so the check returns false until the date changes.
     */
    public static void setShowBindDialogTime(boolean isClear) {
        String oldTime = "";
        if (!isClear) {
            Calendar calendar = Calendar.getInstance();
            oldTime = calendar.get(Calendar.YEAR) + "" + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        addStringValue(KEY_SHOW_BIND_DIALOG, oldTime);
    }

    /**
     * -1 means not yet loaded. Once set to 1 it stays 1, and a missing key loads as 0, which reads
     * false.
     */
    private static int sClearUserInfo = -1;

    public static void setClearUserInfo() {
        sClearUserInfo = 1;
        addIntValue(KEY_CLEAR_USER_INFO, sClearUserInfo);
    }

    public static boolean getClearUserInfo() {
        if (sClearUserInfo == -1) {
            sClearUserInfo = getIntValue(KEY_CLEAR_USER_INFO);
        }
        return sClearUserInfo == 1;
    }

    public static void setJoinGroupId(String joinGroupId) {
        addStringValue(KEY_JOIN_GROUP_ID, joinGroupId);
    }

    public static String getJoinGroupId() {
        return getStringValue(KEY_JOIN_GROUP_ID);
    }

    private static int sShowSlideTip = -1;//首页提示

    public static void setShowSlideTip() {
        sShowSlideTip = 1;
        addIntValue(KEY_SHOW_SLIDE_TIP, sShowSlideTip);
    }

    /**
     * True only while the stored value is 0, the default for a missing key. After setShowSlideTip
     * it reads false.
     */
    public static boolean isShowSlideTip() {
        if (sShowSlideTip == -1) {
            sShowSlideTip = getIntValue(KEY_SHOW_SLIDE_TIP);
        }
        return sShowSlideTip == 0;
    }

    /**
     * Cache for the SN. The getter reloads only while it is null or empty, so setting "" makes
     * each later call read storage.
     */
    private static String sSn;

    public static void setSN(String sn) {
        sSn = sn;
        addStringValue(KEY_SN, sn);
    }

    public static String getSN() {
        if (TextUtils.isEmpty(sSn)) {
            sSn = getStringValue(KEY_SN);
        }
        return sSn;
    }


    /**
     * Starts as "" so the first getKeyLogin call loads from storage.
     */
    private static String keyLogin = "";

    public static void setKeyLogin(String login) {
        keyLogin = login;
        addStringValue(KEY_LOGIN, login);
    }

    public static String getKeyLogin() {
        if (TextUtils.isEmpty(keyLogin)) {
            keyLogin = getStringValue(KEY_LOGIN);
        }
        return keyLogin;
    }

    public static void setKeyLoginBoo(boolean boo){
        addBooleanValue(KEY_LOGIN_BOO,boo);
    }

    public static boolean getKeyLoginBoo(){
        // Defaults to true when nothing has been stored.
        return getBooleanValue(KEY_LOGIN_BOO,true);
    }

    private static String sSimSerialNumber;

    public static void setSimSerialNumber(String simSerialNumber) {
        sSimSerialNumber = simSerialNumber;
        addStringValue(KEY_SIM_SERIAL_NUMBER, simSerialNumber);
    }

    public static String getSimSerialNumber() {
        if (TextUtils.isEmpty(sSimSerialNumber)) {
            sSimSerialNumber = getStringValue(KEY_SIM_SERIAL_NUMBER);
        }
        return sSimSerialNumber;
    }

    private static String sSID;

    public static void setSID(String sid) {
        sSID = sid;
        addStringValue(KEY_SID, sid);
    }

    public static String getSID() {
        if (TextUtils.isEmpty(sSID)) {
            sSID = getStringValue(KEY_SID);
        }
        return sSID;
    }

    private static String sDeviceKey;

    public static void setDeviceKey(String deviceKey) {
        sDeviceKey = deviceKey;
        addStringValue(KEY_DEVICE_KEY, deviceKey);
    }

    public static String getDeviceKey() {
        if (TextUtils.isEmpty(sDeviceKey)) {
            sDeviceKey = getStringValue(KEY_DEVICE_KEY);
        }
        return sDeviceKey;
    }

    private static String sUserKey;

    public static void setUserKey(String userKey) {
        sUserKey = userKey;
        addStringValue(KEY_USER_KEY, userKey);
    }

    public static String getUserKey() {
        if (TextUtils.isEmpty(sUserKey)) {
            sUserKey = getStringValue(KEY_USER_KEY);
        }
        return sUserKey;
    }

    private static String sUid;

    public static void setUid(String uid) {
        sUid = uid;
        addStringValue(KEY_UID, uid);
    }

    public static String getUid() {
        if (TextUtils.isEmpty(sUid)) {
            sUid = getStringValue(KEY_UID);
        }
        return sUid;
    }

    private static String sCityId;

    public static void setCityId(String cityId) {
        sCityId = cityId;
        addStringValue(KEY_CITY_ID, cityId);
    }

    public static String getCityId() {
        if (TextUtils.isEmpty(sCityId)) {
            sCityId = getStringValue(KEY_CITY_ID);
        }

        return sCityId;
    }

    public static boolean hasCityId() {
        // True only when the cached or stored city id is non-empty.
        return !TextUtils.isEmpty(getCityId());
    }

    /**
     * The empty start values make the first getLatitude and getLongitude calls read storage.
     */
    private static String sLatitude = "";

    private static String sLongitude = "";

    /**
     * Writes both coordinates in two separate applies; the static fields hold the new pair first.
     */
    public static void setLatAndLng(String latitude, String longitude) {
        sLatitude = latitude;
        sLongitude = longitude;
        addStringValue(KEY_LATITUDE, latitude);
        addStringValue(KEY_LONGITUDE, longitude);
    }

    public static String getLatitude() {
        if (TextUtils.isEmpty(sLatitude)) {
            sLatitude = getStringValue(KEY_LATITUDE);
        }
        return sLatitude;
    }

    public static String getLongitude() {
        if (TextUtils.isEmpty(sLongitude)) {
            sLongitude = getStringValue(KEY_LONGITUDE);
        }
        return sLongitude;
    }

    public static boolean hasLatAndLng() {
        // Both coordinates must be non-empty; one without the other returns false.
        return !TextUtils.isEmpty(getLatitude()) && !TextUtils.isEmpty(getLongitude());
    }


    public static boolean isLogin() {
        // Logged in means both the uid and the user key are non-empty; clearing either one makes
        // this false.
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getUserKey());
    }

    public static void logout() {
        // Calls MyApp.initRegistrationID(true) first. It then clears the bind-dialog day so that
        // dialog can show again, blanks the uid and user key so isLogin becomes false, and resets
        // the first-task flag to true. Other keys keep their values.
        MyApp.initRegistrationID(true);
        setShowBindDialogTime(true);
        setUid("");
        setUserKey("");
        setJumpIntoTaskFirst(true);
    }


    private static SharedPreferences getAppPreference() {
        return PREFERENCES;
    }

    public static void clearPreferences() {
        // Empties storage and the cached info. Other static copies such as sUid keep their values
        // until they are set again.
        sMyInfo = null;
        getAppPreference().edit().clear().apply();
    }

    private static void addStringValue(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background; no
        // result is reported.
        getAppPreference().edit().putString(key, value).apply();
    }

    private static String getStringValue(String key) {
        // A missing key reads as "".
        return getAppPreference().getString(key, "");
    }

    private static void addBooleanValue(String key, boolean value) {
        getAppPreference().edit().putBoolean(key, value).apply();
    }

    private static boolean getBooleanValue(String key) {
        return getAppPreference().getBoolean(key, false);
    }

    private static boolean getBooleanValue(String key, boolean def) {
        return getAppPreference().getBoolean(key, def);
    }

    private static void addIntValue(String key, int value) {
        SharedPreferences.Editor editor = getAppPreference().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int getIntValue(String key) {
        // A missing key reads as 0.
        return getAppPreference().getInt(key, 0);
    }

    private static int getIntValue(String key, int def) {
        return getAppPreference().getInt(key, def);
    }

    private static void addLongValue(String key, long value) {
        getAppPreference().edit().putLong(key, value).apply();
    }

    private static long getLongValue(String key) {
        // A missing key reads as 0.
        return getAppPreference().getLong(key, 0);
    }


    //权限动态开启时间保存
    public static void setPermissionTime(String time) {
        addStringValue(KEY_PERMISSION_TIME, time);

    }

    public static String getPermissionTime() {
        return getStringValue(KEY_PERMISSION_TIME);
    }

    public static boolean showPermission() {
        // The current time is formatted in the device's default time zone, using the same pattern
        // as the value passed to timeCompare.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // No stored time returns true. Otherwise the stored time and the current time go to
        // TimeUtilsSetting.timeCompare, and its result is returned as is.
        if (TextUtils.isEmpty(getPermissionTime())) {
            return true;
        } else {
            if (TimeUtilsSetting.timeCompare(getPermissionTime(), date)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
