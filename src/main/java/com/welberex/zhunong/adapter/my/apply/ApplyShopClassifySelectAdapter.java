/*
 * Shows a list of choices with one highlighted: the item whose id equals the id given at
 * construction gets bold text and a visible `iv`. All others use the default typeface, with `iv`
 * hidden but keeping its space. The selection is fixed once the adapter is built.
 */
package com.welberex.zhunong.adapter.my.apply;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.apply.ApplySelect;

import java.util.List;
import java.util.Objects;

public class ApplyShopClassifySelectAdapter extends BaseQuickAdapter<ApplySelect, BaseViewHolder> {

    private String mSelectId;

    public ApplyShopClassifySelectAdapter(List<ApplySelect> list, String selectId) {
        super(R.layout.item_dialog_apply_shop_classify_select, list);
        mSelectId = selectId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplySelect item) {
        TextView textView = helper.getView(R.id.tv);

        // `Objects.equals` handles nulls, so a null selection id matches only items whose id is
        // also null.
        boolean isSelected = Objects.equals(item.getId(), mSelectId);

        textView.setText(item.getName());
        textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        helper.setVisible(R.id.iv, isSelected);
    }
}
