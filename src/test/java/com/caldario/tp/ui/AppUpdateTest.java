package com.caldario.tp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.parser.ApkUpdateXmlHandler;
import com.caldario.xixinbase.ui.InstallActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import javax.xml.parsers.SAXParserFactory;

/**
 * With a newer release on the server than the app's versionCode 1: the main screen offers
 * it on start, and the download ends with the system installer, from its notification when it ran
 * in the background, or straight away after a check from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

	private final AppHost host = new AppHost();
	private final byte[] apk = "PK\u0003\u0004 tp-hd 2.0".getBytes(StandardCharsets.ISO_8859_1);

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void releaseAndLogIn() throws Exception {
		TestServers.release(2, "2.0", apk);
		host.logIn("李明");
		// the main screen asks at once
		final String now = host.top().getString(R.string.update_immediately);
		assertTrue(host.await(() -> now.equals(((TextView) host.view("cw_dialog_button_ok")).getText().toString())));
		host.view("updateInfos");
	}

	@After
	public void restoreRelease() {
		TestServers.restoreRelease();
	}

	@Test
	public void aBackgroundDownloadEndsInANoticeThatOpensTheInstaller() throws Exception {
		// "update now", then at once "in the background" on the download's dialog
		host.view("cw_dialog_button_ok").performClick();
		host.view("cw_dialog_button_cancel").performClick();
		NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final String done = host.top().getString(R.string.update_download_complete);
		assertTrue(host.await(() -> shadowOf(notices).getNotification(90465501) != null && done.equals(
				String.valueOf(shadowOf(shadowOf(notices).getNotification(90465501)).getContentText()))));
		Notification notice = shadowOf(notices).getNotification(90465501);
		assertEquals(InstallActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		notice.contentIntent.send();
		assertTrue(host.await(() -> !host.elsewhere.isEmpty()));
		assertInstallerGetsTheDownload(host.elsewhere.get(0));
		assertTrue(host.top() instanceof MainActivity);
		assertEquals(null, shadowOf(notices).getNotification(90465501));
	}

	@Test
	public void aCheckFromTheSettingsDownloadsAndOpensTheInstaller() throws Exception {
		host.act("tap cw_dialog_button_cancel");
		host.act("tap head_linear_menu");
		host.act("tap main_menu_option");
		host.act("tap updateapp");
		assertTrue(host.await(() -> host.view("cw_dialog_button_ok") != null));
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> !host.elsewhere.isEmpty()));
		assertInstallerGetsTheDownload(host.elsewhere.get(0));
		assertEquals(1, host.elsewhere.size());
	}

	private void assertInstallerGetsTheDownload(Intent installer) throws Exception {
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
	}

	@Test
	public void infosRightAfterTheirListTagAreRead() throws Exception {
		ApkUpdateXmlHandler handler = new ApkUpdateXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(
				"<update><versionCode>2</versionCode><updateInfo><info>a</info><info>b</info></updateInfo></update>"
						.getBytes(StandardCharsets.UTF_8)), handler);
		assertArrayEquals(new String[] { "a", "b" }, handler.getUpdateInfo().getUpdateInfos());
	}
}
