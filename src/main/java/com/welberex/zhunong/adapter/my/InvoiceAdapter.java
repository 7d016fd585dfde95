/*
 * Lists saved invoice titles with company name and identifier, and routes taps on the row, the
 * edit icon and the delete button to one OnItemOperateListener. The adapter listens to its own
 * child clicks, so convert must register those three views for onItemChildClick to fire.
 * changeData replaces the list through a diff instead of a full reset.
 */
package com.welberex.zhunong.adapter.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.Invoice;

import java.util.List;
import java.util.Objects;

public class InvoiceAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private OnItemOperateListener mListener;

    public InvoiceAdapter() {
        super(R.layout.item_invoice);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invoice item) {
        helper.setText(R.id.tv_company, item.getCompany());
        helper.setText(R.id.tv_code, item.getIdentifier());
        // The checked mark is always removed here, so this adapter never shows an invoice as
        // selected.
        helper.setGone(R.id.iv_checked, false);
        helper.addOnClickListener(R.id.rl_invoice_container, R.id.iv_edit, R.id.tv_delete);
    }

    public void changeData(List<Invoice> newList) {
        // Rows match when their ids are equal, and two null ids also count as equal. A matched row
        // is redrawn only when its company or identifier changed, so an unchanged invoice keeps
        // its view during setNewDiffData.
        BaseQuickDiffCallback<Invoice> callback = new BaseQuickDiffCallback<Invoice>(newList) {
            @Override
            protected boolean areItemsTheSame(Invoice oldItem, Invoice newItem) {
                if (Objects.equals(oldItem.getId(), newItem.getId())) {
                    return true;
                }
                return false;
            }

            @Override
            protected boolean areContentsTheSame(Invoice oldItem, Invoice newItem) {
                if (Objects.equals(oldItem.getCompany(), newItem.getCompany()) && Objects.equals(oldItem.getIdentifier(), newItem.getIdentifier())) {
                    return true;
                }
                return false;
            }
        };
        setNewDiffData(callback);
    }

    public void setOnItemOperateListener(OnItemOperateListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child taps are ignored until setOnItemOperateListener has been called. After that, the
        // tapped view's id picks which callback receives the position and the invoice at it.
        if (mListener == null) {
            return;
        }
        Invoice invoice = getItem(position);
        switch (view.getId()) {
            case R.id.rl_invoice_container:
                mListener.onItemClick(position, invoice);
                break;
            case R.id.iv_edit:
                mListener.onItemEditClick(position, invoice);
                break;
            case R.id.tv_delete:
                mListener.onItemDeleteClick(position, invoice);
                break;
            default:
        }
    }

    public interface OnItemOperateListener {
        void onItemClick(int position, Invoice invoice);

        void onItemEditClick(int position, Invoice invoice);

        void onItemDeleteClick(int position, Invoice invoice);
    }
}
