/*
 * Shows a form that transfers either wallet balance or points to another member, who is identified
 * by phone number; a type flag passed at launch picks which. Tapping tv_roll checks the amount and
 * phone, then posts a check request, and its response fills a confirmation dialog with id 100.
 * Confirming that dialog opens a pay-password dialog for wallet transfers, whose completion posts
 * the wallet transfer, or posts a points transfer directly. Both final requests show a result
 * dialog whose button leads back to onDialogRightClick and finishes the screen. The check and the
 * final request share transferNum, and each reads the phone field again when it is posted.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.WalletTransferBean;
import com.welberex.zhunong.bean.newbean.BaseResponse;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.dialog.RollOutDialog;
import com.welberex.zhunong.dialog.WalletTransferDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class WalletTransferActivity extends BaseTitleActivity implements BaseDialog2.OnDialogLeftClickListener,
        BaseDialog2.OnDialogRightClickListener, PayPasswordsDialog.OnPassCompleteListener {


    /**
     * Extra keys written by start() and read back in initData; a type of "0" means wallet, and any
     * other value means points.
     */
    private static final String KEY_TYPE = "mType";
    private static final String KEY_Num = "mNum";

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_transfer)
    EditText et_transfer;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Defaults until initData replaces them; mType "0" selects the wallet path everywhere in the
     * class, and act is set in initViews to the check action for that type.
     */
    String mType = "0";
    String mNum = "0";
    String act = "";
    /**
     * The amount sent by the check request, reused unchanged by whichever final transfer request
     * follows it.
     */
    private String transferNum;
    /**
     * One builder is kept for the activity's lifetime, so each confirmation builds its password
     * dialog from the same instance.
     */
    private final PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Launches the screen with the transfer type and the available amount to display, both as
     * string extras.
     */
    public static void start(Context context, String type, String num) {
        Intent intent = new Intent(context, WalletTransferActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_Num, num);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle initBundle) {
        super.initData(savedInstanceState, initBundle);
        // Both values are read from savedInstanceState, and initViews needs mType to be non-null
        // when it compares it.
        mType = savedInstanceState.getString(KEY_TYPE);
        mNum = savedInstanceState.getString(KEY_Num);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs after initData, so mType is already set; it chooses the title, the label and the
        // check action for the type.
        if (mType.equals("0")) {
            mTvTitle.setText("钱包转让");
            tv_text.setText("可用余额");
            act = "ew_to_member_check";
        } else {
            mTvTitle.setText("积分转让");
            tv_text.setText("可用积分");
            act = "txs_to_member_check";
        }
        tv_num.setText(mNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_transfer;
    }


    @OnClick({R.id.tv_all, R.id.tv_roll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fill in the whole available amount, without the fractional part
                if (mNum.contains(".")) {
                    String[] s = mNum.split("\\.");
                    et_transfer.setText(s[0]);
                } else
                    et_transfer.setText(mNum);
                break;
            case R.id.tv_roll:
                // The checks run in this order: the amount is not empty, the amount is not exactly
                // the text "0", and the phone is not empty; each failure shows a toast and stops.
                if (!TextUtils.isEmpty(et_transfer.getText().toString())) {
                    if (!et_transfer.getText().toString().equals("0")) {

                        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                            transferNum = et_transfer.getText().toString();
                            // Wallet amounts get a two-decimal suffix, so "50" is sent as "50.00";
                            // points amounts are sent as typed.
                            if (mType.equals("0")) {
                                transferNum = transferNum + ".00";
                            }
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
        }
    }

    /**
     * Posts the check action for the type; on success the parsed data fill a confirmation dialog
     * with id 100 whose confirm button calls onDialogRightClick, while a failure only toasts the
     * server message.
     */
    private void getCheckData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", act)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .onSuccess(object -> {
                    WalletTransferBean bean = HttpManager.getGson().fromJson(String.valueOf(object), WalletTransferBean.class);
                    new WalletTransferDialog.Builder()
                            .setId(100)
                            .setWay(bean.getData().getTrade_method())
                            .setPhone(bean.getData().getPhone())
                            .setName(bean.getData().getNick_name())
                            .setNum(bean.getData().getNum())
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("确定", this)
                            .build().showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> ToastUtils.showShortToast(message))
                .post();
    }

    /**
     * Required by the listener interface; the confirmation dialog passes null as its cancel
     * listener.
     */
    @Override
    public void onDialogLeftClick(int dialogId) {

    }

    @Override
    public void onDialogRightClick(int dialogId) {
        // Id 100 is the confirmation dialog from getCheckData; any other id closes the screen.
        if (dialogId == 100) {
            // Wallet transfers need the pay password, points transfers are posted directly
            if (mType.equals("0")) {
                payPasswordDialog.setOnPassCompleteListener(this)
                        .build().showDialog(this);
            } else {
                getPostData();
            }
        } else {
            finish();
        }
    }

    /**
     * Posts the points transfer without a password; success shows the server message, failure
     * shows the error message, and each result dialog's button finishes the screen.
     */
    private void getPostData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "txs_to_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .onSuccess(object -> {
                    BaseResponse response = HttpManager.getGson().fromJson(String.valueOf(object), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转让成功")
                            .setMessage(response.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build().showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转让失败")
                            .setMessage(message)
                            .setOnRightClickListener("返回", this)
                            .build().showDialog(getSupportFragmentManager());
                })
                .post();
    }

    /**
     * Same flow as getPostData, but it sends the wallet action and the password entered in the
     * pay-password dialog.
     */
    private void getPassPostData(String password) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "ew_to_member")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("num", transferNum)
                .dataUserKeyParam("phone", et_phone.getText().toString())
                .dataUserKeyParam("password", password)
                .onSuccess(object -> {
                    BaseResponse response = HttpManager.getGson().fromJson(String.valueOf(object), BaseResponse.class);
                    new RollOutDialog.Builder()
                            .setTitle("转让成功")
                            .setMessage(response.getMsg())
                            .setOnRightClickListener("确认", this)
                            .build().showDialog(getSupportFragmentManager());
                })
                .onFailure((code, message) -> {
                    new RollOutDialog.Builder()
                            .setTitle("转让失败")
                            .setMessage(message)
                            .setOnRightClickListener("返回", this)
                            .build().showDialog(getSupportFragmentManager());

                })
                .post();
    }

    /**
     * Called by the pay-password dialog once a password is entered; it starts the wallet transfer
     * request.
     */
    @Override
    public void onPassCompleteClick(String password) {
        getPassPostData(password);
    }
}
