/*
 * Shows a paged two-column staggered grid of goods for the type string passed in the start intent.
 * The types "2" and "1" each pick their own title, backgrounds, visible header block and accent
 * colour. Pull-to-refresh resets the page to 1, and scrolling to the end increments it. Both then
 * call getListData, which posts the request. getListData replaces the list when the server reports
 * page 1, appends otherwise, and rolls the page counter back when a later page fails.
 */
package com.welberex.zhunong.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.SpecialGoodsAdapter;
import com.welberex.zhunong.bean.mall.SpecialGoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SpecialGoodsActivity extends BaseActivity {
    /**
     * One-based page sent with every request, shared by the refresh and load-more paths; it only
     * moves back on the failure of a page above 1.
     */
    private int page = 1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private SpecialGoodsAdapter mAdapter;

    /**
     * Extra key used both by startActivity to store the type and by initViews to read it back.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Read from the intent before initData runs, because initData branches on it and getListData
     * sends it as the "type" parameter.
     */
    private String mType;

    /**
     * Builds the intent with the type extra so callers need not know the key.
     */
    public static void startActivity(Context mContext, String type) {
        Intent intent = new Intent(mContext, SpecialGoodsActivity.class);
        intent.putExtra(KEY_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_goods;
    }

    @BindView(R.id.ll_special_goods_tj)
    LinearLayout tjtitlelyout;
    @BindView(R.id.ll_special_goods_ms)
    LinearLayout mstitlelyout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        int statusBarHeight = ScreenUtils.getStatusBarSize(this);
        // The title area covers the status bar plus 62dp, and its top padding pushes content below
        // the status bar plus 5dp; with a 72px status bar at density 3 that is height 72+186=258px
        // and padding 72+15=87px.
        int titleHeght = ScreenUtils.dp2px(this, 62);
        int height = statusBarHeight + titleHeght;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        titlelyout.setLayoutParams(params);
        titlelyout.setPadding(0, statusBarHeight + ScreenUtils.dp2px(this, 5), 0, 0);
        iv_title_left.setOnClickListener(view -> {
            finish();
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the server answer with page 1, so the success path replaces
                // the list instead of appending.
                page = 1;
                getListData();
            }
        });
        mType = getIntent().getStringExtra(KEY_TYPE);
        initData();
    }

    private void initData() {
        mAdapter = new SpecialGoodsAdapter();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Inflated against the RecyclerView without attaching; the adapter shows it while the list
        // is empty, and tv is kept for recolouring in the type branches below.
        View empty_view = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv = empty_view.findViewById(R.id.tv);
        tv.setText("没有发现任何商品\n要不要去其他的频道看看呢~");
        ImageView iv = empty_view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(empty_view);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; if that request fails, the failure handler
                // decrements it so the same page is asked for again next time.
                page++;
                getListData();
            }
        }, recyclerView);

        // Any type other than "2" or "1" leaves the layout's default styling but still loads data
        // with that type.
        if (StringUtils.equals("2", mType)){
            tv_title.setText("进口免税");
            iv_back.setBackgroundResource(R.drawable.jinkou_bg);
            tjtitlelyout.setVisibility(View.GONE);
            mstitlelyout.setVisibility(View.VISIBLE);
            mRefreshLayout.setBackgroundResource(R.drawable.bg_special_goods);
            tv.setTextColor(Color.parseColor("#afafaf"));
            mRefreshHeader.setAccentColor(Color.parseColor("#afafaf"));
        }else if (StringUtils.equals("1", mType)){
            tv_title.setText("特价专区");
            iv_back.setBackgroundResource(R.drawable.tejia_bg);
            tjtitlelyout.setVisibility(View.VISIBLE);
            mstitlelyout.setVisibility(View.GONE);
            mRefreshLayout.setBackgroundResource(R.drawable.bg_special_goods_tj);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            mRefreshHeader.setAccentColor(Color.parseColor("#FFFFFF"));
        }
        // Initial load with page still 1, which runs without a refresh animation.
        getListData();
    }

    private void getListData() {
        HttpManager
                .builder()
                .url("/hb_index.api.php")//链接网络hb_index.api.php
                .dataDeviceKeyParam("act", "get_index_v2")
                .dataDeviceKeyParam("type", mType)
                .dataDeviceKeyParam("page", page + "")
                .dataDeviceKeyParam("page_size", "10")
                .onFailure((code, desc) -> {
                    // The refresh indicator is stopped on failure as well, otherwise the pull
                    // header would keep spinning.
                    mRefreshLayout.finishRefresh();
                    // A page-1 request had no increment to undo, so only later pages roll back;
                    // e.g. page 3 fails, page returns to 2, and the next load-more asks for 3
                    // again.
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                })
                .onSuccess(object -> {
                    SpecialGoodsBean bean = HttpManager.getGson().fromJson(String.valueOf(object), SpecialGoodsBean.class);
                    mRefreshLayout.finishRefresh();
                    // Replace-or-append is decided by the page echoed in the response rather than
                    // the local counter.
                    if (bean.getData().getFilter().getPage() == 1) {
                        mAdapter.setNewData(bean.getData().getList());
                    } else {
                        mAdapter.addData(bean.getData().getList());
                    }
                    mAdapter.loadMoreComplete();
                    // When the returned page equals page_count, e.g. page 3 of 3, load-more is
                    // turned off so no further page is requested.
                    if (bean.getData().getFilter().getPage() == bean.getData().getFilter().getPage_count()) {
                        mAdapter.loadMoreEnd();
                    }
                })
                .post();
    }
}
