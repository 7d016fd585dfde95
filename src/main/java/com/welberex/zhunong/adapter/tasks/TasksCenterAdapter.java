/*
 * Renders task-center rows with an icon, title, description, progress and an action button styled
 * by status. Button taps are reported through the base adapter's child-click mechanism, registered
 * by addOnClickListener. An optional starfish tag and the row's bottom styling are also set on
 * every bind.
 */
package com.welberex.zhunong.adapter.tasks;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.TaskItem;

public class TasksCenterAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {
    public TasksCenterAdapter() {
        super(R.layout.adapter_task_center_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        ImageView imageView = helper.getView(R.id.iv);

        Glide.with(imageView.getContext())
                .load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into(imageView);

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content,item.getText())
                .setText(R.id.tv_over,item.getOver())
                .setText(R.id.btn,item.getStatusName());
        // Status 1 uses the task_btn background at full opacity and status 2 the red outline at
        // full opacity. Any other status uses the same red outline faded to 0.6 alpha.
        if (item.getStatus() ==1){
            helper.setTextColor(R.id.btn,-1);
            helper.setBackgroundRes(R.id.btn, R.drawable.task_btn);
            helper.setAlpha(R.id.btn, 1.0f);
        }else if (item.getStatus() == 2){
            helper.setTextColor(R.id.btn,-47786).setBackgroundRes(R.id.btn, R.drawable.btn_round_red2).setAlpha(R.id.btn,1.0f);
        }else {
            helper.setTextColor(R.id.btn,-47786).setBackgroundRes(R.id.btn, R.drawable.btn_round_red2).setAlpha(R.id.btn,0.6f);
        }
        // An empty or null starfish value hides the tag; otherwise the tag is shown with that
        // text.
        if (TextUtils.isEmpty(item.getStarfish())) {
            helper.setGone(R.id.tv_tag1,false);
        }else {
            helper.setGone(R.id.tv_tag1,true);
            helper.setText(R.id.tv_tag1,item.getStarfish());
        }
        // The hidden divider and rounded bottom background apply only when the layout position
        // equals the data size. With five items only position 5 matches. Every other row gets the
        // divider and a plain background colour.
        if (helper.getLayoutPosition() == getData().size()) {
            helper.setVisible(R.id.line,false).setBackgroundRes(R.id.root, R.drawable.round_white8_bottom);
        }else {
            helper.setVisible(R.id.line,true);
            helper.setBackgroundColor(R.id.root,-1);
        }
        helper.addOnClickListener(R.id.btn);
    }
}
