package com.welberex.zhunong.ui.fast;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.HomePageBannerAdapter;
import com.welberex.zhunong.adapter.fast.GroupBookingAdapter;
import com.welberex.zhunong.adapter.fast.StoredValueAdapter;
import com.welberex.zhunong.bean.fast.IndexV3Bean;
import com.welberex.zhunong.bean.my.GetTnBean;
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
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.InquireOrderDialog;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PayOrderDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.dialog.StoredRuleDialog;
import com.welberex.zhunong.dialog.StoredValueAgreementDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.my.flash.NewFlashOrderActivity;
import com.welberex.zhunong.ui.shop.ConfirmOrderActivity2;
import com.welberex.zhunong.ui.shop.PayResultOkActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.ViewUtils;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements many dialog and adapter listener interfaces so every dialog built here reports back
 * to this fragment; the dialogs are told apart by the integer id given to setId, which the click
 * callbacks compare against the id constants below.
 */
public class StoredValueFragment extends BaseFragment implements StoredValueAdapter.ItemClickListener, BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener, BaseDialog.OnDialogSelectCardClickListener, BaseDialog.OnDialogSelectCardClickListeners, GroupBookingAdapter.ItemClickListener, CenterSelectDialog.OnDoneClickListener {

    public static final String TAG = StoredValueFragment.class.getName();
    /**
     * Request code for the add-bank-card screen; onActivityResult reloads the bank card list
     * through paySwitchs whenever this code returns, whatever the result code is.
     */
    private static final int REQUEST_CODE_BANK = 880;
    private static final int TIME_RETRY = 60;
    /**
     * Id shared by the TipDialogs for a failed group-goods check and for a missing wallet
     * password; a right click carrying this id opens PayPassActivity.
     */
    public final int DIALOG_BOOKING = 10086;
    /**
     * Id of the agreement dialog shown when a coupon with a non-zero userGoodsTag is picked; its
     * left click opens the agreement page and its right click blocks the activity for 1500 ms.
     */
    public final int DIALOG_MESSAGE = 10010;
    @BindView(R.id.stored_value_rv)
    RecyclerView storedValueRv;
    /**
     * Coupon items from the last indexV3 response. onItemClick flips their type flags in place and
     * then notifies the adapter, so the flags it sets are what the adapter draws; the buy button
     * scans this list for a selected item.
     */
    private final List<IndexV3Bean.DataBean.GoodsBean> info = new ArrayList<>();
    /**
     * Group-buy goods from the last response; whether the list is empty decides if llStored is
     * shown.
     */
    private final List<IndexV3Bean.DataBean.GoodsNormalBean> infoGoods = new ArrayList<>();
    @BindView(R.id.group_booking_rv)
    RecyclerView groupBookingRv;
    @BindView(R.id.ll_stored)
    LinearLayout llStored;
    private StoredValueAdapter mAdapter;
    private GroupBookingAdapter gAdapter;
    private TextView storageTimeTv;
    private RelativeLayout rlt;
    private ImageView goLotteryIv;
    private TextView numTv;
    private TextView symbolsTv;
    private TextView numPricesTv;
    private AmountView mSubsView;
    private ImageView ivSelect;
    private TextView payTv;
    private TextView giftCertificateTv;
    private Banner banner;
    private ImageView bannerNull;

    /**
     * Last parsed index_v3 response; it stays null until the first success, and the countdown, the
     * buy button and the coupon click all read the pending order and time line from it.
     */
    private IndexV3Bean responseBean;
    /**
     * Goods id of the coupon picked in onItemClick; clicking the same goods id again is ignored
     * because of the comparison with this field.
     */
    private String goodsId;
    private String linkIds;
    /**
     * Quantity of the selected coupon kept as a string, because it is sent straight as a request
     * parameter; every reload path puts it back to "1".
     */
    private String buyNum = "1";
    /**
     * Link price of the selected coupon as the server sent it; it is parsed as a double and cast
     * to int before it is multiplied by the quantity.
     */
    private String goodsPrice;
    /**
     * Price, type, goods id and link id of the stored-value card from the store_goods block,
     * copied in indexV3 and passed to the confirm-order screen by checkRealName.
     */
    private String storeGoodsPrice;
    private String storeGoodsType;
    private String storeGoodsId;
    private String storeGoodsLinkId;
    /* 秒杀 */
    @BindView(R.id.symbol_tv)
    TextView symbolTv;
    @BindView(R.id.num_price_tv)
    TextView numPriceTv;
    @BindView(R.id.tv_limited_time_minite)
    TextView tvLimitedTimeMinite;
    @BindView(R.id.tv_limited_time_second)
    TextView tvLimitedTimeSecond;
    /* 秒杀 */
    @BindView(R.id.sub_view)
    AmountView mSubView;
    @BindView(R.id.ll_o)
    LinearLayout ll_o;
    @BindView(R.id.ll_f)
    LinearLayout ll_f;
    /**
     * Runs the flash-sale countdown; ticks are posted with postAtTime on the uptime clock, and
     * onPause and the pending-order branch of indexV3 remove them.
     */
    Handler handler = new Handler();
    /**
     * Remaining seconds of the unpaid order as of the last tick; showPayDialog also passes it to
     * the payment dialog as its message.
     */
    private long times;
    /**
     * Uptime in milliseconds of the last countdown tick and of the next scheduled one.
     */
    private long now;
    private long next;

    /**
     * Payment-method switches from getPayListNew; the bank-card selection dialog and the
     * DIALOG_PAY_LAST left click read its bank list.
     */
    private PaySwitchBean responseBeans;

    private SelectCardPayDialog selectCardPayDialog;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    private NewMsgListBean newMsgListBean;


    private PayOrderDialog payOrderDialog;
    /**
     * Id of the order-inquiry dialog; its right click runs queryOrderInfo. The dialog itself is
     * built once and shown again after each handed-off payment.
     */
    private final int INQUIRE_ORDER = 852;
    private final InquireOrderDialog inquireOrderDialog = new InquireOrderDialog.Builder().setId(INQUIRE_ORDER).build();

    /**
     * Message code the Alipay worker thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Id of the real-name prompt shown when checkRealName fails with code 2; its done button opens
     * EmpowerActivity.
     */
    private static final int ID_REAL_NAME = 305;
    /**
     * Id of the card rules dialog; agreeing sets realName to true and runs checkRealName.
     */
    private final int ID_APP_HINT = 1650;
    /**
     * Quantity of the stored-value card, kept apart from buyNum; indexV3 puts it back to "1" and
     * the header quantity view updates it.
     */
    private String buyNumNew = "1";

    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_th)
    LinearLayout ll_th;
    /**
     * Code of the payment method chosen in the payment dialog; onPassCompleteClick, balancePay and
     * inquireOrder read it after the method's request has started.
     */
    private String payType;
    /**
     * Set to false only when the agreement page is opened from DIALOG_MESSAGE; the next onResume
     * then skips one reload and sets it back, so coming back from that page keeps the coupon
     * already picked.
     */
    private boolean agreement = true;

    /**
     * 秒杀倒计时
     */
    private final Runnable seckillRunnable = new Runnable() {
        // Each tick lowers the order's close time through subTime and reads it back; at zero it
        // reloads the page, otherwise it redraws mm:ss and schedules itself for the next whole
        // second.
        public void run() {
            now = SystemClock.uptimeMillis();
            // With no response yet the tick returns without reposting, so the countdown chain ends
            // here.
            if (responseBean == null) return;
            responseBean.getData().getOrders().subTime();
            times = responseBean.getData().getOrders().getClose_time();
            // At zero the coupon quantity is reset and the page reloaded; the next response
            // decides whether the pending-order bar still shows.
            if (times <= 0) {
                buyNum = "1";
                mSubView.canClick(false);
                indexV3();
            } else {
                // Example with 3725 seconds left: second = 5 and minite = 62, shown as "02" and
                // "05" because of the % 60, so whole hours are not displayed.
                long second = times % 60;
                long minite = times / 60;
                tvLimitedTimeMinite.setText(getTimeStr(minite % 60));
                tvLimitedTimeSecond.setText(getTimeStr(second));
                // Rounds up to the next whole second of uptime: now = 12345 gives next = 12345 +
                // (1000 - 345) = 13000, so every tick lands on a second boundary and handler
                // delays do not pile up.
                next = now + (1000 - now % 1000);
                handler.postAtTime(seckillRunnable, next);
            }

        }
    };

    /**
     * When true, a successful real-name check also ticks the card rules checkbox; it is set only
     * by agreeing in the rules dialog and is cleared on resume and before a direct pay click.
     */
    private boolean realName = false;
    /**
     * Bank card used by the hlb bound-card flow: paySwitch defaults it to the first listed card
     * and onSelectCardActClick replaces it; it is compared with orderBankId to decide if order_no
     * can be reused.
     */
    private String bankId = "";
    private String bankPhone;
    /**
     * Card id and phone used by the UnionPay SMS flow (pay type 14), set in
     * onUnionpaySelectCardActClick.
     */
    private String unionpayBankId = "";
    private String unionpayBankPhone;
    /**
     * Id of the payment-method dialog, and of the confirmation dialog shown after a card is
     * chosen, where selectParams[0] "0" means a bank card and anything else a UnionPay card.
     */
    private final int DIALOG_PAY = 840;
    private final int DIALOG_PAY_LAST = 851;

    /**
     * The payment-method dialog currently built; it is dismissed on success, on cancel events, by
     * inquireOrder and by queryOrderInfo.
     */
    private PayNewDialogs payDialog;


    public static StoredValueFragment newInstance() {
        return new StoredValueFragment();
    }

    /**
     * When the fragment is shown again after being hidden, it resets the status bar text colour
     * and reloads the page; the quantity selector stays disabled until a coupon is picked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarFont(false);
            buyNum = "1";
            mSubView.canClick(false);
            indexV3();
        }
    }

    /**
     * Handles the coupon bar's agreement checkbox, agreement text and buy button; each is dropped
     * when clicked again within 1000 ms.
     */
    @OnClick({R.id.iv_selects, R.id.tv_buy, R.id.tv_selects})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selects:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
                boolean selectEd = mIvSelect.isSelected();
                mIvSelect.setSelected(!selectEd);
                break;
            case R.id.tv_selects:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
                // Opening the agreement text also ticks the checkbox before the web page starts.
                mIvSelect.setSelected(true);
                NormalWebActivity.start(mBaseActivity, "海贝超市卡开通协议", "https://h5.example/webView.api.php?act=v2_novice_guide&id=25");
                break;
            case R.id.tv_buy:
                if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                    return;
                }
                // With an unpaid order in the response, buy means paying that order, so the
                // enabled payment methods are fetched first and the payment dialog follows.
                if (responseBean != null && responseBean.getData().getOrders() != null && responseBean.getData().getOrders().isShow()) {
                    paySwitch();
                } else {
                    // 普通商品
                    if (SharedPreferencesUtils.isLogin()) {
                        // Goes on only when some coupon has its type flag set, which onItemClick
                        // does for the picked coupon; an empty list or no pick shows a toast
                        // instead.
                        boolean bol = false;
                        for (int i = 0; i < info.size(); i++) {
                            if (info.get(i).isType()) {
                                bol = true;
                            }
                        }
                        if (bol) {
                            checkGroupGoods();
                        } else {
                            ToastUtils.showShortToast("请选择储值券~");
                        }
                    } else {
                        LoginActivity.start(mBaseActivity);
                    }
                }
                break;
            default:
                break;
        }
    }

    @BindView(R.id.ll_title_bg)
    LinearLayout llTitleBg;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitleContainer;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_left)
    TextView mTvLeft;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_selects)
    ImageView mIvSelect;

    /**
     * Sets up the title bar, registers for EventBus events, builds the two card selection dialogs
     * once for reuse and wires both lists; addHeadView runs after mAdapter exists because it adds
     * its header to that adapter.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setStatusBarFont(false);//设置状态栏，状态栏文字颜色
        // The title background is made 42 dp plus the status bar height and its top padding grows
        // by the same amount, so the title row sits below the status bar; with a 24 px status bar
        // and 42 dp at 126 px the height becomes 150 px.
        int statusBarHight = ScreenUtils.getStatusBarSize(mBaseActivity);
        ViewGroup.LayoutParams params = llTitleBg.getLayoutParams();
        params.height = ScreenUtils.dp2px(mBaseActivity, 42) + statusBarHight;
        llTitleBg.setLayoutParams(params);
        llTitleBg.setPaddingRelative(llTitleBg.getPaddingStart(), llTitleBg.getPaddingTop() + statusBarHight,
                llTitleBg.getPaddingEnd(), llTitleBg.getPaddingBottom());
        llTitleBg.setBackgroundResource(R.color.color_131119);
        mIvLeft.setVisibility(View.INVISIBLE);
        mTvLeft.setVisibility(View.INVISIBLE);
        mLine.setVisibility(View.GONE);
        mIvRight.setVisibility(View.INVISIBLE);
        mTvTitle.setText(R.string.stored_value);
        mTvTitle.setTextColor(ScreenUtils.getColor(mBaseActivity, R.color.white));
        // Registration is paired with the unregister in onDestroyView; the payment results handled
        // in onEventMainThread arrive through it.
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);
        mIvSelect.setSelected(false);
        // Pull-to-refresh resets the coupon quantity and reloads; indexV3 ends the refresh
        // animation at once, before its request returns.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            buyNum = "1";
            mSubView.canClick(false);
            indexV3();
        });
        // A zero finish duration lets the header close immediately when indexV3 calls
        // finishRefresh.
        refreshHeader.setFinishDuration(0);
        // 储值券
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity);
        mAdapter = new StoredValueAdapter();
        mAdapter.setOnItemClickListener(this);
        storedValueRv.setAdapter(mAdapter);
        storedValueRv.setLayoutManager(layoutManager);
        // 拼团优购
        LinearLayoutManager layoutManage = new LinearLayoutManager(mBaseActivity);
        gAdapter = new GroupBookingAdapter();
        gAdapter.setOnItemClickListener(this);
        groupBookingRv.setLayoutManager(layoutManage);
        groupBookingRv.setAdapter(gAdapter);

        // 添加头部
        addHeadView();

        // Recomputes the coupon total on each quantity change: buyNum 3 and goodsPrice "19.9" give
        // 3 × 19 = 57 on screen. goodsPrice is only set in onItemClick, and the selector is
        // enabled there too.
        mSubView.setOnAmountChangeListeners((num, flag) -> {
            buyNum = String.valueOf(num);
            numPriceTv.setText(String.valueOf(Integer.parseInt(buyNum) * (int) Double.parseDouble(goodsPrice)));
        });

        mSubView.setOnAmountMinChangeListeners((view1) -> {
            ToastUtils.showShortToast("宝贝数量不能减少了");
        });
        // 秒杀
        numPriceTv.setTypeface(TypefaceUtil.getBoldTypeface());
        symbolTv.setTypeface(TypefaceUtil.getBoldTypeface());
    }

    /**
     * Reloads on every resume except the first one after the agreement page was opened, and clears
     * realName so an earlier agreement does not tick the rules checkbox.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (agreement) {
            realName = false;
            buyNum = "1";
            mSubView.canClick(false);
            indexV3();
        } else {
            agreement = true;
        }
    }

    /**
     * Clears both lists and ends pull-to-refresh before posting index_v3 with page 1 and page size
     * 500; the success callback refills the lists and redraws the banner, the pending-order bar,
     * both lists and the card section. No failure handler is set here, so on failure both lists
     * stay cleared.
     */
    private void indexV3() {
        info.clear();
        infoGoods.clear();
        refreshLayout.finishRefresh();
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index_v3")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", "500")
                .onSuccess(o -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(o), IndexV3Bean.class);
                    // The placeholder is shown only when the banner list is present and empty; a
                    // null list still goes to setBanner.
                    if (responseBean.getData().getImg_banner() != null && responseBean.getData().getImg_banner().size() == 0) {
                        bannerNull.setVisibility(View.VISIBLE);
                    } else {
                        setBanner(responseBean.getData().getImg_banner());
                        bannerNull.setVisibility(View.GONE);
                    }
                    infoGoods.addAll(responseBean.getData().getGoods_normal());
                    info.addAll(responseBean.getData().getGoods());

                    // 秒杀 判断是否有付款订单,有订单优先处理订单
                    numPriceTv.setText("0");

                    // Both quantity views return to 1 on every load, matching the reset of buyNum
                    // and buyNumNew.
                    mSubView.setGoodsNum(1);
                    mSubsView.setGoodsNum(1);

                    // Pending-order branch: earlier ticks are removed first so only one countdown
                    // chain runs. The price, order id and goods id copied here are what paySwitch,
                    // showPayDialog and every payment request send. Each coupon is marked with
                    // setShow(true) and the quantity selector is swapped for the countdown bar.
                    if (responseBean.getData().getOrders() != null && responseBean.getData().getOrders().isShow()) {
                        handler.removeCallbacks(seckillRunnable);
                        priceResult = String.valueOf(responseBean.getData().getOrders().getPay_price());
                        orderId = responseBean.getData().getOrders().getOid();
                        goodis = responseBean.getData().getOrders().getGoods_id();
                        for (int i = 0; i < info.size(); i++) {
                            info.get(i).setShow(true);
                        }
                        mSubView.setVisibility(View.GONE);
                        ll_th.setVisibility(View.GONE);
                        ll_f.setVisibility(View.VISIBLE);
                        numPriceTv.setText(String.valueOf(responseBean.getData().getOrders().getPay_price()));

                        // Adds one second before drawing: a close time of 90 is drawn as 01:31
                        // now, and the first tick subtracts one and draws 01:30.
                        responseBean.getData().getOrders().setClose_time(responseBean.getData().getOrders().getClose_time() + 1);

                        long second = responseBean.getData().getOrders().getClose_time() % 60;
                        long minite = responseBean.getData().getOrders().getClose_time() / 60;
                        tvLimitedTimeMinite.setText(getTimeStr(minite % 60));
                        tvLimitedTimeSecond.setText(getTimeStr(second));

                        next = now + (1000 - now % 1000);
                        handler.postAtTime(seckillRunnable, next);
                    } else {
                        // No unpaid order: the quantity selector comes back and the countdown bar
                        // is hidden.
                        mSubView.setVisibility(View.VISIBLE);
                        ll_f.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(info);
                    gAdapter.setNewData(infoGoods);
                    // The group-buy section is hidden when the response has no group-buy goods.
                    if (llStored != null) {
                        if (infoGoods.size() > 0) {
                            llStored.setVisibility(View.VISIBLE);
                        } else {
                            llStored.setVisibility(View.GONE);
                        }
                    }
                    // The time-line line is filled from the status message and the start and end
                    // times, in that order.
                    storageTimeTv.setText(String.format(getResources().getString(R.string.storage_time),
                            responseBean.getData().getTime_line().getStatus_msg(),
                            responseBean.getData().getTime_line().getStart_time(),
                            responseBean.getData().getTime_line().getEnd_time()));

                    numPricesTv.setText(responseBean.getData().getStore_goods().getGoods_price());
                    // The gift-certificate line shows only when coupon_num is non-empty and not
                    // "0".
                    if (!TextUtils.isEmpty(responseBean.getData().getStore_goods().getCoupon_num()) && !TextUtils.equals("0", responseBean.getData().getStore_goods().getCoupon_num())) {
                        giftCertificateTv.setText(String.format(getResources().getString(R.string.gift_certificate_tv),
                                responseBean.getData().getStore_goods().getCoupon_num()));
                        giftCertificateTv.setVisibility(View.VISIBLE);
                    } else {
                        giftCertificateTv.setVisibility(View.GONE);
                    }
                    buyNumNew = "1";
                    // Caps the card quantity at max_num; an empty or "0" value means a cap of
                    // 100000.
                    if (!TextUtils.isEmpty(responseBean.getData().getStore_goods().getMax_num()) && !TextUtils.equals("0", responseBean.getData().getStore_goods().getMax_num())) {
                        mSubsView.setGoods_storage(Integer.parseInt(responseBean.getData().getStore_goods().getMax_num()));
                    } else {
                        mSubsView.setGoods_storage(100000);
                    }
                    // The card section is visible only when is_show is exactly "1".
                    if (TextUtils.equals("1", responseBean.getData().getStore_goods().getIs_show())) {
                        rlt.setVisibility(View.VISIBLE);
                    } else {
                        rlt.setVisibility(View.GONE);
                    }
                    // These card fields are what checkRealName later passes to the confirm-order
                    // screen.
                    storeGoodsPrice = responseBean.getData().getStore_goods().getGoods_price();
                    payTv.setText(String.format(getResources().getString(R.string.pay_tvs), storeGoodsPrice));
                    storeGoodsType = responseBean.getData().getStore_goods().getGoods_type();
                    storeGoodsId = responseBean.getData().getStore_goods().getGoods_id();
                    storeGoodsLinkId = responseBean.getData().getStore_goods().getLink_id();
                    numTv.setText(String.format(getResources().getString(R.string.num_tv), responseBean.getData().getLuxury_coupon_surplus()));
                })
                .post();
    }

    /**
     * Stops the flash-sale countdown while paused; the reload in onResume starts it again if an
     * order is still pending.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(seckillRunnable);
    }

    /**
     * Pads to two digits: 7 becomes "07" and 42 stays "42".
     */
    private String getTimeStr(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * Inflates the header into the coupon list and keeps its views in fields that indexV3 writes
     * to, so it has to run before the first reload, which initViews ensures; it also wires the
     * card purchase, rules link, lottery and order-list entries.
     */
    private void addHeadView() {
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.head_stored_value, storedValueRv, false);
        mAdapter.addHeaderView(view);
        storageTimeTv = view.findViewById(R.id.storage_time_tv);
        LinearLayout storageTv = view.findViewById(R.id.storage_tv);
        LinearLayout storageSuccessTv = view.findViewById(R.id.storage_success_tv);
        LinearLayout storageFailTv = view.findViewById(R.id.storage_fail_tv);
        LinearLayout hiTaoPay = view.findViewById(R.id.hi_tao_pay);
        RelativeLayout bannerLayout = view.findViewById(R.id.banner_layout);
        banner = view.findViewById(R.id.banner);
        bannerNull = view.findViewById(R.id.banner_null);
        symbolsTv = view.findViewById(R.id.symbols_tv);
        numPricesTv = view.findViewById(R.id.num_prices_tv);
        mSubsView = view.findViewById(R.id.subs_view);
        ivSelect = view.findViewById(R.id.iv_select);
        TextView tvSelect = view.findViewById(R.id.tv_select);
        payTv = view.findViewById(R.id.pay_tv);
        giftCertificateTv = view.findViewById(R.id.gift_certificate_tv);
        goLotteryIv = view.findViewById(R.id.go_lottery_iv);
        numTv = view.findViewById(R.id.num_tv);
        rlt = view.findViewById(R.id.rl_t);

        symbolsTv.setTypeface(TypefaceUtil.getBoldTypeface());
        numPricesTv.setTypeface(TypefaceUtil.getBoldTypeface());
        // Underlines the rules text so it reads as a link.
        tvSelect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSelect.getPaint().setAntiAlias(true);
        // Sizes the banner area to 0.43 of the window height through ViewUtils.
        ViewUtils.getWindowHeightProportion(mBaseActivity, bannerLayout, 0.43);
        banner.onStart(getActivity());

        // The lottery page gets the member id, or "0" when nobody is logged in.
        goLotteryIv.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
            String memberId;
            if (SharedPreferencesUtils.isLogin()) {
                memberId = SharedPreferencesUtils.getUid();
            } else {
                memberId = "0";
            }
            NormalWebActivity.start(mBaseActivity, "储值赢豪礼", "https://h5.example/luck_draw/luck_draw.api.php?act=luck_draw_index&member_id=" + memberId);
        });
        // Card total on quantity change: buyNumNew 2 and storeGoodsPrice "100.00" give 2 × 100 =
        // 200; nothing changes until indexV3 has stored a price.
        mSubsView.setOnAmountChangeListeners((num, flag) -> {
            buyNumNew = String.valueOf(num);
            if (!TextUtils.isEmpty(storeGoodsPrice)) {
                int pay = Integer.parseInt(buyNumNew) * (int) Double.parseDouble(storeGoodsPrice);
                payTv.setText(String.format(getResources().getString(R.string.pay_tv), pay));
            }
        });

        mSubsView.setOnAmountMinChangeListeners((view1) -> {
            ToastUtils.showShortToast("宝贝数量不能减少了");
        });
        mSubsView.setOnAmountMaxChangeListeners(view12 -> ToastUtils.showShortToast("宝贝数量不能增加了"));

        // This checkbox belongs to the card rules and is separate from mIvSelect, which belongs to
        // the coupon agreement.
        ivSelect.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
            boolean selectEd = ivSelect.isSelected();
            ivSelect.setSelected(!selectEd);
        });
        tvSelect.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
            ivSelect.setSelected(true);
            NormalWebActivity.start(mBaseActivity, "预付卡服务规则", "https://h5.example/webView.api.php?act=v2_novice_guide&id=25");
        });

        // Paying for the card needs a login. With the rules ticked it goes straight to the
        // real-name check with realName false; otherwise the rules dialog opens, where agree runs
        // the check with realName true and disagree reaches onDialogLeftClick, which has no branch
        // for ID_APP_HINT.
        payTv.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
            if (SharedPreferencesUtils.isLogin()) {
                if (ivSelect.isSelected()) {
                    realName = false;
                    checkRealName();
                } else {
                    new StoredRuleDialog.Builder().setId(ID_APP_HINT).setTitle("预付卡服务规则").setMessage("为了更好的保障您的权益，请您阅读并同意以下条款《预付卡服务规则》")
                            .setOnLeftClickListener("不同意", StoredValueFragment.this)
                            .setOnRightClickListener("同意", StoredValueFragment.this).build().showDialog(StoredValueFragment.this);
                }
            } else {
                LoginActivity.start(mBaseActivity);
            }
        });

        // The three order-list entries open the same screen with tab 1, 2 or 3, each with "1" as
        // the last argument, and fall back to login when logged out.
        storageTv.setOnClickListener(v -> {
            if (SharedPreferencesUtils.isLogin()) {
                NewFlashOrderActivity.startActivity(mBaseActivity, StoredValueFragment.this, 1, "1");
            } else {
                LoginActivity.start(mBaseActivity);
            }
        });
        storageSuccessTv.setOnClickListener(v -> {
            if (SharedPreferencesUtils.isLogin()) {
                NewFlashOrderActivity.startActivity(mBaseActivity, StoredValueFragment.this, 2, "1");
            } else {
                LoginActivity.start(mBaseActivity);
            }
        });
        storageFailTv.setOnClickListener(v -> {
            if (SharedPreferencesUtils.isLogin()) {
                NewFlashOrderActivity.startActivity(mBaseActivity, StoredValueFragment.this, 3, "1");
            } else {
                LoginActivity.start(mBaseActivity);
            }
        });
        hiTaoPay.setOnClickListener(v -> {
            if (SharedPreferencesUtils.isLogin()) {
                PaymentCodeActivity.start(mBaseActivity);
            } else {
                LoginActivity.start(mBaseActivity);
            }
        });
    }

    /**
     * Gives the banner a new adapter on every load; a click on any slide opens PlanetActivity, or
     * login when logged out. Nothing happens before addHeadView has found the banner.
     */
    public void setBanner(List<String> bannerData) {
        if (banner != null) {
            banner.setAdapter(new HomePageBannerAdapter(bannerData))
                    .addBannerLifecycleObserver(getActivity());//添加生命周期观察者
            banner.setOnBannerListener((data, position) -> {
                if (SharedPreferencesUtils.isLogin()) {
                    PlanetActivity.start(mBaseActivity);
                } else {
                    LoginActivity.start(mBaseActivity);
                }
            });
        }
    }

    /**
     * Coupon pick: it acts only while the time line's status is true and no unpaid order exists. A
     * new goods id flags that coupon and unflags the others, sets its price, quantity cap from
     * can_buy_num and link id, resets the quantity to 1 and enables the selector. A non-zero
     * userGoodsTag first shows the agreement dialog.
     */
    @Override
    public void onItemClick(String goodsId, int num, String remindTag, int userGoodsTag) {
        if (responseBean.getData().getTime_line().isStatus()) {
            if (responseBean.getData().getOrders() != null && responseBean.getData().getOrders().isShow()) {
                ToastUtils.showShortToast("您当前有未支付储值");
            } else {
                if (!TextUtils.equals(goodsId, this.goodsId)) {
                    mSubView.canClick(true);
                    if (userGoodsTag != 0) {
                        new StoredValueAgreementDialog.Builder().setId(DIALOG_MESSAGE).setUserGoodsTag(userGoodsTag)
                                .setOnRightClickListener(null, StoredValueFragment.this).build().showDialog(StoredValueFragment.this);
                    }
                    this.goodsId = goodsId;
                    buyNum = "1";
                    mSubView.setGoodsNum(Integer.parseInt(buyNum));
                    for (int i = 0; i < info.size(); i++) {
                        if (TextUtils.equals(info.get(i).getGoods_id(), goodsId)) {
                            info.get(i).setType(true);
                            // The displayed price drops the fraction: link_price "29.9" shows as
                            // 29.
                            numPriceTv.setText(String.valueOf((int) Double.parseDouble(info.get(i).getLink_price())));
                            goodsPrice = info.get(i).getLink_price();
                            mSubView.setGoods_storage(Integer.parseInt(info.get(i).getGroup_info().getCan_buy_num()));
                            linkIds = info.get(i).getLink_id();

                        } else {
                            info.get(i).setType(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the server to check the picked coupon and quantity; on success the confirm-order screen
     * opens with goods id, link id, buyNum and type "32". Code 8 reloads the page and toasts the
     * message, and any other code shows it in a TipDialog.
     */
    private void checkGroupGoods() {
        HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "check_group_goods")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_id", goodsId)
                .dataDeviceKeyParam("num", buyNum)
                .onSuccess(o -> {
                    ConfirmOrderActivity2.startFromGoodsDetail(mBaseActivity, goodsId, linkIds, buyNum, "", "", "",
                            "", "", "32", "", true);
                })
                .onFailure((code, json) -> {
                    if (code == 8) {
                        buyNum = "1";
                        mSubView.canClick(false);
                        indexV3();
                        ToastUtils.showShortToast(json);
                    } else {
                        new TipDialog.Builder().setId(DIALOG_BOOKING).setTitle(json).setOnRightClickListener("确定", null).build().showDialog(getChildFragmentManager());
                    }
                })
                .post();
    }

    /**
     * Checks real-name status before the card purchase. Success opens the confirm-order screen
     * with the card's ids, buyNumNew and storeGoodsType; code 2 shows the verification prompt, 3
     * the under-review page, 5 the review-failed page, and other codes do nothing.
     */
    private void checkRealName() {
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "is_authentication")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    if (realName) {
                        ivSelect.setSelected(true);
                    }
                    ConfirmOrderActivity2.startFromGoodsDetail(mBaseActivity, storeGoodsId, storeGoodsLinkId, buyNumNew, "",
                            "", "", "", "", storeGoodsType, "", true);
                })
                .onFailure((code, ex) -> {
                    if (code == 2) {
                        new CenterSelectDialog.Builder().setId(ID_REAL_NAME).setType(3).setOnDoneClickListener(StoredValueFragment.this).build().showDialog(StoredValueFragment.this);
                    } else if (code == 3) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE);
                    } else if (code == 5) {
                        CertificationResultActivity.start(mBaseActivity, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                    }
                })
                .post();

    }

    @Override
    public void onDoneClick(int id) {
        // Only the real-name prompt's done button is handled here; other ids are ignored.
        if (id == ID_REAL_NAME) {
            EmpowerActivity.start(mBaseActivity);
        }
    }

    /**
     * Goods id of the unpaid order, copied in indexV3 and sent with getPayListNew.
     */
    private String goodis = "";

    /**
     * Fetches the payment methods for the unpaid order. When bank cards are enabled and the list
     * is not empty, the first card is preselected and its id stored in bankId; the payment dialog
     * is shown after parsing whether or not data came back.
     */
    private void paySwitch() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(jsonObject -> {
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(jsonObject), PaySwitchBean.class);
                    if (responseBeans != null && responseBeans.getData() != null) {
                        // 银行卡
                        if (responseBeans.getData().getBank().isStatus()
                                && responseBeans.getData().getBank().getBanklist().size() > 0) {
                            responseBeans.getData().getBank().getBanklist().get(0).setSelect(true);
                            bankId = responseBeans.getData().getBank().getBanklist().get(0).getCard_id();
                        }
                    }
                    showPayDialog();
                })
                .post();
    }

    /**
     * Builds a new payment dialog on each call with the price as title, the remaining seconds as
     * message and the order id; back press and outside touches cannot close it. payType calls it
     * again after a failed order request so the user can choose another method.
     */
    private void showPayDialog() {
        payDialog = new PayNewDialogs.Builder()
                .setId(DIALOG_PAY)
                .setTitle(priceResult)
                .setMessage(String.valueOf(times))
                .setPaySwitch(responseBeans)
                .setOrderId(orderId)
                .setOnRightClickListener(null, StoredValueFragment.this)
                .setOnLeftClickListener(null, StoredValueFragment.this)
                .setCanceledOnTouchOutside(false) // 触摸是否取消
                .setCancelable(false) // 是否可以按返回键取消
                .build();
        payDialog.showDialog(StoredValueFragment.this);
    }

    /**
     * Loads the user's UnionPay cards: type 0 opens the selection dialog with them, any other type
     * refreshes the list of the dialog already open, which onActivityResult uses after a card has
     * been added.
     */
    private void newMsgList(int type) {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(json), NewMsgListBean.class);
                    if (type == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, mBaseActivity);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int id, String[] selectParams) {
        // The payment dialog's left button only shows a cancel toast.
        if (id == DIALOG_PAY) {
            ToastUtils.showShortToast("已取消支付");
        } else if (id == DIALOG_PAY_LAST) {
            // In the card confirmation, left goes back to the card list it came from: "0" to the
            // bank cards from responseBeans, anything else to the last loaded UnionPay cards.
            if ("0".equals(selectParams[0])) {
                selectCardPayDialog.selectCardPayDialog(responseBeans.getData().getBank(), mBaseActivity);
            } else {
                selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, mBaseActivity);
            }
        } else if (id == DIALOG_MESSAGE) {
            // Set before opening the agreement page so the onResume after coming back skips its
            // reload.
            agreement = false;
            NormalWebActivity.start(getActivity(),
                    "海贝超市卡开通协议", "https://h5.example/webView.api.php?act=v2_novice_guide&id=25");
        }
    }

    @Override
    public void onDialogRightClick(int id, String[] selectParams) {
        // Dispatches on the method code in selectParams[0] and stores it in payType first, since
        // the password and inquiry steps read it later. "6" creates a UnionPay order of type "15",
        // while "7", "8" and "11" all go through the wallet password check.
        if (id == DIALOG_PAY) {
            if ("0".equals(selectParams[0])) {
                payType = "0";
                postWechatPay();
            } else if ("1".equals(selectParams[0])) {
                payType = "1";
                postAliPay();
            } else if ("6".equals(selectParams[0])) {
                payType = "6";
                payType("15");
            } else if ("7".equals(selectParams[0])) {
                payType = "7";
                codeRequest();
            } else if ("8".equals(selectParams[0])) {
                payType = "8";
                codeRequest();
            } else if ("9".equals(selectParams[0])) {
                payType = "9";
                // 提交订单，调起小程序支付
                AppletUtilsKt.getPayUserInfo(mBaseActivity, orderId, payDialog);
                inquireOrder();
            } else if ("10".equals(selectParams[0])) {
                payType = "10";
                ysAliPay();
            } else if ("11".equals(selectParams[0])) {
                payType = "11";
                codeRequest();
            } else if ("100".equals(selectParams[0])) {
                // Code "100" closes every payment dialog this fragment may have opened, plus the
                // loading dialog; each is null-checked because a given flow may not have built it.
                if (selectCardPayDialog != null) {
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
                closeLoadingDialog();
            }
        } else if (id == DIALOG_PAY_LAST) {
            // Confirming a chosen card: "0" opens the SMS dialog for the bound bank card with
            // bankPhone, anything else creates a UnionPay order of type "14" whose success opens
            // the SMS dialog.
            if ("0".equals(selectParams[0])) {
                hlbAvanceBindPayDialog(bankPhone, "0", "", "");
            } else {
                payType("14");
            }
        } else if (id == DIALOG_BOOKING) {
            PayPassActivity.start(mBaseActivity, "0");
        } else if (id == INQUIRE_ORDER) {
            queryOrderInfo();
        } else if (id == DIALOG_MESSAGE) {
            AppUtils.enableDisableActivty(mBaseActivity, false);
            new Handler()
                    .postDelayed(() -> AppUtils.enableDisableActivty(mBaseActivity, true), 1500);
        } else if (id == ID_APP_HINT) {
            // Agreeing to the card rules marks realName so the checkbox is ticked once the
            // real-name check succeeds.
            realName = true;
            checkRealName();
        }
    }

    /**
     * Requests an Alipay token for the order; on success it marks the order, shows the inquiry
     * dialog and opens the web payment page with the token, and any failure shows a payment-failed
     * toast.
     */
    private void ysAliPay() {
        HttpManager.builder()
                .url("/pay/alipay/ys_ali_pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    YsAliPayBean resBean = HttpManager.getGson().fromJson(String.valueOf(json), YsAliPayBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(mBaseActivity, "支付宝支付", resBean.getData().getAlipay_token_id(), orderId, true);
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast("支付失败"))
                .post();
    }

    /**
     * Checks that a wallet password exists. Success builds a password dialog from the shared
     * builder, whose completion goes to onPassCompleteClick; failure asks whether to set one, and
     * confirming with DIALOG_BOOKING opens PayPassActivity.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> payPasswordDialog
                        .setOnPassCompleteListener(StoredValueFragment.this)
                        .build().showDialog(StoredValueFragment.this)
                )
                .onFailure((code, msg) -> new TipDialog.Builder().setId(DIALOG_BOOKING)
                        .setTitle("您还未设置支付密码，是否要设置？")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("确定", StoredValueFragment.this).build().showDialog(getChildFragmentManager()))
                .post();
    }

    /**
     * Creates a UnionPay order number of the given type; the parameter hides the payType field, so
     * the "14" test uses the argument. Type "14" goes on to the SMS step with an empty alone flag,
     * so the SMS dialog opens; other types fetch a transaction number. A failure toasts and
     * reopens the payment dialog.
     */
    private void payType(String payType) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", payType)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    PayTypeBean bean = HttpManager.getGson().fromJson(String.valueOf(json), PayTypeBean.class);
                    if (TextUtils.equals("14", payType)) {
                        sendSms(bean.getData().getOut_trade_no(), "");
                    } else {
                        getTn(bean.getData().getOut_trade_no(), bean.getData().getPay_price());
                    }
                })
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    showPayDialog();
                })
                .post();
    }

    /**
     * Fetches the UnionPay transaction number for the order number and amount; only a non-empty tn
     * marks the order, shows the inquiry dialog and starts the UnionPay control with mode "00",
     * otherwise a network toast is shown.
     */
    private void getTn(String order_no, String pay_price) {
        HttpManager.builder()
                .loader(this)
                .url("/union_mp.api.php")
                .dataUserKeyParam("act", "get_tn")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", pay_price)
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(json -> {
                    GetTnBean bean = HttpManager.getGson().fromJson(String.valueOf(json), GetTnBean.class);
                    if (!TextUtils.isEmpty(bean.getData().getTn())) {
                        setOrderIsDeal();
                        inquireOrder();
                        UPPayAssistEx.startPay(mBaseActivity, null, null, bean.getData().getTn(), "00");
                    } else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                })
                .post();
    }

    /**
     * Sends the SMS code for a UnionPay card payment. An empty alone opens the SMS dialog with the
     * txn_time from the response, which unionPay needs later; a non-empty alone, as from a resend,
     * only shows the server message because the dialog is already open.
     */
    private void sendSms(String out_trade_no, String alone) {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", out_trade_no)
                .onSuccess(json -> {
                    SendSmsBean bean = HttpManager.getGson().fromJson(String.valueOf(json), SendSmsBean.class);
                    ToastUtils.showShortToast(bean.getMsg());
                    if (TextUtils.isEmpty(alone)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", out_trade_no, bean.getData().getTxn_time());
                    }
                })
                .post();
    }

    /**
     * Builds the bottom SMS-code dialog for both card flows. payType "14" is the UnionPay flow,
     * whose order and first SMS already exist, so the entered code goes to unionPay; any other
     * value is the bound-card flow, whose code goes to hlbBindPay and whose SMS is requested at
     * the end of this method. Resends restart the 60 s countdown and request a new code along the
     * same flow.
     */
    private void hlbAvanceBindPayDialog(String mobile, String payType, String orderNo, String txnTime) {
        payPassDialog = new PayPassDialog(mBaseActivity, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false).setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f).setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass().setHintText("短信验证").setForgetText("密码忘记?").setPhoneText(mobile)
                .setForgetColor(getResources().getColor(R.color.colorAccent)).setForgetSize(16).setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                if (TextUtils.equals("14", payType)) {
                    unionPay(passContent, orderNo, txnTime);
                } else {
                    hlbBindPay(passContent);
                }
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
                // Closing the dialog also stops the resend countdown so it no longer writes to the
                // dismissed view.
                mHandlers.removeCallbacks(runnable);
                ToastUtils.showShortToast("取消支付");
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }

            @Override
            public void onStarTime() {
                //启动倒计时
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
        // The bound-card flow reuses an existing order_no made for the same card and only resends
        // the SMS. Without one, it first creates the order, which returns order_no.
        if (!TextUtils.equals("14", payType)) {
            if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPay();
            }
        }
    }

    /**
     * Creates a bound-card order for bankId and the pending order. Success shows the server
     * message and records order_no along with the card it was made for; failure toasts and closes
     * the SMS dialog.
     */
    private void hlbAvanceBindPay() {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPay")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    HlbAvanceBindPayBean bean = HttpManager.getGson().fromJson(String.valueOf(json), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(bean.getData().getMsg());
                    // order_no is kept for hlbSendBindSms and hlbBindPay. It is cleared on an SMS
                    // failure or a hlbBindPay success or code 3, so the next attempt creates a new
                    // order.
                    order_no = bean.getData().getOrder_no();
                    orderBankId = bankId;
                })
                .onFailure((json, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                })
                .post();
    }

    /**
     * Asks for a new SMS code for the existing order_no; a failure closes the dialog and clears
     * order_no, so the next attempt creates a new order.
     */
    private void hlbSendBindSms() {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(json -> {
                    HlbAvanceBindPayBean bean = HttpManager.getGson().fromJson(String.valueOf(json), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(bean.getData().getMsg());
                })
                .onFailure((json, code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    order_no = "";
                })
                .post();
    }

    /**
     * UnionPay resend: requests a new type-14 order number and sends its SMS with alone "0", so no
     * second dialog is opened.
     */
    private void payTypeSms() {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "get_order_no")
                .dataUserKeyParam("pay_type", "14")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    PayTypeBean bean = HttpManager.getGson().fromJson(String.valueOf(json), PayTypeBean.class);
                    sendSms(bean.getData().getOut_trade_no(), "0");
                })
                .post();
    }

    /**
     * Resend countdown: while mSeconds is above zero it shows the value and decrements it once a
     * second, so a start at 60 shows 60 down to 1 and then switches to the retry text.
     */
    private final Runnable runnable = new Runnable() {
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
     * Re-enables the resend control and shows the resend text once the countdown ends.
     */
    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Restarts from 60 and disables resend; removing pending ticks before posting keeps a single
     * countdown chain even after repeated resends.
     */
    private void startCountdown() {
        mSeconds = 60;
        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    /**
     * Undoes the EventBus registration from initViews and stops the SMS countdown; the flash-sale
     * countdown has already been stopped in onPause.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnable);
    }

    private int mSeconds;
    private final Handler mHandlers = new Handler();

    private PayPassDialog payPassDialog;
    /**
     * Order number of the bound-card flow; empty means the next SMS dialog creates a new order
     * instead of reusing one.
     */
    private String order_no = "";
    /**
     * Card id that order_no was created for, so a change of card forces a new order.
     */
    private String orderBankId;

    /**
     * Submits the SMS code for order_no with pay_type "1". Success clears order_no and goes to the
     * success page; failure code 3 closes the dialog and clears order_no, while other failures
     * keep the dialog open for another code.
     */
    private void hlbBindPay(String code) {
        HttpManager.builder()
                .loader(StoredValueFragment.this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1")
                .onSuccess(object -> {
                    ToastUtils.showShortToast("支付成功");
                    payPassDialog.dismiss();
                    order_no = "";
                    goToPaySucess();
                })
                .onFailure((code1, msg) -> {
                    ToastUtils.showShortToast(msg);
                    if (code1 == 3) {
                        payPassDialog.dismiss();
                        order_no = "";
                    }
                })
                .post();
    }

    /**
     * Number of follow-up polls made by queryWtzOrder, shared across its calls.
     */
    private int numOrder = 0;
    private LoadingDialog mLoadingDialog;

    /**
     * Submits the SMS code for a UnionPay order with txn_time and the card id; success starts
     * polling the order status, and failure only toasts, leaving the SMS dialog open.
     */
    private void unionPay(String code, String order_no, String txn_time) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "union_pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("txn_time", txn_time)
                .dataUserKeyParam("bank_id", unionpayBankId)
                .onSuccess(object -> queryWtzOrder(order_no))
                .onFailure((code1, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    /**
     * Polls the UnionPay order: success closes the loading and SMS dialogs and goes to the success
     * page. On code 3 a loading dialog with the server message is created on the first pending
     * answer only, because later polls find mLoadingDialog already set.
     */
    private void queryWtzOrder(String order_no) {
        HttpManager.builder()
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "query_wtz_order")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    closeLoadingDialog();
                    payPassDialog.dismiss();
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
                })
                .onFailure((code1, msg) -> {
                    if (code1 == 3) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText(msg).build();
                            mLoadingDialog.showDialog(mBaseActivity);
                        }
                        // Retries every 2000 ms while numOrder is below 5, then gives up with a
                        // timeout toast. numOrder counts across calls and goes back to 0 when the
                        // polling ends with a failure or a timeout.
                        if (numOrder < 5) {
                            new Handler().postDelayed(() -> {
                                queryWtzOrder(order_no);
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
                        ToastUtils.showShortToast(msg);
                    }
                })
                .post();
    }

    /**
     * Nulls the field after closing so the next pending poll or success event builds a fresh
     * dialog.
     */
    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    /**
     * Requests an Alipay order string. On status 1 PayTask.pay runs on a new thread because it
     * blocks until the Alipay flow returns, and its result comes back through mHandler; meanwhile
     * the order is marked and the inquiry dialog shown. Status 911 stores that key and opens
     * login, and any other status toasts the server message.
     */
    void postAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    int status = json.getInt("status");
                    if (status == 1) {
                        final String orderStr = json.getString("orderStr");
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(mBaseActivity);
                            String result = alipay.pay(orderStr, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        setOrderIsDeal();
                        inquireOrder();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.start(mBaseActivity);
                    } else {
                        ToastUtils.showShortToast(json.getString("msg"));
                    }
                })
                .post();
    }

    /**
     * Receives the Alipay result on the main thread: it re-enables the inquiry dialog's button and
     * dismisses that dialog a second later, then only resultStatus "9000" goes to the success
     * page.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.setEnabledClick();
                        new Handler().postDelayed(inquireOrderDialog::dismiss, 1000);
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        goToPaySucess();
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests WeChat prepay data and, when the installed app's supported API level reaches the
     * threshold, fills a PayReq from the prepayResult fields and sends it; the outcome comes back
     * later as a MyEvent. Status 911 opens login and any other status toasts the server message.
     */
    void postWechatPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(json -> {
                    int status = json.getInt("status");
                    if (status == 1) {
                        final JSONObject prepayResult = json.getJSONObject("prepayResult");
                        PayReq req = new PayReq();
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(mBaseActivity, "YOUR_WECHAT_APP_ID");
                        wxapi.registerApp("YOUR_WECHAT_APP_ID");
                        if (wxapi.getWXAppSupportAPI() >= 570425345) {
                            req.appId = prepayResult.getString("appid");
                            req.partnerId = prepayResult.getString("partnerid");
                            req.prepayId = prepayResult.getString("prepayid");
                            req.nonceStr = prepayResult.getString("noncestr");
                            req.timeStamp = prepayResult.getString("timestamp");
                            req.packageValue = prepayResult.getString("package");
                            req.sign = prepayResult.getString("sign");
                            ToastUtils.showShortToast(getString(R.string.pay_loading));
                            wxapi.sendReq(req);
                        } else {
                            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                        }
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.start(mBaseActivity);
                    } else {
                        ToastUtils.showShortToast(json.getString("msg"));
                    }
                })
                .post();
    }

    /**
     * Handles payment events on the main thread by their message text: ok goes to the success
     * page, err and cancel only toast, order fail closes the payment dialog, and order success
     * shows a loading dialog for 1500 ms before closing it and the payment dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent info) {
        if ("pay_result_ok".equals(info.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            goToPaySucess();
        } else if ("pay_result_err".equals(info.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_result_cancel".equals(info.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_cancel));
        } else if ("pay_order_fail".equals(info.getMsg())) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            ToastUtils.showShortToast(getString(R.string.pay_fail));
        } else if ("pay_order_success".equals(info.getMsg())) {
            ToastUtils.showShortToast(getString(R.string.pay_success));
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog.Builder().setTag(this).setText("正在加载~").build();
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
     * Marks the pending order on the server just before a payment is handed to an external flow;
     * the response is ignored.
     */
    void setOrderIsDeal() {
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

    /**
     * Order id and pay price of the unpaid order, copied in indexV3 and sent by every payment
     * request.
     */
    private String orderId, priceResult;

    /**
     * A bank card was picked: the card list closes, the card id and phone are kept for the SMS
     * flow, and the confirmation dialog opens in card mode 0.
     */
    @Override
    public void onSelectCardActClick(String id, String bankId, String bankPhone) {
        selectCardPayDialog.dismissDialog();
        this.bankId = bankId;
        this.bankPhone = bankPhone;
        new PayOrderDialog.Builder().setId(DIALOG_PAY_LAST).setDataBank(id, 0)
                .setOnRightClickListener(null, StoredValueFragment.this)
                .setOnLeftClickListener(null, StoredValueFragment.this).build().showDialog(StoredValueFragment.this);
    }

    @Override
    public void onAddCardActClick() {
        // The result of this screen comes back to onActivityResult with REQUEST_CODE_BANK.
        VerifyBankCardNewActivity.startForResult(mBaseActivity, REQUEST_CODE_BANK);
    }

    /**
     * A UnionPay card was picked: its id and phone are kept for sendSms and unionPay, and the
     * confirmation dialog opens in card mode 1; it is kept in payOrderDialog so code "100" can
     * close it.
     */
    @Override
    public void onUnionpaySelectCardActClick(String id, String bankId, String bankPhone) {
        selectUnionpayCardPayDialog.dismissDialog();
        this.unionpayBankId = bankId;
        this.unionpayBankPhone = bankPhone;
        payOrderDialog = new PayOrderDialog.Builder().setId(DIALOG_PAY_LAST).setDataBank(id, 1)
                .setOnRightClickListener(null, StoredValueFragment.this)
                .setOnLeftClickListener(null, StoredValueFragment.this).build();
        payOrderDialog.showDialog(StoredValueFragment.this);
    }

    private static final int REQUEST_CODE_UNIONPAY = 896;

    @Override
    public void onUnionpayAddCardActClick() {
        // The result of this screen comes back to onActivityResult with REQUEST_CODE_UNIONPAY.
        UnionpayBankCardActivity.startForResult(mBaseActivity, REQUEST_CODE_UNIONPAY);
    }

    /**
     * One builder reused for every password dialog; each successful codeRequest builds a new
     * dialog from it.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    @Override
    public void onDialogRightClick(int id) {
        // Single-argument right click from a dialog with DIALOG_BOOKING opens PayPassActivity,
        // like the two-argument callback does.
        if (id == DIALOG_BOOKING) {
            PayPassActivity.start(mBaseActivity, "0");
        }
    }

    @Override
    public void onPassCompleteClick(String passContent) {
        if (TextUtils.equals("4", payType)) {
            balancePay(passContent, "/pay/walletpay/index.php");
        } else if (TextUtils.equals("7", payType)) {
            balancePay(passContent, "/pay/walletpay/txs_pay.php");
        } else if (TextUtils.equals("8", payType)) {
            balancePay(passContent, "/pay/electronicwalletpay/index.php");
        } else if (TextUtils.equals("11", payType)) {
            balancePay(passContent, "/pay/taopay/index.php");
        }
    }

    /**
     * Pays the pending order with the wallet password at the given endpoint. Success goes to the
     * success page. Code 3 shows the insufficient-balance dialog for payType "4" and a toast for
     * "7", "8" and "11"; codes 2, 9 and 10 toast the message, and other codes show nothing.
     */
    private void balancePay(String pass, String url) {
        HttpManager.builder()
                .loader(this)
                .url(url)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("pass", pass)
                .onSuccess(json -> {
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
                })
                .onFailure((code, msg) -> {
                    if (code == 3) {
                        if (TextUtils.equals("4", payType)) {
                            new BalanceInsufficientDialog.Builder().build().showDialog(StoredValueFragment.this);
                        } else if (TextUtils.equals("7", payType) || TextUtils.equals("8", payType)
                                || TextUtils.equals("11", payType)) {
                            ToastUtils.showShortToast(msg);
                        }
                    } else if (code == 2 || code == 9 || code == 10) {
                        ToastUtils.showShortToast(msg);
                    }
                })
                .post();
    }

    @Override
    public void OnDialogSelectCardClick(int id, String[] selectParams) {
        // Opens the bank card list from the last getPayListNew result when asked from the payment
        // dialog.
        if (id == DIALOG_PAY) {
            selectCardPayDialog.selectCardPayDialog(responseBeans.getData().getBank(), mBaseActivity);
        }
    }

    /**
     * Re-fetches the payment methods after a bank card was added and refreshes the open bank card
     * list; unlike paySwitch it preselects no card and shows no payment dialog.
     */
    private void paySwitchs() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(jsonObject -> {
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(jsonObject), PaySwitchBean.class);
                    if (responseBeans != null && responseBeans.getData() != null) {
                        if (responseBeans.getData().getBank().isStatus()) {
                            // 银行卡
                            selectCardPayDialog.setRefresh(responseBeans.getData().getBank().getBanklist());
                        }
                    }
                })
                .post();
    }

    @Override
    public void OnDialogSelectCardsClick(int id, String[] selectParams) {
        // Opens the UnionPay card list from the payment dialog by loading the cards in mode 0.
        if (id == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        } else if (requestCode == REQUEST_CODE_UNIONPAY) {
            newMsgList(1);
        }
    }

    /**
     * Closes the payment dialog if one exists and opens the success page for orderId.
     */
    private void goToPaySucess() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        PayResultOkActivity.start(mBaseActivity, orderId, "", "1");
    }

    /**
     * Closes the payment dialog for every method except Alipay ("1"), then shows the inquiry
     * dialog after a one-second delay.
     */
    private void inquireOrder() {
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() -> inquireOrderDialog.showDialog(StoredValueFragment.this), 1000);
        }
    }

    /**
     * Asks the server for the order status. Success toasts the server message and closes the
     * inquiry and payment dialogs; failure code 2 counts as paid and goes to the success page, and
     * other codes toast the message and close the inquiry dialog.
     */
    private void queryOrderInfo() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "query_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
                .onSuccess(json -> {
                    QueryOrderInfoBean bean = HttpManager.getGson().fromJson(String.valueOf(json), QueryOrderInfoBean.class);
                    ToastUtils.showShortToast(bean.getMsg());
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.dismiss();
                    }
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                })
                .onFailure((code, msg) -> {
                    if (code == 2) {
                        ToastUtils.showShortToast("支付成功");
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                        goToPaySucess();
                    } else {
                        ToastUtils.showShortToast(msg);
                        if (inquireOrderDialog != null) {
                            inquireOrderDialog.dismiss();
                        }
                    }
                })
                .post();
    }

    @Override
    public void onItemClick(String id) {
        MallGoodsActivity.start(mBaseActivity, Integer.parseInt(id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stored_value;
    }
}
