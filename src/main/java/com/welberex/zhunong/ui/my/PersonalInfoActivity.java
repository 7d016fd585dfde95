/*
 * Shows the signed-in user's profile and lets fields be changed through dialogs, a camera or
 * gallery pick, and child screens. infoRequest loads the profile, and setData fills every view
 * from it. mDataLoaded records that a load has succeeded, and checkData uses it to gate the edits
 * that pre-fill a current value: nickname, sex and birthday. When no load has succeeded yet,
 * checkData starts one instead. Most edits send a request, update their own view on success, and
 * then call infoRequest(false) to reload the whole profile without a loading indicator. A new
 * header image takes two requests: an upload that returns a URL, then an update that stores that
 * URL.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.Address;
import com.welberex.zhunong.bean.my.PersonalInfo;
import com.welberex.zhunong.bean.my.personalinfo.EducationTotal;
import com.welberex.zhunong.bean.my.personalinfo.ProfessionTotal;
import com.welberex.zhunong.dialog.AddressSelectDialog;
import com.welberex.zhunong.dialog.BirthdayDialog;
import com.welberex.zhunong.dialog.BottomSelectDialog;
import com.welberex.zhunong.dialog.PersonalInfoEducationDialog;
import com.welberex.zhunong.dialog.PersonalInfoProfessionDialog;
import com.welberex.zhunong.dialog.SexSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

import java.io.File;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseCameraActivity implements BottomSelectDialog.OnDialogItemClickListener
        , SexSelectDialog.OnDialogItemSelectListener
        , AddressSelectDialog.OnAddressSelectListener
        , BirthdayDialog.OnDateSelectListener
        , PersonalInfoEducationDialog.OnEducationSelectListener
        , PersonalInfoProfessionDialog.OnProfessionSelectListener {

    /**
     * Request codes for the two child screens; onActivityResult tells their results apart by these
     * values.
     */
    private static final int REQUEST_CODE_NICK_NAME = 13107;
    private static final int REQUEST_CODE_INTEREST = 13108;

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;

    /**
     * Set only after a profile response is applied, and never cleared afterwards; checkData reads
     * it.
     */
    private boolean mDataLoaded = false;

    /**
     * Current raw values used to pre-fill the edit dialog and screen; the matching setters keep
     * them in step with the views.
     */
    private String mNickName;
    private String mSex;
    private String mBirthday;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected boolean needCrop() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息");

        infoRequest(true);
    }

    /**
     * With showLoading the request is built with loader(this), otherwise only with tag(this);
     * every refresh that follows an edit passes false.
     */
    private void infoRequest(boolean showLoading) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "personal_information")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo, String msg) {
                        setData(personalInfo);
                        mDataLoaded = true;
                    }
                });
        if (showLoading) {
            builder.loader(this);
        } else {
            builder.tag(this);
        }
        builder.post();
    }

    private void setData(PersonalInfo personalInfo) {
        // The response can arrive after the screen has closed, so views are not touched once the
        // activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        setTips(personalInfo.getTip());
        setHeadImage(personalInfo.getHeaderImage());
        mTvUserName.setText(personalInfo.getLoginName());
        tvTime.setText(personalInfo.getC_time());
        setNickName(personalInfo.getNickName());
        setSex(personalInfo.getSex());
        setBirthday(personalInfo.getBirthday());
        setArea(personalInfo.getAddress());
        setPhone(personalInfo.getPhone());
        setEducation(personalInfo.getEducation());
        setProfession(personalInfo.getProfession());
        setInterest(personalInfo.getInterest());
    }

    private void setTips(String tip) {
        if (TextUtils.isEmpty(tip)) {
            mTvTip.setVisibility(View.GONE);
        } else {
            mTvTip.setVisibility(View.VISIBLE);

            //高亮 "度" 之后到 "%" 为止的百分比
            SpannableString spannableString = new SpannableString(tip);
            int firstIndex = tip.indexOf("度");
            int lastIndex = tip.indexOf("%");
            // Both markers must be present. The span runs from the character after 度 through the %
            // sign. For "完成度80%", 度 is at index 2 and % at index 5, so the range 3 to 6 (end
            // exclusive) covers "80%".
            if (firstIndex != -1 && lastIndex != -1) {
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, firstIndex + 1, lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Utils.getColor(R.color.personal_info_percentage_text_color));
                spannableString.setSpan(colorSpan, firstIndex + 1, lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTip.setText(spannableString);
            } else {
                mTvTip.setText(tip);
            }
        }
    }

    /**
     * The same default image serves as placeholder while loading and as the fallback when loading
     * fails.
     */
    private void setHeadImage(String imageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
    }

    private void setNickName(String nickName) {
        mNickName = nickName;
        mTvNickName.setText(nickName);
    }

    private void setSex(String sex) {
        mSex = sex;
        String type;
        // Empty or null shows 未知, "1" shows 男, and any other non-empty code shows 女; mSex keeps
        // the raw code.
        if (TextUtils.isEmpty(sex)) {
            type = "未知";
        } else if ("1".equals(sex)) {
            type = "男";
        } else {
            type = "女";
        }
        mTvSex.setText(type);
    }

    private void setBirthday(String birthday) {
        mBirthday = birthday;
        // mBirthday keeps the raw value, so an empty birthday stays empty while the view shows
        // 未填写.
        mTvBirthday.setText(TextUtils.isEmpty(birthday) ? "未填写" : birthday);
    }

    private void setArea(String area) {
        mTvArea.setText(area);
    }

    private void setPhone(String phone) {
        mTvPhone.setText(Utils.formatPhone(phone));
    }

    private void setEducation(String education) {
        mTvEducation.setText(education);
    }

    private void setProfession(String profession) {
        mTvProfession.setText(profession);
    }

    private void setInterest(String interest) {
        mTvInterest.setText(interest);
    }

    /**
     * Returns true once the profile has loaded. Otherwise it starts a load with a loading
     * indicator and returns false, so the tap is dropped and must be repeated after the data
     * arrives.
     */
    private boolean checkData() {
        if (mDataLoaded) {
            return true;
        }
        infoRequest(true);
        return false;
    }

    @OnClick(R.id.iv_header)
    void onHeaderClick() {
        new BottomSelectDialog.Builder()
                .setItems("拍照", "从相册选择", "取消")
                .setOnDialogItemClickListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogItemClick(int tag, int position) {
        // Positions follow the setItems order: 0 opens the camera and 1 the gallery; 2 (取消) does
        // nothing here.
        if (position == 0) {
            startCameraWithPermission();
        } else if (position == 1) {
            startGalleryWithPermission();
        }
    }

    /**
     * Receives the chosen image file's path. The upload's "url" field is then passed to
     * changeHeadImage to save it to the profile.
     */
    @Override
    protected void handleResult(String filePath) {
        // This request uses plain param entries and a file part, unlike the other requests, which
        // use dataUserKeyParam.
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .param("act", "upload_head_image")
                .param("uid", SharedPreferencesUtils.getUid())
                .file("head_image", new File(filePath))
                .onSuccess(object -> changeHeadImage(object.getString("url")))
                .post();
    }

    private void changeHeadImage(String imageUrl) {
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "update_head_image")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("head_image", imageUrl)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    // Shows the new image at once, then reloads the profile quietly.
                    setHeadImage(imageUrl);

                    infoRequest(false);
                })
                .post();
    }

    @OnClick(R.id.ll_nick_name)
    void onNickNameClick() {
        if (checkData()) {
            // Pre-fills the current nickname; the new value comes back in onActivityResult under
            // "key_nick_name".
            NickNameActivity.start(this, mNickName, REQUEST_CODE_NICK_NAME);
        }
    }

    @OnClick(R.id.ll_sex)
    void onSexClick() {
        if (checkData()) {
            new SexSelectDialog.Builder()
                    .setSex(mSex)
                    .setOnDialogItemSelectListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    @Override
    public void onItemSelect(String tag) {
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "update_sex")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("sex", tag)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    setSex(tag);

                    infoRequest(false);
                    // The response may carry small_head_image; when it is present and non-empty,
                    // it replaces the header image.
                    if (object.has("small_head_image")) {
                        String imageUrl = object.getString("small_head_image");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            setHeadImage(imageUrl);
                        }
                    }
                })
                .post();
    }

    @OnClick(R.id.ll_birthday)
    void onBirthdayClick() {
        if (checkData()) {
            new BirthdayDialog.Builder()
                    .setCurrentDate(mBirthday)
                    .setOnDateSelectListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    @Override
    public void onDateSelect(String year, String month, String day) {
        // Joined as year-month-day from the dialog's strings, so "1990", "05" and "01" give
        // "1990-05-01". The request is sent only when this text differs from mBirthday.
        String date = year + "-" + month + "-" + day;
        if (!date.equals(mBirthday)) {
            HttpManager.builder()
                    .loader(this)
                    .url("/dataAuth.api.php")
                    .dataUserKeyParam("act", "update_birthday")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("year", year)
                    .dataUserKeyParam("month", month)
                    .dataUserKeyParam("day", day)
                    .onSuccess(object -> {
                        ToastUtils.showShortToast(object.getString("msg"));
                        setBirthday(date);

                        infoRequest(false);
                    })
                    .post();
        }
    }

    @OnClick(R.id.ll_area)
    void onAreaClick() {
        // Opens without checkData; the dialog is given no current value.
        new AddressSelectDialog.Builder()
                .setTitle("选择城市")
                .setOnAddressSelectListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onAddressSelect(Address province, Address city, Address area) {
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "update_address")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("province_id", province.getRegionId())
                .dataUserKeyParam("city_id", city.getRegionId())
                .dataUserKeyParam("area_id", area.getRegionId())
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    // Joins the three region names with no separator, for a quick display until
                    // the refresh reloads the profile.
                    setArea(province.getRegionName() + city.getRegionName() + area.getRegionName());

                    infoRequest(false);
                })
                .post();
    }

    @OnClick(R.id.ll_education)
    void onEducationClick() {
        // The option list is fetched on every tap, and the dialog opens only after it arrives. The
        // choice comes back through onEducationSelect.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "education_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<EducationTotal>() {
                    @Override
                    public void onSuccess(EducationTotal result, String msg) {
                        new PersonalInfoEducationDialog.Builder()
                                .setData(result.getList())
                                .setOnEducationSelectListener(PersonalInfoActivity.this)
                                .build()
                                .showDialog(PersonalInfoActivity.this);
                    }
                })
                .post();
    }

    @Override
    public void onEducationSelect(String education) {
        // Sets the shown value and reloads the profile; this class sends no update request of its
        // own for it.
        setEducation(education);

        infoRequest(false);
    }

    @OnClick(R.id.ll_profession)
    void onProfessionClick() {
        // Works like the education row: the job list is fetched first, and the choice comes back
        // through onProfessionSelect.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "job_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<ProfessionTotal>() {
                    @Override
                    public void onSuccess(ProfessionTotal result, String msg) {
                        new PersonalInfoProfessionDialog.Builder()
                                .setData(result.getList())
                                .setOnProfessionSelectListener(PersonalInfoActivity.this)
                                .build()
                                .showDialog(PersonalInfoActivity.this);
                    }
                })
                .post();
    }

    @Override
    public void onProfessionSelect(String profession) {
        setProfession(profession);

        infoRequest(false);
    }

    @OnClick(R.id.ll_interest)
    void onInterestClick() {
        // The result carries nothing this class reads; a RESULT_OK only triggers a quiet reload.
        PersonalInfoInterestActivity.start(this, REQUEST_CODE_INTEREST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A nickname result updates the view from the "key_nick_name" extra before reloading; a
        // null data intent or a result other than RESULT_OK changes nothing.
        if (requestCode == REQUEST_CODE_NICK_NAME) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    setNickName(data.getStringExtra("key_nick_name"));

                    infoRequest(false);
                }
            }
        } else if (requestCode == REQUEST_CODE_INTEREST) {
            if (resultCode == RESULT_OK) {
                infoRequest(false);
            }
        }
    }
}
