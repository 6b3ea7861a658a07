package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The app on the AppHost device with a user logged in through the login form, connected to the
 * message server, and with the contacts synced as the app's next start syncs them; the main
 * screen on the chat list.
 */
class LoggedInApp {
	final AppHost host = new AppHost();
	MainActivity main;

	LoggedInApp(String user) throws Exception {
		// the chat and notice tables of this test's application, not those an earlier test opened
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
		NotificationDB.logOut();
		host.logIn(user);
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& ChatManager.getInstance().getStatus() == ChatManager.STATE_CONNECTED));
		final boolean[] synced = new boolean[1];
		RelationManager.getInstance().addListener(new ProgressListener(Integer.MIN_VALUE) {
			@Override
			public void onProgress(int progress) {
				synced[0] = true;
			}
		});
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0), 0L);
		RelationManager.getInstance().refreshData();
		assertTrue(host.await(() -> synced[0]));
		main = (MainActivity) host.top();
		main.returnToChatList();
		host.settle();
	}

	void close() {
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		ChatMessageManager.getInstance().release();
		RelationManager.getInstance().logout();
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	LaterFragment later() {
		return shownOrNull(LaterFragment.class, false);
	}

	/** The page of this class that the main screen shows, once it is there. */
	<T extends Fragment> T shown(final Class<T> type) throws Exception {
		assertTrue(type.getSimpleName() + " not shown", host.await(() -> shownOrNull(type, true) != null));
		return shownOrNull(type, true);
	}

	private <T extends Fragment> T shownOrNull(Class<T> type, boolean visible) {
		T found = null;
		for (Fragment f : main.getFragmentManager().getFragments()) {
			if (type.isInstance(f) && (!visible || f.isVisible())) {
				found = type.cast(f);
			}
		}
		return found;
	}
}
