/*
 * Single-method listener that receives a server-pushed Notification.
 */
package com.caldario.xixinbase.modules.relation.callback;

import com.caldario.xixinbase.modules.relation.bean.Notification;

/**
 * 服务端推送
 *
 */
public interface NotificationCallback
{
	void onNotification(Notification notification);
}
