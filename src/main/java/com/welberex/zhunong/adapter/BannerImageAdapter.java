/*
 * Supplies one full-size image page per Advert to a banner carousel. It loads each advert's image
 * with Glide and uses the same drawable as the placeholder while loading and as the image on
 * failure.
 */
package com.welberex.zhunong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.Advert;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Advert, BannerImageAdapter.BannerViewHolder> {


    public BannerImageAdapter(List<Advert> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops whatever overflows, so images of any aspect
        // ratio leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Advert data, int position, int size) {
        Context context = holder.imageView.getContext();
        // Glide refuses to start a load for a destroyed Activity, so binding is skipped in that
        // case. A context that is not an Activity always loads.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context).load(data.getImage()).placeholder(R.drawable.default_img345_142).error(R.drawable.default_img345_142).into(holder.imageView);
    }

    /**
     * Keeps the ImageView reference so binding needs no view lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
