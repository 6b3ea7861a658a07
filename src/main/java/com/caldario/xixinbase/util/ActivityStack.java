package com.caldario.xixinbase.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity 栈：BaseActivity 创建时压入自己的 ActivityToken，销毁时移除。
 * It also keeps the refresh callback that the chat lists register for when data is cleared.
 */
public class ActivityStack {

	private static ActivityStack instance;

	private final List<ActivityToken> tokens = new ArrayList<ActivityToken>();

	private DoneCallback doneCallback;

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * A null token is ignored.
	 */
	public synchronized void addActivityInfo(ActivityToken token) {
		if (token != null) {
			tokens.add(token);
		}
	}

	public synchronized void removeActivityInfo(ActivityToken token) {
		tokens.remove(token);
	}

	/**
	 * Drops the token of this activity, if one is stacked.
	 */
	public synchronized void removeActivity(Activity activity) {
		for (int i = tokens.size() - 1; i >= 0; i--) {
			if (tokens.get(i).getActivity() == activity) {
				tokens.remove(i);
			}
		}
	}

	/**
	 * The newest stacked token of the activity class with this tag, or null.
	 */
	public synchronized ActivityToken findActivityInfo(String className, String tag) {
		int index = tokens.lastIndexOf(new ActivityToken(className, tag));
		return index < 0 ? null : tokens.get(index);
	}

	/**
	 * True when at most one activity is stacked.
	 */
	public synchronized boolean isLastActivity() {
		return tokens.size() <= 1;
	}

	/**
	 * Finishes every stacked activity, newest first, and empties the stack.
	 */
	public void finishAll() {
		List<ActivityToken> all;
		synchronized (this) {
			all = new ArrayList<ActivityToken>(tokens);
			tokens.clear();
		}
		for (int i = all.size() - 1; i >= 0; i--) {
			Activity activity = all.get(i).getActivity();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * The callback registered last replaces the one before.
	 */
	public void addCallback(DoneCallback callback) {
		doneCallback = callback;
	}

	public DoneCallback getDoneCallback() {
		return doneCallback;
	}
}
