package com.welberex.zhunong.ui.live;

import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.LiveDetail2;
import com.welberex.zhunong.bean.live.LiveInfo;
import com.welberex.zhunong.bean.live.MemberInfo;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.bean.streamer.StreamMember;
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
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ImageViewExtKt;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.SimpleSVGAParseCallback;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveExplainGoodsWindow;
import com.welberex.zhunong.view.LiveGiftTipView;
import com.welberex.zhunong.view.MaxWidthTextView;
import com.welberex.zhunong.view.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.List;

public class LiveDetailFragment extends BaseFragment implements LiveCloseDialog.OnDoneClickListener, CommentSendDialog.OnDialogSendClickListener, Callbacks.OnLiveRoomPlayListener, LiveShareFragment.RemoveShareFragment, BaseDialog.OnDialogDoneClickListener, BaseDialog.OnDialogLeftClickListener, BaseDialog.OnDialogRightClickListener, LiveExplainGoodsWindow.OnSendClickListener, LiveExplainGoodsWindow.OnBuyClickListener, LiveExplainGoodsWindow.OnGoodsNumListener, PersonalInfoDialog.OnFollowChangeListener, PersonalInfoDialog.OnAudienceOptionsClickListener, BottomFollowDialog.OnFollowChangeListener, LiveDetailOptionsDialog.OnLiveDetailOptionsClickListener, StreamContributeAudienceDialog.OnAudienceClickListener, LiveDetailExplainDetailDialog.OnExplainGoodsClickListener, StreamContributeAudienceDialog.OnAudienceOptionsClickListener, LiveExplainGoodsDialog.OnExplainGoodsClickListener, LiveGiftDialog.OnSendGiftListener, LiveRechargeDialog.OnBalanceChangeListener, LiveRedPacketDialog.OnRobFinishListener, LiveRedPacketDialog.OnGoLoginListener, LiveGiftTipView.OnPlayGiftListener, CenterSelectDialog.OnDoneClickListener, UnionpaySelectCardPayDialog.OnUnionpayAddCardListener, UnionpaySelectCardPayDialog.OnUnionpaySelectCardListener, BaseDialog.OnDialogSelectCardClickListeners {
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.ll_anchor_info)
    LinearLayout mLlAnchorInfo;
    @BindView(R.id.swipe_wrapper)
    SmartSwipeWrapper mSwipeWrapper;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(2131299018)//name
    MaxWidthTextView mTvName;
    @BindView(R.id.tv_see_num)
    TextView mTvSeeNum;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_follow)
    RoundTextView mTvFollow;
    @BindView(R.id.tv_drawer_follow)
    RoundTextView mTvDrawerFollow;
    @BindView(R.id.iv_drawer_header)
    ImageView mIvDrawerHeader;
    @BindView(R.id.tv_drawer_name)
    MaxWidthTextView mTvDrawerName;
    @BindView(R.id.tv_shell_num)
    TextView mTvShellNum;
    @BindView(R.id.tv_drawer_see_num)
    TextView mTvDrawerSeeNum;
    @BindView(R.id.tv_drawer_code)
    TextView mTvDrawerCode;
    @BindView(R.id.iv_location)
    SVGAImageView mIvLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.ll_drawer_location)
    LinearLayout mLlDrawerLocation;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.view_stub_slide_tip)
    ViewStub mViewStubSlideTip;
    @BindViews({R.id.iv_audience1, R.id.iv_audience2, R.id.iv_audience3})
    ImageView[] mIvAudiences;
    @BindViews({R.id.code_o, R.id.code_t, R.id.code_th})
    TextView[] mCode;
    @BindViews({R.id.iv_crown1, R.id.iv_crown2, R.id.iv_crown3})
    ImageView[] mIvCrowns;
    @BindView(R.id.tv_shell_num_horizontal)
    TextView mTvShellNumHorizontal;
    View mSlideTipView;

    private Handler mHandler;
    private SwipeConsumer mSwipeConsumer;
    private String mSeeNum, mGoodsNum, mBalance;
    private long mShellNum, mLikeNum;
    private boolean mLiked, mFromHot, mIsHorizontal;
    private boolean mFollow;
    private List<String> mTags;
    private LiveRoom mLiveRoom;
    private boolean mVideoControlVisible, mVideoStart;
    private String mVideoUrl;
    private List<ImMessage> mRedPacketList;
    private Runnable mFollowDialogRunnable;
    private Runnable mLikeRequestRunnable;
    private Runnable mLikeMoreRunnable;
    private Runnable mLiveReportRunnable;

    @Override
    public void onExplainGoodsClick(int mallStyle, String mallId, String liveStudioId) {
        // Tapping an explained item goes through the same path as the buy button.
        onBuyClick(mallStyle, mallId, liveStudioId);
    }

    private void handleRequestFail(int flag, String msg, int tag) {
        // Flags 2 and 3 only show a prompt. Any other flag opens a retry dialog that cannot be
        // dismissed, and it carries the tag as its id so the left and right callbacks know which
        // request to repeat.
        if (flag != 2 && flag != 3) {
            new NormalSelectDialog.Builder()
                    .setId(tag)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSingle(msg)
                    .setOnLeftClickListener("取消", this)
                    .setOnRightClickListener("重试", this)
                    .build()
                    .showDialog(this);
        } else {
            showPrompt(msg);
        }
    }

    private void setLiveInfo(LiveDetail2 detail) {
        // The detail can arrive after the activity is destroyed or the room is released. Binding
        // views then would touch a dead UI.
        if (mBaseActivity.isDestroyed() || mLiveRoom == null) return;
        LiveInfo liveInfo = detail.getLiveInfo();
        MemberInfo memberInfo = detail.getMemberInfo();

        Glide.with(this)
                .load(liveInfo.getAnchorHeader())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvDrawerHeader);
        mTvDrawerName.setCustomText(liveInfo.getAnchorName());
        mShellNum = liveInfo.getSunNum();
        mTvShellNum.setText(Utils.formatNumber(mShellNum));
        mSeeNum = liveInfo.getSeeNum();
        mTvDrawerSeeNum.setText(liveInfo.getSeeNum());
        mTvDrawerCode.setText(Utils.getString(R.string.live_detail_code_prefix, liveInfo.getRoomId()));
        mLikeNum = liveInfo.getLikeNum();
        setLike(mLikeNum);
        setLocation(liveInfo);
        mBalance = memberInfo.getBalance();
        mGoodsNum = liveInfo.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);

        // Only "1" counts as following. Any other value, including null, is treated as not
        // following.
        mFollow = TextUtils.equals("1", memberInfo.getFollowStatus());
        setFollow(mTvDrawerFollow, mFollow);
        if (!mFollow && SharedPreferencesUtils.isLogin()) {
            // Offers the follow dialog after 5 minutes (300000 ms), only to a logged-in viewer who
            // does not already follow.
            mHandler.postDelayed(mFollowDialogRunnable, 5 * 60 * 1000L);
        }

        // Tags are rebuilt from each detail, so roles from an earlier detail do not linger.
        mTags.clear();
        if ("1".equals(memberInfo.getManageStatus())) {
            mTags.add("6");
        }
        if ("1".equals(memberInfo.getAnchorStatus())) {
            mTags.add("5");
        }

        // The list is replaced rather than appended, so checkRedPacket only sees packets from the
        // latest detail.
        mRedPacketList.clear();
        mRedPacketList.addAll(detail.getRedPacketList());
        checkRedPacket();
        setMembersHeader(detail.getMemberHeaderList());
        setExplainGoods(detail.getCurrentGoods());

        if (SharedPreferencesUtils.isLogin()) {
            // The pending report is removed first so that calling setLiveInfo again restarts the
            // timer instead of queueing a second report.
            mHandler.removeCallbacks(mLiveReportRunnable);
            mHandler.postDelayed(mLiveReportRunnable, detail.getReportMilliseconds());
        }

        // Holding the button repeats likes through mLikeMoreRunnable. Each new press cancels the
        // pending request, so rapid taps are merged into one request sent 2 seconds after the last
        // release.
        mIvLike.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false on ACTION_DOWN means this view gets no ACTION_UP for the
                    // gesture, so nothing is scheduled for a user who is not logged in.
                    if (!login()) {
                        return false;
                    }

                    mHandler.removeCallbacks(mLikeRequestRunnable);
                    mHandler.post(mLikeMoreRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.removeCallbacks(mLikeMoreRunnable);
                    mHandler.postDelayed(mLikeRequestRunnable, 2 * 1000L);
                    break;
            }
            return true;
        });
    }

    private void setLocation(LiveInfo liveInfo) {
        if ("1".equals(liveInfo.getShowLocation())) {
            mTvLocation.setText(liveInfo.getCity());
            mTvDistance.setText(Utils.getString(R.string.live_detail_distance_suffix, liveInfo.getDistance()));
            mLlDrawerLocation.setVisibility(View.VISIBLE);

            // The animation is used only when getFindLocation is "1". Otherwise a static image is
            // shown.
            if ("1".equals(liveInfo.getFindLocation())) {
                loadLocationAnim();
            } else {
                mIvLocation.setImageResource(R.drawable.live_detail_location_img);
            }
        } else {
            // INVISIBLE keeps the row's space, so the drawer layout does not shift when location
            // is hidden.
            mLlDrawerLocation.setVisibility(View.INVISIBLE);
        }
    }

    private void loadLocationAnim() {
        SVGAParser.Companion.shareParser().decodeFromAssets("live_detail_location_img.svga", new SimpleSVGAParseCallback() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                mIvLocation.setVideoItem(videoItem);
                mIvLocation.startAnimation();
            }
        });
    }

    private void setLike(long like) {
        // Once a positive count has marked the room as liked, later calls change nothing, so the
        // icon and counter keep the first positive value shown. A count of 0 leaves both
        // untouched.
        if (!mLiked) {
            mLiked = like > 0;
            if (mLiked) {
                mIvLike.setImageResource(R.drawable.live_detail_liked_img);
                mTvLikeNum.setText(Utils.formatNumber(like));
                mTvLikeNum.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setFollow(RoundTextView tvFollow, boolean follow) {
        if (follow) {
            tvFollow.setBgResource(R.color.live_detail_followed_bg_color);
            tvFollow.setTvText(R.string.live_detail_followed);
        } else {
            tvFollow.setBgResource(R.drawable.common_round_short_bg);
            tvFollow.setTvText(R.string.live_detail_follow);
        }
    }

    private void setPlaybackInfo(LiveDetail2 detail) {
        if (mBaseActivity.isDestroyed() || mLiveRoom == null) return;
        LiveInfo liveInfo = detail.getLiveInfo();

        Glide.with(this)
                .load(liveInfo.getAnchorHeader())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);
        mTvName.setCustomText(liveInfo.getAnchorName());
        mTvSeeNum.setText(Utils.getString(R.string.live_detail_see_num, liveInfo.getSeeNum()));
        mGoodsNum = liveInfo.getGoodsNum();
        mTvGoodsNum.setText(mGoodsNum);
        mVideoUrl = liveInfo.getPlayback();

        mFollow = TextUtils.equals("1", detail.getMemberInfo().getFollowStatus());
        checkFollow(detail);
        setFollow(mTvFollow, mFollow);

        mLlAnchorInfo.setVisibility(View.VISIBLE);

        GestureDetector gestureDetector = new GestureDetector(mBaseActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap does nothing until playback has started. Showing the controls
                // schedules their auto-hide, and hiding them cancels the pending hide.
                if (mVideoStart) {
                    if (mVideoControlVisible) {
                        removeHideDelay();
                        switchVideoControl(false);
                    } else {
                        switchVideoControl(true);
                        hideVideoControlDelay();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onVideoControlClick();
                return true;
            }
        });

        // The listener returns the detector's result, so this view consumes only the events the
        // detector handles.
        mFlVideo.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void checkFollow(LiveDetail2 detail) {
        // The viewer cannot follow themselves, so the button is hidden when the member is the
        // anchor.
        if (TextUtils.equals(detail.getLiveInfo().getAnchorId(), detail.getMemberInfo().getMemberId())) {
            mTvFollow.setVisibility(View.GONE);
        } else {
            mTvFollow.setVisibility(View.VISIBLE);
        }
    }

    private void setMembersHeader(List<StreamMember> members) {
        int size = members.size();
        int length = mIvAudiences.length;
        // Members fill the slots from the right and expect no more members than slots. With 2
        // members and 3 slots, num is 1, so slot 0 is hidden and slots 1 and 2 show members 0 and
        // 1.
        int num = length - size;

        // Hide the slots that have no member
        for (int i = 0; i < num; i++) {
            mIvAudiences[i].setVisibility(View.INVISIBLE);
            mIvCrowns[i].setVisibility(View.INVISIBLE);
            mCode[i].setVisibility(View.INVISIBLE);
        }

        for (int i = num; i < length; i++) {
            StreamMember member = members.get(i - num);
            ImageView iv = mIvAudiences[i];
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(member.getImage())
                        .placeholder(R.drawable.default_img51)
                        .error(R.drawable.default_img51)
                        .into(iv);
            }
            iv.setVisibility(View.VISIBLE);

            TextView mCodeTv = mCode[i];
            mCodeTv.setText(NumberUtils.formatNum(member.getDiamondNumSum(), false));
            ImageView iv1 = mIvCrowns[i];
            String ranking = member.getRanking();
            if ("1".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_o);
                iv1.setImageResource(R.drawable.stream_crown_img1);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_t);
                iv1.setImageResource(R.drawable.stream_crown_img2);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(ranking)) {
                mCodeTv.setBackgroundResource(R.drawable.draw_live_code_th);
                iv1.setImageResource(R.drawable.stream_crown_img3);
                iv1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", member.getDiamondNumSum())) {
                    mCodeTv.setVisibility(View.INVISIBLE);
                } else {
                    mCodeTv.setVisibility(View.VISIBLE);
                }
            } else {
                iv1.setVisibility(View.INVISIBLE);
            }
            // This runs for every ranking, including unranked members, so a sum formatted as "0"
            // never shows, whichever branch set the visibility.
            if (mCodeTv != null && TextUtils.equals("0", mCodeTv.getText().toString())) {
                mCodeTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void setSeeNum(String seeNum) {
        // Redraws only on change. Only the drawer counter is updated here, not mTvSeeNum.
        if (!TextUtils.equals(mSeeNum, seeNum)) {
            mSeeNum = seeNum;
            mTvDrawerSeeNum.setText(seeNum);
        }
    }

    private void setExplainGoods(Goods2 goods) {
        // A null goods or one with an empty id means no item is being explained, so no dialog
        // opens.
        if (goods != null && !TextUtils.isEmpty(goods.getId())) {
            new LiveDetailExplainDetailDialog.Builder()
                    .setGoods(goods)
                    .setOnExplainGoodsClickListener(this)
                    .build()
                    .showDialog(this);
        }
    }

    private void setShellNum(long shellNum) {
        if (mShellNum != shellNum) {
            mShellNum = shellNum;
            mTvShellNum.setText(Utils.formatNumber(mShellNum));
            // The horizontal counter is refreshed only in horizontal mode.
            if (mIsHorizontal) {
                mTvShellNumHorizontal.setText(Utils.formatNumber(mShellNum));
            }
        }
    }

    // Opens the right side; the first time from the hot list, the slide tip keeps it locked until tapped
    private void handleSwipe() {
        if (mFromHot && SharedPreferencesUtils.isShowSlideTip()) {
            showSlideTip();

            // Posting defers the call until the wrapper has been laid out. Here the right side
            // opens but stays locked until the slide tip is tapped.
            mSwipeWrapper.post(() -> mSwipeConsumer.setRightOpen());
        } else {
            mSwipeWrapper.post(() -> {
                mSwipeConsumer.unlockRight();
                mSwipeConsumer.setRightOpen();
            });
        }
    }

    private void showSlideTip() {
        // The flag is saved before inflating, so the tip is offered only once even if the stub is
        // unavailable.
        SharedPreferencesUtils.setShowSlideTip();

        if (mViewStubSlideTip != null) {
            // A ViewStub inflates once and then leaves its parent. From then on, mSlideTipView is
            // the view to use.
            mSlideTipView = mViewStubSlideTip.inflate();
            ImageView iv = mSlideTipView.findViewById(R.id.iv);
            iv.setOnClickListener(v -> {
                mSlideTipView.setVisibility(View.GONE);
                // Unlocking is posted so that it runs after the tip's visibility change.
                mSwipeWrapper.post(() -> mSwipeConsumer.unlockRight());
            });
            ImageViewExtKt.loadGif(iv, R.drawable.live_detail_slide_tip_img);
        }
    }
}
