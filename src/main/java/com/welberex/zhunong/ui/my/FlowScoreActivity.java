/*
 * Sells flow score: the screen loads the goods price and a multiplier from the shop index, lets
 * the user pick a quantity, and shows the resulting score and price. Tapping next creates an
 * order, fetches the pay methods for the goods and opens a countdown pay dialog. Dialog callbacks
 * then route by method code to WeChat, the Alipay SDK, a web Alipay page, the UnionPay control, a
 * mini program, password-based wallet payments, or SMS-verified bank card payments. Those paths
 * share orderId, payType, the selected card ids and order_no, all set by earlier steps, so
 * createOrder must succeed before any payment starts. Each path ends in goToPaySucess, a toast, or
 * an inquire dialog that calls queryOrderInfo.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.GetTnBean;
import com.welberex.zhunong.bean.my.ShopIndexBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.pay.YsAliPayBean;
import com.welberex.zhunong.dialog.BalanceInsufficientDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.PayResultOkActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dialog reports back to this one activity, so the callbacks tell the dialogs apart by id:
 * DIALOG_PAY, DIALOG_PAY_LAST, 10086 and INQUIRE_ORDER.
 */
public class FlowScoreActivity extends BaseTitleActivity implements
        BaseDialog.OnDialogRightClickListener,
        BaseDialog.OnDialogLeftClickListener,
        SelectCardPayDialog.OnSelectCardListener,
        SelectCardPayDialog.OnAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog2.OnDialogRightClickListener,
        PayPasswordsDialog.OnPassCompleteListener,
        BaseDialog.OnDialogSelectCardClickListener,
        BaseDialog.OnDialogSelectCardClickListeners
{
    public static void start(Context context) {
        Intent starter = new Intent(context, FlowScoreActivity.class);
        context.startActivity(starter);
    }


    /**
     * Minutes until the order closes, as returned by create_order. It is multiplied by 60 to give
     * the seconds shown in the pay dialog.
     */
    private int orderCloseTime;
    /**
     * Goods id taken from shop_index_v1. It is sent with create_order and getPayListNew, and stays
     * null until shopIndex succeeds.
     */
    private String goodis;
    /**
     * Price text used as the pay dialog title. It is the raw goodsPrice after loading and the
     * integer total after each quantity change.
     */
    private String priceResult;
    private PayOrderDialog payOrderDialog;
    /**
     * Code of the pay method the user chose. It is set in onDialogRightClick and read later by
     * onPassCompleteClick, balancePay and inquireOrder, so it must be set before the password
     * dialog completes.
     */
    private String payType;
    private PayNewDialogs payDialog;
    /**
     * Pay method list from getPayListNew. The card dialogs reuse its bank section after the pay
     * dialog has closed.
     */
    private PaySwitchBean responseBeans;
    private String orderId;
    /**
     * Quantity sent as num in create_order. It is kept as a string and reset to "1" on every
     * resume.
     */
    private String buyNumNew = "1";
    private SelectCardPayDialog selectCardPayDialog;
    /**
     * card_id of the card chosen for the hlb bind pay path. paySwitch preselects the first listed
     * card, and onSelectCardActClick replaces it.
     */
    private String bankId = "";
    /**
     * Id of the main pay dialog. DIALOG_PAY_LAST on the next line marks the confirm dialog shown
     * after a card is picked.
     */
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_LAST = 851;
    private static final int REQUEST_CODE_BANK = 880;
    private String bankPhone;
    private PayPassDialog payPassDialog;
    private NewMsgListBean newMsgListBean;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    /**
     * Card chosen in the UnionPay card dialog. It is sent as bank_id by sendSms and unionPay.
     */
    private String unionpayBankId = "";
    private String unionpayBankPhone;
    private static final int REQUEST_CODE_UNIONPAY = 896;
    /**
     * Number of query_wtz_order retries already scheduled. Every branch that ends polling resets
     * it to 0.
     */
    private int numOrder = 0;
    private PayPasswordsDialog payPasswordDialog;
    /**
     * Bind pay order number from hlbAvanceBindPay; an empty value means none exists. Together with
     * orderBankId it decides whether to resend the SMS or start a new bind pay.
     */
    private String order_no = "";
    private String orderBankId;
    private LoadingDialog mLoadingDialog;
    /**
     * Wall-clock milliseconds at order creation. payType's failure path uses it to compute the
     * seconds left before the order closes.
     */
    private long mCreateOrderTime;
    private String mLinkId;
    /**
     * goodsPrice and multiple hold the server's string values and are parsed as doubles wherever a
     * price or score is computed.
     */
    private String goodsPrice;
    private String multiple;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built once in the constructor and final, so each display and dismissal in this class refers
     * to the same inquire dialog instance.
     */
    private final InquireOrderDialog inquireOrderDialog;

    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.severalfold_tv)
    TextView severalfoldTv;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.subs_view)
    AmountView mSubsView;
    @BindView(R.id.flow_score_tv)
    TextView flowScoreTv;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;

    /**
     * The inquire dialog gets id INQUIRE_ORDER, so its confirm button reaches onDialogRightClick,
     * which then calls queryOrderInfo.
     */
    public FlowScoreActivity() {
        inquireOrderDialog = new InquireOrderDialog.Builder().setId(INQUIRE_ORDER).build();
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Returns early when ButtonUtils flags the tap as a fast repeat, so that one
                // intended tap does not send two create_order requests.
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
                createOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_score;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers this activity on both card dialogs before any can be shown. The amount
        // listener then recomputes the score and price from goodsPrice and multiple for each new
        // quantity.
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.buy_flow_score);

        scoreTv.setTypeface(TypefaceUtil.getTypeface());
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);

        mSubsView.setOnAmountChangeListeners((amount, isDouble) -> {
            buyNumNew = String.valueOf(amount);
            if(!TextUtils.isEmpty(goodsPrice)&&!TextUtils.isEmpty(multiple)){
                // Score is price × multiple × quantity. A formatted value strictly between 0 and 1
                // keeps its decimals, and anything else is truncated to int. For example, price
                // "10", multiple "1.5" and quantity 3 give 45.0, which shows as "45".
                double price = Double.parseDouble(goodsPrice) * Double.parseDouble(multiple) * amount;
                if(Double.parseDouble(NumberUtils.formateRate(String.valueOf(price)))>0&&Double.parseDouble(NumberUtils.formateRate(String.valueOf(price)))<1){
                    flowScoreTv.setText(String.valueOf(price));
                }else{
                    flowScoreTv.setText(String.valueOf((int)price));
                }
            }
            // Total price is truncated, not rounded. For example, price "9.9" and quantity 3 give
            // 29.7, so the button reads ¥29 and priceResult becomes "29".
            double resultPrice = Double.parseDouble(goodsPrice) * amount;
            mTvNext.setTvText("立即支付 ¥"+(int)resultPrice);
            priceResult = String.valueOf((int)resultPrice);
        });
        mSubsView.setOnAmountMinChangeListeners(v -> ToastUtils.showShortToast("宝贝数量不能减少了"));
        mSubsView.setOnAmountMaxChangeListeners(v -> ToastUtils.showShortToast("宝贝数量不能增加了"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets the quantity and reloads prices. shopIndex also sets
        // the AmountView back to 1, keeping the view and buyNumNew in step.
        buyNumNew = "1";
        shopIndex();
    }

    private void shopIndex() {
        // Loads balance, multiplier and flow goods. The same score rule as the quantity listener
        // is applied for quantity 1, and the goods and link ids needed by createOrder are stored.
        HttpManager.builder().loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "shop_index_v1")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ShopIndexBean shopIndexBean = HttpManager.getGson().fromJson(
                            String.valueOf(json), ShopIndexBean.class);
                    scoreTv.setText(shopIndexBean.getData().getTraffic_credits());

                    severalfoldTv.setText(String.format(String.format(getResources().getString(R.string.severalfold_tv), shopIndexBean.getData().getMultiple())));
                    // Unit price is shown truncated, so "9.9" displays as 9, while goodsPrice
                    // keeps the full string for later maths.
                    unitPriceTv.setText(String.valueOf((int)Double.parseDouble(shopIndexBean.getData().getFlow_goods().getGoods_price())));
                    mSubsView.setGoodsNum(1);
                    goodsPrice = shopIndexBean.getData().getFlow_goods().getGoods_price();
                    multiple = shopIndexBean.getData().getMultiple();
                    if(!TextUtils.isEmpty(goodsPrice)&&!TextUtils.isEmpty(multiple)){
                        double price = Double.parseDouble(goodsPrice) * Double.parseDouble(multiple);
                        if(Double.parseDouble(NumberUtils.formateRate(String.valueOf(price)))>0&&Double.parseDouble(NumberUtils.formateRate(String.valueOf(price)))<1){
                            flowScoreTv.setText(String.valueOf(price));
                        }else{
                            flowScoreTv.setText(String.valueOf((int)price));
                        }
                    }
                    mTvNext.setTvText("立即支付 ¥"+(int)Double.parseDouble(goodsPrice));
                    priceResult = goodsPrice;
                    goodis = shopIndexBean.getData().getFlow_goods().getGoods_id();
                    mLinkId = shopIndexBean.getData().getFlow_goods().getLink_id();
                })
                .onFailure((code, message) -> {
                    // Closing the screen on failure stops the user from creating an order without
                    // a goods id or link id.
                    ToastUtils.showShortToast(message);
                    finish();
                })
                .post();
    }

    private void paySwitch(long time) {
        // Fetches the pay methods for this goods. When the bank section is enabled and has cards,
        // the first card is marked selected and its card_id goes to bankId. The pay dialog opens
        // only on success.
        HttpManager.builder().loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(json -> {
                    responseBeans = HttpManager.getGson().fromJson(
                            String.valueOf(json), PaySwitchBean.class);
                    if (responseBeans != null &&
                            responseBeans.getData() != null &&
                            responseBeans.getData().getBank().isStatus() &&
                            responseBeans.getData().getBank().getBanklist().size() > 0){
                        responseBeans.getData().getBank().getBanklist().get(0).setSelect(true);
                        bankId = responseBeans.getData().getBank().getBanklist().get(0).getCard_id();
                    }
                    showPayDialog(time);
                })
                .post();
    }

    private void createOrder() {
        // Creates the order with fixed order and goods types, the loaded goods and link ids, and
        // the current quantity. The response goes to handleOrderResult.
        HttpManager.builder().loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "create_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_type", "2")
                .dataUserKeyParam("goods_type", "36")
                .dataUserKeyParam("goods_id", goodis)
                .dataUserKeyParam("link_id", mLinkId)
                .dataUserKeyParam("num", buyNumNew)
                .onSuccess(json -> handleOrderResult(json))
                .post();
    }

    private void handleOrderResult(JSONObject response) throws JSONException {
        // Reads data.order_ids and data.order_close_time, and stamps the creation time. For
        // example, a close time of 15 minutes opens the pay flow with 900 seconds.
        closeLoadingDialog();
        orderId = response.getJSONObject("data").getString("order_ids");
        orderCloseTime = response.getJSONObject("data").getInt("order_close_time");
        mCreateOrderTime = System.currentTimeMillis();
        showPayDialogs(orderCloseTime * 60);
    }

    private void showPayDialogs(long time) {
        // A negative remaining time aborts with an expired-order toast. Zero still proceeds to
        // paySwitch.
        if (time < 0){
            ToastUtils.showShortToast("订单已失效，请重新下单~");
            return;
        }
        //支付
        paySwitch(time);
    }

    private void showPayDialog(long time) {
        // A new PayNewDialogs is built on every call, with the price as title and the remaining
        // seconds as message. It cannot be cancelled by touch or back, so it closes only through
        // its own buttons or a dismiss call.
        payDialog = new PayNewDialogs.Builder()
                .setId(DIALOG_PAY)
                .setTitle(priceResult)
                .setMessage(String.valueOf(time))
                .setPaySwitch(responseBeans)
                .setOrderId(orderId)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
        payDialog.showDialog(this);
    }

    /**
     * 获取已绑定的银行卡列表
     */
    private void newMsgList(int type) {
        // Loads the UnionPay cards bound to the member. Type 0 opens the card dialog with the
        // list; any other type refreshes the already open dialog, as after adding a card.
        HttpManager.builder().loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    newMsgListBean = HttpManager.getGson().fromJson(
                            String.valueOf(json), NewMsgListBean.class);
                    if (type == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }

                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int dialogId, String[] values) {
        // Left button: on the pay dialog it only toasts. On the confirm dialog it reopens the card
        // list it came from, "0" for the bank cards in responseBeans and any other value for
        // newMsgListBean.
        if (dialogId == DIALOG_PAY) {
            ToastUtils.showShortToast("已取消支付");
        } else if (dialogId == DIALOG_PAY_LAST) {
            if ("0".equals(values[0])) {
                selectCardPayDialog.selectCardPayDialog(responseBeans.getData().getBank(), this);
            } else {
                selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
            }
        }
    }

    @Override
    public void onDialogRightClick(int dialogId, String[] values) {
        // values[0] carries the method code picked in the pay dialog. Each branch records it in
        // payType before starting that method's request chain.
        if (dialogId == DIALOG_PAY) {
            if ("0".equals(values[0])) {
                payType = "0";
                postWechatPay();
            } else if ("1".equals(values[0])) {
                payType = "1";
                postAliPay();
            } else if ("6".equals(values[0])){
                payType = "6";
                // Method "6" fetches an out_trade_no with pay_type "15" and then continues through
                // getTn into the UnionPay control.
                payType("15");
            }  else if ("7".equals(values[0])){
                payType = "7";//汇联金支付
                codeRequest();//需要设置支付密码
            } else if ("8".equals(values[0])){
                payType = "8";//电子钱包换购支付
                codeRequest();
            } else if ("9".equals(values[0])){
                payType = "9";//支付详情跳小程序支付
                // The mini program receives the order and the pay dialog, and inquireOrder then
                // offers a manual status check.
                AppletUtilsKt.getPayUserInfo(this, orderId, payDialog);
                inquireOrder();
            } else if ("10".equals(values[0])){
                payType = "10";//支付宝
                ysAliPay();
            }else if ("11".equals(values[0])){
                payType = "11";//淘呗支付
                codeRequest();//需要设置支付密码
            } else if ("100".equals(values[0])) {
                // Code "100" closes every payment dialog and the loading dialog that may be open,
                // checking each for null because any of them may never have been created.
                if (selectCardPayDialog != null){
                    selectCardPayDialog.dismissDialog();
                }
                if (selectUnionpayCardPayDialog != null) {
                    selectUnionpayCardPayDialog.dismissDialog();
                }
                if (payPassDialog != null) {
                    payPassDialog.dismiss();
                }
                if (payOrderDialog != null) {
                    payOrderDialog.dismiss();
                }
                if (payPasswordDialog != null) {
                    payPasswordDialog.dismiss();
                }
                closeLoadingDialog();
            }
        } else if (dialogId == DIALOG_PAY_LAST) {
            // On the confirm dialog, "0" opens the SMS dialog for the bank card with bankPhone.
            // Other values fetch a pay_type "14" order number, and sendSms then opens the same
            // dialog in UnionPay mode.
            if ("0".equals(values[0])) {
                hlbAvanceBindPayDialog(bankPhone, "0", "", "");
            } else {
                payType("14");
            }
        } else if (dialogId == 10086) {
            // Id 10086 is the TipDialog from codeRequest's failure branch, so confirming it opens
            // the pay password setup screen.
            PayPassActivity.start(this,"0");
        }else if (dialogId == INQUIRE_ORDER) {
            queryOrderInfo();
        }
    }

    /**
     * 支付宝支付
     */
    private void ysAliPay() {
        // Requests an Alipay token for the order, marks the order as dealt, shows the inquire
        // dialog, and opens the web payment page with the token. Failure only toasts.
        HttpManager.builder()
                .url("/pay/alipay/ys_ali_pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    YsAliPayBean ysAliPayBean = HttpManager.getGson().fromJson(String.valueOf(json), YsAliPayBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(FlowScoreActivity.this, "支付宝支付", ysAliPayBean.getData().getAlipay_token_id(), orderId, true);
                })
                .onFailure((code, message) -> ToastUtils.showShortToast("支付失败"))
                .post();
    }

    /**
     * 判断是否设有密码
     */
    private void codeRequest() {

        // A successful isset call means a pay password exists, so the password dialog opens and
        // onPassCompleteClick picks the endpoint by payType. A failure offers the password setup
        // screen through TipDialog 10086.
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    //输入密码
                    payPasswordDialog = new PayPasswordsDialog.Builder()
                            .setOnPassCompleteListener(this)
                            .build();
                    payPasswordDialog.showDialog(this);
                })
                .onFailure((code, message) -> {
                    new TipDialog.Builder()
                            .setId(10086)
                            .setTitle("您还未设置支付密码，是否要设置？")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定",FlowScoreActivity.this)
                            .build().showDialog(getSupportFragmentManager());
                })
                .post();
    }

    private void payType(String payStatus) {
        // Requests an out_trade_no for the given pay_type. Type "14" goes to sendSms with an empty
        // code so the SMS dialog opens; any other type goes to getTn with the returned price.
        HttpManager.builder().loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", payStatus)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    PayTypeBean payTypeBean = HttpManager.getGson().fromJson(String.valueOf(json), PayTypeBean.class);

                    if (TextUtils.equals("14", payStatus)) {
                        sendSms(payTypeBean.getData().getOut_trade_no(), "");
                    } else {
                        getTn(payTypeBean.getData().getOut_trade_no(), payTypeBean.getData().getPay_price());
                    }
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                    // Reopens the pay dialog with the seconds still left. For example, a close
                    // time of 15 and 120 s since creation give 900 − 120 = 780.
                    showPayDialog(orderCloseTime * 60 -(System.currentTimeMillis()-mCreateOrderTime)/1000);
                })
                .post();
    }

    private void getTn(String orderNo, String payPrice) {
        // Exchanges the order number and price for a transaction number. A blank tn only toasts;
        // otherwise the order is marked, the inquire dialog is queued and the UnionPay control
        // starts.
        HttpManager.builder().loader(this)
                .url("/union_mp.api.php")
                .dataUserKeyParam("act", "get_tn")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", payPrice)
                .dataUserKeyParam("order_no", orderNo)
                .onSuccess(json -> {
                    GetTnBean getTnBean = HttpManager.getGson().fromJson(String.valueOf(json), GetTnBean.class);
                    if (!TextUtils.isEmpty(getTnBean.getData().getTn())) {
                        //environmentMode的参数必须输入"00"或者"01"，分别代表生产环境和测试环境
                        setOrderIsDeal();
                        inquireOrder();
                        UPPayAssistEx.startPay(this, null, null, getTnBean.getData().getTn(), "00");
                    } else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                })
                .post();
    }

    private void sendSms(String orderNo, String code) {
        // Sends the verification SMS for the UnionPay card. An empty code marks the first send and
        // opens the SMS dialog with the txn_time the server returned. A resend from payTypeSms
        // passes "0" and only shows the toast.
        HttpManager.builder().loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", orderNo)
                .onSuccess(json -> {
                    SendSmsBean sendSmsBean = HttpManager.getGson().fromJson(String.valueOf(json), SendSmsBean.class);
                    ToastUtils.showShortToast(sendSmsBean.getMsg());

                    if (TextUtils.isEmpty(code)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", orderNo, sendSmsBean.getData().getTxn_time());
                    }
                })
                .post();
    }

    private void hlbAvanceBindPayDialog(String phone, String phoneMealType, String orderNo, String txnTime) {
        // Builds the bottom SMS code dialog. phoneMealType "14" sends the code to unionPay with
        // orderNo and txnTime; any other value sends it to hlbBindPay, which uses the stored
        // order_no.
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false).setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16)//忘记密码 控件参数
                .setPayClickListener(new PayPassView.OnPayClickListener() {

                    @Override
                    public void onPassFinish(String passContent) {
                        // The entered SMS code goes to the payment call that matches the mode
                        // chosen when the dialog was opened.
                        if (TextUtils.equals("14", phoneMealType)) {
                            unionPay(passContent, orderNo, txnTime);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        // Stops the resend countdown, so the runnable no longer updates a closed
                        // dialog.
                        mHandlers.removeCallbacks(runnable);
                        ToastUtils.showShortToast("取消支付");
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onStarTime() {
                        // Resend request: restarts the 60 s countdown and asks for a new SMS.
                        // UnionPay mode first fetches a fresh out_trade_no through payTypeSms.
                        startCountdown();
                        if (TextUtils.equals("14", phoneMealType)) {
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

        // The "14" path sends its SMS before this dialog opens. The other path resends the SMS
        // when order_no already exists for the same card, or else starts a new bind pay, which
        // stores the order_no that hlbBindPay needs.
        if (!TextUtils.equals("14", phoneMealType)) {
            if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPay();
            }
        }
    }

    private void hlbAvanceBindPay() {
        // Starts a bind payment for bankId and orderId. It stores the returned order_no and the
        // card it belongs to, which hlbBindPay and the resend check both rely on. A failure closes
        // the SMS dialog.
        HttpManager.builder().loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPay")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    HlbAvanceBindPayBean hlbAvanceBindPayBean = HttpManager.getGson().fromJson(
                            String.valueOf(json), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBean.getData().getMsg());
                    order_no = hlbAvanceBindPayBean.getData().getOrder_no();
                    orderBankId = bankId;
                })
                .onFailure((json, code, message) -> {
                    ToastUtils.showShortToast(message);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    private void hlbSendBindSms() {
        // Resends the SMS for the existing order_no. A failure clears order_no, so the next time
        // the dialog opens it starts a new bind pay.
        HttpManager.builder().loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(json -> {
                    HlbAvanceBindPayBean hlbAvanceBindPayBean = HttpManager.getGson().fromJson(
                            String.valueOf(json), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBean.getData().getMsg());
                })
                .onFailure((json, code, message) -> {
                    ToastUtils.showShortToast(message);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();
    }

    private void payTypeSms() {
        // Fetches a new out_trade_no for pay_type "14" and resends the SMS with code "0", so the
        // dialog already open is not opened a second time.
        HttpManager.builder().loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> sendSms(HttpManager.getGson().fromJson(String.valueOf(json), PayTypeBean.class)
                        .getData().getOut_trade_no(), "0"))
                .post();
    }

    /**
     * Main-thread handler that drives the one-second countdown ticks of the SMS resend button.
     */
    private final Handler mHandlers = new Handler();
    private static final int TIME_RETRY = 60;
    private int mSeconds;
    // 获取验证码 倒计时
    private final Runnable runnable = new Runnable() {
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
        // Makes the resend button clickable again and labels it for resending.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    private void startCountdown() {
        // The pending runnable is removed before posting, so a restart never leaves two chains
        // ticking at once, which would count down twice per second.
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the countdown does not reach the dialog after the activity is
        // destroyed.
        mHandlers.removeCallbacks(runnable);
    }

    private void hlbBindPay(String passContent) {
        // Confirms the bind payment with the SMS code. On success it clears order_no and goes to
        // the result page. Failure code 3 also closes the dialog and clears order_no; other codes
        // keep it open for another code.
        HttpManager.builder().loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1")
                .onSuccess(response -> {
                    payPassDialog.dismiss();
                    order_no = "";
                    goToPaySucess();
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                    if (code == 3) {
                        payPassDialog.dismiss();
                        order_no = "";
                    }
                })
                .post();
    }

    private void unionPay(String passContent, String orderNo, String txnTime) {
        // Confirms the UnionPay card payment with the SMS code and the txn_time from sendSms.
        // Success starts polling the order status.
        HttpManager.builder().loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "union_pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", orderNo)
                .dataUserKeyParam("txn_time", txnTime)
                .dataUserKeyParam("bank_id", unionpayBankId)
                .onSuccess(response -> {
                    queryWtzOrder(orderNo);
                })
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                })
                .post();
    }

    private void queryWtzOrder(String orderNo) {
        // Polls the order status without a loader. Success resets the retry count and closes both
        // dialogs before showing the result page.
        HttpManager.builder()
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", orderNo)
                .onSuccess(response -> {
                    numOrder = 0;
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    goToPaySucess();
                })
                .onFailure((code, message) -> {
                    if (code == 3) {
                        // The loading dialog is created only when none exists, so retries reuse
                        // one dialog and keep the first message.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder()
                                    .setTag(this)
                                    .setText(message)
                                    .build();
                            mLoadingDialog.showDialog(this);
                        }
                        // While the server answers code 3, polls every 2 s, at most 5 more times
                        // (about 10 s), with one loading dialog showing the server message.
                        // numOrder is reset whenever polling ends.
                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(orderNo);
                                numOrder++;
                            }, 2000);
                        } else {
                            numOrder = 0;
                            closeLoadingDialog();
                            ToastUtils.showShortToast("处理超时，请稍后查询~");
                        }
                    } else {
                        numOrder = 0;
                        closeLoadingDialog();
                        ToastUtils.showShortToast(message);
                    }
                })
                .post();
    }

    private void closeLoadingDialog() {
        // Clearing the reference lets the next poll or event build a fresh loading dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    /**
     * Receives the Alipay SDK result from the pay thread. It re-enables the inquire dialog's
     * button, closes it a second later, and judges the outcome from the status in PayResult.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.setEnabledClick();
                        new Handler().postDelayed(inquireOrderDialog::dismiss, 1000);
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        goToPaySucess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    void postAliPay() {
        // Status 1 returns an orderStr for the Alipay SDK; 911 stores the flag and opens login;
        // anything else shows the server message.
        HttpManager.builder().loader(this)
                .url("/pay/alipay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    int status = json.getInt("status");
                    if (status == 1) {
                        final String orderStr = json.getString("orderStr");
                        // PayTask.pay blocks until the user finishes in Alipay, so it runs on a
                        // new thread and hands its result string to mHandler as SDK_PAY_FLAG.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(this);
                            String result = alipay.pay(orderStr, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // Runs right after the thread starts, not after the result, so the order
                        // is marked and the inquire dialog is queued while Alipay is still open.
                        setOrderIsDeal();
                        inquireOrder();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.start(this);
                    } else {
                        ToastUtils.showShortToast(json.getString("msg"));
                    }
                })
                .post();
    }


    void postWechatPay() {

        // Status 1 carries the prepayResult fields for the WeChat SDK; 911 opens login; anything
        // else shows the server message. The outcome arrives later as a MyEvent.
        HttpManager.builder().loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(jsonObject -> {

                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject prepayResult = jsonObject.getJSONObject("prepayResult");
                        PayReq request = new PayReq();//调起微信APP的对象
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                        api.registerApp("WX_APP_ID_PLACEHOLDER");//appid为被注册到微信的id
                        // Fills and sends the request only when the installed WeChat reports a
                        // supported API level of at least the fixed minimum; otherwise it shows
                        // the wechat_text2 message.
                        if (api.getWXAppSupportAPI() >= 570425345) {
                            request.appId = prepayResult.getString("appid");
                            request.partnerId = prepayResult.getString("partnerid");
                            request.prepayId = prepayResult.getString("prepayid");
                            request.nonceStr = prepayResult.getString("noncestr");
                            request.timeStamp = prepayResult.getString("timestamp");
                            request.packageValue = prepayResult.getString("package");
                            request.sign = prepayResult.getString("sign");
                            ToastUtils.showShortToast(getString(R.string.pay_loading));
                            api.sendReq(request);
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                        }
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.start(this);
                    } else {
                        ToastUtils.showShortToast(jsonObject.getString("msg"));
                    }
                })
                .post();
    }

    /**
     * 支付结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent eventBusNews) {
        // Maps the pay result messages to toasts. Only "pay_result_ok" opens the result page;
        // "pay_order_success" instead shows a loading dialog for 1.5 s and then closes it and the
        // pay dialog.
        if ("pay_result_ok".equals(eventBusNews.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            goToPaySucess();
        } else if ("pay_result_err".equals(eventBusNews.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(eventBusNews.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(eventBusNews.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(eventBusNews.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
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
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }, 1500);
        }
    }

    void setOrderIsDeal() {
        // Tells the server the order is being paid before a third-party payment starts. The empty
        // success handler shows that callers do not wait on its result.
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("act", "setOrderIsDeal")
                .dataUserKeyParam("oid", orderId)
                .onSuccess(jsonObject -> {
                })
                .onFailure(false)
                .post();
    }

    @Override
    public void onSelectCardActClick(String id, String bankId, String bankPhone) {
        // Stores the chosen card and phone for the hlb path, then opens the confirm dialog with
        // card type 0 so its buttons return with DIALOG_PAY_LAST.
        selectCardPayDialog.dismissDialog();
        this.bankId = bankId;
        this.bankPhone = bankPhone;
        new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(id, 0)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onAddCardActClick() {
        // Returns through onActivityResult with REQUEST_CODE_BANK, which reloads the card list
        // through paySwitchs.
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    @Override
    public void onUnionpaySelectCardActClick(String id, String unionpayBankId, String unionpayBankPhone) {
        // Same as the bank card path but with card type 1. The confirm dialog is kept in
        // payOrderDialog so code "100" can close it.
        selectUnionpayCardPayDialog.dismissDialog();
        this.unionpayBankId = unionpayBankId;
        this.unionpayBankPhone = unionpayBankPhone;
        payOrderDialog = new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(id, 1)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build();
        payOrderDialog.showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        UnionpayBankCardActivity.startForResult(this, REQUEST_CODE_UNIONPAY);
    }

    @Override
    public void onDialogRightClick(int dialogId) {
        // Single-argument callback from BaseDialog2; only the password prompt id 10086 is handled.
        if (dialogId == 10086) {
            PayPassActivity.start(this,"0");
        }
    }

    @Override
    public void onPassCompleteClick(String passContent) {
        // Chooses the password payment endpoint from payType. Values without a branch send
        // nothing.
        if (TextUtils.equals("4", payType)) {
            balancePay(passContent, "/pay/walletpay/index.php");//电子钱包支付
        } else if (TextUtils.equals("7", payType)) {
            balancePay(passContent, "/pay/walletpay/txs_pay.php");//汇联金支付
        } else if (TextUtils.equals("8", payType)) {//电子钱包换购支付
            balancePay(passContent, "/pay/electronicwalletpay/index.php");//电子钱包换购支付接口
        } else if (TextUtils.equals("11", payType)) {//淘呗支付
            balancePay(passContent, "/pay/taopay/index.php");
        }
    }

    /**
     * 密码支付
     */
    private void balancePay(String passContent, String url) {
        // Sends the pay password to the chosen endpoint. Failure code 3 shows
        // BalanceInsufficientDialog for type "4" and the server message for "7", "8" and "11";
        // codes 2, 9 and 10 toast; other codes stay silent.
        HttpManager.builder()
                .loader(this)
                .url(url)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("pass", passContent)
                .onSuccess(response -> goToPaySucess())
                .onFailure((code, message) -> {
                    if (code == 3) {
                        if (TextUtils.equals("4", payType)){
                            new BalanceInsufficientDialog.Builder().build().showDialog(this);
                        } else if (TextUtils.equals("7", payType) || TextUtils.equals("8", payType) || TextUtils.equals("11", payType)){
                            ToastUtils.showShortToast(message);
                        }

                    } else if (code == 2 || code == 9 || code == 10){
                        ToastUtils.showShortToast(message);
                    }
                })
                .post();
    }

    @Override
    public void OnDialogSelectCardClick(int dialogId, String[] values) {
        // Opens the bank card list from the pay method data loaded earlier, so responseBeans must
        // already be set.
        if (dialogId == DIALOG_PAY) {
            selectCardPayDialog.selectCardPayDialog(responseBeans.getData().getBank(), this);
        }
    }

    /**
     * 获取已绑定的银行卡列表
     */
    private void paySwitchs() {
        // Reloads the pay method list after a card is added. Unlike paySwitch it only refreshes
        // the open card dialog, without preselecting a card or opening the pay dialog.
        HttpManager.builder().loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(json -> {
                    responseBeans = HttpManager.getGson().fromJson(
                            String.valueOf(json), PaySwitchBean.class);
                    if (responseBeans != null &&
                            responseBeans.getData() != null &&
                            responseBeans.getData().getBank().isStatus()){
                        selectCardPayDialog.setRefresh(responseBeans.getData().getBank().getBanklist());
                    }
                })
                .post();
    }

    @Override
    public void OnDialogSelectCardsClick(int dialogId, String[] values) {
        // Opens the UnionPay card list, which is loaded first by newMsgList(0).
        if (dialogId == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the matching card list whatever resultCode is returned, so a cancelled
        // add-card screen still triggers a reload.
        if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        } else if (requestCode == REQUEST_CODE_UNIONPAY){
            newMsgList(1);
        }
    }

    private void goToPaySucess(){
        // Closes the pay dialog if one exists and opens the result page for orderId.
        if (payDialog != null){
            payDialog.dismiss();
        }
        ToastUtils.showShortToast("支付成功~");
        PayResultOkActivity.start(this,orderId,"","100");
    }

    /**
     * Compile-time constant, so the constructor can read its value before this field line runs.
     */
    private final int INQUIRE_ORDER = 852;
    private void inquireOrder(){
        // The pay dialog stays open for the Alipay SDK path ("1") and closes for all others. The
        // inquire dialog appears after a 1000 ms delay.
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() -> inquireOrderDialog.showDialog(this),1000);
        }
    }

    private void queryOrderInfo() {
        // Asks the server for the order status. Success shows the server message and closes both
        // dialogs. Failure code 2 is handled as a completed payment and opens the result page;
        // other codes toast and close the inquire dialog only.
        HttpManager.builder().loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "query_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(jsonObject -> {
                    QueryOrderInfoBean queryOrderInfoBean = HttpManager.getGson().fromJson(jsonObject + "", QueryOrderInfoBean.class);
                    ToastUtils.showShortToast(queryOrderInfoBean.getMsg());
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                })
                .onFailure((code, message) -> {
                    if (code == 2){
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                        goToPaySucess();
                    } else {
                        ToastUtils.showShortToast(message);
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                    }
                })
                .post();
    }
}
