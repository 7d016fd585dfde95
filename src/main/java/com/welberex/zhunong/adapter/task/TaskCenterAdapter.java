/*
 * Binds task rows: an icon, title, description, progress text, an action button styled by status,
 * and optional reward tags. Button taps go to the adapter's child-click listener.
 */
package com.welberex.zhunong.adapter.task;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.TaskItem;

/**
 * 赚积分适配器
 */
public class TaskCenterAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {


    public TaskCenterAdapter() {
        super(R.layout.adapter_task_center_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, TaskItem item) {
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into(iv);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, item.getText());
        holder.setText(R.id.tv_over, item.getOver());
        holder.setText(R.id.btn, item.getStatusName());
        // Status 1 gets white text on task_btn, status 2 gets red text on the outlined background,
        // and any other status gets the same red style dimmed to 0.6. Alpha is set in every branch
        // so a recycled button does not stay dimmed.
        if (item.getStatus() == 1) {// 去赚取
            holder.setTextColor(R.id.btn, 0xFFFFFFFF);
            holder.setBackgroundRes(R.id.btn, R.drawable.task_btn);
            holder.setAlpha(R.id.btn, 1f);
        } else if (item.getStatus() == 2) {// 已领取
            holder.setTextColor(R.id.btn, 0xFFFF4556);
            holder.setBackgroundRes(R.id.btn, R.drawable.btn_round_red2);
            holder.setAlpha(R.id.btn, 1f);
        } else {//还未到时间
            holder.setTextColor(R.id.btn, 0xFFFF4556);
            holder.setBackgroundRes(R.id.btn, R.drawable.btn_round_red2);
            holder.setAlpha(R.id.btn, 0.6f);
        }
        // tag1 shows the starfish text as given, and tag2 adds a "VIP+" prefix. Each is hidden
        // when its value is null or empty.
        if (TextUtils.isEmpty(item.getStarfish())) {
            holder.setGone(R.id.tv_tag1, false);
        } else {
            holder.setGone(R.id.tv_tag1, true);
            holder.setText(R.id.tv_tag1, item.getStarfish());
        }
        if(TextUtils.isEmpty(item.getStarfishVip())){
            holder.setGone(R.id.tv_tag2, false);
        }else {
            holder.setGone(R.id.tv_tag2, true);
            holder.setText(R.id.tv_tag2, "VIP+"+item.getStarfishVip());

        }

        // 布局复用
        if (holder.getLayoutPosition() == mData.size()) {
            holder.setVisible(R.id.line, false);
            holder.setBackgroundRes(R.id.root, R.drawable.round_white8_bottom);
        } else {
            holder.setVisible(R.id.line, true);
            holder.setBackgroundColor(R.id.root, 0xFFFFFFFF);
        }
        // Taps on the button go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.btn);
    }
}
