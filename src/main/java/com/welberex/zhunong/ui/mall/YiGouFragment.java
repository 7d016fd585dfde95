/*
 * Shows a shop's purchase screen: a collapsing header with the account balance, a row of category
 * tabs, and a pager with one YigouItemFragment per category. initViews places the title bar under
 * the status bar, links the header fade to the AppBarLayout offset, and requests the category
 * data; onResume requests it again. Each response updates both balance labels. Only the first
 * response fills mTitles and calls initViewPagerData, which builds the pages, the tab navigator
 * and the indicator, then binds the indicator to the pager. The two opening buttons open the
 * benefits screen, or the login screen when no user is logged in.
 */
package com.welberex.zhunong.ui.mall;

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

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.YigouBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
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

public class YiGouFragment extends BaseFragment {

    public static final String TAG = YiGouFragment.class.getName();

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.cl_collapsed)
    ConstraintLayout mClCollapsed;
    @BindView(R.id.cl_layout_title)
    ConstraintLayout mClLayout;
    @BindView(R.id.fl_title)
    FrameLayout mFfTitle;
    /**
     * Distance in pixels over which the two headers cross-fade. It is computed once in initViews
     * from the heights set on the two layouts and is the divisor in the offset listener.
     */
    private float offSetHeight;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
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

    @BindView(R.id.cl_layout)
    CoordinatorLayout coordinatorLayout;
    private FragmentContainerHelper fragmentcontainerhelp;

    /**
     * Fixed shop id, sent with the category request and passed to every page's newInstance.
     */
    private final String shop_id = "9";

    /**
     * Pages and tab titles line up by index: both are filled in the same order from the same
     * response list, and the adapters read them by position.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    // "1" until the tabs have been built from the first response
    private String type = "1";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yigou_fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        setStatusBarDarkFont();
        int statusBarSize = ScreenUtils.getStatusBarSize(mBaseActivity);
        mFfTitle.setPadding(0, statusBarSize, 0, 0);
        // The bar is padded down by the status bar and made 47dp taller than it. For example, a
        // 24px status bar plus 47dp at density 3 (141px) gives a 165px bar.
        mFfTitle.getLayoutParams().height = statusBarSize + ScreenUtils.dp2px(mBaseActivity, 47);
        // The scrolling content takes the bar's full height as its top margin, so it starts below
        // the bar; the other margins are kept.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, mFfTitle.getLayoutParams().height, layoutParams.rightMargin, layoutParams.bottomMargin);
        coordinatorLayout.setLayoutParams(layoutParams);
        // The back arrow is hidden but still takes up its space (INVISIBLE, not GONE).
        mIvLeft.setVisibility(View.INVISIBLE);
        // The compact title starts fully transparent, and the listener below fades it in as the
        // header collapses.
        mClLayout.setAlpha(0.0F);
        offSetHeight = (float) mClCollapsed.getLayoutParams().height - mClLayout.getLayoutParams().height;
        // verticalOffset is 0 when the bar is expanded and negative while it collapses, so abs
        // runs from 0 toward 1. With offSetHeight 200 and an offset of -100, the expanded header
        // and the compact title each get alpha 0.5.
        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // At offset 0 the compact title is made INVISIBLE, not just transparent.
            mClLayout.setVisibility(verticalOffset == 0 ? View.INVISIBLE : View.VISIBLE);
            float abs = (float) -verticalOffset / offSetHeight;
            mClCollapsed.setAlpha(1 - abs);
            mClLayout.setAlpha(abs);
        });

        // First load. onResume calls this as well, and the type flag stops the tabs from being
        // built twice.
        getClassifyData();


    }

    /**
     * Builds one page per category, keyed by the category id, plus the tab strip for those pages.
     * mTitles must already be filled from the same list.
     */
    private void initViewPagerData(List<YigouBean.DataBean.ListBean> list) {
        // Cleared first so that a repeat call replaces the pages instead of adding to them.
        mFragments.clear();

        for (int i = 0; i < list.size(); i++) {
            mFragments.add(YigouItemFragment.newInstance(shop_id, list.get(i).getId()));

        }
        // The limit equals the page count, so every page stays attached once created and is not
        // destroyed when scrolled away.
        mViewPager.setOffscreenPageLimit(list.size());
        // This behaviour lets only the current page reach RESUMED, so only the visible
        // YigouItemFragment reloads in its onResume.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            public Fragment getItem(int i) {
                return YiGouFragment.this.mFragments.get(i);
            }

            public int getCount() {
                return YiGouFragment.this.mFragments.size();
            }
        });

        // The helper runs the indicator's selection animation over 500 ms. Only the tab clicks in
        // the many-tabs branch call it directly.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);
        CommonNavigator commonNavigator = new CommonNavigator(mBaseActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return YiGouFragment.this.mTitles.size();
            }

            public IPagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // More than five tabs use the item_tab4 layout at its own width; five or fewer
                // share the screen width equally.
                if (YiGouFragment.this.mFragments.size() > 5) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.title_text);
                    textView.setText(YiGouFragment.this.mTitles.get(i));
                    commonPagerTitleView.setContentView(inflate);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        public void onEnter(int i, int i2, float f, boolean z) {
                        }

                        public void onLeave(int i, int i2, float f, boolean z) {
                        }

                        // A selected tab gets size-16 bold text and a deselected tab gets size-14
                        // normal text. Both branches use the same pair of styles.
                        public void onSelected(int i, int i2) {
                            textView.setTextColor(-12566464);
                            textView.setTextSize(16.0f);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        public void onDeselected(int i, int i2) {
                            textView.setTextColor(-10395295);
                            textView.setTextSize(14.0f);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                    });

                    commonPagerTitleView.setOnClickListener(view -> {
                        // The helper is told about the selection as well as the pager, so the
                        // indicator animates to the tapped tab.
                        YiGouFragment.this.fragmentcontainerhelp.handlePageSelected(i, true);
                        YiGouFragment.this.mViewPager.setCurrentItem(i);
                    });
                } else {

                    TextView textView = new TextView(mBaseActivity);
                    textView.setText(YiGouFragment.this.mTitles.get(i));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Each tab gets an equal share of the screen: 1080px across 4 titles gives
                    // 270px per tab. This is never reached with an empty mTitles, because getCount
                    // returns its size.
                    int width = ScreenUtils.getScreenWidth() / YiGouFragment.this.mTitles.size();
                    int height = getResources().getDimensionPixelSize(R.dimen.dp_42);

                    commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(width, height));
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            YiGouFragment.this.mViewPager.setCurrentItem(i);
                        }
                    });
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        public void onEnter(int i, int i2, float f, boolean z) {
                        }

                        public void onLeave(int i, int i2, float f, boolean z) {
                        }

                        public void onSelected(int i, int i2) {
                            textView.setTextColor(-12566464);
                            textView.setTextSize(16.0f);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        public void onDeselected(int i, int i2) {
                            textView.setTextColor(-10395295);
                            textView.setTextSize(14.0f);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    });
                }
                return commonPagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(mBaseActivity);

                // Draws a fixed-width rounded line under the selected tab. MODE_EXACTLY uses the
                // set 18dp width rather than the width of the title.
                linePagerIndicator.setColors(Integer.valueOf(Utils.getColor(R.color.shop_home_banner_click_color)));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth((float) getResources().getDimensionPixelSize(R.dimen.dp_18));
                linePagerIndicator.setLineHeight((float) getResources().getDimensionPixelSize(R.dimen.dp_4));
                linePagerIndicator.setRoundRadius((float) getResources().getDimensionPixelSize(R.dimen.dp_2));

                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, so the tabs
        // follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick({R.id.tv_opening, R.id.tv_opening1})
    public void onViewClicked(View view) {
        // Logged-in users go to the benefits screen with empty room, live and status extras. Other
        // users are sent to login instead.
        if (SharedPreferencesUtils.isLogin()) {
            startActivity(new Intent(mBaseActivity, SpecialBenefitsActivity.class)
                    .putExtra("roomId", "")
                    .putExtra("liveId", "")
                    .putExtra("liveStatus", ""));
        } else {
            LoginActivity.start(mBaseActivity);
        }
    }

    private void getClassifyData() {
        // Posts shop_class for this shop and member; the success handler parses the reply into
        // YigouBean.
        HttpManager.builder().loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_class")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    mTitles.clear();
                    YigouBean beans = GsonUtils.fromJson(object.toString(), YigouBean.class);
                    // Both price labels show the same balance with a ¥ prefix.
                    mTvPrive.setText("¥" + beans.getData().getBanlance());
                    mTvPrive1.setText("¥" + beans.getData().getBanlance());
                    // Tabs and pages are built only from the first response. Later calls, such as
                    // the one from onResume, only refresh the balance.
                    if (type.equals("1")) {
                        for (int i = 0; i < beans.getData().getList().size(); i++) {
                            mTitles.add(beans.getData().getList().get(i).getName());
                        }
                        initViewPagerData(beans.getData().getList());
                        type = "2";
                    }
                })
                .post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status-bar font is set again and the balance reloaded every time the fragment
        // resumes.
        setStatusBarDarkFont();
        getClassifyData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide() and show() do not move the fragment through onResume, so the dark status-bar font
        // is also set here when it becomes visible again.
        if (!hidden) {
            setStatusBarDarkFont();
        }
    }
}
