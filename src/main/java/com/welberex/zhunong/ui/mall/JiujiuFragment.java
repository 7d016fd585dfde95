/*
 * Shows a shop screen with a member header and a tabbed set of category pages, rebuilt from the
 * server each time the fragment resumes. initViews lays out the title bar under the status bar and
 * pushes the content below it. onResume then calls getClassifyData, which posts the shop and
 * member ids and, on success, fills the header through setMemberData, refills mTitles from the
 * returned category list and calls initViewPagerData. That method rebuilds mFragments with one
 * JiuJiuSupermarketFragment per category and attaches a fresh pager adapter and MagicIndicator
 * navigator, both reading the shared mTitles and mFragments lists. Header and button taps send
 * users who are not logged in to LoginActivity.
 */
package com.welberex.zhunong.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.JiuJiuBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.shop.balance.JiuJiuSupermarketFragment;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class JiujiuFragment extends BaseFragment {

    public static final String TAG = JiujiuFragment.class.getCanonicalName();

    @BindView(R.id.layout_title)
    FrameLayout mFfTitle; //头部布局

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.mIvTitleLeft)
    ImageView mIvTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_header_layout)
    LinearLayout mLLHeaderLayout;
    @BindView(R.id.shop_member_image)
    CircleImageView mImageView;
    @BindView(R.id.shop_member_name)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_money)
    AppCompatTextView mTvMoney;
    @BindView(R.id.tv_activate_now)
    AppCompatTextView mTvActivateNow;

    /**
     * 顶部分类菜单
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * 切换页面指示器
     */
    private FragmentContainerHelper fragmentcontainerhelp;

    /**
     * 顶部分类菜单切换
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * 超市id
     */
    private String shop_id = "9";

    /**
     * 页面集合
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 标题集合
     */
    private final ArrayList<String> mTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiujiu_supermarket;
    }

    /**
     * Sets up the transparent title bar and the header tap; the category pages are built later,
     * when getClassifyData returns.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        // The title bar is padded by the status bar height and made that much taller than its 47dp
        // content, so the content sits below the status bar; e.g. a 72px status bar at 3x density
        // gives 72 + 141 = 213px.
        int statusBarHeight = ScreenUtils.getStatusBarSize(mBaseActivity);
        mFfTitle.setPadding(0, statusBarHeight, 0, 0);
        mFfTitle.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(mBaseActivity, 47);
        // mutate() gives this view its own copy of the background state, so setting alpha 0 makes
        // only this title bar transparent and not other views sharing the same drawable.
        mFfTitle.getBackground().mutate().setAlpha(0);

        // The coordinator's top margin is set to the full title bar height computed above, so the
        // scrolling content starts below the title bar; the other margins are kept as they were.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, mFfTitle.getLayoutParams().height,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        coordinatorLayout.setLayoutParams(marginLayoutParams);
        // INVISIBLE rather than GONE keeps the space of the left icon in the title layout.
        mIvTitleLeft.setVisibility(View.INVISIBLE);

        // Tapping the header only acts for logged-out users, opening the login screen; for
        // logged-in users it does nothing.
        mLLHeaderLayout.setOnClickListener(v -> {
            if (!SharedPreferencesUtils.isLogin()) {
                LoginActivity.start(mBaseActivity);
            }
        });
    }

    /**
     * Called on every successful fetch, so it discards the previous pages and adapter and builds
     * new ones. mTitles must already hold the names for classData in the same order, because tabs
     * take their text from mTitles while pages come from classData.
     */
    private void initViewPagerData(List<JiuJiuBean.DataBean.ListBean> classData) {
        mFragments.clear();
        for (int i = 0; i < classData.size(); i++) {
            // Each page is created for this shop_id and the category id at the same index as its
            // title.
            mFragments.add(JiuJiuSupermarketFragment.newInstance(shop_id, classData.get(i).getId()));
        }
        // The off-screen limit equals the category count, so pages are kept once created instead
        // of being destroyed when swiped away; e.g. 6 categories keep all 6 alive.
        mViewPager.setOffscreenPageLimit(classData.size());
        //添加适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating one, so position must stay
                // within mFragments.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // A new helper is created on each rebuild; it is only used to animate the indicator when a
        // tab in the item_tab4 layout is tapped.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        //切换时动画执行时间
        fragmentcontainerhelp.setDuration(500);
        //导航配置
        final CommonNavigator commonNavigator = new CommonNavigator(mBaseActivity);

        // The tab count comes from mTitles, which is why the titles are filled before this method
        // runs.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                //超过5个顶部菜单使用自定义布局
                if (mFragments.size() > 5) {
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    final TextView titleText = customLayout.findViewById(R.id.title_text);
                    titleText.setText(mTitles.get(index));
                    pagerTitleView.setContentView(customLayout);
                    // Selected tabs become bold, 15sp and darker grey, unselected ones normal,
                    // 13sp and lighter grey; the leave and enter callbacks are empty, so the
                    // switch has no in-between step.
                    pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(Color.rgb(64, 64, 64));
                            titleText.setTextSize(15);
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(Color.rgb(97, 97, 97));
                            titleText.setTextSize(13);
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }
                    });
                    // Taps in this layout both move the indicator through the helper and switch
                    // the pager page.
                    pagerTitleView.setOnClickListener(v -> {
                        //切换指示器
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        //点击了那个页面，切换到那个fragment
                        mViewPager.setCurrentItem(index);
                    });
                    return pagerTitleView;
                }
                //顶部只有5个或不够5个时菜单大小控制一致
                else {
                    TextView textView = new TextView(mBaseActivity);
                    textView.setText(mTitles.get(index));
                    // getDimension returns pixels, so the size is applied in pixel units to avoid
                    // scaling it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Each tab is the screen width divided by the tab count, so all tabs fill one
                    // row; e.g. a 1080px screen with 4 titles gives 270px per tab. mTitles is not
                    // empty here because the navigator only asks for an index below its size.
                    int p = ScreenUtils.getScreenWidth() / mTitles.size();
                    int height = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    pagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(p, height));
                    // In this layout a tap only switches the pager; the indicator follows through
                    // the ViewPagerHelper binding below.
                    pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            textView.setTextColor(Color.rgb(64, 64, 64));
                            textView.setTextSize(15);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(Color.rgb(97, 97, 97));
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
                    return pagerTitleView;
                }

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded bar in the shop highlight color; MODE_EXACTLY makes
                // it use the set 18dp width instead of the tab width.
                LinePagerIndicator indicator = new LinePagerIndicator(mBaseActivity);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }

        });
        //自定义导航绑定ViewPger
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 设置会员信息
     */
    private void setMemberData(JiuJiuBean.DataBean dataBean) {
        // Logged-in users see the nickname, the balance after a ¥ sign, and the avatar with a
        // placeholder while it loads; others see a login prompt, a zero balance and the default
        // image.
        if (SharedPreferencesUtils.isLogin()) {
            mTvName.setText(dataBean.getNick_name());
            SpanUtils.with(mTvMoney)
                    .append("¥")
                    .append(dataBean.getBanlance())
                    .create();
            Glide.with(this)
                    .load(dataBean.getHead_image())
                    .placeholder(R.drawable.default_img51)
                    .into(mImageView);
        } else {
            mTvName.setText("立即登录 〉");
            SpanUtils.with(mTvMoney)
                    .append("¥0.00")
                    .create();
            mImageView.setImageResource(R.drawable.default_img51);
        }
    }


    @Override
    public void onResume() {
        // Data is fetched on every resume, so returning from login or another screen refreshes the
        // header and rebuilds all pages.
        super.onResume();
        getClassifyData();
    }

    private void getClassifyData() {
        // Posts the shop and member ids for the shop_class action; only a success handler is set
        // here, so nothing in this method changes the screen when the request fails.
        HttpManager.builder().loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_class")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // Titles are cleared first because each fetch appends the full list again;
                    // without this, tabs would repeat after every resume.
                    mTitles.clear();

                    JiuJiuBean jiuJiuBean = GsonUtils.fromJson(response.toString(),JiuJiuBean.class);
                    // The order matters: the header is filled, then mTitles, and only then the
                    // pages, since the navigator built in initViewPagerData reads mTitles.
                    setMemberData(jiuJiuBean.getData());

                    for (int i = 0; i < jiuJiuBean.getData().getList().size(); i++) {
                        mTitles.add(jiuJiuBean.getData().getList().get(i).getName());
                    }
                    initViewPagerData(jiuJiuBean.getData().getList());
                }).post();
    }

    /**
     * Logged-in users open SpecialBenefitsActivity with empty roomId, liveId and liveStatus
     * extras; others are sent to login.
     */
    @OnClick({R.id.tv_activate_now})
    public void onClick() {
        if (SharedPreferencesUtils.isLogin()) {
            Intent intent = new Intent(mBaseActivity, SpecialBenefitsActivity.class);
            intent.putExtra("roomId", "");
            intent.putExtra("liveId", "");
            intent.putExtra("liveStatus", "");
            startActivity(intent);
        }else {
            LoginActivity.start(mBaseActivity);
        }
    }
}
