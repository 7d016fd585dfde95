/*
 * Shows the beauty options from LiveUtils.getBeautyList with one selected position, starting at
 * the index passed to the constructor. Tapping another row moves the selection and refreshes only
 * the old and new rows through a payload, so just their tint and typeface change. The new index is
 * then reported to the listener. The tint colours are read when the adapter attaches to a
 * RecyclerView, so both are 0 until then.
 */
package com.welberex.zhunong.adapter.streamer;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Beauty;
import com.welberex.zhunong.utils.LiveUtils;

import java.util.List;

public class StreamBeautyAdapter extends BaseQuickAdapter<Beauty, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The index of the highlighted row, compared against each holder's layout position.
     */
    private int mSelectPosition;
    private OnItemSelectListener mListener;
    private int mNormalImageColor, mSelectImageColor;

    public StreamBeautyAdapter(int selectPosition) {
        super(R.layout.item_dialog_stream_beauty, LiveUtils.getBeautyList());
        mSelectPosition = selectPosition;
        setOnItemClickListener(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The colours are resolved here because the RecyclerView supplies a Context.
        mSelectImageColor = ContextCompat.getColor(recyclerView.getContext(), R.color.dialog_stream_beauty_item_beauty_select_text_color);
        mNormalImageColor = ContextCompat.getColor(recyclerView.getContext(), R.color.dialog_stream_beauty_item_beauty_normal_text_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Beauty item) {
        // Rows whose name matches one of these five fixed names show both the image and the text.
        // All other rows hide both.
        if (TextUtils.equals("关闭美颜",item.getName())||TextUtils.equals("美颜(光滑)",item.getName())||TextUtils.equals("美颜(自然)",item.getName())||TextUtils.equals("美白",item.getName())||TextUtils.equals("红润",item.getName()) ){
            helper.setGone(R.id.iv,true);
            helper.setGone(R.id.tv,true);
        }else{
            helper.setGone(R.id.iv,false);
            helper.setGone(R.id.tv,false);
        }
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        helper.setText(R.id.tv, item.getName());
        setSelectState(helper);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, Beauty item, List<Object> payloads) {
        setSelectState(helper);
    }

    private void setSelectState(BaseViewHolder helper) {
        TextView nameTv = helper.getView(R.id.tv);
        ImageView imageView = helper.getView(R.id.iv);
        // The selected row gets the select tint, the selected state and a bold typeface. Every
        // other row gets the normal tint and the default typeface.
        boolean selected = helper.getLayoutPosition() == mSelectPosition;
        imageView.setImageTintList(
                ColorStateList.valueOf(
                        selected ? mSelectImageColor : mNormalImageColor
                )
        );
        nameTv.setSelected(selected);
        nameTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing and fires no callback.
        if (mSelectPosition == position) {
            return;
        }
        final int lastSelectPosition = mSelectPosition;
        mSelectPosition = position;
        // Passing a Bundle as the payload sends both updates through convertPayloads. For example,
        // moving from 0 to 3 restyles only rows 0 and 3.
        notifyItemChanged(lastSelectPosition, new Bundle());
        notifyItemChanged(mSelectPosition, new Bundle());
        if (mListener != null) {
            mListener.onBeautyItemSelect(mSelectPosition);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectListener {

        void onBeautyItemSelect(int position);
    }
}
