/*
 * Shows the anchor's avatar and name. The follow button posts an add_fav_member request built from
 * the current user id, the anchor id and the room id; on success it notifies the host and closes.
 * The close icon only dismisses.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

/**
 * Invites a viewer who does not follow the anchor yet to follow. A successful follow is reported
 * to the host's OnFollowChangeListener and closes the dialog.
 */
public class BottomFollowDialog extends BaseDialog {

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        // Glide ties the image load to this fragment's lifecycle.
        Glide.with(this).load(builder.header).into((ImageView) view.findViewById(R.id.iv_follow_header));
        ((TextView) view.findViewById(R.id.tv_follow_name)).setText(builder.name);
        view.findViewById(R.id.iv_follow_close).setOnClickListener(v -> dismiss());
        // member_id is the stored user id, fav_member_id is the anchor to follow and group_id is
        // the room; all values except the user id come from the Builder.
        view.findViewById(R.id.tv_follow_done).setOnClickListener(v -> HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_fav_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("fav_member_id", builder.anchorId)
                .dataUserKeyParam("group_id", builder.roomId)
                .onSuccess(object -> {
                    // follow is always true here, since this dialog only adds a follow. The parent
                    // fragment is tried before the activity.
                    if (getParentFragment() instanceof OnFollowChangeListener) {
                        ((OnFollowChangeListener) getParentFragment()).onFollowChange(builder.anchorId, true);
                    } else if (getActivity() instanceof OnFollowChangeListener) {
                        ((OnFollowChangeListener) getActivity()).onFollowChange(builder.anchorId, true);
                    }
                    // The dialog closes only here or through the close icon.
                    dismiss();
                })
                .post());
    }

    public interface OnFollowChangeListener {
        void onFollowChange(String anchorId, boolean follow);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * The avatar source for Glide, the displayed name, the anchor id sent as fav_member_id and
         * the room id sent as group_id are all set together by setData.
         */
        String header;
        String name;
        String anchorId;
        String roomId;

        /**
         * Defaults: the follow layout, bottom gravity and the DialogBottomInOutAnim animation
         * style.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_bottom_follow)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setData(String header, String name, String anchorId, String roomId) {
            this.header = header;
            this.name = name;
            this.anchorId = anchorId;
            this.roomId = roomId;
            return this;
        }

        /** Only kept for the call chain; the change goes to whichever host implements the listener. */
        public Builder setOnFollowChangeListener(OnFollowChangeListener listener) {
            return this;
        }

        @Override
        public BottomFollowDialog build() {
            BottomFollowDialog dialog = new BottomFollowDialog();
            Bundle bundle = new Bundle();
            // Serializable arguments let the four strings travel with the dialog through
            // recreation.
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
