/*
 * Screen that lists flash-sale order records in a pager with a tab strip, currently one page
 * titled by mTitles. The static startActivity helpers put a type and a ptype into the intent, and
 * initViews reads them back after sizing the title bar to sit below the status bar.
 * initViewPagerData then fills mFragments with a NewFlashOrderFragment, backs the ViewPager with
 * an adapter over that list, and builds MagicIndicator tabs from mTitles, binding the indicator to
 * the pager so taps and swipes stay in step. mFragments and mTitles are read by index from
 * different callbacks, so they must describe the same pages in the same order.
 */
package com.welberex.zhunong.ui.my.flash;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.home.ClassifiedGoodsChildFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NewFlashOrderActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Pages in pager order; the adapter reads it by index, and getTitleView checks its size to
     * pick a tab style.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One title per tab. The navigator's tab count comes from this array, so it needs one entry
     * per page in mFragments for each tab to reach a page.
     */
    String mTitles[] = new String[]{
            "拼购记录"
    };
    private FragmentStatePagerAdapter mPagerAdapter = null;
    /**
     * Page selected once the pager and tabs are wired up; nothing here changes it from 0.
     */
    private int position = 0;

    private ClassifiedGoodsChildFragment fragment = null;
    /**
     * Intent extra keys written by both startActivity helpers and read back in initViews.
     */
    private static final String KEY_TYPE = "type";
    private int mType;
    private static final String KEY_PTYPE = "ptype";
    private String mPType;

    /**
     * Builds the intent for this screen but launches it through mFragment, which must be non-null
     * and attached.
     */
    public static void startActivity(BaseActivity mActivity, BaseFragment mFragment, int type, String pType) {
        Intent intent = new Intent(mActivity, NewFlashOrderActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PTYPE, pType);
        mFragment.startActivity(intent);
    }

    /**
     * Puts the same two extras as the other helper, but can start the screen from any Context.
     */
    public static void startActivity(Context mContext, int type, String pType) {
        Intent intent = new Intent(mContext, NewFlashOrderActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PTYPE, pType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_flash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Base setup runs first; the bound view fields used below must be set by then.
        super.initViews(savedInstanceState);
        // Asks for dark status bar icons; the 0.2f is the bar alpha the library applies where dark
        // icons are not supported.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The title bar grows by the status bar height and pads its content down by the same
        // amount, so the 42dp row sits below the status bar. On a 3x screen with a 63 px status
        // bar, that gives 63 + 126 = 189 px of height and 63 px of top padding.
        int statusH = ScreenUtils.getStatusBarSize(this);
        int allH = ScreenUtils.dp2px(this, 42);
        int h = statusH + allH;
        // These fresh RelativeLayout params replace any margins or rules from the layout file, so
        // title_layout's parent must be a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, h);
        titlelyout.setLayoutParams(lp);
        titlelyout.setPadding(0, statusH, 0, 0);

        iv_title_left.setOnClickListener((v) -> {
            finish();
        });
        // mType falls back to 1 when the extra is missing; mPType is null in that case.
        mType = this.getIntent().getIntExtra(KEY_TYPE, 1);
        mPType = this.getIntent().getStringExtra(KEY_PTYPE);

        // The extras must be read before this call, because the page fragment is built from mType.
        initData();
    }

    private void initData() {
        initViewPagerData();
    }

    private void initViewPagerData() {
        // Cleared first so a repeat call rebuilds the list instead of adding a second page.
        mFragments.clear();
        Boolean isCenterFlash = false;
        isCenterFlash = true;
        // The single page gets mType, the fixed string "2" and true.
        mFragments.add(NewFlashOrderFragment.newInstance(mType, "2", isCenterFlash));
        // With this behavior only the visible page reaches resumed, and the others stay at most
        // started. The state adapter may destroy off-screen fragments and keep only their saved
        // state, so getItem must return a fragment for any index below getCount.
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

        // Animates the indicator's selection over 500 ms when a tab of the inflated style is
        // clicked; swipes reach the indicator through the ViewPagerHelper binding below.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitles, not mFragments.
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // More than five pages switches to an inflated tab layout, and five or fewer use a
                // plain TextView that shares a 240dp width. With one page, the plain branch runs.
                if (mFragments.size() > 5) {
                    final View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                    titleText.setText(mTitles[index]);
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(0xFF404040);
                            titleText.setTextSize(16);
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗

                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(0xFF757575);
                            titleText.setTextSize(16);
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }
                    });
                    // Moves both the indicator, animated by the helper, and the pager to the
                    // tapped index.
                    commonPagerTitleView.setOnClickListener((v) -> {
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        mViewPager.setCurrentItem(index);
                    });
                } else {
                    TextView textView = new TextView(NewFlashOrderActivity.this);
                    textView.setText(mTitles[index]);
                    // Starts at the sp_14 dimension in pixels. Both listeners below then set 16sp,
                    // so every tab shows 16sp after its first selection change.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Each tab gets an equal share of 240dp. On a 3x screen that is 720 px / 1
                    // title = 720 px wide, and dp_42 tall.
                    int w = ScreenUtils.dp2px(NewFlashOrderActivity.this, 240);
                    int ww = w / mTitles.length;
                    int hh = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(ww, hh));
                    // Only moves the pager; ViewPagerHelper then reports the page change back to
                    // the indicator.
                    commonPagerTitleView.setOnClickListener((v) -> {
                        mViewPager.setCurrentItem(index);
                    });
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                        @Override
                        public void onSelected(int index, int totalCount) {
                            textView.setTextColor(0xFF404040);
                            // The one-argument setTextSize uses sp. Selected tabs get dark grey
                            // bold text, and deselected ones lighter grey at normal weight.
                            textView.setTextSize(16);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗

                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xFF757575);
                            textView.setTextSize(16);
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
                // MODE_EXACTLY draws the underline at the fixed 18dp width rather than the tab or
                // text width, 3dp tall with 2dp rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(NewFlashOrderActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //没有text的时候 设定宽度
                int nn = getResources().getDimensionPixelSize(R.dimen.dp_18);
                indicator.setLineWidth(nn);
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));

                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });

        // Attaching the navigator builds the tabs. bind then forwards the pager's scroll and
        // selection events to the indicator, so swipes move the underline.
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        int c = 0;
        c = position;
        // Selects position, which is 0 here, after the adapter is set; ViewPager clamps an
        // out-of-range value to the last page.
        mViewPager.setCurrentItem(c);
    }

    /**
     * Created in initViewPagerData and used only by the inflated-style tab click handler; it is
     * null until that method runs.
     */
    private FragmentContainerHelper fragmentcontainerhelp;

}
