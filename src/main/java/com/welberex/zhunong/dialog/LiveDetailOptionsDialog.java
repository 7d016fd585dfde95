/*
 * Shows a bottom sheet of live-room actions with share and report entries. It binds no view fields
 * and only wires the two taps. Each tap notifies the host through
 * OnLiveDetailOptionsClickListener, preferring the activity over the parent fragment, and then
 * dismisses the sheet. The Builder sets the layout, bottom gravity, no dimming and a bottom
 * animation, and newInstance stores the builder in the fragment arguments.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

/**
 * 直播间 相关操作
 */
public class LiveDetailOptionsDialog extends BaseDialog {

    /**
     * 自定义Builder类
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_live_detail_options)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setOnLiveDetailOptionsClickListener(OnLiveDetailOptionsClickListener listener) {
            return this;
        }

        @Override
        public LiveDetailOptionsDialog build() {
            return newInstance(this);
        }
    }

    /**
     * 必须创建一个static类型的newInstance返回一个弹窗实例，用于保存创建实例时的参数
     *
     * @param builder 参数构造器
     * @return 弹窗实例
     */
    private static LiveDetailOptionsDialog newInstance(Builder builder) {
        LiveDetailOptionsDialog dialog = new LiveDetailOptionsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        // Binding is still needed here to attach the @OnClick handlers for ll_share and ll_report.
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.ll_share})
    void onShareClick() {
        // Only one host is notified: the parent fragment is asked only when the activity does not
        // implement the interface. If neither does, the sheet just closes.
        if (getActivity() != null && getActivity() instanceof OnLiveDetailOptionsClickListener) {
            ((OnLiveDetailOptionsClickListener) getActivity()).onShareClick();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnLiveDetailOptionsClickListener) {
            ((OnLiveDetailOptionsClickListener) getParentFragment()).onShareClick();
        }
        // Dismisses whether or not a listener was found.
        dismiss();
    }

    /**
     * Same dispatch order as share: activity first, then parent fragment, then close.
     */
    @OnClick({R.id.ll_report})
    void onReportClick() {
        if (getActivity() != null && getActivity() instanceof OnLiveDetailOptionsClickListener) {
            ((OnLiveDetailOptionsClickListener) getActivity()).onReportClick();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnLiveDetailOptionsClickListener) {
            ((OnLiveDetailOptionsClickListener) getParentFragment()).onReportClick();
        }
        dismiss();
    }

    /**
     * Implemented by the activity or parent fragment that shows this sheet.
     */
    public interface OnLiveDetailOptionsClickListener {
        void onShareClick();

        void onReportClick();
    }
}
