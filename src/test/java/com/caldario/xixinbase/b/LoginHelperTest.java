package com.caldario.xixinbase.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.ConfigReader;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.RemoteApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Login and replies against a server on this machine, named by the BASE_URL of config.xml.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginHelperTest {

	private static HttpServer server;
	private static String base;
	/** what the server answers to GET_USER_INFO: status, then body */
	private static volatile Object[] userReply;
	/** the last GET_USER_INFO with its parameters */
	private static volatile String userRequest;

	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new ReplyHandler());
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		FileWriter out = new FileWriter(new File(ConfigReader.getAppDirPath(), "config.xml"));
		out.write("<config><url/><xixin/><open>local</open><local><item key=\"BASE_URL\">" + base
				+ "/</item></local></config>");
		out.close();
		// ApiActions reads the address once, when it loads
		new ApiActions();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
		new File(ConfigReader.getAppDirPath(), "config.xml").delete();
	}

	@Before
	public void setUp() {
		AppStorage.setContext(RuntimeEnvironment.getApplication());
		new File(AppStorage.getHiddenFolder(), "TOKEN_MOBILE_TP").delete();
		new File(AppStorage.getHiddenFolder(), "USER_INFO").delete();
		AsyncHttpRequest.setConfigProvider(new ApiActions());
		AsyncHttpRequest.register(ApiActions.class.getName(), new ApiActions());
	}

	@Test
	public void anActionResolvesToTheConfiguredBaseAddress() {
		assertEquals(base + "/oauth2/access_token", ApiActions.GET_TOKEN);
		assertEquals(ApiActions.GET_USER_INFO, new ApiActions().convert(ApiActions.GET_USER_INFO));
		assertNull(new ApiActions().convert(base + "/unknown"));
	}

	@Test
	public void eachReplyReachesTheMatchingCallbackMethod() throws Exception {
		userReply = new Object[] {200, "{\"ret\":0,\"errcode\":0,\"data\":{\"userId\":7}}"};
		RemoteApi.getUserInfo(new Recorder());
		assertEquals(7, ((UserInfo) next()).getUserId());

		userReply = new Object[] {200, "{\"ret\":1,\"errcode\":5,\"msg\":\"no\"}"};
		RemoteApi.getUserInfo(new Recorder());
		assertEquals("failure 5 no", next());

		userReply = new Object[] {500, ""};
		RemoteApi.getUserInfo(new Recorder());
		assertEquals("failure 500 ", next());
	}

	@Test
	public void aLoginSavesTokenAndUserAndAWrongPasswordIsReported() throws Exception {
		userReply = new Object[] {200, "{\"ret\":0,\"errcode\":0,\"data\":{\"userId\":7,\"userName\":\"u7\"}}"};
		TestApplication app = new TestApplication();
		LoginHelper.startLogin("u7", "wrong", 100021, new Recorder(), app, "secret", 4);
		assertEquals("failure 40001 null", next());
		assertNull(LoginHelper.loadSavedToken());

		LoginHelper.startLogin("u7", "right", 100021, new Recorder(), app, "secret", 4);
		assertEquals(7, ((UserInfo) next()).getUserId());
		assertTrue(userRequest.contains("access_token=tok"));
		MCToken token = LoginHelper.loadSavedToken();
		assertEquals("tok", token.getAccessToken());
		assertEquals(7, token.getApplyInfo().getUserId());
		assertEquals(7, ((UserInfo) AppStorage.loadObject("USER_INFO")).getUserId());
		assertEquals(7, app.getUserInfo().getUserId());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
	}

	/**
	 * Waits for the next callback, letting the main looper deliver it.
	 */
	private Object next() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		Object event = null;
		while (event == null && System.currentTimeMillis() < end) {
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
		TestApplication() {
			attachBaseContext(RuntimeEnvironment.getApplication());
		}
	}

	/**
	 * The token for password "right" (errcode 40001 otherwise), and userReply for the user.
	 */
	static class ReplyHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws java.io.IOException {
			InputStream in = exchange.getRequestBody();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String request = exchange.getRequestURI() + "?" + (scanner.hasNext() ? scanner.next() : "");
			int status = 200;
			String body;
			if (request.startsWith("/oauth2/access_token")) {
				body = request.contains("password=right")
						? "{\"access_token\":\"tok\",\"openid\":\"o7\",\"token_type\":\"bearer\",\"expires_in\":3600}"
						: "{\"errcode\":40001}";
			} else if (request.startsWith("/v2/user/get_info?")) {
				userRequest = request;
				status = (Integer) userReply[0];
				body = (String) userReply[1];
			} else {
				status = 401;
				body = "";
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}
}
