/*
 * Posts system notifications and plays the new-message alert, gating vibration, sound and the
 * ongoing notification on AppStorage boolean preferences whose keys come from ImageOptions, each
 * defaulting to true. showNotification picks a mode by flag. Flag 0 posts under tag
 * flag_auto_cancel with id 0. Flag 1 posts a persistent notification under tag flag_ongoing_event
 * with id 1, or cancels it when its preference is off. Other flags do nothing.
 */
package com.caldario.tp.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.helper.MsgContentStub;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ChatMediaUtil;
import com.caldario.xixinbase.util.ImageOptions;

public class SystemNotificationHelper extends MsgContentStub {


	@SuppressLint("NewApi")
	public static void showNotification(Context context, int icon,
			CharSequence tickerText, long when, CharSequence title,
			CharSequence text, Intent intent, int mode, int flag) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (flag == 0) {
				Notification notification = new Notification(icon,
						tickerText, when);
				// Auto-cancel is tied to the vibration preference: with it off, the notification
				// gets neither FLAG_AUTO_CANCEL nor the vibration pattern.
				if (AppStorage.getBooleanPref(ImageOptions.verbSettingKey(), true)) {
					notification.flags = (Notification.FLAG_AUTO_CANCEL | notification.flags);
					// Pattern: wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
					notification.vibrate = new long[] { 0L, 1000L, 500L, 1000L };
				}
				PendingIntent pt = null;
				// Without an intent, the notification has no tap action; FLAG_UPDATE_CURRENT
				// refreshes the extras of an existing PendingIntent with request code 0.
				if (intent != null) 
					pt = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				
				notification.setLatestEventInfo(context, title, text, pt);
				notificationManager.notify("flag_auto_cancel", 0,
						notification);
		}else if (flag == 1) {
			Notification notification = new Notification(icon,
					tickerText, when);
			notification.flags = (Notification.FLAG_ONGOING_EVENT | notification.flags);
			PendingIntent pt = null;
			if (intent != null) 
				pt = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, title, text, pt);
			// The ongoing notification is built even when disabled, then cancelled by tag instead
			// of posted.
			if (AppStorage.getBooleanPref(ImageOptions.notifySettingKey(),true)) 
				notificationManager.notify("flag_ongoing_event", 1, notification);
			else 
				AppHelper.cancelNotification(context,"flag_ongoing_event");
		}
	}


	/*
	 * Invoke vibrate/raw media playback sound effect in the same time.
	 */
	public static void playAlert(Context context) {
		// Any exception, such as from a missing service, is printed and swallowed, so callers
		// never see one.
		try {
			if (AppStorage.getBooleanPref(ImageOptions.verbSettingKey(), true)) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				long[] pattern = { 0L, 1000L, 500L, 1000L };
				// Repeat index -1 plays the pattern once.
				vibrator.vibrate(pattern, -1);
			}

			// Sound depends only on its own preference, not on the vibration setting.
			if (AppStorage.getBooleanPref(ImageOptions.voiceSettingKey(), true)) 
				ChatMediaUtil.playSound(R.raw.notification, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
