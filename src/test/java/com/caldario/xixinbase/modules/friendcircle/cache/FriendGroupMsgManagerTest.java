/*
 * Feeds friend-circle pushes to FriendGroupMsgManager as JSON text and checks both the manager's
 * in-memory counts and what FriendMsgDao stored. pair builds each push as a two-element array: a
 * child message with the given id, type and time from user 7 under parent p1, then p1 itself from
 * user 5 with content "hi". Each test sets the context of AppStorage and FriendMsgDao before the
 * first getInstance, and tearDown releases the manager and closes the DAO so the next test opens
 * them again.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * New praises and comments pushed as [child, main] pairs (TCP msgType 1003).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FriendGroupMsgManagerTest {

	@After
	public void tearDown() {
		FriendGroupMsgManager.getInstance().release();
		FriendMsgDao.getInstance().close();
	}

	/**
	 * Every child points at p1, so all pairs share one main message and the cache holds it once.
	 */
	private static String pair(String id, int type, long time) {
		return "[{\"messageID\":\"" + id + "\",\"userID\":7,\"type\":" + type + ",\"time\":" + time
				+ ",\"parentID\":\"p1\"},{\"messageID\":\"p1\",\"userID\":5,\"type\":1,\"content\":\"hi\"}]";
	}

	@Test
	public void theNewestMessagesComeFirstAndARepeatedPraiseIsNotCountedAgain() {
		Application app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		FriendMsgDao.setContext(app);
		FriendGroupMsgManager manager = FriendGroupMsgManager.getInstance();
		// Three pushes with two distinct children: c1 repeats, so the expected count is 2 rather
		// than 3.
		manager.handleNewMsgJson(pair("c1", 3, 1500000100));
		manager.handleNewMsgJson(pair("c2", 2, 1500000200));
		manager.handleNewMsgJson(pair("c1", 3, 1500000100));

		assertEquals(2, manager.getNewMsgCount());
		// The last sender is taken from the child (user 7), not from the main message (user 5).
		assertEquals(7, manager.getLastSenderId());
		assertEquals("hi", manager.getMsgCache().get("p1").getContent());
		FriendMsgDao dao = FriendMsgDao.getInstance();
		assertEquals(2, dao.getUnreadCount());
		List<FriendGroupMsg> unread = dao.getAllChildMsgs();
		assertEquals(2, unread.size());
		// c2 comes first because its time 1500000200 is larger than c1's 1500000100.
		assertEquals("c2", unread.get(0).getMessageID());
		assertEquals("c1", unread.get(1).getMessageID());
		assertEquals("c2", dao.getLatestUnread().getMessageID());
		assertEquals("hi", dao.getMainMsg("p1").getContent());
	}

	@Test
	public void aPraiseTheDatabaseAlreadyHoldsIsNotReportedAgainAfterARestart() {
		Application app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		FriendMsgDao.setContext(app);
		FriendGroupMsgManager.getInstance().handleNewMsgJson(pair("c1", 3, 1500000100));
		// a new process: the manager's list is empty, the database still holds c1
		FriendGroupMsgManager.getInstance().release();
		FriendGroupMsgManager manager = FriendGroupMsgManager.getInstance();
		manager.handleNewMsgJson(pair("c1", 3, 1500000100));
		manager.handleNewMsgJson(pair("c1", 3, 1500000100));
		// Both repeats are found in the database, so nothing is counted, no sender is recorded and
		// the database still holds one unread.
		assertEquals(0, manager.getNewMsgCount());
		assertEquals(0, manager.getLastSenderId());
		assertEquals(1, FriendMsgDao.getInstance().getUnreadCount());
	}
}
