/*
 * Shows the anchor-opening page and takes payment for it. Each resume calls anchorIndex, which
 * loads whether the member already is an anchor, the helper carousel entries, the prices, the
 * cover image, a looping promo video and an HTML intro. Tapping open_anchor_rl creates an order,
 * fetches the enabled pay methods and shows a PayNewDialogs. The method code picked there is kept
 * in payType and routes to WeChat, Alipay, wallet-password, UnionPay control, UnionPay SMS,
 * bank-card SMS or applet requests. Fields such as orderId, order_no, bankId and the shared
 * dialogs carry state between these asynchronous steps.
 */
package com.welberex.zhunong.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.AnchorIndexBean;
import com.welberex.zhunong.bean.my.CreateAnchorOrderBean;
import com.welberex.zhunong.bean.my.GetTnBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.my.bank.PayTypeBean;
import com.welberex.zhunong.bean.my.bank.SendSmsBean;
import com.welberex.zhunong.bean.my.order.QueryOrderInfoBean;
import com.welberex.zhunong.bean.pay.BalancePayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.pay.YsAliPayBean;
import com.welberex.zhunong.bean.tasks.OpenHelperBean;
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
import com.welberex.zhunong.ui.my.bank.UnionpayBankCardActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.PayResultOkActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.utils.AppletUtilsKt;
import com.welberex.zhunong.utils.MyImageGetter;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.SimpleTXVodPlayListener;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CarouselViews;
import com.welberex.zhunong.view.DiscoveryVideoWindows;
import com.welberex.zhunong.view.PayPassView;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 开通主播
 */
public class OpenAnchorActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener,
        BaseDialog.OnDialogSelectCardClickListener, BaseDialog.OnDialogSelectCardClickListeners {

    @BindView(R.id.carouselView)
    CarouselViews carouselView;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.original_price)
    TextView originalPrice;
    /**
     * Bound to R.id.webview but typed as a TextView; anchorIndex fills it with the HTML short
     * intro, with images resolved through MyImageGetter.
     */
    @BindView(R.id.webview)
    TextView tv;
    /**
     * Shown only when the helper list from anchorIndex is non-empty; nothing in this class hides
     * it again.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    /**
     * Hidden when the server reports the member is already an anchor. It is also the anchor view
     * for the full-screen video popup.
     */
    @BindView(R.id.ll_o)
    LinearLayout ll_o;
    @BindView(R.id.open_iv)
    ImageView openIv;

    /**
     * Non-null only while the full-screen popup is showing. The progress callback forwards
     * progress to it, and its dismiss listener sets it back to null.
     */
    private DiscoveryVideoWindows mVideoWindow;

    /**
     * Tracks the iv_play pause/resume toggle. It starts true because anchorIndex starts playback
     * as soon as the page data arrives.
     */
    private boolean isPlay = true;
    private final static int INVALID_POSITION = -1;
    /**
     * 当前播放视频的位置
     */
    private int mCurrentPlayPosition = INVALID_POSITION;
    /**
     * 当前播放结束的视频位置
     */
    private int mCurrentEndPosition = INVALID_POSITION;
    /**
     * Created in initViews. onDestroy calls stopPlay(true), which sets it to null.
     */
    private TXVodPlayer mTxVodPlayer;
    /**
     * Kept so the end-of-play event can restart the same video, which makes the promo loop.
     */
    private String playUrl = "";
    private TXCloudVideoView mCurrentVideoView;
    private boolean show = true;
    /**
     * Latest pay-method list from paySwitch or paySwitchs. Its bank part feeds the card picker,
     * and the whole bean configures PayNewDialogs.
     */
    private PaySwitchBean responseBeans;
    /**
     * Carousel entries. The list is cleared at the start of each anchorIndex call, so repeated
     * resumes do not duplicate entries.
     */
    private ArrayList<OpenHelperBean> listString = new ArrayList<>();
    /**
     * Order id from createAnchorOrder. The wallet, WeChat, Alipay, UnionPay order-number, applet
     * and query requests send it as oid or order_id, and the result page receives it.
     */
    private String orderId;
    /**
     * Order close time in seconds, passed as text to the pay dialog's message.
     */
    private int time;
    private PayNewDialogs payDialog;
    private SelectCardPayDialog selectCardPayDialog;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    /**
     * what value of the Message that carries the Alipay result string from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Code of the method picked in the pay dialog. onPassCompleteClick, balancePay and
     * inquireOrder read it later to choose endpoints and behaviour.
     */
    private String payType;
    /**
     * Card used by the bank-card SMS path. paySwitch defaults it to the first card in the returned
     * list, and onSelectCardActClick replaces it.
     */
    private String bankId = "";
    private String bankPhone;
    /**
     * Request code for adding a bank card; on return, paySwitchs reloads the card list.
     */
    private final static int REQUEST_CODE_BANK = 880;
    /**
     * Id of the pay-method dialog; the click callbacks compare against it to tell that dialog from
     * the others.
     */
    private final int DIALOG_PAY = 840;
    /**
     * Id of the confirm dialog shown after a card is picked. The click handlers treat values[0]
     * equal to "0" as the bank-card path and any other value as the UnionPay path.
     */
    private final int DIALOG_PAY_LAST = 851;
    private static final int YUN_PAY = 10;
    private String unionpayBankPhone;
    private String unionpayBankId = "";
    /**
     * UnionPay card list from newMsgList. The confirm dialog's left button shows it in the picker
     * again.
     */
    private NewMsgListBean newMsgListBean;
    private final static int REQUEST_CODE_UNIONPAY = 896;
    /**
     * Shared by queryWtzOrder polling and the pay_order_success event. closeLoadingDialog closes
     * it and sets it to null, so the next use builds a new one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Retry counter for queryWtzOrder polling; reset to 0 when polling gives up or gets a
     * non-retry failure.
     */
    private int numOrder = 0;
    /**
     * Empty means no bank-card prepay order exists yet, so hlbAvanceBindPayDialog creates one
     * instead of resending the SMS. It is cleared when hlbSendBindSms fails, hlbBindPay succeeds
     * or fails with code 3, or a different card is picked.
     */
    private String order_no = "";
    /**
     * Card that the stored order_no was created for. A prepay number is reused only while this
     * still equals bankId.
     */
    private String orderBankId;
    /**
     * Runs the one-second SMS countdown runnable on the main thread.
     */
    private Handler mHandlers = new Handler();
    /**
     * One builder kept for the whole activity; codeRequest builds and shows a new password dialog
     * from it each time.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    private PayPassDialog payPassDialog;
    /**
     * Seconds left in the SMS countdown, starting at 60.
     */
    private int mSeconds;
    /**
     * Goods id from createAnchorOrder. Empty means order creation did not yield an order;
     * paySwitch and paySwitchs send it as goods_ids.
     */
    private String goodis = "";
    /**
     * Created by the instance initializer at the end of the class, so it exists before any
     * callback runs.
     */
    private InquireOrderDialog inquireOrderDialog;

    /**
     * Plain launch with no extras; the page data is loaded in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OpenAnchorActivity.class));
    }

    @OnClick({R.id.iv_play, R.id.open_anchor_rl, R.id.video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                show = false;
                ivPlay.setVisibility(View.INVISIBLE);
                // Each tap flips between pause and resume and hides the play icon; nothing here
                // makes the icon visible again.
                if (isPlay) {
                    isPlay = false;
                    mTxVodPlayer.pause();
                } else {
                    isPlay = true;
                    mTxVodPlayer.resume();
                }
                break;
            case R.id.open_anchor_rl:
                // Users who are not logged in are sent to login first; only a logged-in member can
                // create an order.
                if (SharedPreferencesUtils.isLogin()) {
                    createAnchorOrder();
                } else {
                    com.welberex.zhunong.ui.login.LoginActivity.startForResult(this);
                }
                break;
            case R.id.video_view:
                // For full screen, the video view is detached from its layout parent and handed to
                // a popup window, because a view can have only one parent at a time.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mTxVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                ViewGroup parent = (ViewGroup) videoView.getParent();
                parent.removeView(videoView);
                mVideoWindow = new DiscoveryVideoWindows(this, mTxVodPlayer, videoView);
                // On dismiss, the fullscreen flag and fill render mode are restored. The view is
                // re-inserted at index 0 of the same parent, which puts it first in drawing order
                // behind its siblings.
                mVideoWindow.setOnDismissListener(() -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mTxVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    if (!mTxVodPlayer.isPlaying()) {
                        mTxVodPlayer.pause();
                    }
                    parent.addView(videoView, 0);
                    mVideoWindow = null;
                });
                mVideoWindow.showAtLocation(ll_o, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_anchor;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers for EventBus, wires both card pickers to this activity and creates the player
        // before any data arrives; the onResume that follows starts playback through anchorIndex.
        super.initViews(savedInstanceState);
        mTvTitle.setText("开通主播");
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);
        selectUnionpayCardPayDialog = new UnionpaySelectCardPayDialog();
        selectUnionpayCardPayDialog.OnUnionpaySelectCardListener(this);
        selectUnionpayCardPayDialog.OnUnionpayAddCardListener(this);
        mTxVodPlayer = new TXVodPlayer(this);
        mTxVodPlayer.setVodListener(new SimpleTXVodPlayListener() {
            // Read from the first progress event that arrives and kept for the rest of this
            // listener's life, including loops, because of the -1 check.
            private int mVideoTotalDuration = -1;
            private int mVideoProgress;

            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // The first event code hides the cover image. The second records the end position
                // and restarts playUrl. The third reads duration and progress from the bundle for
                // the popup.
                if (i == 2003) {
                    ivCover.setVisibility(View.INVISIBLE);
                } else if (i == 2006) {
                    mCurrentEndPosition = mCurrentPlayPosition;
                    mCurrentPlayPosition = INVALID_POSITION;
                    // Restarting from playUrl on the end event is what makes the promo video loop.
                    mTxVodPlayer.startPlay(playUrl);
                } else if (i == 2005) {
                    if (mVideoTotalDuration == -1) {
                        mVideoTotalDuration = bundle.getInt(com.tencent.rtmp.TXLiveConstants.EVT_PLAY_DURATION);
                    }
                    int progress = bundle.getInt(com.tencent.rtmp.TXLiveConstants.EVT_PLAY_PROGRESS);
                    if (progress != mVideoProgress) {
                        mVideoProgress = progress;
                    }
                    if (mVideoWindow != null) {
                        mVideoWindow.setProgress(mVideoTotalDuration, progress);
                    }
                }
            }
        });
        mTxVodPlayer.setPlayerView(videoView);
        // Inflates the item layout into the carousel once; anchorIndex later supplies its data.
        carouselView.addView(R.layout.item_open_helper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or a payment page refreshes anchor status
        // and starts the video again.
        anchorIndex();
        if (carouselView != null) {
            carouselView.startLooping();
        }
    }

    @Override
    protected void onPause() {
        // The carousel is stopped and a playing video is paused. The video is not resumed here,
        // because onResume starts it afresh through anchorIndex.
        super.onPause();
        if (carouselView != null) {
            carouselView.stopLooping();
        }
        if (mTxVodPlayer != null && mTxVodPlayer.isPlaying()) {
            mTxVodPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending countdown callback is removed so it cannot touch payPassDialog after
        // destruction. stopPlay(true) then releases the player and drops the reference.
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnable);
        stopPlay(true);
    }

    private void anchorIndex() {
        listString.clear();
        HttpManager.builder()
                .loader(this)
                .url("/anchor.api.php")
                .dataUserKeyParam("act", "anchorIndex")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    AnchorIndexBean responseBeans = HttpManager.getGson()
                            .fromJson(String.valueOf(object), AnchorIndexBean.class);
                    // A member who already is an anchor does not see the ll_o section.
                    boolean anchor = responseBeans.getData().isIs_anchor();
                    if (anchor) {
                        ll_o.setVisibility(View.GONE);
                    } else {
                        ll_o.setVisibility(View.VISIBLE);
                    }
                    if (responseBeans.getData().getList().size() > 0) {
                        ll_one.setVisibility(View.VISIBLE);
                        // Each entry pairs the head image with real name and remark joined without
                        // a separator; real name "A" and remark "B" give the text "AB".
                        for (int i = 0; i < responseBeans.getData().getList().size(); i++) {
                            listString.add(new OpenHelperBean(responseBeans.getData().getList().get(i).getHead_image(),
                                    responseBeans.getData().getList().get(i).getReal_name() + responseBeans.getData().getList().get(i).getRemark()));
                        }
                        if (carouselView != null) {
                            // The refreshed list is handed to the carousel with 4000, and looping
                            // starts again.
                            carouselView.upDataListAndView(listString, 4000);
                            carouselView.startLooping();
                        }
                    }
                    originalPrice.setText("原价 ¥" + responseBeans.getData().getGoods_info().getOriginal_price());
                    // setFlags replaces the paint's flags with the strike-through flag, so the
                    // original price is drawn crossed out.
                    originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    goodsPrice.setText(responseBeans.getData().getGoods_info().getGoods_price());
                    Glide.with(this)
                            .load(responseBeans.getData().getGoods_info().getPic())
                            .error(R.drawable.default_img51)
                            .into(openIv);

                    // Stored before playback starts so the end event can loop the same URL. Every
                    // resume starts the video again from this URL.
                    playUrl = responseBeans.getData().getGoods_info().getGoods_video();
                    mTxVodPlayer.startPlay(responseBeans.getData().getGoods_info().getGoods_video());
                    MyImageGetter myImageGetter = new MyImageGetter(this, tv);
                    // The intro arrives as HTML; MyImageGetter supplies drawables for its img
                    // tags.
                    Spanned htmlSpan = Html.fromHtml(responseBeans.getData().getGoods_info().getShort_intro(), myImageGetter, null);
                    tv.setText(htmlSpan);
                })
                .post();
    }

    /**
     * Stops playback and clears the last frame, then detaches the render view. With clearLastState
     * true the player reference is also dropped, so no later call may use mTxVodPlayer.
     */
    public void stopPlay(boolean clearLastState) {
        mTxVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
        mTxVodPlayer.setPlayerView((TXCloudVideoView) null);
        if (mCurrentVideoView != null) {
            mCurrentVideoView.onDestroy();
            mCurrentVideoView = null;
        }
        if (clearLastState) {
            mTxVodPlayer = null;
        }
    }

    /**
     * Creates the order and stores the goods id, order id, pay price and close time used by the
     * later steps. An empty goods id stops the flow with a network-error toast.
     */
    private void createAnchorOrder() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/anchor_pay.php")
                .dataUserKeyParam("act", "createAnchorOrder")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    CreateAnchorOrderBean responseBeans = HttpManager.getGson()
                            .fromJson(String.valueOf(object), CreateAnchorOrderBean.class);
                    goodis = responseBeans.getData().getGoods_id();
                    orderId = responseBeans.getData().getOrder_ids();
                    priceResult = responseBeans.getData().getPay_price();
                    // The server gives the close time in minutes; for example, 15 becomes 900
                    // seconds here.
                    time = responseBeans.getData().getOrder_close_time() * 60;
                    if (!TextUtils.isEmpty(goodis)) {
                        paySwitch();
                    } else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                }).post();
    }

    /**
     * Amount from createAnchorOrder, shown as the pay dialog title.
     */
    private String priceResult;

    /**
     * Fetches the pay methods for this goods id. When the bank method is enabled and has cards,
     * the first card is marked selected and becomes bankId, giving the SMS path a default. The pay
     * dialog is shown even when the reply has no data.
     */
    private void paySwitch() {
        HttpManager.builder().loader(this).url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(object -> {
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBeans != null && responseBeans.getData() != null) {
                        if (responseBeans.getData().getBank().isStatus()) {
                            if (responseBeans.getData().getBank().getBanklist().size() > 0) {
                                responseBeans.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBeans.getData().getBank().getBanklist().get(0).getCard_id();
                            }
                        }
                    }
                    showPayDialog();
                }).post();
    }

    /**
     * Builds a new non-cancelable pay dialog each time. The payType request also calls this on
     * failure, so the user can pick another method.
     */
    private void showPayDialog() {
        payDialog = new PayNewDialogs.Builder()
                .setId(DIALOG_PAY)
                .setTitle(priceResult)
                .setMessage(String.valueOf(time))
                .setPaySwitch(responseBeans)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
        payDialog.showDialog(this);
    }

    /**
     * initiate 0 opens the UnionPay card picker with the loaded list. Any other value refreshes
     * the picker that is already open, which happens after a card is added.
     */
    private void newMsgList(int initiate) {

        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(object), NewMsgListBean.class);
                    if (initiate == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, this);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int dialogId, String[] values) {
        // On the pay dialog the left button only reports cancellation. On the confirm dialog it
        // reopens the card picker for the same path, so another card can be chosen.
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
        // Each code is stored in payType before its request, because later callbacks read it:
        // onPassCompleteClick picks the wallet endpoint from it, and inquireOrder leaves the pay
        // dialog open only for code 1.
        if (dialogId == DIALOG_PAY) {
            if ("0".equals(values[0])) {
                payType = "0";
                postWechatPay();
            } else if ("1".equals(values[0])) {
                payType = "1";
                postAliPay();
            } else if ("6".equals(values[0])) {
                payType = "6";
                // Code 6 requests a UnionPay order number of type 15, which leads to getTn and the
                // UnionPay control.
                payType("15");
            } else if ("7".equals(values[0])) {
                payType = "7";
                // Codes 7, 8 and 11 need a wallet password. codeRequest checks that one exists,
                // then onPassCompleteClick sends it to the endpoint for that code.
                codeRequest();
            } else if ("8".equals(values[0])) {
                payType = "8";
                codeRequest();
            } else if ("9".equals(values[0])) {
                payType = "9";
                // Code 9 hands orderId and the pay dialog to AppletUtilsKt.getPayUserInfo, then
                // schedules the order inquiry dialog.
                AppletUtilsKt.getPayUserInfo(this, orderId, payDialog);
                inquireOrder();
            } else if ("10".equals(values[0])) {
                payType = "10";
                ysAliPay();
            } else if ("11".equals(values[0])) {
                payType = "11";
                codeRequest();
            }
        } else if (dialogId == DIALOG_PAY_LAST) {
            if ("0".equals(values[0])) {
                // On the confirm dialog, "0" opens the bank-card SMS dialog with the chosen card's
                // phone. Any other value requests a type 14 order number, which sends the UnionPay
                // SMS.
                hlbAvanceBindPayDialog(bankPhone, "0", "", "");
            } else {
                payType("14");
            }
        } else if (dialogId == 10086) {
            PayPassActivity.start(this, "0");
        } else if (dialogId == INQUIRE_ORDER) {
            queryOrderInfo();
        }
    }

    /**
     * Gets an Alipay token and opens it in AliPayWebActivity. Before that, the order is marked
     * dealt and the inquiry dialog is scheduled, so the user can check the result on return.
     */
    private void ysAliPay() {
        HttpManager.builder()
                .url("/pay/alipay/ys_ali_pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                    YsAliPayBean ysAliPayBean = HttpManager.getGson().fromJson(String.valueOf(object), YsAliPayBean.class);
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(this, "支付宝支付", ysAliPayBean.getData().getAlipay_token_id(), orderId, true);
                }).onFailure((code, msg) -> {
            ToastUtils.showShortToast("支付失败");
        }).post();
    }

    /**
     * A successful isset reply means a wallet password exists, and the password dialog is shown. A
     * failure is handled as "no password" and offers to set one through dialog 10086.
     */
    private void codeRequest() {
        HttpManager.builder().loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
                }).onFailure((code, msg) -> {
            new TipDialog.Builder().setId(10086).setTitle("您还未设置支付密码，是否要设置？")
                    .setOnLeftClickListener("取消", null)
                    .setOnRightClickListener("确定", this)
                    .build().showDialog(getSupportFragmentManager());
        }).post();

    }

    /**
     * The parameter hides the payType field, so the checks below test the requested type, not the
     * picked method. Type 14 goes on to sendSms with an empty isClose, which opens the SMS dialog;
     * other types go to getTn.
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
                    PayTypeBean yunResponseBeans = HttpManager.getGson().fromJson(String.valueOf(object), PayTypeBean.class);
                    if (TextUtils.equals("14", payType)) {
                        sendSms(yunResponseBeans.getData().getOut_trade_no(), "");
                    } else {
                        getTn(yunResponseBeans.getData().getOut_trade_no(), yunResponseBeans.getData().getPay_price());
                    }
                }).onFailure((code, msg) -> {
            ToastUtils.showShortToast(msg);
            showPayDialog();
        }).post();
    }


    /**
     * Gets a transaction number for the order number and price and starts the UnionPay control
     * with it. The order is marked dealt and the inquiry dialog scheduled first; an empty tn stops
     * with a toast.
     */
    private void getTn(String out_trade_no, String pay_price) {
        HttpManager.builder()
                .loader(this)
                .url("/union_mp.api.php")
                .dataUserKeyParam("act", "get_tn")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("money", pay_price)
                .dataUserKeyParam("order_no", out_trade_no)
                .onSuccess(object -> {
                    GetTnBean getTnBean = HttpManager.getGson().fromJson(String.valueOf(object), GetTnBean.class);
                    if (!TextUtils.isEmpty(getTnBean.getData().getTn())) {
                        setOrderIsDeal();
                        inquireOrder();
                        UPPayAssistEx.startPay(this, null, null, getTnBean.getData().getTn(), "00");
                    } else {
                        ToastUtils.showShortToast("网络异常，请稍后再试~");
                    }
                }).post();
    }

    /**
     * An empty isClose marks the first send and opens the SMS dialog with the txn_time that
     * unionPay needs later. A non-empty value, as from payTypeSms on resend, only sends the SMS
     * because the dialog is already open.
     */
    private void sendSms(String order_no, String isClose) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "send_sms")
                .dataUserKeyParam("bank_id", unionpayBankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    SendSmsBean sendSmsBean = HttpManager.getGson().fromJson(String.valueOf(object), SendSmsBean.class);
                    ToastUtils.showShortToast(sendSmsBean.getMsg());
                    if (TextUtils.isEmpty(isClose)) {
                        hlbAvanceBindPayDialog(unionpayBankPhone, "14", order_no, sendSmsBean.getData().getTxn_time());
                    }
                })
                .post();
    }

    private void hlbAvanceBindPayDialog(String phone, String payType, String order_no, String txn_time) {
        // Builds a new bottom SMS-code dialog for both SMS paths. payType "14" selects UnionPay
        // (unionPay, payTypeSms); any other value selects the bank-card path (hlbBindPay,
        // hlbSendBindSms). order_no and txn_time are used only on the UnionPay path.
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
                .setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The entered code is confirmed with the values this dialog was built
                        // with, so a UnionPay confirmation uses the order number and txn_time from
                        // the first send.
                        if (TextUtils.equals("14", payType)) {
                            unionPay(passContent, order_no, txn_time);
                        } else {
                            hlbBindPay(passContent);
                        }
                    }

                    @Override
                    public void onPayClose() {
                        // Closing also stops the countdown, so the runnable does not keep updating
                        // a dismissed dialog.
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
                        // Resend restarts the 60-second countdown and asks for a new code; on the
                        // UnionPay path payTypeSms first fetches a fresh order number.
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
        // The parameter order_no hides the field, so this.order_no below refers to the stored
        // bank-card prepay number. On the UnionPay path sendSms has already sent the code, so no
        // request is made here.
        if (!TextUtils.equals("14", payType)) {
            // On the bank-card path an existing prepay number made for the same card is reused by
            // resending the SMS. Otherwise a new prepay order is created and its number stored.
            if (!TextUtils.isEmpty(this.order_no) && TextUtils.equals(orderBankId, bankId)) {
                hlbSendBindSms();
            } else {
                hlbAvanceBindPayHelper();
            }
        }
    }

    /**
     * Creates the bank-card prepay order for bankId. It stores the returned number and records the
     * card in orderBankId, so a later dialog for the same card resends instead of creating again.
     * On failure the SMS dialog is closed.
     */
    private void hlbAvanceBindPayHelper() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayAnchor")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    HlbAvanceBindPayBeans hlbAvanceBindPayBeans = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(hlbAvanceBindPayBeans.getData().getPrepay_result().getMsg());
                    order_no = hlbAvanceBindPayBeans.getData().getPrepay_result().getOrder_no();
                    orderBankId = bankId;
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * Resends the code for the stored prepay number. After a failure the next dialog creates a
     * fresh prepay order, because the number is dropped.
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
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (payPassDialog != null) {
                payPassDialog.dismiss();
            }
            order_no = "";
        }).post();
    }

    /**
     * Resend step on the UnionPay path: fetches a new type 14 order number, then calls sendSms
     * with isClose "0" so a second dialog is not opened.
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
                    PayTypeBean yunResponseBeans = HttpManager.getGson().fromJson(String.valueOf(object), PayTypeBean.class);
                    sendSms(yunResponseBeans.getData().getOut_trade_no(), "0");
                }).post();
    }

    /**
     * Called when the countdown reaches zero; the button becomes clickable again with the resend
     * label.
     */
    private void setRetry() {
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }


    private void startCountdown() {
        mSeconds = 60;
        // 倒计时期间需要disable按钮
        payPassDialog.getPayViewPass().setClickables(false);
        // Removing pending callbacks before posting keeps a single countdown chain, so repeated
        // resends do not make the ticks run faster.
        mHandlers.removeCallbacks(runnable);
        mHandlers.post(runnable);
    }

    /**
     * Starting from 60, it shows 60, 59 … 1 at one-second steps. The run after showing 1 finds 0
     * and calls setRetry, about 60 seconds after the start.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 倒计时
            if (mSeconds > 0) {
                payPassDialog.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandlers.postDelayed(this, 1000);
            } else {
                // 完成倒计时，重新发送按钮可用
                setRetry();
            }
        }
    };


    /**
     * Confirms the bank-card payment with the SMS code and the stored prepay number. Failure code
     * 3 closes the dialog and drops the number; other failures keep the dialog open for another
     * code.
     */
    private void hlbBindPay(String passContent) {
        HttpManager.builder().loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "1").onSuccess(object -> {
            ToastUtils.showShortToast("支付成功");
            payPassDialog.dismiss();
            order_no = "";
            goToPaySucess();
        }).onFailure((code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (code == 3) {
                payPassDialog.dismiss();
                order_no = "";
            }
        }).post();
    }

    /**
     * The UnionPay order number is the one passed in, not the bank-card field. A successful
     * confirm is then checked by polling queryWtzOrder.
     */
    private void unionPay(String passContent, String order_no, String txn_time) {
        HttpManager.builder().loader(this)
                .url("/pay/unionpay/pay.php")
                .dataUserKeyParam("act", "union_pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", passContent)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("txn_time", txn_time)
                .dataUserKeyParam("bank_id", unionpayBankId).onSuccess(object -> {
            queryWtzOrder(order_no);
        }).onFailure((code, msg) -> {
            ToastUtils.showShortToast(msg);
        }).post();
    }

    /**
     * Failure code 3 shows a loading dialog with the server message, created only once, and
     * retries after 2 seconds while numOrder is below 5. The counter rises right after each retry
     * is sent, so an initial request plus five retries are made before the timeout toast.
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
                }).post();
    }

    /**
     * Closing and nulling together let the next poll or event build a fresh loading dialog.
     */
    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeNormal();
            mLoadingDialog = null;
        }
    }

    /**
     * Receives the Alipay SDK result on the main thread, because pay() runs on a worker thread.
     * The inquiry dialog's button is enabled and the dialog dismissed one second later; only
     * resultStatus "9000" counts as success.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (inquireOrderDialog != null) {
                        inquireOrderDialog.setEnabledClick();
                        new Handler().postDelayed(() ->
                                inquireOrderDialog.dismiss(), 1000);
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
            }
        }
    };

    /**
     * Status 1 carries orderStr for the SDK; PayTask.pay runs on a new thread and its result is
     * posted to mHandler. Status 911 stores "911" as the login key and opens login; any other
     * status shows the server message.
     */
    void postAliPay() {
        HttpManager.builder().loader(this)
                .url("/pay/alipay/index.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId).onSuccess(object -> {
            int status = object.getInt("status");
            if (status == 1) {
                final String orderStr = object.getString("orderStr");
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    String result = alipay.pay(orderStr, true);

                    android.os.Message msg = new android.os.Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                // These run right after the thread starts. inquireOrder leaves the pay dialog open
                // for this method because payType is "1".
                setOrderIsDeal();
                inquireOrder();
            } else if (status == 911) {
                SharedPreferencesUtils.setKeyLogin("911");
                com.welberex.zhunong.ui.login.LoginActivity.startForResult(this);
            } else {
                ToastUtils.showShortToast(object.getString("msg"));
            }

        }).post();
    }

    /**
     * Builds a PayReq from prepayResult and sends it only if the installed WeChat app's API level
     * is at least PAY_SUPPORTED_SDK_INT. This callback handles no payment outcome; the
     * pay_result_* MyEvent messages in onEventMainThread report one.
     */
    void postWechatPay() {
        HttpManager.builder().loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId).onSuccess(object -> {
            int status = object.getInt("status");
            if (status == 1) {
                JSONObject jsonObject = object.getJSONObject("prepayResult");
                PayReq payReq = new PayReq();
                //3.获取到的支付参数 传入appid
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                //4.将应用的appid注册到微信
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                //建议动态监听微信启动广播进行验证
                boolean payFlag = msgApi.getWXAppSupportAPI() >= Build
                        .PAY_SUPPORTED_SDK_INT;
                if (payFlag) {
                    //5.调起微信
                    payReq.appId = jsonObject.getString("appid");        //应用APPID
                    payReq.partnerId = jsonObject.getString("partnerid");        //商户号
                    payReq.prepayId = jsonObject.getString("prepayid");        //预支付订单号
                    payReq.nonceStr = jsonObject.getString("noncestr");        //随机字符串
                    payReq.timeStamp = jsonObject.getString("timestamp");    //时间戳
                    payReq.packageValue = jsonObject.getString("package");
                    payReq.sign = jsonObject.getString("sign");    //签名

                    ToastUtils.showShortToast(getString(R.string.pay_loading));

                    msgApi.sendReq(payReq);    //发送调起微信的请求
                } else {
                    ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                }
            } else if (status == 911) {
                SharedPreferencesUtils.setKeyLogin("911");
                com.welberex.zhunong.ui.login.LoginActivity.startForResult(this);
            } else {
                ToastUtils.showShortToast(object.getString("msg"));
            }

        }).post();

    }

    /**
     * pay_result_ok opens the result page. pay_order_fail closes the pay dialog with a failure
     * toast, and pay_order_success closes it after a 1.5-second loading dialog. Other messages are
     * ignored.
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
            ToastUtils.showShortToast(getString(R.string.pay_success));
            // An existing loading dialog is reused. The delayed close does not set the field to
            // null.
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

    /**
     * Marks the order before control passes to an external payment page or SDK. The empty success
     * handler means the reply is not used here.
     */
    void setOrderIsDeal() {
        HttpManager.builder().loader(this)
                .url("/pay/wxpay/pay.php")
                .dataUserKeyParam("act", "setOrderIsDeal")
                .dataUserKeyParam("oid", orderId)
                .onSuccess(object -> {
                }).onFailure(false).post();
    }

    @Override
    public void OnDialogSelectCardClick(int dialogId, String[] values) {
        if (dialogId == DIALOG_PAY) {
            // Opens the bank-card picker from the pay dialog with the list last loaded by
            // paySwitch or paySwitchs.
            selectCardPayDialog.selectCardPayDialog(responseBeans.getData().getBank(), this);
        }
    }

    /**
     * Reloads the pay methods after a card is added and refreshes the open bank-card picker.
     * Unlike paySwitch, it does not select a default card or show the pay dialog.
     */
    private void paySwitchs() {
        HttpManager.builder().loader(this).url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", goodis)
                .onSuccess(object -> {
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    if (responseBeans != null && responseBeans.getData() != null) {
                        if (responseBeans.getData().getBank().isStatus()) {
                            selectCardPayDialog.setRefresh(responseBeans.getData().getBank().getBanklist());
                        }
                    }

                }).post();
    }

    @Override
    public void OnDialogSelectCardsClick(int dialogId, String[] values) {
        // Loads the UnionPay cards first; newMsgList(0) opens the picker when they arrive.
        if (dialogId == DIALOG_PAY) {
            newMsgList(0);
        }
    }

    @Override
    public void onDialogRightClick(int dialogId) {
        if (dialogId == 10086) {
            PayPassActivity.start(this, "0");
        }
    }

    @Override
    public void onPassCompleteClick(String wallet) {
        // Maps payType to a wallet endpoint; a code with no mapping sends nothing.
        if (TextUtils.equals("4", payType)) {
            balancePay(wallet, "/pay/walletpay/index.php");
        } else if (TextUtils.equals("7", payType)) {
            balancePay(wallet, "/pay/walletpay/txs_pay.php");
        } else if (TextUtils.equals("8", payType)) {
            balancePay(wallet, "/pay/electronicwalletpay/index.php");
        } else if (TextUtils.equals("11", payType)) {
            balancePay(wallet, "/pay/taopay/index.php");
        }
    }

    /**
     * Failure code 3 opens BalanceInsufficientDialog for payType "4" and shows a toast for "7",
     * "8" or "11". Codes 2, 9 and 10 also toast; any other failure code shows nothing here.
     */
    private void balancePay(String wallet, String url) {
        HttpManager.builder()
                .loader(this)
                .url(url)
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("oid", orderId)
                .dataUserKeyParam("pass", wallet)
                .onSuccess(object -> {
                    BalancePayBean yunResponseBeans = HttpManager.getGson().fromJson(String.valueOf(object), BalancePayBean.class);
                    ToastUtils.showShortToast("支付成功");
                    goToPaySucess();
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
                    }
                }).post();
    }

    @Override
    public void onSelectCardActClick(String bankName, String bankId, String bankPhone) {
        selectCardPayDialog.dismissDialog();
        // The stored prepay number belongs to the old card, so picking a different card drops it.
        // The check must run before this.bankId is overwritten.
        if (!TextUtils.equals(this.bankId, bankId)) {
            order_no = "";
        }
        this.bankId = bankId;
        this.bankPhone = bankPhone;
        new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(bankName, 0)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this).build()
                .showDialog(this);
    }

    @Override
    public void onAddCardActClick() {
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }

    @Override
    public void onUnionpaySelectCardActClick(String bankName, String bankId, String bankPhone) {
        // No prepay number is kept for this path, because payType 14 requests a new order number
        // on each confirm.
        selectUnionpayCardPayDialog.dismissDialog();
        this.unionpayBankId = bankId;
        this.unionpayBankPhone = bankPhone;
        new PayOrderDialog.Builder()
                .setId(DIALOG_PAY_LAST)
                .setDataBank(bankName, 1)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this).build()
                .showDialog(this);
    }

    @Override
    public void onUnionpayAddCardActClick() {
        UnionpayBankCardActivity.startForResult(this, REQUEST_CODE_UNIONPAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both card-adding results reload their lists whatever the resultCode is; a YUN_PAY result
        // is ignored.
        if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        } else if (requestCode == YUN_PAY) {

        } else if (requestCode == REQUEST_CODE_UNIONPAY) {
            newMsgList(1);
        }
    }


    /**
     * Closes the pay dialog if there is one and opens the result page for orderId; this activity
     * is not finished here.
     */
    private void goToPaySucess() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        PayResultOkActivity.start(this, orderId, "", "0");
    }

    private void inquireOrder() {
        // The pay dialog is closed for every method except code 1. The inquiry dialog appears
        // after one second; it is built in the instance initializer and never reassigned, so the
        // null check always passes.
        if (payDialog != null && !TextUtils.equals("1", payType)) {
            payDialog.dismiss();
        }
        if (inquireOrderDialog != null) {
            new Handler().postDelayed(() ->
                    inquireOrderDialog.showDialog(this), 1000);
        }
    }

    /**
     * Success shows the server message and closes both dialogs without opening the result page.
     * Failure code 2 is treated as paid and opens it; any other failure shows the message and
     * closes the inquiry dialog.
     */
    private void queryOrderInfo() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "query_order_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", orderId)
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
                }).post();
    }

    /**
     * Id of the inquiry dialog; its right button routes through onDialogRightClick to
     * queryOrderInfo.
     */
    private final static int INQUIRE_ORDER = 852;

    {
        // Instance initializers run while the activity object is constructed, before onCreate, so
        // the inquiry dialog exists for every later callback.
        inquireOrderDialog = new InquireOrderDialog.Builder()
                .setId(INQUIRE_ORDER)
                .build();

    }
}
