/*
 * Click listener on a verification row's body: it removes the captured notification from the
 * adapter's list, which getCount and getView read, then passes it to the fragment's
 * processNotification.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.relation.bean.Notification;

class DeleteNotificationListener implements View.OnClickListener {
    final GradeVerifyAdapter adapter;
    final Notification notification;

    DeleteNotificationListener(GradeVerifyAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    public void onClick(View view) {
        this.adapter.notifications.remove(this.notification);
        this.adapter.fragment.processNotification(this.notification);
    }
}
