/*
 * Bottom sheet that lists refund reasons and reports the tapped index to a Callback. The caller
 * must set dataList, and usually the callback, before the view is created. onCreateView hands the
 * list to the adapter only once, so later setDataList calls do not reach the shown list. onStart
 * then stretches the window across the bottom of the screen.
 */
package com.welberex.zhunong.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.ReturnReasonAdapter;
import com.welberex.zhunong.bean.my.order.ReturnMoneyBean;

import java.util.List;

public class ReturnReasonDialog extends DialogFragment {
    private List<ReturnMoneyBean.ReturnReasonBeanX.ReturnReasonBean> dataList;
    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the look comes from BaseDialogStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the logistics-status layout: the title is set to 退款原因 (refund reason) and ll_o is
        // hidden.
        View rootView = inflater.inflate(R.layout.dialog_logisitics_status, null);

        TextView textTitle = rootView.findViewById(R.id.text_title);
        textTitle.setText("退款原因");
        LinearLayout ll_o = rootView.findViewById(R.id.ll_o);
        ll_o.setVisibility(View.GONE);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReturnReasonAdapter adapter = new ReturnReasonAdapter();
        adapter.replaceData(dataList);
        recyclerView.setAdapter(adapter);
        // The callback runs before the list is reloaded from dataList and the dialog is dismissed;
        // with a null callback, the tap only closes the dialog.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (callback != null) callback.onItemClicked(position);
            adapter.replaceData(dataList);
            dismiss();
        });


        rootView.findViewById(R.id.img_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, after super.onStart() has shown the dialog;
        // getDialog() is null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();//得到对应的Window
            if (dialogWindow != null) {
                initParams(dialogWindow);
            }
        }
    }

    /**
     * Full width, height from content, pinned to the bottom edge.
     */
    void initParams(Window dialogWindow) {
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(params);
    }

    public interface Callback {
        void onItemClicked(int position);
    }

    public void setDataList(List<ReturnMoneyBean.ReturnReasonBeanX.ReturnReasonBean> dataList) {
        this.dataList = dataList;
    }

    public List<ReturnMoneyBean.ReturnReasonBeanX.ReturnReasonBean> getDataList() {
        return dataList;
    }
}
