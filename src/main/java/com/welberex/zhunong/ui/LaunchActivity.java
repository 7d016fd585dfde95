/*
 * Runs app startup as a chain of steps, each started by the one before it. On first open, a
 * privacy hint dialog comes first, and then the optional permission request. Next comes the device
 * check: a missing SID or device key, or a stored base URL that differs from the current one,
 * leads to device authorisation. After that, the guide pages, a countdown ad or a short delay is
 * shown, and every path ends in goToMainActivity. That method fetches the launch ad setting, opens
 * the splash or main screen, and finishes this activity. The handler, the countdown runnable and
 * mTime are shared by the ad, skip and lifecycle methods to pause, resume or cancel the countdown.
 */
package com.welberex.zhunong.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.launch.GuideImageAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.HomeHintBean;
import com.welberex.zhunong.dialog.AppTipDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.LaunchDialog;
import com.welberex.zhunong.network.HttpConfig;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.DeviceUtils;
import com.welberex.zhunong.utils.FileUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LaunchActivity extends BaseActivity implements BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener {

    /**
     * These ids let the shared left and right click callbacks tell the three dialogs apart.
     */
    private final int ID_APP_TIP = 0x671;
    private final int ID_APP_HINT = 0x672;
    private final int ID_APP_HINT_AGAIN = 0x673;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * A value of -1 means no countdown is running. onRestart resumes the countdown only when the
     * value is at least 0.
     */
    private int mTime = -1;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    public LaunchActivity(){
        // Each run shows the remaining seconds, lowers mTime by one and runs again one second
        // later. For example, starting from 3 it shows 3, 2, 1 and then, on the fourth run at 0,
        // sets -1 and moves on, so about three seconds in all. mHandler is created in showAd
        // before this is first posted.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mTime > 0) {
                    mTvJump.setText(Utils.getString(R.string.launch_jump, mTime--));
                    mHandler.postDelayed(this, 1000);
                } else {
                    mTime = -1;
                    goToMainActivity();
                }
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the first open goes through the hint dialog. After that, the permission step runs
        // only when showPermission says so, and otherwise the device check runs directly.
        if (SharedPreferencesUtils.getFirstOpenApp()) {
            getHomeHint();
        } else if (SharedPreferencesUtils.showPermission()) {
            startRequestWithCheck();
        } else{
            checkSIDAndDeviceKey();
        }
    }

    private void startRequestWithCheck(){
        // The request time is saved before asking for permissions, so showPermission can judge
        // from it on a later start.
        SharedPreferencesUtils.setPermissionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        // Both the granted and the denied callbacks continue to the device check, so refusing
        // permissions never stops startup.
        requestRuntimePermission(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                this::checkSIDAndDeviceKey,
                deniedPermissions -> checkSIDAndDeviceKey()
        );
    }

    private void checkSIDAndDeviceKey(){
        String SID = SharedPreferencesUtils.getSID();
        String deviceKey = SharedPreferencesUtils.getDeviceKey();
        LogUtils.e("----SN = " + SharedPreferencesUtils.getSN());
        // Either value missing means the device must authorise again. With both present, only the
        // base URL still needs checking.
        if (TextUtils.isEmpty(SID) || TextUtils.isEmpty(deviceKey)){
            requestDeviceAuth();
        } else {
            checkVersion();
        }
    }

    private void requestDeviceAuth(){
        // The SN and SIM serial are filled in first because they are sent as request parameters
        // just below.
        checkSN();
        checkSimSerialNumber();
        LogUtils.e("----SharedPreferencesUtils.getSN() = " + SharedPreferencesUtils.getSN());
        LogUtils.e("----SharedPreferencesUtils.getSimSerialNumber() = " + SharedPreferencesUtils.getSimSerialNumber());
        HttpManager.builder()
                .url("/auth.api.php?act=deviceAuth")
                .dataCipherTextParam("deviceSN", SharedPreferencesUtils.getSN())
                .dataCipherTextParam("deviceType", "android")
                .dataCipherTextParam("deviceMobile", SharedPreferencesUtils.getSimSerialNumber())
                .onSuccess(result -> {
                    String SID = result.getString("SID");
                    String deviceKey = result.getString("deviceKEY");
                    SharedPreferencesUtils.setSID(SID);
                    SharedPreferencesUtils.setDeviceKey(deviceKey);
                    // checkVersion compares against this same value, so the two must change
                    // together.
                    SharedPreferencesUtils.setBaseUrl(HttpConfig.BASE_URL);
                    // After a fresh authorisation, no stored ad is shown. The guide pages appear
                    // if they are still pending, and otherwise there is only the short delay.
                    if (SharedPreferencesUtils.getShowGuideImg()) {
                        showGuideImage();
                    } else startDelay();
                })
                .onFailure((code, msg) -> goToMainActivity())
                .post();
    }

    /**检查域名版本*/
    private void checkVersion() {
        String baseUrl = SharedPreferencesUtils.getBaseUrl();
        // A stored base URL that differs from the current one means the SID, device key, login and
        // cached ad no longer apply. They are cleared and the device authorises again, and that
        // step saves the new base URL, so the next start passes this check.
        if (TextUtils.equals(HttpConfig.BASE_URL, baseUrl)){
            showAd();
        } else {
            SharedPreferencesUtils.setSID("");
            SharedPreferencesUtils.setDeviceKey("");
            SharedPreferencesUtils.logout();
            SharedPreferencesUtils.setAdType("");
            SharedPreferencesUtils.setAdTime(0);
            SharedPreferencesUtils.setAdPath("");
            requestDeviceAuth();
        }
    }

    private void showAd(){
        // Pending guide pages take priority over any ad.
        if (SharedPreferencesUtils.getShowGuideImg()) {
            showGuideImage();
            return;
        }
        String adType = SharedPreferencesUtils.getAdType();
        // Only ad type "1" (image) and "2" (video) are shown. Any other type, or a type of "1" or
        // "2" whose file is missing, falls back to the 600 ms delay.
        if (TextUtils.isEmpty(adType) || !("1".equals(adType)
                || "2".equals(adType))){
            startDelay();
            return;
        }
        String adPath = SharedPreferencesUtils.getAdPath();
        if (TextUtils.isEmpty(adPath) || !FileUtils.fileIsExists(adPath)) {
            startDelay();
            return;
        }
        if ("2".equals(adType)) {
            mVideoView.setVisibility(View.VISIBLE);
            mLlImage.setVisibility(View.GONE);
            // On completion the player is started again with looping set, so the video keeps
            // playing until the countdown ends.
            mVideoView.setOnCompletionListener(mp -> {
                mp.start();
                mp.setLooping(true);
            });
            mVideoView.setVideoPath(adPath);
            mVideoView.start();
        } else {
            mVideoView.setVisibility(View.GONE);
            // For an image ad, the video view is set to null so the null checks in onStop,
            // onRestart and onDestroy skip playback control.
            mVideoView= null;
            mLlImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(adPath).into(mIv);
        }
        mTvJump.setVisibility(View.VISIBLE);
        // The countdown starts from the saved ad time in seconds. At 0 or less, the runnable moves
        // on at its first run.
        mTime = SharedPreferencesUtils.getAdTime();
        mHandler = new Handler();
        mHandler.post(mRunnable);
    }

    private void showGuideImage(){
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setOffscreenPageLimit(1);
        GuideImageAdapter adapter = new GuideImageAdapter();
        mViewPager.setAdapter(adapter);
        // The guide has no timer. Only the adapter's "now" click clears the guide flag and leaves
        // the screen.
        adapter.setOnNowClickListener(() -> {
            SharedPreferencesUtils.setShowGuideImg(false);
            goToMainActivity();
        });
    }

    @OnClick(R.id.tv_jump)
    void onJumpClick(){
        // Skipping works only once both an SID and an SN are saved.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSID())
                && !TextUtils.isEmpty(SharedPreferencesUtils.getSN())) {
            if (mHandler != null) {
                // All pending callbacks are removed, so the countdown cannot call goToMainActivity
                // a second time after this skip.
                mHandler.removeCallbacksAndMessages(null);
            }
            mTime = -1;
            goToMainActivity();
        }
    }

    /**
     * Back is ignored, so the user cannot leave startup midway.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping playback and removing the runnable pause the ad and the countdown while the
        // screen is hidden. The 600 ms delayed callback from startDelay is a different runnable
        // and is not removed here.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mVideoView != null) {
            mVideoView.start();
        }
        // The countdown resumes from the current mTime only if it was running. A value of -1 means
        // it has already finished or been skipped.
        if (mHandler != null && mTime >= 0) {
            mHandler.post(mRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.stopPlayback();
        }
        if (mHandler != null) {
            // Removing every callback stops a pending countdown or delay from navigating after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A short pause before moving on, used when there is no ad or guide to show. An existing
     * handler is reused.
     */
    private void startDelay() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(this::goToMainActivity, 600);
    }

    /**
     * Waits 2300 ms and then switches to the saved image ad with its countdown.
     */
    private void startDelays() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(this::goToMainActivitys, 2300);
    }

    private void goToMainActivitys() {
        // Shows the saved ad path as an image and starts the countdown from the saved ad time,
        // using a new handler.
        mVideoView.setVisibility(View.GONE);
        mVideoView= null;
        mLlImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(SharedPreferencesUtils.getAdPath()).into(mIv);
        mTvJump.setVisibility(View.VISIBLE);
        mTime = SharedPreferencesUtils.getAdTime();
        mHandler = new Handler();
        mHandler.post(mRunnable);
    }

    /**
     * Every exit from this screen goes through the ad-list fetch below.
     */
    private void goToMainActivity(){
        getAdList();
    }


    private void getAdList() {
        HttpManager.builder()
                .tag(this)
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "qdy")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(result -> {
                    GetAdListBean getAdListBean = HttpManager.getGson().fromJson(String.valueOf(result), GetAdListBean.class);
                    //判断判断是那种广告启动页
                    String launchType = "";
                    // Only entries at position "qdy" count. If several match, the last one's
                    // status wins, and if none match, launchType stays empty.
                    for (int i = 0; i < getAdListBean.getData().size(); i++) {
                        if (TextUtils.equals("qdy", getAdListBean.getData().get(i).getPosition())) {
                            launchType = getAdListBean.getData().get(i).getStatus();
                        }
                    }
                    // A status of "2" opens the splash screen. Any other status, no match, or a
                    // failed request opens the main screen.
                    if (!TextUtils.isEmpty(launchType) && TextUtils.equals("2", launchType)) {
                        SplashActivity.start(LaunchActivity.this);
                    } else MainActivity.start(LaunchActivity.this);
                    // Turning off the transition animation and calling finish keep the handover
                    // seamless and remove this screen from the back stack.
                    overridePendingTransition(0, 0);
                    finish();
                })
                .onFailure((code, msg) -> {
                    MainActivity.start(LaunchActivity.this);
                    overridePendingTransition(0, 0);
                    finish();
                })
                .post();
    }

    private void checkSN() {
        // The SN is generated only when none is saved, so the same value is sent on each
        // authorisation.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSN())) {
            SharedPreferencesUtils.setSN(DeviceUtils.getDeviceSN());
        }
    }

    private void checkSimSerialNumber() {
        // Like the SN, the SIM serial is read from the device only when none is saved.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSimSerialNumber())) {
            SharedPreferencesUtils.setSimSerialNumber(DeviceUtils.getSimSerialNumber());
        }
    }

    private void getHomeHint(){
        HttpManager.builder()
                .url("/auth.api.php")
                .dataCipherTextParam("act", "get_home_hint")
                .onSuccess(result -> {
                    // The hint text from the server becomes the content of the first dialog, whose
                    // buttons come back to the two click callbacks below.
                    HomeHintBean bean = HttpManager.getGson().fromJson(String.valueOf(result), HomeHintBean.class);
                    new AppTipDialog.Builder()
                            .setId(ID_APP_TIP)
                            .setContent(bean.getData())
                            .build().showDialog(this);
                })
                .onFailure((code, msg) -> {
                    // If the hint cannot be loaded, the dialog is skipped and startup continues as
                    // it would on a later open.
                    if (SharedPreferencesUtils.showPermission()) {
                        startRequestWithCheck();
                    } else{
                        checkSIDAndDeviceKey();
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int dialogId, String[] keys) {
        // Declining steps through three dialogs: the tip, a policy reminder, then a final prompt
        // whose left button ends the activity.
        if (dialogId == ID_APP_TIP) {
            new LaunchDialog.Builder()
                    .setId(ID_APP_HINT)
                    .setTitle("您需要同意本隐私权政策\n才能继续使用示例商城")
                    .setMessage("若您不同意本隐私权政策，很遗憾我们\n将无法为您提供服务。")
                    .setAutoClose(true, false)
                    .setOnLeftClickListener("仍不同意", this)
                    .setOnRightClickListener("查看协议", this)
                    .build()
                    .showDialog(this);
        } else if (dialogId == ID_APP_HINT) {
            new LaunchDialog.Builder()
                    .setId(ID_APP_HINT_AGAIN)
                    .setTitle("要不要再想想？")
                    .setOnLeftClickListener("退出应用", this)
                    .setOnRightClickListener("再次查看", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else if (dialogId == ID_APP_HINT_AGAIN) finish();

    }

    @Override
    public void onDialogRightClick(int dialogId, String[] keys) {
        // Accepting the tip continues startup. From the reminder, the right button opens the
        // policy page, and from the final prompt it fetches and shows the hint dialog again.
        if (dialogId == ID_APP_TIP) {
            if (SharedPreferencesUtils.showPermission()) {
                startRequestWithCheck();
            } else{
                checkSIDAndDeviceKey();
            }
        } else if (dialogId == ID_APP_HINT) {
            NormalWebActivity.start(this,"用户隐私政策",  "https://api.app.example/webView.api.php?act=v2_configure&type=2&dsakfds=1");
        } else if (dialogId == ID_APP_HINT_AGAIN) {
            getHomeHint();
        }
    }
}
