/*
 * Shows a list of service rules in a RecyclerView, inside a dialog that can only be closed with
 * its button. Builder carries the list into the fragment arguments, and convertView reads it back
 * through mBuilder and gives it to ServeRuleAdapter.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.ServeRuleAdapter;
import com.welberex.zhunong.bean.ServeRuleBean;

import java.io.Serializable;
import java.util.List;

public class ServeRuleDialog extends BaseDialog {
    /**
     * Serializable because the Builder, along with its list and the DataBean items in it, is
     * stored in the arguments Bundle.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        private List<ServeRuleBean.DataBean> info;

        /**
         * The back key and outside taps are both turned off, so the btn button is the only way to
         * close.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_serve_rule)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setWidthDimen(R.dimen.dp_280);
        }

        public Builder setListData(List<ServeRuleBean.DataBean> info) {
            this.info = info;
            return this;
        }

        @Override
        public ServeRuleDialog build() {
            return ServeRuleDialog.newInstance(this);
        }
    }

    private static ServeRuleDialog newInstance(Builder builder) {
        ServeRuleDialog dialog = new ServeRuleDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void convertView(View view) {
        // Binds rv before it is used below.
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        // The list set through setListData goes straight to the adapter.
        ServeRuleAdapter adapter = new ServeRuleAdapter(builder.info);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    /**
     * The only way to close, since cancelling is turned off in the Builder.
     */
    @OnClick(R.id.btn)
    void onSureClick() {
        dismiss();
    }
}
