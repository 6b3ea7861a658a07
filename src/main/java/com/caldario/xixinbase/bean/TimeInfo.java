/*
 * Holds one entry of a time picker: an id and display text that can be read back, plus a type and
 * value that are only written here.
 */
package com.caldario.xixinbase.bean;

/**
 * 时间滚轮的一项：timeType 1 年、2 月，日只设 timeValue
 */
public class TimeInfo {
	private int id;
	private String timeStr;
	private int timeType;
	private int timeValue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

	public void setTimeValue(int timeValue) {
		this.timeValue = timeValue;
	}
}
