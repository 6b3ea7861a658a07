/*
 * Runs AsyncHttpRequest against a local JDK HttpServer whose contexts return fixed JSON envelopes
 * or HTTP errors, and checks what reaches the DownloadAdapter. send fills in the request
 * parameters, starts the request and idles the main looper until onFailure or onCode has stored
 * something in result. Each test reads result only after send returns. A fresh server on a free
 * port is created before each test and stopped after it.
 */
package com.caldario.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncHttpRequestTest {

	/**
	 * Target type for setResultType; the envelope's data object is parsed into it.
	 */
	static class Named {
		String name;
	}

	private HttpServer server;

	/**
	 * Slots: 0 holds the parsed data, 1 the envelope code, 2 the message, and 3 the HTTP status
	 * from onCode.
	 */
	private final Object[] result = new Object[4];

	@Before
	public void setUp() throws IOException {
		// Port 0 picks a free port, which send reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		reply("/ok", 200, "{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":{\"name\":\"a\"}}");
		reply("/refused", 200, "{\"ret\":1,\"errcode\":1002,\"msg\":\"bad\"}");
		reply("/missing", 404, "");
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void reply(String path, final int status, final String body) {
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = body.getBytes("UTF-8");
				// A length of -1 tells HttpServer there is no body, which the empty 404 reply
				// needs.
				exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
	}

	private void send(String path) throws InterruptedException {
		send(path, new HashMap<String, String>(), 0);
	}

	private void send(String path, Map<String, String> params, int requestMethod) throws InterruptedException {
		// The target URL is sent as the action parameter, not as a separate argument.
		params.put("action", "http://127.0.0.1:" + server.getAddress().getPort() + path);
		params.put("userId", "7");
		AsyncHttpRequest request = new AsyncHttpRequest(params, new DownloadAdapter() {
			@Override
			public void onFailure(Object data, int code, String msg) {
				result[0] = data;
				result[1] = code;
				result[2] = msg;
			}

			@Override
			public void onCode(int code) {
				result[3] = code;
			}
		}, requestMethod);
		request.setNetType(3);
		request.setResultType(Named.class);
		request.execute();
		// Stops as soon as either callback has reported, or after 500 × 10 ms = 5 s.
		for (int i = 0; i < 500 && result[1] == null && result[3] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void deliversTheParsedEnvelope() throws Exception {
		send("/ok");
		// The successful reply also comes through onFailure, with code 0 and the data parsed into
		// Named.
		assertEquals("a", ((Named) result[0]).name);
		assertEquals(0, result[1]);
		assertEquals("ok", result[2]);
	}

	@Test
	public void anErrorReplyGivesItsCode() throws Exception {
		send("/refused");
		assertNull(result[0]);
		assertEquals(1002, result[1]);
		assertEquals("bad", result[2]);
	}

	@Test
	public void aGetSendsAValueWithSpacesAndSeparatorsWhole() throws Exception {
		final Map<String, String> received = new HashMap<String, String>();
		server.createContext("/query", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The raw query is split on & and on the first =, so the value arrives whole only
				// if the request percent-encoded its space, & and =.
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] kv = pair.split("=", 2);
					received.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
				}
				// The 404 reply ends send's wait through onCode.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		params.put("note", "a b&c=d");
		send("/query", params, 1);
		assertEquals("a b&c=d", received.get("note"));
		assertEquals("7", received.get("userId"));
	}

	@Test
	public void anHttpErrorGoesToOnCode() throws Exception {
		send("/missing");
		assertEquals(404, result[3]);
		// onFailure must not run for an HTTP error.
		assertNull(result[1]);
	}
}
