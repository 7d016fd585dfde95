/*
 * Shows a withdrawable balance and posts a cash-out request against it. Four protected hooks let a
 * subclass change the label, the two request act values and the balance field that is read.
 * initViews sets the labels and calls getBalance, whose success callback stores the balance text
 * in mAllMoney and displays it. The cash-out-all button copies that text into the input, and
 * submit runs cashOut, which checks the input against mAllMoney before posting. Both requests go
 * to the same endpoint with the user id from SharedPreferencesUtils.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包提现。成功时以 RESULT_OK 结束，提现失败时以 RESULT_CANCELED 结束。
 */
public class RedPackgeCashOutActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.tv_title_money)
    TextView tvTitleMoney;
    @BindView(R.id.tv_title_money_unit)
    TextView tvTitleMoneyUnit;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_cash_out_all)
    TextView tvCashOutAll;
    @BindView(R.id.tv_submit)
    RoundTextView tvSubmit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    /**
     * Balance kept as the server's text. It stays "0" until getBalance succeeds, so a submit
     * before then fails the limit check for any positive amount.
     */
    private String mAllMoney = "0";

    public static void start(Context context) {
        Intent intent = new Intent(context, RedPackgeCashOutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packge_cash_out;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both headings take their prefix from getCashOutName, so a subclass that overrides it
        // renames the title and the balance label together.
        mTvTitle.setText(getCashOutName() + "提现");
        tvTitleType.setText(getCashOutName() + "余额");
        tvTitleMoneyUnit.setText("元");
        tvTip.setText("提现说明");
        tvTipContent.setText("提现金额将转入您绑定的账户，请以到账为准");
        // Runs after the labels are set. The amount views keep their layout text until the
        // response arrives.
        getBalance();
    }

    /**
     * Subclass hook for the prefix used in the title and the balance heading.
     */
    protected String getCashOutName() {
        return "红包";
    }

    /**
     * Subclass hook for the act sent with the balance request. Its response must contain the field
     * that readBalance reads.
     */
    protected String getBalanceAct() {
        return "red_packet_balance_item";
    }

    /**
     * Subclass hook that pulls the balance out of the response's data object. getString throws
     * JSONException if the key is absent.
     */
    protected String readBalance(JSONObject data) throws JSONException {
        return data.getString("red_packet_balance");
    }

    /**
     * Subclass hook for the act sent with the cash-out request.
     */
    protected String getCashOutAct() {
        return "red_packet_cash_out";
    }

    private void getBalance() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", getBalanceAct())
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // The same string feeds the heading, the hint line, the cash-out-all fill and
                    // the limit check, so it is used exactly as received, with no formatting.
                    mAllMoney = readBalance(response.getJSONObject("data"));
                    tvTitleMoney.setText(mAllMoney);
                    tvAllMoney.setText("可提现金额" + mAllMoney + "元");
                })
                .post();
    }

    @OnClick({R.id.tv_cash_out_all, R.id.tv_submit})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cash_out_all) {
            // Copies the raw balance text, then moves the cursor to its end so that further typing
            // continues after it.
            edit.setText(mAllMoney);
            edit.setSelection(edit.length());
        } else if (view.getId() == R.id.tv_submit) {
            cashOut();
        }
    }

    private void cashOut() {
        // Trimmed so that " 12.50 " parses and is sent as "12.50".
        String money = edit.getText().toString().trim();
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            // Unparseable text counts as zero, so it gets the same prompt as empty input.
            amount = 0;
        }
        // Rejects empty, non-numeric, zero and negative amounts. For example, "abc" becomes 0 and
        // "-3" becomes -3, and both show the prompt.
        if (TextUtils.isEmpty(money) || amount <= 0) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        // Compares as doubles, so "100.0" against a balance of "100" passes, while "100.01" is
        // refused.
        if (amount > Double.parseDouble(mAllMoney)) {
            ToastUtils.showShortToast("提现金额不能大于可提现金额");
            return;
        }
        // Same endpoint and member_id as the balance request. money is the trimmed text, not the
        // parsed double, so "12.50" is sent as typed rather than as 12.5.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", getCashOutAct())
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", money)
                .onSuccess(response -> {
                    // The result is set before finish so that it is the one delivered.
                    setResult(RESULT_OK);
                    finish();
                })
                .onFailure((statusCode, errorMessage) -> {
                    // The failure message is shown just before the screen closes, so a retry means
                    // reopening the screen.
                    ToastUtils.showShortToast(errorMessage);
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .post();
    }
}
