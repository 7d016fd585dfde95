/*
 * Shows the result screen after a successful payment. start passes a boolean under "type".
 * initData stores it, and initViews reads it, so initData has to run first. When the flag is true,
 * the screen posts a user_index request and chooses which buttons to show from the member's auth
 * value. When it is false, only the back-to-pay button appears. The authentication button finishes
 * the screen and opens a page chosen by authStatus.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.MemberInfo;
import com.welberex.zhunong.bean.my.MyIndex;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.RoundTextView;

import org.json.JSONObject;

public class PayResultSuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_authentication)
    RoundTextView btnAuthentication;
    @BindView(R.id.btn_back_pay)
    RoundTextView btnBackPay;
    @BindView(R.id.btn_back)
    TextView btnBack;
    /**
     * Copy of the "type" extra. It selects the long live-privilege message and the user-info
     * request.
     */
    private boolean types;
    /**
     * Stays null until the request succeeds. A null value falls to the else branch in
     * onViewClicked and opens EmpowerActivity.
     */
    private String authStatus;

    /**
     * The "type" key must match the one read in initData.
     */
    public static void start(Context context, boolean type) {
        Intent i = new Intent(context, PayResultSuccessActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("支付成功");
        // In this branch the buttons keep the visibility set in the layout until the response
        // arrives.
        if (types) {
            tvTip.setText("支付成功啦~\n1年直播特权已送到您的账户！\n请前往我的-发起直播，认证您的主播身份~");
            userInfoRequest();
        } else {
            tvTip.setText("支付成功啦~");
            btnBackPay.setVisibility(View.VISIBLE);
            btnAuthentication.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData(Bundle argumentsBundle, Bundle savedInstanceState) {
        // getBoolean returns false when the key is absent, so a launch without the extra takes the
        // plain-message path.
        types = argumentsBundle.getBoolean("type");
    }

    private void userInfoRequest() {
        // Sends the stored uid, latitude and longitude with act=user_index. The callback changes
        // the buttons only on success.
        HttpManager.builder()
                .tag(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "user_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataUserKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanResultCallback<MyIndex>() {
                    @Override
                    public void onSuccess(MyIndex myIndex, JSONObject allResponse, String msg) {
                        // A null body leaves the button visibility unchanged.
                        if (myIndex != null) {
                            MemberInfo memberInfo = myIndex.getInfo();
                            authStatus = memberInfo.getAuthStatus();
                            // An auth of "0" shows the authentication and back buttons. Any other
                            // value shows only the back-to-pay button, with its text emptied.
                            if ("0".equals(memberInfo.getAuth())){
                                btnBackPay.setVisibility(View.GONE);
                                btnAuthentication.setVisibility(View.VISIBLE);
                                btnBack.setVisibility(View.VISIBLE);
                            }else {
                                btnBackPay.setVisibility(View.VISIBLE);
                                btnBackPay.setTvText("");
                                btnAuthentication.setVisibility(View.GONE);
                                btnBack.setVisibility(View.GONE);
                            }

                        }
                    }
                }).post();

    }


    @OnClick({R.id.btn_authentication, R.id.btn_back_pay, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_authentication://认证
                // finish is called before the next activity starts. The starts still work, because
                // this context stays usable until the activity is destroyed.
                finish();
                // authStatus "1" opens the examining result and "3" opens the failure result. "0",
                // null and any other value, for example "2", open EmpowerActivity.
                if ("0".equals(authStatus)){
                    EmpowerActivity.start(this);
                }else if ("1".equals(authStatus)){
                    CertificationResultActivity.start(this,CertificationResultActivity.STATUS_EXAMINE);
                }else if ("3".equals(authStatus)){
                    CertificationResultActivity.start(this,CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                }else {
                    EmpowerActivity.start(this);
                }
                break;
            // Both back buttons only close this screen.
            case R.id.btn_back_pay:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
