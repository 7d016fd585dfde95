/*
 * Pages through a list of image URLs, inflating one PhotoView page per position when the pager
 * asks for it and removing it when the pager discards it. A long press on a page reports that
 * page's trimmed URL to the registered listener.
 */
package com.welberex.zhunong.adapter.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welberex.zhunong.R;

import java.util.List;

public class DiscoveryImageDetailAdapter extends PagerAdapter {

    private List<String> mImageList;

    private OnImageClickListener mListener;

    public DiscoveryImageDetailAdapter(List<String> imageList) {
        mImageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without attaching, then added below, so the returned object is the page view
        // itself; isViewFromObject matches pages by that identity.
        View view = inflater.inflate(R.layout.item_discovery_image_detail, container, false);

        PhotoView iv = view.findViewById(R.id.iv);
        // The URL is trimmed before loading, and the long press reports the same trimmed value.
        Glide.with(container.getContext()).load(mImageList.get(position).trim()).into(iv);
        view.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onImageClick(mImageList.get(position).trim());
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(String url);
    }
}
