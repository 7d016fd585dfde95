/*
 * Drives the checkout screen: it loads an order preview from init_order and shows the address,
 * goods, coupons, invoice and price rows in a RecyclerView with a header and a footer, then
 * creates the order and takes the user through payment. Every preview response replaces mDataBean,
 * and most later steps read from it, so the buy, coupon, invoice and payment paths depend on a
 * successful orderRequest. Creating an order yields mOrderId and a close time, and the seconds
 * left are recomputed from mCreateOrderTime each time a payment dialog is reopened. The activity
 * is the single listener for many dialogs, so callbacks are dispatched on dialog ids and on the
 * chosen pay option string. Payment outcomes arrive through server replies, a handler message,
 * EventBus events or activity results, and end in goToPaySucess, goToOrder or finish.
 */
package com.welberex.zhunong.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ConfirmOrderAdapter;
import com.welberex.zhunong.bean.fast.CreateGroupOrderBean;
import com.welberex.zhunong.bean.my.GetTnBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.BalancePayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.pay.YsAliPayBean;
import com.welberex.zhunong.bean.shop.OrderBean;
import com.welberex.zhunong.bean.shop.OrderCoupon;
import com.welberex.zhunong.bean.womanzone.WomanZoneTotal;
import com.welberex.zhunong.dialog.BalanceInsufficientDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.ConfirmOrderCouponDialog;
import com.welberex.zhunong.dialog.ConfirmOrderGoodsDialog;
import com.welberex.zhunong.dialog.ExceedDialog;
import com.welberex.zhunong.dialog.FreightDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.InvoiceDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.dialog.SpeedTicketDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.InvoiceActivity;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.ui.tasks.PayResultSuccessActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//确认订单
    public class ConfirmOrderActivity2 extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, BaseDialog2.OnDialogLeftClickListener, ConfirmOrderCouponDialog.OnCouponItemClickListener, CenterSelectDialog.OnDoneClickListener, CenterSelectDialog.OnLaterClickListener, BaseDialog.OnDialogSelectCardClickListener, BaseDialog.OnDialogSelectCardClickListeners, SelectCardPayDialog.OnSelectCardListener,SelectCardPayDialog.OnAddCardListener, PayPasswordsDialog.OnPassCompleteListener,BaseDialog2.OnDialogRightClickListener, ExceedDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,SpeedTicketDialog.OnDoneClickListener {

    /**
     * Dialog ids let the shared click callbacks tell dialogs apart: DIALOG_PAY is the payment
     * method dialog, and DIALOG_PAY_CANCLE is the give-up confirmation that either returns to
     * paying or leaves.
     */
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_CANCLE = 841;

    private final int DIALOG_ORDER_CANCLE = 848;//取消订单弹窗
    /**
     * DIALOG_RECHARGE is the low-balance prompt, DIALOG_PASS the prompt to set a payment password,
     * DIALOG_PAY_LAST the card confirmation that starts SMS verification, and INQUIRE_ORDER the
     * dialog whose right click queries the order status.
     */
    private final int DIALOG_RECHARGE = 849;
    private final int DIALOG_PASS = 850;
    private final int DIALOG_PAY_LAST = 851;
    private final int INQUIRE_ORDER = 852;//查询订单

    /**
     * Extra key for the value stored in mType, which reaches the payment dialog through
     * setPreferential; only the goods-detail entry sets it.
     */
    private static final String MyType = "my_type";


    /**
     * Views bound by ButterKnife from the activity layout. tvPrice and tvPayMoney form the
     * bottom-bar total, and only one of them is visible, depending on whether the pay value is
     * "13".
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_price_yuanbao)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_freight)
    TextView tvPayFreight;
    @BindView(R.id.tv_btn_buy)
    RoundTextView tvBtnBuy;

    /**
     * Header views filled by addAddressView from the inflated address layout; they stay null until
     * initViews has run.
     */
    TextView tvAddressName;
    TextView tvAddressPhone;
    TextView tvAddressIcon;
    TextView tvAddressText;
    ImageView ivAddressArrow;
    TextDrawable tvNoAddress;
    FrameLayout headFl;
    /**
     * Footer views filled by addFooterView. tv_price_yuanbao here is the footer row, separate from
     * the bottom-bar tvPrice that ButterKnife binds.
     */
    TextView tvInvoice;
    TextView tvCoupon;
    TextView tvGoodsMoney;
    TextView tv_integral_num;
    TextDrawable tvFreight;
    TextDrawable tvCouponMoney;
    LinearLayout llCouponMoney;
    LinearLayout ll_integral;
    AppCompatTextView tv_price_yuanbao;

    private TextView codeDeductionTv;
    private TextView couponReductionTv;
    private ImageView ivCouponReduction;
    private ImageView ivSelectDeduction;

    /**
     * Stored-value row, visible only for goods type "35"; its text follows the select flag that
     * SpeedTicketDialog reports.
     */
    private LinearLayout llStored;
    private TextView tvStored;

    private LinearLayout llCodeDeduction;
    private LinearLayout llCouponReduction;

    // 订单类型(从购物车来的)
    public static final String TYPE_FROM_CART = "1";
    // 订单类型(从商品详情来的)
    public static final String TYPE_FROM_GOODS = "2";

    /**
     * Intent extra keys written by the two static start methods and read back in initData.
     */
    private static final String KEY_ORDER_FROM_TYPE = "key_order_from_type";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String KEY_LIVE_ID = "key_live_id";
    private static final String KEY_LIVE_STATUS = "key_live_status";
    private static final String KEY_GOODS_TYPE = "key_goods_type";
    private static final String KEY_CART_TYPE = "key_cart_type";
    private static final String KEY_GOODS_ID = "key_goods_id";
    private static final String KEY_LINK_ID = "key_link_id";
    private static final String KEY_GOODS_NUM = "key_goods_num";
    private static final String KEY_AD_TYPE = "key_ad_type";
    private static final String KEY_AD_ID = "key_ad_id";
    private static final String KEY_TYPE = "key_type";

    /**
     * Request codes routed in onActivityResult: the address result refreshes the preview, the
     * invoice result reopens the invoice dialog, the woman zone result reloads the card balance,
     * and the two bank codes refresh the card lists.
     */
    private static final int REQUEST_CODE_ADDRESS = 837;
    private static final int REQUEST_CODE_COUPON = 838;
    private static final int REQUEST_CODE_INVOICE = 839;
    private static final int REQUEST_CODE_WOMANZONE = 864;
    private static final int REQUEST_CODE_BANK = 880;
    private static final int REQUEST_CODE_UNIONPAY = 896;
    private static final int YUN_PAY = 10;

    /**
     * Message.what used by the background payment thread in postAliPay to hand its result string
     * to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Entry parameters copied from the intent extras; the goods fields are filled only for
     * goods-detail entries and stay null for cart entries.
     */
    private String mOrderFromType;
    private String mRoomId;
    private String mLiveId;
    private String mLiveStatus;
    private String mGoodsType;
    private String mCartType;
    private String mGoodsId;
    private String mLinkId;
    private String mGoodsNum;
    private String mAdType;
    private String mAdId;
    /**
     * invoice_company and invoice_id are the values sent with an order. The mid_ fields hold what
     * InvoiceActivity returned until the invoice dialog is confirmed with type 2, which copies
     * them over.
     */
    private String invoice_company;
    private String invoice_id;
    private String mid_invoice_company;
    private String mid_invoice_id;
    /**
     * True when the goods-detail caller passed KEY_TYPE as true. It makes the "100" pay option
     * finish the screen, is passed to AliPayWebActivity, and skips the order detail page after
     * queryOrderInfo.
     */
    private boolean typeStored;

    /**
     * Latest init_order response. It is null until the first request succeeds, and the click
     * handlers check it before acting.
     */
    private OrderBean mDataBean;
    private String mAddressId;

    /**
     * Order ids returned by order creation (the order_ids field), sent as oid to each payment
     * endpoint.
     */
    private String mOrderId;
    private String mVipDate;

    ConfirmOrderAdapter adapter;
    /**
     * canInvoice 1 disables the invoice row and sends is_invoice "2"; any other value sends
     * is_invoice "1" together with type, content and id.
     */
    private int canInvoice = 0; // 1 不可开发票
    int mInvoiceType = 1; // 1个人 2公司
    int mInvoiceContent = 1;
    private int mid_invoice_content = 1;

    /**
     * orderCloseTime is the payment window in minutes from the create response, and
     * mCreateOrderTime the wall-clock millis when that response arrived; together they give the
     * seconds left, e.g. 15 minutes with 120,500 ms elapsed gives 900 - 120 = 780.
     */
    private int orderCloseTime;
    private long mCreateOrderTime;

    /**
     * One builder is reused for every password prompt; codeRequest sets its listener and time
     * before each build.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Toggle state for the footer's deduction and coupon rows; useCredit and useCoupon are the
     * "1"/"0" strings sent as use_credit and use_sv_price.
     */
    private boolean selectDeduction = true;
    private boolean selectCoupon = true;
    private String useCredit = "1";
    private String useCoupon = "1";
    private PayPassDialog payPassDialog;

    /**
     * Whether the stored-value deduction is on. SpeedTicketDialog sets it through
     * onDoneClick(boolean), and createOrder sends it as use_store for goods type "35".
     */
    private boolean select = true;
    String wechatUrl = "";
    private String phone = "";
    /**
     * Latest getPayListNew response; its bank list feeds the card picker, and its first card
     * becomes bankId.
     */
    private PaySwitchBean responseBean;
    private NewMsgListBean newMsgListBean;
    /**
     * Pay option chosen in the payment dialog (value[0]). onPassCompleteClick and balancePay
     * branch on it, and inquireOrder keeps the payment dialog open when it is "1".
     */
    private String payType;
    /**
     * Comma-joined goods ids of the current preview, sent as goods_ids when the pay options are
     * fetched.
     */
    private String goodis = "";
    private String mType = "";
    private PayNewDialogs payDialog;
    /**
     * Amount shown as the payment dialog title. Every price update in the footer handlers or in
     * changeMoney overwrites it, so the last update to run decides it.
     */
    private String priceResult;

    /**
     * Card pickers created once in initViews and reused; the activity is their select-card and
     * add-card listener.
     */
    private SelectCardPayDialog selectCardPayDialog;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;

    /**
     * 从购物车进入商品确认订单
     *
     * @param context
     * @param goodsType 商品类型
     * @param cartType  购物车类型
     */
    public static void startFromShopCart(Context context, String goodsType, String cartType) {
        // Marks the entry as TYPE_FROM_CART. Goods id, spec, count and room are not passed, so
        // orderRequest and createOrder send cart_type instead.
        Intent intent = new Intent(context, ConfirmOrderActivity2.class);
        intent.putExtra(KEY_ORDER_FROM_TYPE, "1");
        intent.putExtra(KEY_GOODS_TYPE, goodsType);
        intent.putExtra(KEY_CART_TYPE, cartType);
        context.startActivity(intent);
    }

    /**
     * 从商品详情进入商品确认订单
     *
     * @param context
     * @param goodsType 商品类型
     * @param goodsId   商品ID
     * @param linkId    商品规格ID
     * @param num       商品数量
     * @param roomId    直播间ID（无可传空）
     */
    public static void startFromGoodsDetail(Context context, String goodsId, String linkId, String num, String roomId, String liveId, String liveStatus, String adType, String adId, String goodsType, String myType, boolean typeStored) {
        // Marks the entry as TYPE_FROM_GOODS. liveId and liveStatus go into create_order, roomId
        // goes to the result screen, and typeStored changes how some payment paths end.
        Intent intent = new Intent(context, ConfirmOrderActivity2.class);
        intent.putExtra(KEY_ORDER_FROM_TYPE, "2");
        intent.putExtra(KEY_GOODS_ID, goodsId);
        intent.putExtra(KEY_LINK_ID, linkId);
        intent.putExtra(KEY_GOODS_NUM, num);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_LIVE_ID, liveId);
        intent.putExtra(KEY_LIVE_STATUS, liveStatus);
        intent.putExtra(KEY_AD_TYPE, adType);
        intent.putExtra(KEY_AD_ID, adId);
        intent.putExtra(KEY_GOODS_TYPE, goodsType);
        // myType is stored under MyType rather than a KEY_ constant and is read back with the same
        // key.
        intent.putExtra(MyType, myType);
        intent.putExtra(KEY_TYPE, typeStored);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order2;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Assumes the extras bundle is present, which holds when the screen is opened through
        // either static start method.
        mOrderFromType = extras.getString(KEY_ORDER_FROM_TYPE);
        mRoomId = extras.getString(KEY_ROOM_ID);
        mLiveId = extras.getString(KEY_LIVE_ID);
        mLiveStatus = extras.getString(KEY_LIVE_STATUS);
        mGoodsType = extras.getString(KEY_GOODS_TYPE);
        mCartType = extras.getString(KEY_CART_TYPE);
        // Defaults to false for cart entries, which do not put KEY_TYPE.
        typeStored = extras.getBoolean(KEY_TYPE, false);
        // Goods-only extras are read only for goods-detail entries; for cart entries they stay
        // null and are skipped by each request that checks TYPE_FROM_GOODS.
        if (TYPE_FROM_GOODS.equals(mOrderFromType)) {
            mGoodsId = extras.getString(KEY_GOODS_ID);
            mLinkId = extras.getString(KEY_LINK_ID);
            mGoodsNum = extras.getString(KEY_GOODS_NUM);
            mAdType = extras.getString(KEY_AD_TYPE);
            mAdId = extras.getString(KEY_AD_ID);
            mType = extras.getString(MyType);
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives the payment result events.
        EventBus.getDefault().register(this);
        // Both card pickers are built up front so the bank callbacks can reuse them across payment
        // attempts.
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);

        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);

        mTvTitle.setText("确认订单");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmOrderAdapter();

        // The header and footer are added before setAdapter; their views are assigned during
        // inflation and later used by changeAddress and changeMoney.
        addAddressView();
        addFooterView();
        rv.setAdapter(adapter);
        // Child clicks read mDataBean.getList() at the clicked position, so they rely on a loaded
        // preview.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_btn_goods_more) {
                new ConfirmOrderGoodsDialog.Builder()
                        .setDataList(mDataBean.getList().get(position).getList())
                        .build().showDialog(getSupportFragmentManager());

            }else if (view.getId() == R.id.tv_freight){
                new FreightDialog.Builder()
                        .setTitle(mDataBean.getList().get(position).getFreightExplain())
                        .setMessage(mDataBean.getFreight())
                        .setShowErrorIcon(false)
                        .build().showDialog(getSupportFragmentManager());
            }
        });
        // "0" marks the first load: changeMoney sets up the stored-value row only on it, and later
        // refreshes pass "1".
        orderRequest("0");
    }

    void changeAddress() {
        // Fills the header only when the preview has an address with an id, and that id becomes
        // mAddressId, which the buy button needs for non-group orders. Otherwise only the
        // no-address hint is shown and mAddressId keeps its previous value.
        if (mDataBean != null && mDataBean.getAddress()!=null && mDataBean.getAddress().getId() != null) {
            mAddressId = mDataBean.getAddress().getId();
            tvNoAddress.setVisibility(View.GONE);
            tvAddressName.setText(mDataBean.getAddress().getName());
            tvAddressPhone.setText(mDataBean.getAddress().getMobile());
            tvAddressText.setText(String.format("%s%s",
                    mDataBean.getAddress().getArea(),
                    mDataBean.getAddress().getAddress()
            ));
            // Label codes 1 to 4 select one of four tag texts; any other value hides the tag.
            if (mDataBean.getAddress().getLabel() == 1) {
                tvAddressIcon.setText("家");
                tvAddressIcon.setVisibility(View.VISIBLE);
            } else if (mDataBean.getAddress().getLabel() == 2) {
                tvAddressIcon.setText("公司");
                tvAddressIcon.setVisibility(View.VISIBLE);
            } else if (mDataBean.getAddress().getLabel() == 3) {
                tvAddressIcon.setText("学校");
                tvAddressIcon.setVisibility(View.VISIBLE);
            } else if (mDataBean.getAddress().getLabel() == 4) {
                tvAddressIcon.setText("门店");
                tvAddressIcon.setVisibility(View.VISIBLE);
            }else {
                tvAddressIcon.setVisibility(View.GONE);
            }
        } else {
            tvNoAddress.setVisibility(View.VISIBLE);
        }
    }

    void addAddressView() {
        // Guard so that repeated calls do not stack headers; the fields keep pointing at the views
        // of the first inflation.
        if (adapter.getHeaderLayoutCount() > 0) {
            return;
        }
        View headView = LayoutInflater.from(this).inflate(R.layout.confirm_order_address, null);
        tvAddressName = (TextView) headView.findViewById(R.id.tv_address_name);
        tvAddressPhone = (TextView) headView.findViewById(R.id.tv_address_phone);
        tvAddressIcon = (TextView) headView.findViewById(R.id.tv_address_icon);
        tvAddressText = (TextView) headView.findViewById(R.id.tv_address_text);
        ivAddressArrow = (ImageView) headView.findViewById(R.id.iv_address_arrow);
        tvNoAddress = (TextDrawable) headView.findViewById(R.id.tv_no_address);
        headFl = (FrameLayout) headView.findViewById(R.id.head_fl);

        // Tapping the header opens the address list for a result, and onActivityResult then
        // refreshes the preview with the new address id.
        headView.findViewById(R.id.rl_root).setOnClickListener(v -> {
            AddressListActivity.startForResult(ConfirmOrderActivity2.this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_ORDER, mAddressId);
        });
        adapter.addHeaderView(headView);
    }

    void addFooterView() {
        // Same guard as the header: the footer is built once, and later updates only change its
        // texts and visibility.
        if (adapter.getFooterLayoutCount() > 0) {
            return;
        }
        View footView = LayoutInflater.from(this).inflate(R.layout.confirm_order_footer, null);
        tvInvoice = (TextView) footView.findViewById(R.id.tv_invoice);
        tvCoupon = (TextView) footView.findViewById(R.id.tv_coupon);
        tvGoodsMoney = (TextView) footView.findViewById(R.id.tv_goods_money);
        tvFreight = (TextDrawable) footView.findViewById(R.id.tv_freight);
        tvCouponMoney = (TextDrawable) footView.findViewById(R.id.tv_coupon_money);
        llCouponMoney = (LinearLayout) footView.findViewById(R.id.ll_coupon_money);
        tv_integral_num = (TextView) footView.findViewById(R.id.tv_integral_num);
        ll_integral = (LinearLayout) footView.findViewById(R.id.ll_integral);
        tv_price_yuanbao = (AppCompatTextView) footView.findViewById(R.id.tv_price_yuanbao);
        codeDeductionTv = (TextView) footView.findViewById(R.id.code_deduction_tv);
        couponReductionTv = (TextView) footView.findViewById(R.id.coupon_reduction_tv);
        ivSelectDeduction = (ImageView) footView.findViewById(R.id.iv_select_deduction);
        ivCouponReduction = (ImageView) footView.findViewById(R.id.iv_coupon_reduction);
        llCodeDeduction = (LinearLayout) footView.findViewById(R.id.ll_code_deduction);
        llCouponReduction = (LinearLayout) footView.findViewById(R.id.ll_coupon_reduction);
        llStored = (LinearLayout) footView.findViewById(R.id.ll_stored);
        tvStored = (TextView) footView.findViewById(R.id.tv_stored);

        // The stored-value row starts visible only for goods type "35"; changeMoney and
        // onDoneClick hide it again when the stored value is empty or zero.
        if (TextUtils.equals("35",mGoodsType)){
            llStored.setVisibility(View.VISIBLE);
        }else {
            llStored.setVisibility(View.GONE);
        }

        llStored.setOnClickListener(v -> {
            // Skips taps that isFastDoubleClick reports within a 1000 ms window.
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                return;
            }
            if (mDataBean != null) {
                // Passes whether stored value can be used, its amount and the current select flag;
                // the dialog reports the choice back through onDoneClick(boolean).
                new SpeedTicketDialog.Builder()
                        .setData(mDataBean.isCanUseStoreVal(),mDataBean.getGoodsStoreVal(),select)
                        .setOnDoneClickListener(this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }
        });

        footView.findViewById(R.id.ll_invoice).setOnClickListener(v -> {
            if (mDataBean != null) {
                // With canInvoice 1 the row does nothing.
                if (canInvoice == 1) {
                    return;
                }
                // Opens with the committed company and the current content and type, so the dialog
                // shows the last confirmed choice.
                showInvoiceDialog(invoice_company, mInvoiceContent, mInvoiceType);
            }
        });
        footView.findViewById(R.id.ll_coupon).setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                return;
            }
            if (mDataBean != null) {
                // The coupon dialog is built once, from the coupon list of that moment;
                // orderRequest pushes newer lists into it only while it is visible.
                if (couponDialog == null) {
                    couponDialog = new ConfirmOrderCouponDialog.Builder()
                            .setDataBean(mDataBean.getCouponsList())
                            .setOnItemClickListener(this)
                            .build();
                }
                couponDialog.showDialog(getSupportFragmentManager());
            }
        });
        footView.findViewById(R.id.rl_select_deduction).setOnClickListener(v -> {
            if (mDataBean != null) {
                // Flips the deduction check mark and the use_credit flag that createGroupOrder and
                // createNormalGroupOrder send.
                if (selectDeduction) {
                    selectDeduction = false;
                    ivSelectDeduction.setImageResource(R.drawable.live_relevance_goods_select_normal_img);//取消码币抵扣
                    useCredit = "0";
                } else {
                    selectDeduction = true;
                    ivSelectDeduction.setImageResource(R.drawable.coupon_selected);
                    double payPrice = Double.parseDouble(mDataBean.getPayPrice());
                    double subPrice = Double.parseDouble(mDataBean.getSubPrice());
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                    useCredit = "1";
                }
            }
        });
        footView.findViewById(R.id.ll_coupon_reduction).setOnClickListener(v -> {//商品优惠抵扣
            if (mDataBean != null) {
                // Turning the coupon deduction off shows the server payPrice unchanged, stores it
                // in priceResult and sends use_sv_price "0".
                if (selectCoupon) {
                    selectCoupon = false;
                    ivCouponReduction.setImageResource(R.drawable.live_relevance_goods_select_normal_img);//取消优惠券抵扣
                    SpannableString spanText = new SpannableString("¥ " + mDataBean.getPayPrice());
                    spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                    tvPayMoney.setText(spanText);
                    useCoupon = "0";
                    priceResult = mDataBean.getPayPrice();
                } else {
                    // Turning it back on shows payPrice minus canPrice with two decimals, e.g.
                    // "58.00" - "10" gives "48.00", and that string also becomes priceResult for
                    // the pay dialog.
                    selectCoupon = true;
                    ivCouponReduction.setImageResource(R.drawable.coupon_selected);
                    double payPrice = Double.parseDouble(mDataBean.getPayPrice());
                    double moneyPrice = Double.parseDouble(mDataBean.getCanPrice());//优惠券金额
                    double price = payPrice - moneyPrice;
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    SpannableString spanText = new SpannableString("¥ " + decimalFormat.format(price));
                    spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                    tvPayMoney.setText(spanText);
                    useCoupon = "1";
                    priceResult = decimalFormat.format(price);
                }
            }
        });
        adapter.addFooterView(footView);
    }

    @Override
    public void onDoneClick(boolean select) {
        // Stores the choice first, so that createOrder sends the matching use_store flag and later
        // refreshes in changeMoney subtract or not accordingly.
        this.select = select;
        // With stored value on, the row shows the formatted amount in bold and the total becomes
        // payPrice minus the stored value, e.g. 100 - 30 gives "70.00". The row is hidden when the
        // amount is empty or zero.
        if (select) {
            tvStored.setTextColor(0xff404040);
            tvStored.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvStored.setText(String.format(String.format(getResources().getString(R.string.tv_stored), mDataBean.getGoodsStoreVal())));
            if (!TextUtils.isEmpty(mDataBean.getGoodsStoreVal())) {
                if (Double.parseDouble(mDataBean.getGoodsStoreVal()) == 0) {
                    llStored.setVisibility(View.GONE);
                } else {
                    llStored.setVisibility(View.VISIBLE);
                }
            } else {
                llStored.setVisibility(View.GONE);
            }

            double payPrice = Double.parseDouble(mDataBean.getPayPrice());
            double moneyPrice = Double.parseDouble(mDataBean.getGoodsStoreVal());//储值抵扣金额
            double price = payPrice - moneyPrice;
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            SpannableString spanText = new SpannableString("¥ " + decimalFormat.format(price));
            spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
            tvPayMoney.setText(spanText);
            priceResult = decimalFormat.format(price);
        } else {
            // Off: grey normal-weight text, and the plain server payPrice becomes both the total
            // and priceResult.
            tvStored.setTextColor(0xff757575);
            tvStored.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvStored.setText("不使用");
            SpannableString spanText = new SpannableString("¥ " + mDataBean.getPayPrice());
            spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
            tvPayMoney.setText(spanText);
            priceResult = mDataBean.getPayPrice();
        }
    }


    @OnClick(R.id.tv_btn_buy)
    public void onViewClicked() {
        // Skips taps that isFastDoubleClick reports within a 1000 ms window, so one tap leads to
        // one create call.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
            return;
        }
        if (mDataBean == null) {
            return;
        }
        // Group orders may go ahead without an address; all others need mAddressId, which
        // changeAddress or the address result sets.
        if (!mDataBean.isGroup() && TextUtils.isEmpty(mAddressId)) {
            ToastUtils.showShortToast("请填写收货地址");
            return;
        }
        // isGroup is checked before isNormalGroup, so a preview flagged as both takes the group
        // path.
        if (mDataBean.isGroup()) {
            createGroupOrder();
        } else if (mDataBean.isNormalGroup()) {
            createNormalGroupOrder();
        } else {
            createOrder();
        }
    }

    /**
     * Cleared in onDestroy; both polling result methods check it, so delayed retries stop once the
     * screen is gone.
     */
    private boolean out = true;

    /**
     * Set at the start of each create call, before the server answers; from then on, back and the
     * title's left button leave without the keep-buying prompt.
     */
    private boolean isCreatedOrder = false;

    /**
     * 当订单没生成时，点击返回，弹出提示
     * 订单生成后，点击返回，返回上一级页面
     */
    @Override
    protected void onLeftClick() {
        if (isCreatedOrder) {
            super.onLeftClick();
        } else {
            showOrderCancleDialog();
        }
    }

    @Override
    public void onBackPressed() {
        if (isCreatedOrder) {
            super.onBackPressed();
        } else {
            showOrderCancleDialog();
        }
    }

    private void createNormalGroupOrder() {
        // Normal group orders are created in two steps: this call returns client_id and
        // request_time, and createNormalGroupOrderRes then polls for the actual order with them.
        isCreatedOrder = true;
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "create_normal_group_order")
                .dataUserKeyParam("use_sv_price", useCoupon)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("coupons_id", getCouponId())
                .dataUserKeyParam("address_id", mAddressId)
                .dataUserKeyParam("use_credit", useCredit)
                .dataUserKeyParam("order_type", mOrderFromType)
                .dataUserKeyParam("order_text", getOrderTipText());

        if (TYPE_FROM_GOODS.equals(mOrderFromType)) {
            builder.dataUserKeyParam("goods_id", mGoodsId)
                    .dataUserKeyParam("link_id", mLinkId)
                    .dataUserKeyParam("num", mGoodsNum)
                    .dataUserKeyParam("ad_type", mAdType)
                    .dataUserKeyParam("ad_id", mAdId);
        }
        // canInvoice 1 sends is_invoice "2" without invoice details; otherwise is_invoice "1" goes
        // with the type, the content and the committed invoice_id.
        if (canInvoice == 1) {
            builder.dataUserKeyParam("is_invoice", "2");
        } else {
            builder.dataUserKeyParam("is_invoice", "1");
            builder.dataUserKeyParam("invoice_type", String.valueOf(mInvoiceType));
            builder.dataUserKeyParam("invoice_content", String.valueOf(mInvoiceContent));
            builder.dataUserKeyParam("invoice_id", invoice_id);
        }
        // This first step only shows the server message on failure; the polling step handles the
        // detailed error codes.
        builder.onSuccess(data ->
                createNormalGroupOrderRes(HttpManager.getGson()
                        .fromJson(String.valueOf(data), CreateGroupOrderBean.class))
        )
                .onFailure((data, errno, msgstr) -> ToastUtils.showShortToast(msgstr))
                .post();

    }

    private void createNormalGroupOrderRes(CreateGroupOrderBean bean) {
        // Does nothing after onDestroy, which ends the retry loop started below.
        if (out) {
            // One loading dialog is shown across all retries; closeLoadingDialog nulls the field,
            // so the next flow can show a new one.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText("正在加载~").build();
                mLoadingDialog.showDialog(getSupportFragmentManager());
            }
            ConfirmOrderActivity2 that = this;
            // member_id comes from the first step's response here, while createGroupOrderRes sends
            // the stored user id.
            HttpManager.builder()
                    .url("/tx_order.api.php")
                    .dataUserKeyParam("act", "create_normal_group_order_res")
                    .dataUserKeyParam("member_id", bean.getData().getMember_id())
                    .dataUserKeyParam("client_id", bean.getData().getClient_id())
                    .dataUserKeyParam("request_time", String.valueOf(bean.getData().getRequest_time()))
                    .onSuccess(data -> {
                        // A success carries data.order_ids and data.order_close_time, which
                        // handleOrderResult turns into mOrderId and the pay dialog countdown.
                        that.handleOrderResult(data);
                    })
                    .onFailure((data, errno, msgstr) -> {
                        Log.e("abc", "createOrder: " + errno);
                        // Error codes: 2 still carries order data and goes on to payment, 3 sets
                        // RESULT_OK and closes, 4 goes to the order page, 10 opens ExceedDialog
                        // whose done button finishes, and -1 retries after one second with no
                        // retry limit while out stays true; any other code only shows the message.
                        if (errno == 2) {
                            try {
                                handleOrderResult(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 3) {
                            closeLoadingDialog();
                            setResultAndFinish();
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 4) {
                            closeLoadingDialog();
                            goToOrder();
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 10) {
                            closeLoadingDialog();
                            new ExceedDialog.Builder().setId(10086).setMessage(msgstr)
                                    .setOnDoneClickListener(this).build().showDialog(getSupportFragmentManager());
                        } else if (errno == -1) {
                            // Retries with the same bean, so client_id and request_time stay fixed
                            // across polls.
                            new Handler().postDelayed(() -> createNormalGroupOrderRes(bean), 1000);
                        } else {
                            closeLoadingDialog();
                            ToastUtils.showShortToast(msgstr);
                        }
                    })
                    .post();
        }
    }

    private void createGroupOrder() {
        // Group orders skip the address and send is_android "1" plus use_credit, which the code
        // deduction row in changeMoney sets; the result is then polled by createGroupOrderRes.
        isCreatedOrder = true;
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "create_group_order")
                .dataUserKeyParam("is_android", "1")
                .dataUserKeyParam("use_credit", useCredit)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_type", mOrderFromType)
                .dataUserKeyParam("coupons_id", getCouponId());

        if (TYPE_FROM_GOODS.equals(mOrderFromType)) {
            builder.dataUserKeyParam("goods_id", mGoodsId)
                    .dataUserKeyParam("link_id", mLinkId)
                    .dataUserKeyParam("num", mGoodsNum)
                    .dataUserKeyParam("ad_type", mAdType)
                    .dataUserKeyParam("ad_id", mAdId);
        }
        if (canInvoice == 1) {
            builder.dataUserKeyParam("is_invoice", "2");
        } else {
            builder.dataUserKeyParam("is_invoice", "1");
            builder.dataUserKeyParam("invoice_type", String.valueOf(mInvoiceType));
            builder.dataUserKeyParam("invoice_content", String.valueOf(mInvoiceContent));
            builder.dataUserKeyParam("invoice_id", invoice_id);
        }
        builder.onSuccess(data ->
                createGroupOrderRes(HttpManager.getGson()
                        .fromJson(String.valueOf(data), CreateGroupOrderBean.class))
        )
                .onFailure((data, errno, msgstr) -> ToastUtils.showShortToast(msgstr))
                .post();

    }

    /**
     * Same polling as createNormalGroupOrderRes, but against create_group_order_res and with the
     * stored user id as member_id.
     */
    private void createGroupOrderRes(CreateGroupOrderBean bean) {
        if (out) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText("正在加载~").build();
                mLoadingDialog.showDialog(getSupportFragmentManager());
            }
            ConfirmOrderActivity2 that = this;
            HttpManager.builder()
                    .url("/tx_order.api.php")
                    .dataUserKeyParam("act", "create_group_order_res")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("client_id", bean.getData().getClient_id())
                    .dataUserKeyParam("request_time", String.valueOf(bean.getData().getRequest_time()))
                    .onSuccess(data -> {
                        that.handleOrderResult(data);
                    })
                    .onFailure((data, errno, msgstr) -> {
                        Log.e("abc", "createOrder: " + errno);
                        // The error handling matches the normal group path, including the
                        // unlimited one-second retry on -1.
                        if (errno == 2) {
                            try {
                                handleOrderResult(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 3) {
                            closeLoadingDialog();
                            setResultAndFinish();
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 4) {
                            closeLoadingDialog();
                            goToOrder();
                            ToastUtils.showShortToast(msgstr);
                        } else if (errno == 10) {
                            closeLoadingDialog();
                            new ExceedDialog.Builder().setId(10086).setMessage(msgstr)
                                    .setOnDoneClickListener(this).build().showDialog(getSupportFragmentManager());
                        } else if (errno == -1) {
                            new Handler().postDelayed(() -> createGroupOrderRes(bean), 1000);
                        } else {
                            closeLoadingDialog();
                            ToastUtils.showShortToast(msgstr);
                        }
                    })
                    .post();
        }
    }

    void createOrder() {
        // Ordinary orders are created in a single call whose success already holds the order data,
        // so there is no polling step.
        isCreatedOrder = true;
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "create_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("use_sv_price", useCoupon)
                .dataUserKeyParam("address_id", mAddressId)
                .dataUserKeyParam("order_type", mOrderFromType)
                .dataUserKeyParam("goods_type", mGoodsType)
                .dataUserKeyParam("order_text", getOrderTipText())
                .dataUserKeyParam("coupons_id", getCouponId())
                .dataUserKeyParam("live_id", mLiveId)
                .dataUserKeyParam("live_status", mLiveStatus);
        // use_store is sent only for goods type "35" and comes from the select flag of the
        // stored-value row.
        if (TextUtils.equals("35",mGoodsType)){
            builder.dataUserKeyParam("use_store", select ? "1" : "0");//是否开启使用速卡券抵扣
        }

        if (TYPE_FROM_GOODS.equals(mOrderFromType)) {
            builder.dataUserKeyParam("goods_id", mGoodsId)
                    .dataUserKeyParam("link_id", mLinkId)
                    .dataUserKeyParam("num", mGoodsNum)
                    .dataUserKeyParam("ad_type", mAdType)
                    .dataUserKeyParam("ad_id", mAdId);
        }
        // Cart entries add cart_type, the value that was passed to startFromShopCart.
        if (TYPE_FROM_CART.equals(mOrderFromType)) {
            builder.dataUserKeyParam("cart_type", mCartType);
        }
        if (canInvoice == 1) {
            builder.dataUserKeyParam("is_invoice", "2");
        } else {
            builder.dataUserKeyParam("is_invoice", "1");
            builder.dataUserKeyParam("invoice_type", String.valueOf(mInvoiceType));
            builder.dataUserKeyParam("invoice_content", String.valueOf(mInvoiceContent));
            builder.dataUserKeyParam("invoice_id", invoice_id);
        }
        builder.onSuccess(data -> {
            handleOrderResult(data);
        }).onFailure((data, errno, msgstr) -> {
            Log.e("abc", "createOrder: " + errno);
            // Same error handling as the polling steps, minus the -1 retry and the loading dialog.
            if (errno == 2) {
                try {
                    handleOrderResult(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.showShortToast(msgstr);
            } else if (errno == 3) {
                setResultAndFinish();
                ToastUtils.showShortToast(msgstr);
            } else if (errno == 4) {
                goToOrder();
                ToastUtils.showShortToast(msgstr);
            } else if (errno == 10) {
                new ExceedDialog.Builder().setId(10086).setMessage(msgstr)
                        .setOnDoneClickListener(this).build().showDialog(getSupportFragmentManager());
            } else {
                ToastUtils.showShortToast(msgstr);
            }
        }).post();
    }

    /**
     * Called on success and on error 2. It closes any loading dialog, stores the order id and the
     * close time, and starts the pay flow with orderCloseTime * 60 seconds, e.g. 15 gives 900.
     * getJSONObject, getString and getInt throw JSONException when a field is missing.
     */
    private void handleOrderResult(JSONObject response) throws JSONException {
        closeLoadingDialog();
        mOrderId = response.getJSONObject("data").getString("order_ids");
        orderCloseTime = response.getJSONObject("data").getInt("order_close_time");
        // The creation moment is the reference for every later remaining-time computation.
        mCreateOrderTime = System.currentTimeMillis();
        long time = orderCloseTime * 60L;
        showPayDialog(time);
    }

    private void showPayDialog(long time) {
        // A negative remaining time means the window has passed, so the order page opens instead
        // of the pay dialog; zero still reaches paySwitch.
        if (time < 0) {
            goToOrder();
        } else {
            paySwitch(time);
        }
    }

    private void paySwitch(long time) {
        // Fetches the available payment methods for the ordered goods before each pay dialog, so
        // the dialog is built from the current bank card list.
        HttpManager.builder().loader(this).url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(data -> {
                    PaySwitchBean paySwitchBean = HttpManager.getGson().fromJson(String.valueOf(data), PaySwitchBean.class);
                    responseBean = paySwitchBean;
                    // When bank pay is on, the first card is preselected and its card id becomes
                    // bankId for the hlb payment; an empty list leaves bankId as it was.
                    if (responseBean != null && responseBean.getData() != null && responseBean.getData().getBank().isStatus()) {
                        if (responseBean.getData().getBank().getBanklist().size() > 0) {
                            responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                            bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                        }
                    }

                    // Goods type "5" also passes the goddess card balance and the woman price,
                    // which the "2" pay option later compares.
                    if ("5".equals(mGoodsType)) {
                        payDialog = new PayNewDialogs.Builder().setId(DIALOG_PAY).setTitle(priceResult)
                                .setMessage(String.valueOf(time)).setLadyVip(mDataBean.getGoddessCardBalance(), mDataBean.getPayWomanPrice())
                                .setPaySwitch(responseBean)
                                .setPreferential(mType)
                                .setTxsPrice(mDataBean.getTxs_price())
                                .setOrderId(mOrderId)
                                .setOnRightClickListener(null, this)
                                .setOnLeftClickListener(null, this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .build();
                        // The dialog cannot be cancelled by touch or back, so leaving goes through
                        // its left button, which opens the give-up confirmation.
                        payDialog.showDialog(this);
                    } else {
                        payDialog = new PayNewDialogs.Builder().setId(DIALOG_PAY).setTitle(priceResult)
                                .setMessage(String.valueOf(time))
                                .setPreferential(mType)
                                .setPaySwitch(responseBean)
                                .setTxsPrice(mDataBean.getTxs_price())
                                .setOrderId(mOrderId)
                                .setOnRightClickListener(null, this)
                                .setOnLeftClickListener(null, this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .build();
                        payDialog.showDialog(this);
                    }
                })
                .post();
    }


    /**
     * Reloads the pay options after a card was added (REQUEST_CODE_BANK) and only refreshes the
     * open card picker, without reopening the pay dialog or changing bankId.
     */
    private void paySwitchs() {
        HttpManager.builder().loader(this).url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(data -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(data), PaySwitchBean.class);
                    if (responseBean != null && responseBean.getData() != null && responseBean.getData().getBank().isStatus()) {
                        selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                    }
                })
                .post();

    }

    /**
     * Used for error 3 from order creation, the only path that calls it; the caller receives
     * RESULT_OK.
     */
    final void setResultAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds a fresh dialog on each call, prefilled with the given company (if any), the content
     * and type, and the preview's phone.
     */
    void showInvoiceDialog(String companyName, int invoiceContent, int invoiceType) {
        InvoiceDialog myDialog = new InvoiceDialog();
        if (!TextUtils.isEmpty(companyName)) {
            myDialog.setCompanyName(companyName);
        }
        myDialog.setInvoiceContent(invoiceContent);
        myDialog.setInvoiceType(invoiceType);
        myDialog.setmPhone(mDataBean.getMphone());

        myDialog.setCallback(new InvoiceDialog.Callback() {
            @Override
            public void onPostClicked(int _invoice_type, int _invoice_content) {
                mInvoiceType = _invoice_type;
                mInvoiceContent = _invoice_content;

                if (_invoice_type == 2) {
                    invoice_company = mid_invoice_company;
                    invoice_id = mid_invoice_id;
                }
                changeInvoiceView();
            }

            @Override
            public void onInfoClicked(int invoiceContent) {
                // Remembers the content so it can be restored when InvoiceActivity returns and
                // onActivityResult reopens the dialog with type 2.
                mid_invoice_content = invoiceContent;
                InvoiceActivity.start(ConfirmOrderActivity2.this, REQUEST_CODE_INVOICE, true);
            }
        });
        myDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    void changeInvoiceView() {
        // The first text set in the else branch is replaced at once, so for any canInvoice other
        // than 1 the row shows the type: 1 shows personal, anything else company.
        if (canInvoice == 1) {
            tvInvoice.setText("不可开发票");
        } else {
            tvInvoice.setText("不开发票");
            if (mInvoiceType == 1) {
                tvInvoice.setText("个人");
            } else {
                tvInvoice.setText("公司");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address results refresh the preview with is_first "1", so the header, list and totals
        // are redrawn from the new response.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            // A single chosen id replaces mAddressId. A key_address_list result keeps the current
            // id only if it is still in the list and otherwise clears it, e.g. a current "8" with
            // the list ["3","5"] becomes empty.
            if (data.hasExtra("key_address")) {
                mAddressId = data.getStringExtra("key_address");
            } else if (data.hasExtra("key_address_list")) {
                ArrayList<String> addressIds = data.getStringArrayListExtra("key_address_list");
                if (!TextUtils.isEmpty(mAddressId)) {
                    if (!addressIds.contains(mAddressId)) {
                        mAddressId = "";
                    }
                }
            }
            orderRequest("1");
        } else if (requestCode == REQUEST_CODE_INVOICE && data != null) {
            mid_invoice_id = data.getStringExtra("invoice_id");
            mid_invoice_company = data.getStringExtra("invoice_name");
            showInvoiceDialog(mid_invoice_company, mid_invoice_content, 2);
        } else if (requestCode == REQUEST_CODE_WOMANZONE) {
            getVipCardMoney();
        } else if (requestCode == YUN_PAY) {
        } else if (requestCode == REQUEST_CODE_BANK) {
            // Returning from adding an hlb card reloads the pay options into the open picker;
            // returning from adding a UnionPay card reloads that list in refresh mode 1.
            paySwitchs();
        } else if (requestCode == REQUEST_CODE_UNIONPAY) {
            newMsgList(1);
        }
    }

    /**
     * Updates only the card balance in mDataBean, then reopens the pay dialog with the seconds
     * left from the original window.
     */
    private void getVipCardMoney() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "woman_zone")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<WomanZoneTotal>() {
                    @Override
                    public void onSuccess(WomanZoneTotal response, String msgstr) {
                        mDataBean.setGoddessCardBalance(response.getMember().getBalance());

                        long nowTime = System.currentTimeMillis();
                        long sub = nowTime - mCreateOrderTime;
                        int orderTime = orderCloseTime * 60;
                        // Remaining seconds are the window minus the whole seconds elapsed;
                        // integer division drops the partial second, e.g. 900 - 125,999 / 1000 =
                        // 900 - 125 = 775.
                        long times = orderTime - sub / 1000;

                        showPayDialog(times);
                    }
                })
                .post();
    }

    /**
     * isFirst is "0" on the first load and "1" on refreshes after an address or coupon change; it
     * is both sent to the server and passed on to changeMoney.
     */
    private void orderRequest(String isFirst) {
        // order_type is "1" only for cart entries and "2" otherwise; coupons_id carries the
        // currently checked coupons, or null before the first response.
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "init_order")
                .dataUserKeyParam("is_first", isFirst)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_type", TYPE_FROM_CART.equals(mOrderFromType) ? "1" : "2")
                .dataUserKeyParam("goods_type", mGoodsType)
                .dataUserKeyParam("coupons_id", getCouponId())
                .dataUserKeyParam("address_id", mAddressId);
        if (TYPE_FROM_GOODS.equals(mOrderFromType)) {
            builder.dataUserKeyParam("goods_id", mGoodsId)
                    .dataUserKeyParam("link_id", mLinkId)
                    .dataUserKeyParam("num", mGoodsNum);
        }
        if (TYPE_FROM_CART.equals(mOrderFromType)) {
            builder.dataUserKeyParam("cart_type", mCartType);
        }
        builder.onSuccess(new SuccessBeanCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean response, String msgstr) {
                // Each successful response replaces mDataBean and rebuilds goodis from its goods
                // ids. goodis is later sent to getPayListNew.
                mDataBean = response;
                // Example: two shop groups with the goods 12 and 15 and the goods 20 give
                // "12,15,20".
                goodis = "";
                for (int i = 0; i < mDataBean.getList().size(); ++i) {
                    for (int i1 = 0; i1 < mDataBean.getList().get(i).getList().size(); i1++) {
                        if (TextUtils.isEmpty(goodis)) {
                            goodis = mDataBean.getList().get(i).getList().get(i1).getGoodsId();
                        } else {
                            goodis = goodis + "," + mDataBean.getList().get(i).getList().get(i1).getGoodsId();
                        }
                    }
                }
                // Redraws the header, the list and the footer from the new data, then updates the
                // coupon dialog only if it is showing.
                initOrderView(isFirst);
                if (couponDialog != null) {
                    if (couponDialog.isVisible()) {
                        couponDialog.upData(mDataBean.getCouponsList());
                    }
                }
            }
        })
                .onFailure((data, errno, msgstr) -> {
                    Toast toast = null;
                    // Error 4 gets a large centred custom toast and any other error the standard
                    // toast; either way the screen closes 800 ms later.
                    if (errno == 4) {
                        toast = new Toast(MyApp.getInstance());
                        View toast_view = LayoutInflater.from(ConfirmOrderActivity2.this).inflate(R.layout.layout_toast_image_large, null);
                        toast.setView(toast_view);
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        TextView textView = toast_view.findViewById(R.id.tv);
                        textView.setText(msgstr);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        ToastUtils.showShortToast(msgstr);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            goBack();
                        }

                    }, 800);
                })
                .post();
    }


    /**
     * Joins the ids of the usable coupons whose checked flag is 1 with commas, e.g. ids 7 and 9
     * give "7,9". Returns null when nothing is checked or no preview is loaded. onCouponItemClick
     * flips these flags, so the next request carries the new selection.
     */
    String getCouponId() {
        if (mDataBean == null) {
            return null;
        }
        String couponId = null;
        for (OrderCoupon bean : mDataBean.getCouponsList().getYes().getList()) {
            if (bean.getChecked() == 1) {
                if (TextUtils.isEmpty(couponId)) {
                    couponId = bean.getId();
                } else {
                    couponId += "," + bean.getId();
                }
            }
        }
        return couponId;
    }

    /**
     * Joins the non-empty remarks of the shop groups with commas for order_text; returns null when
     * no group has remarks or before the first load.
     */
    String getOrderTipText() {
        if (mDataBean == null) {
            return null;
        }
        String tipText = null;
        for (OrderBean.ListBeanXXX bean : mDataBean.getList()) {
            if (!TextUtils.isEmpty(bean.getRemarks())) {
                if (TextUtils.isEmpty(tipText)) {
                    tipText = bean.getRemarks();
                } else {
                    tipText += "," + bean.getRemarks();
                }
            }
        }
        return tipText;
    }

    /**
     * Shows any server tip text first, then fills the address header, hands the pay value and the
     * rows to the adapter, and recalculates the footer and totals.
     */
    void initOrderView(String isFirst) {
        if (!TextUtils.isEmpty(mDataBean.getTost())) {
            ToastUtils.showShortToast(mDataBean.getTost());
        }
        if (mDataBean == null) {
            return;
        }

        changeAddress();
        adapter.setPay(mDataBean.getPay());
        adapter.replaceData(mDataBean.getList());

        changeMoney(isFirst);
    }

    /**
     * Redraws the footer and the bottom total from mDataBean in a fixed order. Several steps write
     * tvPayMoney and priceResult, so the last matching step decides the amount the pay dialog
     * shows.
     */
    void changeMoney(String isFirst) {
        // Coupon summary: when usable coupons exist, their texts are joined with spaces and shown
        // in red; otherwise grey text is shown.
        if (mDataBean.getCouponsList().getYes().getCount() > 0) {
            String str = null;
            for (String couponData : mDataBean.getCoupons()) {
                if (TextUtils.isEmpty(str)) {
                    str = couponData;
                } else {
                    str += " " + couponData;
                }
            }
            tvCoupon.setTextColor(0xffff4556);
            tvCoupon.setText(str);
        } else {
            tvCoupon.setTextColor(0xff757575);
            tvCoupon.setText("无可用");
        }

        // Pay value "13" swaps money for the txs price in both the goods row and the bottom total,
        // and hides the integral row.
        if (mDataBean.getPay().equals("13")) {
            tv_price_yuanbao.setText(mDataBean.getTxs_price());
            tv_price_yuanbao.setVisibility(View.VISIBLE);
            tvGoodsMoney.setVisibility(View.GONE);
        } else {
            tvGoodsMoney.setText(String.format("¥ %s", mDataBean.getTotalPrice()));
            tv_price_yuanbao.setVisibility(View.GONE);
            tvGoodsMoney.setVisibility(View.VISIBLE);
        }

        // The integral row appears only when a txs price exists, is not the string "0", and the
        // pay value is not "13".
        if (!TextUtils.isEmpty(mDataBean.getTxs_price()) && !mDataBean.getPay().equals("13")) {
            if (mDataBean.getTxs_price().equals("0")) {
                ll_integral.setVisibility(View.GONE);
            } else {
                ll_integral.setVisibility(View.VISIBLE);
                tv_integral_num.setText(mDataBean.getTxs_price());
            }
        } else {
            ll_integral.setVisibility(View.GONE);
        }

        tvFreight.setText(String.format("¥ %s", mDataBean.getFreightPrice()));
        // A zero coupon price hides the coupon amount row; parseFloat throws on an empty or
        // non-numeric string.
        if (Float.parseFloat(mDataBean.getCouponsPrice()) == 0) {
            llCouponMoney.setVisibility(View.GONE);
        } else {
            llCouponMoney.setVisibility(View.VISIBLE);
            tvCouponMoney.setText(String.format("¥ %s", mDataBean.getCouponsPrice()));
        }


        //实付款
        if (mDataBean.getPay().equals("13")) {
            tvPrice.setText(mDataBean.getTxs_price());
            tvPayMoney.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            // Base total: the server payPrice unchanged, also stored in priceResult; the coupon
            // and stored-value steps below may replace it.
            SpannableString spanText = new SpannableString("¥ " + mDataBean.getPayPrice());
            spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPayMoney.setText(spanText);

            tvPayMoney.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            priceResult = mDataBean.getPayPrice();
        }
        // Zero freight shows the free-shipping label instead of an amount.
        if (Float.parseFloat(mDataBean.getFreightPrice()) == 0) {
            tvPayFreight.setText("免运费");
        } else {
            tvPayFreight.setText(String.format("¥ %s", mDataBean.getFreightPrice()));
        }
        // Group orders hide the address header and the coupon reduction. The code deduction row
        // appears when txsPrice is above zero and sets useCredit to match, so createGroupOrder
        // sends "1" only when there is an amount to deduct.
        if (mDataBean.isGroup()) {
            headFl.setVisibility(View.GONE);
            llCouponReduction.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDataBean.getTxsPrice()) && Double.parseDouble(mDataBean.getTxsPrice()) > 0) {
                codeDeductionTv.setText("本次储值可用" + mDataBean.getTxsPrice() + "积分，储值失败商品补贴" + mDataBean.getAdPrice() + "元");
                llCodeDeduction.setVisibility(View.VISIBLE);
                useCredit = "1";
            } else {
                llCodeDeduction.setVisibility(View.GONE);
                useCredit = "0";
            }
        } else {
            // Other orders show the address header and hide the code deduction row.
            headFl.setVisibility(View.VISIBLE);
            llCodeDeduction.setVisibility(View.GONE);
            // With canPrice above zero and the coupon toggle on, the total becomes payPrice minus
            // canPrice, e.g. 58.00 - 10 = "48.00". Without a reduction, useCoupon is forced to
            // "0".
            if (!TextUtils.isEmpty(mDataBean.getCanPrice()) && Double.parseDouble(mDataBean.getCanPrice()) > 0) {
                llCouponReduction.setVisibility(View.VISIBLE);
                couponReductionTv.setText("购物券减¥" + mDataBean.getCanPrice());//优惠金额字符串
                if (!TextUtils.isEmpty(mDataBean.getPayPrice())) {
                    if (selectCoupon) {
                        double payPrice = Double.parseDouble(mDataBean.getPayPrice());
                        double canPrice = Double.parseDouble(mDataBean.getCanPrice());
                        double price = payPrice - canPrice;
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        SpannableString spanText = new SpannableString("¥ " + decimalFormat.format(price));
                        spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                        tvPayMoney.setText(spanText);
                        priceResult = decimalFormat.format(price);
                    }
                }
            } else {
                llCouponReduction.setVisibility(View.GONE);
                useCoupon = "0";
            }

        }

        // The stored-value step for goods type "35" runs last and can replace the coupon result
        // above: with payPrice 100, canPrice 10 and a stored value of 30, the coupon step writes
        // "90.00" and this step then writes "70.00".
        if (TextUtils.equals("35",mGoodsType)){
            // On the first load the row is set up: hidden for an empty or zero stored value, bold
            // with the amount and subtracted when usable, grey otherwise. Later refreshes leave
            // the row alone and only recompute the total from the select flag.
            if (TextUtils.equals("0",isFirst)) {
                if (!TextUtils.isEmpty(mDataBean.getGoodsStoreVal())) {
                    if (Double.parseDouble(mDataBean.getGoodsStoreVal()) == 0) {
                        llStored.setVisibility(View.GONE);
                    } else {
                        llStored.setVisibility(View.VISIBLE);
                        if (mDataBean.isCanUseStoreVal()){
                            tvStored.setTextColor(0xff404040);
                            tvStored.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            tvStored.setText(String.format(String.format(getResources().getString(R.string.tv_stored), mDataBean.getGoodsStoreVal())));

                            double payPrice = Double.parseDouble(mDataBean.getPayPrice());
                            double moneyPrice = Double.parseDouble(mDataBean.getGoodsStoreVal());//储值抵扣金额
                            double price = payPrice - moneyPrice;
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            SpannableString spanText = new SpannableString("¥ " + decimalFormat.format(price));
                            spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                            tvPayMoney.setText(spanText);
                            priceResult = decimalFormat.format(price);
                        }else{
                            tvStored.setTextColor(0xff757575);
                            tvStored.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            tvStored.setText("不可用");
                        }

                    }
                } else {
                    llStored.setVisibility(View.GONE);
                }
            }else {
                if (mDataBean.isCanUseStoreVal()&&select){
                    double payPrice = Double.parseDouble(mDataBean.getPayPrice());
                    double moneyPrice = Double.parseDouble(mDataBean.getGoodsStoreVal());//储值抵扣金额
                    double price = payPrice - moneyPrice;
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    SpannableString spanText = new SpannableString("¥ " + decimalFormat.format(price));
                    spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                    tvPayMoney.setText(spanText);
                    priceResult = decimalFormat.format(price);
                }else{
                    SpannableString spanText = new SpannableString("¥ " + mDataBean.getPayPrice());
                    spanText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//缩小¥符号
                    tvPayMoney.setText(spanText);
                    priceResult = mDataBean.getPayPrice();
                }
            }
        }

    }


    /**
     * Asks the server for a prepay result and hands it to the WeChat SDK. This method does not
     * wait for the outcome; onEventMainThread reacts to the pay_result_* events.
     */
    void postWechatPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    int status = data.getInt("status");
                    // Status 1 carries prepayResult; 911 stores the "911" login key and opens the
                    // login screen; any other status shows the server message.
                    if (status == 1) {
                        mVipDate = data.getString("VipDate");
                        JSONObject jsonObject = data.getJSONObject("prepayResult");
                        PayReq request = new PayReq();
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // The request is sent only when the installed WeChat app reports pay
                        // support; otherwise a hint toast is shown and nothing is sent.
                        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepayid");
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.packageValue = jsonObject.getString("package");
                            request.sign = jsonObject.getString("sign");
                            ToastUtils.showShortToast(getString(R.string.pay_loading));
                            api.sendReq(request);
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                        }
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(data.getString("msg"));
                    }
                })
                .onFailure((errno, msgstr) -> {
                    // On failure the pay dialog is reopened with the seconds left, which leads to
                    // the order page instead if the window has already passed.
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;

                    showPayDialog(times);
                    ToastUtils.showShortToast(msgstr);
                })
                .post();
    }


    //改变订单支付状态为支付中
    void setOrderIsDeal() {
        // Its success callback is empty, so this call has no visible effect on the screen.
        HttpManager.builder()
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("act", "setOrderIsDeal")
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {

                })
                .onFailure(false)
                .post();
    }

    /**
     * Fetches a signed order string and runs the Alipay SDK on a new thread, because PayTask.pay
     * blocks until the user finishes; the result string goes to mHandler as SDK_PAY_FLAG.
     */
    void postAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    int status = data.getInt("status");
                    if (status == 1) {
                        mVipDate = data.getString("VipDate");
                        final String orderInfo = data.getString("orderStr");
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(this);
                            String result = alipay.pay(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // Right after the thread starts, the order is marked as being paid and,
                        // one second later, the inquire dialog appears, whose button queries the
                        // order status.
                        setOrderIsDeal();
                        inquireOrder();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(data.getString("msg"));
                    }
                })
                .onFailure((errno, msgstr) -> {
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;

                    showPayDialog(times);
                    ToastUtils.showShortToast(msgstr);
                })
                .post();
    }


    /**
     * Pays from the card balance; status 1 goes straight to the success screen, with the same 911
     * and failure handling as the other pay calls.
     */
    void postVipCard() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/balancepay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    int status = data.getInt("status");
                    if (status == 1) {
                        goToPaySucess();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(data.getString("msg"));
                    }
                })
                .onFailure((errno, msgstr) -> {
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;

                    showPayDialog(times);
                    ToastUtils.showShortToast(msgstr);
                })
                .post();
    }

    /**
     * Dispatches right clicks from every dialog that uses the two-argument callback. For the pay
     * dialog, value[0] names the chosen option, and most options store it in payType before
     * starting their server path.
     */
    @Override
    public void onDialogRightClick(int dialogId, String[] value) {
        if (dialogId == DIALOG_PAY) {
            // "0" starts WeChat pay without setting payType.
            if ("0".equals(value[0])) {
                postWechatPay();
            } else if ("1".equals(value[0])) {
                payType = "1";
                postAliPay();
            } else if ("2".equals(value[0])) {//女性专区
                payType = "2";
                // "2" compares the card balance with the woman price, both parsed as float: a
                // balance of 50 against 68 opens the recharge prompt, 80 against 68 pays at once.
                double balance = Float.parseFloat(mDataBean.getGoddessCardBalance());
                double money = Float.parseFloat(mDataBean.getPayWomanPrice());
                if (balance < money) {
                    new CenterSelectDialog.Builder()
                            .setId(DIALOG_RECHARGE)
                            .setType(10)
                            .setOnDoneClickListener(this)
                            .setOnLaterClickListener(this)
                            .setOnLeftClickListener(null, this)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .build()
                            .showDialog(this);
                } else {
                    postVipCard();
                }
            } else if ("4".equals(value[0])) {
                payType = "4";
                codeRequest();
            } else if ("6".equals(value[0])) {
                // "6" requests a UnionPay trade number on channel "15", which continues through
                // getTn to the UnionPay SDK.
                payType = "6";
                payType("15");
            } else if ("7".equals(value[0])) {
                payType = "7";
                codeRequest();
            } else if ("100".equals(value[0])) {
                // "100" closes every payment and loading dialog, and also the screen when
                // typeStored is set.
                if (selectCardPayDialog != null){
                    selectCardPayDialog.dismissDialog();
                }
                if (selectUnionpayCardPayDialog != null){
                    selectUnionpayCardPayDialog.dismissDialog();
                }
                if (payPassDialog != null) {
                    payPassDialog.dismiss();
                }
                closeLoadingDialog();
                if (typeStored){
                    finish();
                }
            } else if ("8".equals(value[0])) {
                payType = "8";
                codeRequest();
            } else if ("9".equals(value[0])) {
                payType = "9";
                // "9" hands the order id and the pay dialog to getPayUserInfo, then schedules the
                // inquire dialog.
                String id = mOrderId;
                AppletUtilsKt.getPayUserInfo(this,id, payDialog);
                inquireOrder();
            } else if ("10".equals(value[0])) {
                payType = "10";
                ysAliPay();
            } else if ("11".equals(value[0])) {
                payType = "11";
                codeRequest();
            }
        } else if (dialogId == DIALOG_PAY_CANCLE) {
            // Choosing to keep paying reopens the pay dialog with the time left.
            long nowTime = System.currentTimeMillis();
            long sub = nowTime - mCreateOrderTime;
            int orderTime = orderCloseTime * 60;
            long times = orderTime - sub / 1000;

            showPayDialog(times);
        } else if (dialogId == DIALOG_PAY_LAST) {
            // Card confirmation: "0" starts the hlb SMS payment with the saved bankPhone; anything
            // else requests a UnionPay trade number on channel "14", which sends the SMS before
            // the code dialog opens.
            if ("0".equals(value[0])) {
                hlbAvanceBindPayDialog(bankPhone, "0", "", "");
            } else {
                payType("14");
            }
        }else if (dialogId == INQUIRE_ORDER){
            // The inquire dialog's button asks the server for the order status.
            queryOrderInfo();
        }
    }

    /**
     * Gets a token from the server, marks the order as being paid, schedules the inquire dialog
     * and opens AliPayWebActivity with the token; any failure goes to the order page.
     */
    private void ysAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/ys_ali_pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    YsAliPayBean bean = HttpManager.getGson().fromJson(data + "", YsAliPayBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(this, "支付宝支付", bean.getData().getAlipay_token_id(), mOrderId,typeStored);
                })
                .onFailure((errno, msgstr) -> {
                    goToOrder();
                })
                .post();

    }

    /**
     * Checks that a wallet password exists. If so, the password dialog opens with the seconds
     * left; otherwise the DIALOG_PASS prompt offers to set one through onDialogRightClick(int).
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;
                    payPasswordDialog.setOnPassCompleteListener(this)
                            .setTime(String.valueOf(times))
                            .build()
                            .showDialog(this);

                })
                .onFailure((errno, msgstr) -> new TipDialog.Builder().setId(DIALOG_PASS).setTitle("您还未设置支付密码，是否要设置？")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("确定", this)
                        .build()
                        .showDialog(getSupportFragmentManager()))
                .post();
    }

    /**
     * Routes the entered password by payType; only the four listed types lead to a request.
     */
    @Override
    public void onPassCompleteClick(String code) {
        if (TextUtils.equals("4", payType)) {
            balancePay(code, "/pay/walletpay/index.php");
        } else if (TextUtils.equals("7", payType)) {
            balancePay(code, "/pay/walletpay/txs_pay.php");
        } else if (TextUtils.equals("8", payType)) {
            balancePay(code, "/pay/electronicwalletpay/index.php");
        } else if (TextUtils.equals("11", payType)) {
            balancePay(code, "/pay/taopay/index.php");
        }
    }

    /**
     * Posts uid, oid and the password to the given endpoint; a success toasts and goes to the
     * success screen.
     */
    private void balancePay(String code, String http) {
        HttpManager.builder()
                .loader(this)
                .url(http)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .dataUserKeyParam("pass", code)
                .onSuccess(data -> {
                    BalancePayBean bean = HttpManager.getGson().fromJson(data + "", BalancePayBean.class);
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
                })
                .onFailure((errno, msgstr) -> {
                    // Error 3 opens the insufficient-balance dialog for type "4" and only toasts
                    // for "7", "8" and "11"; errors 2, 9 and 10 only toast; other errors toast for
                    // "8" and "11" and go to the order page for the remaining types.
                    if (errno == 3) {
                        if (TextUtils.equals("4", payType)) {
                            new BalanceInsufficientDialog.Builder().build().showDialog(this);
                        } else if (TextUtils.equals("7", payType) || TextUtils.equals("8", payType) || TextUtils.equals("11", payType)) {
                            ToastUtils.showShortToast(msgstr);
                        }
                    } else if (errno == 2 || errno == 9 || errno == 10) {
                        ToastUtils.showShortToast(msgstr);
                    } else {
                        if (TextUtils.equals("8", payType) || TextUtils.equals("11", payType)) {
                            ToastUtils.showShortToast(msgstr);
                        }else {
                            goToOrder();
                        }
                    }
                })
                .post();
    }


    /**
     * Left clicks: leaving the pay dialog asks for confirmation; confirming closes group orders
     * directly and sends the others to the order page; the recharge prompt also asks for
     * confirmation; the card confirmation reopens the matching card picker.
     */
    @Override
    public void onDialogLeftClick(int dialogId, String[] value) {
        if (dialogId == DIALOG_PAY) {
            showPayCancleDialog();
        } else if (dialogId == DIALOG_PAY_CANCLE) {
            ToastUtils.showShortToast("已取消支付");
            if (mDataBean.isGroup() || mDataBean.isNormalGroup()) {
                finish();
            } else {
                goToOrder();
            }
        } else if (dialogId == DIALOG_RECHARGE) {

            showPayCancleDialog();
        } else if (dialogId == DIALOG_PAY_LAST) {
            if ("0".equals(value[0])) {
                // "0" returns to the bank card list from the last pay options, anything else to
                // the UnionPay list loaded by newMsgList.
                selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
            } else {
                selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
            }
        }
    }

    /**
     * The pay dialog's card link opens the bank picker with the cards from paySwitch.
     */
    @Override
    public void OnDialogSelectCardClick(int dialogId, String[] value) {
        if (dialogId == DIALOG_PAY) {
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(),this);
        }
    }

    /**
     * The second card link loads the UnionPay cards first, and newMsgList then opens the picker.
     */
    @Override
    public void OnDialogSelectCardsClick(int dialogId, String[] value) {
        if (dialogId == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    /**
     * id 0 opens the UnionPay picker with the fresh list; any other id only refreshes the picker,
     * as after a card was added.
     */
    private void newMsgList(int id){
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    newMsgListBean  = HttpManager.getGson().fromJson(data + "", NewMsgListBean.class);
                    if (id == 0){
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
                    }else{
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    /**
     * The confirmation cannot be dismissed by touch or back; its left button reaches
     * onDialogLeftClick with DIALOG_PAY_CANCLE, and its right button has no listener.
     */
    private void showPayCancleDialog() {
        new NormalSelectDialog.Builder()
                .setId(DIALOG_PAY_CANCLE)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("确认放弃支付吗?")
                .setMessage("超过支付时效后，订单会被取消哦")
                .setOnLeftClickListener("确认离开", this)
                .setOnRightClickListener("继续支付", null)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The left button reaches the one-argument onDialogLeftClick with DIALOG_ORDER_CANCLE and
     * closes the screen.
     */
    private void showOrderCancleDialog() {
        new TipDialog.Builder()
                .setId(DIALOG_ORDER_CANCLE)
                .setCancelable(false)
                .setTitleBlod(true)
                .setCanceledOnTouchOutside(false)
                .setTitle("优惠不等人，再考虑一下呗~?")
                .setOnLeftClickListener("去意已决", this)
                .setOnRightClickListener("继续购买", null)
                .build()
                .showDialog(getSupportFragmentManager());
    }


    /**
     * Opens the order detail only for ordinary orders outside goods type "35", and always
     * finishes; it reads mDataBean, so it needs a loaded preview.
     */
    private void goToOrder() {
        if (!mDataBean.isGroup()  && !mDataBean.isNormalGroup()  && !TextUtils.equals("35",mGoodsType)) {
            OrderSelfDetailActivity.startForResult(this, mOrderId, "2", false);
        }
        finish();
    }

    /**
     * Chooses the result screen: mode "1" for group orders, "2" for normal group orders, a
     * separate screen for goods type "35" and "0" otherwise, then finishes. A normal group order
     * without a room id also closes MallGoodsActivity.
     */
    private void goToPaySucess() {
        if (mDataBean.isGroup()) {
            PayResultOkActivity.start(this, mOrderId, mRoomId, "1");
        } else if (mDataBean.isNormalGroup()) {
            if (TextUtils.isEmpty(mRoomId)) {
                MyApp.destoryActivity("MallGoodsActivity");
            }
            PayResultOkActivity.start(this, mOrderId, mRoomId, "2");
        } else if (TextUtils.equals("35",mGoodsType)){
            PayResultSuccessActivity.start(this,false);
        } else {
            PayResultOkActivity.start(this, mOrderId, mRoomId, "0");
        }
        finish();
    }

    private void goBack() {
        finish();
    }

    /**
     * Only DIALOG_ORDER_CANCLE is handled here.
     */
    @Override
    public void onDialogLeftClick(int dialogId) {
        if (DIALOG_ORDER_CANCLE == dialogId) {
            goBack();
        }
    }

    private ConfirmOrderCouponDialog couponDialog;

    /**
     * Toggles the coupon's checked flag and refreshes the preview; getCouponId then sends the new
     * selection, and orderRequest pushes the new list into the open dialog.
     */
    @Override
    public void onCouponItemClick(int position) {
        OrderCoupon couponBean = mDataBean.getCouponsList().getYes().getList().get(position);
        if (couponBean.getChecked() == 1) {
            couponBean.toggle();
            orderRequest("1");
        } else {
            couponBean.toggle();
            orderRequest("1");
        }
    }

    /**
     * Runs on the main thread: pay_result_ok goes to the success screen, pay_result_err to the
     * order page, pay_result_cancel to the give-up confirmation, and the pay_order events are only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent msg) {
        if ("pay_result_ok".equals(msg.getMsg())) {
            goToPaySucess();
        } else if ("pay_result_err".equals(msg.getMsg())) {
            ToastUtils.showShortToast("支付失败~");
            goToOrder();
        } else if ("pay_result_cancel".equals(msg.getMsg())) {
            showPayCancleDialog();
        } else if ("pay_order_success".equals(msg.getMsg()) || "pay_order_fail".equals(msg.getMsg())) {
            LogUtils.e("------ConfirmOrderActivity2");
        }
    }

    /**
     * The recharge prompt's done button opens the woman zone for a result, and onActivityResult
     * then reloads the balance.
     */
    @Override
    public void onDoneClick(int dialogId) {
        WomanZoneActivity.startForResult(this, 1, REQUEST_CODE_WOMANZONE);
    }

    /**
     * The recharge prompt's later button pays with WeChat instead.
     */
    @Override
    public void onLaterClick(int dialogId) {
        postWechatPay();
    }

    /**
     * Only the set-password prompt is handled; it opens the password screen.
     */
    @Override
    public void onDialogRightClick(int dialogId) {
        if (DIALOG_PASS == dialogId) {
            PayPassActivity.start(this, "0");
        }
    }

    /**
     * ExceedDialog's done button, shown for error 10 during creation, closes the screen.
     */
    @Override
    public void onDoneClick(BaseDialog dialog, int dialogId) {
        finish();
    }

    /**
     * payDialog is dismissed before super; clearing out stops the creation polling, and removing
     * the runnable stops the SMS countdown.
     */
    @Override
    protected void onDestroy() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        out = false;
        mHandlers.removeCallbacks(runnable);
    }

    /**
     * Saves the chosen card and its phone for hlbAvanceBindPayDialog, then shows the confirmation
     * with type 0 and the seconds left; its buttons come back as DIALOG_PAY_LAST.
     */
    @Override
    public void onSelectCardActClick(String phone, String bankId, String bankPhone) {
        selectCardPayDialog.dismissDialog();
        this.bankId = bankId;
        this.bankPhone = bankPhone;

        long nowTime = System.currentTimeMillis();
        long sub = nowTime - mCreateOrderTime;
        int orderTime = orderCloseTime * 60;
        long times = orderTime - sub / 1000;
        new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(phone,0)
                .setTime(String.valueOf(times))
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .build()
                .showDialog(this);
    }

    /**
     * Same for UnionPay cards, saving them in the unionpay fields that sendSms and unionPay send,
     * and using type 1.
     */
    @Override
    public void onUnionpaySelectCardActClick(String phone, String bankId, String bankPhone) {
        selectUnionpayCardPayDialog.dismissDialog();
        this.unionpayBankId = bankId;
        this.unionpayBankPhone = bankPhone;

        long nowTime = System.currentTimeMillis();
        long sub = nowTime - mCreateOrderTime;
        int orderTime = orderCloseTime * 60;
        long times = orderTime - sub / 1000;

          new PayOrderDialog.Builder()
                  .setId(DIALOG_PAY_LAST)
                  .setDataBank(phone,1)
                  .setTime(String.valueOf(times))
                  .setOnRightClickListener(null, this)
                  .setOnLeftClickListener(null, this)
                  .build()
                  .showDialog(this);

    }

    /**
     * Adding a card opens the bank form, and REQUEST_CODE_BANK then reloads the card list.
     */
    @Override
    public void onAddCardActClick() {
        VerifyBankCardNewActivity.startForResult(this,REQUEST_CODE_BANK);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        UnionpayBankCardActivity.startForResult(this,REQUEST_CODE_UNIONPAY);
    }

    /**
     * Selected card ids and phones for the two card paths, set by the card pickers.
     */
    private String bankId = "";
    private String unionpayBankId = "";
    private String bankPhone;
    private String unionpayBankPhone;
    /**
     * order_no is the hlb pre-payment number, and orderBankId and orderAddressId record the card
     * and address it was made for; it is cleared after an SMS failure or bind-pay error 3.
     */
    private String order_no = "";
    private String orderBankId;
    private String orderAddressId;
    /**
     * Number of status retries made so far in queryWtzOrder.
     */
    private int numOrder;

    /**
     * onlyPaymentType "14" is the UnionPay SMS path: the SMS was already sent by sendSms, and
     * out_trade_no and tur_time are needed by unionPay. Any other value is the Helibao path, which
     * sends an SMS again when order_no already exists for the same card and address, or creates
     * the pre-payment that fills order_no first.
     */
    private void hlbAvanceBindPayDialog(String bankPhone, String onlyPaymentType, String out_trade_no, String tur_time) {
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM)
        ;
        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(bankPhone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The entered code goes to unionPay for "14" and to hlbBindPay otherwise.
                        if (TextUtils.equals("14", onlyPaymentType)) {
                            unionPay(passContent, out_trade_no, tur_time);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        // Closing stops the countdown and asks whether to give up payment.
                        payPassDialog.dismiss();
                        mHandlers.removeCallbacks(runnable);
                        showPayCancleDialog();
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    // Resend: restarts the countdown and requests a new SMS on the matching path;
                    // for "14", payTypeSms gets a fresh trade number but does not open a second
                    // dialog.
                    @Override
                    public void onStarTime() {
                        startCountdown();
                        if (TextUtils.equals("14", onlyPaymentType)) {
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
        // Starts the countdown display right away; on the hlb path the SMS is then sent, reusing
        // order_no when it was made for the current card and address.
        payPassDialog.getPayViewPass().setStarTime();
        if (!TextUtils.equals("14", onlyPaymentType)) {
            if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId) && TextUtils.equals(orderAddressId, mAddressId)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPay();
            }
        }
    }

    private int mSeconds;
    private Handler mHandlers = new Handler();
    /**
     * Ticks once per second from 60; each tick shows the number and then decrements it, so 60 down
     * to 1 are shown before setRetry enables resend about 60 seconds later.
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
     * Removing pending callbacks before posting keeps a single countdown running when resend is
     * tapped repeatedly.
     */
    private void startCountdown() {
        mSeconds = 60;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Creates the pre-payment for the chosen card and order. A success stores order_no with the
     * card and address it belongs to, so a retry with the same pair only resends the SMS; a
     * failure closes the code dialog and reopens the pay dialog.
     */
    private void hlbAvanceBindPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPay")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("oid", mOrderId)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    HlbAvanceBindPayBean bean = HttpManager.getGson().fromJson(data + "", HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(bean.getData().getMsg());
                    order_no = bean.getData().getOrder_no();
                    orderBankId = bankId;
                    orderAddressId = mAddressId;
                })
                .onFailure((data, errno, msgstr) -> {
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    mHandlers.removeCallbacks(runnable);
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;

                    showPayDialog(times);
                    ToastUtils.showShortToast(msgstr);
                })
                .post();
    }

    /**
     * Resends the SMS for the existing order_no; a failure clears it and leaves for the order
     * page.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(data -> {
                    HlbAvanceBindPayBean bean = HttpManager.getGson().fromJson(data + "", HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(bean.getData().getMsg());
                })
                .onFailure((data, errno, msgstr) -> {
                    ToastUtils.showShortToast(msgstr);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                    goToOrder();
                })
                .post();
    }

    /**
     * Confirms the payment with the SMS code. A success goes to the success screen; a failure goes
     * to the order page, clearing order_no first on error 3.
     */
    private void hlbBindPay(String code) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1")
                .onSuccess(data -> {
                    HlbBindPayBean bean = HttpManager.getGson().fromJson(data + "", HlbBindPayBean.class);
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
                })
                .onFailure((errno, msgstr) -> {
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast(msgstr);
                    if (errno == 3) {
                        order_no = "";
                    }
                    goToOrder();
                })
                .post();
    }

    /**
     * Exchanges the trade number and the amount for a tn. With one, the order is marked as being
     * paid, the inquire dialog is scheduled and the UnionPay SDK starts; otherwise a network hint
     * is shown.
     */
    private void getTn(String out_trade_no, String money) {
        HttpManager.builder()
                .loader(this)
                .url("/union_mp.api.php")
                .dataUserKeyParam("act", "get_tn")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", money)
                .dataUserKeyParam("order_no", out_trade_no)
                .onSuccess(data -> {
                    GetTnBean bean = HttpManager.getGson().fromJson(data + "", GetTnBean.class);
                    if (!TextUtils.isEmpty(bean.getData().getTn())) {
                        setOrderIsDeal();
                        inquireOrder();
                        UPPayAssistEx.startPay(this, null, null, bean.getData().getTn(), "00");
                    } else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                })
                .post();
    }

    /**
     * Gets a trade number for the channel: "14" sends the verification SMS, which then opens the
     * code dialog, while other channels go through getTn with the returned pay price. A failure
     * reopens the pay dialog with the time left.
     */
    private void payType(String channel) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", channel)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    PayTypeBean bean = HttpManager.getGson().fromJson(data + "", PayTypeBean.class);
                    if (TextUtils.equals("14", channel)) {
                        sendSms(bean.getData().getOut_trade_no(), "");
                    } else {
                        getTn(bean.getData().getOut_trade_no(), bean.getData().getPay_price());
                    }
                })
                .onFailure((errno, msgstr) -> {
                    ToastUtils.showShortToast(msgstr);
                    long nowTime = System.currentTimeMillis();
                    long sub = nowTime - mCreateOrderTime;
                    int orderTime = orderCloseTime * 60;
                    long times = orderTime - sub / 1000;
                    showPayDialog(times);
                })
                .post();
    }

    /**
     * Resend path for channel "14": a new trade number is requested and the SMS is sent with value
     * "0", so no second code dialog opens.
     */
    private void payTypeSms() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", mOrderId)
                .onSuccess(data -> {
                    PayTypeBean bean = HttpManager.getGson().fromJson(data + "", PayTypeBean.class);
                    sendSms(bean.getData().getOut_trade_no(), "0");
                })
                .post();
    }

    /**
     * channel holds the trade number here. An empty value opens the code dialog with the returned
     * txn_time, which unionPay later sends back.
     */
    private void sendSms(String channel, String value) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", channel)
                .onSuccess(data -> {
                    SendSmsBean bean = HttpManager.getGson().fromJson(data + "", SendSmsBean.class);
                    ToastUtils.showShortToast(bean.getMsg());
                    if (TextUtils.isEmpty(value)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", channel, bean.getData().getTxn_time());
                    }
                })
                .post();
    }

    /**
     * Submits the code, the trade number, txn_time and the card; a success polls the result
     * through queryWtzOrder.
     */
    private void unionPay(String smsCode, String out_trade_no, String tur_time) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "union_pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", smsCode)
                .dataUserKeyParam("order_no", out_trade_no)
                .dataUserKeyParam("txn_time", tur_time)
                .dataUserKeyParam("bank_id", unionpayBankId)
                .onSuccess(data -> {
                    queryWtzOrder(out_trade_no);
                })
                .post();
    }

    /**
     * Error 3 polls again every 2 seconds while a loading dialog shows the server message.
     * numOrder counts the retries, so at most six queries run (the first plus five retries, about
     * 10 seconds) before it gives up and opens the order page.
     */
    private void queryWtzOrder(String channel) {
        HttpManager.builder()
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", channel)
                .onSuccess(data -> {
                    ToastUtils.showShortToast("支付成功");
                    closeLoadingDialog();
                    goToPaySucess();
                    numOrder = 0;
                })
                .onFailure((errno, msgstr) -> {
                    if (errno == 3) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText(msgstr).build();
                            mLoadingDialog.showDialog(getSupportFragmentManager());
                        }
                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(channel);
                                numOrder++;
                            }, 2000);
                        } else {
                            ToastUtils.showShortToast("处理超时，请稍后查询~");
                            closeLoadingDialog();
                            goToOrder();
                        }
                    } else {
                        numOrder = 0;
                        closeLoadingDialog();
                        ToastUtils.showShortToast(msgstr);
                    }
                })
                .post();
    }


    /**
     * Single loading dialog shared by the creation polling and the UnionPay polling; null means
     * none is showing.
     */
    private LoadingDialog mLoadingDialog;

    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    /**
     * Created on the main thread, so the message from the Alipay thread is handled there. It
     * enables the inquire dialog's button and dismisses that dialog a second later, then reads
     * resultStatus: "9000" goes to the success screen, anything else only toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.setEnabledClick();
                        new Handler().postDelayed(() -> {
                            inquireOrderDialog.dismiss();
                        }, 1000);
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast("支付成功");
                        goToPaySucess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        //支付失败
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
     * Built once, when the activity is constructed; inquireOrder shows it a second after a
     * third-party payment starts, and its button calls queryOrderInfo.
     */
    private InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder().setId(INQUIRE_ORDER).build();
    private void inquireOrder() {
        // The pay dialog stays open for payType "1", the Alipay SDK path, and is dismissed for the
        // other types.
        if (payDialog != null) {
            if (!TextUtils.equals("1",payType)){
                payDialog.dismiss();
            }
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() -> {
                inquireOrderDialog.showDialog(this);
            }, 1000);
        }
    }

    /**
     * Asks for the order status. A success shows the message and leaves, through the order page
     * unless typeStored is set; error 2 counts as paid and opens the success screen; other errors
     * toast and leave the same way as a success.
     */
    private void queryOrderInfo(){
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "query_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", mOrderId)
                .onSuccess(data -> {
                    QueryOrderInfoBean bean = HttpManager.getGson().fromJson(data + "", QueryOrderInfoBean.class);
                    ToastUtils.showShortToast(bean.getMsg());
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                    if (!typeStored){
                        goToOrder();
                    }
                    finish();
                })
                .onFailure((errno, msgstr) -> {
                    if (errno == 2){
                        ToastUtils.showShortToast("支付成功");
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                        goToPaySucess();
                        finish();
                    }else{
                        ToastUtils.showShortToast(msgstr);
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                        if (!typeStored){
                            goToOrder();
                        }
                        finish();
                    }
                })
                .post();
    }

}
