/*
 * Shows a list of coupons in one display mode set by mType, and tracks whether each card's
 * explanation is expanded. mExpandList holds one flag per item. changeData and addMoreData keep it
 * the same length as the data, so items must come in through them and not through replaceData or
 * addData directly. A tap on the explain label or the arrow flips that card's flag and posts a
 * Bundle payload, so only the expand views are redrawn. A tap on the use button passes the
 * coupon's type to OnUseClickListener.
 */
package com.welberex.zhunong.adapter.my;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class CouponItemAdapter extends BaseQuickAdapter<CouponItem, CouponItemAdapter.CouponViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String KEY_EXPAND = "key_expand";

    /**
     * Flag i belongs to item i. A true flag shows the divider and the detail text and selects the
     * arrow.
     */
    private List<Boolean> mExpandList = new ArrayList<>();
    /**
     * Mode 0 is the usable style with a use button. Mode 1 shows the used stamp, and any other
     * value shows the overdue stamp.
     */
    private int mType;


    public CouponItemAdapter(int type) {
        super(R.layout.item_my_coupon);
        mType = type;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(CouponViewHolder helper, CouponItem item) {
        String price = "¥" + item.getPrice();
        SpannableString str = new SpannableString(price);
        // Only the leading ¥ shrinks to 55%. For example, price 20 gives "¥20" with the span on
        // index 0 to 1, so the digits keep full size.
        str.setSpan(new RelativeSizeSpan(0.55f), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_coupon_amount, str);
        helper.setText(R.id.tv_coupon_min_use, "满" + item.getLimitPrice() + "元可用");
        helper.setText(R.id.tv_coupon_title, item.getName());
        // Mode 0 draws a dark title, a light explain label and the orange amount panel. Any other
        // mode swaps the two text colours and uses the gray backgrounds.
        helper.setTextColor(R.id.tv_coupon_title, mType == 0 ? 0xff333333 : 0xff999999);
        helper.setText(R.id.tv_coupon_time, "限" + item.getStartTime() + "至" + item.getEndTime() + "使用");
        helper.setTextColor(R.id.tv_coupon_explain, mType == 0 ? 0xff999999 : 0xff333333);
        helper.setText(R.id.tv_coupon_explain_detail, item.getExplain());
        helper.setBackgroundRes(R.id.rl_coupon_container, mType == 0 ? R.drawable.coupon_item_normal_bg : R.drawable.coupon_item_unused_bg);
        helper.setBackgroundRes(R.id.ll_coupon_amount, mType == 0 ? R.drawable.coupon_item_amount_orange_bg : R.drawable.coupon_item_amount_gray_bg);

        TextView tv = helper.getView(R.id.tv_use);
        ImageView iv = helper.getView(R.id.iv_state);
        if (mType == 0) {
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.INVISIBLE);
            iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mType == 1 ? R.drawable.my_coupon_used_img : R.drawable.my_coupon_overdue_img).into(iv);
        }

        // This throws if mExpandList is shorter than the data, which is why it must be filled by
        // changeData or addMoreData. setGone here makes the view visible when isExpand is true and
        // gone when it is false.
        boolean isExpand = mExpandList.get(helper.getLayoutPosition());
        helper.setSelected(R.id.iv_direction, isExpand);
        helper.setGone(R.id.view_expand_line, isExpand);
        helper.setGone(R.id.tv_coupon_explain_detail, isExpand);

        // Taps on these three views reach onItemChildClick, which the constructor registered as
        // the listener.
        helper.addOnClickListener(R.id.tv_coupon_explain, R.id.iv_direction, R.id.tv_use);
    }

    /**
     * Partial rebind for expand toggles: only the line and detail text change, so the stamp image
     * is not reloaded. Expects the first payload to be the Bundle posted from onItemChildClick,
     * and syncs iv_direction whichever view was tapped.
     */
    @Override
    protected void convertPayloads(CouponViewHolder helper, CouponItem item, List<Object> payloads) {
        // Any payload that is not a Bundle fails this cast, so every partial notify on this
        // adapter must post a Bundle like the one onItemChildClick builds.
        Bundle bundle = (Bundle) payloads.get(0);
        boolean isExpand = bundle.getBoolean(KEY_EXPAND);
        helper.setSelected(R.id.iv_direction, isExpand);
        helper.setGone(R.id.view_expand_line, isExpand);
        helper.setGone(R.id.tv_coupon_explain_detail, isExpand);
    }

    public void changeData(List<CouponItem> data) {
        // The flags are rebuilt before replaceData binds rows, so every card in the new list
        // starts collapsed.
        mExpandList.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            mExpandList.add(false);
        }
        replaceData(data);
        // Turns load-more off when the loaded items do not fill the screen.
        disableLoadMoreIfNotFullPage();
    }

    public void addMoreData(List<CouponItem> data) {
        int size = data.size();
        // New flags are appended, not reset, so cards from earlier pages keep their expand state.
        for (int i = 0; i < size; i++) {
            mExpandList.add(false);
        }
        addData(data);
        disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The new state is the inverse of the card's saved expand flag.
        boolean isExpand = !mExpandList.get(position);
        if (id == R.id.iv_direction || id == R.id.tv_coupon_explain) {
            // The flag is stored before notifying, so a later full rebind through convert reads
            // the same state that the payload shows.
            mExpandList.set(position, isExpand);
            // Gives the tapped view its selected state at once. convertPayloads then sets
            // iv_direction as well.
            view.setSelected(isExpand);
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_EXPAND, isExpand);
            notifyItemChanged(position, bundle);
        } else if (id == R.id.tv_use) {
            if (mListener != null) {
                // Nothing happens while no listener has been set.
                mListener.onUseClick(getItem(position).getCouponType());
            }
        }
    }

    /**
     * Adds setSelected, which convert and convertPayloads use to mark the arrow while a card is
     * expanded.
     */
    static class CouponViewHolder extends BaseViewHolder {
        public CouponViewHolder(View view) {
            super(view);
        }

        void setSelected(int id, boolean select) {
            View view = getView(id);
            view.setSelected(select);
        }
    }

    private OnUseClickListener mListener;

    public void setOnUseClickListener(OnUseClickListener listener) {
        mListener = listener;
    }

    public interface OnUseClickListener {
        void onUseClick(String couponType);
    }
}
