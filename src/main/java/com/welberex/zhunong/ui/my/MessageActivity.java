/*
 * Shows a list of message categories fetched from the server and opens the matching detail screen
 * when a row is tapped. initViews sets up the list and its tap routing. It may reveal a one-time
 * banner that leads to the system notification settings, then issues the first request with a
 * loading indicator; onRestart repeats the request without one. The request's success callback
 * stores the parsed categories in the list field, which the tap listener reads by position, so
 * taps resolve against the most recently loaded data.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.MessageTypeAdapter;
import com.welberex.zhunong.bean.my.MessageType;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.message.ActActivity;
import com.welberex.zhunong.ui.my.message.MsgCommissionActivity;
import com.welberex.zhunong.ui.my.message.MsgDeliverActivity;
import com.welberex.zhunong.ui.my.message.MsgOrderActivity;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

import org.json.JSONArray;

public class MessageActivity extends BaseTitleActivity {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_message_notice)
    LinearLayout mLlMessageNotice;
    private MessageTypeAdapter mAdapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageTypeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Routes taps by the category id string; ids outside "1" to "4" and "6", for example "5",
        // fall through every branch and open nothing. Calling equals on the literal means a null
        // id simply matches nothing instead of throwing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("1".equals(list.get(position).getId())) {
                //跳转  订单消息
                MsgOrderActivity.start(this);
            } else if ("2".equals(list.get(position).getId())) {
                //跳转  物流消息
                MsgDeliverActivity.start(this);
            } else if ("3".equals(list.get(position).getId())) {
                //跳转  系统消息
                MsgSystemNewActivity.start(this);
            } else if ("4".equals(list.get(position).getId())) {
                //跳转  活动消息
                ActActivity.start(this);
            } else if ("6".equals(list.get(position).getId())) {
                //跳转  佣金消息
                MsgCommissionActivity.start(this);
            }
        });
        // The banner appears only when notifications are off for this app and the stored
        // first-open flag is still true. Clearing the flag right away means later visits skip the
        // banner even if notifications stay off.
        boolean isAllow = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isAllow && SharedPreferencesUtils.getFirstOpenMSG()) {
            mLlMessageNotice.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setFirstOpenMSG(false);
        }
        messageTypeRequest(true);
    }

    @OnClick(R.id.tv_setting)
    void onSettingClick() {
        mLlMessageNotice.setVisibility(View.GONE);
        Intent intent = new Intent();
        // Picks the settings screen by platform level. API 26 and above opens the app's
        // notification settings with the standard package extra. API 21 to 25 uses the same action
        // with the "app_package" and "app_uid" extras. Older releases fall back to the app details
        // page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        mLlMessageNotice.setVisibility(View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        messageTypeRequest(false);
    }

    /**
     * Posts the "msg_list" action for the stored uid. isLoadingView is true for the initial load
     * from initViews and false for the onRestart refresh, so only the first fetch shows the
     * loader.
     */
    private void messageTypeRequest(boolean isLoadingView) {
        HttpManagerBuilder httpManagerBuilder = HttpManager.builder().url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Parses the "data" array into MessageType objects and keeps them in the list
                    // field before replacing the adapter contents, so tap positions and displayed
                    // rows come from the same list.
                    JSONArray data = object.getJSONArray("data");
                        list = HttpManager.getGson().fromJson(data.toString(),new TypeToken<List<MessageType>>() {
                        }.getType()) ;
                        mAdapter.replaceData(list);

                });
        if (isLoadingView) {
            httpManagerBuilder.loader(this);
        }
        httpManagerBuilder.post();
    }
    /**
     * Holds the last loaded categories; it stays null until the first request succeeds.
     */
    List<MessageType> list ;
}
