/*
 * Binds a ranking list in which each row's rank comes from its adapter position, not from the
 * data. Ranks are padded to two digits, and the top three rows each get their own crown drawable
 * and rank colour. Every other row hides the crown and uses grey.
 */
package com.welberex.zhunong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.MyRankingBean;

public class MyRankingAdapter extends BaseQuickAdapter<MyRankingBean.DataBean.ListBean, BaseViewHolder> {


    public MyRankingAdapter() {
        super(R.layout.item_my_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRankingBean.DataBean.ListBean item) {
        ImageView view = helper.getView(R.id.iv_my_pic);
        Glide.with(mContext).load(item.getHead_image()).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into(view);
        // Positions are zero-based, so the first row is rank 1. Ranks 1 to 9 get a leading zero,
        // so 7 shows "07" and 12 shows "12".
        int position = helper.getAdapterPosition() + 1;
        if (position <= 9) {
            helper.setText(R.id.tv_ranking, "0" + position);
        } else {
            helper.setText(R.id.tv_ranking, "" + position);
        }

        // Ranks 1, 2 and 3 each load their own crown image and rank colour. The final branch
        // resets the colour and hides the crown so recycled rows lose it.
        if (helper.getAdapterPosition() + 1 == 1) {
            Glide.with(mContext).load(R.drawable.img_huangguan).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into((ImageView) helper.getView(R.id.img_crown));
            helper.setTextColor(R.id.tv_ranking, 0xFFF9B30F);
            helper.getView(R.id.img_crown).setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() + 1 == 2) {
            Glide.with(mContext).load(R.drawable.img_yinguan).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into((ImageView) helper.getView(R.id.img_crown));
            helper.setTextColor(R.id.tv_ranking, 0xFF999999);
            helper.getView(R.id.img_crown).setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() + 1 == 3) {
            Glide.with(mContext).load(R.drawable.img_tongguan).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into((ImageView) helper.getView(R.id.img_crown));
            helper.setTextColor(R.id.tv_ranking, 0xFFF0A996);
            helper.getView(R.id.img_crown).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_ranking, 0xFF999999);
            helper.getView(R.id.img_crown).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.tv_gold_num, item.getGold_month());
    }

}
