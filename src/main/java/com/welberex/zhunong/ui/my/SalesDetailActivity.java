/*
 * Sales-detail screen that shows two starfish totals above one tab per tag, each tab holding a
 * SalesDetailFragment for that tag. initViews moves the title bar below the status bar and
 * requests the tag list with a loader; its response fills the parallel fragment and title lists,
 * sets the ViewPager adapter, and builds a MagicIndicator tab strip bound to the pager. onResume
 * sends a second, silent request to the same endpoint and writes the totals with enlarged digits,
 * so the totals are refreshed each time the screen comes back, while the tabs are built once. On a
 * first open both requests go out.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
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

/**
 * 销售明细
 */
public class SalesDetailActivity extends BaseActivity {
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * mFragments and mTitles run in parallel: entry i of each belongs to tag i, and both adapters
     * read these lists every time they are asked, not a copy.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles  = new ArrayList<>();
    /**
     * Replaced on each initViewPagerData call; with more than five tabs, the tab click listener
     * tells it which tab was picked.
     */
    private FragmentContainerHelper fragmentcontainerhelp;
    @BindView(R.id.tv_starfish)
    TextView tv_starfish;
    @BindView(R.id.tv_starfish_today)
    TextView tv_starfish_today;
    /**
     * Holds the last statfish value that getPostIncome received.
     */
    private String statfish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_detail;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SalesDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Asks for dark status-bar icons; 0.2f is passed as ImmersionBar's second argument.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        // The title bar gets a top margin equal to the status-bar height so it sits below the bar;
        // the cast assumes the title's parent is a RelativeLayout and throws otherwise.
        RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams)mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(params);
        getPostData();
    }

    @OnClick({R.id.ll_title_left, R.id.tv_sales_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_sales_transfer:
                // The "0" is passed through to IncomeWithdrawActivity as given.
                IncomeWithdrawActivity.start(this,"0");
                break;
        }
    }
    //请求网络数据
    private void getPostData() {
            // Shows a loader while the tag list loads; the callback's object is turned to a string
            // and parsed again with Gson, and a null data or tags object would throw inside the
            // callback.
            HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "starfish_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    SalesDetailBean sales = HttpManager.getGson().fromJson(String.valueOf(o), SalesDetailBean.class);
                    List<SalesDetailBean.DataBean.TagsBean> list = sales.getData().getTags();
                    initViewPagerData(list);
                }).post();
    }

    /**
     * Uses the same act as getPostData but with no loader, so the refresh that onResume starts
     * does not block the screen.
     */
    private void getPostIncome() {
            HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "starfish_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    SalesDetailBean incomeBean = HttpManager.getGson().fromJson(String.valueOf(o), SalesDetailBean.class);
                    statfish = incomeBean.getData().getStatfish();
                    // Assuming a one-character money string and a value such as "12.50", the text
                    // has 6 characters and the span runs from 1 to 3, enlarging "12" by 1.2x and
                    // leaving ".50" normal. If the whole text has fewer than 4 characters, the end
                    // index falls before the start and setSpan throws.
                    String textValue = getString(R.string.money) + incomeBean.getData().getStatfish();
                    SpannableStringBuilder builder = new SpannableStringBuilder(textValue);
                    RelativeSizeSpan span1 = new RelativeSizeSpan(1.2f);
                    builder.setSpan(span1, 1, textValue.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_starfish.setText(builder);
                    // Today's amount gets the same span rule, so it also assumes a value with two
                    // decimal places.
                    String textValue1 = getString(R.string.money) + incomeBean.getData().getStarfish_today();
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(textValue1);
                    RelativeSizeSpan span2 = new RelativeSizeSpan(1.2f);
                    builder1.setSpan(span2, 1, textValue1.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_starfish_today.setText(builder1);
                }).post();
    }

    private void initViewPagerData(List<SalesDetailBean.DataBean.TagsBean> data) {
        // Clearing first means a repeated response replaces the tabs instead of adding to them.
        mFragments.clear();
        mTitles.clear();

        for (int i = 0; i < data.size(); i++) {
            // Each fragment gets its tag id and the same act that this screen requested.
            mFragments.add(SalesDetailFragment.newInstance(data.get(i).getTag_id(),"starfish_log"));
            mTitles.add(data.get(i).getTag_name());
        }
        // An offscreen limit equal to the tab count keeps every page attached; with an empty list
        // ViewPager raises the 0 to its minimum of 1.
        mViewPager.setOffscreenPageLimit(data.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; getItem
        // hands back the instances already built rather than creating new ones.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        // Tab switches that go through the helper animate over 500 ms.
        fragmentcontainerhelp.setDuration(500);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // More than five tabs use the inflated item_tab4 layout at its own width. Five or
                // fewer share the screen width equally: 1080 px with 4 titles gives 270 px per
                // tab, each 42dp tall.
                if (mFragments.size() > 5) {
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    final TextView textView = customLayout.findViewById(R.id.title_text);
                    textView.setText(mTitles.get(index));
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // Selected tabs turn dark grey, 16dp and bold; deselected tabs go back
                            // to lighter grey, 14dp and normal. The else branch gives the same
                            // colours and sizes.
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.dp_16));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.dp_14));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });
                    // In this mode a click first tells the helper to select the index without
                    // smooth scrolling, then moves the pager to it.
                    commonPagerTitleView.setOnClickListener(v -> {
                        fragmentcontainerhelp.handlePageSelected(index, false);
                        mViewPager.setCurrentItem(index);
                    });
                } else {
                    final TextView text = new TextView(context);
                    text.setText(mTitles.get(index));
                    // The size set at first is sp_14, but onDeselected later sets dp_14, so an
                    // unselected tab can change size once it has been deselected.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    text.setGravity(Gravity.CENTER);
                    int mItemWidth = ScreenUtils.getScreenWidth()/ mTitles.size();
                    int mItemHeight = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    commonPagerTitleView.setContentView(text, new FrameLayout.LayoutParams(mItemWidth,mItemHeight));
                    commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            text.setTextColor(0xff404040);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.dp_16));
                            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            text.setTextColor(0xff616161);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.dp_14));
                            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });
                }
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 18dp by 4dp line with a 2dp corner radius, not the
                // width of the tab's text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        // Binding the pager after the navigator is set lets swipes move the tab selection and the
        // indicator line.
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one too, so the totals are fetched again whenever the
        // user returns from another screen.
        getPostIncome();
    }

}
