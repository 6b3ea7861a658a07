package com.caldario.tp.ui;

import android.content.Intent;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.tp.application.TPApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.ChatService;

/**
 * Auto-login on a worker thread: the saved user and token become the session again, and the
 * message connection starts with the token's account, without asking the server for a new
 * token. A missing user or token turns auto-login off. Either way the result waits in
 * hasPendingResult for the splash to end (ShowLoginViewRunnable).
 */
class SavedLoginRunnable implements Runnable {

	final LoginActivity activity;
	final UserInfo userInfo;
	final MCToken token;

	SavedLoginRunnable(LoginActivity activity, UserInfo userInfo, MCToken token) {
		this.activity = activity;
		this.userInfo = userInfo;
		this.token = token;
	}

	@Override
	public void run() {
		if (userInfo == null || token == null || token.getApplyInfo() == null) {
			Logger.debug("LoginActivity", "auto login without saved user or token");
			AppStorage.putBooleanPref("AUTO_LOGIN", false);
		} else {
			TPApplication app = activity.getTPApplication();
			app.setUserInfo(userInfo);
			AppStorage.putIntPref("SHARE_PRE_CURR_LOGIN_USER", userInfo.getUserId());
			ChatManager manager = ChatManager.getInstance();
			manager.setContext(app);
			manager.setApplyInfo(token.getApplyInfo());
			manager.updateToken(token);
			Intent intent = new Intent(app, ChatService.class);
			intent.putExtra("INTENT_FLAG_TYPE", 1);
			app.startService(intent);
			activity.loggingIn = true;
		}
		activity.hasPendingResult = true;
	}
}
