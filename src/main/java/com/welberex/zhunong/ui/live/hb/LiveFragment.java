/*
 * Hosts a two-tab live screen, with a MagicIndicator tab strip above a ViewPager2 that holds the
 * follow page at index 0 and the hot page at index 1. initViews builds the strip first, so
 * fragmentcontainerhelp exists before it is used, then fills the pager and opens on index 1.
 * Swiping is turned off, so tapping a tab moves the indicator and switches the pager in code. Tab
 * 0 opens only when the user is logged in or mFollowFirst is set; otherwise the login screen is
 * started for a result. onActivityResult with REQUEST_CODE_FOLLOW sets mFollowFirst and puts both
 * the strip and the pager back on index 1.
 */
package com.welberex.zhunong.ui.live.hb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.welberex.zhunong.ui.live.newlive.AttentionLiveFragment;
import com.welberex.zhunong.ui.live.newlive.HotLiveFragment;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.HblivePagerAdapters;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @describe 直播
 */
public class LiveFragment extends BaseFragment {
    /**
     * Request code passed to LoginActivity.startForResult when tab 0 is tapped while logged out,
     * and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_FOLLOW = 0x666;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_live)
    ViewPager2 mViewPager;
    /**
     * Created in changeCateLayout, so any call on it before that method runs throws
     * NullPointerException. It tracks the indicator's selected tab apart from the pager, so every
     * selection change has to be applied to both.
     */
    FragmentContainerHelper fragmentcontainerhelp;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match fragments: index 0 is the follow page and index 1 the hot page. Its length
     * sets both the tab count and each tab's width.
     */
    String[] titleList = new String[]{"关注", "热门"};

    // 首次进入关注
    private boolean mFollowFirst = false;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Must run before the next line, because handlePageSelected is called on the helper this
        // method creates.
        changeCateLayout();
        // Marks tab 1 as selected without animation, so the strip matches the pager's default page
        // set at the end of this method.
        fragmentcontainerhelp.handlePageSelected(1, false);
        // 预加载关注
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        // A ViewPager2's first child is its internal RecyclerView. A cache of 3 is more than the
        // two pages, so a page scrolled offscreen keeps its view instead of having it recycled.
        recyclerView.setItemViewCacheSize(3);
        // 禁止滑动
        mViewPager.setUserInputEnabled(false);

        // Insertion order gives pages 0 and 1, which must line up with titleList and with the
        // index checks in the tab click handler.
        fragments.add(AttentionLiveFragment.newInstance());
        fragments.add(HotLiveFragment.newInstance());
        mViewPager.setAdapter(new HblivePagerAdapters(this, fragments));
        // 默认热门
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request sets mFollowFirst, after which tab 0 opens without
        // another login check. The strip and the pager are both returned to tab 1.
        if (requestCode == REQUEST_CODE_FOLLOW) {
            mFollowFirst = true;
            fragmentcontainerhelp.handlePageSelected(1, false);
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        // 动画时间
        fragmentcontainerhelp.setDuration(500);

        // Each tab gets an equal share of the screen width; with 2 titles on a 1080 px screen,
        // each tab is 540 px wide.
        final int w = ScreenUtils.getScreenWidth() / titleList.length;
        // Converts 31 dp to pixels for the tab height.
        final int h = ScreenUtils.dp2px(getActivity(), 31);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent, so the layout params of item_tab2's root are not
                // applied; the size comes from setWidth and setHeight below.
                final View tab = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);

                final TextView titleText = tab.findViewById(R.id.title_text);
                titleText.setWidth(w);
                titleText.setHeight(h);

                titleText.setText(titleList[i]);
                titleText.setTextColor(Color.BLACK);

                commonPagerTitleView.setContentView(tab);

                // Only selection changes the colour, red for the current tab and black otherwise;
                // the scroll-progress callbacks are left empty.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.RED);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // The indicator moves to the tapped tab even when the login screen opens instead
                // of the page. For REQUEST_CODE_FOLLOW, onActivityResult moves it back to 1.
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentcontainerhelp.handlePageSelected(i, true);
                    if (i == 0) {
                        // mFollowFirst lets tab 0 open after returning from the login screen, even
                        // if isLogin() is still false.
                        if (SharedPreferencesUtils.isLogin() || mFollowFirst) {
                            mViewPager.setCurrentItem(i, false);
                        } else {
                            // 去登陆
                            LoginActivity.startForResult(mBaseActivity, LiveFragment.this, REQUEST_CODE_FOLLOW);
                        }
                    } else {
                        mViewPager.setCurrentItem(i, false);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19 dp width set below, not at the tab's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        // Set after the adapter is attached, so the strip builds its tabs from the adapter above.
        magicIndicator.setNavigator(commonNavigator);
    }
}
