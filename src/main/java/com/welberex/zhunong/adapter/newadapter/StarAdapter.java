/*
 * Binds store list items into item_star cards sized to 0.7 of the window width. The follow
 * button's look depends on whether a uid is stored in SharedPreferencesUtils and, when one is, on
 * the item's collection flag. A card tap passes the store id to onStarListener. A tap on the
 * follow text passes the id and the current adapter position to onCollectListener. Both listeners
 * need to be set before cards are tapped.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.StoreListsBean;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.ViewUtils;

import java.util.List;

public class StarAdapter extends BaseQuickAdapter<StoreListsBean.DataBean, BaseViewHolder> {
    private OnStarListener onStarListener;
    private OnCollectListener onCollectListener;

    public void setOnStarListener(OnStarListener onStarListener) {
        this.onStarListener = onStarListener;
    }

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public StarAdapter(List<StoreListsBean.DataBean> data) {
        super(R.layout.item_star,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListsBean.DataBean item) {
        CardView cardView = helper.getView(R.id.item_star_card);
        ViewUtils.getWindowWidthProportion(mContext,cardView,0.7d);

        //判断是否登录
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            // An empty or null uid counts as logged out: the add icon is hidden and the text reads
            // "关注" whatever the collection flag is.
            helper.setGone(R.id.add_image,false);
            helper.setText(R.id.item_collect_tv,"关注");
        } else {
            //0=未收藏 1=收藏
            if (item.getCollection() == 1) {
                // Only 1 counts as followed. Any other value gets the unfollowed look with the add
                // icon.
                helper.setGone(R.id.add_image,false);
                helper.setText(R.id.item_collect_tv,"已关注");
                helper.setTextColor(R.id.item_collect_tv, Utils.getColor(R.color.stream_shop_item_num_color));
                helper.setBackgroundRes(R.id.star_attention_ll,R.drawable.draw_star_attentions);
            } else {
                helper.setGone(R.id.add_image,true);
                helper.setText(R.id.item_collect_tv,"关注");
                helper.setTextColor(R.id.item_collect_tv, Utils.getColor(R.color.color_ff4456));
                helper.setBackgroundRes(R.id.star_attention_ll,R.drawable.draw_star_attention);
            }
        }

        helper.setText(R.id.star_shop_name,item.getShop_name());
        // The fans count is concatenated directly with the "粉丝" suffix, so 120 shows as "120粉丝".
        helper.setText(R.id.fans_tv,item.getFans_num() + "粉丝");

        Glide.with(mContext)
                .load(item.getShop_headimage())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.star_shop_head));
        helper.getView(R.id.item_star_card).setOnClickListener(v -> onStarListener.onStarClick(item.getId()));
        // getAdapterPosition is read at tap time, so the position given to the listener still
        // points at this row after earlier rows are inserted or removed.
        helper.getView(R.id.item_collect_tv).setOnClickListener(v -> onCollectListener.onCollectClick(item.getId(),helper.getAdapterPosition()));

    }

    public interface OnStarListener{
        void onStarClick(String id);
    }

    //收藏
    public interface OnCollectListener{
        void onCollectClick(String id,int position);
    }
}
