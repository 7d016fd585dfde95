/*
 * Builds, in code, a vertical column of a 48 dp image, a single-line white name and a price line.
 * setData loads the image with Glide, using one placeholder drawable while loading and on error,
 * and remembers the price. setSendState switches between the plain look and the outlined send
 * look. The send look overwrites the price line's text, so the stored price is what restores it
 * when the send state is turned off.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.DensityUtils;

/**
 * One gift slot of the gift panel: image, name and price; in the send state it is outlined and the
 * price line turns into a "赠送" button.
 */
public class LiveGiftView extends LinearLayout {

    private final ImageView mIv;
    private final TextView mTvName;
    private final TextView mTvPrice;
    /**
     * Last price from setData, never null; it starts empty, so turning send off before any data
     * shows a blank line.
     */
    private String mPrice = "";

    public LiveGiftView(Context context) {
        this(context, null);
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtils.dip2px(context, 6);
        setPadding(padding, padding, padding, padding);
        mIv = new ImageView(context);
        int size = DensityUtils.dip2px(context, 48);
        addView(mIv, new LayoutParams(size, size));
        mTvName = new TextView(context);
        mTvName.setTextColor(Color.WHITE);
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvName.setSingleLine();
        addView(mTvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvPrice = new TextView(context);
        mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvPrice.setGravity(Gravity.CENTER);
        addView(mTvPrice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Applies the plain look at construction, so a new slot has no outline and
        // semi-transparent white price text.
        setSendState(false);
    }

    public void setData(String image, String name, String price) {
        Glide.with(getContext()).load(image).placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51).into(mIv);
        mTvName.setText(name);
        // Null becomes an empty string, so the later restore in setSendState(false) never sets
        // null.
        mPrice = price == null ? "" : price;
        // Written straight to the line even in the send state, where it replaces the button text
        // until setSendState is called again.
        mTvPrice.setText(mPrice);
    }

    public void setSendState(boolean send) {
        if (send) {
            // Fresh drawables on each call: a 1 dp red outline with 4 dp corners for the slot, and
            // a filled red shape with 9 dp corners behind the price line.
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(DensityUtils.dip2px(getContext(), 1), Color.parseColor("#FF3A44"));
            frame.setCornerRadius(DensityUtils.dip2px(getContext(), 4));
            setBackground(frame);
            GradientDrawable button = new GradientDrawable();
            button.setColor(Color.parseColor("#FF3A44"));
            button.setCornerRadius(DensityUtils.dip2px(getContext(), 9));
            mTvPrice.setBackground(button);
            mTvPrice.setTextColor(Color.WHITE);
            mTvPrice.setText("赠送");
        } else {
            setBackground(null);
            mTvPrice.setBackground(null);
            // #99FFFFFF is white with alpha 0x99, about 60 percent opacity.
            mTvPrice.setTextColor(Color.parseColor("#99FFFFFF"));
            mTvPrice.setText(mPrice);
        }
    }
}
