/*
 * Plain RecyclerView adapter for the home goods grid. Each card shows the name, a
 * currency-prefixed price, a square picture, and as many activity tags as fit on the price line.
 * The card width is computed once in the constructor as half the screen width after removing 38dp,
 * and both the tag budget and the picture height derive from it. Card clicks are forwarded as a
 * position to the listener set through setOnItemClickListener. setData swaps the whole list and
 * redraws everything.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.GoodsModel;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.TypefaceTextView;

import java.util.List;

public class MallHomeGoodsAdapter extends RecyclerView.Adapter<MallHomeGoodsAdapter.ViewHolder> {

    private Context mContext;

    private List<GoodsModel> dataList;

    /**
     * Width of one card in pixels. For example, a 1080px screen where 38dp is 114px gives (1080 -
     * 114) / 2 = 483.
     */
    int mLayoutWidth = 0;

    public MallHomeGoodsAdapter(Context context, List<GoodsModel> list) {
        mContext = context;
        dataList = list;
        mLayoutWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(mContext, 38)) / 2;
    }

    public void setData(List<GoodsModel> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mallhome_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsModel item = dataList.get(position);
        holder.text_name.setText(item.getGoodsName());
        holder.text_price.setText(mContext.getString(R.string.money) + item.getPrice());

        Glide.with(mContext)
                .load(item.getPicUrl())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .centerCrop()
                .into(holder.img_pic);

        // Clearing first is needed because a recycled holder still carries the tags of the item it
        // showed before.
        holder.layout_tags.removeAllViews();
        // Add tags only while they fit in the space left beside the price
        int left = mLayoutWidth - ScreenUtils.dp2px(mContext, 14) - ScreenUtils.getTextWidth(mContext.getString(R.string.money) + item.getPrice(), holder.text_price.getPaint());
        // The budget is the card width minus 14dp and the measured width of the price text; each
        // tag costs 16dp plus its measured text width.
        int sumWidth = 0;
        for (int i = 0; i < item.getActTagList().size(); i++) {
            TextView tagView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.mall_tag_red, null, false);
            String tagName = item.getActTagList().get(i).getContent();
            tagView.setText(tagName);
            int itemWidth = ScreenUtils.dp2px(mContext, 16) + ScreenUtils.getTextWidth(tagName, tagView.getPaint());
            sumWidth += itemWidth;
            // The running sum includes the tag being tested, so the first tag that would reach the
            // budget is dropped along with every tag after it. With a budget of 100px and tags of
            // 40, 50 and 30px, the first two are added (sums 40 and 90) and the loop stops at 120.
            if (sumWidth >= left) {
                break;
            }
            holder.layout_tags.addView(tagView);
            // The tag was inflated without a parent, so it has layout params only after addView
            // gives it the LinearLayout defaults; the cast and the margin must come after that
            // call.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px(mContext, 6);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        else
            return dataList.size();
    }

    /**
     * Inner rather than static, so it reads the adapter's context and click listener. The click
     * handler is attached once per holder and reads getLayoutPosition at tap time, so it reports
     * the current position after the holder is reused.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_tags;
        TextView text_name;
        ImageView img_pic;
        TypefaceTextView text_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_tags = (LinearLayout) itemView.findViewById(R.id.layout_tags);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
            text_price = (TypefaceTextView) itemView.findViewById(R.id.text_price);
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(mContext, 38)) / 2;
            // Height set to the card width so the picture is square.
            img_pic.getLayoutParams().height = width;
            itemView.findViewById(R.id.cardView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(getLayoutPosition());
                    }
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
