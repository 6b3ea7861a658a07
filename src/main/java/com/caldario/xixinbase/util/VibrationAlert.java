/*
 * Vibrates and plays the notification sound using the application context, so no Activity is
 * needed. Each effect is gated by its own stored preference, which is read with a default of true
 * when unset. Any exception is printed and swallowed.
 */
package com.caldario.xixinbase.util;

import android.content.Context;
import android.os.Vibrator;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.SoundIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.modules.chat.helper.MsgContentStub;

/**
 * 振动提示
 * */
public class VibrationAlert extends MsgContentStub {

	public static void alertUser() {
		final Context context = XiXinApplication.getAppContext();
		try {
			if (AppStorage
					.getBooleanPref(ImageOptions.verbSettingKey(), true)) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				// Vibrator pattern in milliseconds, alternating off and on: no delay, 1000 on, 500
				// off, 1000 on. The -1 plays it once without repeating.
				long[] pattern = { 0, 1000, 500, 1000 };
				vibrator.vibrate(pattern, -1);
			}
			if (AppStorage.getBooleanPref(ImageOptions.voiceSettingKey(), true)) {
				ChatMediaUtil.playSound(SoundIds.notification, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
