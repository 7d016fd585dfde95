/*
 * Account-and-security screen that gets a PersonalInfo from the launching intent and opens the
 * cancellation flow with that user's phone number. If no info arrived, a tap on the cancellation
 * row only fetches it from the user API, with a loader, and keeps it. The user must tap again once
 * that response has been stored. Launching through start keeps the extra key the same as the one
 * initData reads.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.PersonalInfo;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

/**
 * 安全设置
 */
public class SafeSettingActivity extends BaseTitleActivity {

    /**
     * Null until it comes from the intent extra or from a successful personal_information request;
     * checkPersonalInfo reads it to decide what a tap does.
     */
    private PersonalInfo mPersonalInfo;

    public static void start(Context context, PersonalInfo personalInfo) {
        Intent starter = new Intent(context, SafeSettingActivity.class);
        starter.putExtra("key_info", personalInfo);
        context.startActivity(starter);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Read back with getSerializable, so the object put in by start must be Serializable; a
        // missing extra leaves the field null, and the first tap then fetches it.
        mPersonalInfo = (PersonalInfo) arguments.getSerializable("key_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("账户与安全");
    }

    @OnClick(R.id.ll_cancellation)
    void onCancellationClick(){
        // With no info yet this tap only starts the request; CancellationActivity opens on a later
        // tap, after the response has filled mPersonalInfo.
        if (checkPersonalInfo()){
            CancellationActivity.start(this,mPersonalInfo.getPhone());
        }
    }


    /**
     * Returns true only when the info is already present; otherwise it starts a request and
     * returns false, so the caller does nothing on this tap.
     */
    private boolean checkPersonalInfo() {
        if (mPersonalInfo == null) {
            infoRequest(true);
            return false;
        }
        return true;
    }

    private void infoRequest(boolean loader) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "personal_information")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo, String msg) {
                        mPersonalInfo = personalInfo;
                    }
                });
        // The flag chooses between builder.loader and builder.tag, both given this activity; the
        // one caller in this class passes true.
        if (loader) {
            builder.loader(this);
        } else {
            builder.tag(this);
        }
        builder.post();
    }
}
