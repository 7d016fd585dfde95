/*
 * convertView fills a title, a close icon and a vertical RecyclerView of ApplySelect options from
 * the builder's data and selected id. A tap takes the tapped option from the adapter and hands it
 * to the parent fragment if that implements OnSelectListener, otherwise to the activity if that
 * does, and then dismisses. The Builder sets a bottom layout with a slide animation and reaches
 * the dialog inside its argument Bundle.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.apply.ApplyShopTypeSelectAdapter;
import com.welberex.zhunong.bean.my.apply.ApplySelect;

import java.util.ArrayList;

/**
 * Bottom list of options for the shop application (shop type, authentication, certificate). The
 * option with the given id is marked; a tap reports the option to the host's OnSelectListener.
 */
public class ApplyShopCommonSelectDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        ((TextView) view.findViewById(R.id.tv_apply_select_title)).setText(builder.title);
        view.findViewById(R.id.iv_apply_select_close).setOnClickListener(v -> dismiss());
        RecyclerView rv = view.findViewById(R.id.rv_apply_select);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ApplyShopTypeSelectAdapter adapter = new ApplyShopTypeSelectAdapter(
                builder.data == null ? new ArrayList<>() : builder.data, builder.selectId);
        adapter.setOnItemClickListener((a, v, position) -> {
            ApplySelect select = adapter.getItem(position);
            // The parent fragment is checked first, so when both the fragment and the activity
            // implement the listener only the fragment gets the choice; if neither does, the tap
            // just closes the dialog.
            if (getParentFragment() instanceof OnSelectListener) {
                ((OnSelectListener) getParentFragment()).onSelect(select);
            } else if (getActivity() instanceof OnSelectListener) {
                ((OnSelectListener) getActivity()).onSelect(select);
            }
            // Runs after the callback so the host gets the choice before the dialog goes away; it
            // also runs when no listener was found.
            dismiss();
        });
        rv.setAdapter(adapter);
    }

    public interface OnSelectListener {
        void onSelect(ApplySelect select);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * An ArrayList, which is Serializable, so it can travel inside the serialized builder as
         * long as ApplySelect is serializable too.
         */
        ArrayList<ApplySelect> data;
        /**
         * Passed to the adapter as is; this class never checks it against the ids in data.
         */
        String selectId;

        public Builder() {
            setLayoutRes(R.layout.dialog_apply_shop_common_select)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setData(ArrayList<ApplySelect> data) {
            this.data = data;
            return this;
        }

        public Builder setSelect(String selectId) {
            this.selectId = selectId;
            return this;
        }

        /** Only kept for the call chain; the choice goes to whichever host implements the listener. */
        public Builder setOnTypeSelectClickListener(OnSelectListener listener) {
            return this;
        }

        @Override
        public ApplyShopCommonSelectDialog build() {
            ApplyShopCommonSelectDialog dialog = new ApplyShopCommonSelectDialog();
            Bundle bundle = new Bundle();
            // Stored in the arguments, so the data and the selected id come back when the dialog
            // is recreated, while a listener passed to setOnTypeSelectClickListener is never kept.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
