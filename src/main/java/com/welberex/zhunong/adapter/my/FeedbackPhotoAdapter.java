/*
 * Shows the photo slots of a feedback form. Each String is an image path or URL, and an empty
 * entry stands for the add-photo slot.
 */
package com.welberex.zhunong.adapter.my;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackPhotoAdapter(List<String> data) {
        super(R.layout.item_feedback_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        // The delete tap is registered on every cell, but the button is visible only on real
        // photos.
        helper.addOnClickListener(R.id.iv_delete);
        // An empty or null item shows the add image with no delete button. Any other item loads
        // centre-cropped with its delete button shown.
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.iv_delete, false);
            Glide.with(mContext).load(R.drawable.feedback_add_img).into(iv);
        } else {
            helper.setVisible(R.id.iv_delete, true);
            Glide.with(mContext).load(item).centerCrop().into(iv);
        }
    }

    /**
     * Returns a new list that holds only the non-empty entries, so the add slot never reaches the
     * caller. For example, ["a", "", "b"] gives ["a", "b"].
     */
    public List<String> getRealData() {
        List<String> data = new ArrayList<>();
        for (String item : mData) {
            if (!TextUtils.isEmpty(item)) {
                data.add(item);
            }
        }
        return data;
    }
}
