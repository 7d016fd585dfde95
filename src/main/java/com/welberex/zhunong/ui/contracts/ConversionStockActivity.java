/*
 * Lets the user transfer part of an available balance, checking the amount as it is typed. rule()
 * fetches the rule text and the balance and stores the balance in yuanbao. The text watcher uses
 * that value to cap input and mirrors the accepted amount into useYuanbaoTv. Confirming sends the
 * amount with act txs_to_creditexchange; on success it reloads the balance through rule() and
 * clears the input. Success and failure both show a ConversionDialog, with type 0 for success and
 * 1 for failure.
 */
package com.welberex.zhunong.ui.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.IntegralToBean;
import com.welberex.zhunong.bean.my.contracts.RuleBean;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class ConversionStockActivity extends BaseTitleActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ConversionStockActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.use_yuanbao_tv)
    TextView useYuanbaoTv;
    @BindView(R.id.rule_tv)
    TextView ruleTv;

    /**
     * Balance string from the last rule() response. It is null until that reply arrives, and while
     * null the watcher does not cap the input.
     */
    private String yuanbao;

    @OnClick({R.id.all_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                // Copies the shown balance into the input, and the text watcher then runs on it as
                // it would on typed text.
                etStock.setText(yuanbaoTv.getText().toString());
                useYuanbaoTv.setText(yuanbaoTv.getText().toString());
                break;
            case R.id.sure_tv:
                // Only a non-empty, digits-only, positive whole number passes. For example, 0 or
                // an empty field shows the toast instead of posting.
                if (TextUtils.isEmpty(etStock.getText().toString()) || !TextUtils.isDigitsOnly(etStock.getText().toString()) || Integer.parseInt(etStock.getText().toString()) <= 0) {
                    ToastUtils.showShortToast("请输入正确兑换数量~");
                } else {
                    yuanbaoToSharesNew();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_stock;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("划转积分");
        mLine.setVisibility(View.GONE);
        setEditText();
        // rule() supplies both the displayed balance and yuanbao, so it runs at start and again
        // after each successful transfer.
        rule();
    }



    /**
     *元宝兑换积分规则接口
     */
    private void rule() {
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "txs_num_and_rule")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    RuleBean ruleBean = HttpManager.getGson().fromJson(String.valueOf(object), RuleBean.class);
                    ruleTv.setText(ruleBean.getData().getRule());
                    yuanbaoTv.setText(String.valueOf(ruleBean.getData().getNum()));
                    // Kept as the raw string; the watcher parses it with Double.valueOf on every
                    // change.
                    yuanbao = ruleBean.getData().getNum();
                })
                .post();
    }
    /**
     *积分转让接口
     */
    private void yuanbaoToSharesNew() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "txs_to_creditexchange")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", etStock.getText().toString())
                .onSuccess(object -> {
                    IntegralToBean baseBean = HttpManager.getGson().fromJson(String.valueOf(object), IntegralToBean.class);
                    // Reloads the balance because the transfer changed it. Clearing etStock below
                    // also makes the watcher set useYuanbaoTv to 0.
                    rule();
                    useYuanbaoTv.setText("0");
                    etStock.setText("");
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage(baseBean.getMsg())
                            .setType("0")
                            .build()
                            .showDialog(this);

                })
                .onFailure((code, message) -> {
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage(message)
                            .setType("1")
                            .build()
                            .showDialog(this);
                })
                .post();
    }

    /*判断输入框输入的字符时候合法*/
    private void setEditText() {
        etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String inputStr = s.toString();
                    // Removing the leading zero edits s, which re-enters this method with the
                    // shorter text, so this pass returns. For example, 007 becomes 07 and then 7
                    // over two nested calls.
                    if (s.toString().length() > 1 && inputStr.startsWith("0")) {
                        s.replace(0, 1, "");
                        return;
                    }
                    // A lone 0 is not stripped above because its length is 1, so it is cleared
                    // here.
                    if (Double.parseDouble(s.toString()) <= 0) {
                        s.clear();
                    } else
                    if(yuanbao != null && Double.valueOf(s.toString()).intValue() > Double.valueOf(yuanbao)){
                        etStock.setText(String.valueOf(yuanbao));
                        useYuanbaoTv.setText(String.valueOf(yuanbao));

                        ToastUtils.showShortToast("输入积分数量不能超过您的积分数量~");
                    }
                    else{
                        useYuanbaoTv.setText(String.valueOf(Double.valueOf(s.toString()).intValue()));
                    }
                } else {
                    // An empty field counts as 0 to use.
                    useYuanbaoTv.setText("0");
                }
            }
        });
    }
}
