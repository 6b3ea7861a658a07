/*
 * Starts the settings screens. Each opener builds an Intent with createIntent from a string
 * resource, the calling activity and the target class, adds any extras, and starts it. The
 * variants named for a result use startActivityForResult, so the outcome returns to the caller's
 * onActivityResult with the request code it passed. The extra names here must match what the
 * receiving screens read.
 */
package com.caldario.tp.modules.settings.manager;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.settings.ui.AboutxixinActivity;
import com.caldario.tp.modules.settings.ui.BindActivity;
import com.caldario.tp.modules.settings.ui.CSchoolActivity;
import com.caldario.tp.modules.settings.ui.ChangepwdActivity;
import com.caldario.tp.modules.settings.ui.ChangepwdsuccessActivity;
import com.caldario.tp.modules.settings.ui.FeedbackActivity;
import com.caldario.tp.modules.settings.ui.NotificationActivity;
import com.caldario.tp.modules.settings.ui.SafetycountActivity;
import com.caldario.tp.modules.settings.ui.SettingActivity;
import com.caldario.tp.modules.settings.ui.WriteMailActivity;
import com.caldario.tp.utils.BaseJumpManager;

public class SettingJumpManager extends BaseJumpManager {

	/**
	 * Receivers read these names as literals: BindActivity reads "isbind" and "phone", and
	 * CSchoolActivity reads its own slideFinishKey, which has the same value. Renaming a key on
	 * one side breaks the hand-off.
	 */
	private static String slideFinishKey = "isslidefinish";
	private static String phoneKey = "phone";
	private static String mailKey = "mail";
	private static String verifyKey = "isverfy";
	private static String bindKey = "isbind";
	private static String bindMailKey = "isbindmail";
	
	public static void openSetting(Activity context) {
		Intent intent = createIntent(R.string.close, context, SettingActivity.class);
		context.startActivity(intent);
	}
	
	public static void openSafetyCount(Activity context) {
		Intent intent = createIntent(R.string.setting, context, SafetycountActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * Passing true lets CSchoolActivity slide to finish, show back text and close on the back key.
	 */
	public static void startCSchoolForResult(Activity context, int requestCode) {
		Intent intent = createIntent(R.string.setting, context, CSchoolActivity.class);
		intent.putExtra(CSchoolActivity.slideFinishKey, true);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * With false, the school screen hides its back text, and its back-key handler does not finish
	 * it. CSchoolActivity also treats a missing extra as false.
	 */
	public static void startCSchoolForResultNoSlide(Activity context, int requestCode) {
		Intent intent = createIntent(R.string.close, context, CSchoolActivity.class);
		intent.putExtra(slideFinishKey, false);
		context.startActivityForResult(intent, requestCode);
	}
	
	public static void openAboutXixin(Activity context) {
		Intent intent = createIntent(R.string.setting, context, AboutxixinActivity.class);
		context.startActivity(intent);
	}
	
	public static void openNotification(Activity context) {
		Intent intent = createIntent(R.string.setting, context, NotificationActivity.class);
		context.startActivity(intent);
	}
	
	public static void openFeedback(Activity context) {
		Intent intent = createIntent(R.string.setting, context, FeedbackActivity.class);
		context.startActivity(intent);
	}
	
	public static void openChangePwdSuccess(Activity context) {
		Intent intent = createIntent(R.string.changepwd, context, ChangepwdsuccessActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * When isbind is true, BindActivity opens in unbind mode with the phone shown read-only. When
	 * it is false, only the bind button is shown.
	 */
	public static void startBindForResult(Activity context, int requestCode, boolean isbind, String phone) {
		Intent intent = createIntent(R.string.saftycount, context, BindActivity.class);
		intent.putExtra(bindKey, isbind);
		intent.putExtra(phoneKey, phone);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * The three values reach WriteMailActivity under the names isbindmail, isverfy and mail.
	 */
	public static void startWriteMailForResult(Activity context, int requestCode, boolean isbind, boolean isverif, String mail) {
		Intent intent = createIntent(R.string.saftycount, context, WriteMailActivity.class);
		intent.putExtra(bindMailKey, isbind);
		intent.putExtra(verifyKey, isverif);
		intent.putExtra(mailKey, mail);
		context.startActivityForResult(intent, requestCode);
	}
	
	public static void openChangePwd(Activity context) {
		Intent intent = createIntent(R.string.saftycount, context, ChangepwdActivity.class);
		context.startActivity(intent);
	}
}
