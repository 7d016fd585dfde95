/*
 * Shows the outcome of real-name certification as one of four states. start puts the status into
 * an intent extra under KEY_STATUS, initData stores a status in mStatus, and initViews sets the
 * title and then lets setByStatus choose the icon, texts, colour and button label for that state.
 * The confirm button closes the screen, and for the failure state it first opens the authorization
 * statement screen so the user can certify again.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.view.RoundTextView;

public class CertificationResultActivity extends BaseTitleActivity {
    //data
    public static final int STATUS_SUCCESS = 1365;
    /**
     * The four codes are only ever compared for equality in setByStatus and onConfirmClick, so
     * their values imply no order.
     */
    public static final int STATUS_SUBMIT_SUCCESS = 1638;
    public static final int STATUS_EXAMINE = 1911;
    public static final int STATUS_EXAMINE_FAILURE = 2184;
    private static final String KEY_STATUS = "key_status";
    private int mStatus;
    //view
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_confirm)
    RoundTextView mTvConfirm;

    /**
     * Any int is accepted. A value that matches none of the four constants leaves setByStatus with
     * no case to apply, so the views keep whatever the layout defines.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CertificationResultActivity.class);
        intent.putExtra(KEY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_result;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle data) {
        // When the key is absent, the screen falls back to the under-review state.
        mStatus = savedInstanceState.getInt(KEY_STATUS, STATUS_EXAMINE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("实名认证");
        setByStatus();
    }

    /**
     * Exactly one icon is made visible: mIv1 for both success states, mIv2 while under review, and
     * mIv3 on failure. The result text is dark grey (#333333) for the two success states and
     * lighter grey (#999999) for review and failure.
     */
    private void setByStatus() {
        switch (mStatus) {
            case STATUS_SUCCESS:
                mIv1.setVisibility(View.VISIBLE);
                mTvResult.setText("审核通过");
                mTvResult.setTextColor(Color.parseColor("#333333"));
                mTvTip.setText("您的实名认证已通过");
                mTvConfirm.setTvText("确定");
                break;
            case STATUS_SUBMIT_SUCCESS:
                mIv1.setVisibility(View.VISIBLE);
                mTvResult.setText("提交成功");
                mTvResult.setTextColor(Color.parseColor("#333333"));
                mTvTip.setText("您的实名认证已提交，请等待系统审核完成");
                mTvConfirm.setTvText("返回");
                break;
            case STATUS_EXAMINE:
                mIv2.setVisibility(View.VISIBLE);
                mTvResult.setText("资料审核中");
                mTvResult.setTextColor(Color.parseColor("#999999"));
                mTvTip.setText("您的实名认证资料正在审核，请耐心等待…");
                mTvConfirm.setTvText("确定");
                break;
            case STATUS_EXAMINE_FAILURE:
                mIv3.setVisibility(View.VISIBLE);
                mTvResult.setText("资料审核失败");
                mTvResult.setTextColor(Color.parseColor("#999999"));
                mTvTip.setText("您的实名认证资料审核失败，请重新认证");
                mTvConfirm.setTvText("实名认证");
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        // Only the failure state leads back to the statement screen, whose agree button opens
        // certification again. Every state finishes this screen.
        if (mStatus == STATUS_EXAMINE_FAILURE) {
            EmpowerActivity.start(this);
        }
        finish();
    }
}
