/*
 * Runs the base application setup, publishes this instance in a static field, initializes the
 * Baidu map SDK, enables logging and picks a log directory. It also holds a static mode flag, a
 * static listener and a reference to the main activity for other code to read and set.
 */
package com.caldario.tp.application;

import com.baidu.mapapi.SDKInitializer;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.utils.HdStorage;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.ui.XixinBrowserActivity;

public class TPApplication extends XiXinApplication {

	public static TPApplication instance;

	private static boolean pxtMode;

	private MainActivity mainActivity;

	public static AppListener listener;

	public static boolean isPxtMode() {
		return pxtMode;
	}

	public static void setPxtMode(boolean pxtMode) {
		TPApplication.pxtMode = pxtMode;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The static instance is assigned only here, so it is null until onCreate has run.
		instance = this;

		// 在使用 SDK各组间之前初始化 context信息
		SDKInitializer.initialize(this);

		Logger.setEnabled(true);
		// The log level is set only after the map SDK has been initialized and logging has been
		// enabled.
		setLevel(4);

		XixinBrowserActivity.packageStr = FindJumpManager.class.getName();

		// 应用类不在本包下时按第三方客户端处理
		if (!getClass().getPackage().getName()
				.equals(TPApplication.class.getPackage().getName())) {
			setAppState(1);

			// 日志打印目录加 _PXT 后缀
			FileUtils.setLogDir(HdStorage.getHdPath() + "_PXT");
		}
		else {
			// The log directory gains the _PXT suffix only when the running subclass sits outside
			// this package.
			FileUtils.setLogDir(HdStorage.getHdPath());
		}
	}
}
