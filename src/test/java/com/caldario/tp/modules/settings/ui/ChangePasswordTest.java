/*
 * Drives ChangepwdActivity directly with Robolectric and checks each outcome two ways: through the
 * activity the screen starts next, and by logging in again through LoginHelper. setUp logs in with
 * the starting password and opens a fresh screen into the shared field change, which submit fills
 * and sends. Server replies arrive asynchronously, so every check waits in await, which keeps
 * idling the main looper until its condition holds. A test that alters the password sets it back
 * before it ends.
 */
package com.caldario.tp.modules.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.LoginActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.b.LoginHelper;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password of 李明 (seeded with 123456) against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	/**
	 * Replaced on every openChange call, so submit always acts on the most recently opened screen.
	 */
	private ChangepwdActivity change;

	/** Before the app reads the server's address (ApiActions). */
	@BeforeClass
	public static void startServer() throws Exception {
		// Runs once, before any test instance exists, so the server is up before setUp's first
		// login.
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		// logIn returns a UserInfo on success and a boxed Integer error code on failure, so
		// instanceof tells the two apart.
		assertTrue(logIn("123456") instanceof UserInfo);
		openChange();
	}

	@Test
	public void theRightOldPasswordChangesItAndForcesANewLogin() throws Exception {
		submit("123456", "abc12345");
		// A one-element array lets the anonymous Callable hand the intent back out.
		// getNextStartedActivity removes the intent it returns, so the first non-null read has to
		// be kept.
		final Intent[] next = new Intent[1];
		await(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(change).getNextStartedActivity();
				return next[0] != null;
			}
		});
		assertEquals(ChangepwdsuccessActivity.class.getName(), next[0].getComponent().getClassName());

		ChangepwdsuccessActivity done = Robolectric.buildActivity(ChangepwdsuccessActivity.class, next[0])
				.setup().get();
		done.findViewById(R.id.relogin).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(done).getNextStartedActivity().getComponent().getClassName());
		// Tapping relogin must have emptied the stored password.
		assertEquals("", AppStorage.getStringPref("USER_PASSWORD"));
		assertTrue(logIn("abc12345") instanceof UserInfo);

		// the seed's password again, which other tests log in with on the same server
		openChange();
		submit("abc12345", "123456");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(change).getNextStartedActivity() != null;
			}
		});
	}

	@Test
	public void aWrongOldPasswordIsShownAndChangesNothing() throws Exception {
		submit("654321", "abc12345");
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The error appears only after the server's reply has been run on the main looper.
				return change.oldPwdInput.getError() != null;
			}
		});
		assertEquals("原密码错误", change.oldPwdInput.getError().toString());
		// A refused change starts no activity.
		assertNull(shadowOf(change).getNextStartedActivity());
		// The original password still logs in, which proves nothing changed.
		assertTrue(logIn("123456") instanceof UserInfo);
	}

	private void openChange() {
		change = Robolectric.buildActivity(ChangepwdActivity.class, BaseJumpManager.createIntent(
				R.string.saftycount, TPApplication.instance, ChangepwdActivity.class)).setup().get();
	}

	private void submit(String oldPassword, String newPassword) {
		change.oldPwdInput.setText(oldPassword);
		change.newPwdInput.setText(newPassword);
		// The confirmation input has no field on the activity, so it is found by id and given the
		// same new password.
		change.<android.widget.EditText>findViewById(R.id.etconfirm).setText(newPassword);
		change.findViewById(R.id.sendmail).performClick();
	}

	/** The login's result: the user, or the error code. */
	private static Object logIn(String password) throws Exception {
		final Object[] result = new Object[1];
		// Success stores the data and failure stores the error code. Either one makes result[0]
		// non-null and ends the wait.
		LoginHelper.startLogin("李明", password, 100021, new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				result[0] = data;
			}

			@Override
			public void onFailure(int errorCode, Object data) {
				result[0] = errorCode;
			}
		}, TPApplication.instance, "secret", 4);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return result[0] != null;
			}
		});
		return result[0];
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	private static void await(Callable<Boolean> condition) throws Exception {
		// The deadline is 10000 ms. Each pass idles the main looper so that posted callbacks run,
		// then sleeps 10 ms so background work can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
