package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 王老师 writes in the parents' group 家长交流群 from its chat page; its owner 李爸爸,
 * connected as a second client, gets it as a group message and answers into the group. With a
 * discussion open, a class message from 李明 is listed, its row tapped opens the class chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

	private LoggedInApp app;
	private ImPeer liBaba;
	private ImPeer liMing;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		app = new LoggedInApp("王老师");
	}

	@After
	public void logOut() throws Exception {
		if (liBaba != null) {
			liBaba.close();
		}
		if (liMing != null) {
			liMing.close();
		}
		app.close();
	}

	@Test
	public void aGroupTextReachesTheMembersAndTheirAnswerIsListedWithTheSender() throws Exception {
		liBaba = new ImPeer("李爸爸", 10003);
		AppHost host = app.host;
		assertTrue(host.await(() -> RelationDB.getInstance().queryGroupInfo(1, 20002) != null));
		app.later().openNewChatForGroup(R.string.relation, RelationDB.getInstance().queryGroupInfo(1, 20002), 2);
		final NewChatFragment chat = app.shown(NewChatFragment.class);
		assertTrue(host.await(() -> chat.chatAdapter != null));
		chat.sendTextEdit.setText("明天家长会");
		chat.sendTextButton.performClick();

		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
		MessageNotify push = liBaba.nextChat();
		assertEquals(10001, push.getSenderId());
		assertEquals(20002, push.getTargetId());
		assertEquals("明天家长会", ImPeer.text(push.getContent()));

		// a second later he goes back to the chat list (the title's back); the server stamps whole seconds
		host.runFor(1100);
		chat.findContentView(R.id.back_fragment).performClick();
		host.settle();
		liBaba.sendText(20002, 1, 0, "收到");
		final LaterFragment later = app.later();
		assertTrue(host.await(() -> row(later, 1, 20002) >= 0 && later.sessionList.get(row(later, 1, 20002)).getUnreadMsg() == 1));
		View row = later.sessionAdapter.getView(row(later, 1, 20002), null, later.sessionListView);
		assertEquals("家长交流群", ((TextView) row.findViewById(R.id.lately_item_name)).getText().toString());
		assertEquals("李爸爸:收到", ((TextView) row.findViewById(R.id.lately_item_content)).getText().toString());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void aClassTappedInTheChatListOpensOverAnOpenDiscussion() throws Exception {
		liBaba = new ImPeer("李爸爸", 10003);
		liMing = new ImPeer("李明", 10002);
		AppHost host = app.host;
		final LaterFragment later = app.later();
		liBaba.sendText(20004, 2, 0, "周末见");
		assertTrue(host.await(() -> row(later, 2, 20004) >= 0));
		tapRow(later, row(later, 2, 20004));
		assertTrue(host.await(() -> app.shown(NewChatFragment.class).session.getUserId() == 20004));
		// as the app sends it, group type 4: the class's id must be at least 70000000, or the app drops it
		liMing.sendText(70000001, 4, 0, "老师好");
		assertTrue(host.await(() -> row(later, 4, 70000001) >= 0 && later.sessionList.get(row(later, 4, 70000001)).getUnreadMsg() == 1));

		// a second later (the list takes no tap for a second after one), the class's row
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		tapRow(later, row(later, 4, 70000001));
		assertTrue(host.await(() -> "三年二班".equals(((TextView) app.shown(NewChatFragment.class).findContentView(R.id.title_fragment))
				.getText().toString())));
		final NewChatFragment chat = app.shown(NewChatFragment.class);
		chat.sendTextEdit.setText("同学们好");
		chat.sendTextButton.performClick();
		assertTrue(host.await(() -> chat.messageList.size() == 2 && chat.messageList.get(1).getMsgSendStatus() == 0));
		MessageNotify push = liMing.nextChat();
		assertEquals(70000001, push.getTargetId());
		assertEquals(4, push.getGroupType());
	}

	/** A finger's tap on this row of the chat list. */
	private void tapRow(LaterFragment later, int i) throws Exception {
		app.host.tap(later.sessionListView.getChildAt(i - later.sessionListView.getFirstVisiblePosition()));
	}

	/** The row of this group in the chat list. */
	private static int row(LaterFragment later, int sessionType, int groupId) {
		for (int i = 0; i < later.sessionList.size(); i++) {
			if (later.sessionList.get(i).getSessionType() == sessionType && later.sessionList.get(i).getUserId() == groupId) {
				return i;
			}
		}
		return -1;
	}
}
