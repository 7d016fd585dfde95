/*
 * Lists verification requests. Each row's labels, colours and audit controls depend on two string
 * flags, verify_status and type, and both are compared with "1". An audit click passes the row's
 * id to a listener, which is registered once through OnAuditListener and read only when the click
 * happens.
 */
package com.welberex.zhunong.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.VerifyListBean;

public class ServerListAdapter extends BaseQuickAdapter<VerifyListBean.DataBean.ListBean, BaseViewHolder> {

    private AuditListener auditListener;

    public ServerListAdapter() {
        super(R.layout.item_server_list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, VerifyListBean.DataBean.ListBean data) {

        // When verify_status is "1", the audit button is shown only for type "1" (received) rows,
        // and the audit-time line is hidden. Rows of any other type are marked as initiated.
        if (data.getVerify_status().equals("1")) {//需要审核
            if (data.getType().equals("1")) {//接收
                holder.getView(R.id.tv_audit).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_type, "接\n收");
                holder.setText(R.id.tv_user, "申请用户：");
                holder.setTextColor(R.id.tv_type, 0xFFFF3F3F);
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.item_server_list_bg);
            } else {
                holder.getView(R.id.tv_audit).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_type, "发\n起");
                holder.setText(R.id.tv_user, "审核用户：");

                holder.setTextColor(R.id.tv_type, 0xFF2279FF);
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.item_server_list_bg2);
            }
            holder.getView(R.id.ll_audit_time).setVisibility(View.GONE);
        } else {
            // On rows that are not pending, the audit button is always invisible and the audit
            // time is shown. INVISIBLE keeps the button's space, so the row layout stays the same.
            holder.getView(R.id.tv_audit).setVisibility(View.INVISIBLE);
            holder.getView(R.id.ll_audit_time).setVisibility(View.VISIBLE);
            if (data.getType().equals("1")) {//接收
                holder.setText(R.id.tv_type, "接\n收");
                holder.setText(R.id.tv_user, "申请用户：");
                holder.setTextColor(R.id.tv_type, 0xFFFF3F3F);
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.item_server_list_bg);
            } else {
                holder.setText(R.id.tv_type, "发\n起");
                holder.setText(R.id.tv_user, "审核用户：");
                holder.setTextColor(R.id.tv_type, 0xFF2279FF);
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.item_server_list_bg2);
            }
        }

        // Concatenating with an empty string gives setText a String, whatever type the getter
        // returns.
        holder.setText(R.id.tv_user_phone, data.getType_phone() + "");
        // The amount is prefixed with a yuan sign, so 100 is shown as "¥100".
        holder.setText(R.id.tv_price, "¥" + data.getApply_num());
        holder.setText(R.id.tv_apply_time, data.getApply_time() + "");
        holder.setText(R.id.tv_audit_time, data.getVerify_time() + "");
        // The click handler is set again on every bind so it captures this row's id. The listener
        // field is checked when the click happens, so a click with no listener registered does
        // nothing.
        holder.getView(R.id.tv_audit).setOnClickListener(v -> {
            if (auditListener != null) {
                auditListener.AuditListener(data.getId());
            }
        });
    }

    /**
     * Callback that receives the id of the row whose audit button was tapped.
     */
    public interface AuditListener {
        void AuditListener(String id);
    }

    /**
     * Keeps a single listener; calling again replaces the earlier one, and it takes effect on
     * later clicks without a rebind.
     */
    public void OnAuditListener(AuditListener auditListener) {
        this.auditListener = auditListener;
    }
}
