/*
 * Shows a fixed-layout dialog with a title and four text lines, taking every string from one of
 * two resource sets chosen by the type stored in its builder. The builder is filled, put into the
 * fragment arguments by newInstance, and read back as mBuilder when convertView runs. convertView
 * first lets the base class handle the view, then binds the annotated fields, then fills them. The
 * done button closes the dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

/**
 * 描述：收款码找回
 */
public class FindCodeDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Selects the string set; any value other than the one tested in convertView, including
         * the default 0, gives the second set.
         */
        int type;
        public Builder() {
            setLayoutRes(R.layout.dialog_find_code)
                    .setWidthDimen(R.dimen.dp_269)
                    .setCanceledOnTouchOutside(false);
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public FindCodeDialog build() {
            return newInstance(this);
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;

    private static FindCodeDialog newInstance(FindCodeDialog.Builder builder) {
        FindCodeDialog dialog = new FindCodeDialog();
        Bundle args = new Bundle();
        // Passing the builder through the arguments under key_builder lets it come back with the
        // fragment when the system recreates it.
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        super.convertView(contentView);
        // Binding must come before the setText calls below, because the annotated fields are null
        // until then.
        ButterKnife.bind(this, contentView);
        Builder mBuilder = (Builder)this.mBuilder;
        // 2184：微信收款码，其余为支付宝收款码
        if (mBuilder.type == 2184){
            mTvTitle.setText(R.string.dialog_find_wechat_code_title);
            mTv1.setText(R.string.dialog_find_wechat_code_content1);
            mTv2.setText(R.string.dialog_find_wechat_code_content2);
            mTv3.setText(R.string.dialog_find_wechat_code_content3);
            mTv4.setText(R.string.dialog_find_wechat_code_content4);
        } else {
            mTvTitle.setText(R.string.dialog_find_alipay_code_title);
            mTv1.setText(R.string.dialog_find_alipay_code_content1);
            mTv2.setText(R.string.dialog_find_alipay_code_content2);
            mTv3.setText(R.string.dialog_find_alipay_code_content3);
            mTv4.setText(R.string.dialog_find_alipay_code_content4);
        }
    }

    @OnClick(R.id.tv_done)
    void onDoneClick() {
        // Allowing state loss lets the dismiss go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss();
    }

}
