/*
 * Shows one gift notice in a live room: an avatar, a name, a text line, a gift image and a count,
 * all bound from an ImMessage. Two reusable animation sets do the movement: the view slides in
 * from its left with a fade-in over 500 ms, and slides back out with a fade over 300 ms. Callers
 * choose setFirstData for the first notice, setNextData to replace it (out, then in), setSameData
 * to refresh it and pulse the count, and setEmpty to slide it away.
 */
package com.welberex.zhunong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.utils.SimpleAnimationListener;
import com.welberex.zhunong.utils.Utils;

public class LiveGiftTipItemView extends RelativeLayout {

    private ImageView mIv;
    private MaxWidthTextView mTvName;
    private TextView mTvInfo;
    private ImageView mIvGift;
    private TextView mTvNum;
    private AnimationSet mInAnimation;
    private AnimationSet mOutAnimation;

    public LiveGiftTipItemView(Context context) {
        this(context, null);
    }

    public LiveGiftTipItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftTipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPaddingRelative(Utils.getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_live_detail_gift_tip, this);
        mIv = findViewById(R.id.iv);
        mTvName = findViewById(R.id.tv_name);
        mTvInfo = findViewById(R.id.tv_info);
        mIvGift = findViewById(R.id.iv_gift);
        mTvNum = findViewById(R.id.tv_num);

        // With RELATIVE_TO_SELF, -1.0 starts the view one full width of itself to the left and
        // moves it to its own place.
        TranslateAnimation inTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation inAlphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        mInAnimation = new AnimationSet(true);
        mInAnimation.addAnimation(inTranslateAnimation);
        mInAnimation.addAnimation(inAlphaAnimation);
        // fillAfter keeps the end state; for the out set this leaves the view off to the left at
        // alpha 0.1, while its visibility stays VISIBLE.
        mInAnimation.setFillAfter(true);
        mInAnimation.setDuration(500);

        TranslateAnimation outTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        mOutAnimation = new AnimationSet(true);
        mOutAnimation.addAnimation(outTranslateAnimation);
        mOutAnimation.addAnimation(outAlphaAnimation);
        mOutAnimation.setFillAfter(true);
        mOutAnimation.setDuration(300);
    }

    public void setData(ImMessage messageBean) {
        Glide.with(getContext())
                .load(messageBean.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIv);
        mTvName.setCustomText(messageBean.getName());
        mTvInfo.setText(messageBean.getContent());
        Glide.with(getContext())
                .load(messageBean.getGiftImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvGift);
        mTvNum.setText(String.valueOf(messageBean.getGiftNum()));
    }

    public void setFirstData(ImMessage messageBean) {
        setData(messageBean);
        setVisibility(VISIBLE);
        // The in set is shared between calls, so its listener is cleared and the animation runs
        // without one.
        mInAnimation.setAnimationListener(null);
        startAnimation(mInAnimation);
    }

    public void setNextData(ImMessage messageBean) {
        // Each call replaces the out listener, and the new data is bound only when the slide-out
        // ends, so the old notice leaves before the new one enters.
        mOutAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setData(messageBean);
                mInAnimation.setAnimationListener(null);
                startAnimation(mInAnimation);
            }
        });
        startAnimation(mOutAnimation);
    }

    public void setSameData(ImMessage messageBean) {
        setData(messageBean);
        // A bottom-left pivot makes the count grow up and to the right from its baseline corner.
        mTvNum.setPivotX(0);
        mTvNum.setPivotY(mTvNum.getHeight());
        // Scales the count from 1 to 1.5 and back to 1 over 450 ms.
        ValueAnimator animator=ValueAnimator.ofFloat(1f, 1.5f, 1f);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            mTvNum.setScaleX(value);
            mTvNum.setScaleY(value);
        });
        animator.setDuration(450);
        animator.start();
    }

    public void setEmpty() {
        // Clears any listener left by setNextData, so the slide-out does not bind new data and
        // slide back in.
        mOutAnimation.setAnimationListener(null);
        startAnimation(mOutAnimation);
    }
}
