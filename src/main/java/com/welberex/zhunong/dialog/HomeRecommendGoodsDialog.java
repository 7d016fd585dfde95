/*
 * Shows one recommended goods item (image, tagged name, price and struck-through original price)
 * in a centred dialog that cannot be cancelled. A Builder carries the goods and the layout
 * settings. build stores the builder serialized in the fragment arguments under "key_builder", and
 * convertView later reads it back through the base class's mBuilder to fill the views. Detail and
 * close taps are forwarded to the base class's right and left click handling.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

import java.io.Serializable;

public class HomeRecommendGoodsDialog extends BaseDialog {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    ETextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;

    /**
     * Private so dialogs are created only through Builder.build, which puts the builder into the
     * arguments bundle.
     */
    private static HomeRecommendGoodsDialog newInstance(Builder builder) {
        HomeRecommendGoodsDialog dialog = new HomeRecommendGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        // The cast relies on newInstance having stored this class's Builder, since mBuilder is
        // typed as the base builder.
        Builder mBuilder = (Builder) this.mBuilder;
        Context context = getContext();
        // When the fragment is detached, the method returns after binding but before filling the
        // views, leaving the layout's default content.
        if (context == null) return;

        Goods2 goods = mBuilder.goods;

        Glide.with(context)
                .load(goods.getImage())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(mIv);

        mTvName.setCustomText(Utils.getGoodsTagString(goods.getName(),goods.getTagList()));

        SpannableString ss = new SpannableString(Utils.getString(R.string.discovery_share_price_prefix,goods.getPrice()));
        // Shrinks only character index 0 to 68% of the text size and leaves the rest of the
        // formatted price at full size.
        ss.setSpan(new RelativeSizeSpan(0.68f),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(ss);

        SpannableString ss1 = new SpannableString(Utils.getString(R.string.discovery_share_price_prefix,goods.getOriginalPrice()));
        // The strikethrough runs from 0 to the string's length, so every character of the original
        // price is crossed out.
        ss1.setSpan(new StrikethroughSpan(),0,ss1.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvOriginalPrice.setText(ss1);
    }

    @OnClick(R.id.tv_detail)
    void onDetailClick() {
        // A detail tap takes the base dialog's right-button path.
        onRightClick();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onLeftClick();
    }

    /**
     * Must be Serializable because newInstance stores it with putSerializable.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        Goods2 goods;

        /**
         * Centred with a fixed width from a dimension resource; neither back press nor an outside
         * touch dismisses it, so the user leaves through the two buttons.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_home_recommend_goods)
                    .setGravity(Gravity.CENTER)
                    .setWidthDimen(R.dimen.dp_268)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setGoods(Goods2 goods) {
            this.goods = goods;
            return this;
        }

        @Override
        public HomeRecommendGoodsDialog build() {
            return newInstance(this);
        }
    }
}
