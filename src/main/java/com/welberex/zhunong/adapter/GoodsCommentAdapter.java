/*
 * Renders product comments with one of three layouts picked by item type: 30583 uses the text
 * layout, 30584 the image layout, and 30585 the multi-image layout. Every row shows the like
 * state, the reply block, the avatar, the nickname, the time, the comment text, the spec options,
 * the star score and the level icon. For the two image types, picture i is loaded into slot
 * IMAGE_VIEW_IDS[i]. Each type then registers the like, share and image views as child-click
 * targets, so taps reach the adapter's OnItemChildClickListener with that view's id.
 */
package com.welberex.zhunong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.comment.GoodsComment;
import com.welberex.zhunong.view.CommentStarLayout;
import com.welberex.zhunong.view.TextDrawable;

import java.util.List;

public class GoodsCommentAdapter extends BaseMultiItemQuickAdapter<GoodsComment, BaseViewHolder> {

    /**
     * Image slots in display order. Picture i of a comment always goes to element i.
     */
    private static final int[] IMAGE_VIEW_IDS = {R.id.iv1,
            R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};

    public GoodsCommentAdapter(List<GoodsComment> data) {
        super(data);
        // Each GoodsComment's item type selects one of these three layouts.
        addItemType(30583, R.layout.item_goods_comment_text);
        addItemType(30584, R.layout.item_goods_comment_image);
        addItemType(30585, R.layout.item_goods_comment_multi_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComment item) {
        //点赞 根据后台给的状态是否点赞过 变色 1 已点赞
        TextDrawable favTv = helper.getView(R.id.tv_btn_fav);
        // A likeStatus of 1 selects the view, colors it and shows the like count. Any other value
        // shows the plain "点赞" label in the options color.
        favTv.setSelected(item.getLikeStatus() == 1);
        if (item.getLikeStatus() ==1) {
            favTv.setTextColor(ContextCompat.getColor(mContext, R.color.shop_home_endorse_item_goods_price_color));
            favTv.setText(item.getLikeNum());
        } else {
            favTv.setTextColor(ContextCompat.getColor(mContext, R.color.shop_home_endorse_item_options_color));
            favTv.setText("点赞");
        }

        //回复
       if(!TextUtils.isEmpty(item.getReply())){
            // The reply block is shown only when the reply is non-empty, because setGone(true)
            // means visible in this library.
            helper.setGone(R.id.ll_o, true);
        }else {
           helper.setGone(R.id.ll_o, false);
       }

        helper.setText(R.id.reply_tv, item.getReply());

        //头像
        ImageView iv = helper.getView(R.id.iv_header);
        Context context = helper.itemView.getContext();
        Glide.with(context).load(item.getHeadImage()).centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        //用户昵称
        helper.setText(R.id.tv_name, item.getNickName());
        //评论时间
        String time = "发布于" + item.getCommentTime();
        helper.setText(R.id.tv_time, time);
        //评论内容
        helper.setText(R.id.tv_content, item.getComment());
        //规格参数
        String options = "";
        if (item.getLinkInfo() != null) {
            // The spec values are joined with single spaces. For example ["红色", "XL"] becomes "红色
            // XL", and a null list leaves the text empty.
            for (String gp : item.getLinkInfo()) {
                if (TextUtils.isEmpty(options)) {
                    options = gp;
                } else {
                    options += " " + gp;
                }
            }
        }
        helper.setText(R.id.tv_size, options);
        //评价级别
        CommentStarLayout view = helper.getView(R.id.layout_star);
        view.setScore(item.getScores());
        //用户等级
        if (item.getLevel() > 1) {
            // The level icon shows only above level 1. setVisible hides it as INVISIBLE, so the
            // row layout does not shift.
            helper.setVisible(R.id.iv_level, true);
        } else {
            helper.setVisible(R.id.iv_level, false);
        }

        if (helper.getItemViewType() != 30583) {
            // Text-only rows skip this step. Image rows load each picture, in order, into the
            // matching slot.
            List<String> pics = item.getPic();
            for (int i = 0, len = pics.size(); i < len; i++) {
                ImageView iv2 = helper.getView(IMAGE_VIEW_IDS[i]);
                Glide.with(context)
                        .load(pics.get(i))
                        .centerCrop()
                        .placeholder(R.drawable.default_img165)
                        .error(R.drawable.default_img165)
                        .into(iv2);
            }
        }
        //解决每张图片 的点击事件
        if (helper.getItemViewType() == 30583) {
            //文字评论的点击事件
            helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share);
        }
        // For type 30584 the image views made clickable match the picture count, for one to three
        // pictures.
        if (helper.getItemViewType() == 30584) {
            //图片评论的事件
            if (item.getPic().size() == 1) {
                helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1);
            } else if (item.getPic().size() == 2) {
                helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2);
            } else if (item.getPic().size() == 3) {
                helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2, R.id.iv3);
            }
        }
        // For type 30585 one to six image views are made clickable, matching the picture count.
        // The like and share buttons are registered in every case.
        if (helper.getItemViewType() == 30585) {
            //多张图片评论的事件
            switch (item.getPic().size()) {
                case 1:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1);
                    break;
                case 2:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2);
                    break;
                case 3:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2, R.id.iv3);
                    break;
                case 4:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4);
                    break;
                case 5:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5);
                    break;
                case 6:
                    helper.addOnClickListener(R.id.tv_btn_fav, R.id.tv_btn_share, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6);
                    break;
            }
        }

    }
}
