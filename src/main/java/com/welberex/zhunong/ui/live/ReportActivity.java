/*
 * Shows the list of report reasons for a live room or a video, fetched from the server, and sends
 * the tapped reason on to ReportDetailActivity. start packs the room id and type into the Intent,
 * and initData reads them back. initViews sets up the list and requests the reasons. A type of "1"
 * selects the live-report title and a screenshot reminder dialog; any other value gets the
 * video-report title. The screen finishes itself when a reason is picked or when the dialog's left
 * button is pressed.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.ReportAdapter;
import com.welberex.zhunong.bean.live.ReportBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;

public class ReportActivity extends BaseTitleActivity implements BaseDialog.OnDialogLeftClickListener {

    private static final String KEY_LIVE_ROOM_ID = "key_live_room_id";
    /**
     * start never puts a value under this key, so a launch through start gives a null list here
     * until a successful server response replaces it.
     */
    private static final String KEY_REASON_LIST = "key_reason_list";
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.rv) RecyclerView mRecyclerView;

    private ArrayList<String> mReasonList;
    private ReportAdapter reportAdapter;
    private String mLiveRoomId;

    private String type;

    public static void start(Context context, String liveRoomId,String type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_LIVE_ROOM_ID, liveRoomId);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        // The room id and type are only passed through to the request and to ReportDetailActivity;
        // they are not checked here.
        mLiveRoomId = bundle.getString(KEY_LIVE_ROOM_ID);
        mReasonList = bundle.getStringArrayList(KEY_REASON_LIST);
        type = bundle.getString(KEY_TYPE);
    }

    @Override
    protected int getTitleStyle() {
        // Title bar style flags
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("1".equals(type)?"直播举报":"视频举报");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(mReasonList);
        mRecyclerView.setAdapter(reportAdapter);
        // The click takes the reason at that position from mReasonList, which getReportReason
        // replaces with the same list object it hands to the adapter, so positions line up with
        // the rows shown; finish drops this screen so back from the detail screen does not return
        // here.
        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportDetailActivity.start(this, mReasonList.get(position), mLiveRoomId,type);
            finish();
        });

        getReportReason();
    }

    private void getReportReason() {
        HttpManager.builder()
                .loader(this)
                .url("/short_video.api.php")
                .dataDeviceKeyParam("act", "report_reason")
                .dataDeviceKeyParam("type", type)
                .onSuccess(result -> {
                    // The response is converted to a string and parsed as ReportBean, and its
                    // report list becomes both the field and the adapter data.
                    mReasonList = GsonUtils.fromJson(result.toString(), ReportBean.class).getReportList();
                    reportAdapter.setNewData(mReasonList);

                    // The dialog is shown only for live reports, after the reasons load; this call
                    // needs type to be non-null, unlike the "1".equals(type) check in initViews.
                    if (type.equals("1")){
                        new NormalSelectDialog.Builder()
                                .setTitle("直播举报")
                                .setMessage("请事先准备\n举报中需要相关截图作为凭证")
                                .setOnLeftClickListener("返回", this)
                                .setOnRightClickListener("准备好了", null)
                                .build()
                                .showDialog(getSupportFragmentManager());
                    }

                })
                .onFailure((code, errMsg) -> ToastUtils.showShortToast(errMsg))
                .post();
    }

    /**
     * The dialog id and params are ignored; the left button ("返回") closes the report screen.
     */
    @Override
    public void onDialogLeftClick(int id, String[] params) {
        finish();
    }
}
