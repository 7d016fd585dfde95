/*
 * Binds group-buy SearchGoods into adapter_search_flash rows: it loads the picture, puts a
 * group-size tag on the title, builds three styled lines with spans (times joined, reward, price),
 * and picks the button look from the timeline status. Every bind reads getGroupInfo() and
 * getTimeLine(), so both must be non-null for each item.
 */
package com.welberex.zhunong.adapter.search;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchGoods;
import com.welberex.zhunong.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索拼团商品适配器
 */
public class SearchFlashGoodsAdapter extends BaseQuickAdapter<SearchGoods, BaseViewHolder> {
    public SearchFlashGoodsAdapter() {
        super(R.layout.adapter_search_flash);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchGoods item) {
        ImageView imgGoods = baseViewHolder.getView(R.id.iv_pic);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into(imgGoods);
        //标题
        TagTextView tvTilte = baseViewHolder.getView(R.id.tl_title2);
        List<String> types = new ArrayList<>();
        // The tag is the person count followed by "人团", e.g. 3 gives "3人团".
        types.add(item.getGroupInfo().getPersonNum() + "人团");
        tvTilte.setContentAndTag(item.getGoodsName(), types);
        //已拼x次
        String sold = "已拼" + item.getGroupInfo().getGroupTimes() + "次";
        SpannableStringBuilder ssb = new SpannableStringBuilder(sold);
        // "已拼" is 2 characters and "次" is 1, so the span 2..length-1 bolds just the count: "已拼15次"
        // has length 5 and bolds indices 2..4, "15". The length check skips the span when the
        // count text is empty.
        if (sold.length() > 3) {
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, sold.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_sold_number, ssb);
        //拼中得金币，未拼中得x元商品补贴
        String reward = "拼中得金币，未拼中得" + item.getGroupInfo().getAdPrice() + "元商品补贴";
        SpannableStringBuilder sstr = new SpannableStringBuilder(reward);
        // The prefix "拼中得金币，未拼中得" is 10 characters and the suffix "元商品补贴" is 5, so the check
        // passes only when the price text is non-empty. The span 10..length-4 colors the amount
        // together with "元": adPrice "5" gives length 16, and indices 10..12 cover "5元".
        if (reward.length() > 15) {
            sstr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A30")), 10, reward.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_sold_reward, sstr);
        //价格详情
        String price = "¥" + item.getGoodsPrice();
        SpannableStringBuilder ssPrice = new SpannableStringBuilder(price);
        // Enlarges the text between "¥" and the decimal point, or to the end when there is none.
        // For example, "¥12.50" spans 1..3, so "12" is larger.
        int dot = price.indexOf('.');
        ssPrice.setSpan(new RelativeSizeSpan(1.2f), 1, dot > 0 ? dot : price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_flash_price, ssPrice);

        RelativeLayout pintuanLayout = baseViewHolder.getView(R.id.ll_pintuan);
        // A true status gives the active background with "立即拼团", and false gives the other
        // background with "即将拼团". Both branches set the background and the text, so recycled rows
        // are fully reset.
        if (item.getTimeLine().getStatus()) {
            pintuanLayout.setBackgroundResource(R.drawable.pintuan_btn);
            baseViewHolder.setText(R.id.tv_pintuan_btn, "立即拼团");
        } else {
            pintuanLayout.setBackgroundResource(R.drawable.shanpin_btn_02);
            baseViewHolder.setText(R.id.tv_pintuan_btn, "即将拼团");
        }
    }
}
