/*
 * Looks up the bound phone number and mail address through SettingRequests as user 10001 on the
 * test server. setUp logs in and registers the URL table under its class name; each lookup reports
 * through the shared callback into result, and await waits for it while idling the main looper.
 * Each reply's bean must hold back the same value that was searched.
 */
package com.caldario.xixinbase.modules.setting.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.server.TestServers;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.setting.bean.IsBindEmailBean;
import com.caldario.xixinbase.modules.setting.bean.IsBindPhoneBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account-safety lookups of the bound phone and mail, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingRequestsTest {

	/**
	 * Volatile because the callback may write it on another thread while await reads it.
	 */
	private volatile Object result;

	@Before
	public void setUp() throws Exception {
		TestServers.login("10001");
		AsyncHttpRequest.register(SettingUrls.class.getName(), new SettingUrls());
	}

	/**
	 * onProgress also stores its data, so a progress report ends the wait just as a final success
	 * does.
	 */
	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onSuccess(Object data) {
			result = data;
		}

		@Override
		public void onProgress(Object data, int code) {
			result = data;
		}

		@Override
		public void onError(int errorCode) {
			result = errorCode;
		}
	};

	/**
	 * Waits about five seconds, then returns null; clearing result keeps one lookup's answer from
	 * being read by the next.
	 */
	private Object await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Object done = result;
		result = null;
		return done;
	}

	@Test
	public void theBoundPhoneAndMailComeFromTheReply() throws Exception {
		// The phone lookup must finish and be read before the mail lookup starts, since both share
		// result.
		SettingRequests.searchMobile("13800000001", callback);
		assertEquals("13800000001", ((IsBindPhoneBean) await()).getMobile());
		SettingRequests.searchEmail("wang@school.example", callback);
		assertEquals("wang@school.example", ((IsBindEmailBean) await()).getEmail());
	}
}
