package com.welberex.zhunong.config;

public class Constants {
    /**
     * 最大缓存条目数
     */
    public static final int MAX_CACHE_ITEM = 5;

    /**
     * Per-vendor push credentials. These are compile-time constants, so callers inline them and a
     * change needs a rebuild.
     */
    public static class ConstantTPNSPush{
        //厂商推送  需要新增不同渠道需要写上
        public final static String APP_ID_MI = "YOUR_MI_APP_ID";//小米推送的 app ID
        public final static String APP_KEY_MI = "YOUR_MI_APP_KEY";//小米推送的 app Key
        public final static String APP_KEY_OPPO = "YOUR_OPPO_APP_KEY";//oppo推送的 app Key
        public final static String APP_SECRET_OPPO = "YOUR_OPPO_APP_SECRET";//oppo推送的 app secret
    }
}
