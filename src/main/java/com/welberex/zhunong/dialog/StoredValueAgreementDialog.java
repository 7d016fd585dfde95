/*
 * Shows a bottom-anchored agreement sheet that reveals one of three sections, chosen by
 * userGoodsTag. Builder sets the layout, bottom gravity and animation, and carries the tag;
 * newInstance stores the builder in the fragment arguments. convertView reads the tag back through
 * mBuilder and switches section visibility. The sure button reaches onRightClick after a
 * double-click check, and the close icon dismisses the dialog. Before onLeftClick, the agreement
 * row clears mBuilder.leftAutoClose.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.StoredValueAgreementBean;
import com.welberex.zhunong.utils.ButtonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoredValueAgreementDialog extends BaseDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Picks the visible section: 1 shows platinum, 2 shows third, and 3 shows plus. Any other
         * value, including the default 0, changes no visibility.
         */
        private int userGoodsTag;

        public Builder() {
            setLayoutRes(R.layout.dialog_stored_value_agreement)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnimDelayed);
        }

        /**
         * Returns the builder so the call can be chained before build.
         */
        public Builder setUserGoodsTag(int userGoodsTag) {
            this.userGoodsTag = userGoodsTag;
            return this;
        }

        @Override
        public StoredValueAgreementDialog build() {
            return newInstance(this);
        }
    }

    /**
     * The builder, with its tag, is put in the arguments under "key_builder" as a Serializable.
     */
    private static StoredValueAgreementDialog newInstance(StoredValueAgreementDialog.Builder builder) {
        StoredValueAgreementDialog dialog = new StoredValueAgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.platinum_ll)
    LinearLayout platinumLl;
    @BindView(R.id.plus_ll)
    LinearLayout plusLl;
    @BindView(R.id.third_ll)
    LinearLayout thirdLl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<StoredValueAgreementBean> info = new ArrayList<>();

    @Override
    protected void convertView(View v) {
        ButterKnife.bind(this, v);
        StoredValueAgreementDialog.Builder b = (StoredValueAgreementDialog.Builder) mBuilder;



        // Example: tag 3 hides platinum and third and shows plus. Tag 2 hides platinum and plus
        // and shows third.
        if (b.userGoodsTag == 1){
            platinumLl.setVisibility(View.VISIBLE);
            plusLl.setVisibility(View.GONE);
            thirdLl.setVisibility(View.GONE);
        } else if (b.userGoodsTag == 2 || b.userGoodsTag == 3){


            platinumLl.setVisibility(View.GONE);
            if (b.userGoodsTag == 2){
                thirdLl.setVisibility(View.VISIBLE);
                plusLl.setVisibility(View.GONE);
            } else {
                thirdLl.setVisibility(View.GONE);
                plusLl.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R.id.btn_sure)
    void onSureClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        onRightClick();
    }

    /**
     * Close dismisses the dialog directly, without a double-click check and without going through
     * onLeftClick or onRightClick.
     */
    @OnClick(R.id.close_iv)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.agreement_ll)
    void onAgreementClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        // The flag is written on the shared builder, so it stays false for any later left click on
        // this dialog as well.
        mBuilder.leftAutoClose = false;
        onLeftClick();
    }
}
