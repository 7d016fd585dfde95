/*
 * Lists the logged-in user's earlier feedback, fetched once when the screen is built. The
 * response's data.list is parsed with Gson into FeedbackRecordItem objects, which replace the
 * adapter's data. The empty layout set beforehand is there for a user with no entries.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.FeedbackRecordAdapter;
import com.welberex.zhunong.bean.my.FeedbackRecordItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordActivity extends BaseTitleActivity {

    private FeedbackRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("反馈记录");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedbackRecordAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        rv.setAdapter(mAdapter);
        // Runs once from initViews; nothing refreshes the list while the screen stays open.
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "feedback_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    // The TypeToken keeps the element type, so Gson builds FeedbackRecordItem
                    // objects; the list sits under data.list.
                    List<FeedbackRecordItem> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("list"),
                            new TypeToken<List<FeedbackRecordItem>>() {
                            }.getType());
                    mAdapter.setNewData(list);
                })
                .post();
    }
}
