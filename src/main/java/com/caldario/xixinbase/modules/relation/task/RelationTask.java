package com.caldario.xixinbase.modules.relation.task;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base task with a fixed priority, a string key and a listener list; TaskScheduler finds
 * duplicates and removes tasks by key and orders its queue by priority.
 */
public abstract class RelationTask implements Task, Comparable {
	String key;
	private int priority;
	private List<ResultCallback> listeners = new ArrayList<ResultCallback>();

	public int compareTo(Object another) {
		return comparePriority((Task) another);
	}

	public Object getKeyValue() {
		return getKey();
	}

	public RelationTask(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}

	/**
	 * Inverted so higher priority sorts first: this 5 against 3 gives -1, so the priority queue
	 * polls it earlier; against null it returns 1.
	 */
	public int comparePriority(Task another) {
		if (another == null || priority < another.getPriority()) {
			return 1;
		}

		if (priority > another.getPriority()) {
			return -1;
		}

		return 0;
	}

	public void setKey(Object key) {
		this.key = key.toString();
	}

	public String getKey() {
		return key;
	}

	public List<ResultCallback> getListeners() {
		return listeners;
	}

	/**
	 * Keys are compared as strings; a null key on either side gives false.
	 */
	@Override
	public boolean equals(Object another) {
		boolean result = false;
		if (another != null && another instanceof RelationTask) {
			RelationTask rt = (RelationTask) another;
			try {
				result = rt.getKey().toString().equals(getKey().toString());
			} catch (NullPointerException npe) {
				result = false;
			}
		}
		return result;
	}
}
