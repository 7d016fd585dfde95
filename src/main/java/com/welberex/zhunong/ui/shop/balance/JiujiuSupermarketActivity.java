/*
 * Shows one shop's category tabs and a member header, for a shop id that starts as "9". Each
 * onResume posts a request for the shop's classes. The success callback fills the header, copies
 * the category names into mTitles, then calls initViewPagerData, which builds one fragment per
 * category, a new pager adapter and a new tab navigator. Titles and fragments sit in two parallel
 * lists indexed by tab position, so the names must be filled before the navigator is installed.
 * Header and activate-button taps send logged-out users to the login screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.JiuJiuBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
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

/**
 * 九九超市
 */
public class JiujiuSupermarketActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    FrameLayout mFfTitle;
    @BindView(R.id.iv_title_left)
    ImageView mIvTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_header_layout)
    LinearLayout mLLHeaderLayout;
    @BindView(R.id.imageView)
    CircleImageView mImageView;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_money)
    AppCompatTextView mTvMoney;
    @BindView(R.id.tv_activate_now)
    AppCompatTextView mTvActivateNow;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Shop id sent with each category request and passed to every tab fragment.
     */
    private String shop_id = "9";
    /**
     * A new instance is made on each initViewPagerData call; only the title click handler of the
     * layout for more than five tabs uses it.
     */
    private FragmentContainerHelper fragmentcontainerhelp;
    /**
     * Tab fragments and their titles are matched by index, and both are rebuilt from the same
     * server list on each successful load.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiujiu_supermarket;
    }

    /**
     * Starts the screen through ActivityUtils with the shop id in the extras bundle under the key
     * "shop_id".
     */
    public static void newInstance(String shop_id) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shop_id);
        ActivityUtils.startActivity(bundle, JiujiuSupermarketActivity.class);

    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle mArguments) {
        // On a fresh start savedInstanceState is null, so shop_id keeps its initial value.
        if (savedInstanceState != null) {
            shop_id = savedInstanceState.getString("shop_id");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)//状态栏字体默认为白色，设置为true时改为黑色
                .init();
        // The title bar extends under the status bar: its top padding equals the status bar height
        // and its height is that plus 47dp. For example, a 72px status bar at 3x density gives 72
        // + 141 = 213px.
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        mFfTitle.setPadding(0, statusBarHeight, 0, 0);
        mFfTitle.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(this, 47);
        // mutate() gives this view its own drawable state, so setting the alpha to zero hides only
        // this title background and not other users of the same resource.
        mFfTitle.getBackground().mutate().setAlpha(0);

        // Pushes the coordinator down by the full title bar height so the content starts below the
        // transparent title instead of under it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, mFfTitle.getLayoutParams().height, layoutParams.rightMargin, layoutParams.bottomMargin);
        coordinatorLayout.setLayoutParams(layoutParams);
        mIvTitleLeft.setOnClickListener(v -> onBackPressed());
        // The tap only acts for logged-out users, opening the login screen; for logged-in users it
        // does nothing.
        mLLHeaderLayout.setOnClickListener(v -> {
            if (!SharedPreferencesUtils.isLogin()) {
                LoginActivity.start(JiujiuSupermarketActivity.this);
            }
        });
    }

    /**
     * Rebuilds the pager from the category list: one fragment per entry, built from shop_id and
     * that entry's id, then a fresh adapter and navigator. Callers must fill mTitles first,
     * because the navigator counts and labels tabs from mTitles while the pager counts mFragments.
     */
    private void initViewPagerData(List<JiuJiuBean.DataBean.ListBean> arrayList) {
        mFragments.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            mFragments.add(JiuJiuSupermarketFragment.newInstance(shop_id, arrayList.get(i).getId()));
        }
        // Keeps every category page alive off screen, so swiping back does not recreate fragments;
        // with 8 categories the limit is 8.
        mViewPager.setOffscreenPageLimit(arrayList.size());
        // Only the visible page is resumed; the other pages stay started but not resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for this position instead of creating a new one.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // The helper is attached to the indicator with a 500 ms switch animation.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // More than five categories use the item_tab4 layout. Five or fewer get equal
                // fixed-width cells built in code.
                if (mFragments.size() > 5) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    TextView textView = view.findViewById(R.id.title_text);
                    textView.setText(mTitles.get(index));
                    simplePagerTitleView.setContentView(view);
                    //设置选中文字样式
                    simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            // A selected tab shows darker 15sp bold text, and a deselected tab
                            // goes back to lighter 13sp normal text.
                            textView.setTextColor(0xFF404040);
                            textView.setTextSize(15);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            textView.setTextColor(0xFF616161);
                            textView.setTextSize(13);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                    simplePagerTitleView.setOnClickListener(v -> {
                        // Moves the indicator through the helper with animation before switching
                        // the pager to the tapped index.
                        fragmentcontainerhelp.handlePageSelected(index, true);
                        mViewPager.setCurrentItem(index);
                    });
                } else {
                    //设置宽度平均对齐
                    TextView itemTextView = new TextView(JiujiuSupermarketActivity.this);
                    itemTextView.setText(mTitles.get(index));
                    // The starting size comes from the sp_14 dimension in pixels; the selection
                    // callbacks below replace it with 15 or 13 sp.
                    itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                    itemTextView.setGravity(Gravity.CENTER);
                    // Each cell gets an equal share of the screen width: 1080px across 4 titles
                    // gives 270px each. This runs only for an existing index, so mTitles.size() is
                    // at least 1 here.
                    int width = ScreenUtils.getScreenWidth() / mTitles.size();
                    int height = getResources().getDimensionPixelSize(R.dimen.dp_42);
                    simplePagerTitleView.setContentView(itemTextView, new FrameLayout.LayoutParams(width, height));
                    simplePagerTitleView.setOnClickListener(v -> {
                        mViewPager.setCurrentItem(index);
                    });
                    //设置选中文字样式
                    simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            itemTextView.setTextColor(0xFF404040);
                            itemTextView.setTextSize(15);
                            itemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            itemTextView.setTextColor(0xFF616161);
                            itemTextView.setTextSize(13);
                            itemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline has a fixed width: MODE_EXACTLY keeps it dp_18 wide under any
                // title length, with a height of dp_4 and corners rounded by dp_2.
                LinePagerIndicator indicator = new LinePagerIndicator(JiujiuSupermarketActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//设置指示器宽度模式
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the indicator, so swipes move the underline
        // and fire the title selection callbacks.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * When logged in, fills the header from the response: the name, the balance after a ¥ sign,
     * and the avatar with a placeholder. Otherwise it ignores data and shows a login prompt, ¥0.00
     * and the default avatar.
     */
    private void setMemberData(JiuJiuBean.DataBean data) {
        if (SharedPreferencesUtils.isLogin()) {
            mTvName.setText(data.getNick_name());
            SpanUtils.with(mTvMoney).append("\u00A5").append(data.getBanlance()).create();
            Glide.with(this).load(data.getHead_image()).placeholder(R.drawable.default_img51).into(mImageView);
        } else {
            mTvName.setText("立即登录 〉");
            SpanUtils.with(mTvMoney).append("\u00A50.00").create();
            mImageView.setImageResource(R.drawable.default_img51);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from other screens, so the header and all
        // tabs are rebuilt each time.
        getClassifyData();
    }

    private void getClassifyData() {
        // Posts act=shop_class together with the shop id and the stored member id.
        HttpManager
                .builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_class")
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Titles are cleared and refilled before initViewPagerData runs, so the new
                    // navigator reads the fresh names and count.
                    mTitles.clear();
                    // Converts the response object to text and parses it into JiuJiuBean with
                    // Gson.
                    JiuJiuBean jiuJiuBean = GsonUtils.fromJson(object.toString(), JiuJiuBean.class);
                    setMemberData(jiuJiuBean.getData());
                    for (int i = 0; i < jiuJiuBean.getData().getList().size(); i++) {
                        mTitles.add(jiuJiuBean.getData().getList().get(i).getName());
                    }
                    initViewPagerData(jiuJiuBean.getData().getList());
                })
                .post();
    }

    @OnClick(R.id.tv_activate_now)
    public void onClick() {
        // Logged-in users open SpecialBenefitsActivity with empty roomId, liveId and liveStatus
        // extras; everyone else goes to login.
        if (SharedPreferencesUtils.isLogin()) {
            Intent intent = new Intent(this, SpecialBenefitsActivity.class);
            intent.putExtra("roomId", "");
            intent.putExtra("liveId", "");
            intent.putExtra("liveStatus", "");
            startActivity(intent);
        } else {
            LoginActivity.start(this);
        }
    }
}
