/*
 * Presents a bottom-anchored list of courier companies, with a check mark on those flagged as
 * checked, and reports the tapped position to a Callback. The caller sets dataList and callback
 * before showing. onCreateView fills a BaseQuickAdapter from the list, and onStart anchors the
 * window at the bottom with a dim and an animation. Tapping a row calls the callback, reloads the
 * rows, then dismisses.
 */
package com.welberex.zhunong.dialog;

import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.DeliverCompanyBean;

import java.util.List;

public class DeliverDialog extends DialogFragment {

    /**
     * Set by the caller through setDataList before the view is created; if it is still null, the
     * list starts empty.
     */
    private List<DeliverCompanyBean> dataList;

    public interface Callback {
        /**
         * Receives the adapter position of the tapped row, which is its index in dataList.
         */
        void onItemClicked(int pos);
    }

    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_logisitics_status, container);
        final LinearLayout llOption = rootView.findViewById(R.id.ll_o);
        // The shared layout's ll_o option bar is hidden, so only the title, the list and the close
        // button are used.
        llOption.setVisibility(View.GONE);
        final TextView title = rootView.findViewById(R.id.text_title);
        title.setText("物流公司");
        RecyclerView mRv = rootView.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ReturnReasonAdapter adapter = new ReturnReasonAdapter();
        if (dataList != null) {
            adapter.replaceData(dataList);
        }
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (callback != null) {
                callback.onItemClicked(position);
            }
            // Reloads the rows from dataList after the callback, so the check marks show any
            // isChecked changes the callback made before the dialog closes.
            adapter.replaceData(dataList);
            dismiss();
        });
        View imgViewClosed = rootView.findViewById(R.id.img_closed);
        imgViewClosed.setOnClickListener(v -> dismiss());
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
        // getDialog can be null when the fragment runs without a dialog; window attributes are
        // applied here because the dialog window exists by onStart.
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            initParams(dialogWindow);
        }
    }

    /**
     * Sets full width, wrap-content height, bottom gravity and a 0.2 dim behind the dialog, then
     * the window animation style.
     */
    private void initParams(Window window) {
        //一些参数设置
        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog的宽高
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置Dialog出现的位置
        params.gravity = Gravity.BOTTOM;
        //设置背景的变暗程度
        params.dimAmount = 0.2F;//这里实现背景半透明
        //将属性设置给窗体
        window.setAttributes(params);
        //动画
        window.setWindowAnimations(R.style.DialogAlphaInOutAnim);
    }

    public List<DeliverCompanyBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DeliverCompanyBean> dataList) {
        this.dataList = dataList;
    }

    private static class ReturnReasonAdapter extends BaseQuickAdapter<DeliverCompanyBean, ReturnReasonAdapter.GoodsVH> {

        public ReturnReasonAdapter() {
            super(R.layout.adapter_reason_item);
        }

        @Override
        protected void convert(@NonNull GoodsVH helper, DeliverCompanyBean item) {
            helper.textTitle.setText(item.getName());
            if (item.isChecked()) {
                helper.img_icon.setImageResource(R.drawable.dialog_address_select_img);
            } else {
                // Sets a transparent drawable rather than leaving the old image, so a recycled row
                // that was checked does not keep its check mark.
                helper.img_icon.setImageDrawable(new ColorDrawable(0));
            }
        }

        /**
         * Looks up the two child views once per row view so that convert does not repeat the
         * lookups.
         */
        static class GoodsVH extends BaseViewHolder {

            TextView textTitle;

            ImageView img_icon;

            public GoodsVH(View view) {
                super(view);
                img_icon = view.findViewById(R.id.img_icon);
                textTitle = view.findViewById(R.id.text_title);
            }
        }

    }

}
