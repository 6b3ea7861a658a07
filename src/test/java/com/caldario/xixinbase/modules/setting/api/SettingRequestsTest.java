package com.caldario.xixinbase.modules.setting.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.StringConverter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.setting.bean.IsBindEmailBean;
import com.caldario.xixinbase.modules.setting.bean.IsBindPhoneBean;
import com.caldario.xixinbase.util.ApiActions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account-safety lookups of the bound phone and mail, against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingRequestsTest {

	private HttpServer server;
	private volatile Object result;

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		reply("/v2/user/search/mobile", "{\"mobile\":\"13800000000\"}");
		reply("/v2/user/search/email", "{\"email\":\"ann@school.example\"}");
		server.start();
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		final SettingUrls urls = new SettingUrls();
		AsyncHttpRequest.register(SettingUrls.class.getName(), new StringConverter() {
			@Override
			public String convert(String action) {
				String url = urls.convert(action);
				return url == null ? null : base + url.substring(ApiActions.BASE_URL.length());
			}
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void reply(String path, final String data) {
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = ("{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
	}

	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onSuccess(Object data) {
			result = data;
		}

		@Override
		public void onProgress(Object data, int code) {
			result = data;
		}

		@Override
		public void onError(int errorCode) {
			result = errorCode;
		}
	};

	private Object await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Object done = result;
		result = null;
		return done;
	}

	@Test
	public void theBoundPhoneAndMailComeFromTheReply() throws Exception {
		SettingRequests.searchMobile("13800000000", callback);
		assertEquals("13800000000", ((IsBindPhoneBean) await()).getMobile());
		SettingRequests.searchEmail("ann@school.example", callback);
		assertEquals("ann@school.example", ((IsBindEmailBean) await()).getEmail());
	}
}
