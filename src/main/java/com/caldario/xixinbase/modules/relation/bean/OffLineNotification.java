/*
 * Read-only page of offline notices; the list field has no initializer, so it is null unless the
 * page is filled by deserialization or reflection.
 */
package com.caldario.xixinbase.modules.relation.bean;

import java.util.List;

/**
 * 一页离线通知。next_time 是下一页的起始时间，total 为 0 时没有下一页。
 */
public class OffLineNotification {

	private long next_time;
	private int total;
	private List<Notification> noticeLits;

	public long getNext_time() {
		return next_time;
	}

	public int getTotal() {
		return total;
	}

	public List<Notification> getNoticeLits() {
		return noticeLits;
	}
}
