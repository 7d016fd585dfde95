/*
 * Bottom dialog that lets the user pick a sex, reported as the string "1" or "2". Builder carries
 * the current value, and convertView marks it by showing the matching check icon. A tap on the
 * other option notifies the host and then dismisses the dialog. The host is the activity if it
 * implements OnDialogItemSelectListener, otherwise the parent fragment. A tap on the option
 * already chosen does nothing and leaves the dialog open.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class SexSelectDialog extends BaseDialog {
    private static final String SEX_MAN = "1";
    private static final String SEX_WOMAN = "2";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_man_select)
    ImageView mIvMan;
    @BindView(R.id.iv_woman_select)
    ImageView mIvWoman;


    public interface OnDialogItemSelectListener {
        /**
         * 当item选择的时候执行。
         *
         * @param sex 性别
         */
        void onItemSelect(String sex);
    }

    public static class Builder extends BaseDialog.Builder<Builder>{
        /**
         * Empty by default, which matches neither code, so both icons start hidden and both
         * options fire a callback.
         */
        String sex = "";

        public Builder() {
            setLayoutRes(R.layout.dialog_sex_select)
                    .setGravity(Gravity.BOTTOM)
                    .setTitle("选择性别")
                    .setDimAmount(.5f);
            setAnimStyle(R.style.DialogBottomInOutAnim);
        }
        public Builder setOnDialogItemSelectListener(OnDialogItemSelectListener onDialogItemSelectListener) {
            return this;
        }

        public Builder setSex(String sex) {
            this.sex = sex;
            return this;
        }

        @Override
        public SexSelectDialog build() {
            return SexSelectDialog.newInstance(this);
        }
    }

    private static SexSelectDialog newInstance(Builder builder) {
        SexSelectDialog fragment = new SexSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;

        mTvTitle.setText(builder.title);

        // For example, sex "2" shows only mIvWoman. INVISIBLE keeps the space of the hidden icon
        // in the layout.
        mIvMan.setVisibility(SEX_MAN.equals(builder.sex) ? View.VISIBLE : View.INVISIBLE);
        mIvWoman.setVisibility(SEX_WOMAN.equals(builder.sex) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 点击男
     */
    @OnClick(R.id.ll_man)
    void onManClick() {
        Builder builder = (Builder) mBuilder;
        // Choosing the current value again returns before dismiss, so the dialog stays open and no
        // callback fires.
        if (SEX_MAN.equals(builder.sex)) {
            return;
        }
        // Only one host is told. The activity wins, and the parent fragment is asked only if the
        // activity does not implement the interface. If neither does, the choice is dropped but
        // the dialog still closes.
        if (getActivity() != null && getActivity() instanceof OnDialogItemSelectListener) {
            ((OnDialogItemSelectListener) getActivity()).onItemSelect(SEX_MAN);
        }
        else if (getParentFragment() != null && getParentFragment() instanceof OnDialogItemSelectListener) {
            ((OnDialogItemSelectListener) getParentFragment()).onItemSelect(SEX_MAN);
        }
        dismiss();
    }

    /**
     * 点击女
     */
    @OnClick(R.id.ll_woman)
    void onWomanClick() {
        Builder builder = (Builder) mBuilder;
        // Same rule as onManClick: if sex "2" is already set, this tap is ignored.
        if (SEX_WOMAN.equals(builder.sex)) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof OnDialogItemSelectListener) {
            ((OnDialogItemSelectListener) getActivity()).onItemSelect(SEX_WOMAN);
        }
        else if (getParentFragment() != null && getParentFragment() instanceof OnDialogItemSelectListener){
            ((OnDialogItemSelectListener) getParentFragment()).onItemSelect(SEX_WOMAN);
        }
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }
}
