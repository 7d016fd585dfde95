/*
 * Lets the user move an amount from one balance to another, or ask for a refund of stored value,
 * depending on a type code given to start(). initData reads the type, the available amount and a
 * multiplier from the launching intent. initViews uses the type to pick the title, the labels and
 * the act value that is sent to the server. The text watcher previews a converted amount for type
 * 4. The roll button checks the input, then either posts at once or, for types 2 and 3, first asks
 * for a pay password. Each post ends in a result dialog whose confirm button closes the screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * Implements the two dialog listeners so that the password dialog and the result dialogs call back
 * into this activity.
 */
public class TransferredIncomeActivity extends BaseTitleActivity implements PayPasswordsDialog.OnPassCompleteListener, BaseDialog2.OnDialogRightClickListener {

    @BindView(R.id.tv_text_gold)
    TextView tv_text_gold;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_transfer)
    EditText et_transfer;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.tv_account_num)
    TextView tv_account_num;
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_NUM = "key_num";
    private static final String KEY_MULTIPLE = "key_multiple";
    /**
     * The defaults for type, num and multiple are replaced in initData by whatever start() put in
     * the intent.
     */
    private String type="0";
    private String num="0";
    /**
     * Set only by a click on the roll button, and read by both post methods, so it must be filled
     * before either of them runs.
     */
    private String transferNum;
    private String multiple="1";
    /**
     * The server action name; initViews picks it from the type, and both requests send it as
     * "act".
     */
    private String act="traffic_reward_to_starfish";
    private String tvTitle;
    /**
     * Holds the text length from just before each edit, so afterTextChanged can tell when the
     * first character was typed into an empty field.
     */
    private int length;
    /**
     * One builder is kept for the whole activity; its listener is set again on each roll click
     * before it builds a new dialog.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Packs the three strings as extras under the keys that initData reads back.
     */
    public static void start(Context context, String type,String num,String multiple){

        Intent intent=new Intent(context,TransferredIncomeActivity.class);
        intent.putExtra(KEY_TYPE,type);
        intent.putExtra(KEY_NUM,num);
        intent.putExtra(KEY_MULTIPLE,multiple);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transferred_income;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        type=extras.getString(KEY_TYPE);
        num=extras.getString(KEY_NUM);
        multiple=extras.getString(KEY_MULTIPLE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The gold label is hidden by default, and only the type 4 branch shows it again.
        tv_text_gold.setVisibility(View.GONE);



        //1=>流量收入转至海星金额 2=>钱包余额转至海星金额 3=>海星提现至钱包
        if(type.equals("1")){
            mTvTitle.setText("转至收入");
            tv_text.setText("已释放");
            act="traffic_reward_to_starfish";
        }else if(type.equals("2")){
            mTvTitle.setText("转至收入");
            tv_text.setText("钱包余额");
            act="electronic_wallet_to_starfish";
        }else if(type.equals("3")){
            mTvTitle.setText("转至钱包");
            tv_text.setText("可用收入");
            act="starfish_to_electronic_wallet";
        }else if(type.equals("4")){// 金币转余额
            tv_text_gold.setVisibility(View.VISIBLE);
            ll_account.setVisibility(View.VISIBLE);

            mTvTitle.setText("转至收入");
            tv_text.setText("可用金币");
            act="gold_coins_to_starfish";
        }else if(type.equals("5")){// 储值余额退款
            mTvTitle.setText("申请退款");
            tv_text.setText("储值余额");
            tv_text2.setText("退款金额");
            et_transfer.setHint("请输入退款金额");
            // The refund goes to the same endpoint as the transfers and is told apart only by this
            // act value.
            act="gold_coins_to_untransferred";

        }
        // The available amount is shown exactly as it was passed in, with no formatting.
        tv_num.setText(num);

        //输入框
        et_transfer.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    // A lone "0" typed into an empty field is removed, so an amount cannot start
                    // with zero. The setText call runs this watcher again with empty text, and
                    // that pass clears the preview.
                    if (length == 0 && s.toString().equals("0")) {
                        et_transfer.setText("");
                    }

                    if(type.equals("4")){
                     if(!TextUtils.isEmpty(et_transfer.getText().toString())){
                         // The converted amount is input times multiple; for example, input "10"
                         // with multiple "0.5" gives 5.0, which is then shown as "5.00".
                         String account = String.valueOf(Double.valueOf(Double.parseDouble(s.toString()) * Double.parseDouble(multiple)));
                         // Rounding mode 1 is BigDecimal.ROUND_DOWN, so extra decimals are cut
                         // off, not rounded: 3.456 becomes 3.45.
                         BigDecimal bigDecimal = new BigDecimal(account).setScale(2, 1);
                         tv_account_num.setText(""+bigDecimal);
                     }else{
                         tv_account_num.setText("");
                     }
                    }
                }else{
                    tv_account_num.setText("");
                }
            }
        });
    }

    @OnClick({R.id.tv_all,R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The field is filled with the whole-number part of the available amount only: num
                // "123.45" puts "123" in the field. This also fires the text watcher.
                if(num.contains(".")){
                    String[] split = num.split("\\.");
                    et_transfer.setText(split[0]);
                }else{
                    et_transfer.setText(num);
                }

                break;
            case R.id.tv_roll:
                if (!TextUtils.isEmpty(et_transfer.getText().toString())) {
                    if(!et_transfer.getText().toString().equals("0")){
                        // ".00" is added to the typed text, so the input "60" is sent as "60.00".
                        transferNum=et_transfer.getText().toString()+".00";

                        //如果是退款，储值余额不足
                        if(type.equals("5")&&Double.parseDouble(num)<Double.parseDouble(transferNum)){
                            // For a refund, the request must not be larger than the stored
                            // balance: with num "50.00" and input "60", 50 < 60 shows this toast
                            // and nothing is posted.
                            ToastUtils.showShortToast("储值余额不足");
                            return;
                        }

                        // Only types 2 and 3 need a pay password. For these the request is sent
                        // later, from onPassCompleteClick, once the password has been entered.
                        if(type.equals("2")||type.equals("3")){
                            payPasswordDialog.setOnPassCompleteListener(this)
                                    .build()
                                    .showDialog(this);
                        }else{
                            getPostData();
                        }
                    }else{
                        if(type.equals("5")) {
                            ToastUtils.showShortToast("退款金额不能为0");
                        }else{
                        ToastUtils.showShortToast("转出数量不能为0");
                        }
                    }
                } else {
                    if(type.equals("5")) {
                        ToastUtils.showShortToast("请输入退款金额");
                    }else{
                        ToastUtils.showShortToast("请输入转出数量");
                    }
                }

                break;
        }
    }

    /**
     * Posts act, the member id from SharedPreferencesUtils and transferNum with no password. The
     * success and failure titles use refund wording for type 5 and transfer wording for every
     * other type. Both outcomes open a RollOutDialog, and its confirm button reaches
     * onDialogRightClick.
     */
    private void getPostData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", act)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .onSuccess(t -> {
                    // The response body is parsed into BaseResponse only so its msg can be shown
                    // in the dialog.
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(t), BaseResponse.class);
                    if(type.equals("5")){
                        tvTitle="退款成功";
                    }else{
                        tvTitle="转出成功";
                    }
                    new RollOutDialog.Builder()
                            .setTitle(tvTitle)
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                })
                .onFailure((code, msg) -> {
                    if(type.equals("5")){
                        tvTitle="退款失败";
                    }else{
                        tvTitle="转出失败";
                    }
                    new RollOutDialog.Builder()
                            .setTitle(tvTitle)
                            .setMessage(msg)
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    /**
     * Sends the same request as getPostData plus the password. It is reached only for types 2 and
     * 3, so the titles use fixed transfer wording.
     */
    private void getPostPassData(String passWord) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", act)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("password", passWord)
                .onSuccess(t -> {
                    BaseResponse baseResponse = HttpManager.getGson().fromJson(String.valueOf(t), BaseResponse.class);

                    new RollOutDialog.Builder()
                            .setTitle("转出成功")
                            .setMessage(baseResponse.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                })
                .onFailure((code, msg) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转出失败")
                            .setMessage(msg)
                            .setOnRightClickListener("确认", this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .post();
    }

    @Override
    public void onDialogRightClick(int id) {
        // Confirming either result dialog closes the screen, after a success and after a failure
        // alike.
        finish();
    }

    @Override
    public void onPassCompleteClick(String passWord) {
        // Callback from the pay password dialog; it starts the password request.
        getPostPassData(passWord);
    }

}
