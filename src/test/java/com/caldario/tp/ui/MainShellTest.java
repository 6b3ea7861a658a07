package com.caldario.tp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ImPeer;
import com.caldario.tp.modules.chat.ui.NewChatFragment;
import com.caldario.tp.modules.desk.ui.DeskActivity;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.relation.ui.AddFriendFragment;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the main screen of 李明: the tabs and the content pane, the last tab kept for the
 * next start; a chat from 张华 counted on the chat tab and the head until it is read; and, while
 * the app is away, a status-bar notice that opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

	private final AppHost host = new AppHost();
	private MainActivity main;
	private ImPeer zhang;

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
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& ChatManager.getInstance().getStatus() == ChatManager.STATE_CONNECTED));
		main = (MainActivity) host.top();
	}

	@After
	public void logOut() throws Exception {
		if (zhang != null) {
			zhang.close();
		}
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		ChatMessageManager.getInstance().release();
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	@Test
	public void eachTabShowsItsPaneAndTheLastOneOpensTheNextStart() throws Exception {
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof DeskActivity);
		host.act("tap main_address_tab");
		host.view("addressBook_relation_lv");
		// a page opened from the contacts shows in the content pane, and back closes it
		host.act("tap btn_add_friend");
		assertTrue(page() instanceof AddFriendFragment);
		host.act("back");
		assertNull(page());
		host.act("tap main_find_tab");
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof FindActivity);

		host.launch();
		assertTrue(host.await(() -> host.top() instanceof MainActivity && host.top() != main));
		assertEquals(R.id.main_find_tab, ((RadioGroup) host.view("main_tab_group")).getCheckedRadioButtonId());
		assertTrue(((MainActivity) host.top()).getLocalActivityManager().getCurrentActivity() instanceof FindActivity);
	}

	@Test
	public void aNewChatIsCountedOnTheChatTabAndTheHeadUntilItIsRead() throws Exception {
		zhang = new ImPeer("张华", 10004);
		zhang.sendText(0, 0, 10002, "下午好");
		assertTrue(host.await(() -> "1".equals(badge("main_count_badge"))));
		assertEquals("1", badge("main_first_badge"));

		host.act("tap main_later_tab");
		// a tap on the session's row
		main.laterFragment.onSessionItemClick(0);
		assertTrue(host.await(() -> page() instanceof NewChatFragment));
		assertTrue(host.await(() -> badge("main_count_badge") == null && badge("main_first_badge") == null));
	}

	@Test
	public void aChatWhileAwayPostsANoticeThatOpensIt() throws Exception {
		host.home();
		zhang = new ImPeer("张华", 10004);
		zhang.sendText(0, 0, 10002, "在吗");
		NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(host.await(() -> shadowOf(notices).getNotification("flag_auto_cancel", 0) != null));
		Notification notice = shadowOf(notices).getNotification("flag_auto_cancel", 0);
		assertEquals(main.getString(R.string.new_msg), notice.tickerText.toString());

		// a tap on it brings the main screen back with the chat
		Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		host.reopen(intent);
		assertTrue(host.await(() -> page() instanceof NewChatFragment));
		assertEquals("张华", ((TextView) page().getView().findViewById(R.id.title_fragment)).getText().toString());
		assertNull(shadowOf(notices).getNotification("flag_auto_cancel", 0));
	}

	/** The page on top of the content pane, or null. */
	private Fragment page() {
		main.getFragmentManager().executePendingTransactions();
		return main.getFragmentManager().findFragmentById(R.id.main_fragment_content);
	}

	/** The text of a badge, or null while it is hidden. */
	private String badge(String idName) {
		TextView badge = (TextView) main.findViewById(main.getResources().getIdentifier(idName, "id",
				main.getPackageName()));
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
	}
}
