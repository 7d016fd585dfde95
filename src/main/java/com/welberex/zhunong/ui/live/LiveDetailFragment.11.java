package com.welberex.zhunong.ui.live;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.GetAdListBean;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveProgressBean;
import com.welberex.zhunong.bean.my.bank.NewMsgListBean;
import com.welberex.zhunong.bean.pay.PayNewBean;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomFollowDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.CommentSendDialog;
import com.welberex.zhunong.dialog.LiveCloseDialog;
import com.welberex.zhunong.dialog.LiveDetailExplainDetailDialog;
import com.welberex.zhunong.dialog.LiveDetailOptionsDialog;
import com.welberex.zhunong.dialog.LiveExplainGoodsDialog;
import com.welberex.zhunong.dialog.LiveGiftDialog;
import com.welberex.zhunong.dialog.LiveRechargeDialog;
import com.welberex.zhunong.dialog.LiveRedPacketDialog;
import com.welberex.zhunong.dialog.PayNewDialogs;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.ui.web.AliPayWebActivity;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;

public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener, CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener, LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener, BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener, LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener, BottomFollowDialog.OnFollowChangeListener, LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener, StreamContributeAudienceDialog.OnAudienceClickListener, StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener, LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener, LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener, CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {


    private TextView taskCodeOneTv;
    private TextView taskCodeTwoTv;
    private TextView taskCodeThreeTv;
    private TextView titleTaskTv;
    private TextView titleCodeTv;
    private Dialog liveTaskDialog;
    /**
     * Remaining countdown value. The close handlers set it to 0 when they remove update_thread.
     */
    private int leftTime;
    private TextView taskTimeOne;
    private TextView taskTimeTwo;
    private TextView taskTimeThree;
    private TextView taskTimeOneSum;
    private TextView taskTimeTwoSum;
    private TextView taskTimeThreeSum;
    private View view_one;
    private View view_two_s;
    private RelativeLayout rl_t;
    private RelativeLayout rl_th;
    private RelativeLayout rl_o;
    private LiveProgressBean.DataBean info;
    private TextView taskCodeOneTvs;
    private TextView taskCodeOnesTvs;
    private TextView taskCodeTwoTvs;
    private TextView taskCodeTwosTv;
    private TextView taskCodeThreeTvs;
    private TextView taskCodeThreesTvs;
    private TextView taskTimeOneSums;
    private TextView taskTimeTwoSums;
    private TextView taskTimeThreeSums;
    private ImageView iv_one;
    private ImageView iv_two;
    private RelativeLayout rl_o_new;
    private RelativeLayout rl_os_new;
    private RelativeLayout rl_t_new;
    private RelativeLayout rl_ts_new;
    private RelativeLayout rl_th_new;
    private RelativeLayout rl_ths_new;
    private LinearLayout ll_t;
    private LinearLayout ll_th;
    private View v_t;
    private View progress_v_th;
    private Dialog liveTaskDialogs;
    private TextView timeTv;
    /**
     * Tier (1 to 3) that timeTv will claim when clicked.
     */
    private int onClickTask;
    private NewMsgListBean newMsgListBean;
    /**
     * Set by postCreatOrder and sent with the Alipay payment request.
     */
    private String mDiamondId;
    private LiveDetail2 mLiveDetail;
    /**
     * Amount sent as the order price and shown as the pay dialog title.
     */
    private String money;
    private UnionpaySelectCardPayDialog selectUnionpayCardPayDialog;
    Handler handlers;
    Runnable update_thread;

    private void liveTaskDialog() {
        liveTaskDialog = new Dialog(mBaseActivity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_live_task, null);
        Window dialogWindow = liveTaskDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Back and outside taps are ignored, so the countdown is only stopped through the handlers
        // set up below.
        liveTaskDialog.setCancelable(false);
        liveTaskDialog.setContentView(view);
        ImageView closed = liveTaskDialog.findViewById(R.id.img_closed);
        LinearLayout go_task_ll = liveTaskDialog.findViewById(R.id.go_task_ll);
        titleTaskTv = liveTaskDialog.findViewById(R.id.title_task_tv);
        titleCodeTv = liveTaskDialog.findViewById(R.id.title_code_tv);

        taskCodeOneTv = liveTaskDialog.findViewById(R.id.task_code_one_tv);
        taskTimeOneSum = liveTaskDialog.findViewById(R.id.task_time_one_sum);

        taskCodeTwoTv = liveTaskDialog.findViewById(R.id.task_code_two_tv);
        taskTimeTwoSum = liveTaskDialog.findViewById(R.id.task_time_two_sum);

        taskCodeThreeTv = liveTaskDialog.findViewById(R.id.task_code_three_tv);
        taskTimeThreeSum = liveTaskDialog.findViewById(R.id.task_time_three_sum);

        taskTimeOne = liveTaskDialog.findViewById(R.id.task_time_one);
        taskTimeTwo = liveTaskDialog.findViewById(R.id.task_time_two);
        taskTimeThree = liveTaskDialog.findViewById(R.id.task_time_three);

        view_one = liveTaskDialog.findViewById(R.id.view_one);
        view_two_s = liveTaskDialog.findViewById(R.id.view_two_s);

        rl_t = liveTaskDialog.findViewById(R.id.rl_t);
        rl_th = liveTaskDialog.findViewById(R.id.rl_th);
        rl_o = liveTaskDialog.findViewById(R.id.rl_o);
        liveTaskDialog.show();

        taskTimeOne.setOnClickListener(v -> {
            // Tier n reads gear index n - 1. The size check keeps a click before the progress data
            // arrives, or with fewer tiers, from indexing past the list; a toast is shown instead.
            if (info != null && info.getGear().size() > 0) {
                postTaskFinish(info.getGear().get(0).getStarfish(), 1);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });
        taskTimeTwo.setOnClickListener(v -> {
            if (info != null && info.getGear().size() > 1) {
                postTaskFinish(info.getGear().get(1).getStarfish(), 2);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });
        taskTimeThree.setOnClickListener(v -> {
            if (info != null && info.getGear().size() > 2) {
                postTaskFinish(info.getGear().get(2).getStarfish(), 3);
            } else {
                ToastUtils.showShortToast("正在获取数据，请稍后~");
            }
        });

        closed.setOnClickListener(v -> {
            leftTime = 0;
            // Stops the countdown along with the dialog. The dialog is not cancelable, so this
            // button and the task-centre button are its only ways out, and both must reset
            // leftTime and remove the callback.
            handlers.removeCallbacks(update_thread);
            liveTaskDialog.dismiss();
        });
        go_task_ll.setOnClickListener(v -> {
            leftTime = 0;
            handlers.removeCallbacks(update_thread);
            liveTaskDialog.dismiss();
            TasksCentersActivity.start(mBaseActivity);
        });
    }

    /**
     * 用户观看直播时间
     */
    private void reportRequests(boolean isTasks) {
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_viewing_time")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("viewing_time", String.valueOf(mLiveDetail.getReportTime()))
                .onSuccess(response -> {
                    // After the viewing time is stored, the result picks what to refresh: the task
                    // dialog's data, or the general progress.
                    if (isTasks) {
                        liveProgressDialogData();
                    } else {
                        liveProgress();
                    }
                })
                .onFailure(false)
                .onNetworkUnavailable(false)
                .post();
    }


    /**
     * Returns whole hours and minutes as "HH:MM" and drops the seconds, with the minute part
     * counted up by one. For example, 125 gives 2 min 5 s, so "00:03", and 3725 gives 62 min,
     * which becomes 1 h 2 min, so "01:03".
     */
    public String formatLongToTimeStr(int l) {
        StringBuilder builder = new StringBuilder();
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l;
        // The test is strictly greater than 60, so an input of exactly 60 stays as seconds and
        // shows "00:01" after the increment below.
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Hours below 10 are zero-padded to two digits. Larger hours are printed as they are, so
        // 100 h shows as "100:".
        if (hour > 9) {
            builder.append(hour).append(":");
        } else {
            builder.append("0").append(hour).append(":");
        }
        // This rounds the partial minute up, so any time under a minute still shows "00:01"
        // instead of "00:00".
        minute++;
        if (minute > 9) {
            builder.append(minute);
        } else {
            builder.append("0").append(minute);
        }
        return builder.toString();
    }

    private void liveTaskDialogs() {
        liveTaskDialogs = new Dialog(mBaseActivity, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_live_tasks, null);
        Window dialogWindow = liveTaskDialogs.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        liveTaskDialogs.setCancelable(false);
        liveTaskDialogs.setContentView(view);
        ImageView closed = liveTaskDialogs.findViewById(R.id.close_img);

        // These IDs match the ones in dialog_live_task but come from a different layout, so they
        // are kept in separate fields and the two dialogs never share views.
        taskCodeOneTvs = liveTaskDialogs.findViewById(R.id.task_code_one_tv);
        taskCodeOnesTvs = liveTaskDialogs.findViewById(R.id.task_code_ones_tv);
        taskTimeOneSums = liveTaskDialogs.findViewById(R.id.task_time_one_sum);

        taskCodeTwoTvs = liveTaskDialogs.findViewById(R.id.task_code_two_tv);
        taskCodeTwosTv = liveTaskDialogs.findViewById(R.id.task_code_twos_tv);
        taskTimeTwoSums = liveTaskDialogs.findViewById(R.id.task_time_two_sum);

        taskCodeThreeTvs = liveTaskDialogs.findViewById(R.id.task_code_three_tv);
        taskCodeThreesTvs = liveTaskDialogs.findViewById(R.id.task_code_threes_tv);
        taskTimeThreeSums = liveTaskDialogs.findViewById(R.id.task_time_three_sum);

        iv_one = liveTaskDialogs.findViewById(R.id.iv_one);
        iv_two = liveTaskDialogs.findViewById(R.id.iv_two);

        timeTv = liveTaskDialogs.findViewById(R.id.time_tv);
        rl_o_new = liveTaskDialogs.findViewById(R.id.rl_o_new);
        rl_os_new = liveTaskDialogs.findViewById(R.id.rl_os_new);
        rl_t_new = liveTaskDialogs.findViewById(R.id.rl_t_new);
        rl_ts_new = liveTaskDialogs.findViewById(R.id.rl_ts_new);
        rl_th_new = liveTaskDialogs.findViewById(R.id.rl_th_new);
        rl_ths_new = liveTaskDialogs.findViewById(R.id.rl_ths_new);

        ll_t = liveTaskDialogs.findViewById(R.id.ll_t);
        ll_th = liveTaskDialogs.findViewById(R.id.ll_th);
        v_t = liveTaskDialogs.findViewById(R.id.v_t);
        progress_v_th = liveTaskDialogs.findViewById(R.id.progress_v_th);
        liveTaskDialogs.show();
        // Fills the dialog straight after it is shown, because this layout's views start without
        // progress data.
        liveProgressDialogData();

        timeTv.setOnClickListener(v -> {
            // onClickTask picks which tier this single button claims. Values other than 1 to 3 do
            // nothing.
            switch (onClickTask) {
                case 1:
                    if (info != null && info.getGear().size() > 0) {
                        postTaskFinish(info.getGear().get(0).getStarfish(), 1);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
                case 2:
                    if (info != null && info.getGear().size() > 1) {
                        postTaskFinish(info.getGear().get(1).getStarfish(), 2);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
                case 3:
                    if (info != null && info.getGear().size() > 2) {
                        postTaskFinish(info.getGear().get(2).getStarfish(), 3);
                    } else {
                        ToastUtils.showShortToast("正在获取数据，请稍后~");
                    }
                    break;
            }

        });
        closed.setOnClickListener(v -> {
            leftTime = 0;
            handlers.removeCallbacks(update_thread);
            liveTaskDialogs.dismiss();
        });

    }

    /**
     * 获取广告
     */
    private void getAdList() {
        HttpManager.builder()
                .url("/yo/ad.php")
                .dataDeviceKeyParam("act", "getAdList")
                .dataDeviceKeyParam("positions", "zbj_rwlq")
                .dataDeviceKeyParam("device", "1")
                .onSuccess(response -> {
                    GetAdListBean bean = HttpManager.getGson().fromJson(String.valueOf(response), GetAdListBean.class);
                    String status = "";
                    // The loop does not break, so if several entries have this position, the last
                    // one's status wins. An empty list leaves status empty and no ad is loaded.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (TextUtils.equals("zbj_rwlq", bean.getData().get(i).getPosition())) {
                            status = bean.getData().get(i).getStatus();
                        }
                    }
                    if (!TextUtils.isEmpty(status)) {
                        // Only status "2" triggers the ad. Any other non-empty status is ignored.
                        if (TextUtils.equals("2", status)) {
                            loadInterstitialAd();
                        }
                    }
                })
                .onFailure((code, message) -> ToastUtils.showShortToast(message))
                .post();
    }

    private void loadInterstitialAd() {
        float screenWidth = DensityUtils.getScreenWidth(mBaseActivity);
        float imgMargin = getResources().getDimension(R.dimen.dp_50);

        DensityUtils.px2dip(mBaseActivity, screenWidth - imgMargin * 2);

    }
    private PaySwitchBean responseBeans;

    /**
     * 支付开关
     */
    private void paySwitch() {
        HttpManager.builder()
                .loader(this)
                .url("/yo/appswitch.php")
                .dataDeviceKeyParam("act", "getInvestPayList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // The switch result must be stored before the order is created, because
                    // showPayDialog passes responseBeans into the dialog builder.
                    responseBeans = HttpManager.getGson().fromJson(String.valueOf(response), PaySwitchBean.class);
                    postCreatOrder();
                })
                .post();
    }

    /**
     * 创建订单
     */
    private void postCreatOrder() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "create_diamond_order")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("price", money)
                .onSuccess(response -> {
                    // The order id is kept so the later payment call can send it as diamond_id. It
                    // must be set before the dialog lets the user pick a payment method.
                    mDiamondId = response.getJSONObject("data").getString("diamond_id");
                    showPayDialog();
                })
                .post();
    }

    private PayNewDialogs payDialog;

    /**
     * 支付弹窗显示
     */
    private void showPayDialog() {
        // The casts are needed because the inherited builder setters return the base builder type,
        // and build() must be called on PayNewDialogs.Builder.
        payDialog = ((PayNewDialogs.Builder) ((PayNewDialogs.Builder) new PayNewDialogs.Builder()
                .setId(840)
                .setTitle(money)
                .setPaySwitch(responseBeans)
                .setOnRightClickListener(null, this)
                .setOnLeftClickListener(null, this)
                .setCanceledOnTouchOutside(false))
                .setCancelable(false))
                .build();
        payDialog.showDialog(this);
    }

    /**
     * 获取银行卡列表
     */
    private void newMsgList(int type) {
        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "cards")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    newMsgListBean = HttpManager.getGson().fromJson(String.valueOf(response), NewMsgListBean.class);
                    // Type 0 opens the card picker with the fetched list. Any other type only
                    // refreshes the cards in a picker that is already open, so
                    // selectUnionpayCardPayDialog must exist before either call.
                    if (type == 0) {
                        selectUnionpayCardPayDialog.selectCardPayDialog(newMsgListBean, mBaseActivity);
                    } else {
                        selectUnionpayCardPayDialog.setRefresh(newMsgListBean.getData());
                    }
                })
                .post();
    }
    /**
     * 支付宝支付
     */
    private void ysAliPay() {
        HttpManager.builder()
                .url("/pay/invest_pay.php")
                .dataUserKeyParam("act", "pay")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("diamond_id", mDiamondId)
                .dataUserKeyParam("pay_type", "17")
                .onSuccess(response -> {
                    PayNewBean bean = HttpManager.getGson().fromJson(String.valueOf(response), PayNewBean.class);
                    // Both calls run before the payment page opens, so the order state is updated
                    // even if the user leaves the page without paying.
                    setOrderIsDeal();
                    inquireOrder();
                    AliPayWebActivity.start(mBaseActivity, "支付宝支付", bean.getData().getResponse(), mDiamondId, true);
                })
                .onFailure((code, message) -> {
                    // The server message is not shown; every failure gets the same toast.
                    ToastUtils.showShortToast("支付失败");
                })
                .post();
    }
}
