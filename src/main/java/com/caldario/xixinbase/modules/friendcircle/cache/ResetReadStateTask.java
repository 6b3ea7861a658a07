package com.caldario.xixinbase.modules.friendcircle.cache;

class ResetReadStateTask implements Runnable {

	final FriendMsgDao owner;

	ResetReadStateTask(FriendMsgDao owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Same interned literal as FriendMsgDao's lock, so this update is serialized with every
		// DAO call.
		synchronized ("syntag") {
			if (owner.database == null || !owner.database.isOpen()) {
				owner.database = owner.dbHelper.getWritableDatabase();
			}
			owner.database.execSQL("update fc_child_new_msg_table set isRead = 0 where isRead = 1");
			owner.database.close();
		}
	}

}
