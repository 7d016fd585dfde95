/*
 * Shows a bottom panel for a speed ticket of a given value, where the user can tick whether to use
 * it when the account can cover that value. The Builder's setData supplies the value, whether the
 * ticket is usable and the starting tick. build() stores the builder under "key_builder", and
 * convertView reads it back through mBuilder into the builder field. The confirm button reports
 * the tick state to whichever host implements OnDoneClickListener and closes the panel; the close
 * icon only dismisses it.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ButtonUtils;

import java.io.Serializable;

/**
 * 面板（加速券）
 */
public class SpeedTicketDialog extends BaseDialog {
    /**
     * Kept after convertView so that onSelectClick can check canUseStoreVal later.
     */
    private Builder builder;

    public interface OnDoneClickListener {
        void onDoneClick(boolean isSelect);
    }

    private static SpeedTicketDialog newInstance(Builder builder) {
        SpeedTicketDialog dialog = new SpeedTicketDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.face_value_tv)
    TextView faceValueTv;
    @BindView(R.id.deficiency_tv)
    TextView deficiencyTv;
    @BindView(R.id.tv_rb)
    TextView tvRb;
    @BindView(R.id.information_tv)
    TextView informationTv;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.red_iv)
    ImageView redIv;
    @BindView(R.id.iv_selects)
    ImageView ivSelects;
    @BindView(R.id.rl_o)
    RelativeLayout rlo;

    @Override
    protected void convertView(View view) {
        // Binding has to come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        this.builder = (Builder) mBuilder;
        faceValueTv.setText(builder.goodsStoreVal);
        // A usable ticket gets red styling and a toggleable tick preset from select. An unusable
        // one gets grey styling, a hidden and unselected tick, and a shortfall notice that
        // includes goodsStoreVal. For example, setData(false, "30", true) ignores the true, so
        // confirming reports false.
        if (this.builder.canUseStoreVal) {
            ivSelects.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.VISIBLE);
            if (this.builder .select) {
                mIvSelect.setSelected(true);
            } else {
                mIvSelect.setSelected(false);
            }
            redIv.setBackgroundResource(R.drawable.icon_quan);
            tvRb.setTextColor(Color.parseColor("#FF4645"));
            faceValueTv.setTextColor(Color.parseColor("#FF4645"));
            informationTv.setTextColor(Color.parseColor("#FF4645"));
            rlo.setBackgroundResource(R.drawable.jiasuquan_bg);
            deficiencyTv.setVisibility(View.GONE);
        } else {
            ivSelects.setVisibility(View.VISIBLE);
            mIvSelect.setVisibility(View.GONE);
            mIvSelect.setSelected(false);
            redIv.setBackgroundResource(R.drawable.icon_quan_02);
            tvRb.setTextColor(Color.parseColor("#BFBFBF"));
            faceValueTv.setTextColor(Color.parseColor("#BFBFBF"));
            informationTv.setTextColor(Color.parseColor("#BFBFBF"));
            rlo.setBackgroundResource(R.drawable.jiasuquan_bg_02);
            deficiencyTv.setVisibility(View.VISIBLE);
            deficiencyTv.setText("当前账户储值加速券不足¥"+this.builder.goodsStoreVal+"，无法使用");
        }
    }

    @OnClick(R.id.img_closed)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.iv_select)
    void onSelectClick() {
        if (this.builder .canUseStoreVal) {
            // When ButtonUtils reports a fast repeat tap, the empty branch drops it; otherwise the
            // tick flips. Taps on an unusable ticket do nothing, and the tick is also hidden in
            // that case.
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            }else{
                boolean selected = mIvSelect.isSelected();
                mIvSelect.setSelected(!selected);
            }
        }

    }

    @OnClick(R.id.btn_enter)
    void onEnterClick() {
        // The activity is asked first, then the parent fragment. If neither implements the
        // listener, nothing is reported, but the panel still closes.
        if (getActivity() != null && getActivity() instanceof SpeedTicketDialog.OnDoneClickListener) {
            ((SpeedTicketDialog.OnDoneClickListener) getActivity()).onDoneClick(mIvSelect.isSelected());
        } else if (getParentFragment() != null && getParentFragment() instanceof SpeedTicketDialog.OnDoneClickListener) {
            ((SpeedTicketDialog.OnDoneClickListener) getParentFragment()).onDoneClick(mIvSelect.isSelected());
        }
        dismiss();
    }


    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        private String goodsStoreVal;
        private boolean canUseStoreVal;
        private boolean select;

        public Builder() {
            setLayoutRes(R.layout.dialog_speed_ticket)
                    .setDimAmount(0.5f)
                    .setHeight(295)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.BOTTOM);
        }

        public Builder setData(boolean canUseStoreVal, String goodsStoreVal,boolean select) {
            this.canUseStoreVal = canUseStoreVal;
            this.select = select;
            this.goodsStoreVal = goodsStoreVal;
            return this;
        }

        public Builder setOnDoneClickListener(SpeedTicketDialog.OnDoneClickListener l) {
            return this;
        }

        @Override
        public SpeedTicketDialog build() {
            return SpeedTicketDialog.newInstance(this);
        }
    }
}
