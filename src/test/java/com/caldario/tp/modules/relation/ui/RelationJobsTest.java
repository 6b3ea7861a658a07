/*
 * Robolectric tests that drive the relation screens through an AppHost and check three things:
 * what the screens show, what the local RelationDB and NotificationDB hold, and what the server
 * answers through ask. The host taps views by their id name, waits on conditions with await, and
 * runs posted work with settle. ask gets a password-grant token for any seeded user and makes a
 * GET request, so it can act as another user or read the server directly. The server is started
 * once per class. Each test resets the notices' database and the dispatcher before it runs and
 * logs out of RelationManager after it. Each test undoes its server changes in a finally block, so
 * later tests find the seeded data unchanged.
 */
package com.caldario.tp.modules.relation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.NewChatFragment;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.listview.SlideView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The relation screens as users reach them from the start of the app, against the replacement
 * server: a friend's profile and its remove-friend menu, friend requests accepted and deleted, an
 * application to a group admitted, a class's detail and members (its own chat, or its members
 * filtered by role, as the class's type has them), creating a class, its invite codes; and
 * leaving and dissolving a class from its menu. What a test changes on the server it
 * undoes, for the other tests of the run.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationJobsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own host for logging in,
	 * tapping, waiting and reading views.
	 */
	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once, before any login or ask of this class reaches the server.
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		// the notices' database of this test's application, and a dispatcher that an earlier
		// test's closed database did not stop
		NotificationDB.logOut();
		// Clears any state the dispatcher kept from an earlier test, so listeners and counts start
		// empty.
		NotificationDispatcher.getInstance().reset();
	}

	@After
	public void tearDown() {
		// Ends the relation session opened by the test's login, so the next test's login starts
		// without it.
		RelationManager.getInstance().logout();
	}

	@Test
	public void aFriendsProfileShowsHimAndItsMenuRemovesTheFriend() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		final AddressBookFragment book = shown(AddressBookFragment.class);
		// the login synced the friends
		assertTrue(host.await(() -> book.friends.size() == 1));
		// The first data row sits just past the list's header views, so its position is
		// getHeaderViewsCount(). With one friend synced, that row is 张华.
		book.listView.performItemClick(null, book.listView.getHeaderViewsCount(), 0);
		final DetailInfoFragment detail = shown(DetailInfoFragment.class);
		assertTrue(host.await(() -> "张华".equals(text("detail_info_name_tx"))));
		assertEquals("喜欢画画", text("detail_info_signature_tx"));
		assertEquals("北京市 北京市 东城区", text("detail_info_area_tx").trim());
		// the friend-circle entry shows his last post
		assertTrue(host.await(() -> "今天画了一只小猫".equals(text("detail_info_friend_circle_tx"))));

		try {
			// The title bar's right button opens the profile's popup menu. Its window and list are
			// then read by reflection.
			tap(detail, R.id.right_fragment);
			assertTrue(((PopupWindow) ReflectionHelpers.getField(detail.popupMenu, "popupWindow")).isShowing());
			ListView menu = ReflectionHelpers.getField(detail.popupMenu, "listView");
			assertEquals("删除好友", ((PopupMenuItem) menu.getItemAtPosition(0)).getTitle());
			menu.performItemClick(null, 0, 0);
			host.act("tap cw_dialog_button_ok");
			assertTrue(host.await(() -> !detail.isAdded()));
			// ask returns the answer's data field. An empty array means the server no longer lists
			// any friend of 李明.
			assertEquals(0, ask("李明", "/v2/friends/list", "").getAsJsonArray().size());
			// The local relation row for user 10004 is gone once isExist gives null.
			assertEquals(null, RelationDB.getInstance().isExist(10004, 5));
		} finally {
			// friends again, for the other tests of the run
			ask("李明", "/v2/friends/join", "userId=10004");
			ask("张华", "/v2/friends/join", "userId=10002");
		}
	}

	@Test
	public void aFriendRequestIsAcceptedAndAnotherDeletedInTheNewFriendList() throws Exception {
		// asked while 李爸爸 is away: the notices come with the sync of his login
		ask("张华", "/v2/friends/join", "userId=10003&verifymsg=" + URLEncoder.encode("我是张华", "UTF-8"));
		ask("周老师", "/v2/friends/join", "userId=10003&verifymsg=" + URLEncoder.encode("我是周老师", "UTF-8"));
		try {
			logIn("李爸爸");
			host.act("tap main_address_tab");
			host.act("tap addressBook_newFriend_rl");
			final NewFriendFragment requests = shown(NewFriendFragment.class);
			assertTrue(host.await(() -> requests.notifications.size() == 2));
			// The two notices may arrive in either order, so the one from 张华 is found by its first
			// user's id, 10004.
			Notification fromZhang = requests.notifications.get(0).getOptUsers().get(0).getUserId() == 10004
					? requests.notifications.get(0) : requests.notifications.get(1);
			// XOR with 1 flips index 0 to 1 and index 1 to 0, giving the other of the two notices.
			Notification fromZhou = requests.notifications.get(requests.notifications.indexOf(fromZhang) ^ 1);
			assertEquals(501, fromZhang.getMsgType());
			assertEquals("张华(10004) 请求添加您为好友.我是张华", ((TextView) row(requests, fromZhang)
					.findViewById(R.id.newfriend_info)).getText().toString());

			// The status button of 张华's row accepts the request.
			row(requests, fromZhang).findViewById(R.id.newfriend_status).performClick();
			assertTrue(host.await(() -> RelationDB.getInstance().isExist(10004, 5) != null));
			assertTrue(ask("李爸爸", "/v2/friends/list", "").toString().contains("\"userId\":10004"));
			assertTrue(host.await(() -> fromZhang.getIsHandeln() == 1));
			assertEquals("已处理", ((TextView) row(requests, fromZhang).findViewById(R.id.newfriend_status))
					.getText().toString());

			// the screens' counts hear of the delete, as of any change of the new-friend notices
			host.settle();
			// A concurrent list, so adds from the dispatcher can interleave with the reads in
			// await.
			final List<Integer> heard = new CopyOnWriteArrayList<Integer>();
			NotificationDispatcher.getInstance().addTypeListener(heard::add);
			// Tapping the row's holder deletes 周老师's request rather than accepting it.
			row(requests, fromZhou).findViewById(R.id.holder).performClick();
			assertTrue(host.await(() -> requests.notifications.size() == 1));
			assertTrue(host.await(() -> NotificationDB.queryNotificationByMsgId(fromZhou.getMsgId()) == null));
			assertTrue(host.await(() -> heard.contains(fromZhou.getMsgGroup())));
			// The delete did not make 10005 a friend on the server.
			assertFalse(ask("李爸爸", "/v2/friends/list", "").toString().contains("\"userId\":10005"));
		} finally {
			// Undoes the accept of 张华's request.
			ask("李爸爸", "/v2/friends/del", "userId=10004");
			// the request left open is answered and undone, for the other tests of the run
			ask("李爸爸", "/v2/friends/join", "userId=10005");
			ask("李爸爸", "/v2/friends/del", "userId=10005");
		}
	}

	@Test
	public void anApplicationToAGroupIsAdmittedAndTheListCleared() throws Exception {
		// 张华 asks to join the parents' group, which verifies its members
		ask("张华", "/v2/groups/join", "groupId=20002&verifymsg=" + URLEncoder.encode("我想加入", "UTF-8"));
		try {
			logIn("李爸爸");
			host.act("tap main_address_tab");
			host.act("tap addressBook_group_rl");
			host.act("tap grade_verify");
			final GradeVerifyFragment verify = shown(GradeVerifyFragment.class);
			assertTrue(host.await(() -> verify.notifications.size() == 1));
			final Notification application = verify.notifications.get(0);
			// getView builds a fresh row for position 0, wired by the adapter, instead of reading
			// one the list has laid out.
			View row = verify.adapter.getView(0, null, verify.slideListView);
			assertEquals("张华 申请加入群 家长交流群", ((TextView) row.findViewById(R.id.newfriend_name)).getText().toString());

			row.findViewById(R.id.newfriend_status).performClick();
			assertTrue(host.await(() -> application.getIsHandeln() == 1));
			assertTrue(ask("李爸爸", "/v2/groups/members", "groupId=20002").toString().contains("\"userId\":10004"));
			// The admitted member is also stored locally for group 20002.
			assertTrue(host.await(() -> RelationDB.getInstance().isExist(1, 20002L, 10004)));

			tap(verify, R.id.right_fragment);
			host.act("tap cw_dialog_button_ok");
			// The list is already empty right after the confirm, without waiting, and the notices'
			// database holds none of that type.
			assertTrue(verify.notifications.isEmpty());
			assertEquals(0, NotificationDB.queryNotificationByType(0, 20, 103).size());
		} finally {
			// Takes 张华 out of the group again.
			ask("张华", "/v2/groups/quit", "groupId=20002");
		}
	}

	@Test
	public void theHeadTeacherSeesHisClassSearchesItsMembersAndRemovesOne() throws Exception {
		try {
			final MoreDetailClassFragment detail = openClass("王老师");
			assertTrue(host.await(() -> "海淀实验小学".equals(text("mored_detail_shool_name"))));
			// The seeded class 三年二班 has four members.
			assertEquals("4", text("class_member"));
			tap(detail, R.id.mored_detail_class_member_layout);
			final ClassMemberListFragment members = shown(ClassMemberListFragment.class);
			// The adapter's isTeacher flag is read by reflection. It must be true for the head
			// teacher to get the delete action on rows.
			assertTrue(host.await(() -> members.classMembers.size() == 4
					&& (Boolean) ReflectionHelpers.getField(members.memberAdapter, "isTeacher")));

			members.searchEditText.setText("张");
			// Searching "张" matches one member, 张华 (10004). "赵" matches none and shows the
			// no-result text.
			assertTrue(host.await(() -> members.searchResults.size() == 1));
			assertEquals(10004, members.searchResults.get(0).getUserId());
			members.searchEditText.setText("赵");
			assertTrue(host.await(() -> shows("search_panel_nodata_tv") && "未找到结果".equals(text("search_panel_nodata_tv"))));
			// Clearing the search lets the adapter show the whole member list again, whose
			// positions the loop below uses.
			members.searchEditText.setText("");

			// he slides 张华's row open and takes him out of the class
			int zhang = -1;
			for (int i = 0; i < members.classMembers.size(); i++) {
				zhang = members.classMembers.get(i).getUserId() == 10004 ? i : zhang;
			}
			View row = members.memberAdapter.getView(zhang, null, members.memberListView)
					.findViewById(R.id.group_list_del_notifications_btn);
			// The long click on the slide view followed by the toggle with true removes him, as
			// sliding the row open and pressing its delete would.
			assertTrue(members.memberAdapter.onSlideLongClick((SlideView) row, zhang, zhang));
			members.memberAdapter.onItemToggle(zhang, row, true);
			assertTrue(host.await(() -> !ask("王老师", "/v2/classes/members", "classId=70000001").toString()
					.contains("\"userId\":10004")));
			// Both the server and the local database lose the member, and the list shrinks from 4
			// to 3.
			assertEquals(3, members.classMembers.size());
			assertTrue(host.await(() -> !RelationDB.getInstance().isExist(4, 70000001L, 10004)));
		} finally {
			// Rejoins 张华 with the class's student code 381204, the same code the invite test
			// reads.
			ask("张华", "/v3/classes/join_by_code", "applyCode=381204");
		}
	}

	@Test
	public void aTeacherCreatesAClassInHisSchoolAndGetsItsInviteCodes() throws Exception {
		logIn("周老师");
		host.act("tap main_address_tab");
		host.act("tap addressBook_grade_rl");
		host.act("tap create_class_tx");
		final CreateClassFragment create = shown(CreateClassFragment.class);
		// nothing is asked of the server before a school is chosen
		tap(create, R.id.right_fragment);
		assertEquals("请选择学校", toast());
		// Cleared so the next assertion reads the toast of the following tap, not the one already
		// shown.
		ShadowToast.reset();
		tap(create, R.id.ll_choose_class);
		assertEquals("请选择学校", toast());
		tap(create, R.id.ll_choose_shcool);
		final ChooseSchoolFragment school = shown(ChooseSchoolFragment.class);
		tap(school, R.id.choose_province);
		// the wheel turned to 上海市 上海市 黄浦区
		school.cityChooser.select(1, 0, 0);
		host.settle();
		assertEquals("上海市 上海市 黄浦区", text("tv_view").trim());
		assertTrue(host.await(() -> school.schools.size() == 1));
		((ListView) school.getView().findViewById(R.id.choose_school_list)).performItemClick(null, 0, 0);
		assertTrue(host.await(() -> "黄浦第一中学".equals(((TextView) create.getView().findViewById(R.id.tv_choose_school))
				.getText().toString())));
		tap(create, R.id.ll_choose_class);
		ChooseGradeFragment grade = shown(ChooseGradeFragment.class);
		// a middle school offers its three grades
		assertEquals(Arrays.asList("初一", "初二", "初三"), grade.gradeNames);
		((ListView) grade.getView().findViewById(R.id.lv_grade_data)).performItemClick(null, 0, 0);
		assertEquals("初一", ((TextView) create.getView().findViewById(R.id.tv_choose_class)).getText().toString());
		create.classNameEdit.setText("一班");
		tap(create, R.id.right_fragment);

		// groupInfo is filled once the server has created the class. Its id then scopes the
		// cleanup in finally.
		assertTrue(host.await(() -> create.groupInfo != null));
		long classId = create.groupInfo.getClassId();
		try {
			JsonElement codes = ask("周老师", "/v3/classes/get_apply_code", "classId=" + classId);
			// Codes are picked from the server's list by userRole: 1 for students and 4 for
			// parents. They must match the two values the creation dialog shows.
			String student = code(codes, 1);
			String parent = code(codes, 4);
			assertEquals(student, text("dialog_sutdent_number"));
			assertEquals(parent, text("dialog_teacher_number"));
			JsonObject made = ask("周老师", "/v3/classes/single", "classId=" + classId).getAsJsonObject();
			assertEquals("一班", made.get("groupName").getAsString());
			// The created class carries the chosen school (2), period 4 and group type 1107.
			assertEquals(2, made.get("schoolId").getAsInt());
			assertEquals(4, made.get("period").getAsInt());
			assertEquals(1107, made.get("groupType").getAsInt());
			assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(4, classId) != null));

			// the invite button of the dialog shows the codes again, from the cache
			host.act("tap cw_dialog_button_cancel");
			shown(InvitationFragment.class);
			assertEquals(student, text("invate_student_code_value"));
			assertEquals(parent, text("invate_parent_code_value"));
		} finally {
			// Destroys the class even if an assertion failed after it was created.
			ask("周老师", "/v3/classes/destroy", "classId=" + classId);
		}
	}

	@Test
	public void theHeadTeacherSeesTheInviteCodesCopiesOneAndInvitesATeacher() throws Exception {
		try {
			final MoreDetailClassFragment detail = openClass("王老师");
			tap(detail, R.id.mored_detail_class_member_layout);
			ClassMemberListFragment members = shown(ClassMemberListFragment.class);
			tap(members, R.id.into_class_tx);
			final InvitationFragment invitation = shown(InvitationFragment.class);
			// The codes come from the server for class 70000001.
			assertTrue(host.await(() -> "381204".equals(text("invate_student_code_value"))));
			assertEquals("381209", text("invate_parent_code_value"));
			// The parent code is cached under the key "10001" + "4" + "70000001", which is
			// 10001470000001.
			assertEquals("381209", AppStorage.getStringPref("10001" + "4" + "70000001"));

			// A long press on the parent code copies it to the clipboard.
			invitation.getView().findViewById(R.id.invate_parent_code_value).performLongClick();
			ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			assertEquals("381209", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

			// Invites user 10005 into the class with the teacher role.
			invitation.inviteIdInput.setText("10005");
			tap(invitation, R.id.invate_send_btn);
			assertTrue(host.await(() -> shows("invate_role_teacher")));
			host.act("tap invate_role_teacher");
			host.act("tap cw_dialog_button_ok");
			// The invited teacher is stored locally and listed by the server among the role=2
			// members.
			assertTrue(host.await(() -> RelationDB.getInstance().isExist(4, 70000001L, 10005)));
			// in the class as a teacher
			assertTrue(ask("王老师", "/v2/classes/members", "classId=70000001&role=2").toString().contains("\"userId\":10005"));

			// 李明 is in the class already: the server's refusal is shown
			ShadowToast.reset();
			// a moment later: the button takes one tap a second
			host.runFor(1000);
			invitation.inviteIdInput.setText("10002");
			tap(invitation, R.id.invate_send_btn);
			assertTrue(host.await(() -> shows("invate_role_student")));
			host.act("tap cw_dialog_button_ok");
			assertTrue(host.await(() -> ShadowToast.getLatestToast() != null));
			// The toast shows the server's refusal text.
			assertEquals("已经在班级里", toast());
		} finally {
			// Takes 周老师 out of the class again after the teacher invite.
			ask("周老师", "/v3/classes/quit", "classId=70000001");
		}
	}

	@Test
	public void aMemberLeavesTheClassFromItsMenu() throws Exception {
		try {
			MoreDetailClassFragment detail = openClass("李明");
			// An ordinary member's menu has one item, which leaves the class.
			assertTrue(host.await(() -> detail.menuItems.size() == 1));
			assertEquals("退出班级群", detail.menuItems.get(0).getTitle());
			tap(detail, R.id.right_fragment);
			((ListView) ReflectionHelpers.getField(detail.popMenu, "listView")).performItemClick(null, 0, 0);
			assertTrue(host.screen().contains("确定退出该班级？"));
			host.act("tap cw_dialog_button_ok");
			assertTrue(host.await(() -> !detail.isAdded()));
			assertFalse(ask("王老师", "/v2/classes/members", "classId=70000001").toString().contains("\"userId\":10002"));
			// Leaving drops the class from the local database as well as from the server.
			assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(4, 70000001) == null));
		} finally {
			// Rejoins 李明 with the student code.
			ask("李明", "/v3/classes/join_by_code", "applyCode=381204");
		}
	}

	@Test
	public void theHeadTeacherDissolvesHisClassFromItsMenu() throws Exception {
		// The class is created directly on the server, so 周老师's class list holds exactly this one
		// class when the screens open.
		final long classId = ask("周老师", "/v3/classes/create", "className=" + URLEncoder.encode("二班", "UTF-8")
				+ "&period=4&grade=7&schoolId=2").getAsJsonObject().get("groupId").getAsLong();
		try {
			logIn("周老师");
			host.act("tap main_address_tab");
			host.act("tap addressBook_grade_rl");
			final GradeFragment classes = shown(GradeFragment.class);
			assertTrue(host.await(() -> classes.groups.size() == 1));
			classes.gradeListView.performItemClick(null, classes.gradeListView.getHeaderViewsCount(), 0);
			final MoreDetailClassFragment detail = shown(MoreDetailClassFragment.class);
			assertTrue(host.await(() -> detail.menuItems.size() == 1));
			// The head teacher's single menu item is titled 退出班级. Confirming it dissolves the
			// class.
			assertEquals("退出班级", detail.menuItems.get(0).getTitle());
			tap(detail, R.id.right_fragment);
			((ListView) ReflectionHelpers.getField(detail.popMenu, "listView")).performItemClick(null, 0, 0);
			host.act("tap cw_dialog_button_ok");
			assertTrue(host.await(() -> !detail.isAdded()));
			// After dissolving, the server lists no class for 周老师.
			assertEquals(0, ask("周老师", "/v2/class/list", "").getAsJsonArray().size());
			assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(4, classId) == null));
		} finally {
			// Destroys the class in case the test stopped before dissolving it.
			ask("周老师", "/v3/classes/destroy", "classId=" + classId);
		}
	}

	@Test
	public void aClassWithAChatOfItsOwnOpensIt() throws Exception {
		final MoreDetailClassFragment detail = openClass("王老师", "美术兴趣班");
		// This class has a chat of its own, so its send button is visible and opens that chat.
		assertTrue(host.await(() -> detail.chatButton.getVisibility() == View.VISIBLE));
		tap(detail, R.id.mored_detail_send);
		final NewChatFragment chat = shown(NewChatFragment.class);
		assertTrue(host.await(() -> "美术兴趣班".equals(((TextView) chat.getView().findViewById(R.id.title_fragment)).getText().toString())));
	}

	@Test
	public void aSchoolClassFiltersItsMembersByRole() throws Exception {
		final MoreDetailClassFragment detail = openClass("王老师", "三年一班");
		assertTrue(host.await(() -> "3".equals(text("class_member"))));
		// A school class hides the chat button.
		assertEquals(View.GONE, detail.chatButton.getVisibility());
		tap(detail, R.id.mored_detail_class_member_layout);
		final ClassMemberListFragment members = shown(ClassMemberListFragment.class);
		assertTrue(host.await(() -> members.classMembers.size() == 3));
		tap(members, R.id.right_fragment);
		// the filter's rows: all, teachers, students, parents
		((ListView) ReflectionHelpers.getField(members.filterPopup, "listView")).performItemClick(null, 3, 0);
		assertEquals(1, members.classMembers.size());
		assertEquals(10003, members.classMembers.get(0).getUserId());
	}

	/** Logs in, opens My classes of the address book and there the class 三年二班. */
	private MoreDetailClassFragment openClass(String user) throws Exception {
		return openClass(user, "三年二班");
	}

	private MoreDetailClassFragment openClass(String user, String name) throws Exception {
		logIn(user);
		host.act("tap main_address_tab");
		host.act("tap addressBook_grade_rl");
		final GradeFragment classes = shown(GradeFragment.class);
		// A one-element array lets the lambda store the row it finds.
		final int[] row = { -1 };
		// The loop runs inside await, so the search repeats until the synced groups contain the
		// name. The last matching row wins.
		assertTrue(host.await(() -> {
			for (int i = 0; i < classes.groups.size(); i++) {
				row[0] = name.equals(classes.groups.get(i).getClassName()) ? i : row[0];
			}
			return row[0] >= 0;
		}));
		// The row's position is shifted past the list's header views.
		classes.gradeListView.performItemClick(null, classes.gradeListView.getHeaderViewsCount() + row[0], 0);
		return shown(MoreDetailClassFragment.class);
	}

	/**
	 * Returns the applyCode of the first entry whose userRole equals role, or null if no entry has
	 * it.
	 */
	private static String code(JsonElement codes, int role) {
		for (JsonElement c : codes.getAsJsonArray()) {
			if (c.getAsJsonObject().get("userRole").getAsInt() == role) {
				return c.getAsJsonObject().get("applyCode").getAsString();
			}
		}
		return null;
	}

	private View row(NewFriendFragment requests, Notification n) {
		// Builds a fresh row for the notice at its current index. The index shifts as notices are
		// removed.
		return requests.friendAdapter.getView(requests.notifications.indexOf(n), null, requests.listView);
	}

	/** Starts the app, passes the guide and logs in with the seeded password. */
	private void logIn(String user) throws Exception {
		host.logIn(user);
	}

	/** The screen of this class that the main screen shows, once it is there. */
	private <T extends Fragment> T shown(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		assertTrue(host.await(() -> {
			for (Fragment f : host.top().getFragmentManager().getFragments()) {
				// If several visible fragments match, the last one found is returned.
				if (type.isInstance(f) && f.isVisible()) {
					found[0] = f;
				}
			}
			return found[0] != null;
		}));
		return type.cast(found[0]);
	}

	/** A tap on a view of that screen (the panes beside it hold views of the same ids). */
	private void tap(Fragment screen, int id) throws Exception {
		screen.getView().findViewById(id).performClick();
		// Runs the work the click posted, so the next step sees its result.
		host.settle();
	}

	private static String toast() {
		ViewGroup layout = (ViewGroup) ShadowToast.getLatestToast().getView();
		// The toast's text is taken from the last child of its view.
		return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
	}

	private boolean shows(String id) {
		try {
			// A view that host.view cannot give, signalled by IllegalStateException, counts as not
			// shown.
			return host.view(id) != null;
		} catch (IllegalStateException e) {
			return false;
		}
	}

	private String text(String id) {
		// The view must be a TextView. Otherwise the cast throws.
		return ((TextView) host.view(id)).getText().toString();
	}

	/**
	 * What another user (or this one, outside the app) does or reads on the server: a request with
	 * his token; the data of the answer.
	 */
	static JsonElement ask(String user, String path, String query) throws Exception {
		// Each call gets a new token with the password grant, using the seeded password 123456 and
		// the URL-encoded user name.
		String token = JsonParser.parseString(read(TestServers.base() + "/oauth2/access_token?grant_type=password"
				+ "&username=" + URLEncoder.encode(user, "UTF-8") + "&password=123456"))
				.getAsJsonObject().get("access_token").getAsString();
		// The query is appended after "&". An empty query leaves a trailing "&" in the URL.
		JsonObject answer = JsonParser.parseString(read(TestServers.base() + path + "?access_token=" + token
				+ "&" + query)).getAsJsonObject();
		// Gson's get returns null when the answer has no data field.
		return answer.get("data");
	}

	private static String read(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Status 400 and above are read from the error stream, so an error answer's body is still
		// returned. The stream is closed after reading.
		try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
