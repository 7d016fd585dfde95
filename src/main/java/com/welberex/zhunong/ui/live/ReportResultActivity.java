/*
 * Shows the outcome of a submitted report. start carries two strings, initData reads them, and
 * initViews puts them into the result and detail text views under a fixed title. Tapping the
 * tv_assign view closes the screen.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class ReportResultActivity extends BaseTitleActivity {

    private static final String KEY_RESULT = "key_result";
    private static final String KEY_DETAIL = "key_detail";

    @BindView(R.id.tv_result) TextView mTvResult;
    @BindView(R.id.tv_detail) TextView mTvDetail;

    private String mResult;
    private String mDetail;

    public static void start(Context context, String result, String detail) {
        Intent intent = new Intent(context, ReportResultActivity.class);
        intent.putExtra(KEY_RESULT, result);
        intent.putExtra(KEY_DETAIL, detail);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mResult = bundle.getString(KEY_RESULT);
        mDetail = bundle.getString(KEY_DETAIL);
    }

    @Override
    protected int getTitleStyle() {
        // Title bar style flags
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("举报");
        mTvResult.setText(mResult);
        mTvDetail.setText(mDetail);
    }

    /**
     * Finishing returns past the detail screen, since ReportDetailActivity finished itself right
     * after starting this one.
     */
    @OnClick(R.id.tv_assign)
    void onTvAssignClick() {
        finish();
    }

}
