/*
 * Shows a product shared by a member: avatar, nickname, product image, name, current price and
 * struck-through original price. Builder carries a SecretGoods into the fragment arguments, and
 * convertView reads it back through mBuilder to fill the views. Tapping the detail text passes the
 * numeric goods ID to the host activity if it implements OnDetailClickListener, then closes the
 * dialog. The close icon only dismisses. SecretGoods also carries Gson field names, so the same
 * object can be parsed from JSON.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.MaxWidthTextView;

import java.io.Serializable;

public class SecretGoodsDialog extends BaseDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        SecretGoods secretGoods;

        /**
         * Dims the background to half and takes the width from the dp_230 dimension resource.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_secret_goods)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_230);

        }

        /**
         * Required before build, because convertView reads its fields without null checks.
         */
        public Builder setSecretGoods(SecretGoods secretGoods) {
            this.secretGoods = secretGoods;
            return this;
        }

        /**
         * Returns the builder as it is; detail taps reach the host activity through its own
         * onDetailClick.
         */
        public Builder setOnDetailClickListener(OnDetailClickListener listener) {
            return this;
        }

        @Override
        public SecretGoodsDialog build() {
            return SecretGoodsDialog.newInstance(this);
        }
    }

    private static SecretGoodsDialog newInstance(Builder builder) {
        SecretGoodsDialog dialog = new SecretGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_nick_name)
    MaxWidthTextView mTvNickName;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    ETextView mTvGoodsName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;

    @Override
    protected void convertView(View view) {
        // BaseDialog's setup runs first, then Butter Knife fills the @BindView fields.
        super.convertView(view);
        ButterKnife.bind(this, view);
        // Glide needs an attached fragment, so without an activity the views are left unfilled.
        if (null == getActivity()) {
            return;
        }
        // Direct access to the private fields works because SecretGoods is nested in this class.
        SecretGoods secretGoods = ((Builder) mBuilder).secretGoods;
        Glide.with(this).load(secretGoods.headerImage)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvNickName.setCustomText(secretGoods.nickName);
        Glide.with(this).load(secretGoods.goodsImage)
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(mIvGoods);
        mTvGoodsName.setCustomText(secretGoods.goodsName);
        // The price text comes from the dialog_secret_price_prefix format applied to price.
        SpannableString spannableString = new SpannableString(Utils.getString(R.string.dialog_secret_price_prefix, secretGoods.price));
        // Shrinks the first character to 76% of the text size.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Shrinks the last two characters the same way; for a six-character string that covers
        // indices 4 and 5. The formatted text must be at least two characters long, or the start
        // index goes negative.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(spannableString);

        // The original price uses the same format but keeps full size, with a strikethrough from
        // start to end.
        spannableString = new SpannableString(Utils.getString(R.string.dialog_secret_price_prefix, secretGoods.originalPrice));
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvOriginalPrice.setText(spannableString);
    }

    @OnClick(R.id.tv_detail)
    void onDetailClick() {
        SecretGoods secretGoods = ((Builder) mBuilder).secretGoods;
        // The activity gets the ID only if it implements the interface; otherwise the tap just
        // closes the dialog.
        if (null != getActivity() && getActivity() instanceof OnDetailClickListener) {
            ((OnDetailClickListener) getActivity()).onDetailClick(secretGoods.getIntGoodsId());
        }
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    public static class SecretGoods implements Serializable {
        /**
         * Key made from the fully qualified class name plus "-request".
         */
        public final static String TAG = SecretGoods.class.getName() + "-request";

        @SerializedName("base_member_id")
        private String memberId;
        @SerializedName("head_image")
        private String headerImage;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("pic")
        private String goodsImage;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_price")
        private String price;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("goods_id")
        private String goodsId;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * Parses goodsId into an int. A null, empty, non-numeric or out-of-range ID prints the
         * stack trace and yields 0. For example, "1024" gives 1024 and "abc" gives 0.
         */
        public int getIntGoodsId() {
            int intId = 0;
            try {
                intId = Integer.parseInt(goodsId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return intId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

    /**
     * Implemented by the host activity and looked up from getActivity() when the detail text is
     * tapped.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int goodsId);
    }
}
