package com.welberex.zhunong.ui.live;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamCommentAdapter;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveInfo;
import com.welberex.zhunong.bean.live.MemberInfo;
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
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.dialog.UnionpaySelectCardPayDialog;
import com.welberex.zhunong.liveroom.Callbacks;
import com.welberex.zhunong.liveroom.LiveRoom;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.SimpleGlideRequestListener;
import com.welberex.zhunong.utils.SimpleSVGACallback;
import com.welberex.zhunong.utils.SimpleSVGAParseCallback;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 说明:直播详情界面
 */
public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener, BaseDialog.OnDialogLeftClickListener,
        BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener,
        LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener,
        PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener,
        BottomFollowDialog.OnFollowChangeListener, LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener, StreamContributeAudienceDialog.OnAudienceOptionsClickListener,
        LiveDetailExplainDetailDialog.OnExplainGoodsClickListener, LiveExplainGoodsDialog.OnExplainGoodsClickListener,
        LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener,
        CenterSelectDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {

    @BindView(R.id.pl_video_view)
    PLVideoTextureView mPlVideoView;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.swipe_wrapper)
    SmartSwipeWrapper mSwipeWrapper;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.fl_goods)
    FrameLayout mFlGoods;
    @BindView(R.id.iv_goods)
    SVGAImageView mIvGoods;
    @BindView(R.id.iv_svga)
    SVGAImageView mIvSvga;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.view_drawer_status_bar)
    View mViewDrawerStatusBar;
    @BindView(R.id.view_status_bar_horizontal)
    View mViewStatusBarHorizontal;
    @BindView(R.id.surplus_msg)
    TextView surplusMsg;

    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.ceshi)
    TextView ceshi;
    @BindView(R.id.get_award_tv)
    TextView getAwardTv;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    private StreamCommentAdapter mCommentAdapter;
    private LinearLayoutManager mCommentLayoutManager;
    @BindView(R.id.view_gift_tip)
    LiveGiftTipView mViewGift;

    private LiveDetailActivity2 mContainerActivity;
    private LiveRoom mLiveRoom;
    private LiveDetail2 mLiveDetail;
    private Handler mHandler;
    private int mPosition;
    private String mRoomId, mCover;
    private String mPullUrl,mVideoUrl;//直播拉流地址
    private String level;
    private boolean mIsHigh;
    private boolean mIsHorizontal;
    private boolean mIsLogin;
    private boolean process;
    private int msgNum;

    /**
     * Sets up one page of the pager for playback. It can run again for the same fragment, so the
     * steps that add listeners or consumers must tolerate repeat calls.
     */
    private void startLive() {

        // Registers this fragment with the container under mPosition before anything else.
        mContainerActivity.setCurrentFragment(mPosition, this);

        setStatusBarSize();

        showLoading();

        loadGoodsAnim();

        initDrawerConsumer();

        initComment();

        mViewGift.setOnPlayGiftListener(this);

        mIvSvga.setCallback(new SimpleSVGACallback() {

            @Override
            public void onFinished() {
                //播放完一个，接着播放下一个
                showNext();
            }

        });
        mIsLogin = SharedPreferencesUtils.isLogin();
        // The room must exist before the request: the success callback does nothing when mLiveRoom
        // is null.
        mLiveRoom = new LiveRoom();
        mLiveRoom.setPlayListener(this);
        liveDetailRequest();
    }

    /**
     * 设置状态条的高度
     */
    private void setStatusBarSize() {
        // The same status bar height goes to the heights of the two top spacers and to the width
        // of the landscape spacer.
        int statusBarSize = ScreenUtils.getStatusBarSize(mBaseActivity);

        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        layoutParams.height = statusBarSize;
        mViewStatusBar.setLayoutParams(layoutParams);

        layoutParams = mViewDrawerStatusBar.getLayoutParams();
        layoutParams.height = statusBarSize;
        mViewDrawerStatusBar.setLayoutParams(layoutParams);

        layoutParams = mViewStatusBarHorizontal.getLayoutParams();
        layoutParams.width = statusBarSize;
        mViewStatusBarHorizontal.setLayoutParams(layoutParams);
    }

    private SwipeConsumer mSwipeConsumer;

    private void initDrawerConsumer() {
        // A consumer is added only the first time. On later calls the existing one is reused and
        // only its right edge is locked again, so listeners are not stacked.
        if (mSwipeWrapper.getAllConsumers().isEmpty()) {
            mSwipeConsumer = mSwipeWrapper.addConsumer(new DrawerConsumer())
                    .lockRight()
                    .addListener(new SimpleSwipeListener() {

                        @Override
                        public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {
                            // Moves the goods frame left in step with the drawer. At progress 0 it
                            // sits at its resting place, and at progress 0.5 it has moved half of
                            // IV_GOODS_TRANSLATION_X.
                            mFlGoods.setTranslationX(-progress * IV_GOODS_TRANSLATION_X);
                        }

                    });
        } else {
            mSwipeConsumer.lockRight();
        }
    }

    private final float IV_GOODS_TRANSLATION_X;

    private void loadGoodsAnim() {
        SVGAParser.Companion.shareParser().decodeFromAssets("live_detail_goods_img.svga", new SimpleSVGAParseCallback() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {

                mIvGoods.setVideoItem(videoItem);

                // Decoding is asynchronous, so the animation starts only once the asset is parsed.
                mIvGoods.startAnimation();
            }
        });
    }

    private void initComment() {
        mCommentLayoutManager = new LinearLayoutManager(mBaseActivity);
        mRvComment.setLayoutManager(mCommentLayoutManager);
        // With no item animator, comment inserts and header changes are shown without animation.
        mRvComment.setItemAnimator(null);
        mCommentAdapter = new StreamCommentAdapter();
        mRvComment.setAdapter(mCommentAdapter);

        mCommentAdapter.setOnCommentClickListener(this::onAudienceClick);

        mRvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // The unread counter is cleared only on a scroll with negative dy, and only
                    // when the list can no longer scroll further down.
                    if (dy < 0) {
                        //往回滚动
                        boolean b = mRvComment.canScrollVertically(1);
                        if (!b) {
                            //已到最底部，清空未读消息提示
                            msgNum = 0;
                            surplusMsg.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    private void setCover() {
        // With no cover URL, nothing is loaded and the background colour stays unchanged.
        if (TextUtils.isEmpty(mCover)) {
            return;
        }
        Glide.with(this).load(mCover)
                .transform(new BlurTransformation(15, 6))
                .listener(new SimpleGlideRequestListener() {

                    @Override
                    public void loadSuccess() {
                        super.loadSuccess();

                        // The background colour is applied only after the blurred cover has loaded
                        // successfully.
                        mSwipeWrapper.setBackgroundColor(Utils.getColor(R.color.live_detail_bg_color));
                    }
                })
                .into(mIvCover);
    }

    private void liveDetailRequest() {
        HttpManager.builder()
                .tag(String.valueOf(mPosition))
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "live_detail")
                .dataDeviceKeyParam("live_room_id", mRoomId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanCallback<LiveDetail2>() {

                    @Override
                    public void onSuccess(LiveDetail2 data, String message) {
                        // A response that arrives after the activity is destroyed is dropped.
                        if (mBaseActivity.isDestroyed()) {
                            return;
                        }
                        if (mLiveRoom != null) {
                            mLiveDetail = data;
                            LiveInfo liveInfo = data.getLiveInfo();
                            // Only the first cover received is kept; see checkCover.
                            checkCover(liveInfo.getCover());//设置背景
                            // Reads mLiveDetail, so it must come after the assignment above.
                            checkHighLive();
                            level = data.getMemberInfo().getLevel_new();
                            String status = liveInfo.getStatus();
                            // Status "1" is a live room and "2" is playback. Any other status
                            // leaves the page with no player started.
                            if ("1".equals(status)) {
                                ceshi.setVisibility(View.GONE);
                                showLoading();
                                mPullUrl = liveInfo.getPullUrl();
                                // Playback starts before the room info and swipe setup are
                                // applied.
                                mLiveRoom.enter(mPullUrl, mVideoView);
                                //直播没结束
                                setLiveInfo(data);
                                //滑动设置
                                handleSwipe();
                                //直播间评论
                                mHandler.postDelayed(mJoinGroupRetryRunnable, 1500L);
                                // The award panel is shown only when the task flag is set and the
                                // user is logged in.
                                if (data.isTaskShow()&&SharedPreferencesUtils.isLogin()) {
                                    process = true;
                                    getAwardLl.setVisibility(View.VISIBLE);
                                    getAwardTv.setVisibility(View.VISIBLE);
                                    liveProgress();
                                } else {
                                    process = false;
                                    getAwardLl.setVisibility(View.INVISIBLE);
                                    if (!SharedPreferencesUtils.isLogin()) {
                                        ((LiveDetailActivity2) getActivity()).setViewTask();

                                    }
                                }

                            } else if ("2".equals(status)) {
                                setPlaybackInfo(data);
                                mLiveRoom.playVideo(mVideoUrl, mPlVideoView);
                            }
                        }
                    }

                }).onFailure((code, msg) -> handleRequestFail(code, msg, 1639))
                .onNetworkUnavailable(() -> handleRequestFail(-1, "请检查网络", 1639))
                .post();
    }

    private void checkHighLive() {
        // Only "1" counts as high. Any other value, including null, uses full-screen layout.
        mIsHigh = "1".equals(mLiveDetail.getLiveInfo().getHigh());
        final View view = getCurrentPlayView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // In landscape, even a high stream uses the full-screen layout.
        if (mIsHigh && !mIsHorizontal) {
            //高清直播，显示正中间，竖屏下
            int height = (int) (ScreenUtils.getScreenWidth() / 16f * 9f);
            layoutParams.height = height;

            int marginTop = Utils.getDimensionPixelSize(R.dimen.dp_140) + ScreenUtils.getStatusBarSize(mBaseActivity);
            layoutParams.topMargin = marginTop;

            view.setLayoutParams(layoutParams);

            layoutParams = (FrameLayout.LayoutParams) mIvFullScreen.getLayoutParams();
            // Places the full-screen button directly below the video box.
            layoutParams.topMargin = height + marginTop;
            mIvFullScreen.setLayoutParams(layoutParams);

            if (mLiveDetail != null && "1".equals(mLiveDetail.getLiveInfo().getStatus())) {
                //直播中可以点击全屏
                mIvFullScreen.setVisibility(View.VISIBLE);
            } else {
                mIvFullScreen.setVisibility(View.GONE);
            }
        } else {
            //普通直播，显示全屏
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);
            mIvFullScreen.setVisibility(View.GONE);
        }
    }

    private void checkCover(String cover) {
        // Once a cover is set, later covers are ignored.
        if (TextUtils.isEmpty(mCover)) {
            mCover = cover;
            setCover();
        }
    }

    private void loginAndJoin(LiveDetail2 data) {
        long sdkAppId = data.getImAppId();
        String userSig = data.getSign();
        MemberInfo memberInfo = data.getMemberInfo();
        String uid = memberInfo.getMemberId();
        String nickName = memberInfo.getNickName();

        String faceUrl = memberInfo.getHeaderImage();
        String roomId = data.getLiveInfo().getRoomId();
        if (mLiveRoom == null) {
            return;
        }
        mLiveRoom.loginAndJoinGroup(sdkAppId, userSig, uid, nickName, faceUrl, roomId, () -> {
            // Success resets the failure count, so later disconnects get a fresh set of retries.
            mJoinGroupRetryCount = 0;
            addRemind(data.getStartRemind());
        }, (errorCode, errorDesc) -> {
            // The pre-increment makes failures 1 to 5 retry after 5 s. The 6th failure shows the
            // dialog and resets the count to 0.
            if (++mJoinGroupRetryCount > 5) {
                mJoinGroupRetryCount = 0;
                showChatFailDialog();
            } else {
                ToastUtils.showShortToast("聊天服务连接失败，正在重连");
                mHandler.postDelayed(mJoinGroupRetryRunnable, 5000L);
            }
        });
    }

    private void addRemind(String remind) {
        // Posted so that the list has been laid out and its width and height are not 0.
        mRvComment.post(() -> {
            int adapterWidth = mRvComment.getWidth();
            int adapterHeight = mRvComment.getHeight();

            TextView tvRemind = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.item_stream_comment, mRvComment, false);
            tvRemind.setText(remind);
            tvRemind.setTextColor(Utils.getColor(R.color.stream_remind_text_color));

            TextPaint textPaint = new TextPaint();
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextSize(Utils.getDimensionPixelSize(R.dimen.sp_12));

            // Measures the reminder as bold 12sp text wrapped to the list width, to get its height
            // before it is shown.
            StaticLayout staticLayout = new StaticLayout(remind, textPaint,
                    adapterWidth, Layout.Alignment.ALIGN_NORMAL,
                    tvRemind.getLineSpacingMultiplier(), tvRemind.getLineSpacingExtra(), tvRemind.getIncludeFontPadding());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pushes the reminder to the bottom of the list, e.g. a 600 px list, 40 px of text and
            // a 26 px gap give a 534 px top margin.
            int topMargin = adapterHeight - staticLayout.getHeight() - Utils.getDimensionPixelSize(R.dimen.dp_13);
            // When the text is as tall as the list or taller, the margin stays at its default 0.
            if (topMargin > 0) {
                params.topMargin = topMargin;
            }

            tvRemind.setLayoutParams(params);

            mCommentAdapter.setHeaderView(tvRemind);

            // Scrolls as far down as possible; RecyclerView stops at the end of the content.
            mRvComment.scrollBy(0, Integer.MAX_VALUE);
        });
    }


    private int mJoinGroupRetryCount;

    private Runnable mJoinGroupRetryRunnable;

    private void showChatFailDialog() {
        // Cannot be dismissed by back or an outside touch, so the user must choose cancel or
        // retry. This fragment handles both buttons.
        new NormalSelectDialog.Builder()
                .setId(1641)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingle("聊天服务连接失败")
                .setOnLeftClickListener("取消", this)
                .setOnRightClickListener("重试", this)
                .build()
                .showDialog(this);
    }
}
