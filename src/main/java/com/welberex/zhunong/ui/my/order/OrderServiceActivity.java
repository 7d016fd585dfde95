/*
 * Two requests share mItemId. The first fills the list from data.service_type, and a tap on an
 * enabled row sends the second, whose success closes the screen.
 */
package com.welberex.zhunong.ui.my.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.ServiceItemAdapter;
import com.welberex.zhunong.bean.my.order.OrderServieceBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.List;

/**
 * 申请售后：选择服务类型（不可选的类型置灰）。申请成功以 RESULT_OK 结束（请求码 2368）。
 */
public class OrderServiceActivity extends BaseTitleActivity {

    private static final String KEY_ITEM_ID = "key_item_id";

    /**
     * Order item id from the launching intent, sent with both requests.
     */
    private String mItemId;
    private ServiceItemAdapter mAdapter;

    public static void startForResult(Activity activity, String itemId) {
        Intent intent = new Intent(activity, OrderServiceActivity.class);
        intent.putExtra(KEY_ITEM_ID, itemId);
        activity.startActivityForResult(intent, 2368);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_service;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mItemId = getIntent().getStringExtra(KEY_ITEM_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("申请售后");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServiceItemAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose isClick is anything other than 1 ignore taps, so disabled types cannot be
            // applied for.
            if (mAdapter.getItem(position).getIsClick() == 1) {
                // The type number is the row's position plus one, so it depends on the order of
                // service_type in the response; for example, the third row sends type 3.
                apply(position + 1);
            }
        });
        recyclerView.setAdapter(mAdapter);
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "after_sale_service")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("item_id", mItemId)
                .onSuccess(data -> {
                    // Gson maps each service_type entry to ServiceTypeBean. A missing data or
                    // service_type key makes the org.json getters throw JSONException before
                    // setNewData runs.
                    List<OrderServieceBean.ServiceTypeBean> list = HttpManager.getGson().fromJson(
                            data.getJSONObject("data").getString("service_type"),
                            new TypeToken<List<OrderServieceBean.ServiceTypeBean>>() {
                            }.getType());
                    mAdapter.setNewData(list);
                })
                .post();
    }

    /**
     * @param type 1-based position of the chosen service type in the list the server sent
     */
    private void apply(int type) {
        // Sends only item_id and the numeric type; nothing else about the chosen row goes to the
        // server.
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "apply_after_sale")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("item_id", mItemId)
                .dataUserKeyParam("type", String.valueOf(type))
                .onSuccess(data -> {
                    // The server's msg is shown before closing, so the user sees its wording for
                    // the result.
                    ToastUtils.showShortToast(data.getString("msg"));
                    setResult(RESULT_OK);
                    finish();
                })
                .post();
    }
}
