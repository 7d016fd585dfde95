/*
 * Keeps one user's login flag, profile and current group, and turns each group action into a
 * TIMGroupChat call that passes this object as the listener, so group events come back through the
 * overridden callbacks and go on to the IMMessageListener. The calls need an order: set the
 * listener before initialize to hear onConnected, call setSelfProfile before createGroup or
 * joinGroup so the profile carries it, call initialize before any group method, and create or join
 * a group before sendGroupTextMessage. Each public group method gives its Callback exactly one
 * answer, onSuccess or onError.
 */
package com.welberex.zhunong.liveroom.im;

import android.content.Context;
import android.text.TextUtils;

import com.welberex.zhunong.liveroom.Constant;

import com.tencent.imsdk.TIMGroupChat;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;

/**
 * IM of a live room: logs the user in, creates, joins, quits or destroys the room's group and
 * carries its text messages. The room's messages are JSON strings sent as group text; those of
 * the other members arrive through IMMessageListener.onGroupTextMessage.
 */
public class IMMessageMgr implements TIMGroupChat.Listener {

    public interface Callback {
        void onError(int code, String msg);

        void onSuccess(Object... args);
    }

    public interface IMMessageListener {
        void onConnected();

        void onDisconnected();

        void onGroupTextMessage(String senderId, String cmd, String param, String avatar, String message);

        void onGroupCustomMessage(String senderId, String cmd, String param);

        void onGroupDestroyed(String roomId);

        void onForceOffline();

        void onGroupMemberEnter(String roomId, ArrayList<TIMUserProfile> memberInfos);

        void onGroupMemberExit(String roomId, ArrayList<TIMUserProfile> memberInfos);

        void onC2CCustomMessage(String senderId, String cmd, String param);

        void onDebugLog(String line);
    }

    /**
     * May stay null; every event callback below checks it first, so events that arrive before a
     * listener is set are dropped.
     */
    private IMMessageListener mListener;
    private String mUserId;
    private String mNickName = "";
    private String mFaceUrl = "";
    /** The group last created or joined; text messages go there. */
    private String mGroupId;
    /**
     * Set only by initialize and cleared only by unInitialize; each group method checks it through
     * checkLogin before it calls TIMGroupChat.
     */
    private boolean mLoggedIn;

    public IMMessageMgr(Context context) {
    }

    public void setIMMessageListener(IMMessageListener listener) {
        mListener = listener;
    }

    /**
     * Only userId is checked and kept here; the listener hears onConnected before
     * callback.onSuccess runs.
     */
    public void initialize(String userId, String userSig, int sdkAppId, Callback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.onError(Constant.DEFAULT_ERROR_CODE, "userId 为空");
            return;
        }
        mUserId = userId;
        mLoggedIn = true;
        if (mListener != null) mListener.onConnected();
        callback.onSuccess();
    }

    public void setSelfProfile(String nickName, String faceUrl) {
        // Null becomes empty text; profile() reads these fields on each createGroup or joinGroup,
        // so a change reaches only later create or join calls.
        mNickName = nickName == null ? "" : nickName;
        mFaceUrl = faceUrl == null ? "" : faceUrl;
    }

    public void createGroup(String groupId, String groupType, String groupName, Callback callback) {
        if (!checkLogin(callback)) return;
        int code = TIMGroupChat.createGroup(groupId, profile(), this);
        // ERR_GROUP_EXISTS rejoins the owner, and LiveRoom takes it as success.
        if (code == TIMGroupChat.OK || code == TIMGroupChat.ERR_GROUP_EXISTS) mGroupId = groupId;
        // Even when ERR_GROUP_EXISTS has made this the current group, answer reports that code to
        // the callback through onError with the exists message.
        answer(code, callback, groupId);
    }

    public void destroyGroup(String groupId, Callback callback) {
        if (!checkLogin(callback)) return;
        // Cleared first: the destroyer is not told that its own group went away.
        if (TextUtils.equals(groupId, mGroupId)) mGroupId = null;
        int code = TIMGroupChat.destroyGroup(groupId);
        answer(code, callback, groupId);
    }

    public void joinGroup(String groupId, Callback callback) {
        if (!checkLogin(callback)) return;
        int code = TIMGroupChat.joinGroup(groupId, profile(), this);
        // Unlike createGroup, only OK makes this the current group.
        if (code == TIMGroupChat.OK) mGroupId = groupId;
        answer(code, callback, groupId);
    }

    public void quitGroup(String groupId, Callback callback) {
        if (!checkLogin(callback)) return;
        int code = TIMGroupChat.quitGroup(groupId, this);
        // Cleared whatever code the quit returned, so after a failed quit, sends to this group are
        // refused as well.
        if (TextUtils.equals(groupId, mGroupId)) mGroupId = null;
        answer(code, callback, groupId);
    }

    /** userName and headPic travel inside the message itself, so only the message is sent. */
    public void sendGroupTextMessage(String userName, String headPic, String message, Callback callback) {
        if (!checkLogin(callback)) return;
        // With no current group the call fails at once with ERR_NOT_MEMBER and TIMGroupChat is not
        // called.
        if (TextUtils.isEmpty(mGroupId)) {
            callback.onError(TIMGroupChat.ERR_NOT_MEMBER, "未加入群组");
            return;
        }
        // No args are passed, so onSuccess gets an empty array; create, destroy, join and quit
        // pass the group id instead.
        answer(TIMGroupChat.sendGroupMessage(mGroupId, this, message), callback);
    }

    public void unInitialize() {
        // onDisconnected fires only on a change from logged in to logged out, so a second call is
        // silent; no group is quit or destroyed, only local state is reset.
        if (mLoggedIn && mListener != null) mListener.onDisconnected();
        mLoggedIn = false;
        mUserId = null;
        mGroupId = null;
    }

    private boolean checkLogin(Callback callback) {
        // Reports the error itself, so callers just return on false and their callback still gets
        // a single answer.
        if (!mLoggedIn) {
            callback.onError(Constant.DEFAULT_ERROR_CODE, "IM 未登录");
        }
        return mLoggedIn;
    }

    private TIMUserProfile profile() {
        return new TIMUserProfile(mUserId, mNickName, mFaceUrl);
    }

    /**
     * Turns a TIMGroupChat code into exactly one callback call; any code other than OK,
     * ERR_GROUP_EXISTS and ERR_NO_GROUP falls into the last branch and its message.
     */
    private static void answer(int code, Callback callback, Object... args) {
        if (code == TIMGroupChat.OK) {
            callback.onSuccess(args);
        } else if (code == TIMGroupChat.ERR_GROUP_EXISTS) {
            callback.onError(code, "群组已存在");
        } else if (code == TIMGroupChat.ERR_NO_GROUP) {
            callback.onError(code, "群组不存在");
        } else {
            callback.onError(code, "不是群组成员");
        }
    }

    @Override
    public void onGroupMessage(String groupId, TIMUserProfile sender, String data) {
        if (mListener != null) {
            // The sender's identifier and face URL are passed on, cmd and param are always empty,
            // and data goes through unchanged as the message.
            mListener.onGroupTextMessage(sender.getIdentifier(), "", "", sender.getFaceUrl(), data);
        }
    }

    @Override
    public void onMemberEnter(String groupId, TIMUserProfile member) {
        if (mListener != null) {
            // One member per event, wrapped in a one-element list to fit the listener's list
            // parameter.
            ArrayList<TIMUserProfile> members = new ArrayList<>();
            members.add(member);
            mListener.onGroupMemberEnter(groupId, members);
        }
    }

    @Override
    public void onMemberExit(String groupId, TIMUserProfile member) {
        if (mListener != null) {
            ArrayList<TIMUserProfile> members = new ArrayList<>();
            members.add(member);
            mListener.onGroupMemberExit(groupId, members);
        }
    }

    @Override
    public void onGroupDestroyed(String groupId) {
        // Events for other groups are dropped; mGroupId is cleared before the listener runs, so a
        // send made from inside onGroupDestroyed fails with ERR_NOT_MEMBER.
        if (!TextUtils.equals(groupId, mGroupId)) return;
        mGroupId = null;
        if (mListener != null) mListener.onGroupDestroyed(groupId);
    }
}
