/*
 * Sets msgSendStatus and creatTime on every row whose _id lies between minId and maxId. It runs
 * off the caller's thread while holding MessageDao's lock and using its shared db handle.
 */
package com.caldario.xixinbase.modules.chat.messagestore;

final class MessageStatusUpdater implements Runnable {
    final int status;
    final long creatTime;
    final long minId;
    final long maxId;

    MessageStatusUpdater(int status, long creatTime, long minId, long maxId) {
        this.status = status;
        this.creatTime = creatTime;
        this.minId = minId;
        this.maxId = maxId;
    }

    @Override
    public void run() {
        synchronized (MessageDao.SYNC_TAG) {
            MessageDao.openWritableDb();
            // between is inclusive: minId 10 and maxId 12 update ids 10, 11 and 12.
            String sql = ("update message_date_table set msgSendStatus = " + status
                    + ",creatTime = " + creatTime + " where _id between ?" +
                    " and ?");
            MessageDao.db.execSQL(sql, new String[] { "" + minId, "" + maxId });
            MessageDao.closeDb();
        }
    }
}
