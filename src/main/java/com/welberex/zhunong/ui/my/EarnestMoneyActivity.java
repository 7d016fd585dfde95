/*
 * Runs the deposit payment screen: on creation it loads the price and shop name, and the pay
 * button works only after the agreement checkbox is ticked. Paying fetches the payment methods and
 * opens a bottom dialog that offers only bank card payment. Its confirm button either opens the
 * add-card screen, whose return re-fetches the methods and relabels the same dialog, or opens an
 * SMS code dialog. That code dialog calls shop_pay to get order_no and send the code, runs a
 * 60-second resend countdown, and submits shop_pay_action with the entered code. The fields
 * bankId, phones, order_no and responseBean, plus the dialog views assigned in payDialog, are
 * shared across these callbacks, so paySwitchs and the card-picker callbacks depend on payDialog
 * having run first.
 */
package com.welberex.zhunong.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.ShopNewBean;
import com.welberex.zhunong.bean.my.ShopPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;

public class EarnestMoneyActivity extends BaseTitleActivity implements SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    /**
     * SMS code dialog, built anew on each confirm; the countdown runnable, the shopPay failure
     * path, shopPayAction and onDestroy all read it.
     */
    private PayPassDialog payPassDialog;
    /**
     * Mobile number of the chosen card, shown in the code dialog; it comes from the first listed
     * card or from the card picker.
     */
    private String phones="";
    /**
     * Seconds left before resend is allowed; startCountdown resets it to TIME_RETRY and each tick
     * lowers it by one.
     */
    private int mSeconds;
    private final static int TIME_RETRY = 60;
    private Handler mHandlers = new Handler();
    private String phone="";
    /**
     * Matched in onActivityResult regardless of the result code, so returning from the add-card
     * screen by any means triggers a refresh.
     */
    private static final int REQUEST_CODE_BANK = 880;
    /**
     * Set by a successful shop_pay and sent with shop_pay_action; cleared to empty when shop_pay
     * fails or shop_pay_action fails with code 3.
     */
    private String order_no = "";
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    /**
     * price is the text form of the fetched price, shown in the pay dialog; it stays null until
     * shopNew succeeds.
     */
    private String price,agreement;
    private Dialog payDialog;
    private TypefaceTextView tvMoney;
    private TextView tvConfirm,tvBankCard;
    private int payType;
    /**
     * Card id sent as bank_id to shop_pay, taken from the first listed card or from the card
     * picker.
     */
    private String bankId;
    /**
     * Latest pay-method response; the dialog listeners read this field rather than payDialog's
     * parameter, so a refresh after adding a card changes what they see.
     */
    private PaySwitchBean responseBean;
    private ImageView imgClosed;
    private TextDrawable tvTitlePay;
    /**
     * Created once in initViews with this activity registered as both its select and add listener.
     */
    private SelectCardPayDialog selectCardPayDialog;


    /**
     * Launches with no extras; nothing is read from the intent.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,EarnestMoneyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles the checkbox, the agreement label and the pay button, wired by the view binding.
     */
    @OnClick({R.id.iv_select, R.id.agreement_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_tv:
                // Opening the agreement also ticks the checkbox, so coming back from the agreement
                // page lets the pay button proceed.
                mIvSelect.setSelected(true);
                NormalWebActivity.start(EarnestMoneyActivity.this, "保证金协议", "https://api.example/webView.api.php?act=v2_novice_guide&id=19");
                break;
            case R.id.iv_select:
                boolean selected = mIvSelect.isSelected();
                mIvSelect.setSelected(!selected);
                break;
            case R.id.pay_tv:
                // Without the tick nothing is requested; the toast text is built from the current
                // agreement label.
                if (mIvSelect.isSelected()){
                    paySwitch();
                } else {
                    ToastUtils.showShortToast(getAgreementToast());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnest_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("保证金");
        // The listeners are registered here, before any dialog can open the picker.
        selectCardPayDialog=new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        shopNew();

    }
    //弹框提示同意协议
    private String getAgreementToast() {
        return "我已阅读并同意"+agreementTv.getText().toString();
    }
    /**
     * A cancelled add-card screen also leads to paySwitchs, which only relabels the already-open
     * pay dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        }
    }

    /**
     * Posts shop_new with the user id and has no failure handler, so on failure the price label
     * and price stay unset.
     */
    private void shopNew() {
        HttpManager.builder().url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_new")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    ShopNewBean shopNewBean = HttpManager.getGson().fromJson(String.valueOf(o), ShopNewBean.class);
                    priceTv.setText(String.valueOf(shopNewBean.getData().getPrice()));
                    // Kept as text because payDialog later shows it in tvMoney.
                    price=String.valueOf(shopNewBean.getData().getPrice());
                    shopNameTv.setText(shopNewBean.getData().getShop_name());
                })
                .post();
    }

    /**
     * 保证金支付弹框
     */
    private void paySwitch() {
        // Fetches the payment methods, pre-selects the first card, then builds and shows a new pay
        // dialog.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "907")
                .onSuccess(o -> {
                    PaySwitchBean payInfoBean = HttpManager.getGson().fromJson(String.valueOf(o), PaySwitchBean.class);
                    responseBean = payInfoBean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                // Marks the first card selected so the card picker shows it as
                                // chosen, and makes its id the default bank_id.
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                            }
                        }
                    }
                    // The dialog opens even when the response or its card list is empty; payDialog
                    // handles those cases.
                    payDialog(responseBean);
                })
                .post();
    }
    /**
     * 保证金支付弹框拿支付方式
     */
    private void paySwitchs() {
        // Sends the same request as paySwitch, but instead of opening a dialog it updates the
        // labels of the existing one and the picker's list.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "907")
                .onSuccess(o -> {
                    PaySwitchBean payInfoBean = HttpManager.getGson().fromJson(String.valueOf(o), PaySwitchBean.class);
                    responseBean = payInfoBean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String cardNo = "";
                                String s=responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                // For example, an account_number_show of "6222****1234" gives
                                // cardNo "1234" and a label of the bank name plus "(1234)".
                                // Anything shorter than four characters leaves cardNo empty, and
                                // the label is just the bank name.
                                if (s.length()>=4){
                                     cardNo = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show().substring(s.length() - 4);
                                }

                                String cardName = "";
                                if (!TextUtils.isEmpty(cardNo)) {
                                    cardName = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + cardNo + ")";
                                } else {
                                    cardName = responseBean.getData().getBank().getBanklist().get(0).getBank() ;
                                }
                                tvBankCard.setText(cardName);
                                phones=responseBean.getData().getBank().getBanklist().get(0).getMobile();
                                bankId=responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                // The pay label matters because tvConfirm's click handler branches
                                // on this exact text.
                                tvConfirm.setText("立即支付");
                                tvTitlePay.setVisibility(View.VISIBLE);
                            } else {
                                selectCardPayDialog.dismissDialog();
                                tvConfirm.setText("立即添加银行卡");
                                tvBankCard.setText("银行卡支付");
                                tvTitlePay.setVisibility(View.GONE);
                            }
                            // The picker is refreshed with the new list whether or not it is
                            // empty.
                            selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                        }
                    }

                })
                .post();
    }
    /**
     * 保证金支付弹框
     **/
    private void payDialog(PaySwitchBean responseBean) {
        // Builds the bank-card-only payment dialog and assigns the view fields that paySwitchs and
        // onSelectCardActClick later write to.
        payDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_pay, null);
        Window window = payDialog.getWindow();
        // Bottom gravity, full width, wrap height and zero decor padding make the dialog span the
        // screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        payDialog.setContentView(view);
        imgClosed = payDialog.findViewById(R.id.img_closed);
        tvConfirm = payDialog.findViewById(R.id.tv_confirm);
        tvMoney = payDialog.findViewById(R.id.tv_money);
        ImageView ivWechat = payDialog.findViewById(R.id.iv_wechat_check);
        ImageView ivAli = payDialog.findViewById(R.id.iv_alipay_check);
        ImageView ivBankCard = payDialog.findViewById(R.id.iv_bank_card);
        LinearLayout lyWeChat = payDialog.findViewById(R.id.ll_wechat);
        LinearLayout llRecharge = payDialog.findViewById(R.id.ll_recharge_tip);
        payDialog.findViewById(R.id.wechat_v);
        LinearLayout lyAli = payDialog.findViewById(R.id.ll_alipay);
        payDialog.findViewById(R.id.alipay_v);
        LinearLayout lyBankCard = payDialog.findViewById(R.id.ll_bank_card);
        tvTitlePay = payDialog.findViewById(R.id.tv_title_pay);
        tvBankCard = payDialog.findViewById(R.id.tv_bank_card);
        // Shown before its content is filled; the views already exist after setContentView, so the
        // later setText calls still apply.
        payDialog.show();
        tvMoney.setText(price);
        // 只提供银行卡支付 (payType = 3)
        lyWeChat.setVisibility(View.GONE);
        lyAli.setVisibility(View.GONE);
        lyBankCard.setVisibility(View.VISIBLE);
        llRecharge.setVisibility(View.GONE);
        if (responseBean != null) {
            if (responseBean.getData() != null) {

                if (responseBean.getData().getBank().isStatus()) {
                    lyBankCard.setVisibility(View.VISIBLE);
                    if (responseBean.getData().getBank().getBanklist().size() > 0) {
                        tvTitlePay.setVisibility(View.VISIBLE);
                        String cardNo = "";
                        // Empty or null masked numbers skip extraction and fall through to the
                        // bank-name-only label.
                        if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                          String s=responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                          if (s.length()>=4){
                               cardNo = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show().substring(s.length() - 4);
                          }

                        }
                        String cardName = "";
                        if (!TextUtils.isEmpty(cardNo)) {
                            cardName = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + cardNo + ")";
                            tvBankCard.setText(cardName);
                        } else {
                            cardName = responseBean.getData().getBank().getBanklist().get(0).getBank() ;
                            tvBankCard.setText(cardName);
                        }
                        phones=responseBean.getData().getBank().getBanklist().get(0).getMobile();
                        bankId=responseBean.getData().getBank().getBanklist().get(0).getCard_id();

                    }else{
                        tvTitlePay.setVisibility(View.GONE);
                        tvBankCard.setText("银行卡支付");
                    }

                } else {
                    // When the bank method is switched off, the bank row is hidden as well.
                    lyBankCard.setVisibility(View.GONE);
                }
                // payType is set to 3 for bank card here and in both listeners below, with the
                // other method icons drawn unselected.
                payType = 3;
                ivBankCard.setImageResource(R.drawable.coupon_selected);
                ivWechat.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAli.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                // This label decides what tvConfirm does: "pay now" leads to the code dialog, "add
                // bank card" leads to the add-card screen.
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvConfirm.setText("立即支付");
                } else {
                    tvConfirm.setText("立即添加银行卡");
                }
            }
        }
        // Re-selects bank card and recomputes the label from this.responseBean, the newest
        // response.
        payDialog.findViewById(R.id.ll_bank_card).setOnClickListener(v -> {
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            ivWechat.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAli.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (this.responseBean != null && this.responseBean.getData() != null && this.responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
        });
        // Opens the card picker on the bank section; a chosen card comes back through
        // onSelectCardActClick, and adding a card goes through onAddCardActClick.
        tvTitlePay.setOnClickListener(v -> {
            if (this.responseBean == null || this.responseBean.getData() == null) {
                return;
            }
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            ivWechat.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAli.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (this.responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
            selectCardPayDialog.selectCardPayDialog(this.responseBean.getData().getBank(),EarnestMoneyActivity.this);
        });
        imgClosed.setOnClickListener(v -> payDialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Clicks within 2000 ms of the previous one are ignored, so one tap cannot start two
            // payments.
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }
            // The button's label serves as its state; if the label strings are changed, this
            // comparison and the label-setting code must change together.
            if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                VerifyBankCardNewActivity.startForResult(EarnestMoneyActivity.this, REQUEST_CODE_BANK);
            }else{
                hlbAvanceBindPayDialog(phones);
            }


        });


    }
    //交易
    private void hlbAvanceBindPayDialog(String phone) {
        // Builds a non-cancellable bottom dialog for the code, shows the card's phone, and
        // immediately requests a code and order through shopPay.
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);

        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        //提交验证码支付
                        shopPayAction(passContent);
                    }

                    // Removing the runnable stops the countdown from updating a dismissed dialog.
                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnables);
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    // Resending restarts the countdown and calls shopPay again, which replaces
                    // order_no with the new order's number.
                    @Override
                    public void onStarTime() {
                        //重新发送验证码
                        startCountdown();
                        shopPay();

                    }

                    // Only the countdown starts here; the first code request is the shopPay call
                    // at the end of hlbAvanceBindPayDialog.
                    @Override
                    public void onStarInit() {
                        //初始化
                        startCountdown();
                    }

                });
        payPassDialog.getPayViewPass().setStarTime();
        shopPay();
    }
    /**
     * Pending ticks are removed before posting, so a restart never leaves two countdowns
     * decrementing mSeconds.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }

    /**
     * Starting from 60, the first tick shows 60 at once and later ticks show 59 down to 1, one
     * second apart. The tick after showing 1 finds mSeconds at 0 and calls setRetry, about 60
     * seconds after the start.
     */
    private Runnable runnables = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandlers.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    private void setRetry() {
        // Re-enables the resend control once the countdown has reached zero.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }
    //获取验证码
    private void shopPay() {
        // Posts shop_pay with the chosen bank_id; on success it keeps the returned order number
        // for shop_pay_action. On failure it closes the code dialog and clears order_no.
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_pay")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("bank_id", bankId)
                .onSuccess(o -> {
                    ShopPayBean shopPayBean = HttpManager.getGson().fromJson(String.valueOf(o), ShopPayBean.class);
                    ToastUtils.showShortToast("发送成功");
                    order_no=shopPayBean.getData().getOrderNo();
                })
                .onFailure((o, code, message) -> {
                    ToastUtils.showShortToast(message);
                    if (payPassDialog!=null){
                        payPassDialog.dismiss();
                    }
                    order_no="";
                         }).post();
    }
    @Override
    public void onSelectCardActClick(String cardName, String bankId, String phones) {
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        this.bankId=bankId;
        tvBankCard.setText(cardName);
        this.phones=phones;
        selectCardPayDialog.dismissDialog();
    }

    @Override
    public void onAddCardActClick() {
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }
    private void shopPayAction(String passContent) {
        // Submits the entered code with the current order_no; on success both dialogs close and
        // the activity finishes.
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_pay_action")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("order_no", order_no)
                .dataDeviceKeyParam("code",passContent)
                .onSuccess(o -> {
                    payPassDialog.dismiss();
                    if (payDialog!=null){
                        payDialog.dismiss();
                    }
                    ToastUtils.showShortToast("支付成功");
                    finish();
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                    // Failure code 3 closes the code dialog and drops the order, so the next
                    // attempt needs a new shop_pay. Other failure codes keep the dialog open for
                    // another entry.
                    if (code == 3){
                        payPassDialog.dismiss();
                        order_no="";
                    }

                })
                .post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog windows do not outlive the activity.
        mHandlers.removeCallbacks(runnables);
        if (payDialog!=null) {
            payDialog.dismiss();
        }
        if (payPassDialog!=null) {
            payPassDialog.dismiss();
        }
    }

}
