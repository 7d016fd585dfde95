/*
 * Binds a grid of picture slots from a list of image URL strings, where an empty string marks the
 * add-picture slot. convert chooses between the add icon and the loaded photo, and shows or hides
 * the delete icon to match. GoodsVH fixes each image's height once, when the holder is built. Taps
 * on the delete icon go through the adapter's child-click listener rather than a listener of its
 * own.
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

public class ServicePicAdapter extends BaseQuickAdapter<String, ServicePicAdapter.GoodsVH> {

    public ServicePicAdapter() {
        super(R.layout.view_shoppic);
    }

    @Override
    protected void convert(ServicePicAdapter.GoodsVH helper, String goods) {
        // An empty or null entry is the add slot. INVISIBLE rather than GONE keeps the delete
        // icon's space, so every cell keeps the same layout.
        if (TextUtils.isEmpty(goods)) {
            Glide.with(mContext)
                    .load(R.drawable.add_pic)
                    .into(helper.img);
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
            // GoodsVH is a non-static inner class, so it can read the adapter's mContext. Example:
            // a 1080 px screen width with 48 dp converting to 144 px gives a height of (1080 -
            // 144) / 3 = 312 px.
            int spacing = ScreenUtils.dp2px(mContext, 48);
            int imgWidth = (ScreenUtils.getScreenWidth() - spacing) / 3;
            img.getLayoutParams().height = imgWidth;
        }
    }
}
