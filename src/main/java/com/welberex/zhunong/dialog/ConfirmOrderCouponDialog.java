/*
 * Shows a bottom sheet of order coupons. getCouponList flattens the usable ("yes") and unusable
 * ("no") groups of an OrderBean.CouponsListBean into one list, setting usable flags, group-header
 * markers and group counts on the coupon objects, and GoodsCouponItemAdapter renders each row from
 * those fields. Tapping a usable coupon forwards its position to the hosting activity or parent
 * fragment if it implements OnCouponItemClickListener; tapping an unusable one only shows a toast.
 * upData rebuilds the list from fresh data while the dialog is shown, and both the confirm and
 * close buttons dismiss.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.OrderBean;
import com.welberex.zhunong.bean.shop.OrderCoupon;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderCouponDialog extends BaseDialog {

    /**
     * Kept as a field so upData can refresh the rows; it stays null until convertView runs.
     */
    GoodsCouponItemAdapter adapter;
    /**
     * The position is an index into the combined list, where usable coupons come first: with three
     * usable coupons, positions 0 to 2 map to the "yes" list.
     */
    public interface OnCouponItemClickListener{
        void onCouponItemClick(int position);
    }
    private static ConfirmOrderCouponDialog newInstance(Builder build) {
        ConfirmOrderCouponDialog dialog = new ConfirmOrderCouponDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", build);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    protected void convertView(View view) {
        Builder build = (Builder) mBuilder;

        RecyclerView rv = view.findViewById(R.id.rv);
        adapter = new GoodsCouponItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setAdapter(adapter);
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_dialog_coupon, null);
        adapter.setEmptyView(emptyView);

        // The activity is tried before the parent fragment; if neither implements the interface
        // the tap does nothing. The selection is not changed here, so the host must push new data
        // through upData to move the check mark.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (ConfirmOrderCouponDialog.this.adapter.getData().get(position).isUseable()) {
                // 可使用的优惠券

                if (getActivity() != null && getActivity() instanceof OnCouponItemClickListener) {
                    ((OnCouponItemClickListener) getActivity()).onCouponItemClick(position);
                } else if (getParentFragment() != null && getParentFragment() instanceof OnCouponItemClickListener) {
                    ((OnCouponItemClickListener) getParentFragment()).onCouponItemClick(position);
                }
            } else {
                ToastUtils.showShortToast("不可使用该类型优惠券");
                // 不可使用的优惠券
            }
        });
        // Data comes from the builder, so setDataBean must have been called before the dialog is
        // shown.
        adapter.replaceData(build.mDataList);

        view.findViewById(R.id.btn_enter).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.img_closed).setOnClickListener(v -> dismiss());
    }

    static class GoodsCouponItemAdapter extends BaseQuickAdapter<OrderCoupon, BaseViewHolder> {

        GoodsCouponItemAdapter() {
            super(R.layout.adapter_dialog_order_coupon);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderCoupon item) {
            // getFirst 0 marks the first usable coupon and 1 the first unusable one; only those
            // rows show the group header with its count. Any other value hides the header, which
            // also resets recycled rows.
            if (item.getFirst() == 0) {
                // 可使用
                baseViewHolder.setText(R.id.tv_count, "可用优惠券" + "(" + item.getTotalCount() + ")");
                baseViewHolder.setGone(R.id.tv_count, true);
            } else if (item.getFirst() == 1) {
                // 不可使用
                baseViewHolder.setText(R.id.tv_count, "不可用优惠券" + "(" + item.getTotalCount() + ")");
                baseViewHolder.setGone(R.id.tv_count, true);
            } else {
                baseViewHolder.setGone(R.id.tv_count, false);
            }
            // Usable coupons get a red amount badge, white text and a visible selection icon; all
            // others are grayed out and the icon is hidden.
            if (item.isUseable()) {
                // 可使用
                baseViewHolder.setBackgroundRes(R.id.ll_coupon_amount, R.drawable.goods_coupon_money_bg_red);
                baseViewHolder.setTextColor(R.id.tv_coupon_amount, Color.WHITE);
                baseViewHolder.setTextColor(R.id.tv_sale_tip, Color.WHITE);
                baseViewHolder.setTextColor(R.id.tv2, 0xffff4556);
                baseViewHolder.setGone(R.id.iv_select, true);
            } else {
                // 不可使用
                baseViewHolder.setBackgroundRes(R.id.ll_coupon_amount, R.drawable.goods_coupon_money_bg_gray);
                baseViewHolder.setTextColor(R.id.tv_coupon_amount, 0xff999999);
                baseViewHolder.setTextColor(R.id.tv_sale_tip, 0xff999999);
                baseViewHolder.setTextColor(R.id.tv2, 0xff999999);
                baseViewHolder.setGone(R.id.iv_select, false);
            }
            baseViewHolder.setText(R.id.tv_coupon_amount, TextViewTools.getMoneyString(item.getPrice()));
            // With a limit price of 100 and a price of 10, this reads "满100减10".
            baseViewHolder.setText(R.id.tv_sale_tip, "满" + item.getLimitPrice() + "减" + item.getPrice());
            baseViewHolder.setText(R.id.tv1, item.getName());
            baseViewHolder.setText(R.id.tv2, item.getText());
            baseViewHolder.setText(R.id.tv3, item.getStartTime() + " - " + item.getEndTime());


            // A checked value of 1 shows the checked image; any other value shows the unchecked
            // one.
            if (item.getChecked() == 1) {
                baseViewHolder.setImageResource(R.id.iv_select, R.drawable.live_relevance_goods_select_checked_img);
            } else {
                baseViewHolder.setImageResource(R.id.iv_select, R.drawable.live_relevance_goods_select_normal_img);
            }
        }
    }

    /**
     * The new list is also written back to the builder so a recreated view shows the same data;
     * before the view exists only the builder is updated.
     */
    public void upData(OrderBean.CouponsListBean bean) {
        Builder build = (Builder) this.mBuilder;
        build.mDataList= getCouponList(bean);
        if(adapter!=null){
            adapter.replaceData(build.mDataList);
        }
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Holds the flattened list built by getCouponList.
         */
        List<OrderCoupon> mDataList;

        public Builder() {
            setLayoutRes(R.layout.dialog_confirm_order_coupon)
                    .setDimAmount(0.5f)
                    .setHeight(384)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.BOTTOM);
        }

        public Builder setOnItemClickListener(OnCouponItemClickListener listener) {
            return this;
        }

        /**
         * The conversion runs immediately, so the bean must already hold both groups.
         */
        public Builder setDataBean(OrderBean.CouponsListBean bean) {
            mDataList = getCouponList(bean);

            return this;
        }

        @Override
        public ConfirmOrderCouponDialog build() {
            return newInstance(this);
        }
    }

    /**
     * Both bean.getYes() and bean.getNo() must be non-null. The coupon objects are changed in
     * place, not copied.
     */
    static List<OrderCoupon> getCouponList(OrderBean.CouponsListBean bean) {
        List<String> checkedShopId = new ArrayList<>();
        for (OrderCoupon orderCoupon : bean.getYes().getList()) {
            if (orderCoupon.getChecked() == 1) {
                checkedShopId.add(orderCoupon.getShopId());
            }
        }

        // Every "yes" coupon is marked usable and given the group count, and index 0 becomes the
        // usable header. For example, yes = [A, B] and no = [C] gives [A(first 0), B, C(first 1)].
        List<OrderCoupon> list = new ArrayList<>();
        for (int i = 0; i < bean.getYes().getList().size(); i++) {
            OrderCoupon shopCouponListBean = bean.getYes().getList().get(i);
            shopCouponListBean.setUseable(true);
            if (i == 0) shopCouponListBean.setFirst(0);
            shopCouponListBean.setTotalCount(bean.getYes().getCount());
            list.add(shopCouponListBean);
        }
        // Here only index 0 is explicitly set unusable and flagged as the header; later entries
        // keep their existing usable and first values. All entries get the "no" group count.
        for (int i = 0; i < bean.getNo().getList().size(); i++) {
            OrderCoupon shopCouponListBean = bean.getNo().getList().get(i);
            if (i == 0) {
                shopCouponListBean.setUseable(false);
                shopCouponListBean.setFirst(1);
            }
            shopCouponListBean.setTotalCount(bean.getNo().getCount());
            list.add(shopCouponListBean);
        }
        return list;
    }
}
