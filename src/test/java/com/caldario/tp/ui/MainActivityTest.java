/*
 * Each test starts with the seeded user logged in through AppHost and drives MainActivity by view
 * id names. The logout and the login-elsewhere notice must both end on LoginActivity with
 * AUTO_LOGIN stored as false, and the logout must also empty the stored password. ShadowProcess
 * and ShadowDialog record the process kill and the shown dialogs, so the tests can check both.
 */
package com.caldario.tp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.server.TestServers;
import com.caldario.tp.modules.settings.ui.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * On the main screen of a logged-in user: log out from the settings of the menu, the
 * exit question of the back key, and the notice of a login elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		host.logIn("李明");
	}

	@Test
	public void theSettingsOfTheMenuLogOutToTheLoginForm() throws Exception {
		host.act("tap head_linear_menu");
		host.act("tap main_menu_option");
		assertTrue(((MainActivity) host.top()).getLocalActivityManager()
				.getCurrentActivity() instanceof SettingActivity);
		host.act("tap logout");
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> host.top() instanceof LoginActivity));
		assertEquals("", AppStorage.getStringPref("USER_PASSWORD"));
		// The default is true, so false proves the preference was written.
		assertFalse(AppStorage.getBooleanPref("AUTO_LOGIN", true));
	}

	@Test
	public void backAsksAndTheConfirmEndsTheProcess() throws Exception {
		host.act("back");
		// The first back press only shows the question. The process is killed only on
		// confirmation.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		host.act("tap cw_dialog_button_ok");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aLoginElsewhereIsToldOnceAndEndsWithTheLoginForm() throws Exception {
		TestServers.connect();
		// 李明 logs in on another device: the server tells this one (1006)
		MsgCloudController elsewhere = new MsgCloudController(new MCTokenApplyInfo(10002, "10002", "123456",
				2001, 100021, "secret", "password", "all", 4), false);
		elsewhere.connect();
		assertTrue(host.await(() -> ShadowDialog.getShownDialogs().size() == 1));
		// Ends the second connection once the dialog is up.
		elsewhere.reset();
		// a repeated notice asks nothing more
		new OffLineMsgHandler((MainActivity) host.top()).shouldHandle(1006, null, false);
		host.settle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> host.top() instanceof LoginActivity));
		assertFalse(AppStorage.getBooleanPref("AUTO_LOGIN", true));
	}
}
