/*
 * Ends the session: a registered MainActivity gets logoutSession() and is finished, then PXT mode,
 * the stored password and auto-login are cleared, the login screen starts, and
 * LogoutUtil.logOut(false, context) runs last.
 */
package com.caldario.tp.utils;

import android.content.Context;

import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.application.TPApplication;
import com.caldario.xixinbase.util.LogoutUtil;

public class LogoutManager extends LogoutUtil {

	public static void logout(Context context) {
		if (TPApplication.instance.getMainActivity() != null) {
			TPApplication.instance.getMainActivity().logoutSession();
			TPApplication.instance.getMainActivity().finish();
		}
		TPApplication.instance.setPxtMode(false);
		AppStorage.putStringPref("USER_PASSWORD", "");
		AppStorage.putBooleanPref("AUTO_LOGIN", false);
		BaseJumpManager.jumpToLogin(context);
		LogoutUtil.logOut(false, context);
	}

}
