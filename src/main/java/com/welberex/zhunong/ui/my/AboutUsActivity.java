/*
 * Shows the app's version name and a list fetched once when the screen is built. The response's
 * data.list is parsed with Gson into AboutUsItem objects and handed to the adapter in one call.
 * Nothing reloads the list afterwards.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.AboutUsCertificateAdapter;
import com.welberex.zhunong.bean.my.AboutUsItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;

import java.util.List;

/**
 * 关于我们：版本号和资质证照
 */
public class AboutUsActivity extends BaseTitleActivity {

    private AboutUsCertificateAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtils.getAppVersionName());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AboutUsCertificateAdapter();
        rv.setAdapter(mAdapter);
        HttpManager.builder()
                .loader(this)
                .url("/tx_user_index.api.php")
                .dataDeviceKeyParam("act", "about_us")
                .onSuccess(data -> {
                    // The TypeToken subclass keeps the List<AboutUsItem> element type, so Gson
                    // builds AboutUsItem objects. The list sits under data.list, not at the top
                    // level.
                    List<AboutUsItem> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("list"),
                            new TypeToken<List<AboutUsItem>>() {
                            }.getType());
                    mAdapter.setNewData(list);
                })
                .post();
    }
}
