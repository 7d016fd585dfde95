/*
 * Shows an undimmed menu anchored to the top-end corner, with four entries and an unread-count
 * badge. convertView binds the views, then reads the badge count from the builder's message. Each
 * entry click passes a fixed position to the host activity when the activity implements
 * OnMoreItemClickListener, then closes the dialog. The Builder fixes the size, offsets and
 * gravity, and build() stores the builder in the arguments for the base class to restore.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

/**
 * File: ShopMoreDialog.java
 * Description:店铺右上角
 */

public class ShopMoreDialog extends BaseDialog {
    /**
     * Badge view, filled by ButterKnife.bind in convertView and cleared again on unbind.
     */
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;

    private static ShopMoreDialog newInstance(ShopMoreDialog.Builder builder) {
        ShopMoreDialog dialog = new ShopMoreDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);

        // The message must be empty or a decimal integer. Empty text or "0" hides the badge but
        // keeps its space (INVISIBLE), and any other non-integer text makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(mBuilder.message)) {
            mTvMessageNum.setVisibility(View.INVISIBLE);
        }else {
            int num = Integer.parseInt(mBuilder.message);
            if (num == 0) {
                mTvMessageNum.setVisibility(View.INVISIBLE);
            }else {
                // Counts above 99 are capped: a message of "150" shows "99", while "42" is shown
                // as given.
                if (num>99) {
                    mTvMessageNum.setText("99");
                }else {
                    mTvMessageNum.setText(mBuilder.message);
                }
                mTvMessageNum.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick(R.id.ll_message)
    void onMessageClick() {
        // Position 0 is the message entry; the home, personal and feedback entries send 1, 2 and
        // 3.
        notifyListener(0);
    }

    @OnClick(R.id.ll_home)
    void onHomeClick() {
        notifyListener(1);
    }

    @OnClick(R.id.ll_personal)
    void onPersonalClick() {
        notifyListener(2);
    }

    @OnClick(R.id.ll_feedback)
    void onFeedbackClick() {
        notifyListener(3);
    }

    private void notifyListener(int position) {
        // The receiver is found by checking the host activity at click time. If the activity does
        // not implement the interface, the position is dropped, but the dialog still closes.
        if (getActivity() != null && getActivity() instanceof ShopMoreDialog.OnMoreItemClickListener) {
            ((ShopMoreDialog.OnMoreItemClickListener) getActivity()).onItemClick(position);
        }
        dismiss();
    }

    /**
     * Implemented by the host activity to receive the clicked entry's position, 0 to 3.
     */
    public interface OnMoreItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder extends BaseDialog.Builder<ShopMoreDialog.Builder> {
        public Builder() {
            super();
            setLayoutRes(R.layout.dialog_shop_more_dialog)
                    .setWidthDimen(R.dimen.dp_142)
                    .setHeightDimen(R.dimen.dp_170)
                    .setOffsetXDimen(R.dimen.dp_5)
                    .setOffsetYDimen(R.dimen.dp_26)
                    .setDimAmount(0)
                    .setGravity(Gravity.TOP | Gravity.END);
        }

        @Override
        public ShopMoreDialog build() {
            return newInstance(this);
        }

        public ShopMoreDialog.Builder setOnMoreItemClickListener(OnMoreItemClickListener listener) {
            return this;
        }
    }
}
