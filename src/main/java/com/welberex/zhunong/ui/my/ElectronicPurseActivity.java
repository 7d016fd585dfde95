/*
 * Shows the user's electronic wallet balance and lets them either transfer an amount to another
 * member by phone number or spend the balance on an item from a grid the server supplies; the
 * first or second tab chooses which. Every request is posted to a server script through
 * HttpManager, with the user id from SharedPreferencesUtils. The balance reloads in onResume and
 * after a successful grid exchange. A transfer runs in this order: the roll button checks the
 * input and posts a check, confirming the reply checks that a pay password exists, the password
 * dialog opens, and the transfer is posted. The grid path goes straight to the password dialog,
 * and the field type, set when a tab is selected, decides which path both the roll button and the
 * password callback take.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.ElectronicSunBean;
import com.welberex.zhunong.adapter.my.RechargeAdapter;
import com.welberex.zhunong.bean.MyWalletBean;
import com.welberex.zhunong.bean.WalletTransferBean;
import com.welberex.zhunong.bean.my.BillItem;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The activity is the listener for its own dialogs: right clicks on the confirm and result dialogs
 * and the finished password entry all come back to this instance, which routes them by dialog id
 * and by type.
 */
public class ElectronicPurseActivity extends BaseActivity implements BaseDialog2.OnDialogLeftClickListener,BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_transfer)
    EditText et_transfer;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_title_pic)
    CircleImageView iv_title_pic;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_transfer)
    LinearLayout ll_transfer;
    @BindView(R.id.rv_sun)
    RecyclerView rv_sun;
    @BindView(R.id.ll_linear)
    LinearLayout ll_linear;
    /**
     * Time in ms of the last accepted roll tap; it starts at 0, so the first tap always passes the
     * DELAYED_TIME check.
     */
    private long lastTime = 0;

    private static final long DELAYED_TIME = 1000;
    /**
     * Amount sent by both the check post and the final transfer post, fixed when the roll button
     * is tapped, e.g. "50" typed becomes "50.00".
     */
    private String transferNum;
    /**
     * Balance string from the last wallet load; it is null until getPostData succeeds, which the
     * tv_all branch checks.
     */
    private String ele_wallet;
    /**
     * One builder reused by both codeRequest and the exchange tab's roll tap; each use sets this
     * activity as the completion listener before building.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    private FragmentContainerHelper fragmentcontainerhelp;
    /**
     * Tab labels; index 0 is the transfer tab and index 1 the grid exchange tab, matching the
     * values written to type.
     */
    private String[] titleList = new String[]{"转至好友", "兑换阳光"};
    private List<TextView> titleTvList = new ArrayList<>();
    /**
     * Length of the amount text just before each edit, recorded by beforeTextChanged so
     * afterTextChanged can tell a first character from a later one.
     */
    private int length;
    /**
     * Selected tab index as a string, "0" for transfer and "1" for exchange; it starts at "0" and
     * is updated by the tab's onSelected callback.
     */
    private String type = "0";
    private RechargeAdapter mAdapter;
    public static void start(Context context) {
        Intent starter = new Intent(context, ElectronicPurseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_purse;
    }

    @Override
    protected void initData(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);

    }

    @Override
    protected void initViews(@NonNull Bundle bundle) {
        super.initViews(bundle);

        // Uses dark status bar icons over the layout, then pushes the title bar down by the status
        // bar height so the bar does not cover it.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(ElectronicPurseActivity.this);
        mRlTitle.setLayoutParams(layoutParams);

        // Builds the two tabs, whose click handlers switch between the transfer form and the grid.
        changeCateLayout();

        et_transfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved before every change so afterTextChanged sees the old length.
                length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // a "0" typed into an empty field is cleared again
                if (!TextUtils.isEmpty(s.toString())) {
                    // Clearing the text runs this watcher again, but the empty check above stops
                    // it there, so it cannot loop.
                    if (length == 0 && s.toString().equals("0")) {
                        et_transfer.setText("");
                    }
                }


            }
        });

        // Three-column grid of exchange items; tapping one only marks it selected, and the choice
        // is read when the password is entered.
        rv_sun.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeAdapter();
        rv_sun.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setSelectedPosition(position));
        // The item list loads once here, while the balance reloads on every resume.
        exchangeSunList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the balance each time the screen comes back to the front, e.g. on return from
        // the wallet detail or withdrawal screens.
        getPostData();
    }

    @OnClick({R.id.ll_title_left, R.id.tv_all, R.id.tv_roll, R.id.ll_wallet_detail, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_all:
                // wallet data not loaded yet
                if (ele_wallet == null) {
                    break;
                }
                // Fills the amount with the integer part of the balance, since roll appends ".00"
                // to whatever is typed; split takes a regex, so the dot is escaped. For "88.50"
                // the field gets "88". The watcher still applies: with an empty field, a balance
                // of "0.50" puts "0", which is cleared again.
                if (ele_wallet.contains(".")) {
                    String moneys[] = ele_wallet.split("\\.");
                    et_transfer.setText(moneys[0]);
                } else {
                    et_transfer.setText(ele_wallet);
                }

                break;
            case R.id.tv_roll:
                // ignore repeated taps within DELAYED_TIME
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    // The time is taken before the checks, so a tap that only shows a warning
                    // toast still blocks taps for the next second.
                    lastTime = System.currentTimeMillis();
                    // On the transfer tab the amount and the phone are checked in turn, and the
                    // first failing check shows its toast and stops.
                    if (type.equals("0")) {
                        if (!TextUtils.isEmpty(et_transfer.getText().toString())) {
                            // Only the exact text "0" is rejected here; the watcher already stops
                            // a zero typed into an empty field.
                            if (!et_transfer.getText().toString().equals("0")) {
                                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                                    transferNum = et_transfer.getText().toString();
                                    // Whole amounts are sent with two decimals, e.g. "50" becomes
                                    // "50.00".
                                    transferNum = transferNum + ".00";
                                    getCheckData();


                                } else {
                                    ToastUtils.showShortToast("请输入手机号");
                                }
                            } else {
                                ToastUtils.showShortToast("转让数量不能为0");
                            }
                        } else {
                            ToastUtils.showShortToast("请输入转让数量");
                        }
                    } else {
                        // On the exchange tab no input is checked here; the selected grid item is
                        // read once the password is complete.
                        payPasswordDialog.setOnPassCompleteListener(this)
                                .build()
                                .showDialog(this);
                    }


                }
                break;
            case R.id.ll_wallet_detail:
                WalletDetailsActivity.start(this);
                break;
            case R.id.tv_withdrawal:
                IncomeWithdrawActivity.start(this, "");
                break;

        }
    }

    /**
     * Loads the wallet for the current user and fills the avatar, level badge and balance; a
     * status other than 1 shows the server's message and leaves the previous values on screen.
     */
    private void getPostData() {
        String token = SharedPreferencesUtils.getUid();
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "wallet3")
                .dataUserKeyParam("member_id", token)
                .onSuccess(object -> {
                    MyWalletBean statusBean = HttpManager.getGson().fromJson(String.valueOf(object), MyWalletBean.class);
                    int status = statusBean.getStatus();



                    if (status == 1) {
                        MyWalletBean.DataBean dataBean = statusBean.getData();
                        Glide.with(this)
                                .load(dataBean.getHead_image())
                                .placeholder(R.drawable.default_img80)
                                .centerCrop()
                                .into(iv_title_pic);

                        // An empty level or "0" hides the badge; "1" to "3" show the matching
                        // label image.
                        if (!TextUtils.isEmpty(dataBean.getLevel())) {
                            if (dataBean.getLevel().equals("0")) {
                                img_level.setVisibility(View.GONE);
                            } else {
                                // Levels other than "0" to "3" hide img_level.
                                img_level.setVisibility(View.VISIBLE);
                                switch (dataBean.getLevel()) {
                                    case "1":
                                        Glide.with(this)
                                                .load(R.drawable.label_v1)
                                                .placeholder(R.drawable.default_img80)
                                                .centerCrop()
                                                .into(img_level);
                                        break;
                                    case "2":
                                        Glide.with(this)
                                                .load(R.drawable.label_v2)
                                                .placeholder(R.drawable.default_img80)
                                                .centerCrop()
                                                .into(img_level);
                                        break;
                                    case "3":
                                        Glide.with(this)
                                                .load(R.drawable.label_v3)
                                                .placeholder(R.drawable.default_img80)
                                                .centerCrop()
                                                .into(img_level);
                                        break;
                                    default:
                                        img_level.setVisibility(View.GONE);
                                        break;
                                }
                            }
                        } else {
                            img_level.setVisibility(View.GONE);
                        }

                        // Stored for the tv_all shortcut as well as shown.
                        ele_wallet = dataBean.getEle_wallet();
                        tv_num.setText(""+dataBean.getEle_wallet());
                    } else {
                        ToastUtils.showShortToast(statusBean.getMsg());
                    }


                })
                .post();
    }

    /**
     * Asks the server to check the pending transfer of transferNum to the phone in the field, then
     * shows its reply in a confirm dialog with id 100; confirming that dialog continues in
     * onDialogRightClick. A failure shows the server's message in a toast and goes no further.
     */
    private void getCheckData() {
        String token = SharedPreferencesUtils.getUid();
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "ew_to_member_check")
                .dataUserKeyParam("member_id", token)
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .onSuccess(object -> {
                    WalletTransferBean walletTransferBean = HttpManager.getGson().fromJson(String.valueOf(object), WalletTransferBean.class);




                    // Id 100 lets onDialogRightClick tell this confirm dialog apart from the
                    // result dialogs; the cancel button has no listener.
                    new WalletTransferDialog.Builder()
                            .setId(100)
                            .setWay(walletTransferBean.getData().getTrade_method())
                            .setPhone(walletTransferBean.getData().getPhone())
                            .setName(walletTransferBean.getData().getNick_name())
                            .setNum(walletTransferBean.getData().getNum())
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                })

                .onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                })
                .post();

    }

    @Override
    public void onDialogLeftClick(int id) {

    }

    /**
     * Id 100 continues the transfer by checking that a pay password exists, and any other id
     * closes the screen. The result dialogs from getPassPostData also use this listener, so
     * confirming them reaches this method with whatever id their builder holds.
     */
    @Override
    public void onDialogRightClick(int id) {
        if (id == 100) {
            codeRequest();
        } else {
            finish();
        }

    }

    /**
     * Receives the entered pay password; type chooses between finishing the transfer and
     * exchanging the selected grid item.
     */
    @Override
    public void onPassCompleteClick(String passwords) {
        if (type.equals("0")) {
            getPassPostData(passwords);
        }else{
            // Does nothing unless the grid holds an item at the selected position.
            int position = mAdapter.getSelectedPosition();
            if (position < 0 || position >= mAdapter.getData().size()) {
                return;
            }
            // The exchange post sends the item's id, not its grid position.
            BillItem data = mAdapter.getData().get(position);
            getSunExchangeData(passwords, data.getId());

        }
    }

    /**
     * Posts the actual transfer with the password, reusing transferNum from the roll tap and
     * reading the phone field again at this point. Success and failure each show a result dialog
     * whose right button calls onDialogRightClick.
     */
    private void getPassPostData(String passwords) {
        String token = SharedPreferencesUtils.getUid();
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "ew_to_member")
                .dataUserKeyParam("member_id", token)
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .dataUserKeyParam("password", passwords)
                .onSuccess(object -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(object), BaseResponse.class);

                    new RollOutDialog.Builder()
                            .setTitle("转让成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                })

                .onFailure((code, message) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转让失败")
                            .setMessage(message)
                            .setOnRightClickListener("返回", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();

    }

    /**
     * Builds the two-tab indicator over titleList. Each tab is a custom view sized to half the
     * screen width minus 60 px, e.g. (1080 - 60) / 2 = 510 px on a 1080 px screen, and 31 dp high.
     * No pager drives the tabs, so a tap calls handlePageSelected on the FragmentContainerHelper,
     * which moves the indicator and makes the navigator run onSelected.
     */
    void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);

        fragmentcontainerhelp = new FragmentContainerHelper();

        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        fragmentcontainerhelp.setDuration(500);
        int w = (ScreenUtils.getScreenWidth() - 60) / 2;
        int h = ScreenUtils.dp2px(this,31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                // Width and height are set in pixels directly on the text view, since the layout
                // is inflated without a parent.
                titleText.setWidth(w);
                titleText.setHeight(h);
                titleText.setText(titleList[index]);
                titleTvList.add(titleText);
                commonPagerTitleView.setContentView(customLayout);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The only place type changes: index 0 gives "0" and 1 gives "1", the
                        // values that roll and the password callback compare against.
                        titleText.setTextColor(0xFFFF4645);
                        titleText.setTextSize(14);
                        type = index+"";
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(0xFF565656);
                        titleText.setTextSize(14);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Moves the selection first, then shows the transfer form for the first tab and
                // the grid for the second.
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentcontainerhelp.handlePageSelected(index, true);
                    if (index == 0) {
                        ll_transfer.setVisibility(View.VISIBLE);
                        rv_sun.setVisibility(View.GONE);
                    } else {
                        ll_transfer.setVisibility(View.GONE);
                        rv_sun.setVisibility(View.VISIBLE);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 19 dp by 2 dp line with rounded ends under the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));

                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Fetches the exchange items and replaces the adapter's data with the returned list; it runs
     * once, from initViews.
     */
    private void exchangeSunList() {
        HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act","electronic_wallet_diamond_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    ElectronicSunBean bean = HttpManager.getGson().fromJson(String.valueOf(object), ElectronicSunBean.class);
                    List<BillItem> list = bean.getData().getList();
                    mAdapter.setNewData(list);
                })
                .post();
    }

    /**
     * Exchanges the chosen item using the pay password. Success shows the server's message with a
     * success image and reloads the balance; failure shows the message with a failure image.
     */
    private void getSunExchangeData(String password,String id) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "electronic_wallet_to_diamond")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("id", id)
                .dataUserKeyParam("password", password)
                .onSuccess(object -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(object), BaseResponse.class);
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img,baseResponse.getMsg());
                    getPostData();

                })

                .onFailure((code, message) -> {
                    ToastUtils.showShortImageToast(R.drawable.dialog_state_failure_img,message);
                })
                .post();

    }

    /**
     * Asks whether the user has a pay password; success opens the password dialog, and failure
     * shows a toast asking the user to set one. Only the transfer path goes through this check,
     * while the exchange tab opens the dialog directly.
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
                .onFailure((code, message) -> {
                    ToastUtils.showShortToast("您还未设置支付密码，请到【我的-设置-支付设置】中设置");
                })
                .post();
    }

}
