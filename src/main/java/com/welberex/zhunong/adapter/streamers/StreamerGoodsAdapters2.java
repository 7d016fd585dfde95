/*
 * Binds Goods2 rows for a goods-linking list and turns taps into selection requests. The mGoodsSet
 * passed to the constructor is kept as the same reference and drives each row: membership ticks
 * the select icon, and a member whose stored copy is flagged select is dimmed and cannot be
 * removed by tapping. Row clicks and onSelectAll never change the set. They post a
 * GoodsSelectEvent through EventBus instead. In this class the set changes, and rows redraw, only
 * when onGoodsSelectChange is handed such an event. The set holds at most 100 goods.
 */
package com.welberex.zhunong.adapter.streamers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

public class StreamerGoodsAdapters2 extends BaseQuickAdapter<Goods2, BaseViewHolder> {

    /**
     * Called only when the relate icon in a row is tapped; while it is null that tap does nothing.
     */
    private OnGoodsItemClickListener mListener;

    private boolean type;

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        mListener = listener;
    }

    private boolean mShowShop;

    private HashSet<Goods2> mGoodsSet;

    private String mSelectShopId;

    /**
     * showShop toggles the shop-name row. isAllGoods is passed to LiveUtils.checkGoodsBuy when a
     * row is tapped, and in onSelectAll it lets goods through whatever their isBuy value.
     */
    public StreamerGoodsAdapters2(boolean showShop, HashSet<Goods2> selectGoodsSet, String selectShopId, boolean isAllGoods, boolean type2) {
        super(R.layout.item_stream_goods);
        this.mShowShop = showShop;
        this.mGoodsSet = selectGoodsSet;
        this.mSelectShopId = selectShopId;
        this.mIsAllGoods = isAllGoods;
        this.type = type2;
    }

    private boolean mIsAllGoods;

    @Override
    protected void convert(BaseViewHolder holder, Goods2 bean) {
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(mContext).load(bean.getImage())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into(iv);
        ETextView tv = holder.getView(R.id.tv_title);
        tv.setCustomText(bean.getName());
        StreamCommissionView commission = holder.getView(R.id.view_commission);
        // setCommission runs for any non-empty value, even zero; whether the view shows is decided
        // separately below.
        if (!TextUtils.isEmpty(bean.getCommission())) {
            commission.setCommission(bean.getCommission());
        }
        // parseFloat throws on a non-numeric string, so a non-empty commission must be a number.
        // The view shows only for values above 0, so "0.00" hides it.
        if (!TextUtils.isEmpty(bean.getCommission()) && Float.parseFloat(bean.getCommission()) > 0) {
            holder.setVisible(R.id.view_commission, true);
        } else {
            holder.setVisible(R.id.view_commission, false);
        }
        // Both the ¥ sign and the digits after the decimal point are drawn at 0.76 size. For price
        // "12.50" the text is "¥12.50" and the point is at index 3, so span 4..6 shrinks "50"
        // while "12" and the point stay full size.
        SpannableString spannableString = new SpannableString("¥" + bean.getPrice());
        //第一个参数是字号倍数，第二个参数是起始位置，第三个参数是终止位置
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same characters as the spannable, so the index found here lines up with it; a price
        // without a point gets only the ¥ shrunk.
        String string = "¥" + bean.getPrice();
        int isPoint = string.indexOf(".");
        if (isPoint != -1) {
            //第一个参数是字号倍数，第二个参数是起始位置，第三个参数是终止位置
            spannableString.setSpan(new RelativeSizeSpan(0.76f), isPoint +1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_price, spannableString);
        // Alpha is set in both branches so a recycled view never keeps the previous row's dimming.
        boolean contains = findGoodsSelect(mGoodsSet, bean);
        if (contains) {
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setAlpha(1.0f);
        }

        setSelectAndRelative(holder, bean);
        // Listeners are reassigned on every bind so a recycled view acts on its current bean.
        holder.getView(R.id.item_stream_goods).setOnClickListener(v -> {
            itemClickData(bean);
        });
        holder.getView(R.id.iv_relative).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRelativeClick();
            }
        });
    }

    //是否显示所属店铺名称&选中状态图标
    private void setSelectAndRelative(BaseViewHolder holder, Goods2 data) {
        // The tick follows plain set membership, which depends on Goods2 equality, while the
        // dimming also needs the stored select flag.
        ImageView mIvSelect = holder.getView(R.id.iv_select);
        mIvSelect.setSelected(mGoodsSet.contains(data));
        // BaseViewHolder.setGone shows the view for true and removes it from the layout for false.
        if (mShowShop) {
            holder.setGone(R.id.ll_shop, true);
            MaxWidthTextView tvShopName = holder.getView(R.id.tv_shop_name);
            tvShopName.setCustomText(data.getShopName());
        } else {
            holder.setGone(R.id.ll_shop, false);
        }
    }

    /**
     * A tap on a member either refuses with a toast or posts a delete. A tap on a non-member
     * passes, in order, the 100-item cap, the bag flag and the purchase check; any of these can
     * stop it with a toast before a select event is posted.
     */
    private void itemClickData(Goods2 data) {
        if (mGoodsSet.contains(data)) { //如果已添加直接删除
            if (findGoodsSelect(mGoodsSet, data)) {
                ToastUtils.showShortToast("已关联该商品");
            } else {
                EventBus.getDefault().post(GoodsSelectEvent.newDelete(data));
            }
            return;
        }
        // The cap counts what is already in the set: at 99 the tapped item can still be requested,
        // at 100 it cannot.
        if (mGoodsSet.size() >= 100) {
            ToastUtils.showShortToast("最多可关联100件商品");
            return;
        }
        if (!data.isShowBag()) {
            ToastUtils.showShortToast("该商品不可添加到购物袋");
            return;
        }
        if (LiveUtils.checkGoodsBuy(data, mIsAllGoods)) {
            ToastUtils.showShortToast("您还没有购买过此商品 不可关联");
            return;
        }

        EventBus.getDefault().post(GoodsSelectEvent.newSelect(data));
    }

    /**
     * Returns the select flag of the set's own element with the same id, which can be a different
     * instance from the row's bean. Returns false when the bean is not in the set.
     */
    private boolean findGoodsSelect(HashSet<Goods2> set, Goods2 data) {
        boolean contains = set.contains(data);
        if (contains) {
            String id = data.getId();
            for (Goods2 bean : set) {
                if (bean.getId().equals(id)) {
                    return bean.isSelect();
                }
            }
        }
        return false;
    }

    public void onGoodsSelectChange(GoodsSelectEvent event) {
        List<Goods2> goodsList = event.getGoodsList();
        if (event.isSelect()) {
            // The shop id comes from the first item, so a select event must carry at least one
            // item, or get(0) throws.
            mSelectShopId = goodsList.get(0).getShopId();
            mGoodsSet.addAll(goodsList);
        } else {
            mGoodsSet.removeAll(goodsList);
            // The shop id is cleared only once nothing remains selected.
            if (mGoodsSet.isEmpty()) mSelectShopId = "";
        }
        // A full refresh is needed because a change can alter the alpha and tick of any row.
        notifyDataSetChanged();
    }

    public interface OnGoodsItemClickListener {
        void onRelativeClick();
    }
    
    /**
     * 全选
     */
    public void onSelectAll() {
        // Example: with 97 goods linked, count is 3, so at most three more eligible rows are
        // gathered from mData, in list order.
        int count = 100 - mGoodsSet.size();
        if (count <= 0) {
            ToastUtils.showShortToast("最多可关联100件商品");
            return;
        }
        List<Goods2> list = new ArrayList<>();
        for (Goods2 bean : mData) {
            if (mGoodsSet.contains(bean)) continue;
            // A row qualifies only if it is bought, or the list is all goods, and it may be shown
            // in the bag. Rows that don't qualify do not use up the count.
            if (mIsAllGoods || bean.isBuy()) {
                if (bean.isShowBag()) {
                    count--;
                    list.add(bean);
                }
            }
            if (count <= 0) break;
        }
        if (list.isEmpty()) {
            ToastUtils.showShortToast("暂无可关联商品");
        } else {
            // All gathered goods go out in one select event, so onGoodsSelectChange adds them
            // together and takes the shop id from the first.
            EventBus.getDefault().post(GoodsSelectEvent.newSelect(list));
        }
    }
}
