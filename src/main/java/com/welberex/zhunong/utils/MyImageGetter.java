/*
 * Html.ImageGetter that at once returns an empty URLDrawable for each image and fills it later
 * from Glide. When the bitmap arrives, it is scaled to the text view's inner width and stored with
 * its bounds. The view's text is then set again, so the spans are measured with the new size.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml text into the text view, scaled to its width; the text is laid
 * out again as each image arrives.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;

    public MyImageGetter(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable();
        Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                Bitmap bitmap = resource;
                // Scaling keeps the aspect ratio: a 600×400 image in a view 300 px wide becomes
                // 300×200. Before layout the width is 0, so the image keeps its own size.
                if (width > 0 && resource.getWidth() > 0 && resource.getWidth() != width) {
                    int height = resource.getHeight() * width / resource.getWidth();
                    bitmap = Bitmap.createScaledBitmap(resource, width, Math.max(height, 1), true);
                }
                urlDrawable.bitmap = bitmap;
                urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return urlDrawable;
    }
}
