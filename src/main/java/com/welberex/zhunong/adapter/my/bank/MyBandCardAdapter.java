/*
 * Shows a user's bank cards with BaseQuickAdapter, one item_my_band_card row per
 * NewMsgListBean.DataBean. convert sets the bank name, card type and account number text as given.
 * It then loads the card background image and wires the delete icon. A delete tap calls the
 * listener stored through OnDeleteListener(...), passing the card id and mobile.
 */
package com.welberex.zhunong.adapter.my.bank;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.utils.GlideRoundTransform;

import java.util.List;

public class MyBandCardAdapter extends BaseQuickAdapter<NewMsgListBean.DataBean, BaseViewHolder> {

    private OnDeleteListener onDeleteListener;

    /**
     * Stores the listener that delete taps call; this is a setter despite its interface-like name.
     */
    public void OnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener{
        void onDeleteActClick(String id,String mobile);
    }

    public MyBandCardAdapter(List<NewMsgListBean.DataBean> data) {
        super(R.layout.item_my_band_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMsgListBean.DataBean item) {

        helper.setText(R.id.bank_name_tv,item.getBank());
        helper.setText(R.id.bank_type_tv,item.getType());

        helper.setText(R.id.account_number_show,item.getAccount_number_show());

        // Options are rebuilt for each row: centre crop, a placeholder while loading, high
        // priority, no disk caching so each load fetches again, and corners rounded by
        // GlideRoundTransform with 6.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img345_142)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(6));

        Glide.with(mContext).load(item.getImg_big()).apply(options).into((ImageView)helper.getView(R.id.item_bg_iv));
        // The click lambda captures this row's item. Because convert sets a new listener each time
        // a recycled view is filled, a tap reports the card currently shown.
        helper.getView(R.id.delet_card_iv).setOnClickListener(view ->
                onDeleteListener.onDeleteActClick(item.getCard_id(),item.getMobile())
        );
    }
}
