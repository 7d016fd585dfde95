/*
 * Shows a live-room red packet from a Builder holding the sender's avatar, name, packet id and
 * seconds left. The room keeps pushing the remaining seconds through setTime, and showTime
 * switches between the countdown text and the open button. A tap on open either hands off to login
 * or posts the grab. When the view still exists, both the success and failure replies end in
 * showResult. showResult sets mRobbed, so that later countdown ticks leave the result text alone,
 * and it reports the packet id to the host.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.LiveRedPacketAdapter;
import com.welberex.zhunong.bean.streamer.RedPacketResultItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Red packet of a live room. Until its countdown reaches 0 it shows the seconds left; then it can
 * be opened. Opening needs login (a host implementing OnGoLoginListener starts it); the grab is
 * sent to /live.api.php "rob_red_packet", its outcome (own amount and the list of who got what) is
 * shown, and the packet is reported as finished to the host's OnRobFinishListener.
 */
public class LiveRedPacketDialog extends BaseDialog {

    private TextView mTvCountdown;
    private TextView mTvOpen;
    /**
     * Once true, setTime still stores the seconds but no longer redraws, because the countdown
     * view now shows the result text.
     */
    private boolean mRobbed;

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        // Glide.with(this) ties the image load to this dialog's lifecycle.
        Glide.with(this).load(builder.image).into((ImageView) view.findViewById(R.id.iv_red_packet_header));
        ((TextView) view.findViewById(R.id.tv_red_packet_name)).setText(builder.name + "的红包");
        mTvCountdown = view.findViewById(R.id.tv_red_packet_countdown);
        mTvOpen = view.findViewById(R.id.tv_red_packet_open);
        view.findViewById(R.id.iv_red_packet_close).setOnClickListener(v -> dismiss());
        mTvOpen.setOnClickListener(v -> onOpenClick());
        showTime(builder.time);
    }

    /** Called every second by the room while the dialog is shown. */
    public void setTime(int time) {
        ((Builder) mBuilder).time = time;
        if (mTvCountdown != null && !mRobbed) showTime(time);
    }

    private void showTime(int time) {
        // A value of 3 shows "3秒后可抢" and hides the open button. A value of 0 or below hides the
        // countdown and shows the open button.
        if (time > 0) {
            mTvCountdown.setVisibility(View.VISIBLE);
            mTvCountdown.setText(time + "秒后可抢");
            mTvOpen.setVisibility(View.GONE);
        } else {
            mTvCountdown.setVisibility(View.GONE);
            mTvOpen.setVisibility(View.VISIBLE);
        }
    }

    private void onOpenClick() {
        // When the user is not logged in, the dialog closes first and no grab request is sent.
        if (!SharedPreferencesUtils.isLogin()) {
            dismiss();
            if (getParentFragment() instanceof OnGoLoginListener) {
                ((OnGoLoginListener) getParentFragment()).onGoLogin();
            } else if (getActivity() instanceof OnGoLoginListener) {
                ((OnGoLoginListener) getActivity()).onGoLogin();
            }
            return;
        }
        String redPacketId = ((Builder) mBuilder).redPacketId;
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "rob_red_packet")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("red_packet_id", redPacketId)
                .onSuccess(object -> {
                    // The reply can arrive after the view is gone. Then nothing is shown, and the
                    // host gets no onRobFinish either.
                    if (getView() == null) return;
                    JSONObject data = object.optJSONObject("data");
                    // A missing data object or an empty price falls back to the server message. A
                    // price of "1.5" shows "恭喜抢到1.5元".
                    String price = data == null ? "" : data.optString("price");
                    showResult(TextUtils.isEmpty(price) ? object.optString("msg") : "恭喜抢到" + price + "元", redPacketId);
                    JSONArray list = data == null ? null : data.optJSONArray("list");
                    // The result list appears only when the reply holds a non-empty list;
                    // otherwise the list view is left as the layout has it.
                    if (list != null && list.length() > 0) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // RedPacketResultItem objects instead of plain maps.
                        List<RedPacketResultItem> items = HttpManager.getGson().fromJson(list.toString(),
                                new TypeToken<List<RedPacketResultItem>>() {
                                }.getType());
                        RecyclerView rv = getView().findViewById(R.id.rv_red_packet_result);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        rv.setAdapter(new LiveRedPacketAdapter(items));
                        rv.setVisibility(View.VISIBLE);
                    }
                })
                .onFailure((code, msg) -> {
                    // An empty failure message is replaced by a fixed "sold out" text, so the
                    // result line is never left blank.
                    if (getView() != null) showResult(TextUtils.isEmpty(msg) ? "手慢了，红包已被抢完" : msg, redPacketId);
                })
                .post();
    }

    private void showResult(String result, String redPacketId) {
        // Set before anything is drawn, so any countdown tick arriving from here on keeps the
        // result visible.
        mRobbed = true;
        mTvOpen.setVisibility(View.GONE);
        mTvCountdown.setVisibility(View.VISIBLE);
        mTvCountdown.setText(result);
        if (getParentFragment() instanceof OnRobFinishListener) {
            ((OnRobFinishListener) getParentFragment()).onRobFinish(redPacketId);
        } else if (getActivity() instanceof OnRobFinishListener) {
            ((OnRobFinishListener) getActivity()).onRobFinish(redPacketId);
        }
    }

    public interface OnRobFinishListener {
        void onRobFinish(String redPacketId);
    }

    public interface OnGoLoginListener {
        void onGoLogin();
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        String image;
        String name;
        String redPacketId;
        int time;

        public Builder() {
            setLayoutRes(R.layout.dialog_live_red_packet)
                    .setWidth(280)
                    .setDimAmount(0.5f);
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** The red packet id; the int setId of BaseDialog stays the dialog id. */
        public Builder setId(String redPacketId) {
            this.redPacketId = redPacketId;
            return this;
        }

        public Builder setTime(int time) {
            this.time = time;
            return this;
        }

        /** Only kept for the call chain; the result goes to whichever host implements the listener. */
        public Builder setOnRobFinishListener(OnRobFinishListener listener) {
            return this;
        }

        /**
         * Like setOnRobFinishListener, this only returns the builder; onOpenClick asks whichever
         * host implements OnGoLoginListener.
         */
        public Builder setOnGoLoginListener(OnGoLoginListener listener) {
            return this;
        }

        @Override
        public LiveRedPacketDialog build() {
            LiveRedPacketDialog dialog = new LiveRedPacketDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
