/*
 * Shows a bottom sheet with the goods attached to a live stream. From it the user can send one of
 * two explain actions for a product, flip the sort order and attach more goods through another
 * screen. convertView sets up the list and calls goodsListRequest, whose success callback stores
 * the shop id, the all-goods flag and the explanation text, updates the count and sort label, and
 * fills the adapter. The attach flow hands that state to StreamAddGoodsActivity; onActivityResult
 * groups the returned goods by shop and posts them through leadAndRefresh, which reloads the list.
 * Every request shows the loading view, uses TAG and is cancelled on destroy.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamExplainGoodsAdapter;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.StreamGoodsTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.streamer.StreamAddGoodsActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamExplainGoodsDialog extends BaseDialog implements
        StreamExplainGoodsAdapter.OnLeftClickListener, StreamExplainGoodsAdapter.OnRightClickListener {
    private static final String TAG = StreamExplainGoodsDialog.class.getName();

    /**
     * Marks results from the goods-picking screen; onActivityResult handles only results that
     * carry this code.
     */
    private static final int REQUEST_CODE_LEAD_GOODS = 1639;

    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_lead)
    TextView mTvLead;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_loading)
    RelativeLayout mLlLoading;

    private StreamExplainGoodsAdapter mAdapter;
    private String mLiveId;
    private String mSelectShopId;//商品所关联的店铺Id
    /**
     * JSON array of {shop_id, goods_ids} groups built in onActivityResult and sent as the goods
     * parameter.
     */
    private String mSelectShopIdGoodsId;
    /**
     * Changes only when a list request succeeds, so after a failed sort request the next tap asks
     * for the same order again.
     */
    private boolean mSortAsc = false;
    private String mRelevanceExplain;//所有商品关联讲解文本
    private boolean mIsAllGoods;//所有商品是否全选



    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        String liveId;
        /**
         * Attaching goods is refused when this equals "1".
         */
        String findLocation;//地图查找

        public Builder() {
            setLayoutRes(R.layout.dialog_stream_explain_goods)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setDimAmount(0f)
                    .setHeightDimen(R.dimen.dp_360);
        }

        public Builder setLiveId(String liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder setFindLocation(String findLocation) {
            this.findLocation = findLocation;
            return this;
        }

        public Builder setOnGoodsNumChangeListener(OnGoodsNumChangeListener listener) {
            return this;
        }

        @Override
        public StreamExplainGoodsDialog build() {
            return StreamExplainGoodsDialog.newInstance(this);
        }
    }

    private static StreamExplainGoodsDialog newInstance(Builder builder) {
        StreamExplainGoodsDialog dialog = new StreamExplainGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);

        mLiveId = ((Builder) mBuilder).liveId;

        mTvLead.setVisibility(View.VISIBLE);
        // ButterKnife.bind above has already set a click listener, which makes the view clickable,
        // so this must follow it. tv_lead stays inactive until the first list load succeeds, which
        // fills mSelectShopId, mIsAllGoods and mRelevanceExplain before the picker can open.
        mTvLead.setClickable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new StreamExplainGoodsAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_stream_goods_empty, mRecyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.dialog_stream_explain_goods_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.dialog_stream_explain_goods_empty_text));
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty placeholder hidden during the first load so it does not flash before
        // data arrives; a successful load turns it back on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLeftClickListener(this);
        mAdapter.setOnRightClickListener(this);

        goodsListRequest(mSortAsc);
    }

    /**
     * asc true sends sort_by "2" and false sends "1"; the order is stored in mSortAsc only once
     * the response succeeds.
     */
    private void goodsListRequest(boolean asc) {
        HttpManager.builder()
                .tag(TAG)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_goods_list_new")
                .dataDeviceKeyParam("live_id", mLiveId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("sort_by", asc ? "2" : "1")
                .onSuccess(new SuccessBeanCallback<StreamGoodsTotal>() {
                    @Override
                    public void onSuccess(StreamGoodsTotal data, String msg) {
                        mSelectShopId = data.getShopId();
                        mIsAllGoods = data.isAllGoods();
                        mTvGoodsNum.setText(Utils.getString(R.string.dialog_stream_explain_goods_num, data.getGoodsNum()));
                        // The raw count string goes to the host activity as well as to the header.
                        notifyGoodsNum(data.getGoodsNum());
                        mRelevanceExplain = data.getRelevanceExplain();
                        mSortAsc = asc;
                        mTvLead.setClickable(true);
                        // The label shows the text for the other order: after an ascending load it
                        // reads as the descending option.
                        mTvSort.setText(asc ? R.string.dialog_stream_explain_goods_desc : R.string.dialog_stream_explain_goods_asc);
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(data.getGoodsList());
                    }
                })
                .onRequestBefore(()-> mLlLoading.setVisibility(View.VISIBLE))
                .onRequestAfter(isSuccess -> mLlLoading.setVisibility(View.GONE))
                .post();

    }

    private void notifyGoodsNum(String goodsNum) {
        // Only a host activity that implements OnGoodsNumChangeListener receives the count; any
        // other host is skipped.
        if (getActivity() != null && getActivity() instanceof OnGoodsNumChangeListener) {
            ((OnGoodsNumChangeListener)getActivity()).onGoodsNumChange(goodsNum);
        }
    }

    @OnClick(R.id.tv_lead)
    void onLeadGoodsClick() {//关联商品
        if ("1".equals(((Builder)mBuilder).findLocation)) {
            ToastUtils.showShortToast("已开启地图查找功能时不能关联商品");
            return;
        }
        // The list is new but holds the same Goods2 objects, so setSelect also marks the items
        // held by the adapter.
        ArrayList<Goods2> selectedGoods2 = new ArrayList<>(mAdapter.getData());
        for (Goods2 goods2 : selectedGoods2) {
            goods2.setSelect(true);
        }
        StreamAddGoodsActivity.startForResult(getContext(), this, selectedGoods2, mSelectShopId, mIsAllGoods, mRelevanceExplain, REQUEST_CODE_LEAD_GOODS);
    }

    @OnClick({R.id.tv_sort, R.id.iv_sort})
    void onSortClick() {//排序
        // Asks for the opposite of the last successfully loaded order.
        goodsListRequest(!mSortAsc);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.cancel(TAG);
    }

    @Override
    public void onLeftClick(final Goods2 goods2) {
        HttpManager.builder()
                .tag(TAG)
                .url("/live.api.php")
                .dataUserKeyParam("act", "explain_live_goods")
                .dataUserKeyParam("live_goods_id", goods2.getLiveGoodsId())
                .dataUserKeyParam("explain_type", "2")
                .onSuccess(data -> ToastUtils.showShortToast(data.getString("msg")))
                .onRequestBefore(()-> mLlLoading.setVisibility(View.VISIBLE))
                .onRequestAfter(isSuccess -> mLlLoading.setVisibility(View.GONE))
                .post();
    }

    @Override
    public void onRightClick(final Goods2 goods2) {//讲解
        HttpManager.builder()
                .tag(TAG)
                .url("/live.api.php")
                .dataUserKeyParam("act", "explain_live_goods")
                .dataUserKeyParam("live_goods_id", goods2.getLiveGoodsId())
                .dataUserKeyParam("explain_type", "1")
                .onSuccess(data -> {
                    goodsListRequest(mSortAsc);
                })
                .onRequestBefore(()->  mLlLoading.setVisibility(View.VISIBLE))
                .onFailure((code, msg) -> {
                    mLlLoading.setVisibility(View.GONE);
                    ToastUtils.showShortToast(msg);
                })
                .onNetworkUnavailable(() -> {
                    mLlLoading.setVisibility(View.GONE);
                    ToastUtils.showShortToast("网络连接不可用");
                })
                .post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, a cancelled pick or a null intent are ignored.
        if (requestCode == REQUEST_CODE_LEAD_GOODS && resultCode == Activity.RESULT_OK && data != null) {
            String selectShopId = data.getStringExtra("key_select_shop_id");
            @SuppressWarnings("unchecked")
            ArrayList<Goods2> goodsList = (ArrayList<Goods2>) data.getSerializableExtra("key_goods_list");
            List<Map<String, Object>> goodsList2 = getSelectShopGoodIds(goodsList);
            // An empty selection posts nothing and keeps the previous shop id.
            if (goodsList.isEmpty()) {
                return;
            }
            mSelectShopId = selectShopId;
            mSelectShopIdGoodsId = goodsList2.size() == 0 ? "[]" : GsonUtils.toJson(goodsList2);
            // Sends the shop chosen in the picker, the grouped JSON and the flat id string that
            // Utils.generateStr builds from each item's getId.
            leadAndRefresh(Utils.generateStr(goodsList, Goods2::getId));
        }
    }

    /**
     * Groups goods by shop id. For example, A(shop 1, id 10), B(shop 2, id 20) and C(shop 1, id
     * 30) give [{shop_id:1, goods_ids:[10,30]}, {shop_id:2, goods_ids:[20]}]. An empty input gives
     * an empty list.
     */
    private List<Map<String, Object>> getSelectShopGoodIds(ArrayList<Goods2> goodss) {
        List<Map<String, Object>> list = new ArrayList<>();
        if(goodss.size() == 0){
            return list;
        }
        for (Goods2 goods : goodss) {
            List<Object> list2 = new ArrayList<>();
            Map<String, Object> shopGood = new HashMap<>();
            shopGood.put("shop_id", goods.getShopId());
            // Rescans the whole input for each item, so every item's group is the full list of ids
            // for its shop, in input order.
            for (Goods2 goods2 : goodss) {
                if (shopGood.get("shop_id").equals(goods2.getShopId())) {
                    list2.add(goods2.getId());
                }
            }
            shopGood.put("goods_ids", list2);
            // Maps compare equal when both entries match, so a later item from the same shop
            // builds an equal map and is skipped. Groups keep the order in which each shop first
            // appears.
            if (!list.contains(shopGood)) {
                list.add(shopGood);
            }
        }
        LogUtils.e("-----tojson = " + GsonUtils.toJson(list));
        return list;
    }

    private void leadAndRefresh(String ids) {
        // On success the list reloads in the current order, and that reload hides the loading
        // view; the failure paths hide it directly.
        HttpManager.builder()
                .tag(TAG)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_live_goods_new")
                .dataUserKeyParam("goods", mSelectShopIdGoodsId)
                .dataUserKeyParam("live_id", mLiveId)
                .dataUserKeyParam("shop_id", mSelectShopId)
                .dataUserKeyParam("goods_ids", ids)
                .onSuccess(data -> goodsListRequest(mSortAsc))
                .onRequestBefore(()->  mLlLoading.setVisibility(View.VISIBLE))
                .onFailure((code, msg) -> {
                    mLlLoading.setVisibility(View.GONE);
                    ToastUtils.showShortToast(msg);
                })
                .onNetworkUnavailable(() -> {
                    mLlLoading.setVisibility(View.GONE);
                    ToastUtils.showShortToast("网络连接不可用");
                })
                .post();
    }

    public interface OnGoodsNumChangeListener {
        void onGoodsNumChange(String goodsNum);
    }
}
