/*
 * Central constants for the network layer: a base URL read from the "zhunong.baseUrl" system
 * property with a fallback, relative endpoint paths, default user-facing error messages,
 * package-private request parameter names and keys, response field names, a log tag and status
 * codes. The INIT_KEY and UPLOAD_CRASH_KEY values are computed by EncodeUtils.MD5 while the class
 * initializes, so EncodeUtils must load before any non-constant field here can be read.
 */
package com.welberex.zhunong.network;

import com.welberex.zhunong.network.utils.EncodeUtils;

/**
 * 网络访问地址以及key的统一管理
 */
public class HttpConfig {

    /**
     * Read once during class initialization, so setting the system property after HttpConfig has
     * loaded does not change this value.
     */
    public static final String BASE_URL = System.getProperty("zhunong.baseUrl", "https://api.service.example");

    /**
     * Each path starts with "/" and holds no host. FORGET and USER_REGISTER hold the same path, so
     * editing one of them leaves the other unchanged.
     */
    public static final String INDEX = "/live_index.api.php";
    public static final String HB_INDEX = "/hb_index.api.php";
    public static final String UNION_MP = "/union_mp.api.php";
    public static final String UNION_WTZ = "/union_wtz.api.php";
    public static final String PAY_SWITCH = "/yo/appswitch.php";   //充值开关
    public static final String RED_PACKET_WECHAT = "/pay/wxpay/index_packet.php";   //微信支付红包
    public static final String INDEX_RED_PACKET = "/pay/taskPay/index_packet.php";
    public static final String INDEX_PACKET = "/pay/electronicwalletpay/index_packet.php";
    public static final String RED_PACKET_ALIPAY = "/pay/alipay/index_packet.php";   //支付宝支付红包
    public static final String USER_PHP = "/yo/user.php";
    public static final String HB_COUNTER = "/hb_counter.api.php";   //红包个数
    public static final String WALLET_PAY = "/pay/walletpay/index.php";   //钱包余额支付

    public static final String SET_PASS = "/wallet.api.php";   //设置提现密码
    public static final String FORGET = "/tx_user_index.api.php";   //忘记密码
    public static final String USER_REGISTER = "/tx_user_index.api.php";   //用户注册
    public static final String YS_ALI_PAY = "/pay/alipay/ys_ali_pay.php";    //官方支付宝
    public static final String BUILD_QRCODE = "/yo/buildqrcode.php";    //生成二维码
    public static final String TAO_PAY = "/pay/taopay/index.php";   //淘宝支付
    public static final String TXS_WALLET_PAY = "/pay/walletpay/txs_pay.php";    //电子钱包
    public static final String INVEST_PAY = "/pay/invest_pay.php";   //投资发起支付
    public static final String BANK = "/yo/bank.php";  //获取用户银行卡列表
    public static final String USER_AUTH = "/userAuth.api.php";
    public static final String DATA_AUTH = "/dataAuth.api.php";
    public static final String CONVERT_API = "/convert.api.php";
    public static final String USER = "/user.api.php";  //用户信息
    public static final String USER_NEW = "/tx_user.api.php";  //用户信息 tx接口
    public static final String AD = "/yo/ad.php";   //首页广告
    public static final String PAY_UNIONPAY = "/pay/unionpay/pay.php";   //银联支付
    public static final String DIAMOND_WECHAT = "/pay/wxpay/index_diamond.php";   //微信支付-充值钻石
    public static final String DIAMOND_ALIPAY = "/pay/alipay/index_diamond.php";   //支付宝支付-充值钻石
    public static final String ELECTRONIC_WALLET_PAY = "/pay/electronicwalletpay/index.php";   //电子钱包余额支付
    public static final String SHOP = "/shop.api.php";   //商城
    public static final String PAY_HELIBAO = "/pay/helibaopay/pay.php";
    public static final String CART = "/cart.api.php";   //购物车
    public static final String ORDER = "/order.api.php";   //订单
    public static final String ANCHOR = "/anchor.api.php";   //我的——主播中心
    public static final String FINANCE = "/finance.api.php";   //财务
    public static final String FAMER_HELPER = "/pay/wxpay/index_famerhelper.php";   //微信支付-助农
    public static final String LIVE = "/live.api.php";   //直播
    public static final String LIVE_SEARCH = "/liveSearch.api.php";   //直播搜索
    public static final String LIFE_CIRCLE = "/lifeCircle.api.php";   //生活圈
    public static final String SHORT_VIDEO = "/short_video.api.php";   //短视频
    public static final String TX_SHORT_VIDEO = "/tx_short_video.api.php";   //短视频
    public static final String WOMAN_ZONE_RECHARGE_WECHAT = "/pay/wxpay/index_goddess.php";   //微信支付-女神专区
    public static final String DATA = "/data.api.php";
    public static final String DISCOVERY = "/publishtext.api.php"; //发现图文和视频
    public static final String ANCHOR_PAY = "/pay/anchor_pay.php"; //成为主播支付
    public static final String GOODS = "/goods.api.php"; //商品
    public static final String SEND_EXCEPTION = "/tx_exception.api.php";   //上送错误日志
    public static final String TASK = "/tx_task.api.php";   //任务
    public static final String TX_ORDER = "/tx_order.api.php";   //订单-购物车
    public static final String BANK_CARDS = "/bank_cards.api.php";   //用户银行卡
    public static final String SPECIAL_GOODS_API = "/specialGoodsApi.php";
    public static final String TX_TASK_NEW = "/tx_task_new.api.php";   //任务列表

    /**
     * Only DEFAULT_REQUEST_ERROR_MESSAGE is package-private; the other two messages can be read
     * from any package.
     */
    public static final String DEFAULT_NETWORK_UNAVAILABLE = "网络连接不可用";
    static final String DEFAULT_REQUEST_ERROR_MESSAGE = "网络请求失败，请稍后重试";
    public static final String DEFAULT_PARSE_ERROR_MESSAGE = "网络堵塞，请稍后再试~~";

    /**
     * These are package-private, so only code in com.welberex.zhunong.network can read them.
     */
    static final String DEFAULT_PARAM = "DATA";
    /**
     * LIVE_KEY is stored as written, while the two keys below store the MD5 digest of their input
     * rather than the input itself.
     */
    static final String LIVE_KEY = "LIVE_KEY_PLACEHOLDER";
    /**
     * Evaluated a single time during static initialization, so each later read returns the same
     * digest without calling MD5 again.
     */
    static final String INIT_KEY = EncodeUtils.MD5("INIT_SECRET_PLACEHOLDER");
    static final String UPLOAD_CRASH_KEY = EncodeUtils.MD5("CRASH_SECRET_PLACEHOLDER");

    /**
     * These are key names for a status, message and data field. The STATUS_* values below are the
     * status numbers this class defines.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_DATA = "data";

    /**
     * Used as the Android log tag; HttpExecutorOkHttpImpl writes each async request failure under
     * it.
     */
    public static final String TAG = "chqi";

    /**
     * STATUS_UNKNOWN is -1, the same number as DEFAULT_ERROR_CODE in the liveroom package. They
     * are separate constants, so changing one leaves the other as it is.
     */
    static final int STATUS_UNKNOWN = -1;
    static final int STATUS_SUCCESS = 1;
    static final int STATUS_LOGIN_INVALID = 911;
}
