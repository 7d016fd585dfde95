/*
 * Real-name verification form that collects a name, a card number, a telephone number and photos
 * of the card's two sides taken with the camera. The submit button is enabled only when all three
 * texts are non-empty and both photo paths are set. Submitting uploads both photos first, then
 * posts the form with the returned image URLs, and opens the result screen on success. Entered
 * text, photo paths and the side being photographed are saved in onSaveInstanceState and read back
 * in initData before initViews applies them.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.BottomSelectDividerDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.CertificationUploadTask;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewUtils;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

import java.util.List;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseCameraActivity implements BottomSelectDividerDialog.OnDialogItemClickListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in initData; both sides must use
     * the same set.
     */
    private static final String KEY_NAME_NOT_EMPTY = "key_name_not_empty";
    private static final String KEY_CARD_NUMBER_NOT_EMPTY = "key_card_number_not_empty";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_CARD_NUMBER = "key_card_number";
    private static final String KEY_FRONT_PATH = "key_front_path";
    private static final String KEY_BEHIND_PATH = "key_behind_path";
    private static final String KEY_FRONT = "key_front";
    /**
     * Submit clicks closer together than this many milliseconds to the last accepted one are
     * ignored.
     */
    private static final long DELAYED_TIME = 1000;

    private long lastTime = 0;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_card)
    DividerEditText mEtCard;
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.front_ll)
    LinearLayout frontLl;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_behind)
    ImageView mIvCardBehind;
    @BindView(R.id.rl_card_front)
    RelativeLayout rlCardFront;
    @BindView(R.id.rl_card_behind)
    RelativeLayout rlCardBehind;

    @BindView(R.id.tv_submit)
    RoundTextView mTvSubmit;
    /**
     * Per-field non-empty flags kept current by the text-change handlers and combined in
     * checkSubmit.
     */
    private boolean mIsNameNotEmpty = false;
    private boolean mIsCardNumberNotEmpty = false;
    private boolean mIsTelephoneNotEmpty = false;
    /**
     * Which side the next camera result fills: true for the front, false for the back; saved so it
     * survives recreation while the camera is open.
     */
    private boolean mCurrentFront;

    private String mCardFrontPath;
    private String mCardBehindPath;
    private String mName;
    private String mCardNumber;

    public static void start(Context context) {
        Intent starter = new Intent(context, CertificationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle bundle) {
        // A null bundle leaves all fields at their defaults, so the form starts empty.
        if (bundle != null) {
            mName = bundle.getString(KEY_NAME, "");
            mCardNumber = bundle.getString(KEY_CARD_NUMBER, "");
            mIsNameNotEmpty = bundle.getBoolean(KEY_NAME_NOT_EMPTY);
            mIsCardNumberNotEmpty = bundle.getBoolean(KEY_CARD_NUMBER_NOT_EMPTY);
            mCurrentFront = bundle.getBoolean(KEY_FRONT);
            mCardFrontPath = bundle.getString(KEY_FRONT_PATH);
            mCardBehindPath = bundle.getString(KEY_BEHIND_PATH);
        }
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("实名认证");
        ViewUtils.getWindowHeightProportion(this, rlCardFront, 0.3);
        ViewUtils.getWindowHeightProportion(this, rlCardBehind, 0.3);
        // Groups the card number 3-3-4-4-4, 18 characters in total; at submit getNonSeparatorText
        // sends the number without the separators.
        mEtCard.setPattern(new int[]{3, 3, 4, 4, 4});
        mTvSubmit.setClickable(false);

        mEtName.setText(mName);
        mEtCard.setText(mCardNumber);

        // Restricts card input to digits and x/X and asks for a phone-style keyboard.
        mEtCard.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'x', 'X',};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // Re-shows restored photos and hides the placeholder layout over each one.
        if (!TextUtils.isEmpty(mCardFrontPath)) {
            Glide.with(CertificationActivity.this).load(mCardFrontPath).into(mIvCardFront);
            frontLl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCardBehindPath)) {
            Glide.with(CertificationActivity.this).load(mCardBehindPath).into(mIvCardBehind);
            backLl.setVisibility(View.GONE);
        }
        // Recomputes the button state from the restored flags and paths.
        checkSubmit();


    }

    @OnTextChanged(R.id.et_name)
    void onNameTextChange(CharSequence s) {
        mIsNameNotEmpty = s.length() > 0;
        checkSubmit();
    }

    @OnTextChanged(R.id.et_card)
    void onCardTextChange(CharSequence s) {
        mIsCardNumberNotEmpty = s.length() > 0;
        checkSubmit();
    }

    @OnTextChanged(R.id.et_telephone)
    void onTelephoneTextChange(CharSequence s) {
        mIsTelephoneNotEmpty = s.length() > 0;
        checkSubmit();
    }

    @OnClick(R.id.rl_card_front)
    void onCardFrontClick() {
        // Records the side before the dialog so handleResult knows which path to fill.
        mCurrentFront = true;
        showSelectDialog();
    }

    @OnClick(R.id.rl_card_behind)
    void onCardBehindClick() {
        mCurrentFront = false;
        showSelectDialog();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Debounce: with clicks at 5000 ms and 5600 ms, only the first passes. The button is then
        // made unclickable until a failure path re-enables it.
        if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
            lastTime = System.currentTimeMillis();
            // 上传图片后，调用接口
            uploadImage();
            mTvSubmit.setClickable(false);
        }
    }

    private void uploadImage() {

        // The callback needs exactly two URLs, otherwise it reports failure and re-enables submit;
        // the first URL is sent as the front picture, the second as the back.
        new CertificationUploadTask(this, mCardFrontPath, mCardBehindPath, urlList -> {
            if (urlList == null || urlList.size() != 2) {
                ToastUtils.showShortToast("上传失败");
                mTvSubmit.setClickable(true);
                return;
            }
            certificationRequest(mEtName.getText().toString(), mEtCard.getNonSeparatorText(), mEtTelephone.getText().toString(), urlList.get(0), urlList.get(1));
        }).execute();
    }

    /**
     * On success it opens the result screen with the submitted status and closes this form. On
     * failure it shows the server's message and lets the user submit again.
     */
    private void certificationRequest(String name, String card, String telephone, String cardFront, String cardBehind) {

        HttpManager
                .builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "add_authentication_new")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("real_name", name)
                .dataUserKeyParam("ID_number", card)
                .dataUserKeyParam("phone", telephone)
                .dataUserKeyParam("pic_positive", cardFront).dataUserKeyParam("pic_back", cardBehind)
                .onSuccess(object -> {
                    CertificationResultActivity.start(CertificationActivity.this, CertificationResultActivity.STATUS_SUBMIT_SUCCESS);
                    finish();
                })
                .onFailure((code, desc) -> {
                    ToastUtils.showShortToast(desc);
                    mTvSubmit.setClickable(true);
                })
                .post();
    }

    private void showSelectDialog() {
        new BottomSelectDividerDialog.Builder()
                .setItems("拍摄", "取消")
                .setItemsDecrDrawable(R.drawable.dialog_bottom_select_item_decoration)
                .setOnDialogItemClickListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogItemClick(int position) {
        // Only the first item opens the camera; any other position does nothing here.
        if (position == 0) {
            startCameraWithPermission();
        }
    }

    private void checkSubmit() {
        // All five conditions must hold; the background swap shows the same enabled or disabled
        // state the clickability sets.
        if (mIsNameNotEmpty && mIsCardNumberNotEmpty && mIsTelephoneNotEmpty && !TextUtils.isEmpty(mCardFrontPath) && !TextUtils.isEmpty(mCardBehindPath)) {
            mTvSubmit.setClickable(true);
            mTvSubmit.setBgResource(R.drawable.common_round_long_bg);
        } else {
            mTvSubmit.setClickable(false);
            mTvSubmit.setBgResource(R.drawable.dialog_live_detail_request_tv_disable_bg);
        }
    }

    @Override
    protected void handleResult(List<String> paths) {
        // Only the first returned path is used, and it is stored for the side chosen by
        // mCurrentFront.
        String str = paths.get(0);
        if (mCurrentFront) {
            mCardFrontPath = str;
            Glide.with(CertificationActivity.this).load(mCardFrontPath).into(mIvCardFront);
            frontLl.setVisibility(View.GONE);
        } else {
            mCardBehindPath = str;
            Glide.with(CertificationActivity.this).load(mCardBehindPath).into(mIvCardBehind);
            backLl.setVisibility(View.GONE);
        }
        checkSubmit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FRONT, mCurrentFront);
        outState.putString(KEY_FRONT_PATH, mCardFrontPath);
        outState.putString(KEY_BEHIND_PATH, mCardBehindPath);
        outState.putBoolean(KEY_NAME_NOT_EMPTY, mIsNameNotEmpty);
        // The texts are read from the fields themselves; the card number keeps its separators
        // here.
        outState.putString(KEY_NAME, mEtName.getText().toString());
        outState.putBoolean(KEY_CARD_NUMBER_NOT_EMPTY, mIsCardNumberNotEmpty);
        outState.putString(KEY_CARD_NUMBER, mEtCard.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certifications;
    }

}
