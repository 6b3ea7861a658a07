package com.caldario.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app centre (all apps by use, a school's apps, the apps each user added to his
 * desk), the video host (sign-in token, upload into the file store, the video's entry) and, as a
 * billing stand-in, the pay side: nothing is ever paid here. Orders are made and stay unpaid, the
 * balance is 0, the pay page says so, and an app with a charge stays unpaid unless a test marks it.
 */
class DeskRoutes {

	private final ServerState state;
	private final FileService files;
	private final Map<String, Integer> videoTokens = new HashMap<String, Integer>();
	final List<JsonObject> videos = new ArrayList<JsonObject>();
	/** The recharge orders by number, all unpaid. */
	final Map<String, JsonObject> orders = new HashMap<String, JsonObject>();

	DeskRoutes(ServerState state, FileService files) {
		this.state = state;
		this.files = files;
	}

	void register(HttpApi api) {
		api.route("/appcenter/getHotsApps", this::hotApps);
		api.route("/appcenter/getNewAddApps", r -> apps(state.deskList(r.intParam("userId", r.user())), r.intParam("userId", r.user()),
				1, r.intParam("size", 0)));
		api.route("/appcenter/getSchoolRecommendApp", this::schoolApps);
		api.route("/appcenter/addRecordApp", r -> desk(r, true));
		api.route("/appcenter/delAddApp", r -> desk(r, false));
		api.route("/appcenter/apk/", this::apk);
		api.route("/appcenter/payApp", r -> HttpApi.Raw.text("text/html; charset=utf-8",
				"<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>支付服务不可用，应用未支付。</body></html>"));
		api.route("/UnionPay/recharge", this::recharge);
		api.route("/UnionPay/query", r -> {
			throw orders.containsKey(r.param("orderNo")) ? new HttpApi.ApiError(40201, "订单未支付")
					: new HttpApi.ApiError(40404, "订单不存在");
		});
		api.route("/UnionPay/passwordAuth", r -> {
			throw new HttpApi.ApiError(40200, "支付服务不可用");
		});
		api.route("/UnionPay/purchase", r -> {
			throw new HttpApi.ApiError(40200, "支付服务不可用");
		});
		api.route("/v2/pay/user/Balance", r -> {
			JsonObject out = new JsonObject();
			out.addProperty("balance", 0);
			return out;
		});
		api.route("/service/api/", this::videoSignIn);
		api.route("/api/upload", this::videoUpload);
		api.route("/api/mobileapi/AddVideoInfo", this::addVideo);
	}

	private JsonObject app(int appId, int userId) {
		JsonObject app = state.apps.get(appId).deepCopy();
		app.remove("installs");
		app.remove("schools");
		app.remove("roles");
		boolean charged = app.has("charge") && app.get("charge").getAsFloat() > 0;
		app.addProperty("payStatus", !charged || state.paidApps.contains(userId + ":" + appId) ? 1 : 0);
		if (app.get("url").getAsString().startsWith("/")) {
			// a package this server serves
			app.addProperty("url", files.httpBase + app.get("url").getAsString());
		}
		return app;
	}

	private JsonArray apps(List<Integer> ids, int userId, int page, int size) {
		JsonArray list = new JsonArray();
		for (int id : RelationRoutes.page(ids, page, size)) {
			if (state.apps.containsKey(id)) {
				list.add(app(id, userId));
			}
		}
		return list;
	}

	private Object hotApps(HttpApi.Request r) {
		List<Integer> ids = new ArrayList<Integer>(state.apps.keySet());
		Collections.sort(ids, new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				return installs(b) - installs(a);
			}
		});
		return apps(ids, r.intParam("userId", 0), r.intParam("currentPage", 1), r.intParam("pageSize", 20));
	}

	private int installs(int appId) {
		JsonObject app = state.apps.get(appId);
		return app.has("installs") ? app.get("installs").getAsInt() : 0;
	}

	/** The apps the school gives to the role. */
	private Object schoolApps(HttpApi.Request r) {
		int school = r.intParam("schoolId", 0);
		int role = r.intParam("role", 0);
		List<Integer> ids = new ArrayList<Integer>();
		for (JsonObject app : state.apps.values()) {
			boolean inSchool = app.has("schools") && app.getAsJsonArray("schools").contains(new JsonPrimitive(school));
			boolean forRole = !app.has("roles") || role == 0 || app.getAsJsonArray("roles").contains(new JsonPrimitive(role));
			if (inSchool && forRole) {
				ids.add(app.get("appId").getAsInt());
			}
		}
		return apps(ids, r.userId == null ? 0 : r.userId, r.intParam("currentPage", 1), r.intParam("pageSize", 20));
	}

	private Object desk(HttpApi.Request r, boolean add) throws HttpApi.ApiError {
		int me = r.user();
		int appId = r.intParam("appId", 0);
		if (!state.apps.containsKey(appId)) {
			throw new HttpApi.ApiError(40412, "应用不存在");
		}
		List<Integer> desk = state.deskList(me);
		if (add && !desk.contains(appId)) {
			desk.add(appId);
			state.apps.get(appId).addProperty("installs", installs(appId) + 1);
		} else if (!add) {
			desk.remove(Integer.valueOf(appId));
		}
		return null;
	}

	/** The package file of an app of type Apk, at /appcenter/apk/<appId>.apk: its package name, zipped. */
	private Object apk(HttpApi.Request r) throws Exception {
		String name = r.path.substring(r.path.lastIndexOf('/') + 1);
		JsonObject app = name.endsWith(".apk") ? state.apps.get(Integer.valueOf(name.substring(0, name.length() - 4))) : null;
		if (app == null || !"Apk".equals(app.get("type").getAsString())) {
			throw new HttpApi.ApiError(404, "应用不存在");
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("package"));
		zip.write(app.get("appStartName").getAsString().getBytes(StandardCharsets.UTF_8));
		zip.close();
		return new HttpApi.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
	}

	/** An order is made and stays unpaid: nothing here takes money. */
	private Object recharge(HttpApi.Request r) throws HttpApi.ApiError {
		JsonObject order = new JsonObject();
		order.addProperty("orderNo", String.valueOf(state.newId()));
		order.addProperty("total_fee", r.param("amount"));
		order.addProperty("typeName", "recharge");
		order.addProperty("userId", r.param("userId"));
		orders.put(order.get("orderNo").getAsString(), order);
		return order.toString();
	}

	private Object videoSignIn(HttpApi.Request r) throws HttpApi.ApiError {
		if (!"signin".equals(r.param("do"))) {
			throw new HttpApi.ApiError(400, "unknown action");
		}
		String token = UUID.randomUUID().toString();
		videoTokens.put(token, r.userId == null ? 0 : r.userId);
		JsonObject out = new JsonObject();
		out.addProperty("token", token);
		out.addProperty("success", true);
		return HttpApi.Raw.text("application/json; charset=utf-8", out.toString());
	}

	private Object videoUpload(HttpApi.Request r) throws HttpApi.ApiError {
		if (!"upload".equals(r.param("do")) || !videoTokens.containsKey(r.param("token")) || r.files.isEmpty()) {
			throw new HttpApi.ApiError(403, "上传失败");
		}
		String name = r.files.values().iterator().next();
		JsonObject data = new JsonObject();
		data.addProperty("duration", 0);
		data.addProperty("sourceid", name);
		data.addProperty("url", files.url(name));
		data.addProperty("size", files.file(name).length());
		data.addProperty("pic", "");
		JsonObject out = new JsonObject();
		out.add("data", data);
		return HttpApi.Raw.text("application/json; charset=utf-8", out.toString());
	}

	private Object addVideo(HttpApi.Request r) throws HttpApi.ApiError {
		if (files.file(r.param("sourceId")) == null) {
			throw new HttpApi.ApiError(40413, "视频不存在");
		}
		JsonObject video = new JsonObject();
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			video.addProperty(p.getKey(), p.getValue());
		}
		videos.add(video);
		JsonObject out = new JsonObject();
		out.addProperty("videoUrl", r.param("videoUrl"));
		return out;
	}
}
