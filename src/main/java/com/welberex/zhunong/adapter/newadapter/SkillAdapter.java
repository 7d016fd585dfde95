/*
 * Binds seckill goods into item_skill rows. Remaining stock is num, parsed from a string, minus
 * seckill_sales_num. It drives the "only N left" or sold-out text and, once the sale has begun,
 * whether the action button is enabled. The begin and remind flags together choose the button
 * label and background. The click handler re-evaluates the same branches to route a tap to the
 * grab, remind or cancel-remind listener. A tap anywhere else on the row always goes to the grab
 * listener, so the listeners need to be set before use.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.SkillGoodsBean;
import com.welberex.zhunong.utils.Utils;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillGoodsBean.DataBean, BaseViewHolder> {
    private OnRabListener onRabListener;
    private OnRemindListener onRemindListener;
    private OnCancerRemindListener onCancerRemindListener;

    public void setOnRabListener(OnRabListener onRabListener) {
        this.onRabListener = onRabListener;
    }

    public void setOnRemindListener(OnRemindListener onRemindListener) {
        this.onRemindListener = onRemindListener;
    }

    public void setCancerOnRemindListener(OnCancerRemindListener onCancerRemindListener) {
        this.onCancerRemindListener = onCancerRemindListener;
    }

    public SkillAdapter(List<SkillGoodsBean.DataBean> data) {
        super(R.layout.item_skill,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillGoodsBean.DataBean item) {

        helper.setText(R.id.skill_shop_name, item.getGoods_name());

        // For example, num "50" with 12 sold gives 38 and shows "仅剩38件". Only a result of exactly
        // 0 shows "已抢完".
        if (Integer.parseInt(item.getNum()) - item.getSeckill_sales_num() == 0) {
            helper.setText(R.id.skill_sale_tv, "已抢完");
        } else {
            helper.setText(R.id.skill_sale_tv, "仅剩" + (Integer.parseInt(item.getNum()) - item.getSeckill_sales_num()) + "件");
        }

        //0-未开始1-已开始
        if (item.getBegin() == 1) {
            // Once the sale has started, the progress area is shown, the limit text is hidden and
            // the button reads "立即抢".
            helper.setGone(R.id.pb_ll, true);
            helper.setGone(R.id.limit_tv, false);
            helper.setText(R.id.rob_tv, "立即抢");
            // This check uses <= 0, so any remaining count at or below zero switches to the
            // rob_bgs background and disables the button.
            if (Integer.parseInt(item.getNum()) - item.getSeckill_sales_num() <= 0) {
                helper.getView(R.id.skill_attention_ll).setBackgroundResource(R.drawable.rob_bgs);
                helper.getView(R.id.skill_attention_ll).setEnabled(false);
            } else {
                helper.getView(R.id.skill_attention_ll).setBackgroundResource(R.drawable.rob_bg);
                helper.getView(R.id.skill_attention_ll).setEnabled(true);
            }
        } else if (item.getBegin() == 0) {
            // Before the start, the button is always enabled so the user can set or cancel a
            // reminder. The progress area is hidden and the limit text is shown. The background
            // set here is then replaced by the remind branch below.
            helper.getView(R.id.skill_attention_ll).setBackgroundResource(R.drawable.rob_bg);
            helper.getView(R.id.skill_attention_ll).setEnabled(true);
            helper.setGone(R.id.pb_ll, false);
            helper.setGone(R.id.limit_tv, true);
            //0-未提醒1-已提醒
            if (item.getRemind() == 0 || item.getRemind() == 2) {
                // Remind values 0 and 2 are both treated as "not reminded". Every other value
                // shows the cancel-reminder look.
                helper.getView(R.id.skill_attention_ll).setBackgroundResource(R.drawable.rob_bg);
                helper.setText(R.id.rob_tv, "提醒我");
            } else {
                helper.getView(R.id.skill_attention_ll).setBackgroundResource(R.drawable.rob_bg_cancel);
                helper.setText(R.id.rob_tv, "取消提醒");
            }
        }

        // The limit text uses real_num, while the stock text and the progress bar use num.
        helper.setText(R.id.limit_tv, "限量" + item.getReal_num() + "件");
        ProgressBar progress = helper.getView(R.id.skill_sale_pb);
        // Max is num and progress is the sold count, so the bar fills as stock sells. With 50 and
        // 12 it is 24% full.
        progress.setMax(Integer.parseInt(item.getNum()));
        progress.setProgress(item.getSeckill_sales_num());

        String price = Utils.getString(R.string.my_price_prefix, item.getSeckill_price());
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Besides the first character, everything after the first "." is also scaled to 0.76. For
        // "X12.50", X and "50" shrink while "12." stays full size. Without a dot, only the first
        // character shrinks.
        int signIndex = price.indexOf(".");
        if (signIndex != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), signIndex + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_price, spannableString);

        // The original price gets a literal "¥" prefix instead of the string resource, and the
        // strikethrough spans the whole string.
        price = "¥" + item.getOriginal_price();
        spannableString = new SpannableString(price);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, spannableString);

        Glide.with(mContext)
                .load(item.getGoods_pic())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.skill_shop_head));

        // begin and remind are read from the item at tap time with the same branches as the
        // display. A begin value other than 0 or 1 makes the tap do nothing.
        helper.getView(R.id.skill_attention_ll).setOnClickListener(v -> {
            //0-未开始1-已开始
            if (item.getBegin() == 1) {
                onRabListener.onRabClick(item.getGoods_id());
            } else if (item.getBegin() == 0) {
                //0-未提醒1-已提醒
                if (item.getRemind() == 0 || item.getRemind() == 2) {
                    // The third argument is the seckill active id converted with String.valueOf.
                    onRemindListener.onRemindClick(helper.getAdapterPosition(),item.getGoods_id(),String.valueOf(item.getSeckill_active_id()));
                } else {
                    onCancerRemindListener.onCancerRemindClick(helper.getAdapterPosition(),item.getGoods_id(), String.valueOf(item.getSeckill_active_id()));
                }
            }
        });

        // A row tap goes to the grab listener with the goods id whatever the begin state.
        helper.getView(R.id.item_skill).setOnClickListener(v -> onRabListener.onRabClick(item.getGoods_id()));
    }

      //提醒
    public interface OnRemindListener{
        void onRemindClick(int position,String goodId,String tempStartTime);
    }

    //立即抢
    public interface OnRabListener{
        void onRabClick(String goodId);
    }

    //取消提醒
    public interface  OnCancerRemindListener{
        void onCancerRemindClick(int position,String goodId,String startTime);
    }
}
