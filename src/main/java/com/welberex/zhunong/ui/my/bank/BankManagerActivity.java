/*
 * Shows the user's bound bank cards and lets the user add, delete or pick one. Each onResume
 * reloads the list and a real_live value from the server; real_live decides whether adding a card
 * opens another screen or, through a tip dialog, the card scan screen. When started with isFinish
 * true, picking a card returns its details as the activity result; otherwise the pick is posted as
 * the default card. Delete goes through a confirm dialog, whose right button calls back into
 * onRightButtonClick with the row position.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.BankAdapter;
import com.welberex.zhunong.bean.my.bank.BankBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.CertificationResultActivity;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

public class BankManagerActivity extends BaseTitleActivity implements BaseDialog2.OnRightButtonClickListener, BaseDialog2.OnDialogCancelListener {

    /**
     * Intent extra keys. KEY_FINISH is read from the starting intent, and the other keys carry the
     * chosen card back in the result intent.
     */
    public static final String KEY_FINISH = "isFinish";
    public static final String KEY_NAME = "bank_name";
    public static final String KEY_ID = "bank_id";
    public static final String KEY_NUM = "bank_num";
    public static final String KEY_ICON = "bank_icon";
    public static final String KEY_PHONE = "bank_phone";

    /**
     * Request code passed by both start methods.
     */
    public static final int REQUEST_CODE_BankManager = 1424;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BankAdapter bankAdapter;
    List<BankBean> dataList;
    /**
     * These dialog ids let the shared dialog callbacks tell the delete confirm apart from the
     * add-card tip.
     */
    public final int DIALOG_CANCEL_ID = 101;
    public final int DIALOG_TIP_ID = 102;
    /**
     * Shows the tip only on the first add tap in this activity instance; later taps open the scan
     * screen directly.
     */
    boolean isFirst = true;
    boolean isFinish = false;
    /**
     * Set from each bank_list response. It stays 0 until the first response arrives, so an early
     * add tap takes the 0 branch.
     */
    private int real_live;

    public static void startForResult(BaseActivity activity, boolean isFinish) {
        Intent intent = new Intent(activity, BankManagerActivity.class);
        intent.putExtra("isFinish", isFinish);
        activity.startActivityForResult(intent, REQUEST_CODE_BankManager);
    }

    /**
     * The activity serves only as the intent context. The fragment starts the screen, so the
     * result goes to the fragment.
     */
    public static void startForResult(final BaseActivity activity, final BaseFragment fragment, boolean isFinish) {
        Intent intent = new Intent(activity, BankManagerActivity.class);
        intent.putExtra("isFinish", isFinish);
        fragment.startActivityForResult(intent, REQUEST_CODE_BankManager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankmanager;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("银行卡管理");
        // Read with the same "isFinish" key that startForResult writes; false when the screen is
        // started any other way.
        isFinish = getIntent().getBooleanExtra(KEY_FINISH, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        bankAdapter = new BankAdapter(this);
        bankAdapter.setOnClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void addCard() {
                // Only 0, 1 and 3 get their own screens; any other value lets the user go on to
                // add a card.
                if (real_live == 0) {
                    EmpowerActivity.start(BankManagerActivity.this);
                } else if (real_live == 1) {
                    CertificationResultActivity.start(BankManagerActivity.this, CertificationResultActivity.STATUS_EXAMINE);
                } else if (real_live == 3) {
                    CertificationResultActivity.start(BankManagerActivity.this, CertificationResultActivity.STATUS_EXAMINE_FAILURE);
                } else {
                    if (isFirst) {
                        isFirst = false;
                        // The tip's confirm button gets no listener. The scan screen is started
                        // from onDialogCancel, matched by DIALOG_TIP_ID.
                        new TipDialog.Builder()
                                .setId(DIALOG_TIP_ID)
                                .setTitle("请绑定与实名认证信息一致的银行卡")
                                .setOnRightClickListener("确定", null)
                                .setOnCancelListener(BankManagerActivity.this)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    } else {
                        BankScanActivity.start(BankManagerActivity.this);
                    }
                }
            }

            @Override
            public void OnItemDelClickListener(int pos) {
                // The row position travels with the dialog, so onRightButtonClick can delete the
                // right card.
                new TipDialog.Builder()
                        .setId(DIALOG_CANCEL_ID)
                        .setPosition(pos)
                        .setTitle("确定解除绑定的银行卡")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightButtonClickListener("确定", BankManagerActivity.this)
                        .build()
                        .showDialog(getSupportFragmentManager());
            }

            @Override
            public void OnItemSelectedListener(int pos) {
                // Result mode copies the selected card's fields into the result under the KEY_
                // constants, then closes the screen.
                if (isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_NAME, dataList.get(pos).getBankName());
                    intent.putExtra(KEY_ID, dataList.get(pos).getBankId());
                    intent.putExtra(KEY_NUM, dataList.get(pos).getBankNum());
                    intent.putExtra(KEY_ICON, dataList.get(pos).getBgIcon());
                    intent.putExtra(KEY_PHONE, dataList.get(pos).getPhone());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    postSelectedCard(pos);
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list and real_live are refreshed after returning from
        // the add-card screens.
        getData();
    }

    private void postSelectedCard(int pos) {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "bank_def_sel")
                .dataDeviceKeyParam("bank_id", dataList.get(pos).getBankId())
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Clears the flag on every card and then sets it on the chosen one, so exactly
                    // one card is marked default locally. With three cards and pos 2, the flags
                    // become 0, 0, 1.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setIsDefault("0");
                    }
                    dataList.get(pos).setIsDefault("1");
                    bankAdapter.notifyDataSetChanged();
                })
                .post();
    }

    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "bank_list")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    Gson gson = HttpManager.getGson();
                    // Both values sit under data. real_live is read as an int, and get_list is
                    // read as a string that Gson parses into a new BankBean list, which replaces
                    // dataList.
                    real_live = object.getJSONObject("data").getInt("real_live");
                    dataList = gson.fromJson(object.getJSONObject("data").getString("get_list"), new TypeToken<List<BankBean>>() {
                    }.getType());
                    bankAdapter.setData(dataList);
                })
                .onRequestAfter(result -> {
                    // Attaches the adapter after the first request and keeps it for later reloads.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(bankAdapter);
                    }
                })
                .post();

    }

    private void postCancleBindCard(int adapterPosition) {
        // Deletes the card at the position captured when the dialog was built, reading its id from
        // dataList before the request.
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "bank_del")
                .dataDeviceKeyParam("bank_id", dataList.get(adapterPosition).getBankId())
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    dataList.remove(adapterPosition);
                    // Animates a single removal while cards remain. When the last card goes, a
                    // full refresh is used instead; deleting the only card leaves size 0 and calls
                    // notifyDataSetChanged.
                    if (dataList.size() > 0) {
                        bankAdapter.notifyItemRemoved(adapterPosition);
                    } else {
                        bankAdapter.notifyDataSetChanged();
                    }

                })
                .post();
    }

    @Override
    public void onRightButtonClick(int id, int position) {
        // Right-button clicks from other dialog ids are ignored.
        if (id == DIALOG_CANCEL_ID) {
            postCancleBindCard(position);
        }
    }

    @Override
    public void onDialogCancel(int id) {
        // Only the add-card tip registers this listener, and only its id starts the scan screen.
        if (id == DIALOG_TIP_ID) {
            BankScanActivity.start(BankManagerActivity.this);
        }
    }
}
