/*
 * Builds a share card for a product review and hands it to the host as a bitmap. convertView fills
 * the bound views from the builder's ShareCommentBean and its pay and extra-price strings. It
 * starts Glide loads for the comment pictures, the goods picture and the QR code, then wires the
 * save, WeChat, friends and close buttons. Each successful load adds one to isReady, and the
 * buttons act only when it equals needReady. At that point createImage draws shareView into a
 * bitmap, which goes to the hosting activity or parent fragment through OnButtonClickListener.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.ShareCommentBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.SquareRoundImageView;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.List;

/**
 *  分享弹窗。
 */
public class ShareCommentDialog extends BaseDialog {
    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.iv1)
    SquareRoundImageView iv1;
    @BindView(R.id.iv2)
    SquareRoundImageView iv2;
    @BindView(R.id.iv3)
    SquareRoundImageView iv3;
    @BindView(R.id.iv4)
    SquareRoundImageView iv4;
    @BindView(R.id.iv5)
    SquareRoundImageView iv5;
    @BindView(R.id.iv6)
    SquareRoundImageView iv6;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.iv_goods_pic)
    RoundedImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TypefaceTextView tvPrice;
    @BindView(R.id.tv_oprice)
    TextView tvOprice;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.ll_pic2)
    LinearLayout llPic2;
    @BindView(R.id.ll_pic3)
    LinearLayout llPic3;
    @BindView(R.id.tv_price_yuanbao)
    AppCompatTextView tvTxsPrice;
    @BindView(R.id.shareView)
    LinearLayout shareView;

    /**
     * Count of image loads that have succeeded so far. It is incremented in the Glide listener in
     * initImage and is never reset, and failed loads do not add to it, so the share buttons keep
     * showing the toast until every expected load succeeds.
     */
    private int isReady =0;
    /**
     * Number of successful loads expected before sharing: one per shown comment picture (at most six) plus the goods
     * picture and the QR code, or 3 when there are no comment pictures.
     */
    private int needReady = 0;


    /**
     * Carries the data for one dialog. It is Serializable because newInstance puts the whole
     * builder into the fragment arguments.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        ShareCommentBean shareBean;

        public Builder setShareComment(ShareCommentBean shareBean) {
            this.shareBean = shareBean;
            return this;
        }

        String pay;
        String attr_txs_price;

        /**
         * Stores the pay code and the extra price string read by the price section of convertView;
         * a pay value of "13" selects the display that shows only the extra price.
         */
        public Builder setPayPrice(String pay, String attr_txs_price){
            this.pay = pay;
            this.attr_txs_price = attr_txs_price;
            return this;
        }

        /**
         * Fixes the layout and the window look: a full-height window, content centred, the
         * background dimmed by 0.85 and the bottom in/out animation style.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_share_comment)
                    .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER)
                    .setDimAmount(0.85f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        @Override
        public ShareCommentDialog build() {
            return newInstance(this);
        }

        public Builder setButtonClitckListener(OnButtonClickListener listener) {
            return this;
        }
    }

    /**
     * Creates the dialog with the builder stored under "key_builder" in its arguments, so the
     * settings stay attached to the fragment.
     */
    private static ShareCommentDialog newInstance(Builder builder) {
        ShareCommentDialog dialog = new ShareCommentDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Runs on the inflated layout. The bind call must come first, since every later step uses the
     * bound fields.
     */
    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);

        Builder mBuilder = (Builder) this.mBuilder;

        int width = ScreenUtils.getScreenWidth();
        // Keeps the card at a 360:437 ratio of the screen width; for example, a 1080 px wide
        // screen gives 1080*437/360 = 1311 px of height.
        cardView.getLayoutParams().height = width*437/360;

        // 加载数据
        if (mBuilder.shareBean == null) return;

        // Reaching this point requires a non-null bean; without one, convertView has already
        // returned, so no images load and no button gets a listener.
        List<String> imgList = mBuilder.shareBean.getCommentPic();
        // A null or empty picture list shows the goods picture in iv1 and hides the other picture
        // rows, so three loads are expected: iv1, ivGoodsPic and ivCode.
        if (mBuilder.shareBean.getCommentPic()==null || imgList.size()<=0){
            needReady = 3;
            // 没有晒单图片加载默认图
            iv2.setVisibility(View.GONE);
            llPic2.setVisibility(View.GONE);
            llPic3.setVisibility(View.GONE);

            initImage(iv1,mBuilder.shareBean.getGoodsPic());
        }else{
            // Expects one load per shown comment picture, capped at six, plus the goods picture
            // and the QR code. For example, 4 pictures give 6, and 9 pictures give 6 + 2 = 8,
            // because the default branch shows only the first six.
            needReady = Math.min(imgList.size(), 6) + 2;
            // Each case hides the unused slots and loads the pictures in order into the remaining
            // views, so the number of initImage calls here equals the picture count, up to six.
            switch (imgList.size()){
                case 1:
                    // 显示第一张图
                    iv2.setVisibility(View.GONE);
                    llPic2.setVisibility(View.GONE);
                    llPic3.setVisibility(View.GONE);
                    initImage(iv1,imgList.get(0));
                    break;
                case 2:
                    // 显示第1、2张图
                    iv2.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    llPic3.setVisibility(View.GONE);
                    initImage(iv1,imgList.get(0));
                    initImage(iv3,imgList.get(1));
                    break;
                case 3:
                    // 显示第1、2、3张图
                    iv2.setVisibility(View.GONE);
                    llPic3.setVisibility(View.GONE);
                    initImage(iv1,imgList.get(0));
                    initImage(iv3,imgList.get(1));
                    initImage(iv4,imgList.get(2));
                    break;
                case 4:
                    // 显示第1、2、3、4张图
                    llPic3.setVisibility(View.GONE);
                    initImage(iv1,imgList.get(0));
                    initImage(iv2,imgList.get(1));
                    initImage(iv3,imgList.get(2));
                    initImage(iv4,imgList.get(3));
                    break;
                // Five pictures hide only iv2 and fill iv1 and iv3 through iv6.
                case 5:
                    // 显示第1、2、3、4、5张图
                    iv2.setVisibility(View.GONE);
                    initImage(iv1,imgList.get(0));
                    initImage(iv3,imgList.get(1));
                    initImage(iv4,imgList.get(2));
                    initImage(iv5,imgList.get(3));
                    initImage(iv6,imgList.get(4));
                    break;
                // Lists longer than six fall through to here and show only their first six
                // pictures.
                case 6:
                default:
                    // 显示第1、2、3、4、5、6张图
                    initImage(iv1,imgList.get(0));
                    initImage(iv2,imgList.get(1));
                    initImage(iv3,imgList.get(2));
                    initImage(iv4,imgList.get(3));
                    initImage(iv5,imgList.get(4));
                    initImage(iv6,imgList.get(5));
                    break;
            }
        }

        // These two loads run in every branch and account for the +2 in needReady, or for two of
        // the 3 when there are no comment pictures.
        initImage(ivGoodsPic,mBuilder.shareBean.getGoodsPic());
        initImage(ivCode,mBuilder.shareBean.getQrcodeUrl());

        // The comment line appears only when both the nickname and the comment text are non-empty.
        if (TextUtils.isEmpty(mBuilder.shareBean.getNickName()) || TextUtils.isEmpty(mBuilder.shareBean.getComment())){
            tvComment.setVisibility(View.GONE);
        }else{
            String str = mBuilder.shareBean.getNickName()+": "+mBuilder.shareBean.getComment();

            // Colours and bolds the nickname prefix, from 0 to its length. For example, nickname
            // "Ann" and comment "Good" give "Ann: Good" with characters 0 to 3 styled.
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(0xFFFF283C),
                    0, mBuilder.shareBean.getNickName().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD),
                    0, mBuilder.shareBean.getNickName().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvComment.setText(style);
            tvComment.setVisibility(View.VISIBLE);
        }
        tvGoodsName.setText(mBuilder.shareBean.getGoodsName());
        tvPrice.setText(TextViewTools.getMoneyFloatString(mBuilder.shareBean.getPrice()));
        // setFlags replaces all existing paint flags with strikethrough plus anti-aliasing, so the
        // original price is drawn crossed out.
        tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOprice.setText(mBuilder.shareBean.getOriginalPrice());

        // The price display changes only when pay is non-empty; otherwise the layout defaults
        // stay.
        if(!TextUtils.isEmpty(mBuilder.pay)){
            // A pay value of "13" replaces the main price with the extra price string alone.
            if(mBuilder.pay.equals("13")){
                // 只显示附加价格
                tvTxsPrice.setText(mBuilder.attr_txs_price);
                tvPrice.setVisibility(View.GONE);
                tvTxsPrice.setVisibility(View.VISIBLE);
                tvTxsPrice.setTextColor(Color.parseColor("#ffff283c"));
            }else {
                if(TextUtils.isEmpty(mBuilder.attr_txs_price)){
                    // 没有附加价格，保持原样
                }else {
                    // A non-empty extra price keeps the main price visible. Any value other than
                    // "0" is added as "+ value" (for example, "5" shows "+ 5") and takes the place
                    // of the crossed-out original price.
                    tvPrice.setVisibility(View.VISIBLE);
                    if(!"0".equals(mBuilder.attr_txs_price)){
                        tvTxsPrice.setText("+ " + mBuilder.attr_txs_price);
                        tvOprice.setVisibility(View.GONE);
                        tvTxsPrice.setVisibility(View.VISIBLE);
                        tvTxsPrice.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        }

        // Save is blocked with a toast until every expected image has loaded, and the dialog stays
        // open after saving.
        view.findViewById(R.id.tv_btn_save).setOnClickListener((v)->{
            if(needReady!=isReady){
                ToastUtils.showShortToast("图片未加载完成");
                return ;
            }

            // The activity is tried first. Otherwise requireParentFragment is used, and it throws
            // if the dialog has no parent fragment.
            if (getActivity()!=null && getActivity() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)getActivity()).saveBitmap(createImage(shareView));
            } else if (requireParentFragment() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)requireParentFragment()).saveBitmap(createImage(shareView));
            }
        });

        // Uses the same readiness check as save, but the dialog closes after it hands over the
        // bitmap.
        view.findViewById(R.id.tv_btn_wechat).setOnClickListener((v)->{
            if(needReady!=isReady){
                ToastUtils.showShortToast("图片未加载完成");
                return ;
            }
            if (getActivity()!=null && getActivity() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)getActivity()).shareWechat(createImage(shareView));
            } else if (requireParentFragment() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)requireParentFragment()).shareWechat(createImage(shareView));
            }
            dismiss();
        });

        // Works like the WeChat button but calls shareFriends.
        view.findViewById(R.id.tv_btn_friend).setOnClickListener((v)->{
            if(needReady!=isReady){
                ToastUtils.showShortToast("图片未加载完成");
                return ;
            }
            if (getActivity()!=null && getActivity() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)getActivity()).shareFriends(createImage(shareView));
            } else if (requireParentFragment() instanceof OnButtonClickListener) {
                ((OnButtonClickListener)requireParentFragment()).shareFriends(createImage(shareView));
            }
            dismiss();
        });


        view.findViewById(R.id.tv_btn_close).setOnClickListener((v)->{
            dismiss();
        });
    }

    /**
     * Loads picUrl into imageView with a shared placeholder and error image. Only onResourceReady
     * counts toward isReady, and both callbacks return false, so Glide still sets the drawable or
     * the error image itself.
     */
    private void initImage(ImageView imageView, String picUrl) {
        Glide.with(requireContext())
                .load(picUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isReady = isReady + 1;
                        return false;
                    }
                })
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
    }

    /**
     * Draws v1 into a new ARGB_8888 bitmap at its measured size. v1 must already be measured,
     * because a zero width or height makes createBitmap throw.
     */
    public Bitmap createImage(View v1) {
        Bitmap bitmap = Bitmap.createBitmap(v1.getMeasuredWidth(),
                v1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // 利用画板描绘视图内容
        Canvas canvas = new Canvas(bitmap);
        v1.draw(canvas);
        return bitmap;
    }

    @OnClick(R.id.tv_btn_close)
    void onCloseClick() {
        dismiss();
    }

    /**
     * Implemented by the host activity or parent fragment to receive the rendered share card.
     */
    public interface OnButtonClickListener {
        void saveBitmap(Bitmap bitmap);
        void shareWechat(Bitmap bitmap);
        void shareFriends(Bitmap bitmap);
    }
}
