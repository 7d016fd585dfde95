/*
 * Shows the user's yuanbao and shares balances and works as a hub that opens other screens.
 * initViews sets up a title bar drawn over the status bar: it is transparent at the top of the
 * scroll view and opaque once scrolled. onResume refetches both balances from the server each time
 * the screen comes to the foreground. onViewClicked maps each tapped view id to the screen it
 * starts.
 */
package com.welberex.zhunong.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.YuanbaoAndSharesBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.tasks.ConsumeRecordActivity;
import com.welberex.zhunong.ui.tasks.TasksIntegralActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.ListenScrollView;

/**
 * 服务平台
 */
public class ServicePlatformActivity extends BaseActivity {

    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRlTitle)
    FrameLayout mRlTitle;
    @BindView(R.id.scrollView)
    ListenScrollView scrollView;
    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;

    /**
     * Starts the screen with no extras; the balances it shows always come from the request made in
     * onResume.
     */
    public static void start(Context context) {

        Intent starter = new Intent(context, ServicePlatformActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_platform;
    }

    /**
     * All listed ids go to one handler, which tells them apart by view id. The back arrow finishes
     * this screen, and every other id starts another screen on top of it.
     */
    @OnClick({R.id.ivTitleLeft, R.id.conversion_rl, R.id.transaction_rl, R.id.transfer_rl,
            R.id.code_tv, R.id.privilege_tv, R.id.yuanbao_rl, R.id.stock_rl})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.conversion_rl:
                ConversionCenterActivity.start(this);
                break;
            case R.id.transaction_rl:
                TransactionActivity.start(this);
                break;
            case R.id.transfer_rl:
                TransferActivity.start(this);
                break;
            case R.id.code_tv:
                TasksIntegralActivity.start(this);
                break;
            case R.id.privilege_tv:
                ConsumeRecordActivity.start(this);
                break;
            case R.id.yuanbao_rl:
                WingDetailActivity.start(this);
                break;
            case R.id.stock_rl:
                StockDetailActivity.start(this);
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mRlTitle).statusBarDarkFont(false, 0.2f).init();
        // mutate gives this title bar its own drawable state, so an alpha of 0 makes only this
        // background transparent and leaves other users of the same drawable resource unchanged.
        mRlTitle.getBackground().mutate().setAlpha(0);

        scrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only an exact offset of 0 counts as the top. Any other offset, even one pixel,
            // switches to the opaque bar with the dark back icon, title colour and status bar
            // font. The white versions return only when the view is scrolled back to 0.
            if (scrollY == 0) {
                ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
                tvTitle.setTextColor(Color.WHITE);

                mRlTitle.getBackground().mutate().setAlpha(0);
                ImmersionBar.with(this).statusBarDarkFont(false).init();

            } else {
                ivTitleLeft.setImageResource(R.drawable.title_back);
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));

                mRlTitle.getBackground().mutate().setAlpha(255);
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initViews means the balances are requested again each time
        // the user returns from a screen this one launched.
        yuanbaoAndShares();
    }

    private void yuanbaoAndShares() {
        HttpManager.builder()
                .tag(this).loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_and_shares")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The response object is turned into a string and parsed with the shared Gson
                    // into YuanbaoAndSharesBean. Both numbers are read from its data part and
                    // passed through NumberUtils.formatNum with false before display.
                    YuanbaoAndSharesBean bean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAndSharesBean.class);
                    yuanbaoTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getYuanbao()), false));
                    stockTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getShares()), false));
                })
                .post();
    }
}
