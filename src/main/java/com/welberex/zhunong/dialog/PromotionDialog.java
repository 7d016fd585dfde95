/*
 * Bottom sheet that lists a product's coupons, with an optional header line for a spend-and-get
 * gift offer. Builder supplies the coupon list and the gift bean. convertView builds a list whose
 * adapter holds that same list, so upDataCoupon can change one coupon's maxHave and redraw it.
 * Tapping a coupon stores its position in customData and passes it through the base class's
 * left-click path, while the close icon only dismisses.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallGoodsBean;
import com.welberex.zhunong.utils.TextViewTools;

import java.util.List;

public class PromotionDialog extends BaseDialog {
    /**
     * Created in convertView; upDataCoupon depends on it, so it must not be called before the view
     * exists.
     */
    GoodsCouponItemAdapter adapter;

    private static PromotionDialog newInstance(PromotionDialog.Builder builder) {
        PromotionDialog dialog = new PromotionDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        PromotionDialog.Builder builder = (PromotionDialog.Builder) mBuilder;
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds builder.items itself, not a copy, which lets upDataCoupon edit entries
        // by index.
        adapter = new GoodsCouponItemAdapter(builder.items);
        // The gift header appears only when a gift bean exists and has a non-empty id.
        if (builder.giftList != null && !TextUtils.isEmpty(builder.giftList.getId())) {
            View headView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_mall_promotion_head, rv, false);
            TextView tv_content = headView.findViewById(R.id.tv_content);
            tv_content.setText(getGiftStr(builder.giftList));
            adapter.addHeaderView(headView);
        }
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The clicked position is passed on as a one-element string array; for example, the
            // third coupon gives {"2"}.
            builder.customData = new String[]{String.valueOf(position)};
            onLeftClick();
        });

        // Closing does not go through onLeftClick, so no position is reported.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * maxHave sets the button state in the adapter: positive means claimable, zero means claimed,
     * and negative means none left.
     */
    public void upDataCoupon(int position,int maxHave){
        Builder builder = (PromotionDialog.Builder) mBuilder;
        builder.items.get(position).setMaxHave(maxHave);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds "满<limit>元赠<name>". With a limit price of "99", the bold span runs from index 1 to
     * 2+1+1=4, covering "99元" and leaving the first character and the gift name plain.
     */
    private SpannableStringBuilder getGiftStr(MallGoodsBean.FullGiftBean bean) {
        String fullMoneyStr = "满" + bean.getLimitPrice();
        String mainStr = fullMoneyStr + "元赠" + bean.getName();

        SpannableStringBuilder style = new SpannableStringBuilder(mainStr);

        // With an empty limit price, nothing is bolded.
        if (!TextUtils.isEmpty(bean.getLimitPrice())) {
            style.setSpan(new StyleSpan(Typeface.BOLD), 1, bean.getLimitPrice().length() + 1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public static class Builder extends BaseDialog.Builder<PromotionDialog.Builder>
            {

        List<MallGoodsBean.CouponBean> items;
        MallGoodsBean.FullGiftBean giftList;

        public Builder() {
            setLayoutRes(R.layout.dialog_promotion)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public PromotionDialog.Builder setItems(List<MallGoodsBean.CouponBean> items) {
            this.items = items;
            return this;
        }

        public PromotionDialog.Builder setGift(MallGoodsBean.FullGiftBean data) {
            this.giftList = data;
            return this;
        }

        @Override
        public PromotionDialog build() {
            return newInstance(this);
        }

    }

    private static class GoodsCouponItemAdapter extends BaseQuickAdapter<MallGoodsBean.CouponBean, BaseViewHolder> {
        public GoodsCouponItemAdapter(List<MallGoodsBean.CouponBean> data) {
            super(R.layout.dialog_goods_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsBean.CouponBean item) {
            helper.setText(R.id.tv_coupon_amount, TextViewTools.getMoneyString(item.getPrice()));
            // Reads "满<limit>减<price>": the spend threshold, then the discount.
            helper.setText(R.id.tv_sale_tip, "满" + item.getLimitPrice() + "减" + item.getPrice());
            helper.setText(R.id.tv1,item.getName());
            helper.setText(R.id.tv3,item.getStartTime()+" - "+item.getEndTime());

            // Labels are 领券 (claim) in red, and 已领取 (claimed) or 已领完 (all taken) in gray with gray
            // backgrounds.
            if(item.getMaxHave()>0){
                helper.setText(R.id.tv_btn, "领券");
                helper.setTextColor(R.id.tv_btn, 0xFFFF4556);
                helper.setBackgroundRes(R.id.tv_btn, R.drawable.btn_circle_red_px);
                helper.setBackgroundRes(R.id.ll_coupon_amount, R.drawable.goods_coupon_money_bg_red);
            }else if(item.getMaxHave() == 0){
                helper.setText(R.id.tv_btn, "已领取");
                helper.setTextColor(R.id.tv_btn, 0xFF999999);
                helper.setBackgroundRes(R.id.tv_btn, R.drawable.btn_circle_gray_px);
                helper.setBackgroundRes(R.id.ll_coupon_amount, R.drawable.goods_coupon_money_bg_gray);
            }else{
                helper.setText(R.id.tv_btn, "已领完");
                helper.setTextColor(R.id.tv_btn, 0xFF999999);
                helper.setBackgroundRes(R.id.tv_btn, R.drawable.btn_circle_gray_px);
                helper.setBackgroundRes(R.id.ll_coupon_amount, R.drawable.goods_coupon_money_bg_gray);
            }
        }
    }

}
