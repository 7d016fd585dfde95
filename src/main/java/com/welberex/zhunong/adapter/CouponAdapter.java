/*
 * Lists coupons with the amount, the minimum-use text, the title, the validity text, a selection
 * mark and a description that can be expanded. The expanded state is kept per position in
 * mExpandList, which the constructor fills with false for each coupon passed in. A tap on the
 * arrow or on the explain text flips that entry and calls notifyItemChanged with a Bundle payload.
 * The library then calls convertPayloads, which updates only the expansion views instead of
 * running the full convert again.
 */
package com.welberex.zhunong.adapter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon, CouponAdapter.CouponViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Key under which the new expanded state travels in the payload Bundle.
     */
    private static final String KEY_EXPAND = "key_expand";
    /**
     * Matches the data by index: entry i holds whether row i is expanded.
     */
    private List<Boolean> mExpandList;

    public CouponAdapter(List<Coupon> data) {
        super(R.layout.item_shop_coupon, data);
        int size = data.size();
        mExpandList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            mExpandList.add(false);
        }

        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(CouponViewHolder helper, Coupon item) {
        String price = "¥" + item.getPrice();
        SpannableString ss = new SpannableString(price);
        // Only the first character, the currency sign, is shrunk to 55 percent. For a price of 20
        // the text is "¥20": the "¥" is small and "20" stays at full size.
        ss.setSpan(new RelativeSizeSpan(0.55f), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_coupon_amount, ss)
                .setText(R.id.tv_coupon_min_use, item.getPriceLimitDesc());
        helper.setSelected(R.id.iv_coupon_select, item.isChecked());
        helper.setText(R.id.tv_coupon_title, item.getName())
                .setText(R.id.tv_coupon_time, item.getTimeLimit())
                .setText(R.id.tv_coupon_explain_detail, item.getContent());
        // Usable coupons get the orange amount background, and all others get the gray one.
        helper.setBackgroundRes(R.id.ll_coupon_amount,
                (item.canUse() ? R.drawable.coupon_item_amount_orange_bg : R.drawable.coupon_item_amount_gray_bg));

        // The expanded state is read by layout position, so it must line up with the index used in
        // onItemChildClick.
        boolean expand = mExpandList.get(helper.getLayoutPosition());
        helper.setSelected(R.id.iv_direction, expand);
        // setGone(true) shows the divider and the detail text, so both appear only when the row is
        // expanded.
        helper.setGone(R.id.view_expand_line, expand)
                .setGone(R.id.tv_coupon_explain_detail, expand)
                .addOnClickListener(R.id.tv_coupon_explain, R.id.iv_direction);
    }

    /**
     * Partial rebind for an expand toggle: only the arrow, the detail text and its divider change,
     * so the rest of the row is left alone. The first payload is taken to be the Bundle built in
     * onItemChildClick.
     */
    @Override
    protected void convertPayloads(CouponViewHolder helper, Coupon item, List<Object> payloads) {
        Bundle bundle = (Bundle) payloads.get(0);
        boolean expand = bundle.getBoolean(KEY_EXPAND);
        helper.setSelected(R.id.iv_direction, expand);
        helper.setGone(R.id.view_expand_line, expand)
                .setGone(R.id.tv_coupon_explain_detail, expand);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The new state is the inverse of the row's entry in mExpandList. The explain text
        // and the arrow both toggle the same entry.
        boolean isSelected = !mExpandList.get(position);
        if (viewId == R.id.iv_direction || viewId == R.id.tv_coupon_explain) {
            mExpandList.set(position, isSelected);
            // Sets the tapped view's state at once. The payload bind then sets the arrow, the
            // divider and the detail text.
            view.setSelected(isSelected);
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_EXPAND, isSelected);
            notifyItemChanged(position, bundle);
        }
    }

    /**
     * Adds a setSelected helper so the selected state of the arrow and the checkmark can be set by
     * view id, like the base holder's setters.
     */
    static class CouponViewHolder extends BaseViewHolder {

        public CouponViewHolder(View view) {
            super(view);
        }

        void setSelected(int viewId, boolean selected) {
            View view = getView(viewId);
            view.setSelected(selected);
        }
    }
}
