package com.welberex.zhunong.ui.live;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.GetOrderNoBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.PayNewBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomFollowDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.CommentSendDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LiveCloseDialog;
import com.welberex.zhunong.dialog.LiveDetailExplainDetailDialog;
import com.welberex.zhunong.dialog.LiveDetailOptionsDialog;
import com.welberex.zhunong.dialog.LiveExplainGoodsDialog;
import com.welberex.zhunong.dialog.LiveGiftDialog;
import com.welberex.zhunong.dialog.LiveRechargeDialog;
import com.welberex.zhunong.dialog.LiveRedPacketDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.unionpay.UPPayAssistEx;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live-room screen that also runs diamond recharge payments. Results arrive through server
 * callbacks, the UnionPay SDK and EventBus, and all of them end in goToPaySucess or a toast.
 */
public class LiveDetailFragment extends BaseFragment implements
        LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener,
        Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment,
        BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener,
        BaseDialog.OnDialogRightClickListener,
        LiveExplainGoodsWindow.OnSendClickListener,
        LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener,
        PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener,
        BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener,
        LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener,
        LiveGiftDialog.OnSendGiftListener,
        LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener,
        LiveRedPacketDialog.OnGoLoginListener,
        LiveGiftTipView.OnPlayGiftListener,
        CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners

{
    private LiveGiftDialog liveGiftDialog;
    private String mDiamondId;
    private String mBalance;

    private PayNewDialogs payDialog;
    private PayPassDialog payPassDialog;
    private LoadingDialog mLoadingDialog;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    private String payType;
    private String bankId, unionpayBankId, unionpayBankPhone;
    private int sunOrder;
    private int numOrder;
    private InquireOrderDialog inquireOrderDialog;
    private String order_no;
    private Handler mHandleres;
    private Runnable runnable;


    private void payType(String api_id) {
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "getOrderNo").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", api_id).onSuccess(data -> {
            GetOrderNoBean orderNoBean = HttpManager.getGson().fromJson(String.valueOf(data), GetOrderNoBean.class);
            // Only pay type "14" takes the SMS-code path, and sendSms opens the code dialog
            // itself. Every other type goes to getTn, which always sends pay_type "15".
            if (TextUtils.equals("14", api_id)) {
                sendSms(orderNoBean.getData().getOut_trade_no(), "");
            } else {
                getTn(orderNoBean.getData().getOut_trade_no());
            }
        }).onFailure((errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            // Reopens the payment picker so the user can choose another method after the order
            // number request fails.
            showPayDialog();
        }).post();
    }

    private void getTn(String out_trade_no) {
        // Trade number request. A non-empty response is handed to the UnionPay SDK, and an empty
        // one counts as a network failure.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "pay").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", "15").dataUserKeyParam("trade_order_no", out_trade_no).onSuccess(data -> {
            PayNewBean payNewBean = HttpManager.getGson().fromJson(String.valueOf(data), PayNewBean.class);
            if (!TextUtils.isEmpty(payNewBean.getData().getResponse())) {
                // The order is marked and the inquiry dialog is scheduled before the SDK starts.
                // They then wait behind the SDK screen for when the user comes back.
                setOrderIsDeal();
                inquireOrder();
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                UPPayAssistEx.startPay(mBaseActivity, null, null, payNewBean.getData().getResponse(), "00");
            } else {
                ToastUtils.showShortToast("网络异常，请稍后再试~");
            }
        }).post();
    }

    private void sendSms(String outTradeNo, String s) {
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "sendSms").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("order_no", outTradeNo).dataUserKeyParam("bank_id", unionpayBankId).onSuccess(data -> {
            SendSmsBean smsBean = HttpManager.getGson().fromJson(String.valueOf(data), SendSmsBean.class);
            ToastUtils.showShortToast(smsBean.getMsg());
            // An empty s means the first send, which opens the code dialog. A resend from
            // payTypeSms passes "0" and only shows the toast, because the dialog is already open.
            if (TextUtils.isEmpty(s)) {
                hlbAvanceBindPayDialog(unionpayBankPhone, "14", outTradeNo, smsBean.getData().getTxn_time());
            }
        }).post();
    }

    private void hlbAvanceBindPayDialog(String phone, String paytype, String order_no, String txnTime) {
        payPassDialog = new PayPassDialog(mBaseActivity, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f).setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass().setHintText("短信验证").setForgetText("密码忘记?").setPhoneText(phone).setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        if (TextUtils.equals("14", paytype)) {
                            unionPay(passContent, order_no, txnTime);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        // Stops the resend countdown that startCountdowns posted.
                        mHandleres.removeCallbacks(runnable);
                        ToastUtils.showShortToast("取消支付");
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onStarTime() {
                        startCountdowns();
                        if (TextUtils.equals("14", paytype)) {
                            payTypeSms();
                        } else {
                            hlbSendBindSms();
                        }
                    }

                    @Override
                    public void onStarInit() {
                        startCountdowns();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();
        // The "14" path has already sent its SMS before this dialog opened. Other types send it
        // here: they re-send on an order_no kept from an earlier attempt, or request a fresh one
        // first.
        if (!TextUtils.equals("14", paytype)) {
            if (!TextUtils.isEmpty(LiveDetailFragment.this.order_no)) {//是否获取下发短信验证码的order_no
                hlbSendBindSms();
            } else {
                hlbAvanceBindPayHelper();
            }
        }
    }


    /**
     * 提前绑卡协议流程API接口获取订单编号
     */
    private void hlbAvanceBindPayHelper() {
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbAvanceBindPayAnchor").dataUserKeyParam("bank_id", bankId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).onSuccess(data -> {
            HlbAvanceBindPayBeans hlbAvanceBindPayBeans = HttpManager.getGson().fromJson(String.valueOf(data), HlbAvanceBindPayBeans.class);
            ToastUtils.showShortToast(hlbAvanceBindPayBeans.getData().getPrepay_result().getMsg());
            // This order_no is kept across dialog openings, so a reopened dialog only re-sends the
            // SMS. It is cleared on send failure or error 3 from hlbBindPay.
            order_no = hlbAvanceBindPayBeans.getData().getPrepay_result().getOrder_no();
        }).onFailure((data, errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * 短信重复接口
     */
    private void hlbSendBindSms() {
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbSendBindSms").dataUserKeyParam("order_no", order_no).onSuccess(data -> {
            HlbAvanceBindPayBean avanceBindPayBean = HttpManager.getGson().fromJson(String.valueOf(data), HlbAvanceBindPayBean.class);
            ToastUtils.showShortToast(avanceBindPayBean.getData().getMsg());
        }).onFailure((data, errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
            // Clearing it makes the next dialog opening request a new order number instead of
            // re-sending on this one.
            LiveDetailFragment.this.order_no = "";
        }).post();
    }

    private void payTypeSms() {
        HttpManager.builder().loader(this).url("/pay/unionpay/pay.php").dataUserKeyParam("act", "get_order_no").dataUserKeyParam("pay_type", "14").dataUserKeyParam("uid", SharedPreferencesUtils.getUid()).dataUserKeyParam("oid", mDiamondId).onSuccess(data -> {
            PayTypeBean payTypeBean = HttpManager.getGson().fromJson(String.valueOf(data), PayTypeBean.class);
            sendSms(payTypeBean.getData().getOut_trade_no(), "0");
        }).post();
    }

    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    private int mSeconds;

    private void startCountdowns() {
        // 60-second window before resend. setRetry turns the resend button back on.
        mSeconds = 60;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandleres.post(runnable);
    }


    /**
     * 提前绑卡协议流程 验证码确认支付api接口
     */
    private void hlbBindPay(String code) {
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php").dataUserKeyParam("act", "hlbBindPay").dataUserKeyParam("uid", SharedPreferencesUtils.getUid()).dataUserKeyParam("code", code).dataUserKeyParam("order_no", order_no).dataUserKeyParam("pay_type", "1").onSuccess(data -> {
            ToastUtils.showShortToast("支付成功");
            payPassDialog.dismiss();
            goToPaySucess();
        }).onFailure((errorCode, msg) -> {
            ToastUtils.showShortToast(msg);
            // Only error code 3 closes the dialog and drops the order. For other errors the dialog
            // stays open, so the user can enter a code again on the same order_no.
            if (errorCode == 3) {
                payPassDialog.dismiss();
                LiveDetailFragment.this.order_no = "";
            }
        }).post();
    }

    private void unionPay(String code, String order_no, String txnTime) {
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "pay").dataUserKeyParam("diamond_id", mDiamondId).dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("pay_type", "14").dataUserKeyParam("bank_id", unionpayBankId).dataUserKeyParam("trade_order_no", order_no).dataUserKeyParam("code", code).dataUserKeyParam("txn_time", txnTime)
                .onSuccess(data -> queryWtzOrder(order_no))
                .onFailure((errorCode, msg) -> ToastUtils.showShortToast(msg)).post();
    }

    private void queryWtzOrder(String out_trade_no) {
        HttpManager.builder().url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", out_trade_no)
                .onSuccess(data -> {
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    if (liveGiftDialog != null) {
                        liveGiftDialog.cancleLiveRechargeDialog();
                        liveGiftDialog.dismiss();
                    }
                    goToPaySucess();
                })
                .onFailure((errorCode, msg) -> {
                    // Error code 3 means the payment is still pending. The loading dialog is
                    // created on the first pending reply only, and later polls reuse it.
                    if (errorCode == 3) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder()
                                    .setTag(this)
                                    .setText(msg)
                                    .build();
                            mLoadingDialog.showDialog(this);
                        }
                        // Polls every 2000 ms. numOrder runs from 0 to 5, so that is up to six
                        // queries in about 10 seconds. The counter goes up right after the next
                        // query is sent, before its reply arrives.
                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(out_trade_no);
                                numOrder++;
                            }, 2000);
                        } else {
                            ToastUtils.showShortToast("处理超时，请稍后查询~");
                        }
                    } else {
                        // Any other failure is final, so the counter resets for the next payment.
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
            // Nulled so the next pending reply creates a new dialog.
            mLoadingDialog = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        if ("pay_result_ok".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            goToPaySucess();
        } else if ("pay_result_err".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(myEvent.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            // The loading dialog is kept and reused here but not nulled after closing, so a later
            // closeLoadingDialog may close it again.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder()
                        .setTag(this)
                        .setText("正在加载~")
                        .build();
            }
            mLoadingDialog.showDialog(LiveDetailFragment.this);
            // Shows the loading dialog for 1500 ms, then closes it and the payment dialog.
            new Handler().postDelayed(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.closeNormal();
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }, 1500);
        }
    }

    void setOrderIsDeal() {
        // The reply is ignored either way. It only flags the order on the server before the SDK
        // hands over.
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "remark_complate_status").dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
        }).onFailure(false).post();
    }

    @Override
    public void OnDialogSelectCardsClick(int dialogId, String[] v) {
        // Only dialog 840 is handled here.
        if (dialogId == 840) {
            newMsgList(0);
        }
    }

    @Override
    public void onUnionpaySelectCardActClick(String bankName, String unionPayBankId, String tnlBankPhone) {
        selectUnionpayCardPayDialog.dismissDialog();
        // Stored for sendSms and unionPay, which send this card and phone with their requests.
        unionpayBankId = unionPayBankId;
        unionpayBankPhone = tnlBankPhone;
        // Confirmation dialog 851. Its left and right clicks come back to this fragment.
        new PayOrderDialog.Builder().setId(851).setDataBank(bankName, 1)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        // 896 identifies the result of the add-card screen.
        UnionpayBankCardActivity.startForResult(mBaseActivity, 896);
    }

    private void goToPaySucess() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        balanceRequest();
    }

    private void balanceRequest() {
        HttpManager.builder().loader(this).url("/tx_user.api.php").dataUserKeyParam("act", "search_member_balance").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
            String currentDiamondBlance = data.getJSONObject("data").getJSONObject("member").getString("diamond_balance");
            String isPay = data.getJSONObject("data").getJSONObject("member").getString("is_pay");
            // is_pay "0" means the recharge has not settled yet. Retries come 1500 ms apart while
            // sunOrder is below 3, giving at most four balance queries over about 4.5 seconds.
            if (TextUtils.equals("0", isPay) && sunOrder < 3) {
                new Handler().postDelayed(() -> {
                    // Adds exactly one to sunOrder.
                    sunOrder = ++sunOrder;
                    balanceRequest();
                }, 1500);

            } else if (TextUtils.equals("0", isPay)) {
                ToastUtils.showShortToast("订单处理中~");
            } else {
                sunOrder = 0;
                // The balance is updated only after the server reports the payment as settled.
                mBalance = currentDiamondBlance;
                onGiftOpen();
                ToastUtils.showShortDefaultSuccessImageToast("充值成功");
            }
        }).post();
    }

    private void inquireOrder() {
        if (liveGiftDialog != null) {
            liveGiftDialog.cancleLiveRechargeDialog();
            liveGiftDialog.dismiss();
        }
        // Pay type "1" keeps the payment dialog open. Every other type closes it here.
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            // Delayed 1000 ms so the inquiry dialog appears after the recharge dialogs have
            // closed.
            new Handler().postDelayed(() -> inquireOrderDialog.showDialog(this), 1000);
        }
    }

    private void queryOrderInfo() {
        HttpManager.builder().loader(this).url("/pay/invest_pay.php").dataUserKeyParam("act", "queryOrderInfo").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("diamond_id", mDiamondId).onSuccess(data -> {
            QueryOrderInfoBean infoBean = HttpManager.getGson().fromJson(String.valueOf(data), QueryOrderInfoBean.class);
            ToastUtils.showShortToast(infoBean.getMsg());
            if (inquireOrderDialog != null) {
                inquireOrderDialog.dismiss();
            }
            if (payDialog != null) {
                payDialog.dismiss();
            }
            onGiftOpen();
        }).onFailure((errorCode, msg) -> {
            // Error code 2 is treated as already paid, and the balance is refreshed through
            // goToPaySucess.
            if (errorCode == 2) {
                ToastUtils.showShortToast("支付成功");
                goToPaySucess();
            } else {
                onGiftOpen();
                ToastUtils.showShortToast(msg);
            }
            if (inquireOrderDialog != null) {
                inquireOrderDialog.dismiss();
            }

        }).post();
    }

    private void onGiftOpen() {
        // The open-gift flag stays false while onGiftClick runs. It is restored after 1000 ms,
        // together with reopening the recharge panel.
        SharedPreferencesUtils.setOpenGife(false);
        onGiftClick();
        if (liveGiftDialog != null) {
            new Handler().postDelayed(() -> {
                SharedPreferencesUtils.setOpenGife(true);
                liveGiftDialog.onRechargeShow();
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen always ends with the flag true, even if the delayed restore in
        // onGiftOpen has not run yet.
        SharedPreferencesUtils.setOpenGife(true);
    }


    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_detail;
    }

    private void showLoading() {
    }

}
