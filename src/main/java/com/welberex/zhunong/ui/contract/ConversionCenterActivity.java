/*
 * Exchange screen that converts between two balances, shares and yuanbao, in either direction. On
 * creation it sends four independent POSTs to /convert.api.php: fee rule items, current balances,
 * the rule text, and the conversion proportion with its fee rate. Their callbacks fill the fields
 * that the two text watchers and the click handler later read. The type field, toggled by
 * selectYuanBao and selectStock, decides which input is visible and which act the submit request
 * sends. Until the balance and proportion replies arrive, stock, yuanbao, proportion and rate stay
 * at zero, so previews read 0 and the share watcher rejects any amount of 1 or more.
 */
package com.welberex.zhunong.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.ProportionBean;
import com.welberex.zhunong.bean.RuleExchangeBean;
import com.welberex.zhunong.bean.ServeRuleBean;
import com.welberex.zhunong.bean.SharesToBean;
import com.welberex.zhunong.bean.YuanbaoAndSharesBean;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.dialog.ServeRuleDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 兑换中心
 */
public class ConversionCenterActivity extends BaseTitleActivity {

    @BindView(R.id.select_yuanbao_tv)
    TextView selectYuanbaoTv;
    @BindView(R.id.select_stock_tv)
    TextView selectStockTv;
    @BindView(R.id.et_yuanbao)
    EditText etYuanbao;
    @BindView(R.id.tv_o)
    TextView tvO;
    @BindView(R.id.iv_t)
    ImageView ivT;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_o)
    ImageView ivO;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.tv_yuanbao)
    TextView tvYuanbao;
    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.service_charge_ll)
    LinearLayout serviceChargeLl;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.ll_yuanbao)
    LinearLayout llYuanbao;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;

    /**
     * Decides which input the submit button validates and which direction sharesTo is asked for;
     * it is set only by selectYuanBao and selectStock.
     */
    private int type = 0;//0：股票兑元宝，1：元宝兑股票
    /**
     * Filled by platformExchangeRules and handed to ServeRuleDialog; addAll appends without
     * clearing.
     */
    private List<ServeRuleBean.DataBean> info = new ArrayList<>();

    /**
     * Per-share multiplier used by both watchers; it stays 0 until proportion() gets a reply with
     * status 1.
     */
    private int proportion = 0;//比例
    private int rate;//服务费比例
    /**
     * Both balances are cached by yuanbaoAndShares and used as limits in the watchers; they are
     * refreshed after each successful exchange.
     */
    private int yuanbao;//元宝总数
    private int stock;//股票总数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_center;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("兑换中心");

        // selectYuanBao runs before setEditText attaches the watchers, so its setText("") triggers
        // no watcher here.
        selectYuanBao();

        // The four requests are independent and may complete in any order; each callback writes
        // only its own fields.
        platformExchangeRules();

        yuanbaoAndShares();

        ruleExchange();

        proportion();

        setEditText();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ConversionCenterActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.select_yuanbao_tv, R.id.select_stock_tv, R.id.conversion_tv,
            R.id.service_charge_ll, R.id.stock_all_tv, R.id.yuanbao_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_yuanbao_tv:
                selectYuanBao();
                break;
            case R.id.select_stock_tv:
                selectStock();
                break;
            case R.id.conversion_tv:
                if (type == 0) {
                    // The empty check comes first so the parse never sees empty text. A zero amount
                    // is refused with a toast.
                    if (!TextUtils.isEmpty(etStock.getText().toString()) && Double.parseDouble(etStock.getText().toString()) > 0) {
                        // sharesTo sends the typed text itself, not the parsed number, as
                        // shares_num.
                        sharesTo(0);
                    } else {
                        ToastUtils.showShortToast("请输入正确兑换数量");
                    }
                } else {
                    if (!TextUtils.isEmpty(etYuanbao.getText().toString()) && Double.parseDouble(etYuanbao.getText().toString()) > 0) {
                        sharesTo(1);
                    } else {
                        ToastUtils.showShortToast("请输入正确兑换数量");
                    }
                }
                break;
            case R.id.service_charge_ll:
                // Shows the fee rules loaded by platformExchangeRules; if that reply has not
                // arrived yet, the dialog gets an empty list.
                new ServeRuleDialog.Builder()
                        .setId(0)
                        .setListData(info)
                        .build()
                        .showDialog(this);
                break;
            case R.id.stock_all_tv:
                // Fills the share input with the whole cached share balance, which its watcher
                // then turns into a yuanbao preview.
                etStock.setText(String.valueOf(stock));
                break;
            case R.id.yuanbao_all_tv:
                etYuanbao.setText(String.valueOf(stock));
                break;
        }
    }

    //选中股票兑换元宝
    private void selectYuanBao() {
        // Once the watchers exist, clearing etYuanbao also resets tvStock to 0 through the yuanbao
        // watcher.
        etYuanbao.setText("");
        selectYuanbaoTv.setTextColor(Color.parseColor("#333333"));
        selectYuanbaoTv.setTypeface(TypefaceUtil.getBoldTypeface());
        selectStockTv.setTextColor(Color.parseColor("#999999"));
        selectStockTv.setTypeface(TypefaceUtil.getTypeface());
        // Mode 0 layout: share input and computed yuanbao output are visible, and the fee row is
        // hidden because this preview applies no rate.
        llYuanbao.setVisibility(View.GONE);
        tvYuanbao.setVisibility(View.VISIBLE);
        llStock.setVisibility(View.VISIBLE);
        tvStock.setVisibility(View.GONE);
        serviceChargeLl.setVisibility(View.GONE);
        ivO.setBackgroundResource(R.drawable.gupiao_icon);
        ivT.setBackgroundResource(R.drawable.yuanbao_icon);
        tvO.setText("股票");
        tvT.setText("元宝");
        type = 0;

    }

    //选中元宝兑换股票
    private void selectStock() {
        // Clearing etStock makes its watcher reset tvYuanbao to 0.
        etStock.setText("");
        selectYuanbaoTv.setTextColor(Color.parseColor("#999999"));
        selectYuanbaoTv.setTypeface(TypefaceUtil.getTypeface());
        selectStockTv.setTextColor(Color.parseColor("#333333"));
        selectStockTv.setTypeface(TypefaceUtil.getBoldTypeface());
        // Mode 1 layout: yuanbao input with computed share output, plus the fee row, since this
        // direction's preview adds rate.
        llYuanbao.setVisibility(View.VISIBLE);
        tvYuanbao.setVisibility(View.GONE);
        llStock.setVisibility(View.GONE);
        tvStock.setVisibility(View.VISIBLE);
        serviceChargeLl.setVisibility(View.VISIBLE);
        ivO.setBackgroundResource(R.drawable.yuanbao_icon);
        ivT.setBackgroundResource(R.drawable.gupiao_icon);
        tvO.setText("元宝");
        tvT.setText("股票");
        type = 1;

    }

    /**
     * 平台兑换规则（服务费说明）
     */
    private void platformExchangeRules() {
        HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "platform_exchange_rules")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Rule items are only appended to info for the fee dialog; nothing is
                    // displayed here.
                    ServeRuleBean bean = HttpManager.getGson().fromJson(String.valueOf(object), ServeRuleBean.class);
                    info.addAll(bean.getData());
                })
                .post();
    }

    /**
     * 元宝和股票余额
     */
    private void yuanbaoAndShares() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_and_shares")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    YuanbaoAndSharesBean bean = HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAndSharesBean.class);
                    // Displayed values go through NumberUtils formatting, while the raw integers
                    // are kept for the watcher limits.
                    yuanbaoTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getYuanbao()), false));
                    stockTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getShares()), false));
                    yuanbao = bean.getData().getYuanbao();
                    stock = bean.getData().getShares();
                })
                .post();
    }

    /**
     * 兑换比例及服务费率
     */
    private void proportion() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "proportion")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ProportionBean bean = HttpManager.getGson().fromJson(String.valueOf(object), ProportionBean.class);
                    // Only status 1 updates proportion and rate; otherwise both keep their
                    // previous values (zero at first) and the server message is toasted. rate is a
                    // whole percentage, so 5 shows as 服务费5%.
                    if (bean.getStatus() == 1) {
                        proportion = bean.getData().getProportion();
                        rate = bean.getData().getRate();
                        rateTv.setText("服务费" + rate + "%");
                    } else {
                        ToastUtils.showShortToast(bean.getMsg());
                    }
                })
                .post();
    }

    /**
     * 兑换规则
     */
    private void ruleExchange() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "rule_exchange")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    RuleExchangeBean bean = HttpManager.getGson().fromJson(String.valueOf(object), RuleExchangeBean.class);
                    ruleTv.setText(bean.getData());
                })
                .post();
    }

    /**
     * 兑换
     */
    private void sharesTo(int type) {
        // The parameter shadows the type field. It chooses the act and which input supplies
        // shares_num, and both directions send the amount under that same key. Nothing is sent
        // until builder.post() at the end.
        HttpManagerBuilder builder = HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    SharesToBean bean = HttpManager.getGson().fromJson(String.valueOf(object), SharesToBean.class);
                    // On success the balances are re-fetched and both inputs are cleared, which
                    // resets both previews to 0 through the watchers, before the dialog shows the
                    // server's data text.
                    yuanbaoAndShares();
                    etYuanbao.setText("");
                    etStock.setText("");
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage("兑换成功！" + bean.getData())
                            .setType("0")
                            .build()
                            .showDialog(this);
                })
                .onFailure((code, msg) -> {
                    // Every failure, whatever its code or message, shows the same retry dialog
                    // with type 1.
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage("兑换失败！请重新提交申请")
                            .setType("1")
                            .build()
                            .showDialog(this);
                });
        if (type == 0) {
            builder.dataUserKeyParam("act", "shares_to_yuanbao");
            builder.dataUserKeyParam("shares_num", etStock.getText().toString());
        } else {
            builder.dataUserKeyParam("act", "yuanbao_to_shares");
            builder.dataUserKeyParam("shares_num", etYuanbao.getText().toString());
        }
        builder.post();
    }

    /**
     * Attaches the live preview watchers; only afterTextChanged does any work.
     */
    private void setEditText() {
        etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The amount is truncated to an integer before it is compared and multiplied.
                // Example: stock 100 and proportion 10, so typing 12.7 gives 12 × 10 = 120 in
                // tvYuanbao. Typing 150 exceeds stock, so the input resets to "0", which re-enters
                // this watcher and shows 0.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (Double.valueOf(editable.toString()).intValue() > stock) {
                        etStock.setText("0");
                        tvYuanbao.setText("0");
                        ToastUtils.showShortToast("请输入正确兑换数量~");
                    } else {
                        tvYuanbao.setText(String.valueOf(Double.valueOf(editable.toString()).intValue() * proportion));
                    }

                } else {
                    tvYuanbao.setText("0");
                }

            }
        });
        etYuanbao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // The cost is the truncated count times proportion, plus rate percent of that,
                    // cast to int. Example: 3, proportion 10, rate 5 gives 30 + 30 × 0.05 = 31.5,
                    // cast to 31. With a yuanbao balance of 20 the input resets to "0", and
                    // re-entering shows 0 in tvStock.
                    int price = (int) ((Double.valueOf(editable.toString()).intValue() * (double) proportion) + ((Double.valueOf(editable.toString()).intValue() * (double) proportion) * (rate * 0.01)));
                    if (price > yuanbao) {
                        etYuanbao.setText("0");
                        tvYuanbao.setText("0");
                        ToastUtils.showShortToast("请输入正确兑换数量~");
                    } else {
                        // Shows the same truncated value that the limit check above computed.
                        tvStock.setText(String.valueOf((int) ((Double.valueOf(editable.toString()).intValue() * proportion) + (Double.valueOf(editable.toString()).intValue() * proportion) * (rate * 0.01))));
                    }
                } else {
                    tvStock.setText("0");
                }

            }
        });
    }
}
