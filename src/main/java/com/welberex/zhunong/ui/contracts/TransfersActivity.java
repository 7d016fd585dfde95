/*
 * Lets the signed-in member move yuanbao in multiples of 1000 through a form backed by three POST
 * requests to the same convert endpoint. Setup asks for the member's total, which fills the
 * balance label and the yuanbao field that caps input, asks for the rule text, and installs a
 * watcher that cleans the amount field and mirrors it into the actual-amount label. The confirm
 * button validates the amount and submits it. A successful submit asks for the total again, clears
 * the field and shows a result dialog.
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
import com.welberex.zhunong.bean.SharesToBean;
import com.welberex.zhunong.bean.my.contracts.RuleBean;
import com.welberex.zhunong.bean.my.contracts.YuanbaoAllBean;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class TransfersActivity extends BaseTitleActivity {
    /**
     * Balance from the last total response; it stays 0 until that response arrives, and the
     * watcher resets any larger entry to this value.
     */
    private int yuanbao;
    /**
     * Starts with no extras, because everything shown is loaded from the network.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TransfersActivity.class));
    }

    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;//元宝数量
    @BindView(R.id.et_transfer)
    EditText etTransfer;//划转元宝数量
    @BindView(R.id.transfer_yuanbao_tv)
    TextView transferYuanbaoTv;//实际划转份额
    @BindView(R.id.rule_tv)
    TextView ruleTv;

    @Override
    protected void initViews(Bundle savedInstanceState) {
             // The total and rule requests are only sent here and answer asynchronously, while the
             // watcher is registered at once, so typing before the total arrives is checked
             // against a balance of 0.
             mTvTitle.setText("划转元宝");
             mLine.setVisibility(View.GONE);
             yuanbaoAll();

             rule();
             setEditText();
        }
        @Override
        protected int getLayoutId() {
        return  R.layout.activity_transfers;
        }

    @OnClick({R.id.sure_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sure_tv) {
            // The empty check runs first so parseInt never sees an empty string; zero and negative
            // amounts are rejected with a toast.
            if (TextUtils.isEmpty(etTransfer.getText().toString()) || Integer.parseInt(etTransfer.getText().toString())<=0){
                ToastUtils.showShortToast("请输入正确划转数量");
            }else {
                // Example: 2500 leaves 500, so a toast is shown; 3000 leaves 0, so the request is
                // sent.
                if (Integer.parseInt(etTransfer.getText().toString())%1000==0){
                    transferYuanbao();
                }else {
                    ToastUtils.showShortToast("划转数量需为 1000元宝的整数倍哦～");
                }
            }

        }
    }

    /**
     * 查询元宝总数
     */
    private void yuanbaoAll() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_all")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The response is parsed from its string form; the sum fills both the label
                    // and the cap used by the watcher.
                    YuanbaoAllBean overviewBean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAllBean.class);
                  yuanbaoTv.setText(String.valueOf(overviewBean.getData().getSum()));
                  yuanbao=overviewBean.getData().getSum();
                })
                .post();
    }
    /**
     * 兑换元宝股权
     */
    private void transferYuanbao() {
        // The amount is read from the field when the request is built, not when the response
        // returns.
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "transfer_yuanbao")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("yuanbao", etTransfer.getText().toString())
                .onSuccess(object -> {
                    // Asking for the total again keeps the balance and cap current, and clearing
                    // the field runs the watcher's empty branch, which resets the actual-amount
                    // label to "0". Type "0" marks this dialog as the success one.
                    SharesToBean sharesToBean= HttpManager.getGson().fromJson(String.valueOf(object), SharesToBean.class);
                    yuanbaoAll();
                    etTransfer.setText("");
                    new ConversionDialog.Builder().setId(0).setMessage(sharesToBean.getData()).setType("0")
                            .build().showDialog(this);
                })
                .onFailure(((code, message) -> {
                        // Every failure code and message shows the same dialog, with type "1" and
                        // a fixed text.
                        new ConversionDialog.Builder().setId(0).setMessage("兑换失败！请重新提交申请").setType("1")
                                .build().showDialog(this);
                })).post();


    }
    /**
     * 划转规则
     */
    private void rule() {
        // Sends type "yb" with the member id and puts the returned rule text into ruleTv.
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "rule")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type","yb")
                .onSuccess(object -> {
                    RuleBean messageBean = HttpManager.getGson().fromJson(String.valueOf(object), RuleBean.class);
                    ruleTv.setText(messageBean.getData().getRule());

                })
                .post();
    }
    /**
     * 份额输入框数据改变
     */
    private void setEditText() {
        etTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Leading zeros are stripped one at a time: "05" becomes "5". The edit runs this
                 // watcher again on the new text, so return skips checks on the stale string.
                 if (!TextUtils.isEmpty(editable.toString())){
                     String s0 = editable.toString();
                     if (editable.toString().length() > 1 && s0.startsWith("0")) {
                         editable.replace(0, 1, "");
                         return;
                     }
                     if (Double.parseDouble(editable.toString())<=0){
                         editable.clear();
                     }else if (Double.valueOf(editable.toString()).intValue()>Double.valueOf(yuanbao)){//输入数量超过自己的元宝数量时改为最大值
                         etTransfer.setText(String.valueOf(yuanbao));
                          transferYuanbaoTv.setText(String.valueOf(yuanbao));
                         ToastUtils.showShortToast("输入元宝数量不能超过您的元宝数量~");
                     }
                     else {

                          // The label shows the integer part of the entry, e.g. "1500" for 1500.
                          transferYuanbaoTv.setText(String.valueOf(Double.valueOf(editable.toString()).intValue()));
                     }
                 }else {
                     // An empty field, including one just cleared after a submit, shows "0" as the
                     // actual amount.
                     transferYuanbaoTv.setText("0");
                 }
            }
        });
    }


}
