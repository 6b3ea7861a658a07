/*
 * Click listener for the status button of one verification row; on click it passes the captured
 * notification to the adapter's fragment through approveJoin and leaves the list untouched.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.relation.bean.Notification;

class AgreeNotificationListener implements View.OnClickListener {
    final GradeVerifyAdapter adapter;
    final Notification notification;

    AgreeNotificationListener(GradeVerifyAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    public void onClick(View view) {
        this.adapter.fragment.approveJoin(this.notification);
    }
}
