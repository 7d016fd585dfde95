/*
 * Shows a two-tab, paged list of channel review entries for the signed-in member and lets the user
 * pass or reject one entry. Picking a tab or pulling to refresh resets the paging fields through
 * initializeDate and then calls getMychannelData with that tab's status code. Each response either
 * replaces or extends the shared info list behind MychannelAdapter, depending on mIsLoadMore. The
 * adapter's load-more callback asks for the next page only while the last page came back full.
 * Tapping an entry's check action stores its ids and opens a two-button dialog; the chosen button
 * posts a status through check, and the current tab then reloads from page 1.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.MychannelAdapter;
import com.welberex.zhunong.bean.my.CheckBean;
import com.welberex.zhunong.bean.my.MychannelBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the load-more listener, the check listener and both dialog button
 * listeners, so every callback works on the same fields below.
 */
public class MychannelActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener, MychannelAdapter.OnCheckListener, BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.my_channel_rv)
    RecyclerView myChannelRv;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    private CommonNavigator mCommonNavigator;
    /**
     * The tab count and each tab's width are both derived from the length of this array.
     */
    private String[] mTitles = {"待审核", "审核记录"};
    /**
     * True while the first tab is selected; refresh and load-more read it to choose between status
     * "1" and "4".
     */
    private boolean type = true;
    /**
     * The 1-based page sent with each list request. Load-more raises it, initializeDate resets it,
     * and it steps back after a failed request.
     */
    private int page = 1;
    /**
     * Holds the item count of the most recent page only, not a running total; onLoadMoreRequested
     * compares it with the page size of 10.
     */
    protected int mTotal = 0;
    private boolean mIsError = false;
    /**
     * While false, the next successful response replaces the list; that response then sets it to
     * true so later pages are appended.
     */
    private boolean mIsLoadMore = false;
    private MychannelAdapter mychannelAdapter;
    /**
     * The same list instance is handed to the adapter and to setNewData, so clear and addAll
     * change the adapter's data directly.
     */
    private List<MychannelBean.DataBean.ListBean> info = new ArrayList<>();

    /**
     * typeData is the status of the tab on screen, and the success callback drops responses that
     * do not match it. The three id fields are written by onCheckClick and read by check.
     */
    private String typeData,lmember_ids, coumntuy_ids, ids;

    public static void start(Context context) {
        Intent intent = new Intent(context, MychannelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("我的渠道");
        magicIndicator();

        // A zero finish duration closes the header as soon as finishRefresh is called.
        refreshHeader.setFinishDuration(0);
        mychannelAdapter = new MychannelAdapter(info);
        myChannelRv.setLayoutManager(new LinearLayoutManager(this));
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        mychannelAdapter.setOnLoadMoreListener(this, myChannelRv);
        myChannelRv.setAdapter(mychannelAdapter);
        mychannelAdapter.setOnCheckListener(this);

        // The first load shows the first tab, which matches the starting value of type.
        typeData = "1";
        getMychannelData(typeData);

        // A refresh keeps the current tab. Paging is reset first so that the response replaces the
        // list instead of being appended to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate();
            if (type) {
                typeData = "1";
            } else {
                typeData = "4";
            }

            getMychannelData(typeData);
        });

    }

    private void magicIndicator() {
        FragmentContainerHelper helper = new FragmentContainerHelper(mMagicIndicator);
        mCommonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(MychannelActivity.this);
                TextView textView = new TextView(MychannelActivity.this);
                textView.setText(mTitles[index]);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);

                textView.setTextColor(Utils.getColor(R.color.shop_home_tab_select_text_color));
                // The screen width is split evenly across the titles; for example, 1080 px over
                // two titles gives 540 px each.
                int width = ScreenUtils.getScreenWidth() / mTitles.length;
                titleView.setContentView(textView, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
                titleView.setOnClickListener(v -> {
                    // The indicator selection moves first. The reset comes before the request, so
                    // a tap (even on the tab already shown) reloads page 1 into an empty list.
                    helper.handlePageSelected(index);

                    initializeDate();
                    if (index == 0) {
                        type = true;
                        typeData = "1";
                        getMychannelData(typeData);
                    } else if (index == 1) {
                        type = false;
                        typeData = "4";
                        getMychannelData(typeData);
                    }
                });

                // Only the typeface changes with selection; the leave and enter hooks add no
                // transition effect.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        textView.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(MychannelActivity.this);
                indicator.setColors(Utils.getColor(R.color.shop_home_tab_indicator_color));
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_20));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.dp_2));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_channel;
    }

    /**
     * Posts a list request for the given status at the current page, 10 items per page. The
     * callbacks capture status, which is what lets a late response be matched against the tab now
     * on screen.
     */
    private void getMychannelData(String status) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "getCommunityStatusList")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("status", status)
                .dataUserKeyParam("page", String.valueOf(page))
                .dataUserKeyParam("page_size", "10")
                .onSuccess(new HttpManager.SuccessCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // Runs on every success, so the refresh header closes whether or not a
                        // pull started the request; after a failed one onRequestAfter closes it.
                        refreshLayout.finishRefresh();
                        // Stale-response guard. Suppose a status "1" request is still in flight
                        // and the user taps the second tab, so typeData becomes "4". When the "1"
                        // response arrives, it returns here and does not overwrite the new tab's
                        // list.
                        if (!status.equals(typeData)) {
                            return;
                        }
                        MychannelBean channelBean = HttpManager.getGson().fromJson(String.valueOf(jsonObject),
                                MychannelBean.class);
                        // If the server returns a full page of 10, load-more stays possible; any
                        // smaller count ends paging.
                        mTotal = channelBean.getData().getList().size();
                        // This branch handles the first response after a reset. It replaces the
                        // list and switches between the list and the empty layout depending on
                        // whether any entries came back.
                        if (!mIsLoadMore) {
                            mIsLoadMore = true;
                            info.clear();
                            info.addAll(channelBean.getData().getList());
                            mychannelAdapter.setNewData(info);
                            if (info.size() > 0) {
                                myChannelRv.setVisibility(View.VISIBLE);
                                layoutEmpty.setVisibility(View.GONE);
                            } else {
                                myChannelRv.setVisibility(View.GONE);
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Later pages are appended, and the adapter's load-more footer is
                            // marked as done.
                            mychannelAdapter.addData(channelBean.getData().getList());
                            mychannelAdapter.loadMoreComplete();
                        }
                        mychannelAdapter.setEnableLoadMore(true);

                    }
                })
                .onRequestAfter(isCanceled -> {
                    // When RefreshUtils.endFailedRequest returns true, page steps back by one, so
                    // the next load-more asks for the same page again.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mychannelAdapter, page)) {
                        page--;
                    }
                })
                .post();
    }

    /**
     * Sends the stored entry ids, with the current user as verify_id and the chosen status. It
     * depends on onCheckClick having filled the id fields beforehand.
     */
    private void check(String statue) {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "setCommunityStatus")
                .dataUserKeyParam("member_id", lmember_ids)
                .dataUserKeyParam("coumntuy_id", coumntuy_ids)
                .dataUserKeyParam("id", ids)
                .dataUserKeyParam("verify_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("status", statue)
                .onSuccess(new HttpManager.SuccessCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        CheckBean checkBean = HttpManager.getGson().fromJson(String.valueOf(jsonObject), CheckBean.class);
                        ToastUtils.showShortToast(checkBean.getMsg());
                        // After the server answers, the current tab reloads from page 1 so the
                        // list shows the changed entry.
                        initializeDate();
                        getMychannelData(typeData);
                    }
                })
                .post();
    }

    @Override
    public void onLoadMoreRequested() {
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                if (type) {
                    if (10 != mTotal) {
                        mychannelAdapter.loadMoreEnd();
                    } else {
                        if (!mIsError) {
                            page++;
                            getMychannelData("1");
                        } else {
                            mIsError = true;
                            mychannelAdapter.loadMoreFail();
                        }
                    }
                } else {
                    if (10 != mTotal) {
                        mychannelAdapter.loadMoreEnd();
                    } else {
                        if (!mIsError) {
                            page++;
                            getMychannelData("4");
                        } else {
                            mIsError = true;
                            mychannelAdapter.loadMoreFail();
                        }
                    }
                }
            }
        }, 650);
    }

    /**
     * Resets all four paging fields. Every caller runs this before a request whose response should
     * replace the list.
     */
    private void initializeDate() {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
    }

    @Override
    public void onCheckClick(String lmember_ids, String coumntuy_ids, String ids) {
        this.lmember_ids = lmember_ids;
        this.coumntuy_ids = coumntuy_ids;
        this.ids = ids;
        new NormalSelectDialog.Builder()
                .setSingle("是否通过审核？")
                .setOnLeftClickListener("不通过", this)
                .setOnRightClickListener("通过", this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onDialogLeftClick(int which, String[] strings) {
        check("2");
    }

    @Override
    public void onDialogRightClick(int which, String[] strings) {
        check("3");
    }

}
