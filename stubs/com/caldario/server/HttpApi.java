package com.caldario.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's HTTP servers: one handler serves every path on every port. A request's
 * query, form, JSON or multipart body become its parameters (files go to the file store), the
 * access_token parameter or the "Authorization: Bearer" header names the user, and the route of
 * the path answers. What a route returns goes out in the envelope
 * {"ret","errcode","msg","data"}; a Raw reply goes out as it is. A path no route knows gets 404.
 */
public class HttpApi implements HttpHandler {

	interface Route {
		Object handle(Request request) throws Exception;
	}

	/** An answer outside the envelope: a status, a content type and the body. */
	static class Raw {
		final int status;
		final String type;
		final byte[] body;
		final Map<String, String> headers = new HashMap<String, String>();

		Raw(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Raw text(String type, String text) {
			return new Raw(200, type, text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A refusal in the envelope: ret 1 with the error code and message. */
	static class ApiError extends Exception {
		final int code;

		ApiError(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static class Request {
		String path;
		String method;
		Headers headers;
		final Map<String, String> params = new LinkedHashMap<String, String>();
		final Map<String, String> files = new LinkedHashMap<String, String>();
		byte[] body;
		Integer userId;

		String param(String name) {
			return params.get(name);
		}

		/** A text the app encoded itself before the request encoded it again. */
		String text(String name) {
			String value = params.get(name);
			if (value != null && value.matches("(?s).*%[0-9A-Fa-f]{2}.*")) {
				try {
					value = URLDecoder.decode(value, "UTF-8");
				} catch (Exception e) {
					// not an encoded text after all
				}
			}
			return value;
		}

		int intParam(String name, int def) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (Exception e) {
				return def;
			}
		}

		long longParam(String name, long def) {
			try {
				return Long.parseLong(params.get(name).trim());
			} catch (Exception e) {
				return def;
			}
		}

		/** The logged-in user; a request without a valid token is refused. */
		int user() throws ApiError {
			if (userId == null) {
				throw new ApiError(401, "请先登录");
			}
			return userId;
		}
	}

	final ServerState state;
	final FileService files;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "server-http");
			thread.setDaemon(true);
			return thread;
		}
	});

	HttpApi(ServerState state, FileService files) {
		this.state = state;
		this.files = files;
	}

	/** A path ending in "/" answers for every path below it. */
	void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Binds the port; 0 picks a free one. Returns the port bound. */
	int listen(String host, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this);
		server.setExecutor(executor);
		server.start();
		servers.add(server);
		return server.getAddress().getPort();
	}

	void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
		executor.shutdownNow();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Raw reply;
		try {
			Request request = read(exchange);
			Route route = find(request.path);
			if (route == null) {
				reply = Raw.text("text/plain; charset=utf-8", "no such path: " + request.path);
				reply = new Raw(404, reply.type, reply.body);
			} else {
				Object result;
				try {
					synchronized (state) {
						request.userId = state.userOfToken(token(request));
						result = route.handle(request);
					}
				} catch (ApiError e) {
					result = e;
				}
				reply = result instanceof Raw ? (Raw) result : envelope(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		for (Map.Entry<String, String> header : reply.headers.entrySet()) {
			exchange.getResponseHeaders().add(header.getKey(), header.getValue());
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	private Route find(String path) {
		Route route = routes.get(path);
		String prefix = path;
		while (route == null && prefix.length() > 1) {
			prefix = prefix.substring(0, prefix.lastIndexOf('/', prefix.length() - 2) + 1);
			route = routes.get(prefix);
		}
		return route;
	}

	static Raw envelope(Object result) {
		JsonObject envelope = new JsonObject();
		if (result instanceof ApiError) {
			envelope.addProperty("ret", 1);
			envelope.addProperty("errcode", ((ApiError) result).code);
			envelope.addProperty("msg", ((ApiError) result).getMessage());
		} else {
			envelope.addProperty("ret", 0);
			envelope.addProperty("errcode", 0);
			envelope.addProperty("msg", "ok");
			envelope.add("data", result instanceof JsonElement ? (JsonElement) result
					: new Gson().toJsonTree(result));
		}
		return Raw.text("application/json; charset=utf-8", envelope.toString());
	}

	private static String token(Request request) {
		String header = request.headers.getFirst("Authorization");
		if (header != null && header.startsWith("Bearer ")) {
			return header.substring(7).trim();
		}
		return request.param("access_token");
	}

	private Request read(HttpExchange exchange) throws IOException {
		Request request = new Request();
		request.path = exchange.getRequestURI().getPath();
		request.method = exchange.getRequestMethod();
		request.headers = exchange.getRequestHeaders();
		parseForm(exchange.getRequestURI().getRawQuery(), request.params);
		request.body = readAll(exchange.getRequestBody());
		String type = request.headers.getFirst("Content-Type");
		type = type == null ? "" : type.toLowerCase();
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(request, type.substring(type.indexOf("boundary=") + 9));
		} else if (type.contains("json")) {
			String text = new String(request.body, StandardCharsets.UTF_8).trim();
			if (text.startsWith("{")) {
				for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
					request.params.put(e.getKey(), e.getValue().isJsonPrimitive()
							? e.getValue().getAsString() : e.getValue().toString());
				}
			}
		} else if (type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
		}
		return request;
	}

	static void parseForm(String text, Map<String, String> into) {
		if (text == null || text.length() == 0) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(decode(key), decode(value));
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	/** Fields become parameters; each file part is kept in the file store under its part name. */
	private void parseMultipart(Request request, String boundary) throws IOException {
		byte[] body = request.body;
		byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, mark, 0);
		while (pos >= 0) {
			int start = pos + mark.length + 2;
			int next = indexOf(body, mark, start);
			if (next < 0 || start >= body.length) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int dataEnd = next - 2;
			byte[] data = new byte[Math.max(0, dataEnd - headEnd - 4)];
			System.arraycopy(body, headEnd + 4, data, 0, data.length);
			String name = attribute(head, "name");
			String fileName = attribute(head, "filename");
			if (fileName != null) {
				request.files.put(name, files.store(data, fileName));
			} else if (name != null) {
				request.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attribute(String head, String name) {
		int at = head.indexOf(" " + name + "=\"");
		if (at < 0) {
			at = head.indexOf(";" + name + "=\"");
		}
		if (at < 0) {
			return null;
		}
		int start = at + name.length() + 3;
		return head.substring(start, head.indexOf('"', start));
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer: for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
