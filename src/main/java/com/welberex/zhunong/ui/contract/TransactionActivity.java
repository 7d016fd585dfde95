/*
 * Runs a share transfer screen where the user sends shares either to the exchange or to another
 * user identified by mobile number. On start it loads the current ingot and share balances and the
 * trade rule text from the convert API. A transfer goes through four steps: a check request that
 * returns a summary, a confirmation dialog, a check that a payment password exists, and the
 * password-protected transfer request. The field type holds the selected target and decides which
 * actions are sent. The cached share count stock caps what can be typed.
 */
package com.welberex.zhunong.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CheckSharesToBean;
import com.welberex.zhunong.bean.RuleExchangeBean;
import com.welberex.zhunong.bean.SharesToBean;
import com.welberex.zhunong.bean.TransactionDialogBean;
import com.welberex.zhunong.bean.YuanbaoAndSharesBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.dialog.TransactionDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;

/**
 * Implements three dialog listeners so each dialog it opens calls back here: TransactionDialog's
 * confirm leads to onSure, password entry leads to onPassCompleteClick, and the password-setup
 * prompt's right button leads to onDialogRightClick.
 */
public class TransactionActivity extends BaseTitleActivity implements TransactionDialog.OnSureListener,
        PayPasswordsDialog.OnPassCompleteListener, BaseDialog2.OnDialogRightClickListener {

    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_transaction)
    ImageView ivTransaction;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_transaction)
    EditText etTransaction;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.select_user_tv)
    TextView selectUserTv;
    @BindView(R.id.select_bourse_tv)
    TextView selectBourseTv;

    /**
     * 0 表示交易所 1 表示用户
     */
    private int type = 1;
    /**
     * One builder kept for the activity's lifetime; each time the password step is reached it gets
     * the listener and builds a new dialog.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    /**
     * Share balance from the last yuanbao_and_shares response. It is 0 until that response
     * arrives, so before then any positive entry is clamped back to 0 by the text watcher.
     */
    private int stock = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }
    /**
     * Starts the screen with no extras; all data is fetched after the views are bound.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TransactionActivity.class));
    }

    /**
     * The watcher is attached first, user mode is selected to match the default type of 1, and
     * then the two requests are fired independently; their responses may arrive in either order.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("股票交易");
        setEditText();
        selectUser();
        yuanbaoAndShares();
        ruleTrade();
    }

    /**
     * All four clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.select_user_tv, R.id.select_bourse_tv, R.id.transaction_tv, R.id.all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bourse_tv:
                selectBourse();
                break;
            case R.id.select_user_tv:
                // Switching to user mode clears any mobile number typed earlier, so a stale
                // recipient is not reused.
                etPhone.setText("");
                selectUser();
                break;
            case R.id.all_tv:
                // Fills the quantity with the whole cached share balance; the watcher then sees a
                // value equal to stock and leaves it unchanged.
                etTransaction.setText(String.valueOf(stock));
                break;
            case R.id.transaction_tv:
                // Both modes require a quantity whose integer part is above zero, and user mode
                // also requires a non-empty mobile number. The mode is passed on explicitly to the
                // check request.
                if(type == 0){
                    // The text is parsed as a double and truncated, so "0.5" gives 0 and is
                    // rejected, while "3" gives 3 and passes.
                    if (!TextUtils.isEmpty(etTransaction.getText().toString()) &&
                            Double.valueOf(etTransaction.getText().toString()).intValue() > 0){
                        checkSharesTo(type);
                    }else {
                        ToastUtils.showShortToast("请输入正确交易数量~");
                    }
                }else{
                    if (!TextUtils.isEmpty(etTransaction.getText().toString()) &&
                            Double.valueOf(etTransaction.getText().toString()).intValue() > 0) {
                        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                            checkSharesTo(type);
                        } else {
                            ToastUtils.showShortToast("请输入手机号~");
                        }
                    }else {
                        ToastUtils.showShortToast("请输入正确交易数量~");
                    }
                }

                break;
        }
    }

    /**
     * Highlights the exchange tab, dims the user tab, swaps the avatar image and hides the phone
     * row, then sets type to 0 so later requests use the exchange actions.
     */
    private void selectBourse() {
        selectBourseTv.setTextColor(Color.parseColor("#333333"));
        selectBourseTv.setTypeface(TypefaceUtil.getBoldTypeface());
        selectUserTv.setTextColor(Color.parseColor("#999999"));
        selectUserTv.setTypeface(TypefaceUtil.getTypeface());
        tvName.setText("交易所");
        ivTransaction.setBackgroundResource(R.drawable.gupiao_jiaoyisuo);
        llPhone.setVisibility(View.GONE);
        type = 0;
    }

    /**
     * Mirror of selectBourse. It shows the phone row and sets type to 1, which makes the check and
     * transfer requests add the mobile parameter.
     */
    private void selectUser() {
        selectUserTv.setTextColor(Color.parseColor("#333333"));
        selectUserTv.setTypeface(TypefaceUtil.getBoldTypeface());
        selectBourseTv.setTextColor(Color.parseColor("#999999"));
        selectBourseTv.setTypeface(TypefaceUtil.getTypeface());
        tvName.setText("用户");
        ivTransaction.setBackgroundResource(R.drawable.gupiao_touxiang);
        llPhone.setVisibility(View.VISIBLE);
        type = 1;
    }

    /**
     * Fetches ingot and share balances for the stored user id, shows both formatted, and refreshes
     * stock. It is called on start and again after every successful transfer.
     */
    private void yuanbaoAndShares() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_and_shares")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    YuanbaoAndSharesBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAndSharesBean.class);
                    yuanbaoTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getYuanbao()), false));
                    stockTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getShares()), false));
                    // Only the share count is cached, because this screen's input limit and "all"
                    // button work on shares.
                    stock = bean.getData().getShares();
                })
                .post();
    }

    /**
     * Loads the server-provided rule text for trading and shows it as-is.
     */
    private void ruleTrade() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "rule_trade")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    RuleExchangeBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), RuleExchangeBean.class);
                    ruleTv.setText(bean.getData());
                }).post();
    }

    /**
     * Pre-checks a transfer without moving anything. The response is turned into the confirmation
     * dialog, with the mobile flag set only for user mode.
     */
    private void checkSharesTo(int type) {
        HttpManagerBuilder builder = HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("shares_num", etTransaction.getText().toString())
                .onSuccess(object -> {
                    CheckSharesToBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), CheckSharesToBean.class);
                    // The type here is the parameter captured when the request was built, not the
                    // field, so switching tabs while the request is in flight does not change
                    // which dialog variant is shown.
                    if(type == 0){
                        transactionDialog(bean, false);
                    }else {
                        transactionDialog(bean, true);
                    }
                });
        // The act parameter and, for users, the mobile number are added after the common
        // parameters but before post, so each request carries exactly one act.
        if(type == 0){
            builder.dataUserKeyParam("act", "check_shares_to_exchange");
        }else {
            builder.dataUserKeyParam("act", "check_shares_to_member");
            builder.dataUserKeyParam("mobile", etPhone.getText().toString());
        }
        builder.post();
    }

    /**
     * Performs the actual transfer with the entered payment password. It sends the same quantity
     * and, for users, the same mobile number that are currently in the inputs.
     */
    private void sharesTo(String password) {
        HttpManagerBuilder builder = HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("shares_num", etTransaction.getText().toString())
                .dataUserKeyParam("trade_password", password)
                .onSuccess(object -> {
                    SharesToBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), SharesToBean.class);
                    // On success the balances are reloaded and both inputs cleared before the
                    // result dialog is shown. The dialog shows the server's message with type "0".
                    yuanbaoAndShares();
                    etTransaction.setText("");
                    etPhone.setText("");
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage(bean.getData())
                            .setType("0")
                            .build()
                            .showDialog(this);

                }).onFailure((code, message) -> {
                    // On failure the dialog shows the server-supplied message with type "1", and
                    // the inputs are kept so the user can retry.
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage(message)
                            .setType("1")
                            .build()
                            .showDialog(this);
        });
        // Reads the type field at call time, so the action follows whichever tab is selected when
        // the password is completed.
        if(type == 0){
            builder.dataUserKeyParam("act", "shares_to_exchange");
        }else {
            builder.dataUserKeyParam("act", "shares_to_member");
            builder.dataUserKeyParam("mobile", etPhone.getText().toString());
        }
        builder.post();
    }

    /**
     * Builds the confirmation dialog from the check response (method, mobile, nickname, share
     * count) and registers this activity so that confirming calls onSure.
     */
    private void transactionDialog(CheckSharesToBean bean, boolean is_mobile) {
        new TransactionDialog.Builder()
                .setData(new TransactionDialogBean(
                        is_mobile,
                        bean.getData().getMethod(),
                        bean.getData().getMobile(),
                        bean.getData().getNick_name(),
                        bean.getData().getShares_num()))
                .setOnFollowChangeListener(this)
                .build()
                .showDialog(this);
    }

    /**
     * Clamps the quantity input to the cached share balance as the user types.
     */
    private void setEditText() {
        etTransaction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    // Parsed as a double and truncated, in the same way as the submit check.
                    int yuanbao = Double.valueOf(s.toString()).intValue();
                    // With stock 50, typing 80 resets the text to "50" and shows a toast. The
                    // reset fires the watcher again, but 50 is not above 50, so it stops there.
                    if(yuanbao > stock) {
                        etTransaction.setText(String.valueOf(stock));
                        ToastUtils.showShortToast("输入股票数量不能超过您的股票数量~");
                    }
                }
            }
        });
    }

    /**
     * Asks the wallet API whether the user has a payment password. A success response opens the
     * password entry dialog, and a failure response offers to create one.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Registers this activity as the completion listener before building, so the
                    // entered password reaches onPassCompleteClick.
                    payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
                })
                .onFailure((code, message) -> {
                    // The left button is "取消" with no action. The right button is "确定" and routes
                    // to onDialogRightClick.
                    new TipDialog.Builder()
                            .setTitle("您还未设置支付密码，是否要设置？")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                }).post();
    }

    /**
     * Confirming the summary dialog does not transfer anything yet; it only starts the payment
     * password check.
     */
    @Override
    public void onSure() {
        codeRequest();
    }

    /**
     * The password goes straight into the transfer request and is not stored in the activity.
     */
    @Override
    public void onPassCompleteClick(String pass) {
        sharesTo(pass);
    }

    /**
     * Opens the payment password setup screen with argument "0". The id from the dialog is
     * ignored.
     */
    @Override
    public void onDialogRightClick(int id) {
        PayPassActivity.start(this, "0");
    }
}
