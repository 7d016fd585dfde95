/*
 * Runs the income withdrawal screen: it shows the bank card, the signing state and the balance,
 * and lets the user withdraw part of that balance. onResume calls getwithdrawData, which fills the
 * shared fields responseBean, id, phone, sign and credit. The first successful load also starts
 * getAdList. onViewClicked reads those fields to decide between signing, adding or deleting a
 * card, filling in the amount and withdrawing. Requests that change server state (withdraw,
 * delCard, and a sign SMS failing with code 9) call getwithdrawData again so the screen matches
 * the server. Of the two right-click callbacks, one deletes the card and the other closes the
 * activity.
 */
package com.welberex.zhunong.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.tasks.BankCardSignBean;
import com.welberex.zhunong.bean.tasks.DelCardBean;
import com.welberex.zhunong.bean.tasks.WithdrawBean;
import com.welberex.zhunong.bean.tasks.WithdrawDataBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.tasks.AddBankCardActivity;
import com.welberex.zhunong.ui.tasks.RatifyAccordActivity;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.TextDrawable;

/**
 * 收入提现
 */
public class IncomeWithdrawActivity extends BaseTitleActivity implements
        BaseDialog.OnDialogRightClickListener, BaseDialog2.OnDialogRightClickListener {

    private static final String TAG = "IncomeWithdrawActivity";
    @BindView(R.id.card_infomation_tv)
    TextDrawable cardInfomationTv;
    @BindView(R.id.add_card_infomation)
    TextDrawable addCardInfomation;

    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.present_score_tv)
    TextView presentScoreTv;
    @BindView(R.id.withdraws_tv)
    TextView withdrawsTv;
    @BindView(R.id.signs_tv)
    TextView signsTv;
    @BindView(R.id.rl_z)
    RelativeLayout rlz;

    private FrameLayout mAdContainer;

    /**
     * Set by beforeTextChanged on every edit and read in afterTextChanged.
     */
    private CharSequence temp;

    private TextView whatTv;
    private TextView knowTv;
    private TextView informationTv;
    private TextView closeTv;
    private TextView dialogInformationTv;
    private String phone;
    @BindView(R.id.tv_withdraw_start_point)
    TextView tv_withdraw_start_point;

    /**
     * Intent extra key that start writes and initData reads, so both sides must use this constant.
     */
    private static final String WITHDRAW_START_POINT = "withdraw_start_point";
    private String withdraw_start_point;

    /**
     * getwithdrawData runs on every onResume and after each withdrawal or deletion, so this flag
     * limits the ad-list request to the first successful load.
     */
    private boolean advertising = true;//是否是第一次加载

    /**
     * @param withdraw_start_point 提现起点
     */
    public static void start(Context context, String withdraw_start_point) {
        Intent starter = new Intent(context, IncomeWithdrawActivity.class);
        starter.putExtra(WITHDRAW_START_POINT, withdraw_start_point);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_withdrawt;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // The value read here is only used as text in initViews, which runs after this method.
        withdraw_start_point = extras.getString(WITHDRAW_START_POINT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("收入提现");
        // The start point is shown as received and is not used when the amount is checked.
        tv_withdraw_start_point.setText("4.提现金额" + withdraw_start_point + "元起提，每日可提现一次。");
        // The withdraw button starts disabled, and the watcher below enables it once the amount
        // field holds text.
        withdrawsTv.setEnabled(false);
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (!TextUtils.isEmpty(string)) {
                    // A lone "0" is wiped so the amount cannot start with zero. That setText
                    // re-enters this watcher with empty text, which takes the else-branch below
                    // and disables the button again.
                    if (temp.length() == 1 && s.toString().equals("0")) {
                        etScore.setText("");
                    } else {
                        // Enabled and disabled states each pair setEnabled with their own
                        // background drawable, draw_withdraw_bgs for enabled and draw_withdraw_bg
                        // for disabled.
                        withdrawsTv.setEnabled(true);
                        withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                    }
                } else {
                    withdrawsTv.setEnabled(false);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bg);
                }
            }
        });
    }

    /**
     * 获取广告开关列表
     */
    private void getAdList() {
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "tx")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(object -> {
                    // Each entry whose position is "tx" overwrites status, so if there are
                    // duplicates the last one wins. If no entry matches, status stays empty and
                    // the ad area is hidden.
                    GetAdListBean adListBean = HttpManager.getGson().fromJson(String.valueOf(object), GetAdListBean.class);
                    String status = "";
                    for (int i = 0; i < adListBean.getData().size(); i++) {
                        if (TextUtils.equals("tx", adListBean.getData().get(i).getPosition())) {
                            status = adListBean.getData().get(i).getStatus();
                        }
                    }
                    // Only status "2" counts as on. Any other value, including an empty one, hides
                    // the rl_z container.
                    if (!TextUtils.isEmpty(status) && TextUtils.equals("2", status)) {//开启状态
                        loadRewardVideoAd();
                    } else {//关闭状态
                        rlz.setVisibility(View.GONE);
                    }

                }).onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    // A failed ad request also hides the ad container, so no empty slot is left on
                    // screen.
                    rlz.setVisibility(View.GONE);
                }).post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a card added in AddBankCardActivity shows up when the
        // user comes back.
        getwithdrawData();
    }

    /**
     * 获取签约，和账户信息
     */
    private void getwithdrawData() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "indexWithdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess((object) -> {
                    if (advertising) {
                        advertising = false;
                        getAdList();
                    }
                    // responseBean is kept so the signs_tv click can check for a bank card without
                    // another request.
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), WithdrawDataBean.class);
                    // A non-null bank_num means a card is bound. In that case id is stored for
                    // delCard and phone for the signing dialog text. With no card, those two
                    // fields keep whatever a previous load left in them.
                    if (responseBean.getData().getBankInfo().getBank_num() != null) {
                        cardNumber = "0";
                        cardInfomationTv.setVisibility(View.VISIBLE);
                        addCardInfomation.setVisibility(View.GONE);
                        cardInfomationTv.setText(responseBean.getData().getBankInfo().getBank_num());
                        phone = responseBean.getData().getBankInfo().getPhone();
                        id = responseBean.getData().getBankInfo().getId();
                    } else {
                        cardNumber = "";
                        cardInfomationTv.setVisibility(View.GONE);
                        addCardInfomation.setVisibility(View.VISIBLE);
                    }
                    if (responseBean.getData().isSignInfo()) {
                        signTv.setText("用户已签约");
                        signsTv.setVisibility(View.GONE);
                        // sign "0" is the marker the withdraws_tv click checks. An empty string
                        // means not signed.
                        sign = "0";
                    } else {
                        sign = "";
                        signTv.setText("用户未签约");
                        signsTv.setVisibility(View.VISIBLE);
                    }
                    // credit stays a String. The withdraw_tv click parses it with Double.valueOf,
                    // and the amount check compares the entered amount against it.
                    credit = responseBean.getData().getEle_wallet_balance();
                    presentScoreTv.setText("收入余额" + credit);
                }).onFailure((code, msg) -> {
                    // Any load failure hides the ad container. Code 2 opens a TipDialog whose
                    // confirm button is wired to this activity's right-click callback. Other codes
                    // only show a toast.
                    rlz.setVisibility(View.GONE);
                    if (code == 2) {
                        new TipDialog.Builder()
                                .setTitle(msg)
                                .setOnRightClickListener("确定", this)
                                .build().showDialog(getSupportFragmentManager());
                    } else {
                        ToastUtils.showShortToast(msg);
                    }

                }).post();
    }


    private String id;
    private String cardNumber;
    private String sign;
    private String credit;

    /**
     * 发送签约短信
     */
    private void sendBankCardSignSms() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "sendBankCardSignSms")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    BankCardSignBean signBean = HttpManager.getGson().fromJson(String.valueOf(o), BankCardSignBean.class);
                    // When bank_sign_up is 2, the message comes from the data object; otherwise
                    // the top-level message is shown.
                    if (signBean.getData().getBank_sign_up() == 2) {
                        ToastUtils.showShortToast(signBean.getData().getMsg());
                    } else {
                        ToastUtils.showShortToast(signBean.getMsg());
                    }
                }).onFailure((code, msg) -> {
                    // Failure code 9 triggers a full reload instead of a toast, so the signing and
                    // card views are redrawn from the server.
                    if (code == 9) {
                        getwithdrawData();
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                }).post();
    }


    /**
     * 删除银行卡
     */
    private void delCard() {
        // Deletes the card whose id was stored by the last getwithdrawData that found a card. On
        // success it reloads, which switches the view back to the add-card button.
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "delCard")
                .dataUserKeyParam("id", id)
                .onSuccess((obj) -> {
                    DelCardBean delCardBean = HttpManager.getGson().fromJson(String.valueOf(obj),
                            DelCardBean.class);
                    ToastUtils.showShortToast(delCardBean.getMsg());
                    getwithdrawData();
                }).post();
    }

    /**
     * 提现
     */
    private void withdraw() {
        // The raw text of the amount field is sent as the credit parameter. It has already passed
        // the checks in onViewClicked.
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "withdrawTask")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("credit", etScore.getText().toString())
                .onSuccess((obj) -> {
                    WithdrawBean withdrawBean = HttpManager.getGson().fromJson(String.valueOf(obj),
                            WithdrawBean.class);
                    initiateDialog(withdrawBean);
                    getwithdrawData();
                    // Clearing the field runs the watcher, which disables the withdraw button
                    // until a new amount is typed.
                    etScore.setText("");
                }).post();
    }

    /**
     * Null until the first successful getwithdrawData, which is why the signs_tv branch checks it
     * first.
     */
    private WithdrawDataBean responseBean;

    /**
     * rl_z is bound here but has no case below, so clicks on it fall to default and do nothing.
     */
    @OnClick({R.id.withdraw_tv, R.id.withdraws_tv, R.id.add_card_infomation, R.id.card_infomation_tv, R.id.signs_tv, R.id.rl_z})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signs_tv:
                if (responseBean == null) {
                    break;
                }
                // Signing needs a bound card. Without one, the user is sent to add a card first.
                if (responseBean.getData().getBankInfo().getBank_num() != null) {//判断有无银行卡
                    sendBankCardSignSms();
                } else {
                    AddBankCardActivity.start(this);
                }
                break;
            case R.id.card_infomation_tv:
                // The dialog's delete button calls back into this activity, which runs delCard.
                new NormalSelectDialog.Builder()
                        .setSingle("是否删除当前账户信息？")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("删除", this)
                        .build()
                        .showDialog(this);
                break;
            case R.id.add_card_infomation://添加银行卡
                AddBankCardActivity.start(this);
                break;
            case R.id.withdraw_tv:
                // Fills in the whole-yuan part of the balance, e.g. credit "12.75" becomes "12".
                // Until getwithdrawData has set credit, it shows 您暂无金额~ instead.
                if (credit != null && Double.valueOf(credit) > 0) {
                    if (credit.contains(".")) {
                        String[] split = credit.split("\\.");
                        etScore.setText(split[0]);
                    } else {
                        etScore.setText(credit);
                    }
                    withdrawsTv.setEnabled(true);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                } else {
                    ToastUtils.showShortToast("您暂无金额~");
                }
                break;
            case R.id.withdraws_tv://点击提现
                // The checks run in order: signed, then a non-empty amount that is not just ".",
                // then an amount above zero, then an amount no larger than credit. For example,
                // with credit "12.75", typing "13" shows the insufficient-balance toast and typing
                // "12" calls withdraw.
                if (TextUtils.equals("0", sign)) {
                    if (!TextUtils.isEmpty(etScore.getText().toString()) && !".".equals(etScore.getText().toString())) {
                        if (Double.valueOf(etScore.getText().toString()) > 0.00) {
                            if (Double.valueOf(etScore.getText().toString()) <= Double.valueOf(credit)) {
                                withdraw();
                            } else {
                                ToastUtils.showShortToast("余额不足");
                            }
                        } else {
                            ToastUtils.showShortToast("请输入提现金额~");
                        }

                    } else {
                        ToastUtils.showShortToast("请输入提现金额~");
                    }
                } else {
                    ToastUtils.showShortToast("您还没有签约哦~");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogRightClick(int requestCode, String[] date) {
        // Right-click callback with the extra array argument: it deletes the bound card.
        delCard();
    }

    @Override
    public void onDialogRightClick(int requestCode) {
        // Single-argument right-click callback: it closes the screen.
        this.finish();
    }


    /**
     * 签订提现协议  弹窗
     */
    private void withdrawDialog() {
        // Builds a wrap-content dialog that shows the phone number saved by the last card load.
        // "know" only dismisses it; "what" dismisses it and opens RatifyAccordActivity.
        final Dialog dialog = new android.app.Dialog(this, R.style.Theme_Light_Dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(inflate);
        knowTv = dialog.findViewById(R.id.know_tv);
        whatTv = dialog.findViewById(R.id.what_tv);
        dialogInformationTv = dialog.findViewById(R.id.dialog_information_tv);
        dialogInformationTv.setText("海贝淘与第三方支付平台合作为用户进行提现服务。您需要签署第三方服务协议进行转账。协议将在30分钟内自动以短信发送至：" + phone + "手机号内，请注意查看~");
        dialog.show();

        knowTv.setOnClickListener(v -> dialog.dismiss());
        whatTv.setOnClickListener(v -> {
            dialog.dismiss();
            RatifyAccordActivity.start(this);
        });
    }

    /**
     * 发起提现--- 弹窗
     */
    private void initiateDialog(WithdrawBean withdrawBean) {
        // Shows the requested amount and the credited amount taken from the withdrawal response,
        // in a wrap-content dialog with a close button.
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_initiate, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(inflate);
        closeTv = dialog.findViewById(R.id.close_tv);
        informationTv = dialog.findViewById(R.id.information_tv);

        String s2 = "本次提现" + withdrawBean.getData().getCreditPost() + "元，到账金额¥" +
                withdrawBean.getData().getReal_price() + "，平台会在1-3工作日内完成审核，最终结果请留意系统消息";

        informationTv.setText(s2);

        dialog.show();
        closeTv.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadRewardVideoAd() {
    }


    private void loadInterstitialAd() {
        //屏幕宽度 - 50dp * 2
        DensityUtils.px2dip(this, DensityUtils.getScreenWidth(this) - getResources().getDimension(R.dimen.dp_50) * 2);
    }
}
