/*
 * Binds seckill goods into fixed-width cards of item_ranking_list_goods. Each bind resizes the
 * card to a share of the window width, sets the name, a price string whose first character is
 * shrunk, and the goods picture. Taps are forwarded with the integer goods id to the listener
 * stored by setOnRankingListener, which needs to be set before cards are tapped.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.SkillGoodsBean;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.ViewUtils;

import java.util.List;

public class RankingListGoodsAdapter extends BaseQuickAdapter<SkillGoodsBean.DataBean, BaseViewHolder> {

    private OnRankingListener onRankingListener;

    public void setOnRankingListener(OnRankingListener onRankingListener) {
        this.onRankingListener = onRankingListener;
    }

    public RankingListGoodsAdapter(List<SkillGoodsBean.DataBean> data) {
        super(R.layout.item_ranking_list_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillGoodsBean.DataBean item) {
        LinearLayout layout = helper.getView(R.id.item_ranking_list);
        // This runs on every bind, so a recycled card is resized again with the 0.305 proportion
        // of the window width.
        ViewUtils.getWindowWidthProportion(mContext,layout,0.305d);
        helper.setText(R.id.ranking_list_goods_name, item.getGoods_name());
        String price = Utils.getString(R.string.my_price_prefix, item.getSeckill_price());
        SpannableString spannableString = new SpannableString(price);
        // Only the range 0 to 1 is scaled to 0.76, so only the first character of the formatted
        // string is drawn smaller. For a formatted "X9.90", X shrinks and "9.90" keeps full size.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.ranking_list_goods_price, spannableString);

        Glide.with(mContext)
                .load(item.getGoods_pic())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.ranking_list_goods_image));
        // The id comes from getIntGoodsId, while the other adapters pass string ids.
        helper.getView(R.id.item_ranking_list).setOnClickListener(v -> onRankingListener.onRankingClick(item.getIntGoodsId()));

    }

    public interface OnRankingListener{
        void onRankingClick(int id);
    }
}
