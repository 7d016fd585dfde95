/*
 * Feeds banner entries to the carousel library. It builds one full-size, center-cropped ImageView
 * per page and loads each entry's image into it with Glide.
 */
package com.welberex.zhunong.adapter.mall;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallHomeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MallBannerAdapter extends BannerAdapter<MallHomeBean.BannerBean, MallBannerAdapter.BannerViewHolder> {

    public MallBannerAdapter(List<MallHomeBean.BannerBean> data) {
        super(data);
    }
    /**
     * The holder's only view is the ImageView itself, so no layout is inflated for a page.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the page and trims the overflow, whatever the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MallHomeBean.BannerBean data, int position, int size) {
        // The image loads with the view's own context. The same placeholder is used while loading
        // and when loading fails.
        Glide.with(holder.imageView.getContext())
                .load(data.getImg())
                .placeholder(R.drawable.default_img345_142)
                .error(R.drawable.default_img345_142)
                .into(holder.imageView);
    }

}
