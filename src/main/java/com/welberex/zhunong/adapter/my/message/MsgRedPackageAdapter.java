/*
 * Plain RecyclerView adapter listing messages, each row showing content, time and a picture.
 * setData swaps in the caller's list and redraws every row. A single listener receives both row
 * taps, by position, and a load-more call whenever the last row is bound. Row holders bind their
 * views through ButterKnife and read the adapter's context and listener when they run, so a
 * listener set later still applies to rows that already exist.
 */
package com.welberex.zhunong.adapter.my.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MsgBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MsgRedPackageAdapter extends RecyclerView.Adapter<MsgRedPackageAdapter.GuideVH> {
    private Context mContext;

    public MsgRedPackageAdapter(Context context) {
        mContext = context;
    }

    private List<MsgBean.ListBean> dataList;

    /**
     * The list is kept by reference, not copied.
     */
    public void setData(List<MsgBean.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private OnItemClickListener onClickListener;

    public OnItemClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public GuideVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_redpackage, parent, false);
        return new GuideVH(view);
    }

    @Override
    public void onBindViewHolder(GuideVH viewHolder, int position) {
        viewHolder.setData(dataList.get(position));
        // reaching the last item requests the next page
        if (dataList != null && position == dataList.size() -1 && onClickListener != null) {
            // This runs each time the last position is bound, which can happen again when
            // scrolling back to it, so the listener may get it more than once for the same page.
            onClickListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows, so no row is bound.
        return null == dataList ? 0 : dataList.size();
    }

    class GuideVH extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_pic)
        RoundedImageView imgPic;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_title)
        TextView textTitle;

        public GuideVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // getLayoutPosition gives the row's current position in the layout, which
                        // indexes the list passed to setData.
                        onClickListener.OnItemSelectedListener(getLayoutPosition());
                    }
                }
            });
        }

        public void setData(MsgBean.ListBean data) {
            textTitle.setText(data.getContent());
            textTime.setText(data.getAddTime());
            Glide.with(mContext)
                    .load(data.getPic())
                    .placeholder(R.drawable.default_img80)
                    .centerCrop()
                    .into(imgPic);
        }
    }

    public interface OnItemClickListener {
        void OnItemSelectedListener(int position);
        void onLoadMore();
    }
}
