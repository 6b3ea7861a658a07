/*
 * Runs login and signed requests against the test server. setUp points AppStorage at the test's
 * application, deletes any saved token and user, and installs ApiActions as both the config
 * provider and the handler registered under its class name. RemoteApi and LoginHelper then send
 * requests, and a Recorder pushes each success object or failure string onto a blocking queue.
 * next idles the main looper while polling that queue, so callbacks posted there are delivered
 * before it returns.
 */
package com.caldario.xixinbase.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.server.TestServers;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.RemoteApi;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Login and replies against the replacement server, named by the BASE_URL of config.xml.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginHelperTest {

	/**
	 * Shared by every Recorder: a success goes in as its result object, a failure as "failure code
	 * data", e.g. "failure 401 请先登录".
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

	@Before
	public void setUp() throws Exception {
		TestServers.start();
		AppStorage.setContext(RuntimeEnvironment.getApplication());
		// With these files removed each test starts logged out, which is why the first getUserInfo
		// is refused with 401.
		new File(AppStorage.getHiddenFolder(), "TOKEN_MOBILE_TP").delete();
		new File(AppStorage.getHiddenFolder(), "USER_INFO").delete();
		// One ApiActions serves as the config provider and another as the handler registered under
		// the class name, so request paths resolve through the same action table.
		AsyncHttpRequest.setConfigProvider(new ApiActions());
		AsyncHttpRequest.register(ApiActions.class.getName(), new ApiActions());
	}

	@Test
	public void anActionResolvesToTheConfiguredBaseAddress() {
		// GET_TOKEN is built from the configured base; convert returns a known action unchanged
		// and null for an address it does not know.
		assertEquals(TestServers.base() + "/oauth2/access_token", ApiActions.GET_TOKEN);
		assertEquals(ApiActions.GET_USER_INFO, new ApiActions().convert(ApiActions.GET_USER_INFO));
		assertNull(new ApiActions().convert(TestServers.base() + "/unknown"));
	}

	@Test
	public void eachReplyReachesTheMatchingCallbackMethod() throws Exception {
		RemoteApi.getUserInfo(new Recorder());
		// No token has been saved yet, so the server answers 401 with its message as the data.
		assertEquals("failure 401 请先登录", next());

		RemoteApi.login("10004", "123456", "100021", new Recorder(), "secret");
		// The test saves the returned token under TOKEN_MOBILE_TP itself, so the next getUserInfo
		// is sent with it.
		AppStorage.saveObject("TOKEN_MOBILE_TP", (MCToken) next());
		RemoteApi.getUserInfo(new Recorder());
		assertEquals("张华", ((UserInfo) next()).getUserName());
	}

	@Test
	public void aLoginSavesTokenAndUserAndAWrongPasswordIsReported() throws Exception {
		TestApplication app = new TestApplication();
		LoginHelper.startLogin("10002", "wrong", 100021, new Recorder(), app, "secret", 4);
		// A wrong password fails with code 40001 and null data, and no token is saved afterwards.
		assertEquals("failure 40001 null", next());
		assertNull(LoginHelper.loadSavedToken());

		LoginHelper.startLogin("10002", "123456", 100021, new Recorder(), app, "secret", 4);
		// the user comes from a request signed with the new token
		assertEquals(10002, ((UserInfo) next()).getUserId());
		MCToken token = LoginHelper.loadSavedToken();
		assertTrue(token.getAccessToken().length() > 0);
		assertEquals(10002, token.getApplyInfo().getUserId());
		assertEquals(10002, ((UserInfo) AppStorage.loadObject("USER_INFO")).getUserId());
		assertEquals(10002, app.getUserInfo().getUserId());
		// The login also starts a service on the application, seen as a pending started service.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
	}

	/**
	 * Waits for the next callback, letting the main looper deliver it.
	 */
	private Object next() throws InterruptedException {
		// Gives up after ten seconds and returns null, so a missing callback shows up as a failed
		// assertion in the caller.
		long end = System.currentTimeMillis() + 10000;
		Object event = null;
		while (event == null && System.currentTimeMillis() < end) {
			// Idling first runs the main-looper tasks that deliver callbacks; polling alone would
			// wait while the callback sat queued.
			shadowOf(Looper.getMainLooper()).idle();
			event = events.poll(20, TimeUnit.MILLISECONDS);
		}
		return event;
	}

	private class Recorder extends ResultCallback {
		@Override
		public void onSuccess(Object result) {
			events.add(result);
		}

		@Override
		public void onFailure(int errorCode, Object data) {
			events.add("failure " + errorCode + " " + data);
		}
	}

	/**
	 * The application the login runs in, on the test's context.
	 */
	static class TestApplication extends XiXinApplication {
		/**
		 * Attaching the test's application as the base context lets the XiXinApplication code run
		 * on a working context without being the application Robolectric started.
		 */
		TestApplication() {
			attachBaseContext(RuntimeEnvironment.getApplication());
		}
	}
}
