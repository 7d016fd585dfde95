package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.billy.android.swipe.SwipeConsumer;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamCommentAdapter;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveInfo;
import com.welberex.zhunong.bean.live.LiveProgressBean;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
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
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.streamers.LiveFindLocationsActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.LiveDetailOrientationEventListener;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.welberex.zhunong.view.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.List;

/**
 * One live room page. Status "1" uses a right-side drawer layout; other statuses use the anchor
 * info bar and video controls. Many dialogs report back through the listener interfaces below.
 */
public class LiveDetailFragment extends BaseFragment implements
        LiveCloseDialog.OnDoneClickListener,
        CommentSendDialog.OnDialogSendClickListener,
        Callbacks.OnLiveRoomPlayListener,
        LiveShareFragment.RemoveShareFragment,
        BaseDialog.OnDialogDoneClickListener,
        BaseDialog.OnDialogLeftClickListener,
        BaseDialog.OnDialogRightClickListener,
        LiveExplainGoodsWindow.OnSendClickListener,
        LiveExplainGoodsWindow.OnBuyClickListener,
        LiveExplainGoodsWindow.OnGoodsNumListener,
        PersonalInfoDialog.OnFollowChangeListener,
        PersonalInfoDialog.OnAudienceOptionsClickListener,
        BottomFollowDialog.OnFollowChangeListener,
        LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener,
        StreamContributeAudienceDialog.OnAudienceClickListener,
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener,
        LiveDetailExplainDetailDialog.OnExplainGoodsClickListener,
        LiveExplainGoodsDialog.OnExplainGoodsClickListener,
        LiveGiftDialog.OnSendGiftListener,
        LiveRechargeDialog.OnBalanceChangeListener,
        LiveRedPacketDialog.OnRobFinishListener,
        LiveRedPacketDialog.OnGoLoginListener,
        LiveGiftTipView.OnPlayGiftListener,
        CenterSelectDialog.OnDoneClickListener,
        UnionpaySelectCardPayDialog.OnUnionpayAddCardListener,
        UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener,
        BaseDialog.OnDialogSelectCardClickListeners {
    @BindView(R.id.fl_goods)
    FrameLayout mFlGoods;
    @BindView(R.id.iv_svga)
    SVGAImageView mIvSvga;
    @BindView(R.id.surplus_msg)
    TextView surplusMsg;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_drawer_follow)
    RoundTextView mTvDrawerFollow;


    @BindView(R.id.ll_anchor_info)
    LinearLayout mLlAnchorInfo;
    @BindView(R.id.tv_follow)
    RoundTextView mTvFollow;
    @BindView(R.id.ll_shell_num_horizontal)
    LinearLayout mLlShellNumHorizontal;
    @BindView(R.id.tv_shell_num_horizontal)
    TextView mTvShellNumHorizontal;
    @BindView(R.id.tv_see_num_horizontal)
    TextView mTvSeeNumHorizontal;
    @BindView(R.id.rl_video_control)
    RelativeLayout mRlVideoControl;
    @BindView(R.id.tv_follow_horizontal)
    RoundTextView mTvFollowHorizontal;
    @BindView(R.id.tv_goods_num_horizontal)
    TextView mTvGoodsNumHorizontal;


    private LiveProgressBean.DataBean info;
    private LiveDetailActivity2 mContainerActivity;
    /**
     * Follow state of this room's anchor. It is updated only after the server call succeeds or a
     * dialog reports a change.
     */
    private boolean mFollow;
    private LiveDetail2 mLiveDetail;
    private LiveRoom mLiveRoom;
    private boolean mShowGift;
    private String level;
    private List<ImMessage> mRedPacketList;
    private int msgNum;
    private String mRoomId;
    private StreamCommentAdapter mCommentAdapter;
    private List<String> mTags;
    private LiveRedPacketDialog mLiveRedPacketDialog;
    private Handler mHandler;

    @OnClick({R.id.tv_follow, R.id.tv_drawer_follow, R.id.tv_follow_horizontal})
    void onFollowClick(View v) {
        // While the landscape screen is locked, the landscape follow button does nothing.
        if (v.getId() == R.id.tv_follow_horizontal && mLocked) return;
        if (login()) {
            String anchorId = mLiveDetail.getLiveInfo().getAnchorId();
            String groupId = mLiveDetail.getLiveInfo().getRoomId();
            // The target view is picked at click time. Status "1" uses the drawer follow button,
            // any other status uses the top one. The callbacks below update the view chosen here.
            RoundTextView followView = "1".equals(mLiveDetail.getLiveInfo().getStatus()) ? mTvDrawerFollow : mTvFollow;
            if (mFollow) {
                HttpManager.builder()
                        .loader(this)
                        .url("/live.api.php")
                        .dataUserKeyParam("act", "cancel_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", anchorId)
                        .onSuccess(result -> {
                            mFollow = false;
                            setFollow(followView, false);
                            // Keeps the landscape follow button in step with the portrait one
                            // while in full screen.
                            if (mIsHorizontal) setFollow(mTvFollowHorizontal, false);
                        })
                        .post();
            } else {
                HttpManager.builder()
                        .loader(this)
                        .url("/live.api.php")
                        .dataUserKeyParam("act", "add_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", anchorId)
                        .dataUserKeyParam("group_id", groupId)
                        .onSuccess(result -> {
                            mFollow = true;
                            setFollow(followView, true);
                            if (mIsHorizontal) setFollow(mTvFollowHorizontal, true);
                        })
                        .post();
            }
        }
    }

    @OnClick({R.id.tv_audience, R.id.iv_audience})
    void onAudienceClick() {
        // Taps repeated within 2000 ms are ignored, so only one dialog opens.
        if (ButtonUtils.isFastDoubleClick(-1, 2000)) return;
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        new StreamContributeAudienceDialog.Builder()
                .setManage("1".equals(mLiveDetail.getMemberInfo().getManageStatus()))
                .setData(liveInfo.getLiveId(), liveInfo.getGroupId(), liveInfo.getAnchorId())
                .setOnAudienceClickListener(this)
                .setOnAudienceOptionsClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onAudienceClick(String id) {
        if (SharedPreferencesUtils.isLogin()) {
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "info_card")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("clicked_member_id", id)
                    .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                        @Override
                        public void onSuccess(PersonalInfo data, String msg) {
                            new PersonalInfoDialog.Builder()
                                    .setPersonalInfo(data)
                                    .setShowInviteAndWechat(false)
                                    .setManage(mLiveDetail.getMemberInfo().getManageStatus())
                                    .setOnFollowChangeListener(LiveDetailFragment.this)
                                    .setOnAudienceOptionsClickListener(LiveDetailFragment.this)
                                    .build()
                                    .showDialog(LiveDetailFragment.this);
                        }
                    })
                    .post();
        } else {
            // Not logged in: the audience dialog, found by its class-name tag, is closed before
            // login starts. It may already be gone, hence the null check.
            BaseDialog dialog = (BaseDialog) getChildFragmentManager().findFragmentByTag(StreamContributeAudienceDialog.class.getSimpleName());
            if (dialog != null) {
                dialog.dismiss();
            }
            LoginActivity.startForResult(mBaseActivity, this);
        }
    }

    @Override
    public void onAudienceOptionsClick(String id, String name, String header, String anchorId, boolean kick) {
        // Both actions share one confirm dialog. The id (1649 kick, 1648 mute) is how the
        // right-button callback on this fragment tells them apart, and the custom data carries the
        // target user.
        int dialogId = kick ? 1649 : 1648;
        String title = kick ? "踢出房间" : "禁言操作";
        String message = kick ? "用户被踢出房间后将无法再次进入直播间观看直播。" : "用户被禁言后将无法在本场直播中发表任何评论。";
        new NormalSelectDialog.Builder()
                .setId(dialogId)
                .setTitle(title)
                .setMessage(message)
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确定", this)
                .setCustomData(id, name, header, anchorId)
                .build()
                .showDialog(this);
    }

    @Override
    public void onFollowChange(String anchorId, boolean follow) {
        // Only changes for this room's anchor count. Only the drawer button is refreshed here.
        if (anchorId.equals(mLiveDetail.getLiveInfo().getAnchorId())) {
            mFollow = follow;
            setFollow(mTvDrawerFollow, follow);
        }
    }

    @OnClick(R.id.cl_red_packet_tip)
    void onRedPacketTipClick() {
        // Only the first packet in the list is offered; an empty list does nothing. The list must
        // be non-null.
        if (mRedPacketList.isEmpty()) return;
        ImMessage imMessage = mRedPacketList.get(0);
        // Kept in a field so the open red packet dialog can still be reached after it is shown.
        mLiveRedPacketDialog = new LiveRedPacketDialog.Builder()
                .setImage(mLiveDetail.getLiveInfo().getAnchorHeader())
                .setName(mLiveDetail.getLiveInfo().getAnchorName())
                .setId(imMessage.getRedPacketId())
                .setTime(imMessage.getCountdown())
                .setOnRobFinishListener(this)
                .setOnGoLoginListener(this)
                .build();
        mLiveRedPacketDialog.showDialog(this);
    }

    @OnClick(R.id.ll_location)
    void onLocationClick() {
        // Taps repeated within 1000 ms are ignored.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        // Only acts when find-location is "1". With location services off, dialog 1652 is shown
        // instead, and its result comes back through onDoneClick. The runtime permission is
        // requested before the map screen opens.
        if ("1".equals(liveInfo.getFindLocation())) {
            LocationManager manager = (LocationManager) mBaseActivity.getSystemService(Context.LOCATION_SERVICE);
            if (LocationManagerCompat.isLocationEnabled(manager)) {
                requestRuntimePermission(LocationUtils.LOCATION_PERMISSION, () -> LiveFindLocationsActivity.start(mBaseActivity,
                        liveInfo.getLat(), liveInfo.getLng(), liveInfo.getPoiName(), liveInfo.getAddress()));
            } else {
                new CenterSelectDialog.Builder()
                        .setId(1652)
                        .setType(0)
                        .setOnDoneClickListener(this)
                        .build()
                        .showDialog(this);
            }
        }
    }

    @Override
    public void onGoLogin() {
        LoginActivity.startForResult(mBaseActivity, this);
    }

    @Override
    public void onRobFinish(String id) {
        for (ImMessage imMessage : mRedPacketList) {
            if (id.equals(imMessage.getRedPacketId())) {
                // Removing inside a for-each is allowed only because the loop breaks at once;
                // continuing to iterate after remove would throw ConcurrentModificationException.
                // Only the first packet with a matching id is removed.
                mRedPacketList.remove(imMessage);
                break;
            }
        }
        // Runs even when no packet matched the id, so the tip is re-evaluated after every finished
        // rob.
        checkRedPacket();
    }

    private SwipeConsumer mSwipeConsumer;
    @BindView(R.id.layout_drawer)
    ConstraintLayout mLayoutDrawer;
    @BindView(R.id.tv_name_horizontal)
    MaxWidthTextView mTvNameHorizontal;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.iv_header_horizontal)
    ImageView mIvHeaderHorizontal;
    @BindView(R.id.rl_horizontal)
    RelativeLayout mRlHorizontal;
    @BindView(R.id.iv_lock)
    ImageView mIvLock;

    private String mGoodsNum;
    private long mShellNum;

    private boolean mIsHorizontal;
    /**
     * Meaningful only in full screen; both entering and leaving full screen reset it to false.
     */
    private boolean mLocked;

    private LiveDetailOrientationEventListener mOrientationListener;

    @OnClick(R.id.iv_full_screen)
    void onFullScreenClick() {
        // A running gift animation is stopped before the layout is switched to landscape.
        if (mShowGift) mIvSvga.stopAnimation();
        mIvFullScreen.setVisibility(View.GONE);
        View playView = getCurrentPlayView();
        // The play view fills the whole screen in landscape, and any top margin from portrait is
        // cleared.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.topMargin = 0;
        playView.setLayoutParams(params);
        mFlGoods.setVisibility(View.INVISIBLE);
        mIvClose.setVisibility(View.INVISIBLE);
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        Glide.with(this).load(liveInfo.getAnchorHeader()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(mIvHeaderHorizontal);
        mTvNameHorizontal.setCustomText(liveInfo.getAnchorName());
        mTvGoodsNumHorizontal.setText(mGoodsNum);
        setFollow(mTvFollowHorizontal, mFollow);
        if ("1".equals(liveInfo.getStatus())) {
            // Status "1": the right swipe is locked so the drawer cannot be pulled out in
            // landscape, and the shell count replaces the viewer count.
            mSwipeConsumer.lockRight();
            mLayoutDrawer.setVisibility(View.INVISIBLE);
            mTvShellNumHorizontal.setText(Utils.formatNumber(mShellNum));
            mLlShellNumHorizontal.setVisibility(View.VISIBLE);
            mTvSeeNumHorizontal.setVisibility(View.GONE);
        } else {
            mLlAnchorInfo.setVisibility(View.INVISIBLE);
            mLlShellNumHorizontal.setVisibility(View.GONE);
            mTvSeeNumHorizontal.setText(Utils.getString(R.string.live_detail_see_num, liveInfo.getSeeNum()));
            mTvSeeNumHorizontal.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mRlVideoControl.getLayoutParams();
            // Start margin is the status bar size plus dp_46. onScaleClick resets it to 0 and the
            // end margin to dp_93.
            params2.setMarginStart(ScreenUtils.getStatusBarSize(mBaseActivity) + Utils.getDimensionPixelSize(R.dimen.dp_46));
            params2.setMarginEnd(Utils.getDimensionPixelSize(R.dimen.dp_56));
            mRlVideoControl.setLayoutParams(params2);
        }
        mRlHorizontal.setVisibility(View.VISIBLE);
        mIsHorizontal = true;
        // Paging is disabled so a swipe in full screen cannot move to another room; onScaleClick
        // enables it again.
        mContainerActivity.setViewPagerEnable(false);
        mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Every full-screen entry starts unlocked, whatever the lock state was before.
        mLocked = false;
        mIvLock.setImageResource(R.drawable.live_detail_lock_img);
        // A new sensor listener is made on each entry. It switches between landscape and reverse
        // landscape only, so portrait is never reached by rotating.
        mOrientationListener = new LiveDetailOrientationEventListener(mBaseActivity);
        mOrientationListener.setOnOrientationChangeListener(isLandscape -> {
            if (isLandscape) {
                mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        });
        mOrientationListener.enable();
    }

    @OnClick(R.id.iv_scale)
    void onScaleClick() {
        // A locked screen must be unlocked before full screen can be left.
        if (mLocked) return;
        mIsHorizontal = false;
        checkHighLive();
        mFlGoods.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);
        LiveInfo liveInfo = mLiveDetail.getLiveInfo();
        if ("1".equals(liveInfo.getStatus())) {
            mSwipeConsumer.unlockRight();
            mLayoutDrawer.setVisibility(View.VISIBLE);
        } else {
            mLlAnchorInfo.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlVideoControl.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(Utils.getDimensionPixelSize(R.dimen.dp_93));
            mRlVideoControl.setLayoutParams(params);
        }
        mRlHorizontal.setVisibility(View.GONE);
        mLocked = false;
        // Assumes full screen was entered first, since onFullScreenClick is the only place that
        // creates the listener; it is dropped here so the next full-screen entry starts a fresh
        // one.
        mOrientationListener.disable();
        mOrientationListener = null;
        mBaseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContainerActivity.setViewPagerEnable(true);
    }

    @OnClick(R.id.iv_lock)
    void onLockClick() {
        // Locking disables the sensor listener so the current landscape side stays fixed. This
        // only works in landscape, where mOrientationListener is non-null.
        if (mLocked) {
            mLocked = false;
            mIvLock.setImageResource(R.drawable.live_detail_lock_img);
            mOrientationListener.enable();
        } else {
            mLocked = true;
            mIvLock.setImageResource(R.drawable.live_detail_locked_img);
            mOrientationListener.disable();
        }
    }

    @OnClick(R.id.tv_goods_horizontal)
    void onHorizontalGoodsClick() {
        if (mLocked) return;
        onScaleClick();
        // Portrait is restored first and the goods panel opens 500 ms later, after the orientation
        // request, instead of in the same call.
        mHandler.postDelayed(this::onGoodsClick, 500);
    }

    @OnClick(R.id.tv_send)
    void onSendClick() {
        if (login()) {
            new CommentSendDialog.Builder()
                    .setOnDialogSendClickListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    @Override
    public void onDialogSendClick(String content) {
        // Sending does nothing until the live room exists.
        if (mLiveRoom == null) return;
        ImMessage msg = ImMessage.createChatMessage(mRoomId, mLiveDetail.getMemberInfo().getNickName(), content, mTags, level);
        mLiveRoom.sendGroupTextMessage(HttpManager.getGson().toJson(msg), () -> {
            // The message is added to the local list only after the group send succeeds. The list
            // is then scrolled to the bottom, so the unread counter is reset and the unread hint
            // hidden.
            mCommentAdapter.addData(msg);
            mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
            msgNum=0;
            surplusMsg.setVisibility(View.GONE);
        }, (code, desc) -> {
            // Code 10016 with desc "1" means the user was muted by the anchor or a manager; other
            // descs mean the text had blocked words. Code 10017 means the user is muted; any other
            // code gives a generic failure toast.
            if (code == 10016) {
                if ("1".equals(desc)) {
                    ToastUtils.showShortToast("您已被主播或管理禁言");
                } else {
                    ToastUtils.showShortToast("您的评论中包含敏感字不可发送");
                }
            } else if (code == 10017) {
                ToastUtils.showShortToast("您已经被禁言");
            } else {
                ToastUtils.showShortToast("发送失败");
            }
        });
    }
}
