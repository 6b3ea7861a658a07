/*
 * Each test logs in through DeskAppsTest.logIn beforehand and logs out afterwards, then opens a
 * page from the desk's fixed grid with open. It checks the URL the WebView shadow last loaded,
 * which is built from a fixed host, the ApiActions session parameters and the user and school ids.
 * callFromPage invokes a page's JavaScript bridge the way a WebView would, on a separate thread,
 * and then drains the main looper so the work the bridge posted runs before the asserts. The
 * good-child test also drives the WebChromeClient's custom view to check the full-screen switch
 * and the back key.
 */
package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.ui.XixinBrowserActivity;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.IntentHelper;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web pages of the desk's fixed grid (knowledge contest, homework, home page)
 * and the good-child page, for 李明 of 海淀实验小学 (school 1).
 */
@RunWith(RobolectricTestRunner.class)
public class DeskPagesTest {

	private final AppHost host = new AppHost();
	/**
	 * The desk of the main screen, set by logIn before each test.
	 */
	private DeskActivity desk;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		desk = DeskAppsTest.logIn(host, "李明");
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void theContestPageOpensForTheSchoolAndItsResultIsShownThroughTheBridge() throws Exception {
		XixinBrowserActivity contest = open("竞赛");
		assertTrue(contest instanceof KnowContestBrowserActivity);
		// The query is the session parameters followed by the logged-in user's id 10002 and school
		// id 1.
		assertEquals("http://contest.edudesk.example/home/index?" + ApiActions.getSessionParams()
				+ "&userid=10002&schoolid=1", shadowOf(contest.mWebView).getLastLoadedUrl());
		// the page tells the app that the contest is done
		callFromPage(contest.mWebView, "caldario_jingsai", "success", "90");
		assertEquals("javascript:showResult()", shadowOf(contest.mWebView).getLastLoadedUrl());
	}

	@Test
	public void theHomeworkPageOpensWithTheSession() throws Exception {
		XixinBrowserActivity homework = open("作业");
		// This check ensures the session part is non-empty, so the URL comparison below cannot
		// pass with empty session parameters.
		assertTrue(ApiActions.getSessionParams().startsWith("access_token="));
		assertEquals("http://homework.edudesk.example/newPC/addWorks?" + ApiActions.getSessionParams()
				+ "&userid=10002&schoolid=1", shadowOf(homework.mWebView).getLastLoadedUrl());
		assertEquals("布置作业", homework.getTitleText());
	}

	@Test
	public void theHomePageAndTheGoodChildPageWithItsFullscreenVideoOpen() throws Exception {
		XixinBrowserActivity home = open("书屋");
		assertEquals("http://home.edudesk.example/", shadowOf(home.mWebView).getLastLoadedUrl());

		// The good-child page is opened directly through DeskJumpManager, with the home browser as
		// the starting activity.
		DeskJumpManager.openChinaGoodChild(home, R.string.china_good_child);
		assertTrue(host.await(() -> host.top() instanceof ChinaGoodChildActivity));
		ChinaGoodChildActivity page = (ChinaGoodChildActivity) host.top();
		WebView web = (WebView) page.findViewById(R.id.pay_webview);
		assertEquals("http://goodchild.edudesk.example/mobile/index?userId=10002", shadowOf(web).getLastLoadedUrl());
		// a video of the page goes full screen, and back leaves the full screen first
		View video = new View(page);
		// A custom view with a do-nothing callback must make the activity show its full-screen
		// container and hide its content view.
		shadowOf(web).getWebChromeClient().onShowCustomView(video, (WebChromeClient.CustomViewCallback) () -> { });
		assertEquals(View.VISIBLE, page.mFullscreenContainer.getVisibility());
		assertEquals(View.INVISIBLE, page.mContentView.getVisibility());
		// The first back only leaves full screen; the page stays on top, as the visibility checks
		// below rely on.
		host.act("back");
		assertEquals(View.GONE, page.mFullscreenContainer.getVisibility());
		assertEquals(View.VISIBLE, page.mContentView.getVisibility());
		// the page's link to another good-child page
		callFromPage(web, "client", "jump");
		// A new instance must be on top; the original page still being there would not satisfy the
		// wait.
		assertTrue(host.await(() -> host.top() instanceof ChinaGoodChildActivity && host.top() != page));
	}

	@Test
	public void onlyTheBrandsOwnHostsGetTheSessionAndNoPageReadsFiles() throws Exception {
		// A URL on a foreign host must load exactly as given, with no session parameters appended.
		IntentHelper.openBrowser(desk, 0, "http://www.edu-portal.example/news?from=caldario", "新闻", null);
		assertTrue(host.await(() -> host.top() instanceof XixinBrowserActivity));
		XixinBrowserActivity page = (XixinBrowserActivity) host.top();
		assertEquals("http://www.edu-portal.example/news?from=caldario", shadowOf(page.mWebView).getLastLoadedUrl());
		assertFalse(page.mWebView.getSettings().getAllowFileAccess());

		IntentHelper.openBrowser(page, 0, "www.caldario.com/news", "新闻", null);
		assertTrue(host.await(() -> host.top() instanceof XixinBrowserActivity && host.top() != page));
		assertEquals("http://www.caldario.com/news?" + ApiActions.getSessionParams(),
				shadowOf(((XixinBrowserActivity) host.top()).mWebView).getLastLoadedUrl());
	}

	/** Taps the cell of the desk's fixed grid; answers the browser it opened. */
	private XixinBrowserActivity open(String cell) throws Exception {
		DeskAppsTest.tapApp(host, (ViewGroup) desk.findViewById(R.id.gd), cell, 0);
		assertTrue(host.await(() -> host.top() instanceof XixinBrowserActivity));
		return (XixinBrowserActivity) host.top();
	}

	/**
	 * Calls the bridge object as a page's script does through a WebView: only methods marked
	 * JavascriptInterface are seen, and they run on the WebView's own bridge thread.
	 */
	static void callFromPage(WebView web, String name, String method, Object... args) throws Exception {
		// This returns the object registered under that name on the WebView, or null, which the
		// next line rejects.
		Object bridge = shadowOf(web).getJavascriptInterface(name);
		assertNotNull(name, bridge);
		Method called = null;
		// getMethods lists public methods, inherited ones included; if several share the name, the
		// last annotated one in getMethods order is used.
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
				called = m;
			}
		}
		assertNotNull(name + "." + method + " is not seen by the page", called);
		// setAccessible lets a public method be invoked even when the bridge class itself is not
		// public.
		called.setAccessible(true);
		final Method m = called;
		// A one-slot array lets the lambda hand its exception back to the calling thread.
		final Exception[] failure = new Exception[1];
		Thread bridgeThread = new Thread(() -> {
			try {
				// Arguments are passed as given, so their types must match the parameters; for
				// example, "90" only fits a String parameter.
				m.invoke(bridge, args);
			} catch (Exception e) {
				// invoke wraps anything the bridge method throws in an InvocationTargetException,
				// which is rethrown below.
				failure[0] = e;
			}
		}, "JavaBridge");
		bridgeThread.start();
		// join makes the call synchronous, so the bridge method has returned before the looper is
		// drained.
		bridgeThread.join();
		if (failure[0] != null) {
			throw failure[0];
		}
		// This runs whatever the bridge posted to the main thread, such as the loadUrl checked in
		// the contest test, so the asserts see its effect.
		ShadowLooper.idleMainLooper();
	}
}
