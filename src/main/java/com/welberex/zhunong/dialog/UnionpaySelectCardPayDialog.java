/*
 * Builds and shows a non-cancelable bank-card picker for an activity, listing the cards of a
 * NewMsgListBean plus a footer row for adding a card. The adapter reports a card choice through
 * onSelectActClick, which forwards it to the select listener; a tap on the footer goes to the
 * add-card listener. Neither listener is null-checked, so both must be registered before the user
 * can tap. setRefresh does nothing until selectCardPayDialog has created the adapter.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.UnionpaySelectCardPayAdapter;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UnionpaySelectCardPayDialog implements UnionpaySelectCardPayAdapter.OnSelectListener {
    private Dialog selectPayDialog;
    private UnionpaySelectCardPayAdapter mAdapter;

    /**
     * Backing list handed to the adapter; it is cleared and refilled on each open and each
     * refresh.
     */
    private List<NewMsgListBean.DataBean> info = new ArrayList<>();
    private ImageView backIv;
    private LinearLayout headSelect;
    private RecyclerView rv;
    private OnUnionpaySelectCardListener onUnionpaySelectCardListener;
    private OnUnionpayAddCardListener onUnionpayAddCardListener;

    /**
     * Despite its name this is a setter: it registers the receiver of card selections.
     */
    public void OnUnionpaySelectCardListener(OnUnionpaySelectCardListener onUnionpaySelectCardListener){
        this.onUnionpaySelectCardListener = onUnionpaySelectCardListener;
    }

    public void OnUnionpayAddCardListener(OnUnionpayAddCardListener onUnionpayAddCardListener){
        this.onUnionpayAddCardListener = onUnionpayAddCardListener;

    }
    /**
     * Each call creates a new Dialog and adapter and stores them in the fields, so dismissDialog
     * and setRefresh act on the latest one.
     */
    public void selectCardPayDialog(NewMsgListBean infoBean , Activity mContext){
        info.clear();
        selectPayDialog = new Dialog(mContext, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_card_pay, null);
        Window window = selectPayDialog.getWindow();
        // Padding is removed and the width wraps the content, while the height is fixed from the
        // dp_360 dimension.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = Utils.getDimensionPixelSize(R.dimen.dp_360);
        window.setAttributes(lp);
        // The back key and outside taps do not close it; only back_iv or dismissDialog does.
        selectPayDialog.setCancelable(false);
        selectPayDialog.setContentView(view);
        // Views are looked up only after setContentView, because the dialog has no content before
        // that.
        backIv = selectPayDialog.findViewById(R.id.back_iv);
        rv = selectPayDialog.findViewById(R.id.select_rv);
        selectPayDialog.show();
        info.addAll(infoBean.getData());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UnionpaySelectCardPayAdapter(info);
        rv.setAdapter(mAdapter);
        mAdapter.OnSelectListener(this);
        // Must come after the adapter is created, because the footer is added to mAdapter.
        addFooterView(mContext);
        backIv.setOnClickListener(v -> {
            selectPayDialog.dismiss();
        });
    }

    private void addFooterView(Activity mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_select_crad_pay,null);
        headSelect = view.findViewById(R.id.head_select);
        headSelect.setOnClickListener(v -> {
            onUnionpayAddCardListener.onUnionpayAddCardActClick();
        });
        mAdapter.addFooterView(view);
    }

    public void dismissDialog(){
        if (selectPayDialog!=null){
            selectPayDialog.dismiss();
        }
    }
    public void setRefresh(List<NewMsgListBean.DataBean > data){
        // Only acts once selectCardPayDialog has created the adapter; earlier calls are ignored.
        if (mAdapter !=null){
            info.clear();
            info.addAll(data);
            mAdapter.setNewData(info);
        }
    }


    /**
     * Passes the adapter's card number, bank name and order on unchanged.
     */
    @Override
    public void onSelectActClick(String bankCardNo, String bankName,String order) {
        onUnionpaySelectCardListener.onUnionpaySelectCardActClick(bankCardNo, bankName,order);

    }

    public interface OnUnionpaySelectCardListener{
        void onUnionpaySelectCardActClick(String bankCardNo, String bankName,String order);
    }

    public interface OnUnionpayAddCardListener{
        void onUnionpayAddCardActClick();
    }
}
