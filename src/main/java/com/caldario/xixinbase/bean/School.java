/*
 * A serializable search-result holder. schoolId and schoolName have setters, and period has only a
 * getter, so period cannot be changed through this class.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 学校，搜索结果中的一项
 */
public class School implements Serializable {
	private static final long serialVersionUID = 6119630497032451745L;

	private int schoolId;
	private String schoolName;
	private int period;

	public int getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public int getPeriod() {
		return period;
	}
}
