package com.caldario.xixinbase.modules.friendcircle.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.StringConverter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.util.ApiActions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A post, a praise and a comment sent through FriendCircleApi to a friend circle on this machine,
 * and the feed read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FriendCircleApiTest {

	private HttpServer server;
	/** the messages the server holds, as JSON objects */
	private final List<String> feed = new ArrayList<String>();
	private volatile Object result;

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/friendscircle/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
				Map<String, String> p = new HashMap<String, String>();
				for (String pair : (query != null ? query : body.hasNext() ? body.next() : "").split("&")) {
					String[] kv = pair.split("=", 2);
					p.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				String path = exchange.getRequestURI().getPath();
				String data;
				if (path.endsWith("/getnewmsg")) {
					data = feed.toString();
				} else {
					String id = "m" + (feed.size() + 1);
					feed.add("{\"messageID\":\"" + id + "\",\"userID\":5,\"type\":" + p.get("type")
							+ ",\"time\":" + (100 + feed.size()) + ",\"seq\":" + (feed.size() + 1)
							+ (p.containsKey("parentID") ? ",\"parentID\":\"" + p.get("parentID") + "\"" : "")
							+ (p.containsKey("content") ? ",\"content\":\"" + p.get("content") + "\"" : "") + "}");
					data = "{\"messageID\":\"" + id + "\",\"sendTime\":" + (99 + feed.size())
							+ ",\"seq\":" + feed.size() + "}";
				}
				byte[] bytes = ("{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		final FriendCircleUrls urls = new FriendCircleUrls();
		AsyncHttpRequest.register(FriendCircleUrls.class.getName(), new StringConverter() {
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

	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onSuccess(Object data) {
			result = data;
		}

		@Override
		public void onFailure(int errorCode, Object data) {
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
	public void aPublishedPostComesBackInTheFeedWithItsPraiseAndComment() throws Exception {
		FriendGroupMsg post = new FriendGroupMsg();
		post.setType(1);
		post.setContent("hello");
		post.setSendState(1);
		FriendCircleMsgSender.getInstance().publishMessage(post, callback);
		await();
		assertEquals("m1", post.getMessageID());
		assertEquals(0, post.getSendState());
		FriendCircleApi.sendPraise(3, post.getMessageID(), 5, callback);
		await();
		FriendCircleApi.sendComment(2, post.getMessageID(), 5, null, 5, "nice", callback);
		await();

		FriendCircleApi.getNewMsg(0, 20, callback);
		List<?> msgs = (List<?>) await();
		FriendGroupMsg main = null;
		PraiseAndCommentData data = new PraiseAndCommentData("m1");
		for (Object o : msgs) {
			FriendGroupMsg m = (FriendGroupMsg) o;
			if (m.getType() == 1) {
				main = m;
			} else if (m.getType() == 3) {
				PraiseCommentUtils.insertPraise(data, m, 5, m.getUserID());
			} else {
				PraiseCommentUtils.insertComment(data, m, m.getUserID());
			}
		}
		assertEquals("hello", main.getContent());
		assertEquals(1, data.getPraiseMsg().size());
		assertEquals(1, data.getCommentMsg().size());
		assertEquals("nice", data.getCommentMsg().get(0).getContent());
		assertEquals(true, data.isPraise());
	}
}
