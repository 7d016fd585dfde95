/*
 * Shows a grid of picture slots in which an empty string stands for an empty slot. An empty slot
 * draws as a transparent tile with its delete icon hidden. A non-empty string is loaded as an
 * image with a visible delete icon. The delete icon is registered as a child click, so the owner's
 * child-click listener decides what removal does.
 */
package com.welberex.zhunong.adapter.my.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;

public class ImagePicAdapter extends BaseQuickAdapter<String, ImagePicAdapter.GoodsVH> {
    public ImagePicAdapter() {
        super(R.layout.view_imagepic);
    }

    @Override
    protected void convert(GoodsVH helper, String item) {
        if (TextUtils.isEmpty(item)){
            helper.img.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            helper.img_delete.setVisibility(View.INVISIBLE);
        }else{
            helper.img_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item).placeholder(R.drawable.default_img165).centerCrop().into(helper.img);
        }
        // This runs on every bind, empty slots included, but on an empty slot the icon is
        // invisible and receives no taps.
        helper.addOnClickListener(R.id.img_delete);

    }

    class GoodsVH extends BaseViewHolder {
        ImageView img,img_delete;
        FrameLayout layout_root;

        public GoodsVH(View itemView) {
            super(itemView);

            layout_root = itemView.findViewById(R.id.layout_root);
            img = itemView.findViewById(R.id.img);
            img_delete = itemView.findViewById(R.id.img_delete);

            //处理一下图片尺寸
            int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(mContext,6*8) ) / 3;
            // The height becomes one third of the screen width minus 48 dp. For example, a 1080 px
            // screen at density 3 gives (1080 − 144) / 3 = 312 px. It is set once, when the holder
            // is created.
            img.getLayoutParams().height = itemWidth;
        }
    }
}
