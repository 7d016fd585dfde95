/*
 * Lays out recommended goods three to a row, so adapter position p covers list indices 3p, 3p+1
 * and 3p+2. getItemCount rounds the list size up to whole rows, and any cell past the list end is
 * made invisible. Each filled cell shows a name, a price with a shrunken first character, an
 * optional txs price chosen by the pay value, and a Glide image. A click on a filled cell goes to
 * the optional listener with the row position, the detail URL and the parsed goods id. setData
 * replaces the list and redraws every row.
 */
package com.welberex.zhunong.adapter.mall;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallGoodsBean;

import java.util.List;

public class GoodsRecommendAdapter extends RecyclerView.Adapter<GoodsRecommendAdapter.BVHolder> {

    /**
     * This list is null when the single-argument constructor is used, until setData is called.
     * getItemCount then returns 0, so no row is bound.
     */
    private List<MallGoodsBean.RecommendationsBean> dataList;

    /**
     * Receives the row position rather than the list index, together with the tapped goods' detail
     * URL and numeric id.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, String detailUrl, int goodsId);
    }

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public GoodsRecommendAdapter(Context context) {
        this.mContext = context;
    }

    public GoodsRecommendAdapter(Context context, List<MallGoodsBean.RecommendationsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the whole list and redraws every row, because the grouping into threes shifts
     * whenever the size changes.
     */
    public void setData(List<MallGoodsBean.RecommendationsBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public BVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_recommend, parent, false);
        return new BVHolder(view);
    }

    @Override
    public void onBindViewHolder(final BVHolder holder, final int position) {
        // Row 2 starts at index 6, for example. Its two other cells use indices 7 and 8.
        int pos0 = 0 + position * 3;
        // The first cell of a row always exists when the row count comes from getItemCount, so
        // this check only guards against a list that changed without a redraw.
        if(pos0 >= dataList.size())return;
        MallGoodsBean.RecommendationsBean recommendationsBean0 = dataList.get(pos0);
        holder.tv0.setText(recommendationsBean0.getGoodsName());
        // The price text is set even when the pay branch below hides it, so the view holds a value
        // in both cases.
        holder.tvPrice0.setText(getPriceString(recommendationsBean0.getGoodsPrice()));
        //pay 为 13 时只显示 txsprice，否则显示价格，txsprice 为空或 0 时不显示 txsprice
        if(recommendationsBean0.getPay().equals("13")){
            holder.tvPrice0.setVisibility(View.GONE);
            holder.tvTxsPrice0.setVisibility(View.VISIBLE);
            holder.tvTxsPrice0.setText(recommendationsBean0.getTxs_price());
            // When only the txs price is shown it is drawn in red with no prefix. In the other
            // branch it is drawn in dark grey with a leading "+ ".
            holder.tvTxsPrice0.setTextColor(Color.parseColor("#FFFF283C"));
        }else {
            holder.tvPrice0.setVisibility(View.VISIBLE);
            // An empty value or the string "0" hides the txs label. Any other string is appended
            // after the price.
            if(!TextUtils.isEmpty(recommendationsBean0.getTxs_price())){
                if(!recommendationsBean0.getTxs_price().equals("0")){
                    holder.tvTxsPrice0.setVisibility(View.VISIBLE);
                    holder.tvTxsPrice0.setText("+ "+recommendationsBean0.getTxs_price());
                    holder.tvTxsPrice0.setTextColor(Color.parseColor("#333333"));
                }else {
                    holder.tvTxsPrice0.setVisibility(View.GONE);
                }
            }else {
                holder.tvTxsPrice0.setVisibility(View.GONE);
            }
        }

        Glide.with(mContext)
                .load(recommendationsBean0.getPic())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .centerCrop()
                .into(holder.iv0);
        // The listener is read when the click happens, so setOnItemClickListener still takes
        // effect on rows that are already bound. Integer.parseInt throws NumberFormatException if
        // the goods id is not a decimal integer.
        holder.layout0.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(holder.getAdapterPosition(),recommendationsBean0.getDetailUrl(),Integer.parseInt(recommendationsBean0.getGoodsId()));
            }
        });
        // Every visibility is set in both directions because holders are recycled. INVISIBLE keeps
        // the empty cell's space so the filled cells keep their positions in the row.
        int pos1 = 1 + position * 3;
        if(pos1 >= dataList.size()){
            // For a list of 7, row 2 has only index 6, so this cell and the third one are hidden.
            holder.layout1.setVisibility(View.INVISIBLE);
        }else {
            holder.layout1.setVisibility(View.VISIBLE);
            MallGoodsBean.RecommendationsBean recommendationsBean1 = dataList.get(pos1);
            holder.tv1.setText(recommendationsBean1.getGoodsName());
            holder.tvPrice1.setText(getPriceString(recommendationsBean1.getGoodsPrice()));
            if(recommendationsBean1.getPay().equals("13")){
                holder.tvPrice1.setVisibility(View.GONE);
                holder.tvTxsPrice1.setVisibility(View.VISIBLE);
                holder.tvTxsPrice1.setText(recommendationsBean1.getTxs_price());
                holder.tvTxsPrice1.setTextColor(Color.parseColor("#FFFF283C"));
            }else {
                holder.tvPrice1.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(recommendationsBean1.getTxs_price())){
                    if(!recommendationsBean1.getTxs_price().equals("0")){
                        holder.tvTxsPrice1.setVisibility(View.VISIBLE);
                        holder.tvTxsPrice1.setText("+ "+recommendationsBean1.getTxs_price());
                        holder.tvTxsPrice1.setTextColor(Color.parseColor("#333333"));
                    }else {
                        holder.tvTxsPrice1.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvTxsPrice1.setVisibility(View.GONE);
                }
            }

            Glide.with(mContext)
                    .load(recommendationsBean1.getPic())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .centerCrop()
                    .into(holder.iv1);
            // A listener is attached only to filled cells. A hidden cell keeps any listener from
            // an earlier binding, but it cannot be tapped while invisible.
            holder.layout1.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(),recommendationsBean1.getDetailUrl(),Integer.parseInt(recommendationsBean1.getGoodsId()));
                }
            });
        }
        int pos2 = 2 + position * 3;
        if(pos2 >= dataList.size()){
            holder.layout2.setVisibility(View.INVISIBLE);
        }else {
            holder.layout2.setVisibility(View.VISIBLE);
            MallGoodsBean.RecommendationsBean recommendationsBean2 = dataList.get(pos2);
            holder.tv2.setText(recommendationsBean2.getGoodsName());
            holder.tvPrice2.setText(getPriceString(recommendationsBean2.getGoodsPrice()));
            if(recommendationsBean2.getPay().equals("13")){
                holder.tvPrice2.setVisibility(View.GONE);
                holder.tvTxsPrice2.setVisibility(View.VISIBLE);
                holder.tvTxsPrice2.setText(recommendationsBean2.getTxs_price());
                holder.tvTxsPrice2.setTextColor(Color.parseColor("#FFFF283C"));
            }else {
                holder.tvPrice2.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(recommendationsBean2.getTxs_price())){
                    if(!recommendationsBean2.getTxs_price().equals("0")){
                        holder.tvTxsPrice2.setVisibility(View.VISIBLE);
                        holder.tvTxsPrice2.setText("+ "+recommendationsBean2.getTxs_price());
                        holder.tvTxsPrice2.setTextColor(Color.parseColor("#333333"));
                    }else {
                        holder.tvTxsPrice2.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvTxsPrice2.setVisibility(View.GONE);
                }
            }


            Glide.with(mContext)
                    .load(recommendationsBean2.getPic())
                    .placeholder(R.drawable.default_img80)
                    .error(R.drawable.default_img80)
                    .centerCrop()
                    .into(holder.iv2);
            holder.layout2.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(),recommendationsBean2.getDetailUrl(),Integer.parseInt(recommendationsBean2.getGoodsId()));
                }
            });
        }
    }

    /**
     * Holds the three cells of one row. The suffixes 0, 1 and 2 match the offsets added to
     * position * 3.
     */
    class BVHolder extends RecyclerView.ViewHolder {
        LinearLayout layout0, layout1, layout2;
        ImageView iv0, iv1, iv2;
        TextView tv0, tv1, tv2;
        TextView tvPrice0, tvPrice1, tvPrice2;
        AppCompatTextView tvTxsPrice0, tvTxsPrice1, tvTxsPrice2;

        BVHolder(View root) {
            super(root);
            layout0 = root.findViewById(R.id.layout0);
            layout1 = root.findViewById(R.id.layout1);
            layout2 = root.findViewById(R.id.layout2);
            iv0 = root.findViewById(R.id.iv0);
            iv1 = root.findViewById(R.id.iv1);
            iv2 = root.findViewById(R.id.iv2);
            tv0 = root.findViewById(R.id.tv0);
            tv1 = root.findViewById(R.id.tv1);
            tv2 = root.findViewById(R.id.tv2);
            tvPrice0 = root.findViewById(R.id.tv_price0);
            tvPrice1 = root.findViewById(R.id.tv_price1);
            tvPrice2 = root.findViewById(R.id.tv_price2);
            tvTxsPrice0 = root.findViewById(R.id.tv_txs_price0);
            tvTxsPrice1 = root.findViewById(R.id.tv_txs_price1);
            tvTxsPrice2 = root.findViewById(R.id.tv_txs_price2);
        }

    }
    /**
     * Joins the money string and the price, then draws only the first character at 70% size. The
     * price is assumed to follow a one-character prefix.
     */
    private SpannableStringBuilder getPriceString(String price){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mContext.getString(R.string.money)+price);
        stringBuilder.setSpan(new RelativeSizeSpan(0.7f),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    @Override
    public int getItemCount() {
        // This is the list size divided by 3, rounded up. For example, 7 items give 2 + 1 = 3 rows
        // and 6 items give 2 rows.
        return dataList == null ? 0 : dataList.size() / 3 + (dataList.size() % 3 == 0 ? 0 : 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
