/*
 * Fixed-width dialog for the sign-in layout that binds no views or clicks from code. Builder holds
 * only window settings, and build() stores it under key_builder in the fragment arguments.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.welberex.zhunong.R;

public class ShadeDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_sign_in)
                    .setCanceledOnTouchOutside(false)//是否允许点击外部关闭
                    .setDimAmount(0.5f)//窗口透明度0-1，1为背景为不透明
                    .setWidthDimen(R.dimen.dp_256);//宽度设置dp

            // The bottom in/out animation is applied even though this builder sets no gravity.
            setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        @Override
        public ShadeDialog build() {
            return ShadeDialog.newInstance(this);
        }

    }

    private static ShadeDialog newInstance(Builder builder) {
        ShadeDialog fragment = new ShadeDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void convertView(View view) {
        // The base class's convertView runs before binding. The other dialogs here override it
        // without calling super.
        super.convertView(view);
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;

    }
}
