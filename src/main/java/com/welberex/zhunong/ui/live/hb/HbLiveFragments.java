package com.welberex.zhunong.ui.live.hb;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.HblivePagerAdapters;
import com.welberex.zhunong.bean.hb.HotLiveSimple;
import com.welberex.zhunong.bean.my.message.MsgUnreadCountBean;
import com.welberex.zhunong.bean.newbean.HotBean;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallSortListActivity;
import com.welberex.zhunong.ui.search.SearchActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TitleElevationHelper;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.LiveTabLayout;
import com.welberex.zhunong.wxapi.LiveEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HbLiveFragments extends BaseFragment implements LiveTabLayout.OnTabClickListener, CenterSelectDialog.OnDoneClickListener  {

    public static final String TAG = "com.welberex.zhunong.ui.live.hb.HbLiveFragments";

    @BindView(R.id.ll_search)
    RelativeLayout mLlSearch;
    @BindView(R.id.ll_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.tab_layout)
    LiveTabLayout mTabLayout;
    @BindView(R.id.view_pager2)
    ViewPager2 mViewPager;
    @BindView(R.id.iv_woman_zone)
    ImageView mIvWomanZone;
    @BindView(R.id.iv_woman_zone_close)
    ImageView mIvWomanZoneClose;
    @BindView(R.id.ll_new_search)
    LinearLayout mLlNewSearch;

    private List<Fragment> fragments = new ArrayList<>();
    private TitleElevationHelper mHelper;
    private boolean[] mTitleElevationState;
    private HotBean responseBean;
    private ArrayList<HotLiveSimple> listLive = new ArrayList<>();
    private String type = "";

    private static final int REQUEST_CODE_FOLLOW = 1638;
    private static final int ID_LOCATION_PERMISSION = 1911;
    private static final int ID_LOCATION_SERVICE = 1912;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hblives;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setStatusBarFont(false);
        EventBus.getDefault().register(this);
        int statusBarSize = ScreenUtils.getStatusBarSize(mBaseActivity);
        mLlSearch.setPaddingRelative(mLlSearch.getPaddingStart(), mLlSearch.getPaddingTop() + statusBarSize,
                mLlSearch.getPaddingEnd(), mLlSearch.getPaddingBottom());
        mTitleElevationState = new boolean[4];
        Arrays.fill(mTitleElevationState, false);

        //需要控制标题阴影而使用此控件
        mHelper = new TitleElevationHelper(new View[]{mLlSearch, mLlTitle});
        //哈博  TAB
        mTabLayout.init(3, getResources().getStringArray(R.array.hblive_tabs));
        mTabLayout.setOnTabClickListener(this);
        mTabLayout.setPosition(1); //选择主页
        ((RecyclerView) mViewPager.getChildAt(0)).setItemViewCacheSize(3);
        ((RecyclerView) mViewPager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        fragments.add(HomePageFragment.newInstance());
        HblivePagerAdapters adapter = new HblivePagerAdapters(this, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0, false);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTabLayout.setPosition(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveEvent event) {
        if ("live".equals(event.getMsg())) {
            mTabLayout.setPosition(0);
            mViewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setPage(){
        mTabLayout.setPosition(2);
        mViewPager.setCurrentItem(2, false);
    }

    private void tryLocation() {
        if (hasPermission(LocationUtils.LOCATION_PERMISSION)) {
            LocationUtils.location(aMapLocation -> {
                if (aMapLocation.getErrorCode() == 0) {
                    SharedPreferencesUtils.setLatAndLng(
                            String.valueOf(aMapLocation.getLatitude()),
                            String.valueOf(aMapLocation.getLongitude())
                    );
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarFont(false);
            refreshMessageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshMessageCount();
            hotLive();
        }
    }

    @OnClick(R.id.fl_msg)
    void onSearchClick(){
        SearchActivity.start(mBaseActivity);
    }

    @OnClick(R.id.ll_new_search)
    void onNewSearchClick(){
        onSearchClick();
    }


    @OnClick(R.id.iv_woman_zone)
    void onWomanZoneClick() {
        if (SharedPreferencesUtils.isLogin()) {
            if(TextUtils.equals("0",type)){
                TasksCentersActivity.start(mBaseActivity);
            }else if(TextUtils.equals("1",type)){
                NewPeopleGoodsActivity.start(mBaseActivity);
            }
        } else {
            LoginActivity.startForResult(mBaseActivity, this);
        }
    }

    @OnClick(R.id.btn_icon_left)
    void onLeftClick(){
        MallSortListActivity.start(requireContext(),null);
    }

    @OnClick(R.id.iv_woman_zone_close)
    void onWomanZoneCloseClick() {
        Drawable drawable = mIvWomanZone.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
        mIvWomanZone.setVisibility(View.GONE);
        mIvWomanZoneClose.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOLLOW) {
            mTabLayout.setPosition(0);
            mViewPager.setCurrentItem(0, false);
        }
    }

    void setTitleElevationState(int position, boolean showElevation) {
        mTitleElevationState[position] = showElevation;
        mHelper.setLifted(showElevation);
    }

    void toRecommend() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof HbliveRecommendFragment) {
                ((HbliveRecommendFragment) fragment).scrollTop();
                break;
            }
        }
        mTabLayout.setPosition(2);
        mViewPager.setCurrentItem(2, false);
    }

    private void refreshMessageCount() {
        if (SharedPreferencesUtils.isLogin()) {
            HttpManager.builder()
                    .tag(this)
                    .url("/userAuth.api.php")
                    .dataUserKeyParam("act", "msg_unread_countV3")
                    .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                    .onSuccess(object -> {
                        MsgUnreadCountBean bean = HttpManager.getGson().fromJson(String.valueOf(object), MsgUnreadCountBean.class);
                    })
                    .onFailure(false)
                    .onLoginInvalid(false)
                    .onNetworkUnavailable(false)
                    .post();
        }else {
            type="0";
        }
    }

    @Override
    protected void showRequestDialog(List<String> needPermissions) {
        showLocationSelectDialog(ID_LOCATION_PERMISSION);
    }

    @Override
    public boolean onTabClick(int position) {
        mViewPager.setCurrentItem(position, false);
        return true;
    }

    private void showLocationSelectDialog(int id) {
        new CenterSelectDialog.Builder()
                .setId(id)
                .setType(CenterSelectDialog.TYPE_LOCATION)
                .setOnDoneClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onDoneClick(int id) {
        if (id == ID_LOCATION_PERMISSION) {
            toAppDetailPage();
        } else if (id == ID_LOCATION_SERVICE) {
            LocationUtils.toLocationSetting(mBaseActivity);
        }
    }

    private void hotLive() {
        listLive.clear();
        HttpManager.builder().loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "hot_live_list")
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", "100")
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), HotBean.class);
                    if (responseBean.getStatus()==1){
                        for (int i = 0;i<responseBean.getData().getHot_live_list().size();i++){
                            listLive.add(new HotLiveSimple(responseBean.getData().getHot_live_list().get(i).getLive_room_id(),responseBean.getData().getHot_live_list().get(i).getLive_cover()));
                        }
                    }else {
                        ToastUtils.showShortToast(responseBean.getMsg());
                    }
                })
                .post();
    }


}
