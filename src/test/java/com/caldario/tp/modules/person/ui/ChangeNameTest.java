package com.caldario.tp.modules.person.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.application.XiXinApplication;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The name edited in ChangeNameActivity, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameTest {

	private XiXinApplication app;

	/** Before the app reads the server's address (ApiActions). */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Test
	public void aNewNameIsSavedAndShownOnTheUserCenter() throws Exception {
		logIn("10002");
		ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
		change.nameInput.setText("李小明");
		change.findViewById(R.id.right_fragment).performClick();
		// the account is read again from the server once it took the name
		await(() -> "李小明".equals(app.getUserInfo().getUserName()));

		UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		assertEquals("李小明", ((TextView) center.findViewById(R.id.usernickname)).getText().toString());

		// the seed's name again, which other tests log in with on the same server
		change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
		change.nameInput.setText("李明");
		change.findViewById(R.id.right_fragment).performClick();
		await(() -> "李明".equals(app.getUserInfo().getUserName()));
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		logIn("10004");
		String name = app.getUserInfo().getUserName();
		ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
		change.nameInput.setText("  ");
		change.findViewById(R.id.right_fragment).performClick();
		assertNotNull(change.nameInput.getError());
		assertEquals(name, app.getUserInfo().getUserName());
	}

	@Test
	public void theSexPickedFromTheMenuIsSavedAndShown() throws Exception {
		AppHost host = new AppHost();
		host.logIn("王老师");
		app = (XiXinApplication) RuntimeEnvironment.getApplication();
		host.act("tap head_linear_menu");
		host.act("tap main_menu_entry");
		host.act("tap Ledit");
		assertTrue(host.await(() -> "女".equals(((TextView) host.view("tvusersex")).getText().toString())));
		host.act("tap Rusersex");
		// the row of the menu that reads 男
		ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popMenuLV);
		for (int i = 0; i < menu.getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if ("男".equals(((TextView) row.findViewById(R.id.tv_popmenu)).getText().toString())) {
				menu.performItemClick(row, i, i);
			}
		}
		assertTrue(host.await(() -> app.getUserInfo().getSex() == 1
				&& "男".equals(((TextView) host.view("tvusersex")).getText().toString())));
	}

	/**
	 * Each test logs in its own user: a second login of the same user would end the first
	 * session on the message server while its connection is still open.
	 */
	private void logIn(String account) throws Exception {
		app = (XiXinApplication) RuntimeEnvironment.getApplication();
		TestServers.login(account);
		AppStorage.putIntPref("CHECKED_ID", R.id.main_later_tab);
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1000 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}
}
