/*
 * Task center screen: a two-column task grid below a header showing accumulated income, with a
 * title bar that turns white with black text once the list leaves its top. indexTask loads the
 * tasks and the total credit. When the adapter reports a tap, status 1 claims the reward through
 * getStarfish, which shows a dialog and reloads. Status 2 for task ids 3 and 20 posts a MainEvent
 * and then either finishes or opens MainActivity, depending on the type extra. Both requests share
 * info and accumulatedIncomeTv, which addHeadView fills in.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.tasks.NewTaskCenterAdapter;
import com.welberex.zhunong.bean.tasks.NewTaskCenterBean;
import com.welberex.zhunong.dialog.SignInSucessDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.MainEvent;
import com.welberex.zhunong.utils.event.VideoProgressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务中心
 * */
public class NewTaskCenterActivity extends BaseActivity implements NewTaskCenterAdapter.DoTaskListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.task_rv)
    RecyclerView taskRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;

    private NewTaskCenterAdapter mAdapter;
    private TextView accumulatedIncomeTv, updateTimeTv;
    /**
     * Backing list given to the adapter; each indexTask clears it and refills it from the
     * response.
     */
    private List<NewTaskCenterBean.DataBean.ListBean> info = new ArrayList<>();
    /**
     * Total credit from the latest index response; addHeadView reads it when building the header.
     */
    private String creditAll;
    private boolean type;
    /**
     * true:去完成任务时直接关闭当前页面、
     * false:去完成任务时打开主页、
     * */

    public static void start(Context context, boolean type) {
        Intent intent = new Intent(context, NewTaskCenterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        // If the extra is missing the flag is false, so finishing a task opens the main page.
        type = arguments.getBoolean("type");
    }

    @Override
    protected void initViews(Bundle arguments) {
        super.initViews(arguments);
        setStatusBarFont(false);
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // Top padding grows by the status bar height so the title content sits below it. Bottom
        // padding is kept as it is.
        rlTitle.setPaddingRelative(rlTitle.getPaddingStart(), rlTitle.getPaddingTop() + statusBarSize, rlTitle.getPaddingEnd(),
                rlTitle.getPaddingBottom());
        mAdapter = new NewTaskCenterAdapter();
        // Two columns, so tasks are laid out in pairs.
        taskRv.setLayoutManager(new GridLayoutManager(this, 2));
        taskRv.setAdapter(mAdapter);
        // Adapter taps come back through DoTaskListener below.
        mAdapter.OnGoFinishListener(this);
        indexTask();
        addHeadView();
        taskRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any offset above 0 means the list has left its top; scrolling back to exactly 0
                // restores the transparent bar, white title and light status bar text.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    setStatusBarFont(true);
                    rlTitle.setBackgroundColor(Utils.getColor(R.color.white));
                    titleTv.setTextColor(ScreenUtils.getColor(NewTaskCenterActivity.this, R.color.black));
                    titleBackIv.setBackgroundResource(R.drawable.title_back);
                } else {
                    setStatusBarFont(false);
                    rlTitle.setBackgroundColor(Utils.getColor(R.color.transparent));
                    titleTv.setTextColor(ScreenUtils.getColor(NewTaskCenterActivity.this, R.color.white));
                    titleBackIv.setBackgroundResource(R.drawable.title_back);
                    titleBackIv.setBackgroundResource(R.drawable.title_back_whtie);
                }

            }
        });
    }

    private void indexTask() {
        info.clear();
        HttpManager.builder()
                .loader(this)
                .url("/tx_task_new.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    NewTaskCenterBean newTaskCenterBean = HttpManager.getGson().fromJson(String.valueOf(object), NewTaskCenterBean.class);
                    // creditAll is kept for later, but the header text below is set straight from
                    // the response, and an empty value is shown as "0.00".
                    creditAll = newTaskCenterBean.getData().getCredit_all();
                    info.addAll(newTaskCenterBean.getData().getList());
                    mAdapter.setNewData(info);
                    accumulatedIncomeTv.setText(TextViewTools.getMoneyFloatString(TextUtils.isEmpty(newTaskCenterBean.getData().getCredit_all()) ?
                            "0.00" : newTaskCenterBean.getData().getCredit_all()));
                })
                .post();
    }

    private void getStarfish(String taskId, NewTaskCenterBean.DataBean.ListBean listBean) {
        HttpManager.builder()
                .loader(this)
                .url("/tx_task_new.api.php")
                .dataDeviceKeyParam("act", "get_starfish")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("task_id", taskId)
                .onSuccess(object -> {
                    // Task id 20 posts VideoProgressEvent(0) whether the claim succeeds or fails.
                    // parseInt throws if the id is not numeric.
                    if (Integer.parseInt(listBean.getId()) == 20) {
                        EventBus.getDefault().post(new VideoProgressEvent(0));
                    }
                    // The dialog message is the currency sign followed by the task's starfish
                    // amount.
                    new SignInSucessDialog.Builder()
                            .setMessage("¥ " + listBean.getStarfish())
                            .build()
                            .showDialog(getSupportFragmentManager());
                    // Reloading refreshes the task statuses and the total after a claim; the
                    // failure path below does the same.
                    indexTask();

                }).onFailure((code, msg) -> {
                    ToastUtils.showShortToast("领取失败~");
                    if (Integer.parseInt(listBean.getId()) == 20) {
                        EventBus.getDefault().post(new VideoProgressEvent(0));
                    }
                    indexTask();
                })
                .post();
    }

    @OnClick({R.id.title_back_iv})
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.rule_tv)
    void onRuleClick() {
        NormalWebActivity.start(this, "任务规则", "https://api.host.example/webView.api.php?act=v2_novice_guide&id=28");
    }

    private void addHeadView() {
        // Inflated against taskRv without attaching, so it gets RecyclerView layout params, and
        // then added as the adapter's header.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_new_task_center, taskRv, false);
        mAdapter.addHeaderView(headView);
        accumulatedIncomeTv = headView.findViewById(R.id.accumulated_income_tv);
        updateTimeTv = headView.findViewById(R.id.update_time_tv);

        // A null, empty or non-positive creditAll shows "0.00", so "12.5" is formatted as is and
        // "0" falls back. A non-numeric value makes parseDouble throw.
        if (!TextUtils.isEmpty(creditAll) && Double.parseDouble(creditAll) > 0) {
            accumulatedIncomeTv.setText(TextViewTools.getMoneyFloatString(creditAll));
        } else {
            accumulatedIncomeTv.setText(TextViewTools.getMoneyFloatString("0.00"));
        }
    }

    @Override
    public void DoTaskListener(NewTaskCenterBean.DataBean.ListBean bean) {
        // Status 1 claims the reward and status 2 goes to do the task. Any other status is
        // ignored.
        if (bean.getStatus() == 1) {// 领取
            getStarfish(bean.getId(), bean);
        } else if (bean.getStatus() == 2) {// 去完成
            // Only ids 3 and 20 act: id 3 posts MainEvent(1, "") and id 20 posts MainEvent(2, "").
            // Other ids do nothing.
            switch (Integer.parseInt(bean.getId())) {
                case 3:
                    EventBus.getDefault().post(new MainEvent(1, ""));
                    if (type) {
                        finish();
                    } else {
                        MainActivity.start(this);
                    }
                    break;
                case 20:
                    EventBus.getDefault().post(new MainEvent(2, ""));
                    if (type) {
                        finish();
                    } else {
                        MainActivity.start(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_center;
    }
}
