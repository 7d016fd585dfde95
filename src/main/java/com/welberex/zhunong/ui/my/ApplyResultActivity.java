/*
 * Shows the outcome of an anchor or shop application. Each public starter fixes a type and status
 * code, with an optional ApplyShop and message, and passes them as intent extras. initData reads
 * them back, initViews picks the title, image and texts from type and status, and the bottom
 * button routes by the same status. Back does not simply close the screen; it opens MainActivity
 * with 4.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.apply.ApplyShop;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.apply.ApplyShopActivity2;

public class ApplyResultActivity extends BaseTitleActivity {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_back)
    TextView mTvBack;


    private static final String KEY_TYPE = "key_type";    // 类型 1638主播 1639店铺
    private static final String KEY_STATUS = "key_status";    // 状态 ：1审核中 2正常营业 3审核失败重新编辑，4 审核通过缴纳保证金 ,5已支付保证金但未进件，6已完善资料但未完成微信进件
    private static final String KEY_MSG = "key_msg";    // 结果提示信息
    private static final String KEY_APPLY = "key_apply";  // 店铺申请信息

    //类型
    private static final int TYPE_ANCHOR = 1638;
    private static final int TYPE_SHOP = 1639;


    //状态
    private static final String STATUS_ING = "1";        //审核中
    private static final String STATUS_COMPLETE = "2";   //正常营业
    private static final String STATUS_FAIL = "3";       //审核失败（重新编辑）
    private static final String STATUS_BUY = "4";        //审核通过（缴纳保证金）
    private static final String STATUS_HAVE_PAID = "5";  //已支付保证金但未进件
    private static final String STATUS_HAVE_PAIDED = "6";  //已完善资料但未完成微信进件

    /**
     * Read from extras; defaults to TYPE_ANCHOR when absent.
     */
    private int mType;
    private String mStatus;
    private String msg;

    private ApplyShop mApplyShop;


    /**
     * Private, so callers go through the named starters below, each fixing one type and status
     * pair.
     */
    private static void start(Context context, int type, String status, ApplyShop applyShop, String msg) {
        Intent intent = new Intent(context, ApplyResultActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_APPLY, applyShop);
        intent.putExtra(KEY_MSG, msg);
        context.startActivity(intent);
    }

    public static void startAnchorResult(Context context) {
        // Anchor results pass an empty status, which initViews and onBackClick never compare for
        // the anchor type.
        start(context, TYPE_ANCHOR, "", null, "");
    }

    public static void startShopResult(Context context) {
        start(context, TYPE_SHOP, "1", null, "");
    }

    /**
     * Only this status 3 entry carries an ApplyShop, which the edit button hands back to the edit
     * form.
     */
    public static void startShopResult(Context context, ApplyShop applyShop) {
        start(context, TYPE_SHOP, "3", applyShop, "");
    }

    public static void startShopResults(Context context) {
        start(context, TYPE_SHOP, "4", null, "");
    }

    public static void startShopResultHavePaid(Context context) {
        start(context, TYPE_SHOP, "5", null, "");
    }

    public static void startShopResultsHavePaided(Context context) {
        start(context, TYPE_SHOP, "6", null, "");
    }

    /**
     * msg becomes the headline text; it is shown only for status 2.
     */
    public static void startShopResultsComplete(Context context, String msg) {
        start(context, TYPE_SHOP, "2", null, msg);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Status and msg may be null if absent; every comparison calls equals on the constant, so
        // a null status just matches no branch.
        mType = extras.getInt(KEY_TYPE, TYPE_ANCHOR);
        mStatus = extras.getString(KEY_STATUS);
        msg = extras.getString(KEY_MSG);
        // Null except when started for status 3.
        mApplyShop = (ApplyShop) extras.getSerializable(KEY_APPLY);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The anchor branch ignores status entirely.
        if (mType == TYPE_ANCHOR) {
            mTvTitle.setText(R.string.apply_result_anchor_title);
            mIv.setImageResource(R.drawable.apply_result_success_img);
            mTvResult.setText("您的直播权限申请已提交！");
            mTvContent.setText("请耐心等待审核~");
            mTvBack.setText("返回");
        } else {
            if (STATUS_ING.equals(mStatus)) {
                mTvTitle.setText(R.string.apply_result_shop_title);
                mIv.setImageResource(R.drawable.apply_result_success_img);
                mTvResult.setText("您的店铺申请入驻提交成功！");
                mTvContent.setText("请耐心等待审核~");
                mTvBack.setText("完成");
            } else if (STATUS_FAIL.equals(mStatus)) {
                mTvTitle.setText(R.string.apply_result_shop_title);
                mIv.setImageResource(R.drawable.apply_result_fail_img);
                mTvResult.setText("您的店铺申请入驻审核失败！");
                mTvContent.setText("请您重新提交~");
                mTvBack.setText("进入编辑");
            } else if (STATUS_BUY.equals(mStatus)) {
                mTvTitle.setText(R.string.apply_result_shop_title);
                mIv.setImageResource(R.drawable.apply_result_success_img);
                mTvResult.setText("审核通过！");
                mTvContent.setText("请缴纳保证金~");
                mTvBack.setText("去缴纳");
            } else if (STATUS_HAVE_PAID.equals(mStatus) || STATUS_HAVE_PAIDED.equals(mStatus)) {
                mTvTitle.setText(R.string.apply_result_shop_title);
                mIv.setImageResource(R.drawable.apply_result_success_img);
                mTvResult.setText("已支付成功！");
                mTvContent.setText(" 平台会在1～3个工作日联系您，\n 协助您完成微信二级商户进件流程");
                mTvBack.setText("返回");
            } else if (STATUS_COMPLETE.equals(mStatus)) {
                mTvTitle.setText(R.string.apply_result_shop_title);
                mIv.setImageResource(R.drawable.apply_result_success_img);
                mTvResult.setText(msg);
                // Hidden because msg carries the whole message for this status.
                mTvContent.setVisibility(View.GONE);
                mTvBack.setText("返回");
            }
        }
    }

    @OnClick(R.id.tv_back)
    void onBackClick() {
        // Status 3 reopens the edit form with the previous application and closes this screen.
        if (STATUS_FAIL.equals(mStatus)) {
            ApplyShopActivity2.start(this, mApplyShop);
            finish();
        } else if (mType == TYPE_ANCHOR || STATUS_ING.equals(mStatus) || STATUS_HAVE_PAID.equals(mStatus) || STATUS_HAVE_PAIDED.equals(mStatus) || STATUS_COMPLETE.equals(mStatus)) {
            onBackPressed();
        } else {
            EarnestMoneyActivity.start(this);
            finish();
        }
    }

    /**
     * super is not called, so this screen is not finished here; MainActivity.startSingle runs with
     * 4 instead.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startSingle(this, 4);
    }
}
