/*
 * Runs the page where a user opens the farm helper and pays for it. shareholderIndex loads the
 * page state, fills the carousel of recent openers and sets isHelper. A tap on the pay area needs
 * the agreement box ticked, then a free quota for non-helpers (shareholderNum), then a shipping
 * address (addressListRequests), then the payment methods (paySwitch), and finally a bottom
 * payment sheet. Payment goes through the WeChat SDK, through the Alipay PayTask on a worker
 * thread, or by bank card with an SMS code (create order, send code, confirm). Fields such as
 * isHelper, addressId, bankId, phones, payType and order_no carry state from one step to the next.
 */
package com.welberex.zhunong.ui.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.pay.AliPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.shop.Address;
import com.welberex.zhunong.bean.tasks.FamerHelperBean;
import com.welberex.zhunong.bean.tasks.OpenHelperBean;
import com.welberex.zhunong.bean.tasks.ShareholderIndexBean;
import com.welberex.zhunong.bean.tasks.ShareholderNumBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.AddressListActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.CarouselViews;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通农技小助手
 */
public class OpenHelperActivity extends BaseActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title)
    FrameLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.carouselView)
    CarouselViews carouselView;
    @BindView(R.id.open_heade_image)
    CircleImageView openHeadeImage;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.v_logo_iv)
    ImageView vLogoIv;
    @BindView(R.id.open_level_tv)
    TextView openLevelTv;

    @BindView(R.id.num_people_tv)
    TextView numPeopleTv;
    @BindView(R.id.residue_tv)
    TextView residueTv;
    @BindView(R.id.information_rl)
    RelativeLayout informationRl;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_select)
    TextView mTvSelect;

    @BindView(R.id.scrollView)
    ListenScrollView scrollView;

    /**
     * tvo, tvt, tvth and tvf all receive the same price SpannableString in initViews.
     */
    @BindView(R.id.tvo)
    TextView tvo;
    @BindView(R.id.tvt)
    TextView tvt;
    @BindView(R.id.tvth)
    TextView tvth;
    @BindView(R.id.tvf)
    TextView tvf;
    @BindView(R.id.sub_view)
    AmountView subView;

    /**
     * ll_one is shown only when shareholderIndex returns a non-empty opener list. ll_s is hidden
     * only for helpers whose shout-down flag is set.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_s)
    LinearLayout ll_s;

    /**
     * Visible only for helpers whose shout-down flag is set; in every other case shareholderIndex
     * hides it.
     */
    @BindView(R.id.look_record_tv)
    TextView lookRecordTv;
    /**
     * Shown with the server remark only while is_shareholder_time is true.
     */
    @BindView(R.id.hint_info_tv)
    TextView hintInfoTv;

    @BindView(R.id.open_title_iv)
    ImageView openTitleIv;
    /**
     * Set only by shareholderIndex and false until it succeeds. It decides whether pay_rl skips
     * the quota check, and whether the three payment requests send type "3" (true) or "1" (false).
     */
    private boolean isHelper;

    /**
     * Created once in initViews and reused for every card choice. This activity is registered as
     * both its select and add-card listener.
     */
    private SelectCardPayDialog selectCardPayDialog;

    /**
     * Rebuilt on each shareholderIndex call, which clears it before the request.
     */
    private ArrayList<OpenHelperBean> listString = new ArrayList<>();
    /**
     * Empty means no address has been chosen. addressListRequests then takes the server's default.
     * onActivityResult clears it when the chosen address was deleted.
     */
    private String addressId = "";
    private static final int REQUEST_CODE_ADDRESS = 837;
    /**
     * Identifies the address prompt, so onDialogRightClick reacts only to that dialog.
     */
    private final int DIALOG_ADDRESS_CANCEL = 106;
    /**
     * onActivityResult answers any result for this code, whatever the result code or data, by
     * reloading the card list through paySwitchs.
     */
    private static final int REQUEST_CODE_BANK = 880;
    /**
     * The what value of the message the Alipay worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Seconds the SMS resend button stays disabled after each send.
     */
    private static final int TIME_RETRY = 60;
    /**
     * Mobile number of the current card, shown in the SMS dialog. It is taken from the first card
     * in the list or from onSelectCardActClick.
     */
    private String phones = "";
    /**
     * Runs the countdown runnable on the thread that built the activity. Android creates
     * activities on the main thread, so the countdown can touch views.
     */
    private Handler mHandlers = new Handler();
    private String phone = "";
    private String bankId;//银行卡id
    /**
     * These payment-sheet views are reassigned on every payDialog call. paySwitchs and
     * onSelectCardActClick write into them, so payDialog must have run first.
     */
    private ImageView imgClosed;
    private TextView tvConfirm;
    private TypefaceTextView tvMoney;
    private PayPassDialog payPassDialog;
    private int mSeconds;
    /**
     * Last payment-method response. The payDialog click listeners read it again on every click.
     */
    private PaySwitchBean responseBean;
    /**
     * 0 is WeChat, 1 is Alipay and 3 is bank card. The confirm button does nothing for any other
     * value.
     */
    private int payType;
    private TextDrawable tvTitlePay;
    private TextView tvBankCard;
    /**
     * Pending bank-card order; empty means none. It is cleared when sending the SMS fails or when
     * hlbBindPay fails with code 3.
     */
    private String order_no = "";
    /**
     * Card and address that order_no was created for. hlbAvanceBindPayDialog compares them with
     * the current bankId and addressId.
     */
    private String orderBankId;
    private String orderAddressId;
    /**
     * Set by shareholderIndex. The agreement tap is ignored while it is null or empty.
     */
    private String agreement;


    /**
     * Countdown for the SMS resend button. Each run shows mSeconds and reschedules itself one
     * second later, so from TIME_RETRY = 60 it shows 60 down to 1 and calls setRetry on the 61st
     * run, about 60 s later. onPayClose, startCountdown and onDestroy remove it.
     */
    private Runnable runnables = new Runnable() {
        @Override
        public void run() {
            // mSeconds is reset to TIME_RETRY only by startCountdown, so this branch counts down
            // from the value of the last start.
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandlers.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled. Their obj is the raw result string that
            // PayResult parses.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);
                // Only result status "9000" counts as success. Any other status shows the failure
                // toast and leaves the page open for another try.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils.showShortToast("支付成功");
                    // finish comes before the result page starts, so going back from that page
                    // does not return here.
                    finish();
                    PayResultSuccessActivity.start(OpenHelperActivity.this, false);
                } else {
                    ToastUtils.showShortToast("支付失败");
                }
            }
        }
    };

    @OnClick({R.id.iv_title_left, R.id.look_record_tv, R.id.iv_select, R.id.pay_rl, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.look_record_tv:
                ConsumeRecordActivity.start(this);
                break;
            case R.id.iv_select:
                boolean selected = mIvSelect.isSelected();
                mIvSelect.setSelected(!selected);
                break;
            case R.id.pay_rl:
                // Payment starts only with the agreement box ticked. Helpers go straight to the
                // address check; others first need a free quota from shareholderNum.
                if (mIvSelect.isSelected()) {
                    if (isHelper) {
                        addressListRequests();
                    } else {
                        shareholderNum();
                    }

                } else {
                    ToastUtils.showShortToast(getAgreementToast());
                }
                break;
            case R.id.agreement_tv:
                // agreement stays empty until shareholderIndex returns, so an earlier tap does
                // nothing.
                if (!TextUtils.isEmpty(agreement)) {
                    AgreementActivity.start(OpenHelperActivity.this, agreement);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 未同意协议时的提示文案
     */
    private String getAgreementToast() {
        // The toast reuses the checkbox label, so its wording follows whatever text the layout
        // gives that label.
        return "请阅读并同意" + mTvSelect.getText().toString();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OpenHelperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_helper;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // titleBar pads the title below the status bar. The font starts light because the title
        // bar is transparent over the header image.
        ImmersionBar.with(this)
                .titleBar(mRlTitle)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // users of the same background.
        mRlTitle.getBackground().mutate().setAlpha(0);
        // The header height is 410dp plus the status bar, because the image also fills the area
        // behind the transparent status bar.
        ivTop.getLayoutParams().height = ScreenUtils.dp2px(this, 410) + ScreenUtils.getStatusBarSize(this);
        ((RelativeLayout.LayoutParams) informationRl.getLayoutParams()).topMargin = ScreenUtils.getStatusBarSize(this) + Utils.getDimensionPixelSize(R.dimen.title_height);
        // Registered so WeChat payment results reach onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        // The box starts unticked, so nothing can be paid until the user ticks it.
        mIvSelect.setSelected(false);

        // Fades the title bar in as the page scrolls. At 0 it is transparent with white icon and
        // title. From 1 to 122 alpha is scrollY * 2, e.g. scrollY 60 gives alpha 120 and 122 gives
        // 244. From 123 on it is fully opaque at 255.
        scrollView.setOnScrollListener((scrollX, scrollY, oldX, oldY) -> {
            if (scrollY == 0) {
                ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
                tvTitle.setTextColor(Color.WHITE);
                mRlTitle.getBackground().mutate().setAlpha(0);
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            } else if (scrollY < 123) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                ivTitleLeft.setImageResource(R.drawable.title_back);
                tvTitle.setTextColor(ContextCompat.getColor(OpenHelperActivity.this, R.color.title_text_color));
                mRlTitle.getBackground().mutate().setAlpha(scrollY * 2);
            } else {
                ivTitleLeft.setImageResource(R.drawable.title_back);
                tvTitle.setTextColor(ContextCompat.getColor(OpenHelperActivity.this, R.color.title_text_color));
                mRlTitle.getBackground().mutate().setAlpha(255);
            }

        });
        // The carousel gets its item layout here; shareholderIndex fills it later.
        carouselView.addView(R.layout.item_open_helper);
        // The span shrinks only the first character, the currency sign, to 0.76 of the text size.
        // The same SpannableString is shared by the four price views.
        SpannableString spannableString = new SpannableString("¥9.90");
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvo.setText(spannableString);
        tvt.setText(spannableString);
        tvth.setText(spannableString);
        tvf.setText(spannableString);
        shareholderIndex();
        // subView is set with setGoodsNum(2) and setGoods_storage(10). Its change listener only
        // toasts the new amount, and nothing else here reads it.
        subView.setGoodsNum(2);
        subView.setGoods_storage(10);
        subView.setOnAmountChangeListeners((amount, increase) -> ToastUtils.showShortToast(amount + ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (carouselView != null) {
            // The carousel loops only while the page is in front; onPause stops it.
            carouselView.startLooping();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (carouselView != null) {
            carouselView.stopLooping();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes a pending countdown tick so it cannot run against payPassDialog after the
        // activity is gone.
        mHandlers.removeCallbacks(runnables);
    }

    /**
     * Loads the page state and applies it to the views. It is the only place that sets isHelper
     * and agreement.
     */
    private void shareholderIndex() {
        // Cleared first so repeated calls do not add the same openers twice.
        listString.clear();
        HttpManager.builder().loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "shareholderIndex")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ShareholderIndexBean shareholderIndexBean = HttpManager.getGson().fromJson(String.valueOf(object), ShareholderIndexBean.class);
                    // Each opener becomes a head image plus its nick_name with a fixed suffix. The
                    // list is passed to the carousel with 4000 and looping restarts; an empty list
                    // hides ll_one.
                    if (shareholderIndexBean.getData().getList().size() > 0) {
                        ll_one.setVisibility(View.VISIBLE);
                        for (int i = 0; i < shareholderIndexBean.getData().getList().size(); i++) {
                            listString.add(new OpenHelperBean(shareholderIndexBean.getData().getList().get(i).getHead_image(), shareholderIndexBean.getData().getList().get(i).getNick_name() + " 成功开通"));
                        }
                        if (carouselView != null) {
                            carouselView.upDataListAndView(listString, 4000);
                            carouselView.startLooping();
                        }
                    } else {
                        ll_one.setVisibility(View.GONE);
                    }
                    Glide.with(OpenHelperActivity.this).load(shareholderIndexBean.getData().getMemberInfo().getHead_image()).centerCrop().into(openHeadeImage);
                    openLevelTv.setText(String.valueOf(shareholderIndexBean.getData().getMemberInfo().getHelperLevel()));
                    // Every later step reads this flag: the pay_rl branch and the type sent by
                    // each payment request.
                    isHelper = shareholderIndexBean.getData().getMemberInfo().isIsHelper();
                    if (shareholderIndexBean.getData().getMemberInfo().isIsHelper()) {
                        openLevelTv.setTextColor(Color.parseColor("#00C01B"));
                        vLogoIv.setImageResource(R.drawable.v_logo);
                        openLevelTv.setTextColor(Color.parseColor("#FF1CDB4C"));
                        // For helpers, the shout-down flag replaces ll_s with the record link.
                        if (shareholderIndexBean.getData().getMemberInfo().isIs_shareholder_shout_down()) {
                            lookRecordTv.setVisibility(View.VISIBLE);
                            ll_s.setVisibility(View.GONE);
                        } else {
                            lookRecordTv.setVisibility(View.GONE);
                            ll_s.setVisibility(View.VISIBLE);
                        }
                        openTitleIv.setImageResource(R.drawable.titleo);
                    } else {
                        openLevelTv.setTextColor(Color.parseColor("#989CA2"));
                        vLogoIv.setImageResource(R.drawable.v_logos);
                        openLevelTv.setTextColor(Color.parseColor("#FFC1C3C9"));
                        lookRecordTv.setVisibility(View.GONE);
                        openTitleIv.setImageResource(R.drawable.content_title);
                        ll_s.setVisibility(View.VISIBLE);
                    }
                    // The opener count and the remaining quota are shown exactly as the server
                    // sends them.
                    numPeopleTv.setText(String.valueOf(shareholderIndexBean.getData().getShareholder_count()));
                    residueTv.setText("当前剩余名额 " + shareholderIndexBean.getData().getShareholder_num() + " 人");
                    if (shareholderIndexBean.getData().isIs_shareholder_time()) {
                        hintInfoTv.setVisibility(View.VISIBLE);
                        hintInfoTv.setText(shareholderIndexBean.getData().getRemark());
                    } else {
                        hintInfoTv.setVisibility(View.GONE);
                    }
                    agreement = shareholderIndexBean.getData().getAgreement();
                }).post();
    }


    /**
     * 地址列表
     */
    private void addressListRequests() {
        // Makes sure a shipping address is chosen before payment. When one is found it goes on to
        // paySwitch; otherwise it asks the user to add one.
        HttpManager.builder()
                .url("/dataAuth.api.php")
                .loader(this)
                .dataUserKeyParam("act", "address_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> response, String msg) {
                        // With no id chosen yet, the address flagged default is taken; if several
                        // are flagged, the last one in the list wins. An id that is already chosen
                        // is kept as it is.
                        if (response.size() > 0) {
                            if (TextUtils.isEmpty(addressId)) {//首次或者删除进行判断
                                for (int i = 0; i < response.size(); i++) {
                                    if (response.get(i).isDefault()) {
                                        addressId = response.get(i).getId();
                                    }
                                }
                            } else {//重新选择地址
                                for (int i = 0; i < response.size(); i++) {
                                    if (TextUtils.equals(addressId, response.get(i).getId())) {

                                    }
                                }
                            }
                            // Any non-empty id goes on to payment. Otherwise the prompt's right
                            // button leads through onDialogRightClick to the address list.
                            if (!TextUtils.isEmpty(addressId)) {
                                paySwitch();
                            } else {
                                NormalSelectDialog dialog = new NormalSelectDialog.Builder()
                                        .setId(DIALOG_ADDRESS_CANCEL)
                                        .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                        .setOnLeftClickListener("取消", null)
                                        .setOnRightClickListener("去修改", OpenHelperActivity.this)
                                        .build();
                                dialog.showDialog(OpenHelperActivity.this.getSupportFragmentManager());
                            }
                        } else {
                            // An empty address list shows the same prompt as a list with no
                            // default.
                            NormalSelectDialog dialog = new NormalSelectDialog.Builder()
                                    .setId(DIALOG_ADDRESS_CANCEL)
                                    .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                    .setOnLeftClickListener("取消", null)
                                    .setOnRightClickListener("去修改", OpenHelperActivity.this)
                                    .build();
                            dialog.showDialog(OpenHelperActivity.this.getSupportFragmentManager());
                        }
                    }
                })
                .post();
    }

    /**
     * The address prompt registers no left listener, so there is nothing to handle here.
     */
    @Override
    public void onDialogLeftClick(int id, String[] values) {

    }

    @Override
    public void onDialogRightClick(int id, String[] values) {
        // Only the address prompt is handled. The current addressId is passed along, and the
        // result comes back to onActivityResult under REQUEST_CODE_ADDRESS.
        if (id == DIALOG_ADDRESS_CANCEL) {
            AddressListActivity.startForResult(this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // key_address means the user picked an address, which replaces the id. key_address_list
        // carries the ids that still exist; if the current id is not among them it is cleared, so
        // the default is picked again. The address check then runs again and goes on to payment
        // when an id is found.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("key_address")) {
                addressId = data.getStringExtra("key_address");
            } else if (data.hasExtra("key_address_list")) {
                ArrayList<String> list = data.getStringArrayListExtra("key_address_list");
                if (!TextUtils.isEmpty(addressId) && !list.contains(addressId)) {
                    addressId = "";
                }
            }
            addressListRequests();
        } else if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // A WeChat success event is acted on only when the adPay flag is "1", which famerhelper
        // sets after sending its request. Error and cancel events change nothing.
        if ("pay_result_ok".equals(event.getMsg())) {
            if (TextUtils.equals("1", SharedPreferencesUtils.getAdPay())) {
                finish();
                PayResultSuccessActivity.start(this, false);
            }

        } else if ("pay_result_err".equals(event.getMsg())) {

        } else if ("pay_result_cancel".equals(event.getMsg())) {

        }
    }

    /**
     * Builds a new bottom payment sheet on each call and reassigns the sheet view fields. The
     * method visibility and the default choice come from responseBean.
     */
    private void payDialog(PaySwitchBean bean) {
        Dialog bottomDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        bottomDialog.setContentView(inflate);
        imgClosed = bottomDialog.findViewById(R.id.img_closed);
        tvConfirm = bottomDialog.findViewById(R.id.tv_confirm);
        tvMoney = bottomDialog.findViewById(R.id.tv_money);
        ImageView ivWechatCheck = bottomDialog.findViewById(R.id.iv_wechat_check);
        ImageView ivAlipayCheck = bottomDialog.findViewById(R.id.iv_alipay_check);
        ImageView ivBankCheck = bottomDialog.findViewById(R.id.iv_bank_card);
        LinearLayout wechat = bottomDialog.findViewById(R.id.ll_wechat);
        View wechatV = bottomDialog.findViewById(R.id.wechat_v);
        LinearLayout alipay = bottomDialog.findViewById(R.id.ll_alipay);
        View alipayV = bottomDialog.findViewById(R.id.alipay_v);
        LinearLayout bank_card = bottomDialog.findViewById(R.id.ll_bank_card);
        tvTitlePay = bottomDialog.findViewById(R.id.tv_title_pay);
        tvBankCard = bottomDialog.findViewById(R.id.tv_bank_card);
        //弹出底部弹窗
        bottomDialog.show();

        // tvMoney shows a fixed text, not a value from the response.
        tvMoney.setText("1860");

        // Each method's row is shown or hidden from its status flag. Nothing is changed when
        // responseBean or its data is null.
        if (responseBean != null && responseBean.getData() != null) {
            if (responseBean.getData().getWechat().isStatus()) {
                wechat.setVisibility(View.VISIBLE);
                wechatV.setVisibility(View.VISIBLE);
            } else {
                wechat.setVisibility(View.GONE);
                wechatV.setVisibility(View.GONE);
            }
            if (responseBean.getData().getAli().isStatus()) {
                alipay.setVisibility(View.VISIBLE);
                alipayV.setVisibility(View.VISIBLE);
            } else {
                alipay.setVisibility(View.GONE);
                alipayV.setVisibility(View.GONE);
            }
            if (responseBean.getData().getBank().isStatus()) {
                bank_card.setVisibility(View.VISIBLE);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvTitlePay.setVisibility(View.VISIBLE);
                    String cardNo = "";
                    // The card label is the bank name plus the last four characters of
                    // account_number_show, e.g. "****5678" gives "(5678)". An empty value, or one
                    // shorter than four characters, shows the bank name only.
                    if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                        String account_number_show = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                        if (account_number_show.length() >= 4) {
                            cardNo = account_number_show.substring(account_number_show.length() - 4);
                        }
                    }
                    if (!TextUtils.isEmpty(cardNo)) {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + cardNo + ")");
                    } else {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                    }

                    // phones follows the first card, which paySwitch has marked as selected.
                    phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                } else {
                    tvTitlePay.setVisibility(View.GONE);
                    tvBankCard.setText("银行卡支付");
                }
            } else {
                bank_card.setVisibility(View.GONE);
            }
            // The default choice is WeChat if enabled, else Alipay, else bank card. If none is
            // enabled, payType keeps its previous value, which starts at 0.
            if (responseBean.getData().getWechat().isStatus()) {
                payType = 0;
                ivWechatCheck.setImageResource(R.drawable.coupon_selected);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && responseBean.getData().getAli().isStatus()) {
                payType = 1;
                ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && !responseBean.getData().getAli().isStatus() && responseBean.getData().getBank().isStatus()) {
                payType = 3;
                ivBankCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvConfirm.setText("立即支付");
                } else {
                    tvConfirm.setText("立即添加银行卡");
                }
            }
        }

        bottomDialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            payType = 0;
            ivWechatCheck.setImageResource(R.drawable.coupon_selected);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        bottomDialog.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            payType = 1;
            ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        // The add-card label is shown when there are no cards. The confirm handler relies on that
        // exact text.
        bottomDialog.findViewById(R.id.ll_bank_card).setOnClickListener(v -> {
            payType = 3;
            ivBankCheck.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
        });
        // Tapping the card title also selects bank payment and opens the card picker. The choice
        // comes back through onSelectCardActClick or onAddCardActClick.
        tvTitlePay.setOnClickListener(v -> {
            payType = 3;
            ivBankCheck.setImageResource(R.drawable.coupon_selected);
            ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);
        });
        imgClosed.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        // Returns early when ButtonUtils.isFastDoubleClick(-1, 2000) reports a repeat tap.
        tvConfirm.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }
            if (payType == 0) {
                famerhelper();
            } else if (payType == 1) {
                postAliPay();
            } else if (payType == 3) {
                // The bank route is chosen by the label text, so the label must match the card
                // list. With the add-card text it opens card binding; otherwise it starts the SMS
                // flow with phones.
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
        // Helpers send type "3" and others "1". postAliPay and hlbAvanceBindPayHelper use the same
        // mapping.
        String type;
        if (isHelper) {
            type = "3";
        } else {
            type = "1";
        }
        HttpManager.builder().loader(this).url("/pay/wxpay/index_famerhelper.php")
                .dataUserKeyParam("act", "payV3").dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("address_id", addressId).dataUserKeyParam("type", type)
                .onSuccess(o -> {
                    FamerHelperBean famerHelperBean = HttpManager.getGson().fromJson(String.valueOf(o), FamerHelperBean.class);
                    PayReq req = new PayReq();
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");

                    // The request is sent only when the installed WeChat reports an API level at
                    // or above this threshold; otherwise a toast is shown.
                    if (msgApi.getWXAppSupportAPI() >= 570425345) {
                        req.appId = famerHelperBean.getData().getPrepay_result().getAppid();
                        req.partnerId = famerHelperBean.getData().getPrepay_result().getPartnerid();
                        req.prepayId = famerHelperBean.getData().getPrepay_result().getPrepayid();
                        req.nonceStr = famerHelperBean.getData().getPrepay_result().getNoncestr();
                        req.timeStamp = String.valueOf(famerHelperBean.getData().getPrepay_result().getTimestamp());
                        req.packageValue = famerHelperBean.getData().getPrepay_result().getPackageX();
                        req.sign = famerHelperBean.getData().getPrepay_result().getSign();
                        ToastUtils.showShortToast(getString(R.string.pay_loading));
                        msgApi.sendReq(req);
                        // Set after the request is sent, so onEventMainThread acts on the
                        // pay_result_ok event that follows.
                        SharedPreferencesUtils.setAdPay("1");
                    } else {
                        ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                    }
                }).post();
    }


    /**
     * 支付接口
     */
    private void paySwitch() {
        // Loads the enabled payment methods for the fixed goods id "907". It marks the first card
        // as selected and stores its card id in bankId before opening the sheet.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "907")
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus() && responseBean.getData().getBank().getBanklist().size() > 0) {
                            responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                            bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                        }
                    }
                    payDialog(responseBean);
                })
                .post();
    }

    /**
     * 支付接口
     */
    private void paySwitchs() {
        // Sends the same request after card binding returns, but updates the open sheet instead of
        // building a new one. With cards, the first card becomes current (bankId, phones, label);
        // with none, the picker closes and the sheet switches to the add-card text. Either way,
        // while bank payment is enabled, the picker list is refreshed.
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "907")
                .onSuccess(object -> {
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBean != null && responseBean.getData() != null) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String accountNumberShow = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                String cardNo = "";
                                // The label uses the same last-four-characters rule as payDialog.
                                if (accountNumberShow.length() >= 4) {
                                    cardNo = accountNumberShow.substring(accountNumberShow.length() - 4);
                                }
                                if (!TextUtils.isEmpty(cardNo)) {
                                    tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + cardNo + ")");
                                } else {
                                    tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                                }

                                phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                                tvConfirm.setText("立即支付");
                                tvTitlePay.setVisibility(View.VISIBLE);
                            } else {
                                selectCardPayDialog.dismissDialog();
                                tvConfirm.setText("立即添加银行卡");
                                tvBankCard.setText("银行卡支付");
                                tvTitlePay.setVisibility(View.GONE);
                            }
                            selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                        }

                    }
                })
                .post();
    }

    /**
     * 支付宝支付
     */
    private void postAliPay() {
        // Alipay uses the same type mapping as famerhelper.
        String type;
        if (isHelper) {
            type = "3";
        } else {
            type = "1";
        }
        HttpManager.builder().loader(this).url("/pay/alipay/index_famerhelper.php")
                .dataUserKeyParam("act", "aliHelperPay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", type)
                .dataUserKeyParam("address_id", addressId)
                .onSuccess(object -> {
                    AliPayBean aliPayBean = HttpManager.getGson().fromJson(String.valueOf(object), AliPayBean.class);
                    // On status 1, PayTask.pay runs on a new thread because it blocks, and the
                    // result returns to the main thread through mHandler. Status 911 stores the
                    // login key and opens login; any other status toasts the server message.
                    if (aliPayBean.getStatus() == 1) {
                        String orderInfo = aliPayBean.getData().getOrderStr();
                        Runnable payRunnable = () -> {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(OpenHelperActivity.this);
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
                    } else if (aliPayBean.getStatus() == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(object.getString("msg"));
                    }
                }).post();
    }

    /**
     * Bank card payment with an SMS code. A pending order_no from an earlier try with the same
     * card and address only gets a new code. Otherwise a new order is created first, which sets
     * order_no.
     */
    private void hlbAvanceBindPayDialog(String phoneNum) {
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4F)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        // onPassFinish submits the entered code. onPayClose stops the countdown. onStarTime
        // restarts the countdown and sends a new SMS. onStarInit only starts the countdown.
        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phoneNum)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16.0F)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        hlbBindPay(passContent);
                    }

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
        // An order is reused only when it exists and both card and address match. For example,
        // picking another card changes bankId, so a new order is created.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId) && TextUtils.equals(orderAddressId, addressId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPayHelper();
        }


    }

    //开始倒计时
    private void startCountdown() {
        // Disables resend until setRetry runs. The pending tick is removed before posting, so two
        // countdown chains never run at once and never count down twice as fast.
        mSeconds = TIME_RETRY;

        payPassDialog.getPayViewPass().setClickables(false);
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }


    /**
     * 倒计时重置
     */
    private void setRetry() {
        // Runs when the countdown reaches zero, and makes the resend button usable again.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * 支付
     */
    private void hlbAvanceBindPayHelper() {
        // Creates the bank-card order and toasts the server message. On failure it only toasts, so
        // order_no and the saved card and address stay as they were.
        String type;
        if (isHelper) {
            type = "3";
        } else {
            type = "1";
        }
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayHelper")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", type)
                .onSuccess(object -> {
                    HlbAvanceBindPayBeans hlbAvanceBindPayBeans = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBeans.getData().getPrepay_result().getMsg());
                    // Saved for hlbSendBindSms and hlbBindPay. A non-empty order_no makes the next
                    // try with the same card and address reuse this order.
                    order_no = hlbAvanceBindPayBeans.getData().getPrepay_result().getOrder_no();
                    orderBankId = bankId;
                    orderAddressId = addressId;
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
        })
                .post();
    }

    /**
     * 发送短信验证码
     */
    private void hlbSendBindSms() {
        // Sends a code for the current order_no. On failure it closes the dialog and clears
        // order_no, so the next try creates a new order.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    ToastUtils.showShortToast("发送成功");
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
            order_no = "";
        })
                .post();
    }


    /**
     * 支付接口
     *
     * @param code
     */
    private void hlbBindPay(String code) {
        // Confirms the order with the SMS code, always sending pay_type "2". Success finishes the
        // page and opens the result page.
        HttpManager.builder().loader(this).url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "2")
                .onSuccess(object -> {
                    HlbBindPayBean hlbBindPayBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbBindPayBean.class);
                    ToastUtils.showShortToast("支付成功");
                    finish();
                    PayResultSuccessActivity.start(OpenHelperActivity.this, false);
                }).onFailure((code1, msg) -> {
            // Only failure code 3 drops the order. Any other failure keeps order_no, so a new code
            // can be tried on the same order.
            ToastUtils.showShortToast(msg);
            if (code1 == 3) {
                order_no = "";
            }
        }).post();
    }

    @Override
    public void onSelectCardActClick(String titleMc, String cards, String mobiles) {
        // Takes the picked card id, label and mobile as the new payment card. A new bankId no
        // longer matches orderBankId, so the next SMS flow creates a new order.
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        bankId = cards;
        tvBankCard.setText(titleMc);
        phones = mobiles;
        selectCardPayDialog.dismissDialog();
    }

    @Override
    public void onAddCardActClick() {
        // The result returns under REQUEST_CODE_BANK, which runs paySwitchs to reload the cards.
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    /**
     * Shown to non-helpers when no quota is left. Its pay image goes straight to the address
     * check, and its close text dismisses it.
     */
    private void judgeNumDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_judge_num, null);
        Window window = bottomDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        bottomDialog.setContentView(inflate);
        ImageView payIv = bottomDialog.findViewById(R.id.pay_iv);
        TextView openCloseTv = bottomDialog.findViewById(R.id.open_close_tv);
        //弹出弹窗
        bottomDialog.show();
        openCloseTv.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        payIv.setOnClickListener(v -> {
            addressListRequests();
        });
    }

    /**
     * Used only by non-helpers. A free quota leads to the address check; otherwise judgeNumDialog
     * opens.
     */
    private void shareholderNum() {
        HttpManager.builder().loader(this).url("/yo/user.php").
                dataUserKeyParam("act", "shareholderNum")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ShareholderNumBean shareholderNumBean = HttpManager.getGson().fromJson(String.valueOf(object), ShareholderNumBean.class);
                    if (shareholderNumBean.getData().isHaveShareholderNum()) {
                        addressListRequests();
                    } else {
                        judgeNumDialog();
                    }
                }).post();


    }
}
