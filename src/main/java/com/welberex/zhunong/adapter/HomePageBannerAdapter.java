/*
 * Supplies image pages to a banner. Each page is a bare ImageView that fills the banner, and
 * binding loads the page's URL string with Glide, with one shared placeholder for loading and
 * errors.
 */
package com.welberex.zhunong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends BannerAdapter<String, HomePageBannerAdapter.BannerViewHolder> {

    public HomePageBannerAdapter(List<String> mDatas) {
        super(mDatas);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code with no layout file; MATCH_PARENT and CENTER_CROP make every
        // image fill the page and crop the overflow.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Context context = holder.imageView.getContext();
        // Glide refuses loads for a destroyed Activity, so binding is skipped and the view keeps
        // whatever it already showed.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(data)
                .placeholder(R.drawable.default_img345_142)
                .error(R.drawable.default_img345_142)
                .into(holder.imageView);
    }
}
