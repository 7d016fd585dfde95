/*
 * Shows live rooms as full-screen pages in a vertical pager, plus a countdown badge that leads to
 * login and a reward. The static start methods put a list of rooms (id and cover), a start index
 * and a "from hot" flag into the intent. initData reads them back, and initViews builds
 * LiveDetailPagerAdapter over that same list object, so recommendLiveList can later refill it in
 * place. Page fragments are kept by position in mFragments through setCurrentFragment and
 * removeFragment. Back presses, restarts and share-panel removal go to the fragment at the pager's
 * current item. In a session started from the hot list, pulling past the last page and releasing
 * loads a recommended list and swaps it in.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.LiveDetailPagerAdapter;
import com.welberex.zhunong.bean.hb.HotLiveSimple;
import com.welberex.zhunong.bean.hb.Recommend;
import com.welberex.zhunong.bean.hb.task.GetOnetaskBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.event.LiveStartEvent;
import com.welberex.zhunong.view.CircleTextProgressbar;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailActivity2 extends BaseActivity implements LiveShareFragment.RemoveShareFragment{
    /**
     * Extra keys shared by the start methods and initData. Only startMulti and startFromHot write
     * KEY_FROM_HOT, so after startNew getBoolean reads false.
     */
    private static final String KEY_LIVE_LIST = "key_live_list";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_FROM_HOT = "key_from_hot";

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.get_award_tv)
    TextView getAwardTv;
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;

    private IOverScrollDecor mOverScrollDecor;
    private LiveDetailPagerAdapter adapter;
    private ArrayList<HotLiveSimple> mLiveList;
    private int mPosition;
    /**
     * Lets the page-change callback skip the first selection it reports after setup, so
     * LiveStartEvent is posted only for later page changes.
     */
    private boolean mFirstPageSelected = true;
    private boolean mFromHot;
    /**
     * Fragments keyed by adapter position. getFragment looks up the current item here, and returns
     * null when no fragment is stored for that position.
     */
    private SparseArray<LiveDetailFragment> mFragments = new SparseArray<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveDetailActivity2.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String liveRoomId) {
        start(context, liveRoomId, "");
    }

    /**
     * Wraps a single room in a one-element list opened at index 0, with the from-hot flag off.
     */
    public static void start(Context context, String liveRoomId, String cover) {
        HotLiveSimple hotLive = new HotLiveSimple(liveRoomId, cover);
        ArrayList<HotLiveSimple> list = new ArrayList<>();
        list.add(hotLive);
        startMulti(context, list, 0);
    }

    /**
     * The list is put in the intent as a Serializable, and position indexes into it to pick the
     * first page shown.
     */
    public static void startMulti(Context context, ArrayList<HotLiveSimple> liveList, int position) {
        Intent intent = new Intent(context, LiveDetailActivity2.class);
        intent.putExtra(KEY_LIVE_LIST, liveList);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_FROM_HOT, false);
        context.startActivity(intent);
    }

    public static void startFromHot(Context context, ArrayList<HotLiveSimple> liveList, int position) {
        Intent intent = new Intent(context, LiveDetailActivity2.class);
        intent.putExtra(KEY_LIVE_LIST, liveList);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_FROM_HOT, true);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
     */
    public static void startNew(Context context, String liveRoomId){
        Intent intent = new Intent(context, LiveDetailActivity2.class);
        HotLiveSimple hotLive = new HotLiveSimple(liveRoomId, "");
        ArrayList<HotLiveSimple> list = new ArrayList<>();
        list.add(hotLive);
        intent.putExtra(KEY_LIVE_LIST, list);
        intent.putExtra(KEY_POSITION, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Set before the content view, so the live pages are shown full screen and the screen
        // stays on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void setFullScreen() {
        super.setFullScreen();
        // Display cutout modes exist only from API 28. SHORT_EDGES lets the pages draw into the
        // notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // This unchecked cast gives the list instance that the adapter receives below and that
        // recommendLiveList later clears and refills.
        mLiveList = (ArrayList<HotLiveSimple>) bundle.getSerializable(KEY_LIVE_LIST);
        mPosition = bundle.getInt(KEY_POSITION);
        mFromHot = bundle.getBoolean(KEY_FROM_HOT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        MyApp.addDestoryActivity(this, "LiveDetailActivity2");

        //init svga
        SVGAParser.Companion.shareParser().init(getApplicationContext());
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        //取消预加载的页数
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemViewCacheSize(0);
        adapter = new LiveDetailPagerAdapter(this, mLiveList, mFromHot);
        mViewPager.setAdapter(adapter);

        setOverScroll();
        registerListener();
        // Jumps straight to the start index without animation. The callback is registered first,
        // so the selection this may trigger is the one mFirstPageSelected absorbs.
        mViewPager.setCurrentItem(mPosition, false);

        MyApp.addDestoryActivity(this, "LiveDetailActivity2");

        //初始化领包进度条
        mTvCount.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        mTvCount.setOutWidth(8);
        mTvCount.setProgressLineWidth(8);
        mTvCount.setCountdownProgressListener(1, progressListener);
        mTvCount.setOutLineColor(Color.parseColor("#B3000000"));
        mTvCount.setProgressColor(Color.parseColor("#FF3A44"));
        mTvCount.setInCircleColor(Color.parseColor("#33000000"));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from LoginActivity, so the reward banner is
        // hidden once the user is logged in.
        if (SharedPreferencesUtils.isLogin()){
            getAwardLl.setVisibility(View.GONE);
        }
    }

    /**
     * Set only when the countdown reports 100. setViewTask checks it so that a finished countdown
     * is not fetched and restarted again.
     */
    private int progress;
    private CircleTextProgressbar.OnCountdownProgressListener progressListener = (viewId, progress) -> {

        // The lambda parameter shadows the field. Only a report of exactly 100 stores it,
        // re-enables the banner and swaps the amount text for the claim label.
        if (progress == 100){
            this.progress = progress;
            getAwardLl.setEnabled(true);
            getAwardTv.setText("领取");
        }
    };

    @OnClick(R.id.get_award_ll)
    void onGetAwardClick(){
        LoginActivity.startForResult(this);
    }

    /**
     * Can be called from outside this class. While the countdown is unfinished, each call disables
     * banner clicks and requests the task again.
     */
    public void setViewTask(){

        if (progress < 100){
            getAwardLl.setEnabled(false);
            getOnetask();
        }
    }

    private void getOnetask(){
        HttpManager.builder()
                .loader(this)
                .url("/hb_index.api.php")
                .dataDeviceKeyParam("act","get_onetask")
                .dataDeviceKeyParam("type", "1")
                .onSuccess(object -> {
                    // num is taken as minutes: "5" gives 5 * 60 * 1000 = 300000 ms.
                    // Integer.parseInt throws on text that is not a number, and the int product
                    // overflows above 35791 minutes. A null data or empty num hides the banner,
                    // stops the countdown and resets it to 0.
                    GetOnetaskBean bean = GsonUtils.fromJson(object.toString(), GetOnetaskBean.class);
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getNum())){
                        getAwardLl.setVisibility(View.VISIBLE);
                        getAwardTv.setVisibility(View.VISIBLE);
                        mTvCount.start();
                        mTvCount.setTimeMillis(Integer.parseInt(bean.getData().getNum()) * 60 * 1000);
                        getAwardTv.setText("¥"+bean.getData().getStarfish());
                    }else {
                        getAwardLl.setVisibility(View.GONE);
                        getAwardTv.setVisibility(View.GONE);
                        mTvCount.stop();
                        mTvCount.setProgress(0);
                    }
                })
                .post();
    }

    private void setOverScroll() {
        // Only sessions started from the hot list get the bounce decorator. It is attached to the
        // same internal RecyclerView as above.
        if (mFromHot) {
            mOverScrollDecor = OverScrollDecoratorHelper.setUpOverScroll((RecyclerView) mViewPager.getChildAt(0), OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
            mOverScrollDecor.setOverScrollStateListener((decor, oldState, newState) -> {

                // The end-side drag followed by bounce-back means the user pulled past the last
                // page and let go. Each such release requests a new list.
                if (oldState == IOverScrollState.STATE_DRAG_END_SIDE && newState == IOverScrollState.STATE_BOUNCE_BACK) {
                    /**
                     * 更换直播列表
                     */
                     recommendLiveList();
                }
            });
        }
    }

    private void clearOverScroll() {
        // Detaches only when a decorator was attached, so it is a no-op for sessions that did not
        // start from the hot list.
        if (mFromHot && mOverScrollDecor != null) {
            mOverScrollDecor.detach();
        }
    }

    private void registerListener() {
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!mFirstPageSelected) {
                    EventBus.getDefault().post(new LiveStartEvent(position));
                } else {
                    mFirstPageSelected = false;
                }
            }
        });
    }

    /**
     * Fetches page 1 of recommendations for the stored user id and maps each entry to a room id
     * and cover. After a 2000 ms delay it replaces mLiveList in place, which is the adapter's own
     * list, and refreshes every page. An empty result leaves the pager with no pages.
     */
    private void recommendLiveList(){
        HttpManager.builder()
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act","recommend_live_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page","1")
                .onSuccess(new SuccessBeanCallback<Recommend>() {
                    @Override
                    public void onSuccess(Recommend recommend, String message) {

                        ArrayList<HotLiveSimple> list = new ArrayList<>();
                        for(int i = 0; i < recommend.getRecommendLiveList().size(); ++i){

                            list.add(new HotLiveSimple(recommend.getRecommendLiveList().get(i).getRoomId(),recommend.getRecommendLiveList().get(i).getCover()));
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLiveList.clear();
                                mLiveList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        },2000);
                    }
                })
                .post();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called before the check below, so getIntent returns the new extras, which recreate
        // keeps.
        setIntent(intent);
        if (intent.hasExtra(KEY_LIVE_LIST)) {
            ArrayList<HotLiveSimple> list = (ArrayList<HotLiveSimple>) intent.getSerializableExtra(KEY_LIVE_LIST);
            int position = intent.getIntExtra(KEY_POSITION, 0);
            // Recreates only when the requested room differs from the room on the current page.
            // For example, if page 2 shows room "A" and the new intent's list at its position also
            // has "A", nothing changes.
            if (!TextUtils.equals(mLiveList.get(mViewPager.getCurrentItem()).getRoomId(), list.get(position).getRoomId())) {
                recreate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.clear();
    }

    @Override
    public void onBackPressed() {
        // Back goes entirely to the current fragment. The activity handles it itself only when no
        // fragment is stored for the current item.
        LiveDetailFragment currentFragment = getFragment();
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LiveDetailFragment currentFragment = getFragment();
        if (currentFragment != null) {
            currentFragment.onRestart();
        }
    }

    @Override
    public boolean removeShareFragment() {
        LiveDetailFragment currentFragment = getFragment();
        // Returns false when there is no current fragment, and otherwise passes on that fragment's
        // answer.
        return currentFragment != null && currentFragment.removeShareFragment();

    }

    private LiveDetailFragment getFragment() {
        return mFragments.get(mViewPager.getCurrentItem());
    }

    void setCurrentFragment(int position, LiveDetailFragment fragment) {
        // SparseArray.append replaces any fragment already stored at that position.
        mFragments.append(position, fragment);
    }

    void removeFragment(int position) {
        mFragments.delete(position);
    }

    /**
     * Turns swiping and the from-hot bounce on or off together. Re-enabling calls setOverScroll,
     * which attaches a new decorator.
     */
    void setViewPagerEnable(boolean enable) {
        mViewPager.setUserInputEnabled(enable);
        if (enable) {
            setOverScroll();
        } else {
            clearOverScroll();
        }
    }

    /**
     * Answers true just once, for the start position, then sets mPosition to -1. With a start
     * index of 3, the first isCurrentPosition(3) is true and every later call is false.
     */
    boolean isCurrentPosition(int position) {
        if (mPosition == position) {
            mPosition = -1;
            return true;
        } else {
            return false;
        }
    }
}
