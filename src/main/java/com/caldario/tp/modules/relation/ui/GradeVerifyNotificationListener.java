/*
 * Rebuilds the verification screen's title bar whenever a notification arrives; the notification's
 * content is not read here.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;

class GradeVerifyNotificationListener implements NotificationCallback {

    final GradeVerifyFragment fragment;

    GradeVerifyNotificationListener(GradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        fragment.initTitleBar();
    }
}
