/*
 * Holds a live-streaming statistics snapshot that Gson fills from JSON: fan and view counts, shell
 * and commission amounts, two product credit values, and a list of ContributionItem entries. Every
 * number is kept as a String, so callers parse or show the text as it came. There is no derived
 * logic or equality; each field has only a plain getter and setter.
 */
package com.welberex.zhunong.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLiveBean {

    /**
     * All statistics are Strings, so a key missing from the JSON leaves its field null rather than
     * 0, and callers must handle null before parsing.
     */
    @SerializedName("today_fans_num")
    private String todayFansNum;
    @SerializedName("today_view_num")
    private String todayViewNum;
    @SerializedName("total_view_num")
    private String totalViewNum;
    @SerializedName("today_shell")
    private String todayShell;
    @SerializedName("total_shell")
    private String totalShell;
    @SerializedName("sum_play_time")
    private String sumPlayTime;
    @SerializedName("shell_balance")
    private String shellBalance;
    @SerializedName("shell_balance_money")
    private String shellBalanceMoney;
    @SerializedName("commission_total")
    private String commissionTotal;
    @SerializedName("commission_balance")
    private String commissionBalance;
    @SerializedName("commission_withdraw")
    private String commissionWithdraw;
    private String todayProductCredit;
    private String totalProductCredit;

    public String getTodayProductCredit() {
        return todayProductCredit;
    }

    public void setTodayProductCredit(String todayProductCredit) {
        this.todayProductCredit = todayProductCredit;
    }

    public String getTotalProductCredit() {
        return totalProductCredit;
    }

    public void setTotalProductCredit(String totalProductCredit) {
        this.totalProductCredit = totalProductCredit;
    }

    public String getShellBalance() {
        return shellBalance;
    }

    public void setShellBalance(String shellBalance) {
        this.shellBalance = shellBalance;
    }

    public String getShellBalanceMoney() {
        return shellBalanceMoney;
    }

    public void setShellBalanceMoney(String shellBalanceMoney) {
        this.shellBalanceMoney = shellBalanceMoney;
    }

    public String getTodayShell() {
        return todayShell;
    }

    public void setTodayShell(String todayShell) {
        this.todayShell = todayShell;
    }

    public String getTotalShell() {
        return totalShell;
    }

    public void setTotalShell(String totalShell) {
        this.totalShell = totalShell;
    }

    public String getTodayFansNum() {
        return todayFansNum;
    }

    public void setTodayFansNum(String todayFansNum) {
        this.todayFansNum = todayFansNum;
    }

    public String getTodayViewNum() {
        return todayViewNum;
    }

    public void setTodayViewNum(String todayViewNum) {
        this.todayViewNum = todayViewNum;
    }

    public String getTotalViewNum() {
        return totalViewNum;
    }

    public void setTotalViewNum(String totalViewNum) {
        this.totalViewNum = totalViewNum;
    }

    public String getSumPlayTime() {
        return sumPlayTime;
    }

    public void setSumPlayTime(String sumPlayTime) {
        this.sumPlayTime = sumPlayTime;
    }

    /**
     * This field sits among the accessors but is filled like the others; Gson leaves it null when
     * "contribute_list" is absent.
     */
    @SerializedName("contribute_list")
    private List<ContributionItem> contributeList;

    /**
     * Returns the list as stored, so it may be null, and callers that change it change this
     * object's list.
     */
    public List<ContributionItem> getContributeList() {
        return contributeList;
    }

    public void setContributeList(List<ContributionItem> contributeList) {
        this.contributeList = contributeList;
    }

    public String getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(String commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public String getCommissionBalance() {
        return commissionBalance;
    }

    public void setCommissionBalance(String commissionBalance) {
        this.commissionBalance = commissionBalance;
    }

    public String getCommissionWithdraw() {
        return commissionWithdraw;
    }

    public void setCommissionWithdraw(String commissionWithdraw) {
        this.commissionWithdraw = commissionWithdraw;
    }
}
