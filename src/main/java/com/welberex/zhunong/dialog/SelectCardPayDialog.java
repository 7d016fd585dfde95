/*
 * Shows the bank cards from a payment-switch response in a fixed-height dialog that cannot be
 * cancelled, and reports the card chosen. Callers register both listeners, then call
 * selectCardPayDialog with the bank data and an activity. The card list lives in info, which the
 * adapter also displays, and both setRefresh and a selection rewrite it in place. A selection
 * marks that card, reloads the adapter and calls OnSelectCardListener. The footer row calls
 * OnAddCardListener.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.SelectCardPayAdapter;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectCardPayDialog implements SelectCardPayAdapter.OnSelectListener {
    private OnSelectCardListener onSelectCardListener;
    private OnAddCardListener onAddCardListener;
    private Dialog selectPayDialog;
    private RecyclerView rv;
    private SelectCardPayAdapter mAdapter;
    /**
     * Shared with the adapter: it is filled when the dialog opens and changed in place on refresh
     * and selection.
     */
    private List<PaySwitchBean.DataBean.BankBean.BanklistBean> info = new ArrayList<>();
    private ImageView backIv;
    private LinearLayout headSelect;

    public interface OnSelectCardListener {
        void onSelectCardActClick(String bankName, String cardId, String bankCode);
    }

    public interface OnAddCardListener {
        void onAddCardActClick();
    }

    /**
     * Stores the callback for a chosen card; it must be set before any card is tapped.
     */
    public void OnSelectCardListener(OnSelectCardListener onSelectCardListener) {
        this.onSelectCardListener = onSelectCardListener;
    }

    /**
     * Stores the callback for the footer row; it must be set before that row is tapped.
     */
    public void OnAddCardListener(OnAddCardListener onAddCardListener) {
        this.onAddCardListener = onAddCardListener;
    }

    /**
     * Builds and shows a new Dialog on each call, first discarding the earlier contents of info.
     */
    public void selectCardPayDialog(PaySwitchBean.DataBean.BankBean dataBean, Activity activity) {
        info.clear();
        selectPayDialog = new Dialog(activity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_card_pay, null);
        Window window = selectPayDialog.getWindow();
        // Removes the decor padding so the content reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = Utils.getDimensionPixelSize(R.dimen.dp_360);
        window.setAttributes(attributes);
        // The back key and outside taps don't close it; only back_iv or dismissDialog do.
        selectPayDialog.setCancelable(false);
        selectPayDialog.setContentView(view);
        backIv = selectPayDialog.findViewById(R.id.back_iv);
        rv = selectPayDialog.findViewById(R.id.select_rv);
        selectPayDialog.show();
        // The list is filled after show; rows appear once the adapter is attached below.
        info.addAll(dataBean.getBanklist());
        rv.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new SelectCardPayAdapter(info);
        rv.setAdapter(mAdapter);
        mAdapter.OnSelectListener(this);
        addFooterView(activity);
        backIv.setOnClickListener(v -> selectPayDialog.dismiss());
    }

    /**
     * Adds the add-card row as a footer; it needs mAdapter to exist, so it runs after the adapter
     * is created.
     */
    private void addFooterView(Activity activity) {
        View footer = LayoutInflater.from(activity).inflate(R.layout.head_select_crad_pay, null);
        headSelect = footer.findViewById(R.id.head_select);
        // Calls onAddCardListener with no null check.
        headSelect.setOnClickListener(v -> onAddCardListener.onAddCardActClick());
        mAdapter.addFooterView(footer);
    }

    public void dismissDialog() {
        if (selectPayDialog != null) {
            selectPayDialog.dismiss();
        }
    }

    /**
     * Does nothing before selectCardPayDialog has created the adapter, so data passed in earlier
     * is dropped.
     */
    public void setRefresh(List<PaySwitchBean.DataBean.BankBean.BanklistBean> datas) {
        if (mAdapter != null) {
            info.clear();
            info.addAll(datas);
            mAdapter.setNewData(info);
        }
    }

    @Override
    public void onSelectActClick(String bankName, String cardId, String bankCode) {
        for (int i = 0; i < info.size(); i++) {
            if (TextUtils.equals(cardId, info.get(i).getCard_id())) {
                info.get(i).setSelect(true);
            } else info.get(i).setSelect(false);
        }
        mAdapter.setNewData(info);
        onSelectCardListener.onSelectCardActClick(bankName, cardId, bankCode);
    }
}
