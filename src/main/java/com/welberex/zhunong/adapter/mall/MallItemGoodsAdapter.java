/*
 * Shows goods as rows with a name, a money-prefixed price and a square image. The image size comes
 * from the screen width. setData swaps the list and redraws. Each holder's click handler reads the
 * adapter's listener field at click time and passes the current layout position, so the listener
 * may be set before or after binding.
 */
package com.welberex.zhunong.adapter.mall;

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

public class MallItemGoodsAdapter extends RecyclerView.Adapter<MallItemGoodsAdapter.ViewHolder> {

    /**
     * A null list gives zero rows in getItemCount.
     */
    private List<GoodsModel> dataList;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    /**
     * The context is kept for string lookup, dp conversion in the holders, and Glide loads.
     */
    public MallItemGoodsAdapter(Context mContext, List<GoodsModel> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setData(List<GoodsModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public MallItemGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mallitemgoods, parent, false);
        return new MallItemGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MallItemGoodsAdapter.ViewHolder holder, int position) {
        // The position comes from the RecyclerView and is always below getItemCount, so this
        // lookup stays inside the list as long as the list is not changed without setData.
        GoodsModel goodsModel = dataList.get(position);
        holder.text_name.setText(goodsModel.getGoodsName());
        // The price is plain text here, with no spans, so the prefix and the digits are drawn at
        // the same size.
        holder.text_price.setText(mContext.getString(R.string.money) + goodsModel.getPrice());

        Glide.with(mContext)
                .load(goodsModel.getPicUrl())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .centerCrop()
                .into(holder.img_pic);
    }


    /**
     * This can be called at any time, because each holder checks the field again on every click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The holder is an inner class, so it reads the adapter's mContext and onItemClickListener
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        ImageView img_pic;
        TypefaceTextView text_price;

        public ViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            img_pic = view.findViewById(R.id.img_pic);
            text_price = view.findViewById(R.id.text_price);

            // The image side is 113/360 of the screen width. On a 1080-pixel-wide screen that is
            // 1080 * 113 / 360 = 339 pixels. The multiplication is done before the integer
            // division, which keeps the result from rounding down to zero.
            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 113 / 360, ScreenUtils.getScreenWidth() * 113 / 360);
            // The right margin is 14 dp converted to pixels for this display, so the gap keeps the
            // same physical size on every screen.
            layoutParams.rightMargin = ScreenUtils.dp2px(mContext,14);
            img_pic.setLayoutParams(layoutParams);

            // The position is read when the click happens, so it stays correct after items move. A
            // null listener makes the click do nothing.
            view.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null)onItemClickListener.onItemClicked(getLayoutPosition());
                }
            });
        }
    }
}
