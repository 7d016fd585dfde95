/*
 * Holds one task record from a JSON reply. Gson fills the private fields, and @SerializedName maps
 * each snake_case key onto a camelCase field. Callers read and change the values only through the
 * getters and setters. Every value is text except status, which is an int.
 */
package com.welberex.zhunong.bean.tasks;

import com.google.gson.annotations.SerializedName;

public class TasksItem{

	/**
	 * The explicit key names decouple JSON from Java names, so renaming a field here does not
	 * change which key is read.
	 */
	@SerializedName("data_time")
	private String dataTime;

	@SerializedName("id")
	private String id;

	@SerializedName("max_num")
	private String maxNum;

	@SerializedName("name")
	private String name;

	@SerializedName("over")
	private String over;

	@SerializedName("pic")
	private String pic;

	@SerializedName("starfish")
	private String starfish;

	@SerializedName("starfish_vip")
	private String starfishVip;

	/**
	 * The only int field. It defaults to 0 when the key is absent, and a non-numeric value fails
	 * the parse.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("status_name")
	private String statusName;

	@SerializedName("task_type")
	private String taskType;

	@SerializedName("text")
	private String text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getStarfish() {
		return starfish;
	}

	public void setStarfish(String starfish) {
		this.starfish = starfish;
	}

	public String getStarfishVip() {
		return starfishVip;
	}

	public void setStarfishVip(String starfishVip) {
		this.starfishVip = starfishVip;
	}
}
