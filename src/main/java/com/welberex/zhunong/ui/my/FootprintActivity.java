/*
 * Screen that lists the goods the signed-in member has viewed, two per row, paged from the server.
 * initViews sets the title, adapter and empty view and requests page 1. onLoadMoreRequested asks
 * for mPage + 1 until mPage reaches mPageCount, and every successful response sets both fields.
 * Tapping an item opens it through JumpUtil with its detail URL and goods id. Unlike the follow
 * lists, it updates no host counters.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.FootprintAdapter;
import com.welberex.zhunong.bean.my.Footprint;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TitleElevationHelper;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

public class FootprintActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private FootprintAdapter mAdapter;

    /**
     * Page number from the last successful response; it is 0 until the first one arrives.
     */
    private int mPage;
    /**
     * Total page count from the last response; load-more ends once mPage reaches it.
     */
    private int mPageCount;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FootprintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.footprint_title);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new FootprintAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_stream_goods_empty, mRecyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.dialog_stream_explain_goods_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.footprint_empty_text));

        mAdapter.setEmptyView(emptyView);
        // Hides the empty view until the first page arrives, so it does not show while the first
        // request is pending.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        // The list's scroll events go to TitleElevationHelper together with the title view.
        mRecyclerView.addOnScrollListener(new TitleElevationHelper(new View[]{mTitleView}));

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {//item点击,跳商品详情
            int goodsId = mAdapter.getData().get(position).getIntGoodsId();
            JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(), goodsId, this);
        });

        footprintRequest(true);
    }

    /**
     * isRefreshed true requests page "1" and replaces the list; false requests mPage + 1 and
     * appends. For example, with mPage at 4 a load-more asks for page "5".
     */
    private void footprintRequest(boolean isRefreshed) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "goods_footprint")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", isRefreshed ? "1" : String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<Footprint>() {
                    @Override
                    public void onSuccess(Footprint bean, String msg) {
                        mPage = bean.getPage();
                        mPageCount = bean.getPageCount();

                        if (isRefreshed) {
                            mAdapter.isUseEmpty(true);
                            mAdapter.replaceData(bean.getList());
                        } else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(bean.getList());
                        }

                    }
                });
        // The first request goes through loader. Paged requests use tag and call loadMoreFail on
        // failure or with no network, so the footer leaves its loading state.
        if (isRefreshed) {
            builder.loader(FootprintActivity.this);
        } else {
            builder.tag(FootprintActivity.this);
            builder.onFailure((code, msg) -> mAdapter.loadMoreFail())
                    .onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        builder.post();
    }


    @Override
    public void onLoadMoreRequested() {
        // With both fields at 0 before the first response, a load-more ends the list at once.
        if (mPage >= mPageCount) {
            mAdapter.loadMoreEnd();
            return;
        }

        footprintRequest(false);
    }
}
