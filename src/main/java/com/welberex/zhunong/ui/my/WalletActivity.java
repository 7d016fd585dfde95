/*
 * Shows the user's diamond and red-packet balances with a three-column grid of recharge tiers, and
 * runs the checkout for the selected tier. Pressing recharge first loads the payment switches,
 * then creates a diamond order and opens a PayNewDialog whose right click routes to WeChat, Alipay
 * or a card flow. The card flow keeps shared state in bankId, order_no and orderBankId across
 * three server calls: order creation, SMS sending and code-confirmed payment. A 60-second resend
 * countdown runs on mHandlers. Every successful payment path shows a toast and reloads the wallet,
 * whether it comes from an EventBus message, the Alipay result handler or the card pay response.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.RechargeAdapter;
import com.welberex.zhunong.bean.my.WalletBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.PayNewDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TypefaceTextView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * All pay-dialog callbacks come back into this activity through the implemented listeners: the
 * right click, the card-select click, and the card dialog's select and add actions.
 */
public class WalletActivity extends BaseActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogSelectCardClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {
    /**
     * Request code that startForResult uses, so a caller can match this activity in its own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 2400;
    @BindView(R.id.tv_diamond)
    TypefaceTextView tvDiamond;
    @BindView(R.id.tv_money)
    TypefaceTextView tvMoney;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set from each wallet response and null until the first one arrives, so tapping the agreement
     * does nothing before the wallet has loaded.
     */
    private String mRechargeProtocolUrl;

    /**
     * diamond_id of the latest order made by postCreatOrder; the WeChat, Alipay and card order
     * calls all send this value, so they pay for the last created order.
     */
    private String mDiamondId;

    public static void startForResult(BaseActivity activity) {
        activity.startActivityForResult(new Intent(activity, WalletActivity.class), REQUEST_CODE);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    private RechargeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * EventBus is registered here and unregistered in onDestroy. The card dialog is created and
     * wired before any pay dialog can open it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        // Moves the title bar down by the status-bar height so it sits below the status bar.
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        mParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(mParams);

        // The text has 13 characters, so the span from 7 up to 13 (end exclusive) bolds the last
        // six, which are the agreement's name also used as the web page title in
        // onAgreementClicked.
        SpannableStringBuilder mSpanSup = new SpannableStringBuilder("充值即代表同意用户充值协议");
        mSpanSup.setSpan(new StyleSpan(Typeface.BOLD), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(mSpanSup);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Choosing a tier clears order_no, so the next card payment creates a fresh card order for
        // the new amount and does not reuse one made for the old tier.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedPosition(position);
            order_no = "";
        });
        walletRequest();

    }

    /**
     * Replaces the tier list, both balances and the protocol URL in one go. It runs at start-up
     * and again after every successful payment.
     */
    private void walletRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_wallet")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean data, String message) {
                        mAdapter.replaceData(data.getRechargeList());
                        tvDiamond.setText(data.getMember().getDiamondBalance());
                        tvMoney.setText(data.getMember().getRedPacketBalance());
                        mRechargeProtocolUrl = data.getRechargeProtocolUrl();
                    }
                })
                .post();
    }

    @OnClick(R.id.iv_back)
    void backClicked() {
        finish();
    }

    @OnClick(R.id.tv_diamond)
    public void onDiamondClicked() {
        MyDiamondActivity.start(this);
    }

    @OnClick(R.id.btn_money)
    public void onMoneyClicked() {
        MyRedPackgeActivity.start(this);
    }

    @OnClick(R.id.tv_view)
    public void onViewClicked() {
        BillRecordActivity.start(this);
    }

    @OnClick(R.id.tv_agreement)
    public void onAgreementClicked() {
        if (!TextUtils.isEmpty(mRechargeProtocolUrl)) {
            NormalWebActivity.start(this, "用户充值协议", mRechargeProtocolUrl);
        }
    }

    /**
     * Id that tags the pay dialog; onDialogRightClick and OnDialogSelectCardClick ignore clicks
     * from dialogs with any other id.
     */
    private final int DIALOG_PAY = 840;

    /**
     * No order is created here. paySwitch loads the payment methods first and calls postCreatOrder
     * from its success callback.
     */
    @OnClick(R.id.btn_recharge)
    public void onRechargeClicked() {
        paySwitch();
    }

    /**
     * money is the selected tier's price string and also becomes the dialog title. The dialog
     * reads responseBean, which is why this runs only after paySwitch has stored it. A new Builder
     * replaces payDialog each time, so later setDataBank and visibility calls reach the dialog now
     * showing.
     */
    void postCreatOrder(String money) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "create_diamond_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("price", money)
                .onSuccess(data -> {
                    JSONObject order = data.getJSONObject("data");
                    mDiamondId = order.getString("diamond_id");
                    payDialog = new PayNewDialog.Builder();
                    payDialog.setId(DIALOG_PAY)
                            .setTitle(money)
                            .setPaySwitch(responseBean)
                            .setOnRightClickListener(null, this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    //微支付
    void postWechatPay(String diamondId) {
        // status 1 carries prepay_result for the WeChat request. Status 911 stores "911" as the
        // login key and opens login. Any other status shows the server's msg.
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/index_diamond.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", diamondId)
                .dataUserKeyParam("version","1")
                .onSuccess(object -> {
                    int status = object.getInt("status");
                    if (status == 1) {
                        JSONObject prepay_result = object.getJSONObject("data").getJSONObject("prepay_result");

                        PayReq req = new PayReq();
                        // sendReq only hands the request to WeChat. Payment outcomes reach this
                        // screen as MyEvent messages handled in onEventMainThread.
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // Below this fixed API level the request is never built or sent; only the
                        // wechat_text2 toast is shown.
                        if (api.getWXAppSupportAPI() >= 570425345) {
                            // Every field, including sign, is copied unchanged from the server's
                            // prepay_result keys, so the request matches what the server signed.
                            req.appId = prepay_result.getString("appid");
                            req.partnerId = prepay_result.getString("partnerid");
                            req.prepayId = prepay_result.getString("prepayid");
                            req.nonceStr = prepay_result.getString("noncestr");
                            req.timeStamp = prepay_result.getString("timestamp");
                            req.packageValue = prepay_result.getString("package");
                            req.sign = prepay_result.getString("sign");
                            ToastUtils.showShortToast(getString(R.string.pay_loading));

                            api.sendReq(req);
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                        }


                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(object.getString("msg"));
                    }

                }).post();
    }

    /**
     * Runs on the main thread, so the toasts and the wallet reload touch views from the UI thread.
     * Only the three pay_result messages are acted on; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {
            ToastUtils.showShortToast("支付成功");
            walletRequest();
        } else if ("pay_result_err".equals(event.getMsg())) {
            ToastUtils.showShortToast("支付失败");
        } else if ("pay_result_cancel".equals(event.getMsg())) {
            ToastUtils.showShortToast("支付取消");
        }
    }


    /**
     * Removing runnable stops a running countdown from writing to the code dialog after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnable);
    }


    /**
     * SDK_PAY_FLAG is the only message type mHandler handles. It carries the raw Alipay result
     * string from the pay thread back to the main thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        walletRequest();
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }
            }
        }
    };


    /**
     * 支付宝支付业务
     */
    void postAliPay(String diamond_id) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_diamond.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", diamond_id)
                .onSuccess(object -> {
                    int status = object.getInt("status");
                    if (status == 1) {
                        String response = object.getJSONObject("data").getString("response");
                        Runnable payRunnable = () -> {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(response, true);

                            // The Message moves the result from the worker thread to the main
                            // looper, where handleMessage parses it and may update views.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(object.getString("msg"));
                    }
                })
                .post();
    }


    /**
     * Latest payment switch list from paySwitch or paySwitchs. The pay dialog builder and the card
     * selector both read it. It is null until the first recharge tap.
     */
    private PaySwitchBean responseBean;


    /**
     * data[0] picks the method: "0" WeChat, "1" Alipay, "3" card; other values do nothing. For a
     * card, data[1] equal to "0" opens the SMS code dialog for the phone in data[2]. Any other
     * data[1] value starts card verification instead; for example {"3","1"} opens
     * VerifyBankCardNewActivity.
     */
    @Override
    public void onDialogRightClick(int id, String[] data) {
        if (id == DIALOG_PAY) {
            if ("0".equals(data[0])) {
                postWechatPay(mDiamondId);
            } else if ("1".equals(data[0])) {
                postAliPay(mDiamondId);
            } else if ("3".equals(data[0])) {
                if ("0".equals(data[1])) {
                    hlbAvanceBindPayDialog(data[2]);
                } else {
                    VerifyBankCardNewActivity.startForResult(WalletActivity.this, REQUEST_CODE_BANK);
                }
            }
        }
    }

    /**
     * Created once in initViews and reused, so its listeners stay set for the activity's whole
     * life.
     */
    private SelectCardPayDialog selectCardPayDialog;

    /**
     * When bank payment is on and cards exist, the first card is marked selected and becomes
     * bankId. Otherwise bankId keeps its earlier value. The order is created afterwards in every
     * case, so responseBean is set before the dialog reads it.
     */
    private void paySwitch() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    PaySwitchBean paySwitchBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    responseBean = paySwitchBean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                            }
                        }
                    }
                    // The selected position must index into the loaded tier list; that tier's
                    // price is what gets ordered.
                    postCreatOrder(mAdapter.getData().get(mAdapter.getSelectedPosition()).getPrice());
                })
                .post();
    }

    /**
     * Opens the card selector with the bank section of responseBean, which paySwitch stored before
     * this pay dialog could exist.
     */
    @Override
    public void OnDialogSelectCardClick(int id, String[] data) {
        if (id == DIALOG_PAY) {
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
        }
    }

    /**
     * Card used for card payments: the first card from the switch list, or the one the user
     * picked. It is "" until one of those sets it.
     */
    private String bankId = "";

    /**
     * Switching card clears order_no, so the next card payment makes a new order bound to the new
     * card. The pay dialog's label and phone are updated in place.
     */
    @Override
    public void onSelectCardActClick(String str, String bankId,String phone) {
        payDialog.setDataChangeVisible();
        this.bankId = bankId;
        order_no = "";
        payDialog.setDataBank(str,phone);
        selectCardPayDialog.dismissDialog();
    }

    /**
     * The selector closes before verification opens. When verification returns with
     * REQUEST_CODE_BANK, onActivityResult refreshes the list through paySwitchs.
     */
    @Override
    public void onAddCardActClick() {
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }


    /**
     * Shared by onDialogRightClick and onAddCardActClick so that onActivityResult recognises a
     * return from card verification.
     */
    private static final int REQUEST_CODE_BANK = 880;

    /**
     * Refresh after card verification. Unlike paySwitch, it creates no order and updates the open
     * pay dialog and card selector in place. The label is the bank name plus the last four
     * characters of account_number_show; for a value ending in "5678" it becomes bank + "(5678)".
     * Values shorter than four characters, or empty, give the bank name alone.
     */
    private void paySwitchs() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    PaySwitchBean paySwitchBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    responseBean = paySwitchBean;
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String cardNumber = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                String bankNumber = "";
                                if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 4) {
                                    bankNumber = cardNumber.substring(cardNumber.length() - 4);
                                }
                                String bank = "";
                                if (!TextUtils.isEmpty(bankNumber)) {
                                    bank = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + bankNumber + ")";
                                } else {
                                    bank = responseBean.getData().getBank().getBanklist().get(0).getBank();
                                }
                                payDialog.setDataBank(bank,responseBean.getData().getBank().getBanklist().get(0).getMobile());
                                payDialog.setDataChangeVisible();
                            } else {
                                selectCardPayDialog.dismissDialog();
                                payDialog.setDataChangeGone();
                            }
                            payDialog.setPaySwitch(responseBean);
                            selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                        }
                    }
                })
                .post();
    }

    /**
     * Built at construction so paySwitchs always has a builder to update; postCreatOrder replaces
     * it for each new order.
     */
    private PayNewDialog.Builder payDialog = new PayNewDialog.Builder();


    private PayPassDialog payPassDialog;

    /**
     * The phone from the pay dialog is shown in the code view. A complete code calls hlbBindPay.
     * onStarTime (resend) restarts the countdown and asks for a new SMS, while onStarInit only
     * restarts the countdown. Closing stops the countdown.
     */
    private void hlbAvanceBindPayDialog(String phone) {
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
                        //输入回调
                        hlbBindPay(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnable);
                        ToastUtils.showShortToast("取消支付");
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    @Override
                    public void onStarTime() {
                        startCountdown();
                        hlbSendBindSms();
                    }

                    @Override
                    public void onStarInit() {
                        startCountdown();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();
        // A non-empty order_no made for the same card means a card order already exists, so only
        // a new SMS is sent for it. Otherwise hlbAvanceBindPaySun creates the order and stores its
        // order_no for the later SMS and pay calls.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPaySun();
        }
    }

    /**
     * Confirms the card order in order_no with the SMS code. On success the dialog closes, the
     * wallet reloads and order_no is cleared. Failure status 3 also closes the dialog and clears
     * the order. Other failures keep both, so the user can type the code again.
     */
    private void hlbBindPay(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "3")
                .onSuccess(object -> {
                    HlbBindPayBean hlbBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbBindPayBean.class);
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    walletRequest();
                    order_no = "";
                })
                .onFailure((status, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (status == 3) {
                        payPassDialog.dismiss();
                        order_no = "";
                    }
                })
                .post();
    }

    /**
     * Main-thread handler used only for the resend countdown, kept apart from mHandler, which
     * handles Alipay results.
     */
    private Handler mHandlers = new Handler();

    /**
     * Seconds left before resend is enabled again.
     */
    private int mSeconds;

    private static final int TIME_RETRY = 60;

    /**
     * Removing any pending tick before posting keeps only one runnable chain alive; two chains
     * would each decrement mSeconds and double the countdown speed. Resend stays disabled until
     * setRetry.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    /**
     * Starting from 60, each run shows the count, decrements it and reposts after 1000 ms. After
     * showing 1 the value reaches 0, and the next run, about 60 seconds after start, calls
     * setRetry.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                --mSeconds;
                mHandlers.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    /**
     * Re-enables the resend control and swaps the countdown text for the resend label.
     */
    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    private String phone = "";

    /**
     * Server id of the current card order; "" means none exists. It is cleared on tier change,
     * card change, successful pay, status-3 pay failure and SMS failure.
     */
    private String order_no = "";
    /**
     * Card that order_no was created for; hlbAvanceBindPayDialog compares it with bankId to decide
     * whether the order can be reused.
     */
    private String orderBankId;

    /**
     * Creates a card order for mDiamondId on bankId and toasts the server message. On success it
     * records order_no and the card it belongs to. On failure the code dialog closes and order_no
     * is left unchanged.
     */
    private void hlbAvanceBindPaySun() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPaySun")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    HlbAvanceBindPayBean hlbAvanceBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBean.getData().getMsg());
                    order_no = hlbAvanceBindPayBean.getData().getOrder_no();
                    orderBankId = bankId;
                })
                .onFailure((object, status, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    /**
     * Requests a new SMS code for the existing order_no. On failure the dialog closes and order_no
     * is cleared, so the next attempt creates a fresh order.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    HlbAvanceBindPayBean hlbAvanceBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBean.getData().getMsg());
                })
                .onFailure((object, status, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();
    }

    /**
     * Only a return from card verification is handled, and the switches are refreshed whatever
     * resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        }
    }

}
