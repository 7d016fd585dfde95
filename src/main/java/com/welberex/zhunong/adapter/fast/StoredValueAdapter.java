/*
 * Binds stored-value goods cards. Each card shows a title made by Utils.getGoodsTagString from the
 * name, the subsidy amount and the service label. It also shows the count, "group size人团/rate%成功",
 * and the picture. An action area depends on the time line status and the item's show and type
 * flags. Taps send the goods id, position, link id and user goods tag to the listener, if one is
 * set.
 */
package com.welberex.zhunong.adapter.fast;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.IndexV3Bean;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

/**
 * 储值
 **/

public class StoredValueAdapter extends BaseQuickAdapter<IndexV3Bean.DataBean.GoodsBean, BaseViewHolder> {

    private ItemClickListener mListener;

    public StoredValueAdapter() {
        super(R.layout.item_stored_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexV3Bean.DataBean.GoodsBean item) {
        ETextView title = baseViewHolder.getView(R.id.goods_name_tv);
        title.setCustomText(Utils.getGoodsTagString(item.getGoods_name() +
                        " 商品补贴¥" + item.getGroup_info().getAd_price(),
                item.getServiceLabelId()));
        baseViewHolder.setText(R.id.counts_tv, item.getCounts());
        baseViewHolder.setText(R.id.success_tv, item.getGroup_info().getPerson_num() + "人团/" + item.getGroup_info().getLuckey_rate() + "%成功");
        Glide.with(mContext).load(item.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into((ImageView) baseViewHolder.getView(R.id.goods_iv));
        // When open, the button reads "立即储值". If isShow is true, the check icon is GONE and the
        // button text uses the transparents color; otherwise the icon is visible and the text is
        // white. When not open, the button reads "即将开始" and the icon is GONE.
        if (item.getTime_line().isStatus()) {
            baseViewHolder.setBackgroundRes(R.id.stored_rl, R.drawable.btn_chongzhi);
            baseViewHolder.setText(R.id.booking_tv, "立即储值");
            if (item.isShow()) {
                baseViewHolder.setGone(R.id.check_iv, false);
                baseViewHolder.setTextColor(R.id.booking_tv, Utils.getColor(R.color.transparents));
            } else {
                baseViewHolder.setGone(R.id.check_iv, true);
                baseViewHolder.setTextColor(R.id.booking_tv, Utils.getColor(R.color.white));
            }
        } else {
            baseViewHolder.setBackgroundRes(R.id.stored_rl, R.drawable.btn_jijiang);
            baseViewHolder.setText(R.id.booking_tv, "即将开始");
            baseViewHolder.setGone(R.id.check_iv, false);
        }
        // The check icon's background follows isType in every state, even while the icon is GONE.
        if (item.isType()) {
            baseViewHolder.setBackgroundRes(R.id.check_iv, R.drawable.btn_choose);
        } else {
            baseViewHolder.setBackgroundRes(R.id.check_iv, R.drawable.btn_choose_n);
        }

        baseViewHolder.getView(R.id.item_stored_value).setOnClickListener(v -> {
            // The link id is passed in the position of the parameter named kind_id, and the
            // adapter position is read at tap time rather than at bind time.
            if (mListener != null)
                mListener.onItemClick(item.getGoods_id(), baseViewHolder.getAdapterPosition(), item.getLink_id(), item.getUser_goods_tag());
        });

    }

    public interface ItemClickListener {
        void onItemClick(String goodId, int position, String kind_id, int user_goods_tag);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

}
