/*
 * Shows the user's community add requests in two lists: those still waiting for verification and
 * those already verified. initViews wires one adapter to each backing list, then loads both with a
 * single request. The success callback fills the lists and chooses between showing the lists and
 * an empty-state layout.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.AddHistoryAdapter;
import com.welberex.zhunong.adapter.my.AddWaitAdapter;
import com.welberex.zhunong.bean.my.AddWaitBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:添加记录
 */
public class AddRecordActivity extends BaseTitleActivity {
    @BindView(R.id.add_wait_rv)
    RecyclerView addWaitRv;
    @BindView(R.id.add_rv)
    RecyclerView addRv;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.src_v)
    ScrollView srcV;
    /**
     * Backing list for AddWaitAdapter, holding requests still awaiting verification; the adapter
     * is built on this same list instance.
     */
    private List<AddWaitBean.DataBean.WaitVerifyBean> info = new ArrayList<>();
    /**
     * Backing list for AddHistoryAdapter, holding requests already verified.
     */
    private List<AddWaitBean.DataBean.VerifyedBean> infos = new ArrayList<>();

    private AddWaitAdapter addWaitAdapter;
    private AddHistoryAdapter addHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_record;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("添加记录");
        addWaitAdapter = new AddWaitAdapter(info);
        addWaitRv.setLayoutManager(new LinearLayoutManager(this));
        addWaitRv.setAdapter(addWaitAdapter);
        addHistoryAdapter = new AddHistoryAdapter(infos);
        addRv.setLayoutManager(new LinearLayoutManager(this));
        addRv.setAdapter(addHistoryAdapter);
        getCommunityAddList();
    }

    /**
     * 获取添加社群记录
     */
    private void getCommunityAddList() {
        // Both lists are cleared before the request so that a repeated call does not append the
        // same records twice.
        info.clear();
        infos.clear();
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "getCommunityAddList")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The reply object is turned back into its string form and parsed with the
                    // shared Gson into AddWaitBean.
                    AddWaitBean addWaitBean = HttpManager.getGson().fromJson(String.valueOf(object), AddWaitBean.class);

                    info.addAll(addWaitBean.getData().getWaitVerify());
                    addWaitAdapter.setNewData(info);

                    infos.addAll(addWaitBean.getData().getVerifyed());
                    addHistoryAdapter.setNewData(infos);
                    // The scroll view holding both lists shows when either list has an entry. For
                    // example, 0 waiting and 2 verified still shows it along with the history
                    // heading, while 0 and 0 shows only the empty layout.
                    if (info.size() > 0 || infos.size() > 0) {
                        layoutEmpty.setVisibility(View.GONE);
                        srcV.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        srcV.setVisibility(View.GONE);
                    }
                    if (infos.size() > 0) {
                        tvHistory.setVisibility(View.VISIBLE);
                    } else {
                        tvHistory.setVisibility(View.GONE);
                    }

                })
                .post();
    }
}
