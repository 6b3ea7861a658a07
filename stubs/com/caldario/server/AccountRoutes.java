/*
 * Serves the account routes by binding each path to a handler on HttpApi at register time. Each
 * handler reads the request's parameters, then reads or changes the JSON user, school and group
 * records held in ServerState, and answers with a JSON value, an HttpApi.Raw body, or a thrown
 * ApiError carrying an errcode. The static captchas map links two routes: the captcha route stores
 * cookie-to-digits, and feedback removes that entry on lookup, so each captcha answers one
 * feedback attempt. The image from /v2/qrcode encodes a /qr/card address that qrCard resolves. An
 * avatar change is pushed to the user's friends through ServerState.
 */
package com.caldario.server;

import com.caldario.libs.utils.HashUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the account side of the servers: the token (password grant), the current user and
 * any user, schools, registration (passport form and JSON api), profile, password, mail and mobile
 * settings, avatar upload, captcha and feedback, QR images and cards, the update check and the
 * service right (refused: no licence server stands here).
 */
class AccountRoutes {

	private final ServerState state;
	private final FileService files;
	private final TcpServer tcp;
	/** captcha cookie to its digits, and the feedback kept ("uin: content"); a test reads them as a user reads the image */
	static final Map<String, String> captchas = new HashMap<String, String>();
	static final List<String> feedbacks = new ArrayList<String>();
	private final Random random = new Random();

	AccountRoutes(ServerState state, FileService files, TcpServer tcp) {
		this.state = state;
		this.files = files;
		this.tcp = tcp;
	}

	void register(HttpApi api) {
		api.route("/oauth2/access_token", this::token);
		api.route("/v2/user/get_info", r -> state.publicUser(r.user()));
		api.route("/v2/user/get_info_by_id", r -> userById(r, r.intParam("userId", 0)));
		api.route("/v2/user/schools", r -> schools(r.intParam("userId", r.user())));
		api.route("/v2/user/right", r -> {
			throw new HttpApi.ApiError(403, "no right to this service");
		});
		api.route("/v2/school/search", this::searchSchools);
		api.route("/Register/RegisterUser", this::registerForm);
		api.route("/api/register", this::registerJson);
		api.route("/v2/user/set_info", this::setInfo);
		api.route("/v2/user/verify_pwd", r -> {
			checkPassword(r.user(), r.param("pwd"));
			return null;
		});
		api.route("/v2/user/set_pwd", r -> {
			checkPassword(r.user(), r.param("oldPwd"));
			if (r.param("newPwd") == null || r.param("newPwd").length() == 0) {
				throw new HttpApi.ApiError(40004, "新密码不能为空");
			}
			state.user(r.user()).addProperty("password", r.param("newPwd"));
			return null;
		});
		api.route("/v2/user/search/email", r -> bound(r, "email"));
		api.route("/v2/user/search/mobile", r -> bound(r, "mobile"));
		api.route("/v2/user/bind/email", r -> {
			try {
				return bind(r, "email", r.param("email"));
			} catch (HttpApi.ApiError e) {
				// the mail screen reads its refusals from errcode with ret 0
				return HttpApi.Raw.text("application/json; charset=utf-8",
						"{\"ret\":0,\"errcode\":4109,\"msg\":\"" + e.getMessage() + "\"}");
			}
		});
		api.route("/v2/user/unbind/email", r -> bind(r, "email", null));
		// the bind screen has no field for a code: it sends an empty one
		api.route("/v2/user/saveusermobile", r -> bind(r, "mobile", r.param("mobile")));
		api.route("/v2/user/unbind/mobile", r -> bind(r, "mobile", null));
		api.route("/avatar_upload/person/", this::avatar);
		api.route("/captcha/index", r -> captcha());
		api.route("/About/ReportFeedback", this::feedback);
		api.route("/v2/qrcode", this::qrImage);
		api.route("/qr/card", this::qrCard);
		api.route("/v2/app/update", r -> update());
	}

	/** The password grant: the token and the servers of the message cloud, or an errcode. */
	private Object token(HttpApi.Request r) {
		JsonObject user = state.findLogin(r.param("username"));
		JsonObject out = new JsonObject();
		if (user == null || !ServerState.str(user, "password").equals(r.param("password"))) {
			out.addProperty("errcode", 40001);
			out.addProperty("msg", "帐号或密码错误");
		} else {
			int userId = user.get("userId").getAsInt();
			out.addProperty("access_token", state.issueToken(userId));
			out.addProperty("token_type", "bearer");
			out.addProperty("expires_in", 30L * 24 * 3600);
			out.addProperty("refresh_token", state.issueToken(userId));
			out.addProperty("openid", ServerState.openId(userId));
			out.addProperty("iResult", 0);
			out.addProperty("TcpMessageServer", tcp.imAddress);
			out.addProperty("MessageStoreTcpServer", tcp.tcpAddress);
			out.addProperty("MessageStoreHttpServer", tcp.httpBase);
		}
		return HttpApi.Raw.text("application/json; charset=utf-8", out.toString());
	}

	/** Another user as the viewer sees him: friend or not, and the family role he has for the viewer. */
	private Object userById(HttpApi.Request r, int userId) throws HttpApi.ApiError {
		JsonObject user = state.publicUser(userId);
		if (user == null) {
			throw new HttpApi.ApiError(40400, "用户不存在");
		}
		if (r.userId != null) {
			user.addProperty("bindStatus", state.areFriends(r.userId, userId) ? 2 : 0);
			Integer role = state.family.get(r.userId + ":" + userId);
			if (role != null) {
				user.addProperty("relationRole", role);
			}
		}
		return user;
	}

	private JsonArray schools(int userId) {
		JsonArray list = new JsonArray();
		JsonObject user = state.user(userId);
		if (user == null || !user.has("schoolIds")) {
			return list;
		}
		for (int i = 0; i < user.getAsJsonArray("schoolIds").size(); i++) {
			JsonObject school = state.schools.get(user.getAsJsonArray("schoolIds").get(i).getAsInt());
			if (school == null) {
				continue;
			}
			JsonObject detail = school.deepCopy();
			JsonArray classes = new JsonArray();
			for (JsonObject group : state.groupsOf(userId, 4)) {
				if (group.has("schoolId") && group.get("schoolId").getAsInt() == school.get("schoolId").getAsInt()) {
					classes.add(state.publicGroup(group, userId));
				}
			}
			detail.add("classList", classes);
			list.add(detail);
		}
		return list;
	}

	private Object searchSchools(HttpApi.Request r) {
		int area = r.intParam("areaCode", 0);
		int period = r.intParam("period", 0);
		String word = r.text("wd");
		JsonArray list = new JsonArray();
		for (JsonObject school : state.schools.values()) {
			if ((area == 0 || school.get("areaCode").getAsInt() == area)
					&& (period == 0 || school.get("period").getAsInt() == period)
					&& (word == null || ServerState.str(school, "schoolName").contains(word))) {
				list.add(school.deepCopy());
			}
		}
		return list;
	}

	private JsonObject newUser(String name, int sex, String password) {
		JsonObject user = new JsonObject();
		int userId = (int) state.newId();
		user.addProperty("userId", userId);
		user.addProperty("userName", name);
		user.addProperty("sex", sex);
		user.addProperty("avatar", "");
		user.addProperty("password", password);
		state.users.put(userId, user);
		return user;
	}

	/** The passport form, signed with the double hash of its fields and the shared salt. */
	private Object registerForm(HttpApi.Request r) throws HttpApi.ApiError {
		String name = r.text("realName");
		String sex = r.param("sex");
		String pwd = r.param("passWd");
		if (name == null || pwd == null || !HashUtils.hash(HashUtils.hash(name + "_" + sex + "_" + pwd
				+ "_REGISTER_SALT_PLACEHOLDER")).equals(r.param("code"))) {
			throw new HttpApi.ApiError(400, "参数错误");
		}
		if (state.findLogin(name) != null) {
			throw new HttpApi.ApiError(409, "用户名已存在");
		}
		JsonObject user = newUser(name, "1".equals(sex) ? 1 : 0, pwd);
		JsonObject out = new JsonObject();
		out.add("userId", user.get("userId"));
		out.add("userName", user.get("userName"));
		return out;
	}

	/** The JSON api: name and password in Base64; a taken name is HTTP 409. */
	private Object registerJson(HttpApi.Request r) {
		String name = new String(Base64.getDecoder().decode(r.param("userName")), StandardCharsets.UTF_8);
		String pwd = new String(Base64.getDecoder().decode(r.param("password")), StandardCharsets.UTF_8);
		if (state.findLogin(name) != null) {
			return new HttpApi.Raw(409, "text/plain", new byte[0]);
		}
		JsonObject user = newUser(name, 0, pwd);
		JsonObject data = new JsonObject();
		data.addProperty("openId", ServerState.openId(user.get("userId").getAsInt()));
		data.addProperty("account", name);
		JsonObject out = new JsonObject();
		out.add("data", data);
		return HttpApi.Raw.text("application/json; charset=utf-8", out.toString());
	}

	private Object setInfo(HttpApi.Request r) throws HttpApi.ApiError {
		int userId = r.user();
		JsonObject user = state.user(userId);
		if (r.param("sex") != null) {
			user.addProperty("sex", r.intParam("sex", 0));
		}
		if (r.param("introduce") != null) {
			user.addProperty("myselfIntroduce", r.text("introduce"));
		}
		if (r.param("address") != null) {
			user.addProperty("nowAddress", r.text("address"));
		}
		if (r.param("userName") != null && r.text("userName").trim().length() > 0) {
			user.addProperty("userName", r.text("userName").trim());
		}
		if (r.param("birthday") != null) {
			user.addProperty("birthday", r.longParam("birthday", 0));
		}
		String avatar = r.param("avatar");
		if (avatar != null && avatar.length() > 0 && !"null".equals(avatar)
				&& !avatar.equals(ServerState.str(user, "avatar"))) {
			setAvatar(userId, avatar);
		}
		return state.publicUser(userId);
	}

	/** Keeps the new avatar and tells the friends (message type 1010). */
	private void setAvatar(int userId, String url) {
		state.user(userId).addProperty("avatar", url);
		JsonObject bean = new JsonObject();
		bean.addProperty("objectId", userId);
		bean.addProperty("avatarType", 1);
		bean.addProperty("avatar", url);
		state.push(userId, state.friendsOf(userId), 1010, bean.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void checkPassword(int userId, String pwd) throws HttpApi.ApiError {
		if (!ServerState.str(state.user(userId), "password").equals(pwd)) {
			throw new HttpApi.ApiError(40003, "密码错误");
		}
	}

	/** The mail or mobile bound to the user. */
	private Object bound(HttpApi.Request r, String key) throws HttpApi.ApiError {
		JsonObject out = new JsonObject();
		out.addProperty(key, ServerState.str(state.user(r.user()), key));
		return out;
	}

	private Object bind(HttpApi.Request r, String key, String value) throws HttpApi.ApiError {
		int userId = r.user();
		if (value != null) {
			JsonObject owner = state.findLogin(value);
			if (owner != null && owner.get("userId").getAsInt() != userId) {
				throw new HttpApi.ApiError(4113, "已被其他帐号绑定");
			}
		}
		state.user(userId).addProperty(key, value == null ? "" : value);
		return null;
	}

	private Object avatar(HttpApi.Request r) throws HttpApi.ApiError {
		int userId = r.user();
		String name = r.files.isEmpty() ? null : r.files.values().iterator().next();
		if (name == null) {
			throw new HttpApi.ApiError(400, "没有图片");
		}
		setAvatar(userId, files.url(name));
		JsonObject data = new JsonObject();
		data.addProperty("image", files.url(name));
		return data;
	}

	private Object captcha() throws IOException {
		String digits = String.valueOf(1000 + random.nextInt(9000));
		String cookie = "captcha=" + Long.toHexString(random.nextLong());
		captchas.put(cookie, digits);
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 80, 30);
		g.setColor(Color.BLACK);
		g.drawString(digits, 18, 20);
		g.dispose();
		HttpApi.Raw raw = new HttpApi.Raw(200, "image/png", png(image));
		raw.headers.put("Set-Cookie", cookie);
		return raw;
	}

	/** Kept when the captcha of its cookie matches ("1"); a wrong one is "-1", as the app reads them. */
	private Object feedback(HttpApi.Request r) {
		String cookie = r.headers.getFirst("cookie");
		String digits = cookie == null ? null : captchas.remove(cookie.trim());
		if (digits == null || !digits.equals(r.param("ValidNumber"))) {
			return HttpApi.Raw.text("text/plain; charset=utf-8", "-1");
		}
		feedbacks.add(r.param("uin") + ": " + r.text("content"));
		return HttpApi.Raw.text("text/plain; charset=utf-8", "1");
	}

	private static final String[] QR_TYPES = { "personal", "class", "group", "publicnum" };

	/** The QR image of a card: type 0 user, 1 class, 2 group, 3 public account. */
	private Object qrImage(HttpApi.Request r) throws Exception {
		int type = r.intParam("type", 0);
		String text = tcp.httpBase + "/qr/card?type=" + type + "&id=" + r.longParam("id", 0);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		return new HttpApi.Raw(200, "image/png", png(image));
	}

	/** What a scanned card names: its id and kind. */
	private Object qrCard(HttpApi.Request r) throws HttpApi.ApiError {
		int type = r.intParam("type", -1);
		long id = r.longParam("id", 0);
		boolean known = type == 0 ? state.user((int) id) != null : type == 1 || type == 2
				? state.group(id) != null : type == 3 && state.publicAccounts.containsKey(id);
		if (!known) {
			throw new HttpApi.ApiError(40400, "二维码无效");
		}
		JsonObject out = new JsonObject();
		out.addProperty("id", id);
		out.addProperty("type", QR_TYPES[type]);
		return out;
	}

	/** The release the server offers; the app compares its versionCode with its own. */
	private Object update() {
		JsonObject u = state.update;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><update>");
		xml.append("<versionCode>").append(u.get("versionCode").getAsInt()).append("</versionCode>");
		xml.append("<versionName>").append(ServerState.str(u, "versionName")).append("</versionName>");
		xml.append("<minVersionCode>").append(u.get("minVersionCode").getAsInt()).append("</minVersionCode>");
		xml.append("<updateInfo>\n");
		for (int i = 0; u.has("info") && i < u.getAsJsonArray("info").size(); i++) {
			xml.append("<info>").append(u.getAsJsonArray("info").get(i).getAsString()).append("</info>");
		}
		xml.append("</updateInfo>");
		xml.append("<downloadUrl>").append(files.url(ServerState.str(u, "fileName"))).append("</downloadUrl>");
		xml.append("<fileName>").append(ServerState.str(u, "fileName")).append("</fileName>");
		xml.append("</update>");
		return HttpApi.Raw.text("text/xml; charset=utf-8", xml.toString());
	}

	static byte[] png(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
