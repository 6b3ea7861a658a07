package com.caldario.xixinbase.b;

import android.content.Intent;

import com.caldario.libs.utils.AppStorage;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.ChatService;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.RemoteApi;

import java.io.IOException;

/**
 * 登录：申请 token，取当前用户，保存两者，再启动长连接的登录。
 * The token and the user are stored as the objects TOKEN_MOBILE_TP and USER_INFO, which auto-login,
 * ChatManager and the content provider read back.
 */
public class LoginHelper {

	/**
	 * 消息云中本应用的 appId
	 */
	static final int APP_ID = 2001;

	/**
	 * Failures come back to the callback as onFailure with the server's errcode (a wrong password,
	 * an unknown user) or the HTTP status; success as onSuccess with the logged-in UserInfo.
	 */
	public static void startLogin(String userName, String password, int clientId,
			ResultCallback callback, XiXinApplication app, String clientSecret, int termType) {
		TokenRequestCallback tokenCallback = new TokenRequestCallback(userName, password, clientId,
				callback, app, clientSecret, termType);
		RemoteApi.login(userName, password, String.valueOf(clientId), tokenCallback, clientSecret);
	}

	/**
	 * Returns null when nothing is saved or the file cannot be read.
	 */
	public static MCToken loadSavedToken() {
		try {
			return (MCToken) AppStorage.loadObject("TOKEN_MOBILE_TP");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Saves the token first: the user request that follows is signed with it. The request token
	 * is also kept as the verify info, the UrlConfig that the main screen's ConfigProvider reads.
	 */
	static void saveToken(MCToken token) throws IOException {
		AppStorage.saveObject("TOKEN_MOBILE_TP", token);
		AppStorage.saveObject("TP_MOBILE_VERTIFY_INFO", new ApiActions().getConfig());
	}

	/**
	 * Second step, once the user is known: the token gets its apply info, token and user are
	 * saved, and the message connection logs in with the same account.
	 */
	static void onUserLoaded(TokenRequestCallback login, MCToken token, UserInfo user)
			throws IOException {
		MCTokenApplyInfo applyInfo = new MCTokenApplyInfo(user.getUserId(), login.userName,
				login.password, APP_ID, login.clientId, login.clientSecret, "password", "all",
				login.termType);
		token.setApplyInfo(applyInfo);
		saveToken(token);
		AppStorage.saveObject("USER_INFO", user);
		AppStorage.putIntPref("SHARE_PRE_CURR_LOGIN_USER", user.getUserId());
		login.app.setUserInfo(user);
		// the per-user setting keys, as XiXinApplication sets them for a stored user at start
		ImageOptions.setPrepFlagSuffix(user.getUserId());

		ChatManager manager = ChatManager.getInstance();
		manager.setContext(login.app);
		manager.setApplyInfo(applyInfo);
		Intent intent = new Intent(login.app, ChatService.class);
		intent.putExtra("INTENT_FLAG_TYPE", 1);
		login.app.startService(intent);
	}
}
