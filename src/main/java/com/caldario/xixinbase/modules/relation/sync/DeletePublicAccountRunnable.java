/*
 * Runs on a pool thread after the server confirms an unfollow. It removes the public account row,
 * dispatches a refresh and posts completion to the manager's handler, then clears the account's
 * session history and session. The post comes before that cleanup, so the handler may run while
 * the deletions are still going on.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class DeletePublicAccountRunnable implements Runnable {
    final DeleteRelationCallback task;

    DeletePublicAccountRunnable(DeleteRelationCallback callback) {
        this.task = callback;
    }

    @Override
    public void run() {
        RelationDB.getInstance().deletePublicAccountByPublicId(this.task.task.id);
        // Integer.MAX_VALUE is the same value SavePublicAccountRunnable passes to
        // fetchPublicAccount.
        this.task.task.rm.dispatchRefresh(Integer.MAX_VALUE);
        RelationManager manager = this.task.task.rm;
        manager.handler.post(new DeletePublicAccountDoneRunnable(this));
        SessionHistoryDao.markDeletedByUser((int) this.task.task.id, 16);
        SessionHelper.deleteSessionByType(this.task.task.id, this.task.task.type);
    }
}
