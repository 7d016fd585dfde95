/*
 * Shows a shop balance screen: a collapsing header with the balance, and a tabbed pager whose tabs
 * come from a category list returned by the server. initViews sizes the title bar to the status
 * bar, wires the header fade and requests the data, and onResume requests it again. Each
 * successful response writes the balance to both price views, but only the first one fills mTitles
 * and builds the pages and tab strip through initViewPagerData, guarded by the type flag. Tapping
 * either opening view leads to SpecialBenefitsActivity when logged in, otherwise to the login
 * screen.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.YigouBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.YigouItemFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class YiGouActivity extends BaseActivity {

    @BindView(R.id.cl_collapsed)
    ConstraintLayout mClCollapsed;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.cl_layout_title)
    ConstraintLayout mClLayout;
    @BindView(R.id.fl_title)
    FrameLayout mFfTitle;
    @BindView(R.id.cl_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_price)
    AppCompatTextView mTvPrive;
    @BindView(R.id.tv_price1)
    AppCompatTextView mTvPrive1;
    @BindView(R.id.tv_opening)
    AppCompatTextView mTtvOpening;
    @BindView(R.id.tv_opening1)
    AppCompatTextView mTtvOpening1;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    /**
     * Moves the indicator when a title in the inflated-layout tab strip is tapped; a new one is
     * created each time initViewPagerData runs.
     */
    private FragmentContainerHelper fragmentcontainerhelp;
    /**
     * Fixed shop id sent both with the category request and to every page fragment.
     */
    private final String shop_id = "9";
    /**
     * Pages and titles share indexes: title i names page i, because both are filled from the same
     * response list in the same order.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Scroll distance in px between the expanded header and the compact title, set in initViews
     * and used as the divisor of the fade.
     */
    private float offSetHeight;
    /**
     * Holds "1" until the first successful response builds the tabs, then "2", so later responses
     * such as those from onResume update only the balance.
     */
    private String type = "1";

    /**
     * Starts this screen with the given id placed in the extras under "shop_id".
     */
    public static void newInstance(String agentId) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", agentId);
        ActivityUtils.startActivity(bundle, YiGouActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yigou_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarDarkFont();
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // Top padding equal to the status bar keeps the title content below it; the height then
        // adds 47dp, e.g. a 72 px bar at 3x density gives 72 + 141 = 213 px.
        mFfTitle.setPadding(0, statusBarSize, 0, 0);
        mFfTitle.getLayoutParams().height = statusBarSize + ScreenUtils.dp2px(this, 47);

        // Must follow the height change above, since it reads that height to push the content area
        // down to start just under the title bar.
        ViewGroup.MarginLayoutParams cl_params = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
        cl_params.setMargins(cl_params.leftMargin, mFfTitle.getLayoutParams().height,
                cl_params.rightMargin, cl_params.bottomMargin);
        coordinatorLayout.setLayoutParams(cl_params);

        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setOnClickListener(v -> finish());
        // The compact title starts fully transparent and is faded in by the offset listener as the
        // header collapses.
        mClLayout.setAlpha(0);
        // E.g. an expanded header of 450 px and a title of 150 px give 300 px of fade distance.
        offSetHeight = (float) mClCollapsed.getLayoutParams().height - mClLayout.getLayoutParams().height;

        // i is 0 when the app bar is expanded and grows negative as it scrolls up; q = -i /
        // offSetHeight, so with 300 px and i = -150, q is 0.5 and both layouts are half opaque,
        // while i = -300 hides the header and shows the title fully.
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // At full expansion the compact title is hidden outright rather than only made
            // transparent.
            mClLayout.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            float q = -i / offSetHeight;
            mClCollapsed.setAlpha(1 - q);
            mClLayout.setAlpha(q);
        });


        // First request; onResume sends another, and only whichever succeeds first builds the
        // tabs.
        getClassifyData();
    }

    /**
     * Builds one YigouItemFragment per list entry, the pager adapter over them and the tab strip;
     * mTitles must already hold one name per entry, since the navigator reads titles by the same
     * index.
     */
    private void initViewPagerData(List<YigouBean.DataBean.ListBean> list) {
        // Clears old pages so a second call does not append duplicates.
        mFragments.clear();

        for (int i = 0; i < list.size(); i++) {
            mFragments.add(YigouItemFragment.newInstance(shop_id, list.get(i).getId()));
        }

        // A limit equal to the page count keeps every page alive instead of recreating it when
        // swiped away.
        mViewPager.setOffscreenPageLimit(list.size());

        // With this behavior only the visible page is resumed; the others stay created but paused.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        //设置切换的动画的持续时间
        fragmentcontainerhelp.setDuration(500);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                TextView tv;
                View customLayout = null;
                // More than five tabs use the inflated item_tab4 layout; five or fewer use a plain
                // TextView with a fixed, equal width.
                if (mFragments.size() > 5) {
                    customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    tv = customLayout.findViewById(R.id.title_text);
                    tv.setText(mTitles.get(index));
                    titleView.setContentView(customLayout);
                    titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // Selected title turns darker, 16sp and bold; onDeselected restores
                            // 14sp, lighter and normal weight.
                            tv.setTextColor(0xFF404040);
                            tv.setTextSize(16);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            tv.setTextColor(0xFF616161);
                            tv.setTextSize(14);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                    // Taps here move the indicator through the helper with animation and then
                    // switch the page.
                    titleView.setOnClickListener(v -> {
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        mViewPager.setCurrentItem(index);
                    });
                } else {
                    tv = new TextView(context);
                    tv.setText(mTitles.get(index));
                    // The starting size is in px from the dimension resource, while the selection
                    // listener below switches to 16sp and 14sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    tv.setGravity(Gravity.CENTER);
                    // Splits the screen width evenly, e.g. 1080 px across 4 titles gives each tab
                    // 270 px; this branch only runs with at least one title, so the division has a
                    // non-zero divisor.
                    int childWidth = ScreenUtils.getScreenWidth() / mTitles.size();
                    int childHeight = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    titleView.setContentView(tv, new FrameLayout.LayoutParams(childWidth, childHeight));
                    // In this layout a tap only changes the pager page; the indicator follows
                    // through the binding set below.
                    titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    //添加选中时的效果
                    titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            tv.setTextColor(0xFF404040);
                            tv.setTextSize(16);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            tv.setTextColor(0xFF616161);
                            tv.setTextSize(14);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                }

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        // Links pager scrolling and page changes to the indicator so swipes move the tab
        // highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }

    /**
     * Posts the shop_class request with the shop id and the stored member id; every success
     * refreshes the balance, and only the first builds the tabs.
     */
    private void getClassifyData() {
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_class")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    mTitles.clear();
                    // Parses the response text into YigouBean; the balance goes into both the
                    // expanded and the collapsed price views with a "¥" prefix.
                    YigouBean bean = GsonUtils.fromJson(object.toString(), YigouBean.class);
                    mTvPrive.setText("¥" + bean.getData().getBanlance());
                    mTvPrive1.setText("¥" + bean.getData().getBanlance());
                    // Builds titles and pages once; after type becomes "2" later responses leave
                    // the existing tabs and pages as they are.
                    if (type.equals("1")) {
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            mTitles.add(bean.getData().getList().get(i).getName());
                        }
                        initViewPagerData(bean.getData().getList());
                        type = "2";
                    }
                })
                .post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar font setting is applied again each time the screen returns to the front.
        setStatusBarDarkFont();
        // Refreshes the balance shown after coming back from another screen.
        getClassifyData();
    }

    /**
     * Both opening views share this handler.
     */
    @OnClick({R.id.tv_opening, R.id.tv_opening1})
    public void onViewClicked(View view) {
        if (SharedPreferencesUtils.isLogin()) {
            Intent intent = new Intent(this, SpecialBenefitsActivity.class);
            // Starts the benefits screen with all three extras present but set to empty strings.
            intent.putExtra("roomId", "");
            intent.putExtra("liveId", "");
            intent.putExtra("liveStatus", "");
            startActivity(intent);
        } else {
            LoginActivity.start(this);
        }
    }
}
