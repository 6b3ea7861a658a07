/*
 * Robolectric tests of the address book, adding a friend and joining a class, against the test
 * server. logIn logs the user in through TestServers, makes RelationManager refresh, and waits for
 * its first progress callback before building MainActivity. It sets the main and screen fields
 * that the tests and shown use, so each test must call it first. await drives the main looper's
 * clock and real time until a condition holds. Every screen check goes through it, since sync and
 * server answers arrive asynchronously.
 */
package com.caldario.tp.modules.relation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ImPeer;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The contacts and classes screens against the replacement server: the address book, adding a
 * friend by id, and joining a class by its invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationScreensTest {

	/**
	 * Set by logIn. shown searches its fragment manager for screens.
	 */
	private MainActivity main;
	private ActivityController<MainActivity> screen;

	/** Before the application of the first test reads the server's address. */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		// Called again before every test, not only once for the class.
		TestServers.start();
		// the notices' database is opened again on this test's application
		NotificationDB.logOut();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void theAddressBookListsTheSyncedFriendsInPinyinOrderWithTheIndexBar() throws Exception {
		logIn("王老师");
		main.findViewById(R.id.main_address_tab).performClick();
		final AddressBookFragment book = shown(AddressBookFragment.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The sidebar's letters are read by reflection. They stay null until the sidebar
				// is filled.
				return book.friends.size() == 2 && ReflectionHelpers.getField(
						book.findContentView(R.id.addressBook_sidebar), "letters") != null;
			}
		});

		// The friends are sorted by pinyin: 李 (L) comes before 周 (Z), so the index bar holds L and
		// Z.
		assertEquals("李爸爸", ((UserInfo) book.friendAdapter.getItem(0)).getUserName());
		assertEquals("周老师", ((UserInfo) book.friendAdapter.getItem(1)).getUserName());
		assertEquals(Arrays.asList("L", "Z"), ReflectionHelpers.getField(
				book.findContentView(R.id.addressBook_sidebar), "letters"));

		// a name no friend has: the search says so
		((EditText) book.findContentView(R.id.search_friend_edit)).setText("赵");
		await(() -> book.noDataText.getVisibility() == View.VISIBLE);
		assertEquals("未找到结果", book.noDataText.getText().toString());
	}

	@Test
	public void aFriendWhoIsOnlineShowsOnlineAtTheTop() throws Exception {
		ImPeer zhou = new ImPeer("周老师", 10005);
		logIn("王老师");
		main.findViewById(R.id.main_address_tab).performClick();
		final AddressBookFragment book = shown(AddressBookFragment.class);
		TestServers.connect();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// A friend whose cstatus is 1 is sorted to position 0.
				return book.friends.size() == 2 && ((UserInfo) book.friendAdapter.getItem(0)).getCstatus() == 1;
			}
		});
		View row = book.friendAdapter.getView(0, null, book.listView);
		assertEquals("周老师", ((TextView) row.findViewById(R.id.addressBookItem_name_tv)).getText().toString());
		assertEquals("[在线]", ((TextView) row.findViewById(R.id.net_state)).getText().toString());
		row = book.friendAdapter.getView(1, null, book.listView);
		assertEquals("[离线]", ((TextView) row.findViewById(R.id.net_state)).getText().toString());
		// Stops the chat service and closes the peer opened for this test.
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		zhou.close();
	}

	@Test
	public void aClosedAddressBookIsNoLongerToldOfNoticesOrStatuses() throws Exception {
		logIn("王老师");
		main.findViewById(R.id.main_address_tab).performClick();
		AddressBookFragment book = shown(AddressBookFragment.class);
		// Destroying the activity should remove the address book's listeners from the dispatcher.
		// Both listener lists are checked by reflection.
		screen.pause().stop().destroy();
		NotificationDispatcher notices = NotificationDispatcher.getInstance();
		assertFalse(((List<?>) ReflectionHelpers.getField(notices, "typeListeners"))
				.contains(ReflectionHelpers.getField(book, "statusListener")));
		assertFalse(((List<?>) ReflectionHelpers.getField(notices, "countListeners"))
				.contains(ReflectionHelpers.getField(book, "userStatusListener")));
	}

	@Test
	public void aFriendRequestByIdReachesTheOtherSidesNewFriendList() throws Exception {
		logIn("张华");
		main.findViewById(R.id.main_address_tab).performClick();
		shown(AddressBookFragment.class).openAddFriend(0);
		AddFriendFragment add = shown(AddFriendFragment.class);
		// the number was typed into the search field
		((ShadowActivity) Shadow.extract(main)).setCurrentFocus(add.searchInput);
		add.searchInput.setText("10005");
		add.onSearchSubmit();
		final DetailInfoFragment detail = shown(DetailInfoFragment.class);
		// Waits until the profile has loaded with relation type 7 before the add button is used.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return detail.relationType == 7;
			}
		});
		detail.addFriendButton.performClick();
		final MessageVerifyFragment verify = shown(MessageVerifyFragment.class);
		// The verify page's right-button action is run directly, with no view.
		new MessageVerifyActionListener(verify).onRightClick(null);
		// the page closes once the server took the request
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !verify.isAdded();
			}
		});

		// Logs out between users, so 周老师's login syncs his own notices.
		RelationManager.getInstance().logout();
		logIn("周老师");
		main.findViewById(R.id.main_address_tab).performClick();
		shown(AddressBookFragment.class).openNewFriend(0);
		final NewFriendFragment requests = shown(NewFriendFragment.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !requests.notifications.isEmpty();
			}
		});
		assertEquals(501, requests.notifications.get(0).getMsgType());
		assertEquals(10004, requests.notifications.get(0).getOptUsers().get(0).getUserId());
	}

	@Test
	public void aClassJoinedByCodeIsAmongMyClassesAndAWrongCodeIsRefused() throws Exception {
		logIn("周老师");
		main.findViewById(R.id.main_address_tab).performClick();
		AddressBookFragment book = shown(AddressBookFragment.class);
		// Opens the join-a-class page from the address book.
		book.openIntoClass(0, 1);
		IntoClassFragment into = shown(IntoClassFragment.class);
		joinByCode(into, "381207");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return RelationDB.getInstance().queryGroupInfo(4, 70000001) != null;
			}
		});
		ShadowToast.reset();
		joinByCode(into, "000000");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		// The server refuses the code 000000 with this message.
		assertEquals("邀请码无效", textOf(ShadowToast.getLatestToast()));

		// the grade entry of the address book opens My classes
		book.findContentView(R.id.addressBook_grade_rl).performClick();
		final GradeFragment classes = shown(GradeFragment.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !classes.groups.isEmpty();
			}
		});
		assertEquals("三年二班", ((GroupInfo) classes.gradeAdapter.getItem(0)).getClassName());

		// he quits it again (the quit of the class screen) for the other tests of the run
		RelationManager.getInstance().quitClass(70000001, new ResultCallback() {
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return RelationDB.getInstance().queryGroupInfo(4, 70000001) == null;
			}
		});
	}

	/**
	 * Logs in with the seeded password, syncs the contacts and opens the main screen.
	 */
	private void logIn(String user) throws Exception {
		TestServers.login(user);
		// A one-element array lets the anonymous listener record that progress arrived.
		final boolean[] synced = new boolean[1];
		RelationManager.getInstance().addListener(new ProgressListener(Integer.MIN_VALUE) {
			@Override
			public void onProgress(int progress) {
				// Any progress callback counts as the sync having reported.
				synced[0] = true;
			}
		});
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL0", 0L);
		RelationManager.getInstance().refreshData();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return synced[0];
			}
		});
		// setup takes the activity through create, start and resume, so its fragments are shown.
		screen = Robolectric.buildActivity(MainActivity.class).setup();
		main = screen.get();
	}

	/** The code typed into the page's field and sent with its button, as a student. */
	private static void joinByCode(IntoClassFragment into, String code) {
		EditText input = (EditText) into.findContentView(R.id.tv_input_inviteId);
		assertEquals("邀请码", input.getHint().toString());
		input.setText(code);
		into.findContentView(R.id.right_fragment).performClick();
		// The latest dialog is the role chooser opened by the join button. The student role is
		// picked and confirmed.
		Dialog roles = ShadowDialog.getLatestDialog();
		roles.findViewById(R.id.invate_role_student).performClick();
		roles.findViewById(R.id.cw_dialog_button_ok).performClick();
	}

	/** The screen of this class that the main screen shows, once it is there. */
	private <T extends Fragment> T shown(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The last visible fragment of the type found wins.
				for (Fragment f : main.getFragmentManager().getFragments()) {
					if (type.isInstance(f) && f.isVisible()) {
						found[0] = f;
					}
				}
				return found[0] != null;
			}
		});
		return type.cast(found[0]);
	}

	private static String textOf(Toast toast) {
		ViewGroup layout = (ViewGroup) toast.getView();
		// The toast's text is taken from the last child of its view.
		return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
	}

	/** Runs the main looper and its clock until the condition holds, for at most ten seconds. */
	private static void await(Callable<Boolean> condition) throws Exception {
		// Fails with "timed out" after ten seconds of real time. Each round advances the main
		// looper by 10 ms and sleeps 10 ms, so other threads, such as server answers, get time to
		// finish.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}
}
