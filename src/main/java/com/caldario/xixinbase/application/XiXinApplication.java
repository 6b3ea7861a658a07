/*
 * Acts as the process-wide application object. onCreate gives the application context to every
 * utility and DAO, registers the HTTP URL handlers, starts the chat service, records a version
 * change, installs CrashReporter and loads the saved user. The order matters: initUtils already
 * calls getUserInfo, which loads the user before the explicit loadUserInfo step, and crashes
 * before initCrashHandler are not routed to CrashReporter. getAppContext also returns null until
 * near the end of onCreate. Afterwards the object holds shared session state such as the current
 * user and school detail, and it offers exitApp and copyAssetToFile to CrashReporter and
 * AssetCopyTask.
 */
package com.caldario.xixinbase.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.caldario.libs.imageloader.io.IoUtils;
import com.caldario.libs.jni.CWMedia;
import com.caldario.libs.net.server.ServerManager;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.libs.utils.ResourceUtils;
import com.caldario.mobilepay.image.UrlWhitelist;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.dao.AppInfoDao;
import com.caldario.xixinbase.dao.DownLoadDao;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.dao.LoginAccountDao;
import com.caldario.xixinbase.dao.SkinDao;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.contest.api.CompetitionUrls;
import com.caldario.xixinbase.modules.desk.db.session.DbSession;
import com.caldario.xixinbase.modules.desk.net.DeskApiUrls;
import com.caldario.xixinbase.modules.friendcircle.before.request.ShuoShuoUrls;
import com.caldario.xixinbase.modules.friendcircle.cache.AppContextHolder;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;
import com.caldario.xixinbase.modules.friendcircle.callback.FriendCircleUrls;
import com.caldario.xixinbase.modules.person.request.PersonUrls;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.db.db.RelationChainsDB;
import com.caldario.xixinbase.modules.relation.request.PublicAccountUrls;
import com.caldario.xixinbase.modules.relation.request.RelationUrls;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.setting.api.SettingUrls;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.ChatService;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ClassMessageCleaner;
import com.caldario.xixinbase.util.FileUploadTask;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.util.SensitiveWordFilter;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件说明： 应用程序入口类
 */
public class XiXinApplication extends MultiDexApplication {

	private static int level = 5;
	private List<GroupInfo> groupList = new ArrayList<GroupInfo>(); // 当前群全局值

	/**
	 * Written only through the protected setter, so only subclasses and this package change it.
	 */
	private int appState;
	/**
	 * Static copy of the application context, set in onCreate after all init steps, so code that
	 * runs during those steps sees null.
	 */
	private static Context appContext;
	private UserInfo userInfo;

	private SchoolDetail schoolDetail;
	private String sessionId;
	private boolean proxyEnabled;

	// APK更新相关开关
	private boolean apkUpdated;
	/**
	 * savedVersionCode is the code stored by the last run and currentVersionCode the installed
	 * one; checkAppVersion fills both and sets apkUpdated only when the installed code is higher.
	 */
	private int savedVersionCode;
	private int currentVersionCode;
	private static int defaultMode = 1;

	public static int getLevel() {
		return level;
	}

	public static void setLevel(int level) {
		XiXinApplication.level = level;
	}

	public SchoolDetail getSchoolDetail() {
		return schoolDetail;
	}

	public void setSchoolDetail(SchoolDetail schoolDetail) {
		this.schoolDetail = schoolDetail;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setProxyEnabled(boolean enabled) {
		proxyEnabled = enabled;
	}

	@Override
	public void onCreate() {
		// The map SDK is set up before anything else in startup.
		SDKInitializer.initialize(this);
		Logger.setDebug(false);
		initUtils();
		initDatabases();
		registerHttpHandlers();
		initTimeSeed();
		checkAppVersion();
		initCrashHandler();
		loadUserInfo();
		CWMedia.loadLibrary("CWPatByPat");
		appContext = getApplicationContext();
		ClassMessageCleaner.scheduleCleanup();
		Logger.d("application", "-----------------------------");
	}

	public void updateProxySetting(boolean enabled) {
		// initUtils reads the same key with default false, so the choice is applied to
		// SocketCommend again on the next start.
		AppStorage.putBooleanPref(ImageOptions.proxySettingKey(), enabled);
		SocketCommend.getInstance().setUseProxy(enabled);
	}

	private void initCrashHandler() {
		CrashReporter.getInstance().install(
				XiXinApplication.this);
	}

	/**
	 * Gives each DAO and database holder the application context, which outlives any Activity.
	 */
	private void initDatabases() {
		LoginAccountDao.setContext(getApplicationContext());
		SessionHistoryDao.setContext(getApplicationContext());
		FavoriteDao.setContext((getApplicationContext()));
		RelationDB.initContext(getApplicationContext());
		MessageDao.setContext(getApplicationContext());
		SkinDao.setContext(getApplicationContext());
		AppInfoDao.setContext(getApplicationContext());
		NotificationDB.setContext(getApplicationContext());
		DownLoadDao.setContext(getApplicationContext());
		DbSession.setContext(getApplicationContext());
		FriendMsgDao.setContext(getApplicationContext());
		AppContextHolder.setContext(getApplicationContext());
	}

	private void initTimeSeed() {
		int seed = (int) (System.currentTimeMillis() % 1000000000L);
	}

	private void registerHttpHandlers() {
		// Each handler is registered under its own class name as the key.
		AsyncHttpRequest.register(ApiActions.class.getName(),
				new ApiActions());
		// The token of the saved login goes with every request.
		AsyncHttpRequest.setConfigProvider(new ApiActions());
		// 作业
		AsyncHttpRequest.register(DeskApiUrls.class.getName(),
				new DeskApiUrls());
		// 个人
		AsyncHttpRequest.register(PersonUrls.class.getName(),
				new PersonUrls());
		// 设置
		AsyncHttpRequest.register(SettingUrls.class.getName(),
				new SettingUrls());
		// 动态
		AsyncHttpRequest.register(FriendCircleUrls.class.getName(),
				new FriendCircleUrls());
		// 比赛
		AsyncHttpRequest.register(CompetitionUrls.class.getName(),
				new CompetitionUrls());
		// 关系链
		AsyncHttpRequest.register(RelationUrls.class.getName(),
				new RelationUrls());
		// 公共号
		AsyncHttpRequest.register(PublicAccountUrls.class.getName(),
				new PublicAccountUrls());
		// 说说
		AsyncHttpRequest.register(ShuoShuoUrls.class.getName(),
				new ShuoShuoUrls());
		AsyncHttpRequest.register(UrlWhitelist.class.getName(),
				new UrlWhitelist());
		// 用http 上传文件
		FileUploadTask.init(new ApiActions());

		// If the server fails to start, the error is only printed and the rest of startup still
		// runs.
		try {
			if (ServerManager.getInstance().isEnabled()) {
				ServerManager.getInstance().start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageCacheManager.getInstance().init(getApplicationContext());

		// ChatManager gets the context before ChatService is started with INTENT_FLAG_TYPE 1.
		ChatManager.getInstance().setContext(
				getApplicationContext());
		// Started from the application context, so the service comes up at process start without
		// any Activity.
		Intent intent = new Intent(getApplicationContext(), ChatService.class);
		intent.putExtra("INTENT_FLAG_TYPE", 1);
		startService(intent);

	}

	private void initUtils() {
		// Asset copying is handed to ThreadPoolManager rather than done inline in onCreate.
		ThreadPoolManager.getInstance().submitLow(new AssetCopyTask(this), 10);

		AppStorage.setContext(getApplicationContext());
		ResourceUtils.init(getApplicationContext());
		DeviceInfo.setContext(getApplicationContext());
		NetworkUtils.init(getApplicationContext());
		SensitiveWordFilter.loadFilterWords(getApplicationContext());
		// CrashReporter builds its crash log folder from this directory.
		FileUtils.setLogDir(PreferenceUtil.getRootDir());
		RelationChainsDB.setContext(getApplicationContext());
		RelationManager.getInstance();
		// getUserInfo never returns null here: with no stored user it yields a placeholder whose
		// id comes from the saved login, or 0 if there is none.
		ImageOptions.setPrepFlagSuffix(getUserInfo().getUserId());
		SocketCommend.getInstance().setUseProxy(
				AppStorage.getBooleanPref(ImageOptions.proxySettingKey(),
						false));
	}

	private void checkAppVersion() {
		PackageManager manager = getPackageManager();
		try {
			// On a first install the saved code reads 0, so any real code counts as an update.
			// With saved 12 and installed 13 it sets apkUpdated, stores 13 and resets
			// APK_UPDATE_CONFIG to false; an equal or lower code changes nothing.
			currentVersionCode = manager.getPackageInfo(getPackageName(), 0).versionCode;
			savedVersionCode = AppStorage.getIntPref(
					"versionCode", 0);
			if (currentVersionCode > savedVersionCode) {
				apkUpdated = true;
				AppStorage.putIntPref("versionCode",
						currentVersionCode);
				AppStorage.putBooleanPref("APK_UPDATE_CONFIG", false);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the stored user lazily; if that still yields null, it builds a placeholder from
	 * SHARE_PRE_CURR_LOGIN_USER, flags it as recycled and keeps it, so later calls return the same
	 * object.
	 */
	public UserInfo getUserInfo() {
		if (userInfo == null) {
			loadUserInfo();
		}
		if (null == userInfo) {
			userInfo = new UserInfo();
			userInfo.setUserId(AppStorage.getIntPref(
					"SHARE_PRE_CURR_LOGIN_USER", 0));
			userInfo.setRecycled(true);
		}
		return userInfo;
	}

	/**
	 * Replaces userInfo with the stored USER_INFO object, null included; on IOException or
	 * ClassNotFoundException both userInfo and the HAS_STORE_USER_INFO flag stay as they were.
	 */
	public void loadUserInfo() {
		Logger.e(
				"XiXinApplication",
				"hasUserInfo:"
						+ AppStorage.getBooleanPref(
								"HAS_STORE_USER_INFO", false));
		try {
			Object obj = AppStorage
					.loadObject("USER_INFO");
			setUserInfoFromObject(obj);
			// The flag is cleared only once the object has been read.
			AppStorage.putBooleanPref("HAS_STORE_USER_INFO",
					false);
			Logger.e("XiXinApplication", "userInfo:" + obj);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void setUserInfoFromObject(Object obj) {
		// The cast throws ClassCastException for a stored object that is not a UserInfo, and
		// loadUserInfo catches neither of its exceptions as that type.
		userInfo = (UserInfo) obj;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	/**
	 * @param flag
	 *            为true时结束当前进程
	 */
	public void exitApp(boolean flag) {
		// Activities are finished first; with flag false the process keeps running.
		ActivityStack.getInstance().finishAll();
		if (flag) {
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
		}
	}

	// 将assets里面的文件拷贝到指定文件
	public boolean copyAssetToFile(String assetFileName, File toFile) {
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			// A missing asset throws here, and the method then returns false.
			inputStream = getResources().getAssets()
					.open(assetFileName);
			// The target is truncated and overwritten, and its parent directory must already exist
			// or the open fails; a failure in the middle of the copy leaves a partial file behind.
			fos = new FileOutputStream(toFile);
			int byteCount = -1;
			byte[] buffer = new byte[1024];
			// Copies in 1 KB chunks until read returns -1 at the end of the asset.
			while ((byteCount = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, byteCount);
			}
			fos.flush();
			fos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Closing again here covers the exception path; on success both streams were already
			// closed above.
			IoUtils.closeSilently(inputStream);
			IoUtils.closeSilently(fos);
		}

	}

	public static Context getAppContext() {
		return appContext;
	}

	public int getAppState() {
		return appState;
	}

	protected void setAppState(int appState) {
		this.appState = appState;
	}
}
