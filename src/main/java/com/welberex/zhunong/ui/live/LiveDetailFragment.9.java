package com.welberex.zhunong.ui.live;

import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.HblivePagerAdapters;
import com.welberex.zhunong.bean.live.LiveDetail2;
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
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.live.newlive.AttentionLiveFragment;
import com.welberex.zhunong.ui.live.newlive.HbliveHotsFragment;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.LiveMuteEvent;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ViewUtils;
import com.welberex.zhunong.utils.event.LiveStartEvent;
import com.welberex.zhunong.view.CircleTextProgressbar;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * One page of the live detail pager, identified by mPosition. It also acts as the listener for the
 * dialogs and views it opens.
 */
public class LiveDetailFragment extends BaseFragment implements
        LiveCloseDialog.OnDoneClickListener, CommentSendDialog.OnDialogSendClickListener,
        Callbacks.OnLiveRoomPlayListener, LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener,
        LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener,
        BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener, StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener,LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener,LiveGiftDialog.OnSendGiftListener,
        LiveRechargeDialog.OnBalanceChangeListener, LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener,
        LiveGiftTipView.OnPlayGiftListener,CenterSelectDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners {
    @BindView(R.id.get_award_tv)
    TextView getAwardTv;
    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;
    private LiveDetailActivity2 mContainerActivity;
    private int mPosition;
    private LiveDetail2 mLiveDetail;
    private LiveRoom mLiveRoom;
    private LiveGiftDialog liveGiftDialog;

    private boolean mLiveMuted;
    //直播大厅
    private Dialog liveDialog;
    private ImageView ivCloseLive;
    private RelativeLayout attentionRl, hotRl; //关注，热门
    private TextView attentionTv, hotTv;
    private List<Fragment> fragments;
    private RelativeLayout dialogRl;
    private View attentionV, hotV;
    private LiveProgressBean.DataBean info;
    private Dialog liveTaskDialogs;

    private void reportRequest() {
        HttpManager.builder()
                .tag(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_viewing_time")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("viewing_time", String.valueOf(mLiveDetail.getReportTime()))
                .onFailure(false)
                .onNetworkUnavailable(false)
                .post();
    }

    private void showRechargeDialog() {
        // Reads the field once into a local and does nothing when no gift dialog is held.
        LiveGiftDialog liveGiftDialog = this.liveGiftDialog;
        if (liveGiftDialog != null) {
            liveGiftDialog.onRecharge();
        }
    }

    private void notifyBalance(String balance) {
        LiveGiftDialog liveGiftDialog = this.liveGiftDialog;
        if (liveGiftDialog != null) {
            liveGiftDialog.onBalanceChange(balance);
        }
    }

    private LiveGiftDialog findGiftDialog() {
        // Returns null unless the dialog was added to the child FragmentManager with its simple
        // class name as the tag.
        return (LiveGiftDialog) getChildFragmentManager().findFragmentByTag(LiveGiftDialog.class.getSimpleName());
    }

    @Subscribe
    public void onLiveMuteEvent(LiveMuteEvent event) {
        // This event only ever mutes.
        setMute(true);
    }

    private void setMute(boolean muted) {
        // Changes apply only when a LiveRoom exists and the requested state differs. With
        // mLiveRoom null the flag is left untouched, so a later call still applies the change.
        if (mLiveRoom != null && muted != mLiveMuted) {
            mLiveMuted = muted;
            mLiveRoom.setMute(muted);
        }
    }

    @Subscribe
    public void onLiveStart(LiveStartEvent event) {
        // Every page fragment receives this event. Only the one whose mPosition matches starts
        // playback, and all others stop.
        if (event.getPosition() == mPosition) {
            startLive();
        } else {
            stopLive();
        }
    }

    @OnClick({R.id.iv_atmosphere, R.id.iv_hots})
    void onLiveDialogClick() {
        liveDialog();
    }

    @OnClick(R.id.iv_farm_entrance)
    void onFarmEntranceClick() {
        // The task center opens only when login() returns true.
        if (login()) {
            TasksCentersActivity.start(getContext());
        }
    }

    private void liveDialog() {
        // Each opening builds fresh page fragments, so the list is emptied first. Without this the
        // adapter would also receive the previous pair. fragments must be non-null here.
        fragments.clear();
        // A new Dialog is created on every click and replaces the previous reference.
        liveDialog = new Dialog(getContext(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live, null);
        Window window = liveDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.dialogStyles);
        // Removes the default window padding so the panel sits flush with the right edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        liveDialog.setContentView(view);
        ivCloseLive = liveDialog.findViewById(R.id.iv_close_live);

        attentionRl = liveDialog.findViewById(R.id.attention_rl);
        attentionTv = liveDialog.findViewById(R.id.attention_tv);
        attentionV = liveDialog.findViewById(R.id.attention_v);

        hotRl = liveDialog.findViewById(R.id.hot_rl);
        hotTv = liveDialog.findViewById(R.id.hot_tv);
        hotV = liveDialog.findViewById(R.id.hot_v);


        ViewPager2 viewPager = liveDialog.findViewById(R.id.view_pager_live);
        dialogRl = liveDialog.findViewById(R.id.dialog_rl);

        ViewUtils.getWindowWight(mContainerActivity, dialogRl);

        // Index 0 of a ViewPager2 is its internal RecyclerView, and its cache size controls how
        // many off-screen page views are kept.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setItemViewCacheSize(3);
        // Swiping is disabled, so pages change only through the two header clicks below.
        viewPager.setUserInputEnabled(false);
        fragments.add(AttentionLiveFragment.newInstance());
        fragments.add(HbliveHotsFragment.newInstance());
        HblivePagerAdapters adapter = new HblivePagerAdapters(this, fragments);
        viewPager.setAdapter(adapter);
        // Opens on the hot tab at index 1. The indicator visibility set next must match this
        // index.
        viewPager.setCurrentItem(1, false);

        attentionV.setVisibility(View.GONE);
        hotV.setVisibility(View.VISIBLE);

        liveDialog.show();

        attentionRl.setOnClickListener(view1 -> {
            attentionV.setVisibility(View.VISIBLE);
            hotV.setVisibility(View.GONE);
            viewPager.setCurrentItem(0, false);
        });
        hotRl.setOnClickListener(view1 -> {
            attentionV.setVisibility(View.GONE);
            hotV.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1, false);
        });


        ivCloseLive.setOnClickListener(view1 -> liveDialog.dismiss());

        liveDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Keep the dialog immersive whenever the system bars are shown again
        liveDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                liveDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    @OnClick(R.id.get_award_ll)
    void onGetAwardClick() {
        // Returns early when isFastDoubleClick reports a repeat within the 1000 ms window, so the
        // progress request and the task dialog are not fired twice.
        if (ButtonUtils.isFastDoubleClick(-1, 1000L)) return;
        liveProgress();
        // The task dialog opens right away, without waiting for the progress response.
        liveTaskDialogs();
    }

    private void liveProgress() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_progress")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Keeps the raw response text.
                    results = "" + String.valueOf(object);
                    // The countdown is started before setState, which stops it again when the
                    // shown gear is already reached.
                    mTvCount.start();
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object), LiveProgressBean.class);
                    info = liveProgressBean.getData();
                    setState(info);
                })
                .post();

        // The refresh is scheduled when the request is sent, not when it succeeds, so runnables is
        // posted for 3000 ms later even if the call fails. mHandlers must be assigned before the
        // first tap, or this line throws NullPointerException.
        mHandlers.postDelayed(runnables, 3000);

    }

    String results;
    private Handler mHandlers;

    // Shows the first unfinished gear: its reward and countdown while running, the claim text once reached
    private void setState(LiveProgressBean.DataBean info) {
        // Gears are checked in list order and the first with status 1 or 2 decides the display.
        // Status 1 shows the reward with a running countdown, status 2 shows the claim text at
        // full progress, and when every gear has any other status the award views are hidden. A
        // gear list with zero or more than three entries matches no case and leaves the views
        // unchanged.
        switch (info.getGear().size()) {
            case 1:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    // getNum() is read as minutes, so "10" gives 10 * 60 * 1000 = 600000 ms. The
                    // product is int arithmetic, so num must stay at or below 35791 to fit. A
                    // non-integer string makes parseInt throw NumberFormatException.
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    // Progress is sum / num as a percentage: sum "5" with num "20" gives 25. With
                    // num "0" the division yields Infinity, which the int cast turns into
                    // Integer.MAX_VALUE.
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else {
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(0).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the container's space in the layout, so
                        // the surrounding views do not shift.
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 2:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else if (info.getGear().get(0).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(1).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(1).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(1).getNum()))) * 100));
                } else {
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(1).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 3:
                if (info.getGear().get(0).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(0).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(0).getNum()))) * 100));
                } else if (info.getGear().get(0).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(1).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(1).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(1).getNum()))) * 100));
                } else if (info.getGear().get(1).getStatus() == 2) {
                    getAwardTv.setText("领取");
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                } else if (info.getGear().get(2).getStatus() == 1) {
                    getAwardTv.setText("¥" + info.getGear().get(2).getStarfish());
                    mTvCount.setTimeMillis(Integer.parseInt(info.getGear().get(2).getNum()) * 60 * 1000);
                    mTvCount.setProgress((int) ((Double.parseDouble(info.getSum())) / ((Double.parseDouble(info.getGear().get(2).getNum()))) * 100));
                } else {
                    mTvCount.stop();
                    mTvCount.setProgress(100);
                    if (info.getGear().get(2).getStatus() == 2) {
                        getAwardTv.setText("领取");
                    } else {
                        getAwardTv.setVisibility(View.GONE);
                        getAwardLl.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    Runnable runnables;

    // Refreshes only the award label from the current progress
    private void liveProgresss() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_progress")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Unlike setState, this path changes only the label, so the countdown and the
                    // progress ring keep their current values.
                    LiveProgressBean liveProgressBean = HttpManager.getGson().fromJson(String.valueOf(object), LiveProgressBean.class);
                    info = liveProgressBean.getData();
                    if (info.getGear().size() == 1) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else {
                            if (info.getGear().get(0).getStatus() == 2) {
                                getAwardTv.setText("领取");
                            } else {
                                getAwardTv.setVisibility(View.GONE);
                                getAwardLl.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (info.getGear().size() == 2) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else if (info.getGear().get(0).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(1).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                        } else {
                            if (info.getGear().get(1).getStatus() == 2) {
                                getAwardTv.setText("领取");
                            } else {
                                getAwardTv.setVisibility(View.GONE);
                                getAwardLl.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (info.getGear().size() == 3) {
                        if (info.getGear().get(0).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(0).getStarfish());
                        } else if (info.getGear().get(0).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(1).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(1).getStarfish());
                        } else if (info.getGear().get(1).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else if (info.getGear().get(2).getStatus() == 1) {
                            getAwardTv.setText("¥" + info.getGear().get(2).getStarfish());
                        } else if (info.getGear().get(2).getStatus() == 2) {
                            getAwardTv.setText("领取");
                        } else {
                            getAwardTv.setVisibility(View.GONE);
                            getAwardLl.setVisibility(View.INVISIBLE);
                        }

                    }

                })
                .post();
    }

}
