/*
 * Shows an authorization statement loaded from the server, and on agreement moves on to the
 * certification form. initViews posts a request carrying the act name and the stored member id,
 * and the success callback writes the response's data string into mTv. Tapping agree opens
 * CertificationActivity and closes this screen.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class EmpowerActivity extends BaseTitleActivity {
    //view
    @BindView(R.id.tv)
    TextView mTv;

    public static void start(Context context) {
        Intent intent = new Intent(context, EmpowerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empower;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("授权声明");

        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "Authorization_Statement")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(res -> {
                    // Only the data field of the response is read. Until the response arrives, the
                    // text view keeps its layout content.
                    String content = res.getString("data");
                    mTv.setText(content);
                })
                .post();
    }

    @OnClick(R.id.tv_agree)
    void onAgreeClick() {
        //goto 认证
        CertificationActivity.start(this);
        // Finishing here means Back from the certification form skips this statement screen.
        finish();
    }
}
