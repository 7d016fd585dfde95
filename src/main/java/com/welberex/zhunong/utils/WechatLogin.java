package com.welberex.zhunong.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.ui.base.BaseActivity;

/**
 * WeChat login: login() asks the WeChat app for an authorisation (scope snsapi_userinfo). WeChat
 * answers through the app's WXEntryActivity, which this project does not contain, so onSuccess is
 * only reached once such an entry hands the user's data back.
 */
public class WechatLogin {

    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public interface OnSuccessListener {
        void onSuccess(String id, String openId, String name, String avatar);
    }

    private final BaseActivity mActivity;
    private boolean mLoading;
    private OnSuccessListener mListener;

    private WechatLogin(BaseActivity activity) {
        mActivity = activity;
    }

    public static WechatLogin newBuilder(BaseActivity activity) {
        return new WechatLogin(activity);
    }

    public static boolean isWechatExist() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getInstance(), APP_ID, true);
        return api.isWXAppInstalled();
    }

    /**
     * Shows the loading dialog while WeChat is being opened.
     */
    public WechatLogin loading(boolean loading) {
        mLoading = loading;
        return this;
    }

    public WechatLogin onSuccess(OnSuccessListener listener) {
        mListener = listener;
        return this;
    }

    public void login() {
        if (!isWechatExist()) {
            ToastUtils.showShortToast("请先安装微信客户端");
            return;
        }
        LoadingDialog dialog = null;
        if (mLoading && mActivity != null) {
            dialog = new LoadingDialog.Builder().build();
            dialog.showDialog(mActivity.getSupportFragmentManager());
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        boolean sent = api.sendReq(req);
        if (dialog != null) {
            dialog.closeNormal();
        }
        if (!sent) {
            ToastUtils.showShortToast("微信授权失败");
        }
    }
}
