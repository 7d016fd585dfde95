/*
 * Screen that sells a supermarket-card product and can also take payment for it directly. On start
 * it loads the product, sets the quantity picker limits and price labels, and recalculates the
 * total whenever the quantity changes. The buy button needs the agreement box ticked and a login,
 * then passes goods id, link id and quantity to the order confirmation screen. The bottom payment
 * dialog pays by WeChat, Alipay or a bound bank card, and the dialog, its listeners and the
 * network callbacks share payType, bankId, phones and order_no. A bank card payment runs in order:
 * prepay (sets order_no), SMS code with a countdown on mHandlers, then hlbBindPay with the code.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.pay.AliPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.tasks.FamerHelperBean;
import com.welberex.zhunong.bean.tasks.ShareholderIndexBeanNew;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.ConfirmOrderActivity2;
import com.welberex.zhunong.ui.tasks.PayResultSuccessActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.MyImageGetter;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialBenefitsActivity extends BaseTitleActivity implements
        SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {

    /**
     * Request code for the card-verification screen. onActivityResult reloads the payment options
     * whenever this code comes back, whatever the result code.
     */
    private static final int REQUEST_CODE_BANK = 880;
    /**
     * The Alipay worker thread tags its Message with this what value so mHandler can recognise the
     * payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Length in seconds of the SMS resend countdown. startCountdown resets mSeconds to this value.
     */
    private static final int TIME_RETRY = 60;
    /**
     * Views from the payment dialog are assigned only when payDialog() inflates it. paySwitchs and
     * onSelectCardActClick write to them, so they rely on the dialog having been built first.
     */
    private TextDrawable tvTitlePay;
    private TextView tvBankCard;
    private ImageView imgClosed;
    private TextView tvConfirm;
    /**
     * 当前银行卡绑定的手机号
     */
    private String phones = "";
    private TypefaceTextView tvMoney;
    /**
     * Main-thread handler that drives the SMS countdown runnable. It is separate from mHandler,
     * which receives Alipay results.
     */
    private Handler mHandlers = new Handler();
    /**
     * Seconds left in the current countdown. The runnable decrements it once per second.
     */
    private int mSeconds;
    /**
     * 当前支付方式  0 微信 1 支付宝 3 银行卡
     */
    private int payType;
    /**
     * A new instance is created on each bank card payment attempt and replaces the previous one.
     */
    private PayPassDialog payPassDialog;
    /**
     * 当前手机号
     */
    private String phone = "";
    /**
     * 当前预下单得到的order_no
     */
    private String order_no = "";
    /**
     * Card id that was in use when order_no was created. The dialog compares it with bankId to
     * decide whether the pending order can be reused.
     */
    private String orderBankId;
    /**
     * Selects the "type" value sent with every payment request: "3" when true, "1" when false.
     */
    private boolean isHelper;
    /**
     * Quantity to buy. It starts at 0, becomes the server's minimum once the product loads, and
     * then follows the picker. Checkout and the bank prepay both send it.
     */
    private int goods_num = 0;
    /**
     * card_id of the currently selected bank card, sent as bank_id in the prepay call.
     */
    private String bankId;
    /**
     * Payment-method switches from paySwitchs. payDialog uses them to show rows and pick the
     * default method.
     */
    private PaySwitchBean responseBean;
    /**
     * Product detail from shareholderIndexNew. paySwitch does nothing while it is null, so buying
     * is inert until the load succeeds.
     */
    private ShareholderIndexBeanNew responseBean1;
    private static final int REQUEST_CODE_ADDRESS = 837;
    private final int DIALOG_ADDRESS_CANCEL = 106;
    private SelectCardPayDialog selectCardPayDialog;
    /**
     * Total in whole yuan, equal to unit price times quantity. For example, 50 × 3 gives 150.
     */
    private int recruitPricesd;
    /**
     * Unit price in whole yuan, truncated from the server's decimal string.
     */
    private int recruitPrices;
    /**
     * Per-unit amount of the second price part shown after "¥total +". It is 0 when the server
     * sends none.
     */
    private int recruitPrivceYuanbao;
    /**
     * Per-unit bonus count used to build the "送…元宝" label text.
     */
    private int recruitYuanbao;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.sub_view)
    AmountView mSubView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_yuanbao)
    AppCompatTextView mTvYuanbao;
    @BindView(R.id.tv_price_yuanbao)
    TextView mTvPriceYuanbao;
    /**
     * Its selected state records whether the agreement has been accepted.
     */
    @BindView(R.id.iv_selects)
    ImageView mIvSelect;
    /**
     * Displays the product's HTML short intro, including images.
     */
    @BindView(R.id.tv_web)
    TextView tv;
    private String agreement;
    private Dialog payDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialBenefitsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles the buy button and the agreement controls. Buying requires both acceptance and
     * login, and a missing login opens the login screen instead of checkout.
     */
    @OnClick({R.id.tv_buy, R.id.tv_selects, R.id.iv_selects})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                if (mIvSelect.isSelected()) {
                    if (SharedPreferencesUtils.isLogin()) {
                        paySwitch();
                    } else {
                        LoginActivity.startForResult(this);
                    }
                } else {
                    ToastUtils.showShortToast(getAgreementToast());
                }
                break;
            case R.id.iv_selects:
               // The icon toggles acceptance on and off.
               boolean b = mIvSelect.isSelected();
                mIvSelect.setSelected(!b);
                break;
            case R.id.tv_selects:
                // Opening the agreement text counts as accepting it, so the box is ticked before
                // the page opens.
                mIvSelect.setSelected(true);
                String h5Url = "http://api.shop.example/webView.api.php?act=v2_novice_guide&id=21";
                NormalWebActivity.start(this, "海贝超市卡开通协议", h5Url);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_benefits;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy.
        mTvTitle.setText("开通海贝超市卡");
        mIvTitleLeft.setOnClickListener(v -> onBackPressed());
        EventBus.getDefault().register(this);
        // The card picker dialog is created once and reports back through onSelectCardActClick and
        // onAddCardActClick.
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        // Acceptance always starts unticked, so a first tap on buy only shows the agreement toast.
        mIvSelect.setSelected(false);
        shareholderIndexNew();
        // Recalculates the labels on every quantity change. For example, unit price 99 and amount
        // 3 give recruitPricesd 297, a money label of "297元", and with a second price of 10 per
        // unit "¥297 + 30".
        mSubView.setOnAmountChangeListeners((amount, flag) -> {
            goods_num = amount;
            recruitPricesd = recruitPrices * amount;
            SpanUtils.with(mTvMoney).append(String.valueOf(recruitPricesd)).setFontSize(22, true)
                    .append("元").setFontSize(15, true).create();
            if (recruitYuanbao != 0) {
                mTvYuanbao.setText("送" + recruitYuanbao * goods_num + "元宝");
                mTvYuanbao.setVisibility(View.GONE);
            } else {
                mTvYuanbao.setVisibility(View.GONE);
            }
            if (recruitPrivceYuanbao != 0) {
                mTvPriceYuanbao.setText("¥" + recruitPricesd + " + " + recruitPrivceYuanbao * goods_num);
            } else {
                mTvPriceYuanbao.setText("¥" + recruitPricesd);
            }
        });
        // Fires when the picker reaches its upper limit. amount is that limit.
        mSubView.setOnAmountMaxChangeListeners(amount -> {
            ToastUtils.showShortToast("每次最多可购买" + amount + "件哦～");
        });
        // Fires when the picker reaches its lower limit. amount is that minimum.
        mSubView.setOnAmountMinChangeListeners(amount -> {
            ToastUtils.showShortToast("最少购买" + amount + "件哦～");
        });
    }

    /**
     * Loads the product. On failure it shows the server message and closes the screen, so the page
     * never stays open without product data.
     */
    private void shareholderIndexNew() {
        HttpManager.builder().loader(this)
                .url("/specialGoodsApi.php")
                .dataDeviceKeyParam("act", "superMarketDetail")
                .onSuccess((jsonObject) -> {
                    responseBean1 = HttpManager.getGson().fromJson(String.valueOf(jsonObject), ShareholderIndexBeanNew.class);
                    ShareholderIndexBeanNew.DataBean.GoodsInfoBean goodsInfo = responseBean1.getData().getGoods_info();
                    // Limits arrive as strings and are parsed with Integer.parseInt, which throws
                    // NumberFormatException on text that is not an integer.
                    goods_num = Integer.parseInt(goodsInfo.getLimit_num_order_min());
                    mSubView.setGoodsNum(Integer.parseInt(goodsInfo.getLimit_num_order_min()));
                    // A maximum of "0" means no per-order cap, so the picker keeps its own upper
                    // bound.
                    if (!TextUtils.equals("0", goodsInfo.getLimit_num_order())) {
                        mSubView.setGoods_storage(Integer.parseInt(goodsInfo.getLimit_num_order()));
                    }
                    mSubView.setMinNum(Integer.parseInt(goodsInfo.getLimit_num_order_min()));
                    // An empty field counts as 0, which drops the "+ amount" part of the price
                    // label below.
                    if (!TextUtils.isEmpty(goodsInfo.getGold_num())) {
                        recruitYuanbao = Integer.parseInt(goodsInfo.getGold_num());
                    } else {
                        recruitYuanbao = 0;
                    }
                    if (!TextUtils.isEmpty(goodsInfo.getTxs_price())) {
                        recruitPrivceYuanbao = Integer.parseInt(goodsInfo.getTxs_price());
                    } else {
                        recruitPrivceYuanbao = 0;
                    }
                    if (!TextUtils.isEmpty(goodsInfo.getGoods_price())) {
                        // The decimal price is truncated to whole yuan, so "99.90" becomes 99.
                        // When the field is empty, recruitPrices keeps its earlier value, which is
                        // 0 on first load.
                        recruitPrices = Double.valueOf(goodsInfo.getGoods_price()).intValue();
                    }
                    MyImageGetter myImageGetter = new MyImageGetter(SpecialBenefitsActivity.this, tv);
                    // Images in the intro HTML are fetched through MyImageGetter, which is bound
                    // to the same TextView.
                    Spanned spanned = Html.fromHtml(goodsInfo.getShort_intro(), myImageGetter, null);
                    tv.setText(spanned);
                    // The initial total uses the minimum quantity. For example, minimum 2 at 50
                    // yuan shows 100.
                    recruitPricesd = recruitPrices * goods_num;
                    SpanUtils.with(mTvMoney).append(String.valueOf(recruitPricesd)).setFontSize(22, true)
                            .append("元").setFontSize(15, true).create();
                    if (recruitYuanbao != 0) {
                        mTvYuanbao.setText("送" + recruitYuanbao * goods_num + "元宝");
                        mTvYuanbao.setVisibility(View.GONE);
                    } else {
                        mTvYuanbao.setVisibility(View.GONE);
                    }
                    if (recruitPrivceYuanbao != 0) {
                        mTvPriceYuanbao.setText("¥" + recruitPricesd + " +" + recruitPrivceYuanbao * goods_num);
                        // The icon is attached only when a second price part exists and is cleared
                        // otherwise. The quantity listener changes only the text and leaves the
                        // icon as set here.
                        mTvPriceYuanbao.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.txs, 0);
                    } else {
                        mTvPriceYuanbao.setText("¥" + recruitPricesd);
                        mTvPriceYuanbao.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                })
                .onFailure((jsonObject, errCode, msg) -> {
                    ToastUtils.showShortToast(msg);
                    finish();

                })
                .post();
    }

    /**
     * 跳转确认订单
     */
    private void paySwitch() {
        // Any of these extras may be absent (start() sets none); an absent one is passed on as "",
        // so checkout does not take the order for one from a live room.
        String roomId = getIntent().getStringExtra("roomId");
        String liveId = getIntent().getStringExtra("liveId");
        String liveStatus = getIntent().getStringExtra("liveStatus");
        // Without loaded product data the tap is silently ignored.
        if (responseBean1 != null) {
            ShareholderIndexBeanNew.DataBean.GoodsInfoBean shareholderIndexBean = responseBean1.getData().getGoods_info();
            ShareholderIndexBeanNew.DataBean.GoodsInfoBean.DefaultBean defaultBean = responseBean1.getData().getGoods_info().getDefaultX();
            // Checkout receives the goods id, the default spec's link id and the current quantity.
            // Every remaining argument is a fixed value.
            ConfirmOrderActivity2.startFromGoodsDetail(SpecialBenefitsActivity.this, shareholderIndexBean.getGoods_id(),
                    "" + defaultBean.getLink_id(),
                    "" + goods_num,
                    roomId == null ? "" : roomId,
                    liveId == null ? "" : liveId,
                    liveStatus == null ? "" : liveStatus,
                    "",
                    "",
                    shareholderIndexBean.getGoods_type(),
                    "1",
                    false);
        }
    }

    /**
     * 支付开关
     */
    private void paySwitchs() {
        // Fetches which payment methods are enabled for the logged-in member. It is re-run after a
        // card is added.
        HttpManager.builder().loader(this).url("/yo/appswitch.php").dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "907").onSuccess((jsonObject) -> {
            responseBean = HttpManager.getGson().fromJson(String.valueOf(jsonObject), PaySwitchBean.class);
            if (responseBean != null) {
                if (responseBean.getData() != null) {
                    // When bank payment is enabled and cards exist, the first card is preselected:
                    // its id goes to bankId, its phone to phones, and its label shows the last
                    // four digits.
                    if (responseBean.getData().getBank().isStatus()) {
                        if (responseBean.getData().getBank().getBanklist().size() > 0) {
                            responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                            bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                            String showAccount = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                            String substring = "";
                            // A shown account number of four or more characters contributes its
                            // last four, so "****1234" gives "Bank(1234)". Shorter or empty values
                            // show the bank name only.
                            if (!TextUtils.isEmpty(showAccount) && showAccount.length() >= 4) {
                                substring = showAccount.substring(showAccount.length() - 4);
                            }
                            String showCard;
                            if (!TextUtils.isEmpty(substring)) {
                                showCard = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + substring + ")";
                            } else {
                                showCard = responseBean.getData().getBank().getBanklist().get(0).getBank();
                            }
                            tvBankCard.setText(showCard);
                            phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                            tvConfirm.setText("立即支付");
                            tvTitlePay.setVisibility(View.VISIBLE);
                        } else {
                            // With no cards, the confirm button shows the add-card text. The
                            // confirm handler compares against that exact string, so both places
                            // must stay identical.
                            selectCardPayDialog.dismissDialog();
                            tvConfirm.setText("立即添加银行卡");
                            tvBankCard.setText("银行卡支付");
                            tvTitlePay.setVisibility(View.GONE);
                        }
                        // The card picker list is refreshed whether or not any cards exist.
                        selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                    }
                }
            }
        }).post();
    }

    /**
     * 支付框
     */
    private void payDialog() {
        // A new dialog is built on every call, and the shared view fields are reassigned to its
        // views.
        payDialog = new Dialog(SpecialBenefitsActivity.this, R.style.Theme_Light_Dialog);
        View regionView = LayoutInflater.from(SpecialBenefitsActivity.this).inflate(R.layout.dialog_pay, null);
        Window dialogWindow = payDialog.getWindow();
        // Bottom sheet, full width, height fitted to content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle); // 添加动画
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        payDialog.setContentView(regionView);

        imgClosed = regionView.findViewById(R.id.img_closed);
        tvConfirm = regionView.findViewById(R.id.tv_confirm);
        tvMoney = regionView.findViewById(R.id.tv_money);
        //充值提示
        LinearLayout rechargeTip = regionView.findViewById(R.id.ll_recharge_tip);
        //微信
        ImageView ivWechatCheck = regionView.findViewById(R.id.iv_wechat_check);
        //支付宝
        ImageView ivAlipayCheck = regionView.findViewById(R.id.iv_alipay_check);
        //银行卡
        ImageView ivBankCard = regionView.findViewById(R.id.iv_bank_card);
        //微信
        LinearLayout llWechat = regionView.findViewById(R.id.ll_wechat);
        View wechatV = regionView.findViewById(R.id.wechat_v);
        //支付宝
        LinearLayout llAlipay = regionView.findViewById(R.id.ll_alipay);
        View alipayV = regionView.findViewById(R.id.alipay_v);
        //银行卡
        LinearLayout llBankCard = regionView.findViewById(R.id.ll_bank_card);
        //开通海贝超市卡说明
        TextView tvOpenInformations = regionView.findViewById(R.id.tv_open_informations);
        //银行卡展示
        tvTitlePay = regionView.findViewById(R.id.tv_title_pay);
        //选择银行卡
        tvBankCard = regionView.findViewById(R.id.tv_bank_card);
        // The dialog is shown first, and the rows are filled in afterwards.
        payDialog.show();
        // Shows the integer total computed from the current quantity.
        tvMoney.setText(String.valueOf(recruitPricesd));

        rechargeTip.setVisibility(View.GONE);
        tvOpenInformations.setVisibility(View.VISIBLE);
        // With no switch data, the rows keep their layout visibility and payType keeps its last
        // value, which is 0 (WeChat) initially.
        if (responseBean != null) {
            if (responseBean.getData() != null) {
                if (responseBean.getData().getWechat().isStatus()) {//微信支付
                    llWechat.setVisibility(View.VISIBLE);
                    wechatV.setVisibility(View.VISIBLE);
                } else {
                    llWechat.setVisibility(View.GONE);
                    wechatV.setVisibility(View.GONE);
                }
                if (responseBean.getData().getAli().isStatus()) {//支付宝支付
                    llAlipay.setVisibility(View.VISIBLE);
                    alipayV.setVisibility(View.VISIBLE);
                } else {
                    llAlipay.setVisibility(View.GONE);
                    alipayV.setVisibility(View.GONE);
                }
                //银行卡支付
                if (responseBean.getData().getBank().isStatus()) {
                    llBankCard.setVisibility(View.VISIBLE);
                    // Labels the first card the same way paySwitchs does, with the last four
                    // digits when available.
                    if (responseBean.getData().getBank().getBanklist().size() > 0) {
                        tvTitlePay.setVisibility(View.VISIBLE);
                        String showAccount = "";
                        String substring = "";
                        if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                            showAccount = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                            if (showAccount.length() >= 4) {
                                substring = showAccount.substring(showAccount.length() - 4);
                            }
                        }
                        if (!TextUtils.isEmpty(substring)) {
                            tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + substring + ")");
                        } else {
                            tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                        }
                        phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                    } else {
                        tvTitlePay.setVisibility(View.GONE);
                        tvBankCard.setText("银行卡支付");
                    }
                } else {
                    llBankCard.setVisibility(View.GONE);
                }
                //默认  微信支付 > 支付宝支付 > 银行卡支付
                if (responseBean.getData().getWechat().isStatus()) {//微信支付
                    payType = 0;
                    ivWechatCheck.setImageResource(R.drawable.coupon_selected);
                    ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                    ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                } else if (!responseBean.getData().getWechat().isStatus() && responseBean.getData().getAli().isStatus()) {
                    payType = 1;
                    ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
                    ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                    ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                } else if (!responseBean.getData().getWechat().isStatus() && !responseBean.getData().getAli().isStatus()) {
                    if (responseBean.getData().getBank().isStatus()) {
                        payType = 3;
                        ivBankCard.setImageResource(R.drawable.coupon_selected);
                        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                        if (responseBean.getData().getBank().getBanklist().size() > 0) {
                            tvConfirm.setText("立即支付");
                        } else {
                            // A bank default with no cards turns the confirm button into the
                            // add-card prompt.
                            tvConfirm.setText("立即添加银行卡");
                        }
                    }
                }
            }
        }
        //微信支付
        payDialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            payType = 0;
            ivWechatCheck.setImageResource(R.drawable.coupon_selected);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        //支付宝支付
        payDialog.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            payType = 1;
            ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        //银行卡支付
        payDialog.findViewById(R.id.ll_bank_card).setOnClickListener(v -> {
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            // Reads responseBean without a null check, so it relies on the switch data having
            // loaded.
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
        });
        //选择银行卡
        tvTitlePay.setOnClickListener(v -> {
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
        });
        //关闭
        imgClosed.setOnClickListener(v -> {
            payDialog.dismiss();
        });
        //确定
        tvConfirm.setOnClickListener(v -> {
            // When ButtonUtils reports a fast double click (window argument 2000), the tap is
            // dropped so one payment is not started twice.
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }
            if (payType == 0) {//微信支付
                famerhelper();
            } else if (payType == 1) {//支付宝支付
                postAliPay();
            } else if (payType == 3) {//银行卡支付
                // The bank branch is chosen by the button's text: the add-card prompt opens card
                // verification, and anything else starts SMS-verified payment with the selected
                // card's phone.
                if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                    VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
                } else {
                    hlbAvanceBindPayDialog(phones);
                }
            }
        });
    }

    /**
     * 微信支付
     */
    private void famerhelper() {
        // The type value is "3" for helper mode and "1" otherwise, matching the other payment
        // calls.
        String isHelpers = "";
        if (isHelper) {
            isHelpers = "3";
        } else {
            isHelpers = "1";
        }
        HttpManager.builder().loader(this).url("/pay/wxpay/index_famerhelper.php").dataUserKeyParam("act", "payV3")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("type", isHelpers)
                .onSuccess((jsonObject) -> {
                    FamerHelperBean goodsOrderPayBean = HttpManager.getGson().fromJson(String.valueOf(jsonObject), FamerHelperBean.class);
                    PayReq request = new PayReq();
                    IWXAPI api = WXAPIFactory.createWXAPI(SpecialBenefitsActivity.this, "WX_APP_ID_PLACEHOLDER");
                    api.registerApp("WX_APP_ID_PLACEHOLDER");
                    // Payment is sent only when the installed WeChat supports the pay API.
                    // Otherwise a hint toast is shown.
                    if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
                        // Every field of the pay request is copied from the server's prepay
                        // result, including the signature.
                        request.appId = goodsOrderPayBean.getData().getPrepay_result().getAppid();
                        request.partnerId = goodsOrderPayBean.getData().getPrepay_result().getPartnerid();
                        request.prepayId = goodsOrderPayBean.getData().getPrepay_result().getPrepayid();
                        request.nonceStr = goodsOrderPayBean.getData().getPrepay_result().getNoncestr();
                        request.timeStamp = String.valueOf(goodsOrderPayBean.getData().getPrepay_result().getTimestamp());
                        request.packageValue = goodsOrderPayBean.getData().getPrepay_result().getPackageX();
                        request.sign = goodsOrderPayBean.getData().getPrepay_result().getSign();
                        ToastUtils.showShortToast(getString(R.string.pay_loading));
                        api.sendReq(request);
                        // Marks a WeChat payment as in flight. onEventMainThread opens the success
                        // screen only while this flag is "1".
                        SharedPreferencesUtils.setAdPay("1");
                    } else {
                        ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                    }
                }).post();
    }

    /**
     * 支付宝支付
     */
    private void postAliPay() {
        String isHelpers = "";
        if (isHelper) {
            isHelpers = "3";
        } else {
            isHelpers = "1";
        }
        HttpManager.builder().loader(this).url("/pay/alipay/index_famerhelper.php").dataUserKeyParam("act", "aliHelperPay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid()).dataUserKeyParam("type", isHelpers).onSuccess((object) -> {
            AliPayBean aliPayBean = HttpManager.getGson().fromJson(String.valueOf(object), AliPayBean.class);
            int status = aliPayBean.getStatus();
            // Status 1 carries the order string. Status 911 stores "911" as the login key and
            // sends the user to log in, and any other status toasts the server message.
            if (status == 1) {
                String payInfo = aliPayBean.getData().getOrderStr();
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // posts the raw result to mHandler for handling on the main thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (status == 911) {
                SharedPreferencesUtils.setKeyLogin("911");
                LoginActivity.startForResult(this);
            } else {
                ToastUtils.showShortToast(object.getString("msg"));
            }
        }).post();
    }

    /**
     * 弹出银行卡短信验证支付弹框
     *
     * @param phones 当前手机号
     */
    private void hlbAvanceBindPayDialog(String phones) {
        //支付密码
        payPassDialog = new PayPassDialog(SpecialBenefitsActivity.this, R.style.dialog_pay_theme);
        // Not dismissible by touching outside, so the flow ends only through the close, forget or
        // finish callbacks.
        payPassDialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, (float) 0.4)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        // The phone shown is the selected card's phone passed in by the caller.
        payPassDialog.getPayViewPass().setHintText("短信验证").setForgetText("密码忘记?").setPhoneText(phones)
                .setForgetColor(getResources().getColor(R.color.colorAccent)).setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // A completed code entry submits the payment for the current order_no.
                        hlbBindPay(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        // Closing drops the pending order and stops the countdown, so the next
                        // attempt prepays again.
                        order_no = "";
                        mHandlers.removeCallbacks(runnables);
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    @Override
                    public void onStarTime() {
                        // A resend tap restarts the countdown and requests a new SMS for the same
                        // order.
                        startCountdown();
                        hlbSendBindSms();
                    }

                    @Override
                    public void onStarInit() {
                        // Starts only the countdown and sends no SMS.
                        startCountdown();
                    }
                });
        payPassDialog.getPayViewPass().setStarTime();

        // An order_no left from an earlier attempt with the same card is reused, so only a new SMS
        // is sent. Otherwise a prepay call creates the order and its number.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPayHelper();
        }
    }

    /**
     * Submits the SMS code for order_no with pay_type "2". Success closes both dialogs, clears
     * order_no and opens the success screen.
     */
    private void hlbBindPay(String passContent) {
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay").dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", order_no).dataUserKeyParam("pay_type", "2").onSuccess((object) -> {
            HlbBindPayBean hlbBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbBindPayBean.class);
            payPassDialog.dismiss();
            payDialog.dismiss();
            order_no = "";
            ToastUtils.showShortToast("支付成功");
            PayResultSuccessActivity.start(this, false);
        }).onFailure((data, msg) -> {
            ToastUtils.showShortToast(msg);
            // Error code 3 clears the order so the next attempt creates a new one. Other errors
            // keep order_no so the user can retry with another code.
            if (data == 3) {
                order_no = "";
            }
        }).post();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (payPassDialog != null) {
            payPassDialog.dismiss();
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    private void setRetry() {
        // Re-enables the resend control once the countdown reaches zero.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    private void startCountdown() {
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        // Removing any queued tick first keeps two starts from running two countdowns at double
        // speed.
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }

    private Runnable runnables = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, it shows 60 down to 1 at one-second intervals, then switches to
            // the retry state when mSeconds reaches 0.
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
     * 发送验证码
     */
    private void hlbSendBindSms() {
        // Requests an SMS for the current order_no. A failure closes the code dialog and clears
        // the order, so the next attempt prepays again.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms").dataUserKeyParam("order_no", order_no).onSuccess((object) -> {
            ToastUtils.showShortToast("发送成功");
        }).onFailure((object, errCode, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
            order_no = "";
        }).post();
    }

    /**
     * 银行卡预下单
     */
    private void hlbAvanceBindPayHelper() {
        // Creates the bank order for the selected card and quantity. On success, order_no and
        // orderBankId are stored together, and that pair decides reuse in hlbAvanceBindPayDialog.
        String isHelpers = "";
        if (isHelper) {
            isHelpers = "3";
        } else {
            isHelpers = "1";
        }
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayHelper")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("goods_num", String.valueOf(goods_num))
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", isHelpers).onSuccess((object) -> {
            HlbAvanceBindPayBeans beans = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBeans.class);
            ToastUtils.showShortToast(beans.getData().getPrepay_result().getMsg());
            order_no = beans.getData().getPrepay_result().getOrder_no();
            orderBankId = bankId;
        }).onFailure((object, errCode, msg) -> {
            // A failed prepay closes the code dialog but leaves any earlier order_no as it was.
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * Receives the WeChat result on the main thread. Only "pay_result_ok" with the in-flight flag
     * set to "1" acts. Error and cancel messages do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        String msg = event.getMsg();
        if ("pay_result_ok".equals(msg)) {
            if (TextUtils.equals("1", SharedPreferencesUtils.getAdPay())) {
                PayResultSuccessActivity.start(this, false);
            }
        } else if ("pay_result_err".equals(msg)) {

        } else if ("pay_result_cancel".equals(msg)) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initViews and stops the countdown, so no tick runs
        // after the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnables);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BANK) {
            // Reloads the payment options after card verification returns, whatever the result, so
            // a newly added card becomes the preselected one.
            paySwitchs();
        }
    }

    @Override
    public void onSelectCardActClick(String bank, String account, String phone) {
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        bankId = account;
        tvBankCard.setText(bank);
        phones = phone;
        selectCardPayDialog.dismissDialog();
    }

    @Override
    public void onAddCardActClick() {
        // Closes the picker before opening card verification. The result comes back through
        // onActivityResult.
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    /**
     * Created on the main thread, so Alipay results posted from the worker thread are handled
     * where the UI can be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result string is parsed into a status. Only "9000" is treated as
                    // success, and every other status shows a failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        PayResultSuccessActivity.start(SpecialBenefitsActivity.this, false);
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the prompt shown when buying without having accepted the agreement.
     */
    private String getAgreementToast() {
        StringBuilder sb = new StringBuilder();
        sb.append("请阅读并同意").append("《海贝超市卡开通协议》");
        return sb.toString();
    }
}
