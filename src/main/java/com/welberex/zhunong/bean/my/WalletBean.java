/*
 * Holds a list of BillItem entries, a member object with diamond and red packet balances, and a
 * protocol URL, all read through getters.
 */
package com.welberex.zhunong.bean.my;

import java.util.List;

public class WalletBean {
    private List<BillItem> rechargeList;
    private MemberBean member;
    private String rechargeProtocolUrl;

    public List<BillItem> getRechargeList() {
        return rechargeList;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getRechargeProtocolUrl() {
        return rechargeProtocolUrl;
    }

    /**
     * Both balances are strings, so the caller must parse them before comparing or adding.
     */
    public static class MemberBean {
        private String diamondBalance;
        private String redPacketBalance;

        public String getDiamondBalance() {
            return diamondBalance;
        }

        public String getRedPacketBalance() {
            return redPacketBalance;
        }
    }
}
