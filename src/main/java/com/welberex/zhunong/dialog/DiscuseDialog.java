/*
 * Shows a negotiation history as a bottom-anchored timeline list. Each entry has times, a title,
 * content, an optional copy hint and up to six thumbnails in two rows of three. The caller sets
 * dataList and callback before showing. onCreateView builds the adapter and wires a row click that
 * copies a tracking number when the entry asks for it. It also wires thumbnail clicks that pass
 * the entry's whole picture list and the tapped index to the Callback. onStart then pins the
 * window to the bottom at full width.
 */
package com.welberex.zhunong.dialog;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.ReturnBean;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.SquareImageView;

import java.util.List;
import java.util.Objects;

public class DiscuseDialog extends DialogFragment {

    /**
     * Set by the caller through setDataList before the view is created; the row click handler
     * reads it by adapter position, so it must keep the same order as the adapter's data.
     */
    private List<ReturnBean.DiscuseHistoryBean> dataList;

    public interface Callback {
        /**
         * Receives the entry's full picture list and the 0-based index of the tapped thumbnail
         * within it.
         */
        void onItemClicked(List<String> mList, int position);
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
        llOption.setVisibility(View.GONE);
        final TextView title = rootView.findViewById(R.id.text_title);
        title.setText("协商历史");
        RecyclerView mRv = rootView.findViewById(R.id.rv);
        // The 18 dp top padding with clipToPadding off lets rows scroll up through the padding;
        // requireNonNull throws if the fragment is not attached.
        mRv.setPadding(0, ScreenUtils.dp2px(Objects.requireNonNull(getContext()),18),0,0);
        mRv.setClipToPadding(false);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ReturnReasonAdapter adapter = new ReturnReasonAdapter();
        if (dataList != null) {
            adapter.replaceData(dataList);
        }
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only entries whose needCopy equals 1 react to a row tap: they copy getCopyDeliverNo
            // to the clipboard and show a toast.
            if (dataList.get(position).getNeedCopy() == 1) {
                ClipboardUtils.copyToClipboard(getContext(), dataList.get(position).getCopyDeliverNo());
                ToastUtils.showShortToast("复制成功");
            }
        });
        // Maps img_pic1 to img_pic6 onto indices 0 to 5; for example, a tap on img_pic3 in row 2
        // sends row 2's picture list with index 2. Taps arrive only for the ids that convert
        // registers with addOnClickListener.
        adapter.setOnItemChildClickListener((adapter2, view, position) -> {
            if (callback != null) {
                if (view.getId() == R.id.img_pic1) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 0);
                } else if (view.getId() == R.id.img_pic2) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 1);
                } else if (view.getId() == R.id.img_pic3) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 2);
                } else if (view.getId() == R.id.img_pic4) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 3);
                } else if (view.getId() == R.id.img_pic5) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 4);
                } else if (view.getId() == R.id.img_pic6) {
                    callback.onItemClicked(adapter.getData().get(position).getPicList(), 5);
                }
            }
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
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            initParams(dialogWindow);
        }
    }

    /**
     * Unlike the courier dialog, this sets no dim amount or window animation, so the style's
     * defaults apply.
     */
    void initParams(Window window) {
        //一些参数设置
        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog的宽高
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置Dialog出现的位置
        params.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        window.setAttributes(params);
    }

    public List<ReturnBean.DiscuseHistoryBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ReturnBean.DiscuseHistoryBean> dataList) {
        this.dataList = dataList;
    }


    /**
     * Binds one timeline entry, highlighting the first row and greying the rest.
     */
    private static class ReturnReasonAdapter extends BaseQuickAdapter<ReturnBean.DiscuseHistoryBean, ReturnReasonAdapter.GoodsVH> {

        public ReturnReasonAdapter() {
            super(R.layout.adapter_discuse);
        }

        @Override
        protected void convert(@NonNull GoodsVH helper, ReturnBean.DiscuseHistoryBean item) {
            // text_time2 is set only through the helper lookup, because the holder keeps no field
            // for it.
            helper.setText(R.id.text_time1,item.getTimeOne());
            helper.setText(R.id.text_time2,item.getTimeTwo());
            helper.setText(R.id.text_title,item.getTitle());
            helper.setText(R.id.text_content,item.getContent());
            if(item.getNeedCopy()==1){
                helper.text_copy.setVisibility(View.VISIBLE);
            }else {
                helper.text_copy.setVisibility(View.GONE);
            }
            // Position 0 is drawn as the latest step, with black text and a red dot; every other
            // row gets gray text and a gray dot.
            if (helper.getLayoutPosition() == 0) {
                helper.text_time1.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                helper.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                helper.text_content.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_black));
                helper.img_circle.setImageResource(R.drawable.circle_red);
            } else {
                helper.text_time1.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                helper.text_title.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                helper.text_content.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                helper.img_circle.setImageResource(R.drawable.circle_gray);
            }
            // The connecting line is hidden on the last row; INVISIBLE keeps its space, so the row
            // keeps the same height.
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.line.setVisibility(View.INVISIBLE);
            } else {
                helper.line.setVisibility(View.VISIBLE);
            }
            // Both picture rows start hidden so that a recycled row never shows the previous
            // entry's pictures; they are shown again below only when the entry has pictures.
            helper.layout_pic1.setVisibility(View.GONE);
            helper.layout_pic2.setVisibility(View.GONE);
            // Slots below the list size are loaded and shown, and the rest are made INVISIBLE to
            // keep the three-column spacing. For example, 4 pictures show slots 0 to 3, hide slots
            // 4 and 5, and show both rows because index 3 is reached. Pictures past the sixth are
            // not shown.
            if (item.getPicList() != null && item.getPicList().size() > 0) {
                for (int i = 0; i < 6; i++) {
                    if (i < item.getPicList().size()) {
                        helper.imgViewList[i].setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(item.getPicList().get(i)).placeholder(R.drawable.default_img80).centerCrop().into(helper.imgViewList[i]);
                        if (i == 0) {
                            helper.layout_pic1.setVisibility(View.VISIBLE);
                        }
                        if (i == 3) {
                            helper.layout_pic2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.imgViewList[i].setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Registers the six thumbnails for child clicks on every bind, which routes their taps
            // to the setOnItemChildClickListener handler.
            helper.addOnClickListener(R.id.img_pic1,R.id.img_pic2,R.id.img_pic3,R.id.img_pic4,R.id.img_pic5,R.id.img_pic6);

        }


        static class GoodsVH extends BaseViewHolder {

            TextView text_time1;
            TextView text_copy;
            TextView text_title;
            TextView text_content;
            ImageView line;
            ImageView img_circle;
            LinearLayout layout_pic1;
            LinearLayout layout_pic2;
            /**
             * Indexed 0 to 5 in the same order as img_pic1 to img_pic6, matching the indices used
             * in convert and in the child click handler.
             */
            SquareImageView[] imgViewList = new SquareImageView[6];

            public GoodsVH(View view) {
                super(view);
                text_content = view.findViewById(R.id.text_content);
                text_title = view.findViewById(R.id.text_title);
                text_time1 = view.findViewById(R.id.text_time1);
                text_copy = view.findViewById(R.id.text_copy);
                line = view.findViewById(R.id.line);
                img_circle = view.findViewById(R.id.img_circle);
                layout_pic1 = view.findViewById(R.id.layout_pic1);
                layout_pic2 = view.findViewById(R.id.layout_pic2);
                imgViewList[0] = view.findViewById(R.id.img_pic1);
                imgViewList[1] = view.findViewById(R.id.img_pic2);
                imgViewList[2] = view.findViewById(R.id.img_pic3);
                imgViewList[3] = view.findViewById(R.id.img_pic4);
                imgViewList[4] = view.findViewById(R.id.img_pic5);
                imgViewList[5] = view.findViewById(R.id.img_pic6);
            }

        }

    }

}
