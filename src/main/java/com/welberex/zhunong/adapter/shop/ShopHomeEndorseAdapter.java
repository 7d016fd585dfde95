/*
 * Binds comment entries into list rows, each showing the author, posting time, expandable comment
 * text, styled prices, a bolded sales count, an avatar, up to three comment pictures, the goods
 * card and a like state. Each row's expanded state is kept in mExpandList, indexed by layout
 * position, so that list must stay the same length as the adapter data. changeData resets it
 * alongside replaceData, and changeDataMore extends it alongside addData. mTextWidth is filled
 * when the adapter attaches to a RecyclerView and is passed to the content view for measuring.
 */
package com.welberex.zhunong.adapter.shop;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.ShareCommentBean;
import com.welberex.zhunong.view.ShopHomeContentTextView;
import com.welberex.zhunong.view.TextDrawable;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeEndorseAdapter extends BaseQuickAdapter<ShareCommentBean, BaseViewHolder> {

    /**
     * Pixel width given to the comment view for measuring its text; it stays 0 until
     * onAttachedToRecyclerView runs.
     */
    private int mTextWidth;
    //保存所有item的是否展开
    private List<Boolean> mExpandList = new ArrayList<>();

    public ShopHomeEndorseAdapter() {
        super(R.layout.item_shop_home_endorse);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Read once from a dimension resource, so every row measures against the same fixed width.
        mTextWidth = recyclerView.getResources().getDimensionPixelSize(R.dimen.dp_279);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCommentBean bean) {
        TextDrawable tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(bean.getNickName());
        helper.setText(R.id.tv_time, String.format("发布于%s", bean.getCommentTime()));
        // setGone(id, true) makes the view visible, so the top divider shows on every row except
        // the first.
        helper.setGone(R.id.line_top, helper.getLayoutPosition() != 0);

        ShopHomeContentTextView tv_content = helper.getView(R.id.tv_content);
        // mExpandList must already hold an entry for this position, which changeData or
        // changeDataMore provide. The callback reads the position again when the user toggles, and
        // stores the new state so a recycled row is restored to it on rebind.
        tv_content.setExpandText(bean.getComment(), mTextWidth, mExpandList.get(helper.getLayoutPosition()), (expand) ->  {
            mExpandList.set(helper.getLayoutPosition(), expand);
        });

        SpannableString spannablePrice = new SpannableString(String.format("¥%s", bean.getPrice()));
        // With a price of "12.50", the text is "¥12.50": the ¥ and the last two characters "50"
        // are shrunk to 76%, which needs the text to be at least two characters long.
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannablePrice.setSpan(new RelativeSizeSpan(0.76f), spannablePrice.length() - 2, spannablePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, spannablePrice);

        SpannableString originalPrice = new SpannableString(String.format("¥%s", bean.getOriginalPrice()));
        originalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, originalPrice);

        String sales = "已售" + bean.getVirtualSales() + "件";
        SpannableString virtualSales = new SpannableString(sales);
        // "售" sits at index 1, so for "已售35件" the bold span runs from 2 to length-1 and covers
        // only "35".
        int start = sales.indexOf("售");
        if (start > 0) {
            virtualSales.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start + 1, sales.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_sales, virtualSales);

        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(bean.getHeadImage())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .centerCrop().into(iv_header);

        // At most three pictures are shown; any after the third are ignored.
        if (bean.getCommentPic() != null && bean.getCommentPic().size() > 0) {
            helper.setGone(R.id.iv1, true);
            ImageView iv1 = helper.getView(R.id.iv1);
            Glide.with(mContext).load(bean.getCommentPic().get(0))
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .centerCrop().into(iv1);
            if (bean.getCommentPic().size() > 1) {
                helper.setGone(R.id.iv2, true);
                ImageView iv2 = helper.getView(R.id.iv2);
                Glide.with(mContext).load(bean.getCommentPic().get(1))
                        .placeholder(R.drawable.default_img80)
                        .error(R.drawable.default_img80)
                        .centerCrop().into(iv2);
            } else {
                // With exactly one picture, iv2 and iv3 are both hidden; the size check below
                // hides iv3 again.
                helper.setGone(R.id.iv2, false);
                helper.setGone(R.id.iv3, false);
            }

            if (bean.getCommentPic().size() > 2) {
                helper.setGone(R.id.iv3, true);
                ImageView iv3 = helper.getView(R.id.iv3);
                Glide.with(mContext).load(bean.getCommentPic().get(2))
                        .placeholder(R.drawable.default_img80)
                        .error(R.drawable.default_img80)
                        .centerCrop().into(iv3);
            } else {
                helper.setGone(R.id.iv3, false);
            }
        } else {
            helper.setGone(R.id.iv1, false);
            helper.setGone(R.id.iv2, false);
            helper.setGone(R.id.iv3, false);
        }

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(bean.getGoodsPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .centerCrop().into(iv_goods);
        helper.setText(R.id.tv_goods_name, bean.getGoodsName());

        // A likeStatus of 1 shows the selected icon, colour and like count; any other value shows
        // the plain icon and the "点赞" label.
        if( bean.getLikeStatus() ==1){
            helper.setImageResource(R.id.iv_like, R.drawable.shop_home_endorse_like_select_img);
            helper.setTextColor(R.id.tv_like, ContextCompat.getColor(mContext, R.color.shop_home_endorse_item_goods_price_color));
            helper.setText(R.id.tv_like, bean.getLikeNum());
        }else {
            helper.setImageResource(R.id.iv_like, R.drawable.shop_home_endorse_like_normal_img);
            helper.setTextColor(R.id.tv_like, ContextCompat.getColor(mContext, R.color.shop_home_endorse_item_options_color));
            helper.setText(R.id.tv_like, "点赞");
        }
        // These clicks are delivered through the base adapter's child-click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.ll_like,R.id.ll_share,R.id.ll_goods,R.id.iv1,R.id.iv2,R.id.iv3);
    }

    /**
     * Clears the expand flags and adds one collapsed flag per new item before replacing the data,
     * so positions line up with the list.
     */
    public void changeData(List<ShareCommentBean> list) {
        mExpandList.clear();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            mExpandList.add(false);
        }
        this.replaceData(list);
    }


    /**
     * Appends one collapsed flag per appended item, keeping mExpandList the same length as the
     * data.
     */
    public void changeDataMore(List<ShareCommentBean> list) {
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            mExpandList.add(false);
        }
        this.addData(list);
    }

}
