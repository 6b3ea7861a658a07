/*
 * Each test starts from a fresh launch. passTheGuide pages through the guide and leaves it on the
 * login form, and logIn submits the seeded account and waits for MainActivity. Later launches
 * within a test reuse what that login stored (the token file, the saved accounts and the
 * AUTO_LOGIN preference) to check automatic login, the saved-account popup and account removal,
 * with and without the account's data.
 */
package com.caldario.tp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.dao.LoginAccountDao;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the program's start: the launcher shows the guide once, then the login
 * form; a login against the replacement server opens the main screen with its tabs, and the next
 * start does it alone; saved accounts fill the form; a registration comes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void passTheGuide() throws Exception {
		assertTrue(host.launch() instanceof GuideActivity);
		// Moves the pager to index 4 and only then taps guide_exp.
		host.act("page guide_pager 4");
		host.act("tap guide_exp");
		assertTrue(host.top() instanceof LoginActivity);
		host.view("account");
	}

	private void logIn() throws Exception {
		host.act("type account 李明");
		host.act("type password 123456");
		host.act("tap login");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
	}

	@Test
	public void aKnownAccountOpensTheMainScreenWithItsTabs() throws Exception {
		logIn();
		RadioGroup tabs = (RadioGroup) host.view("main_tab_group");
		// There are five tabs, and the desk tab is checked after login.
		assertEquals(5, tabs.getChildCount());
		assertEquals(R.id.desk_menu, tabs.getCheckedRadioButtonId());
		assertEquals("李明", ((TextView) host.view("main_name")).getText().toString());
		host.act("tap main_later_tab");
		host.view("later_send_msg_btn");
	}

	@Test
	public void aWrongPasswordShowsTheErrorAndStaysOnTheForm() throws Exception {
		host.act("type account 李明");
		host.act("type password wrong1");
		host.act("tap login");
		final String error = host.top().getString(R.string.login_failed);
		// Waits until loginError shows the login_failed string.
		assertTrue(host.await(() -> error.equals(((TextView) host.view("loginError")).getText()
				.toString())));
		assertTrue(host.top() instanceof LoginActivity);
		// The password input stays enabled so the user can try again.
		assertTrue(host.view("password").isEnabled());
	}

	@Test
	public void theNextStartLogsInAloneUnlessItsTokenIsGone() throws Exception {
		logIn();
		final MainActivity first = (MainActivity) host.top();
		// The relaunch first shows LoginActivity, which then logs in by itself and brings up a
		// MainActivity other than the first one.
		assertTrue(host.launch() instanceof LoginActivity);
		assertTrue(host.await(() -> host.top() instanceof MainActivity && host.top() != first));

		// Deleting the stored token file makes the next launch stay on the form.
		new File(AppStorage.getHiddenFolder(), "TOKEN_MOBILE_TP").delete();
		host.launch();
		assertTrue(host.await(() -> host.top() instanceof LoginActivity && host.view("account") != null));
	}

	@Test
	public void aSavedAccountFillsTheFormAndCanBeRemoved() throws Exception {
		logIn();
		// With auto-login off, the relaunch stays on the form so its saved-account popup can be
		// used.
		AppStorage.putBooleanPref("AUTO_LOGIN", false);
		LoginActivity login = (LoginActivity) host.launch();
		host.act("type account ");
		host.act("tap login_more_account_iv");
		ListView accounts = (ListView) login.accountPopup.getContentView();
		// Row 0 fills the form with account number 10002 and its saved password.
		accounts.performItemClick(null, 0, 0);
		assertEquals("10002", login.accountInput.getText().toString());
		assertEquals("123456", login.passwordInput.getText().toString());

		((ViewGroup) accounts.getAdapter().getView(0, null, accounts)).getChildAt(1).performClick();
		host.act("tap cw_dialog_button_ok");
		assertEquals(0, LoginAccountDao.listAccounts().size());
	}

	@Test
	public void removingAnAccountWithItsDataKeepsTheDataOfAnother() throws Exception {
		logIn();
		AppStorage.putBooleanPref("AUTO_LOGIN", false);
		LoginActivity login = (LoginActivity) host.launch();
		// An empty database file for a different account number, which has to survive the removal.
		File other = login.getDatabasePath("relationDB100021");
		assertTrue(other.createNewFile());
		host.act("type account ");
		host.act("tap login_more_account_iv");
		ListView accounts = (ListView) login.accountPopup.getContentView();
		((ViewGroup) accounts.getAdapter().getView(0, null, accounts)).getChildAt(1).performClick();
		// Ticking this box makes the removal also delete relationDB10002, the removed account's
		// database.
		host.act("tap login_delete_account_cb");
		host.act("tap cw_dialog_button_ok");
		assertFalse(login.getDatabasePath("relationDB10002").exists());
		assertTrue(other.exists());
	}

	@Test
	public void aRegistrationFillsTheFormWithTheNewAccount() throws Exception {
		host.act("tap reg");
		assertTrue(host.top() instanceof RegisterUserActivity);
		host.act("type register_real_name 赵小六");
		host.act("type register_pwd abc123");
		host.act("type register_pwd_again abc123");
		host.act("tap register_reg");
		assertTrue(host.await(() -> host.top() instanceof LoginActivity));
		// The form receives the new, all-digit account number and the chosen password, and a
		// dialog is shown over it.
		assertTrue(((TextView) host.view("account")).getText().toString().matches("[0-9]+"));
		assertEquals("abc123", ((TextView) host.view("password")).getText().toString());
		host.view("cw_dialog_button_ok");
	}
}
