/*
 * Shows a tabbed list of wallet log records, with one page per tag returned by the server.
 * initViews sets the title and sends a POST, and the success callback parses the reply into
 * SalesDetailBean and passes its tag list to initViewPagerData. That method builds one
 * WalletDetailsFragment per tag, a pager adapter over those fragments, and a MagicIndicator
 * navigator whose titles come from the parallel mTitles list. The pager and indicator are set up
 * only when the reply arrives, so the screen has no tabs until then.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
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

public class WalletDetailsActivity extends BaseTitleActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Fragments and titles are filled in the same loop, so index n in this list matches index n in
     * mTitles.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Created anew each time tabs are built; in the more-than-five-tabs layout, tab clicks drive
     * it alongside the pager.
     */
    private FragmentContainerHelper fragmentcontainerhelp;

    public static void start(Context context){
        Intent intent = new Intent(context, WalletDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("加速券明细");
        getPostData();
    }

    /**
     * POST
     */
    private void getPostData(){
        // Only act and member_id are sent, with no tag, month or page, so this reply is used here
        // only for its tag list.
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act","electronic_wallet_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    // The success payload is turned back into a string and parsed with the shared
                    // Gson; a reply without data or tags fails on the next line.
                    SalesDetailBean bean=HttpManager.getGson().fromJson(String.valueOf(o),SalesDetailBean.class);
                    initViewPagerData(bean.getData().getTags());
                }).post();
    }

    private void initViewPagerData(List<SalesDetailBean.DataBean.TagsBean> tagsBeans) {
        // Clearing first keeps both lists in step and stops them growing if a second reply runs
        // this again.
        mFragments.clear();
        mTitles.clear();
        for (int i = 0; i < tagsBeans.size(); i++) {
            mFragments.add(WalletDetailsFragment.newInstance(tagsBeans.get(i).getTag_id()));
            mTitles.add(tagsBeans.get(i).getTag_name());
        }
        //允许预加载
        mViewPager.setOffscreenPageLimit(tagsBeans.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed.
        // Because the offscreen limit above equals the tag count, every page is created up front
        // and each fragment's onResume fires when its tab becomes current.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating one, so mFragments must hold
                // every page for as long as this adapter is used.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // The helper animates indicator moves over 500 ms when handlePageSelected is called from a
        // tab click.
        fragmentcontainerhelp=new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // More than five tabs use the item_tab4 layout, and a click also moves the helper;
                // five or fewer use a plain TextView, each given an equal share of the screen
                // width.
                if (mFragments.size() > 5) {
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);

                    final TextView textView = customLayout.findViewById(R.id.title_text);
                    textView.setText(mTitles.get(position));
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // The selected title turns dark grey, bold and 16 dp; onDeselected
                            // puts back the lighter grey, normal weight and 14 dp.
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });

                    // A click first moves the indicator through the helper without smooth
                    // scrolling, then switches the pager to the same position.
                    commonPagerTitleView.setOnClickListener(v -> {
                        fragmentcontainerhelp.handlePageSelected(position, false);

                        mViewPager.setCurrentItem(position);
                    });
                } else {
                    final TextView textView = new TextView(context);
                    textView.setText(mTitles.get(position));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Example: a 1080 px wide screen with 4 tags gives each title 270 px. mTitles
                    // is never empty here, because getTitleView is only called for a position
                    // below getCount.
                    int w=ScreenUtils.getScreenWidth()/mTitles.size();
                    int h=getResources().getDimensionPixelSize(R.dimen.dp_42);
                    commonPagerTitleView.setContentView(textView,new FrameLayout.LayoutParams(w,h));
                    // Here a click only switches the page; the ViewPagerHelper binding below keeps
                    // the indicator in step.
                    commonPagerTitleView.setOnClickListener(v -> {
                        mViewPager.setCurrentItem(position);
                    });
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                }

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // MODE_EXACTLY draws the line at the fixed dp_18 width under each tab, whatever
                // the title's width, with rounded ends of dp_2 radius.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2) );
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes on the pager move the indicator; it runs after setNavigator so the
        // navigator exists to receive the page events.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_details;
    }
}
