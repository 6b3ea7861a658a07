/*
 * Runs settings jobs through AppHost. Each test logs in as a seeded user with openSettings, which
 * opens the settings page inside MainActivity's local activity manager. The test then taps and
 * types on views by id name with act, and polls conditions with await. Tests that bind a phone or
 * mail, or that pick a school, undo the change before they end, because the server's seed is
 * shared with other tests. text reads a view's text, pickSchool switches school through
 * CSchoolActivity, and schoolApps lists the app names on the desk's grid.
 */
package com.caldario.tp.modules.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the settings of the main screen's menu, against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * JUnit creates one instance per test method, so every test gets its own AppHost.
	 */
	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		TestServers.start();
	}

	@Test
	public void thePhoneIsBoundAndUnboundAndTheMailBound() throws Exception {
		openSettings("李明");
		host.act("tap Rsave");
		// Waits until SafetycountActivity is on top and both its phone and mail rows are enabled
		// before tapping either of them again.
		assertTrue(host.await(() -> host.top() instanceof SafetycountActivity
				&& host.view("Rsave").isEnabled() && host.view("Rmail").isEnabled()));
		assertEquals("10002", text("userxixinnumber"));
		assertEquals("未绑定", text("userphonenumber"));

		// On the safety screen the same id names the phone row. Tapping it opens the binding form
		// with its etphonenum input.
		host.act("tap Rsave");
		host.act("type etphonenum 13912345678");
		host.act("tap bindnumber");
		assertTrue(host.await(() -> "13912345678".equals(text("userphonenumber"))));
		host.act("tap Rsave");
		host.act("tap unbind");
		assertTrue(host.await(() -> "未绑定".equals(text("userphonenumber"))));

		host.act("tap Rmail");
		// The mail form reuses the etphonenum input id.
		host.act("type etphonenum li@school.example");
		host.act("tap sendmail");
		// A confirmation dialog follows the server's acceptance. Its OK button and then the back
		// arrow return to the safety screen, where the bound mail should show.
		assertTrue(host.await(() -> host.view("cw_dialog_button_ok") != null));
		host.act("tap cw_dialog_button_ok");
		host.act("tap back_fragment");
		assertTrue(host.await(() -> "li@school.example".equals(text("tvmailcount"))));
		// unbound again, as the seed has it for the other tests
		host.act("tap Rmail");
		host.act("tap unbindmail");
		assertTrue(host.await(() -> "未绑定".equals(text("tvmailcount"))));
	}

	@Test
	public void aWrongNumberAndANumberOrMailOfAnotherAccountAreRefused() throws Exception {
		openSettings("张华");
		host.act("tap Rsave");
		assertTrue(host.await(() -> host.view("Rsave").isEnabled() && host.view("Rmail").isEnabled()));
		host.act("tap Rsave");
		host.act("type etphonenum 1391234");
		host.act("tap bindnumber");
		// Asserted at once, without waiting, so the format error is set on the input before any
		// reply could arrive.
		assertEquals("手机号格式不正确", ((TextView) host.view("etphonenum")).getError().toString());
		// 王老师's number
		ShadowToast.reset();
		host.act("type etphonenum 13800000001");
		host.act("tap bindnumber");
		assertTrue(host.await(() -> ShadowToast.getLatestToast() != null));
		ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
		// The toast's message is read from the last child of its view.
		assertEquals("该手机号已被绑定", ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString());
		// A refused number leaves the binding form open.
		assertTrue(host.top() instanceof BindActivity);
		host.act("tap back_fragment");
		assertEquals("未绑定", text("userphonenumber"));

		// 王老师's mail
		host.act("tap Rmail");
		host.act("type etphonenum wang@school.example");
		host.act("tap sendmail");
		assertTrue(host.await(() -> host.view("cw_dialog_button_ok") != null));
		// The refusal of the mail shows in a dialog rather than a toast, so the whole screen's
		// text is searched.
		assertTrue(host.screen().contains("该邮箱已被绑定"));
	}

	@Test
	public void aPickedSchoolBecomesCurrentAndTheDeskShowsItsApps() throws Exception {
		openSettings("李爸爸");
		MainActivity main = (MainActivity) host.top();
		// The list holds two schools. Position 1 gives school id 2 and position 0 gives school id
		// 1.
		pickSchool(1);
		assertEquals(2, TPApplication.instance.getSchoolDetail().getSchoolId());
		assertTrue(host.await(() -> schoolApps(main).equals(Arrays.asList("作业本", "英语听力"))));

		// the first school again, as the other tests have it
		pickSchool(0);
		assertEquals(1, TPApplication.instance.getSchoolDetail().getSchoolId());
		assertTrue(host.await(() -> schoolApps(main).size() == 3));
	}

	@Test
	public void theFiveSwitchesFlipTheirSettings() throws Exception {
		openSettings("王老师");
		host.act("tap Rnotification");
		// each row names its switch, and its own image follows it
		String[][] rows = { { "aceptnotification", "接收群消息" }, { "newnotification", "声音" }, { "shake", "振动" },
				{ "accpetgroupinfo", "在线通知" }, { "proxylayout", "使用代理" } };
		// Each tap flips its row. The first four rows must end showing switchoff and the proxy row
		// must end showing switchon. The row id is passed as the assertion's message.
		for (String[] row : rows) {
			ViewGroup layout = (ViewGroup) host.view(row[0]);
			assertEquals(row[1], ((TextView) layout.getChildAt(0)).getText().toString());
			host.act("tap " + row[0]);
			assertEquals(row[0], row[0].equals("proxylayout") ? R.drawable.switchon : R.drawable.switchoff,
					shadowOf(((android.widget.ImageView) layout.getChildAt(1)).getDrawable()).getCreatedFromResId());
		}
		// Each default is the opposite of the expected value, so these pass only if the key was
		// really written: default true for the four that must be false, default false for the
		// proxy.
		assertFalse(AppStorage.getBooleanPref(ImageOptions.groupSettingKey(), true));
		assertFalse(AppStorage.getBooleanPref(ImageOptions.voiceSettingKey(), true));
		assertFalse(AppStorage.getBooleanPref(ImageOptions.verbSettingKey(), true));
		assertFalse(AppStorage.getBooleanPref(ImageOptions.notifySettingKey(), true));
		assertTrue(AppStorage.getBooleanPref(ImageOptions.proxySettingKey(), false));

		// the ongoing notice comes back with its switch
		host.act("tap accpetgroupinfo");
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification exists once the online-notice switch is turned back on.
		assertEquals(1, shadowOf(manager).size());
	}

	@Test
	public void feedbackWithTheCaptchaOfTheImageIsSent() throws Exception {
		openSettings("张华");
		host.act("tap advice");
		assertEquals("意见反馈", text("title_fragment"));
		assertTrue(host.await(() -> host.view("problem_vertify_img") != null));
		FeedbackActivity feedback = (FeedbackActivity) host.top();
		host.act("type problem_content 希望能发视频");
		host.act("type problem_constract_content 13912345678");
		// A wrong captcha. The refusal sets an error on the captcha input and empties it.
		host.act("type problem_vertify 0");
		host.act("tap right_fragment");
		assertTrue(host.await(() -> feedback.verifyCodeInput.getError() != null));
		assertEquals("", text("problem_vertify"));

		// a new image, read as it shows
		host.act("tap problem_vertify_img");
		// Waits for the new image and for the server to hold a captcha for the token the screen
		// now has. That captcha is then typed in.
		assertTrue(host.await(() -> host.view("problem_vertify_img") != null
				&& TestServers.captcha(feedback.verifyToken) != null));
		host.act("type problem_vertify " + TestServers.captcha(feedback.verifyToken));
		host.act("tap right_fragment");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
		// The server's feedback log records the sender's account number followed by the content.
		assertTrue(TestServers.feedbacks().contains("10004: 希望能发视频"));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		openSettings("周老师");
		host.act("tap aboutxixin");
		assertEquals("版本 1.0", text("appversion"));
	}

	@Test
	public void clearingTheChatRecordsEmptiesTheChatList() throws Exception {
		openSettings("李明");
		// Stores one session and one message directly in the local stores so the clear has
		// something to remove. The message refers to the session by the _id read after
		// saveSession.
		SessionHistory session = new SessionHistory();
		session.setUserId(10004);
		session.setUserName("张华");
		session.setSessionType(1);
		session.setMsgContent("明天见");
		session.setModifyTime(System.currentTimeMillis());
		session.setUnreadMsg(1);
		SessionHistoryDao.saveSession(session);
		MessageData message = new MessageData();
		message.setSessionID(session.get_id());
		message.setMsgID("m1");
		message.setUserId(10004);
		MessageDao.insert(message);
		assertEquals(1, MessageDao.countByMsgId("m1"));

		host.act("tap cleanrecord");
		host.act("tap cw_dialog_button_ok");
		// Waits until the recent-session list is empty, then checks that the message and the
		// unread total were cleared as well.
		assertTrue(host.await(() -> SessionHistoryDao.listRecentSessions(-1, 10).isEmpty()));
		assertEquals(0, MessageDao.countByMsgId("m1"));
		assertEquals(0, SessionHistoryDao.getTotalUnreadCount());
	}

	/**
	 * Logs in and opens the head menu's option entry. Settings are hosted inside MainActivity's
	 * local activity manager, not as a separate top activity.
	 */
	private void openSettings(String user) throws Exception {
		host.logIn(user);
		host.act("tap head_linear_menu");
		host.act("tap main_menu_option");
		assertTrue(((MainActivity) host.top()).getLocalActivityManager()
				.getCurrentActivity() instanceof SettingActivity);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private void pickSchool(int position) throws Exception {
		host.act("tap changeschool");
		// Waits for CSchoolActivity and for its list to hold both schools before clicking an item.
		assertTrue(host.await(() -> host.top() instanceof CSchoolActivity
				&& ((ListView) host.view("change_school_lv")).getCount() == 2));
		ListView list = (ListView) host.view("change_school_lv");
		// The row view is built from the adapter so the click carries a real item view. The
		// position is also passed as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Once the posted work has run, picking a school has returned to the main screen.
		host.settle();
		assertTrue(host.top() instanceof MainActivity);
	}

	private static List<String> schoolApps(MainActivity main) {
		List<String> names = new ArrayList<String>();
		AdapterView<?> grid = (AdapterView<?>) main.getDeskFragment().findViewById(R.id.schoolappgd);
		// A missing grid gives an empty list instead of an exception, so await can keep polling
		// until the desk has built it.
		for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
			names.add(((AppInfo) grid.getAdapter().getItem(i)).getAppName());
		}
		return names;
	}
}
