package com.caldario.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the circles: the friend circle (posts of the user and his friends, type 1, with
 * comments, type 2, and praises, type 3, under them, ordered by a sequence number; a comment or
 * praise is pushed to those it concerns as message type 1003 with the pair [child, post]), the
 * class circle (short posts with comments, forwards, likes and #topics#) and the albums (those
 * seeded, and one of the pictures the user posted in the friend circle).
 */
class CircleRoutes {

	private final ServerState state;
	private long seq;

	CircleRoutes(ServerState state) {
		this.state = state;
		for (JsonObject msg : state.circle) {
			seq = Math.max(seq, msg.get("seq").getAsLong());
		}
	}

	void register(HttpApi api) {
		api.route("/friendscircle/querynewmsg", this::queryNew);
		api.route("/friendscircle/getnewmsg", r -> feed(r.user(), null, r.longParam("maxSeq", 0), Long.MAX_VALUE,
				r.intParam("length", 20)));
		api.route("/friendscircle/getoldmsg", r -> feed(r.user(), null, 0, r.longParam("startSeq", Long.MAX_VALUE),
				r.intParam("length", 20)));
		api.route("/friendscircle/getusernewmsg", r -> feed(r.user(), r.intParam("userID", 0), 0, Long.MAX_VALUE,
				r.intParam("length", 20)));
		api.route("/friendscircle/getuseroldmsg", r -> feed(r.user(), r.intParam("userID", 0), 0,
				r.longParam("startSendSeq", Long.MAX_VALUE), r.intParam("length", 20)));
		api.route("/friendscircle/getrespmsg", this::responses);
		api.route("/friendscircle/sendmsg", this::post);
		api.route("/friendscircle/sendcomment", r -> respond(r, 2));
		api.route("/friendscircle/sendpraise", r -> respond(r, 3));
		api.route("/friendscircle/delmsg", this::deleteMsg);
		api.route("/v2/t/add", r -> shuoshuo(r, r.text("content"), null, null));
		api.route("/v2/t/add_pic_url", r -> shuoshuo(r, r.text("content"), r.param("pic_url"), null));
		api.route("/v2/t/add_audio", r -> shuoshuo(r, r.text("content"), null, r.param("audio_url")));
		api.route("/v2/t/comment", r -> reply(r, 1));
		api.route("/v2/t/re_add", r -> reply(r, 2));
		api.route("/v2/t/del", this::deleteShuoshuo);
		api.route("/v2/t/setlike", this::like);
		api.route("/v2/t/list", this::shuoshuoList);
		api.route("/v2/t/new", this::newest);
		api.route("/v2/t/re_list", this::replies);
		api.route("/v2/t/topics", this::topic);
		api.route("/v2/ht/topics", r -> hotTopics());
		api.route("/v2/albums", this::albums);
		api.route("/v2/albums/photos", this::photos);
		api.route("/class/list_class_photo", this::classPhotos);
	}

	// ---- friend circle

	private boolean sees(int viewer, int author) {
		return viewer == author || state.areFriends(viewer, author);
	}

	private JsonObject find(String messageId) {
		for (JsonObject msg : state.circle) {
			if (ServerState.str(msg, "messageID").equals(messageId)) {
				return msg;
			}
		}
		return null;
	}

	/** New posts in the user's feed, and new responses to his own posts, since maxSeq. */
	private Object queryNew(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		long since = r.longParam("maxSeq", 0);
		int count = 0;
		long last = 0;
		for (JsonObject msg : state.circle) {
			int author = msg.get("userID").getAsInt();
			boolean mine = msg.get("type").getAsInt() != 1 && msg.get("parentAuthorID").getAsInt() == me;
			if (msg.get("seq").getAsLong() > since && author != me
					&& (msg.get("type").getAsInt() == 1 ? sees(me, author) : mine)) {
				count++;
				last = author;
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("userID", last);
		out.addProperty("exitNewMsg", count);
		return out;
	}

	/**
	 * Posts (of one author, or of the feed) with after < seq < before, newest first; in the feed
	 * each post is followed by its comments and praises, which the app hangs under it.
	 */
	private JsonArray feed(int me, Integer author, long after, long before, int length) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject msg : state.circle) {
			int from = msg.get("userID").getAsInt();
			long s = msg.get("seq").getAsLong();
			if (msg.get("type").getAsInt() == 1 && s > after && s < before && sees(me, from)
					&& (author == null || author == from)) {
				found.add(msg);
			}
		}
		Collections.sort(found, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(b.get("seq").getAsLong(), a.get("seq").getAsLong());
			}
		});
		JsonArray list = new JsonArray();
		for (int i = 0; i < found.size() && (length <= 0 || i < length); i++) {
			list.add(found.get(i).deepCopy());
			for (JsonObject msg : state.circle) {
				if (author == null && found.get(i).get("messageID").equals(msg.get("parentID"))) {
					list.add(msg.deepCopy());
				}
			}
		}
		return list;
	}

	/** The comments and praises of each post in msgIdSet after the last one the app has of it. */
	private Object responses(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		List<String> posts = split(r.param("msgIdSet"));
		List<String> lasts = split(r.param("lastMsgIdList"));
		JsonArray list = new JsonArray();
		for (int i = 0; i < posts.size(); i++) {
			JsonObject post = find(posts.get(i));
			if (post == null || !sees(me, post.get("userID").getAsInt())) {
				continue;
			}
			long last = i < lasts.size() ? number(lasts.get(i)) : 0;
			for (JsonObject msg : state.circle) {
				if (posts.get(i).equals(ServerState.str(msg, "parentID")) && number(ServerState.str(msg, "messageID")) > last) {
					list.add(msg.deepCopy());
				}
			}
		}
		return list;
	}

	private static List<String> split(String text) {
		List<String> list = new ArrayList<String>();
		if (text != null) {
			for (String part : text.split(",")) {
				if (part.trim().length() > 0) {
					list.add(part.trim());
				}
			}
		}
		return list;
	}

	private static long number(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private JsonObject newMsg(int me, int type, String content) {
		JsonObject msg = new JsonObject();
		msg.addProperty("messageID", String.valueOf(state.newId()));
		msg.addProperty("userID", me);
		msg.addProperty("type", type);
		msg.addProperty("content", content == null ? "" : content);
		msg.addProperty("time", System.currentTimeMillis() / 1000);
		msg.addProperty("seq", ++seq);
		msg.addProperty("parentID", "");
		msg.addProperty("parentAuthorID", 0);
		state.circle.add(msg);
		return msg;
	}

	private static JsonObject result(JsonObject msg) {
		JsonObject out = new JsonObject();
		out.add("messageID", msg.get("messageID"));
		out.add("sendTime", msg.get("time"));
		out.add("seq", msg.get("seq"));
		return out;
	}

	private Object post(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject msg = newMsg(me, 1, r.text("content"));
		String urls = r.param("resourceUrl");
		if (urls != null && urls.length() > 0) {
			List<String> thumbnails = split(r.param("thumbnail"));
			JsonObject resource = new JsonObject();
			resource.addProperty("type", r.intParam("resourceType", 0));
			JsonArray urlList = new JsonArray();
			List<String> parts = split(urls);
			for (int i = 0; i < parts.size(); i++) {
				JsonObject url = new JsonObject();
				url.addProperty("url", parts.get(i));
				url.addProperty("thumbnail", i < thumbnails.size() ? thumbnails.get(i) : parts.get(i));
				urlList.add(url);
			}
			resource.add("urlList", urlList);
			resource.addProperty("title", r.text("resourceTitle") == null ? "" : r.text("resourceTitle"));
			resource.addProperty("playTime", r.intParam("resourcePlayTime", 0));
			resource.addProperty("size", r.intParam("resourceSize", 0));
			msg.add("resource", resource);
			msg.addProperty("resourceUrl", urls);
			msg.addProperty("thumbnail", r.param("thumbnail") == null ? "" : r.param("thumbnail"));
		}
		if (r.param("location") != null && !"null".equals(r.param("location"))) {
			msg.addProperty("location", r.text("location"));
		}
		return result(msg);
	}

	/** A comment (2) or a praise (3) under a post; the post's author and the one replied to hear of it. */
	private Object respond(HttpApi.Request r, int type) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject post = find(r.param("parentID"));
		if (post == null || post.get("type").getAsInt() != 1 || !sees(me, post.get("userID").getAsInt())) {
			throw new HttpApi.ApiError(40410, "动态不存在");
		}
		if (type == 3) {
			for (JsonObject msg : state.circle) {
				if (msg.get("type").getAsInt() == 3 && msg.get("userID").getAsInt() == me
						&& ServerState.str(msg, "parentID").equals(ServerState.str(post, "messageID"))) {
					return result(msg);
				}
			}
		}
		JsonObject msg = newMsg(me, type, type == 2 ? r.text("content") : "");
		msg.add("parentID", post.get("messageID"));
		msg.add("parentAuthorID", post.get("userID"));
		List<Integer> tell = new ArrayList<Integer>();
		tell.add(post.get("userID").getAsInt());
		if (type == 2 && r.param("replyMessageID") != null && find(r.param("replyMessageID")) != null) {
			msg.addProperty("replyMessageID", r.param("replyMessageID"));
			msg.addProperty("replyAuthorID", r.intParam("replyAuthorID", 0));
			if (!tell.contains(r.intParam("replyAuthorID", 0))) {
				tell.add(r.intParam("replyAuthorID", 0));
			}
		}
		tell.remove(Integer.valueOf(me));
		JsonArray pair = new JsonArray();
		pair.add(msg);
		pair.add(post);
		state.push(me, tell, 1003, new Gson().toJson(pair).getBytes(StandardCharsets.UTF_8));
		return result(msg);
	}

	/** One's own message, or a response under one's own post; a post takes its responses with it. */
	private Object deleteMsg(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject msg = find(r.param("messageID"));
		if (msg == null) {
			throw new HttpApi.ApiError(40410, "动态不存在");
		}
		if (msg.get("userID").getAsInt() != me && msg.get("parentAuthorID").getAsInt() != me) {
			throw new HttpApi.ApiError(40302, "没有权限");
		}
		String id = ServerState.str(msg, "messageID");
		for (int i = state.circle.size() - 1; i >= 0; i--) {
			JsonObject m = state.circle.get(i);
			if (m == msg || id.equals(ServerState.str(m, "parentID"))) {
				state.circle.remove(i);
			}
		}
		return result(msg);
	}

	// ---- class circle: Type 0 post, 1 comment, 2 forward

	private JsonObject shuoshuoOf(long id) {
		for (JsonObject s : state.shuoshuos) {
			if (s.get("Id").getAsLong() == id) {
				return s;
			}
		}
		return null;
	}

	private JsonObject view(JsonObject s, Integer viewer) {
		JsonObject out = s.deepCopy();
		JsonArray likes = s.has("likes") ? s.getAsJsonArray("likes") : new JsonArray();
		out.remove("likes");
		out.addProperty("Like", likes.size());
		out.addProperty("IsLike", viewer != null && likes.contains(new JsonPrimitive(viewer)));
		JsonObject user = state.publicUser(s.get("uid").getAsInt());
		if (user != null) {
			out.addProperty("account", ServerState.str(user, "userName"));
			out.addProperty("avatar", ServerState.str(user, "avatar"));
			out.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
		}
		int count = 0;
		for (JsonObject other : state.shuoshuos) {
			if (other.has("origintid") && other.get("origintid").getAsLong() == s.get("Id").getAsLong()
					&& other.get("Type").getAsInt() == 1) {
				count++;
			}
		}
		out.addProperty("Count", count);
		if (s.has("origintid") && s.get("origintid").getAsLong() != 0) {
			JsonObject origin = shuoshuoOf(s.get("origintid").getAsLong());
			if (origin != null) {
				out.add("Origint", view(origin, viewer));
			}
		}
		return out;
	}

	private JsonObject newShuoshuo(int me, int type, String content) {
		JsonObject s = new JsonObject();
		s.addProperty("Id", state.newId());
		s.addProperty("Type", type);
		s.addProperty("uid", me);
		s.addProperty("uin", me);
		s.addProperty("Content", content == null ? "" : content);
		s.addProperty("txt", content == null ? "" : content);
		s.addProperty("createDate", System.currentTimeMillis() / 1000);
		s.add("likes", new JsonArray());
		state.shuoshuos.add(s);
		return s;
	}

	private Object shuoshuo(HttpApi.Request r, String content, String picture, String audio) throws HttpApi.ApiError {
		int me = r.user();
		if ((content == null || content.trim().length() == 0) && picture == null && audio == null) {
			throw new HttpApi.ApiError(40002, "内容不能为空");
		}
		JsonObject s = newShuoshuo(me, 0, content);
		if (picture != null) {
			s.addProperty("Picture", picture);
			JsonArray pictures = new JsonArray();
			for (String p : split(picture)) {
				pictures.add(p);
			}
			s.add("pictures", pictures);
		}
		if (audio != null) {
			s.addProperty("Audio", audio);
		}
		return view(s, me);
	}

	private Object reply(HttpApi.Request r, int type) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject origin = shuoshuoOf(r.longParam("reid", 0));
		if (origin == null) {
			throw new HttpApi.ApiError(40410, "说说不存在");
		}
		JsonObject s = newShuoshuo(me, type, r.text("content"));
		s.addProperty("origintid", origin.get("Id").getAsLong());
		return view(s, me);
	}

	private Object deleteShuoshuo(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject s = shuoshuoOf(r.longParam("tid", 0));
		if (s == null || s.get("uid").getAsInt() != me) {
			throw new HttpApi.ApiError(40302, "没有权限");
		}
		JsonObject out = view(s, me);
		state.shuoshuos.remove(s);
		return out;
	}

	/** like 0 likes, 1 takes the like back; the answer is the count. */
	private Object like(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject s = shuoshuoOf(r.longParam("tid", 0));
		if (s == null) {
			throw new HttpApi.ApiError(40410, "说说不存在");
		}
		JsonArray likes = s.getAsJsonArray("likes");
		JsonPrimitive who = new JsonPrimitive(me);
		likes.remove(who);
		if (r.intParam("like", 0) == 0) {
			likes.add(who);
		}
		return String.valueOf(likes.size());
	}

	/** Whose posts a filter names: a class's members, a user, or the user with his friends. */
	private boolean inFilter(int me, String filter, long fid, int author) {
		if ("user".equals(filter)) {
			return author == (fid == 0 ? me : fid);
		}
		if ("class".equals(filter) || "group".equals(filter)) {
			for (JsonObject group : state.groupsOf(me, "class".equals(filter) ? 4 : 1)) {
				if ((fid == 0 || group.get("groupId").getAsLong() == fid) && state.roleIn(group, author) != null) {
					return true;
				}
			}
			return false;
		}
		if ("family".equals(filter)) {
			return author == me || state.family.containsKey(me + ":" + author);
		}
		return sees(me, author);
	}

	private List<JsonObject> posts(int me, String filter, long fid, long before) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (int i = state.shuoshuos.size() - 1; i >= 0; i--) {
			JsonObject s = state.shuoshuos.get(i);
			if (s.get("Type").getAsInt() != 1 && (before <= 0 || s.get("createDate").getAsLong() < before)
					&& inFilter(me, filter, fid, s.get("uid").getAsInt())) {
				found.add(s);
			}
		}
		return found;
	}

	private Object shuoshuoList(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonArray list = new JsonArray();
		for (JsonObject s : RelationRoutes.page(posts(me, r.param("filter"), r.longParam("fid", 0),
				r.longParam("time", 0)), 1, 20)) {
			list.add(view(s, me));
		}
		return list;
	}

	/** The newest class post after the time, or nothing. */
	private Object newest(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		long after = r.longParam("time", 0);
		for (JsonObject s : posts(me, r.param("filter") == null ? "class" : r.param("filter"), r.longParam("fid", 0), 0)) {
			if (s.get("createDate").getAsLong() > after && s.get("uid").getAsInt() != me) {
				return view(s, me);
			}
		}
		return null;
	}

	private Object replies(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		long tid = r.longParam("tid", 0);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject s : state.shuoshuos) {
			if (s.has("origintid") && s.get("origintid").getAsLong() == tid) {
				found.add(s);
			}
		}
		JsonArray list = new JsonArray();
		for (JsonObject s : RelationRoutes.page(found, r.intParam("page", 1), r.intParam("reqnum", 20))) {
			list.add(view(s, me));
		}
		return list;
	}

	private static final Pattern TOPIC = Pattern.compile("#([^#]+)#");

	private Object topic(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		String name = r.text("tname");
		long before = r.longParam("time", 0);
		JsonArray list = new JsonArray();
		for (int i = state.shuoshuos.size() - 1; i >= 0 && list.size() < 20; i--) {
			JsonObject s = state.shuoshuos.get(i);
			if (name != null && ServerState.str(s, "Content").contains("#" + name + "#")
					&& (before <= 0 || s.get("createDate").getAsLong() < before)) {
				list.add(view(s, me));
			}
		}
		return list;
	}

	/** The #topics# of all posts, the most used first. */
	private Object hotTopics() {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (JsonObject s : state.shuoshuos) {
			Matcher m = TOPIC.matcher(ServerState.str(s, "Content"));
			while (m.find()) {
				Integer n = counts.get(m.group(1));
				counts.put(m.group(1), n == null ? 1 : n + 1);
			}
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
			@Override
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				return b.getValue() - a.getValue();
			}
		});
		JsonArray list = new JsonArray();
		int id = 1;
		for (Map.Entry<String, Integer> e : entries) {
			JsonObject topic = new JsonObject();
			topic.addProperty("id", id++);
			topic.addProperty("text", e.getKey());
			topic.addProperty("tweetnum", e.getValue());
			list.add(topic);
		}
		return list;
	}

	// ---- albums: those seeded, and the pictures of the user's friend-circle posts (album id 1)

	private List<JsonObject> albumsOf(int userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		JsonArray circlePhotos = new JsonArray();
		for (JsonObject msg : state.circle) {
			if (msg.get("userID").getAsInt() == userId && msg.has("resource")) {
				for (JsonElement url : msg.getAsJsonObject("resource").getAsJsonArray("urlList")) {
					circlePhotos.add(url.getAsJsonObject().get("url"));
				}
			}
		}
		if (circlePhotos.size() > 0) {
			JsonObject album = new JsonObject();
			album.addProperty("albumId", 1);
			album.addProperty("userId", userId);
			album.addProperty("albumName", "朋友圈相册");
			album.add("photos", circlePhotos);
			list.add(album);
		}
		for (JsonObject album : state.albums) {
			if (album.has("userId") && album.get("userId").getAsInt() == userId) {
				list.add(album);
			}
		}
		return list;
	}

	private Object albums(HttpApi.Request r) throws HttpApi.ApiError {
		int userId = r.intParam("userId", r.user());
		List<JsonObject> all = albumsOf(userId);
		JsonArray list = new JsonArray();
		for (JsonObject album : RelationRoutes.page(all, r.intParam("page", 1), r.intParam("pageSize", 20))) {
			JsonObject info = new JsonObject();
			JsonArray photos = album.getAsJsonArray("photos");
			info.add("albumId", album.get("albumId"));
			info.add("albumName", album.get("albumName"));
			info.addProperty("photoCount", photos.size());
			info.addProperty("coverUrl", photos.size() > 0 ? photos.get(0).getAsString() : "");
			list.add(info);
		}
		JsonObject out = new JsonObject();
		out.addProperty("albumCount", all.size());
		out.add("albumList", list);
		return out;
	}

	private JsonObject photoPage(String name, List<JsonElement> photos, HttpApi.Request r) {
		JsonArray list = new JsonArray();
		for (JsonElement url : RelationRoutes.page(photos, r.intParam("page", 1), r.intParam("pageSize", 30))) {
			JsonObject photo = new JsonObject();
			photo.add("photoUrl", url);
			list.add(photo);
		}
		JsonObject out = new JsonObject();
		out.addProperty("albumName", name);
		out.addProperty("photoCount", String.valueOf(photos.size()));
		out.add("photoList", list);
		return out;
	}

	private Object photos(HttpApi.Request r) throws HttpApi.ApiError {
		int userId = r.intParam("userId", r.user());
		for (JsonObject album : albumsOf(userId)) {
			if (album.get("albumId").getAsLong() == r.longParam("albumId", -1)) {
				return photoPage(ServerState.str(album, "albumName"), list(album.getAsJsonArray("photos")), r);
			}
		}
		throw new HttpApi.ApiError(40411, "相册不存在");
	}

	private Object classPhotos(HttpApi.Request r) throws HttpApi.ApiError {
		long classId = r.longParam("classId", 0);
		JsonObject group = state.group(classId);
		if (group == null || state.roleIn(group, r.user()) == null) {
			throw new HttpApi.ApiError(40404, "不在班级里");
		}
		List<JsonElement> photos = new ArrayList<JsonElement>();
		for (JsonObject album : state.albums) {
			if (album.has("classId") && album.get("classId").getAsLong() == classId) {
				photos.addAll(list(album.getAsJsonArray("photos")));
			}
		}
		return photoPage(ServerState.str(group, "groupName"), photos, r);
	}

	private static List<JsonElement> list(JsonArray array) {
		List<JsonElement> list = new ArrayList<JsonElement>();
		for (JsonElement e : array) {
			list.add(e);
		}
		return list;
	}
}
