package com.caldario.xixinbase.b;

import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.RemoteApi;

/**
 * 用户资料：按 id 取用户，刷新并保存当前登录的用户
 */
public class LoginManager {

	private static LoginManager instance;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	/**
	 * Always asks the server; the UserInfo arrives in onSuccess.
	 */
	public void fetchUserInfo(int userId, ResultCallback callback) {
		RemoteApi.getUserInfoById(userId, callback);
	}

	/**
	 * A user already in the local contacts is answered at once from there; any other one is
	 * fetched from the server.
	 */
	public void fetchRelations(int userId, ResultCallback callback) {
		BaseUserInfo local = RelationManager.getInstance().getUserInfo(userId);
		if (local != null) {
			callback.onSuccess(local);
		} else {
			fetchUserInfo(userId, callback);
		}
	}

	/**
	 * Reloads the logged-in user from the server after an edit, keeps it in the application and
	 * saves it as USER_INFO, then reports it to the callback.
	 */
	public void saveUserInfo(XiXinApplication app, ResultCallback callback) {
		RemoteApi.getUserInfo(new SaveUserCallback(app, callback));
	}
}
