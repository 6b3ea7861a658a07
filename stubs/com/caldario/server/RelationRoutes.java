package com.caldario.server;

import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the relation side of the servers: friends and family (asked for, then accepted by
 * asking back), groups (qunType 1), discussions (2) and classes (4) with members, roles, invite
 * codes and applications, school group search, user search, the notice list and public accounts
 * (menus, follow, receive switch, search, messages and menu events answered from the account's own
 * replies, the history page). Every change tells those it concerns by a notice (message type 1002).
 * Class roles: 1 student, 2 teacher, 4 parent, 6 head teacher; group roles: 3 owner, 1 admin, 0 member.
 */
class RelationRoutes {

	private final ServerState state;
	private final Random random = new Random();

	RelationRoutes(ServerState state) {
		this.state = state;
	}

	void register(HttpApi api) {
		// the contact sync
		api.route("/v2/friends/list", r -> users(state.friendsOf(r.user()), r.user()));
		api.route("/v2/familys/list", r -> familyOf(r.user()));
		api.route("/v2/groups/list", r -> groupList(r.user(), 1));
		api.route("/v2/discu/list", r -> groupList(r.user(), 2));
		api.route("/v2/class/list", r -> groupList(r.user(), 4));
		api.route("/v2/publicnum/follows", r -> accounts(state.followSet(r.user()), r.user()));
		api.route("/v2/groups/members", r -> members(r, "groupId"));
		api.route("/v2/familys/members", r -> members(r, "groupId"));
		api.route("/v2/class/members", r -> members(r, "classId"));
		api.route("/v2/classes/members", r -> members(r, "classId"));
		// friends and family
		api.route("/v2/friends/join", this::joinFriend);
		api.route("/v2/friends/del", this::deleteFriend);
		api.route("/v2/familys/bind", this::bindFamily);
		api.route("/v2/familys/del", this::deleteFamily);
		api.route("/v2/user/get_user", this::searchUsers);
		// groups and discussions
		api.route("/v2/groups/create", this::createGroup);
		api.route("/v2/groups/get_group_info", r -> groupInfo(r, "groupId"));
		api.route("/v2/groups/single", r -> groupInfo(r, "groupId"));
		api.route("/v2/discu/get_discu_info", r -> groupInfo(r, "groupId"));
		api.route("/v2/groups/join", this::joinGroup);
		api.route("/v2/groups/quit", r -> quit(r, "groupId", 1, 106));
		api.route("/v2/discu/quit", r -> quit(r, "groupId", 1, 106));
		api.route("/v2/groups/destroy", r -> destroy(r, "groupId", 1, 108));
		api.route("/v2/discu/create", this::createDiscussion);
		api.route("/v2/discu/add", this::addToDiscussion);
		api.route("/v2/discu/del", r -> remove(r, "groupId", 1, 107));
		api.route("/v2/discu/set_info", this::rename);
		api.route("/v2/groups/get_school_groups", this::schoolGroups);
		api.route("/v2/groups/search", this::searchGroups);
		// classes
		api.route("/v3/classes/create", this::createClass);
		api.route("/v3/classes/single", r -> groupInfo(r, "classId"));
		api.route("/v3/classes/apply", this::applyClass);
		api.route("/v3/classes/join_by_code", this::joinByCode);
		api.route("/v3/classes/get_apply_code", this::applyCodes);
		api.route("/v3/classes/quit", r -> quit(r, "classId", 2, 405));
		api.route("/v3/classes/out", r -> remove(r, "classId", 2, 406));
		api.route("/v3/classes/destroy", r -> destroy(r, "classId", 2, 410));
		api.route("/v2/classes/get_my_role", this::myRole);
		// notices
		api.route("/v3/notice/get_my_notice", this::noticeList);
		api.route("/v2/notice/detail", this::agree);
		api.route("/v2/notice/read", r -> {
			notice(r.user(), r.param("noticeID")).addProperty("isRead", 1);
			return null;
		});
		// public accounts
		api.route("/v2/publicnum/get_info", this::accountInfo);
		api.route("/v2/publicnum/get_menu", r -> JsonParser.parseString(ServerState.str(account(r), "menuJson")));
		api.route("/v2/publicnum/add_follow", r -> follow(r, true));
		api.route("/v2/publicnum/cancelfollow", r -> follow(r, false));
		api.route("/v2/publicnum/set_msg_type", this::receiveSwitch);
		api.route("/v2/publicnum/search", this::searchAccounts);
		api.route("/v2/publicnum/addMsg", this::accountMessage);
		api.route("/v2/mpserver/", this::menuEvent);
		api.route("/mobile/list", this::historyPage);
		// the account's own platform: a mass send to its followers
		api.route("/v2/publicnum/mass_send", this::massSend);
	}

	// ---- lists

	private JsonArray users(List<Integer> ids, int viewer) {
		JsonArray list = new JsonArray();
		for (int id : ids) {
			JsonObject user = state.publicUser(id);
			if (user != null) {
				user.addProperty("bindStatus", state.areFriends(viewer, id) ? 2 : 0);
				list.add(user);
			}
		}
		return list;
	}

	private JsonArray familyOf(int userId) {
		JsonArray list = new JsonArray();
		for (Map.Entry<String, Integer> e : state.family.entrySet()) {
			String[] pair = e.getKey().split(":");
			if (Integer.parseInt(pair[0]) == userId) {
				JsonObject user = state.publicUser(Integer.parseInt(pair[1]));
				if (user != null) {
					user.addProperty("relationRole", e.getValue());
					list.add(user);
				}
			}
		}
		return list;
	}

	private JsonArray groupList(int userId, int qunType) {
		JsonArray list = new JsonArray();
		for (JsonObject group : state.groupsOf(userId, qunType)) {
			list.add(state.publicGroup(group, userId));
		}
		return list;
	}

	private JsonObject group(HttpApi.Request r, String key) throws HttpApi.ApiError {
		JsonObject group = state.group(r.longParam(key, 0));
		if (group == null) {
			throw new HttpApi.ApiError(40401, "群不存在");
		}
		return group;
	}

	private Object members(HttpApi.Request r, String key) throws HttpApi.ApiError {
		r.user();
		return state.memberList(group(r, key), r.intParam("role", r.intParam("userRole", 0)));
	}

	private Object groupInfo(HttpApi.Request r, String key) throws HttpApi.ApiError {
		JsonObject group = group(r, key);
		JsonObject out = state.publicGroup(group, r.userId);
		out.add("members", state.memberList(group, 0));
		return out;
	}

	// ---- friends and family

	private Object joinFriend(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		int other = r.intParam("userId", 0);
		if (state.user(other) == null || other == me) {
			throw new HttpApi.ApiError(40400, "用户不存在");
		}
		if (state.areFriends(me, other)) {
			throw new HttpApi.ApiError(40901, "已经是好友");
		}
		if (state.pending.remove("friend:" + me + ":" + other) != null) {
			state.setFriends(me, other, true);
			state.notify(other, 3, 502, "好友验证通过", me, other, null, 0);
			state.notify(me, 3, 502, "好友验证通过", me, other, null, 0);
		} else {
			state.pending.put("friend:" + other + ":" + me, 0);
			state.notify(other, 3, 501, r.text("verifymsg"), me, other, null, 0);
		}
		return null;
	}

	private Object deleteFriend(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		int other = r.intParam("userId", 0);
		if (!state.areFriends(me, other)) {
			throw new HttpApi.ApiError(40402, "不是好友");
		}
		state.setFriends(me, other, false);
		state.notify(other, 3, 503, "好友关系解除", me, other, null, 0);
		return null;
	}

	/** I ask the user to be my relative of that role; his asking back with his role binds both. */
	private Object bindFamily(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		int other = r.intParam("userId", 0);
		int role = r.intParam("relationRole", 0);
		if (state.user(other) == null || other == me) {
			throw new HttpApi.ApiError(40400, "用户不存在");
		}
		Integer asked = state.pending.remove("family:" + me + ":" + other);
		if (asked != null) {
			state.family.put(other + ":" + me, asked);
			state.family.put(me + ":" + other, role);
			state.notify(other, 4, 902, "家人绑定成功", me, other, null, role);
			state.notify(me, 4, 902, "家人绑定成功", me, other, null, asked);
		} else {
			state.pending.put("family:" + other + ":" + me, role);
			state.notify(other, 4, 901, r.text("verifyMsg"), me, other, null, role);
		}
		return null;
	}

	private Object deleteFamily(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		int other = r.intParam("userId", 0);
		if (state.family.remove(me + ":" + other) == null) {
			throw new HttpApi.ApiError(40402, "不是家人");
		}
		state.family.remove(other + ":" + me);
		state.notify(other, 4, 903, "家人关系解除", me, other, null, 0);
		return null;
	}

	private Object searchUsers(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		String word = r.text("userName");
		int school = r.intParam("schoolId", 0);
		List<Integer> found = new ArrayList<Integer>();
		for (JsonObject user : state.users.values()) {
			int id = user.get("userId").getAsInt();
			boolean inSchool = school == 0 || (user.has("schoolIds") && user.getAsJsonArray("schoolIds").toString()
					.matches(".*\\b" + school + "\\b.*"));
			if (id != me && inSchool && word != null && (ServerState.str(user, "userName").contains(word)
					|| String.valueOf(id).equals(word))) {
				found.add(id);
			}
		}
		return users(page(found, r.intParam("page", 1), r.intParam("pageSize", 20)), me);
	}

	static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		if (size <= 0) {
			return all;
		}
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
	}

	// ---- groups, discussions, classes

	private JsonObject newGroup(int qunType, String name, int owner, int ownerRole) {
		JsonObject group = new JsonObject();
		// the app takes a class (type 4) below 70000000 for a system session and drops its messages
		long id = qunType == 4 ? 70000000 + state.newId() : state.newId();
		group.addProperty("groupId", id);
		group.addProperty("qunType", qunType);
		group.addProperty("groupName", name);
		group.addProperty("groupAvatar", "");
		group.addProperty("owner", owner);
		group.addProperty("createDate", System.currentTimeMillis() / 1000);
		state.addMember(group, owner, ownerRole);
		state.groups.put(id, group);
		return group;
	}

	private Object createGroup(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		String name = r.text("groupName");
		if (name == null || name.trim().length() == 0) {
			throw new HttpApi.ApiError(40002, "群名称不能为空");
		}
		JsonObject group = newGroup(1, name.trim(), me, 3);
		group.addProperty("groupType", r.intParam("groupType", 0));
		group.addProperty("areaCode", r.intParam("groupArea", 0));
		group.addProperty("groupDesc", r.text("groupDesc"));
		group.addProperty("maxMem", r.intParam("groupSize", 200));
		group.addProperty("groupVerify", r.intParam("groupVerify", 0));
		group.addProperty("groupDues", r.intParam("groupDues", 0));
		group.addProperty("period", r.intParam("period", 0));
		if (r.intParam("schoolId", 0) != 0) {
			group.addProperty("schoolId", r.intParam("schoolId", 0));
		}
		state.notify(me, 1, 101, name, me, me, group, 3);
		return state.publicGroup(group, me);
	}

	private void tellMembers(JsonObject group, int msgGroup, int msgType, String title, int actor, int target, int role) {
		for (int member : state.memberIds(group)) {
			state.notify(member, msgGroup, msgType, title, actor, target, group, role);
		}
	}

	/** Joins a group without verification, asks to join one with it, or (its owner or admin) admits the asker. */
	private Object joinGroup(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, "groupId");
		int asker = r.intParam("userId", me);
		Integer myRole = state.roleIn(group, me);
		if (asker != me && myRole != null && (myRole == 1 || myRole == 3)) {
			if (state.pending.remove("qun:" + group.get("groupId") + ":" + asker) == null) {
				throw new HttpApi.ApiError(40403, "没有这个申请");
			}
			state.addMember(group, asker, 0);
			tellMembers(group, 1, 105, ServerState.str(group, "groupName"), me, asker, 0);
		} else if (myRole != null) {
			throw new HttpApi.ApiError(40902, "已经在群里");
		} else if (!group.has("groupVerify") || group.get("groupVerify").getAsInt() == 0) {
			state.addMember(group, me, 0);
			tellMembers(group, 1, 105, ServerState.str(group, "groupName"), me, me, 0);
		} else {
			state.pending.put("qun:" + group.get("groupId") + ":" + me, 0);
			for (JsonElement m : state.members(group)) {
				if (m.getAsJsonArray().get(1).getAsInt() == 1 || m.getAsJsonArray().get(1).getAsInt() == 3) {
					state.notify(m.getAsJsonArray().get(0).getAsInt(), 1, 103, r.text("verifymsg"), me,
							m.getAsJsonArray().get(0).getAsInt(), group, 0);
				}
			}
		}
		return null;
	}

	private int msgGroup(JsonObject group) {
		return group.get("qunType").getAsInt() == 4 ? 2 : 1;
	}

	/** Leaves; the owner of a group or the head teacher of a class destroys it instead. */
	private Object quit(HttpApi.Request r, String key, int msgGroup, int msgType) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, key);
		Integer role = state.roleIn(group, me);
		if (role == null) {
			throw new HttpApi.ApiError(40404, "不在群里");
		}
		if (group.get("owner").getAsInt() == me && group.get("qunType").getAsInt() != 2) {
			throw new HttpApi.ApiError(40301, "创建者不能退出");
		}
		tellMembers(group, msgGroup(group), msgType, ServerState.str(group, "groupName"), me, me, role);
		state.removeMember(group, me);
		if (state.members(group).size() == 0) {
			state.groups.remove(group.get("groupId").getAsLong());
		}
		return null;
	}

	/** Its owner (or, for a class, a teacher) takes a member out. */
	private Object remove(HttpApi.Request r, String key, int msgGroup, int msgType) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, key);
		int other = r.intParam("userId", 0);
		Integer myRole = state.roleIn(group, me);
		boolean may = group.get("owner").getAsInt() == me || (myRole != null && (myRole == 1 || myRole == 3
				|| (group.get("qunType").getAsInt() == 4 && (myRole == 2 || myRole == 6))));
		if (!may || other == me) {
			throw new HttpApi.ApiError(40302, "没有权限");
		}
		Integer role = state.roleIn(group, other);
		if (role == null) {
			throw new HttpApi.ApiError(40404, "不在群里");
		}
		tellMembers(group, msgGroup(group), msgType, ServerState.str(group, "groupName"), me, other, role);
		state.removeMember(group, other);
		return null;
	}

	private Object destroy(HttpApi.Request r, String key, int msgGroup, int msgType) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, key);
		if (group.get("owner").getAsInt() != me) {
			throw new HttpApi.ApiError(40302, "没有权限");
		}
		tellMembers(group, msgGroup(group), msgType, ServerState.str(group, "groupName"), me, me, 0);
		state.groups.remove(group.get("groupId").getAsLong());
		return null;
	}

	private List<Integer> ids(String list) {
		List<Integer> ids = new ArrayList<Integer>();
		if (list != null) {
			for (String id : list.split("[,;| ]+")) {
				try {
					if (state.user(Integer.parseInt(id.trim())) != null) {
						ids.add(Integer.parseInt(id.trim()));
					}
				} catch (NumberFormatException e) {
					// not a user id
				}
			}
		}
		return ids;
	}

	private Object createDiscussion(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		List<Integer> others = ids(r.param("userIds"));
		others.remove(Integer.valueOf(me));
		if (others.isEmpty()) {
			throw new HttpApi.ApiError(40002, "请选择成员");
		}
		StringBuilder name = new StringBuilder(ServerState.str(state.user(me), "userName"));
		for (int i = 0; i < others.size() && i < 3; i++) {
			name.append("、").append(ServerState.str(state.user(others.get(i)), "userName"));
		}
		JsonObject group = newGroup(2, name.toString(), me, 3);
		for (int other : others) {
			state.addMember(group, other, 0);
		}
		tellMembers(group, 1, 105, name.toString(), me, me, 0);
		return groupInfo(groupRequest(r, group), "groupId");
	}

	private static HttpApi.Request groupRequest(HttpApi.Request r, JsonObject group) {
		HttpApi.Request copy = new HttpApi.Request();
		copy.userId = r.userId;
		copy.params.put("groupId", group.get("groupId").getAsString());
		return copy;
	}

	private Object addToDiscussion(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, "groupId");
		if (state.roleIn(group, me) == null) {
			throw new HttpApi.ApiError(40404, "不在群里");
		}
		for (int other : ids(r.param("userIds"))) {
			if (state.roleIn(group, other) == null) {
				state.addMember(group, other, 0);
				tellMembers(group, 1, 105, ServerState.str(group, "groupName"), me, other, 0);
			}
		}
		return groupInfo(groupRequest(r, group), "groupId");
	}

	private Object rename(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, "groupId");
		String name = r.text("groupName");
		if (state.roleIn(group, me) == null || name == null || name.trim().length() == 0) {
			throw new HttpApi.ApiError(40302, "没有权限");
		}
		group.addProperty("groupName", name.trim());
		tellMembers(group, 1, 102, name.trim(), me, me, 0);
		return null;
	}

	private Object schoolGroups(HttpApi.Request r) {
		int school = r.intParam("schoolId", 0);
		String word = r.text("search");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject group : state.groups.values()) {
			if (group.get("qunType").getAsInt() == 1 && group.has("schoolId") && group.get("schoolId").getAsInt() == school
					&& (word == null || ServerState.str(group, "groupName").contains(word))) {
				found.add(group);
			}
		}
		return groups(page(found, r.intParam("page", 1), r.intParam("pageSize", 20)), r.userId);
	}

	private Object searchGroups(HttpApi.Request r) {
		String word = r.text("search");
		int type = r.intParam("groupType", 0);
		int period = r.intParam("period", 0);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject group : state.groups.values()) {
			if (group.get("qunType").getAsInt() == 1 && (type == 0 || group.has("groupType") && group.get("groupType").getAsInt() == type)
					&& (period == 0 || group.has("period") && group.get("period").getAsInt() == period)
					&& (word == null || ServerState.str(group, "groupName").contains(word)
					|| group.get("groupId").getAsString().equals(word))) {
				found.add(group);
			}
		}
		return groups(page(found, r.intParam("page", 1), r.intParam("pagesize", 20)), r.userId);
	}

	private JsonArray groups(List<JsonObject> found, Integer viewer) {
		JsonArray list = new JsonArray();
		for (JsonObject group : found) {
			list.add(state.publicGroup(group, viewer));
		}
		return list;
	}

	private String newCode() {
		String code;
		do {
			code = String.valueOf(100000 + random.nextInt(900000));
		} while (classOfCode(code) != null);
		return code;
	}

	private JsonObject classOfCode(String code) {
		for (JsonObject group : state.groups.values()) {
			for (JsonElement c : group.has("code") ? group.getAsJsonArray("code") : new JsonArray()) {
				if (ServerState.str(c.getAsJsonObject(), "applyCode").equals(code)) {
					return group;
				}
			}
		}
		return null;
	}

	/** A teacher creates a class and is its head teacher; each role gets an invite code. */
	private Object createClass(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		String name = r.text("className");
		if (name == null || name.trim().length() == 0) {
			throw new HttpApi.ApiError(40002, "班级名称不能为空");
		}
		JsonObject group = newGroup(4, name.trim(), me, 6);
		group.addProperty("period", r.intParam("period", 0));
		group.addProperty("groupType", r.intParam("grade", 0));
		group.addProperty("classType", 6);
		if (r.intParam("schoolId", 0) != 0) {
			group.addProperty("schoolId", r.intParam("schoolId", 0));
		}
		JsonArray codes = new JsonArray();
		for (int role : new int[] { 1, 2, 4 }) {
			JsonObject code = new JsonObject();
			code.addProperty("applyCode", newCode());
			code.addProperty("userRole", role);
			codes.add(code);
		}
		group.add("code", codes);
		state.notify(me, 2, 409, name.trim(), me, me, group, 6);
		return state.publicGroup(group, me);
	}

	/** Asks to join a class in a role, or (a teacher of it) admits the asker or invites a user in the role given. */
	private Object applyClass(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, "classId");
		int asker = r.intParam("userId", me);
		Integer myRole = state.roleIn(group, me);
		String key = "class:" + group.get("groupId") + ":" + asker;
		if (asker != me && myRole != null && (myRole == 2 || myRole == 6)) {
			if (state.user(asker) == null) {
				throw new HttpApi.ApiError(40400, "用户不存在");
			}
			if (state.roleIn(group, asker) != null) {
				throw new HttpApi.ApiError(40902, "已经在班级里");
			}
			Integer role = state.pending.remove(key);
			if (role == null) {
				role = r.intParam("role", 1);
			}
			state.addMember(group, asker, role);
			state.notify(asker, 2, 403, ServerState.str(group, "groupName"), me, asker, group, role);
			tellMembers(group, 2, 408, ServerState.str(group, "groupName"), me, asker, role);
			return state.publicUser(asker);
		}
		if (myRole != null) {
			throw new HttpApi.ApiError(40902, "已经在班级里");
		}
		int role = r.intParam("role", 1);
		state.pending.put(key, role);
		for (JsonElement m : state.members(group)) {
			int memberRole = m.getAsJsonArray().get(1).getAsInt();
			if (memberRole == 2 || memberRole == 6) {
				state.notify(m.getAsJsonArray().get(0).getAsInt(), 2, 401, r.text("verifyMsg"), me,
						m.getAsJsonArray().get(0).getAsInt(), group, role);
			}
		}
		return state.publicUser(me);
	}

	/** The code names the class and the role. */
	private Object joinByCode(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		String code = r.param("applyCode") == null ? "" : r.param("applyCode").trim();
		JsonObject group = classOfCode(code);
		if (group == null) {
			throw new HttpApi.ApiError(40405, "邀请码无效");
		}
		if (state.roleIn(group, me) != null) {
			throw new HttpApi.ApiError(40902, "已经在班级里");
		}
		int role = r.intParam("userRole", 1);
		for (JsonElement c : group.getAsJsonArray("code")) {
			if (ServerState.str(c.getAsJsonObject(), "applyCode").equals(code)) {
				role = c.getAsJsonObject().get("userRole").getAsInt();
			}
		}
		state.addMember(group, me, role);
		tellMembers(group, 2, 408, ServerState.str(group, "groupName"), me, me, role);
		return state.publicGroup(group, me);
	}

	private Object applyCodes(HttpApi.Request r) throws HttpApi.ApiError {
		int me = r.user();
		JsonObject group = group(r, "classId");
		if (state.roleIn(group, me) == null) {
			throw new HttpApi.ApiError(40404, "不在班级里");
		}
		return group.has("code") ? group.getAsJsonArray("code").deepCopy() : new JsonArray();
	}

	/** Read as a string in data and parsed again by the app; without a class, the user's own role. */
	private Object myRole(HttpApi.Request r) throws HttpApi.ApiError {
		Integer role = r.longParam("classId", 0) == 0 ? Integer.valueOf(state.user(r.user()).get("userRole").getAsInt())
				: state.roleIn(group(r, "classId"), r.user());
		JsonObject out = new JsonObject();
		out.addProperty("role", role == null ? 0 : role);
		return out.toString();
	}

	// ---- notices

	/** type is the app's sync flag (1 with a full contact sync), not a group: it filters nothing. */
	private Object noticeList(HttpApi.Request r) throws HttpApi.ApiError {
		long time = r.longParam("time", 0);
		int count = Math.min(500, r.intParam("count", 500));
		JsonArray list = new JsonArray();
		long next = time;
		List<JsonObject> all = state.notices.get(r.user());
		for (JsonObject n : all == null ? new ArrayList<JsonObject>() : all) {
			if (n.get("msgTime").getAsLong() > time && list.size() < count) {
				list.add(n.deepCopy());
				next = Math.max(next, n.get("msgTime").getAsLong());
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("next_time", next);
		out.addProperty("total", list.size());
		out.add("noticeLits", list);
		return out;
	}

	/**
	 * The app agrees to a request notice by asking for it: a friend request (501) is asked back,
	 * an application to a group (103) is admitted; the notice is handled once.
	 */
	private Object agree(HttpApi.Request r) throws HttpApi.ApiError {
		JsonObject n = notice(r.user(), r.param("noticeId"));
		int type = n.get("msgType").getAsInt();
		if ((type == 501 || type == 103) && n.get("isHandeln").getAsInt() == 0) {
			HttpApi.Request answer = new HttpApi.Request();
			answer.userId = r.userId;
			answer.params.put("userId", n.getAsJsonArray("optUsers").get(0).getAsJsonObject().get("userId").getAsString());
			if (type == 501) {
				joinFriend(answer);
			} else {
				answer.params.put("groupId", n.getAsJsonObject("msgDesc").get("qunId").getAsString());
				joinGroup(answer);
			}
			n.addProperty("isHandeln", 1);
		}
		return n;
	}

	private JsonObject notice(int userId, String id) throws HttpApi.ApiError {
		List<JsonObject> all = state.notices.get(userId);
		for (JsonObject n : all == null ? new ArrayList<JsonObject>() : all) {
			if (ServerState.str(n, "msgId").equals(id)) {
				return n;
			}
		}
		throw new HttpApi.ApiError(40406, "通知不存在");
	}

	// ---- public accounts

	private JsonObject account(HttpApi.Request r) throws HttpApi.ApiError {
		JsonObject account = state.publicAccounts.get(r.longParam("publicId", 0));
		if (account == null) {
			throw new HttpApi.ApiError(40407, "公众号不存在");
		}
		return account;
	}

	private JsonObject publicAccount(JsonObject account, Integer viewer) {
		JsonObject out = account.deepCopy();
		out.remove("articles");
		out.remove("replies");
		out.remove("reply");
		long id = account.get("publicId").getAsLong();
		if (viewer != null) {
			JsonObject user = state.user(viewer);
			String key = "msgStus:" + id;
			out.addProperty("msgStus", user.has(key) ? user.get(key).getAsInt() : 0);
		}
		return out;
	}

	private JsonArray accounts(Iterable<Long> ids, Integer viewer) {
		JsonArray list = new JsonArray();
		for (long id : ids) {
			JsonObject account = state.publicAccounts.get(id);
			if (account != null) {
				list.add(publicAccount(account, viewer));
			}
		}
		return list;
	}

	private Object accountInfo(HttpApi.Request r) throws HttpApi.ApiError {
		return publicAccount(account(r), r.userId);
	}

	private Object follow(HttpApi.Request r, boolean on) throws HttpApi.ApiError {
		long id = account(r).get("publicId").getAsLong();
		if (on) {
			state.followSet(r.user()).add(id);
		} else {
			state.followSet(r.user()).remove(id);
		}
		return publicAccount(account(r), r.userId);
	}

	/** Type 0 receives the account's messages, any other stops them. */
	private Object receiveSwitch(HttpApi.Request r) throws HttpApi.ApiError {
		long id = account(r).get("publicId").getAsLong();
		state.user(r.user()).addProperty("msgStus:" + id, r.intParam("type", 0));
		return null;
	}

	private Object searchAccounts(HttpApi.Request r) {
		String word = r.text("keyWord");
		List<Long> found = new ArrayList<Long>();
		for (JsonObject account : state.publicAccounts.values()) {
			if (word == null || ServerState.str(account, "publicName").contains(word)
					|| account.get("publicId").getAsString().equals(word)) {
				found.add(account.get("publicId").getAsLong());
			}
		}
		return accounts(page(found, r.intParam("page", 1), r.intParam("pagesize", 20)), r.userId);
	}

	/** A message to an account: it answers with its reply for the text, or its default reply. */
	private Object accountMessage(HttpApi.Request r) throws HttpApi.ApiError {
		String xml = new String(r.body, StandardCharsets.UTF_8);
		long publicId = Long.parseLong(tag(xml, "ToUserName").trim());
		JsonObject account = state.publicAccounts.get(publicId);
		if (account == null) {
			throw new HttpApi.ApiError(40407, "公众号不存在");
		}
		String content = tag(xml, "Content");
		JsonObject replies = account.has("replies") ? account.getAsJsonObject("replies") : new JsonObject();
		String key = content != null && replies.has(content.trim()) ? content.trim() : "default";
		return answer(account, tag(xml, "FromUserName"), replies.get(key));
	}

	/** A menu tap: /v2/mpserver/{publicId}/{eventKey}, answered with the reply set for that key. */
	private Object menuEvent(HttpApi.Request r) throws HttpApi.ApiError {
		String[] parts = r.path.substring("/v2/mpserver/".length()).split("/");
		JsonObject account = parts.length < 2 ? null : state.publicAccounts.get(Long.parseLong(parts[0]));
		if (account == null) {
			throw new HttpApi.ApiError(40407, "公众号不存在");
		}
		JsonObject replies = account.has("replies") ? account.getAsJsonObject("replies") : new JsonObject();
		return answer(account, tag(new String(r.body, StandardCharsets.UTF_8), "FromUserName"),
				replies.has(parts[1]) ? replies.get(parts[1]) : replies.get("default"));
	}

	/** A reply of text, or of the account's articles when the reply is "news". */
	private HttpApi.Raw answer(JsonObject account, String user, JsonElement reply) {
		StringBuilder xml = new StringBuilder("<xml><ToUserName>").append(user == null ? "0" : user.trim())
				.append("</ToUserName><FromUserName>").append(account.get("publicId").getAsLong())
				.append("</FromUserName><CreateTime>").append(System.currentTimeMillis() / 1000)
				.append("</CreateTime>");
		if (reply != null && "news".equals(reply.getAsString()) && account.has("articles")) {
			JsonArray articles = account.getAsJsonArray("articles");
			xml.append("<MsgType>news</MsgType><MsgId>").append(state.newId()).append("</MsgId><ArticleCount>")
					.append(articles.size()).append("</ArticleCount><Articles>");
			for (JsonElement a : articles) {
				JsonObject article = a.getAsJsonObject();
				xml.append("<item><Title>").append(escape(ServerState.str(article, "title")))
						.append("</Title><Description>").append(escape(ServerState.str(article, "description")))
						.append("</Description><PicUrl>").append(escape(ServerState.str(article, "picUrl")))
						.append("</PicUrl><Url>").append(escape(ServerState.str(article, "contentUrl")))
						.append("</Url></item>");
			}
			xml.append("</Articles>");
		} else {
			xml.append("<MsgType>text</MsgType><MsgId>").append(state.newId()).append("</MsgId><Content>")
					.append(escape(reply == null ? "" : reply.getAsString())).append("</Content>");
		}
		return HttpApi.Raw.text("text/xml; charset=utf-8", xml.append("</xml>").toString());
	}

	/**
	 * A subscription account (type 2) sends a text to its followers who receive its messages
	 * (msgStus 0), as a subscription message (1005); a service account's go as 1004.
	 */
	private Object massSend(HttpApi.Request r) throws HttpApi.ApiError {
		JsonObject account = account(r);
		long id = account.get("publicId").getAsLong();
		String text = r.text("content");
		List<Integer> followers = new ArrayList<Integer>();
		for (JsonObject user : state.users.values()) {
			int userId = user.get("userId").getAsInt();
			if (state.followSet(userId).contains(id) && (!user.has("msgStus:" + id) || user.get("msgStus:" + id).getAsInt() == 0)) {
				followers.add(userId);
			}
		}
		ChatMessage message = ChatMessage.newBuilder().setContentType(0).setDescription(text)
				.setContent(TextProto.newBuilder().setContent(text).build().toByteString()).build();
		state.push((int) id, followers, account.get("type").getAsInt() == 1 ? 1004 : 1005, message.toByteArray());
		return followers.size();
	}

	/** The account's articles as a page for the app's browser. */
	private Object historyPage(HttpApi.Request r) throws HttpApi.ApiError {
		JsonObject account = account(r);
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(escape(ServerState.str(account, "publicName"))).append("</title></head><body><ul>");
		for (JsonElement a : account.has("articles") ? account.getAsJsonArray("articles") : new JsonArray()) {
			JsonObject article = a.getAsJsonObject();
			html.append("<li><a href=\"").append(escape(ServerState.str(article, "contentUrl"))).append("\">")
					.append(escape(ServerState.str(article, "title"))).append("</a></li>");
		}
		return HttpApi.Raw.text("text/html; charset=utf-8", html.append("</ul></body></html>").toString());
	}

	private static String tag(String xml, String name) {
		int start = xml.indexOf("<" + name + ">");
		int end = xml.indexOf("</" + name + ">");
		if (start < 0 || end < start) {
			return null;
		}
		String value = xml.substring(start + name.length() + 2, end);
		if (value.startsWith("<![CDATA[") && value.endsWith("]]>")) {
			value = value.substring(9, value.length() - 3);
		}
		return value;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
