/*
 * Shows one order's detail screen for the signed-in member and runs the actions on it: cancel,
 * confirm receipt, delete, review, refund and paying an unpaid order through many channels.
 * initViews reads the order id, version and deliver flag from the Intent and sets up the goods
 * list and the scroll-fading title bar. getData then fetches the order, and changeView turns its
 * status fields into colours, texts and the two bottom buttons, recording what each button will do
 * in btn_red_status and btn_gray_status. Paying starts at paySwitch, which loads the allowed
 * channels; the channel picked in the PayNewDialogs arrives in onDialogRightClick and starts a
 * channel-specific request chain. Results come back through mHandler, EventBus MyEvent messages,
 * onActivityResult or server polling, and the success paths dismiss payDialog and call getData
 * again to redraw. The bank-card SMS flows share payPassDialog, the countdown runnable and the
 * fields order_no, orderBankId, bankId and unionpayBankId.
 */
package com.welberex.zhunong.ui.my.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.OrderGoodsAdapter;
import com.welberex.zhunong.bean.my.GetTnBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.OrderDetailBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.BalancePayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.pay.YsAliPayBean;
import com.welberex.zhunong.bean.womanzone.WomanZoneTotal;
import com.welberex.zhunong.dialog.BalanceInsufficientDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.OrderDeliverDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TypefaceTextView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the listener for all the dialogs it opens; the callbacks tell dialogs apart by the int
 * id each dialog was built with (DIALOG_PAY, DIALOG_PAY_LAST, INQUIRE_ORDER, DIALOG_DELETE, 101,
 * 102, 10086), so a new dialog needs an id that no other dialog here uses.
 */
public class OrderSelfDetailActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener, BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, CenterSelectDialog.OnDoneClickListener, CenterSelectDialog.OnLaterClickListener, BaseDialog.OnDialogSelectCardClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener, PayPasswordsDialog.OnPassCompleteListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {
    /**
     * Intent extra keys written by startForResult and read back in initViews; despite its name,
     * KEY_TYPE carries the order id.
     */
    private static final String KEY_TYPE = "order_id";
    private static final String KEY_VERSION = "order_version";
    private static final String KEY_SHOW_DELIVER = "show_deliver";
    /**
     * Request code under which callers open this screen; setResult(RESULT_OK) is set on cancel,
     * confirm receipt, delete and most payment successes, so callers can refresh their order
     * lists.
     */
    public static final int REQUEST_CODE = 2352;
    /**
     * onActivityResult reloads the order when REQUEST_CODE_LIVE returns RESULT_OK;
     * REQUEST_CODE_WOMANZONE is handled whatever the result, by re-reading the wallet balance.
     */
    public static final int REQUEST_CODE_LIVE = 1638;
    public static final int REQUEST_CODE_WOMANZONE = 1639;
    /**
     * Id of the delete-confirmation TipDialog, matched in onDialogRightClick(int) to call
     * postDetele.
     */
    private static final int DIALOG_DELETE = 210;
    /**
     * Returning from the add-card screens refreshes the open card picker: REQUEST_CODE_BANK
     * through paySwitchs and REQUEST_CODE_UNIONPAY through newMsgList(1).
     */
    private static final int REQUEST_CODE_BANK = 880;
    private static final int REQUEST_CODE_UNIONPAY = 896;
    /**
     * Request code under which onActivityResult reads the pay_result extra after
     * UPPayAssistEx.startPay in getTn.
     */
    private static final int YUN_PAY = 10;
    /**
     * Ids of the payment dialogs: INQUIRE_ORDER is the "check payment" prompt, DIALOG_PAY the
     * channel chooser, DIALOG_PAY_LAST the card confirmation built by PayOrderDialog.
     */
    private final int INQUIRE_ORDER = 852;
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_LAST = 851;
    /**
     * Message.what used by the Alipay worker thread in postAliPay when it posts its raw result to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Stores the order id, API version and deliver-dialog flag as extras and starts for a result
     * with REQUEST_CODE; the caller must be a BaseActivity because startActivityForResult is
     * called on it.
     */
    public static void startForResult(BaseActivity context, String orderId, String version, boolean showDeliverDialog) {
        Intent intent = new Intent(context, OrderSelfDetailActivity.class);
        intent.putExtra(KEY_TYPE, orderId);
        intent.putExtra(KEY_VERSION, version);
        intent.putExtra(KEY_SHOW_DELIVER, showDeliverDialog);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @BindView(R.id.title_layout)
    FrameLayout titlelyout;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_order_status)
    TextView texOrderStatus;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_order_no)
    TextView text_order_no;
    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    @BindView(R.id.text_send_time)
    TextView text_send_time;
    @BindView(R.id.text_finnish_time)
    TextView text_finnish_time;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_user_phone)
    TypefaceTextView text_user_phone;
    @BindView(R.id.text_user_addr)
    TextView text_user_addr;
    @BindView(R.id.text_goods_money)
    TextView text_goods_money;
    @BindView(R.id.tv_price_yuanbao)
    AppCompatTextView tv_price;
    @BindView(R.id.text_money_card)
    TextView text_money_card;
    @BindView(R.id.text_fee)
    TextView text_fee;
    @BindView(R.id.text_total_money)
    TypefaceTextView text_total_money;
    @BindView(R.id.text_create_time)
    TextView text_create_time;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_logistics)
    LinearLayout layout_logistics;
    @BindView(R.id.btn_return)
    TextView btnReturn;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.text_logistics)
    TextView text_logistics;
    @BindView(R.id.text_logistics_time)
    TextView text_logistics_time;
    @BindView(R.id.text_shop)
    TextView text_shop;
    @BindView(R.id.btn_gray)
    TextView btn_gray;
    @BindView(R.id.btn_red)
    TextView btn_red;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.flayout_bg)
    FrameLayout flayoutBg;
    @BindView(R.id.ll_txs)
    LinearLayout ll_txs;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.coupon_ll)
    LinearLayout couponLl;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.money_card_ll)
    LinearLayout moneyCardLl;
    @BindView(R.id.fee_ll)
    LinearLayout feeLl;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.tv_integral_num)
    TextView tv_integral_num;
    @BindView(R.id.tv_price_integral)
    AppCompatTextView tv_price_integral;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_trial_time)
    TextView tvTrialTime;
    @BindView(R.id.scrollView)
    ListenScrollView scrollView;
    /**
     * dataBean stays null until the first getData succeeds, so click handlers that read it check
     * for null or run only after buttons exist.
     */
    OrderGoodsAdapter adapter;
    OrderDetailBean dataBean;
    String orderId;
    String mVersion;
    boolean showDeliverDialog;
    /**
     * What the red button does: -2 delete, 0 pay, 1 confirm receipt, 2 write review, -1 nothing;
     * the grey button uses 0 cancel and 1 show logistics. changeView sets these only in branches
     * that show the buttons, so a branch that hides layout_bottom leaves the earlier values in
     * place.
     */
    int btn_red_status = -1;
    int btn_gray_status = -1;
    /**
     * Rebuilt on every hlbAvanceBindPayDialog call; the countdown runnable and the payment
     * callbacks reach the current instance through this field.
     */
    private PayPassDialog payPassDialog;
    /**
     * Seconds the SMS resend button stays locked; startCountdown copies it into mSeconds, which
     * the runnable counts down.
     */
    private static final int TIME_RETRY = 60;
    private int mSeconds;
    /**
     * Created with no Looper argument while the activity is built, so it is bound to the main
     * thread; the Alipay worker thread in postAliPay posts its result here so the UI work below
     * runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Re-enables the inquiry dialog's button and closes it a second later, since
                    // the SDK has already delivered a result.
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.setEnabledClick();
                        android.os.Handler handler = new android.os.Handler();
                        handler.postDelayed(() -> {
                            inquireOrderDialog.dismiss();
                        }, 1000);
                    }
                    // PayResult splits the raw SDK result string; only its resultStatus decides
                    // success here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        // Disables the pay button so it cannot start a second payment before
                        // getData redraws the bottom bar.
                        btn_red.setEnabled(false);
                        ToastUtils.showShortToast("支付成功");
                        setResult(RESULT_OK);
                        getData();
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Built once and reused; inquireOrder shows it a second after a payment is handed off, and its
     * right button, sent with INQUIRE_ORDER, runs queryOrderInfo to ask the server for the real
     * outcome.
     */
    private InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder().setId(INQUIRE_ORDER).build();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registration is needed for onEventMainThread to get payment events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // Both card pickers are built once here and only refilled later, so card lists reloaded
        // after adding a card go to the same instances.
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);

        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);
        // The order id may be null if the screen is opened without startForResult; it is then sent
        // as is in every order request.
        orderId = getIntent().getStringExtra(KEY_TYPE);
        mVersion = getIntent().getStringExtra(KEY_VERSION);
        showDeliverDialog = getIntent().getBooleanExtra(KEY_SHOW_DELIVER, false);
        // Title bar height is the status bar plus 42dp, with top padding equal to the status bar
        // so its content sits below it; flayoutBg gets the full height as padding so the coloured
        // header starts below the bar.
        int statusbar = ScreenUtils.getStatusBarSize(this);
        int height = statusbar + ScreenUtils.dp2px(this, 42);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        titlelyout.setLayoutParams(layoutParams);
        titlelyout.setPadding(0, statusbar, 0, 0);
        // mutate gives this view its own drawable state so changing alpha does not affect other
        // users of the same background; alpha 0 starts the bar fully transparent over the header.
        titlelyout.getBackground().mutate().setAlpha(0);
        flayoutBg.setPadding(0, height, 0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderGoodsAdapter();
        recyclerView.setAdapter(adapter);

        // Each goods row's return tag: statuses 0, 3, 6 and 9 open a new after-sale request for
        // the item, unless the order carries a serviceDes text, which is shown instead; any other
        // status opens the existing refund by refundId. Rows with an empty returnTag do nothing.
        // Positions match because changeView fills the adapter with dataBean's item list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.text_returntag) {
                OrderDetailBean.ItemListBean itemListBean = dataBean.getItemList().get(position);
                if (TextUtils.isEmpty(itemListBean.getReturnTag())) {
                    return;
                }
                if (itemListBean.getReturnGoodsStatus() == 0 || itemListBean.getReturnGoodsStatus() == 3 || itemListBean.getReturnGoodsStatus() == 6 || itemListBean.getReturnGoodsStatus() == 9) {
                    if (TextUtils.isEmpty(dataBean.getServiceDes())) {
                        OrderServiceActivity.startForResult(OrderSelfDetailActivity.this, itemListBean.getItemId());
                    } else {
                        ToastUtils.showShortToast(dataBean.getServiceDes());
                    }
                } else {
                    ReturnDetailActivity.startForResult(OrderSelfDetailActivity.this, itemListBean.getRefundId());
                }
            }
        });
        // Opens the goods page only for items whose click flag is 1; goodsId is parsed with
        // Integer.parseInt, so a non-numeric id throws NumberFormatException.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapter.getData().get(position).getClick() == 1) {
                JumpUtil.JumpActivity(dataBean.getItemList().get(position).getDetailUrl(), Integer.parseInt(dataBean.getItemList().get(position).getGoodsId()), this);
            }
        });


        scrollView.setOnScrollListener(new ListenScrollView.OnScrollListener() {
            // Scroll offset over which the title bar fades in; alpha is 5 * t, e.g. t = 10 gives
            // 50 and t = 50 gives 250, and from 51 on it is pinned at 255.
            int height = 51;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the very top the bar is transparent over the coloured header, so the back
                // icon and title turn white and the status bar uses light icons.
                if (t == 0) {
                    iv_title_left.setImageResource(R.drawable.title_back_whtie);
                    tv_title.setTextColor(0xffffffff);
                    titlelyout.getBackground().mutate().setAlpha(0);
                    ImmersionBar.with(OrderSelfDetailActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                } else if (t < height) {
                    iv_title_left.setImageResource(R.drawable.title_back);
                    tv_title.setTextColor(0xff454545);
                    titlelyout.getBackground().mutate().setAlpha(5 * t);
                } else {
                    // Past the fade range the bar is opaque, so the status bar switches to dark
                    // icons and the back icon and title become dark.
                    ImmersionBar.with(OrderSelfDetailActivity.this)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                    iv_title_left.setImageResource(R.drawable.title_back);
                    tv_title.setTextColor(0xff454545);
                    titlelyout.getBackground().mutate().setAlpha(255);
                }
            }
        });
        // First load of the order; every view below is filled only after it returns.
        getData();

    }

    /**
     * Receives the same object getData just stored in the field, which is why some lines read
     * this.dataBean and others the parameter. Runs after every successful getData and reapplies
     * all visibility, text and button state from scratch for each branch it takes.
     */
    void changeView(OrderDetailBean dataBean) {

        // Order types 11 and 13 hide the shipping address; type 11 also hides the gift-card
        // deduction row.
        if (dataBean.getOrderType() == 11) {
            addressLl.setVisibility(View.GONE);
            moneyCardLl.setVisibility(View.GONE);
            moneyCardLl.setVisibility(View.GONE);
        }
        if (dataBean.getOrderType() == 13) {
            addressLl.setVisibility(View.GONE);
        }
        // Rebuilds the comma-separated goods id list from scratch on each load, e.g. items with
        // goods ids 12 and 40 give "12,40"; paySwitch and paySwitchs send it as goods_ids to get
        // the allowed pay channels.
        goodis = "";
        for (int i = 0; i < dataBean.getItemList().size(); i++) {
            if (TextUtils.isEmpty(goodis)) {
                goodis = dataBean.getItemList().get(i).getGoodsId();
            } else {
                goodis = goodis + "," + dataBean.getItemList().get(i).getGoodsId();
            }
        }

        // Prepends a synthetic entry for the receiving address at index 0 of the deliver list, so
        // real logistics entries start at index 1; the size() > 1 checks and get(1) calls below
        // rely on this. Each getData parses a fresh bean, so the entry is added once per load.
        OrderDetailBean.DeliverListBean deliverBean = new OrderDetailBean.DeliverListBean();
        deliverBean.setPic(this.dataBean.getReceivePic());
        deliverBean.setTitle("[收货地址]" + this.dataBean.getSProvince() + this.dataBean.getSCity() + this.dataBean.getSArea() + this.dataBean.getAddress());
        deliverBean.setDeliverStatus(this.dataBean.getDeliverStatus());
        deliverBean.setTimeOne("");
        deliverBean.setTimeTwo("");
        this.dataBean.getDeliverList().add(0, deliverBean);

        texOrderStatus.setText(dataBean.getStatusDes());
        textTime.setText(dataBean.getSurplusDes());

        // Any orderStatus other than 1 counts as closed: grey header and a single red button set
        // to delete (-2).
        if (dataBean.getOrderStatus() != 1) {//关闭的订单
            flayoutBg.setBackgroundColor(0xff83848E);
            imgIcon.setImageResource(R.drawable.order_closed);

            btn_red.setText(getString(R.string.order_btn_delete));
            btn_red_status = -2;
            btn_gray.setVisibility(View.GONE);
            btn_red.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            text_pay_time.setVisibility(View.GONE);
        } else {
            // Unpaid: grey button cancels (0) and red button pays (0).
            if (dataBean.getPayStatus() == 0) {//未付款：取消订单、付款
                flayoutBg.setBackgroundColor(0xffFF6865);
                imgIcon.setImageResource(R.drawable.payment_img);
                btn_gray.setText(getString(R.string.order_btn_cancel));
                btn_gray_status = 0;
                btn_red_status = 0;
                btn_red.setText(getString(R.string.order_btn_pay));
                btn_gray.setVisibility(View.VISIBLE);
                btn_red.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                text_pay_time.setVisibility(View.GONE);
            } else if (dataBean.getPayStatus() == 1 && dataBean.getShippingStatus() == 0) {//已付款：未发货
                flayoutBg.setBackgroundColor(0xff50D2C2);
                imgIcon.setImageResource(R.drawable.wallet_icon);

                text_pay_time.setText(String.format("%s%s", getString(R.string.order_item13), dataBean.getPayTime()));
                text_pay_time.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);
            } else if (dataBean.getPayStatus() == 1 && dataBean.getShippingStatus() == 1) {//已发货：查看物流、确认收货
                flayoutBg.setBackgroundColor(0xff50D2C2);
                imgIcon.setImageResource(R.drawable.transport_icon);

                text_pay_time.setText(String.format("%s%s", getString(R.string.order_item13), dataBean.getPayTime()));
                text_pay_time.setVisibility(View.VISIBLE);
                text_send_time.setText(String.format("%s%s", getString(R.string.order_item14), dataBean.getShippingTime()));
                text_send_time.setVisibility(View.VISIBLE);

                // setCompoundDrawables uses the drawable's bounds, so they are set first to a
                // 7x12dp arrow; without setBounds the arrow would not show.
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.report_item_enter_img);
                drawable.setBounds(0, 0, ScreenUtils.dp2px(this, 7), ScreenUtils.dp2px(this, 12));
                text_logistics.setCompoundDrawablePadding(ScreenUtils.dp2px(this, 7));
                text_logistics.setCompoundDrawables(null, null, drawable, null);

                // Index 1 is the newest real logistics entry, since index 0 is the address entry
                // added above; with only the address entry the logistics row and its divider are
                // hidden.
                if (this.dataBean.getDeliverList().size() > 1) {
                    text_logistics.setTextColor(ContextCompat.getColor(this, R.color.home_text_black));
                    text_logistics.setText(this.dataBean.getDeliverList().get(1).getTitle());
                    text_logistics_time.setText(String.format("%s %s", this.dataBean.getDeliverList().get(1).getTimeOne(), this.dataBean.getDeliverList().get(1).getTimeTwo()));
                    layout_logistics.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                    layout_logistics.setVisibility(View.GONE);
                }
                btn_red_status = 1;
                btn_gray_status = 1;
                btn_gray.setText(getString(R.string.order_btn1));
                btn_red.setText(getString(R.string.order_btn2));
                btn_gray.setVisibility(View.VISIBLE);
                btn_red.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
            } else if (dataBean.getPayStatus() == 1 && dataBean.getShippingStatus() == 2) {//已收货
                flayoutBg.setBackgroundColor(0xff83848E);
                imgIcon.setImageResource(R.drawable.successful_trade_icon);

                text_pay_time.setText(String.format("%s%s", getString(R.string.order_item13), dataBean.getPayTime()));
                text_pay_time.setVisibility(View.VISIBLE);
                text_send_time.setText(String.format("%s%s", getString(R.string.order_item14), dataBean.getShippingTime()));
                text_send_time.setVisibility(View.VISIBLE);
                text_finnish_time.setText(String.format("%s%s", getString(R.string.order_item15), dataBean.getEndTime()));
                text_finnish_time.setVisibility(View.VISIBLE);


                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.report_item_enter_img);
                drawable.setBounds(0, 0, ScreenUtils.dp2px(this, 7), ScreenUtils.dp2px(this, 12));
                text_logistics.setCompoundDrawablePadding(ScreenUtils.dp2px(this, 7));
                text_logistics.setCompoundDrawables(null, null, drawable, null);
                if (this.dataBean.getDeliverList().size() > 1) {
                    text_logistics.setTextColor(0xff5893FD);
                    text_logistics.setText(this.dataBean.getDeliverList().get(1).getTitle());
                    text_logistics_time.setText(String.format("%s %s", this.dataBean.getDeliverList().get(1).getTimeOne(), this.dataBean.getDeliverList().get(1).getTimeTwo()));
                    layout_logistics.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                    layout_logistics.setVisibility(View.GONE);
                }
                //alreadyComment 0未评论 1已评论
                if (dataBean.getAlreadyComment() == 0) {
                    btn_red_status = 2;
                    btn_gray_status = 1;
                    btn_gray.setText(getString(R.string.order_btn1));
                    btn_red.setText(getString(R.string.order_btn_com));
                } else {
                    btn_red_status = -1;
                    btn_gray_status = 1;
                    btn_gray.setText(getString(R.string.order_btn1));
                    btn_red.setText(getString(R.string.order_btn4));
                    btn_red.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray));
                    btn_red.setBackgroundResource(R.drawable.order_btn_gray);
                }
                btn_gray.setVisibility(View.VISIBLE);
                btn_red.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);

            }
            // Runs after the branches above, so for status 1 it overrides their bottom bar choice:
            // payComplate "1" hides it, any other value shows it.
            if (dataBean.getStatus() == 1) {
                if (TextUtils.equals("1", dataBean.getPayComplate())) {
                    layout_bottom.setVisibility(View.GONE);
                } else {
                    layout_bottom.setVisibility(View.VISIBLE);
                }
            }
        }

        // Trial statuses 1 to 5 style the refund button, grey for 1 and 5 and red for 2, 3 and 4;
        // onReturnClick0 acts only on 2, 3 and 5. Statuses 3 and 4 also replace the header
        // background and icon. Any other value hides the button and the trial time.
        if (dataBean.getTrialStatus() == 1) {
            tvTrialTime.setText(dataBean.getTrialTime());
            btnReturn.setText("退款");
            btnReturn.setTextColor(0xffCCCCCC);
            btnReturn.setBackgroundResource(R.drawable.btn_gray4);
        } else if (dataBean.getTrialStatus() == 2) {
            tvTrialTime.setText(dataBean.getTrialTime());
            btnReturn.setText("退款");
            btnReturn.setTextColor(0xffFF4E4A);
            btnReturn.setBackgroundResource(R.drawable.btn_red);
        } else if (dataBean.getTrialStatus() == 3) {
            flayoutBg.setBackgroundResource(R.drawable.order_bg);
            imgIcon.setImageResource(R.drawable.order_try_icon);
            tvTrialTime.setText(dataBean.getTrialTime());
            btnReturn.setText("取消退款");
            btnReturn.setTextColor(0xffFF4E4A);
            btnReturn.setBackgroundResource(R.drawable.btn_red);
        } else if (dataBean.getTrialStatus() == 4) {
            flayoutBg.setBackgroundResource(R.drawable.order_bg);
            imgIcon.setImageResource(R.drawable.order_try_icon);
            tvTrialTime.setVisibility(View.GONE);
            btnReturn.setText("退款成功");
            btnReturn.setTextColor(0xffFF4E4A);
            btnReturn.setBackgroundResource(R.drawable.btn_red);
        } else if (dataBean.getTrialStatus() == 5) {
            tvTrialTime.setVisibility(View.GONE);
            btnReturn.setText("退款");
            btnReturn.setTextColor(0xffCCCCCC);
            btnReturn.setBackgroundResource(R.drawable.btn_gray4);
        } else {
            tvTrialTime.setVisibility(View.GONE);
            btnReturn.setVisibility(View.GONE);
        }

        // Caps the receiver name at screen width minus 190dp so it leaves room for the phone
        // number on the same line.
        text_user_name.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(this, 190));
        text_user_name.setText(dataBean.getSName());
        text_user_phone.setText(dataBean.getSTel());
        text_user_addr.setText(String.format("%s%s%s%s", dataBean.getSProvince(), dataBean.getSCity(), dataBean.getSArea(), dataBean.getAddress()));
        text_shop.setText(dataBean.getShopName());

        // Status goes to the adapter before replaceData so the rows are drawn with the new order
        // state.
        adapter.setStatus(dataBean.getShippingStatus(), dataBean.getPayStatus(), dataBean.getPay());
        adapter.replaceData(dataBean.getItemList());

        // Pay type "13" shows the points price (txs_price) instead of a money amount; getPay is
        // compared with equals, so it must not be null.
        if (dataBean.getPay().equals("13")) {//积分
            tv_price.setText(dataBean.getTxs_price());
            tv_price.setVisibility(View.VISIBLE);
            text_goods_money.setVisibility(View.INVISIBLE);
        } else {
            text_goods_money.setText(String.format("%s%s", getString(R.string.money), dataBean.getOriginalTotlePrice()));
            tv_price.setVisibility(View.GONE);
            text_goods_money.setVisibility(View.VISIBLE);
        }

        // The points deduction row shows only when txs_price is non-empty, not "0" and the order
        // is not paid in points.
        if (!TextUtils.isEmpty(dataBean.getTxs_price()) && !dataBean.getPay().equals("13")) {
            if (dataBean.getTxs_price().equals("0")) {
                ll_txs.setVisibility(View.GONE);
            } else {
                ll_txs.setVisibility(View.VISIBLE);
                tv_integral_num.setText(dataBean.getTxs_price());
            }
        } else {
            ll_txs.setVisibility(View.GONE);
        }

        // Group orders drop the points row and show the code row only when subPrice parses above
        // 0; an empty subPrice hides it, and a non-numeric one throws NumberFormatException.
        if (dataBean.isGroup()) {//团购
            ll_txs.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dataBean.getSubPrice()) || Double.parseDouble(dataBean.getSubPrice()) <= 0.0) {
                llCode.setVisibility(View.GONE);
            } else {
                llCode.setVisibility(View.VISIBLE);
                tvCode.setText(dataBean.getTxs_price() + "积分");
            }
        } else {
            llCode.setVisibility(View.GONE);
        }

        // The discount row shows only for a useSvPrice above 0, e.g. "5.00" is shown as "- " +
        // R.string.money + "5.00".
        if (TextUtils.isEmpty(dataBean.getUseSvPrice()) || Double.parseDouble(dataBean.getUseSvPrice()) <= 0.0) {
            couponLl.setVisibility(View.GONE);
        } else {
            couponLl.setVisibility(View.VISIBLE);
            couponTv.setText(String.format("- %s%s", getString(R.string.money), dataBean.getUseSvPrice()));
        }

        text_money_card.setText(String.format("- %s%s", getString(R.string.money), dataBean.getCouponFee()));
        text_fee.setText(String.format("%s%s", getString(R.string.money), dataBean.getDeliverFee()));
        if (dataBean.getPay().equals("13")) {//积分
            tv_price_integral.setText(dataBean.getTxs_price());
            text_total_money.setVisibility(View.INVISIBLE);
            tv_price_integral.setVisibility(View.VISIBLE);
        } else {
            text_total_money.setText(String.format("%s%s", getString(R.string.money), dataBean.getTotalPrice()));
            text_total_money.setVisibility(View.VISIBLE);
            tv_price_integral.setVisibility(View.GONE);
        }
        text_order_no.setText(dataBean.getOrderNo());
        text_create_time.setText(String.format("%s%s", getString(R.string.order_item12), dataBean.getOrderTime()));

        // The flag comes from the Intent and is never cleared, so the logistics dialog opens again
        // after every reload of the order.
        if (showDeliverDialog) {
            showDeliverDialog();
        }

    }

    /**
     * Handles payment outcomes posted on the EventBus: success dismisses the pay dialog, sets
     * RESULT_OK and reloads; error and cancel only show a toast; pay_order_fail closes the pay
     * dialog; pay_order_success shows a loading dialog for 1.5 seconds, then closes both dialogs
     * and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {//微信支付成功
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_success));
            setResult(RESULT_OK);
            getData();
        } else if ("pay_result_err".equals(event.getMsg())) {//微信付款失败
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(event.getMsg())) {//微信付款取消
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(event.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(event.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            // The loading dialog is shared with queryWtzOrder, so an existing instance is reused
            // here rather than built twice.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText("正在加载~").build();
            }
            mLoadingDialog.showDialog(this);
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.closeNormal();
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                getData();
            }, 1500);
        }
    }

    @Override
    protected void onDestroy() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        mHandlers.removeCallbacks(runnable);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts member_order_info with the member id, order id and version; on success the "data" JSON
     * replaces dataBean and changeView redraws. Failure shows the message and closes the screen,
     * since nothing here can work without the order.
     */
    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "member_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .dataUserKeyParam("v", mVersion)
                .onSuccess(object -> {
                    dataBean = HttpManager.getGson().fromJson(object.getString("data"), OrderDetailBean.class);
                    changeView(dataBean);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    finish();
                })
                .post();
    }

    /**
     * Cancels the order on the server, then marks RESULT_OK for the caller and reloads to show the
     * closed state.
     */
    private void postCancle() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "cancel_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(object -> {
                    setResult(RESULT_OK);
                    getData();
                })
                .post();
    }

    /**
     * Confirms receipt on the server, then marks RESULT_OK and reloads so the received state and
     * review button appear.
     */
    private void postDelivery() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "confirm_receive_goods")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(object -> {
                    setResult(RESULT_OK);
                    getData();
                })
                .post();
    }

    @OnClick(R.id.iv_title_left)
    void onLeftBackClick0() {
        finish();
    }

    /**
     * Opens the seller only when the order allows it (click == 1): order type 5 goes to the member
     * zone, type 6 to its public page, all others to the shop home by shopId.
     */
    @OnClick(R.id.text_shop)
    void onShopClick0() {
        if (dataBean != null && dataBean.getClick() == 1) {
            if (dataBean.getOrderType() == 5) {
                WomanZoneActivity.start(this);
            } else if (dataBean.getOrderType() == 6) {
                WomanZoneActivity.startPublic(this);
            } else {
                ShopHomeActivity.start(this, dataBean.getShopId());
            }
        }
    }

    /**
     * Refund actions use the first goods item: trial status 2 starts an after-sale request, 3
     * opens the existing refund, 5 shows a toast about the 30-day limit; 1 and 4 do nothing.
     */
    @OnClick(R.id.btn_return)
    void onReturnClick0() {

        if (dataBean != null && dataBean.getItemList() != null && dataBean.getItemList().size() > 0) {
            if (dataBean.getTrialStatus() == 2) {
                OrderServiceActivity.startForResult(this, dataBean.getItemList().get(0).getItemId());
            } else if (dataBean.getTrialStatus() == 3) {
                ReturnDetailActivity.startForResult(this, dataBean.getItemList().get(0).getRefundId());
            } else if (dataBean.getTrialStatus() == 5) {
                ToastUtils.showShortImageToast(R.drawable.toast_goods_tip, "不可退款 已超过30天退款期限");
            }
        }
    }

    /**
     * The channel chooser currently shown; the payment success and failure paths dismiss it
     * through this field, so it holds the latest one built.
     */
    private PayNewDialogs payDialog;

    /**
     * Order type 5 builds the chooser with the member wallet balance and member price; other types
     * pass the channel list from paySwitch. Both use id DIALOG_PAY, cannot be cancelled by touch
     * or back, and report the choice to onDialogRightClick(int, String[]).
     */
    private void showPayDialog() {
        if (dataBean.getOrderType() == 5) {
            payDialog = new PayNewDialogs.Builder()
                    .setId(DIALOG_PAY)
                    .setTitle(dataBean.getTotalPrice())
                    .setLadyVip(dataBean.getGoddessCardBalance(), dataBean.getPayWomanPrice())
                    .setTxsPrice(dataBean.getTxs_price())
                    .setOrderId(orderId)
                    .setOnRightClickListener(null, this)
                    .setOnLeftClickListener(null, this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .build();
            payDialog.showDialog(this);
        } else {
            payDialog = new PayNewDialogs.Builder()
                    .setId(DIALOG_PAY)
                    .setTitle(dataBean.getTotalPrice())
                    .setPaySwitch(responseBean)
                    .setTxsPrice(dataBean.getTxs_price())
                    .setOrderId(orderId)
                    .setOnRightClickListener(null, this)
                    .setOnLeftClickListener(null, this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .build();
            payDialog.showDialog(this);
        }

    }

    /**
     * Dispatches on the state changeView stored: 0 loads pay channels, 1 asks to confirm receipt
     * (dialog id 102), 2 opens the review screen, -2 asks to delete; -1 does nothing.
     */
    @OnClick(R.id.btn_red)
    void onBtnRedClick() {
        if (btn_red_status == 0) {
            paySwitch();
        } else if (btn_red_status == 1) {
            new TipDialog.Builder().setId(102)
                    .setTitle(getString(R.string.order_dialog_title))
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else if (btn_red_status == 2) {
            OrderCommentActivity.startForResult(this, orderId);
        } else if (btn_red_status == -2) {
            new TipDialog.Builder().setId(DIALOG_DELETE)
                    .setTitle("您确定要删除订单？")
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Codes 2340 and 2368 reload on RESULT_OK and pass it on; 2384 passes RESULT_OK on and closes
     * this screen. The later branches handle the member zone, added cards and the UnionPay result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2340) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                getData();
            }
        } else if (requestCode == 2368) {
            if (resultCode == RESULT_OK) {
                getData();
                setResult(RESULT_OK);
            }
        } else if (requestCode == 2384) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == REQUEST_CODE_LIVE) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        } else if (requestCode == REQUEST_CODE_WOMANZONE) {
            // Runs whatever the result, since a recharge may have happened: re-reads the wallet
            // balance and reopens the pay dialog.
            getVipCardMoney();
        } else if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        } else if (requestCode == YUN_PAY) {//云闪付支付结果
            // No Intent back counts as failure; otherwise the pay_result extra is "success",
            // "fail" or "cancel", and getExtras() is assumed to be present.
            if (data == null) {
                ToastUtils.showShortToast("支付失败~");
                return;
            }
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                ToastUtils.showShortToast("支付成功");
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                getData();
            } else if (payResult.equalsIgnoreCase("fail")) {
                ToastUtils.showShortToast("支付失败~");
            } else if (payResult.equalsIgnoreCase("cancel")) {
                ToastUtils.showShortToast("用户取消了支付~");
            }
        } else if (requestCode == REQUEST_CODE_UNIONPAY) {
            newMsgList(1);
        }
    }

    /**
     * Reads the current wallet balance, writes it into dataBean and reopens the pay dialog so the
     * new balance is used for the next check in onDialogRightClick.
     */
    private void getVipCardMoney() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "woman_zone")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<WomanZoneTotal>() {
                    @Override
                    public void onSuccess(WomanZoneTotal bean, String msg) {
                        dataBean.setGoddessCardBalance(bean.getMember().getBalance());
                        showPayDialog();
                    }
                })
                .post();
    }

    @OnClick(R.id.layout_logistics)
    void onDeliverClick() {
        showDeliverDialog();
    }

    /**
     * Passes the deliver list, with the address entry at index 0, plus the order; the dialog's
     * phone callback opens the dialer with a tel: Uri through ACTION_DIAL, which only pre-fills
     * the number.
     */
    void showDeliverDialog() {
        OrderDeliverDialog deliverDialog = new OrderDeliverDialog();
        deliverDialog.setDataList(dataBean.getDeliverList(), dataBean);
        deliverDialog.setCallback(phoneNumber -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        });
        deliverDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Grey button: state 0 asks to cancel (dialog id 101), state 1 opens logistics.
     */
    @OnClick(R.id.btn_gray)
    void onCancleClick() {
        if (btn_gray_status == 0) {
            new TipDialog.Builder().setId(101)
                    .setTitle("您确定要取消订单？")
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else if (btn_gray_status == 1) {
            showDeliverDialog();
        }
    }

    /**
     * Copies the order number exactly as displayed in text_order_no.
     */
    @OnClick(R.id.text_copy)
    void onCopyClick0() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy", text_order_no.getText().toString()));
        ToastUtils.showShortToast(getString(R.string.scanresult_copyfinish));
    }

    /**
     * Confirm buttons of the TipDialogs: 101 cancel, 102 confirm receipt, DIALOG_DELETE delete,
     * 10086 opens the screen for setting a pay password.
     */
    @Override
    public void onDialogRightClick(int id) {
        if (id == 101) {
            postCancle();
        } else if (id == 102) {
            postDelivery();
        } else if (id == DIALOG_DELETE) {
            postDetele();
        } else if (id == 10086) {
            PayPassActivity.start(this, "0");
        }
    }

    /**
     * A deleted order has no detail to show, so success closes the screen with RESULT_OK instead
     * of reloading.
     */
    private void postDetele() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "del_cancel_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(object -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    /**
     * Asks the server for a WeChat prepay order; status 1 copies the prepay fields into a PayReq
     * and hands it to the WeChat app through the SDK. The outcome is not read here.
     */
    void postWechatPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    int status = object.getInt("status");
                    if (status == 1) {
                        JSONObject payObject = object.getJSONObject("prepayResult");
                        PayReq req = new PayReq();
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        // Sends the request only when the installed WeChat reports a supported API
                        // level at or above this constant; otherwise it shows wechat_text2.
                        if (msgApi.getWXAppSupportAPI() >= 0x22000001) {
                            req.appId = payObject.getString("appid");
                            req.partnerId = payObject.getString("partnerid");
                            req.prepayId = payObject.getString("prepayid");
                            req.nonceStr = payObject.getString("noncestr");
                            req.timeStamp = payObject.getString("timestamp");
                            req.packageValue = payObject.getString("package");
                            req.sign = payObject.getString("sign");
                            ToastUtils.showShortToast(getString(R.string.pay_loading));
                            msgApi.sendReq(req);
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                        }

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
     * Sent with no loader right before a payment is handed to an external app or page (postAliPay,
     * getTn, ysAliPay); its success handler is empty, so nothing on screen depends on it.
     */
    void setOrderIsDeal() {
        HttpManager.builder()
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("act", "setOrderIsDeal")
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                })
                .onFailure(false)
                .post();
    }

    /**
     * On status 1 the server's orderStr is paid through the Alipay PayTask. PayTask.pay blocks
     * until the user finishes, so it runs on a new thread and posts the result to mHandler with
     * SDK_PAY_FLAG.
     */
    void postAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    int status = object.getInt("status");
                    if (status == 1) {
                        final String orderInfo = object.getString("orderStr");
                        Runnable payRunnable = () -> {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(OrderSelfDetailActivity.this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // These run as soon as the thread starts, not after payment, so the
                        // inquiry dialog is queued while the Alipay UI is open.
                        setOrderIsDeal();
                        inquireOrder();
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
     * Closes the channel chooser and, one second later, shows the inquiry dialog so the user can
     * ask the server whether the external payment went through.
     */
    private void inquireOrder() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                inquireOrderDialog.showDialog(this);
            }, 1000);
        }
    }

    /**
     * Asks the server for the order's payment state. Success shows its message and reloads;
     * failure code 2 is treated as paid, and other failures show the message. Each path closes the
     * inquiry dialog.
     */
    private void queryOrderInfo() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "query_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(object -> {
                    ToastUtils.showShortToast(HttpManager.getGson().fromJson(String.valueOf(object), QueryOrderInfoBean.class).getMsg());
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                    getData();
                })
                .onFailure((code, msg) -> {
                    if (code == 2) {
                        ToastUtils.showShortToast("支付成功");
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                        btn_red.setEnabled(false);
                        getData();
                    } else {
                        ToastUtils.showShortToast(msg);
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                    }
                })
                .post();
    }

    /**
     * values[0] is the channel code from the chooser; the code is kept in payType so later steps
     * can branch on it. Codes 4, 7, 8 and 11 all verify a pay password first and differ only in
     * the endpoint that onPassCompleteClick picks.
     */
    @Override
    public void onDialogRightClick(int id, String[] values) {
        if (id == DIALOG_PAY) {
            if ("0".equals(values[0])) {//微信
                payType = "0";
                postWechatPay();
            } else if ("1".equals(values[0])) {//支付宝
                payType = "1";
                postAliPay();
            } else if ("2".equals(values[0])) {//女神钱包
                // Balances are compared as floats, e.g. balance "20.5" against price "30" shows
                // the recharge dialog, whose Done opens the member zone and Later falls back to
                // WeChat pay; enough balance pays at once through postVipCard.
                if (Float.parseFloat(dataBean.getGoddessCardBalance()) < Float.parseFloat(dataBean.getPayWomanPrice())) {
                    new CenterSelectDialog.Builder()
                            .setType(10)
                            .setOnDoneClickListener(this)
                            .setOnLaterClickListener(this)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .build()
                            .showDialog(this);
                } else {
                    postVipCard();
                }
            } else if ("4".equals(values[0])) {
                payType = "4";
                codeRequest();
            } else if ("6".equals(values[0])) {
                // Channel 6 asks for a server order number with pay type "15", which payType()
                // passes on to getTn for a UnionPay payment.
                payType = "6";
                payType("15");
            } else if ("7".equals(values[0])) {
                payType = "7";
                codeRequest();
            } else if ("8".equals(values[0])) {
                payType = "8";
                codeRequest();
            } else if ("9".equals(values[0])) {
                payType = "9";
                // Channel 9 passes the order and chooser to AppletUtilsKt.getPayUserInfo, then
                // queues the inquiry dialog.
                AppletUtilsKt.getPayUserInfo(OrderSelfDetailActivity.this, orderId, payDialog);
                inquireOrder();
            } else if ("10".equals(values[0])) {//云支付宝支付
                payType = "10";
                ysAliPay();
            } else if ("11".equals(values[0])) {
                payType = "11";
                codeRequest();
            }
        } else if (id == DIALOG_PAY_LAST) {
            if ("0".equals(values[0])) {
                hlbAvanceBindPayDialog(bankPhone, "0", "", "");
            } else {
                payType("14");
            }
        } else if (id == INQUIRE_ORDER) {//询问订单
            queryOrderInfo();
        }
    }

    /**
     * Last chosen channel code; onPassCompleteClick and the failure branch of balancePay read it.
     * The method payType(String) below has a parameter of the same name, which holds the server
     * pay_type and not this field.
     */
    private String payType;

    /**
     * Gets a server order number for the given pay type: "14" goes on to sendSms with an empty
     * resend, so the SMS dialog opens; any other type goes to getTn with the order number and pay
     * price. Failure shows the message and reopens the chooser.
     */
    private void payType(String payType) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", payType)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    PayTypeBean payTypeBean = HttpManager.getGson().fromJson(String.valueOf(object), PayTypeBean.class);
                    if (TextUtils.equals("14", payType)) {//获取短信
                        sendSms(payTypeBean.getData().getOut_trade_no(), "");
                    } else {
                        getTn(payTypeBean.getData().getOut_trade_no(), payTypeBean.getData().getPay_price());
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    showPayDialog();
                })
                .post();
    }

    /**
     * Resend path from the SMS dialog: fetches a fresh order number of type "14" and sends the
     * code again with resend "0", so no new dialog is built.
     */
    private void payTypeSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    PayTypeBean payTypeBean = HttpManager.getGson().fromJson(String.valueOf(object), PayTypeBean.class);
                    sendSms(payTypeBean.getData().getOut_trade_no(), "0");
                })
                .post();
    }

    /**
     * Sends the SMS for the chosen UnionPay card. With an empty resend it opens the SMS dialog,
     * passing the order number and the txn_time from this response on to unionPay; on a resend the
     * open dialog is kept.
     */
    private void sendSms(String outTradeNo, String resend) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", outTradeNo)
                .onSuccess(object -> {
                    SendSmsBean sendSmsBean = HttpManager.getGson().fromJson(String.valueOf(object), SendSmsBean.class);
                    ToastUtils.showShortToast(sendSmsBean.getMsg());
                    if (TextUtils.isEmpty(resend)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", outTradeNo, sendSmsBean.getData().getTxn_time());
                    }
                })
                .post();
    }

    /**
     * Gets a UnionPay transaction number for the order number and amount. An empty tn shows a
     * network error; otherwise the order is flagged, the inquiry dialog queued and the UnionPay
     * control started, which reports back through onActivityResult under YUN_PAY.
     */
    private void getTn(String outTradeNo, String price) {
        HttpManager.builder()
                .loader(this)
                .url("/union_mp.api.php")
                .dataUserKeyParam("act", "get_tn")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", price)
                .dataUserKeyParam("order_no", outTradeNo)
                .onSuccess(object -> {
                    GetTnBean getTnBean = HttpManager.getGson().fromJson(String.valueOf(object), GetTnBean.class);
                    if (TextUtils.isEmpty(getTnBean.getData().getTn())) {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    } else {
                        setOrderIsDeal();
                        inquireOrder();
                        UPPayAssistEx.startPay(this, null, null, getTnBean.getData().getTn(), "00");
                    }
                })
                .post();
    }

    /**
     * Checks whether the member has a pay password: success opens the password dialog, whose
     * completion goes to onPassCompleteClick; failure offers to set one through dialog id 10086.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    payPasswordDialog.setOnPassCompleteListener(this)
                            .build()
                            .showDialog(this);
                })
                .onFailure((code, msg) -> {
                    new TipDialog.Builder()
                            .setId(10086)
                            .setTitle("您还未设置支付密码，是否要设置？")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    /**
     * One builder kept for the activity; build() runs on it every time codeRequest opens the
     * password dialog.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Maps the channel from payType to its wallet endpoint, e.g. "7" goes to txs_pay.php; other
     * channel codes do nothing here.
     */
    @Override
    public void onPassCompleteClick(String pass) {
        if (TextUtils.equals("4", payType)) {
            balancePay(pass, "/pay/walletpay/index.php");
        } else if (TextUtils.equals("7", payType)) {
            balancePay(pass, "/pay/walletpay/txs_pay.php");
        } else if (TextUtils.equals("8", payType)) {
            balancePay(pass, "/pay/electronicwalletpay/index.php");
        } else if (TextUtils.equals("11", payType)) {
            balancePay(pass, "/pay/taopay/index.php");
        }
    }

    /**
     * Pays with the entered password at the channel's endpoint. On failure, code 3 means the
     * insufficient-balance dialog for channel 4 or a toast for 7, 8 and 11; codes 2, 9 and 10
     * toast; other codes toast for 8 and 11 and reload otherwise, e.g. channel "4" with code 5
     * just reloads.
     */
    private void balancePay(String pass, String url) {
        HttpManager.builder()
                .loader(this)
                .url(url)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("pass", pass)
                .onSuccess(object -> {
                    BalancePayBean balancePayBean = HttpManager.getGson().fromJson(String.valueOf(object), BalancePayBean.class);
                    ToastUtils.showShortToast("支付成功");
                    setResult(RESULT_OK);
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    getData();
                })
                .onFailure((code, msg) -> {
                    if (code == 3) {
                        if (TextUtils.equals("4", payType)) {
                            new BalanceInsufficientDialog.Builder()
                                    .build()
                                    .showDialog(this);
                        } else if (TextUtils.equals("7", payType) || TextUtils.equals("8", payType) || TextUtils.equals("11", payType)) {
                            ToastUtils.showShortToast(msg);
                        }
                    } else if (code == 2 || code == 9 || code == 10) {
                        ToastUtils.showShortToast(msg);
                    } else if (TextUtils.equals("8", payType) || TextUtils.equals("11", payType)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        getData();
                    }
                })
                .post();
    }

    /**
     * Pays from the member wallet balance; status 1 locks the pay button, closes the chooser and
     * reloads, 911 sends the user to log in, and other statuses show the server message.
     */
    void postVipCard() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/balancepay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    int status = object.getInt("status");
                    if (status == 1) {
                        btn_red.setEnabled(false);
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        ToastUtils.showShortToast("支付成功");
                        setResult(RESULT_OK);
                        getData();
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
     * Left button: on the chooser it only confirms the cancel; on the card dialog it goes back to
     * the matching card picker, the bank list from paySwitch for "0" and the UnionPay list from
     * newMsgList otherwise.
     */
    @Override
    public void onDialogLeftClick(int id, String[] values) {
        if (id == DIALOG_PAY) {
            ToastUtils.showShortToast("已取消支付");
        } else if (id == DIALOG_PAY_LAST) {
            if ("0".equals(values[0])) {
                selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
            } else {
                selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
            }
        }
    }

    @Override
    public void onDoneClick(int id) {
        // Opens the member zone for a recharge; its return runs getVipCardMoney, which reopens the
        // pay dialog with the new balance.
        WomanZoneActivity.startForResult(this, 1, REQUEST_CODE_WOMANZONE);
    }

    @Override
    public void onLaterClick(int id) {
        // Declining the recharge pays the same order through WeChat instead.
        postWechatPay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_self;
    }

    /**
     * responseBean is the latest channel list from paySwitch or paySwitchs and feeds the chooser
     * and the bank card picker; goodis is built in changeView.
     */
    private SelectCardPayDialog selectCardPayDialog;
    private PaySwitchBean responseBean;
    private String goodis = "";

    /**
     * Loads the channels allowed for these goods. When card payment is on and at least one card
     * exists, the first card is preselected and its id stored in bankId. showPayDialog runs after
     * these checks whatever they found.
     */
    private void paySwitch() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBean != null) {
                        if (responseBean.getData() != null) {
                            if (responseBean.getData().getBank().isStatus()) {
                                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                    responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                    bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                }
                            }
                        }
                    }
                    showPayDialog();
                })
                .post();
    }

    /**
     * Opens the bank card picker with the list from the last paySwitch.
     */
    @Override
    public void OnDialogSelectCardClick(int id, String[] values) {
        if (id == DIALOG_PAY) {
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
        }
    }

    /**
     * bankId is the card chosen for the card flow and is compared with orderBankId to decide
     * whether the stored order_no still belongs to it; bankPhone is the number the SMS dialog
     * shows.
     */
    private String bankId = "";
    private String bankPhone;

    /**
     * A different card clears order_no so hlbAvanceBindPayDialog creates a new pre-order, e.g.
     * order_no "X" made for card A is dropped when card B is picked. It then asks for confirmation
     * with card kind 0, answered in onDialogRightClick under DIALOG_PAY_LAST.
     */
    @Override
    public void onSelectCardActClick(String tag, String bankId, String bankPhone) {
        selectCardPayDialog.dismissDialog();
        if (!TextUtils.equals(this.bankId, bankId)) {
            order_no = "";
        }
        this.bankId = bankId;
        this.bankPhone = bankPhone;
        new PayOrderDialog.Builder().setId(DIALOG_PAY_LAST).setDataBank(tag, 0).setOnRightClickListener(null, this).setOnLeftClickListener(null, this).build().showDialog(this);
    }

    @Override
    public void onAddCardActClick() {
        // Adding a card returns under REQUEST_CODE_BANK, which refreshes the open picker.
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    /**
     * Same channel request as paySwitch, but it only refreshes the open bank picker's list and
     * does not preselect a card or reopen the chooser.
     */
    private void paySwitchs() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBean != null) {
                        if (responseBean.getData() != null) {
                            if (responseBean.getData().getBank().isStatus()) {
                                selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                            }
                        }
                    }
                })
                .post();
    }

    /**
     * Builds the bottom SMS-code dialog shared by the Helibao and UnionPay card flows. For "14",
     * sendSms has already sent the code. Otherwise a stored order_no made for the same card means
     * a Helibao pre-order exists and only the SMS is resent. Else a new pre-order is created, whose
     * response fills order_no.
     */
    private void hlbAvanceBindPayDialog(String phone, String payTypes, String outTradeNo, String txn_time) {
        // The dialog sits at the bottom and cannot be closed by touching outside; closing it
        // through its close button also stops the countdown.
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone).setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String password) {
                        // The SMS code goes to unionPay with that flow's order number and txn_time
                        // for "14", otherwise to hlbBindPay with the stored order_no.
                        if (TextUtils.equals("14", payTypes)) {
                            unionPay(password, outTradeNo, txn_time);
                        } else {
                            hlbBindPay(password);
                        }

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
                    }

                    @Override
                    public void onStarTime() {
                        // The resend tap restarts the 60-second lock and asks for a new SMS in the
                        // matching flow.
                        startCountdown();
                        if (TextUtils.equals("14", payTypes)) {//获取短信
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
        if (!TextUtils.equals("14", payTypes)) {
            if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPay();
            }
        }

    }

    /**
     * Submits the SMS code for the UnionPay card order; success does not yet mean paid, so the
     * result is polled with queryWtzOrder. Failure only shows the message and leaves the dialog
     * open to try again.
     */
    private void unionPay(String pass, String outTradeNo, String txnTime) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "union_pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", pass)
                .dataUserKeyParam("order_no", outTradeNo)
                .dataUserKeyParam("txn_time", txnTime)
                .dataUserKeyParam("bank_id", unionpayBankId)
                .onSuccess(object -> {
                    queryWtzOrder(outTradeNo);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Retry counter for queryWtzOrder. It returns to 0 when the poll fails with a code other than
     * 3 or when the retries run out.
     */
    private int numOrder = 0;

    /**
     * Polls the card payment's state with no loader. Success closes every dialog, locks the pay
     * button and reloads. Code 3 means still pending and schedules another poll after 2 seconds;
     * any other failure resets the counter and shows the message.
     */
    private void queryWtzOrder(String outTradeNo) {
        HttpManager.builder()
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", outTradeNo)
                .onSuccess(object -> {
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    btn_red.setEnabled(false);
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    getData();
                    ToastUtils.showShortToast("支付成功");
                })
                .onFailure((code, msg) -> {
                    if (code == 3) {
                        // Built and shown only while mLoadingDialog is null, so it appears once
                        // over a run of polls with the first pending message; closeLoadingDialog
                        // nulls it for the next run.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText(msg).build();
                            mLoadingDialog.showDialog(getSupportFragmentManager());
                        }
                        // numOrder rises after each scheduled poll starts, so a run makes six
                        // queries: the first plus five retries with four to five 2-second waits;
                        // when the sixth is still pending at numOrder 5 it gives up, resets to 0
                        // and reloads.
                        if (numOrder < 5) {
                            new android.os.Handler().postDelayed(() -> {
                                queryWtzOrder(outTradeNo);
                                numOrder++;
                            }, 2000);
                        } else {
                            numOrder = 0;
                            closeLoadingDialog();
                            ToastUtils.showShortToast("处理超时，请稍后查询~");
                            payDialog.dismiss();
                            getData();
                        }
                    } else {
                        numOrder = 0;
                        closeLoadingDialog();
                        ToastUtils.showShortToast(msg);
                    }
                })
                .post();
    }

    /**
     * Shared by the pay_order_success event and the polling in queryWtzOrder; null means no
     * loading dialog is owned here.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Nulling after closing lets the next poll or event build a fresh dialog instead of reusing a
     * closed one.
     */
    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    /**
     * Confirms the card pre-order in order_no with the SMS code. Success closes the dialogs, locks
     * the pay button and reloads; failure code 3 closes the SMS dialog and clears order_no so the
     * next try makes a new pre-order, while other failures keep the dialog open for another code.
     */
    private void hlbBindPay(String pass) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", pass)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1")
                .onSuccess(object -> {
                    HlbBindPayBean hlbBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbBindPayBean.class);
                    payPassDialog.dismiss();
                    btn_red.setEnabled(false);
                    ToastUtils.showShortToast("支付成功");
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    getData();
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
     * Separate from mHandler; used only for the once-per-second countdown ticks.
     */
    private android.os.Handler mHandlers = new android.os.Handler();

    private String phone = "";
    /**
     * Each tick shows mSeconds and then lowers it: from 60 it shows 60 down to 1 over about 60
     * seconds, and on the next tick, at 0, unlocks the resend button through setRetry.
     */
    private Runnable runnable = new Runnable() {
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

    /**
     * Removing pending callbacks before posting keeps only one tick chain; without it a second
     * start would run two chains and count down twice per second.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * order_no is the card pre-order number from hlbAvanceBindPay, and orderBankId the card it was
     * made for; order_no is cleared on a card change, on a failed SMS resend and on a code-3 pay
     * failure.
     */
    private String order_no = "";
    private String orderBankId;

    /**
     * Creates a card pre-order for bankId and this order; success stores its order_no together
     * with the card it belongs to, and failure closes the SMS dialog.
     */
    private void hlbAvanceBindPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPay")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    HlbAvanceBindPayBean alipayTokenBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(alipayTokenBean.getData().getMsg());
                    order_no = alipayTokenBean.getData().getOrder_no();
                    orderBankId = bankId;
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
     * Asks for another SMS for the existing pre-order; on failure it closes the SMS dialog and
     * clears order_no so the next try creates a new pre-order.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    HlbAvanceBindPayBean alipayTokenBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(alipayTokenBean.getData().getMsg());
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
     * Stores the UnionPay card id and phone used by sendSms, unionPay and the SMS dialog, then
     * asks for confirmation with card kind 1.
     */
    @Override
    public void onUnionpaySelectCardActClick(String tag, String unionpayBankId, String unionpayBankPhone) {
        selectUnionpayCardPayDialog.dismissDialog();
        this.unionpayBankId = unionpayBankId;
        this.unionpayBankPhone = unionpayBankPhone;
        new PayOrderDialog.Builder().setId(DIALOG_PAY_LAST).setDataBank(tag, 1).setOnRightClickListener(null, this).setOnLeftClickListener(null, this).build().showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        // Adding a card returns under REQUEST_CODE_UNIONPAY, which reloads the card list with
        // newMsgList(1).
        UnionpayBankCardActivity.startForResult(this, REQUEST_CODE_UNIONPAY);
    }

    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    private String unionpayBankId = "";
    private String unionpayBankPhone;
    /**
     * Latest UnionPay card list; onDialogLeftClick reopens the picker with it.
     */
    private NewMsgListBean newMsgListBean;

    /**
     * Loads the member's UnionPay cards; refresh 0 opens the picker with them, any other value
     * refills the picker already open after a card was added.
     */
    private void newMsgList(int refresh) {
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(object), NewMsgListBean.class);
                    if (refresh == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    /**
     * From the chooser, loads the UnionPay cards and opens the picker.
     */
    @Override
    public void OnDialogSelectCardsClick(int id, String[] values) {
        if (id == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    /**
     * Gets a token for the web Alipay flow; success flags the order, queues the inquiry dialog and
     * opens AliPayWebActivity with the token and order id. Any failure shows a generic pay-failed
     * toast.
     */
    private void ysAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/ys_ali_pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    YsAliPayBean ysAliPayBean = HttpManager.getGson().fromJson(String.valueOf(object), YsAliPayBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(this, "支付宝支付", ysAliPayBean.getData().getAlipay_token_id(), orderId, false);
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast("支付失败");
                })
                .post();
    }
}
