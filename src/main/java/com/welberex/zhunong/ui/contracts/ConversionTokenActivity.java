/*
 * Converts the member's yuanbao balance into tokens. On start, initViews fires four independent
 * requests: the balance, the yuanbao-per-token ratio with its fee percent, the rule text and link,
 * and the fee-rule rows. Their results land in shared fields that the text watcher and click
 * handler read to price an entry. Confirming runs a fixed chain: codeRequest checks that a payment
 * password exists, the password dialog calls back onPassCompleteClick, and yuanbaoToTongzheng
 * submits the amount and reloads the balance.
 */
package com.welberex.zhunong.ui.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.ProportionBean;
import com.welberex.zhunong.bean.ServeRuleBean;
import com.welberex.zhunong.bean.SharesToBean;
import com.welberex.zhunong.bean.my.contracts.RuleBean;
import com.welberex.zhunong.bean.my.contracts.YuanbaoAllBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.ServeRuleDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换通证
 */
public class ConversionTokenActivity extends BaseTitleActivity implements PayPasswordsDialog.OnPassCompleteListener, BaseDialog2.OnDialogRightClickListener{

    /**
     * Opens the screen with a plain intent and no extras; initViews fetches everything the screen
     * needs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ConversionTokenActivity.class));
    }

    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;//剩余元宝数量
    @BindView(R.id.use_yuanbao_tv)
    TextView useYuanbaoTv;//使用元宝数量
    @BindView(R.id.et_token)
    EditText etToken;//兑换通证数量
    @BindView(R.id.rule_tv)
    TextView ruleTv;//规则
    @BindView(R.id.rate_tv)
    TextView rateTv;//服务费
    @BindView(R.id.url_tv)
    TextView urlTv;//链接
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_t)
    LinearLayout ll_t;
    /**
     * Balance stored by yuanbaoAll(); it stays 0 until the first response arrives. Both the
     * watcher and the all button compare costs against it.
     */
    private int yuanbao;
    /**
     * proportion is the yuanbao cost of one token before the fee, and rate is the fee in percent;
     * both stay 0 until proportion() succeeds.
     */
    private int proportion = 0;
    private int rate = 0;
    /**
     * Filled by platformExchangeRules() and handed to ServeRuleDialog; opening the dialog before
     * that response shows an empty list.
     */
    private final List<ServeRuleBean.DataBean> info = new ArrayList<>();
    /**
     * One builder serves the whole screen; codeRequest sets the listener again and builds a new
     * dialog from it on each confirm.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    /**
     * Link from rule(); while it is empty, copy_tv does nothing.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_token;
    }

    @OnClick({R.id.all_tv, R.id.copy_tv, R.id.sure_tv, R.id.service_charge_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                // These log lines only trace the unit-cost arithmetic used below and change no
                // state.
                Log.e("剩余多少元宝~",yuanbao % (proportion * (rate * 0.01 + 1.0))+"");
                Log.e("能换多少股票~",Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0)))+"");
                Log.e("最大需要多少元宝~",Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0))) * (proportion * (rate * 0.01 + 1.0))+"");
                Log.e("算一下~",yuanbao-Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0))) * (proportion * (rate * 0.01 + 1.0))+"");

                // Unit cost is proportion*(1+rate/100). With proportion 10, rate 5 and yuanbao
                // 100, that is 10.5 per token, floor(100/10.5)=9 tokens, and 94.5 yuanbao used.
                // The proportion check stops the fill before the ratio has loaded.
                if (proportion > 0 && Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0))) > 0) {
                    //重新计算一下
                    useYuanbaoTv.setText((float) Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0))) * (proportion * (rate * 0.01 + 1.0)) + "");
                    // Setting this field fires the watcher from setEditText, which rewrites the
                    // used amount as (int)(9*10.5)=94, so the text set just above is replaced at
                    // once.
                    etToken.setText((int) Math.floor(yuanbao / (proportion * (rate * 0.01 + 1.0))) + "");
                } else {
                    ToastUtils.showShortToast("您元宝已不足~");
                }


                break;
            case R.id.copy_tv:
                if (!TextUtils.isEmpty(url)) {
                    //复制
                    ClipboardUtils.copyToClipboard(this, url);
                    ToastUtils.showShortToast("复制成功");
                }
                break;
            case R.id.sure_tv:
                // Blank or non-positive amounts are refused here; any other amount goes first to
                // the payment-password check.
                if (TextUtils.isEmpty(etToken.getText().toString()) || Double.parseDouble(etToken.getText().toString()) <= 0) {
                    ToastUtils.showShortToast("请输入正确兑换数量~");
                } else {
                    codeRequest();
                }
                break;
            case R.id.service_charge_ll:
                // Shows the fee-rule rows collected in info.
                new ServeRuleDialog.Builder()
                        .setId(0)
                        .setListData(info)
                        .build()
                        .showDialog(this);

                break;
        }
    }

    /**
     * Ui初始化
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("兑换通证");
        mLine.setVisibility(View.GONE);
        // The four requests are not ordered; until each response lands, the fields it fills keep
        // their defaults.
        yuanbaoAll();
        setEditText();
        proportion();
        rule();
        platformExchangeRules();
    }

    // 元宝总数
    private void yuanbaoAll() {
        // Only success is handled; the parsed balance is both shown and stored for cost checks. It
        // is called again after a successful conversion to refresh the balance.
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_all").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    YuanbaoAllBean yuanbaoAllBean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAllBean.class);
                    yuanbaoTv.setText(String.valueOf(yuanbaoAllBean.getData().getYuanbao()));
                    yuanbao = yuanbaoAllBean.getData().getYuanbao();
                }).post();
    }

    // 元宝:通证比例
    private void proportion() {
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "proportion").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ProportionBean proportionBean = HttpManager.getGson().fromJson(String.valueOf(object), ProportionBean.class);
                    // Status 1 counts as success; any other status toasts the server message and
                    // leaves proportion and rate unchanged.
                    if (proportionBean.getStatus() == 1) {
                        proportion = proportionBean.getData().getProportion_tongzheng();
                        rate = proportionBean.getData().getRate();
                        rateTv.setText("服务费" + rate + "%");
                    } else {
                        ToastUtils.showShortToast(proportionBean.getMsg());
                    }

                }).post();
    }

    //兑换通证规则
    private void rule() {
        HttpManager.builder().loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "rule").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "tz")
                .onSuccess(object -> {
                    RuleBean ruleBean = HttpManager.getGson().fromJson(String.valueOf(object), RuleBean.class);
                    ruleTv.setText(ruleBean.getData().getRule());
                    urlTv.setText(ruleBean.getData().getLink());
                    url = ruleBean.getData().getLink();
                    // With no link, both the link row and its title are hidden.
                    if (TextUtils.isEmpty(url)){
                        ll_t.setVisibility(View.GONE);
                        titleTv.setVisibility(View.GONE);
                    }
                }).post();
    }

    //平台兑换规则
    private void platformExchangeRules() {
        HttpManager.builder().tag(this).url("/convert.api.php")
                .dataUserKeyParam("act", "platform_exchange_rules").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ServeRuleBean serveRuleBean = HttpManager.getGson().fromJson(String.valueOf(object), ServeRuleBean.class);
                    // Appends rather than replaces; initViews calls this once per screen.
                    info.addAll(serveRuleBean.getData());
                }).post();
    }

    //支付密码判断
    private void codeRequest() {
        // Success of the isset query means a password exists, so the password dialog opens with
        // this activity as its listener. Failure offers to set one, and the confirm button leads
        // to onDialogRightClick.
        HttpManager.builder().loader(this).url("/wallet.api.php")
                .dataUserKeyParam("act", "isset").dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
                }).onFailure((code, message) -> {
            new TipDialog.Builder()
                    .setTitle("您还未设置支付密码，是否要设置？")
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }).post();
    }

    // 兑换通证
    private void yuanbaoToTongzheng(String auth_code) {
        // tz_num is read from the field when the request is sent. On success the balance is
        // reloaded and the inputs are reset. The result dialog gets type "0" with the returned
        // data on success and type "1" with the server message on failure.
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_to_tongzheng").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tz_num", etToken.getText().toString()).dataUserKeyParam("trade_password", auth_code)
                .onSuccess(object -> {
                    SharesToBean sharesToBean = HttpManager.getGson().fromJson(String.valueOf(object), SharesToBean.class);
                    yuanbaoAll();
                    useYuanbaoTv.setText("0");
                    etToken.setText("");
                    new ConversionDialog.Builder().setId(0).setMessage(sharesToBean.getData()).setType("0").build().showDialog(this);
                }).onFailure((code, msg) -> {
            new ConversionDialog.Builder().setId(0).setMessage(msg).setType("1").build().showDialog(this);
        }).post();
    }

    private void setEditText() {
        etToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Cost is n*proportion*(1+rate/100); for example, 9 tokens at proportion 10
                    // and rate 5 gives 90+4.5=94.5.
                    double cost = Double.valueOf(s.toString()) * proportion + Double.valueOf(s.toString()) * proportion * rate * 0.01;
                    if (cost > yuanbao) {
                        // Clearing the field runs this watcher again with empty text, which resets
                        // the used amount to "0".
                        etToken.setText("");
                        ToastUtils.showShortToast("您的元宝数量不足,请输入正确数量~");
                    } else {
                        // Truncated for display, so 94.5 shows as 94.
                        useYuanbaoTv.setText((int) cost + "");
                    }
                } else {
                    useYuanbaoTv.setText("0");
                }
            }
        });
    }

    //设置支付密码
    @Override
    public void onDialogRightClick(int tag) {
        // The tag is ignored; the TipDialog's confirm button opens password setup with the
        // argument "0".
        PayPassActivity.start(this, "0");
    }

    //回调-支付密码
    @Override
    public void onPassCompleteClick(String password) {
        // The entered password is sent as trade_password in the conversion request.
        yuanbaoToTongzheng(password);
    }
}
