/*
 * Shows a centred list of live rooms taken from the builder and reports which one the user picks.
 * convertView puts the builder's items into a vertical RecyclerView through GoodsLivingAdapter. A
 * row tap looks up that row's room id and hands it to the host activity if it implements
 * OnLiveClickListener, otherwise to the parent fragment if that does, and then dismisses. The
 * close image dismisses without reporting anything.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.GoodsLivingAdapter;
import com.welberex.zhunong.bean.mall.LiveBean;

import java.io.Serializable;
import java.util.List;

public class GoodsLivingDialog extends BaseDialog {

    /**
     * Hosts implement this to receive the chosen room id; the dialog finds the receiver through
     * its host instead of holding a reference to it.
     */
    public interface OnLiveClickListener {
        void onLiveClick(String roomId);
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Handed to the adapter as is; the click handler reads rows back through adapter.getData()
         * by position.
         */
        List<LiveBean> items;

        public Builder() {
            setLayoutRes(R.layout.dialog_goods_living)
                    .setDimAmount(0.5F)
                    .setWidth(270)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setGravity(Gravity.CENTER);
        }

        public Builder setOnLiveClickListener(OnLiveClickListener listener) {
            return this;
        }

        public Builder setItems(List<LiveBean> items) {
            this.items = items;
            return this;
        }

        @Override
        public GoodsLivingDialog build() {
            return newInstance(this);
        }

    }

    private static GoodsLivingDialog newInstance(Builder builder) {
        GoodsLivingDialog dialog = new GoodsLivingDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        Builder mBuilder = (Builder) this.mBuilder;

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GoodsLivingAdapter adapter = new GoodsLivingAdapter(mBuilder.items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The activity wins when both it and the parent fragment implement the interface; if
            // neither does, the tap only dismisses.
            if (getActivity() != null && getActivity() instanceof OnLiveClickListener) {
                ((OnLiveClickListener)getActivity()).onLiveClick(adapter.getData().get(position).getLiveRoomId());
            } else if (getParentFragment() instanceof OnLiveClickListener) {
                ((OnLiveClickListener)getParentFragment()).onLiveClick(adapter.getData().get(position).getLiveRoomId());
            }
            // Runs after the callback on every row tap, whether or not a receiver was found.
            dismiss();
        });

        contentView.findViewById(R.id.img_closed).setOnClickListener(v -> {
            dismiss();
        });
    }
}
