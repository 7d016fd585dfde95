/*
 * Shows category items as chips. An item whose open value is 1 gets the selected background and
 * white text, and any other value gets the normal look. A click only reports the holder's layout
 * position to the listener set through addItemClickListener. convert never changes open, so the
 * highlight moves only after the items are changed and rebound, for example through setData.
 */
package com.welberex.zhunong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CateModel;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<CateModel.CateItemModel, BaseViewHolder> {

    public ClassificationAdapter(List<CateModel.CateItemModel> data) {
        super(R.layout.item_classification, data);

    }

    /**
     * Swaps the backing list reference for the one passed in and redraws every row. No diff is
     * run.
     */
    public void setData(List<CateModel.CateItemModel> list){
        mData=list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, CateModel.CateItemModel item) {

        // 点击颜色切换
        TextView textName = (TextView) holder.getView(R.id.text_name);
        holder.setText(R.id.text_name, item.getName());

        // 判断条目是否选中，赋予不同的背景色、文字颜色
        if (item.getOpen()==1){
            textName.setBackgroundResource(R.drawable.btn_cla_clicked);//选中用背景图
            textName.setTextColor(ContextCompat.getColor(mContext, R.color.white));//选中 用白色
        }else {
            textName.setBackgroundResource(R.drawable.btn_cla_normal);
            textName.setTextColor(ContextCompat.getColor(mContext, R.color.classification_text_normal));
        }


        // The click listener is reattached on each bind. It reads getLayoutPosition at click time,
        // so it reports where the row is now, not where it was bound. While no listener is set,
        // taps do nothing.
        holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClicked(holder.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClicked(int position);
    }

    /**
     * Stays null until addItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void addItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
