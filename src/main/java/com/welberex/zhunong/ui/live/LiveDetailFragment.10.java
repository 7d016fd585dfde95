package com.welberex.zhunong.ui.live;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.LiveProgressBean;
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
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;

/**
 * Fragment for the live room detail. The shown part drives the timed-viewing reward task: it loads
 * gear progress, counts down to the next gear and posts claims.
 */
public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener, CommentSendDialog.OnDialogSendClickListener
        , Callbacks.OnLiveRoomPlayListener, LiveShareFragment.RemoveShareFragment
        , BaseDialog.OnDialogDoneClickListener, BaseDialog.OnDialogLeftClickListener
        , BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener
        , LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener
        , PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener
        , BottomFollowDialog.OnFollowChangeListener, LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener
        , StreamContributeAudienceDialog.OnAudienceClickListener, StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener
        ,LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener
        , LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener
        , CenterSelectDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener
        , UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {
    /**
     * Dialog for the viewing task. It is dismissed when a claim fails, if it has been created.
     */
    private Dialog liveTaskDialogs;
    /**
     * 1-based index of the gear whose countdown is running, set together with leftTime before the
     * countdown is posted.
     */
    private int task;
    private RelativeLayout rl_t_new;
    private LinearLayout ll_t;
    private RelativeLayout rl_o_new;
    private View v_o;
    private ImageView iv_one;
    private RelativeLayout rl_os_new;
    private View v_t;
    private ImageView iv_two;
    private View progress_v_t;
    private View progress_v_th;
    private LinearLayout ll_th;
    private RelativeLayout rl_ths_new;
    private TextView taskCodeTwosTv;
    private TextView taskTimeTwoSums;
    private TextView taskCodeThreesTvs;
    private TextView taskTimeThreeSums;
    private RelativeLayout rl_ts_new;
    private RelativeLayout rl_th_new;
    private TextView taskCodeOnesTvs;
    private TextView taskTimeOneSums;
    private TextView taskCodeTwoTvs;
    private TextView taskCodeThreeTvs;
    private TextView timeTv;
    private TextView taskCodeOneTvs;
    /**
     * 1-based index of the gear whose claim button is enabled. It is set only where a gear has
     * status 2, or advanced after a successful claim.
     */
    private int onClickTask;
    // seconds left until the current task gear can be claimed
    private int leftTime;
    Handler handlers;
    Runnable update_thread;
    /**
     * Loads the viewer's task progress and lays out up to three reward gears. Each gear has an
     * amount, a minute threshold and a status, and the request sets the shared claim button from
     * the first gear that is not yet claimed.
     */
    private void liveProgressDialogData() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act","live_progress")
                .dataUserKeyParam("member_id",SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The response object is turned back into a string and parsed with Gson.
                    // getData() and getGear() are then used without null checks.
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object),LiveProgressBean.class);
                    LiveProgressBean.DataBean data = liveProgressBean.getData();
                    int size = data.getGear().size();
                    // Only one, two or three gears are handled. Any other count, including an
                    // empty list, matches no case and leaves every view as it was.
                    switch (size){
                        case 1:
                            // With a single gear, the connectors, markers and the second and third
                            // gear rows are hidden. INVISIBLE keeps their space, so the first gear
                            // stays where the layout puts it.
                            iv_one.setVisibility(View.INVISIBLE);
                            iv_two.setVisibility(View.INVISIBLE);
                            ll_t.setVisibility(View.INVISIBLE);
                            ll_th.setVisibility(View.INVISIBLE);
                            v_o.setVisibility(View.INVISIBLE);
                            v_t.setVisibility(View.INVISIBLE);
                            progress_v_t.setVisibility(View.INVISIBLE);
                            progress_v_th.setVisibility(View.INVISIBLE);
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            // Status 1 disables the button and starts the countdown, status 2
                            // enables it with the claim label, and status 3 greys it out as
                            // claimed. A gear is only looked at once the gear before it has status
                            // 3.
                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                // Minutes left times 60 gives seconds: a gear num of "30" with a
                                // sum of "12" gives (30 - 12) * 60 = 1080. Both are strings, and
                                // Integer.parseInt throws NumberFormatException if either is not a
                                // plain decimal integer. A sum past num gives a negative value.
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                // Schedules update_thread one second from now. handlers and
                                // update_thread must both be set before this response arrives.
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                rl_o_new.setVisibility(View.GONE);
                                rl_os_new.setVisibility(View.VISIBLE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                timeTv.setEnabled(false);
                                timeTv.setText("已领取");
                            }
                            break;
                        case 2:
                            // With two gears, only the third gear's row, marker and connectors are
                            // hidden.
                            iv_two.setVisibility(View.INVISIBLE);
                            ll_th.setVisibility(View.INVISIBLE);
                            v_t.setVisibility(View.INVISIBLE);
                            progress_v_th.setVisibility(View.INVISIBLE);
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            taskCodeTwoTvs.setText("¥"+data.getGear().get(1).getStarfish());
                            taskCodeTwosTv.setText(TextViewTools.getMoneyString(data.getGear().get(1).getStarfish()));
                            taskTimeTwoSums.setText(data.getGear().get(1).getNum() + "分钟");
                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                // Gear 1 is claimed, so the row switches from rl_o_new to
                                // rl_os_new and gear 2's status takes over the button.
                                if(data.getGear().get(1).getStatus() == 1){
                                    task = 2;
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    // Same seconds calculation as gear 1, using gear 2's threshold
                                    // against the same running sum.
                                    leftTime = (Integer.parseInt(data.getGear().get(1).getNum()) - Integer.parseInt(data.getSum()))*60;
                                    handlers.postDelayed(update_thread,1000);
                                } else if (data.getGear().get(1).getStatus() == 2){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.VISIBLE);
                                    rl_ts_new.setVisibility(View.GONE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(true);
                                    timeTv.setText("领取");
                                    onClickTask = 2;
                                }else if (data.getGear().get(1).getStatus() == 3){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.GONE);
                                    rl_ts_new.setVisibility(View.VISIBLE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                    timeTv.setEnabled(false);
                                    timeTv.setText("已领取");
                                }
                            }
                            break;
                        case 3:
                            // With three gears nothing is hidden. Every row gets its amount, money
                            // string and minute threshold.
                            taskCodeOneTvs.setText("¥"+data.getGear().get(0).getStarfish());
                            taskCodeOnesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(0).getStarfish()));
                            taskTimeOneSums.setText(data.getGear().get(0).getNum() + "分钟");
                            taskCodeTwoTvs.setText("¥"+data.getGear().get(1).getStarfish());
                            taskCodeTwosTv.setText(TextViewTools.getMoneyString(data.getGear().get(1).getStarfish()));
                            taskTimeTwoSums.setText(data.getGear().get(1).getNum() + "分钟");
                            taskCodeThreeTvs.setText("¥"+data.getGear().get(2).getStarfish());
                            taskCodeThreesTvs.setText(TextViewTools.getMoneyString(data.getGear().get(2).getStarfish()));
                            taskTimeThreeSums.setText(data.getGear().get(2).getNum() + "分钟");

                            if(data.getGear().get(0).getStatus() == 1){
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(false);
                                task = 1;
                                leftTime = (Integer.parseInt(data.getGear().get(0).getNum()) - Integer.parseInt(data.getSum()))*60;
                                handlers.postDelayed(update_thread,1000);
                            }else if (data.getGear().get(0).getStatus() == 2){
                                rl_o_new.setVisibility(View.VISIBLE);
                                rl_os_new.setVisibility(View.GONE);
                                timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                timeTv.setEnabled(true);
                                timeTv.setText("领取");
                                onClickTask = 1;
                            }else if (data.getGear().get(0).getStatus() == 3){
                                // Gear 1 is claimed, so gear 2 decides the button state. Gear 3 is
                                // only reached once gear 2 is claimed as well.
                                if(data.getGear().get(1).getStatus() == 1){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(false);
                                    task = 2;
                                    leftTime = (Integer.parseInt(data.getGear().get(1).getNum()) - Integer.parseInt(data.getSum()))*60;
                                    handlers.postDelayed(update_thread,1000);

                                } else if (data.getGear().get(1).getStatus() == 2){
                                    rl_o_new.setVisibility(View.GONE);
                                    rl_os_new.setVisibility(View.VISIBLE);
                                    rl_t_new.setVisibility(View.VISIBLE);
                                    rl_ts_new.setVisibility(View.GONE);
                                    timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                    timeTv.setEnabled(true);
                                    timeTv.setText("领取");
                                    onClickTask = 2;
                                }else if (data.getGear().get(1).getStatus() == 3){
                                    // Gears 1 and 2 are both claimed, so their rows stay in the
                                    // claimed layout while gear 3 drives the button.
                                    if(data.getGear().get(2).getStatus() == 1){
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                        timeTv.setEnabled(false);
                                        task = 3;
                                        // Gear 3's threshold minus the same running sum, in
                                        // seconds.
                                        leftTime = (Integer.parseInt(data.getGear().get(2).getNum()) - Integer.parseInt(data.getSum()))*60;
                                        handlers.postDelayed(update_thread,1000);
                                    } else if (data.getGear().get(2).getStatus() == 2) {
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        rl_th_new.setVisibility(View.VISIBLE);
                                        rl_ths_new.setVisibility(View.GONE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time);
                                        timeTv.setEnabled(true);
                                        timeTv.setText("领取");
                                        onClickTask = 3;
                                    }else if (data.getGear().get(2).getStatus() == 3){
                                        rl_o_new.setVisibility(View.GONE);
                                        rl_os_new.setVisibility(View.VISIBLE);
                                        rl_t_new.setVisibility(View.GONE);
                                        rl_ts_new.setVisibility(View.VISIBLE);
                                        rl_th_new.setVisibility(View.GONE);
                                        rl_ths_new.setVisibility(View.VISIBLE);
                                        timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                                        timeTv.setEnabled(false);
                                        timeTv.setText("已领取");
                                    }
                                }
                            }
                            break;
                    }
                })
                .post();

    }

    /**
     * starfish is used only in the success toast. The request always sends task_id "3", whatever
     * gear tak names.
     */
    private void postTaskFinish(String starfish,int tak){
        HttpManager.builder()
                .loader(this)
                .url("/tx_task_new.api.php")
                .dataDeviceKeyParam("act","get_starfish")
                .dataDeviceKeyParam("member_id",SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("task_id",String.valueOf(3))
                .onSuccess(object -> {
                    // tak is the 1-based gear just claimed. Gears 1 and 2 move task and
                    // onClickTask on to the next gear. Gear 3 has no next gear, so it only greys
                    // the button.
                    switch (tak){
                        case 1:
                            task = 2;
                            onClickTask = 2;
                            break;
                        case 2:
                            task = 3;
                            onClickTask = 3;
                            break;
                        case 3:
                            timeTv.setBackgroundResource(R.drawable.draw_task_time_gray);
                            break;
                    }
                    // After a successful claim, the ad list, live progress and report are
                    // requested again in that order.
                    getAdList();
                    ToastUtils.showShortToast("领取成功" + "+¥" + starfish);
                    liveProgress();
                    reportRequests(true);
                })
                .onFailure((ret, msg) -> {
                    ToastUtils.showShortImageToast(R.drawable.toast_task_fail,msg);
                    // The dialog may never have been created, hence the null check. The progress
                    // is reloaded afterwards so the gear views again match the server after a
                    // failed claim.
                    if (liveTaskDialogs != null) {
                        liveTaskDialogs.dismiss();
                    }
                    liveProgress();
                })
                .post();
    }
}
