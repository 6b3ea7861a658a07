/*
 * This class holds two desk scenarios plus helpers that the other desk tests reuse. logIn goes
 * through the host's login and waits for MainActivity with its desk. tapApp waits for a grid cell
 * whose subtree shows a name and clicks either that cell or a child of the given id. The download
 * test waits on the download activity's list and drives the install through the intent recorded by
 * the shadow, a package registered in ShadowPackageManager and an ACTION_PACKAGE_ADDED broadcast.
 * It then deletes the entry and launches the now installed app from the desk. Login state is
 * cleared after each test through RelationManager.
 */
package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.dao.DownLoadDao;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.ui.XixinBrowserActivity;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * An app tapped on the study desk opens, a package app not installed is
 * downloaded in the download list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskAppsTest {

	/**
	 * JUnit creates a new instance for each test, so each test gets a fresh host.
	 */
	final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void aWebAppOnTheDeskOpensItsPageInTheBrowser() throws Exception {
		DeskActivity desk = logIn(host, "李明");
		// R.id.interact names a view inside the cell, and the click goes to that view rather than
		// to the cell.
		tapApp(host, desk.personalFragment.gridView, "口算练习", R.id.interact);
		assertTrue(host.await(() -> host.top() instanceof XixinBrowserActivity));
		XixinBrowserActivity browser = (XixinBrowserActivity) host.top();
		// The WebView shadow records the last URL handed to loadUrl, which the assertion compares
		// against.
		assertEquals("http://home.edudesk.example/app/kousuan", shadowOf(browser.mWebView).getLastLoadedUrl());
		assertEquals("口算练习", browser.getTitleText().toString());
	}

	@Test
	public void aPackageAppNotInstalledIsDownloadedThenInstalledDeletedAndLaunched() throws Exception {
		DeskActivity desk = logIn(host, "周老师");
		desk.findViewById(R.id.right).performClick();
		tapApp(host, (ViewGroup) desk.findViewById(R.id.schoolappgd), "英语听力", 0);
		assertTrue(host.await(() -> host.top() instanceof DownLoadActivity));
		DownLoadActivity downloads = (DownLoadActivity) host.top();
		// The await needs exactly one task whose status is 4; an earlier read would find a null
		// list or another status.
		assertTrue(host.await(() -> downloads.downloadList != null && downloads.downloadList.size() == 1
				&& downloads.downloadList.get(0).getStatus() == 4));
		DownLoadDetailBean task = downloads.downloadList.get(0);
		File apk = new File(task.getSavePath());
		assertTrue(apk.length() > 0);
		// The database record found by the same save path must carry the same status as the list
		// entry.
		assertEquals(4, DownLoadDao.getBeanBySavePath(task.getSavePath()).getStatus());
		View row = downloads.adapter.getView(0, null, downloads.downloadListView);
		assertEquals("安装", ((TextView) row.findViewById(R.id.app_down_install)).getText().toString());

		// the system installer installs the package
		row.findViewById(R.id.app_down_install).performClick();
		Intent installer = shadowOf(downloads).getNextStartedActivity();
		// The installer intent must point at the downloaded file and carry the package-archive
		// MIME type.
		assertEquals(Uri.fromFile(apk), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// Robolectric does not act on the installer intent, so the package is registered by hand
		// before the broadcast announces it.
		installPackage("com.example.listening");
		// The broadcast's data is a package: Uri naming the new package, and settle runs the work
		// its receiver queues.
		downloads.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.listening")));
		host.settle();
		// task is the object taken from the list earlier, so it must have been updated in place to
		// 5.
		assertEquals(5, task.getStatus());

		// deleting the entry removes its file
		downloads.adapter.getView(0, null, downloads.downloadListView).findViewById(R.id.app_down_delete).performClick();
		host.act("tap cw_dialog_button_ok");
		// All three conditions must hold together: the list is empty, the file is gone and no
		// database record remains for the path.
		assertTrue(host.await(() -> downloads.downloadList.isEmpty() && !apk.exists()
				&& DownLoadDao.getBeanBySavePath(task.getSavePath()) == null));

		// now installed, the app starts from the desk
		host.act("back");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
		tapApp(host, (ViewGroup) desk.findViewById(R.id.schoolappgd), "英语听力", 0);
		// With the package and its launcher activity registered, tapping the same cell now starts
		// that package instead of a download.
		assertEquals("com.example.listening", shadowOf(desk).getNextStartedActivity().getComponent().getPackageName());
	}

	/** A package with a launcher activity, as the system installer leaves it. */
	private static void installPackage(String name) throws Exception {
		// installPackage registers the package, then an activity named after it with a
		// MAIN/LAUNCHER filter so that a launch lookup finds it; for example,
		// com.example.listening gets com.example.listening.Main.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		pm.installPackage(info);
		ComponentName main = new ComponentName(name, name + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
	}

	/** Logs in through the login form; answers the desk of the main screen. */
	static DeskActivity logIn(AppHost host, String user) throws Exception {
		host.logIn(user);
		// The wait covers both MainActivity being on top and its desk fragment being non-null,
		// because the method returns that fragment.
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& ((MainActivity) host.top()).getDeskFragment() != null));
		return ((MainActivity) host.top()).getDeskFragment();
	}

	/** Taps the cell of the grid that shows the name, on its view of that id. */
	static void tapApp(AppHost host, ViewGroup grid, String name, int id) throws Exception {
		// The name serves as the failure message if no cell ever shows it.
		assertTrue(name, host.await(() -> cell(grid, name) != null));
		// An id of 0 clicks the whole cell; any other id clicks the view with that id inside it.
		View cell = cell(grid, name);
		(id == 0 ? cell : cell.findViewById(id)).performClick();
	}

	/**
	 * Only the grid's direct children count as cells; the first one whose subtree shows the name
	 * is returned, or null if none does.
	 */
	private static View cell(ViewGroup grid, String name) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (hasText(grid.getChildAt(i), name)) {
				return grid.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Depth-first check that returns true at the first TextView whose text equals the string
	 * exactly.
	 */
	private static boolean hasText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
