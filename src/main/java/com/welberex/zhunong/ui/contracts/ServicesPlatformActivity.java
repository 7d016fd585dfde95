/*
 * Hub screen that shows three figures from one balance request and opens six other screens from
 * its rows. The figures reload in onResume rather than once, so values changed on the conversion
 * or transfer screens appear on return. Rows pass no data; each target screen loads its own.
 */
package com.welberex.zhunong.ui.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.contracts.YuanbaoAllBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.contract.WingDetailActivity;
import com.welberex.zhunong.ui.tasks.ConsumeRecordActivity;
import com.welberex.zhunong.ui.tasks.TasksIntegralActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;

/**
 * 服务平台
 */
public class ServicesPlatformActivity extends BaseTitleActivity {

    /**
     * Opens the hub with a plain intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ServicesPlatformActivity.class));
    }
    @BindView(R.id.balance_tv)
    TextView balanceTv;//金额
    @BindView(R.id.contract_tv)
    TextView contractTv;//服务合同
    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;//元宝

    @Override
    protected int getLayoutId() {
        return R.layout.activity_services_platform;
    }

    /**
     * Each row opens one screen and passes it nothing; code_rl leads to TasksIntegralActivity.
     */
    @OnClick({R.id.ll_balance, R.id.token_rl, R.id.stock_rl, R.id.yuanbao_rl, R.id.privilege_rl, R.id.code_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                //翼返金
                WingDetailActivity.start(this);
                break;
            case R.id.token_rl:
                //兑换通证
                ConversionTokenActivity.start(this);
                break;
            case R.id.stock_rl:
                //兑换股权
                ConversionStockActivity.start(this);
                break;
            case R.id.yuanbao_rl:
                //元宝转赠
                TransfersActivity.start(this);
                break;
            case R.id.privilege_rl:
                //消费记录
                ConsumeRecordActivity.start(this);
                break;
            case R.id.code_rl:
                TasksIntegralActivity.start(this);
                break;
        }
    }

    /**
     * Ui初始化
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar and the title container use the same color resource, and dark status-bar
        // icons are requested.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_F9F9F9).init();
        mTvTitle.setText("服务平台");
        mRlTitleContainer.setBackgroundColor(Utils.getColor(R.color.color_F9F9F9));
        mLine.setVisibility(View.GONE);
        // All three figures use the bold typeface from TypefaceUtil.
        balanceTv.setTypeface(TypefaceUtil.getBoldTypeface());
        contractTv.setTypeface(TypefaceUtil.getBoldTypeface());
        yuanbaoTv.setTypeface(TypefaceUtil.getBoldTypeface());
    }

    /**
     * Runs on every return to the screen, so balances refresh after a conversion or transfer
     * finishes elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        yuanbaoAll();
    }

    // 元宝总数
    private void yuanbaoAll() {
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_all").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    YuanbaoAllBean yuanbaoAllBean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAllBean.class);
                    // One response fills all three figures: sum goes to balanceTv, contract_yb to
                    // contractTv, yuanbao to yuanbaoTv. Only success is handled, so on failure the
                    // previous text stays.
                    balanceTv.setText(String.valueOf(yuanbaoAllBean.getData().getSum()));
                    contractTv.setText(String.valueOf(yuanbaoAllBean.getData().getContract_yb()));
                    yuanbaoTv.setText(String.valueOf(yuanbaoAllBean.getData().getYuanbao()));
                }).post();
    }
}
