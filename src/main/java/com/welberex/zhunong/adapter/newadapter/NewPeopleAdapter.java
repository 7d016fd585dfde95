/*
 * Binds a row of goods cards from Goods2 items, each with a name, a price whose leading character
 * is shrunk, and a centre-cropped image. Every bind first hands the card's root layout and the
 * factor 0.305 to ViewUtils.getWindowWidthProportion. Taps pass the item's int id to
 * OnNewPeopleListener.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.ViewUtils;

import java.util.List;

public class NewPeopleAdapter extends BaseQuickAdapter<Goods2, BaseViewHolder> {

    public void setOnNewPeopleListener(OnNewPeopleListener onNewPeopleListener) {
        this.onNewPeopleListener = onNewPeopleListener;
    }

    private OnNewPeopleListener onNewPeopleListener;


    public NewPeopleAdapter(List<Goods2> data) {
        super(R.layout.item_new_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods2 item) {

        LinearLayout linearLayout = helper.getView(R.id.item_new_people);
        // This runs on every bind rather than once per holder, so a recycled card gets the same
        // treatment each time it is shown.
        ViewUtils.getWindowWidthProportion(mContext, linearLayout, 0.305);

        helper.setText(R.id.new_people_goods_name, item.getName());

        String priceStr = Utils.getString(R.string.my_price_prefix, item.getPrice());
        SpannableString spannableString = new SpannableString(priceStr);
        // Unlike the goods card adapters, only the first character is shrunk here; digits after a
        // dot keep full size.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.new_people_goods_price, spannableString);

        Glide.with(mContext).load(item.getImage())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.new_people_goods_image));

        // The click target is the same root layout that was sized above. The listener must be set
        // before a card is tapped.
        helper.getView(R.id.item_new_people).setOnClickListener(v -> {
            onNewPeopleListener.onNewPeopleClick(item.getIntId());
        });

    }

    /**
     * The callback receives the int id of the tapped goods item.
     */
    public interface OnNewPeopleListener {
        void onNewPeopleClick(int id);
    }

}
