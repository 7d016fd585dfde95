/*
 * Shows the signed-in user's helper-team screen and runs the purchase or upgrade payment for it.
 * getindexMyTeams reloads the user's level, progress and red-team list on every onResume. The
 * open/upgrade button leads through openDialog, then addressListRequests to settle addressId, then
 * paySwitch to fetch the enabled payment channels into responseBean, and finally payDialog, where
 * payType picks WeChat (famerhelper), Alipay (postAliPay) or bank card (hlbAvanceBindPayHelper,
 * hlbSendBindSms, hlbBindPay behind an SMS dialog with a 60-second countdown). The steps pass
 * addressId, types, bankId, phones and order_no to each other through fields. Each successful
 * channel ends by opening PayResultSuccessActivity and finishing; WeChat reports its result
 * through an EventBus MyEvent.
 */
package com.welberex.zhunong.ui.tasks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.RecordsAdapter;
import com.welberex.zhunong.adapter.tasks.TeamBlueAdapter;
import com.welberex.zhunong.adapter.tasks.TeamRedAdapter;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBean;
import com.welberex.zhunong.bean.my.bank.HlbAvanceBindPayBeans;
import com.welberex.zhunong.bean.my.bank.HlbBindPayBean;
import com.welberex.zhunong.bean.pay.AliPayBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.bean.shop.Address;
import com.welberex.zhunong.bean.tasks.FamerHelperBean;
import com.welberex.zhunong.bean.tasks.IndexMyTeamsBean;
import com.welberex.zhunong.bean.tasks.IndexMyTeamsBeans;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.SelectCardPayDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.bank.VerifyBankCardNewActivity;
import com.welberex.zhunong.ui.shop.AddressListActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.PayResult;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SetLabelUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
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
 * 团队
 */
public class TeamActivity extends BaseActivity implements BaseDialog.OnDialogRightClickListener,
        BaseDialog.OnDialogLeftClickListener, TeamRedAdapter.OnItemsClickListener, SelectCardPayDialog.OnSelectCardListener, SelectCardPayDialog.OnAddCardListener {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.item_team_heade_image)
    CircleImageView itemTeamHeadeImage;
    @BindView(R.id.label_iv)
    ImageView labelIv;
    @BindView(R.id.item_team_nick_name_tv)
    TextView itemTeamNickNameTv;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.team_level_tv)
    TextView teamLevelTv;
    /**
     * The maximum comes from up_level_num and the progress from now_levl_num, both parsed in
     * getindexMyTeams.
     */
    @BindView(R.id.team_pb)
    ProgressBar teamPb;
    @BindView(R.id.v_logo_iv)
    ImageView vLogoIv;
    @BindView(R.id.red_team_tv)
    TextView redTeamTv;
    @BindView(R.id.blue_team_tv)
    TextView blueTeamTv;
    /**
     * The red and blue lists share one slot with teamNull: at most one of the two lists is
     * visible, and teamNull replaces whichever tab has no rows.
     */
    @BindView(R.id.team_red_rv)
    RecyclerView teamRedRv;
    @BindView(R.id.team_blue_rv)
    RecyclerView teamBlueRv;
    /**
     * Placeholder shown instead of a list when the selected tab's backing list is empty.
     */
    @BindView(R.id.team_null)
    LinearLayout teamNull;
    /**
     * getindexMyTeams sets this button's label, colour and enabled state from the helper flag and
     * level progress; onViewClicked decides what a tap does.
     */
    @BindView(R.id.team_open_tv)
    TextView teamOpenTv;
    /**
     * Header container whose top padding initViews increases by the status bar height.
     */
    @BindView(R.id.ll_community)
    RelativeLayout communityLl;
    /**
     * Swapped between the pk_red_s and pk_blue_s drawables to mark which tab is selected.
     */
    @BindView(R.id.pk_image)
    ImageView pkImage;

    /**
     * Tags the Message that the Alipay worker thread sends to mHandler, so handleMessage can tell
     * it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TeamRedAdapter redAdapter;
    private TeamBlueAdapter blueAdapter;
    /**
     * Backing list shared by reference with redAdapter: getindexMyTeams clears it and refills it
     * in place, so the adapter and this field always hold the same list.
     */
    private List<IndexMyTeamsBeans.DataBean.TeamsBean> infoRed = new ArrayList<>();
    private ImageView imgClosed;
    private TypefaceTextView tvMoney;
    private TextView tvConfirm;
    private RecyclerView recordRv;
    /**
     * Reused by every information dialog; informationDialog clears it before adding the selected
     * member's pay records.
     */
    private List<IndexMyTeamsBeans.DataBean.TeamsBean.PayInfoBean> recordsList = new ArrayList<>();
    private RecordsAdapter recordsAdapter;
    /**
     * Cleared on each refresh; its size decides whether the blue tab shows teamBlueRv or the
     * teamNull placeholder.
     */
    private List<IndexMyTeamsBean.DataBean.TeamsBean.BlueBean.ListBeanX> infoBlue = new ArrayList<>();
    /**
     * Most recent payment-switch response, set by paySwitch and paySwitchs. payDialog, its row
     * handlers and the card chooser read channel flags and the card list from it.
     */
    private PaySwitchBean responseBean;
    private ImageView dialogCloseIv, taskHeadeImage, vLogoIvs;
    private TextView timeTv, taskLevelTv, dialogTitleTv, dialogMessageTv, thinkAgainTv, dialogBuyTv, dialogOpenTv, thinkOpenTv;
    private TextDrawable nickNameTv;
    /**
     * Helper level taken from the profile response; the upgrade button passes level + 1 to
     * openDialog as the target level.
     */
    private int level = 0;
    /**
     * isHelper flag from the profile: true sends the open button to the upgrade dialog, false
     * sends it to SpecialBenefitsActivity.
     */
    private boolean levelType;
    /**
     * Empty means no delivery address has been chosen. It is filled from the default address or
     * from AddressListActivity's result, and every payment order request sends it.
     */
    private String addressId = "";
    /**
     * Remembers the openDialog mode across the address and payment-switch requests, so paySwitch
     * can pass it to payDialog, where true shows 1860 and false shows 600.
     */
    private boolean types;
    /**
     * Dialog ids that tell onDialogRightClick and onDialogLeftClick which NormalSelectDialog was
     * answered; the address prompts in addressListRequests use DIALOG_ADDRESS_CANCEL.
     */
    private final int DIALOG_ADDRESS = 105;
    private final int DIALOG_ADDRESS_CANCEL = 106;
    private RelativeLayout openRls, updateRl;
    /**
     * Created once in initViews and reused for every card choice; it calls back
     * onSelectCardActClick and onAddCardActClick.
     */
    private SelectCardPayDialog selectCardPayDialog;
    /**
     * tvBankCard and tvTitlePay point into the most recent pay dialog; paySwitchs and
     * onSelectCardActClick update them in place, so they have to be assigned by payDialog first.
     */
    private TextView tvBankCard;
    private TextDrawable tvTitlePay;
    /**
     * Request codes that onActivityResult uses to tell a return from AddressListActivity from a
     * return from VerifyBankCardNewActivity.
     */
    private static final int REQUEST_CODE_ADDRESS = 837;
    /**
     * Selected payment channel: 0 is WeChat, 1 is Alipay, 3 is bank card. payDialog's default
     * choice and the row taps set it, and the confirm button dispatches on it.
     */
    private int payType;
    private static final int REQUEST_CODE_BANK = 880;
    /**
     * card_id of the card to charge. It is sent with the bank pre-order and compared with
     * orderBankId to decide whether an existing order_no can be reused.
     */
    private String bankId;

    /**
     * Runs on the thread that created the activity, so the Alipay result from the worker thread in
     * postAliPay is handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult parses the raw string returned by PayTask.pay; only the status "9000"
                // counts as success here, and any other status shows the failure toast and leaves
                // the screen open.
                PayResult payResult = new PayResult((String) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils.showShortToast("支付成功");
                    // A successful payment opens the result screen and finishes this activity, the
                    // same ending as the WeChat and bank-card paths.
                    PayResultSuccessActivity.start(TeamActivity.this, false);
                    finish();
                } else {
                    ToastUtils.showShortToast("支付失败");
                }
            }
        }
    };

    /**
     * Handles the two tab headers, invite, back and the open/upgrade button. The tab cases only
     * change visibility and never reload data.
     */
    @OnClick({R.id.blue_rl, R.id.red_rl, R.id.invite_ll, R.id.back_image, R.id.team_open_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blue_rl:
                // Each tab switch scrolls its list back to the top and hides the other list before
                // choosing between its own list and the placeholder.
                teamBlueRv.scrollToPosition(0);
                pkImage.setImageResource(R.drawable.pk_blue_s);
                teamRedRv.setVisibility(View.GONE);
                // The blue tab shows its list only when infoBlue has rows; otherwise teamNull
                // takes its place.
                if (infoBlue.size() > 0) {
                    teamNull.setVisibility(View.GONE);
                    teamBlueRv.setVisibility(View.VISIBLE);
                } else {
                    teamNull.setVisibility(View.VISIBLE);
                    teamBlueRv.setVisibility(View.GONE);
                }
                break;
            case R.id.red_rl:
                teamRedRv.scrollToPosition(0);
                pkImage.setImageResource(R.drawable.pk_red_s);
                teamBlueRv.setVisibility(View.GONE);
                // Same rule for the red tab, keyed on infoRed.
                if (infoRed.size() > 0) {
                    teamRedRv.setVisibility(View.VISIBLE);
                    teamNull.setVisibility(View.GONE);
                } else {
                    teamRedRv.setVisibility(View.GONE);
                    teamNull.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.invite_ll:
                MainActivity.startSingle(this, 2);
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.team_open_tv:
                // Helpers get the upgrade dialog for the next level: with level 2 it is titled V3.
                // Non-helpers go to SpecialBenefitsActivity instead.
                if (levelType) {
                    openDialog(false, level + 1);

                } else {
                    SpecialBenefitsActivity.start(this);
                }
                break;
        }
    }

    /**
     * Plain launcher; the screen takes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TeamActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // Adds the status bar height to the existing top padding; with a 24 px status bar and 10
        // px padding the top becomes 34 px, so the header content clears the status bar.
        communityLl.setPaddingRelative(communityLl.getPaddingStart(), communityLl.getPaddingTop() + statusBarSize,
                communityLl.getPaddingEnd(), communityLl.getPaddingBottom());
        // Needed for onEventMainThread to receive WeChat payment results; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        selectCardPayDialog = new SelectCardPayDialog();
        selectCardPayDialog.OnSelectCardListener(this);
        selectCardPayDialog.OnAddCardListener(this);

        //收徒
        redAdapter = new TeamRedAdapter(infoRed);
        // The adapter is attached once, wrapping infoRed; later refreshes only change that list's
        // contents.
        teamRedRv.setLayoutManager(new LinearLayoutManager(this));
        teamRedRv.setAdapter(redAdapter);
        redAdapter.setOnItemsListener(this);
        // The ad switch is fetched once per creation, not on every resume.
        getAdList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getindexMyTeams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    /**
     * Loads the profile and red team list. On success it fills the header, stores level and
     * levelType for onViewClicked, sets the open button's state and shows the red tab. Nothing is
     * shown on failure, so the lists stay cleared.
     */
    private void getindexMyTeams() {
        // Clears both lists and notifies the red adapter before the request, so rows from the
        // previous load do not stay visible while it runs.
        infoRed.clear();
        infoBlue.clear();
        redAdapter.notifyDataSetChanged();
        HttpManager.builder().loader(this).url("/yo/user.php")
                .dataUserKeyParam("act", "indexMyTeamsV4")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    IndexMyTeamsBeans whatBean = HttpManager.getGson().fromJson(String.valueOf(object), IndexMyTeamsBeans.class);
                    SetLabelUtils.setTag(whatBean.getData().getUser_info().getLevel(), labelIv);
                    Glide.with(this).load(whatBean.getData().getUser_info().getHead_image()).placeholder(R.drawable.default_img51).centerCrop().into(itemTeamHeadeImage);
                    itemTeamNickNameTv.setText(whatBean.getData().getUser_info().getNick_name());
                    teamLevelTv.setText(String.valueOf(whatBean.getData().getUser_info().getHelperLevel()));
                    // Integer.parseInt needs both counts to be whole-number strings; the same
                    // strings feed the text and the button check further down.
                    teamPb.setMax(Integer.parseInt(whatBean.getData().getUser_info().getUp_level_num()));
                    teamPb.setProgress(Integer.parseInt(whatBean.getData().getUser_info().getNow_levl_num()));
                    // Stored for onViewClicked, which reads them when the open/upgrade button is
                    // tapped.
                    level = whatBean.getData().getUser_info().getHelperLevel();
                    levelType = whatBean.getData().getUser_info().isIsHelper();

                    // Helpers see their progress text and an upgrade button that is enabled only
                    // once progress reaches the target.
                    if (whatBean.getData().getUser_info().isIsHelper()) {
                        dataTv.setVisibility(View.VISIBLE);
                        // Both counts pass through NumberUtils.formatBigNum and are joined with a
                        // slash, for example "3/10".
                        String nowStr = NumberUtils.formatBigNum(whatBean.getData().getUser_info().getNow_levl_num());
                        String uptStr = NumberUtils.formatBigNum(whatBean.getData().getUser_info().getUp_level_num());
                        dataTv.setText(nowStr + "/" + uptStr);
                        teamLevelTv.setTextColor(Color.parseColor("#00C01B"));
                        vLogoIv.setImageResource(R.drawable.v_logo);
                        teamOpenTv.setText("升级");
                        // Compared as doubles: now 10 with target 10 enables the orange upgrade
                        // button, and now 9 with target 10 disables it with white text.
                        if (Double.valueOf(whatBean.getData().getUser_info().getNow_levl_num()) >= Double.valueOf(whatBean.getData().getUser_info().getUp_level_num())) {
                            teamOpenTv.setEnabled(true);
                            teamOpenTv.setTextColor(Color.parseColor("#ff5700"));
                            teamOpenTv.setBackgroundResource(R.drawable.draw_open3);
                        } else {
                            teamOpenTv.setEnabled(false);
                            teamOpenTv.setTextColor(Color.parseColor("#ffffff"));
                            teamOpenTv.setBackgroundResource(R.drawable.draw_open4);
                        }
                    } else {
                        // Non-helpers get the open button, always enabled, and the progress text
                        // is hidden.
                        dataTv.setVisibility(View.GONE);
                        teamLevelTv.setTextColor(Color.parseColor("#989CA2"));
                        vLogoIv.setImageResource(R.drawable.v_logos);
                        teamOpenTv.setText("开通");
                        teamOpenTv.setEnabled(true);
                        teamOpenTv.setTextColor(Color.parseColor("#ff5700"));
                        teamOpenTv.setBackgroundResource(R.drawable.draw_open3);
                    }

                    // The shared list is refilled and then handed back to the adapter with
                    // setNewData, so both still refer to the same list.
                    infoRed.addAll(whatBean.getData().getTeams());
                    redAdapter.setNewData(infoRed);


                    // After each refresh the red list is shown and the blue list hidden, whichever
                    // tab was selected before; an empty team list shows the placeholder.
                    if (infoRed.size() > 0) {
                        teamRedRv.setVisibility(View.VISIBLE);
                        teamBlueRv.setVisibility(View.GONE);
                        teamNull.setVisibility(View.GONE);
                    } else {
                        teamRedRv.setVisibility(View.GONE);
                        teamBlueRv.setVisibility(View.GONE);
                        teamNull.setVisibility(View.VISIBLE);
                    }

                })
                .post();
    }


    /**
     * Builds the open/upgrade confirmation. types true shows the join text and the open_rl
     * buttons; false shows the upgrade text for level potLong and the update_rl buttons. Buy
     * starts the address and payment chain, open goes to SpecialBenefitsActivity, and the other
     * two buttons only dismiss.
     */
    private void openDialog(boolean types, int potLong) {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);

//设置布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_open, null);

        Window dialogWindow = dialog.getWindow();

        // Removes the decor padding and uses WRAP_CONTENT for both sizes, so the dialog is exactly
        // the size of dialog_open.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);


        dialog.setContentView(dialogView);
        // The views are looked up only after setContentView, and they are stored in fields that
        // each new dialog overwrites.
        thinkAgainTv = dialog.findViewById(R.id.think_again_tv);
        dialogBuyTv = dialog.findViewById(R.id.dialog_buy_tv);
        dialogTitleTv = dialog.findViewById(R.id.dialog_title_tv);
        dialogMessageTv = dialog.findViewById(R.id.dialog_message_tv);
        updateRl = dialog.findViewById(R.id.update_rl);
        openRls = dialog.findViewById(R.id.open_rl);
        dialogOpenTv = dialog.findViewById(R.id.dialog_open_tv);
        thinkOpenTv = dialog.findViewById(R.id.think_open_tv);
        dialog.show();
        // Only one of update_rl and open_rl is visible, so exactly one pair of buttons is active
        // for the chosen mode.
        if (types) {
            dialogTitleTv.setText("加入农业小助手团队");
            dialogMessageTv.setText("成功支付即可获得海量积分哦~");
            dialogBuyTv.setText("立即购买");
            updateRl.setVisibility(View.GONE);
            openRls.setVisibility(View.VISIBLE);
        } else {
            // For example, potLong 3 gives the title "升级成为V3农业小助手".
            dialogTitleTv.setText("升级成为V" + potLong + "农业小助手");
            dialogMessageTv.setText("支付¥600即可升级，享有更多收益");
            dialogBuyTv.setText("立即升级");
            updateRl.setVisibility(View.VISIBLE);
            openRls.setVisibility(View.GONE);
        }
        /*
         *   购买
         * */
        dialogBuyTv.setOnClickListener(v -> {
            // The mode is copied into the field because the pay dialog only opens after
            // addressListRequests and paySwitch have both returned.
            dialog.dismiss();
            this.types = types;
            addressListRequests();
        });
        /*
         *   开通
         * */
        dialogOpenTv.setOnClickListener(v -> {
            // Dismisses first, so the confirmation is gone when SpecialBenefitsActivity opens.
            dialog.dismiss();
            SpecialBenefitsActivity.start(this);
        });
        /*
         *   暂不开通
         * */
        thinkOpenTv.setOnClickListener(view -> dialog.dismiss());
        /*
         *    再想想
         * */
        thinkAgainTv.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Bottom sheet that shows the amount and the channels enabled in responseBean, preselects one
     * into payType and dispatches the confirm tap. The bank views it stores in fields stay in use
     * by paySwitchs and the card chooser after it returns.
     */
    private void payDialog(boolean type) {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);

//设置布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);

        Window dialogWindow = dialog.getWindow();

//设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Slides in with the dialogStyle animation from the bottom gravity set just above.
        dialogWindow.setWindowAnimations(R.style.dialogStyle);

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full-width sheet with its height wrapped to the dialog_pay content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);


        dialog.setContentView(dialogView);
        imgClosed = dialog.findViewById(R.id.img_closed);
        tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvMoney = dialog.findViewById(R.id.tv_money);
        // invoice is the WeChat check mark and iv_choose_address the Alipay one; the bank-card
        // mark is ivBankCard.
        ImageView invoice = dialog.findViewById(R.id.iv_wechat_check);
        ImageView iv_choose_address = dialog.findViewById(R.id.iv_alipay_check);
        ImageView ivBankCard = dialog.findViewById(R.id.iv_bank_card);
        LinearLayout llWechat = dialog.findViewById(R.id.ll_wechat);
        View wechatV = dialog.findViewById(R.id.wechat_v);
        LinearLayout llAlipay = dialog.findViewById(R.id.ll_alipay);
        View alipayV = dialog.findViewById(R.id.alipay_v);

        LinearLayout llBankCard = dialog.findViewById(R.id.ll_bank_card);

        tvTitlePay = dialog.findViewById(R.id.tv_title_pay);
        tvBankCard = dialog.findViewById(R.id.tv_bank_card);

        dialog.show();
        // The amount text only depends on the mode: 1860 when type is true, 600 otherwise.
        if (type) {
            tvMoney.setText("1860");
        } else {
            tvMoney.setText("600");
        }
        // With no switch data, every row keeps its layout visibility and payType keeps its
        // previous value, which starts at 0.
        if (null != responseBean && null != responseBean.getData()) {
            if (responseBean.getData().getWechat().isStatus()) {
                llWechat.setVisibility(View.VISIBLE);
                wechatV.setVisibility(View.VISIBLE);
            } else {
                llWechat.setVisibility(View.GONE);
                wechatV.setVisibility(View.GONE);
            }
            if (responseBean.getData().getAli().isStatus()) {
                llAlipay.setVisibility(View.VISIBLE);
                alipayV.setVisibility(View.VISIBLE);
            } else {
                llAlipay.setVisibility(View.GONE);
                alipayV.setVisibility(View.GONE);
            }

            // With bank payment enabled, the first card is shown by bank name, plus the last four
            // digits of account_number_show when that has at least four characters: "****1234"
            // gives "(1234)".
            if (responseBean.getData().getBank().isStatus()) {
                llBankCard.setVisibility(View.VISIBLE);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvTitlePay.setVisibility(View.VISIBLE);
                    String sub = "";
                    if (!TextUtils.isEmpty(responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                        String account_number = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                        if (account_number.length() >= 4) {
                            sub = account_number.substring(account_number.length() - 4);
                        }
                    }
                    if (!TextUtils.isEmpty(sub)) {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + sub + ")");
                    } else {
                        tvBankCard.setText(responseBean.getData().getBank().getBanklist().get(0).getBank());
                    }
                    // The first card's mobile number becomes phones, which the SMS dialog displays
                    // when the confirm button opens it.
                    phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                } else {
                    // With no saved cards, the row shows a generic label and the card chooser
                    // trigger is hidden.
                    tvTitlePay.setVisibility(View.GONE);
                    tvBankCard.setText("银行卡支付");
                }
            } else {
                llBankCard.setVisibility(View.GONE);
            }

            // Default channel order is WeChat, then Alipay, then bank card. Only the bank default
            // also sets the confirm text, which depends on whether any card exists.
            if (responseBean.getData().getWechat().isStatus()) {
                payType = 0;
                invoice.setImageResource(R.drawable.coupon_selected);
                iv_choose_address.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && responseBean.getData().getAli().isStatus()) {
                payType = 1;
                iv_choose_address.setImageResource(R.drawable.coupon_selected);
                invoice.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!responseBean.getData().getWechat().isStatus() && !responseBean.getData().getAli().isStatus() && responseBean.getData().getBank().isStatus()) {
                payType = 3;
                ivBankCard.setImageResource(R.drawable.coupon_selected);
                invoice.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                iv_choose_address.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                if (responseBean.getData().getBank().getBanklist().size() > 0) {
                    tvConfirm.setText("立即支付");
                } else {
                    tvConfirm.setText("立即添加银行卡");
                }
            }
        }

        // Row taps switch payType and the check marks. WeChat and Alipay also reset the confirm
        // text, because the bank case may have changed it to the add-card text.
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            payType = 0;
            invoice.setImageResource(R.drawable.coupon_selected);
            iv_choose_address.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });
        dialog.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            payType = 1;
            iv_choose_address.setImageResource(R.drawable.coupon_selected);
            invoice.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            tvConfirm.setText("立即支付");
        });

        // The bank row reads responseBean's card list directly to choose between the pay text and
        // the add-card text.
        dialog.findViewById(R.id.ll_bank_card).setOnClickListener(view -> {
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            invoice.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_choose_address.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }
        });
        // Selects bank payment and opens the card chooser with the bank data. The chooser answers
        // through onSelectCardActClick or onAddCardActClick.
        tvTitlePay.setOnClickListener(view -> {
            payType = 3;
            ivBankCard.setImageResource(R.drawable.coupon_selected);
            invoice.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            iv_choose_address.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                tvConfirm.setText("立即支付");
            } else {
                tvConfirm.setText("立即添加银行卡");
            }

            selectCardPayDialog.selectCardPayDialog(responseBean.getData().getBank(), this);

        });


        // Closing only dismisses the sheet; payType and responseBean keep their values for the
        // next time it opens.
        imgClosed.setOnClickListener(view -> dialog.dismiss());

        tvConfirm.setOnClickListener(view -> {
            // Returns early when ButtonUtils.isFastDoubleClick reports a repeat tap, so a quick
            // second tap does not start a second order.
            if (ButtonUtils.isFastDoubleClick(-1, 2000L)) {
                return;
            }
            if (payType == 0) {
                famerhelper();
            } else if (payType == 1) {
                postAliPay();
            } else if (payType == 3) {
                // The button text serves as the "no card yet" flag, so the add-card string set in
                // payDialog, paySwitchs and the row handlers must stay identical to this one.
                if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                    VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
                } else {
                    // phones holds the mobile of the card currently shown, either the first card
                    // or the last one picked in the chooser.
                    hlbAvanceBindPayDialog(phones);
                }
            }
        });
    }

    /**
     * Requests a WeChat order for this address. On success it copies prepay_result into a PayReq
     * and hands it to the WeChat app, and onEventMainThread then receives the outcome.
     */
    private void famerhelper() {
        HttpManagerBuilder builder = HttpManager.builder();
        builder.loader(this).url("/pay/wxpay/index_famerhelper.php")
                .dataUserKeyParam("act", "payV3")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("type", "2");
        builder
                .onSuccess(object -> {
                    FamerHelperBean helperBean = HttpManager.getGson().fromJson(String.valueOf(object), FamerHelperBean.class);
                    PayReq request = new PayReq();
                    // The IWXAPI is created and registered with the same app id before its support
                    // level is checked.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    // The request is sent only when the installed WeChat reports a support level
                    // at or above this threshold; otherwise a toast asks the user to deal with
                    // WeChat and nothing is sent.
                    if (msgApi.getWXAppSupportAPI() >= 570425345) {
                        request.appId = helperBean.getData().getPrepay_result().getAppid();
                        request.partnerId = helperBean.getData().getPrepay_result().getPartnerid();
                        request.prepayId = helperBean.getData().getPrepay_result().getPrepayid();
                        request.nonceStr = helperBean.getData().getPrepay_result().getNoncestr();
                        // PayReq takes the timestamp as a String, so the number from the response
                        // is converted.
                        request.timeStamp = String.valueOf(helperBean.getData().getPrepay_result().getTimestamp());
                        request.packageValue = helperBean.getData().getPrepay_result().getPackageX();
                        request.sign = helperBean.getData().getPrepay_result().getSign();
                        ToastUtils.showShortToast(getString(R.string.pay_loading));
                        msgApi.sendReq(request);
                    } else {
                        ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
                    }
                }).post();
    }

    /**
     * Receives MyEvent on the main thread. Only "pay_result_ok" acts, opening the result screen
     * and finishing; error and cancel leave the pay sheet as it is so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {
            PayResultSuccessActivity.start(TeamActivity.this, false);
            finish();
        } else if ("pay_result_err".equals(event.getMsg())) {
        } else if ("pay_result_cancel".equals(event.getMsg())) {
        }
    }

    /**
     * Settles addressId before payment. An address id that is already set is kept; otherwise the
     * default address is taken. A non-empty result continues to paySwitch, and an empty result or
     * an empty address list shows the prompt that leads to AddressListActivity.
     */
    private void addressListRequests() {
        HttpManager.builder()
                .url("/dataAuth.api.php")
                .loader(this)
                .dataUserKeyParam("act", "address_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> result, String msg) {
                        if (result.size() > 0) {
                            if (!TextUtils.isEmpty(addressId)) {
                                for (int i = 0; i < result.size(); i++) {
                                    if (TextUtils.equals(addressId, result.get(i).getId())) {
                                    }
                                }
                            } else {
                                // The loop does not stop at the first match, so if several
                                // addresses are marked default, the last one in the list wins;
                                // with none marked, addressId stays empty.
                                for (int i = 0; i < result.size(); i++) {
                                    if (result.get(i).isDefault()) {
                                        addressId = result.get(i).getId();
                                    }
                                }
                            }

                            // Without an address the prompt uses DIALOG_ADDRESS_CANCEL: its left
                            // button has no listener, and its right button opens
                            // AddressListActivity through onDialogRightClick.
                            if (!TextUtils.isEmpty(addressId)) {
                                paySwitch();
                            } else {
                                //开通农业小助手，有好礼相赠哦！快去完善收货地址吧~
                                new NormalSelectDialog.Builder()
                                        .setId(DIALOG_ADDRESS_CANCEL)
                                        .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                        .setOnLeftClickListener("取消", null)
                                        .setOnRightClickListener("去修改", TeamActivity.this)
                                        .build()
                                        .showDialog(getSupportFragmentManager());
                            }

                        } else {
                            //开通农业小助手，有好礼相赠哦！快去完善收货地址吧~
                            new NormalSelectDialog.Builder()
                                    .setId(DIALOG_ADDRESS_CANCEL)
                                    .setTitle("开通农业小助手，有好礼相赠哦！快去完善收货地址吧~")
                                    .setOnLeftClickListener("取消", null)
                                    .setOnRightClickListener("去修改", TeamActivity.this)
                                    .build()
                                    .showDialog(getSupportFragmentManager());
                        }
                    }
                })
                .post();
    }

    /**
     * Mobile number of the selected card, displayed in the SMS password view; onSelectCardActClick
     * and the switch requests overwrite it.
     */
    private String phones = "";
    private String phone = "";

    /**
     * Reads the ad switch with device-keyed parameters. The status of the last entry whose
     * position is "wdzd" decides, and only status "2" calls loadBannerAd.
     */
    private void getAdList() {
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "wdzd")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(object -> {
                    GetAdListBean whatBean = HttpManager.getGson().fromJson(String.valueOf(object), GetAdListBean.class);
                    String status = "";
                    for (int i = 0; i < whatBean.getData().size(); i++) {
                        if (TextUtils.equals("wdzd", whatBean.getData().get(i).getPosition())) {
                            status = whatBean.getData().get(i).getStatus();
                        }
                    }
                    // A missing "wdzd" entry leaves status empty, so no banner load happens.
                    if (!TextUtils.isEmpty(status)) {
                        if (TextUtils.equals("2", status)) {
                            loadBannerAd();
                        }
                    }
                }).post();
    }

    /**
     * DIALOG_ADDRESS goes on to payment; DIALOG_ADDRESS_CANCEL, the missing-address prompt, opens
     * the address list in task mode with the current addressId.
     */
    @Override
    public void onDialogRightClick(int id, String[] value) {
        if (id == DIALOG_ADDRESS) {
            paySwitch();
        } else if (id == DIALOG_ADDRESS_CANCEL) {
            AddressListActivity.startForResult(this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }
    }


    private void destroyBannerAd() {
    }

    private void loadBannerAd() {
    }

    /**
     * An address result updates addressId and reruns addressListRequests, which goes on to
     * paySwitch once an address exists. Any return from card verification, whatever the result
     * code, refreshes the open pay sheet through paySwitchs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("key_address")) {
                // A single "key_address" id is used directly as the chosen address.
                addressId = data.getStringExtra("key_address");
            } else if (data.hasExtra("key_address_list")) {
                // "key_address_list" carries the ids that still exist: with addressId "12" and a
                // list of "5" and "7", the chosen id was deleted, so it is cleared and the default
                // address is picked again.
                ArrayList<String> idArray = data.getStringArrayListExtra("key_address_list");
                if (!TextUtils.isEmpty(addressId) && !idArray.contains(addressId)) {
                    addressId = "";
                }
            }
            addressListRequests();
        } else if (requestCode == REQUEST_CODE_BANK) {
            paySwitchs();
        }

    }


    /**
     * Only DIALOG_ADDRESS reacts to its left button by opening the address list; the
     * missing-address prompt registers no left listener.
     */
    @Override
    public void onDialogLeftClick(int id, String[] value) {
        if (id == DIALOG_ADDRESS) {
            AddressListActivity.startForResult(this, REQUEST_CODE_ADDRESS, AddressListActivity.TYPE_TASK, addressId);
        }
    }

    /**
     * Shows one team member's details and pay records. Tapping the name line copies the member's
     * phone number to the clipboard.
     */
    private void informationDialog(IndexMyTeamsBeans.DataBean.TeamsBean bean) {
        // Cleared first because recordsList is shared by every information dialog, so records from
        // a previous member do not carry over.
        recordsList.clear();
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);

//设置布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_information, null);

        Window dialogWindow = dialog.getWindow();

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);


        dialog.setContentView(dialogView);
        dialogCloseIv = dialog.findViewById(R.id.dialog_close_iv);
        taskHeadeImage = dialog.findViewById(R.id.task_heade_image);
        nickNameTv = dialog.findViewById(R.id.nick_name_tv);
        recordRv = dialog.findViewById(R.id.record_rv);
        taskLevelTv = dialog.findViewById(R.id.task_level_tv);
        vLogoIvs = dialog.findViewById(R.id.v_logo_iv);
        timeTv = dialog.findViewById(R.id.time_tv);
        ImageView labelIv = dialog.findViewById(R.id.label_iv);
        dialog.show();
        recordsList.addAll(bean.getPay_info());
        // A new RecordsAdapter is made for each dialog, bound to the shared list that was just
        // refilled.
        recordsAdapter = new RecordsAdapter(recordsList);
        recordRv.setLayoutManager(new LinearLayoutManager(this));
        recordRv.setAdapter(recordsAdapter);
        taskLevelTv.setText(String.valueOf(bean.getHelperLevel()));
        timeTv.setText("注册时间：" + bean.getC_time());
        SetLabelUtils.setTag(bean.getLevel(), labelIv);
        Glide.with(this).load(bean.getHead_image()).placeholder(R.drawable.default_img51).centerCrop().into(taskHeadeImage);
        // Shows the nickname and phone on one line, separated by a space; that line is also the
        // copy target below.
        nickNameTv.setText(bean.getNick_name() + " " + bean.getReal_phone());
        // Colours the level and picks the badge the same way as the header in getindexMyTeams.
        if (bean.isIsHelper()) {
            taskLevelTv.setTextColor(Color.parseColor("#00C01B"));
            vLogoIvs.setImageResource(R.drawable.v_logo);
        } else {
            taskLevelTv.setTextColor(Color.parseColor("#989CA2"));
            vLogoIvs.setImageResource(R.drawable.v_logos);
        }
        dialogCloseIv.setOnClickListener(v -> dialog.dismiss());
        nickNameTv.setOnClickListener(v -> {
            // Copies only when the phone number is non-empty, then shows the copy-finished toast.
            if (!TextUtils.isEmpty(bean.getReal_phone())) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text;
                text = bean.getReal_phone();
                ClipData myClip = ClipData.newPlainText("copy", text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, getString(R.string.scanresult_copyfinish));
            }
        });
    }

    @Override
    public void onItemsClick(IndexMyTeamsBeans.DataBean.TeamsBean list) {
        informationDialog(list);
    }

    /**
     * Fetches the payment switch, stores it in responseBean, marks the first saved card as
     * selected and takes its card_id as bankId, then opens payDialog with the stored mode. The
     * dialog opens even when the response has no data.
     */
    private void paySwitch() {
        HttpManager.builder().loader(this)
                .url("/yo/appswitch.php").dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess(object -> {
                    PaySwitchBean switchBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    this.responseBean = switchBean;
                    if (null != responseBean && null != responseBean.getData()) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                // setSelect(true) is set on the bank bean that the card chooser
                                // later receives, so the first card shows as chosen there.
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                            }
                        }
                    }
                    payDialog(types);

                }).post();
    }

    /**
     * Same request as paySwitch, used after returning from card verification. Instead of opening a
     * new sheet it updates the open one's bank views and the chooser's list, so it needs payDialog
     * to have run before.
     */
    private void paySwitchs() {
        HttpManager.builder().loader(this)
                .url("/yo/appswitch.php").dataDeviceKeyParam("act", "getPayListNew")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("goods_ids", "908")
                .onSuccess(object -> {
                    PaySwitchBean switchBean = HttpManager.getGson().fromJson(String.valueOf(object), PaySwitchBean.class);
                    this.responseBean = switchBean;
                    if (null != responseBean && null != responseBean.getData()) {
                        if (responseBean.getData().getBank().isStatus()) {
                            if (responseBean.getData().getBank().getBanklist().size() > 0) {
                                responseBean.getData().getBank().getBanklist().get(0).setSelect(true);
                                bankId = responseBean.getData().getBank().getBanklist().get(0).getCard_id();
                                String account_number_show = responseBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                                String sub = "";
                                // The last four digits are appended only when the masked number
                                // has at least four characters; otherwise the bank name is shown
                                // alone.
                                if (!TextUtils.isEmpty(account_number_show) && account_number_show.length() >= 4) {
                                    sub = account_number_show.substring(account_number_show.length() - 4);
                                }
                                String bankName = "";
                                if (!TextUtils.isEmpty(sub)) {
                                    bankName = responseBean.getData().getBank().getBanklist().get(0).getBank() + "(" + sub + ")";
                                } else {
                                    bankName = responseBean.getData().getBank().getBanklist().get(0).getBank();
                                }
                                tvBankCard.setText(bankName);
                                phones = responseBean.getData().getBank().getBanklist().get(0).getMobile();
                                tvConfirm.setText("立即支付");
                                tvTitlePay.setVisibility(View.VISIBLE);
                            } else {
                                // With no cards left, the chooser is closed and the sheet goes
                                // back to the add-card state.
                                selectCardPayDialog.dismissDialog();
                                tvConfirm.setText("立即添加银行卡");
                                tvBankCard.setText("银行卡支付");
                                tvTitlePay.setVisibility(View.GONE);
                            }
                            // Hands the refreshed card list to the chooser in both cases.
                            selectCardPayDialog.setRefresh(responseBean.getData().getBank().getBanklist());
                        }
                    }
                }).post();
    }

    /**
     * Current SMS verification dialog. It is recreated on each bank confirm and used by the
     * countdown runnable and by the bank request failure handlers to dismiss it.
     */
    private PayPassDialog payPassDialog;

    /**
     * Opens the bottom SMS-code dialog for phone and wires its callbacks. It then either requests
     * a new SMS for a reusable pre-order or creates a new pre-order.
     */
    private void hlbAvanceBindPayDialog(String phone) {
        payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        payPassDialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payPassDialog.getPayViewPass()
                .setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16f)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    // A completed code from the pay view is submitted to hlbBindPay together with
                    // the current order_no.
                    @Override
                    public void onPassFinish(String password) {
                        //six finish
                        hlbBindPay(password);
                    }

                    // Closing also stops the countdown, so runnables does not keep updating a
                    // dismissed view.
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

                    // A tap on resend restarts the 60-second countdown and asks for a new SMS for
                    // the current order_no.
                    @Override
                    public void onStarTime() {
                        startCountdown();
                        hlbSendBindSms();
                    }

                    // onStarInit only starts the countdown and sends no request.
                    @Override
                    public void onStarInit() {
                        startCountdown();
                    }
                });

        payPassDialog.getPayViewPass().setStarTime();
        // A non-empty order_no made for the same card and address is a pre-order from an earlier
        // attempt in this screen, so only a new SMS is requested for it. Otherwise
        // hlbAvanceBindPayHelper creates the order first.
        // order_no survives dismissing the dialog and is only cleared by failure code 3 in
        // hlbBindPay.
        if (!TextUtils.isEmpty(order_no) && TextUtils.equals(orderBankId, bankId) && TextUtils.equals(orderAddressId, addressId)) {
            hlbSendBindSms();
        } else {
            hlbAvanceBindPayHelper();
        }


    }

    /**
     * Chooser callback. It stores the picked card's id, label and phone and restores the pay text.
     * Because bankId changes, the next confirm no longer matches orderBankId and creates a new
     * pre-order.
     */
    @Override
    public void onSelectCardActClick(String bank, String id, String phone) {
        tvConfirm.setText("立即支付");
        tvTitlePay.setVisibility(View.VISIBLE);
        this.bankId = id;
        tvBankCard.setText(bank);
        phones = phone;
        selectCardPayDialog.dismissDialog();
    }

    /**
     * Closes the chooser and starts card verification; onActivityResult then calls paySwitchs with
     * REQUEST_CODE_BANK.
     */
    @Override
    public void onAddCardActClick() {
        selectCardPayDialog.dismissDialog();
        VerifyBankCardNewActivity.startForResult(this, REQUEST_CODE_BANK);
    }


    /**
     * Seconds remaining before resend is allowed; runnables counts it down.
     */
    private int mSeconds;
    private static final int TIME_RETRY = 60;
    /**
     * Separate handler for the countdown, so removeCallbacks(runnables) in onPayClose,
     * startCountdown and onDestroy affects only the countdown.
     */
    private Handler mHandlers = new Handler();

    //开始倒计时
    private void startCountdown() {
        // Reset to 60 and disable the resend link before scheduling.
        mSeconds = TIME_RETRY;
        payPassDialog.getPayViewPass().setClickables(false);
        // Removing any pending tick first means only one chain runs; two chains would count down
        // twice as fast.
        mHandlers.removeCallbacks(runnables);
        mHandlers.post(runnables);
    }

    /**
     * Each run shows mSeconds, decrements it and schedules itself one second later. Starting from
     * 60 it shows 60 down to 1, and at 0 it calls setRetry, about 60 seconds after the start.
     */
    private Runnable runnables = new Runnable() {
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

    //重新发送
    private void setRetry() {
        // Makes the resend link clickable again and replaces the count with the resend text.
        payPassDialog.getPayViewPass().setClickables(true);
        payPassDialog.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Order number from the bank pre-order; empty means there is none. hlbSendBindSms and
     * hlbBindPay both send it.
     */
    private String order_no = "";
    /**
     * The card and address the current order_no was created for; hlbAvanceBindPayDialog reuses the
     * order only when both still match.
     */
    private String orderBankId;
    private String orderAddressId;

    /**
     * 支付前绑定支付卡预下单
     */
    private void hlbAvanceBindPayHelper() {
        // Creates the bank pre-order for bankId and addressId. On success it toasts the server
        // message and records order_no with the card and address it belongs to; on failure it
        // toasts and closes the SMS dialog.
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbAvanceBindPayHelper")
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("address_id", addressId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .onSuccess(object -> {
                    HlbAvanceBindPayBeans helperBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBeans.class);
                    ToastUtils.showShortToast(helperBean.getData().getPrepay_result().getMsg());
                    order_no = helperBean.getData().getPrepay_result().getOrder_no();
                    orderBankId = bankId;
                    orderAddressId = addressId;
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (null != payPassDialog) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * 短信获取验证
     */
    private void hlbSendBindSms() {
        // Asks for a new SMS code for the existing order_no and toasts the server's message; on
        // failure it closes the SMS dialog.
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbSendBindSms")
                .dataUserKeyParam("order_no", order_no)
                .onSuccess(object -> {
                    HlbAvanceBindPayBean helperBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbAvanceBindPayBean.class);
                    ToastUtils.showShortToast(helperBean.getData().getMsg());
                }).onFailure((object, code, msg) -> {
            ToastUtils.showShortToast(msg);
            if (null != payPassDialog) {
                payPassDialog.dismiss();
            }
        }).post();
    }

    /**
     * 支付绑定
     *
     * @param code
     */
    private void hlbBindPay(String code) {
        // Submits the SMS code for order_no. Success closes the dialog, shows the success toast,
        // opens the result screen and finishes. Any failure toasts the message and closes the
        // dialog, and failure code 3 also clears order_no so the next confirm creates a new
        // pre-order.
        HttpManager.builder()
                .loader(this)
                .url("/pay/helibaopay/pay.php")
                .dataUserKeyParam("act", "hlbBindPay")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("code", code)
                .dataUserKeyParam("order_no", order_no)
                .dataUserKeyParam("pay_type", "2")
                .onSuccess(object -> {
                    HlbBindPayBean helperBean = HttpManager.getGson().fromJson(String.valueOf(object), HlbBindPayBean.class);
                    if (null != payPassDialog) {
                        payPassDialog.dismiss();
                    }
                    ToastUtils.showShortToast("支付成功");
                    PayResultSuccessActivity.start(TeamActivity.this, false);
                    finish();
                }).onFailure((code1, msg) -> {
            ToastUtils.showShortToast(msg);
            if (null != payPassDialog) {
                payPassDialog.dismiss();
            }
            if (3 == code1) {
                order_no = "";
            }
        }).post();
    }

    /**
     * Requests an Alipay order string. Status 1 runs PayTask on a new thread and reports back
     * through mHandler; status 911 sets the login key to "911" and opens login; any other status
     * toasts the server message.
     */
    private void postAliPay() {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_famerhelper.php")
                .dataUserKeyParam("act", "aliHelperPay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .dataUserKeyParam("address_id", addressId)
                .onSuccess(object -> {
                    Log.e("ssddfggh", "" + String.valueOf(object));
                    AliPayBean aliPayBean = HttpManager.getGson().fromJson(String.valueOf(object), AliPayBean.class);
                    int status = aliPayBean.getStatus();
                    if (status == 1) {
                        String orderStr = aliPayBean.getData().getOrderStr();
                        // 支付宝支付需在子线程中调用
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(this);
                            String result = alipay.pay(orderStr, true);
                            // The raw result goes back to the main thread as a SDK_PAY_FLAG
                            // message, which mHandler parses.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        new Thread(payRunnable).start();
                    } else if (status == 911) {
                        SharedPreferencesUtils.setKeyLogin("911");
                        LoginActivity.startForResult(this);
                    } else {
                        ToastUtils.showShortToast(object.getString("msg"));
                    }
                }).post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyBannerAd();
        EventBus.getDefault().unregister(this);
        mHandlers.removeCallbacks(runnables);
    }
}
