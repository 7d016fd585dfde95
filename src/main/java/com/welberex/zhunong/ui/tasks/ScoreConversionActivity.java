/*
 * Shows the member's current credit and a three-column grid of items that credit can be exchanged
 * for, split across two tabs labelled 阳光 and 优惠券. initViews builds the tab strip, selects tab 0,
 * then loads the balance and the tab-0 list (cid "2"). A tab click empties the grid, stores the
 * tab's cid in type and reloads the list for it. Tapping a grid cell marks it selected in the
 * adapter; the conversion button sends that item's id with type to the convert action and, on
 * success, reloads the balance. All three requests post to the same user endpoint, keyed by act
 * and member_id.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.MyCreditExchangeAdapter;
import com.welberex.zhunong.bean.tasks.ConvertBean;
import com.welberex.zhunong.bean.tasks.MyCreditExchangeBean;
import com.welberex.zhunong.bean.tasks.MyCreditInfoBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.task.TaskRecordActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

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
 * Intro：积分兑换界面
 */

public class ScoreConversionActivity extends BaseActivity {
    /**
     * Title bar whose top margin is pushed down by the status bar height in initViews.
     */
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Receives the credit string returned by getMyCreditInfo.
     */
    @BindView(R.id.now_score_tv)
    TextView nowScoreTv;

    /**
     * Holds the grid's items and the selected position, and the conversion button reads both. It
     * is created in initViews before any request is sent.
     */
    private MyCreditExchangeAdapter mAdapter;


    /**
     * Tab labels. The array length sets both the tab count and each tab's width, which is the
     * screen width divided by it.
     */
    private String[] titleList = {"阳光", "优惠券"};
    /**
     * Created in changeCateLayout and tied to magicIndicator, so it exists only after that call;
     * initViews relies on this order.
     */
    FragmentContainerHelper fragmentcontainerhelp;

    /**
     * cid of the tab on screen: "2" for tab 0 and "1" for tab 1. Its default matches the tab
     * selected and loaded in initViews, and it is the cid sent with each conversion.
     */
    private String type = "2";//默认阳光

    /**
     * Launches the screen with no extras; everything it shows is fetched from the server.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, ScoreConversionActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_conversion;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Light status-bar icons. The title bar is then offset by the status bar's height so it
        // sits just below the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        // Must run before the next line: it assigns fragmentcontainerhelp, so swapping the two
        // lines fails with a null reference.
        changeCateLayout();
        // Marks tab 0 as selected without animation, so the indicator and the red title match the
        // default type "2".
        fragmentcontainerhelp.handlePageSelected(0, false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MyCreditExchangeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A tap only moves the selection; nothing is sent until the conversion button is pressed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedPosition(position);

        });
        getMyCreditInfo();
        // Loads tab 0's list with the same cid as type's default.
        getMyCreditExchange("2");
    }

    /**
     * Fetches the exchangeable items for one cid. On status 1 the grid's data is replaced and the
     * adapter is told which cid it shows. Any other status leaves the grid as it was and shows the
     * server's message.
     */
    private void getMyCreditExchange(String cid) {
        HttpManager.builder()
                .loader(ScoreConversionActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "getMyCreditExchange")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("cid", cid)
                .onSuccess(obj -> {
                    MyCreditExchangeBean bean = HttpManager.getGson().fromJson(String.valueOf(obj), MyCreditExchangeBean.class);
                    if (bean.getStatus() == 1) {
                        mAdapter.replaceData(bean.getData());
                        mAdapter.setType(cid);
                    } else {
                        ToastUtils.showShortToast(bean.getMsg());
                    }
                })
                .post();
    }

    /**
     * Asks the server to exchange item id under category cid. Success shows an image toast with
     * the server's message and reloads the balance so the new credit appears; the item list is not
     * reloaded. Failure shows the message with the failure image.
     */
    private void getConvert(String cid, String id) {
        HttpManager.builder()
                .loader(ScoreConversionActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "convert")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("cid", cid)
                .dataUserKeyParam("id", id)
                .onSuccess(obj -> {
                    ConvertBean bean = HttpManager.getGson().fromJson(String.valueOf(obj), ConvertBean.class);
                    if (bean.getStatus() == 1) {
                        ToastUtils.showShortImageToast(R.drawable.toast_task_success, bean.getMsg());
                        getMyCreditInfo();
                    } else {
                        ToastUtils.showShortImageToast(R.drawable.toast_task_fail, bean.getMsg());
                    }
                })
                .post();
    }

    /**
     * Fetches the member's credit and writes it into nowScoreTv as text. A status other than 1
     * shows the server's message and keeps the old text.
     */
    private void getMyCreditInfo() {
        HttpManager.builder()
                .loader(ScoreConversionActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "getMyCreditInfo")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(obj -> {
                    MyCreditInfoBean bean = HttpManager.getGson().fromJson(String.valueOf(obj), MyCreditInfoBean.class);
                    if (bean.getStatus() == 1) {
                        nowScoreTv.setText(bean.getData().getCredit());
                    } else {
                        ToastUtils.showShortToast(bean.getMsg());
                    }
                })
                .post();
    }


    /**
     * Builds the two-tab strip. Each title is as wide as the screen width divided by the tab count
     * and 31dp high, so a 1080-pixel-wide screen gives two 540-pixel titles. Selection goes
     * through fragmentcontainerhelp, which animates the indicator over 500 ms.
     */
    private void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        //创建帮助类，并关联指示器
        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        int w = ScreenUtils.getScreenWidth() / titleList.length;
        int h = ScreenUtils.dp2px(this, 31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title inflates its own item_tab2 layout. The listeners below capture that
                // TextView, so each one recolours only its own label.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                final View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setWidth(w);
                titleText.setHeight(h);
                titleText.setText(titleList[index]);
                titleText.setTextColor(Color.BLACK);
                commonPagerTitleView.setContentView(customLayout);
                // A selected title turns red and a deselected one returns to black. The leave and
                // enter callbacks are empty, so the colour does not fade while the strip scrolls.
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
                // Moves the indicator with animation, empties the grid and resets its selection
                // to 0. It then sets type and reloads. An index other than 0 or 1 keeps the
                // previous type.
                commonPagerTitleView.setOnClickListener(view -> {
                    fragmentcontainerhelp.handlePageSelected(index, true);
                    mAdapter.getData().clear();
                    mAdapter.setSelectedPosition(0);
                    if (index == 0) {
                        type = "2";
                    } else if (index == 1) {
                        type = "1";
                    }
                    getMyCreditExchange(type);
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-size underline under the selected title: 19dp wide and 2dp tall, with 1dp
                // rounded ends, in the listed colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    /**
     * Handles the back arrow, the conversion button and the now_tv entry, told apart by view id.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_conversion, R.id.now_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_conversion:
                // Ignores the press when there is no valid selection. After a tab click empties
                // the grid, the size is 0, so position 0 meets 0 >= 0 and nothing is sent until
                // the new list arrives.
                if (mAdapter.getSelectedPosition() < 0 || mAdapter.getSelectedPosition() >= mAdapter.getData().size()) {
                    break;
                }
                String id = mAdapter.getData().get(mAdapter.getSelectedPosition()).getId();
                // Sends the current tab's type, not the cid stored on the adapter.
                getConvert(type, id);

                break;
            case R.id.now_tv:
                // Opens TaskRecordActivity.
                TaskRecordActivity.start(ScoreConversionActivity.this);
                break;
        }
    }
}
