/*
 * Supplies banner pages, each an ImageView built in code rather than inflated. Each page loads one
 * banner entry's ad image with Glide, using the same drawable for the placeholder and for errors.
 */
package com.welberex.zhunong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.SpecialBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of the special goods screen; each page is an image filling the page.
 */
public class SpecialBannerImageAdapter extends BannerAdapter<SpecialBannerBean.DataBean, SpecialBannerImageAdapter.BannerViewHolder> {

    public SpecialBannerImageAdapter(List<SpecialBannerBean.DataBean> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 requires pages that match the parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims whatever overflows, rather than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, SpecialBannerBean.DataBean data, int position, int size) {
        Context context = holder.imageView.getContext();
        // Glide refuses to start a load for a destroyed Activity, so binding stops here and leaves
        // the image as it is.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(data.getAd_image()).placeholder(R.drawable.default_img345_142)
                .error(R.drawable.default_img345_142).into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The page view is the holder's only view, so no lookup by id is needed.
         */
        final ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
