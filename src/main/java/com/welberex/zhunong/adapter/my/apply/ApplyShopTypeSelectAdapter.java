/*
 * Shows each choice's name and description and marks the item whose id equals the
 * construction-time id by setting its image view's selected state. The image stays visible in
 * every row; only the selected flag changes.
 */
package com.welberex.zhunong.adapter.my.apply;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.apply.ApplySelect;

import java.util.List;
import java.util.Objects;

public class ApplyShopTypeSelectAdapter extends BaseQuickAdapter<ApplySelect, BaseViewHolder> {

    private String mSelectId;

    public ApplyShopTypeSelectAdapter(List<ApplySelect> list, String selectId) {
        super(R.layout.item_dialog_apply_shop_type_select, list);
        mSelectId = selectId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplySelect item) {
        helper.setText(R.id.tv, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        ImageView imageView = helper.getView(R.id.iv);
        // Null ids compare equal, so a null selection id marks every item whose id is also null.
        imageView.setSelected(Objects.equals(item.getId(), mSelectId));
    }
}
