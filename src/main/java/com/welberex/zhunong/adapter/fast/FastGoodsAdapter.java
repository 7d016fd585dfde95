/*
 * Binds group-buy goods cards. Each card shows the name with a "N人团" tag built from the group
 * size, the picture, the number of times the group has formed, and the price. The price has a
 * smaller first character and smaller decimals. It also shows an HTML subsidy line and a button
 * that depends on the item's time line status. A click on the card passes the goods id to the
 * listener set through setOnFastGoodsClickListener.
 */
package com.welberex.zhunong.adapter.fast;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.IndexGoodsBean;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆品团-版
 **/
public class FastGoodsAdapter extends BaseQuickAdapter<IndexGoodsBean.DataBean.GoodsBean, BaseViewHolder> {

    /**
     * Must be set before any card is clicked: the click handler calls it without a null check.
     */
    private FastGoodsClickListener mListener;
    private List<String> tag = new ArrayList<>();

    public FastGoodsAdapter() {
        super(R.layout.item_fast_goods);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexGoodsBean.DataBean.GoodsBean item) {

        TagTextView title = baseViewHolder.getView(R.id.layout_title);
        List<String> list = new ArrayList<>();
        list.add(item.getGroup_info().getPerson_num() + "人团");
        title.setContentAndTag(item.getGoods_name(), list);

        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) baseViewHolder.getView(R.id.iv_goods_img));
        baseViewHolder.setText(R.id.num_tv, "已拼" + item.getGroup_info().getGroup_times() + "次");
        // The first character and the digits after the decimal point are drawn at 0.76 size; for a
        // formatted "¥12.50" the spans cover "¥" (0 to 1) and "50" (4 to 6).
        String goodsPrice = Utils.getString(R.string.my_price_prefix, item.getGoods_price());
        SpannableString ss = new SpannableString(goodsPrice);
        ss.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int index = goodsPrice.indexOf(".");
        if (index != -1) {
            ss.setSpan(new RelativeSizeSpan(0.76f), index + 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_price, ss);
        TextView goodsSubsidy = baseViewHolder.getView(R.id.tv_subsidy);
        // The sentence is split into grey and red font runs so that only the subsidy amount and
        // "元" stand out in red.
        goodsSubsidy.setText(Html.fromHtml("" +
                "<font size=\"13\" color=\"grey\">拼中得金币，未拼中得" +
                "</font><font size=\"13\" color=\"red\">" + item.getGroup_info().getAd_price() + "元" +
                "</font></font><font size=\"13\" color=\"grey\">商品补贴" +
                "</font>"));
        baseViewHolder.getView(R.id.item_fast_goods).setOnClickListener(v -> mListener.onFastGoodsClick(item.getGoods_id()));

        // A true status shows the "立即拼团" button style; otherwise the card shows the "即将拼团"
        // background and text.
        if (item.getTime_line().isStatus()) {
            baseViewHolder.setBackgroundRes(R.id.booking_rl, R.drawable.pintuan_btn);
            baseViewHolder.setText(R.id.booking_tv, "立即拼团");
        } else {
            baseViewHolder.setBackgroundRes(R.id.booking_rl, R.drawable.shanpin_btn_02);
            baseViewHolder.setText(R.id.booking_tv, "即将拼团");
        }
    }

    public interface FastGoodsClickListener {
        void onFastGoodsClick(String id);
    }

    public void setOnFastGoodsClickListener(FastGoodsClickListener listener) {
        mListener = listener;
    }

}
