/*
 * Shows a tip dialog on BaseDialog2 with a title and one or two buttons. Its Builder is Parcelable
 * rather than Serializable and travels in the arguments under "key_builder2". convertView binds
 * the fields with ButterKnife, then applies the title text, title color, optional bold face, and
 * the right button's text and color. The left button and the separator line are made visible only
 * when leftText is non-empty. Button clicks pass through onTvRightClick and onTvLeftClick to the
 * base handlers.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class TipDialog extends BaseDialog2 {
    public static final int DIALOG_CALL = 999;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    View line;

    private static TipDialog newInstance(Builder builder) {
        TipDialog dialog = new TipDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_builder2", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        // Binding has to come first, because every annotated field is null until it runs.
        ButterKnife.bind(this, contentView);
        Builder mBuilder = (Builder) super.mBuilder;
        if (mBuilder.titleBlod){
            textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        this.textTitle.setText(mBuilder.title);
        this.textTitle.setTextColor(mBuilder.titleTextColor);
        this.btnRight.setText(mBuilder.rightText);
        this.btnRight.setTextColor(mBuilder.rightTextColor);

        // TextUtils.isEmpty treats null and "" alike, and in either case the left button and line
        // keep their layout visibility.
        if (!TextUtils.isEmpty(mBuilder.leftText)) {
            this.btnLeft.setText(mBuilder.leftText);
            this.btnLeft.setTextColor(mBuilder.leftTextColor);
            this.btnLeft.setVisibility(View.VISIBLE);
            this.line.setVisibility(View.VISIBLE);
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
    public void showDialog(FragmentManager fragmentManager) {
        super.showDialog(fragmentManager);
    }

    public static class Builder extends BaseDialog2.Builder<Builder> {
        /**
         * This extra state sits beyond BaseDialog2.Builder, so it must be written and read after
         * the superclass's parcel fields.
         */
        boolean titleBlod = false;
        public Builder() {
            setLayoutRes(R.layout.dialog_tip)
                    .setDimAmount(0.5f);
            // The value 270 is passed to setWidth as is, in whatever unit BaseDialog2 applies.
            setWidth(270);
        }

        /**
         * super(in) reads the base fields first, so the flag byte is read last, matching
         * writeToParcel.
         */
        protected Builder(Parcel in) {
            super(in);
            // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
            titleBlod = in.readByte() != 0;
        }

        public Builder setTitleBlod(boolean titleBlod) {
            this.titleBlod = titleBlod;
            return this;
        }

        /**
         * This is an alias that stores the text as the title.
         */
        public Builder setText(String text) {
            return setTitle(text);
        }

        @Override
        public TipDialog build() {
            return TipDialog.newInstance(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass fields are written first and the flag last, which is the order the
            // Parcel constructor reads them back.
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (titleBlod ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this CREATOR so the builder can be rebuilt from the arguments
         * bundle.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
