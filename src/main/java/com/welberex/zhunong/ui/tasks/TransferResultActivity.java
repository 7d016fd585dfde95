/*
 * Shows the outcome of a credit transfer, either success or failure. start puts the "type" and
 * "credit" strings into the intent. initData copies them into fields, and initViews builds the
 * title, texts and image from those fields, so initViews depends on initData having run first. The
 * type string "1" gives the success layout, which names the credits gained. Any other type gives
 * the failure layout. Either way, the bottom button just closes the screen.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class TransferResultActivity extends BaseTitleActivity {
    @BindView(R.id.tv_transfer)
    TextView tv_transfer;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.img_transfer)
    ImageView img_transfer;
    /**
     * Replaced in initData by the "type" extra. The "" start value only matters if initViews runs
     * before that.
     */
    private String type_num = "";
    /**
     * Replaced in initData by the "credit" extra. It is shown only in the success message.
     */
    private String credit_num = "";

    /**
     * Callers pass "1" for success or another value such as "2" for failure. credit is the credit
     * count placed in the success message.
     */
    public static void start(Context context, final String type, final String credit) {
        Intent intent = new Intent(context, TransferResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("credit", credit);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        type_num = bundle.getString("type");
        credit_num = bundle.getString("credit");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Only the exact string "1" selects success. For example, "2" from UnlockRecordActivity
        // falls to the failure branch.
        if (type_num.equals("1")) {
            mTvTitle.setText("转让成功");
            tv_transfer.setText("转让成功");
            // With credit "50", the message reads 获得50积分.
            tv_message.setText("获得"+credit_num+"积分");
            tv_next.setText("知道了");
            Glide.with(this).load(R.drawable.zhuanrang_chenggong).into(img_transfer);
        } else {
            mTvTitle.setText("转让失败");
            tv_transfer.setText("转让失败");
            tv_message.setText("请重新提交申请");
            tv_next.setText("重新提交");
            Glide.with(this).load(R.drawable.zhuanrang_shibai).into(img_transfer);
        }
        // Even with the 重新提交 label, the button only calls finish and sends no new request.
        tv_next.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_result;
    }
}
