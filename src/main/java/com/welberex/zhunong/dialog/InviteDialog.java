/*
 * A bottom-sheet dialog that binds the current user to an inviter. The invite code is either typed
 * or scanned from a QR code; either way checkCodeRequest asks the server for the matching member,
 * and a found member is shown and remembered in mInviteId. The done button works in two stages:
 * with no mInviteId it looks up the typed code, and with one it posts the binding. Editing the
 * text discards a found inviter, so an edited code must be looked up again before binding. On
 * success the host activity, else the parent fragment, is notified if it implements
 * OnBindSuccessListener, and the dialog closes.
 */
package com.welberex.zhunong.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.zxing.CaptureActivity;

import org.json.JSONObject;

public class InviteDialog extends BaseDialog {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.ll_person)
    LinearLayout mLlPerson;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.tv_done)
    RoundTextView mTvDone;

    /**
     * Ties the scanner activity's result back to this dialog in onActivityResult.
     */
    private static final int REQUEST_CODE_QRCODE = 0x333;

    /**
     * Member id of the inviter found by the last successful lookup; empty or null means nothing is
     * confirmed yet, so the done button looks up the code instead of binding.
     */
    private String mInviteId;

    private static InviteDialog newInstance(Builder builder) {
        InviteDialog dialog = new InviteDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);

        EditTextUtils.setHintSize(mEt, 12, true);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @OnTextChanged(R.id.et)
    void onTextChange(CharSequence s) {
        // Done is clickable only while the field has text, and the background switches to the
        // disabled drawable when the field is empty.
        boolean enable = s.length() > 0;
        mTvDone.setClickable(enable);
        mTvDone.setBgResource(enable ? R.drawable.common_round_long_bg : R.drawable.dialog_invite_done_disable_bg);

        // Any edit invalidates a previously found inviter: the preview hides and mInviteId resets,
        // so the next done tap looks the code up again.
        if (!TextUtils.isEmpty(mInviteId)) {
            mLlPerson.setVisibility(View.GONE);
            mInviteId = "";
        }
    }

    @OnClick(R.id.iv_scan)
    void onScanClick() {
        // The scanner starts only after the base class's helper obtains camera permission; its
        // result arrives in onActivityResult.
        requestRuntimePermission(Manifest.permission.CAMERA, () -> startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_QRCODE));
    }

    @OnClick(R.id.tv_done)
    void onDoneClick() {
        // Example: the first tap with "ABC123" typed runs the lookup; once the lookup finds a
        // member and fills mInviteId, a second tap binds.
        if (TextUtils.isEmpty(mInviteId)) {
            String code = mEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                // An empty or whitespace-only entry shows the field's hint as a toast instead of
                // sending a request.
                ToastUtils.showShortToast(mEt.getHint());
            } else {
                checkCodeRequest(code);
            }
        } else {
            bindInvite();
        }
    }

    private void bindInvite() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "binding_invite_mid")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("invite_mid", mInviteId)
                .onSuccess(response -> {
                    ToastUtils.showShortToast(response.getString("msg"));

                    // The activity is checked first, so when it implements the listener a parent
                    // fragment is not notified.
                    if (getActivity() != null && getActivity() instanceof OnBindSuccessListener) {
                        ((OnBindSuccessListener) getActivity()).onBindSuccess();
                    } else if (getParentFragment() != null && getParentFragment() instanceof OnBindSuccessListener) {
                        ((OnBindSuccessListener) getParentFragment()).onBindSuccess();
                    }
                    dismiss();
                })
                .post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code that carries data is parsed; a cancelled
        // scan does nothing.
        if (requestCode == REQUEST_CODE_QRCODE && resultCode == Activity.RESULT_OK && data != null) {
            parseResult(data.getStringExtra("key_result"));
        }
    }

    private void parseResult(String result) {
        Uri uri = Uri.parse(result);
        // Opaque URIs have no query, so both values become null and the scan is rejected. A
        // hierarchical URI whose query has t=1 and d=ABC yields type "1" and code "ABC".
        String type = uri.isHierarchical() ? uri.getQueryParameter("t") : null;
        String code = uri.isHierarchical() ? uri.getQueryParameter("d") : null;
        // Only type "1" with a non-empty d counts as an invite code; anything else shows a toast
        // and changes nothing.
        if ("1".equals(type) && !TextUtils.isEmpty(code)) {
            // Clearing the old inviter and its preview first keeps a previous lookup from
            // surviving the new scan; setText then enables the done button through onTextChange.
            mInviteId = "";
            mLlPerson.setVisibility(View.GONE);
            mEt.setText(code);
            // Puts the cursor after the inserted code.
            mEt.setSelection(code.length());
            checkCodeRequest(code);
        } else {
            ToastUtils.showShortToast("未发现邀请码");
        }
    }

    private void checkCodeRequest(String code) {
        HttpManager.builder().loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "check_invite_code")
                .dataDeviceKeyParam("invite_code", code)
                .onSuccess(response -> {
                    // Each key is read with org.json getString, which throws when a key is
                    // missing, so the response must carry all six fields.
                    JSONObject jsonObject = response.getJSONObject("data");

                    String memberId = jsonObject.getString("member_id");
                    String loginName = jsonObject.getString("login_name");
                    String nickName = jsonObject.getString("nick_name");
                    String headImage = jsonObject.getString("head_image");
                    String isVip = jsonObject.getString("is_vip");
                    String isAnchor = jsonObject.getString("is_anchor");
                    //未找到
                    if (TextUtils.isEmpty(memberId)) {
                        mLlPerson.setVisibility(View.GONE);
                    } else {
                        mInviteId = memberId;
                        // Memory and disk caching are skipped so the avatar is fetched fresh on
                        // every lookup.
                        Glide.with(this)
                                .load(headImage)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_img51)
                                .error(R.drawable.default_img51)
                                .into(mIv);
                        // The nickname is preferred, with the login name as a fallback when the
                        // nickname is empty.
                        mTvName.setText(!TextUtils.isEmpty(nickName)? nickName : loginName);
                        mTvLevel.setText(Utils.getPersonTagString(isVip,isAnchor));
                        mLlPerson.setVisibility(View.VISIBLE);
                    }
                })
                .post();
    }

    public interface OnBindSuccessListener {
        void onBindSuccess();
    }


    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder() {
            // Half-dimmed background, anchored to the bottom, with the bottom-in/out animation.
            setLayoutRes(R.layout.dialog_invite)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        @Override
        public InviteDialog build() {
            return newInstance(this);
        }

        public Builder setOnBindSuccessListener(OnBindSuccessListener onBindSuccessListener) {
            return this;
        }
    }
}
