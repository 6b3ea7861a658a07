/*
 * Logs in afresh for each test through LoggedInApp, with the test servers started once for the
 * class, and drives the chat's info page with taps and typed text through AppHost. Each change is
 * checked in two places: in the page's own fields or the local stores, and on the server, read
 * through ImPeer as another member. The first test builds its discussion group directly through
 * RelationManager and keeps the group's id in groupId for the group helper.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the chat's info page: the owner of a discussion group renames it, takes a member out
 * and quits it, and the server holds each change; a chat is muted, put on top and cleared, and
 * the page shows the stored switches.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailFragmentTest {

	private LoggedInApp app;
	/**
	 * Set by the first test; group reads the server's record of this group.
	 */
	private long groupId;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		// A new login for each test, closed in logOut.
		app = new LoggedInApp("王老师");
	}

	@After
	public void logOut() {
		app.close();
	}

	@Test
	public void theOwnerRenamesRemovesAMemberAndQuits() throws Exception {
		AppHost host = app.host;
		// the discussion he started with 李爸爸 and 周老师, as the start screen makes it
		List<UserInfo> members = new ArrayList<UserInfo>();
		// Only the id and the name are copied from the stored friends into the members list.
		for (BaseUserInfo friend : RelationDB.getInstance().queryUserInfosAll(Arrays.asList(10003, 10005))) {
			UserInfo user = new UserInfo();
			user.setUserId(friend.getUserId());
			user.setUserName(friend.getUserName());
			members.add(user);
		}
		UserInfo me = app.main.getUserInfo();
		// The logged-in user goes last, with role 3.
		me.setRole(3);
		members.add(me);
		final GroupInfo[] made = new GroupInfo[1];
		// createDiscussion reports its result through the callback; the one-slot array carries
		// that result out to the await lambda.
		RelationManager.getInstance().createDiscussion(app.main, members, new ResultCallback() {
			@Override
			public void onSuccess(Object group) {
				made[0] = (GroupInfo) group;
			}
		});
		assertTrue(host.await(() -> made[0] != null));
		groupId = made[0].getGroupId();
		// The chat is opened from the local record, so this waits until the group is stored
		// locally as well.
		assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(2, groupId) != null));
		app.later().openNewChatForGroup(R.string.chat, RelationDB.getInstance().queryGroupInfo(2, groupId), 2);
		NewChatFragment chat = app.shown(NewChatFragment.class);
		// The title bar's right button opens the info page.
		chat.findContentView(R.id.right_fragment).performClick();
		final ChatDetailFragment detail = app.shown(ChatDetailFragment.class);
		// the members, then the add and (for the owner) the remove entries
		assertTrue(host.await(() -> names(detail).containsAll(Arrays.asList("李爸爸", "周老师", "添加", "删除"))));

		host.act("tap rl_discussion_name");
		host.act("type dialog_update_user_name_edit 春游小组");
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> "春游小组".equals(detail.discussionName.getText().toString())));
		// The new name shows on the page, and the server gives it to 李爸爸 as well.
		assertEquals("春游小组", group("李爸爸").get("groupName").getAsString());

		// The 删除 entry switches the grid to removing, and tapping 周老师 then takes him out, so the
		// server keeps the owner and 李爸爸, ids 10001 and 10003.
		tapMember(detail, "删除");
		tapMember(detail, "周老师");
		assertTrue(host.await(() -> "[10001,10003]".equals(ImPeer.memberIds(group("李爸爸")))));

		// Quitting, once confirmed, leaves only 李爸爸 in the group.
		host.act("tap btn_delete_and_exit");
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> "[10003]".equals(ImPeer.memberIds(group("李爸爸")))));
	}

	@Test
	public void aChatIsMutedPutOnTopAndClearedAndItsPageShowsTheSwitches() throws Exception {
		AppHost host = app.host;
		UserInfo liBaba = new UserInfo();
		liBaba.setUserId(10003);
		liBaba.setUserName("李爸爸");
		app.later().openNewChatForUser(R.string.relation, liBaba, 2);
		final NewChatFragment chat = app.shown(NewChatFragment.class);
		assertTrue(host.await(() -> chat.chatAdapter != null));
		chat.sendTextEdit.setText("你好");
		chat.sendTextButton.performClick();
		// The message counts as sent once its status is 0.
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
		// The session id is kept for the store checks below.
		final long sessionId = chat.session.get_id();

		chat.findContentView(R.id.right_fragment).performClick();
		ChatDetailFragment detail = app.shown(ChatDetailFragment.class);
		// Notifications start out enabled.
		assertTrue(host.await(() -> detail.newMsgCheck.isChecked()));
		// One tap each turns notifications off and puts the chat on top; the last tap asks to
		// clear the chat, and the dialog confirms it.
		host.act("tap iv_new_msg_notification");
		host.act("tap iv_set_top_msg");
		host.act("tap rl_delete_all_msg");
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> !SessionHistoryDao.isMsgNotifyEnabled(sessionId) && SessionHistoryDao.isTop(sessionId)
				&& MessageDao.queryMessages(sessionId, -1L, 10, true).isEmpty()));

		// the page, opened again, shows what is stored
		detail.findContentView(R.id.back_fragment).performClick();
		// Back in the chat, the right button builds a new info page from the stored state.
		app.shown(NewChatFragment.class).findContentView(R.id.right_fragment).performClick();
		final ChatDetailFragment again = app.shown(ChatDetailFragment.class);
		assertTrue(host.await(() -> again.topMsgCheck.isChecked() && !again.newMsgCheck.isChecked()));
	}

	/**
	 * The list also holds the grid's 添加 and 删除 entries, since those carry names too.
	 */
	private static List<String> names(ChatDetailFragment detail) {
		List<String> names = new ArrayList<String>();
		for (ChatInfoObjBean member : detail.members) {
			names.add(member.getUserName());
		}
		return names;
	}

	private JsonObject group(String asUser) throws Exception {
		return ImPeer.get(asUser, "/v2/discu/get_discu_info?groupId=" + groupId);
	}

	/** Taps the member grid's entry of that name, as the user does. */
	private void tapMember(ChatDetailFragment detail, String name) throws Exception {
		// The adapter builds each row anew as a group of cells; only names that are visible count,
		// so blank cells are skipped. The first match is clicked and the app settled.
		for (int row = 0; row < detail.adapter.getCount(); row++) {
			ViewGroup cells = (ViewGroup) detail.adapter.getView(row, null, null);
			for (int i = 0; i < cells.getChildCount(); i++) {
				TextView cellName = cells.getChildAt(i).findViewById(R.id.tv_name);
				if (cellName.getVisibility() == View.VISIBLE && name.equals(cellName.getText().toString())) {
					cells.getChildAt(i).findViewById(R.id.rl_inte_contain).performClick();
					app.host.settle();
					return;
				}
			}
		}
		// Reached only when no visible cell has that name.
		throw new AssertionError(name + " is not in the grid");
	}
}
