/*
 * Shows a video with a cover image, the user's balance and Hi coin count, and a fractional coin
 * counter that advances once a second while the wallet contract is on. initViews sets up the
 * player and calls getPostData. Its success handler fills the views and, when the status is "1"
 * and logs exist, calls setLog to spread each logged change over per-second steps in changeValue.
 * update_thread and handlers then use up one step per second. When the steps run out, the last
 * step's time is kept and getPostData(false, true) fetches fresh logs, or, if there are none,
 * hbStarStopMemberTime reports the stop time and closes the activity. The contract button flips
 * the server status through postContract, and playback moves into a DiscoveryVideoWindows popup
 * while it runs.
 */
package com.welberex.zhunong.ui.fast;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CoinsStartBean;
import com.welberex.zhunong.bean.fast.PlanetBean;
import com.welberex.zhunong.bean.my.bank.UnbindCardCodeBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.ContractExplainDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.SimpleTXVodPlayListener;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.DiscoveryVideoWindows;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.RadiuImageView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 海贝星球
 */
public class PlanetFragment extends BaseFragment implements BaseDialog.OnDialogRightClickListener {

    public static final String TAG = "CarClanFragment";

    private static final int INVALID_POSITION = -1;

    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_cover)
    RadiuImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_balance)
    TextView tvBalance;//余额
    @BindView(R.id.tv_hi_coins)
    TextView tvHiCoins;//hi币
    @BindView(R.id.tv_coins)
    TextView tvCoins;//会得到的hi币
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.sc_view)
    ListenScrollView scView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set from the video field of the response when isLoading is true; passed to startPlay on the
     * first tap and to the popup when playback ends.
     */
    private String playUrl;
    private TXVodPlayer mTxVodPlayer;
    /**
     * Server contract flag; "1" picks the release dialog and makes onDialogRightClick send "2",
     * any other value does the reverse.
     */
    private String coins_status;
    /**
     * True from startPlay until PLAY_EVT_PLAY_END, so later taps resume instead of restarting from
     * the URL.
     */
    private boolean isPlay = false;
    /**
     * True while the play button is showing (player stopped or paused); a tap resumes only when
     * this is true.
     */
    private boolean show = true;
    /**
     * Message for the explain dialog; stays null until the first response arrives.
     */
    private String content;
    /**
     * Log entries from the server; emptied at the start of every getPostData call and refilled by
     * its success handler.
     */
    private List<PlanetBean.DataBean.LogListBean> logList = new ArrayList<>();
    /**
     * Per-second coin increments built by setLog; the tick numbered num reads index num - 1.
     */
    private List<CoinsStartBean> changeValue = new ArrayList<>();
    /**
     * Count of ticks run so far; 0 means no step has been used, and it is reset to 0 before every
     * restart or stop.
     */
    private int num = 0;
    /**
     * Log time of the last used step, sent as stop_time by hbStarStopMemberTime.
     */
    private String time;
    /**
     * Whole Hi coins shown; grows by one each time coinsStart passes 1.
     */
    private int hiCoins = 0;
    /**
     * Fractional coin total shown in tvCoins; ticks add to it and carry whole units into hiCoins.
     */
    private double coinsStart;
    /**
     * Non-null only while the playback popup is open; the dismiss listener sets it back to null.
     */
    private DiscoveryVideoWindows mVideoWindow;


    public static PlanetFragment newInstance() {
        return new PlanetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        //重新设置RelativeLayout的 topMargin 值,
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // Pushes the title bar below the status bar by using the status bar height as its top
        // margin.
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(mBaseActivity);
        rlTitle.setLayoutParams(layoutParams);

        mTvTitle.setText("海贝星球");
        Display display = mBaseActivity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int screenWidth = screenSize.x;
        ViewGroup.LayoutParams cvVideoParams = cvVideo.getLayoutParams();
        // Video card height is 1.28 times the screen width, e.g. 1080 px wide gives (int)1382.4 =
        // 1382 px.
        cvVideoParams.height = (int) (screenWidth * 1.28);
        cvVideo.setLayoutParams(cvVideoParams);
        //设置自定义字体
        tvCoins.setTypeface(TypefaceUtil.getDWTypeface());
        mTxVodPlayer = new TXVodPlayer(mBaseActivity);
        mTxVodPlayer.setVodListener(new SimpleTXVodPlayListener() {
            // -1 means no duration yet, so the total is read only from the first progress event
            // and reused for later ones.
            private int mVideoTotalDuration = -1;
            private int mVideoProgress;

            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // 监听视频播放进度。
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {//视频画面开始显示，隐藏封面与播放按钮
                    ivCover.setVisibility(View.INVISIBLE);
                    ivPlay.setVisibility(View.INVISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//视频播放结束。
                    ivPlay.setVisibility(View.VISIBLE);
                    ivCover.setVisibility(View.VISIBLE);
                    player.stopPlay(false);
                    isPlay = false;
                    mVideoWindow.setStop(playUrl);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {//播放进度
                    if (mVideoTotalDuration == -1) {
                        mVideoTotalDuration = param.getInt("EVT_PLAY_DURATION");//获取视频总长度
                    }
                    int playPosition = param.getInt("EVT_PLAY_PROGRESS");
                    if (playPosition != mVideoProgress) {
                        mVideoProgress = playPosition;
                    }

                    if (mVideoWindow != null) {
                        mVideoWindow.setProgress(mVideoTotalDuration, playPosition);
                    }
                }

                // Runs after every event, not only the three above, so the play button and show
                // follow the real player state, e.g. after a pause.
                if (mTxVodPlayer != null && !mTxVodPlayer.isPlaying()) {//停止播放显示播放按钮
                    ivPlay.setVisibility(View.VISIBLE);
                    show = true;
                } else {//开始播放隐藏播放按钮
                    ivPlay.setVisibility(View.GONE);
                    show = false;
                }
            }
        });
        mTxVodPlayer.setPlayerView(videoView);

        getPostData(true, true);

        // The title bar is transparent only when the scroll view is exactly at the top; any other
        // offset gives it a solid color.
        scView.setOnScrollListener((l, t, oldl, oldt) -> {
            if (t == 0) {
                rlTitle.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                rlTitle.setBackgroundColor(Utils.getColor(R.color.color_131119));
            }
        });

        tvBalance.setTypeface(TypefaceUtil.getBoldTypeface());
    }

    @OnClick({R.id.img_explain, R.id.img_left, R.id.iv_cover, R.id.iv_play, R.id.video_view, R.id.tv_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_explain:
                //弹出说明窗口
                new ContractExplainDialog.Builder()
                        .setTitle("什么是Hi币？")
                        .setMessage(content)
                        .build()
                        .showDialog(mBaseActivity.getSupportFragmentManager());
                break;
            case R.id.img_left:
                setDestroy();
                break;
            case R.id.iv_cover:
            case R.id.iv_play:
            case R.id.video_view:
                // The first tap starts from playUrl; later taps resume only if paused (show true),
                // and taps while already playing do nothing.
                if (!isPlay) {
                    isPlay = true;
                    mTxVodPlayer.startPlay(playUrl);
                    ivPlay.setVisibility(View.INVISIBLE);
                    ivCover.setVisibility(View.INVISIBLE);
                    setVideoPlay();
                } else {
                    if (show) {
                        show = false;
                        mTxVodPlayer.resume();
                        ivPlay.setVisibility(View.INVISIBLE);
                        ivCover.setVisibility(View.INVISIBLE);
                        setVideoPlay();
                    }
                }
                break;
            case R.id.tv_contract:
                // Both dialogs report the confirm button to onDialogRightClick, which sends the
                // opposite of coins_status.
                if (TextUtils.equals("1", coins_status)) {
                    //解除合约   点击后弹出窗口（是否解除钱包合约）
                    new NormalSelectDialog.Builder()
                            .setTitle("解除合约")
                            .setSingle("是否解除钱包合约")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("解除", this)
                            .build().showDialog(this);
                } else {
                    //钱包合约   点击后弹出窗口（是否开启钱包合约）
                    new NormalSelectDialog.Builder()
                            .setTitle("开启合约")
                            .setSingle("是否开启钱包合约")
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("开启", this)
                            .build().showDialog(this);
                }
                break;
            default:
                break;
        }
    }

    private void getPostData(boolean isLoading, boolean isHandle) {
        // Cleared when the request is made, so the success handler refills the list with only the
        // latest log entries.
        logList.clear();
        HttpManagerBuilder httpManager = HttpManager.builder()
                .tag(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "hb_star_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    PlanetBean tokenBean = HttpManager.getGson().fromJson(String.valueOf(object), PlanetBean.class);

                    logList.addAll(tokenBean.getData().getLog_list());
                    // isLoading is true for the first load and after a contract change, and false
                    // for the silent refresh started when the ticks run out.
                    if (isLoading) {
                        playUrl = tokenBean.getData().getVideo();

                        Glide.with(mBaseActivity).load(tokenBean.getData().getCover())
                                .placeholder(R.drawable.default_img51)
                                .error(R.drawable.default_img51)
                                .into(ivCover);

                        String moneyText = getString(R.string.money) + tokenBean.getData().getBalance();
                        SpannableStringBuilder style = new SpannableStringBuilder(moneyText);
                        // Leaves the first character of the money text at normal size and draws
                        // the rest 1.2 times larger.
                        style.setSpan(new RelativeSizeSpan(1.2f), 1, moneyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvBalance.setText(style);

                        hiCoins = tokenBean.getData().getHi_coins();
                        tvHiCoins.setText("Hi币 " + tokenBean.getData().getHi_coins());

                        coins_status = tokenBean.getData().getCoins_status();//1表示开启合约 2表示没有开启合约
                        if (tokenBean.getData().getCoins_status().equals("1")) {
                            tvContract.setText("解除合约");
                        } else {
                            tvContract.setText("钱包合约");
                        }
                        // An empty value shows zero but leaves coinsStart holding its earlier
                        // value.
                        if (!TextUtils.isEmpty(tokenBean.getData().getCoins_start())) {
                            //设置会得到的hi币
                            coinsStart = Double.parseDouble(tokenBean.getData().getCoins_start());
                            // Always nine decimal places, e.g. 0.5 becomes "0.500000000" and 12.3
                            // becomes "12.300000000".
                            DecimalFormat df = new DecimalFormat("##0.000000000");
                            String d = df.format(coinsStart);
                            tvCoins.setText(d);
                        } else {
                            tvCoins.setText("0.000000000");
                        }
                        content = tokenBean.getData().getContent();

                        // isHandle is false after the contract is switched off, so the ticker is
                        // not restarted.
                        if (isHandle) {
                            //设置时间转换值
                            if (logList.size() > 0
                                    && TextUtils.equals("1", tokenBean.getData().getCoins_status())) {
                                setLog();
                            }
                        }
                    } else {
                        // Refresh path: with new logs and the contract still on, resume ticking
                        // from the server's coin value; otherwise report the stop time and close.
                        if (logList.size() > 0
                                && TextUtils.equals("1", tokenBean.getData().getCoins_status())) {
                            if (!TextUtils.isEmpty(tokenBean.getData().getCoins_start())) {
                                coinsStart = Double.parseDouble(tokenBean.getData().getCoins_start());
                            }
                            setLog();
                        } else {
                            hbStarStopMemberTime();
                        }
                    }

                });
        // The loading indicator is shown only for visible loads; the once-a-second refresh runs
        // silently.
        if (isLoading) {
            httpManager.loader(this);
        }
        httpManager.post();
    }

    private void postContract(String status) {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "hb_star_status")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("status", status)
                .onSuccess(object -> {
                    UnbindCardCodeBean bean = HttpManager.getGson().fromJson(String.valueOf(object), UnbindCardCodeBean.class);
                    ToastUtils.showShortToast(bean.getMsg());
                    // "1" means the contract was just turned on, so reload and start ticking;
                    // otherwise stop the ticker, reset num and reload without ticking.
                    if (TextUtils.equals("1", status)) {
                        getPostData(true, true);
                    } else {
                        num = 0;
                        handlers.removeCallbacks(update_thread);
                        getPostData(true, false);
                    }
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    private void setVideoPlay() {
        // Fullscreen flag and render mode are set here and undone in the dismiss listener.
        mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mTxVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // videoView must leave its parent before the popup can host it; the captured parent is
        // used to put it back at index 0 on dismiss.
        parent.removeView(videoView);
        mVideoWindow = new DiscoveryVideoWindows(getActivity(), mTxVodPlayer, videoView);
        mVideoWindow.setOnDismissListener(() -> {
            mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mTxVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            mTxVodPlayer.pause();
            show = true;
            ivPlay.setVisibility(View.VISIBLE);
            parent.addView(videoView, 0);
            mVideoWindow = null;
        });
        mVideoWindow.showAtLocation(viewBottom, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTxVodPlayer != null && mTxVodPlayer.isPlaying()) {
            mTxVodPlayer.pause();
            mVideoWindow.setPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the handler does not update views or fire requests after the
        // fragment is destroyed.
        if (handlers != null) {
            handlers.removeCallbacks(update_thread);
        }
        mTxVodPlayer.stopPlay(true);
        mTxVodPlayer.setPlayerView((TXCloudVideoView) null);
        mTxVodPlayer = null;

    }

    /**
     * Back-button path: if ticks have run, the time of the last used step (index num - 1) is
     * reported before closing; otherwise the activity closes at once.
     */
    public void setDestroy() {
        if (logList.size() > 0) {
            if (num > 0) {
                time = changeValue.get(num-1).getTime();
                hbStarStopMemberTime();
            } else {
                mBaseActivity.finish();
            }
        } else {
            mBaseActivity.finish();
        }

    }

    /**
     * 弹出对话框的”确定“按钮
     */
    @Override
    public void onDialogRightClick(int dialogId, String[] values) {
        if (TextUtils.equals("1", coins_status)) {
            postContract("2");
        } else {
            postContract("1");
        }
    }

    /**
     * 上报停止计时的时间并关闭页面
     */
    private void hbStarStopMemberTime() {
        // Closes the activity whether the report succeeds or fails; time is whatever the handler
        // or setDestroy last stored.
        HttpManager.builder()
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "hb_star_stop_member_time")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("stop_time", time)
                .onSuccess(object -> {
                    mBaseActivity.finish();
                })
                .onFailure((code, msg) -> mBaseActivity.finish())
                .post();
    }

    //将接口时间与转换时间处理存入新集合
    private void setLog() {
        // Example: log times 100, 103, 104 with change values x, "0.3", "0.2" give four steps:
        // three of 0.1 tagged "103", then one of 0.2 tagged "104".
        changeValue.clear();
        for (int a = 0; a < logList.size(); a++) {
            // Entry 0 only supplies the starting time; its own change value is never used.
            if (a > 0) {
                long time = Long.parseLong(logList.get(a).getLog_time()) - Long.parseLong(logList.get(a - 1).getLog_time());
                // A gap of more than one second is spread evenly, one step per second; a gap of 1
                // or less, including zero or negative, adds one step with the full value.
                if (time > 1) {
                    //会得到的hi币
                    double coinsValue = Double.parseDouble(logList.get(a).getChange_value());
                    //转换秒的时长
                    double chanIs = coinsValue / time;
                    for (int b = 0; b < time; b++) {
                        changeValue.add(new CoinsStartBean(chanIs, logList.get(a).getLog_time()));
                    }
                } else {
                    changeValue.add(new CoinsStartBean(Double.parseDouble(logList.get(a).getChange_value()), logList.get(a).getLog_time()));
                }
            }
        }
        for (int a = 0; a < changeValue.size(); a++) {
        }
        // The first tick runs one second after the steps are built.
        if (changeValue.size() > 0) {
            handlers.postDelayed(update_thread, 1000);
        }
    }

    /**
     * what 0 applies one step and schedules the next tick; any other value means the steps are
     * used up.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Example: coinsStart 0.95 plus a step of 0.1 gives 1.05, which becomes 0.05 with
                // hiCoins raised by one.
                coinsStart = coinsStart + changeValue.get(num - 1).getCoinsStart();
                if (coinsStart >= 1) {
                    coinsStart = coinsStart - 1;
                    hiCoins = hiCoins + 1;
                    tvHiCoins.setText("Hi币 " + hiCoins);
                }
                DecimalFormat df = new DecimalFormat("##0.000000000");
                String d = df.format(coinsStart);
                tvCoins.setText(d);
                handlers.postDelayed(update_thread, 1000);
            } else {
                // num was raised one past the last step, so num - 2 is the last used index; e.g.
                // with 3 steps the end tick has num 4 and reads index 2.
                time = changeValue.get(num-2).getTime();
                num = 0;
                handlers.removeCallbacks(update_thread);
                getPostData(false, true);
            }
        }
    };

    /**
     * Each run raises num first, so num - 1 is the step index to apply; once that index reaches
     * the list size, the end message is sent instead.
     */
    Runnable update_thread = () -> {
        num = num + 1;
        if ((num - 1) < changeValue.size()) {
            Message mss = new Message();
            mss.what = 0;
            handlers.sendMessage(mss);
        } else {
            Message mss = new Message();
            mss.what = 1;
            handlers.sendMessage(mss);
        }
    };

}
