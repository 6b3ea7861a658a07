/*
 * A read-only serializable holder. getClassList returns the stored list itself, not a copy, so a
 * caller that changes it changes this object, and it may be null.
 */
package com.caldario.xixinbase.bean;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户所在的学校及其班级
 */
public class SchoolDetail implements Serializable {
	private static final long serialVersionUID = -1826385504126983770L;

	private int schoolId;
	private String schoolName;
	private List<GroupInfo> classList;

	public int getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public List<GroupInfo> getClassList() {
		return classList;
	}
}
