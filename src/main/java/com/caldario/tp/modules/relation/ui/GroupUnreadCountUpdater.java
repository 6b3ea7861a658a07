/*
 * Runnable that shows GroupFragment's verification row with its unread count, or hides it when the
 * count is zero or negative; it reaches the fragment through the stored callback's groupFragment
 * field.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class GroupUnreadCountUpdater implements Runnable {
    final GroupUnreadCountCallback callback;
    final int count;

    GroupUnreadCountUpdater(final GroupUnreadCountCallback updateCallback,
                            final int unreadCount) {
        callback = updateCallback;
        count = unreadCount;
    }

    @Override
    public void run() {
        if (count <= 0) {
            callback.groupFragment.gradeVerifyLayout.setVisibility(View.GONE);
        } else {
            callback.groupFragment.gradeVerifyLayout.setVisibility(View.VISIBLE);
            // The count is shown as plain text, e.g. a count of 3 makes the row visible with the
            // text "3".
            callback.groupFragment.gradeNumberText.setText("" + count);
        }
    }
}
