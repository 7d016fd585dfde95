/*
 * Binds VIP gift goods: picture, title with self label, price, struck-through original price, and
 * a "赠N天VIP权益" button text with the day count in bold. Margins of 6dp and 14dp are converted to
 * pixels once in the constructor and applied by position on each bind.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.VipGoods;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.view.TitleLayout;

public class MallVipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {

    private int margin6;
    private int margin14;

    public MallVipGoodsAdapter(Context context) {
        super(R.layout.adapter_mall_vip_goods);
        margin6 = ScreenUtils.dp2px(context, 6);
        margin14 = ScreenUtils.dp2px(context, 14);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGoods item) {
        // Even and odd positions get mirrored margins: even positions get 6dp left and 14dp right,
        // odd positions get 14dp left and 6dp right. A pair of neighbouring cards is therefore
        // 12dp apart with 14dp on each outer side. The cast needs root to be the item view itself.
        if (helper.getLayoutPosition() % 2 == 1) {
            ((RecyclerView.LayoutParams)helper.getView(R.id.root).getLayoutParams()).leftMargin = margin14;
            ((RecyclerView.LayoutParams)helper.getView(R.id.root).getLayoutParams()).rightMargin = margin6;
        }else {
            ((RecyclerView.LayoutParams)helper.getView(R.id.root).getLayoutParams()).leftMargin = margin6;
            ((RecyclerView.LayoutParams)helper.getView(R.id.root).getLayoutParams()).rightMargin = margin14;
        }

        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getPic())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
        TextView view = helper.getView(R.id.tv_oprice);
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TitleLayout layout_title = helper.getView(R.id.layout_title);
        layout_title.setText(item.getGoodsName(), item.getSelfLabel());
        helper.setText(R.id.tv_price, TextViewTools.getMoneyFloatString(item.getGoodsPrice()));
        helper.setText(R.id.tv_oprice, String.format("¥%s", item.getOriginalPrice()));
        helper.setText(R.id.tv_btn, getBlodString(item.getVipGiftTime()));
    }

    private SpannableString getBlodString(String resStr) {
        String all = "赠" + resStr + "天VIP权益";
        SpannableString red = new SpannableString(all);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The day count starts after the one-character "赠" and ends at its own length plus one.
        // For example, "30" gives "赠30天VIP权益" with bold [1, 3).
        red.setSpan(styleSpan, 1, resStr.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return red;
    }



}
