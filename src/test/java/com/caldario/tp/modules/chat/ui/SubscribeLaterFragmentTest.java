/*
 * The test has the server mass-send a message from public account 30002 by calling the send
 * endpoint through ImPeer. It then polls the chat list (LaterFragment) for the session of type 18
 * and opens it by its list index. It inspects the first row built by the SubscribeLaterFragment
 * adapter and clicks it, which opens a NewChatFragment of session type 16 that holds the message.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The subscription account 海淀教育 that 李爸爸 follows sends its followers a message;
 * the chat list gathers it under 订阅号, which opens the subscription list, and its row opens the
 * account's chat with the message.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeLaterFragmentTest {

	private LoggedInApp app;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		app = new LoggedInApp("李爸爸");
	}

	@After
	public void logOut() {
		app.close();
	}

	@Test
	public void aSubscriptionMessageIsListedUnderSubscriptionsAndOpensItsChat() throws Exception {
		AppHost host = app.host;
		ImPeer.get("李爸爸", "/v2/publicnum/mass_send?publicId=30002&content="
				+ URLEncoder.encode("春季开学安排已发布", "UTF-8"));
		final LaterFragment later = app.later();
		// index returns -1 until the pushed message has produced a session of type 18, so await
		// keeps polling until then.
		assertTrue(host.await(() -> index(later, 18) >= 0));
		assertEquals("订阅号", later.sessionList.get(index(later, 18)).getUserName());
		// onSessionItemClick takes a ListView position, which counts header views before the data
		// rows; for example, one header and data index 2 give position 3.
		later.onSessionItemClick(index(later, 18) + later.sessionListView.getHeaderViewsCount());

		final SubscribeLaterFragment subscriptions = app.shown(SubscribeLaterFragment.class);
		assertTrue(host.await(() -> subscriptions.sessions.size() == 1));
		View row = subscriptions.adapter.getView(0, null, subscriptions.listView);
		assertEquals("海淀教育", ((TextView) row.findViewById(R.id.lately_item_name)).getText().toString());
		assertEquals("春季开学安排已发布", ((TextView) row.findViewById(R.id.lately_item_content)).getText().toString());
		// Data row 0 sits after the headers, so its list position equals the header count.
		subscriptions.listView.performItemClick(row, subscriptions.listView.getHeaderViewsCount(), 0);

		final NewChatFragment chat = app.shown(NewChatFragment.class);
		assertEquals(16, chat.session.getSessionType());
		assertTrue(host.await(() -> chat.messageList.size() == 1));
		assertEquals("春季开学安排已发布", ((TextInfo) chat.messageList.get(0).getMsgContent()).getContent());
	}

	/**
	 * Linear scan that returns the index of the first session of the given type, or -1 when there
	 * is none.
	 */
	private static int index(LaterFragment later, int sessionType) {
		for (int i = 0; i < later.sessionList.size(); i++) {
			SessionHistory s = later.sessionList.get(i);
			if (s.getSessionType() == sessionType) {
				return i;
			}
		}
		return -1;
	}
}
