/*
 * Refund-reason bottom sheet for ReturnGoodsBean reasons, with its own adapter that draws a check
 * icon and a divider per row. dataList must be set before onCreateView, which loads it once; a
 * null list there gives an empty list. Tapping a row calls the Callback with the index, reloads
 * the list and dismisses. onStart stretches the window along the bottom edge.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.ReturnGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonDialog2 extends DialogFragment {
    private List<ReturnGoodsBean.ReturnReasonBean> dataList;
    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_logisitics_status, null);

        TextView textTitle = rootView.findViewById(R.id.text_title);
        textTitle.setText("退款原因");
        LinearLayout ll_o = rootView.findViewById(R.id.ll_o);
        ll_o.setVisibility(View.GONE);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReturnReasonAdapter adapter = new ReturnReasonAdapter();
        // A null dataList falls back to an empty list, so the sheet opens with no rows.
        adapter.replaceData(dataList != null ? dataList : new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (callback != null) callback.onItemClicked(position);
            // The callback sees the index first; then the list is reloaded and the dialog closes.
            // With no callback, the tap only closes it.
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
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();//得到对应的Window
            if (dialogWindow != null) {
                initParams(dialogWindow);
            }
        }
    }

    /**
     * Full width, content height, bottom gravity; applied in onStart once the dialog window
     * exists.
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

    /**
     * Takes effect only if called before the view is created.
     */
    public void setDataList(List<ReturnGoodsBean.ReturnReasonBean> dataList) {
        this.dataList = dataList;
    }

    public List<ReturnGoodsBean.ReturnReasonBean> getDataList() {
        return dataList;
    }

    /**
     * Rows use adapter_reason_item; GoodsVH caches its three views so convert need not look them
     * up on each bind.
     */
    private class ReturnReasonAdapter extends BaseQuickAdapter<ReturnGoodsBean.ReturnReasonBean, ReturnReasonAdapter.GoodsVH> {
        public ReturnReasonAdapter() {
            super(R.layout.adapter_reason_item);
        }



        @Override
        protected void convert(GoodsVH holder, ReturnGoodsBean.ReturnReasonBean returnReasonBean) {
            holder.textTitle.setText(returnReasonBean.getName());

            // The divider is hidden on the last row only; for example, with 4 reasons, row 3 has
            // none. Rows are recycled, so the visible case must be set again explicitly.
            if (holder.getLayoutPosition() == (mData.size() - 1)) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // The icon mirrors each bean's checked flag; nothing in this adapter changes that
            // flag.
            if (returnReasonBean.isChecked()) holder.img_icon.setImageResource(R.drawable.choice_selected);
            else holder.img_icon.setImageResource(R.drawable.choice_normal);

        }


        class GoodsVH extends BaseViewHolder {
            ImageView img_icon;
            View line;
            TextView textTitle;

            public GoodsVH(View itemView) {
                super(itemView);
                img_icon = itemView.findViewById(R.id.img_icon);
                line = itemView.findViewById(R.id.line);
                textTitle = itemView.findViewById(R.id.text_title);

            }
        }

    }

}
