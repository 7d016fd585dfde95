/*
 * Loads a refund record by mRefundId and writes its fields straight into the layout. The cancel
 * button's listener is set at once, but its visibility follows the server's can_cancel flag only
 * after the reply.
 */
package com.welberex.zhunong.ui.my.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import org.json.JSONObject;

/**
 * 售后详情：状态、退款金额、原因；处理中可撤销申请。撤销后以 RESULT_OK 结束（请求码 2340）。
 */
public class ReturnDetailActivity extends BaseTitleActivity {

    private static final String KEY_REFUND_ID = "key_refund_id";

    private String mRefundId;

    public static void startForResult(Activity activity, String refundId) {
        Intent intent = new Intent(activity, ReturnDetailActivity.class);
        intent.putExtra(KEY_REFUND_ID, refundId);
        activity.startActivityForResult(intent, 2340);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_detail;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mRefundId = getIntent().getStringExtra(KEY_REFUND_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("售后详情");
        // Attached before the data arrives, so until the reply the button keeps whatever
        // visibility the layout gives it.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancelReturn());
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "member_return_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("refund_id", mRefundId)
                .onSuccess(result -> {
                    // optString yields an empty string for a missing key, so absent fields leave
                    // blank text instead of failing. The money line is the money string resource
                    // followed by refund_money.
                    JSONObject data = result.getJSONObject("data");
                    ((TextView) findViewById(R.id.text_status)).setText(data.optString("status_text"));
                    ((TextView) findViewById(R.id.text_money)).setText(getString(R.string.money) + data.optString("refund_money"));
                    ((TextView) findViewById(R.id.text_reason)).setText(data.optString("reason"));
                    ((TextView) findViewById(R.id.text_time)).setText(data.optString("create_time"));
                    // optString also turns a JSON number into its text, so both "1" and 1 show the
                    // button; any other value or a missing key hides it.
                    findViewById(R.id.tv_cancel).setVisibility("1".equals(data.optString("can_cancel")) ? View.VISIBLE : View.GONE);
                })
                .post();
    }

    private void cancelReturn() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "cancel_return")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("refund_id", mRefundId)
                .onSuccess(data -> {
                    // No result data is set; the caller only learns that the refund changed.
                    setResult(RESULT_OK);
                    finish();
                })
                .post();
    }
}
