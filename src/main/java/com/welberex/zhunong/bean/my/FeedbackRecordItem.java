/*
 * Holds one feedback record read by Gson. Three getters replace missing text with fixed
 * placeholder strings, while the fields keep their raw values. It is Serializable, so whole
 * records can pass through Java serialization.
 */
package com.welberex.zhunong.bean.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackRecordItem implements Serializable {

    /**
     * A fixed serialVersionUID keeps records serialized earlier readable after compatible edits;
     * changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -4044273294104348872L;

    @SerializedName("service_id")
    private String code;

    @SerializedName("is_return")
    private String state;

    @SerializedName("question_select_desc")
    private String question;

    @SerializedName("order_id_str")
    private String orderId;

    @SerializedName("question_desc")
    private String questionDetail;

    @SerializedName("c_time")
    private String time;

    @SerializedName("return_desc")
    private String returnDesc;

    @SerializedName("return_time")
    private String returnTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOrderId() {
        // Four cases count as missing: null, an empty string, and the literal texts null and
        // (null). For example, an orderId of (null) yields the placeholder, while 0 is returned as
        // is.
        if (TextUtils.isEmpty(orderId) || "null".equals(orderId) || "(null)".equals(orderId)) {
            return "无";
        }
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuestionDetail() {
        // Uses the same four-way check as getOrderId, with the same placeholder.
        if (TextUtils.isEmpty(questionDetail) || "null".equals(questionDetail) || "(null)".equals(questionDetail)) {
            return "无";
        }
        return questionDetail;
    }

    public void setQuestionDetail(String questionDetail) {
        this.questionDetail = questionDetail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReturnDesc() {
        // Uses the same check, but missing reply text yields a different placeholder string;
        // getReturnTime has no such fallback and can return null.
        if (TextUtils.isEmpty(returnDesc) || "null".equals(returnDesc) || "(null)".equals(returnDesc)) {
            return "暂无回复内容";
        }
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }
}
