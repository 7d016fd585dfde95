/*
 * Shows the same picture-slot grid as the service variant. Each string entry is either a photo URL
 * or, when empty, the add-picture slot, and the delete icon is shown only on real photos. The
 * holder sets each image's height to a third of the screen width minus 76 dp.
 */
package com.welberex.zhunong.adapter.my.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;

public class ShopPicAdapter extends BaseQuickAdapter<String, ShopPicAdapter.GoodsVH> {

    public ShopPicAdapter() {
        super(R.layout.view_shoppic);
    }

    @Override
    protected void convert(GoodsVH helper, String goods) {
        if (TextUtils.isEmpty(goods)) {
            // Clearing first cancels any Glide load still pending on a recycled view, so a late
            // photo cannot overwrite the add icon set on the next line.
            Glide.with(mContext).clear(helper.img);
            helper.img.setImageResource(R.drawable.add_pic);
            helper.img_delete.setVisibility(View.INVISIBLE);
        } else {
            helper.img_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(goods)
                    .placeholder(R.drawable.default_img165)
                    .centerCrop()
                    .into(helper.img);
        }
        helper.addOnClickListener(R.id.img_delete);
    }

    class GoodsVH extends BaseViewHolder {
        ImageView img, img_delete;
        FrameLayout layout_root;
        public GoodsVH(View view) {
            super(view);
            layout_root = view.findViewById(R.id.layout_root);
            img = view.findViewById(R.id.img);
            img_delete = view.findViewById(R.id.img_delete);
            // Example: a 1080 px screen width with 76 dp converting to 228 px gives a height of
            // (1080 - 228) / 3 = 284 px.
            int spacing = ScreenUtils.dp2px(mContext, 76);
            int imgWidth = (ScreenUtils.getScreenWidth() - spacing) / 3;
            img.getLayoutParams().height = imgWidth;
        }
    }
}
