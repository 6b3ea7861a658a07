package com.caldario.xixinbase.modules.relation.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.task.RelationTask;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;
import com.caldario.xixinbase.util.ApiActions;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that each build a parameter map for one server action and hand it to one of three
 * transports: an AsyncHttpRequest with a response adapter, an AsyncLoadData bound to an Activity,
 * or a RelationTask queued on the shared TaskScheduler. Every map carries REQUEST_MODULES, which
 * is the fully qualified name of the class holding the action constant, plus the action itself.
 * Only buildGroupRequestUrl returns a value; every other outcome reaches the caller's
 * ResultCallback through the adapter or task that wraps it.
 */
@SuppressLint("NewApi")
public class RelationApi
{
	/**
	 * 根据区域查询圈列表
	 * 
	 * @param areaCode
	 * @param period
	 * @param search
	 * @param callback
	 */
	public static void searchGroupsByArea(int areaCode, int period, String search, final ResultCallback callback)
	{
		// Fields with non-positive numbers or empty text are left out, so only the filters that
		// were set are sent. For example, areaCode 0, period 2 and search null yield only
		// REQUEST_MODULES, action and period=2.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.SEARCH_BY_AREA);
		if (areaCode > 0)
		{
			params.put("areaCode", areaCode + "");
		}
		if (period > 0)
		{
			params.put("period", period + "");
		}
		if (search != null && !"".equals(search))
		{
			try
			{
				// If the UTF-8 encoding throws, the stack trace is printed and search keeps its
				// raw text, which is still put under wd. A value like "a b" goes out as "a+b".
				search = URLEncoder.encode(search, "utf-8");
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			params.put("wd", search);
		}
		String url = ApiActions.SEARCH_BY_AREA;
		// The adapter receives the caller's callback and is what the request reports to; this
		// method itself returns nothing.
		AsyncHttpRequest http = new AsyncHttpRequest(params, new SchoolSearchResultAdapter(callback));
		http.setNetType(3);
		// A Type object is passed here rather than a Class, as createClass passes, so a
		// parameterized type can describe the response.
		Type t = new SchoolListTypeToken().getType();
		http.setResultType(t);
		http.execute();
	}

	/**
	 * 创建班级（班级名称、学段、年级、学校）
	 * 
	 * @param name
	 * @param period
	 * @param grade
	 * @param schoolId
	 * @param callback
	 */
	public static void createClass(String name, int period, int grade, int schoolId,
			final ResultCallback callback)
	{
		// Unlike the area search, every field is sent unconditionally, including a zero period,
		// grade or schoolId. The name must be non-null because it goes straight to
		// URLEncoder.encode.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.CREATE_CLASS_URL);
		try
		{
			name = URLEncoder.encode(name, "utf-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		params.put("className", name);
		params.put("period", period + "");
		params.put("grade", grade + "");
		params.put("schoolId", schoolId + "");
		String url = RelationUrls.CREATE_CLASS_URL;

		AsyncHttpRequest http = new AsyncHttpRequest(params, new TextCallbackAdapter(callback));
		http.setNetType(3);
		// The response is mapped to a single GroupInfo.
		http.setResultType(GroupInfo.class);
		http.execute();
	}

	/**
	 * A classId of zero or less omits the classId field entirely rather than sending 0.
	 */
	public static void getMyClassRole(long classId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_MY_ROLE_URL);
		if (classId > 0)
		{
			params.put("classId", classId + "");
		}
		String url = RelationUrls.GET_MY_ROLE_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new RoleResultParser(callback));
		// Uses net type 1 and sets no result type, where the neighbouring calls use 3 with a
		// result type. fetchPublicAccount is configured the same way.
		http.setNetType(1);
		http.execute();
	}

	/**
	 * 解散班级
	 * 
	 * @param classId
	 * @param callback
	 */
	public static void destroyClass(long classId, final ResultCallback callback)
	{
		// The classId is sent as given, even when it is zero or negative.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.DESTROY_CLASS_URL);
		params.put("classId", classId + "");
		String url = RelationUrls.DESTROY_CLASS_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new DestroyClassDispatcher(callback));
		http.setNetType(3);
		// The result type is explicitly null, and the outcome is reported only through
		// DestroyClassDispatcher.
		http.setResultType(null);
		http.execute();
	}

	/**
	 * Sends the exit-class action with both classId and userId, whereas quitClass sends a separate
	 * quit action carrying only classId.
	 */
	public static void removeClassMember(long classId, int userId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.EXIT_CLASS_URL);
		params.put("classId", classId + "");
		params.put("userId", userId + "");
		String url = RelationUrls.EXIT_CLASS_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultAdapter(callback));
		http.setNetType(3);
		http.setResultType(null);
		http.execute();
	}

	/**
	 * Carries only classId; the result goes to QuitClassResultAdapter with a null result type.
	 */
	public static void quitClass(long classId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.QUIT_CLASS_URL);
		params.put("classId", classId + "");
		String url = RelationUrls.QUIT_CLASS_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new QuitClassResultAdapter(callback));
		http.setNetType(3);
		http.setResultType(null);
		http.execute();
	}

	public static void applyToJoinClass(long classId, int role, int userId, String verifyMsg,
			final ResultCallback callback)
	{

		// The role and userId are always sent. verifyMsg is added only when it is non-null and
		// non-empty, and it is put as given, with no URL encoding.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.APPLY_CLASS_URL);
		params.put("classId", classId + "");
		params.put("role", role + "");
		params.put("userId", userId + "");
		if (verifyMsg != null && !"".equals(verifyMsg))
		{
			params.put("verifyMsg", verifyMsg);
		}
		String url = RelationUrls.APPLY_CLASS_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ApplyClassResultAdapter(callback));
		http.setNetType(3);
		// A successful response is mapped to a UserInfo.
		http.setResultType(UserInfo.class);
		http.execute();
	}

	public static void joinGroupByCode(String applyCode, int userRole, final ResultCallback callback)
	{
		// The code and the requested role are the only inputs besides the action; the response
		// maps to a GroupInfo.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.JOIN_CLASS_BY_CODE_URL);
		params.put("applyCode", applyCode);
		params.put("userRole", userRole + "");
		String url = RelationUrls.JOIN_CLASS_BY_CODE_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new JoinByCodeResultAdapter(callback));
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.execute();
	}

	/**
	 * 获取班级各角色的邀请码
	 * 
	 * @param classId
	 * @param userRole
	 * @param callback
	 */
	public static void getApplyCodes(long classId, int userRole, final ResultCallback callback)
	{
		// Both classId and userRole are always sent. InviteCodeListType supplies a parameterized
		// type for the reply.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_APPLY_CODE_URL);
		params.put("classId", classId + "");
		params.put("userRole", userRole + "");
		String url = RelationUrls.GET_APPLY_CODE_URL;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ApplyCodeResultAdapter(callback));
		http.setNetType(3);
		Type t = new InviteCodeListType().getType();
		http.setResultType(t);
		http.execute();
	}

	public static void fetchFriendList(final ResultCallback callback)
	{
		// The friend, family, group, class, discussion and public-account fetches share one shape:
		// a map with only REQUEST_MODULES and action, net type 3, and a token type for the reply.
		// They differ only in their action, adapter and token, except that fetchClassList adds a
		// version field.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_FRIEND_LIST);
		String url = ApiActions.GET_FRIEND_LIST;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new FriendListResultAdapter(callback));
		http.setNetType(3);
		Type t = new FriendListType().getType();
		http.setResultType(t);
		http.execute();
	}

	/**
	 * 加载角色列表
	 * 
	 * @param callback
	 */
	public static void fetchFamilyList(final ResultCallback callback)
	{
		// Same request shape as fetchFriendList, using the family action and FamilyListType.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_FAMILY_LIST);
		String url = ApiActions.GET_FAMILY_LIST;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new FamilyListResultAdapter(callback));
		http.setNetType(3);
		Type t = new FamilyListType().getType();
		http.setResultType(t);
		http.execute();
	}

	public static void fetchGroupList(final ResultCallback callback)
	{
		// Same shape again; MyGroupListResultAdapter receives the reply typed by MyGroupListType.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_GROUP_LIST);
		String url = ApiActions.GET_GROUP_LIST;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new MyGroupListResultAdapter(callback));
		http.setNetType(3);
		Type t = new MyGroupListType().getType();
		http.setResultType(t);
		http.execute();
	}

	public static void fetchClassList(final ResultCallback callback)
	{
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_CLASS_LIST);
		// The version field, set to "3", is the only parameter beyond the action; the url local
		// mirrors it as a query string.
		params.put("version", "3");
		String url = ApiActions.GET_CLASS_LIST + "?version=3";
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ClassListResultAdapter(callback));
		http.setNetType(3);
		Type t = new ClassListTypeToken().getType();
		http.setResultType(t);

		http.execute();
	}

	public static void fetchDiscussionList(final ResultCallback callback)
	{
		// Mirrors fetchFriendList, with the discussion action and its own adapter and token.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_DISCUSSION_LIST);
		String url = ApiActions.GET_DISCUSSION_LIST;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new DiscussionListResultAdapter(callback));
		http.setNetType(3);
		Type t = new DiscussionListTypeToken().getType();
		http.setResultType(t);
		http.execute();
	}

	public static void fetchFollowedPublicAccounts(final ResultCallback callback)
	{
		// Mirrors the other list fetches, but the callback is wrapped by ResultCallbackWrapper and
		// the reply is typed by PublicAccountListType.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_PUBLIC_ACCOUNT_LIST);
		String url = ApiActions.GET_PUBLIC_ACCOUNT_LIST;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultCallbackWrapper(callback));
		http.setNetType(3);
		Type t = new PublicAccountListType().getType();
		http.setResultType(t);
		http.execute();
	}

	/**
	 * 删除好友
	 * 
	 * @param userId
	 * @param callback
	 */
	public static void deleteFriend(final int userId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.DELETE_FRIEND_URL);
		params.put("userId", userId + "");
		String url = RelationUrls.DELETE_FRIEND_URL + "?userId=" + userId;
		// This constructor takes an extra third argument, 1; createGroup passes 2 in the same
		// position. Caching is turned on before execute.
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultCallbackAdapter(callback), 1);
		http.setNetType(3);
		http.enableCache();
		http.execute();
	}

	/**
	 * 申请加好友
	 * 
	 * @param userId
	 * @param mark
	 * @param recommend
	 * @param callback
	 */
	public static void applyFriendRequest(int userId, String mark, String recommend, ResultCallback callback)
	{
		// The optional text fields use the one-argument URLEncoder.encode, which uses the platform
		// default charset. A null mark or recommend is skipped, but an empty string is still sent:
		// mark "" adds verifymsg with an empty value.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.JOIN_FRIEND_URL);
		params.put("userId", userId + "");
		String url = RelationUrls.JOIN_FRIEND_URL + "?userId=" + userId;
		if (mark != null)
		{
			params.put("verifymsg", URLEncoder.encode(mark));
			url += "&verifymsg=" + URLEncoder.encode(mark);
		}
		if (recommend != null)
		{
			params.put("answer", URLEncoder.encode(recommend));
			url += "&answer=" + URLEncoder.encode(recommend);
		}
		// Instead of running directly, the request is wrapped in a FollowRequestTask and queued on
		// the TaskScheduler singleton, which also receives the callback.
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		RelationTask task = new FollowRequestTask(3, params, url, callback);
		// The task key is the full url with every appended parameter, so the key differs whenever
		// any argument differs. It is set before addTask, so the task is already keyed when it is
		// queued.
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 获取指定id的消息
	 * 
	 * @param activity
	 * @param loadingView
	 * @param id
	 * @param callback
	 */
	public static void getNoticeDetail(Activity activity, ViewGroup loadingView, String id,
			final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_NOTICE_DETAIL);
		// The noticeId is put as given, and the same text is appended to the key url.
		params.put("noticeId", id);
		String url = RelationUrls.GET_NOTICE_DETAIL + "?noticeId=" + id;
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// ViewLoadTask carries the Activity and loadingView alongside the params, key url and
		// callback.
		RelationTask task = new ViewLoadTask(3, activity, params, url, callback, loadingView);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 判断消息是否已读
	 * 
	 * @param activity
	 * @param id
	 * @param callback
	 */
	public static void markNoticeRead(Activity activity, String id, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.MARK_NOTICE_READ);
		// This parameter is spelled noticeID, against noticeId in getNoticeDetail; both the map
		// and the key url use this spelling.
		params.put("noticeID", id);
		String url = RelationUrls.MARK_NOTICE_READ + "?noticeID=" + id;
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// ActivityLoadTask takes the Activity but no loading view, unlike the task in
		// getNoticeDetail.
		RelationTask task = new ActivityLoadTask(3, activity, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 申请绑定家人关系
	 * 
	 * @param activity
	 * @param userId
	 * @param role
	 * @param mark
	 * @param callback
	 */
	public static void requestUserRelation(Activity activity, int userId, int role, String mark,
			ResultCallback callback)
	{
		// The userId and relationRole are always sent. verifyMsg is added, encoded with the
		// default charset, only when mark is non-empty. For userId 7, role 2 and mark null, the
		// key is BIND_FAMILY_URL + "?userId=7&relationRole=2".
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.BIND_FAMILY_URL);
		params.put("userId", userId + "");
		params.put("relationRole", role + "");
		String url = RelationUrls.BIND_FAMILY_URL + "?userId=" + userId + "&relationRole=" + role;
		if (mark != null && !mark.isEmpty())
		{
			params.put("verifyMsg", URLEncoder.encode(mark));
			url += "&verifyMsg=" + URLEncoder.encode(mark);
		}
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		RelationTask task = new PagedActivityTask(3, activity, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 删除家人
	 * 
	 * @param activity
	 * @param userId
	 * @param callback
	 */
	public static void deleteFamily(Activity activity, int userId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.DELETE_FAMILY_URL);
		params.put("userId", userId + "");
		String url = RelationUrls.DELETE_FAMILY_URL + "?userId=" + userId;
		// Runs through AsyncLoadData with the Activity, passing two trailing nulls positionally.
		// The steps are construct, set net type, enable cache, show progress, then execute, the
		// order every AsyncLoadData call here follows.
		AsyncLoadData http = new AsyncLoadData(activity, params, new DataCallbackAdapter(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 解散群组
	 * 
	 * @param activity
	 * @param groupId
	 * @param callback
	 */
	public static void destroyGroup(Activity activity, long groupId, final ResultCallback callback)
	{
		// Same pattern as deleteFamily, keyed on groupId and reporting to
		// DestroyGroupCallbackAdapter.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.DESTROY_GROUP_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.DESTROY_GROUP_URL + "?groupId=" + groupId;
		AsyncLoadData http = new AsyncLoadData(activity, params, new DestroyGroupCallbackAdapter(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 用户申请加入圈
	 * 
	 * @param activity
	 * @param groupId
	 * @param userId
	 * @param mark
	 * @param callback
	 */
	public static void requestJoinGroup(Activity activity, long groupId, int userId, String mark,
			final ResultCallback callback)
	{
		// The userId is added only when positive, and verifymsg only when mark is non-empty. For
		// example, groupId 12, userId 0 and mark "hi" give the key JOIN_GROUP_URL +
		// "?groupId=12&verifymsg=hi".
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.JOIN_GROUP_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.JOIN_GROUP_URL + "?groupId=" + groupId;
		if (userId > 0)
		{
			params.put("userId", userId + "");
			url += "&userId=" + userId;
		}
		if (mark != null && !mark.isEmpty())
		{
			params.put("verifymsg", URLEncoder.encode(mark));
			url += "&verifymsg=" + URLEncoder.encode(mark);
		}
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		RelationTask task = new PagedViewTask(3, activity, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 创建圈子
	 * 
	 * @param groupInfo
	 * @param callback
	 */
	public static void createGroup(GroupInfo groupInfo, final ResultCallback callback)
	{
		// The groupInfo must be non-null, and so must its class name and description, because they
		// pass through URLEncoder.encode. Numeric fields are sent even when they are zero.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.CREATE_GROUP_URL);
		params.put("groupType", groupInfo.getGroupType() + "");
		params.put("groupArea", groupInfo.getAreaCode() + "");
		params.put("groupName", URLEncoder.encode(groupInfo.getClassName()));
		// The groupDesc field carries the description as given, while groupNote carries the same
		// text URL-encoded.
		params.put("groupDesc", groupInfo.getClassDesc());
		params.put("groupNote", URLEncoder.encode(groupInfo.getClassDesc()));
		params.put("groupSize", groupInfo.getMaxMem() + "");
		params.put("groupVerify", groupInfo.getGroupVerify() + "");
		params.put("groupDues", groupInfo.getGroupDues() + "");
		params.put("period", groupInfo.getPeriod() + "");
		// A missing school yields an empty schoolId value rather than leaving the field out.
		params.put("schoolId", groupInfo.getSchool() == null ? "" : groupInfo.getSchool().getSchoolId() + "");
		String url = RelationUrls.CREATE_GROUP_URL + "?groupType=" + groupInfo.getGroupType() + "&groupArea="
				+ groupInfo.getAreaCode() + "&groupName=" + URLEncoder.encode(groupInfo.getClassName())
				+ "&groupDesc=" + groupInfo.getClassDesc() + "&groupNote=" + URLEncoder.encode(groupInfo.getClassDesc())
				+ "&groupSize=" + groupInfo.getMaxMem() + "&groupVerify=" + groupInfo.getGroupVerify() + "&groupDues="
				+ groupInfo.getGroupDues() + "&period=" + groupInfo.getPeriod() + "&schoolId=" + groupInfo.getSchool();
		// The third constructor argument is 2 here; caching is enabled and the reply is mapped to
		// GroupInfo.
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ErrorMessageForwarder(callback), 2);
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.enableCache();
		http.execute();
	}

	/**
	 * 讨论组中添加成员，userIds:“,”分割字符串
	 * 
	 * @param activity
	 * @param groupId
	 * @param userIds
	 * @param callback
	 */
	public static void addGroupMembers(Activity activity, long groupId, String userIds, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.ADD_DISCU_URL);
		params.put("groupId", groupId + "");
		// The userIds value is a comma-separated id list passed through unchanged. The string
		// concatenation turns a null into the text "null".
		params.put("userIds", userIds + "");
		String url = RelationUrls.ADD_DISCU_URL + "?groupId=" + groupId + "&userIds=" + userIds;
		AsyncLoadData http = new AsyncLoadData(activity, params, new ResultRelay(callback), null, null);
		http.setNetType(3);
		// enableToast is called here in addition to caching and progress, unlike deleteFamily and
		// destroyGroup.
		http.enableToast();
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 用选中的用户创建讨论组,userIds:“,”分割字符串
	 * 
	 * @param activity
	 * @param userIds
	 * @param callback
	 */
	public static void createDiscussion(Activity activity, String userIds, final ResultCallback callback)
	{
		// Like addGroupMembers but with no groupId. The AsyncLoadData constructor here takes an
		// extra argument, 2, before the two nulls, and the reply maps to GroupInfo.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.CREATE_DISCU_URL);
		params.put("userIds", userIds + "");
		String url = RelationUrls.CREATE_DISCU_URL + "?userIds=" + userIds;
		AsyncLoadData http = new AsyncLoadData(activity, params, new ResultForwarder(callback), 2,
				null, null);
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.enableToast();
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 退出讨论组
	 * 
	 * @param activity
	 * @param groupId
	 * @param callback
	 */
	public static void quitDiscussion(Activity activity, long groupId, final ResultCallback callback)
	{
		// Only groupId is sent. It uses the same constructor form with 2 as createDiscussion, but
		// without a toast.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.QUIT_DISCU_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.QUIT_DISCU_URL + "?groupId=" + groupId;
		AsyncLoadData http = new AsyncLoadData(activity, params, new DeleteCallbackAdapter(callback), 2,
				null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 修改讨论组名称
	 * 
	 * @param activity
	 * @param groupId
	 * @param groupName
	 * @param callback
	 */
	public static void renameGroup(Activity activity, long groupId, String groupName, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.SET_DISCU_INFO_URL);
		params.put("groupId", groupId + "");
		// The groupName is put as given, with no URL encoding.
		params.put("groupName", groupName);
		String url = RelationUrls.SET_DISCU_INFO_URL + "?groupId=" + groupId + "&groupName=" + groupName;
		// ResultCodeForwarder receives the reply; toast, cache and progress are all enabled.
		AsyncLoadData http = new AsyncLoadData(activity, params, new ResultCodeForwarder(callback), 2,
				null, null);
		http.setNetType(3);
		http.enableToast();
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 关注公众号
	 * 
	 * @param activity
	 * @param publicId
	 * @param callback
	 */
	public static void followPublicAccount(Activity activity, long publicId, final ResultCallback callback)
	{
		// The three public-account calls take REQUEST_MODULES and action from PublicAccountUrls.
		// They differ only in the action constant, the extra type field and the adapter class.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", PublicAccountUrls.class.getName());
		params.put("action", PublicAccountUrls.addFollowUrl);
		params.put("publicId", publicId + "");
		String url = PublicAccountUrls.addFollowUrl + "?publicId=" + publicId;
		AsyncLoadData http = new AsyncLoadData(activity, params, new StringErrorForwarder(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 取消关注公众号
	 * 
	 * @param activity
	 * @param publicId
	 * @param callback
	 */
	public static void cancelFollowPublicAccount(Activity activity, long publicId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", PublicAccountUrls.class.getName());
		params.put("action", PublicAccountUrls.cancelFollowUrl);
		params.put("publicId", publicId + "");
		String url = PublicAccountUrls.cancelFollowUrl + "?publicId=" + publicId;
		// Same as followPublicAccount, but with the cancel action and StringErrorRelay.
		AsyncLoadData http = new AsyncLoadData(activity, params, new StringErrorRelay(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 设置是否接收公众号消息
	 * 
	 * @param activity
	 * @param publicId
	 * @param type
	 * @param callback
	 */
	public static void setPublicAccountMsgType(Activity activity, long publicId, int type,
			final ResultCallback callback)
	{
		// The type is always sent alongside publicId, even when it is zero.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", PublicAccountUrls.class.getName());
		params.put("action", PublicAccountUrls.msgTypeUrl);
		params.put("publicId", publicId + "");
		params.put("type", type + "");
		String url = PublicAccountUrls.msgTypeUrl + "?publicId=" + publicId + "&type=" + type;
		AsyncLoadData http = new AsyncLoadData(activity, params, new StringErrorRouter(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 退出群组，sourceUserId大于0时把该成员移出群组
	 * 
	 * @param activity
	 * @param groupId
	 * @param sourceUserId
	 * @param callback
	 */
	public static void quitGroup(Activity activity, long groupId, int sourceUserId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.QUIT_GROUP_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.QUIT_GROUP_URL + "?groupId=" + groupId;
		// A sourceUserId of zero or less omits userId, so the current user leaves the group.
		if (sourceUserId > 0)
		{
			params.put("userId", sourceUserId + "");
			url += "&userId=" + sourceUserId;
		}
		// StringErrorNotifier receives the result; the remaining steps match the other
		// AsyncLoadData calls.
		AsyncLoadData http = new AsyncLoadData(activity, params, new StringErrorNotifier(callback), null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 把成员移出讨论组
	 * 
	 * @param activity
	 * @param groupId
	 * @param sourceUserId
	 * @param callback
	 */
	public static void removeDiscussionMember(Activity activity, long groupId, int sourceUserId,
			final ResultCallback callback)
	{
		// Unlike quitGroup, userId is always sent here, even when zero or negative, and the
		// constructor takes the extra 2.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.DELETE_DISCU_URL);
		params.put("groupId", groupId + "");
		params.put("userId", sourceUserId + "");
		String url = RelationUrls.DELETE_DISCU_URL + "?groupId=" + groupId + "&userId=" + sourceUserId;
		AsyncLoadData http = new AsyncLoadData(activity, params, new StringErrorHandler(callback), 2, null, null);
		http.setNetType(3);
		http.enableCache();
		http.showProgress();
		http.execute();
	}

	/**
	 * 获取系统消息
	 * 
	 * @param type
	 * @param start
	 *            开始时间
	 * @param count
	 *            数目，最多500
	 * @param callback
	 */
	public static void loadNotices(int type, long start, int count, final ResultCallback callback)
	{
		// The type is always sent. The time is added only for a positive start, and count only
		// when count is positive.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_MY_NOTICE_URL);
		params.put("type", type + "");
		String url = RelationUrls.GET_MY_NOTICE_URL + "?type=" + type;
		if (start > 0)
		{
			params.put("time", start + "");
			url += "&time=" + start;
		}
		if (count > 0)
		{
			// The count is capped at 500 in both the map and the url. For example, count 800 sends
			// "500", count 120 sends "120", and count 0 sends nothing.
			params.put("count", (count > 500 ? 500 : count) + "");
			url += "&count=" + (count > 500 ? 500 : count);
		}
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// OffLineNotificationTask is queued like the other scheduler tasks and keyed by the url,
		// which carries the capped count.
		RelationTask task = new OffLineNotificationTask(3, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 获取群详细信息
	 * 
	 * @param groupId
	 * @param callback
	 */
	public static void getGroupInfo(long groupId, final ResultCallback callback)
	{
		// getGroupInfo, getDiscussionInfo and getClassInfoById share one shape: a single id field,
		// net type 3, a GroupInfo result and caching, each with its own adapter.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_GROUP_INFO_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.GET_GROUP_INFO_URL + "?groupId=" + groupId;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultDispatcher(callback));
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.enableCache();
		http.execute();
	}

	/**
	 * 获取讨论组资料
	 * 
	 * @param groupId
	 * @param callback
	 */
	public static void getDiscussionInfo(long groupId, final ResultCallback callback)
	{
		// Differs from getGroupInfo only in the action and the ResultRouter adapter.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_DISCU_INFO_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.GET_DISCU_INFO_URL + "?groupId=" + groupId;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultRouter(callback));
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.enableCache();
		http.execute();
	}

	/**
	 * 根据班级id获取班级信息
	 * 
	 * @param classId
	 * @param callback
	 */
	public static void getClassInfoById(long classId, final ResultCallback callback)
	{
		// Sends classId rather than groupId and reports to ResultNotifier.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.CLASS_SINGLE_URL);
		params.put("classId", classId + "");
		String url = RelationUrls.CLASS_SINGLE_URL + "?classId=" + classId;
		AsyncHttpRequest http = new AsyncHttpRequest(params, new ResultNotifier(callback));
		http.setNetType(3);
		http.setResultType(GroupInfo.class);
		http.enableCache();
		http.execute();
	}

	/**
	 * Goes through the scheduler rather than AsyncHttpRequest, so the callback reaches
	 * GroupVerifyTask, and the task is keyed by the url.
	 */
	public static void getGroupVerifyInfo(long groupId, final ResultCallback callback)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GROUP_SINGLE_URL);
		params.put("groupId", groupId + "");
		String url = RelationUrls.GROUP_SINGLE_URL + "?groupId=" + groupId;
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		RelationTask task = new GroupVerifyTask(3, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 查询学校内班级列表
	 * 
	 * @param schoolId
	 * @param keywords
	 * @param pageSize
	 * @param pageIndex
	 * @param activity
	 * @param loadingView
	 * @param listener
	 * @param callback
	 */
	public static void searchSchoolGroups(int schoolId, String keywords, int pageSize, int pageIndex,
			Activity activity, ViewGroup loadingView, SimpleCallback listener, final ResultCallback callback)
	{
		// The schoolId, page and pageSize are always sent, and search is added only for non-empty
		// keywords. With schoolId 3, keywords null, pageSize 20 and page 1, the key is
		// GET_SCHOOL_GROUPS_URL + "?schoolId=3&page=1&pageSize=20".
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_SCHOOL_GROUPS_URL);
		params.put("schoolId", schoolId + "");
		String url = RelationUrls.GET_SCHOOL_GROUPS_URL + "?schoolId=" + schoolId;
		if (keywords != null && !keywords.isEmpty())
		{
			params.put("search", URLEncoder.encode(keywords));
			url += "&search=" + URLEncoder.encode(keywords);
		}
		params.put("page", pageIndex + "");
		params.put("pageSize", pageSize + "");
		url += "&page=" + pageIndex + "&pageSize=" + pageSize;
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// GroupListTask receives the loading view and the SimpleCallback listener in addition to
		// the callback.
		RelationTask task = new GroupListTask(3, activity, params, url, callback, loadingView,
				listener);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 搜索圈列表
	 * 
	 * @param activity
	 * @param search
	 * @param qunType
	 * @param period
	 * @param order
	 * @param page
	 * @param pagesize
	 * @param loadingView
	 * @param listener
	 * @param callback
	 */
	public static void searchGroups(Activity activity, String search, int qunType, int period, int order, int page,
			int pagesize, ViewGroup loadingView, SimpleCallback listener, final ResultCallback callback)
	{
		// Each numeric filter is added only when nonzero, and search only when non-empty. For
		// search "math", qunType 2 and the rest 0, the key becomes SEARCH_GROUP_URL +
		// "?search=math&groupType=2".
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.SEARCH_GROUP_URL);
		String url = RelationUrls.SEARCH_GROUP_URL;
		if (search != null && !search.isEmpty())
		{
			params.put("search", URLEncoder.encode(search));
			url += "?search=" + URLEncoder.encode(search);
		}
		if (qunType != 0)
		{
			params.put("groupType", qunType + "");
			url += "&groupType=" + qunType;
		}
		if (period != 0)
		{
			params.put("period", period + "");
			url += "&period=" + period;
		}
		if (order != 0)
		{
			params.put("order", order + "");
			url += "&order=" + order;
		}
		if (page != 0)
		{
			params.put("page", page + "");
			url += "&page=" + page;
		}
		if (pagesize != 0)
		{
			params.put("pagesize", pagesize + "");
			url += "&pagesize=" + pagesize;
		}
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		RelationTask task = new RelationSearchLoadTask(3, activity, params, url, callback,
				loadingView, listener);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 手机绑定
	 * 
	 * @param mobile
	 *            手机号码
	 * @param verifyCode
	 *            验证码
	 * @param callback
	 */
	public static void bindMobile(String mobile, String verifyCode, ResultCallback callback)
	{
		// The mobile and verifyCode are put as given. The key url includes the verification code,
		// so each code gives a distinct task key.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.SAVE_USER_MOBILE_URL);
		params.put("mobile", mobile);
		params.put("verifyCode", verifyCode);

		String url = RelationUrls.SAVE_USER_MOBILE_URL + "?mobile=" + mobile + "&verifyCode=" + verifyCode;

		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// HttpRequestTask takes no Activity or view, only params, url and callback.
		RelationTask task = new HttpRequestTask(3, params, url, callback);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 搜索学校用户
	 * 
	 * @param act
	 * @param schoolId
	 * @param search
	 * @param page
	 * @param pagesize
	 * @param loadingView
	 * @param callback
	 */
	public static void searchUsersInSchool(Activity act, long schoolId, String search, int page, int pagesize,
			ViewGroup loadingView, final ResultCallback callback)
	{
		// The schoolId is added only when positive. The userName, page and pageSize are always
		// sent, and search must be non-null because it passes through URLEncoder.encode.
		Map<String, String> params = new HashMap<String, String>();
		params.put("REQUEST_MODULES", RelationUrls.class.getName());
		params.put("action", RelationUrls.GET_USER_URL);
		String url = RelationUrls.GET_USER_URL;
		if (schoolId > 0)
		{
			params.put("schoolId", schoolId + "");
			url += "?schoolId=" + schoolId;
		}
		params.put("userName", URLEncoder.encode(search));
		params.put("page", page + "");
		params.put("pageSize", pagesize + "");
		if (schoolId > 0)
		{
			url += "&userName=" + URLEncoder.encode(search) + "?page=" + page + "?pageSize=" + pagesize;
		} else
		{
			url += "?userName=" + URLEncoder.encode(search) + "?page=" + page + "?pageSize=" + pagesize;
		}
		TaskScheduler tScheduler = TaskScheduler.getInstance();
		// LoadDataTask also receives the schoolId, the raw search text, page and pagesize
		// alongside the loading view.
		RelationTask task = new LoadDataTask(3, act, params, url, callback, loadingView, schoolId,
				search, page, pagesize);
		task.setKey(url);
		tScheduler.addTask(task, callback);
	}

	/**
	 * 构建群组访问Url
	 * 
	 * @param groupInfo
	 * @return
	 */
	public static String buildGroupRequestUrl(GroupInfo groupInfo)
	{
		// Maps qunType to a request url. Type 1 uses GET_GROUP with groupId, 2 uses
		// GET_FAMILY_GROUP with groupId, and 4 uses GET_CLASS_GROUP with classId and role=0. Any
		// other type, such as 3, returns the empty string.
		String url = "";
		if (groupInfo.getQunType() == 1)
		{
			url = ApiActions.GET_GROUP + "?groupId=" + groupInfo.getGroupId();
		} else if (groupInfo.getQunType() == 2)
		{
			url = ApiActions.GET_FAMILY_GROUP + "?groupId=" + groupInfo.getGroupId();
		} else if (groupInfo.getQunType() == 4)
		{
			url = ApiActions.GET_CLASS_GROUP + "?classId=" + groupInfo.getClassId() + "&role=0";
		}
		return url;
	}

	/**
	 * 根据类型加载群信息
	 * 
	 * @param groupInfo
	 * @param isRefresh
	 * @param callback
	 */
	public static void fetchGroupByType(GroupInfo groupInfo, boolean isRefresh, final ResultCallback callback)
	{
		final Map<String, String> params = new HashMap<String, String>();
		// These branches must stay in step with buildGroupRequestUrl, which picks the same action
		// for each qunType. For a type other than 1, 2 or 4, no action field is put.
		params.put("REQUEST_MODULES", ApiActions.class.getName());
		if (groupInfo.getQunType() == 1)
		{
			params.put("action", ApiActions.GET_GROUP);
			params.put("groupId", groupInfo.getGroupId() + "");
		} else if (groupInfo.getQunType() == 2)
		{
			params.put("action", ApiActions.GET_FAMILY_GROUP);
			params.put("groupId", groupInfo.getGroupId() + "");
		} else if (groupInfo.getQunType() == 4)
		{
			params.put("action", ApiActions.GET_CLASS_GROUP);
			params.put("classId", groupInfo.getClassId() + "");
			params.put("role", "0");
		}
		String url = RelationApi.buildGroupRequestUrl(groupInfo);

		AsyncHttpRequest http = new AsyncHttpRequest(params, new CodeResultAdapter(callback));
		http.setNetType(3);
		// GroupUserListType types the reply, and the result reaches the caller through
		// CodeResultAdapter.
		Type t = new GroupUserListType().getType();
		http.setResultType(t);
		http.execute();
	}

	/**
	 * 加载公众号信息
	 * 
	 * @param userId
	 * @param roomId
	 * @param isRefresh
	 * @param callback
	 */
	public static void fetchPublicAccount(final int type, final long publicId, boolean isRefresh,
			final ResultCallback callback)
	{
		// Only publicId is sent. The reply goes to JsonResultAdapter with net type 1 and no result
		// type set, as in getMyClassRole.
		final Map<String, String> params = new HashMap<String, String>();

		params.put("REQUEST_MODULES", ApiActions.class.getName());
		params.put("action", ApiActions.GET_PUBLIC_ACCOUNT);
		params.put("publicId", publicId + "");

		String url = ApiActions.GET_PUBLIC_ACCOUNT + "?publicId=" + publicId;

		AsyncHttpRequest http = new AsyncHttpRequest(params, new JsonResultAdapter(callback));
		http.setNetType(1);
		http.execute();
	}

}
