/*
 * Lets the user choose between two payment types, coded "1" and "2", in a bottom-anchored dialog.
 * The starting choice is read from the first element of the builder's customData. Tapping either
 * row moves the selected end icon to that row. Confirm writes the chosen code back into customData
 * as a one-element array before calling onRightClick, while the close icon calls onLeftClick.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

import java.io.Serializable;

public class PayTypeDialog extends BaseDialog {
    /**
     * Current selection code; the "1" default is overwritten from customData[0] as soon as
     * convertView runs.
     */
    private String payType = "1";
    private static PayTypeDialog newInstance(Builder builder) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        TextDrawable mTvWeChat = (TextDrawable) view.findViewById(R.id.tv_wechat);
        TextDrawable mTvAlipay = (TextDrawable) view.findViewById(R.id.tv_alipay);
        // The assignment happens inside the condition, so customData must be non-null with at
        // least one element. Any value other than "1", null included, shows the second row as
        // selected while payType keeps that raw value until a row is tapped; for example, {"2"}
        // marks the second row and leaves payType "2".
        if ("1".equals(payType = mBuilder.customData[0])){
            mTvWeChat.setDrawableStart(R.drawable.pay_icon_wechat);
            mTvAlipay.setDrawableStart(R.drawable.pay_icon_alipay);
            mTvWeChat.setDrawableEnd(R.drawable.coupon_selected);
            mTvAlipay.setDrawableEnd(R.drawable.live_relevance_goods_select_normal_img);
        }else {
            mTvWeChat.setDrawableStart(R.drawable.pay_icon_wechat);
            mTvAlipay.setDrawableStart(R.drawable.pay_icon_alipay);
            mTvAlipay.setDrawableEnd(R.drawable.coupon_selected);
            mTvWeChat.setDrawableEnd(R.drawable.live_relevance_goods_select_normal_img);
        }
        // The click handlers only swap end drawables; the start icons are set once above and never
        // change.
        mTvWeChat.setOnClickListener(v -> {
            payType = "1";
            mTvWeChat.setDrawableEnd(R.drawable.coupon_selected);
            mTvAlipay.setDrawableEnd(R.drawable.live_relevance_goods_select_normal_img);
        });
        mTvAlipay.setOnClickListener(v -> {
            payType = "2";
            mTvAlipay.setDrawableEnd(R.drawable.coupon_selected);
            mTvWeChat.setDrawableEnd(R.drawable.live_relevance_goods_select_normal_img);
        });

        // A new array replaces customData, so a caller reading it inside onRightClick sees the
        // latest choice; if no row was tapped, it holds the starting value.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            mBuilder.customData = new String[]{payType};
            onRightClick();
        });

        view.findViewById(R.id.img_closed).setOnClickListener(v -> {
            onLeftClick();
        });
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {
            setLayoutRes(R.layout.dialog_pay_type)
                    .setDimAmount(0.5f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.BOTTOM);
        }

        @Override
        public PayTypeDialog build() {
            return PayTypeDialog.newInstance(this);
        }
    }
}
