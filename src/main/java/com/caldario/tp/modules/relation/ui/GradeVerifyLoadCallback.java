/*
 * Result callback that casts the loaded object to a List, shows it in GradeVerifyFragment, then
 * passes the same list to NotificationDispatcher.saveBatch with type 1.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

import java.util.List;

class GradeVerifyLoadCallback extends ResultCallback {
    final GradeVerifyFragment gradeVerifyFragment;

    GradeVerifyLoadCallback(final GradeVerifyFragment fragment) {
        gradeVerifyFragment = fragment;
    }

    @Override
    public void onSuccess(final Object obj) {
        final List notifications = (List) obj;
        gradeVerifyFragment.showNotifications(notifications);
        // Saving follows display, so the list saved is the one just shown.
        NotificationDispatcher.getInstance().saveBatch(notifications, 1);
    }
}
