/*
 * Binds task entries to rows with an icon, a title with progress, a bold reward price and an
 * action button whose look depends on the task status. Button taps are not handled here. They are
 * passed to the DoTaskListener registered through OnGoFinishListener, which must be set before any
 * row's button is tapped.
 */
package com.welberex.zhunong.adapter.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.NewTaskCenterBean;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;

public class NewTaskCenterAdapter extends BaseQuickAdapter<NewTaskCenterBean.DataBean.ListBean, BaseViewHolder> {

    public NewTaskCenterAdapter() {
        super(R.layout.item_new_task_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTaskCenterBean.DataBean.ListBean item) {

        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv));
        // Appends the over value in parentheses, so name "Read" with over "1/3" gives "Read(1/3)".
        helper.setText(R.id.tv_title, item.getName() + "(" +item.getOver()+")");
        helper.setText(R.id.get_tv, item.getStatus_name());
        helper.setText(R.id.price_tv, "¥ "+item.getStarfish());
        helper.setTypeface(R.id.price_tv, TypefaceUtil.getBoldTypeface());
        helper.setText(R.id.see_time_tv, item.getText());
        // Status 1 gets the grey button with red text and status 2 the normal button with white
        // text. Every other status gets the in-progress style with white text.
        if (item.getStatus() == 1) {
            helper.setBackgroundRes(R.id.get_tv, R.drawable.task_btn_grey);
            helper.setTextColor(R.id.get_tv, Utils.getColor(R.color.color_ff3f3f));
        } else if (item.getStatus() == 2) {
            helper.setBackgroundRes(R.id.get_tv, R.drawable.task_btn);
            helper.setTextColor(R.id.get_tv, Utils.getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.get_tv, R.drawable.task_btning);
            helper.setTextColor(R.id.get_tv, Utils.getColor(R.color.white));
        }

        // A new listener is attached on each bind, so the captured item always matches the row's
        // current data.
        helper.getView(R.id.get_tv).setOnClickListener(view -> {
            doTaskListener.DoTaskListener(item);
        });
    }

    public void OnGoFinishListener(DoTaskListener doTaskListener){
        this.doTaskListener = doTaskListener;
    }

    /**
     * Stays null until OnGoFinishListener is called; the click handler uses it without a check.
     */
    private DoTaskListener doTaskListener;


    public interface DoTaskListener{
        void DoTaskListener(NewTaskCenterBean.DataBean.ListBean bean);
    }
}
