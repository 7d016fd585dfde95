/*
 * Runs one screen for three flows chosen by the "type" extra: "1" withdraws a provider balance
 * after a payment password, "2" files a commission application checked against a phone number, and
 * "3" moves an income balance elsewhere. initViews sets labels and visibility per type and, for
 * "2", requests a protocol dialog and the server balance, which replaces num. The confirm button
 * checks the entered amount against num, then starts the flow's request. Dialogs call back into
 * the activity, whose listener methods send the follow-up request or finish. num, type,
 * previousLength and lastTime are shared by the text watcher, click handler and network callbacks.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.WithdrawBalanceBean;
import com.welberex.zhunong.bean.my.WithdrawIncomeUser;
import com.welberex.zhunong.bean.my.WithdrawUrlBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

/**
 * @des 服务商提现
 */
public class ServiceWithdrawActivity extends BaseActivity implements PayPasswordsDialog.OnPassCompleteListener,
        BaseDialog2.OnDialogRightClickListener, CenterSelectDialog.OnDoneClickListener, CenterSelectDialog.OnLaterClickListener {

    /**
     * Minimum gap in milliseconds between two accepted confirm clicks. A tap within one second of
     * the last accepted one is ignored.
     */
    private static final long DELAYED_TIME = 1000;

    /**
     * Available amount as text. It comes from the intent, is replaced by the server balance in
     * type "2", and serves both as the "all" fill value and as the upper bound when the input is
     * checked.
     */
    private String num;
    /**
     * Flow selector from the intent. Only "1", "2" and "3" change labels. With any other value, a
     * valid confirm tap only updates lastTime.
     */
    private String type;

    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_withdraw)
    View viewWithdraw;

    /**
     * Packs the balance and flow type as the "num" and "type" extras read back in initViews. The
     * balance must parse as a double, because confirm compares against it.
     */
    public static void start(Context context, String balance, String type) {
        Intent intent = new Intent(context, ServiceWithdrawActivity.class);
        intent.putExtra("num", balance);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_withdraw;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The status bar is made immersive, so the title bar's top margin is set to the status bar
        // height to keep it below the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(params);
        num = getIntent().getStringExtra("num");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            tvTitle.setText("服务商提现");
            tvType.setText("可提现金额");
            tvWithdraw.setText("提现金额");
            etTransfer.setHint("请输入提现金额");
            tvAll.setText("全部提现");
            llWithdraw.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            // The button starts dimmed in type "1". The text watcher raises it to full alpha once
            // an amount is typed.
            tvRoll.setAlpha(0.59f);
            tvRoll.setText("申请提现");
            String str = getString(R.string.money) + num;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);//从1开始是因为货币符号也会算进去长度
            // The span skips the first character, which is the one-character currency symbol. It
            // stops three characters before the end so a two-decimal tail keeps its normal size;
            // for a string of length 7, indices 1 to 4 are enlarged. A num shorter than three
            // characters enlarges nothing.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, Math.max(1, str.length() - 3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        } else if (type.equals("2")) {
            // Type "2" fires two independent requests, the protocol dialog and the balance, in no
            // guaranteed order. Until getPostBalance succeeds, num still holds the intent value.
            getPostUrl();
            tvTitle.setText("佣金代开");
            tvType.setText("可申请金额");
            tvWithdraw.setText("申请金额");
            etTransfer.setHint("请输入申请金额");
            tvAll.setText("全部申请");
            llWithdraw.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
            tvRoll.setAlpha(1.0f);
            tvRoll.setText("申请代开");
            getPostBalance();
        } else if (type.equals("3")) {
            tvTitle.setText("转至可用余额");
            tvType.setText("收入余额");
            tvWithdraw.setText("转出金额");
            etTransfer.setHint("请输入转出金额");
            tvAll.setText("全部");
            llWithdraw.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
            // Type "3" also hides the divider view that the other types keep.
            viewWithdraw.setVisibility(View.GONE);
            tvRoll.setAlpha(1.0f);
            tvRoll.setText("确定");
            String str = getString(R.string.money) + num;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);//从1开始是因为货币符号也会算进去长度
            // Same span bounds as the type "1" branch.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, Math.max(1, str.length() - 3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        }
        // The watcher only sets the button's alpha and rejects a lone leading zero. It does not
        // limit decimals or length.
        etTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit is kept so afterTextChanged can tell whether this
                // change typed into an empty field.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: in an empty field, typing "0" is cleared with a toast. Typing "5"
                    // then "0" gives "50" with previousLength 1, which is accepted. Pasting "05"
                    // into an empty field is not "0", so it passes here and is refused on confirm.
                    if (previousLength == 0) {
                        if (s.toString().equals("0")) {
                            // Clearing the field re-enters this watcher with empty text, which
                            // takes the outer else branch.
                            etTransfer.setText("");
                            ToastUtils.showShortToast("第一位不能为0");
                            if (type.equals("1")) {
                                tvRoll.setAlpha(0.59f);
                            }
                        }else {
                            tvRoll.setAlpha(1.0f);
                        }
                    } else {
                        tvRoll.setAlpha(1.0f);
                    }
                } else {
                    // Only type "1" dims the button when the field is emptied. Types "2" and "3"
                    // stay at full alpha.
                    if (type.equals("1")) {
                        tvRoll.setAlpha(0.59f);
                    }
                }

            }
        });
    }

    private int previousLength;//记录上一次EditText长度
    /**
     * Starts at 0, so the first valid confirm always passes the throttle.
     */
    private long lastTime = 0L;     //上次点击时间
    /**
     * One builder is kept for the activity's life and builds a new password dialog on each type
     * "1" confirm.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    @OnClick({R.id.ll_title_left, R.id.tv_all, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_all:
                // "All" fills only the integer part. num "123.45" gives "123". num "0.50" gives
                // "0", which confirm then refuses because it starts with zero.
                if (num.contains(".")) {
                    String[] split = num.split("\\.");
                    etTransfer.setText(split[0]);
                } else {
                    etTransfer.setText(num);
                }
                break;
            case R.id.tv_roll:
                // Checks run in order: empty input, then a leading zero or a lone ".", then an
                // amount above num.
                if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                    if (type.equals("1")) {
                        ToastUtils.showShortToast("请输入提现金额");
                    } else if (type.equals("2")) {
                        ToastUtils.showShortToast("请输入申请金额");
                    } else if (type.equals("3")) {
                        ToastUtils.showShortToast("请输入转出金额");
                    }
                    return;
                }
                String string = etTransfer.getText().toString();
                // The field is known to be non-empty here, so taking the first character cannot
                // fail.
                String substring = string.substring(0, 1);
                // Any amount starting with "0" is refused, so "0.5" fails even below the balance.
                // A lone "." is matched before parseDouble sees it, since "||" stops early.
                // Example: num "100.00" with input "150" gives 150.0 > 100.0 and is refused, while
                // "100" passes. The raw string, not the double, is what gets sent.
                if (substring.equals("0") || string.equals(".") || Double.parseDouble(string) > Double.parseDouble(num)) {
                    if (type.equals("1")) {
                        ToastUtils.showShortToast("请输入正确提现金额");
                    } else if (type.equals("2")) {
                        ToastUtils.showShortToast("请输入正确申请金额");
                    } else if (type.equals("3")) {
                        ToastUtils.showShortToast("请输入正确转出金额");
                    }
                    return;
                }
                // The throttle is applied only after the checks pass, so rejected taps do not move
                // lastTime.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    if (type.equals("1")) {
                        // Type "1" goes through the password dialog. Its onPassCompleteClick leads
                        // to getPassPostData.
                        payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
                    } else if (type.equals("2")) {
                        // Type "2" needs a phone. This request is only a lookup whose success
                        // shows a check dialog with id 100. Confirming that dialog sends
                        // getPostIncomeApply.
                        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                            getPostIncomeUser(etTransfer.getText().toString(), etPhone.getText().toString());
                        } else {
                            ToastUtils.showShortToast("请输入手机号");
                        }
                    } else if (type.equals("3")) {
                        // Type "3" is sent at once, with no password or check dialog.
                        getPostCoins();
                    }
                }
                break;
        }
    }

    /**
     * Sends the withdrawal with the amount read from the field at send time. Both result dialogs
     * report their button to onDialogRightClick.
     */
    private void getPassPostData(String pass) {
        HttpManager.builder().tag(this).loader(this).url("/service_provider.api.php")
                .dataUserKeyParam("act", "withdrawProvider")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("withdrawMoney", etTransfer.getText().toString())
                .dataUserKeyParam("pass", pass)
                .onSuccess(result -> {
                    // The body is parsed as BaseResponse only to show its message.
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(result), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("提现成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("提现失败")
                            .setMessage(msg)
                            .setOnRightClickListener("返回", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();

    }

    @Override
    public void onPassCompleteClick(String pass) {
        getPassPostData(pass);
    }

    @Override
    public void onDialogRightClick(int id) {
        // 100 is the id given to the WalletTransferDialog in getPostIncomeUser, so confirming that
        // check dialog submits the application. Any other id closes the screen.
        if (id == 100) {
            getPostIncomeApply();
        } else {
            finish();
        }
    }

    @Override
    public void onDoneClick(int id) {
    }

    @Override
    public void onLaterClick(int id) {
        finish();
    }

    private String agreement;

    /**
     * Fetches the commission protocol URL and shows it in a non-cancelable dialog. The user must
     * answer it, and declining finishes via onLaterClick.
     */
    private void getPostUrl() {
        HttpManager.builder().tag(this).loader(this).url("/service_provider.api.php")
                .dataUserKeyParam("act", "getCommissionProtocol")
                .onSuccess(result -> {
                    WithdrawUrlBean withdrawUrlBean = HttpManager.getGson().fromJson(String.valueOf(result), WithdrawUrlBean.class);
                    new CenterSelectDialog.Builder().setType(11).setAgreement(withdrawUrlBean.getData().getUrl()).setCancelable(false)
                            .setOnDoneClickListener(null)
                            .setOnLaterClickListener(this)
                            .build().showDialog(this);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    private void getPostBalance() {
        // Runs without loader(this), unlike the other requests here.
        HttpManager.builder().tag(this).url("/service_provider.api.php")
                .dataUserKeyParam("act", "getIncomeBalance")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(result -> {
                    WithdrawBalanceBean incomeBalance = HttpManager.getGson().fromJson(String.valueOf(result), WithdrawBalanceBean.class);
                    String incomeBalanceBalance = incomeBalance.getData().getBalance();
                    // Overwrites num, so the "all" fill and the upper-bound check use the server
                    // balance instead of the intent value.
                    num = incomeBalanceBalance;
                    String str = getString(R.string.money) + incomeBalanceBalance;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(str);//从1开始是因为货币符号也会算进去长度
                    spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, Math.max(1, str.length() - 3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvNum.setText(spannableString);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Sends the amount and phone for a lookup. On success, the details the server returns are
     * shown for the user to check.
     */
    private void getPostIncomeUser(String apply_num, String phone) {
        HttpManager.builder().tag(this).loader(this).url("/service_provider.api.php")
                .dataUserKeyParam("act", "getIncomeUser")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("apply_num", apply_num)
                .dataUserKeyParam("phone", phone)
                .onSuccess(result -> {
                    WithdrawIncomeUser withdrawIncomeUser = HttpManager.getGson().fromJson(String.valueOf(result), WithdrawIncomeUser.class);
                    new WalletTransferDialog.Builder()
                            .setId(100)
                            .setTitle("申请核对")
                            .setWay(withdrawIncomeUser.getData().getType())
                            .setPhone(withdrawIncomeUser.getData().getPhone())
                            .setName(withdrawIncomeUser.getData().getNick_name())
                            .setNum(withdrawIncomeUser.getData().getApply_num())
                            .setWriting("金额")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Reads the amount and phone from the fields at this moment, when the check dialog is
     * confirmed.
     */
    private void getPostIncomeApply() {
        HttpManager.builder().tag(this).loader(this).url("/service_provider.api.php")
                .dataUserKeyParam("act", "commissionApply")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("apply_num", etTransfer.getText().toString())
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .onSuccess(result -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(result), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("申请成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("申请失败")
                            .setMessage(msg)
                            .setOnRightClickListener("返回", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    private void getPostCoins() {
        // The type "3" transfer posts to a different endpoint, with the amount under "num".
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act", "service_to_gold_coins")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", etTransfer.getText().toString())
                .onSuccess(result -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(result), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转出成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转出失败")
                            .setMessage(msg)
                            .setOnRightClickListener("返回", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }
}
