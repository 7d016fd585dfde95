/*
 * Lets the user transfer an amount no larger than the "num" extra by typing it and posting it to
 * the server. initViews shows num with enlarged digits and installs a watcher that rejects a first
 * digit of 0 and dims the transfer button while the field is empty. onViewClicked closes the
 * screen, copies the whole-number part of num into the field, or validates the amount and, at most
 * once per second, sends it through getPostData. Either server result opens a dialog whose button
 * finishes the activity.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class MyWithdrawActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener {

    /**
     * num must be non-null and numeric, because onViewClicked calls num.contains and
     * Double.parseDouble on it.
     */
    public static void start(Context context, String num) {
        Intent intent = new Intent(context, MyWithdrawActivity.class);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @BindView(R.id.et_transfer)
    EditText etTransfer;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_roll)
    TextView tvRoll;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    //按钮再次点击需要间隔的时间，1s
    private static final long DELAYED_TIME = 1000;
    //记录上次点击按钮的时间，初始化0
    private long lastTime = 0;

    private String num;
    /**
     * Length of the field's text just before each edit, written in beforeTextChanged and read in
     * afterTextChanged to tell a 0 typed into an empty field from other edits.
     */
    private int length2;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // A top margin equal to the status bar height keeps the title bar below the status bar.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        rl.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(rl);

        num = getIntent().getStringExtra("num");

        String sb = getString(R.string.money) + num;

        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);

        RelativeSizeSpan redSpan = new RelativeSizeSpan(1.2f);
        // The span starts at index 1, so the character at index 0 keeps normal size, and it ends
        // three characters before the end, but never before index 1. For a balance of "128.50", the trailing ".50" stays
        // normal size and the digits before it are enlarged 1.2 times.
        ssb.setSpan(redSpan, 1, Math.max(1, sb.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNum.setText(ssb);

        etTransfer.addTextChangedListener(new TextWatcher() {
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
                    // Only a 0 entered into an empty field is caught here; a leading zero reached
                    // another way, such as pasting 05, is rejected by the first-character check in
                    // onViewClicked.
                    if (length2 == 0 && (s.toString().equals("0"))) {
                        ToastUtils.showShortToast("第一位不能为0");
                        // Clearing the text runs this watcher again with an empty value, which
                        // takes the else branch below and dims the button once more.
                        etTransfer.setText("");
                        tvRoll.setAlpha(0.59f);
                    } else {
                        tvRoll.setAlpha(1);
                    }
                } else {
                    tvRoll.setAlpha(0.59f);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_withdraw;
    }

    @OnClick({R.id.ll_title_left, R.id.tv_all, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_all:
                // Fills in only the part before the decimal point: a num of 128.50 puts 128 in the
                // field. The dot is escaped because split takes a regular expression.
                if (num.contains(".")) {
                    String[] split = num.split("\\.");
                    etTransfer.setText(split[0]);
                } else {
                    etTransfer.setText(num);
                }
                break;
            case R.id.tv_roll:
                if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                    ToastUtils.showShortToast("请输入转出金额");
                    return;
                }
                String num1 = etTransfer.getText().toString();
                // Taking one character cannot fail, since empty input returned above; this check
                // rejects 0, 0.5 and 05 alike.
                String substring = num1.substring(0, 1);
                if(substring.equals("0")){
                    ToastUtils.showShortToast("请输入正确转出金额");
                    return;
                }
                // Compares as doubles, so 200 against a num of 128.50 is refused while 128 is
                // accepted.
                if (Double.parseDouble(num1) > Double.parseDouble(num)) {
                    ToastUtils.showShortToast("请输入正确转出金额");
                    return;
                }

                // lastTime advances only when a request is actually sent, so taps within 1000 ms
                // of the last send are dropped without a message, while failed validations above
                // never start the timer.
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    getPostData();
                }
                break;
        }
    }

    private void getPostData() {
        // Posts the member id from SharedPreferencesUtils and the field's raw text as num, tagged
        // with this activity.
        HttpManager.builder().tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "gold_coins_to_service")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", etTransfer.getText().toString())

                .onSuccess(o -> {
                    // The success payload is turned into a string and parsed as BaseResponse; only
                    // its message is shown.
                    BaseResponse response = HttpManager.getGson().fromJson(String.valueOf(o), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转出成功")
                            .setMessage(response.getMsg())
                            .setOnRightClickListener("确认", MyWithdrawActivity.this)
                            .build()
                            .showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> {
                    // Failure shows the message passed to the callback. Both dialogs route their
                    // button to onDialogRightClick, which ignores the id and calls finish, so
                    // either outcome closes the screen.
                    new RollOutDialog.Builder()
                            .setTitle("转出失败")
                            .setMessage(message)
                            .setOnRightClickListener("返回", MyWithdrawActivity.this)
                            .build()
                            .showDialog(getSupportFragmentManager());

                })
                .post();
    }

    @Override
    public void onDialogRightClick(int id) {

        finish();
    }
}
