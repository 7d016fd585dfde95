/*
 * Lists the user's UnionPay cards and unbinds one after the pay password is entered. onResume
 * reloads the list each time the screen shows. A delete tap from the adapter stores the card id
 * and opens the password dialog. When the password is complete, onPassCompleteClick sends it with
 * that stored id, and a successful unbind reloads the list and clears the id.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.UnionpayCardAdapter;
import com.welberex.zhunong.bean.my.bank.BindCardConfirmBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.dialog.PayPasswordsDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UnionpayActivity extends BaseTitleActivity implements UnionpayCardAdapter.OnDeleteListener, PayPasswordsDialog.OnPassCompleteListener {

    @BindView(R.id.my_band_card_rv)
    RecyclerView rv;
    @BindView(R.id.home_empty_rl)
    RelativeLayout homeEmptyRl;

    /**
     * Backing list handed to the adapter; newMsgList refills it in place.
     */
    private List<NewMsgListBean.DataBean> info = new ArrayList<>();
    private String cardId;
    /**
     * One dialog builder serves every delete; the listener is set again before each build.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    private UnionpayCardAdapter mAdapter;

    public static void start(Context context) {
        Intent it = new Intent(context, UnionpayActivity.class);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unionpay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("银联支付");
        mTvTitleRight.setText("+ 添加");
        rv.setLayoutManager(new LinearLayoutManager(this));             // 布局器
        mAdapter = new UnionpayCardAdapter(info);                        // 适配器
        rv.setAdapter(mAdapter);
        mAdapter.OnDeleteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        newMsgList();
    }

    //我的银行卡列表
    private void newMsgList() {

        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    NewMsgListBean bean = HttpManager.getGson().fromJson(String.valueOf(data), NewMsgListBean.class);
                    // Clearing first makes a reload replace the cards instead of appending to
                    // them.
                    info.clear();
                    info.addAll(bean.getData());
                    mAdapter.setNewData(info);
                    // With no cards the list is hidden and the empty view shown; otherwise the
                    // reverse.
                    if (info.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        homeEmptyRl.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.GONE);
                        homeEmptyRl.setVisibility(View.VISIBLE);
                    }

                }).post();
    }

    @OnClick(R.id.my_info_rl)
    void onAddBankCard() {
        // Opens the add-card form with start, not startForResult, so no result comes back; the
        // reload in onResume picks up the new card on return.
        UnionpayBankCardActivity.start(this);
    }

    // 记下要解绑的卡，弹出支付密码框
    @Override
    public void onDeleteActClick(String id, String status) {
        // Must be stored before the dialog opens, since onPassCompleteClick reads this field
        // rather than receiving the id.
        cardId = id;
        payPasswordDialog.setOnPassCompleteListener(this).build().showDialog(this);

    }

    //解除银行卡
    private void unbindCardPayPassword(String cardId, String password) {
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "unbind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("card_id", cardId)
                .dataUserKeyParam("password", password)
                .onSuccess(data -> {
                    BindCardConfirmBean bean = HttpManager.getGson().fromJson(String.valueOf(data), BindCardConfirmBean.class);
                    ToastUtils.showShortToast("解绑成功~");
                    newMsgList();
                    // Reset only on success; with no failure handler here, a failed unbind leaves
                    // the id in place until the next delete tap overwrites it.
                    this.cardId = "";
                })
                .post();
    }

    @Override
    public void onPassCompleteClick(String passWords) {
        unbindCardPayPassword(cardId, passWords);
    }

}
