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
	private String tag;
	private String className;
	boolean flagged;

	public ActivityToken(BaseActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
		className = this.activity.getClass().getName();
	}

	ActivityToken(String className, String tag) {

		this.className = className;
		this.tag = tag;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getTag() {
		return tag;
	}
	@Override
	public String toString() {
		return className + tag;
	}
	/**
	 * Tokens are equal when className + tag gives the same string. For example, ("A", "bc")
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
