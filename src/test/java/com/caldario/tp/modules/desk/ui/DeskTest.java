/*
 * Robolectric tests of the study desk. The first three tests log a user in on the test server and
 * build MainActivity. They then drive the desk's adapters directly, calling getView and
 * performClick on the cells those return. Because the desk and the app center load their lists
 * asynchronously, await pumps the main looper until a condition holds, and openAppCenter builds on
 * it. The server is started once per class before any activity reads its address, and each test
 * logs out afterwards. The last test works on the app-info table alone, without any screen.
 */
package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.dao.AppInfoDao;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The study desk against the replacement server, where 李明 has 口算练习 and
 * 知识竞赛 on his desk and his school 海淀实验小学 gives 口算练习, 作业本 and 知识竞赛.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskTest {

	/**
	 * Set by logIn; openAppCenter reads it, so logIn has to run first.
	 */
	private MainActivity main;

	/** Before the app reads the server's address (ApiActions). */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@After
	public void tearDown() {
		// Logging out after each test means the next test's logIn starts from a logged-out state.
		RelationManager.getInstance().logout();
	}

	@Test
	public void theDeskShowsTheListedAppsAndAnAppAddedInTheAppCenter() throws Exception {
		logIn("李明");
		final DeskActivity desk = main.getDeskFragment();
		// Both desk lists fill asynchronously, so the test waits for the counts, 2 personal and 3
		// school, before comparing contents. names sorts, so the expected lists are given in
		// sorted order rather than display order.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return names(desk.personalFragment.appList).size() == 2
						&& names(desk.schoolFragment.appList).size() == 3;
			}
		});
		assertEquals(Arrays.asList("口算练习", "知识竞赛"), names(desk.personalFragment.appList));
		assertEquals(Arrays.asList("作业本", "口算练习", "知识竞赛"), names(desk.schoolFragment.appList));
		// titleText is a static field of DeskActivity and is read here without an instance.
		assertEquals("海淀实验小学", DeskActivity.titleText.getText().toString());

		// Tapping an app the personal desk lacks adds it there; the wait covers the round trip
		// before the sorted list is checked to hold all three.
		AppCenter center = openAppCenter(desk);
		clickApp(center, "作业本");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return names(desk.personalFragment.appList).contains("作业本");
			}
		});
		assertEquals(Arrays.asList("作业本", "口算练习", "知识竞赛"), names(desk.personalFragment.appList));
	}

	@Test
	public void aChargedAppOpensThePayScreenWithItsOrderAndStaysUnpaid() throws Exception {
		logIn("李明");
		AppCenter center = openAppCenter(main.getDeskFragment());
		AppInfo app = clickApp(center, "英语听力");
		// Clicking a charged app starts PayActivity instead of opening the app, and
		// getNextStartedActivity takes that intent off the center's shadow.
		Intent pay = shadowOf(center).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// The order in the PAY_DETAIL extra carries the price 6.0; a delta of 0 demands an exact
		// match.
		assertEquals(6.0, ((OrderInfo) pay.getSerializableExtra("PAY_DETAIL")).getAmount(), 0);
		// the billing stand-in takes no money, so the pay screen is left without a payment
		Robolectric.buildActivity(PayActivity.class, pay).setup().get().onBackPressed();
		// After backing out of the pay screen, the status stays 0 and the row button reads the
		// price followed by the app_state_change string, for example "6.0" plus that text.
		assertEquals(0, app.getPayStatus());
		assertEquals("6.0" + center.getString(R.string.app_state_change),
				((TextView) center.adapter.getView(center.appList.indexOf(app), null, center.listView)
						.findViewById(R.id.app_open)).getText().toString());
	}

	@Test
	public void aCellOfTheInteractiveGridBoundToAnotherAppShowsThatAppsIcon() throws Exception {
		logIn("李明");
		DeskActivity desk = main.getDeskFragment();
		// The grid here is the desk's own R.id.gd, not the personal fragment's grid.
		GridView grid = (GridView) desk.findViewById(R.id.gd);
		// the first app's cell, recycled by the grid for the second app
		View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		// The view built for position 0 is passed as convertView for position 1, so both the name
		// and the icon have to be rebound; the icon is compared by the resource id its drawable
		// was created from.
		AppInfo second = desk.appList.get(1);
		assertEquals(second.getAppName(), ((TextView) cell.findViewById(R.id.tvappnames)).getText().toString());
		assertEquals(second.getResId(),
				shadowOf(((ImageView) cell.findViewById(R.id.imageapp)).getDrawable()).getCreatedFromResId());
	}

	/** The last cell of the personal grid opens the app center beside the desk. */
	private AppCenter openAppCenter(DeskActivity desk) throws Exception {
		// The adapter yields a cell at position appList.size(), one past the last app, and its
		// interact button starts the app center in the main activity's local activity manager
		// under the id "1".
		desk.personalFragment.adapter.getView(desk.personalFragment.appList.size(), null,
				desk.personalFragment.gridView).findViewById(R.id.interact).performClick();
		final AppCenter center = (AppCenter) main.getLocalActivityManager().getActivity("1");
		// The center's list loads asynchronously, so the wait lasts until it holds four apps.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return center.appList.size() == 4;
			}
		});
		return center;
	}

	/** Taps the button of the app's row. */
	private static AppInfo clickApp(AppCenter center, String name) {
		// Builds the first row whose name matches, with a null convertView, and clicks its
		// app_open button. The returned AppInfo is the object the center holds, so later status
		// changes show on it. A name that is not found fails the test, with the name as the
		// message.
		for (AppInfo app : center.appList) {
			if (name.equals(app.getAppName())) {
				center.adapter.getView(center.appList.indexOf(app), null, center.listView)
						.findViewById(R.id.app_open).performClick();
				return app;
			}
		}
		throw new AssertionError(name);
	}

	private static List<String> names(List<AppInfo> apps) {
		List<String> names = new ArrayList<String>();
		for (AppInfo app : new ArrayList<AppInfo>(apps)) {
			names.add(app.getAppName());
		}
		// Sorted, so callers compare names without depending on display order.
		Collections.sort(names);
		return names;
	}

	private void logIn(String user) throws Exception {
		TestServers.login(user);
		// The server login is set before MainActivity is built, because setup runs its create,
		// start and resume.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	private static void await(Callable<Boolean> condition) throws Exception {
		// The condition is checked first, and the test fails once ten seconds have passed. Each
		// round idles the main looper so posted callbacks run, then sleeps 10 ms so background
		// work can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void savingAPersonalAppKeepsTheSchoolRowOfTheSameApp() throws Exception {
		// The table is reset, then three saves are made with app id 9901: the personal row (type
		// 1), the school row (type 2), and the personal row again. The asserts require that both
		// types can still be found afterwards.
		AppInfoDao.resetDatabase();
		AppInfo personal = new AppInfo();
		personal.setAppId(9901);
		personal.setAppName("测试应用");
		personal.setAppType(1);
		AppInfo school = new AppInfo();
		school.setAppId(9901);
		school.setAppName("测试应用");
		school.setAppType(2);
		AppInfoDao.saveAppInfo(personal);
		AppInfoDao.saveAppInfo(school);
		AppInfoDao.saveAppInfo(personal);
		assertTrue(names(AppInfoDao.getAppInfosByType(2)).contains("测试应用"));
		assertTrue(names(AppInfoDao.getAppInfosByType(1)).contains("测试应用"));
	}
}
