/*
 * Shows a service-provider withdrawal screen: a ViewPager of SalesDetailFragment tabs under a
 * MagicIndicator strip, two balance labels and three clickable views that start withdrawal flows.
 * Two posts go to the same member_service_log request: getPostData runs once from initViews and
 * builds the tabs from the returned tags, while getPostIncome runs on every onResume and refreshes
 * the labels, statfish and provider_status. Those two fields are shared state read by the click
 * handler and the dialog callbacks, which open ServiceWithdrawActivity with a mode string, run a
 * certification check or open other screens. The activity is the listener for the dialogs it opens
 * and tells them apart by dialog id.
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
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WithdrawTypeDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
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
 * 服务商提现
 */
public class ServiceProvidersActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener, BaseDialog2.OnDialogLeftClickListener, WithdrawTypeDialog.OnPersonalClickListener, CenterSelectDialog.OnDoneClickListener {

    /**
     * Bound in initViews so its top margin can be set to the status bar height.
     */
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_starfish)
    TextView tv_starfish;
    @BindView(R.id.tv_starfish_today)
    TextView tv_starfish_today;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Time in milliseconds of the last accepted tv_transfer tap; starts at 0 so the first tap
     * always passes.
     */
    private long lastTime = 0;
    private static final long DELAYED_TIME = 1000;
    /**
     * Balance string from the latest getPostIncome reply, passed on to ServiceWithdrawActivity;
     * null until that request first succeeds.
     */
    private String statfish;
    /**
     * Status string from the latest getPostIncome reply; only the value "2" is tested, so before
     * the first reply (null) every check takes the non-"2" branch.
     */
    private String provider_status;
    /**
     * Recreated on each initViewPagerData call and used by the tab click handler when there are
     * more than five tabs.
     */
    private FragmentContainerHelper fragmentcontainerhelp;

    /**
     * Opens this screen with no extras; every value it shows is fetched from the server after
     * launch.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceProvidersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_providers;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).
                init();
        // The cast requires rl_top_title to sit in a RelativeLayout; the status-bar-sized top
        // margin keeps the title row out of the status bar area.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        // Builds the tabs only once per activity creation; balances are loaded separately from
        // onResume, which runs after this.
        getPostData();
    }

    /**
     * mFragments and mTitles are parallel lists: entry i of each comes from tag i, and both
     * adapters index them by the same position.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    @OnClick({R.id.ll_title_left, R.id.tv_sales_transfer, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_sales_transfer:
                // Provider status "2" gets a WithdrawTypeDialog with only the right button and
                // message "2"; any other status, null included, also gets the left button and
                // message "3". Both dialogs use id 1, which the callbacks check.
                if ("2".equals(provider_status)){
                    new WithdrawTypeDialog.Builder()
                            .setId(1)
                            .setMessage("2")
                            .setOnRightClickListener("服务商", this)
                            .setOnPersonalClickListener(this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                }else {
                    new WithdrawTypeDialog.Builder()
                            .setId(1)
                            .setMessage("3")
                            .setOnLeftClickListener("佣金代开", this)
                            .setOnRightClickListener("服务商", this)
                            .setOnPersonalClickListener(this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.tv_transfer:
                // Accepts a tap only if more than DELAYED_TIME has passed since the last accepted
                // one. Example: taps at 5000 and 5800 ms give a gap of 800, so the second is
                // dropped; a tap at 6001 passes and sets lastTime to 6001.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    // Mode "3" is used for this button; the dialog callbacks pass "1" and "2".
                    ServiceWithdrawActivity.start(this, statfish ,"3");
                }
                break;
        }
    }

    private void getPostData() {
        // Shows a loader while it runs and is tagged with this activity; the reply's tags list
        // decides the number and order of tabs.
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "member_service_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    initViewPagerData(HttpManager.<SalesDetailBean>getGson().fromJson(String.valueOf(object), SalesDetailBean.class).getData().getTags());
                })
                .post();
    }

    private void getPostIncome() {
        // Same request as getPostData but without a loader, since it repeats on every resume; it
        // fills the shared fields before updating the labels.
        HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "member_service_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    SalesDetailBean bean = HttpManager.<SalesDetailBean>getGson().fromJson(String.valueOf(object), SalesDetailBean.class);
                    provider_status = bean.getData().getProvider_status();
                    statfish = bean.getData().getStatfish();
                    String money = ServiceProvidersActivity.this.getString(R.string.money) + bean.getData().getStatfish();
                    SpannableStringBuilder builder = new SpannableStringBuilder(money);
                    // Enlarges characters from index 1 up to, but not including, the last three,
                    // leaving the first character and the tail at normal size. Example: a
                    // 7-character string gets indices 1 to 3 enlarged. The text must be at least
                    // four characters long, or the end falls before the start and setSpan rejects
                    // the range.
                    builder.setSpan(new RelativeSizeSpan(1.2f), 1, money.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_starfish.setText(builder);

                    String starfish_today = ServiceProvidersActivity.this.getString(R.string.money) + bean.getData().getStarfish_today();
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(starfish_today);
                    // Same sizing rule as above, applied to the starfish_today value.
                    builder1.setSpan(new RelativeSizeSpan(1.2f), 1, starfish_today.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_starfish_today.setText(builder1);
                })
                .post();
    }

    private void initViewPagerData(final List<SalesDetailBean.DataBean.TagsBean> tagList) {
        // Clearing first keeps both lists matching tagList if this method runs again, instead of
        // appending a second set of tabs.
        mFragments.clear();
        mTitles.clear();
        for (int i = 0; i < tagList.size(); i++) {
            mFragments.add(SalesDetailFragment.newInstance(tagList.get(i).getTag_id(), "member_service_log"));
            mTitles.add(tagList.get(i).getTag_name());
        }
        // Uses the tab count as the limit so every page stays alive once created instead of being
        // destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(tagList.size()); //缓存
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the
        // others stay created but not resumed.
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

        // Attached to the indicator so the more-than-five-tabs click handler can move the
        // indicator with a 500 ms animation before the pager changes page.
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(mMagicIndicator);
        fragmentcontainerhelp.setDuration(500);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // More than five tabs use the item_tab4 layout with no fixed width; five or fewer
                // use a plain TextView sized to an equal share of the screen width.
                if (mFragments.size() > 5) {
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab4, null);
                    final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                    titleText.setText(mTitles.get(index));
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) { //被选中
                            titleText.setTextColor(0xff404040);
                            // Selected and deselected states both use the dp_16 size here, so only
                            // colour and weight change between them.
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceProvidersActivity.this.getResources().getDimension(R.dimen.dp_16));
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) { //未选中
                            titleText.setTextColor(0xff616161);
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceProvidersActivity.this.getResources().getDimension(R.dimen.dp_16));
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });
                    commonPagerTitleView.setOnClickListener(v -> {
                        // Updates the indicator first, without smooth scroll, then switches the
                        // page; ViewPagerHelper would also update it once the page changes.
                        fragmentcontainerhelp.handlePageSelected(index, false);
                        mViewPager.setCurrentItem(index);
                    });
                } else {
                    final TextView textView = new TextView(context);
                    textView.setText(mTitles.get(index));
                    // This starting size is replaced once the tab is selected or deselected, since
                    // those callbacks set 16 sp and 14 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceProvidersActivity.this.getResources().getDimension(R.dimen.sp_14));
                    textView.setGravity(Gravity.CENTER);
                    // Divides the screen width evenly. Example: a 1080 px wide screen with 4
                    // titles gives 270 px per tab; the count is never zero here because this runs
                    // only for an existing index.
                    int width = ScreenUtils.getScreenWidth() / mTitles.size();
                    int height = ServiceProvidersActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_42);
                    // Fixes each tab at that width and dp_42 tall, so five or fewer tabs fill the
                    // full width together.
                    commonPagerTitleView.setContentView(textView, new FrameLayout.LayoutParams(width, height));
                    commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) { //被选中
                            textView.setTextColor(0xff404040);
                            textView.setTextSize(16); //单位sp
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) { //未选中
                            textView.setTextColor(0xff616161);
                            textView.setTextSize(14); //单位sp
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getColor(R.color.shop_home_banner_click_color)); //线条色
                // MODE_EXACTLY draws the line at the set dp_18 width instead of matching the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ServiceProvidersActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_18));
                indicator.setLineHeight(ServiceProvidersActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_4));
                indicator.setRoundRadius(ServiceProvidersActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes
        // as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    //服务商
    @Override
    public void onDialogRightClick(int id) {
        // Id 1 comes from the WithdrawTypeDialog right button: status "2" goes straight to
        // withdrawal in mode "1", any other status asks for more profile information first. Id 2
        // comes from that RollOutDialog's right button and opens TubeServerActivity.
        if (id == 1) {
            if ("2".equals(provider_status)){
                ServiceWithdrawActivity.start(this, statfish ,"1");
            }else{
                new RollOutDialog.Builder()
                        .setId(2)
                        .setTitle("完善信息")
                        .setMessage("请完善个体工商户资料\n" +
                                "审核通过后方可进行提现")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("去完善", this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        } else if (id == 2) {
            TubeServerActivity.start(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so balances and provider_status reflect changes
        // made in the screens opened from here.
        getPostIncome();
    }

    @Override //佣金代开
    public void onDialogLeftClick(int id) {
        // Only the WithdrawTypeDialog (id 1) registers a left listener here; the RollOutDialog's
        // left button has a null listener.
        if (id == 1){
            ServiceWithdrawActivity.start(this, statfish ,"2");
        }
    }

    //个人提现
    @Override
    public void onPersonalClick() {
        onPostCertification();
    }

    //个人提现
    private void onPostCertification() {
        // Success opens personal withdrawal. Failure code 2 shows a CenterSelectDialog whose done
        // button leads to EmpowerActivity, code 3 opens the under-review result page and code 5
        // the review-failed page; any other code does nothing on this screen.
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "is_authentication")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    PersonalWithdrawalActivity.start(this);
                })
                .onFailure((code, msg) -> {
                    if (code == 2) {
                        new CenterSelectDialog.Builder()
                                .setType(3)
                                .setOnDoneClickListener(this)
                                .build()
                                .showDialog(this);
                    } else if (code == 3) {
                        CertificationResultActivity.start(ServiceProvidersActivity.this, CertificationResultActivity.STATUS_EXAMINE);
                    } else if (code == 5) {
                        CertificationResultActivity.start(ServiceProvidersActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    }
                })
                .post();
    }

    @Override
    public void onDoneClick(int position) {
        // The position argument is ignored; any done click opens EmpowerActivity.
        EmpowerActivity.start(this);
    }
}
