/*
 * Binds a goods card in a category listing: picture, title with a self label, current price,
 * struck-through original price, and a "sold" count with the number in bold. The pay field and the
 * optional txs_price field pick one of four price layouts. Each branch sets every price view
 * explicitly because rows are recycled.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallClassifyGoods;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.view.TitleLayout;

public class MallSortGoodsAdapter extends BaseQuickAdapter<MallClassifyGoods, BaseViewHolder> {

    public MallSortGoodsAdapter() {
        super(R.layout.adapter_mall_sort_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallClassifyGoods item) {
        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getPic())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
        TextView view = helper.getView(R.id.tv_oprice);
        // setFlags replaces the paint's flags with exactly these two, so the original price is
        // drawn struck through and anti-aliased.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TitleLayout layout_title = helper.getView(R.id.tl_title);
        layout_title.setText(item.getGoodsName(), item.getSelfLabelId());
        helper.setText(R.id.tv_price, TextViewTools.getMoneyFloatString(item.getGoodsPrice()));
        helper.setText(R.id.tv_oprice, "¥" + item.getOriginalPrice());
        helper.setText(R.id.tv_num, getBlodString(item.getSales()));
        // Pay "13" shows only the txs_price value, in tv_price_yuanbao, and hides the normal,
        // added and original prices. BaseViewHolder.setGone(id, true) shows a view and setGone(id,
        // false) removes it from the layout.
        if (item.getPay().equals("13")) {
            helper.setText(R.id.tv_price_yuanbao, item.getTxs_price() + "");
            helper.setText(R.id.tv_price, "");
            helper.setTextColor(R.id.tv_price_yuanbao, Color.parseColor("#FF283C"));
            helper.setVisible(R.id.tv_price_yuanbao, true);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_txs_price, false);
            helper.setGone(R.id.tv_oprice, false);

        } else {
            // Otherwise, a non-empty txs_price keeps the normal price. When that value is
            // non-zero, it is appended as "+ value" and the original price is hidden; when it is
            // zero, the original price is shown as for plain goods.
            if (!TextUtils.isEmpty(item.getTxs_price())) {
                helper.setGone(R.id.tv_price, true);
                // parseDouble throws on anything that isn't numeric; "1.5" is fine. A value
                // of 0 is laid out the same as an item with no second price.
                if (Double.parseDouble(item.getTxs_price()) != 0) {
                    helper.setText(R.id.tv_txs_price, "+ " + item.getTxs_price());
                    helper.setTextColor(R.id.tv_txs_price, Color.parseColor("#333333"));
                    helper.setVisible(R.id.tv_txs_price, true);
                    helper.setGone(R.id.tv_oprice, false);
                    helper.setGone(R.id.tv_price_yuanbao, false);
                } else {
                    helper.setGone(R.id.tv_price_yuanbao, false);
                    helper.setGone(R.id.tv_txs_price, false);
                    helper.setGone(R.id.tv_oprice, true);
                }
            } else {//普通商品
                helper.setGone(R.id.tv_price_yuanbao, false);
                helper.setGone(R.id.tv_txs_price, false);
                helper.setGone(R.id.tv_oprice, true);
                helper.setGone(R.id.tv_price, true);
            }
        }
    }

    /**
     * "已售" is two characters and "件" one, so the bold span [2, length - 1) covers just the sales
     * figure. For example, "已售36件" has length 5 and bolds [2, 4), the "36".
     */
    private static SpannableString getBlodString(String resStr) {
        String all = "已售" + resStr + "件";
        SpannableString red = new SpannableString(all);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        red.setSpan(styleSpan, 2, all.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return red;
    }

}
