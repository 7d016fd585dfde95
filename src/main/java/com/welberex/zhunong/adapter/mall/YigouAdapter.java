/*
 * Binds purchase-category entries to rows, each with a name, a Glide image and a check mark that
 * follows the item's checked flag.
 */
package com.welberex.zhunong.adapter.mall;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.YigouBean;

public class YigouAdapter extends BaseQuickAdapter<YigouBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The adapter starts with no data. Rows appear only after a list is given to it through the
     * base adapter.
     */
    public YigouAdapter() {
        super(R.layout.item_yigou_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, YigouBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv);
        // Writes the row position and the image URL to the log at error level on every bind.
        Log.e("" + helper.getLayoutPosition(), item.getPic() + "|");
        Glide.with(this.mContext).load(item.getPic())
                .placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(imageView);
        // The check mark follows the item's flag on every bind, so a recycled row never keeps a
        // stale selection.
        helper.setVisible(R.id.iv_select, item.isCheck());
    }
}
