/*
 * Confirm handler that clears GradeVerifyFragment's notifications: it hides the right button and
 * shows the no-data view, and only when the list holds items it deletes all stored rows through
 * NotificationDB, empties the list and refreshes the adapter.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;
import android.view.View;

import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class GradeVerifyClearConfirmListener implements DialogInterface.OnClickListener {
    final GradeVerifyFragment gradeVerifyFragment;

    GradeVerifyClearConfirmListener(final GradeVerifyFragment fragment) {
        gradeVerifyFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        gradeVerifyFragment.hideRightButton();
        gradeVerifyFragment.noDataView.setVisibility(View.VISIBLE);
        // The empty state is shown even when the list is null or already empty; the database
        // delete runs only when there were items in memory.
        if (gradeVerifyFragment.notifications != null && gradeVerifyFragment.notifications.size() > 0) {
            NotificationDB.delAllNotification();
            gradeVerifyFragment.notifications.clear();
            gradeVerifyFragment.adapter.notifyDataSetChanged();
        }
        // The dialog is dismissed explicitly after the clear, whichever branch ran.
        dialog.dismiss();
    }
}
