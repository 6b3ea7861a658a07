package com.caldario.xixinbase.util;

import android.app.Activity;

import com.caldario.xixinbase.ui.BaseActivity;

/**
 * ActivityToken是一个Activity的标识
 * */
public class ActivityToken {
	/**
	 * Stays null for the lookup tokens built from a class name and tag.
	 */
	private Activity activity;
	private String name2;
	private String className;
	boolean flagged;

	public ActivityToken(BaseActivity activity, String name2) {
		this.activity = activity;
		this.name2 = name2;
		className = this.activity.getClass().getName();
	}

	ActivityToken(String className, String name2) {

		this.className = className;
		this.name2 = name2;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getName2() {
		return name2;
	}
	@Override
	public String toString() {
		return className + name2;
	}
	/**
	 * Tokens are equal when className + name2 gives the same string. For example, ("A", "bc")
	 * equals ("Ab", "c").
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof ActivityToken){
			return this.toString().equals(obj.toString());
		}
		return false;
	}
	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}
}
