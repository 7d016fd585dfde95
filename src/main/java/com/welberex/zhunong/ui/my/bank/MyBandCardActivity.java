/*
 * Lists the user's bound bank cards and unbinds one after the pay password is entered. onResume
 * reloads the list from /bank_cards.api.php and shows either the RecyclerView or an empty layout,
 * depending on the list size. A delete tap from the adapter stores the card id in cardId and opens
 * the password dialog; completing it sends that id with the password, and on success the list
 * reloads and cardId is cleared. The title's right text opens VerifyBankCardNewActivity to add a
 * card. A second unbind path, by SMS code, uses the dialogs field and a 60-second resend countdown
 * run on mHandler.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.MyBandCardAdapter;
import com.welberex.zhunong.bean.my.bank.BindCardConfirmBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.dialog.PayPassDialog;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.PayPassView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡列表
 */
public class MyBandCardActivity extends BaseTitleActivity implements MyBandCardAdapter.OnDeleteListener, PayPasswordsDialog.OnPassCompleteListener {
    @BindView(R.id.my_band_card_rv)
    RecyclerView rv;
    @BindView(R.id.home_empty_rl)
    RelativeLayout homeEmptyRl;
    private MyBandCardAdapter mAdapter;
    /**
     * The one list the adapter holds; newMsgList clears and refills it in place rather than
     * replacing it.
     */
    private List<NewMsgListBean.DataBean> info = new ArrayList<>();
    private PayPassDialog dialogs;
    /**
     * Seconds left in the resend countdown, counted down by runnable.
     */
    private int mSeconds;
    private Handler mHandler = new Handler();
    private static final int TIME_RETRY = 60;
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();
    /**
     * The card picked for deletion, kept between onDeleteActClick and the password callback.
     */
    private String cardId;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyBandCardActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("合利宝支付");
        mTvTitleRight.setText("+ 添加");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyBandCardAdapter(info);
        rv.setAdapter(mAdapter);
        // Registers this activity so delete taps on a card row reach onDeleteActClick.
        mAdapter.OnDeleteListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_band_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so a card added in VerifyBankCardNewActivity shows on return.
        newMsgList();
    }

    @OnClick(R.id.text_right)
    void onAddBankCard() {
        VerifyBankCardNewActivity.start(this);
    }

    /**
     * 银行卡列表
     */
    private void newMsgList() {
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "bank_cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The whole response is reparsed as a string into NewMsgListBean; a null data
                    // list would make addAll throw a NullPointerException.
                    NewMsgListBean bean = HttpManager.getGson().fromJson(String.valueOf(object), NewMsgListBean.class);
                    info.clear();
                    info.addAll(bean.getData());
                    mAdapter.setNewData(info);
                    if(info.size() > 0){
                        rv.setVisibility(View.VISIBLE);
                        homeEmptyRl.setVisibility(View.GONE);
                    }else {
                        rv.setVisibility(View.GONE);
                        homeEmptyRl.setVisibility(View.VISIBLE);
                    }
                })
                .post();
    }

    @Override
    public void onDeleteActClick(String id, String phone) {
        // Stored first because onPassCompleteClick receives only the password.
        this.cardId = id;
        payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);
    }

    /**
     * 解除绑定-提交短信验证码
     */
    private void unbindCard(String id, String passWord) {
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "unbind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("card_id", id)
                .dataUserKeyParam("code", passWord)
                .onSuccess(object -> {
                    // Closes the SMS dialog, then reloads the list so the unbound card disappears.
                    dialogs.dismiss();
                    BindCardConfirmBean bean = HttpManager.getGson().fromJson(String.valueOf(object), BindCardConfirmBean.class);
                    newMsgList();
                })
                .post();
    }

    /**
     * 解除绑定-验证码
     */
    private void unbindCardCode(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "unbind_card_code")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("card_id", id)
                .onSuccess(object -> {
                    BindCardConfirmBean bean = HttpManager.getGson().fromJson(String.valueOf(object), BindCardConfirmBean.class);
                    // Shows the server's message from the send-code response.
                    ToastUtils.showShortToast(bean.getMsg());
                })
                .post();
    }

    private void deletBankCardDialog(String id, String phone) {
        // Builds a bottom-aligned dialog that outside touches cannot close, for entering the SMS
        // code sent for this card.
        dialogs = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialogs.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        dialogs.getPayViewPass().setHintText("短信验证")
                .setForgetText("密码忘记?")
                .setPhoneText(phone)
                .setForgetColor(getResources().getColor(R.color.colorAccent))
                .setForgetSize(16)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        unbindCard(id, passContent);
                    }

                    @Override
                    public void onPayClose() {
                        dialogs.dismiss();
                        // Stops the countdown so runnable no longer updates the closed dialog.
                        mHandler.removeCallbacks(runnable);
                    }

                    @Override
                    public void onPayForget() {
                        dialogs.dismiss();
                        ToastUtils.showShortToast("忘记密码:");
                    }

                    @Override
                    public void onStarTime() {
                        // Resend restarts the 60-second count and asks for a new code.
                        startCountdown();
                        unbindCardCode(id);
                    }

                    @Override
                    public void onStarInit() {
                        startCountdown();
                    }
                });
        // Starts the countdown display and asks for the first code as soon as the dialog is set
        // up.
        dialogs.getPayViewPass().setStarTime();
        unbindCardCode(id);
    }


    /**
     * Turns the resend text back on and labels it "重新发送" once the count reaches zero.
     */
    private void setRetry() {
        dialogs.getPayViewPass().setClickables(true);
        dialogs.getPayViewPass().setTimeText("重新发送");
    }

    /**
     * Resets to TIME_RETRY and turns off resend; runnable is posted with no delay, so 60 shows at
     * once.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        dialogs.getPayViewPass().setClickables(false);
        mHandler.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: 60 is shown, mSeconds becomes 59, and the runnable runs again after one
            // second. Once 1 is shown, mSeconds becomes 0, and the next run calls setRetry, about
            // 60 seconds after the start.
            if (mSeconds > 0) {
                dialogs.getPayViewPass().setTimeText(getString(R.string.null_tv, mSeconds));
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    /** * 解绑银行卡 — 支付密码 */
    private void unbindCardPayPassword(String id, String password) {
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "unbind_card_pay_password")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("card_id", id)
                .dataUserKeyParam("password", password)
                .onSuccess(object -> {
                    BindCardConfirmBean bean = HttpManager.getGson().fromJson(String.valueOf(object), BindCardConfirmBean.class);
                    ToastUtils.showShortToast("解绑成功~");
                    newMsgList();
                    // Cleared only on success; after a failure the id stays for the next password
                    // entry.
                    cardId = "";
                })
                .post();
    }

    @Override
    public void onPassCompleteClick(String password) {
        // Uses the id saved in onDeleteActClick.
        unbindCardPayPassword(cardId, password);
    }

}
