/*
 * Exercises the group screens of the address book through AppHost as seeded users: the own group
 * list, joining and quitting a school group, searching groups, and creating then destroying a
 * group. Each screen is a fragment inside MainActivity found by shown(); checks read fragment
 * fields, texts by view id, and the local RelationDB. Notifications are cleared before each test
 * and relation sync is logged out after it. The join test ends by quitting the group and the
 * create test by destroying its own group.
 */
package com.caldario.tp.modules.relation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Against the replacement server: my groups, a group's detail with join, quit and
 * destroy, finding a group, and creating one.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		TestServers.start();
		NotificationDB.logOut();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void myGroupsAreListedAfterAPullAndATapOpensTheDetail() throws Exception {
		logIn("李爸爸");
		host.act("tap main_address_tab");
		host.act("tap addressBook_group_rl");
		final GroupFragment groups = shown(GroupFragment.class);
		// The refresh is started by pulling over noGroupDataLayout; the adapter is expected to
		// hold the user's single group only after that.
		pull(groups.noGroupDataLayout);
		assertTrue(host.await(() -> groups.groupAdapter.getCount() == 1));
		assertEquals("家长交流群", ((GroupInfo) groups.groupAdapter.getItem(0)).getGroupName());

		// The adapter's first item sits after the list's headers, so its click position is
		// getHeaderViewsCount() plus 0.
		groups.groupListView.performItemClick(null, groups.groupListView.getHeaderViewsCount(), 0);
		shown(MoreDetailGroupFragment.class);
		assertTrue(host.await(() -> "家长交流群".equals(text("mored_detail_class_name"))));
		assertEquals("2", text("class_member"));
	}

	@Test
	public void aSchoolGroupIsJoinedFromItsDetailAndQuitFromItsMenu() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		host.act("tap btn_add_friend");
		host.act("tap add_friend_search_group_rl");
		final AddGroupFragment add = shown(AddGroupFragment.class);
		// The school group list loads asynchronously; indexOf gives -1 until the named group is in
		// it, also while groupList is still null.
		assertTrue(host.await(() -> indexOf(add.groupList, "绘画兴趣小组") >= 0));
		add.groupListView.performItemClick(null, add.groupListView.getHeaderViewsCount()
				+ indexOf(add.groupList, "绘画兴趣小组"), 0);
		final MoreDetailGroupFragment detail = shown(MoreDetailGroupFragment.class);
		assertTrue(host.await(() -> detail.addGroupButton.getVisibility() == View.VISIBLE));

		host.act("tap more_add_group_btn");
		// Joining writes the group into RelationDB, where queryGroupInfo returns null until then;
		// the dialog that follows the join is confirmed next.
		assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(1, 20003) != null));
		host.act("tap cw_dialog_button_ok");

		// opened again, the page offers the chat and, in its menu, to quit
		detail.findContentView(R.id.back_fragment).performClick();
		final AddGroupFragment back = shown(AddGroupFragment.class);
		back.groupListView.performItemClick(null, back.groupListView.getHeaderViewsCount()
				+ indexOf(back.groupList, "绘画兴趣小组"), 0);
		final MoreDetailGroupFragment again = shown(MoreDetailGroupFragment.class);
		assertTrue(host.await(() -> again.chatButton.getVisibility() == View.VISIBLE && again.menuItems.size() == 1));
		again.findContentView(R.id.right_fragment).performClick();
		host.tapMenuItem(0);
		host.act("tap cw_dialog_button_ok");
		// After the confirmed quit the group is gone from RelationDB.
		assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(1, 20003) == null));
	}

	@Test
	public void aSearchFindsGroupsByNameAndANameNotFoundIsTold() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		host.act("tap btn_add_friend");
		host.act("tap add_friend_search_group_rl");
		final AddGroupFragment find = shown(AddGroupFragment.class);
		host.act("type search_friend_group 家长");
		find.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search finds one group and shows searchListView, whose list is separate from the
		// school groupList checked below.
		assertTrue(host.await(() -> find.searchResults.size() == 1));
		assertEquals("家长交流群", find.searchResults.get(0).getGroupName());
		assertEquals(View.VISIBLE, find.searchListView.getVisibility());
		// the school list holds groups only, not classes
		assertEquals(-1, indexOf(find.groupList, "三年二班"));

		host.act("type search_friend_group 足球");
		find.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A name with no match shows 该群不存在; the whole screen's text is searched since no list
		// holds it.
		assertTrue(host.await(() -> host.screen().contains("该群不存在")));
	}

	@Test
	public void aCreatedGroupIsToldWithItsIdAndItsOwnerCanDestroyIt() throws Exception {
		logIn("张华");
		host.act("tap main_address_tab");
		host.act("tap btn_add_friend");
		host.act("tap add_friend_create_group_rl");
		shown(ChooseGroupTypeFragment.class);
		((GridView) host.view("create_group_menus")).performItemClick(null, 2, 0);
		final CreateGroupTableFragment form = shown(CreateGroupTableFragment.class);
		host.act("type create_group_table_group_name 航模小组");
		host.act("type create_group_table_group_desc 周末一起做航模");
		// The area is chosen through its picker, closed with finish, before complete submits the
		// form and the form fragment is removed.
		host.act("tap create_group_table_group_area_container");
		host.act("tap finish");
		host.act("tap create_group_table_complete");
		assertTrue(host.await(() -> !form.isAdded()));
		assertEquals("群名称：航模小组", text("create_group_msg_name"));
		// The id is read from the message by dropping every non-digit, so a text whose digits are
		// 20010 gives 20010; this is the id later checked in RelationDB.
		final long id = Long.parseLong(text("create_group_msg_id").replaceAll("\\D", ""));
		host.act("tap cw_dialog_button_ok");

		// among his groups, its page offers him to destroy it
		host.act("tap addressBook_group_rl");
		final GroupFragment groups = shown(GroupFragment.class);
		pull(groups.noGroupDataLayout);
		// The new group is listed after a pull; its row is found by name since other groups of the
		// user may come first.
		assertTrue(host.await(() -> indexOf(groups.groupList, "航模小组") >= 0));
		groups.groupListView.performItemClick(null, groups.groupListView.getHeaderViewsCount()
				+ indexOf(groups.groupList, "航模小组"), 0);
		final MoreDetailGroupFragment detail = shown(MoreDetailGroupFragment.class);
		// The owner's menu has one entry, 解散群, tapped next and confirmed in the dialog; the group
		// then leaves RelationDB.
		assertTrue(host.await(() -> detail.menuItems.size() == 1));
		assertEquals("解散群", detail.menuItems.get(0).getTitle());
		detail.findContentView(R.id.right_fragment).performClick();
		host.tapMenuItem(0);
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(1, id) == null));
	}

	private static int indexOf(java.util.List<GroupInfo> groups, String name) {
		// The null check in the loop condition makes a list not yet loaded give -1, like a name
		// not in it.
		for (int i = 0; groups != null && i < groups.size(); i++) {
			if (name.equals(groups.get(i).getGroupName())) {
				return i;
			}
		}
		return -1;
	}

	private void logIn(String user) throws Exception {
		host.logIn(user);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	/** A finger drawn down over the view, as a pull to refresh. */
	private void pull(View v) throws Exception {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 20; y <= 600; y += 20) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 600, 0));
		host.settle();
	}

	/** The screen of this class that the main screen shows, once it is there. */
	private <T extends Fragment> T shown(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		assertTrue(type.getSimpleName(), host.await(() -> {
			for (Fragment f : host.top().getFragmentManager().getFragments()) {
				if (type.isInstance(f) && f.isVisible()) {
					found[0] = f;
				}
			}
			return found[0] != null;
		}));
		return type.cast(found[0]);
	}
}
