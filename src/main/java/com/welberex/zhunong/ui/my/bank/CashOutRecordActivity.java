/*
 * Shows past withdrawals for one type and shop. initViews reads the type, shop id and isFinishBack
 * flag from the intent, gives the adapter an inflated empty-state view, and posts a discount_log
 * request. The success handler parses data.get_list into CashOutBean items and replaces the
 * adapter's data. The after-request hook, which receives a success flag, attaches the adapter to
 * the RecyclerView. The empty-state button either closes this screen or opens CashOutActivity,
 * depending on isFinishBack.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.bank.CashOutAdapter;
import com.welberex.zhunong.bean.my.bank.CashOutBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.FailureCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

public class CashOutRecordActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Same type codes as CashOutActivity, sent as the "type" parameter of discount_log.
     */
    public static final String TYPE_REDPACKET = "1";
    public static final String TYPE_SHOP = "2";
    public static final String TYPE_SHOP_OWNER = "3";
    // 提现类型：1=红包 2=商铺 3=商主
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ID = "key_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Found in the inflated empty layout in initViews, not through view binding.
     */
    TextView emptyBtn;
    ImageView emptyImg;
    TextView emptyTip1;
    TextView emptyTip2;
    List<CashOutBean> dataList;
    CashOutAdapter cashOutAdapter;
    String mType;
    String shop_id;
    /**
     * True when CashOutActivity opened this screen and is still beneath it, so the empty button
     * only has to finish.
     */
    boolean isFinishBack = false;

    /**
     * The flag travels under the literal key "isFinishBack", not under a KEY_ constant.
     */
    public static void start(Context context, String type, String shopId, boolean isFinishBack) {
        Intent intent = new Intent(context, CashOutRecordActivity.class);
        intent.putExtra(KEY_ID, shopId);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra("isFinishBack", isFinishBack);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        shop_id = getIntent().getStringExtra(KEY_ID);
        mType = getIntent().getStringExtra(KEY_TYPE);
        mTvTitle.setText("提现记录");

        isFinishBack = getIntent().getBooleanExtra("isFinishBack", false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cashOutAdapter = new CashOutAdapter();
        // Inflated with no parent because the adapter shows it when the list is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_cashout_record, null);
        emptyBtn = view.findViewById(R.id.empty_btn);
        emptyTip1 = view.findViewById(R.id.empty_tip1);
        emptyTip2 = view.findViewById(R.id.empty_tip2);
        emptyImg = view.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.drawable.cash_cart_default_img);
        emptyTip1.setText(getString(R.string.bank_empty_tip1));
        emptyBtn.setText(getString(R.string.bank_empty_btn));
        cashOutAdapter.setEmptyView(view);
        emptyBtn.setOnClickListener(this);

        getData();
    }

    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "discount_log")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("type", mType)
                .dataDeviceKeyParam("shop_id", shop_id)
                .onSuccess(object -> {
                    // getString yields the list's JSON text, which Gson then parses into
                    // CashOutBean items through the TypeToken.
                    dataList = HttpManager.getGson().fromJson(
                            object.getJSONObject("data").getString("get_list"),
                            new TypeToken<List<CashOutBean>>() {
                            }.getType());
                    cashOutAdapter.replaceData(dataList);
                })
                .onFailure(new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                })
                .onRequestAfter(success -> {
                    // Attached only once, so running getData again keeps the same adapter.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(cashOutAdapter);
                    }
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashout_reocrd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_btn:
                // Finishing returns to the CashOutActivity below; otherwise a new one starts with
                // the same type and shop id.
                if (isFinishBack) {
                    finish();
                } else {
                    CashOutActivity.start(this, mType, shop_id);
                }
                break;
        }
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }
}
