/*
 * Each test logs in with LoggedInApp, opens the chat list's add menu and takes its first entry by
 * reading the popup's listView field through ReflectionHelpers. Members are then picked in
 * StartDiscussionGroupFragment with performItemClick on rows freshly built by the adapter.
 * Confirming opens a NewChatFragment whose session user id is the new group's id. The tests then
 * check the group on the server with ImPeer under another member's login, or poll the chat list
 * for the group's generated avatar file. The class path first goes through
 * StartDiscussionToClassFragment and skips the creator's own id when it picks.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.StartDiscussionGroupFragment;
import com.caldario.tp.modules.relation.ui.StartDiscussionToClassFragment;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * 王老师 starts a discussion group from the chat list's menu with his friends 李爸爸
 * and 周老师, or with two members picked from one of his classes; the server holds it with them
 * and its chat opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDiscussionTest {

	private LoggedInApp app;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		app = new LoggedInApp("王老师");
	}

	@After
	public void logOut() {
		app.close();
	}

	@Test
	public void twoPickedFriendsMakeADiscussionWhoseChatOpens() throws Exception {
		AppHost host = app.host;
		host.act("tap add_button_later");
		// the menu's first entry, 讨论组
		ListView items = ReflectionHelpers.getField(app.later().popupMenu, "listView");
		// The item click passes a null view and position 0 with id 0, so the menu's listener has
		// only the position to act on.
		items.performItemClick(null, 0, 0);
		final StartDiscussionGroupFragment pick = app.shown(StartDiscussionGroupFragment.class);
		ListView members = pick.getView().findViewById(R.id.start_discussion_select_member_list);
		// The member list fills asynchronously; clicking before the adapter holds both candidates
		// would target rows that do not exist yet.
		assertTrue(host.await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2));
		for (int i = 0; i < 2; i++) {
			// Each row is built through getView and passed as the clicked view, with the index
			// used as both position and id.
			members.performItemClick(members.getAdapter().getView(i, null, members), i, i);
		}
		host.act("tap start_discussion_sure_btn");

		final NewChatFragment chat = app.shown(NewChatFragment.class);
		// The session type 2 expected here is the same value the server reports below as the
		// group's qunType.
		assertEquals(2, chat.session.getSessionType());
		// The group is read through another member's login, which only works if the server lists
		// that member; the session's user id is used as the group id.
		JsonObject group = ImPeer.get("周老师", "/v2/discu/get_discu_info?groupId=" + chat.session.getUserId());
		assertEquals(2, group.get("qunType").getAsInt());
		// Exactly three ids: the creator's 10001 plus the two picked members, compared as the
		// exact string that memberIds builds.
		assertEquals("[10001,10003,10005]", ImPeer.memberIds(group));
	}

	@Test
	public void aNewDiscussionGetsAnAvatarMadeOfItsMembersInTheChatList() throws Exception {
		AppHost host = app.host;
		host.act("tap add_button_later");
		((ListView) ReflectionHelpers.getField(app.later().popupMenu, "listView")).performItemClick(null, 0, 0);
		ListView members = app.shown(StartDiscussionGroupFragment.class).getView().findViewById(R.id.start_discussion_select_member_list);
		assertTrue(host.await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2));
		for (int i = 0; i < 2; i++) {
			members.performItemClick(members.getAdapter().getView(i, null, members), i, i);
		}
		host.act("tap start_discussion_sure_btn");
		final NewChatFragment chat = app.shown(NewChatFragment.class);
		// Going back leaves the chat for the chat list, and settle runs the pending work before
		// the sessions are polled.
		chat.findContentView(R.id.back_fragment).performClick();
		host.settle();

		// none of its members has a picture of his own
		assertTrue(host.await(() -> {
			for (SessionHistory s : app.later().sessionList) {
				if (s.getSessionType() == 2 && s.getUserId() == chat.session.getUserId()) {
					String avatar = s.getAvatar();
					return avatar != null && avatar.startsWith("file://") && new File(avatar.substring(7)).length() > 0;
				}
			}
			// Returning false keeps await polling while the group's session row has not appeared
			// yet.
			return false;
		}));
	}

	@Test
	public void twoPickedFromAClassMakeADiscussion() throws Exception {
		AppHost host = app.host;
		host.act("tap add_button_later");
		((ListView) ReflectionHelpers.getField(app.later().popupMenu, "listView")).performItemClick(null, 0, 0);
		// This opens the pick-from-class screen instead of the friend list.
		app.shown(StartDiscussionGroupFragment.class).getView().findViewById(R.id.start_discussion_select_class_member_rl).performClick();
		// the classes of types 2 and 1; 三年二班, made in the app (type 6), is not among them
		ListView classes = app.shown(StartDiscussionToClassFragment.class).getView().findViewById(R.id.start_discussion_class_list);
		assertTrue(host.await(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2));
		// The two classes can come in either order, so the index is chosen by name: 0 if the first
		// item is 三年一班, otherwise 1. The null view and id 0 leave only the position to the
		// listener.
		classes.performItemClick(null, "三年一班".equals(((GroupInfo) classes.getAdapter().getItem(0)).getClassName()) ? 0 : 1, 0);
		// settle lets the selection return to the member picker before the member list is looked
		// up.
		host.settle();
		// 三年一班's members, he among them
		ListView members = app.shown(StartDiscussionGroupFragment.class).getView().findViewById(R.id.start_discussion_select_member_list);
		assertTrue(host.await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 3));
		for (int i = 0; i < 3; i++) {
			// Item id 10001 is the logged-in creator, who joins anyway, so only the other two of
			// the three members are clicked.
			if (members.getAdapter().getItemId(i) != 10001) {
				members.performItemClick(members.getAdapter().getView(i, null, members), i, i);
			}
		}
		host.act("tap start_discussion_sure_btn");

		final NewChatFragment chat = app.shown(NewChatFragment.class);
		JsonObject group = ImPeer.get("张华", "/v2/discu/get_discu_info?groupId=" + chat.session.getUserId());
		// The expected ids are the creator plus the two classmates picked above.
		assertEquals("[10001,10003,10004]", ImPeer.memberIds(group));
	}
}
