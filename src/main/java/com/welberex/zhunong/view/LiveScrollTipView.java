/*
 * A horizontal pill with a 20 dp avatar and one ellipsized text line on a translucent black
 * background, starting invisible. setData is its only input. A message makes the pill visible,
 * loads the avatar as a circle through Glide and joins name and content into one line, while null
 * clears the text and hides the pill again.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.utils.DensityUtils;

/**
 * One scrolling tip of a live room (e.g. someone just ordered): the sender's avatar, name and
 * message. setData(null) empties and hides it.
 */
public class LiveScrollTipView extends LinearLayout {

    private final ImageView mIv;
    private final TextView mTv;

    public LiveScrollTipView(Context context) {
        this(context, null);
    }

    public LiveScrollTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dip2px(context, 4);
        setPadding(padding, padding, DensityUtils.dip2px(context, 10), padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(DensityUtils.dip2px(context, 14));
        setBackground(background);
        mIv = new ImageView(context);
        int size = DensityUtils.dip2px(context, 20);
        addView(mIv, new LayoutParams(size, size));
        mTv = new TextView(context);
        mTv.setTextColor(Color.WHITE);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTv.setSingleLine();
        mTv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dip2px(context, 6);
        addView(mTv, params);
        // INVISIBLE rather than GONE keeps the pill's space in the layout, so showing and hiding a
        // tip does not shift neighbouring views.
        setVisibility(INVISIBLE);
    }

    public void setData(ImMessage message) {
        if (message == null) {
            mTv.setText("");
            // Only the text is cleared; the avatar stays as it was until the next message loads a
            // new one.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        // circleCropTransform crops the image to a circle; the same placeholder shows while
        // loading and when loading fails.
        Glide.with(getContext()).load(message.getImage()).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(mIv);
        // A null name or content becomes empty, so a message with only content shows as " content"
        // with a leading space, and one with neither shows a single space.
        String name = message.getName() == null ? "" : message.getName();
        String content = message.getContent() == null ? "" : message.getContent();
        mTv.setText(name + " " + content);
    }
}
