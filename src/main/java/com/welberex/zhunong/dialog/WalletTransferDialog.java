/*
 * Shows a two-button dialog that displays a transfer's way, phone, name and number, plus an
 * optional title and text. Callers fill a Builder through its chained setters and call build(),
 * which stores the builder in the fragment arguments. Once the view exists, convertView binds the
 * views and copies the builder's strings into them. The left and right buttons forward to the
 * inherited onLeftClick and onRightClick handlers.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class WalletTransferDialog extends BaseDialog2 {

    public static final int DIALOG_CALL = 999;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_writing)
    TextView tv_writing;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public WalletTransferDialog() {
    }

    /**
     * Private, so instances are expected to come through Builder.build(). The builder travels as a
     * Parcelable under "key_builder2" in the arguments Bundle, which the fragment framework keeps
     * across recreation.
     */
    private static WalletTransferDialog newInstance(WalletTransferDialog.Builder builder) {
        WalletTransferDialog dialog = new WalletTransferDialog();
        Bundle args = new Bundle();
        args.putParcelable("key_builder2", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // Binding must run before any field below is used; until then every annotated TextView is
        // null.
        ButterKnife.bind(this, view);
        // The cast expects mBuilder to be this class's Builder, as build() supplies.
        Builder builder = (Builder) this.mBuilder;

        tv_way.setText(builder.way);
        tv_phone.setText(builder.phone);
        tv_name.setText(builder.name);
        tv_num.setText(builder.num);
        // An empty or null title or writing is skipped, so those views keep the text they already
        // hold. The four fields above are set unconditionally, so a null there shows an empty
        // view.
        if (!TextUtils.isEmpty(builder.title)){
            tv_title.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.writing)){
            tv_writing.setText(builder.writing);
        }
    }

    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

    /**
     * The constructor sets the layout, a 0.5 dim and a width of 300 as defaults. Each setter
     * returns this so calls can chain.
     */
    public static class Builder extends BaseDialog2.Builder<Builder> {
        String way,phone,name,num,writing;

        public Builder() {
            setLayoutRes(R.layout.dialog_wallet_transfer)
                    .setDimAmount(0.5F);
            setWidth(300);
        }

        /**
         * 开户方式
         */
        public Builder setWay(String way) {
            this.way = way;
            return this;
        }

        /**
         * 电话
         */
        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }
        /**
         * 姓名
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNum(String num) {
            this.num = num;
            return this;
        }
        /**
         * 文案
         */
        public Builder setWriting(String num) {
            this.writing = num;
            return this;
        }

        @Override
        public WalletTransferDialog build() {
            return newInstance(this);
        }
    }
}
