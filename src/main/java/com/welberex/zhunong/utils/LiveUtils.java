package com.welberex.zhunong.utils;

import android.Manifest;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.bean.streamer.Beauty;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.Motion;
import com.welberex.zhunong.bean.streamer.Shop;
import com.welberex.zhunong.network.HttpManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Live streaming helpers: the permissions a live needs, the beauty and filter choices (in the
 * order LiveRoom applies them by position), the sticker / background / green screen lists with
 * their "none" entry, and which goods or shops an anchor may link to a live.
 */
public class LiveUtils {

    public static final String[] LIVE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /** Position i is the beauty setting LiveRoom.setBeautyLevel applies at position i. */
    private static final String[] BEAUTY_NAMES = {
            "关闭美颜", "美颜(光滑)", "美颜(自然)", "美颜(朦胧)", "美白", "红润", "大眼", "瘦脸", "V脸",
            "下巴", "短脸", "瘦鼻", "亮眼", "白牙", "祛眼袋", "祛皱", "祛法令纹", "发际线", "眼距",
            "眼角", "嘴型", "鼻翼", "鼻子位置", "嘴唇厚度", "脸型"
    };

    private static final String[] FILTER_NAMES = {
            "原图", "标准", "樱红", "云裳", "纯真", "白兰", "元气", "超脱", "香氛", "美白", "浪漫", "清新",
            "唯美", "粉嫩", "怀旧", "蓝调", "清亮", "日系"
    };

    private LiveUtils() {
    }

    public static List<Beauty> getBeautyList() {
        return named(BEAUTY_NAMES);
    }

    public static List<Beauty> getFilterList() {
        return named(FILTER_NAMES);
    }

    private static List<Beauty> named(String[] names) {
        List<Beauty> list = new ArrayList<>();
        for (String name : names) {
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            list.add(HttpManager.getGson().fromJson(json, Beauty.class));
        }
        return list;
    }

    /**
     * Stickers or backgrounds: a "无" (none) entry first, then the server's items, each marked as
     * present when its files are already in the motion folder.
     */
    public static ArrayList<Motion> getMotionList(ArrayList<Motion> list) {
        return withClear(list, "motion");
    }

    /**
     * Green screen backgrounds, kept in their own folder, with a "无" (none) entry first.
     */
    public static ArrayList<Motion> getGreenList(ArrayList<Motion> list) {
        return withClear(list, "green");
    }

    private static ArrayList<Motion> withClear(ArrayList<Motion> list, String dirName) {
        File dir = MyApp.getInstance().getExternalFilesDir(dirName);
        String root = (dir == null ? new File(MyApp.getInstance().getFilesDir(), dirName) : dir).getAbsolutePath();
        ArrayList<Motion> result = new ArrayList<>();
        result.add(new Motion("无", "", "", "", root));
        if (list != null) {
            for (Motion motion : list) {
                if (motion == null) {
                    continue;
                }
                motion.setExists(motion.isClear() || motion.exists(root));
                result.add(motion);
            }
        }
        return result;
    }

    /**
     * True when the goods may not be linked: only bought goods may be, unless all goods are open.
     */
    public static boolean checkGoodsBuy(Goods2 goods, boolean isAllGoods) {
        return !isAllGoods && !goods.isBuy();
    }

    /**
     * True when the shop's goods may not be chosen: only shops bought from, unless all are open.
     */
    public static boolean checkShopBuy(Shop shop, boolean isAllGoods) {
        return !isAllGoods && !shop.isBuy();
    }

    /**
     * Whether the goods can be linked to the live: it may be linked (see checkGoodsBuy) and it is
     * from the shop already chosen, if any.
     */
    public static boolean checkRelative(Goods2 goods, String selectShopId, boolean isAllGoods) {
        return !checkGoodsBuy(goods, isAllGoods)
                && (TextUtils.isEmpty(selectShopId) || TextUtils.equals(selectShopId, goods.getShopId()));
    }
}
