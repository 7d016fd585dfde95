/*
 * Binds guide articles to rows of image and title in its own list. The screen sets a listener that
 * gets taps by position and a load-more call whenever the last row is bound. setData replaces the
 * whole list and redraws.
 */
package com.welberex.zhunong.adapter.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.guide.NoviceGuideBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Novice guide articles. A tap reports the row's position; showing the last row asks for the next
 * page.
 */
public class NoviceGuideAdapter extends RecyclerView.Adapter<NoviceGuideAdapter.GuideHolder> {
    private final Context mContext;
    /**
     * The adapter's own list. setData copies the given items into it, so a later change to the
     * caller's list does not show here.
     */
    private final List<NoviceGuideBean.ListBean> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public NoviceGuideAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NoviceGuideBean.ListBean> data) {
        mData.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView adds the row itself.
        return new GuideHolder(LayoutInflater.from(mContext).inflate(R.layout.item_novice_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        NoviceGuideBean.ListBean item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        Glide.with(mContext).load(item.getImage()).into(holder.ivImage);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, not the bound position, so the value is right even
            // if rows have moved since binding.
            if (mListener != null) mListener.OnItemSelectedListener(holder.getAdapterPosition());
        });
        // This fires on every bind of the last row, including rebinds. With 10 rows, binding
        // position 9 calls it; an empty list never does.
        if (position == mData.size() - 1 && mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void OnItemSelectedListener(int position);

        void onLoadMore();
    }

    static class GuideHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;

        GuideHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_novice_guide);
            tvTitle = itemView.findViewById(R.id.tv_novice_guide_title);
        }
    }
}
