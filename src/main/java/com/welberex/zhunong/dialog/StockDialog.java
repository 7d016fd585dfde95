/*
 * Shows a stock confirmation dialog whose title, number text and buttons come from the builder,
 * plus an extra line chosen by the title. The Builder is passed as a Parcelable under
 * "key_builder2" for BaseDialog2, and convertView reads it back through mBuilder. The right button
 * forwards to onRightClick and the left one to onLeftClick.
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

public class StockDialog extends BaseDialog2 {
    public static final int DIALOG_CALL = 99;

    private static StockDialog newInstance(Builder builder) {
        StockDialog dialog = new StockDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_builder2", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.text_unlock)
    TextView text_unlock;

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        textTitle.setText(builder.title);
        btnRight.setText(builder.rightText);
        btnRight.setTextColor(builder.rightTextColor);
        // Concatenating with an empty string turns message into its string form before it is
        // shown.
        text_number.setText("" + builder.message);
        // The extra line depends on the exact title. "股票解锁" shows the text set through setText,
        // "股票转让" shows a fixed notice, and any other title leaves the layout's default text.
        if (textTitle.getText().toString().equals("股票解锁")) {
            text_unlock.setText(builder.text);
        } else if (textTitle.getText().toString().equals("股票转让")) {
            text_unlock.setText("转让后不可撤销");
        }

        // The left button and divider are made visible only when leftText is non-empty; otherwise
        // their visibility stays as the layout declares it.
        if (!TextUtils.isEmpty(builder.leftText)) {
            btnLeft.setText(builder.leftText);
            btnLeft.setTextColor(builder.leftTextColor);
            btnLeft.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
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

    public static class Builder extends BaseDialog2.Builder<Builder> {
        String text;

        public Builder() {
            setLayoutRes(R.layout.dialog_stock)
                    .setDimAmount(0.5f)
                    .setWidth(270);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public StockDialog build() {
            return StockDialog.newInstance(this);
        }

    }

    @Override
    public void showDialog(FragmentManager fm) {
        super.showDialog(fm);
    }

}
