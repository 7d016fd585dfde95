/*
 * Lists goods that can be linked, each with a thumbnail, name, commission badge, styled price and
 * an optional shop name. Selection lives in mGoodsSet, which is the caller's set passed in, not a
 * copy. The set is changed only in onGoodsSelectChange. Clicks and select-all never touch the set;
 * they post a GoodsSelectEvent on EventBus. Goods in the set whose matching entry reports isSelect
 * are faded and cannot be removed. No more than 100 goods may be in the set.
 */
package com.welberex.zhunong.adapter.streamer;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.GoodsSelectEvent;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.welberex.zhunong.view.StreamCommissionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StreamerGoodsAdapter2 extends BaseQuickAdapter<Goods2, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private HashSet<Goods2> mGoodsSet;
    /**
     * The shop of the most recent selection, passed to LiveUtils.checkRelative. It becomes "" once
     * the set is emptied.
     */
    private String mSelectShopId;
    private boolean mIsAllGoods;
    private boolean mShowShop;

    private OnGoodsItemClickListener mListener;

    public StreamerGoodsAdapter2(boolean showShop, HashSet<Goods2> selectGoods, String selectShopId, boolean isAllGoods) {
        super(R.layout.item_stream_goods);
        mShowShop = showShop;
        mGoodsSet = selectGoods;
        mSelectShopId = selectShopId;
        mIsAllGoods = isAllGoods;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }



    @Override
    protected void convert(BaseViewHolder helper, Goods2 item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);

        ETextView textView = helper.getView(R.id.tv_name);
        textView.setCustomText(item.getName());

        StreamCommissionView commissionView = helper.getView(R.id.view_commission);

        if(!TextUtils.isEmpty(item.getLiveProductCredit())){
            commissionView.setCommission(item.getLiveProductCredit());
        }
        // The badge is shown only for a non-empty credit above zero. For example, "0" hides it and
        // "1.5" shows it.
        if (!TextUtils.isEmpty(item.getLiveProductCredit()) && Float.parseFloat(item.getLiveProductCredit()) > 0){
            helper.setVisible(R.id.view_commission,true);
        }else {
            helper.setVisible(R.id.view_commission,false);
        }

        // Both the ¥ sign and the digits after the "." are drawn at 0.76. For example, in "¥9.90"
        // the "¥" and the "90" are smaller.
        String price = "¥" + item.getPrice();
        SpannableString priceSS = new SpannableString(price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.76f);
        priceSS.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int index = price.indexOf(".");
        if (index != -1) {
            priceSS.setSpan(new RelativeSizeSpan(0.76f), index + 1, priceSS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, priceSS);
        // Faded rows are those findGoodsSelect reports as locked in, and these are the rows
        // onItemClick refuses to remove.
        helper.itemView.setAlpha(findGoodsSelect(mGoodsSet, item) ? 0.5f : 1f);

        setSelectAndRelative(helper, item);
        helper.addOnClickListener(R.id.ll_shop, R.id.iv_relative);
    }

    /**
     * Holds everything that depends on selection. It runs on both full binds and payload
     * refreshes, so a change of selection never reloads images.
     */
    private void setSelectAndRelative(BaseViewHolder helper, Goods2 item) {
        ImageView select = helper.getView(R.id.iv_select);
        select.setSelected(mGoodsSet.contains(item));
        LiveUtils.checkRelative(item, mSelectShopId, mIsAllGoods);
        ImageView relative = helper.getView(R.id.iv_relative);
        // This is the same eligibility rule onSelectAll uses: all-goods mode or a bought item, and
        // the item must allow the bag.
        if ((mIsAllGoods || item.isBuy()) && item.isShowBag()) {
            relative.setImageResource(R.drawable.stream_goods_item_relative_enable_img);
        }else {
            relative.setImageResource(R.drawable.stream_goods_item_relative_disable_img);
        }

        if (mShowShop) {
            helper.setVisible(R.id.ll_shop, true);
            MaxWidthTextView tvShopName = helper.getView(R.id.tv_shop_name);
            tvShopName.setCustomText(item.getShopName());
        }else {
            helper.setVisible(R.id.ll_shop, false);
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, Goods2 item, List<Object> payloads) {
        setSelectAndRelative(helper, item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods2 goods = mData.get(position);
        // Goods already in the set show a toast if their set entry is locked. Otherwise a delete
        // event is posted.
        if (mGoodsSet.contains(goods)) {
            //已选中
            if (findGoodsSelect(mGoodsSet, goods)) {
                ToastUtils.showShortToast("已关联该商品");
            }else{
                //移除
                EventBus.getDefault().post(GoodsSelectEvent.newDelete(goods));
            }

        }else {
            //未选中
            if (mGoodsSet.size() >= 100) {
                ToastUtils.showShortToast("最多可关联100件商品");
            } else if (!goods.isShowBag()) {
                ToastUtils.showShortToast("该商品不可添加到购物袋");
            }else if(LiveUtils.checkGoodsBuy(goods,mIsAllGoods)){
                ToastUtils.showShortToast("您还没有购买过此商品 不可关联");
            }else {
                EventBus.getDefault().post(GoodsSelectEvent.newSelect(goods));
            }

        }
    }

    /**
     * Finds the set entry with the same id and returns its isSelect flag. That entry can be a
     * different object from the row's item. Goods not in the set return false.
     */
    private boolean findGoodsSelect(HashSet<Goods2> mGoodsSet, Goods2 goods) {
        if (mGoodsSet.contains(goods)) {
            String goodsId = goods.getId();
            for (Goods2 item : mGoodsSet) {
                if (item.getId().equals(goodsId)) {
                    return item.isSelect();
                }
            }
        }
        return false;
    }




    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_relative) {
            if (mListener != null) {
                mListener.onRelativeClick();
            }
        }
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        mListener = listener;
    }

    public void onGoodsSelectChange(GoodsSelectEvent event) {
        List<Goods2> goodsList = event.getGoodsList();
        if (event.isSelect()) {
            // The shop id is taken from the first goods in the event. Removing goods clears it
            // only when the set ends up empty.
            mSelectShopId = goodsList.get(0).getShopId();
            mGoodsSet.addAll(goodsList);
        }else{
            mGoodsSet.removeAll(goodsList);
            if (mGoodsSet.isEmpty()) {
                mSelectShopId = "";
            }
        }
        // Every row is rebound with a payload, because the shop id and the faded state can change
        // for rows outside the event.
        notifyItemRangeChanged(0, mData.size(), new Bundle());
    }

    public void onSelectAll() {
        // Example: with 97 goods already in the set, allowCount is 3. The loop then collects the
        // first 3 eligible goods not yet in the set and stops.
        int allowCount = 100 - mGoodsSet.size();
        if (allowCount <= 0) {
            ToastUtils.showShortToast("最多可关联100件商品");
        }else {
            List<Goods2> selectGoodsList = new ArrayList<>();
            for (Goods2 goods : mData) {
                if (mGoodsSet.contains(goods)) {
                    continue;
                }
                if ((mIsAllGoods || goods.isBuy()) && goods.isShowBag()) {
                    selectGoodsList.add(goods);
                    allowCount--;
                }
                if (allowCount <= 0) {
                    break;
                }
            }

            if (selectGoodsList.isEmpty()) {
                ToastUtils.showShortToast("暂无可关联商品");
            } else {
                // The whole batch goes out as one select event. The set grows only when that event
                // comes back through onGoodsSelectChange.
                EventBus.getDefault().post(GoodsSelectEvent.newSelect(selectGoodsList));
            }
        }
    }

    public interface OnGoodsItemClickListener {
        void onRelativeClick();
    }
}
