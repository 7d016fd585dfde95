/*
 * Lets the user withdraw a red-packet balance to a bound bank card, sign the payment agreement,
 * and delete the card. Each resume posts an indexWithdraw request to /yo/user.php, and its handler
 * fills the shared fields: the response, the balance in credit, the sign and cardNumber markers,
 * and the card's phone and id. It also switches between the card view and the add-card view.
 * onViewClicked sends each tap to a confirm dialog, an SMS request, a balance fill-in, or a
 * validated withdraw call. Deleting the card and withdrawing both reload the data afterwards. The
 * click handlers and dialogs read the fields set by the load, so they depend on a load having
 * finished.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.BankCardSignBean;
import com.welberex.zhunong.bean.tasks.DelCardBean;
import com.welberex.zhunong.bean.tasks.WithdrawDataBean;
import com.welberex.zhunong.bean.tasks.WithdrawRedBagBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.TextDrawable;

/**
 * Implements the right-button listener so the delete confirmation dialog can call back into this
 * activity.
 */
public class RedPacketCashoutActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {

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


    /**
     * Last parsed indexWithdraw response; the signs_tv click reads its bank number to decide
     * whether a card is bound.
     */
    private WithdrawDataBean responseBean;

    /**
     * credit is the balance as text, parsed with Double.valueOf during checks. sign is "0" when
     * signed and "" otherwise. cardNumber is "0" or "" in the same way. id identifies the card for
     * delCard, and phone is shown in the signing dialog.
     */
    private String credit,cardNumber,sign,phone,id;


    private CharSequence temp;

    /**
     * Reassigned from the freshly inflated layout each time withdrawDialog runs.
     */
    private TextView knowTv,whatTv,dialogInformationTv;


    private TextView closeTv,informationTv;


    /**
     * Launches this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RedPacketCashoutActivity.class);
        context.startActivity(starter);
    }




    /**
     * A single handler for five views; the listeners are installed by the binding class.
     */
    @OnClick({R.id.card_infomation_tv, R.id.add_card_infomation, R.id.signs_tv,
            R.id.withdraw_tv,R.id.withdraws_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_infomation_tv:
                // The right button passes this activity, so confirming reaches onDialogRightClick
                // and then delCard. The left button has no listener and only closes the dialog.
                new NormalSelectDialog.Builder()
                        .setSingle("是否删除当前账户信息？")
                        .setOnLeftClickListener("取消",null)
                        .setOnRightClickListener("删除",this)
                        .build()
                        .showDialog(this);

                break;
            case R.id.add_card_infomation:
                AddBankCardActivity.start(this);
                break;
            case R.id.signs_tv:
                // With a card bound, the explanatory dialog is shown and the signing SMS request
                // is sent together. Without one, the user is sent to add a card first.
                if (responseBean.getData().getBankInfo().getBank_num() != null) {
                    withdrawDialog();
                    sendBankCardSignSms();
                } else {
                    AddBankCardActivity.start(this);
                }

                break;
            case R.id.withdraw_tv:
                // Copies the whole balance into the amount field and enables the withdraw button;
                // for example, credit "30" puts 30 in the field.
                if (Double.valueOf(credit) > 0) {
                    etScore.setText(credit);
                    withdrawsTv.setEnabled(true);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                } else {
                    ToastUtils.showShortToast("您暂无红包~");
                }

                break;
            case R.id.withdraws_tv:
                // Checks run in order and the first failure shows its own toast: signed, amount
                // above 0, not above the balance, a multiple of 10, at most 5000. Example: with a
                // balance of 120, an input of 50 passes every check and is submitted, while 25
                // stops at the multiple-of-10 check.
                if (TextUtils.equals("0", sign)) {
                    if (NumberUtils.parseDouble(etScore.getText().toString()) > 0) {
                        if (Double.valueOf(etScore.getText().toString()) <= Double.valueOf(credit)) {
                            // Remainder on a double: 30.0 % 10 gives 0 and passes, while 35 gives
                            // 5 and fails.
                            if (Double.valueOf(etScore.getText().toString()) % 10 == 0) {
                                if (Double.valueOf(etScore.getText().toString()) <= 5000) {
                                    withdrawRedBag();
                                } else {
                                    ToastUtils.showShortToast("单笔最多不超过5000元");
                                }

                            } else {
                                ToastUtils.showShortToast("提现金额为10元整数倍哦~");
                            }

                        } else {
                            ToastUtils.showShortToast("余额不足");
                        }

                    } else {
                        ToastUtils.showShortToast("请输入正确提现金额~");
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
    protected int getLayoutId() {
        return R.layout.activity_red_packet_cashout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("红包提现");
        // Starts disabled; only the text watcher or the fill-all tap enables it.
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
                // Enables the button and switches its background only by whether the field is
                // empty; the numeric checks happen at click time.
                if (s.length() > 0) {
                    withdrawsTv.setEnabled(true);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                } else {
                    withdrawsTv.setEnabled(false);
                    withdrawsTv.setBackgroundResource(R.drawable.draw_withdraw_bg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add-card or agreement screens refreshes
        // the card and signing state.
        getwithdrawData();
    }

    private void getwithdrawData(){
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "indexWithdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object),WithdrawDataBean.class);
                    // A null bank number is the sole test for "no card", and it decides which of
                    // the two card views is visible.
                    if(responseBean.getData().getBankInfo().getBank_num()!=null){
                        cardNumber = "0";
                        cardInfomationTv.setVisibility(View.VISIBLE);
                        addCardInfomation.setVisibility(View.GONE);
                        cardInfomationTv.setText(responseBean.getData().getBankInfo().getBank_num());
                        phone = responseBean.getData().getBankInfo().getPhone();
                        id = responseBean.getData().getBankInfo().getId();
                    }else{
                        cardNumber = "";
                        cardInfomationTv.setVisibility(View.GONE);
                        addCardInfomation.setVisibility(View.VISIBLE);
                    }

                    // The flag sets sign to "0", which the withdraw check requires. It also hides
                    // the signing link once the user has signed.
                    if(responseBean.getData().isSignInfo()){//是否签约
                        signTv.setText("用户已签约");
                        signsTv.setVisibility(View.GONE);
                        sign = "0";
                    }else{
                        sign = "";
                        signTv.setText("用户未签约");
                    }


                    // The same price text drives both the label and the balance checks in
                    // onViewClicked.
                    credit = responseBean.getData().getRedBagInfo().getPrice();
                    presentScoreTv.setText("当前红包"+credit+"，");


                }).post();
    }


    /**
     * 签约短信验证
     */
    private void sendBankCardSignSms(){
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "sendBankCardSignSms")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    BankCardSignBean bankCardSignBean = HttpManager.getGson().fromJson(String.valueOf(object),BankCardSignBean.class);
                    // A bank_sign_up status of 2 shows the message nested in data; any other
                    // status shows the top-level message.
                    if(bankCardSignBean.getData().getBank_sign_up() == 2){
                        ToastUtils.showShortToast(bankCardSignBean.getData().getMsg());
                    }else{
                        ToastUtils.showShortToast(bankCardSignBean.getMsg());
                    }

                }).post();
    }

    /**
     * 删除银行卡
     */
    private void delCard(){
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "delCard")
                .dataUserKeyParam("id", id)
                .onSuccess(object -> {
                    DelCardBean delCardBean = HttpManager.getGson().fromJson(String.valueOf(object),DelCardBean.class);
                    ToastUtils.showShortToast(delCardBean.getMsg());
                    // Reloads so the card view flips to the add-card state once the server has
                    // removed the card.
                    getwithdrawData();
                }).post();
    }

    /**
     * 提现
     */
    private void withdrawRedBag(){
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "withdrawRedBag")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", etScore.getText().toString())
                .onSuccess(object -> {
                    WithdrawRedBagBean withdrawRedBagBean = HttpManager.getGson().fromJson(String.valueOf(object),WithdrawRedBagBean.class);
                    // Shows the result dialog and then refreshes the balance behind it.
                    initiateDialog(withdrawRedBagBean);
                    getwithdrawData();
                }).post();
    }


    private void withdrawDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw, null);
        Window window = dialog.getWindow();

        // Clears the decor padding and sizes the window to wrap its content, so the dialog takes
        // the size of its layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        dialog.setContentView(view);

         knowTv = (TextView) dialog.findViewById(R.id.know_tv);
         whatTv = (TextView) dialog.findViewById(R.id.what_tv);
         dialogInformationTv = (TextView) dialog.findViewById(R.id.dialog_information_tv);
         // Builds the notice using the phone from the last load.
         dialogInformationTv.setText("示例商城与第三方支付平台合作为用户进行提现服务。" +
                 "您需要签署第三方服务协议进行转账。协议将在30分钟内自动以短信发送至："+
                 phone+"手机号内，请注意查看~");


        dialog.show();
        // "Know" only closes; the other link closes and then opens the agreement screen.
        knowTv.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        whatTv.setOnClickListener(view1 -> {
            dialog.dismiss();
            RatifyAccordActivity.start(RedPacketCashoutActivity.this);
        });

    }
    private void initiateDialog(WithdrawRedBagBean withdrawRedBagBeans) {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_initiate, null);
        Window window = dialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        dialog.setContentView(view);

       // Not cancelable, so the close button is the only way out, and it also ends the activity.
       dialog.setCancelable(false);

        closeTv = (TextView) dialog.findViewById(R.id.close_tv);
        informationTv = (TextView) dialog.findViewById(R.id.information_tv);
        // Shows the submitted amount (price_post) and the credited amount (real_price) taken from
        // the server response.
        informationTv.setText("本次提现"+"¥"+withdrawRedBagBeans.getData().getPrice_post()+"，到账金额"+
                "¥"+withdrawRedBagBeans.getData().getReal_price()+"，平台会在1-3工作日内完成审核，最终结"
        +"果请留意系统消息");

        dialog.show();
        closeTv.setOnClickListener(view1 -> {
            finish();
            dialog.dismiss();
        });

    }

    @Override
    public void onDialogRightClick(int which, String[] data) {
        delCard();
    }
}
