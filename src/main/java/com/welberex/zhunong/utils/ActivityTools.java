package com.welberex.zhunong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;

/**
 * Screen helpers: hiding the keyboard and opening what a banner points at.
 */
public class ActivityTools {

    private ActivityTools() {
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens a banner by its ad type, the same types as the activity messages: 2 web page, 3 goods
     * (the redirect is the goods id), 4 live room, 5 shop, 6 woman zone (needs login). Other
     * types do nothing.
     */
    public static void jumpBanner(BaseActivity activity, int adType, String redirectUrl, String adId,
                                  String position, String from) {
        if (activity == null) {
            return;
        }
        switch (adType) {
            case 2:
                if (!TextUtils.isEmpty(redirectUrl)) {
                    NormalWebActivity.start(activity, "", redirectUrl);
                }
                break;
            case 3:
                try {
                    MallGoodsActivity.start(activity, Integer.parseInt(redirectUrl.trim()));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                SharedPreferencesUtils.setIsMain("Act");
                LiveDetailActivity2.start(activity, redirectUrl);
                break;
            case 5:
                ShopHomeActivity.start(activity, redirectUrl);
                break;
            case 6:
                if (SharedPreferencesUtils.isLogin()) {
                    // The woman zone screen (Kotlin) opens on its first tab when no tab is given.
                    activity.startActivity(new Intent().setClassName(activity,
                            "com.welberex.zhunong.ui.womanzone.WomanZoneActivity"));
                } else {
                    LoginActivity.startForResult(activity);
                }
                break;
            default:
                break;
        }
    }
}
