/*
 * Shows a fixed-width sign-in dialog that cannot be closed by touching outside it. It holds a
 * four-column grid of sign entries from the builder, the reward text of today's entry, and a
 * status line chosen by the builder's sign flag. convertView reads both values from the builder
 * that the base class restored, so setListData must be called before build. The close icon
 * dismisses it.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.SignInAdapter;
import com.welberex.zhunong.bean.tasks.TasksCenterBean;

import java.util.List;

/**
 * 签到弹窗
 */
public class SignInDialog  extends BaseDialog {

    @BindView(R.id.sign_rv)
    RecyclerView signRv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.code_tv)
    TextView codeTv;

    private SignInAdapter signInAdapter;

    private static  SignInDialog newInstance(SignInDialog.Builder builder){
        SignInDialog dialog=new SignInDialog();
        Bundle args=new Bundle();
        args.putSerializable("key_builder",builder);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);
        Builder mBuilder = (Builder) this.mBuilder;

        signInAdapter=new SignInAdapter(mBuilder.mlist);
        // Four columns, so eight entries fill two rows.
        signRv.setLayoutManager(new GridLayoutManager(requireContext(),4));
        signRv.setAdapter(signInAdapter);

        // Each entry whose text equals the signed-today label writes its price as "+price", so the
        // last match wins. With no match, the reward text keeps its layout default.
        for (TasksCenterBean.SignBean signBean:mBuilder.mlist){
            if (TextUtils.equals("今日已签",signBean.getText())){
                codeTv.setText(String.format("+%s", signBean.getPrice()));
            }
        }
        // true shows the already-signed text, and false shows the sign-in success text.
        if (mBuilder.sign){
            signTv.setText("已签到");
        }else {
            signTv.setText("签到成功");
        }
    }

    @OnClick(R.id.sign_in_close)
    void onCloseClick(){
        dismiss();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        List<TasksCenterBean.SignBean> mlist;
        /**
         * Set by setSign and read only to choose the status line.
         */
        boolean sign;

        public Builder() {
            super();
            setLayoutRes(R.layout.dialog_sign_in)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_256)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }
        public Builder setListData(List<TasksCenterBean.SignBean> list) {
            mlist = list;
            return this;
        }
        public Builder setSign(boolean signIn) {
            sign = signIn;
            return this;
        }

        @Override
        public SignInDialog build() {
            return newInstance(this);
        }
    }

}
