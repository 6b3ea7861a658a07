/*
 * Central manager for a user's relations (friends, family, groups, classes, discussions and public
 * accounts). Remote actions are built as request URLs, wrapped in tasks keyed by that URL and
 * queued on the shared TaskScheduler; local reads and writes run as runnables on the high-priority
 * thread pool and report through ResultCallback. A full sync starts in refreshData: when the
 * weekly stamp is stale, a TypeTracker with a limit of 6 is created and one fetch per relation
 * type is queued. Each callback reports back through onRequestDone, which counts finished types
 * and posts refresh messages to the handler. logout drops the DB session, pending messages,
 * listeners and the singleton itself.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.PublicAccountUrls;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.request.RelationRequests;
import com.caldario.xixinbase.modules.relation.request.RelationUrls;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.task.RelationTask;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.PinyinComparator;
import com.caldario.xixinbase.util.PinyinUtil;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide singleton; the instance can be discarded by logout and rebuilt on the next
 * getInstance call, so callers should not cache it across a logout.
 */
public class RelationManager {

	/**
	 * Volatile so a fully constructed manager is visible to every thread that reads it without
	 * locking.
	 */
	private static volatile RelationManager instance = null;
	/**
	 * Cached groups of type 5 with their members; replaced wholesale under its own lock by
	 * loadGroupsFromDb.
	 */
	private List<GroupInfo> groups = new ArrayList<GroupInfo>();

	private RelationManager() {
	}

	/**
	 * Reads the volatile field once into a local, and only takes the lock in createInstance when
	 * it is null. The loop repeats if logout nulls the field between creation and the re-read, so
	 * a non-null manager is always returned.
	 */
	public static RelationManager getInstance() {
		RelationManager local = instance;
		while (local == null) {
			createInstance();
			local = instance;
		}
		return local;
	}

	/**
	 * Synchronized on the class, so two threads racing here create only one manager; the null
	 * check inside the lock stops the second thread from replacing the first one's instance.
	 */
	private synchronized static void createInstance() {
		if (instance == null) {
			instance = new RelationManager();
		}
	}

	/**
	 * Returns the live list, not a copy; readers that iterate it while loadGroupsFromDb runs
	 * should synchronize on it too.
	 */
	public List<GroupInfo> getGroups() {
		return groups;
	}

	/**
	 * 派发刷新
	 * 
	 * @param refreshTag
	 */
	void dispatchRefresh(final int refreshTag) {
		// Only tag 5 reloads data before notifying; every tag, including unknown ones, is still
		// posted to the handler as the message's what value.
		switch (refreshTag) {
		case 5:
			loadGroupsFromDb();
			break;
		default:
			break;
		}
		// Posted after the reload, so whatever handles tag 5 sees the refreshed groups list.
		handler.obtainMessage(refreshTag).sendToTarget();
	}

	// 刷新群组(班级)数据
	private void loadGroupsFromDb() {
		// Reads groups of type 5 from the database; member lists are filled in by setMembers on
		// the next step.
		List<GroupInfo> groupAndMembers = RelationDB.getInstance().queryGroupsByTypes(new int[] { 5 });
		// On a null or empty result the cached list is left as it was rather than cleared.
		if (groupAndMembers != null && !groupAndMembers.isEmpty()) {
			// 更新群组成员
			RelationDB.getInstance().setMembers(groupAndMembers);
			
			if(groupAndMembers!=null & !groupAndMembers.isEmpty()){
				// Only the first group's members are sorted; members of any later groups keep the
				// order setMembers gave them.
				GroupInfo groupInfo = groupAndMembers.get(0);
				List<UserInfo> members = groupInfo.getMembers();
				if(members!=null && !members.isEmpty()) sortByPinyin(members);
			}
			
			// Clear and addAll run under the list's lock so a reader synchronized on the same list
			// never sees it half empty.
			synchronized (groups) {
				getGroups().clear();
				getGroups().addAll(groupAndMembers);
			}
		}
		
	}
	
	/**
	 * Sorts the given list in place and returns that same list. Each user first gets a pinyin key
	 * and an index letter, then PinyinComparator orders them. Users with a null or blank name are
	 * renamed to their id, so this method changes the user objects as well as the order.
	 */
	public List<UserInfo> sortByPinyin(List<UserInfo> members){
		for (int i = 0; i < members.size(); i++) {
			UserInfo user = members.get(i);
			String pinyin;
			// Example: a user with name "  " and id 42 gets both name and pinyin set to "42", and
			// the index letter is derived from "42".
			if(user.getUserName()==null || "".equals(user.getUserName().trim())){
				pinyin = user.getUserId() + "";
				user.setUserName(pinyin);
			}else{
				// Trimmed and upper-cased so that case and stray spaces do not affect the
				// comparator or the index letter.
				pinyin = PinyinUtil.toPinyin(user
						.getUserName()).trim().toUpperCase();
			}
			user.setPingYin(pinyin);
			user.setFirstPingYin(PinyinUtil.getIndexLetter(pinyin));
		}
		Collections.sort(members,new PinyinComparator());
		return members;
	}

	// 判断是否需要刷新数据 设定为一周刷一次数据
	private boolean shouldRefresh() {
		// The stamp is stored per login user: the key is the fixed prefix plus the current user
		// id, which defaults to 0 when no user is stored.
		int currLoginUserId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER",
				0);
		// A missing stamp reads as 0, so a user that was never marked refreshed always counts as
		// stale.
		long lastVisitFriendFamilyPage = AppStorage.getLongPref(
				"SP_FLAG_ISNEED_REFRESH_ALL" + currLoginUserId, 0L);
		Calendar calendar = Calendar.getInstance();
		// Moves the calendar back seven days from now; DAY_OF_MONTH arithmetic rolls over month
		// boundaries.
		calendar.add(Calendar.DAY_OF_MONTH, -7);
		long aWeekAgo = calendar.getTimeInMillis();
		Logger.d("ljp", "userId = " + currLoginUserId
				+ ", lastRefreshTime = " + lastVisitFriendFamilyPage
				+ ", aWeekAgo = " + aWeekAgo);
		// True when the last refresh is older than seven days. Example: a stamp from eight days
		// ago is less than aWeekAgo, so a refresh is due; one from six days ago is not.
		return aWeekAgo > lastVisitFriendFamilyPage;
	}

	/**
	 * 记录刷新时间
	 */
	final void markRefreshed() {
		// Writes the current time under the same per-user key that shouldRefresh reads, which
		// restarts the seven-day window.
		int currLoginUserId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER",
				0);
		long lastVisitFriendFamilyPage = System.currentTimeMillis();
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL" + currLoginUserId,
				lastVisitFriendFamilyPage);
	}

	/**
	 * 外部调用接口
	 */
	public void refreshData() {
		// Entry point for a sync. The full fetch only runs when the stamp is stale and the network
		// is up; the local reload and the notice sync run on every call.
		boolean shouldRefresh = shouldRefresh();
		Logger.d("ljp", "shouldRefresh = " + shouldRefresh);
		int needSyncRequest = 0;
		if (shouldRefresh && NetworkUtils.isNetworkAvailable()) {
			// This flag tells the notice request whether a full fetch was started in the same
			// call; it is 0 otherwise.
			needSyncRequest = 1;
			// A tracker with a limit of 6 matches the six types fetchMissingData may request.
			TypeTracker tracker = newSyncTask();
			fetchMissingData(tracker);
		}

		// Reloads cached groups from the database right away, so the UI gets local data before any
		// network result arrives.
		dispatchRefresh(5);

		if (NetworkUtils.isNetworkAvailable()) {
			// The last offline-notice time is also kept per user, with 0 when none is stored.
			long lastTime = AppStorage.getLongPref("SP_FLAG_OFFLINE_NOTIFICATION_TIME" +
							AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER",0), 0L);
			// 提交同步请求
			requestGroupSync(needSyncRequest, lastTime, 500);
		}
	}
	
	/**
	 * 这里包括发起fetchByType、fetchGroupsOfType和fetchAccountList
	 */
	private void fetchMissingData(TypeTracker tracker) {
		// Each type is skipped if the tracker already has it. The six types checked here are 5, 9,
		// 1, 2, 4 and Integer.MAX_VALUE, which matches the limit of 6 from newSyncTask.
		// onRequestDone reaches that limit once every queued fetch has reported.
		if (!tracker.hasType(5)) {
			fetchByType(tracker, 5);
		}

		if (!tracker.hasType(9)) {
			fetchByType(tracker, 9);
		}

		if (!tracker.hasType(1)) {
			fetchGroupsOfType(tracker, 1, true);
		}

		if (!tracker.hasType(2)) {
			fetchGroupsOfType(tracker, 2, true);
		}

		if (!tracker.hasType(4)) {
			fetchGroupsOfType(tracker, 4, true);
		}

		// 公众号
		if (!tracker.hasType(Integer.MAX_VALUE)){
			// Integer.MAX_VALUE is the type tag used for public accounts, both here and in
			// refreshPublicAccountMenu.
			fetchAccountList(tracker, Integer.MAX_VALUE, true);
		}
	}
	
	/**
	 * 派发fetchByType类型任务
	 * 
	 * @param tracker
	 */
	public void fetchByType(TypeTracker tracker, int type) {
		// The callback is built before the type is checked; for a type other than 5 or 9 nothing
		// is queued and it goes unused.
		FriendFamilyFetchCallback callback = new FriendFamilyFetchCallback(
				this, type, tracker);
		if (type == 5) {
			String requestUrl = ApiActions.FRIEND_LIST_URL;
			TaskScheduler scheduler = TaskScheduler.getInstance();
			// The scheduler gets the tracker's listener, so progress goes to whoever created the
			// tracker; for newSyncTask that listener is never set here.
			RelationTask task = new FriendListTask(this, 3, callback);
			// The request URL is used as the task key; finishTask and failTask remove
			// tasks by the same kind of key.
			task.setKey(requestUrl);
			scheduler.addTask(task, tracker.listener);

		} else if (type == 9) {
			// Same pattern as the friend list, with the family-list URL as both endpoint and task
			// key.
			String requestUrl = ApiActions.FAMILY_LIST_URL;
			TaskScheduler scheduler = TaskScheduler.getInstance();
			RelationTask task = new FamilyListTask(this, 3, callback);
			task.setKey(requestUrl);
			scheduler.addTask(task, tracker.listener);
		}
	}

	/**
	 * 派发fetchGroupsOfType类型任务
	 * 
	 * @param tracker
	 */
	public void fetchGroupsOfType(TypeTracker tracker, int type,
			boolean needCallback) {
		// The callback carries the tracker and the needCallback flag so the result can be reported
		// back through onRequestDone. Types other than 1, 2 and 4 queue nothing.
		GroupListCallback callback = new GroupListCallback(this, type, tracker,
				needCallback);
		TaskScheduler scheduler = TaskScheduler.getInstance();

		if (type == 1) {
			// Type 1 is the user's own groups; 4 loads classes and 2 loads discussion groups, each
			// keyed by its list URL.
			RelationTask mygrouptasktask = new MyGroupListTask(this, 3,
					callback);
			mygrouptasktask.setKey(ApiActions.MY_GROUPS_URL);
			scheduler.addTask(mygrouptasktask, tracker.listener);

		} else if (type == 4) {
			RelationTask moduletask = new ClassListTask(this, 3, callback);
			moduletask.setKey(ApiActions.CLASS_LIST_URL);
			scheduler.addTask(moduletask, tracker.listener);

		} else if (type == 2) {
			RelationTask discussiontask = new DiscussionListTask(this, 3, callback);
			discussiontask.setKey(ApiActions.DISCUSSION_GROUPS_URL);
			scheduler.addTask(discussiontask, tracker.listener);
		}
	}

	/**
	 * 拉取群成员信息
	 * 
	 * @param tracker
	 * @param group
	 * @param needCallback
	 */
	public void fetchGroupMembers(TypeTracker tracker, GroupInfo group, boolean needCallback) {
		// Member fetches are keyed by a URL built from the group, so each group gets its own key
		// in the scheduler.
		GroupMembersCallback callback = new GroupMembersCallback(this, group, tracker, needCallback);
		TaskScheduler scheduler = TaskScheduler.getInstance();
		FetchGroupByTypeTask fetchTask = new FetchGroupByTypeTask(this, 1,
				group, needCallback, callback);
		String requestUrl = RelationApi.buildGroupRequestUrl(group);
		fetchTask.setKey(requestUrl);
		scheduler.addTask(fetchTask, tracker.listener);
	}

	/**
	 * 具体fetch
	 * 
	 * @param tracker
	 * @param type
	 * @param needCallback
	 */
	public void fetchAccountList(TypeTracker tracker, int type, boolean needCallback) {
		String requestUrl = ApiActions.PUBLIC_ACCOUNTS_URL;
		// The URL is passed to the callback as well as used as the task key, so the callback can
		// refer to the same key.
		AccountListCallback callback = new AccountListCallback(this, tracker, type, needCallback, requestUrl);
		TaskScheduler scheduler = TaskScheduler.getInstance();
		PublicAccountListTask task = new PublicAccountListTask(this, 3, callback);
		task.setKey(requestUrl);
		scheduler.addTask(task, tracker.listener);
	}

	/**
	 * 派发拉取公众号任务
	 * 
	 * @param tracker
	 * @param resultTag
	 * @param publicNum
	 * @param needCallback
	 */
	void fetchPublicAccount(TypeTracker tracker, int resultTag,
			long publicNum, boolean needCallback) {
		// The public id is part of the URL and therefore of the key, so menu fetches for different
		// accounts are tracked as separate tasks.
		String requestUrl = ApiActions.PUBLIC_ACCOUNT_URL + "?publicId=" + publicNum;
		PublicAccountMenuCallback requestCallback = new PublicAccountMenuCallback(this,
				publicNum, tracker, resultTag, needCallback, requestUrl);
		TaskScheduler scheduler = TaskScheduler.getInstance();
		FetchPublicAccountTask fetchTask = new FetchPublicAccountTask(this, 2,
				resultTag, publicNum, needCallback, requestCallback);
		fetchTask.setKey(requestUrl);
		scheduler.addTask(fetchTask, tracker.listener);
	}

	/**
	 * 请求派发接收回调接口
	 * 
	 * @param tracker
	 * @param type
	 */
	void onRequestDone(TypeTracker tracker, final int type) {
		// Locked on the tracker because results for several types can report back on different
		// threads; the add, increment and limit check must not interleave.
		synchronized (tracker) {
			tracker.types.add(type);
			// Counts completions, not distinct types, so a type that reports twice counts twice.
			tracker.count++;
			// Each completed type is posted right away; type 5 also reloads the cached groups
			// first.
			dispatchRefresh(type);
			// Example: with a limit of 6, the sixth completion resets the count to 0 and posts a
			// message whose what is Integer.MIN_VALUE, with the tracker as its object; with a
			// limit of 1 the first completion does it.
			if (tracker.count == tracker.limit) {
				tracker.count = 0;
				handler.obtainMessage(Integer.MIN_VALUE, tracker)
						.sendToTarget();
			}
		}
	}

	/**
	 * Synchronous database read on the caller's thread, unlike the async query methods below.
	 */
	public BaseUserInfo getUserInfo(int userId) {
		return RelationDB.getInstance().queryUserInfoAll(userId);
	}

	public void asyncQueryUsersByRole(final int groupType,
			final long groupId, final ResultCallback listener, final int... roles) {
		// Each async query wraps its arguments in a runnable that gets this manager and the
		// listener, and submits it to the high-priority pool with a priority argument of 10.
		ThreadPoolManager.getInstance().submitHigh(
				new UserRoleQueryRunnable(this, groupType, groupId, roles, listener), 10);
	}

	public void checkUserRoles(final int groupType,
			final int userId, final long groupId, final ResultCallback listener, final int... roles) {
		ThreadPoolManager.getInstance().submitHigh(
				new SomeRoleCheckRunnable(this, groupType, userId, groupId, roles, listener), 10);
	}

	public void asyncQueryGroupInfo(final int groupType, final long groupId, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new QueryGroupInfoTask(this, groupType, groupId, listener), 10);
	}
	
	public void asyncQueryGroupsByTypes(final boolean onlyMembers,
			final ResultCallback listener, final int... groupTypes){
		ThreadPoolManager.getInstance().submitHigh(
				new QueryGroupsByTypesTask(this, groupTypes, onlyMembers, listener), 10);
	}
	
	public void asyncQueryGroupsByClassTypes(final boolean onlyMembers,
			final ResultCallback listener, final Integer[] classTypes, final int... groupTypes){
		ThreadPoolManager.getInstance().submitHigh(
				new QueryGroupsByTypeArraysTask(this, classTypes, groupTypes, onlyMembers, listener), 10);
	}

	public void asyncQueryGroupMembers(final int groupType, final long groupId, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new QueryGroupMembersTask(this, groupType, groupId, listener), 10);
	}

	public void asyncQueryPublicAccounts(final int type, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new QueryPublicAccountsTask(this, type, listener), 10);
	}
	
	public void asyncQueryPublicAccountInfo(final long publicId, final ResultCallback listener) {
		// Submitted with 1 rather than the 10 used by most other queries here.
		ThreadPoolManager.getInstance().submitHigh(
				new QueryPublicAccountInfoTask(this, publicId, listener), 1);
	}

	public void asyncUpdateUserInfo(final UserInfo userInfo, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new UpdateUserInfoTask(this, userInfo, listener), 10);
	}

	public void asyncCheckGroupExists(final int groupType, final long groupId,
			final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
			new CheckGroupExistTask(this, groupType, groupId, listener), 10);
	}

	public void asyncCheckMemberExists(final int groupType, final long groupId,
			final int userId, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new CheckRelationExistTask(this, groupType, groupId, userId, listener), 10);
	}

	public void asyncCheckRelationsExist(final int userId, final ResultCallback listener,
			final int... groupTypes) {
		ThreadPoolManager.getInstance().submitHigh(
			new CheckRelationsExistTask(this, userId, groupTypes, listener), 10);
	}

	public void asyncQueryUserById(final int userId, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new UserInfoQueryTask(this, userId, listener), 10);
	}

	public void asyncQueryFamilies(final int relationId, final int relationType, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new FamilyListQueryTask(this, relationId, relationType, listener), 10);
	}

	public void asyncQueryFamilyRelation(final int relationId, final int relationType, final ResultCallback listener) {
		ThreadPoolManager.getInstance().submitHigh(
				new FamilyRelationQueryTask(this, relationId, relationType, listener), 10);
	}

	/**
	 * Also submitted with 1, like the public-account info query.
	 */
	public void asyncQueryRandomUsers(final ResultCallback listener, final int count, final int... types) {
		ThreadPoolManager.getInstance().submitHigh(
				new RandomUserQueryTask(this, count, types, listener), 1);
	}

	/**
	 * The notify methods apply changes to local data only; they queue a runnable and queue no
	 * network task.
	 */
	public void notifyMemberRemoved(final int groupType,
			final long groupId, final int memberId) {
		Logger.d("ljp", "通知中心：删除成员");
		ThreadPoolManager.getInstance().submitHigh(
				new GroupMemberDeleteTask(this, groupType, groupId, memberId), 10);
	}

	public void notifyMemberAdded(final int groupType,
			final long groupId, final UserInfo member) {
		Logger.d("ljp", "通知中心：被动添加成员");
		ThreadPoolManager.getInstance().submitHigh(
				new GroupMemberAddTask(this, groupType, groupId, member), 10);
	}

	public void asyncSyncMembers(final int groupType, final long groupId,
			final List<UserInfo> members) {
		ThreadPoolManager.getInstance().submitHigh(
				new GroupMemberBatchAddTask(this, members, groupType, groupId), 10);
	}

	public void removeFriend(int userId, final ResultCallback callback) {
		TaskScheduler scheduler = TaskScheduler.getInstance();
		// Each remote action uses its full request URL as the scheduler key and passes the
		// caller's callback as the listener.
		String requestUrl = RelationUrls.DELETE_FRIEND_URL + "?userId=" + userId;
		DeleteFriendTask task = new DeleteFriendTask(this, 3,
			userId, callback, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, callback);
	}

	public void submitApplication(int userId, String referral, String content,
			ResultCallback callback) {
		// Sent directly through RelationApi, with no scheduler task or key.
		RelationApi.applyFriendRequest(userId, referral, content, callback);
	}

	public void acceptFriend(Activity activity, ViewGroup root,
			String noticeId, UserInfo userinfo, ResultCallback callback) {
		// The caller's callback is wrapped so the accepted user can be handled here before the
		// caller is notified; the notice detail request is what drives it.
		ResultCallback listener = new FriendAddedCallback(this, userinfo, callback);
		getNoticeDetail(activity, root, noticeId, listener);
	}

	public void deleteFamily(Activity activity, int userId,
			ResultCallback callback) {
		String requestUrl = RelationUrls.DELETE_FAMILY_URL + "?userId=" + userId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		DeleteFamilyTask task = new DeleteFamilyTask(this, 3,
				activity, userId, callback, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, callback);
	}

	public void requestUserRelation(Activity activity, int userId, int role,
			String apply, ResultCallback callback) {
		RelationApi.requestUserRelation(activity, userId, role, apply,
				callback);
	}

	public void acceptFamily(Activity activity, ViewGroup root,
			String noticeId, UserInfo userinfo, ResultCallback callback) {
		// Same wrapping as acceptFriend, with a callback for family relations.
		ResultCallback listener = new FamilyAddedCallback(this, userinfo, callback);
		getNoticeDetail(activity, root, noticeId, listener);
	}

	public void notifyGroupDeleted(int groupType, long groupId) {
		Logger.d("ljp", "通知中心：删除整个群组");
		ThreadPoolManager.getInstance().submitHigh(
				new GroupDeleteTask(this, groupType, groupId), 10);
	}

	public void quitGroup(Activity activity, long groupId,
			ResultCallback callback) {
		// Uses the same URL as removeGroupMember without a user id.
		String requestUrl = RelationUrls.QUIT_GROUP_URL + "?groupId=" + groupId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		QuitGroupTask task = new QuitGroupTask(this, 3,
				activity, groupId, callback, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, callback);
	}

	public void removeGroupMember(Activity activity, long groupId, int userId,
			ResultCallback callback) {
		String requestUrl = RelationUrls.QUIT_GROUP_URL + "?groupId=" + groupId;
		// The user id is added only when positive; for 0 or less the URL, and so the task key, is
		// the same as the one quitGroup builds for that group.
		if (userId > 0) {
			requestUrl += "&userId=" + userId;
		}
		TaskScheduler scheduler = TaskScheduler.getInstance();
		RemoveGroupMemberTask task = new RemoveGroupMemberTask(this, 3,
				activity, groupId, userId, callback, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, callback);
	}

	public void requestJoinGroup(Activity activity, long groupId, String content,
			ResultCallback callback) {
		// The third argument is always 0 from this entry point.
		RelationApi.requestJoinGroup(activity, groupId, 0, content, callback);
	}

	public void acceptGroupMember(Activity activity, ViewGroup root,
			String noticeId, long groupId, UserInfo userinfo,
			ResultCallback callback) {
		// The wrapper gets the group id and user so the accepted member can be tied to that group.
		ResultCallback listener = new GroupMemberAddCallback(this, groupId,
				userinfo, callback);
		getNoticeDetail(activity, root, noticeId, listener);
	}

	public void notifyGroupAdded(GroupInfo group) {
		Logger.d("ljp", "通知中心：添加群组详细信息");
		ThreadPoolManager.getInstance().submitHigh(
				new GroupInfoSaveTask(this, group), 10);

	}

	public void notifyGroupJoined(GroupInfo group, ResultCallback callback) {
		Logger.d("ljp", "通知中心：被动加入群组(只获取群组成员然后插入数据库)");
		// The callback argument is not passed on; only the group goes to the task.
		ThreadPoolManager.getInstance().submitHigh(
				new GroupInfoCreateTask(this, group), 10);
	}

	public void createGroup(final GroupInfo group,
			ResultCallback callback) {
		// String.valueOf turns a null class name into the text "null" before encoding. The class
		// description is sent as both groupDesc and groupNote.
		String url = RelationUrls.CREATE_GROUP_URL + "?groupType=" + group.getGroupType()
				+ "&groupArea=" + group.getAreaCode() + "&groupName="
				+ URLEncoder.encode(String.valueOf(group.getClassName())) + "&groupDesc="
				+ URLEncoder.encode(group.getClassDesc()) + "&groupNote="
				+ URLEncoder.encode(group.getClassDesc()) + "&groupSize="
				+ group.getMaxMem() + "&groupVerify="
				+ group.getGroupVerify() + "&groupDues=" + group.getGroupDues()
				+ "&period=" + group.getPeriod() + "&schoolId="
				+ group.getSchool();
		TaskScheduler scheduler = TaskScheduler.getInstance();
		CreateGroupTask task = new CreateGroupTask(this, 3,
				group, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void destroyGroup(Activity activity, final long gid,
			ResultCallback callback) {
		// Unlike createGroup, the id-only URLs here are not encoded since they carry only numbers.
		String url = RelationUrls.DESTROY_GROUP_URL + "?groupId=" + gid;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		DestroyGroupTask task = new DestroyGroupTask(this, 3, activity,
				gid, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);

	}

	public void updateGroupInfo(int groupType, long groupId, String groupName,
			String groupTrace, String groupTags) {
		// Per its log text, fields that should stay unchanged are passed as null.
		Logger.d("ljp", "通知中心：修改群/讨论组信息(不需要修改的信息传null)");
		ThreadPoolManager.getInstance().submitHigh(
				new GroupUpdateTask(this, groupType, groupId, groupName, groupTrace,
						groupTags), 10);
	}

	public void quitDiscussion(Activity activity, final long groupId,
			ResultCallback callback) {
		String url = RelationUrls.QUIT_DISCU_URL + "?groupId=" + groupId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		QuitDiscussionTask task = new QuitDiscussionTask(this, 3, activity,
				groupId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void removeDiscussionMember(Activity activity, final long groupId,
								   int userId, ResultCallback callback) {
		String url = RelationUrls.DELETE_DISCU_URL + "?groupId=" + groupId + "&userId=" + userId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		RemoveDiscussionMemberTask task = new RemoveDiscussionMemberTask(this, 3, activity,
				groupId, userId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void addMembersRemote(Activity activity, final long groupId,
			List<UserInfo> checkedlist, ResultCallback callback) {
		// Joins the ids with commas; count only decides whether a comma goes before the next id.
		// Example: ids 7 and 9 give "7,9"; an empty list gives an empty string.
		int count = 0;
		StringBuilder buffer = new StringBuilder();
		for (UserInfo user : checkedlist) {
			if (count != 0) {
				buffer.append(",");
			}
			buffer.append(user.getUserId());
			count++;
		}

		String userIds = buffer.toString();
		// The builder is appended directly, which gives the same text as userIds.
		String url = RelationUrls.ADD_DISCU_URL + "?groupId=" + groupId + "&userIds="
				+ buffer;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		AddGroupMembersTask task = new AddGroupMembersTask(this, 3,
				activity, groupId, userIds, checkedlist, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void createDiscussion(Activity activity,
			List<UserInfo> checkedlist, ResultCallback callback) {
		int count = 0;
		StringBuilder buffer = new StringBuilder();
		// Users with role 3 are left out of the id string, but the full checkedlist, including
		// them, still goes to the task.
		for (UserInfo user : checkedlist) {
			// 跳过角色为 3 的成员
			if(user.getUserRole() == 3)
				continue;
			if (count != 0) {
				buffer.append(",");
			}
			buffer.append(user.getUserId());
			count++;
		}
		String userIds = buffer.toString();
		String url = RelationUrls.CREATE_DISCU_URL + "?userIds=" + buffer;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		CreateDiscussionTask task = new CreateDiscussionTask(this, 3, activity,
				userIds, checkedlist, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);

	}

	public void renameGroupRemote(Activity activity, final long gid,
			final String newName, ResultCallback callback) {
		// The new name is appended as given, without encoding, unlike the names in createGroup.
		String requestUrl = RelationUrls.SET_DISCU_INFO_URL + "?groupId=" + gid
				+ "&groupName=" + newName;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		RenameGroupTask task = new RenameGroupTask(this, 3, activity,
				gid, newName, callback, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, callback);
	}

	public void markNoticeRead(Activity activity, String noticeId,
			ResultCallback callback) {
		RelationApi.markNoticeRead(activity, noticeId, callback);
	}

	private void getNoticeDetail(Activity activity, ViewGroup root,
			String noticeId, ResultCallback callback) {
		RelationApi.getNoticeDetail(activity, root, noticeId, callback);
	}

	public void followPublicAccount(Activity activity,
			PublicAccountInfo accountInfo, ResultCallback callback) {
		// Keyed by the follow URL for that public id, so a second follow of the same account uses
		// the same key.
		String url = PublicAccountUrls.addFollowUrl + "?publicId="
				+ accountInfo.getPublicId();
		TaskScheduler scheduler = TaskScheduler.getInstance();
		FollowPublicAccountTask task = new FollowPublicAccountTask(this, 3,
				activity, accountInfo, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void cancelFollowPublicAccount(Activity activity, long publicId,
			int selectedId, ResultCallback callback) {
		String url = PublicAccountUrls.cancelFollowUrl + "?publicId=" + publicId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		DeleteRelationTask task = new DeleteRelationTask(this, 3,
				activity, publicId, callback, url, selectedId);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void setPublicAccountMsgType(Activity activity, long publicId,
			int selectedId, ResultCallback callback) {
		// selectedId is sent as the type parameter and also given to the task.
		String url = PublicAccountUrls.msgTypeUrl + "?publicId=" + publicId + "&type="
				+ selectedId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		ModifyRelationTask task = new ModifyRelationTask(this, 3, activity, publicId, selectedId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchGroupDetail(final long gid, final ResultCallback callback) {
		// Group, discussion and class detail requests each use their own URL with the id as the
		// only parameter.
		String url = RelationUrls.GET_GROUP_INFO_URL + "?groupId=" + gid;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		GroupInfoTask task = new GroupInfoTask(this, 3, gid, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchDiscussionInfo(final long gid, final ResultCallback callback) {
		String url = RelationUrls.GET_DISCU_INFO_URL + "?groupId=" + gid;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		DiscussionInfoTask task = new DiscussionInfoTask(this, 3, gid,
				callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchClassInfo(final long gid, final ResultCallback callback) {
		String url = RelationUrls.CLASS_SINGLE_URL + "?classId=" + gid;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		ClassInfoTask task = new ClassInfoTask(this, 3, gid, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void bindMobile(String mobile, String verifyCode, ResultCallback callback) {
		RelationApi.bindMobile(mobile, verifyCode, callback);
	}

	public void cancelAllTasks() {
		// Clears every queued task in the shared scheduler, not only those started by this
		// manager.
		TaskScheduler.getInstance().clearTasks();
	}

	public void addListener(ProgressListener listener) {
		// The contains check avoids registering the same listener twice; the add itself runs under
		// the list's lock.
		if (!listeners.contains(listener)) {
			synchronized (listeners) {
				listeners.add(listener);
			}
		}
	}

	public void removeListener(ProgressListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	void requestGroupSync(int syncFlag, long lastTime, int size) {
		// syncFlag is 1 when a full fetch was started in the same refreshData call and 0
		// otherwise; size is the page size, 500 from refreshData.
		RelationApi.loadNotices(syncFlag, lastTime, size,
				new OfflineNotificationCallback(this, syncFlag, size));
	}

	public void fetchGroupVerifyInfo(long groupId, ResultCallback callback) {
		RelationApi.getGroupVerifyInfo(groupId, callback);
	}

	public TypeTracker newSyncTask() {
		// Limit 6 matches the number of types requested by fetchMissingData.
		return new TypeTracker(this, 6);
	}

	public TypeTracker newTaskWithCallback(int limit, ResultCallback callback) {
		TypeTracker tracker = new TypeTracker(this, limit);
		// The listener is what every task queued with this tracker passes to the scheduler.
		tracker.listener = callback;
		return tracker;
	}

	public void searchUsersInSchool(Activity activity, long schoolId, String text,
			int page, int pageSize, ViewGroup root, ResultCallback callback) {
		RelationApi.searchUsersInSchool(activity, schoolId, text, page, pageSize, root, callback);
	}

	public void searchSchoolGroups(int schoolId, String text, int pageSize, int pageIndex,
			Activity activity, ViewGroup root, SimpleCallback uiListener,
			ResultCallback callback) {
		RelationApi.searchSchoolGroups(schoolId, text, pageSize, pageIndex, activity, root,
				uiListener, callback);
	}

	public void searchGroups(Activity activity, String text, int qunType,
			int period, int order, int page, int pageSize, ViewGroup root,
			SimpleCallback uiListener, ResultCallback callback) {
		RelationApi.searchGroups(activity, text, qunType, period, order, page,
				pageSize, root, uiListener, callback);
	}

	public void loadPublicAccount(long publicId, final ResultCallback callback) {
		// A publicId of 0 requests the URL without a publicId parameter.
		String url = PublicAccountUrls.infoUrl;
		// A publicId of 0 fetches the list without a publicId parameter.
		if (publicId != 0)
			url += "?publicId=" + publicId;

		TaskScheduler scheduler = TaskScheduler.getInstance();
		PublicAccountTask task = new PublicAccountTask(this, 3, publicId,
			callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchAreaGroups(int areaCode, int period,
			String searchText, ResultCallback callback) {
		// The search text is appended as given, without encoding.
		String url = ApiActions.SEARCH_GROUPS_URL + "?areaCode="
				+ areaCode + "&period=" + period + "&wd=" + searchText;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		RelationListTask task = new RelationListTask(this, 3, areaCode,
				period, searchText, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void createClass(String className, int period, int grade,
			int schoolId, ResultCallback callback) {
		String url = RelationUrls.CREATE_CLASS_URL + "?className="
				+ className + "&period=" + period + "&grade=" + grade + "&schoolId="
				+ schoolId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		CreateClassTask task = new CreateClassTask(this, 3, className,
				period, grade, schoolId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchMyClassRole(long classId, ResultCallback callback) {
		// Without a positive class id the bare role URL is requested.
		String url = RelationUrls.GET_MY_ROLE_URL;
		// The id is added only when positive.
		if (classId > 0) {
			url += "?classId=" + classId;
		}
		TaskScheduler scheduler = TaskScheduler.getInstance();
		MyClassRoleTask task = new MyClassRoleTask(this, 3, classId,
				callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void destroyClass(long classId, ResultCallback callback) {
		String url = RelationUrls.DESTROY_CLASS_URL + "?classId=" + classId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		DestroyClassTask task = new DestroyClassTask(this, 3,
				classId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void removeClassMember(long classId, int userId, ResultCallback callback) {
		String url = RelationUrls.EXIT_CLASS_URL + "?classId=" + classId + "&userId=" + userId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		RemoveClassMemberTask task = new RemoveClassMemberTask(this, 3,
				classId, userId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void quitClass(long classId, ResultCallback callback) {
		String url = RelationUrls.QUIT_CLASS_URL + "?classId=" + classId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		QuitClassTask task = new QuitClassTask(this, 3,
				classId, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void joinClass(long classId, int role, int userId,
			String verifyMsg, ResultCallback callback) {
		// verifyMsg is appended only when it is neither null nor empty.
		String url = RelationUrls.APPLY_CLASS_URL + "?classId=" + classId
				+ "&role=" + role + "&userId=" + userId;
		if (verifyMsg != null && !"".equals(verifyMsg)) {
			url += "&verifyMsg=" + verifyMsg;
		}
		TaskScheduler scheduler = TaskScheduler.getInstance();
		ApplyToJoinClassTask task = new ApplyToJoinClassTask(this, 3, classId, role,
				userId, verifyMsg, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void joinByApplyCode(String applyCode, int userRole, ResultCallback callback) {
		String url = RelationUrls.JOIN_CLASS_BY_CODE_URL + "?applyCode=" + applyCode
				+ "&userRole=" + userRole;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		JoinClassByCodeTask task = new JoinClassByCodeTask(this, 3, applyCode, userRole,
				callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void fetchApplyCodes(long classId, int userRole, ResultCallback callback) {
		String url = RelationUrls.GET_APPLY_CODE_URL + "?classId=" + classId;
		// The role is added only when it is between 1 and 7 inclusive; other values request codes
		// for the class without a role filter.
		if (userRole > 0 && userRole <= 7) {
			url += "&userRole=" + userRole;
		}
		TaskScheduler scheduler = TaskScheduler.getInstance();
		ApplyCodesTask task = new ApplyCodesTask(this, 3, classId,
				userRole, callback, url);
		task.setKey(url);
		scheduler.addTask(task, callback);
	}

	public void searchRelations(Activity activity, String text, int type,
			int page, int count, ViewGroup root, ResultCallback callback) {
		RelationRequests.searchRelations(activity, text, type, page, count, root, callback);
	}

	public void refreshPublicAccountMenu(final long id, ResultCallback callback) {
		// A tracker with a limit of 1 sends its completion message on the first result; the
		// caller's callback becomes the scheduler listener.
		TypeTracker tracker = new TypeTracker(this, 1);
		tracker.listener = callback;
		fetchPublicAccount(tracker, Integer.MAX_VALUE, id, true);
	}

	public void logout() {
		// Locked on a static object so two logouts, or a logout and other code locking the same
		// object, do not interleave.
		synchronized (SEND_MESSAGE_SYNC_ASYNC_REFRESH_DB) {
			RelationDB.getInstance().logOut();
			// A null token removes every pending message and callback, so refresh tags queued
			// before logout are never delivered.
			handler.removeCallbacksAndMessages(null);
			listeners.clear();
			// Clearing the field makes the next getInstance build a new manager with an empty
			// groups list; code still holding this object keeps using the old one.
			instance = null;
		}
	}

	/**
	 * Synchronized wrapper, so single add, remove and clear calls are thread-safe on their own.
	 */
	List<ProgressListener> listeners = Collections
			.synchronizedList(new LinkedList<ProgressListener>());

	/**
	 * Static, so the lock is shared by all instances, including one built after logout.
	 */
	private static final Object SEND_MESSAGE_SYNC_ASYNC_REFRESH_DB = "ASYNC_REFRESH_DB";

	/**
	 * Created together with the manager and given this instance; it receives every message posted
	 * by dispatchRefresh and onRequestDone.
	 */
	Handler handler = new RefreshHandler(this);

	public void fetchUserSchools(int userId, ResultCallback listener) {
		String requestUrl = ApiActions.USER_INFO_URL + "?userId=" + userId;
		TaskScheduler scheduler = TaskScheduler.getInstance();
		UserSchoolsTask task = new UserSchoolsTask(this, 3,
				userId, listener, requestUrl);
		task.setKey(requestUrl);
		scheduler.addTask(task, listener);

	}

	public void updateGroupAvatarLocal(final long groupId, final String acatar) {
		RelationDB.getInstance().updataGroupAvatar(groupId, acatar);
	}

	public void updateUserAvatarLocal(long id, String avatar) {
		RelationDB.getInstance().updataUserAvatar(id, avatar);
	}

	void finishTask(String key) {
		// Removes the task by its key, which is the request URL used by setKey; a new listener
		// object is created on each call.
		TaskScheduler.getInstance().removeTask(key, new TaskQueueListener(this));
	}

	/**
	 * Same as finishTask, but the listener carries the error code.
	 */
	void failTask(String key, int code) {
		// Same removal as finishTask, but the listener carries the error code.
		TaskScheduler.getInstance().removeTask(key, new ResultListener(this, code));
	}

	public void queryOnlineStatus(List<UserInfo> members,
			ResultCallback callback, int groupType) {
		// Returns without calling the callback when there are no members.
		if (members == null || members.isEmpty())
			return;

		// The ids keep the members' order, so index i in the array matches member i in the list
		// the callback receives.
		int[] userIds = new int[members.size()];
		for (int i = 0; i < userIds.length; i++) {
			userIds[i] = members.get(i).getUserId();
		}

		UserStatusCallback listener = new UserStatusCallback(this, callback, members);
		ChatManager.getInstance().queryOnlineStatus(userIds, listener, groupType);
	}

}
