// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-process group chat; groups live in this process only.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups by id. Each member joins with a listener; a message sent to a group reaches the
 * listeners of every other member (the sender's own message does not come back). Calls answer
 * {@link #OK} or an error code; listeners are called on the caller's thread.
 */
public final class TIMGroupChat {
    public static final int OK = 0;
    /** The group does not exist (or was destroyed). */
    public static final int ERR_NO_GROUP = 10010;
    /** The listener is not a member of the group. */
    public static final int ERR_NOT_MEMBER = 10007;
    /** A group with this id already exists. */
    public static final int ERR_GROUP_EXISTS = 10025;

    public interface Listener {
        void onGroupMessage(String groupId, TIMUserProfile sender, String data);

        void onMemberEnter(String groupId, TIMUserProfile member);

        void onMemberExit(String groupId, TIMUserProfile member);

        void onGroupDestroyed(String groupId);
    }

    private static final Map<String, Map<Listener, TIMUserProfile>> GROUPS = new HashMap<>();

    private TIMGroupChat() {
    }

    /** Creates the group with its owner as first member. If it exists, the owner is (re)joined and ERR_GROUP_EXISTS is answered. */
    public static synchronized int createGroup(String groupId, TIMUserProfile owner, Listener listener) {
        Map<Listener, TIMUserProfile> members = GROUPS.get(groupId);
        int result = members == null ? OK : ERR_GROUP_EXISTS;
        if (members == null) {
            members = new LinkedHashMap<>();
            GROUPS.put(groupId, members);
        }
        members.put(listener, owner);
        return result;
    }

    public static int destroyGroup(String groupId) {
        Map<Listener, TIMUserProfile> members;
        synchronized (TIMGroupChat.class) {
            members = GROUPS.remove(groupId);
        }
        if (members == null) {
            return ERR_NO_GROUP;
        }
        for (Listener l : members.keySet()) {
            l.onGroupDestroyed(groupId);
        }
        return OK;
    }

    public static int joinGroup(String groupId, TIMUserProfile member, Listener listener) {
        List<Listener> others;
        synchronized (TIMGroupChat.class) {
            Map<Listener, TIMUserProfile> members = GROUPS.get(groupId);
            if (members == null) {
                return ERR_NO_GROUP;
            }
            others = new ArrayList<>(members.keySet());
            others.remove(listener);
            members.put(listener, member);
        }
        for (Listener l : others) {
            l.onMemberEnter(groupId, member);
        }
        return OK;
    }

    public static int quitGroup(String groupId, Listener listener) {
        TIMUserProfile member;
        List<Listener> others;
        synchronized (TIMGroupChat.class) {
            Map<Listener, TIMUserProfile> members = GROUPS.get(groupId);
            if (members == null) {
                return ERR_NO_GROUP;
            }
            member = members.remove(listener);
            if (member == null) {
                return ERR_NOT_MEMBER;
            }
            others = new ArrayList<>(members.keySet());
        }
        for (Listener l : others) {
            l.onMemberExit(groupId, member);
        }
        return OK;
    }

    public static int sendGroupMessage(String groupId, Listener sender, String data) {
        TIMUserProfile profile;
        List<Listener> others;
        synchronized (TIMGroupChat.class) {
            Map<Listener, TIMUserProfile> members = GROUPS.get(groupId);
            if (members == null) {
                return ERR_NO_GROUP;
            }
            profile = members.get(sender);
            if (profile == null) {
                return ERR_NOT_MEMBER;
            }
            others = new ArrayList<>(members.keySet());
            others.remove(sender);
        }
        for (Listener l : others) {
            l.onGroupMessage(groupId, profile, data);
        }
        return OK;
    }
}
