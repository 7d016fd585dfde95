/*
 * Pairs a type string with one InviteMember. The member is null when never set, so check it before
 * use.
 */
package com.welberex.zhunong.bean.login;

import java.io.Serializable;

public class InviteTotal implements Serializable {
    private String type;
    private InviteMember inviteMember;

    public String getType() {
        return type;
    }

    public InviteMember getInviteMember() {
        return inviteMember;
    }
}
