/*
 * Shows a bottom sheet of shipment tracking: the courier and tracking number of one order, a copy
 * action for the number, and a timeline of deliver entries. Callers hand the data in through
 * setDataList before showing. The data is kept in fields and, as JSON, in the arguments, and
 * onCreate rebuilds the fields from that JSON when the fragment is restored. onCreateView fills
 * the header and list, and onStart sets the window to full width at the bottom. Tapping an entry
 * that has a phone number passes it to the Callback.
 */
package com.welberex.zhunong.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderDetailBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.List;

/**
 * 物流弹窗
 */
public class OrderDeliverDialog extends DialogFragment {

    /**
     * setDataList must run before the view is created, because onCreateView reads item without a
     * null check. It also writes both into the arguments, from which onCreate reads them back when
     * the dialog is recreated.
     */
    private List<OrderDetailBean.DeliverListBean> dataList;
    /**
     * Optional; when null, taps on list entries do nothing.
     */
    private Callback callback;

    public OrderDeliverDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle);
        // Recreated after a rotation or a restore: the fields are gone, the arguments are kept.
        if (savedInstanceState != null) {
            // The arguments hold these keys only if setDataList ran on the first instance; the
            // fragment manager keeps the arguments across a restore.
            item = GsonUtils.fromJson(getArguments().getString("key_item"), OrderDetailBean.class);
            dataList = GsonUtils.fromJson(getArguments().getString("key_list"), GsonUtils.getListType(OrderDetailBean.DeliverListBean.class));
        }
    }

    /**
     * The order whose courier name and number fill the header; it is also the text placed on the
     * clipboard.
     */
    private OrderDetailBean item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logisitics_status, container);
        ((TextView) view.findViewById(R.id.text_title)).setText("物流详情");

        ((TextView) view.findViewById(R.id.expressage_tv)).setText(item.getDeliverCompany());
        ((TextView) view.findViewById(R.id.expressage_no_tv)).setText(item.getDeliverNo());
        ImageView expressage_no_iv = view.findViewById(R.id.expressage_no_iv);

        // With no tracking number, the icon next to it is hidden.
        if (TextUtils.isEmpty(item.getDeliverNo()))
            expressage_no_iv.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.address_rv);
        // An 18dp top padding, with clipToPadding off, gives the first row space while letting
        // rows scroll through the padding.
        recyclerView.setPadding(0, ScreenUtils.dp2px(requireContext(), 18), 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReturnReasonAdapter adapter = new ReturnReasonAdapter();
        // A null list leaves the adapter empty, so the click listener below never reads a null
        // dataList.
        if (dataList != null)
            adapter.replaceData(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Positions match dataList because the adapter was filled from it in the same order.
            // Entries without a phone number are ignored.
            if (TextUtils.isEmpty(dataList.get(position).getContentTel()))
                return;
            if (callback != null)
                callback.onCallPhone(dataList.get(position).getContentTel());
        });

        view.findViewById(R.id.img_closed).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.copy_ll).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the tracking number as plain text, then shows a success toast.
            cmb.setPrimaryClip(ClipData.newPlainText("copy", item.getDeliverNo()));
            ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, getString(R.string.scanresult_copyfinish));
        });

        return view;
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

        // The window exists only once the dialog is created; if the dialog or its window is null,
        // the default size stays.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                initParams(window);
            }
        }
    }

    /**
     * Full width, height fitted to content, docked to the bottom edge.
     */
    void initParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    /**
     * Draws the timeline. Row 0 is styled as the head, row 1 in black, later rows in gray, and the
     * last row hides its connector line.
     */
    private static class ReturnReasonAdapter extends BaseQuickAdapter<OrderDetailBean.DeliverListBean, ReturnReasonAdapter.GoodsVH> {

        public ReturnReasonAdapter() {
            super(R.layout.adapter_order_deliver);
        }

        static class GoodsVH extends BaseViewHolder {
            TextView text_title;
            TextView text_content;
            TextView text_time1;
            TextView text_copy;
            ImageView img_circle;
            ImageView line0, line;

            public GoodsVH(View v) {
                super(v);
                text_title = v.findViewById(R.id.text_title);
                text_content = v.findViewById(R.id.text_content);
                text_time1 = (TextView) v.findViewById(R.id.text_time1);
                text_copy = (TextView) v.findViewById(R.id.text_copy);
                line = (ImageView) v.findViewById(R.id.line);
                line0 = (ImageView) v.findViewById(R.id.line0);
                img_circle = (ImageView) v.findViewById(R.id.img_circle);
            }
        }

        @Override
        protected void convert(GoodsVH holder, OrderDetailBean.DeliverListBean item) {
            holder.setText(R.id.text_time1, item.getTimeOne());
            holder.setText(R.id.text_time2, item.getTimeTwo());
            holder.setText(R.id.text_title, item.getTitle());
            // Example for three entries: row 0 gets a black title if deliverStatus is 2, else
            // gray, plus the line_v2 background and a hidden line0. Row 1 gets black time, title
            // and content. Row 2 gets gray texts and, being last, a hidden line.
            if (holder.getLayoutPosition() == 0) {
                if (item.getDeliverStatus() == 2) {
                    holder.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                } else {
                    holder.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                }
                holder.line.setBackgroundResource(R.drawable.line_v2);
                holder.line0.setVisibility(View.INVISIBLE);
            } else if (holder.getLayoutPosition() == 1) {
                holder.line0.setVisibility(View.VISIBLE);
                holder.line.setBackgroundColor(0xFFD8D8D8);
                holder.text_time1.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                holder.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                holder.text_content.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
            } else {
                holder.line0.setVisibility(View.VISIBLE);
                holder.line.setBackgroundColor(0xFFD8D8D8);
                holder.text_time1.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                holder.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                holder.text_content.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
            }

            // Entries with a picture get a 29dp image loaded by Glide, with 8dp top padding on
            // time and title. Others get a 6dp gray dot with no padding. Both branches set padding
            // and size because holders are reused.
            if (!TextUtils.isEmpty(item.getPic())) {
                holder.text_time1.setPadding(0, ScreenUtils.dp2px(mContext, 8), 0, 0);
                holder.text_title.setPadding(0, ScreenUtils.dp2px(mContext, 8), 0, 0);
                ((LinearLayout.LayoutParams) holder.img_circle.getLayoutParams()).topMargin = 0;
                holder.img_circle.getLayoutParams().height = ScreenUtils.dp2px(mContext, 29);
                holder.img_circle.getLayoutParams().width = ScreenUtils.dp2px(mContext, 29);
                Glide.with(mContext)
                        .load(item.getPic())
                        .placeholder(R.drawable.default_img51)
                        .centerCrop()
                        .into(holder.img_circle);
            } else {
                holder.text_time1.setPadding(0, 0, 0, 0);
                holder.text_title.setPadding(0, 0, 0, 0);
                holder.img_circle.getLayoutParams().height = ScreenUtils.dp2px(mContext, 6);
                holder.img_circle.getLayoutParams().width = ScreenUtils.dp2px(mContext, 6);
                holder.img_circle.setImageResource(R.drawable.circle_gray);
            }

            // Compared with the last index of mData, so a one-entry list hides the line on row 0
            // too.
            if (holder.getLayoutPosition() == mData.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Callback {
        void onCallPhone(String phone);
    }

    public List<OrderDetailBean.DeliverListBean> getDataList() {
        return dataList;
    }

    /**
     * The whole arguments bundle is replaced, so any keys set earlier are dropped.
     */
    public void setDataList(List<OrderDetailBean.DeliverListBean> dataList, OrderDetailBean item) {
        this.dataList = dataList;
        this.item = item;
        Bundle args = new Bundle();
        args.putString("key_item", GsonUtils.toJson(item));
        args.putString("key_list", GsonUtils.toJson(dataList));
        setArguments(args);
    }
}
