/*
 * Shows the user's diamond balance and a three-column grid of recharge amounts, and runs the
 * purchase of the selected amount. Pressing recharge chains three steps: paySwitch fetches the
 * payment-method settings, postCreatOrder creates a diamond order, and showPayDialog offers the
 * methods. The order id stored in mDiamondId is reused by every later payment call. Bank-card
 * payments go through a card list, a confirm dialog, an order number, an SMS code dialog with a
 * 60-second resend countdown, then unionPay and the queryWtzOrder polling. Other methods mark the
 * order and show an inquiry dialog that calls queryOrderInfo, and EventBus MyEvent messages also
 * report results; success ends in goToPaySucess, which reloads the wallet.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.RechargeAdapter;
import com.welberex.zhunong.bean.my.WalletBean;
import com.welberex.zhunong.bean.my.bank.GetOrderNoBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.PayNewBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every dialog in this screen reports its clicks back to this activity, which tells them apart by
 * dialog id: DIALOG_PAY for method choice, DIALOG_PAY_LAST for card confirmation, and
 * DIALOG_PAY_LAST + 1 for the order inquiry.
 */
public class MyDiamondActivity extends BaseActivity implements
        BaseDialog.OnDialogRightClickListener,
        BaseDialog.OnDialogLeftClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners {

    @BindView(R.id.rv)
    RecyclerView rv;
    private RechargeAdapter mAdapter;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    /**
     * Filled by walletRequest; while it is still null or empty, the agreement link does nothing.
     */
    private String mRechargeProtocolUrl;

    private PayPassDialog payPassDialog;

    /**
     * Bank id sent with the hlbAvanceBindPayAnchor prepay request.
     */
    private String bankId = "";
    /**
     * Shared by the queryWtzOrder polling and the pay_order_success event; closeLoadingDialog
     * nulls it so the next user builds a fresh dialog.
     */
    private LoadingDialog mLoadingDialog;

    private final int DIALOG_PAY = 840;
    /**
     * Price of the selected recharge item, read when recharge is pressed; it is sent to create the
     * order and shown as the pay dialog title.
     */
    private String money;
    /**
     * Order id returned by create_diamond_order; every payment, SMS and query request sends it,
     * and each new recharge overwrites it.
     */
    private String mDiamondId;
    private PayNewDialogs payDialog;
    /**
     * Parsed getInvestPayList response, handed to the pay dialog to decide which methods it
     * offers.
     */
    private PaySwitchBean responseBeans;
    /**
     * Method code last chosen in the pay dialog; inquireOrder leaves payDialog open only when this
     * equals "1".
     */
    private String payType;
    /**
     * DIALOG_PAY_LAST + 1 is 852, the same value as INQUIRE_ORDER, so the inquiry dialog's right
     * button lands in the DIALOG_PAY_LAST + 1 branch of onDialogRightClick.
     */
    private final int DIALOG_PAY_LAST = 851;
    private static final int YUN_PAY = 10;
    /**
     * Seconds the SMS resend button stays disabled after each send.
     */
    private static final int TIME_RETRY = 60;
    /**
     * Request code for the add-card screen; its result triggers newMsgList(1) to refresh the card
     * list.
     */
    private static final int REQUEST_CODE_UNIONPAY = 0x0380;
    /**
     * Remaining countdown seconds; startCountdown sets it and the runnable decrements it.
     */
    private int mSeconds;
    /**
     * Last fetched bound-card list, reused when the confirm dialog's left button reopens the card
     * picker.
     */
    private NewMsgListBean newMsgListBean;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    /**
     * Phone and bank id of the card picked in onUnionpaySelectCardActClick; the SMS dialog shows
     * the phone, and sendSms and unionPay send the bank id.
     */
    private String unionpayBankPhone;
    private String unionpayBankId = "";

	@BindView(R.id.rl_title)
	RelativeLayout mRlTitle;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyDiamondActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

		// The status bar gets dark icons, and the title bar's top margin is set to the status bar
		// height so the title sits below the status bar.
		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)
				.init();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
		layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
		mRlTitle.setLayoutParams(layoutParams);

        // Registration is needed for onEventMainThread to receive payment results; onDestroy
        // unregisters.
        EventBus.getDefault().register(MyDiamondActivity.this);
        // The card picker is created once and reused, with this activity receiving both its
        // card-picked and add-card callbacks.
        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeAdapter();
        rv.setAdapter(mAdapter);
        // A tap only marks the selection; the price is read from getSelectedPosition when recharge
        // is pressed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedPosition(position);
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(MyDiamondActivity.this);
        // Stops a pending countdown tick so it does not run against the SMS dialog after the
        // activity is gone.
        mHandlers.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after returning from payment screens
        // such as the SDK, the applet or the web page.
        walletRequest();
    }

    private void walletRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_wallet")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean bean, String requestJson) {
                        mAdapter.replaceData(bean.getRechargeList());
                        tvDiamond.setText(bean.getMember().getDiamondBalance());

                        mRechargeProtocolUrl = bean.getRechargeProtocolUrl();
                    }
                })
                .post();
    }

    /**
     * Back closes the screen. Recharge ignores repeat taps within 2000 ms and agreement within
     * 1000 ms, both passing -1 as the button id.
     */
    @OnClick({R.id.ll_title_left, R.id.btn_recharge, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.btn_recharge:
                if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                    return;
                }
                paySwitch();
                break;
            case R.id.tv_agreement:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                if (!TextUtils.isEmpty(mRechargeProtocolUrl)) {
                    NormalWebActivity.start(this, "用户充值协议", mRechargeProtocolUrl);
                }
                break;
        }
    }

    private void paySwitch() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getInvestPayList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Stored before the order is created because showPayDialog needs it only after
                    // postCreatOrder returns.
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    // Requires the recharge list to be loaded and the selected position to fall
                    // inside it.
                    money = mAdapter.getData().get(mAdapter.getSelectedPosition()).getPrice();
                    postCreatOrder();
                })
                .post();
    }

    void postCreatOrder() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "create_diamond_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("price", money)
                .onSuccess(object -> {
                    //创建订单成功
                    mDiamondId = object.getJSONObject("data").getString("diamond_id");
                    // The dialog opens only after the order exists, because every method it leads
                    // to needs mDiamondId.
                    showPayDialog();
                })
                .post();
    }

    private void showPayDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a method
        // or press the left button, which only shows a cancelled toast.
        payDialog = new PayNewDialogs.Builder()
                .setId(DIALOG_PAY)
                .setTitle(money)
                .setPaySwitch(responseBeans)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
        payDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * With 0 the card picker is opened fresh with the fetched list. Any other value only refreshes
     * the list of the picker already open, as after returning from adding a card.
     */
    private void newMsgList(final int position) {
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(object), NewMsgListBean.class);
                    if (position == 0) {
                        //首次选择进入的弹窗
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, MyDiamondActivity.this);
                    } else {
                        //更新弹窗存在的已绑定列表
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int id, String[] downloadUrl) {
        if (id == DIALOG_PAY) {
            ToastUtils.showShortToast("已取消支付");
        } else if (id == DIALOG_PAY_LAST) {
            //打开银联卡列表
            selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
        }
    }

    /**
     * downloadUrl[0] carries the method code picked in the pay dialog.
     */
    @Override
    public void onDialogRightClick(int id, String[] downloadUrl) {
        if (id == DIALOG_PAY) {
            if ("6".equals(downloadUrl[0])) {
                payType = "6";
                // Requests an order number with pay_type "15". Because that is not "14", payType
                // continues to getTn and the payment SDK.
                payType("15");
            } else if ("9".equals(downloadUrl[0])) {
                payType = "9";
                //小程序支付
                AppletUtilsKt.startApplet(this, mDiamondId, "", SharedPreferencesUtils.getUid(), "1");
                // After the applet opens, the inquiry dialog is queued so the user can ask for the
                // order result on return.
                inquireOrder();
            } else if ("10".equals(downloadUrl[0])) {
                payType = "10";
                //运营支付宝
                ysAliPay();
            }
        } else if (id == DIALOG_PAY_LAST) {
            //银行卡二排快捷支付
            payType("14");
        } else if (id == DIALOG_PAY_LAST + 1) {
            // Confirm button of the inquiry dialog, whose id 852 equals DIALOG_PAY_LAST + 1.
            queryOrderInfo();
        }
    }

    /**
     * 支付宝支付（运营）
     */
    private void ysAliPay() {
        // Runs without a loader and with pay_type "17". On success it marks the order, queues the
        // inquiry dialog, then opens the returned response in a web page with the order id.
        HttpManager.builder()
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("pay_type", "17")
                .onSuccess(object -> {
                    PayNewBean payNewBean = HttpManager.getGson().fromJson(String.valueOf(object), PayNewBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(this, "支付宝支付", payNewBean.getData().getResponse(),mDiamondId,true);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Gets an order number for the given pay_type. "14" goes to sendSms with an empty flag, so the
     * SMS code dialog opens; any other value goes to getTn. On failure the pay dialog is rebuilt
     * so the user can choose again.
     */
    private void payType(String number) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "getOrderNo")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("pay_type", number)
                .onSuccess(object -> {
                    GetOrderNoBean getOrderNoBean = HttpManager.getGson().fromJson(String.valueOf(object), GetOrderNoBean.class);
                    if (TextUtils.equals("14", number)){
                        sendSms(getOrderNoBean.getData().getOut_trade_no(), "");
                    }else {
                        getTn(getOrderNoBean.getData().getOut_trade_no());
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    showPayDialog();
                })
                .post();
    }

    /**
     * An empty response only shows a network toast. Otherwise the order is marked, the inquiry
     * dialog is queued, and the pay dialog is closed before the SDK is launched with the response
     * and mode "00".
     */
    private void getTn(String trade_order_no) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "pay")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("pay_type", "15")
                .dataUserKeyParam("trade_order_no", trade_order_no)
                .onSuccess(object -> {
                    PayNewBean payNewBean = HttpManager.getGson().fromJson(String.valueOf(object), PayNewBean.class);
                    if (!TextUtils.isEmpty(payNewBean.getData().getResponse())) {
                        setOrderIsDeal();
                        inquireOrder();
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        UPPayAssistEx.startPay(this, null, null, payNewBean.getData().getResponse(), "00");
                    }else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                })
                .post();
    }

    /**
     * An empty re_pay_flag opens the SMS code dialog with the returned txn_time. The resend path
     * passes "0", which only shows the toast and keeps the open dialog.
     */
    private void sendSms(String trade_order_no, String re_pay_flag) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "sendSms")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", trade_order_no)
                .dataUserKeyParam("bank_id", unionpayBankId)
                .onSuccess(object -> {
                    SendSmsBean sendSmsBean = HttpManager.getGson().fromJson(String.valueOf(object), SendSmsBean.class);
                    ToastUtils.showShortToast(sendSmsBean.getMsg());
                    if (TextUtils.isEmpty(re_pay_flag)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", trade_order_no, sendSmsBean.getData().getTxn_time());
                    }
                })
                .post();
    }

    /**
     * Builds the bottom code-entry dialog. For "14" the entered code goes to unionPay with the
     * order and time captured here; otherwise it goes to hlbBindPay, which uses the order_no
     * field.
     */
    private void hlbAvanceBindPayDialog(String phone, final String payType, final String orderId, final String timeStr) {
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

                        if (TextUtils.equals("14", payType)) {
                            unionPay(passContent, orderId, timeStr);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        // Closing also stops the countdown so no tick updates a dismissed dialog.
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnable);
                        ToastUtils.showShortToast("取消支付");
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onStarTime() {
                        // A resend restarts the 60-second countdown, then asks for a new code:
                        // "14" through payTypeSms, other types through hlbSendBindSms.
                        startCountdown();
                        if (TextUtils.equals("14", payType)) {
                            payTypeSms();
                        } else {
                            hlbSendBindSms();
                        }
                    }

                    @Override
                    public void onStarInit() {
                        startCountdown();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();
        // For "14" the SMS was already sent by payType. Other types send an SMS at once when a
        // prepay order_no is held, else create the prepay order first.
        if (!TextUtils.equals("14", payType)) {
            if (!TextUtils.isEmpty(order_no)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPayHelper();
            }
        }
    }

    /**
     * Prepay order number from hlbAvanceBindPayHelper; it is cleared when an SMS send fails or
     * hlbBindPay returns code 3, so the next dialog starts a new prepay.
     */
    private String order_no = "";

    private void hlbAvanceBindPayHelper() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayAnchor")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    HlbAvanceBindPayBeans hlbGetBankListBeans = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(hlbGetBankListBeans.getData().getPrepay_result().getMsg());
                    order_no = hlbGetBankListBeans.getData().getPrepay_result().getOrder_no();
                })
                .onFailure((object, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    /**
     * Sends the code for the held order_no. On failure it closes the dialog and clears order_no.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    HlbAvanceBindPayBean hlbGetBankListBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(hlbGetBankListBean.getData().getMsg());
                })
                .onFailure((object, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();
    }

    /**
     * Fetches a fresh order number from the unionpay endpoint and resends the SMS with flag "0",
     * so sendSms does not open a second dialog.
     */
    private void payTypeSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mDiamondId)
                .onSuccess(object -> {
                    PayTypeBean bean = HttpManager.getGson().fromJson(String.valueOf(object), PayTypeBean.class);
                    sendSms(bean.getData().getOut_trade_no(), "0");
                })
                .post();
    }

    /**
     * Created with the activity on the main thread, so the countdown runnable can update views
     * directly.
     */
    private Handler mHandlers = new Handler();

    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Removing pending callbacks before posting keeps repeated starts from running two chains that
     * would count down twice as fast.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;

        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting at 60, the ticks show 60 down to 1, one per second; the run that finds 0
            // re-enables the resend button through setRetry.
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandlers.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    /**
     * Code 3 closes the dialog and clears order_no. Other failure codes keep the dialog open so
     * the code can be entered again.
     */
    private void hlbBindPay(String passContent) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1")
                .onSuccess(object -> {
                    ToastUtils.showShortToast("支付成功");
                    payPassDialog.dismiss();
                    goToPaySucess();
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (code == 3) {
                        payPassDialog.dismiss();
                        order_no = "";
                    }
                })
                .post();
    }

    /**
     * A successful pay call does not end the flow; the payment result is then polled through
     * queryWtzOrder.
     */
    private void unionPay(String passContent, String trade_order_no, String timeStr) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "pay")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("trade_order_no", trade_order_no)
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("txn_time", timeStr)
                .onSuccess(object -> {
                    queryWtzOrder(trade_order_no);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Retry count for queryWtzOrder, reset whenever polling ends.
     */
    private int numOrder = 0;

    /**
     * Success closes the loading and code dialogs and reports payment. Code 3 shows a loading
     * dialog with the server message and retries every 2000 ms: numOrder rises after each
     * scheduled query, so at most five retries follow the first query, about 10 seconds, before a
     * timeout toast. Other codes stop at once with the message.
     */
    private void queryWtzOrder(String trade_order_no) {
        HttpManager.builder()
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", trade_order_no)
                .onSuccess(object -> {
                    numOrder = 0;
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
                })
                .onFailure((code, msg) -> {
                    if (code == 3) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder()
                                    .setTag(this)
                                    .setText(msg)
                                    .build();
                            mLoadingDialog.showDialog(this);
                        }

                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(trade_order_no);
                                numOrder++;
                            }, 2000);
                        } else {
                            numOrder = 0;
                            closeLoadingDialog();
                            ToastUtils.showShortToast(("处理超时，请稍后查询~"));
                        }
                    } else {
                        numOrder = 0;
                        closeLoadingDialog();
                        ToastUtils.showShortToast(msg);

                    }
                })
                .post();
    }

    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }


    /**
     * Payment results arriving as MyEvent are handled here on the main thread. Only pay_result_ok
     * leads to goToPaySucess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            goToPaySucess();
        } else if ("pay_result_err".equals(event.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(event.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(event.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(event.getMsg())) {
            // For pay_order_success a loading dialog shows for 1500 ms, then it and the pay dialog
            // close; the balance refreshes on the next onResume.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder()
                        .setTag(this)
                        .setText("正在加载~")
                        .build();
            }
            mLoadingDialog.showDialog(this);
            new Handler().postDelayed(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.closeNormal();
                    mLoadingDialog = null;
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }, 1500);
        }
    }

    /**
     * 标记订单完成状态
     */
    void setOrderIsDeal() {
        // Sends remark_complate_status for the current order with an empty success handler, so the
        // payment flow does not wait on its result.
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "remark_complate_status")
                .dataUserKeyParam("diamond_id", mDiamondId)
                .onSuccess(object -> {

                })
                .onFailure(false)
                .post();
    }

    @Override
    public void OnDialogSelectCardsClick(int id, String[] downloadUrl) {
        // The card option of the pay dialog first loads the bound cards and opens the picker with
        // them.
        if (id == DIALOG_PAY) {
            //银联卡支付检查是否有已经存在的银行卡
            newMsgList(0);
        }
    }

    @Override
    public void onUnionpaySelectCardActClick(String cardNo, String bankId, String tel) {
        // Stores the picked card's bank id and phone for the SMS and pay requests, then shows the
        // confirm dialog, whose right button leads to payType("14") and left button back to the
        // card list.
        selectUnionpayCardPayDialog.dismissDialog();
        unionpayBankId = bankId;
        unionpayBankPhone = tel;

        new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(cardNo, 1)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        //跳转银联卡实名认证
        UnionpayBankCardActivity.startForResult(this, REQUEST_CODE_UNIONPAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the add-card screen refreshes the
        // bound-card list.
        if (requestCode != YUN_PAY && requestCode == REQUEST_CODE_UNIONPAY) {
            //返回更新数据已绑定列表
            newMsgList(1);
        }
    }

    /**
     * Closes the pay dialog and reloads the wallet so the new diamond balance shows.
     */
    private void goToPaySucess() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        ToastUtils.showShortToast("支付成功");
        walletRequest();
    }

    private final int INQUIRE_ORDER = 852;
    /**
     * Built once when the activity is created and reused for every payment that needs a result
     * query.
     */
    private InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder()
            .setId(INQUIRE_ORDER)
            .build();

    /**
     * The inquiry dialog appears 1000 ms after the pay dialog is dismissed.
     */
    private void inquireOrder() {
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() -> {
                inquireOrderDialog.showDialog(MyDiamondActivity.this);
            }, 1000);
        }
    }

    /**
     * 查询订单支付结果
     */
    private void queryOrderInfo() {
        // A success response shows the server message and closes both dialogs. On failure, code 2
        // counts as paid and runs goToPaySucess; any other code shows the message, and the inquiry
        // dialog closes in both failure cases.
        HttpManager.builder()
                .loader(this)
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "queryOrderInfo")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", mDiamondId)
                .onSuccess(object -> {
                    QueryOrderInfoBean queryOrderInfoBean = HttpManager.getGson().fromJson(String.valueOf(object), QueryOrderInfoBean.class);
                    ToastUtils.showShortToast(queryOrderInfoBean.getMsg());
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                })
                .onFailure((code, msg) -> {
                    if (code == 2) {
                        //支付成功
                        ToastUtils.showShortToast("支付成功");
                        goToPaySucess();
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                })
                .post();
    }
}
