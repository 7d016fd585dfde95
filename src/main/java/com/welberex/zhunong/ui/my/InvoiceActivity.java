/*
 * Lists the user's invoice titles and, when opened in select mode, returns the tapped one to the
 * caller. The activity itself receives InvoiceAdapter's item callbacks. A tap either does nothing
 * or finishes with invoice_id and invoice_name. Delete posts a removal, then reloads the whole
 * list through the same getData that fills it on open.
 */
package com.welberex.zhunong.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.InvoiceAdapter;
import com.welberex.zhunong.bean.my.Invoice;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 发票抬头；选择模式下点击抬头把 invoice_id / invoice_name 交回调用方
 */
public class InvoiceActivity extends BaseTitleActivity implements InvoiceAdapter.OnItemOperateListener {

    private static final String KEY_SELECT = "key_select";

    private InvoiceAdapter mAdapter;
    /**
     * False for the plain start and whenever the extra is missing, and then item taps do nothing.
     */
    private boolean mSelect;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only this starter can turn select mode on, and only it receives a result.
     */
    public static void start(Activity activity, int requestCode, boolean select) {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.putExtra(KEY_SELECT, select);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mSelect = getIntent().getBooleanExtra(KEY_SELECT, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("发票抬头");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InvoiceAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        mAdapter.setOnItemOperateListener(this);
        rv.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "invoice_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    List<Invoice> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("list"),
                            new TypeToken<List<Invoice>>() {
                            }.getType());
                    // Each fetch replaces the whole list, so after a delete the list shows what
                    // the server now holds.
                    mAdapter.changeData(list);
                })
                .post();
    }

    @Override
    public void onItemClick(int position, Invoice invoice) {
        // In browse mode a tap is ignored; delete still works.
        if (!mSelect) {
            return;
        }
        Intent intent = new Intent();
        // The caller reads these extra names from the result; the company name is returned as the
        // title text.
        intent.putExtra("invoice_id", invoice.getId());
        intent.putExtra("invoice_name", invoice.getCompany());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemEditClick(int position, Invoice invoice) {
        // The app has no screen for editing a title.
    }

    @Override
    public void onItemDeleteClick(int position, Invoice invoice) {
        // Deletes by invoice id and refetches only on success. A failed delete leaves the list
        // unchanged, because no row is removed locally.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "invoice_del")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("id", invoice.getId())
                .onSuccess(data -> getData())
                .post();
    }
}
