/*
 * Runs one live-streaming session for either side: the broadcaster gets a camera pusher whose
 * frames can pass through a licensed beauty engine, and the viewer gets a live player plus two
 * on-demand players. An IM group is the room's chat. A broadcaster calls startCameraPreview, then
 * login, then start, which pushes the stream and creates the group only after the server
 * connection succeeds; end stops the push and leaves or destroys the group. A viewer calls
 * loginAndJoinGroup and then enter or playVideo, and exit undoes both. SDK and IM events become
 * calls on the push or play listener through the invoke* helpers, which run them on the main
 * thread. Camera, mirror, beauty, filter and playback-progress state live in this object's fields.
 */
package com.welberex.zhunong.liveroom;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AppUtils;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.liveroom.im.IMMessageMgr;
import com.welberex.zhunong.ui.streamer.StreamActivity;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.LogUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.imsdk.TIMGroupChat;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.xmagic.XMagicImpl;
import com.tencent.xmagic.XmagicPanelViewController;
import com.tencent.xmagic.XmagicProperty;
import com.tencent.xmagic.auth.Auth;
import com.tencent.xmagic.auth.Json;
import com.tencent.xmagic.license.LicenceCheck;
import com.tencent.xmagic.module.XmagicResParser;
import com.tencent.xmagic.module.XmagicUIProperty;
import com.tencent.xmagic.module.XmagicUIState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Becomes the IM manager's listener in login and is removed in logout, so the IM callbacks further
 * down only arrive between those two calls.
 */
public class LiveRoom implements IMMessageMgr.IMMessageListener {

    /**
     * Application-wide context from MyApp, passed to the pusher, both Tencent players, the IM
     * manager and the beauty engine.
     */
    private Context                        mContext;
    /**
     * Set only by the PL playVideo and cleared by stopVideo and resetVideo; while it is non-null,
     * resumeOrPause and seek act on this view.
     */
    private PLVideoTextureView             mVideoView;
    /**
     * Created lazily in startCameraPreview and set to null in stopPusher; most push-side setters
     * do nothing while it is null.
     */
    private V2TXLivePusher                 mTXLivePusher;
    /**
     * Replaced with a new instance on every enter and released by stopPlay; isLivePlay just tests
     * it for null.
     */
    private TXLivePlayer                   mTxLivePlayer;
    /**
     * Reused across playVideo calls once created and released only in stopVideo.
     */
    private TXVodPlayer                    mTxVodPlayer;
    private IMMessageMgr                   mIMMessageMgr;
    /**
     * Bound to the main looper; invokeOnMain posts here when it is called from another thread.
     */
    private Handler                        mHandler           = new Handler(Looper.getMainLooper());
    /**
     * One-shot push-connected callback. startPushStream stores it, the first ConnectSuccess status
     * while not yet pushing fires it, and then it is cleared, so reconnects do not fire it again.
     */
    private Callbacks.CommonSuccessCallback mSuccessCallback;
    private Callbacks.OnLiveRoomPushListener mPushListener;
    private Callbacks.OnLiveRoomPlayListener mPlayListener;

    /**
     * Starts true because startCameraPreview opens the camera with startCamera(true); switchCamera
     * flips it.
     */
    private boolean mIsFrontCamera = true;
    private boolean mIsMirror      = false;
    private boolean mIsFlashLight  = false;
    private int     mVideoTotalDuration;    // 视频总时长
    private int     mVideoPlayableProgress; // 视频可播放进度
    private int     mVideoProgress;         // 视频当前播放进度
    private boolean mIsSeeking;             // 是否正在 Seek

    /**
     * Marks a duration or progress as unknown; the VOD listener reads the total duration only
     * while the field still holds this value.
     */
    private static final int INVALID_DURATION = -1;

    // 默认无美颜 无滤镜 无动效 无背景
    private int   mBeautyPosition     = 0;
    /**
     * Level per beauty list entry, indexed by mBeautyPosition; all entries start at zero, and a
     * position outside the list's size makes setBeautyLevel throw.
     */
    private int[] mBeautyLevel;
    private int   mFilterPosition     = 0;
    /**
     * Intensity per filter list entry; getFilterRatio hands out this same array.
     */
    private int[] mFilterRatio;
    private int   mMotionPosition     = 0;
    private int   mBackgroundPosition = 0;
    private int   mGreenScreenPosition = 0;

    // 滤镜强度默认值
    private final static int FILTER_BASIC_LEVEL = 5;


    /**
     * Set on IM login success and reset to an empty string in stopPusher.
     */
    private String mUserId;
    /**
     * Group this client created or joined; cleared after quitting or destroying it, and quitGroup
     * only contacts the server while it is non-empty.
     */
    private String mRoomId;
    /**
     * Set in start's push-connected callback and cleared in stopPusher; it also suppresses the
     * one-shot success callback on later connects.
     */
    private boolean mIsPushing;

    /**
     * Takes its context from the application singleton, so a LiveRoom can be built before any
     * activity view is available.
     */
    public LiveRoom() {
        mContext = MyApp.getInstance();
        initValue();
    }

    /**
     * Resets the effect positions and sizes both level arrays from LiveUtils. The filter list must
     * have at least nine entries, or the explicit assignments for indexes 0 to 8 throw. Example:
     * with a 12-entry filter list, indexes 0 to 8 get the values set below and 9 to 11 keep
     * FILTER_BASIC_LEVEL, 5.
     */
    private void initValue() {
        mBeautyPosition = 0;
        mFilterPosition = 0;
        mMotionPosition = 0;
        mBackgroundPosition = 0;
        mGreenScreenPosition = 0;
        mBeautyLevel = new int[LiveUtils.getBeautyList().size()];
        mFilterRatio = new int[LiveUtils.getFilterList().size()];
        // Fills every slot with the default first, so only the first nine slots need their own
        // values.
        Arrays.fill(mFilterRatio, FILTER_BASIC_LEVEL);
        mFilterRatio[0] = 0;
        mFilterRatio[1] = 4;
        mFilterRatio[2] = 8;
        mFilterRatio[3] = 8;
        mFilterRatio[4] = 8;
        mFilterRatio[5] = 10;
        mFilterRatio[6] = 8;
        mFilterRatio[7] = 10;
        mFilterRatio[8] = 5;
    }


    public void setPushListener(Callbacks.OnLiveRoomPushListener pushListener) {
        this.mPushListener = pushListener;
    }

    public void setPlayListener(Callbacks.OnLiveRoomPlayListener playListener) {
        this.mPlayListener = playListener;
    }

    ///////////////////////////////////////  推流端
    private StreamActivity mStreamActivity;

    /**
     * True until the first onGLContextCreated call. stopPusher does not reset it, so after the
     * first pusher, every GL context a new pusher creates is handled as a re-creation.
     */
    private boolean isGLContextCreated = true;

    /**
     * 开启摄像头预览
     *
     * @param videoView 显示预览画面
     */
    public void startCameraPreview(TXCloudVideoView videoView, RelativeLayout beautyPanelView, StreamActivity streamActivity) {
        // Reuses an existing pusher. Otherwise it builds one in RTMP mode with custom texture
        // processing, so each frame goes through onProcessVideoFrame. The beauty panel and
        // activity must be stored before auth runs, because auth can call initXMagic right away,
        // which builds its panel in mBeautyPanelView and hands the engine to the activity. The
        // render view, camera and microphone are set and started on every call.
        LogUtils.log("whtt [LiveRoom] startCameraPreview()");
        this.mStreamActivity = streamActivity;
        if (mTXLivePusher == null) {
            Log.e("whtt", "mTXLivePusher == null");
            mTXLivePusher = new V2TXLivePusherImpl(mContext, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
            // Asks for frames as 2D textures, which is the form mXMagic.process takes a texture id
            // in.
            mTXLivePusher.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture);
            mTXLivePusher.setObserver(new V2TXLivePusherObserver() {
                @Override
                public void onGLContextCreated() {
                    Log.d("whtt sunny------", "1");
                    // 首次创建时跳过，之后重建 GL 上下文时重新初始化美颜
                    if (isGLContextCreated) {
                        isGLContextCreated = false;
                    } else {
                        // initXMagic builds panel views, so this branch moves to the activity's UI
                        // thread instead of running on the GL callback thread. initXMagic returns
                        // early if a panel controller already exists, and resumeBeautyProperty
                        // then pushes the current selections back into mXMagic.
                        streamActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initXMagic();
                                resumeBeautyProperty();
                            }
                        });
                    }
                }

                @Override
                public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
                    int ret = -1;
                    // When the beauty engine exists, its processed texture id is written into
                    // dstFrame; when it does not, dstFrame is left untouched and ret stays -1.
                    if (mXMagic != null) {
                        ret = mXMagic.process(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                        dstFrame.texture.textureId = ret;
                    }

                    // The method's return value is always the source texture id, whether or not
                    // the engine ran.
                    return srcFrame.texture.textureId;
                }

                @Override
                public void onGLContextDestroyed() {
                    Log.d("whtt sunny------", "3");
                    // Tells the engine its GL context is gone; mXMagic and the panel controller
                    // fields keep their references.
                    if (mXMagic != null) {
                        mXMagic.onDestroy();
                    }
                }

                @Override
                public void onError(int code, String msg, Bundle extraInfo) {
                    super.onError(code, msg, extraInfo);

                    // Looks up the readable text for the code before branching, so the listener
                    // gets a message for every code in the getTextByLiveCode table and "event" for
                    // any other code.
                    String str = getTextByLiveCode(code);
                    Log.e("whtt", "onError: code=" + code + "//msg=" + msg);
                    // Code 1101, low upstream bandwidth in the getTextByLiveCode table, goes to
                    // onPushNetBusy; every other error code reaches the listener as a push error.
                    if (code == 1101) {
                        invokePushNetBusy();
                    } else {
                        invokePushError(code, str);
                    }
                }

                @Override
                public void onWarning(int code, String msg, Bundle extraInfo) {
                    super.onWarning(code, msg, extraInfo);
                    // Warnings use the same routing as errors, so any warning other than 1101 also
                    // reaches the listener as onPushError.
                    String str = getTextByLiveCode(code);
                    Log.e("whtt", "onWarning: code=" + code + "//msg=" + msg);
                    if (code == 1101) {
                        invokePushNetBusy();
                    } else {
                        invokePushError(code, str);
                    }
                }

                @Override
                public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                    super.onPushStatusUpdate(status, msg, extraInfo);
                    Log.e("whtt", "onPushStatusUpdate: status=" + status.toString() + "//msg=" + msg);
                    if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
                        Log.e("whtt", "onPushStatusUpdate: Connect OK");
                        // Fires the stored start callback only on the first connect of a push;
                        // after mIsPushing is set, later connects, such as those after a
                        // reconnect, skip it.
                        if (mSuccessCallback != null && !mIsPushing) {
                            LogUtils.log("whtt [LivePusher] push success");
                            mSuccessCallback.onSuccess();
                            mSuccessCallback = null;
                        }
                        // A connect that follows a Reconnecting status shows a toast and clears
                        // the flag, so the toast appears once per reconnect cycle.
                        if (isReconnecting) {
                            isReconnecting = false;
                            ToastUtils.showShortToast("重连成功！");
                        }
                    } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                        Log.e("whtt", "onPushStatusUpdate: 断开连接");
                        // A disconnect is reported as event -2301, the same code the players use
                        // for a connection lost after repeated reconnect failures, so the listener
                        // can treat push and play drops alike.
                        String str = getTextByEvent(-2301);
                        LogUtils.log(msg + " " + -2301);
                        invokePushError(-2301, str);
                    } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting) {
                        Log.e("whtt", "onPushStatusUpdate: 正在重连");
                        // Remembers that a reconnect is in progress so the next ConnectSuccess can
                        // announce it; meanwhile the listener receives event 2103 with its
                        // auto-reconnect text.
                        isReconnecting = true;
                        String str = getTextByEvent(2103);
                        LogUtils.log(msg + " " + 2103);
                        invokePushError(2103, str);
                    }
                }

            });

            // A new pusher opens the front camera below, so the flag is reset to match.
            mIsFrontCamera = true;

        }
        this.mBeautyPanelView = beautyPanelView;

        // Licence checking can run checkAuth and initXMagic before the camera starts; if a licence
        // is not loaded yet, the licence listener retries later.
        auth(streamActivity);


        mTXLivePusher.setRenderView(videoView);
        mTXLivePusher.startCamera(true);
        mTXLivePusher.startMicrophone();

    }

    /**
     * Set by a Reconnecting status and cleared by the next successful connect.
     */
    private boolean isReconnecting = false;

    /**
     * 停止摄像头预览
     */
    public void stopCameraPreview() {
        // Stops capture but keeps the pusher and its observer, so a later startCameraPreview call
        // reuses them.
        LogUtils.log("[LiveRoom] stopCameraPreview()");
        if (mTXLivePusher != null) {
            mTXLivePusher.stopCamera();
            mTXLivePusher.stopMicrophone();
        }
    }

    /**
     * 登录
     *
     * @param sdkAppId   IM SDKAppId
     * @param userSig    IM UserSig
     * @param userId     用户 ID
     * @param userName   用户名称
     * @param userAvatar 用户头像
     */
    public void login(long sdkAppId, String userSig, String userId, String userName, String userAvatar,
                      final Callbacks.CommonSuccessCallback successCallback, final Callbacks.CommonErrorCallback errorCallback) {
        // Chains IM initialization, profile setup and an optional leave of a stale group; the
        // caller's success callback runs once on the main thread after the whole chain, and the
        // error callback only when IM initialization fails.
        LogUtils.log("[LiveRoom] login()");
        LogUtils.log("appId = " + sdkAppId);
        // Logs only whether a signature is present, never its value.
        LogUtils.log("userSig = " + (TextUtils.isEmpty(userSig) ? "" : "***"));
        LogUtils.log("userId = " + userId);
        LogUtils.log("userName = " + userName);
        LogUtils.log("userAvatar = " + userAvatar);

        // The manager is created once and reused; logout sets it to null, so the next login builds
        // a fresh one.
        if (mIMMessageMgr == null) {
            mIMMessageMgr = new IMMessageMgr(mContext);
            mIMMessageMgr.setIMMessageListener(this);
        }
        // Captured so onSuccess works with the manager this call initialized even if logout clears
        // the field before the callback arrives.
        final IMMessageMgr imMgr = mIMMessageMgr;
        mIMMessageMgr.initialize(userId, userSig, (int) sdkAppId, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String msg) {
                String str = "[IM] 初始化失败 " + code + " -> " + msg;
                LogUtils.log(str);
                invokeErrorOnMain(errorCallback, code, str);
            }

            @Override
            public void onSuccess(Object... args) {
                LogUtils.log("[IM] 登录成功");
                mUserId = userId;
                imMgr.setSelfProfile(userName, userAvatar);
                // A non-empty stored group id means an earlier session joined a group and never
                // recorded leaving it; login leaves that group first.
                String roomId = SharedPreferencesUtils.getJoinGroupId();
                LogUtils.log("joinGroupId = " + roomId);
                if (TextUtils.isEmpty(roomId)) {
                    invokeSuccessOnMain(successCallback);
                } else {
                    quitGroup(roomId, new IMMessageMgr.Callback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            LogUtils.log("quitGroup onError = " + errCode + ", " + errInfo);
                            // Failing to leave the stale group does not fail the login, and the
                            // stored id is kept so a later login tries again.
                            invokeSuccessOnMain(successCallback);
                        }

                        @Override
                        public void onSuccess(Object... args) {
                            LogUtils.log("quitGroup onSuccess");
                            // The stored id is cleared only after a successful leave.
                            SharedPreferencesUtils.setJoinGroupId("");
                            invokeSuccessOnMain(successCallback);
                        }
                    });
                }
            }
        });
    }

    /**
     * 推流，创建 IM 群组
     *
     * @param rtmpUrl       推流地址
     * @param groupId       群组 ID
     * @param successCallback  回调
     */
    public void start(String rtmpUrl, final String groupId, final Callbacks.CommonSuccessCallback successCallback,
                      final Callbacks.CommonErrorCallback errorCallback) {
        // The IM group is created only after the push reaches ConnectSuccess. The group id also
        // serves as its name, and mIsPushing is set just before creation starts, so end() treats
        // the session as pushing even if group creation then fails.
        LogUtils.log("[LiveRoom] start()");
        startPushStream(rtmpUrl, () -> {
            mIsPushing = true;
            createIMGroup(groupId, groupId, successCallback, errorCallback);
        }, errorCallback);
    }

    /**
     * 开始推流
     *
     * @param rtmpUrl rtmp 地址
     */
    private void startPushStream(final String rtmpUrl, final Callbacks.CommonSuccessCallback successCallback, final Callbacks.CommonErrorCallback errorCallback) {
        LogUtils.log("[LiveRoom] startPushStream = " + rtmpUrl);

        if (mTXLivePusher != null) {
            // Sets portrait 1080p before every push attempt.
            mTXLivePusher.setVideoQuality(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080,
                    V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait);
            // Stored before startPush because the connect status can arrive through the observer
            // once the push begins.
            mSuccessCallback = successCallback;
            int result = mTXLivePusher.startPush(rtmpUrl);
            Log.e("whtt", "startPush url=" + rtmpUrl);
            Log.e("whtt", "startPush retCode=" + result);
            // Only a -5 return, the invalid-licence code in getTextByLiveCode, is reported here;
            // other failures show up later through the observer.
            if (result == -5) {
                // 推流失败[license 校验失败]
                invokeErrorOnMain(errorCallback, result, "[LiveRoom] 推流失败[license 校验失败]");
            }
        } else {
            // Without startCameraPreview there is no pusher, so starting a push fails at once with
            // the default error code.
            invokeErrorOnMain(errorCallback, Constant.DEFAULT_ERROR_CODE, "mTXLivePusher未初始化");
        }

    }

    /**
     * 创建群
     *
     * @param groupId     群 ID
     * @param groupName   群名称
     * @param successCallback 回调
     */
    public void createIMGroup(final String groupId, String groupName, final Callbacks.CommonSuccessCallback successCallback,
                              final Callbacks.CommonErrorCallback errorCallback) {
        // If login has not created the IM manager, this returns without calling either callback.
        LogUtils.log("[LiveRoom] createIMGroup = " + groupId + ", " + groupName);
        if (mIMMessageMgr != null) {
            mIMMessageMgr.createGroup(groupId, "AVChatRoom", groupName, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.log("[IM] 创建群失败 " + code + ", " + msg);
                    // A group that already exists counts as created, so starting again with the
                    // same id still records mRoomId and reports success.
                    if (code == TIMGroupChat.ERR_GROUP_EXISTS) {
                        onSuccess();
                    } else {
                        invokeErrorOnMain(errorCallback, code, msg);
                    }
                }

                @Override
                public void onSuccess(Object... args) {
                    LogUtils.log("[IM] 创建群成功");
                    // Recorded so destroyGroup and quitGroup know which group to act on.
                    mRoomId = groupId;
                    invokeSuccessOnMain(successCallback);
                }
            });
        }
    }

    /**
     * 退出
     *
     * @param destroyGroup 是否销毁群组
     */
    public void end(boolean destroyGroup) {
        // When pushing, it stops the push and then destroys or just leaves the group; before any
        // push it only stops the preview. Every path ends in logout, except destroyGroup with no
        // IM manager, which does nothing.
        Log.e("whtt", "end");
        LogUtils.log("[LiveRoom] end()");
        if (isPushing()) {
            stopPusher();
            if (destroyGroup) {
                destroyGroup();
            } else {
                logout();
            }
        } else {
            stopCameraPreview();
            logout();
        }
    }

    public boolean isPushing() {
        // True if start's connect callback has run or the SDK reports an active push (isPushing()
        // == 1).
        return mIsPushing || mTXLivePusher != null && mTXLivePusher.isPushing() == 1;
    }

    /**
     * 停止推流
     */
    private void stopPusher() {
        LogUtils.log("[LiveRoom] stopPusher()");
        if (mTXLivePusher != null) {
            // The observer is removed first, so the stop calls below send no disconnect or error
            // status to the push listener.
            mTXLivePusher.setObserver(null);

            mTXLivePusher.stopCamera();
            mTXLivePusher.stopMicrophone();
            mTXLivePusher.stopPush();
            // Dropping the pusher makes the next startCameraPreview build a new one with a fresh
            // observer.
            mTXLivePusher = null;
        }
        mUserId = "";
        mIsPushing = false;
    }

    /**
     * 销毁群
     */
    public void destroyGroup() {
        // Does nothing without an IM manager; with one, both outcomes clear mRoomId and log out.
        LogUtils.log("[LiveRoom] destroyGroup()");
        if (mIMMessageMgr != null) {
            mIMMessageMgr.destroyGroup(mRoomId, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.log("[IM] 销毁群失败:" + code + ":" + msg);
                    mRoomId = "";
                    logout();
                }

                @Override
                public void onSuccess(Object... args) {
                    LogUtils.log("[IM] 销毁群成功");
                    mRoomId = "";
                    logout();
                }
            });
        }
    }

    /**
     * 登出
     */
    private void logout() {
        LogUtils.log("[LiveRoom] logout()");

        if (mIMMessageMgr != null) {
            // Detaches this listener before uninitializing so no IM events arrive during teardown;
            // the null manager makes the next login start clean.
            mIMMessageMgr.setIMMessageListener(null);
            mIMMessageMgr.unInitialize();
            mIMMessageMgr = null;
        }
    }

    ///////////////////////////////////////  观众端

    /**
     * 播放直播
     *
     * @param playUrl   播放地址
     * @param videoView 播放 Video
     */
    public void enter(String playUrl, TXCloudVideoView videoView) {
        // Creates a new live player on each call and starts FLV live playback in the given view;
        // play events go to TxLivePlayListenerImpl.
        LogUtils.log("[LiveRoom] enter()");
        initLivePlayer();
        mTxLivePlayer.setPlayerView(videoView);
        mTxLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    private void initLivePlayer() {
        // Resets all three progress fields to INVALID_DURATION before a new player is created.
        mVideoTotalDuration = INVALID_DURATION;
        mVideoPlayableProgress = INVALID_DURATION;
        mVideoProgress = INVALID_DURATION;

        mTxLivePlayer = new TXLivePlayer(mContext);
        mTxLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTxLivePlayer.setPlayListener(new TxLivePlayListenerImpl());
    }

    /**
     * 登录并进群
     *
     * @param sdkAppId      IM SDKAppId
     * @param userSig       IM UserSig
     * @param userId        用户 ID
     * @param userName      用户名
     * @param avatar        头像
     * @param groupId       群组 ID
     * @param successCallback   回调
     */
    public void loginAndJoinGroup(long sdkAppId, String userSig, final String userId, String userName, String avatar,
                                  final String groupId, final Callbacks.CommonSuccessCallback successCallback, final Callbacks.CommonErrorCallback errorCallback) {
        // Runs login first and joins the group only from login's success callback, so a failed
        // login never reaches joinGroup; both steps report through the same error callback.
        LogUtils.log("[LiveRoom] loginAndJoinGroup()");
        login(sdkAppId, userSig, userId, userName, avatar, () -> {
            joinGroup(groupId, successCallback, errorCallback);
        }, errorCallback);
    }

    /**
     * 加群
     *
     * @param roomId        群 ID
     * @param successCallback   回调
     */
    private void joinGroup(final String roomId, final Callbacks.CommonSuccessCallback successCallback,
                           final Callbacks.CommonErrorCallback errorCallback) {
        // Without an IM manager this returns silently and calls neither callback.
        LogUtils.log("[LiveRoom] joinGroup() = " + roomId);
        if (mIMMessageMgr != null) {
            mIMMessageMgr.joinGroup(roomId, new IMMessageMgr.Callback() {
                @Override
                public void  onError(int errCode, String strMsg) {
                    String str = "[IM] 进群失败 " + errCode + ", " + strMsg;
                    LogUtils.log(str);
                    invokeErrorOnMain(errorCallback, errCode, str);
                }

                @Override
                public void onSuccess(Object... args) {
                    LogUtils.log("[IM] 进群成功");
                    mRoomId = roomId;
                    // Stores the joined id so that a later login can leave this group if the
                    // session ends without quitGroup.
                    SharedPreferencesUtils.setJoinGroupId(roomId);
                    invokeSuccessOnMain(successCallback);
                }
            });
        }
    }

    /**
     * 退出
     */
    public void exit() {
        LogUtils.log("[LiveRoom] exit()");
        // Stops live playback, then leaves the group and logs out; passing null means no
        // completion callback runs.
        stopPlay();
        quitGroup(null);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        LogUtils.log("[LiveRoom] stopPlay()");
        // Stops playback and detaches the listener and view before dropping the player, so no
        // later play events reach this object.
        if (mTxLivePlayer != null) {
            mTxLivePlayer.stopPlay(true);
            mTxLivePlayer.setPlayListener(null);
            mTxLivePlayer.setPlayerView(null);
            mTxLivePlayer = null;
        }
    }

    /**
     * Used by login for a stored group id. Without an IM manager the callback's onSuccess runs at
     * once on the calling thread.
     */
    private void quitGroup(String roomId, IMMessageMgr.Callback callback) {
        LogUtils.log("[LiveRoom] quitGroup() roomId = " + roomId);
        if (mIMMessageMgr != null) {
            mIMMessageMgr.quitGroup(roomId, callback);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * 离开直播间
     *
     * @param successCallback 回调
     */
    public void quitGroup(final Callbacks.CommonSuccessCallback successCallback) {
        LogUtils.log("[LiveRoom] quitGroup()");
        // Leaves the group only when logged in and mRoomId is known; otherwise it just logs out.
        // The success callback runs in every case, including after a server error.
        if (mIMMessageMgr != null && !TextUtils.isEmpty(mRoomId)) {
            mIMMessageMgr.quitGroup(mRoomId, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.log("[IM] 退群失败 " + code + ", " + msg);
                    // On failure the room id and IM session are still cleared, but the stored join
                    // id is kept, so the next login tries to leave again.
                    mRoomId = "";
                    logout();
                    invokeSuccessOnMain(successCallback);
                }

                @Override
                public void onSuccess(Object... args) {
                    LogUtils.log("[IM] 退群成功");
                    SharedPreferencesUtils.setJoinGroupId("");
                    mRoomId = "";
                    logout();
                    invokeSuccessOnMain(successCallback);
                }
            });
        } else {
            // With no room to leave, it still logs out and reports success.
            logout();
            invokeSuccessOnMain(successCallback);
        }
    }

    /**
     * 开启关闭声音
     */
    public void setMute(boolean mute) {
        // Affects only the live player; on-demand playback is not muted here.
        if (mTxLivePlayer != null) {
            mTxLivePlayer.setMute(mute);
        }
    }

    /**
     * 直播播放中
     */
    public boolean isLivePlay() {
        // Means a live player object exists, not that frames are flowing.
        return mTxLivePlayer != null;
    }

    /**
     * 播放点播视频
     *
     * @param videoUrl  播放地址
     * @param videoView 播放 Video
     */
    public void playVideo(String videoUrl, TXCloudVideoView videoView) {
        // Tencent on-demand playback; progress and end events come through TxVodPlayListenerImpl.
        LogUtils.log("[LiveRoom] playVideo()");
        initTxVodPlayer();
        mTxVodPlayer.setPlayerView(videoView);
        int result = mTxVodPlayer.startPlay(videoUrl);
        // Any nonzero startPlay result is reported at once as a play error with the message
        // "error".
        if (result != 0) {
            invokeVideoPlayError(result, "error");
        }
    }

    /**
     * Creates the player and its listener once; the progress reset below runs on every call so a
     * new video starts from unknown duration.
     */
    private void initTxVodPlayer() {
        if (mTxVodPlayer == null) {
            mTxVodPlayer = new TXVodPlayer(mContext);
            mTxVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            mTxVodPlayer.setVodListener(new TxVodPlayListenerImpl());
        }

        mVideoTotalDuration = INVALID_DURATION;
        mVideoPlayableProgress = INVALID_DURATION;
        mVideoProgress = INVALID_DURATION;
    }

    /**
     * PL 播放
     *
     * @param videoUrl  视频地址
     * @param videoView UI
     */
    public void playVideo(String videoUrl, final PLVideoTextureView videoView) {
        // Plays through a PLVideoTextureView. Progress is tracked in whole seconds, and while
        // mIsSeeking is set both progress callbacks are held back so the listener does not see
        // positions from before the seek completes.
        LogUtils.log("[LiveRoom] playVideo()");
        LogUtils.log("[LiveRoom] url = " + videoUrl);
        mVideoTotalDuration = INVALID_DURATION;
        mVideoPlayableProgress = INVALID_DURATION;
        mVideoProgress = INVALID_DURATION;
        mIsSeeking = false;
        videoView.setDisplayAspectRatio(2);
        videoView.setOnPreparedListener(mp -> {
            // The prepared duration divided by 1000 becomes whole seconds, e.g. 125400 becomes
            // 125.
            mVideoTotalDuration = (int) (videoView.getDuration() / 1000);
            invokeVideoTotalDuration(mVideoTotalDuration);
        });
        videoView.setOnCompletionListener(this::invokeVideoPlayEnd);
        videoView.setOnInfoListener((what, extra) -> {
            // Info code 3 maps to onVideoStartPlay, 10004 carries the play position in extra, and
            // 701 and 702 map to the loading start and end callbacks; other codes are ignored.
            if (what == 3) {
                LogUtils.log("[LiveRoom] play start");
                invokeVideoStartPlay();
            } else if (what == 10004) {
                // Integer division gives whole seconds, so the listener hears once per second;
                // e.g. 42300 and 42900 both give 42, and only the first is reported.
                int progress = extra / 1000;
                if (progress != mVideoProgress && !mIsSeeking) {
                    mVideoProgress = progress;
                    invokeVideoProgress(mVideoPlayableProgress, progress);
                }
            } else if (what == 701) {
                invokeVideoLoading();
            } else if (what == 702) {
                invokeVideoLoadingEnd();
            }
        });
        videoView.setOnBufferingUpdateListener(percent -> {
            // Playable seconds are the buffer percentage of the total, e.g. 40% of 125 is 5000 /
            // 100 = 50. Before the prepared callback the total is -1, so 40 gives 0 and 100 gives
            // -1.
            int progress = percent * mVideoTotalDuration / 100;
            if (progress != mVideoPlayableProgress && !mIsSeeking) {
                mVideoPlayableProgress = progress;
                invokeVideoProgress(progress, mVideoProgress);
            }
        });
        videoView.setOnSeekCompleteListener(() -> {
            LogUtils.log("[LiveRoom] onSeekComplete()");
            // Lets progress callbacks flow again after a seek.
            mIsSeeking = false;
        });

        videoView.setOnErrorListener(errCode -> {
            LogUtils.log("[LiveRoom] onError errCode = " + errCode);
            // Error -4 only clears the seeking flag and is not reported; every other code goes to
            // the listener with an empty message.
            if (errCode == -4) {
                mIsSeeking = false;
            } else {
                invokeVideoPlayError(errCode, "");
            }
            return true;
        });

        videoView.setVisibility(View.VISIBLE);
        // The listeners are attached before the path is set and playback starts, so early prepared
        // and info events are caught.
        videoView.setVideoPath(videoUrl);
        videoView.start();
        mVideoView = videoView;
    }

    /**
     * 停止播放
     */
    public void stopVideo() {
        // Stops both on-demand paths; the PL view is hidden and released at once, while its
        // stopPlayback runs on a background thread, so this call does not wait for the player to
        // stop.
        LogUtils.log("[LiveRoom] stopVideo()");
        if (mTxVodPlayer != null) {
            mTxVodPlayer.stopPlay(true);
            mTxVodPlayer.setVodListener(null);
            mTxVodPlayer.setPlayerView((TXCloudVideoView) null);
            mTxVodPlayer = null;
        }
        if (mVideoView != null) {
            mVideoView.setVisibility(View.GONE);
            // Copied into a local because the field is set to null right after, before the
            // background task runs.
            final PLVideoTextureView videoView = mVideoView;
            AsyncTask.execute(() -> videoView.stopPlayback());
            mVideoView = null;
        }
    }

    public void resetVideo(String url, PLVideoTextureView videoView) {
        // Stops the previous PL view on the calling thread, unlike stopVideo, and then starts the
        // new URL with fresh listeners.
        LogUtils.log("[LiveRoom] resetVideo()");
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        playVideo(url, videoView);
    }

    /**
     * 发送群组文本消息
     *
     * @param message 消息内容
     */
    public void sendGroupTextMessage(String message, final Callbacks.CommonSuccessCallback successCallback,
                                     final Callbacks.CommonErrorCallback errorCallback) {
        // Sends to the group the IM manager currently holds; without a manager neither callback
        // runs.
        LogUtils.log("[LiveRoom] sendGroupTextMessage() = " + message);

        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendGroupTextMessage("", "", message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.log("[IM] 消息发送失败 " + code + ", " + msg);
                    invokeErrorOnMain(errorCallback, code, msg);
                }

                @Override
                public void onSuccess(Object... args) {
                    LogUtils.log("[IM] 消息发送成功");
                    invokeSuccessOnMain(successCallback);
                }
            });
        }
    }

    /**
     * 切换前后置镜头
     *
     * @return 当前是否是前置摄像头
     */
    public boolean switchCamera() {
        if (mTXLivePusher != null) {
            // The argument is the camera to switch to, which is the opposite of the current one;
            // the flag is flipped after the call.
            mTXLivePusher.getDeviceManager().switchCamera(!mIsFrontCamera);
            mIsFrontCamera = !mIsFrontCamera;
            // 前置摄像头不支持闪光灯
            if (mIsFrontCamera) {
                // Moving to the front camera clears the local torch flag, so switchFlashLight
                // starts from off when the rear camera returns.
                if (mIsFlashLight) {
                    mIsFlashLight = false;
                }
            }

            LogUtils.log("[LiveRoom] switchCamera() = " + mIsFrontCamera);
        }
        // Without a pusher the state is unchanged and the current value is returned.
        return mIsFrontCamera;
    }

    /**
     * @return 当前是否是前置摄像头
     */
    public boolean isFrontCamera() {
        return mIsFrontCamera;
    }

    /**
     * 切换镜像
     *
     * @return 当前是否是镜像
     */
    public boolean switchMirror() {
        if (mTXLivePusher != null) {
            mIsMirror = !mIsMirror;
            // Mirrors the encoded stream that viewers receive.
            mTXLivePusher.setEncoderMirror(mIsMirror);
            LogUtils.log("[LiveRoom] switchMirror() = " + mIsMirror);
        }
        return mIsMirror;
    }

    /**
     * @return 当前是否是镜像
     */
    public boolean isMirror() {
        return mIsMirror;
    }

    /**
     * 是否打开闪光灯
     *
     * @return 当前是否打开闪光灯
     */
    public boolean switchFlashLight() {
        if (mTXLivePusher != null) {
            // The torch toggles only on the rear camera; on the front camera the call changes
            // nothing and returns the current state.
            if (!mIsFrontCamera) {
                mIsFlashLight = !mIsFlashLight;
                mTXLivePusher.getDeviceManager().enableCameraTorch(mIsFlashLight);
                LogUtils.log("[LiveRoom] switchFlashLight() = " + mIsFlashLight);
            }
        }
        return mIsFlashLight;
    }

    /**
     * @return 当前是否打开闪光灯
     */
    public boolean isFlashLight() {
        return mIsFlashLight;
    }

    /**
     * 美颜类型
     *
     * @param position 位置
     */
    public void setBeauty(int position) {
        if (mTXLivePusher != null) {
            // Position 0 clears every beauty and shape level; positions 1 to 3 pick a beauty style
            // and reapply that position's saved level; any higher position only updates
            // mBeautyPosition.
            mBeautyPosition = position;
            if (position == 0) { // 清除 美颜 + 美型
                LogUtils.log(Arrays.toString(mBeautyLevel));
                // Walks every index, setting mBeautyPosition to it so setBeautyLevel(0) zeroes
                // that slot and its SDK setting; the loop ends on index 0, so the clear position
                // is the one left selected.
                for (int i = mBeautyLevel.length - 1; i >= 0; i--) {
                    mBeautyPosition = i;
                    setBeautyLevel(0);
                }
                LogUtils.log(Arrays.toString(mBeautyLevel));
                LogUtils.log("[LiveRoom] setBeauty clear");
            } else if (position >= 1 && position <= 3) { // 美颜
                // The style passed to the SDK is one less than the position, e.g. position 2 sends
                // style 1.
                int style = position - 1;
                LogUtils.log("[LiveRoom] setBeautyStyle = " + style);
                mTXLivePusher.getBeautyManager().setBeautyStyle(style);

                LogUtils.log("[LiveRoom] setBeautyLevel = " + mBeautyLevel[position]);
                // Reapplies the level saved for this position, so switching styles keeps each
                // one's own strength.
                mTXLivePusher.getBeautyManager().setBeautyLevel(mBeautyLevel[position]);
            }
        }
    }

    public int getBeautyPosition() {
        return mBeautyPosition;
    }

    /**
     * 美颜/美型 水平百分比
     *
     * @param level 美颜水平
     */
    public void setBeautyLevel(int level) {
        if (mTXLivePusher != null) {
            // Saves the level under the current position before applying it, so setBeauty can
            // restore it later; position 0 only saves, since no case below matches it.
            mBeautyLevel[mBeautyPosition] = level;
            switch (mBeautyPosition) {
                // Positions 1, 2 and 3 set styles 0, 1 and 3 together with the level; positions 4
                // to 24 each set one face or skin level.
                case 1:
                    LogUtils.log("[LiveRoom] setBeautyStyle() = BEAUTY_STYLE_SMOOTH, " + level);
                    mTXLivePusher.getBeautyManager().setBeautyStyle(0);
                    mTXLivePusher.getBeautyManager().setBeautyLevel(level);
                    break;
                case 2:
                    LogUtils.log("[LiveRoom] setBeautyStyle() = BEAUTY_STYLE_NATURE, " + level);
                    mTXLivePusher.getBeautyManager().setBeautyStyle(1);
                    mTXLivePusher.getBeautyManager().setBeautyLevel(level);
                    break;
                case 3:
                    LogUtils.log("[LiveRoom] setBeautyStyle() = BEAUTY_STYLE_HAZY, " + level);
                    mTXLivePusher.getBeautyManager().setBeautyStyle(3);
                    mTXLivePusher.getBeautyManager().setBeautyLevel(level);
                    break;
                case 4:
                    LogUtils.log("[LiveRoom] setWhitenessLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setWhitenessLevel(level);
                    break;
                case 5:
                    LogUtils.log("[LiveRoom] setRuddyLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setRuddyLevel(level);
                    break;
                case 6:
                    LogUtils.log("[LiveRoom] setEyeScaleLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setEyeScaleLevel(level);
                    break;
                case 7:
                    LogUtils.log("[LiveRoom] setFaceSlimLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setFaceSlimLevel(level);
                    break;
                case 8:
                    LogUtils.log("[LiveRoom] setFaceVLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setFaceVLevel(level);
                    break;
                case 9:
                    LogUtils.log("[LiveRoom] setChinLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setChinLevel(level);
                    break;
                case 10:
                    LogUtils.log("[LiveRoom] setFaceShortLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setFaceShortLevel(level);
                    break;
                case 11:
                    LogUtils.log("[LiveRoom] setNoseSlimLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setNoseSlimLevel(level);
                    break;
                case 12:
                    LogUtils.log("[LiveRoom] setEyeLightenLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setEyeLightenLevel(level);
                    break;
                case 13:
                    LogUtils.log("[LiveRoom] setToothWhitenLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setToothWhitenLevel(level);
                    break;
                case 14:
                    LogUtils.log("[LiveRoom] setPounchRemoveLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setPounchRemoveLevel(level);
                    break;
                case 15:
                    LogUtils.log("[LiveRoom] setWrinkleRemoveLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setWrinkleRemoveLevel(level);
                    break;
                case 16:
                    LogUtils.log("[LiveRoom] setSmileLinesRemoveLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setSmileLinesRemoveLevel(level);
                    break;
                case 17:
                    LogUtils.log("[LiveRoom] setForeheadLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setForeheadLevel(level);
                    break;
                case 18:
                    LogUtils.log("[LiveRoom] setEyeDistanceLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setEyeDistanceLevel(level);
                    break;
                case 19:
                    LogUtils.log("[LiveRoom] setEyeAngleLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setEyeAngleLevel(level);
                    break;
                case 20:
                    LogUtils.log("[LiveRoom] setMouthShapeLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setMouthShapeLevel(level);
                    break;
                case 21:
                    LogUtils.log("[LiveRoom] setNoseWingLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setNoseWingLevel(level);
                    break;
                case 22:
                    LogUtils.log("[LiveRoom] setNosePositionLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setNosePositionLevel(level);
                    break;
                case 23:
                    LogUtils.log("[LiveRoom] setLipsThicknessLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setLipsThicknessLevel(level);
                    break;
                case 24:
                    LogUtils.log("[LiveRoom] setFaceBeautyLevel() = " + level);
                    mTXLivePusher.getBeautyManager().setFaceBeautyLevel(level);
                    break;

            }
        }
    }

    public int[] getBeautyLevel() {
        // Returns the live array itself, so writes by the caller change the saved levels.
        return mBeautyLevel;
    }

    /**
     * 滤镜
     */
    public int getFilterPosition() {
        return mFilterPosition;
    }

    public int[] getFilterRatio() {
        // Returns the live array filled by initValue.
        return mFilterRatio;
    }

    /**
     * 亮眼/动效
     *
     * @param position 位置
     */
    public void setMotion(int position, String NAME) {
        // Applies the named motion template and records its position; selecting a motion resets
        // the background position to 0.
        if (mTXLivePusher != null) {
            mMotionPosition = position;
            LogUtils.log("[LiveRoom] setMotion() = " + position + ", " + NAME);

            mTXLivePusher.getBeautyManager().setMotionTmpl(NAME);

            mBackgroundPosition = 0;
        }
    }

    public int getMotionPosition() {
        return mMotionPosition;
    }

    public int getBackgroundPosition() {
        return mBackgroundPosition;
    }

    public int getGreenPosition() {
        return mGreenScreenPosition;
    }

    /**
     * 播放时截屏
     */
    public void playerSnapshot(TXLivePlayer.ITXSnapshotListener snapshotListener) {
        // Without a live player nothing happens and the listener is never called.
        if (mTxLivePlayer != null) {
            mTxLivePlayer.snapshot(snapshotListener);
        }
    }

    public void vodPlayerSnapshot(TXLivePlayer.ITXSnapshotListener snapshotListener) {
        // Snapshots only the Tencent on-demand player; PL playback has no snapshot path here.
        if (mTxVodPlayer != null) {
            mTxVodPlayer.snapshot(snapshotListener);
        }
    }

    /**
     * 视频正在播放
     */
    public boolean isVideoPlaying() {
        // Checks only the Tencent on-demand player, so PL playback always returns false.
        if (mTxVodPlayer != null) {
            return mTxVodPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 视频暂停/播放
     */
    public boolean resumeOrPause() {
        // Toggles whichever on-demand player is active, with the Tencent player first, and returns
        // true when it is now playing; with neither player it returns false.
        if (mTxVodPlayer != null) {
            if (mTxVodPlayer.isPlaying()) {
                mTxVodPlayer.pause();
                return false;
            } else {
                mTxVodPlayer.resume();
                return true;
            }
        } else if (mVideoView != null) {
            if (mVideoView.getPlayerState() == PlayerState.PLAYING) {
                mVideoView.pause();
                return false;
            } else {
                mVideoView.start();
                return true;
            }
        }

        return false;
    }

    /**
     * 视频 Seek
     *
     * @param progress 进度
     */
    public void seek(int progress) {
        if (mTxVodPlayer != null) {
            // Positions are in seconds here, while the PL view takes milliseconds below.
            mTxVodPlayer.seek(progress);
        }
        if (mVideoView != null) {
            // The flag holds back PL progress callbacks until seek completion or error -4 clears
            // it; e.g. seek(42) asks the view for 42000.
            mIsSeeking = true;
            mVideoView.seekTo(progress * 1000);
        }
    }

    /**
     * 腾讯 IM Listener
     */
    @Override
    public void onConnected() {
        // Connection changes are only logged.
        LogUtils.log("[IM] online");
    }

    @Override
    public void onDisconnected() {
        LogUtils.log("[IM] offline");
    }

    @Override
    public void onGroupTextMessage(String senderId, String cmd, String param, String avatar, String message) {
        LogUtils.log("[LiveRoom] onGroupTextMessage = " + message);
        // Only the message text is passed on; sender, command and avatar are dropped.
        invokeReceiveMessageOnMain(message);
    }

    @Override
    public void onGroupCustomMessage(String senderId, String cmd, String param) {
        LogUtils.log("[LiveRoom] onGroupCustomMessage = " + param);
        // For custom messages the param field is passed on as the message text.
        invokeReceiveMessageOnMain(param);
    }

    @Override
    public void onGroupDestroyed(String roomId) {
        LogUtils.log("[LiveRoom] onGroupDestroyed = " + roomId);
        // Events with an empty group id are dropped by invokeGroupDestroyedOnMain.
        invokeGroupDestroyedOnMain(roomId);
    }

    @Override
    public void onForceOffline() {
        LogUtils.log("[LiveRoom] IM 被强制下线[请确保已经不要多端登录]");
        // Another login with the same account pushes this one offline; the active listener is told
        // on the main thread.
        invokeForceOfflineOnMain();
    }

    @Override
    public void onGroupMemberEnter(String roomId, ArrayList<TIMUserProfile> memberInfos) {

    }

    @Override
    public void onGroupMemberExit(String roomId, ArrayList<TIMUserProfile> memberInfos) {

    }

    @Override
    public void onC2CCustomMessage(String senderId, String cmd, String param) {

    }

    @Override
    public void onDebugLog(String line) {

    }

    private void invokeOnMain(Runnable runnable) {
        // Runs at once when already on the main thread and otherwise posts to the main handler, so
        // callers get main-thread delivery either way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private void invokeErrorOnMain(final Callbacks.CommonErrorCallback callback, final int code, final String error) {
        // A null callback is skipped, which lets callers such as exit pass null.
        if (callback != null) {
            invokeOnMain(()
                    -> callback.onError(code, error));
        }
    }

    private void invokeSuccessOnMain(final Callbacks.CommonSuccessCallback callback) {
        if (callback != null) {
            invokeOnMain(callback::onSuccess);
        }
    }

    private void invokeReceiveMessageOnMain(final String message) {
        // Goes to the push listener when one is set, otherwise to the play listener.
        final Callbacks.OnLiveRoomListener listener = getListener();
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onReceiveMessage(message));
        }
    }

    private void invokeGroupDestroyedOnMain(final String groupId) {
        final Callbacks.OnLiveRoomListener listener = getListener();
        // Needs both a listener and a non-empty group id.
        if (listener != null && !TextUtils.isEmpty(groupId)) {
            invokeOnMain(()
                    -> listener.onGroupDestroyed(groupId));
        }
    }

    private void invokeForceOfflineOnMain() {
        final Callbacks.OnLiveRoomListener listener = getListener();
        if (listener != null) {
            invokeOnMain(listener::onForceOffline);
        }
    }

    private Callbacks.OnLiveRoomListener getListener() {
        // A room with both listeners set sends shared events only to the push side.
        return mPushListener == null ? mPlayListener : mPushListener;
    }

    private void invokePushError(final int code, final String message) {
        // Reads the field once, so the posted runnable uses the listener that was set when the
        // event arrived.
        final Callbacks.OnLiveRoomPushListener listener = mPushListener;
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onPushError(code, message));
        }
    }

    private void invokePushNetBusy() {
        final Callbacks.OnLiveRoomPushListener listener = mPushListener;
        if (listener != null) {
            invokeOnMain(listener::onPushNetBusy);
        }
    }

    private void invokeLiveStartPlay() {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(listener::onLiveStartPlay);
        }
    }

    private void invokeLivePlayError(final int code, final String message) {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onLivePlayError(code, message));
        }
    }

    private void invokeVideoStartPlay() {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(listener::onVideoStartPlay);
        }
    }

    private void invokeVideoLoading() {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(listener::onVideoLoading);
        }
    }

    private void invokeVideoLoadingEnd() {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(listener::onVideoLoadingEnd);
        }
    }

    private void invokeVideoPlayError(final int code, final String message) {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onVideoPlayError(code, message));
        }
    }

    private void invokeVideoPlayEnd() {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(listener::onVideoPlayEnd);
        }
    }

    private void invokeVideoTotalDuration(final int duration) {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onVideoTotalDuration(duration));
        }
    }

    private void invokeVideoProgress(final int playableProgress, final int progress) {
        final Callbacks.OnLiveRoomPlayListener listener = mPlayListener;
        if (listener != null) {
            invokeOnMain(()
                    -> listener.onVideoProgress(playableProgress, progress));
        }
    }

    /**
     * 直播 Listener
     */
    private class TxLivePlayListenerImpl implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            String str = getTextByEvent(event);
            LogUtils.log(str + " " + event);
            // Only play begin and the -2301 disconnect are forwarded; other live events are only
            // logged.
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                invokeLiveStartPlay();
            } else if (event == -2301) {
                invokeLivePlayError(event, str);
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }

    //直播端的监听回调
    private class TxLivePushListenerImpl implements ITXLivePushListener {
        /**
         * One-shot callback, cleared after it fires, in the same way as mSuccessCallback.
         */
        Callbacks.CommonSuccessCallback successCallback;

        public void setCallback(Callbacks.CommonSuccessCallback successCallback) {
            this.successCallback = successCallback;
        }

        @Override
        public void onPushEvent(int event, Bundle bundle) {
            String str = getTextByEvent(event);
            LogUtils.log(str + " " + event);
            // Event 1002 is the server handshake completing, per getTextByEvent, and fires the
            // callback only when a push is not already marked active.
            if (event == 1002) {
                if (successCallback != null && !mIsPushing) {
                    LogUtils.log("[LivePusher] push success");
                    successCallback.onSuccess();
                    successCallback = null;
                }
            } else if (event == -1301
                    || event == -1302
                    || event == -1307
                    || event == -1313) {
                // Failures to open the camera or microphone, -1307 and -1313 are reported as push
                // errors; 1101 is reported as low bandwidth.
                invokePushError(event, str);
            } else if (event == 1101) {
                invokePushNetBusy();
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }

    private class TxVodPlayListenerImpl implements ITXVodPlayListener {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
            String str = getTextByEvent(event);
            // Progress events fire repeatedly during playback, so they are kept out of the log.
            if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                LogUtils.log(str + " " + event);
            }
            if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                invokeVideoStartPlay();
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                // The total duration is read from the first progress event only and reported once;
                // later events see a valid value and skip this.
                if (mVideoTotalDuration == INVALID_DURATION) {
                    mVideoTotalDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    LogUtils.log("视频时长 " + mVideoTotalDuration + "s");
                    invokeVideoTotalDuration(mVideoTotalDuration);
                }
                // The playable duration arrives in milliseconds and is turned into whole seconds,
                // e.g. 50900 becomes 50.
                int playableProgress = bundle.getInt("EVT_PLAYABLE_DURATION_MS") / 1000;
                int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                // Reports only when either value changed, so repeated events with the same second
                // are dropped.
                if (playableProgress != mVideoPlayableProgress || progress != mVideoProgress) {
                    mVideoPlayableProgress = playableProgress;
                    mVideoProgress = progress;
                    invokeVideoProgress(playableProgress, progress);
                }
            } else if (event == 2007) {
                // Events 2007 and 2014, loading and load finished in getTextByEvent, map to the
                // loading start and end callbacks.
                invokeVideoLoading();
            } else if (event == 2014) {
                invokeVideoLoadingEnd();
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                invokeVideoPlayEnd();
            } else if (event == -2301) {
                invokeVideoPlayError(event, str);
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle bundle) {

        }
    }

    private static String getTextByEvent(int event) {
        // Turns push, play and status event codes into readable text for logs and listener
        // messages; any code not listed becomes "event".
        String str;
        switch (event) {
            case -2301:
                str = "网络断连，且连续三次无法重新连接";
                break;
            case 2011:
                str = "MP4 视频旋转角度";
                break;
            case 2103:
                str = "网络断连，已启动自动重连恢复";
                break;
            case 1101:
                str = "上行网速不够用，建议改善当前的网络环境";
                break;
            case 1102:
                str = "网络断连，已启动重连流程";
                break;
            case 2013:
                str = "视频加载完毕";
                break;
            case 2014:
                str = "加载结束";
                break;
            case -1307:
                str = "推流失败，请退出重新连接";
                break;
            case -1306:
                str = "不支持的音频采样率";
                break;
            case -1305:
                str = "不支持的视频分辨率";
                break;
            case -1304:
                str = "音频编码失败";
                break;
            case -1303:
                str = "视频编码失败";
                break;
            case -1302:
                str = "打开麦克风失败";
                break;
            case -1301:
                str = "打开摄像头失败";
                break;
            case 1001:
                str = "已经成功连接到云端服务器";
                break;
            case 1002:
                str = "与服务器握手完毕，一切正常，准备开始上行推流";
                break;
            case 1003:
                str = "已成功启动摄像头";
                break;
            case 1005:
                str = "推流动态调整分辨率";
                break;
            case 1006:
                str = "推流动态调整码率";
                break;
            case 1007:
                str = "首帧画面采集完成";
                break;
            case 1008:
                str = "编码器启动";
                break;
            case 2001:
                str = "已经连接服务器";
                break;
            case 2002:
                str = "已经连接服务器，开始拉流";
                break;
            case 2003:
                str = "渲染首个视频数据包（IDR）";
                break;
            case 2004:
                str = "视频播放开始";
                break;
            case 2006:
                str = "视频播放结束";
                break;
            case 2007:
                str = "视频播放加载中";
                break;
            case 2008:
                str = "解码器启动";
                break;
            case 2009:
                str = "视频分辨率改变";
                break;
            case 3001:
                str = "DNS 解析失败，启动重试流程";
                break;
            case 3002:
                str = "服务器连接失败，启动重试流程";
                break;
            case 3003:
                str = "服务器握手失败，启动重试流程";
                break;
            case 3004:
                str = "RTMP 服务器主动断开，请检查推流地址的合法性或防盗链有效期";
                break;
            case 3005:
                str = "RTMP 读/写失败，将会断开连接";
                break;

            default:
                str = "event";
        }
        return str;
    }

    private static String getTextByLiveCode(int code) {
        // Text for the error and warning codes the pusher observer receives; unlisted codes also
        // become "event".
        String str;
        switch (code) {
            case -7001:
                str = "录屏被系统中断";
                break;
            case -1319:
                str = "麦克风正在被占用中";
                break;
            case -1314:
                str = "摄像头设备未授权";
                break;
            case 1101:
                str = "网络状况不佳：上行带宽太小，上传数据受阻";
                break;
            case 2105:
                str = "当前视频播放出现卡顿";
                break;
            case -1317:
                str = "麦克风设备未授权";
                break;
            case -1316:
                str = "摄像头正在被占用中，可尝试打开其他摄像头";
                break;
            case -1309:
                str = "当前系统不支持屏幕分享";
                break;
            case -1308:
                str = "开始录屏失败";
                break;
            case -1302:
                str = "麦克风打开失败";
                break;
            case -1301:
                str = "摄像头打开失败";
                break;
            case -7:
                str = "服务器无法处理您的请求";
                break;
            case -6:
                str = "请求服务器超时";
                break;
            case -5:
                str = "license 不合法，调用失败";
                break;
            case -4:
                str = "当前 API 不支持调用";
                break;
            case -3:
                str = "API 调用被拒绝";
                break;
            case -2:
                str = "调用 API 时，传入的参数不合法";
                break;
            case -1:
                str = "暂未归类的通用错误";
                break;
            case 0:
                str = "没有错误";
                break;
            default:
                str = "event";
        }
        return str;
    }

    ///////// 高级美颜
    private XMagicImpl                 mXMagic;
    /**
     * Created once by initXMagic and never cleared, so later initXMagic calls return before
     * building anything.
     */
    private XmagicPanelViewController mXmagicPanelViewController;

    /**
     * Set by checkAuth; once true, later checks return at once, so resource parsing and initXMagic
     * run on the first successful check only.
     */
    private boolean authorized = false;

    /**
     * Container for the beauty panel, stored by startCameraPreview before auth runs.
     */
    private RelativeLayout mBeautyPanelView;

    /**
     * Sets up the beauty engine and its panel once per LiveRoom. Panel changes go to the
     * controller, which passes each property to mXMagic, and the activity gets the engine through
     * a callback.
     */
    private void initXMagic() {
        //初始化效果UI state，需要对state进行数据源初始化
        if (XmagicUIState.sDefProperties == null || XmagicUIState.sDefProperties.size() == 0) {
            // Loads the UI state's default properties only when they are missing, so an already
            // loaded state is not reloaded.
            XmagicUIState.initDatas(XmagicResParser.getProperties());
        }
        if (mXmagicPanelViewController != null) {
            return;
        }
        mXmagicPanelViewController = new XmagicPanelViewController(mBeautyPanelView);
        mXMagic = new XMagicImpl(mContext, mXmagicPanelViewController);
        // Both resume hooks are called right after creation so the engine starts in the running
        // state.
        mXMagic.activityResume();

        mXMagic.onResume();

        //初始化面板view和事件监听
        mXmagicPanelViewController.buildEffectPanel(mContext);

        //面板上的操作回调给controller，再由xmagic更新对应属性
        mXmagicPanelViewController.setOnUserUpdatePropertyListener(new XmagicPanelViewController.OnUserUpdatePropertyListener() {
            @Override
            public void onUserUpdateProperty(XmagicProperty<?> property) {
                // Each property the user changes on the panel is applied to the engine at once.
                mXMagic.updateProperty(property);
            }
        });

        //向推流页面提供 XMagic 实例
        if (mStreamActivity != null) {
            // Skipped when no activity was given; the activity reaches the engine only through
            // this callback.
            mStreamActivity.setXMagicListener(new StreamActivity.XMagicCallback() {
                @Override
                public XMagicImpl getXMagic() {
                    return mXMagic;
                }
            });
        }
    }

    /**
     * Reapplies every current selection from the shared UI state to the engine, for use after a GL
     * context is rebuilt.
     */
    private void resumeBeautyProperty() {
        //美颜
        for (XmagicUIProperty uiProperty : XmagicUIState.sCurrBeautySelectPropertys) {
            // Beauty entries without a property are skipped; the filter and motion selections also
            // check their inner property, while lips, cheeks, soft light and face contour pass
            // theirs on without that check.
            if (uiProperty.property != null) {
                mXMagic.updateProperty(uiProperty.property);
            }
        }
        //滤镜
        if (XmagicUIState.sCurrFilterSelectProperty != null) {
            if (XmagicUIState.sCurrFilterSelectProperty.property != null) {
                mXMagic.updateProperty(XmagicUIState.sCurrFilterSelectProperty.property);
            }
        }

        //动效
        if (XmagicUIState.sCurrDynamicSelectProperty != null) {
            if (XmagicUIState.sCurrDynamicSelectProperty.property != null) {
                mXMagic.updateProperty(XmagicUIState.sCurrDynamicSelectProperty.property);
            }
        }
        //唇部
        if (XmagicUIState.sCurrLipsMaskSelectProperty != null) {
            mXMagic.updateProperty(XmagicUIState.sCurrLipsMaskSelectProperty.property);
        }
        //腮红
        if (XmagicUIState.sCurrRedcheeksSelectProperty != null) {
            mXMagic.updateProperty(XmagicUIState.sCurrRedcheeksSelectProperty.property);
        }
        //柔光
        if (XmagicUIState.sCurrSoftLightSelectProperty != null) {
            mXMagic.updateProperty(XmagicUIState.sCurrSoftLightSelectProperty.property);
        }
        //轮廓
        if (XmagicUIState.sCurrThinFaceSelectProperty != null) {
            mXMagic.updateProperty(XmagicUIState.sCurrThinFaceSelectProperty.property );
        }
    }

    //鉴权
    public void auth(StreamActivity streamActivity) {
        // The listener runs checkAuth again once the licence has loaded, and only a result of 0
        // triggers that check.
        LicenceCheck.getInstance().setListener(new LicenceCheck.LicenceCheckListener() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                if (result == 0) {
                    checkAuth(mContext, streamActivity);
                } else {
                    ToastUtils.showShortToast("美颜授权校验失败，高级美颜不可用");
                }
            }
        });

        // Starts loading the licence from the URL and key in MyApp; the result arrives through the
        // listener above.
        LicenceCheck.getInstance().setXMagicLicense(mContext, MyApp.getLicenceUrl(), MyApp.getLicenceKey());
        // Also checks at once, for the case where a licence is already available; checkAuth is
        // synchronized and returns early once authorized, so the two paths set things up only
        // once.
        checkAuth(mContext, streamActivity);
    }

    /**
     * Authorizes from a Base64 licence and, on success, prepares the beauty resources and builds
     * the engine. Resources are copied once per app version code, on a background thread behind a
     * loading dialog, and parsing and engine setup then run on the UI thread.
     */
    private synchronized void checkAuth(Context context, StreamActivity streamActivity) {
        Log.d("whtt", "checkAuth: authorized=" + authorized);
        if (authorized) {
            return;
        }

        LicenceCheck instance = LicenceCheck.getInstance();

        // Uses the Base64 licence if one is present, otherwise the Base64 licence path; if both
        // are empty, authorization fails with no call to Auth.
        String licencePathBase64 = instance.getBase64Licence();

        if (TextUtils.isEmpty(licencePathBase64)) {
            licencePathBase64 = instance.getLicensePathBase64();
        }

        if (TextUtils.isEmpty(licencePathBase64)) {
            Log.d("whtt", "licenseInfo is empty");
            authorized = false;
        } else {
            // Only isSucceed decides the result; the full result is logged as JSON.
            Auth.AuthResult result = Auth.authByBase64(context, licencePathBase64, "");

            String msg = Json.toJsonStr(result);
            Log.d("whtt", "isSucceed=" + result.isSucceed);
            Log.d("whtt", "msg=" + msg);
            authorized = result.isSucceed;
        }

        if (authorized) {
            //推流端鉴权成功，初始化高级美颜
            Log.d("whtt sunny------", "11");
            //资源提取
            XmagicResParser.setResPath(new File(streamActivity.getFilesDir(), "xmagic").getAbsolutePath());
            int versionCode = AppUtils.getAppVersionCode();
            // The copy runs when the saved version is older than the app's, e.g. saved 0 and app
            // 12 copies and saves 12, and later launches of version 12 skip the copy. The new
            // version is saved before the copy thread starts.
            if (SharedPreferencesUtils.getXmagicUpdata() < versionCode) {
                SharedPreferencesUtils.setXmagicUpdata(versionCode);
                LoadingDialog loadingDialog = new LoadingDialog.Builder().setText("资源拷贝中...").build();
                loadingDialog.showDialog(streamActivity);
                // Copying files is kept off the UI thread, and runOnUiThread brings the next steps
                // back to it because initXMagic builds views.
                new Thread() {
                    @Override
                    public void run() {
                        XmagicResParser.copyRes(streamActivity.getApplicationContext());
                        // Parsing and engine setup wait for the copy to finish, so they see the
                        // copied files.
                        streamActivity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            //解析资源
                            XmagicResParser.parseRes();
                            //初始化效果UI state，需要对state进行数据源初始化
                            XmagicUIState.initDatas(XmagicResParser.getProperties());
                            initXMagic();
                        });
                    }
                }.start();
            } else {
                //解析资源
                XmagicResParser.parseRes();
                //初始化效果UI state，需要对state进行数据源初始化
                XmagicUIState.initDatas(XmagicResParser.getProperties());
                // With resources already copied for this version, parsing and setup run at once on
                // the calling thread.
                initXMagic();
            }
        }

    }
}
