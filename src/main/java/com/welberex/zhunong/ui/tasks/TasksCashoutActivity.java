/*
 * Drives the points-withdrawal screen. Each onResume calls getwithdrawData, whose reply fills the
 * shared fields responseBean, credit, sign, phone and id and switches the card and signing views.
 * The click handler, the delete confirmation and both dialogs read those fields, so they assume a
 * load has finished. The withdraw button runs a chain of local checks before withdraw posts the
 * entered amount, and a successful withdrawal or card deletion calls getwithdrawData again to
 * refresh. getAdList runs once from initViews and hides the ad area unless the server gives the tx
 * position status 2.
 */
package com.welberex.zhunong.ui.tasks;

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
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.TextDrawable;

/**
 * @Description: 任务提现界面
 */
public class TasksCashoutActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {

    private static final String TAG = "TasksCashoutActivity";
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
    private CharSequence temp;
    @BindView(R.id.rl_z)
    RelativeLayout rlz;
    private FrameLayout mAdContainer;
    /**
     * Last reply from getwithdrawData; it is null until the first load completes, and the signs_tv
     * branch reads it directly.
     */
    private WithdrawDataBean responseBean;
    /**
     * Strings set from the withdraw-data reply: sign is "0" when the user has signed and ""
     * otherwise, cardNumber is "0" when a bank number exists and "" otherwise, credit is the point
     * balance as text, and phone and id come from the bank info used by the signing dialog and
     * delCard.
     */
    private String cardNumber, phone, sign, credit, id;
    /**
     * Views of whichever dialog was built last; each dialog method overwrites its own ones when it
     * builds a new dialog.
     */
    private TextView knowTv, closeTv, whatTv, dialogInformationTv, informationTv;

    /**
     * Launches the screen with no extras; all data comes from the requests made after it opens.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TasksCashoutActivity.class);
        context.startActivity(starter);
    }

    /**
     * One handler for every click wired up by the view-binding class; it branches on the clicked
     * view's id.
     */
    @OnClick({R.id.card_infomation_tv, R.id.add_card_infomation, R.id.withdraw_tv, R.id.withdraws_tv, R.id.signs_tv, R.id.rl_z})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_infomation_tv:
                // Asks for confirmation first; the right-hand button reports to
                // onDialogRightClick, which deletes the card, while the left one only closes the
                // dialog.
                new NormalSelectDialog.Builder().setSingle("是否删除当前账户信息？").setOnLeftClickListener("取消", null).setOnRightClickListener("删除", this).build().showDialog(this);
                break;
            case R.id.add_card_infomation:
                AddBankCardActivity.start(this);
                break;
            case R.id.withdraw_tv:
                // Fills the field with the whole balance. Double.valueOf needs credit to be loaded
                // and numeric: "350" fills 350 and enables the button, "0" only shows a toast.
                if (Double.valueOf(credit) > 0) {
                    etScore.setText(credit);
                    withdrawsTv.setEnabled(true);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                } else {
                    ToastUtils.showShortToast("您暂无积分~");
                }
                break;
            case R.id.withdraws_tv:
                // Checks run in order: signed, amount above zero, amount not over the balance,
                // then a multiple of 100. Example with credit 500: input 300 passes and calls
                // withdraw, 250 fails because 250 % 100 = 50, and 600 fails the balance check.
                if (TextUtils.equals("0", sign)) {
                    if (NumberUtils.parseDouble(etScore.getText().toString()) > 0) {
                        if (Double.valueOf(etScore.getText().toString()) <= Double.valueOf(credit)) {
                            if (Double.valueOf(etScore.getText().toString()) % 100 == 0) {
                                withdraw();
                            } else {
                                ToastUtils.showShortToast("提现金额为100元倍数");
                            }
                        } else {
                            ToastUtils.showShortToast("余额不足");
                        }
                    } else {
                        ToastUtils.showShortToast("请输入提现积分~");
                    }
                } else {
                    ToastUtils.showShortToast("您还没有签约哦~");
                }
                break;
            case R.id.signs_tv:
                // An existing bank number means a card is bound, so the agreement notice dialog is
                // shown and the signing SMS is requested; with no card the user is sent to add one
                // first.
                if (responseBean.getData().getBankInfo().getBank_num() != null) {
                    withdrawDialog();
                    //发送银行卡签约短信
                    sendBankCardSignSms();
                } else {
                    AddBankCardActivity.start(this);
                }
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("申请提现");
        // Starts disabled; the watcher below turns it on once the field holds any text.
        withdrawsTv.setEnabled(false);
        //有输入时才允许点击提现按钮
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
                // Only emptiness is checked here; the amount itself is validated on click.
                if (s.length() > 0) {
                    withdrawsTv.setEnabled(true);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                } else {
                    withdrawsTv.setEnabled(false);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bg);
                }
            }
        });
        // Ad status is fetched once per creation, while the withdraw data reloads on every resume.
        getAdList();
    }

    private void getAdList() {

        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "tx")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(object -> {
                    GetAdListBean getAdListBean = HttpManager.getGson().fromJson(String.valueOf(object), GetAdListBean.class);
                    String msg = "";
                    // Scans every returned entry and keeps the status of the last one whose
                    // position is tx; if none matches, msg stays empty.
                    for (int i = 0; i < getAdListBean.getData().size(); i++) {
                        if (TextUtils.equals("tx", getAdListBean.getData().get(i).getPosition())) {
                            msg =getAdListBean.getData().get(i).getStatus();
                        }
                    }
                    // Only status "2" keeps the ad area and calls loadRewardVideoAd; any other
                    // value, including no matching entry, hides the area.
                    if (!TextUtils.isEmpty(msg) && TextUtils.equals("2", msg)) {
                        loadRewardVideoAd();
                    } else {
                        rlz.setVisibility(View.GONE);
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    rlz.setVisibility(View.GONE);
                })
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the card, signing state and balance whenever the user returns,
        // for example from AddBankCardActivity or RatifyAccordActivity.
        getwithdrawData();
    }

    private void loadInterstitialAd() {
    }

    private void loadRewardVideoAd() {
    }

    /**
     * 获取资金以及银行信息
     */
    private void getwithdrawData() {
        HttpManager.builder()
                .loader(TasksCashoutActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "indexWithdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The reply is parsed into responseBean and then copied into the string flags
                    // that the click handler tests.
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), WithdrawDataBean.class);
                    // A non-null bank number shows the card row and stores phone and id for the
                    // signing dialog and delCard; otherwise the add-card row is shown, and phone
                    // and id keep whatever values they already had.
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
                    // sign becomes "0" when signed, which is exactly the value the withdraw check
                    // compares against; unsigned users see the signing entry.
                    if (responseBean.getData().isSignInfo()) {
                        signTv.setText("用户已签约");
                        signsTv.setVisibility(View.GONE);
                        sign = "0";
                    } else {
                        sign = "";
                        signTv.setText("用户未签约");
                        signsTv.setVisibility(View.VISIBLE);
                    }
                    // credit stays a string and is parsed again on each use in the click handler.
                    credit = responseBean.getData().getCreditInfo().getCredit();
                    presentScoreTv.setText("当前积分" + credit + "，");
                })
                .post();
    }

    /**
     * 签约发送验证码
     */
    private void sendBankCardSignSms() {
        HttpManager.builder()
                .loader(TasksCashoutActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "sendBankCardSignSms")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Shows the message from the reply's data object; no screen state changes
                    // here.
                    ToastUtils.showShortToast(HttpManager.getGson().fromJson(String.valueOf(object), BankCardSignBean.class).getData().getMsg());
                })
                .post();
    }

    /**
     * 删除银行卡信息
     */
    private void delCard() {
        HttpManager.builder()
                .loader(TasksCashoutActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "delCard")
                .dataUserKeyParam("id", id)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(HttpManager.getGson().fromJson(String.valueOf(object), DelCardBean.class).getMsg());
                    // Reloads so the card row reflects the server's state after the deletion.
                    getwithdrawData();
                })
                .post();
    }

    /**
     * 提现
     */
    private void withdraw() {
        HttpManager.builder()
                .loader(TasksCashoutActivity.this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "withdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("credit", etScore.getText().toString())
                .onSuccess(object -> {
                    WithdrawBean withdrawBean = HttpManager.getGson().fromJson(String.valueOf(object), WithdrawBean.class);
                    //显示提现结果
                    initiateDialog(withdrawBean);
                    // The refresh runs right after the result dialog is shown, so the displayed
                    // balance follows the server.
                    getwithdrawData();
                })
                .post();
    }

    private void withdrawDialog() {
        // Builds a wrap-content dialog with no window padding, saying the agreement will arrive by
        // SMS to phone, with a link to the agreement screen.
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setContentView(inflate);
        //拿到控件，便于操作
        knowTv = dialog.findViewById(R.id.know_tv);
        whatTv = dialog.findViewById(R.id.what_tv);
        dialogInformationTv = dialog.findViewById(R.id.dialog_information_tv);
        // phone comes from the last bank info loaded and is concatenated as is.
        dialogInformationTv.setText("海贝淘与第三方支付平台合作为用户进行提现服务。您需要签署第三方服务协议进行转账。协议将在30分钟内自动以短信发送至：" + phone + "手机号内，请注意查看~");
        dialog.show();
        knowTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //进入阅读协议界面
        whatTv.setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before the agreement screen opens, so it is not left showing
            // on return.
            RatifyAccordActivity.start(TasksCashoutActivity.this);
        });
    }

    /**
     * 申请提现立即返回界面
     */
    private void initiateDialog(WithdrawBean withdrawBean) {
        // Shows the withdrawal result from the reply, the points posted and the amount to be
        // received, with only a close button.
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_initiate, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setContentView(inflate);
        //拿到控件，便于操作
        closeTv = dialog.findViewById(R.id.close_tv);
        informationTv = dialog.findViewById(R.id.information_tv);
        informationTv.setText("本次提现" + withdrawBean.getData().getCreditPost() + "积分，到账金额¥" + withdrawBean.getData().getReal_price() + "，平台会在1-3工作日内完成审核，最终结果请留意系统消息");
        dialog.show();
        closeTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onDialogRightClick(int stringId, String[] values) {
        // Only the delete confirmation registers this class as its right-click listener, so the
        // arguments are ignored and the card is deleted.
        delCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks_cashout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
