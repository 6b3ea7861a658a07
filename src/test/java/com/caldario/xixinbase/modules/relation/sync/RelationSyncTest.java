package com.caldario.xixinbase.modules.relation.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.server.TestServers;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.request.RelationUrls;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Contacts, groups and classes synced through RelationManager from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RelationSyncTest {

	private volatile Object result;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		RelationDB.initContext(app);
		NotificationDB.setContext(app);
		NetworkUtils.init(app);
	}

	/** Seed users: 10003 is in a group, a discussion and the class, 10005 in no class. */
	private void login(String user) throws Exception {
		TestServers.login(user);
		AsyncHttpRequest.register(RelationUrls.class.getName(), new RelationUrls());
		// a task that an earlier test left running would take this test's tasks of the same key
		TaskScheduler.getInstance().clearTasks();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
		TaskScheduler.getInstance().clearTasks();
	}

	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onStart() {
			result = "done";
		}

		@Override
		public void onSuccess(Object data) {
			result = data;
		}

		@Override
		public void onError(int errorCode) {
			result = errorCode;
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

	/** The weekly sync of RelationManager.refreshData, until its completion is broadcast. */
	private void syncAll() throws InterruptedException {
		final boolean[] done = new boolean[1];
		RelationManager rm = RelationManager.getInstance();
		rm.addListener(new ProgressListener(Integer.MIN_VALUE) {
			@Override
			public void onProgress(int progress) {
				done[0] = true;
			}
		});
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0), 0L);
		rm.refreshData();
		for (int i = 0; i < 1000 && !done[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done[0]);
	}

	@Test
	public void aContactSyncFillsTheTablesAndASecondSyncReplacesThem() throws Exception {
		login("10003");
		syncAll();
		RelationDB db = RelationDB.getInstance();
		List<GroupInfo> friends = db.queryGroupsByTypes(5);
		assertEquals(1, friends.size());
		long friendsId = friends.get(0).getClassId();
		// his one discussion comes with its members, as the groups do
		assertEquals(3, db.queryGroupInfo(2, 20004).getMembers().size());
		// and the menu of a followed public account, from its own path
		assertTrue(AppStorage.getLongPref("SP_FLAG_PUBLIC_ACCOUNT_MENU10003|30001", 0L) > 0);
		// rows the server does not have, which the next sync must replace
		UserInfo stale = new UserInfo();
		stale.setUserId(10001);
		stale.setUserName("X");
		db.addMember(5, friendsId, stale);
		stale.setUserId(10004);
		db.addMember(5, friendsId, stale);
		// a task of the first sync still running (an account's menu) would take over the second
		// sync's task of the same key, which then never completes
		TaskScheduler.getInstance().clearTasks();
		syncAll();

		assertEquals(1, db.queryGroupAllUser(5, friendsId).size());
		assertEquals(2, db.queryGroupInfo(1, 20002).getMembers().size());
		// 10001 is a friend and a member of the group and the class, and still one user
		assertEquals(2, db.queryUserInfosAll(Arrays.asList(10001, 10002)).size());
		assertEquals("王老师", db.queryUserInfoAll(10001).getUserName());
	}

	@Test
	public void aClasssMembersLoadIntoGroupDetail() throws Exception {
		login("10003");
		GroupInfo group = new GroupInfo();
		group.setClassId(70000001);
		group.setQunType(4);
		RelationManager rm = RelationManager.getInstance();
		rm.fetchGroupMembers(rm.newTaskWithCallback(1, callback), group, true);
		assertEquals("done", await());

		RelationDB db = RelationDB.getInstance();
		for (int id : new int[] { 10001, 10002, 10003, 10004 }) {
			assertTrue(db.isExist(4, 70000001, id));
		}
		List<UserInfo> teachers = db.queryUserInfoByUserRole(4, 70000001, 6);
		assertEquals(1, teachers.size());
		assertEquals("王老师", teachers.get(0).getUserName());
	}

	@Test
	public void familyRelationsComeFromFamilyDb() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		InputStream in = app.getAssets().open("family.db");
		OutputStream out = new FileOutputStream(new File(app.getFilesDir(), "family.db"));
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();

		// a son (relation 3) of a man (sex 1) is family 1
		RelationManager.getInstance().asyncQueryFamilyRelation(3, 1, callback);
		assertEquals(1, await());
		RelationManager.getInstance().asyncQueryFamilies(1, 1, callback);
		List<?> families = (List<?>) await();
		assertTrue(families.contains(1));
		for (Object id : families) {
			assertTrue((Integer) id >= 1 && (Integer) id <= 18);
		}
	}

	@Test
	public void renamingADiscussionHeIsNotInGivesTheServersErrorCode() throws Exception {
		login("10002");
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		RelationManager.getInstance().renameGroupRemote(screen, 20004, "春游小组", callback);
		assertEquals(40302, await());
	}

	@Test
	public void joiningAClassByCodeGoesToItsPathAndCanBeRepeated() throws Exception {
		login("10005");
		RelationManager.getInstance().joinByApplyCode("381207", 2, callback);
		assertEquals(70000001L, (long) ((GroupInfo) await()).getClassId());
		// the joined class is kept among the local classes
		GroupInfo saved = null;
		for (int i = 0; i < 500 && saved == null; i++) {
			Thread.sleep(10);
			saved = RelationDB.getInstance().queryGroupInfo(4, 70000001);
		}
		assertEquals("三年二班", saved.getClassName());
		// the second join is sent too (the first gave its task key back to the scheduler), and
		// the server refuses it
		RelationManager.getInstance().joinByApplyCode("381207", 2, callback);
		assertEquals(40902, await());
		// he quits it again (the quit of the class screen) for the other tests of the run
		RelationManager.getInstance().quitClass(70000001, callback);
		for (int i = 0; i < 500 && RelationDB.getInstance().queryGroupInfo(4, 70000001) != null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(RelationDB.getInstance().queryGroupInfo(4, 70000001));
	}
}
