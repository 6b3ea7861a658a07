package com.caldario.xixinbase.modules.relation.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.libs.utils.StringConverter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.request.RelationUrls;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;
import com.caldario.xixinbase.util.ApiActions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Contacts, groups and classes synced through RelationManager from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RelationSyncTest {

	private HttpServer server;
	private String base;
	/** path -> the data part of the reply */
	private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private volatile Object result;

	@Before
	public void setUp() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		RelationDB.initContext(app);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String query = exchange.getRequestURI().getRawQuery();
				Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
				requests.add(path + "?" + (query != null ? query : body.hasNext() ? body.next() : ""));
				String data = replies.get(path);
				byte[] bytes = ("{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes("UTF-8");
				exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : bytes.length);
				OutputStream out = exchange.getResponseBody();
				if (data != null) {
					out.write(bytes);
				}
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		route(new ApiActions());
		route(new RelationUrls());
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
		TaskScheduler.getInstance().clearTasks();
		server.stop(0);
	}

	/** The table's own paths, sent to this machine's server. */
	private void route(final ApiActions table) {
		AsyncHttpRequest.register(table.getClass().getName(), new StringConverter() {
			@Override
			public String convert(String action) {
				String url = table.convert(action);
				return url == null ? null : base + url.substring(ApiActions.BASE_URL.length());
			}
		});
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
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL0", 0L);
		rm.refreshData();
		for (int i = 0; i < 500 && !done[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done[0]);
	}

	@Test
	public void aContactSyncFillsTheTablesAndASecondSyncReplacesThem() throws Exception {
		NetworkUtils.init(RuntimeEnvironment.getApplication());
		replies.put("/v2/friends/list", "[{\"userId\":1,\"userName\":\"Ann\"},{\"userId\":2,\"userName\":\"Bob\"}]");
		replies.put("/v2/familys/list", "[{\"userId\":4,\"userName\":\"Dad\"}]");
		replies.put("/v2/groups/list", "[{\"groupId\":7,\"groupName\":\"Chess\"}]");
		replies.put("/v2/groups/members", "[{\"userId\":2,\"userName\":\"Bob\"}]");
		replies.put("/v2/discu/list", "[]");
		replies.put("/v2/class/list", "[]");
		replies.put("/v2/publicnum/follows", "[]");
		replies.put("/v3/notice/get_my_notice", "{\"next_time\":5,\"total\":0}");
		syncAll();
		replies.put("/v2/friends/list", "[{\"userId\":1,\"userName\":\"Anna\"},{\"userId\":2,\"userName\":\"Bob\"}]");
		syncAll();

		RelationDB db = RelationDB.getInstance();
		List<GroupInfo> friends = db.queryGroupsByTypes(5);
		assertEquals(1, friends.size());
		assertEquals(2, db.queryGroupAllUser(5, friends.get(0).getClassId()).size());
		assertEquals(1, db.queryGroupInfo(1, 7).getMembers().size());
		// Bob is a friend and a member of the group, and still one user
		assertEquals(3, db.queryUserInfosAll(java.util.Arrays.asList(1, 2, 4)).size());
		assertEquals("Anna", db.queryUserInfoAll(1).getUserName());
	}

	@Test
	public void aClasssMembersLoadIntoGroupDetail() throws Exception {
		replies.put("/v2/class/members", "[{\"userId\":2,\"userName\":\"Bob\",\"userRole\":1},"
				+ "{\"userId\":3,\"userName\":\"Cy\",\"userRole\":3}]");
		GroupInfo group = new GroupInfo();
		group.setClassId(9);
		group.setQunType(4);
		RelationManager rm = RelationManager.getInstance();
		rm.fetchGroupMembers(rm.newTaskWithCallback(1, callback), group, true);
		assertEquals("done", await());

		assertTrue(requests.contains("/v2/class/members?classId=9&role=0")
				|| requests.contains("/v2/class/members?role=0&classId=9"));
		RelationDB db = RelationDB.getInstance();
		assertEquals(2, db.queryGroupAllUser(4, 9).size());
		List<UserInfo> admins = db.queryUserInfoByUserRole(4, 9, 3);
		assertEquals(1, admins.size());
		assertEquals("Cy", admins.get(0).getUserName());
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
		RelationManager.getInstance().loadFamilyMembers(3, 1, callback);
		assertEquals(1, await());
		RelationManager.getInstance().asyncQueryPair(1, 1, callback);
		List<?> families = (List<?>) await();
		assertTrue(families.contains(1));
		for (Object id : families) {
			assertTrue((Integer) id >= 1 && (Integer) id <= 18);
		}
	}

	@Test
	public void joiningAClassByCodeGoesToItsPathAndCanBeRepeated() throws Exception {
		// the second join is sent too: the first one gave its task key back to the scheduler
		for (String name : new String[] { "Class 3", "Class 3B" }) {
			replies.put("/v3/classes/join_by_code", "{\"groupId\":12,\"groupName\":\"" + name + "\"}");
			RelationManager.getInstance().joinByApplyCode("AB12", 2, callback);
			assertEquals(12L, (long) ((GroupInfo) await()).getClassId());
			// the joined class is kept among the local classes
			GroupInfo saved = null;
			for (int i = 0; i < 500 && (saved == null || !name.equals(saved.getClassName())); i++) {
				Thread.sleep(10);
				saved = RelationDB.getInstance().queryGroupInfo(4, 12);
			}
			assertEquals(name, saved.getClassName());
		}
		assertEquals(2, Collections.frequency(requests, "/v3/classes/join_by_code?applyCode=AB12&userRole=2")
				+ Collections.frequency(requests, "/v3/classes/join_by_code?userRole=2&applyCode=AB12"));
	}
}
