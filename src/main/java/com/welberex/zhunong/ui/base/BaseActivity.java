/*
 * Serves as the common base for the app's activities. onCreate runs the subclass hooks in a fixed
 * order: layout, full-screen setup, data, view binding, views, then the optional EventBus
 * registration. onDestroy undoes those steps. Each resume, except on LaunchActivity, schedules a
 * clipboard check 300 ms later. If the clipboard holds text between two markers, the middle part
 * is posted for decryption, and the result may be shown in a SecretGoodsDialog. onPause cancels
 * both the pending check and its request. getResources pins the font scale to 1 for every
 * subclass.
 */
package com.welberex.zhunong.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.dialog.SecretGoodsDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.LaunchActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity
        extends PermissionCheckActivity
        implements SecretGoodsDialog.OnDetailClickListener
{
    private Unbinder unbinder;
    private Handler mClipHandler;
    /**
     * Kept in one field so onPause can remove exactly this callback from mClipHandler.
     */
    private Runnable runnable= () -> checkSecretGoods();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Runs after setContentView, because the non-full-screen branch reads the first child of
        // the content frame.
        setFullScreen();
        init();
        // Runs before ButterKnife.bind, so initData must not touch @BindView fields. initViews,
        // which runs after binding, can.
        initData(getIntent().getExtras(), savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        if (userEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isUseCancelTag()) {
            // Cancels network requests tagged with this activity, unless a subclass turns this off
            // through isUseCancelTag().
            HttpManager.cancel(this);
        }
        super.onDestroy();
        // The isRegistered check guards unregister, in case registration never happened.
        if (userEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(! (this instanceof LaunchActivity)) {
            // A new Handler is made on every resume on the main thread. onPause removes the
            // runnable before it fires if the activity leaves within 300 ms.
            mClipHandler = new Handler();
            mClipHandler.postDelayed(runnable, 300);
        }
    }

    private void checkSecretGoods() {
        String text = ClipboardUtils.getClipboardText(this);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The start marker is six characters long, so +6 points just past it. For "ab复制这段文本XYZ"
        // followed by the end marker, start = 2 + 6 = 8 and the code is "XYZ". If the marker is
        // absent, indexOf returns -1 and start becomes 5, which is why the contains checks below
        // are needed.
        int start = text.indexOf("复制这段文本") + 6;
        int end = text.indexOf("\u5491\u5e75", start);
        // Requires both markers and an end marker at or after start. When end equals start, an
        // empty code is still sent.
        if (text.contains("复制这段文本") && text.contains("\u5491\u5e75") && end >= start) {
            String textCode = text.substring(start, end);
            HttpManager.builder()
                       .tag(SecretGoodsDialog.SecretGoods.TAG)
                       .url("/publishtext.api.php")
                       .dataDeviceKeyParam("act", "decrypt")
                       .dataDeviceKeyParam("ciphertext", textCode)
                       .onSuccess(new SuccessBeanCallback<SecretGoodsDialog.SecretGoods>() {
                           @Override
                           public void onSuccess(SecretGoodsDialog.SecretGoods data, String msg) {
                               // Clears the clipboard once any success response arrives, so the
                               // same text is not decrypted again on the next resume.
                               ClipboardUtils.clearClipboardText(BaseActivity.this);
                               if (data == null || TextUtils.isEmpty(data.getGoodsId())) {
                                   return;
                               }
                               // Shows no dialog when the decrypted goods belong to the member id
                               // stored as the current user's uid.
                               if (SharedPreferencesUtils.getUid()
                                                         .equals(data.getMemberId())) {
                                   return;
                               }
                               new SecretGoodsDialog.Builder().setSecretGoods(data)
                                                              .setOnDetailClickListener(BaseActivity.this)
                                                              .build()
                                                              .showDialog(getSupportFragmentManager());
                           }
                       })
                       .onFailure(false)
                       .onNetworkUnavailable(false)
                       .post();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mClipHandler != null&& runnable!=null) {
            mClipHandler.removeCallbacks(runnable);
        }
        // Also cancels an in-flight decrypt request, so its dialog cannot be shown after the
        // activity has left the foreground.
        HttpManager.cancel(SecretGoodsDialog.SecretGoods.TAG);
    }

    protected void beforeSetContentView() {}

    protected abstract int getLayoutId();

    protected void init() {}

    protected void initData(Bundle bundle, Bundle savedInstanceState) {}

    protected void initViews(Bundle savedInstanceState) {}

    /**
     * Subclasses return true to be registered with the default EventBus in onCreate and
     * unregistered in onDestroy.
     */
    protected boolean userEventBus() {
        return false;
    }

    protected boolean isUseCancelTag() {
        return true;
    }

    protected boolean isFullScreen() {
        return true;
    }

    /**
     * In the non-full-screen case, the status bar height is added to the root view's existing top
     * padding. For example, 24 px of bar height plus 8 px of padding gives 32 px, keeping content
     * below the bar.
     */
    protected void setFullScreen() {
        if (isFullScreen()) {
            ScreenUtils.setFullScreen(this);
        } else {
            ScreenUtils.setFullScreen(this, getStatusBarColor());
            FrameLayout contentFrameLayout = getWindow().getDecorView()
                                                        .findViewById(android.R.id.content);
            View parentView = contentFrameLayout.getChildAt(0);
            int paddingTop = ScreenUtils.getStatusBarSize(this) + parentView.getPaddingTop();
            parentView.setPaddingRelative(parentView.getPaddingStart(), paddingTop,
                                          parentView.getPaddingEnd(),
                                          parentView.getPaddingBottom());
        }
    }

    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    protected void setStatusBarDarkFont() {
        setStatusBarFont(true);
    }

    protected void setStatusBarFont(boolean isDark) {
        ImmersionBar.with(this).statusBarDarkFont(isDark, 0.2f).init();
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Reapplies the fixed font scale through getResources before the framework handles the
            // new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetailClick(int goodsCommondId) {
        // Opens the goods detail page when the SecretGoodsDialog's detail action is clicked.
        MallGoodsActivity.start(this, goodsCommondId);
    }
}
