/*
 * Draws the daily sign-in cells: each shows its reward, a day label or a day image, and a
 * background chosen from the sign status. Two independent decisions run on each bind. One is
 * driven by the label text and sets text versus image and the text colour. The other is driven by
 * the numeric status and sets the background, the overlay and the reward visibility. A cell's
 * final look therefore comes from both fields together.
 */
package com.welberex.zhunong.adapter.tasks;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.TasksCenterBean;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<TasksCenterBean.SignBean, BaseViewHolder> {

    public SignInAdapter(List<TasksCenterBean.SignBean> data) {
        super(R.layout.item_experiences, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TasksCenterBean.SignBean item) {
        TextView tvExperiences = helper.getView(R.id.tv_experience);
        ImageView integralImage =helper.getView(R.id.integral_image);
        TextView dayTv = helper.getView(R.id.day_tv);
        ImageView dayImage = helper.getView(R.id.day_image);
        RelativeLayout rl = helper.getView(R.id.layout_rl);
        RelativeLayout rlO = helper.getView(R.id.rl_o);
        // Prefixes the reward with a plus, so price "5" becomes "+5".
        tvExperiences.setText(String.format("+%s", item.getPrice()));
        dayTv.setText(item.getText());
        // Three cases by label. Any text other than the two signed markers is shown in the normal
        // colour. "已签到" hides the text and shows the day image instead. "今日已签" keeps the text but
        // uses the highlight colour.
        if (!TextUtils.equals("今日已签", item.getText()) &&!TextUtils.equals("已签到", item.getText())) {
            dayTv.setVisibility(View.VISIBLE);
            dayImage.setVisibility(View.GONE);
            dayTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_tab_text_normal_color));

        } else if(TextUtils.equals("已签到", item.getText())){
            dayTv.setVisibility(View.GONE);
            dayImage.setVisibility(View.VISIBLE);

        }else {
            dayTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_b3db84));
            dayTv.setVisibility(View.VISIBLE);
            dayImage.setVisibility(View.GONE);
        }
        // Statuses 2 and 3 share the active background and hide the overlay. Setting the reward to
        // INVISIBLE keeps its space, so the cell does not change size. Status 1 and any other
        // value use the grey background with the overlay and reward shown.
        if (item.getStatus() == 1) {
            rlO.setBackgroundResource(R.drawable.draw_center_task_gray);
            rl.setVisibility(View.VISIBLE);
            tvExperiences.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            rlO.setBackgroundResource(R.drawable.draw_center_task);
            rl.setVisibility(View.GONE);
            tvExperiences.setVisibility(View.INVISIBLE);
        } else if (item.getStatus() == 3) {
            rlO.setBackgroundResource(R.drawable.draw_center_task);
            rl.setVisibility(View.GONE);
            tvExperiences.setVisibility(View.INVISIBLE);
        } else {
            rlO.setBackgroundResource(R.drawable.draw_center_task_gray);
            rl.setVisibility(View.VISIBLE);
            tvExperiences.setVisibility(View.VISIBLE);
        }
    }
}
