/*
 * Resets a message group's unread count in the database, then tells the dispatcher's listeners
 * about that group, so the store is already updated when they hear of it.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class NotificationCountResetTask implements Runnable {
	final NotificationDispatcher owner;
	final int groupId;

	NotificationCountResetTask(NotificationDispatcher owner, int groupId) {
		this.owner = owner;
		this.groupId = groupId;
	}

	@Override
	public void run() {
		NotificationDB.resumeGroupUnreadCount(groupId);
		owner.notifyTypeListeners(groupId);
	}
}
