/*
 * A photo picker grid where item clicks toggle selection up to a maximum; with a maximum of 1, a
 * click is passed straight to the single-photo listener instead. Selected paths are kept both in a
 * set and in each item's selected flag. Selection changes rebind only the check mark through a
 * payload.
 */
package com.welberex.zhunong.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.ImagePic;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoMultiAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Selection is keyed by path, and the set's size is what gets checked against the maximum.
     */
    private Set<String> mSelectPath = new HashSet<>();
    private int mMaxCount;
    private OnSinglePhotoClickListener mListener;

    public PhotoMultiAdapter(int max) {
        super(R.layout.item_photo_multi);
        mMaxCount = max;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePic item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.path)
                .placeholder(R.color.photo_place_holder_color)
                .centerCrop()
                .into(iv);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.selected);
        ivSelect.setVisibility(mMaxCount == 1 ? View.INVISIBLE : View.VISIBLE); //单选时隐藏选择框,仍占用空间
    }

    /**
     * Called for payload updates such as the Bundle sent from onItemClick; it refreshes only the
     * check mark and does not reload the image.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, ImagePic item, List<Object> payloads) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.selected);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImagePic item = mData.get(position);
        String path = item.path;
        // In single mode, nothing is marked selected, so getSelectPath stays empty.
        if (mMaxCount == 1) {
            if (mListener != null) {
                mListener.onPhotoClick(path);
            }
        } else if (mSelectPath.contains(path)) {
            mSelectPath.remove(path);
            item.selected = false;
            notifyItemChanged(position, new Bundle());
        } else if (mSelectPath.size() < mMaxCount) {
            mSelectPath.add(path);
            item.selected = true;
            notifyItemChanged(position, new Bundle());
        } else {
            ToastUtils.showShortToast("本次最多可选" + mMaxCount + "张");
        }
    }

    public ArrayList<String> getSelectPath() {
        // The list is built from the items' selected flags; the set only supplies its starting
        // capacity.
        ArrayList<String> data = new ArrayList<>(mSelectPath.size());
        for (ImagePic item : mData) {
            if (item.selected) { //遍历数据,保证顺序与选择前数据顺序一致
                data.add(item.path);
            }
        }
        return data;
    }

    public interface OnSinglePhotoClickListener {
        void onPhotoClick(String path);
    }

    public void setOnSinglePhotoClickListener(OnSinglePhotoClickListener listener) {
        mListener = listener;
    }
}
