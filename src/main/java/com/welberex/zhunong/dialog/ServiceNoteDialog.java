/*
 * Bottom dialog listing service notes for a mall product. Builder turns each ExplainBean into an
 * Item, using its explains text as the title and its details as the message. build() stores the
 * builder under key_builder in the fragment arguments. convertView then casts mBuilder to Builder
 * and hands its items to a ServiceNoteAdapter on a vertical RecyclerView. Tapping the close icon
 * dismisses the dialog.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.ServiceNoteAdapter;
import com.welberex.zhunong.bean.mall.MallGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceNoteDialog extends BaseDialog {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private static ServiceNoteDialog newInstance(Builder builder) {
        ServiceNoteDialog fragment = new ServiceNoteDialog();
        Bundle args = new Bundle();
        // Builder and Item are Serializable so that the whole item list can be carried in this
        // Bundle.
        args.putSerializable("key_builder", builder);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ServiceNoteAdapter adapter = new ServiceNoteAdapter(builder.items);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    void onConfirmClick() {

        dismiss();
    }

    public static class Item implements Serializable {
        public String title;
        public String message;

        Item(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        /**
         * Stays null if setItems is never called or is given null, and the adapter then receives
         * null.
         */
        private List<Item> items;

        public Builder() {
            setLayoutRes(R.layout.dialog_service_note)
                    .setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.DialogBottomInOutAnim);
        }
        public Builder setItems(List<MallGoodsBean.ExplainBean> items) {
            format(items);
            return this;
        }

        private void format(List<MallGoodsBean.ExplainBean> list) {
            if (list != null) {
                // A fresh list is made on each call, so a second setItems replaces the items
                // rather than adding to them. For example, three beans yield three Items in the
                // same order.
                items = new ArrayList<>();
                for (MallGoodsBean.ExplainBean explain : list) {
                    Item item = new Item(explain.getExplains(), explain.getDetails());
                    items.add(item);
                }
            }
        }

        @Override
        public ServiceNoteDialog build() {
            return ServiceNoteDialog.newInstance(this);
        }
    }

}
