/*
 * Shows three fixed guide images as ViewPager2 pages. A start button appears on the last page only
 * and calls the listener when tapped.
 */
package com.welberex.zhunong.adapter.launch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;

/**
 * First-launch guide pages for a ViewPager2. The last page shows the button that ends the guide.
 */
public class GuideImageAdapter extends RecyclerView.Adapter<GuideImageAdapter.GuideHolder> {
    /**
     * The page count and order come from this array; the last entry is the page with the button.
     */
    private static final int[] IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    private OnNowClickListener mListener;

    public void setOnNowClickListener(OnNowClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        // Indexes the array directly; getItemCount keeps position below its length.
        holder.ivGuide.setImageResource(IMAGES[position]);
        // Set on every bind because holders are reused. With three images, only position 2 shows
        // the button.
        holder.tvNow.setVisibility(position == IMAGES.length - 1 ? View.VISIBLE : View.GONE);
        holder.tvNow.setOnClickListener(v -> {
            // Without a listener, the button does nothing.
            if (mListener != null) mListener.onNowClick();
        });
    }

    @Override
    public int getItemCount() {
        return IMAGES.length;
    }

    public interface OnNowClickListener {
        void onNowClick();
    }

    static class GuideHolder extends RecyclerView.ViewHolder {
        final ImageView ivGuide;
        /**
         * Held as a plain View since only its visibility and clicks are used.
         */
        final View tvNow;

        GuideHolder(View itemView) {
            super(itemView);
            ivGuide = itemView.findViewById(R.id.iv_guide);
            tvNow = itemView.findViewById(R.id.tv_guide_now);
        }
    }
}
