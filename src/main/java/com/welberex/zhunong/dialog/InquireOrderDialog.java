/*
 * A full-height, centred dialog that cannot be cancelled and offers two choices, unfinished and
 * finished, both forwarded as the base dialog's right-button action. Each click first turns off
 * rightAutoClose on the shared builder, so the dialog stays open and the caller decides when to
 * dismiss it. setEnabledClick and setEnabledClickTrue let the caller disable both options while it
 * works and re-enable them afterwards.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

import java.io.Serializable;

public class InquireOrderDialog extends BaseDialog {
    @BindView(R.id.unfinished_tv)
    TextView unfinishedTv;
    @BindView(R.id.finish_tv)
    TextView finishTv;


    private static InquireOrderDialog newInstance(Builder builder) {
        InquireOrderDialog dialog = new InquireOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.unfinished_tv)
    void onUnfinishedClick() {
        // Turned off before onRightClick so the base handling sees the flag and leaves the dialog
        // open.
        mBuilder.rightAutoClose = false;
        onRightClick();
    }

    @OnClick(R.id.finish_tv)
    void onFinishClick() {
        mBuilder.rightAutoClose = false;
        onRightClick();
    }

    public void setEnabledClick(){
        // Both fields are assigned only by ButterKnife.bind in convertView, so this must run after
        // the view has been created.
        unfinishedTv.setEnabled(false);
        finishTv.setEnabled(false);
    }

    public void setEnabledClickTrue(){
        // Re-enables both options, for example once the caller's work from a previous click has
        // finished.
        unfinishedTv.setEnabled(true);
        finishTv.setEnabled(true);
    }


    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        public Builder() {
            setLayoutRes(R.layout.dialog_inquire_order)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTheme(R.style.AppThemes)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER);
        }

        @Override
        public InquireOrderDialog build() {
            return newInstance(this);
        }
    }
}
