/*
 * Hosts the app's main tab screen: a fragment container with one fragment per tab, switched by
 * showing and hiding tagged fragments, plus a tab bar with a cart badge. Tab clicks, a page extra
 * on incoming intents (applied in onResume) and EventBus events all route through change, which
 * keeps mCurrentPosition and the tab index in step. Tabs that need login park the wanted position
 * in mPendingChangePosition, and onActivityResult resumes it after login. At creation the activity
 * either opens the screen for a stored push type or refreshes the cached launch-ad settings.
 * Login, push and ad state are read from and written to SharedPreferencesUtils.
 */
package com.welberex.zhunong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.AnnouncementBean;
import com.welberex.zhunong.bean.launch.AdInfo;
import com.welberex.zhunong.bean.launch.AdTotal;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.GetNoticeDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.fast.StoredValueFragment;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.live.LiveShareFragment;
import com.welberex.zhunong.ui.live.hb.HomeKtFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.mall.YiGouFragment;
import com.welberex.zhunong.ui.my.MyssFragment;
import com.welberex.zhunong.ui.my.message.ActNewsActivity;
import com.welberex.zhunong.ui.my.message.MsgCommissionActivity;
import com.welberex.zhunong.ui.my.message.MsgDeliverActivity;
import com.welberex.zhunong.ui.my.message.MsgOrderActivity;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.ui.yorker.NewYorkerFragment;
import com.welberex.zhunong.utils.ActivityForeground;
import com.welberex.zhunong.utils.LoginEvent;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ShopCartChangeEvent;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.HiddenEvent;
import com.welberex.zhunong.utils.event.HomeEvent;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.utils.event.MainEvent;
import com.welberex.zhunong.view.MainTabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements CenterSelectDialog.OnDoneClickListener, LiveShareFragment.RemoveShareFragment {

    /**
     * Tab positions, used as page extras, tab-layout indices and keys for getTagByPosition; any
     * value other than PAGE_HOME through PAGE_MINE maps to the home fragment and tag.
     */
    public static final int PAGE_HOME = 0;

    public static final int PAGE_DISCOVERY = 1;

    public static final int PAGE_MALL = 2;

    public static final int PAGE_SHOP_CART = 3;

    public static final int PAGE_MINE = 4;

    public static final int PAGE_MSG = 6;

    public static final int PAGE_LIFE_CIRCLE = 7;


    public static boolean noticeStart = false;
    /**
     * Set true in initViews and false in onDestroy, so it tracks whether an instance exists, not
     * whether it is visible.
     */
    public static boolean isForeground = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The page extra is read in initViews on a new instance or in onNewIntent on a reused one, and
     * is applied in the next onResume.
     */
    public static void startSingle(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY, page);
        context.startActivity(intent);
    }

    @BindView(R.id.main_tab_layout)
    MainTabLayout mMainTabLayout;

    /**
     * Position whose fragment is currently shown; saved in onSaveInstanceState so that a recreated
     * activity hides the right fragment on its next change.
     */
    private int mCurrentPosition;
    /**
     * Tab requested while logged out, switched to by onActivityResult after login; it starts at 0
     * (home), so a login not started by a tab just calls change(PAGE_HOME), which does nothing
     * when home is already shown.
     */
    private int mPendingChangePosition;

    private GetNoticeDialog getNoticeDialog;

    /**
     * Makes startedApp run at most once per instance: on the first resume while logged in, or on a
     * later resume once the user has logged in.
     */
    private boolean start = true;

    private static final String KEY_POSITION = "key_position";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    private static final String KEY = "page";

    /**
     * Requested page from an intent, with -1 meaning none; onResume consumes it and resets it so
     * later resumes do not switch tabs again.
     */
    private int mPage = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page extra of a later intent is read here. The intent that first creates the
        // activity is read in initViews.
        mPage = intent.getIntExtra(KEY, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.isLogin()&&start){
            start = false;
            startedApp();
        }
        // Home, discovery, mall and cart switch directly and mine needs login first; for the
        // message page only the login screen is opened, with no tab switch.
        if (mPage == PAGE_HOME
                || mPage == PAGE_DISCOVERY
                || mPage == PAGE_MALL
                || mPage == PAGE_SHOP_CART
        ) {
            change(mPage);
        } else if (mPage == PAGE_MINE) {
            if (SharedPreferencesUtils.isLogin()) {
                change(mPage);
            } else {
                mPendingChangePosition = mPage;
                LoginActivity.startForResult(this);
            }
        } else if (mPage == PAGE_MSG) {
            if (!SharedPreferencesUtils.isLogin()) {
                LoginActivity.startForResult(this);
            }
        }
        mPage = -1;
        // Re-notifies the visible fragment: the home fragment gets onHiddenChanged(false)
        // directly, and any other tab is told through a HiddenEvent on EventBus.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getTagByPosition(mCurrentPosition));
        if (fragment instanceof HomeKtFragment) {
            fragment.onHiddenChanged(false);
        } else {
            EventBus.getDefault().post(new HiddenEvent(true));
        }
    }

    /**
     * Posts a start-of-app record for the logged-in member with a count of 1; the response body is
     * ignored.
     */
    private void startedApp() {
        HttpManager.builder().loader(this).url("/yo/maidian.php")
                .dataDeviceKeyParam("act", "startedApp")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("num", "1")
                .onSuccess(object -> {
                })
                .post();
    }

    /** The stored push URL as a goods id; a non-numeric value opens nothing. */
    private void startPushGoods() {
        try {
            MallGoodsActivity.startNew(this, Integer.parseInt(SharedPreferencesUtils.getJpushUrl()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the screen for the stored push type. Type 60 branches again on a sub-type. Type 80 and
     * sub-type 3 parse the stored URL as an integer goods id; a non-numeric value skips opening
     * the goods screen.
     */
    private void jumpMsg() {
        switch (SharedPreferencesUtils.getJpushType()) {
            case 1://订单物流1
                MsgOrderActivity.start(this);
                break;
            case 2://订单物流2
                MsgDeliverActivity.start(this);
                break;
            case 3://系统消息
                MsgSystemNewActivity.start(this);
                break;
            case 4://优惠活动
                ActNewsActivity.start(this);
                break;
            case 5://佣金奖励
                MsgCommissionActivity.start(this);
                break;
            case 60://营销消息
                switch (SharedPreferencesUtils.getJpushTypeS()) {
                    case 2://活动详情
                        NormalWebActivity.startNew(this, "活动消息", SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 3://商品详情
                        startPushGoods();
                        break;
                    case 4://直播详情
                        SharedPreferencesUtils.setIsMain("Main");
                        LiveDetailActivity2.startNew(this, SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 5://店铺详情
                        ShopHomeActivity.startNew(this, SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 6://女人区详情
                        if (SharedPreferencesUtils.isLogin()) {
                            WomanZoneActivity.startNew(this);
                        } else {
                            LoginActivity.startForResult(this);
                        }
                        break;
                    case 7://公告详情
                        getNotice();
                        break;
                }
                break;
            case 70:
                TasksCentersActivity.startNew(this);
                break;
            case 80:
                startPushGoods();
                break;
        }
        // Resets the stored push type to -1 so initViews and onActivityResult do not handle the
        // same push again.
        SharedPreferencesUtils.setJpushType(-1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isForeground = true;
        // On a fresh start, adds the home fragment under the same tag that
        // getTagByPosition(PAGE_HOME) returns, so change can find and hide it later. On restore
        // the fragment manager has already restored the fragments, so only the position is read
        // back.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, new HomeKtFragment(), "HomeKtFragment")
                    .commit();
            mCurrentPosition = PAGE_HOME;
            mPage = getIntent().getIntExtra(KEY, -1);
        } else {
            mCurrentPosition = savedInstanceState.getInt(KEY_POSITION);
        }

        mMainTabLayout.setClickListener(position -> {
            // Tapping the tab that is already showing the home fragment asks that fragment to
            // switch its inner page instead of re-selecting the tab.
            Fragment home = getSupportFragmentManager().findFragmentByTag(getTagByPosition(mCurrentPosition));
            if (position == mCurrentPosition && home instanceof HomeKtFragment) {
                ((HomeKtFragment) home).switchCurrentFragment();
                return;
            }

            // Mine and mall require login; when logged out, the position waits in
            // mPendingChangePosition until onActivityResult sees a successful login.
            if (position == PAGE_MINE || position == PAGE_MALL) {
                /**
                 * 判断用户是否登录
                 */
                if (SharedPreferencesUtils.isLogin()) {
                    change(position);
                } else {
                    mPendingChangePosition = position;
                    LoginActivity.startForResult(this);
                }
            } else {
                change(position);
            }
        });

        getShopCartCount();

        //如果登录，初始化注册ID
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            MyApp.initRegistrationID();
        }

        // A stored push is handled first and needs a uid; without one, login is requested and
        // onActivityResult runs jumpMsg afterwards. With no push, the launch-ad settings are
        // refreshed instead.
        if (SharedPreferencesUtils.getJpushType() != -1) {
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                jumpMsg();
            } else {
                LoginActivity.startForResult(this);
            }
        } else {
            requestStartPic();
        }
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    /**
     * Does nothing when logged out; the badge then keeps its value until a LoginEvent or
     * ShopCartChangeEvent updates it.
     */
    private void getShopCartCount() {
        if (SharedPreferencesUtils.isLogin()) {
            HttpManager.builder()
                    .tag(this)
                    .url("/cart.api.php")
                    .dataUserKeyParam("act", "cart_num")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .onSuccess(object -> {
                        // Expects a data object holding an integer count and shows that count as
                        // the cart tab badge.
                        JSONObject j = object.getJSONObject("data");
                        int count = j.getInt("count");
                        mMainTabLayout.setNumBadge(count);
                    })
                    .onFailure(false)
                    .onLoginInvalid(false)
                    .onNetworkUnavailable(false)
                    .post();
        }
    }

    public void setShopCartCount(int count) {
        mMainTabLayout.setNumBadge(count);
    }

    private void uploadCrash() {
        File file = getExternalFilesDir("");
        if (file == null) {
            return;
        }
        File crash = new File(file, "crash.txt");
        if (crash.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(crash)));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                HttpManager.builder()
                        .url("/api_v1/auth.api.php")
                        .dataUploadCrashKeyParam("act", "upload_log")
                        .dataUploadCrashKeyParam("uid", SharedPreferencesUtils.getUid())
                        .dataUploadCrashKeyParam("version", AppUtils.getAppVersionName())
                        .dataUploadCrashKeyParam("phone", "Android")
                        .dataUploadCrashKeyParam("pagename", "https://api.app.example")
                        .dataUploadCrashKeyParam("crashname", "HaiBeiTao")
                        .dataUploadCrashKeyParam("crashstack", builder.toString())
                        .onSuccess(object -> crash.delete())
                        .onFailure(false)
                        .onNetworkUnavailable(false)
                        .post();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Utils.close(reader);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isForeground = false;
    }

    /**
     * Syncs the cached launch-ad settings with the server's current ad. A missing ad or an empty
     * id clears the cache. If type, time and URL all match, nothing changes. If only the type or
     * time differ, those two are rewritten without a download. A new URL clears the cache and
     * downloads the file to the image cache dir, storing the settings only when the download
     * succeeds.
     */
    private void requestStartPic() {
        HttpManager.builder().url("/live_index.api.php")
                .dataDeviceKeyParam("act", "opening_ad_start")
                .onSuccess(new SuccessBeanCallback<AdTotal>() {
                    @Override
                    public void onSuccess(AdTotal adTotal, String msg) {
                        AdInfo info = adTotal.getInfo();
                        if (info == null || TextUtils.isEmpty(info.getId())) {
                            clearAdInfo();
                            return;
                        }
                        String type = SharedPreferencesUtils.getAdType();
                        String url = SharedPreferencesUtils.getAdUrl();
                        int time = SharedPreferencesUtils.getAdTime();
                        // Example: cached type and URL match, but the cached time is 3 and the
                        // server sends 5; the else branch runs and, since the URL is unchanged,
                        // only the type and time are rewritten.
                        if (!TextUtils.isEmpty(type) && type.equals(info.getType())
                                && time == info.getTime() && url.equals(info.getUrl())) {

                        } else {
                            if (url.equals(info.getUrl())) {
                                SharedPreferencesUtils.setAdType(info.getType());
                                SharedPreferencesUtils.setAdTime(info.getTime());
                            } else {
                                // Cleared before downloading, so if the download fails the type,
                                // URL and path stay empty instead of pointing at the old ad.
                                clearAdInfo();
                                HttpManager.builder().url(info.getUrl())
                                        .onDownloadSuccess(path -> {
                                            SharedPreferencesUtils.setAdType(info.getType());
                                            SharedPreferencesUtils.setAdUrl(info.getUrl());
                                            SharedPreferencesUtils.setAdTime(info.getTime());
                                            SharedPreferencesUtils.setAdPath(path);
                                        })
                                        .download(Utils.getImageCacheDir());
                            }
                        }
                    }
                })
                .onFailure(false)
                .onNetworkUnavailable(false)
                .post();
    }

    /**
     * Empties type, path and URL; the stored time is left alone, but an empty type already fails
     * the match check in requestStartPic.
     */
    private void clearAdInfo() {
        SharedPreferencesUtils.setAdType("");
        SharedPreferencesUtils.setAdPath("");
        SharedPreferencesUtils.setAdUrl("");
    }

    /**
     * Switches tabs in one transaction: shows the target fragment (creating it and adding it under
     * its tag the first time), hides the previous one, then moves the tab indicator. Fragments are
     * hidden, not replaced, so each tab keeps its state. Asking for the current position returns
     * early.
     */
    public void change(int pendingChangePosition) {
        if (mCurrentPosition == pendingChangePosition) {
            return;
        }
        int lastPosition = mCurrentPosition;
        mCurrentPosition = pendingChangePosition;
        String tag = getTagByPosition(mCurrentPosition);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            ft.add(R.id.fl_fragment_container, getFragmentByPosition(mCurrentPosition), tag);
        } else {
            ft.show(f);
        }
        f = fm.findFragmentByTag(getTagByPosition(lastPosition));

        if (f != null) {
            ft.hide(f);
        }
        // Lets the commit go through after state has been saved, which can happen when this is
        // called from onActivityResult or an event handler; a change committed then may be lost on
        // recreation.
        ft.commitAllowingStateLoss();
        mMainTabLayout.setIndex(pendingChangePosition);
    }

    /**
     * Must stay in step with getTagByPosition: the fragment added for a position is found later
     * only by that position's tag.
     */
    private Fragment getFragmentByPosition(int position) {
        switch (position) {
            case PAGE_HOME:
                return new HomeKtFragment();

            case PAGE_DISCOVERY:
                return new StoredValueFragment();

            case PAGE_MALL:
                return new YiGouFragment();

            case PAGE_SHOP_CART:
                return new NewYorkerFragment();

            case PAGE_MINE:
                return new MyssFragment();

            default:
                return new HomeKtFragment();
        }
    }

    /**
     * Any position not listed falls back to the home tag, matching the default in
     * getFragmentByPosition, so such a position shows the existing home fragment.
     */
    private String getTagByPosition(int position) {
        switch (position) {
            case PAGE_HOME:
                return "HomeKtFragment";

            case PAGE_DISCOVERY:
                return StoredValueFragment.TAG;

            case PAGE_MALL:
                return YiGouFragment.TAG;

            case PAGE_SHOP_CART:
                return NewYorkerFragment.TAG;

            case PAGE_MINE:
                return "MyssFragment";

            default:
                return "HomeKtFragment";
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, mCurrentPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; the stored login flag decides instead, so a cancelled
        // login does nothing. After login, a pending push takes priority over the pending tab.
        switch (requestCode) {
            case LoginActivity.REQUEST_CODE_LOGIN:
                if (SharedPreferencesUtils.isLogin()) {
                    if (SharedPreferencesUtils.getJpushType() != -1) {
                        jumpMsg();
                    } else {
                        change(mPendingChangePosition);
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Dialog id that onDoneClick maps to the authorization screen.
     */
    public static final int ID_REAL_NAME = 200;

    @Override
    public void onDoneClick(int id) {
        switch (id) {
            case ID_REAL_NAME://去实名认证
                EmpowerActivity.start(this);
                break;
        }
    }

    /**
     * 设置fragment
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe()
    public void setCurrentItemFragment(MainEvent event) {
        // Always switches to the home tab and forwards the requested inner page to the home
        // fragment through a HomeEvent. A non-empty type also brings this activity forward when it
        // is not in the foreground, then fetches the announcement.
        change(PAGE_HOME);
        EventBus.getDefault().post(new HomeEvent(event.getPage()));
        if (!TextUtils.isEmpty(event.getType())) {
            if (!ActivityForeground.isForeground(this)) {
                start(this);
            }
            getNotice();
        }
    }

    private void getNotice() {
        // Dismisses any announcement dialog still held, so at most one is shown after the new
        // fetch.
        if (getNoticeDialog != null) {
            getNoticeDialog.dismiss();
        }
        HttpManager.builder().loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "announcement")
                .onSuccess(object -> {
                    AnnouncementBean bean = GsonUtils.fromJson(object.toString(), AnnouncementBean.class);
                    // Shows the dialog only for a positive remaining time; zero or a negative
                    // value shows nothing.
                    if (bean.getData().getRemaining_time() > 0) {
                        getNoticeDialog = new GetNoticeDialog.Builder()
                                .setTitle(bean.getData().getTitle())
                                .setContent(bean.getData().getContent())
                                .setTime(bean.getData().getRemaining_time())
                                .build();
                        getNoticeDialog.showDialog(this);
                    }
                })
                .onFailure(false)
                .post();
    }

    @org.greenrobot.eventbus.Subscribe()
    public void showLiveDialog(MainDialogEvent mainDialogEvent) {
        // Shows a notice that cannot be cancelled, and only when the stored flag equals "Main",
        // the value jumpMsg sets before it opens the live screen from a push.
        if (TextUtils.equals("Main", SharedPreferencesUtils.getIsMain())) {
            new NormalSelectDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录")
                    .setOnDoneClickListener("确定", null)
                    .build()
                    .showDialog(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onShopCartNumChange(ShopCartChangeEvent event) {
        mMainTabLayout.setNumBadge(event.getCount());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLoginChange(LoginEvent event) {
        // On logout the badge is zeroed directly, because getShopCartCount makes no request when
        // logged out.
        if (event.isLogin()) {
            getShopCartCount();
        } else {
            mMainTabLayout.setNumBadge(0);
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet, so
     * the first press always shows it.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: presses at t=0 and t=1500 ms exit, while presses at t=0
        // and t=2500 ms show the toast again and restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShortToast("再次返回退出海贝淘");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean removeShareFragment() {
        Fragment shareFragment = getSupportFragmentManager().findFragmentByTag(LiveShareFragment.TAG);
        if (shareFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
            return true;
        }
        return false;
    }
}
