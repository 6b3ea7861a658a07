package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24: 王老师 writes in the parents' group 家长交流群 from its chat page; its owner 李爸爸,
 * connected as a second client, gets it as a group message and answers into the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

	private LoggedInApp app;
	private ImPeer liBaba;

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
		assertTrue(host.await(() -> group(later) >= 0 && later.sessionList.get(group(later)).getUnreadMsg() == 1));
		View row = later.sessionAdapter.getView(group(later), null, later.sessionListView);
		assertEquals("家长交流群", ((TextView) row.findViewById(R.id.lately_item_name)).getText().toString());
		assertEquals("李爸爸:收到", ((TextView) row.findViewById(R.id.lately_item_content)).getText().toString());
	}

	/** The row of 家长交流群 in the chat list. */
	private static int group(LaterFragment later) {
		for (int i = 0; i < later.sessionList.size(); i++) {
			if (later.sessionList.get(i).getSessionType() == 1 && later.sessionList.get(i).getUserId() == 20002) {
				return i;
			}
		}
		return -1;
	}
}
