/*
 * Shows the goods of one category as swipeable pages, one per subcategory the server returns, with
 * a tab strip above them. startActivity passes the category id and title through the intent, and
 * initViews reads them, sets up the title bar and pull-to-refresh, and then requests the
 * subcategory list. Each successful response rebuilds the tab labels, the fragments, the pager
 * adapter and the tab navigator. After a refresh it tries to return to the page shown before by
 * matching that page's cateid. mTitles and mFragments are filled from the same list in the same
 * order, so a tab index and a page index refer to the same subcategory.
 */
package com.welberex.zhunong.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.CatesBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

public class ClassifiedGoodsActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Pages and tab labels, both rebuilt on each successful load; index i in one list matches
     * index i in the other.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Null until the first load succeeds; getClassifyData uses this to tell a refresh from the
     * first load.
     */
    private FragmentStatePagerAdapter mPagerAdapter = null;
    private FragmentContainerHelper fragmentcontainerhelp;
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private String mId;
    private String mTitle;
    /**
     * Page to select after a rebuild: reset to 0 on a refresh, then set to the index whose id
     * matches the previously shown page.
     */
    private int position = 0;
    /**
     * Page that was showing when a refresh started, kept only so its cateid can be looked up in
     * the new list.
     */
    private ClassifiedGoodsChildFragment fragment = null;

    /**
     * id becomes the cateid request parameter and title becomes the bar text; both are read back
     * in initViews.
     */
    public static void startActivity(Context context, String id,String title) {
        Intent intent = new Intent(context, ClassifiedGoodsActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_classified_goods;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The title bar reaches under the status bar: its height is the status bar height plus
        // 42dp, and a top padding of the status bar height keeps its content below the icons. For
        // example, a 24px status bar at 3x density gives 24 + 126 = 150px, with 24px of padding.
        int mStatusHeight=ScreenUtils.getStatusBarSize(this);
        int height=mStatusHeight+ScreenUtils.dp2px(this,42);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        titlelyout.setLayoutParams(layoutParams);
        titlelyout.setPadding(0,mStatusHeight,0,0);

        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling down reloads the subcategory list; the spinner is stopped in both the success
        // and the failure callback.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getClassifyData();
            }
        });
        // Read before initData because the request sends mId as cateid; a missing extra yields
        // null.
        mId = getIntent().getStringExtra(KEY_ID);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        tv_title.setText(mTitle);
        initData();
    }

    private void initData() {
        getClassifyData();
    }

    /**
     * 获取分类
     */
    private void getClassifyData() {
        // On a refresh, remember the page in view so the rebuild can come back to it; on the first
        // load fragment stays null and position stays 0.
        if (mPagerAdapter != null) {
            position = 0;
            // getItem returns the instance from mFragments, which still holds the old pages here
            // because it is cleared only when the response is handled.
            fragment = (ClassifiedGoodsChildFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
        }
        // Sends act and the category id as cateid. On failure only the spinner is stopped, so the
        // pages from the last successful load stay in place.
        HttpManager.builder().loader(this).url("/hb_index.api.php")
                .dataDeviceKeyParam("act", "get_index_v3").dataDeviceKeyParam("cateid",mId)
                .onFailure((code, ex) -> {
                    mRefreshLayout.finishRefresh();
                })
                .onSuccess(data -> {
                    // Each item of getData().getList() supplies a tab label here and a page in
                    // initViewPagerData, in the same order.
                    CatesBean mCatesBean = HttpManager.getGson().fromJson(String.valueOf(data), CatesBean.class);
                    // Cleared before refilling so repeated refreshes do not append duplicate
                    // labels.
                    mTitles.clear();
                    mRefreshLayout.finishRefresh();
                    for (CatesBean.DataBean.CatesListBean bean : mCatesBean.getData().getList()) {
                        Log.e("whtt", "getName()=" + bean.getName());
                        mTitles.add(bean.getName());
                    }
                    initViewPagerData(mCatesBean.getData().getList());
                })
                .post();
    }

    private void initViewPagerData(List<CatesBean.DataBean.CatesListBean> catesList) {
        mFragments.clear();
        for (int i = 0; i < catesList.size(); i++) {
            // Each page is a new fragment built from the item's id and level.
            mFragments.add(ClassifiedGoodsChildFragment.newInstance2(catesList.get(i).getId(),catesList.get(i).getLevel()));
            // Finds where the previously shown subcategory sits in the new list. If several items
            // match, the last one wins; if none matches, position stays 0.
            if (fragment != null && fragment.getCateid() != null) {
                if (StringUtils.equals(fragment.getCateid(), catesList.get(i).getId())) {
                    position = i;
                }
            }
        }
        // A limit equal to the page count keeps every page alive on both sides of the current one,
        // so swiping does not recreate fragments; ViewPager raises a value below 1 to 1.
        mViewPager.setOffscreenPageLimit(catesList.size());
        // A new adapter is created on every load, backed by the freshly filled mFragments; with
        // this behavior only the page in view is resumed and the others stay started.
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewPager.setAdapter(mPagerAdapter);

        // A fresh helper is created per load and animates the indicator over 500 ms; the tab
        // clicks in the more-than-five branch drive it directly.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // With more than five pages, the tabs take their look from item_tab4. With five or
                // fewer, each tab gets an equal share of the screen width.
                if (mFragments.size() > 5) {
                    View customView = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    final TextView textView = customView.findViewById(R.id.title_text);
                    textView.setText(mTitles.get(index));
                    commonPagerTitleView.setContentView(customView);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // Selected tab: dark gray, 15sp, bold. Deselected tab: lighter gray,
                            // 13sp, normal. setTextSize with an int uses sp.
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(15);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(13);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Notifies the helper of the new selection with animation before
                            // moving the pager.
                            fragmentcontainerhelp.handlePageSelected(index, true);
                            mViewPager.setCurrentItem(index);
                        }
                    });
                } else {
                    final TextView textView = new TextView(ClassifiedGoodsActivity.this);
                    textView.setText(mTitles.get(index));
                    // This starting size taken from sp_14 is replaced by 15 or 13 as soon as the
                    // navigator reports the tab as selected or deselected.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Tab width is the screen width divided by the number of tabs; for example,
                    // 1080px over 4 tabs gives 270px each, at dp_42 high.
                    int screenWidth = ScreenUtils.getScreenWidth() / mTitles.size();
                    int itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(screenWidth, itemHeight));
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only moves the pager; the indicator follows through the
                            // ViewPagerHelper binding set up below.
                            mViewPager.setCurrentItem(index);
                        }
                    });
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(15);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(13);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
                LinePagerIndicator indicator = new LinePagerIndicator(ClassifiedGoodsActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                // MODE_EXACTLY draws the line at the fixed dp_18 width set below rather than the
                // tab's width, with ends rounded by a dp_2 radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        // Removes the page listeners left by the previous load's binding before binding the new
        // indicator, so refreshes do not stack listeners that still drive old indicators.
        mViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Done after the adapter and the binding are set, so the indicator also moves to the
        // restored page; position is 0 unless a matching cateid was found.
        mViewPager.setCurrentItem(position);
    }
}
