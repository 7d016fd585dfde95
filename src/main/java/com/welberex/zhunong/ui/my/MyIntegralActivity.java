/*
 * Converts between points and stock, and transfers points to another member by phone number. Two
 * tabs built in changeCateLayout switch between the exchange panel and the transfer panel. While
 * the user types, the exchange panel previews the converted amount using the ratio for the
 * direction held in type. An exchange is a single post to /convert.api.php. A transfer takes three
 * steps: a check request, a confirmation dialog whose right button (id 100) opens a pay-password
 * dialog, and a final post that carries the password.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.WalletTransferBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.contract.StockDetailActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.text.DecimalFormat;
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
 * Registers itself as the right-click listener of the result and confirmation dialogs and as the
 * pay-password listener, so every step of the transfer flow comes back here.
 */
public class MyIntegralActivity extends BaseActivity implements BaseDialog2.OnDialogLeftClickListener, BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_exchange)
    RelativeLayout rl_exchange;
    @BindView(R.id.ll_transfer)
    LinearLayout ll_transfer;
    private FragmentContainerHelper fragmentcontainerhelp;
    @BindView(R.id.tv_integral_num)
    TextView tv_integral_num;
    @BindView(R.id.tv_stock_num)
    TextView tv_stock_num;
    @BindView(R.id.tv_usable_integral)
    TextView tv_usable_integral;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et_transfer)
    EditText et_transfer;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Kept for the activity's lifetime; each confirmed transfer calls build() on it again to show
     * the password dialog.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    /**
     * Tab labels; their order fixes the meaning of tab positions: 0 shows the exchange panel, 1
     * the transfer panel.
     */
    private String[] titleList = {"兑换", "转让"};
    private List<TextView> titleTvList = new ArrayList<>();
    private String integral_num;
    private String stock_num;
    /**
     * Conversion ratios parsed on every edit of et_num: this one multiplies the amount when type
     * is "1", the next one when type is "2".
     */
    private String txs_to_shares_bl = "0";//积分兑换股票
    private String shares_to_txs_bl = "0";//股票转换积分
    /**
     * Text length captured before each edit of et_num (length2 does the same for et_transfer);
     * afterTextChanged uses it to tell a first typed character from later ones and to choose the
     * font size.
     */
    private int length;
    private int length2;
    /**
     * Direction flag flipped by img_conversion; it also selects the act value sent by the exchange
     * request.
     */
    private String type = "1";//1是积分兑换股票，2是股票兑换积分
    /**
     * Amount captured when the roll button passes validation; both the check request and the final
     * transfer send this value, so edits to et_transfer after the check do not change the amount
     * transferred.
     */
    private String transferNum;

    /**
     * Packs the four values as string extras under keys matching the ones initData looks up.
     */
    public static void start(Context context, String integralNum, String stockNum, String txsToSharesBl, String sharesToTxsBl) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        intent.putExtra("integral_num", integralNum);
        intent.putExtra("stock_num", stockNum);
        intent.putExtra("txs_to_shares_bl", txsToSharesBl);
        intent.putExtra("shares_to_txs_bl", sharesToTxsBl);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle extras) {
        super.initData(savedInstanceState, extras);
        integral_num = savedInstanceState.getString("integral_num");
        stock_num = savedInstanceState.getString("stock_num");
        txs_to_shares_bl = savedInstanceState.getString("txs_to_shares_bl");
        shares_to_txs_bl = savedInstanceState.getString("shares_to_txs_bl");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Pushes the title bar down by the status-bar height so it clears the status-bar area the
        // content now extends under.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(layoutParams);
        changeCateLayout();
        tv_integral_num.setText(integral_num);
        tv_stock_num.setText(stock_num);
        // The available-points label shows the full points balance.
        tv_usable_integral.setText(integral_num);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A lone "0" typed into an empty field is cleared, so an amount cannot start
                    // with zero; setText re-enters this watcher with empty text, which resets the
                    // preview to "0".
                    if (length == 0 && s.toString().equals("0")) {
                        et_num.setText("");
                        et_num.setTextSize(16f);
                        tv_num.setTextSize(30f);
                    } else {
                        if (type.equals("1")) {
                            // Preview = amount × ratio, shown without decimals; e.g. 150 points at
                            // ratio 0.5 gives 75. DecimalFormat "####" rounds half-even, so 2.5
                            // shows 2 and 3.5 shows 4, and the split on "." then finds no fraction
                            // to drop.
                            Double num1 = Double.parseDouble(s.toString());
                            Double num2 = Double.parseDouble(txs_to_shares_bl);
                            Double result = num1 * num2;
                            String d = "####";
                            DecimalFormat df = new DecimalFormat(d);//格式化，#表示没有则舍弃
                            String format = df.format(result);
                            String[] split = format.split("\\.");
                            tv_num.setText(split[0]);
                        } else {
                            Double num1 = Double.parseDouble(s.toString());
                            Double num2 = Double.parseDouble(shares_to_txs_bl);
                            Double result = num1 * num2;
                            String d = "####";
                            DecimalFormat df = new DecimalFormat(d);//格式化，#表示没有则舍弃
                            String format = df.format(result);
                            String[] split = format.split("\\.");
                            tv_num.setText(split[0]);
                        }

                        // Font shrinks as the pre-edit length grows: under 6 characters 30sp,
                        // under 8 25sp, under 10 20sp, otherwise 15sp. Because length is measured
                        // before the edit, typing the 6th character still uses 30sp.
                        if (length < 6) {
                            et_num.setTextSize(30f);
                            tv_num.setTextSize(30f);
                        } else if (length < 8) {
                            et_num.setTextSize(25f);
                            tv_num.setTextSize(25f);
                        } else if (length < 10) {
                            et_num.setTextSize(20f);
                            tv_num.setTextSize(20f);
                        } else {
                            et_num.setTextSize(15f);
                            tv_num.setTextSize(15f);
                        }
                    }
                } else {
                    // An emptied field resets the preview to 0 and returns the input to its
                    // smaller 16sp size.
                    tv_num.setText("0");
                    et_num.setTextSize(16f);
                    tv_num.setTextSize(30f);
                }
            }
        });
        et_transfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length2 = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Same leading-zero guard as et_num, with no preview.
                    if (length2 == 0 && s.toString().equals("0")) {
                        et_transfer.setText("");
                    }
                }
            }
        });
    }

    /**
     * Single handler for the seven clickable views, each case keyed by view id.
     */
    @OnClick({R.id.ll_title_left, R.id.img_conversion, R.id.tv_exchange, R.id.tv_roll, R.id.ll_integral_number, R.id.ll_stock_number, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.img_conversion:
                // Swapping direction relabels the panel and clears both the input and the preview,
                // so no preview computed with the old ratio stays on screen.
                if (type.equals("1")) {
                    type = "2";
                    tv1.setText("股票兑换");
                    tv2.setText("到账积分");
                    et_num.setHint("请输入股票数量");
                } else {
                    type = "1";
                    tv1.setText("积分兑换");
                    tv2.setText("到账股票");
                    et_num.setHint("请输入积分数量");
                }
                et_num.setText("");
                tv_num.setText("0");
                break;
            case R.id.tv_exchange:
                // Only emptiness is checked here; the amount is sent as typed, and the server's
                // reply decides success.
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确兑换数量");
                } else {
                    // type "1" maps to act txs_to_shares, type "2" to shares_to_txs.
                    if (type.equals("1")) {
                        getExchangeData("txs_to_shares");
                    } else {
                        getExchangeData("shares_to_txs");

                    }
                }
                break;
            case R.id.tv_roll:
                // Checks run in order: amount present, amount not exactly "0", phone present. Only
                // then is the amount captured and the check request sent.
                if (!TextUtils.isEmpty(et_transfer.getText().toString())) {
                    if (!et_transfer.getText().toString().equals("0")) {
                        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                            transferNum = et_transfer.getText().toString();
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
                break;
            case R.id.ll_integral_number:
                IntegralDetailActivity.start(this, "1", "0");
                break;
            case R.id.ll_stock_number:
                StockDetailActivity.start(this);
                break;
            case R.id.tv_all:
                // Fills the transfer field with the integer part of the points balance, e.g.
                // "123.45" becomes "123".
                if (integral_num.contains(".")) {
                    String[] split = integral_num.split("\\.");
                    et_transfer.setText(split[0]);
                } else {
                    et_transfer.setText(integral_num);
                }
                break;
        }
    }

    /**
     * Builds the two-tab indicator. Each tab title is half the screen wide and 31dp tall. A click
     * both moves the indicator through fragmentcontainerhelp and switches which panel is visible.
     * The indicator is driven by that helper, not by a pager, so tab clicks are the only way to
     * switch panels.
     */
    void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(MyIntegralActivity.this);
        commonNavigator.setScrollPivotX(0.25f);

        fragmentcontainerhelp = new FragmentContainerHelper();
        fragmentcontainerhelp.attachMagicIndicator(magicIndicator);
        // The indicator animation runs for 500 ms when a tab is selected.
        fragmentcontainerhelp.setDuration(500);
        int width = ScreenUtils.getScreenWidth() / 2;
        int height = ScreenUtils.dp2px(MyIntegralActivity.this, 31);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with a null parent, so layout params on item_tab2's root are ignored;
                // width and height are set directly on the text view instead.
                View mView = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                final TextView titleText = mView.findViewById(R.id.title_text);
                titleText.setWidth(width);
                titleText.setHeight(height);
                titleText.setText(titleList[position]);
                titleTvList.add(titleText);
                commonPagerTitleView.setContentView(mView);
                // The selected tab is darker and 16sp, an unselected one lighter and 14sp; the
                // enter and leave callbacks do nothing, so there is no gradual transition while
                // switching.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(0xff404040);
                        titleText.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(0xff616161);
                        titleText.setTextSize(14);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(v -> {
                    // Position 0 shows the exchange panel and hides the transfer panel; any other
                    // position does the reverse.
                    fragmentcontainerhelp.handlePageSelected(position, true);
                    if (position == 0) {
                        rl_exchange.setVisibility(View.VISIBLE);
                        ll_transfer.setVisibility(View.GONE);
                    } else {
                        ll_transfer.setVisibility(View.VISIBLE);
                        rl_exchange.setVisibility(View.GONE);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 19dp-wide, 2dp-tall line in #FF4F44 with 1dp rounded corners under the
                // selected title.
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
     * Posts the exchange with the amount read from et_num at call time; the parameter type shadows
     * the field and carries the act string. Success and failure each show a result dialog whose
     * button calls onDialogRightClick with that dialog's id, which closes the screen unless the id
     * is 100.
     */
    private void getExchangeData(String type) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", type)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", et_num.getText().toString())
                .onSuccess(result -> {
                    // The reply is parsed again from its string form with the shared Gson
                    // instance, and only its message is shown.
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(result), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("兑换成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("兑换失败")
                            .setMessage(msg)
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    /**
     * First transfer step: the server checks the amount and phone and returns the recipient's
     * details for confirmation. The dialog gets id 100, so its right button opens the pay-password
     * dialog instead of closing the screen; its left button has no listener.
     */
    private void getCheckData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "txs_to_member_check")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .onSuccess(result -> {
                    WalletTransferBean walletTransferBean = HttpManager.getGson().fromJson(String.valueOf(result), WalletTransferBean.class);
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
                .onFailure((code, msg) -> {
                    // A failed check shows only a toast, leaving the screen open so the input can
                    // be corrected.
                    ToastUtils.showShortToast(msg);
                })
                .post();
    }

    /**
     * Final transfer step, sending the amount in transferNum, the phone as currently typed and the
     * pay password; either outcome ends in a dialog whose button goes to onDialogRightClick.
     */
    private void getPostData(String payPass) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "txs_to_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .dataUserKeyParam("password", payPass)
                .onSuccess(result -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(result), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转让成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转让失败")
                            .setMessage(msg)
                            .setOnRightClickListener("返回", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int id) {

    }

    @Override
    public void onDialogRightClick(int id) {
        // Id 100 is the transfer confirmation dialog from getCheckData; any other id closes the
        // screen.
        if (id == 100) {
            payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
        } else {
            finish();
        }
    }

    /**
     * 获取支付密码
     */
    @Override
    public void onPassCompleteClick(String payPass) {
        // Entering the password sends the transfer with it.
        getPostData(payPass);
    }
}
