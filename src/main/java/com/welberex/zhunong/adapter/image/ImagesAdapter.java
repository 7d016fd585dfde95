/*
 * Pages full-screen images for a ViewPager from a list of URLs. Each page is an ImageView built in
 * code, so the page object and its view are the same. Tapping any page dismisses the dialog that
 * holds the pager.
 */
package com.welberex.zhunong.adapter.image;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen image pages; a tap on an image closes the dialog that shows them.
 */
public class ImagesAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final List<String> mUrls;
    private final Dialog mDialog;

    public ImagesAdapter(Activity activity, List<String> urls, Dialog dialog) {
        mActivity = activity;
        mUrls = urls;
        mDialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a URL.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so the check is identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // FIT_CENTER shows the whole picture inside the page, with no cropping.
        Glide.with(mActivity).load(mUrls.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            // A null dialog makes taps do nothing.
            if (mDialog != null) mDialog.dismiss();
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }
}
