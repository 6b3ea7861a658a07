package com.caldario.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the state of the app's servers: users and passwords, tokens, friends and family,
 * groups (qunType 1 groups, 2 discussions, 4 classes) with members and invite codes, schools,
 * public accounts and follows, notices, apps on each desk, friend-circle and class-circle posts,
 * albums. Seeded from the data file; everything lives in memory. Rows are kept as the JSON objects
 * the app's beans read, with the server's own keys (password, members, ...) left out on the way out.
 * Callers hold the lock of this object while they read or change it.
 */
class ServerState {

	final Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
	final Map<String, Integer> tokens = new HashMap<String, Integer>();
	final Set<String> friends = new HashSet<String>();
	/** "a:b" of a family pair: the role b has for a */
	final Map<String, Integer> family = new HashMap<String, Integer>();
	/** applications waiting for an answer: "kind:target:applicant" to the role asked for */
	final Map<String, Integer> pending = new HashMap<String, Integer>();
	final Map<Long, JsonObject> groups = new LinkedHashMap<Long, JsonObject>();
	final Map<Integer, JsonObject> schools = new LinkedHashMap<Integer, JsonObject>();
	final Map<Long, JsonObject> publicAccounts = new LinkedHashMap<Long, JsonObject>();
	final Map<Integer, Set<Long>> follows = new HashMap<Integer, Set<Long>>();
	final Map<Integer, List<JsonObject>> notices = new HashMap<Integer, List<JsonObject>>();
	final Map<Integer, JsonObject> apps = new LinkedHashMap<Integer, JsonObject>();
	final Map<Integer, List<Integer>> deskApps = new HashMap<Integer, List<Integer>>();
	/** apps bought: "userId:appId". Nothing here sets it; billing answers unpaid. */
	final Set<String> paidApps = new HashSet<String>();
	final List<JsonObject> circle = new ArrayList<JsonObject>();
	final List<JsonObject> shuoshuos = new ArrayList<JsonObject>();
	final List<JsonObject> albums = new ArrayList<JsonObject>();
	/** the release the update check offers */
	JsonObject update = new JsonObject();

	private long nextId = 100000;

	/** Where pushes to the message connections go; set by the TCP server. */
	Pusher pusher;

	interface Pusher {
		void push(int senderId, List<Integer> receivers, int msgType, byte[] content);
	}

	static ServerState load(File seed) throws IOException {
		ServerState state = new ServerState();
		JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonObject user : objects(root, "users")) {
			state.users.put(user.get("userId").getAsInt(), user);
		}
		for (JsonElement pair : array(root, "friends")) {
			JsonArray p = pair.getAsJsonArray();
			state.setFriends(p.get(0).getAsInt(), p.get(1).getAsInt(), true);
		}
		for (JsonElement pair : array(root, "family")) {
			JsonArray p = pair.getAsJsonArray();
			state.family.put(p.get(0).getAsInt() + ":" + p.get(1).getAsInt(), p.get(2).getAsInt());
			state.family.put(p.get(1).getAsInt() + ":" + p.get(0).getAsInt(), p.get(3).getAsInt());
		}
		for (JsonObject school : objects(root, "schools")) {
			state.schools.put(school.get("schoolId").getAsInt(), school);
		}
		for (JsonObject group : objects(root, "groups")) {
			state.groups.put(group.get("groupId").getAsLong(), group);
		}
		for (JsonObject account : objects(root, "publicAccounts")) {
			state.publicAccounts.put(account.get("publicId").getAsLong(), account);
		}
		for (JsonElement pair : array(root, "follows")) {
			JsonArray p = pair.getAsJsonArray();
			state.followSet(p.get(0).getAsInt()).add(p.get(1).getAsLong());
		}
		for (JsonObject app : objects(root, "apps")) {
			state.apps.put(app.get("appId").getAsInt(), app);
		}
		for (JsonElement pair : array(root, "deskApps")) {
			JsonArray p = pair.getAsJsonArray();
			state.deskList(p.get(0).getAsInt()).add(p.get(1).getAsInt());
		}
		state.circle.addAll(objects(root, "circle"));
		state.shuoshuos.addAll(objects(root, "shuoshuos"));
		state.albums.addAll(objects(root, "albums"));
		state.update = root.getAsJsonObject("update");
		return state;
	}

	private static JsonArray array(JsonObject root, String name) {
		return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
	}

	private static List<JsonObject> objects(JsonObject root, String name) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : array(root, name)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	/** A new id, above the seeded ones (all below 100000 but the classes, from 70000000); messages, posts, groups and users share it. */
	long newId() {
		return ++nextId;
	}

	// ---- users and tokens

	JsonObject user(int userId) {
		return users.get(userId);
	}

	/** The user whose id, name, mobile or mail is the login name, or null. */
	JsonObject findLogin(String login) {
		if (login == null) {
			return null;
		}
		for (JsonObject user : users.values()) {
			if (login.equals(str(user, "userName")) || login.equals(user.get("userId").getAsString())
					|| login.equals(str(user, "mobile")) || login.equals(str(user, "email"))) {
				return user;
			}
		}
		return null;
	}

	String issueToken(int userId) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, userId);
		return token;
	}

	Integer userOfToken(String token) {
		return token == null ? null : tokens.get(token);
	}

	static String openId(int userId) {
		return "open" + userId;
	}

	/** The user as the app's UserInfo reads it: the server's own keys stay here. */
	JsonObject publicUser(int userId) {
		JsonObject user = users.get(userId);
		if (user == null) {
			return null;
		}
		JsonObject out = user.deepCopy();
		out.remove("password");
		out.remove("schoolIds");
		// the name registered is the real name (passport form realName), as the app reads it
		out.addProperty("realName", str(user, "userName"));
		return out;
	}

	JsonObject baseUser(int userId) {
		JsonObject user = users.get(userId);
		JsonObject out = new JsonObject();
		out.addProperty("userId", userId);
		if (user != null) {
			out.addProperty("userName", str(user, "userName"));
			out.addProperty("avatar", str(user, "avatar"));
		}
		return out;
	}

	// ---- relations

	static String pair(int a, int b) {
		return Math.min(a, b) + ":" + Math.max(a, b);
	}

	boolean areFriends(int a, int b) {
		return friends.contains(pair(a, b));
	}

	void setFriends(int a, int b, boolean on) {
		if (on) {
			friends.add(pair(a, b));
		} else {
			friends.remove(pair(a, b));
		}
	}

	List<Integer> friendsOf(int userId) {
		List<Integer> list = new ArrayList<Integer>();
		for (int other : users.keySet()) {
			if (other != userId && areFriends(userId, other)) {
				list.add(other);
			}
		}
		return list;
	}

	Set<Long> followSet(int userId) {
		Set<Long> set = follows.get(userId);
		if (set == null) {
			set = new HashSet<Long>();
			follows.put(userId, set);
		}
		return set;
	}

	List<Integer> deskList(int userId) {
		List<Integer> list = deskApps.get(userId);
		if (list == null) {
			list = new ArrayList<Integer>();
			deskApps.put(userId, list);
		}
		return list;
	}

	// ---- groups: members are [userId, role] pairs

	JsonObject group(long groupId) {
		return groups.get(groupId);
	}

	JsonArray members(JsonObject group) {
		if (!group.has("members")) {
			group.add("members", new JsonArray());
		}
		return group.getAsJsonArray("members");
	}

	/** The role of the user in the group, or null when not a member. */
	Integer roleIn(JsonObject group, int userId) {
		for (JsonElement m : members(group)) {
			if (m.getAsJsonArray().get(0).getAsInt() == userId) {
				return m.getAsJsonArray().get(1).getAsInt();
			}
		}
		return null;
	}

	List<Integer> memberIds(JsonObject group) {
		List<Integer> ids = new ArrayList<Integer>();
		for (JsonElement m : members(group)) {
			ids.add(m.getAsJsonArray().get(0).getAsInt());
		}
		return ids;
	}

	void addMember(JsonObject group, int userId, int role) {
		if (roleIn(group, userId) == null) {
			JsonArray m = new JsonArray();
			m.add(userId);
			m.add(role);
			members(group).add(m);
		}
	}

	void removeMember(JsonObject group, int userId) {
		JsonArray members = members(group);
		for (int i = members.size() - 1; i >= 0; i--) {
			if (members.get(i).getAsJsonArray().get(0).getAsInt() == userId) {
				members.remove(i);
			}
		}
	}

	List<JsonObject> groupsOf(int userId, int qunType) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject group : groups.values()) {
			if (group.get("qunType").getAsInt() == qunType && roleIn(group, userId) != null) {
				list.add(group);
			}
		}
		return list;
	}

	/** The group as the app's GroupInfo reads it, with the member count and, for members, the codes. */
	JsonObject publicGroup(JsonObject group, Integer viewer) {
		JsonObject out = group.deepCopy();
		out.remove("members");
		out.remove("code");
		int count = members(group).size();
		out.addProperty("count", count);
		out.addProperty("classMemberNum", count);
		// the one who made it: the class detail offers him dissolving rather than leaving
		if (group.has("owner")) {
			out.addProperty("roomUserID", group.get("owner").getAsInt());
		}
		// a class keeps its own type (1 school class, 5 teachers, 6 made in the app)
		if (!group.has("classType")) {
			out.addProperty("classType", group.get("qunType").getAsInt());
		}
		if (group.has("schoolId")) {
			JsonObject school = schools.get(group.get("schoolId").getAsInt());
			if (school != null) {
				out.add("school", school.deepCopy());
			}
		}
		if (viewer != null && roleIn(group, viewer) != null && group.has("code")) {
			out.add("code", group.get("code").deepCopy());
		}
		return out;
	}

	/** The members as the app's UserInfo list reads it, each with its role in the group. */
	JsonArray memberList(JsonObject group, int role) {
		JsonArray list = new JsonArray();
		for (JsonElement m : members(group)) {
			int userId = m.getAsJsonArray().get(0).getAsInt();
			int userRole = m.getAsJsonArray().get(1).getAsInt();
			JsonObject user = publicUser(userId);
			if (user != null && (role == 0 || role == userRole)) {
				user.addProperty("userRole", userRole);
				user.addProperty("role", userRole);
				list.add(user);
			}
		}
		return list;
	}

	// ---- notices: kept for the notice list and pushed as message type 1002

	void notify(int receiver, int msgGroup, int msgType, String title, int actor, int target,
			JsonObject group, int role) {
		JsonObject n = new JsonObject();
		JsonObject desc = new JsonObject();
		if (msgType == 501 || msgType == 103 || msgType == 901) {
			// a request carries the asker's words; the app writes the title of these itself
			desc.addProperty("verifyMsg", title);
			title = "";
		}
		n.addProperty("msgId", String.valueOf(newId()));
		n.addProperty("msgGroup", msgGroup);
		n.addProperty("msgType", msgType);
		n.addProperty("msgTitle", title);
		n.addProperty("msgTime", System.currentTimeMillis() / 1000);
		n.addProperty("isRead", 0);
		n.addProperty("isHandeln", 0);
		n.addProperty("opttm", 1);
		if (group != null) {
			desc.addProperty("qunId", group.get("groupId").getAsLong());
			desc.addProperty("qunType", group.get("qunType").getAsInt());
			desc.addProperty("qunName", str(group, "groupName"));
			desc.addProperty("qunAvatar", str(group, "groupAvatar"));
		}
		desc.addProperty("role", role);
		JsonObject actorUser = users.get(actor);
		desc.addProperty("sex", actorUser != null && actorUser.has("sex") ? actorUser.get("sex").getAsInt() : 0);
		n.add("msgDesc", desc);
		JsonArray opt = new JsonArray();
		opt.add(baseUser(actor));
		n.add("optUsers", opt);
		JsonArray reopt = new JsonArray();
		reopt.add(baseUser(target));
		n.add("reoptUsers", reopt);
		List<JsonObject> list = notices.get(receiver);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			notices.put(receiver, list);
		}
		list.add(n);
		push(actor, receiver, 1002, new Gson().toJson(n).getBytes(StandardCharsets.UTF_8));
	}

	void push(int senderId, int receiver, int msgType, byte[] content) {
		List<Integer> to = new ArrayList<Integer>();
		to.add(receiver);
		push(senderId, to, msgType, content);
	}

	void push(int senderId, List<Integer> receivers, int msgType, byte[] content) {
		if (pusher != null && !receivers.isEmpty()) {
			pusher.push(senderId, receivers, msgType, content);
		}
	}

	static String str(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}
}
