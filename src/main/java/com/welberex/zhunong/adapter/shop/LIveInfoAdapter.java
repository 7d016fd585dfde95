/*
 * Feeds a banner with live-stream cards whose controls depend on the live status. onCreateHolder
 * inflates the card and BannerViewHolder caches its views; onBindView fills them per LiveBean and
 * chooses the status-specific views. Taps on the watch button are debounced and passed to the
 * optional Callback with the bound LiveBean.
 */
package com.welberex.zhunong.adapter.shop;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.LiveBean;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.view.ETextView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LIveInfoAdapter extends BannerAdapter<LiveBean, LIveInfoAdapter.BannerViewHolder> {

    private Callback callback;

    public LIveInfoAdapter(List<LiveBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fragment_shop_home_header_banner_item, parent, false);
        return new BannerViewHolder(root);
    }

    @Override
    public void onBindView(BannerViewHolder holder, LiveBean data, int position, int size) {
        int status = data.getLiveStatus();
        // Status 1 shows the viewer count and live indicator and hides the notice; status 3 shows
        // the notice and reminder button; any other status hides the notice, count and live
        // indicator.
        if (status == 1) {
            holder.tvNotice.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.llStatusLiving.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.format("%s人观看", data.getShowSeeNum()));
            holder.tvWatch.setText(R.string.shop_home_watch);
            holder.tvWatch.setTextColor(ContextCompat.getColor(holder.tvWatch.getContext(), R.color.shop_home_banner_click_color));
            holder.tvWatch.setBackgroundResource(R.drawable.shop_home_header_banner_click_bg);
        } else if (status == 3) {
            holder.tvNotice.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
            holder.llStatusLiving.setVisibility(View.GONE);
            String first = "预告 " + data.getNoticeStartTimeStr();
            SpannableStringBuilder sp = new SpannableStringBuilder(first );
            // "预告 " is three characters, so bolding from index 3 highlights only the start time
            // string that follows.
            sp.setSpan(new StyleSpan(Typeface.BOLD), 3, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvNotice.setText( sp);

            // rId "0" gives the reminder button; any other value, including null, gives the grey
            // cancel-reminder button.
            if ("0".equals(data.getrId())) {
                holder.tvWatch.setText("提醒我");
                holder.tvWatch.setTextColor(ContextCompat.getColor(holder.tvWatch.getContext(), R.color.shop_home_banner_click_color));
                holder.tvWatch.setBackgroundResource(R.drawable.shop_home_header_banner_click_bg);
            } else {
                holder.tvWatch.setText("取消提醒");
                holder.tvWatch.setTextColor(0xFF999999);
                holder.tvWatch.setBackgroundResource(R.drawable.shop_notice_bg_gray);
            }
        } else {
            holder.tvNotice.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.GONE);
            holder.llStatusLiving.setVisibility(View.GONE);
        }
        holder.tvTitle.setCustomText(data.getLiveName());

        // The card context is cast to Activity, and the load is skipped once it is finishing or
        // destroyed, since Glide refuses loads for a destroyed activity.
        if (!isDestory((Activity) holder.iv.getContext())) {
            Glide.with(holder.iv.getContext())
                    .load(data.getLiveCover())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .into(holder.iv);
        }

        holder.tvWatch.setOnClickListener(v->{
            // The debounce key is the shared R.id.tv_watch, so a quick tap on another banner card
            // is also ignored.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_watch)) {
                return;
            }
            // The callback is optional; without one, taps do nothing.
            if (callback != null) {
                callback.onInfoClicked(data);
            }
        });
    }

    private boolean isDestory(Activity mActivity) {
        // isDestroyed is only checked on API 17 and above; older devices rely on null and
        // isFinishing.
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ETextView tvTitle;
        TextView tvNum;
        TextView tvWatch;
        LinearLayout llStatusLiving;
        TextView tvNotice;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNotice = itemView.findViewById(R.id.tv_notice);
            tvNum = itemView.findViewById(R.id.tv_watch_num);
            tvWatch = itemView.findViewById(R.id.tv_watch);
            llStatusLiving = itemView.findViewById(R.id.ll_status_living);
        }
    }

    public interface Callback{
        void onInfoClicked(LiveBean liveBean);
    }
}
