/*
 * Renders a record list that mixes date header rows and record rows in one RecyclerView through
 * the multi-item base adapter. Each item's isTop flag picks which branch of convert fills the row.
 * Headers get only the end date. Records get an image, a title with an optional bold segment, a
 * time, an amount and a divider. A record's divider depends on the next item in getData(), so the
 * list order must keep records of one end date next to each other.
 */
package com.welberex.zhunong.adapter.task;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.task.TaskRecordItem;
import com.welberex.zhunong.utils.TypefaceUtil;

public class TaskRecordAdapter extends BaseMultiItemQuickAdapter<TaskRecordItem, BaseViewHolder> {

    public TaskRecordAdapter() {
        // Passing null makes the base adapter start with its own empty list.
        super(null);
        // Type 0 maps to the header layout and type 1 to the record layout; each item's own type
        // value selects between them.
        addItemType(0, R.layout.item_task_reocrd_title);
        addItemType(1, R.layout.task_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordItem item) {
        if (item.isTop()) {
            helper.setTypeface(R.id.tv_date, TypefaceUtil.getTypeface())
                    .setText(R.id.tv_date,item.getEndDate());
        } else {
            ImageView imageView = helper.getView(R.id.iv);

            Glide.with(imageView.getContext())
                    .load(item.getPic())
                    .placeholder(R.drawable.default_img51)
                    .centerCrop()
                    .into(imageView);

            // The marker 邀请好友 is four characters long, so +4 is the index just after it. The bold
            // span runs from there to the first 注册 that follows. For "邀请好友ABC注册" the span covers
            // indices 4 to 7, which is "ABC". If no 注册 follows the marker, the plain title is
            // shown.
            if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("邀请好友") && item.getTitle().indexOf("注册", item.getTitle().indexOf("邀请好友") + 4) >= 0) {
                SpannableStringBuilder spanString = new SpannableStringBuilder(item.getTitle());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(span, item.getTitle().indexOf("邀请好友") + 4, item.getTitle().indexOf("注册", item.getTitle().indexOf("邀请好友") + 4), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_title, spanString);
            } else {
                helper.setText(R.id.tv_title, item.getTitle());
            }
            helper.setText(R.id.tv_date,item.getTime())
                    .setText(R.id.tv_money,item.getPrice());
            // The divider is shown only when the next item has the same end date, so the last
            // record of a date group and the final row get none. For dates A, A, B, row 0 shows
            // its divider while rows 1 and 2 hide theirs.
            if (helper.getLayoutPosition() < getData().size()- 1) {
                if (item.getEndDate().equals(getData().get(helper.getLayoutPosition()+1).getEndDate())) {
                    helper.setVisible(R.id.line,true);
                }else {
                    helper.setVisible(R.id.line,false);
                }
            }else {
                helper.setVisible(R.id.line,false);
            }
        }
    }
}
