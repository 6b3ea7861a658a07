/*
 * Drives a logged-in app through a server-side drop of its message connection. The test waits for
 * ChatManager to report a bad network, has a peer send two texts while the client is down, then
 * moves the main looper's clock past the reconnect delays. Once the status is connected again, it
 * checks the unread badge, the session row and the chat's message list. logIn clears the chat DAOs
 * before logging in, and logOut stops the service and releases the shared singletons, so each test
 * starts with its own chat tables.
 */
package com.caldario.tp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ImPeer;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message connection of a logged-in 李明 that the server drops comes back by itself,
 * and brings the two texts that 张华 sent in the meantime, in the order sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageConnectionTest {

	/**
	 * Drives the app the way a user would: logging in, waiting on conditions, tapping views by id
	 * name and reading the top activity.
	 */
	private final AppHost host = new AppHost();
	/**
	 * Created only inside the test, so logOut closes it only when it was set.
	 */
	private ImPeer zhang;

	/**
	 * The server starts once for the class; state that must not carry over between tests is reset
	 * in logIn and logOut instead.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		// the chat tables of this test's application, not those an earlier test opened
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
		host.logIn("李明");
		// The login counts as done only when the main screen is on top and the chat service is
		// connected, so the later drop hits a live connection.
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& ChatManager.getInstance().getStatus() == ChatManager.STATE_CONNECTED));
	}

	@After
	public void logOut() throws Exception {
		if (zhang != null) {
			zhang.close();
		}
		// The managers are singletons that outlive the test's application; stopping the service
		// and releasing them keeps this test's connection and cached messages out of the next
		// test.
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		ChatMessageManager.getInstance().release();
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	@Test
	public void aDroppedConnectionComesBackWithTheChatSentMeanwhile() throws Exception {
		TestServers.drop(10002);
		// Waiting for the bad-network state makes sure both texts are sent while the client is
		// offline, so they can only arrive through the reconnect.
		assertTrue(host.await(() -> ChatManager.getInstance().getStatus() == ChatManager.STATE_BAD_NETWORK));
		zhang = new ImPeer("张华", 10004);
		zhang.sendText(0, 0, 10002, "刚才你不在");
		zhang.sendText(0, 0, 10002, "看到回我");

		// the app waits five seconds before it starts the service again, which waits three more
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Settling between the two clock jumps lets the restart begun by the first delay run, so
		// its three-second wait is already scheduled when the clock moves again.
		host.settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(host.await(() -> ChatManager.getInstance().getStatus() == ChatManager.STATE_CONNECTED));
		MainActivity main = (MainActivity) host.top();
		// The badge must count both texts from the offline period, giving 2.
		assertTrue(host.await(() -> main.countBadge.getVisibility() == View.VISIBLE));
		assertEquals("2", main.countBadge.getText().toString());
		host.act("tap main_later_tab");
		ListView sessions = (ListView) host.view("my_lately_listview");
		// The adapter's positions include the header rows, so adding getHeaderViewsCount lands on
		// the first session; the same offset is passed to onSessionItemClick.
		View row = sessions.getAdapter().getView(sessions.getHeaderViewsCount(), null, sessions);
		assertEquals("张华", ((TextView) row.findViewById(R.id.lately_item_name)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.lately_item_content)).getText().toString().contains("看到回我"));
		main.laterFragment.onSessionItemClick(sessions.getHeaderViewsCount());
		host.settle();
		Adapter chat = ((ListView) host.view("my_dictation_list")).getAdapter();
		// Index 0 holding the first text sent shows the two were stored in the order sent.
		assertTrue(host.await(() -> chat.getCount() == 2));
		assertEquals("刚才你不在", ((TextInfo) ((MessageData) chat.getItem(0)).getMsgContent()).getContent());
		assertEquals("看到回我", ((TextInfo) ((MessageData) chat.getItem(1)).getMsgContent()).getContent());
	}
}
