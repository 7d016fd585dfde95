/*
 * Binds category tiles from MallClassify items: the name, a centre-cropped picture, and a tag that
 * is shown only for the id "10000". Tapping a tile passes its string id to the OnCassilyListener
 * registered through setOnCassilyListener.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallClassify;

import java.util.List;

public class ClassilyAdapter extends BaseQuickAdapter<MallClassify, BaseViewHolder> {

    public void setOnCassilyListener(OnCassilyListener onCassilyListener) {
        this.onCassilyListener = onCassilyListener;
    }

    private OnCassilyListener onCassilyListener;


    public ClassilyAdapter(List<MallClassify> data) {
        super(R.layout.item_classily, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallClassify item) {

        // TextUtils.equals is null-safe, so a null id just hides the tag. Both branches set the
        // tag, so recycled tiles do not keep a stale one.
        if (TextUtils.equals("10000", item.getId())) {
            helper.setGone(R.id.tag_tv, true);
        } else {
            helper.setGone(R.id.tag_tv, false);
        }

        helper.setText(R.id.classily_tv, item.getName());
        Glide.with(mContext)
                .load(item.getPic())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.classily_head));

        // The listener is set on each bind and must be registered before the first tap.
        helper.getView(R.id.item_classily).setOnClickListener(v -> {
            onCassilyListener.onCassilyClick(item.getId());
        });


    }

    public interface OnCassilyListener {
        void onCassilyClick(String classifyId);
    }
}
