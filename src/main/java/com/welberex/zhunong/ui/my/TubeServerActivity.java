/*
 * Drives a service-provider signing screen. On start it fetches the member's status and shows
 * either the application form or a status panel. On the form, tapping a photo slot records the
 * slot in imgType and opens a camera or gallery sheet; the chosen photo reaches compressImage, is
 * uploaded, and the returned URL is stored and previewed for that slot. The signature URL comes
 * back from SigningActivity under request code 1. Submitting needs all four URLs and five text
 * fields to be non-empty and closes the screen on success. Confirming the rescind dialog posts a
 * rescind request.
 */
package com.welberex.zhunong.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.TubeServerBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.BottomSelectDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RadiuImageView;

import java.io.File;

public class TubeServerActivity extends BaseCameraActivity implements BottomSelectDialog.OnDialogItemClickListener, BaseDialog2.OnDialogRightClickListener {

    /**
     * Minimum gap in milliseconds between accepted taps. Each click branch compares against its
     * own timestamp field, so a tap on one control never blocks another. Example: a second tap on
     * the same control 800 ms after an accepted one is ignored, while one at 1200 ms goes through.
     */
    private static final long DELAYED_TIME = 1000;
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_signing)
    LinearLayout llSigning;
    @BindView(R.id.sv_signing)
    ScrollView svSigning;
    @BindView(R.id.img_license)
    RadiuImageView imgLicense;
    @BindView(R.id.img_card_front)
    RadiuImageView imgCardFront;
    @BindView(R.id.img_card_reverse)
    RadiuImageView imgCardReverse;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_open)
    EditText etOpen;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_signing)
    TextView tvSigning;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_signing_type)
    TextView tvSigningtype;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.view_license)
    View viewLicense;
    @BindView(R.id.view_card_front)
    View viewCardFront;
    @BindView(R.id.view_card_reverse)
    View viewCardReverse;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_code_certificate)
    EditText etCodeCertificate;
    /**
     * Used only by the signing-link branch.
     */
    private long lastTime = 0;//防快速点击时间
    private long licenseTime = 0;//营业执照照片 防快速点击时间
    private long frontTime = 0;//身份证正面照片 防快速点击时间
    private long reverseTime = 0;//身份证反面照片 防快速点击时间
    /**
     * Timestamp for the submit control ll_complete.
     */
    private long addTime = 0;//防快速点击时间
    /**
     * Timestamp for the action label on the status panel.
     */
    private long signingTime = 0;//防快速点击时间
    /**
     * Server URL for the licence photo, set only in the success callback of getPostUrl; submission
     * is refused while this or any other photo URL is empty.
     */
    private String licenseUrl;
    private String cardFrontUrl;
    private String cardReverseUrl;
    /**
     * Set from the SigningActivity result, and cleared again if a later result carries no URL.
     */
    private String signatureUrl;
    /**
     * Slot the next upload fills: "1" licence, "2" card front, "3" card back. It is read when the
     * upload response arrives, not when the photo was picked.
     */
    private String imgType;

    /**
     * Passes no extras; the screen reads everything it needs from the server and the stored member
     * id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TubeServerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tube_server;
    }

    @Override
    protected boolean needCrop() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the form keeps its
        // layout size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Hides the base class title container, because the layout's own title bar is used
        // instead.
        mRlTitleContainer.setVisibility(View.GONE);
        // Moves the custom title bar down by the status bar height so it sits below the status
        // bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        EditTextUtils.iniSetAccountNumberEtText(etCardNum);
        // Until this request returns, the form and status panel keep their layout-defined
        // visibility.
        getPostData();
    }

    @OnClick({R.id.ll_title_left, R.id.tv_signing, R.id.img_license, R.id.img_card_front, R.id.img_card_reverse, R.id.ll_complete, R.id.tv_signing_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signing:
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    // Request code 1 is matched in onActivityResult to pick up the signature URL.
                    SigningActivity.startForResult(this, 1);
                }
                break;
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.img_license://营业执照
                if (System.currentTimeMillis() - licenseTime > DELAYED_TIME) {
                    licenseTime = System.currentTimeMillis();
                    new BottomSelectDialog.Builder()
                            .setItems("拍照", "从相册选择", "取消")
                            .setOnDialogItemClickListener(this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                    // Set after the sheet is shown. The sheet's callback fires only on a later
                    // user tap, so the slot is already recorded by then.
                    imgType = "1";
                }
                break;
            case R.id.img_card_front://正面照片
                if (System.currentTimeMillis() - frontTime > DELAYED_TIME) {
                    frontTime = System.currentTimeMillis();
                    new BottomSelectDialog.Builder()
                            .setItems("拍照", "从相册选择", "取消")
                            .setOnDialogItemClickListener(this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                    imgType = "2";
                }
                break;
            case R.id.img_card_reverse://反面照片
                if (System.currentTimeMillis() - reverseTime > DELAYED_TIME) {
                    reverseTime = System.currentTimeMillis();
                    new BottomSelectDialog.Builder()
                            .setItems("拍照", "从相册选择", "取消")
                            .setOnDialogItemClickListener(this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                    imgType = "3";
                }
                break;
            case R.id.ll_complete:
                if (System.currentTimeMillis() - addTime > DELAYED_TIME) {
                    addTime = System.currentTimeMillis();
                    // All four URLs and all five text fields must be non-empty. Whitespace-only
                    // text passes, because TextUtils.isEmpty checks only for null or zero length.
                    if (!TextUtils.isEmpty(licenseUrl)
                            && !TextUtils.isEmpty(cardFrontUrl)
                            && !TextUtils.isEmpty(cardReverseUrl)
                            && !TextUtils.isEmpty(signatureUrl)
                            && !TextUtils.isEmpty(etBankName.getText().toString())
                            && !TextUtils.isEmpty(etOpen.getText().toString())
                            && !TextUtils.isEmpty(etCardNum.getText().toString())
                            && !TextUtils.isEmpty(etAccountName.getText().toString())
                            && !TextUtils.isEmpty(etCodeCertificate.getText().toString())
                    ) {
                        getPostAdd();
                    } else {
                        ToastUtils.showShortToast("请填写完整资料");
                    }
                }
                break;
            case R.id.tv_signing_type:
                if (System.currentTimeMillis() - signingTime > DELAYED_TIME) {
                    signingTime = System.currentTimeMillis();
                    // The branch depends on the label text that getPostData set: the status-3
                    // label reopens the form in place, and any other label asks for confirmation
                    // before rescinding.
                    if (tvSigningtype.getText().toString().equals("重新签约")) {
                        llComplete.setVisibility(View.VISIBLE);
                        svSigning.setVisibility(View.VISIBLE);
                        llSigning.setVisibility(View.GONE);
                    } else {
                        new RollOutDialog.Builder()
                                .setTitle("解除签约")
                                .setMessage("确认解除签约则之前的资料将被清空\n并终止现有权益")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("确定", TubeServerActivity.this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }
                }
                break;
        }
    }

    /**
     * 照片选择
     */
    @Override
    public void onDialogItemClick(int dialogId, int position) {
        // Position 0 is the first sheet item and 1 the second. The last item, and any other
        // position, does nothing. dialogId is ignored because every sheet here offers the same
        // items.
        if (position == 0) {//拍照

            startCameraWithPermission();

        } else if (position == 1) {//相册

            startGalleryWithPermission();

        }
    }


    @Override
    protected void compressImage(String photo) {
        //照片上传
        getPostUrl(photo);
    }

    /**
     * 数据接口 状态
     */
    private void getPostData() {
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "getProviderToast")//getProviderToast
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The callback object is turned back into text and parsed as TubeServerBean to
                    // read data.status, title and content.
                    TubeServerBean tubeServerBean = HttpManager.getGson().fromJson(String.valueOf(object), TubeServerBean.class);
                    String status = tubeServerBean.getData().getStatus();
                    //状态 0、4 显示申请表单
                    if (status.equals("0") || status.equals("4")) {
                        llComplete.setVisibility(View.VISIBLE);
                        svSigning.setVisibility(View.VISIBLE);
                        llSigning.setVisibility(View.GONE);
                    } else {
                        llComplete.setVisibility(View.GONE);
                        svSigning.setVisibility(View.GONE);
                        llSigning.setVisibility(View.VISIBLE);
                        textTitle.setText(tubeServerBean.getData().getTitle());
                        tvContent.setText(tubeServerBean.getData().getContent());
                        // Within the panel branch, 1 hides the action label, and 2 and 3 show it
                        // with distinct text that onViewClicked later compares against. Any other
                        // value leaves the label and image as they were.
                        if (status.equals("1")) {
                            tvSigningtype.setVisibility(View.GONE);
                            Glide.with(this)
                                    .load(R.drawable.empty_record)
                                    .placeholder(R.drawable.default_img51)
                                    .error(R.drawable.default_img51)
                                    .into(imgView);
                        } else if (status.equals("2")) {//解除签约
                            tvSigningtype.setVisibility(View.VISIBLE);
                            tvSigningtype.setText("解除签约");
                            Glide.with(this)
                                    .load(R.drawable.default_img_02)
                                    .placeholder(R.drawable.default_img51)
                                    .error(R.drawable.default_img51)
                                    .into(imgView);
                        } else if (status.equals("3")) {//重新签约
                            tvSigningtype.setVisibility(View.VISIBLE);
                            tvSigningtype.setText("重新签约");
                            Glide.with(this)
                                    .load(R.drawable.default_img_01)
                                    .placeholder(R.drawable.default_img51)
                                    .error(R.drawable.default_img51)
                                    .into(imgView);
                        }
                    }
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    /**
     * 数据接口 提交
     */
    private void getPostAdd() {
        // Sends the stored URLs and the current field text. On success the screen simply closes;
        // on failure the server message is shown and the form stays filled for a retry.
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "addServiceProdiverApply")//addServiceProdiverApply
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("business_license_url", licenseUrl)
                .dataUserKeyParam("id_card_front_url", cardFrontUrl)
                .dataUserKeyParam("id_card_back_url", cardReverseUrl)
                .dataUserKeyParam("agreement_url", signatureUrl)
                .dataUserKeyParam("bank_bind_name", etBankName.getText().toString())
                .dataUserKeyParam("bank_open_name", etOpen.getText().toString())
                .dataUserKeyParam("bank_account", etCardNum.getText().toString())
                .dataUserKeyParam("account_name", etAccountName.getText().toString())
                .dataUserKeyParam("organization_code", etCodeCertificate.getText().toString())
                .onSuccess(object -> {
                    finish();
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    /**
     * 数据接口  图片上传
     */
    private void getPostUrl(String photo) {
        // Uploads to a different endpoint from the other requests and sends act through param
        // rather than dataUserKeyParam.
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .param("act", "uploadServiceProvider")//uploadServiceProvider
                .file("service_image", new File(photo))
                .onSuccess(object -> {
                    // This url is both the preview source and the value submitted later by
                    // getPostAdd.
                    String url = object.getString("url");
                    //1:营业执照 2：正面照2 3：反面照片
                    if (imgType.equals("1")) {
                        Glide.with(this).load(url).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(imgLicense);
                        // Reveals the slot's companion view once its image has been uploaded.
                        viewLicense.setVisibility(View.VISIBLE);
                        licenseUrl = url;
                    } else if (imgType.equals("2")) {
                        Glide.with(this).load(url).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(imgCardFront);
                        viewCardFront.setVisibility(View.VISIBLE);
                        cardFrontUrl = url;
                    } else if (imgType.equals("3")) {
                        Glide.with(this).load(url).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(imgCardReverse);
                        viewCardReverse.setVisibility(View.VISIBLE);
                        cardReverseUrl = url;
                    }
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    /**
     * url签约
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled signing keeps the previous
        // signatureUrl.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            signatureUrl = data.getStringExtra("imageUrl");
            // The link label switches to the re-sign text when a URL came back, and otherwise
            // returns to the initial text.
            if (!TextUtils.isEmpty(signatureUrl)) {
                tvSigning.setText("重新签约");
            } else {
                tvSigning.setText("去签约");
            }
        }
    }

    /**
     * 解除签约
     */
    private void getPostRescind() {
        HttpManager.builder()
                .loader(this)
                .url("/service_provider.api.php")
                .dataUserKeyParam("act", "rescindProvider")//rescindProvider
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The toast text comes from the msg field of the response.
                    ToastUtils.showShortToast(object.getString("msg"));
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
        // finish runs right after the request is posted rather than inside a callback, so the
        // screen closes whatever the outcome.
        finish();
    }

    /**
     * 确认解除签约
     */
    @Override
    public void onDialogRightClick(int dialogId) {
        // Reached only from the rescind confirmation, the one dialog here given this activity as
        // its right-click listener.
        getPostRescind();

    }
}
