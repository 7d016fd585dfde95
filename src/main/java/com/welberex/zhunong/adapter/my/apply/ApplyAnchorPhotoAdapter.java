/*
 * Manages anchor-application photo slots, where an empty string marks a hint slot and any other
 * string is an image source loaded with Glide. The list starts with one empty slot. Tapping delete
 * removes that item, appends an empty slot if the last item is a photo, and notifies the delete
 * listener. `getRealData` and `hasPhoto` read only the non-empty entries.
 */
package com.welberex.zhunong.adapter.my.apply;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.ArrayList;
import java.util.List;

public class ApplyAnchorPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private OnDeleteListener mListener;
    /**
     * Filled in `onAttachedToRecyclerView` and read by layout position in `convert`. The adapter
     * must be attached before binding, and the array needs an entry for every position an empty
     * slot can occupy.
     */
    private String[] mHintArray;

    public interface OnDeleteListener {
        void onDelete();
    }

    public ApplyAnchorPhotoAdapter() {
        super(R.layout.item_apply_anchor_photo);
        // The adapter handles its own child clicks; `iv_delete` is the only child view registered
        // in `convert`.
        setOnItemChildClickListener(this);
        // The initial data is a single empty hint slot, so a fresh adapter shows one placeholder
        // and `hasPhoto` returns false.
        replaceData(getFirstData());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Resources resources = recyclerView.getContext().getResources();
        mHintArray = resources.getStringArray(R.array.apply_anchor_hint_array);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);

        ImageView imageView = helper.getView(R.id.iv);
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.iv_delete, false);
            // An empty slot at position 2 shows the third hint; the delete button is hidden
            // because there is nothing to remove.
            helper.setText(R.id.tv_hint, mHintArray[helper.getLayoutPosition()]);
            helper.setVisible(R.id.ll_photo_hint, true);
            helper.setVisible(R.id.iv, false);
        } else {
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.ll_photo_hint, false);
            helper.setVisible(R.id.iv, true);

            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(imageView);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        remove(position);
        // Keeps one trailing empty slot. For example, [a, b, c] with b deleted becomes [a, c],
        // whose last item is a photo, so "" is appended. [a, b, ""] with a deleted becomes [b, ""]
        // and stays as is.
        if (!TextUtils.isEmpty(mData.get(mData.size() - 1))) {
            addData("");
        }
        if (mListener != null) {
            mListener.onDelete();
        }
    }

    private List<String> getFirstData() {
        List<String> list = new ArrayList<>();
        list.add("");
        return list;
    }

    public List<String> getRealData() {
        List<String> list = new ArrayList<>();
        // Builds a new list holding only the non-empty entries, in display order.
        for (String url : mData) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        return list;
    }

    public boolean hasPhoto() {
        return !getRealData().isEmpty();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mListener = listener;
    }
}
