/*
 * Binds guest-room list rows: a cover image, title, view count and time, plus a duration row shown
 * only for items of type "3". getItemId uses the row position as the id.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.NewYorkerBean;

public class GuestRoomAdapter extends BaseQuickAdapter<NewYorkerBean.DataBean.ListBean, BaseViewHolder> {


    public GuestRoomAdapter() {
        super(R.layout.item_guest_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewYorkerBean.DataBean.ListBean item) {
        ImageView view = helper.getView(R.id.img_view);
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(view);

        // A null or empty type also hides the duration row. Every branch sets visibility, so
        // recycled rows never keep an old state.
        if (!TextUtils.isEmpty(item.getType())) {
            if (item.getType().equals("3")) {
                helper.getView(R.id.ll_often).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_often, item.getVideo_time());
            } else {
                helper.getView(R.id.ll_often).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_often).setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_research, item.getTitle());
        helper.setText(R.id.tv_num, item.getView_num());
        helper.setText(R.id.tv_time, item.getAddtime());
    }

    /**
     * Ids equal positions, so an item's id changes whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
