/*
 * Shows the member's traffic reward total and reward log, loaded in one request. initViews places
 * the title bar below the status bar, sets up the list with an empty hint and calls getPostData
 * once. The response fills tv_num and replaces the list rows, and the back area closes the
 * activity.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.TrafficRewardAdapter;
import com.welberex.zhunong.bean.TrafficRewardlBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

public class TrafficRewardActivity extends BaseActivity {
    @BindView(R.id.re_view)
    RecyclerView re_view;
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_num)
    TextView tv_num;


    public static void start(Context context) {
        Intent intent = new Intent(context, TrafficRewardActivity.class);
        context.startActivity(intent);
    }

    private TrafficRewardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_reward;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Dark status bar icons; the title bar's top margin is then set to the status bar height
        // so the bar sits below it.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(params);

        re_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrafficRewardAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, re_view, false);
        // 200 px top padding pushes the empty hint down the list area.
        emptyView.setPadding(0, 200, 0, 0);
        TextView tvEmptyHint = emptyView.findViewById(R.id.tv);
        tvEmptyHint.setText("暂无流量奖励~");
        ImageView ivEmpty = emptyView.findViewById(R.id.iv);
        ivEmpty.setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(emptyView);
        re_view.setAdapter(adapter);
        getPostData();
    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
        }
    }

    private void getPostData() {
        HttpManager.builder().tag(this).url("/convert.api.php")
                .loader(this)
                .dataUserKeyParam("act", "new_flow_reward_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    TrafficRewardlBean trafficRewardlBean = HttpManager.getGson().fromJson(String.valueOf(object), TrafficRewardlBean.class);
                    // A value containing a dot gets a 1.2× span over all but its last three
                    // characters, sized for two decimal places; for example, "12.50" has length 5,
                    // so "12" is enlarged and ".50" stays normal.
                    if (trafficRewardlBean.getData().getInvite_order().contains(".")) {
                        String invite_order = trafficRewardlBean.getData().getInvite_order();
                        SpannableStringBuilder sb = new SpannableStringBuilder(invite_order);
                        RelativeSizeSpan relativeSpanBigest = new RelativeSizeSpan(1.2f);
                        sb.setSpan(relativeSpanBigest, 0, invite_order.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_num.setText(sb);
                    } else {
                        tv_num.setText(trafficRewardlBean.getData().getInvite_order() + "");
                        tv_num.setTextSize(24);
                    }
                    // Replaces the rows with the full list; this screen requests no further pages.
                    adapter.setNewData(trafficRewardlBean.getData().getList());
                })
                .post();
    }

}
