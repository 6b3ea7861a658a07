package com.caldario.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.ConfigReader;
import com.caldario.libs.utils.FileUtils;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.b.LoginHelper;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.ChatService;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.LogoutUtil;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The one replacement server of a test run. The test classes share one sandbox, and the app reads
 * its addresses once per class load (ApiActions, CryptoKeys, the path of ConfigReader), so the
 * server starts once, on fixed ports (free ones where another run holds them), before those classes
 * load; tests call start() in @Before. The first call of each test class starts it again on those
 * ports from the seed, and takes the app's files away, so that no class sees what another left.
 * Each call writes config.xml again where ConfigReader reads it, for the addresses that the app
 * reads on every connect.
 */
public class TestServers {

	public static final int HTTP_PORT = 18080;
	public static final int TCP_PORT = 15070;
	public static final int IM_PORT = 15071;

	private static byte[] config;
	/** The test class that the server's state is for. */
	private static String testClass;

	public static synchronized void start() throws Exception {
		File file = configFile();
		String caller = testClass();
		if (config != null && !caller.equals(testClass)) {
			// each test class starts from the seed, on the same ports, as on a new device
			ReplacementServer.start(null, ReplacementServer.getHttpPort(), port(ReplacementServer.getTcpAddress()),
					port(ReplacementServer.getImAddress()));
			// and the app's tables, as a logout leaves them
			LogoutUtil.logOutDatabases();
		}
		if (!caller.equals(testClass)) {
			// the app's files, those of an earlier class's JVM too (a token saved mid-login among them)
			delete(new File(PreferenceUtil.getRootDir()));
		}
		testClass = caller;
		if (config == null) {
			try {
				ReplacementServer.start(file.getParentFile(), HTTP_PORT, TCP_PORT, IM_PORT);
			} catch (Exception e) {
				// another run on this machine holds them: the app reads the ports from config.xml
				ReplacementServer.start(file.getParentFile(), 0, 0, 0);
			}
			if (!ApiActions.BASE_URL.equals(base())) {
				throw new IllegalStateException("ApiActions was loaded before the server: " + ApiActions.BASE_URL);
			}
			CryptoKeys.selectKey((byte) 0);
			config = Files.readAllBytes(file.toPath());
		} else if (!file.exists() || !Arrays.equals(config, Files.readAllBytes(file.toPath()))) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config);
		}
		// crash reports go to the app's folder, as XiXinApplication sets it, not the working copy
		FileUtils.setLogDir(PreferenceUtil.getRootDir());
		// the ports named after host names (pay.example is port 80) that another run held
		for (int port : ReplacementServer.NAMED_PORTS) {
			try {
				ReplacementServer.http.listen("127.0.0.1", port);
			} catch (IOException e) {
				// served already, by this run or another
			}
		}
	}

	/** The digits of the captcha image served with this cookie, as a user reads them off it. */
	public static String captcha(String cookie) {
		return AccountRoutes.captchas.get(cookie);
	}

	/** The feedback the server kept, "uin: content". */
	public static java.util.List<String> feedbacks() {
		return AccountRoutes.feedbacks;
	}

	/**
	 * Publishes a release on the server: the update check offers it, and its APK is served for
	 * download.
	 */
	public static void release(int versionCode, String versionName, byte[] apk) throws IOException {
		ServerState state = ReplacementServer.http.state;
		synchronized (state) {
			if (seedRelease == null) {
				seedRelease = state.update;
			}
			com.google.gson.JsonObject release = seedRelease.deepCopy();
			release.addProperty("versionCode", versionCode);
			release.addProperty("versionName", versionName);
			release.addProperty("fileName", ReplacementServer.http.files.store(apk, ".apk"));
			state.update = release;
		}
	}

	/** The seed's release again, the one the app has. */
	public static void restoreRelease() {
		ServerState state = ReplacementServer.http.state;
		synchronized (state) {
			if (seedRelease != null) {
				state.update = seedRelease;
			}
		}
	}

	private static com.google.gson.JsonObject seedRelease;

	/** Closes the user's message connections on the server, as a failing network does. */
	public static void drop(int userId) {
		ReplacementServer.tcp.drop(userId);
	}

	private static String testClass() {
		for (StackTraceElement frame : new Throwable().getStackTrace()) {
			if (frame.getClassName().endsWith("Test")) {
				return frame.getClassName();
			}
		}
		return "";
	}

	private static int port(String address) {
		return Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	public static String base() {
		return "http://127.0.0.1:" + ReplacementServer.getHttpPort();
	}

	/** The file ConfigReader reads: fixed when it loaded, in the storage of the test that ran then. */
	public static File configFile() throws Exception {
		Field path = ConfigReader.class.getDeclaredField("configFilePath");
		path.setAccessible(true);
		return new File((String) path.get(null));
	}

	/**
	 * Logs in as the app does (LoginHelper, with password 123456 of the seed) after registering
	 * ApiActions as XiXinApplication does, so that the requests that follow carry the token. The
	 * app's own application, where a test runs it, keeps the logged-in user.
	 */
	public static void login(String userName) throws Exception {
		start();
		AppStorage.setContext(RuntimeEnvironment.getApplication());
		AsyncHttpRequest.register(ApiActions.class.getName(), new ApiActions());
		AsyncHttpRequest.setConfigProvider(new ApiActions());
		XiXinApplication app = RuntimeEnvironment.getApplication() instanceof XiXinApplication
				? (XiXinApplication) RuntimeEnvironment.getApplication() : new XiXinApplication() {
			{
				attachBaseContext(RuntimeEnvironment.getApplication());
			}
		};
		final Object[] result = new Object[1];
		LoginHelper.startLogin(userName, "123456", 100021, new ResultCallback() {
			@Override
			public void onSuccess(Object user) {
				result[0] = user;
			}

			@Override
			public void onFailure(int errorCode, Object data) {
				result[0] = errorCode;
			}
		}, app, "secret", 4);
		for (int i = 0; i < 1000 && result[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!(result[0] instanceof UserInfo)) {
			throw new IllegalStateException("login of " + userName + ": " + result[0]);
		}
	}

	/**
	 * Runs the message service that the login started, as a device does, until it is connected.
	 */
	public static void connect() throws Exception {
		Intent service = null;
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			service = i;
		}
		Robolectric.buildService(ChatService.class, service).create().startCommand(0, 1);
		for (int i = 0; i < 1000 && ChatManager.getInstance().getStatus() != ChatManager.STATE_CONNECTED; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (ChatManager.getInstance().getStatus() != ChatManager.STATE_CONNECTED) {
			throw new IllegalStateException("not connected: " + ChatManager.getInstance().getStatus());
		}
	}
}
