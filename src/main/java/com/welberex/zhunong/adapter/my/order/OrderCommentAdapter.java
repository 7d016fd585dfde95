/*
 * Drives the order-review list: one row per purchased item, followed by a single shop row when a
 * shop star list is present. On a goods row the user types a comment, picks a star score, manages
 * picture slots and toggles anonymity, and each change is written straight into the shared
 * OrderCommentBean. The shop row holds one star picker per shop criterion plus the submit button.
 * The owner reacts through OnItemClickListener and calls notifyButton, which enables or grays out
 * submit according to checkStar. The count stays zero until setData supplies a bean.
 */
package com.welberex.zhunong.adapter.my.order;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderCommentBean;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.RoundTextView;

import java.util.List;

/**
 * 订单评价
 */
public class OrderCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both holder kinds read and write this bean, so the owner reads the user's answers from the
     * same object.
     */
    OrderCommentBean dataBean;
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_SHOP = 2;

    private Activity mContext;

    public OrderCommentAdapter(Activity context) {
        this.mContext = context;
    }

    public void setData(OrderCommentBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until a shop row exists. When checkStar reports something unfinished, the
     * button becomes unclickable with the gray background. Otherwise it becomes clickable with the
     * round background.
     */
    public void notifyButton() {
        if (mShopVH != null) {
            if (checkStar()) {
                mShopVH.btn_post.setClickable(false);
                mShopVH.btn_post.setBgResource(R.drawable.btn_gray);
            } else {
                mShopVH.btn_post.setClickable(true);
                mShopVH.btn_post.setBgResource(R.drawable.common_round_long_bg);
            }
        }
    }

    /**
     * Returns true as soon as anything is unfinished: a goods item with an empty comment, a goods
     * star at score 0, or a shop star at score 0. It returns false only when all are filled. For
     * example, two commented items scored 5 and 4 plus one shop star at 0 give true. It needs a
     * bean whose item, star and shop star lists are non-null.
     */
    boolean checkStar() {

        for (int i = 0; i < dataBean.getItemList().size(); i++) {
            OrderCommentBean.ItemListBean item = dataBean.getItemList().get(i);
            if (TextUtils.isEmpty(item.getComment())) {
                return true;
            }
            for (int j = 0; j < item.getStarList().size(); j++) {
                if (item.getStarList().get(j).getScore() == 0)
                    return true;
            }
        }

        for (int k = 0; k < dataBean.getShopStarList().size(); k++) {
            if (dataBean.getShopStarList().get(k).getScore() == 0)
                return true;
        }

        return false;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_com_goods, parent, false);
            return new OtherGoodsVH(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_com_shop, parent, false);
            // Keeps the latest shop holder so that notifyButton can reach its button.
            return mShopVH = new ShopVH(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OtherGoodsVH) {
            ((OtherGoodsVH) holder).setData(dataBean.getItemList().get(position));
        } else if (holder instanceof ShopVH) {
            ((ShopVH) holder).setData(dataBean.getShopStarList());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Goods rows take positions 0 to n−1, and anything after them is the shop row. For
        // example, with 2 items and a shop list the count is 3, and position 2 is TYPE_SHOP.
        if (dataBean.getItemList() != null && position < dataBean.getItemList().size()) {
            return TYPE_GOODS;
        }

        return TYPE_SHOP;
    }

    @Override
    public int getItemCount() {
        if (dataBean == null)
            return 0;
        int result = 0;
        if (dataBean.getItemList() != null) {
            result += dataBean.getItemList().size();
        }
        // The shop row counts once however many criteria the list holds, even when the list is
        // empty.
        if (dataBean.getShopStarList() != null) {
            result += 1;
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //点击空白
    public interface OnItemClickListener {
        /**
         * OnItemClicked gives the goods row position. OnItemPicClicked adds the tapped slot index.
         * onPostButtonClicked comes from the submit button. onTextChanged fires after each comment
         * edit.
         */
        void OnItemClicked(int position);

        void OnItemPicClicked(int position, int childPosition);

        void onPostButtonClicked();

        void onTextChanged();
    }

    /**
     * Null until set, and every callback site checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }


    //=========================逻辑处理，自定义控件==============================================

    private ShopVH mShopVH;


    class OtherGoodsVH extends RecyclerView.ViewHolder {

        @BindView(R.id.rootlyout)
        LinearLayout rootlyout;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.text_item)
        TextView text_item;
        @BindView(R.id.text_des)
        TextView text_des;
        @BindView(R.id.edit)
        EditText edit;
        @BindView(R.id.starLayout)
        CommentStarLayout starLayout;
        @BindView(R.id.layout_checked)
        LinearLayout layout_checked;
        @BindView(R.id.img_checked_icon)
        ImageView img_checked_icon;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ImagePicAdapter adapter;

        TextWatcher mWatcher;

        public OtherGoodsVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which must happen before the grid setup below touches
            // recyclerView.
            ButterKnife.bind(this, itemView);

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new ImagePicAdapter();
            recyclerView.setAdapter(adapter);

            //整个Item区域
            rootlyout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClicked(getLayoutPosition());
                }
            });

        }

        public void setData(OrderCommentBean.ItemListBean item) {

            //设置评论
            if (mWatcher != null) {
                // The holder is reused for other items, and each watcher captures its own item, so
                // the old watcher is removed first. If it stayed, typing would also write into the
                // previous item's comment.
                edit.removeTextChangedListener(mWatcher);
            }
            edit.addTextChangedListener(mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setComment(s.toString());
                    if (onItemClickListener != null) {
                        onItemClickListener.onTextChanged();
                    }
                }
            });
            // Setting the text runs the new watcher, which stores the same comment back and calls
            // onTextChanged once. The cursor then moves to the end. The comment must be non-null.
            edit.setText(item.getComment());
            edit.setSelection(item.getComment().length());

            //图片
            if (item.getImgList().size() == 0) {
                // An empty list gets one empty slot, so the grid always has a tile, which
                // ImagePicAdapter draws blank without a delete icon.
                item.getImgList().add("");
            }
            adapter.replaceData(item.getImgList());

            Glide.with(mContext).load(item.getPic()).placeholder(R.drawable.default_img51).centerCrop().into(imgPic);

            // Reports the goods row position together with the tapped slot index. What a slot tap
            // does is left to the owner.
            adapter.setOnItemClickListener((a, view, position) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemPicClicked(getLayoutPosition(), position);
                }
            });

            adapter.setOnItemChildClickListener((a, view, position) -> {
                switch (view.getId()) {
                    case R.id.img_delete:
                        // Only a filled slot is removed. Afterwards, if fewer than six entries
                        // remain and the last one is filled, an empty slot is appended. For
                        // example, deleting one of six images leaves five, the last is filled, so
                        // an empty slot brings the list back to six entries.
                        if (!TextUtils.isEmpty(item.getImgList().get(position))) {
                            item.getImgList().remove(position);
                        }
                        if (item.getImgList().size() < 6) {
                            //处理添加按钮
                            if (!TextUtils.isEmpty(item.getImgList().get(item.getImgList().size() - 1))) {
                                //添加按钮没了，我们处理一下
                                item.getImgList().add("");
                            }
                        }

                        adapter.replaceData(item.getImgList());
                        adapter.notifyDataSetChanged();
                        break;
                }
            });

            //是否匿名
            img_checked_icon.setImageResource(item.isAnonymous() ? R.drawable.checked_icon : R.drawable.checked_gray_icon);
            // Flips the bean's flag and redraws the icon from the new value. Each bind replaces
            // this listener.
            layout_checked.setOnClickListener(v -> {
                item.toggleAnonymous();
                if (item.isAnonymous()) {
                    img_checked_icon.setImageResource(R.drawable.checked_icon);
                } else {
                    img_checked_icon.setImageResource(R.drawable.checked_gray_icon);
                }
            });


            //星级评价
            if (item.getStarList() == null || item.getStarList().size() <= 0) {
                // Only the first star entry is shown. An item with no stars stops binding here.
                return;
            }
            List<OrderCommentBean.ItemListBean.StarListBean> starList = item.getStarList();
            OrderCommentBean.ItemListBean.StarListBean starItem = starList.get(0);
            text_item.setText(starItem.getName());
            starLayout.setScore(starItem.getScore());
            // Tapping star i applies tag i of the first star entry to the view, the bean and the
            // description, so the tag list is indexed by star position. For example, the third
            // star uses tag 2's star value.
            for (int i = 0; i < starLayout.getStars().length; i++) {
                int j = i;
                starLayout.getStars()[i].setOnClickListener(v -> {
                    starLayout.setScore(starItem.getTag().get(j).getStar());
                    starItem.setScore(starItem.getTag().get(j).getStar());
                    text_des.setText(starItem.getTag().get(j).getDes());
                });
            }
        }
    }


    class ShopVH extends RecyclerView.ViewHolder {

        LinearLayout layout_com;
        RoundTextView btn_post;

        public ShopVH(View itemView) {
            super(itemView);
            layout_com = itemView.findViewById(R.id.layout_com);
            btn_post = itemView.findViewById(R.id.btn_post);

            // The button only reports the tap. Enabling or disabling it is left to notifyButton.
            btn_post.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPostButtonClicked();
                }
            });
        }

        public void setData(List<OrderCommentBean.ShopStarListBean> list) {
            // Old rows are cleared before one row per criterion is inflated, so rebinding does not
            // stack duplicates.
            layout_com.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(mContext, R.layout.layout_shop_comment2, null);
                layout_com.addView(view);
                TextView text_item = view.findViewById(R.id.text_item);
                CommentStarLayout starLayout = view.findViewById(R.id.starLayout);
                TextView text_des = view.findViewById(R.id.text_des);

                OrderCommentBean.ShopStarListBean item = list.get(i);
                text_item.setText(item.getName());
                starLayout.setScore(item.getScore());
                // Uses the same star-to-tag mapping as goods rows, with each closure capturing its
                // own criterion bean and row views.
                for (int j = 0; j < starLayout.getStars().length; j++) {
                    int i1 = j;
                    starLayout.getStars()[j].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            starLayout.setScore(item.getTag().get(i1).getStar());
                            item.setScore(item.getTag().get(i1).getStar());
                            text_des.setText(item.getTag().get(i1).getDes());
                        }
                    });
                }
            }
        }

    }


}
