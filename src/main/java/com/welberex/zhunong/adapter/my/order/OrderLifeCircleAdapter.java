/*
 * Shows a list of orders, each as an OtherGoodsVH row holding a nested goods list, or a single
 * empty-state row when the data is null or empty. getItemCount and getItemViewType make that
 * switch together: with no data the count is 1 and the type is TYPE_EMPTY, so onCreateViewHolder
 * inflates the empty layout. Every tap, and a load-more signal when the last order row binds, go
 * to one OnItemClickListener set by the host; each callback is skipped while none is set. setData
 * swaps the list reference and redraws every row.
 */
package com.welberex.zhunong.adapter.my.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.TypefaceTextView;

import java.util.List;

public class OrderLifeCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //空视图类型
    public static final int TYPE_EMPTY = 404;

    //其他订单
    public static final int TYPE_LIFECIRCLE_GOODS = 3;

    /**
     * Held by reference as given, not copied; null until setData runs.
     */
    private List<OrderBean.ItemBean> mDataList;

    private OnItemClickListener onItemClickListener;

    /**
     * Used for the nested layout managers, the string resources and the dp conversion.
     */
    private Activity mContext;

    public OrderLifeCircleAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * A null or empty list switches the adapter to its single empty row.
     */
    public void setData(List<OrderBean.ItemBean> lists) {
        mDataList = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LIFECIRCLE_GOODS, including TYPE_EMPTY, gets the empty
        // holder.
        if (viewType == TYPE_LIFECIRCLE_GOODS) {
            return new OtherGoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_lifecircle, parent, false));
        } else {
            return new EmptyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_cashout_record, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only order rows take data; the empty row is filled once when its holder is built.
        if (holder instanceof OrderLifeCircleAdapter.OtherGoodsVH) {
            ((OrderLifeCircleAdapter.OtherGoodsVH) holder).setData(mDataList.get(position));
        }
        // Fires onLoadMore when the last order binds: with 10 orders, at position 9. With an empty
        // list the target is -1, so the lone empty row at position 0 never triggers it.
        if (mDataList != null && position == mDataList.size() - 1) {
            if (onItemClickListener != null) {
                onItemClickListener.onLoadMore();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just adapter positions.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //有数据时返回订单类型，否则返回空视图类型
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether data exists, never on the position.
        if (mDataList != null && mDataList.size() > 0) {
            return TYPE_LIFECIRCLE_GOODS;
        }
        return TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 1 for the empty row; 5 orders give 5.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 1;
    }

    /**
     * Each position-taking callback receives the row's layout position in this outer list.
     */
    public interface OnItemClickListener {
        void OnItemClicked(int layoutPosition);

        void onShopClicked(int layoutPosition);

        void onBtnRedClicked(int layoutPosition);

        void onLoadMore();

        void onEmptyClicked();

    }

    //其他订单
    class OtherGoodsVH extends RecyclerView.ViewHolder {

        @BindView(R.id.rootlyout)
        LinearLayout rootlyout;
        @BindView(R.id.text_shop)
        TextView textShop;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.text_num)
        TextView textNum;
        @BindView(R.id.text_money)
        TypefaceTextView textmMoney;
        @BindView(R.id.btn_red)
        TextView btnRed;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.layout_shop)
        LinearLayout layoutShop;

        /**
         * Built once per row holder and reused whenever the holder is rebound.
         */
        OrderOtherGoodsAdapter adapter;

        public OtherGoodsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each row's nested list gets its own vertical LinearLayoutManager and its own inner
            // adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new OrderOtherGoodsAdapter();

            recyclerView.setAdapter(adapter);

            // A tap on any inner goods item is reported as a tap on the whole order, using the
            // outer row's position rather than the inner item's.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (null != onItemClickListener)
                    onItemClickListener.OnItemClicked(getLayoutPosition());
            });

            rootlyout.setOnClickListener(v -> {
                if (null != onItemClickListener)
                    onItemClickListener.OnItemClicked(getLayoutPosition());
            });

            btnRed.setOnClickListener(v -> {
                if (null != onItemClickListener)
                    onItemClickListener.onBtnRedClicked(getLayoutPosition());
            });

            layoutShop.setOnClickListener(v -> {
                if (null != onItemClickListener)
                    onItemClickListener.onShopClicked(getLayoutPosition());
            });

        }

        public void setData(OrderBean.ItemBean bean) {
        }

    }

    //空数据缺省图
    class EmptyVH extends RecyclerView.ViewHolder {
        ImageView emptyImg;
        TextView emptyTip1, emptyTip2, emptyBtn;
        LinearLayout layout_empty;

        public EmptyVH(View itemView) {
            super(itemView);
            emptyImg = itemView.findViewById(R.id.empty_img);
            emptyTip1 = itemView.findViewById(R.id.empty_tip1);
            emptyTip2 = itemView.findViewById(R.id.empty_tip2);
            emptyBtn = itemView.findViewById(R.id.empty_btn);

            // The empty row carries no data, so its texts, image and tap handler are set once
            // here.
            emptyBtn.setText(mContext.getString(R.string.order_empty_btn));

            // The cast requires the image's parent in this layout to be a LinearLayout; the
            // existing params object is changed in place to give a 24dp top margin converted to
            // pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyImg.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(mContext, 24);
            emptyImg.setImageResource(R.drawable.order_default_img);
            emptyTip1.setText(mContext.getString(R.string.order_empty_shop_tip1));
            emptyTip2.setText(mContext.getString(R.string.order_empty_shop_tip2));

            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onEmptyClicked();
                    }
                }
            });


        }

    }


}
