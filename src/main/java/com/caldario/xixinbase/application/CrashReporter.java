/*
 * Handles uncaught exceptions for the whole process as a singleton that the application installs
 * once, and install saves the previous default handler before putting this one in its place. On a
 * crash it shows an error toast on a helper thread and fills the shared crashInfo Properties with
 * package and Build details plus the stack trace. It then appends all of that to a per-day log
 * file, waits three seconds and kills the process through exitApp.
 */
package com.caldario.xixinbase.application;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Time;
import android.util.Log;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.ResourceUtils;
import com.caldario.libs.widget.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
	public static final String lineSeparator = System.getProperty("line.separator");
	/**
	 * Read once when the class is initialized, so a later Logger.setDebug call doesn't change
	 * whether Build fields are echoed to logcat.
	 */
	public static final boolean debug = Logger.isDebug();
	private static CrashReporter instance;
	private XiXinApplication application;
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Shared by every crash in the process: keys are overwritten on each report and store writes
	 * the whole set, so every value put here must be a String.
	 */
	private Properties crashInfo = new Properties();

	private CrashReporter() {
	}

	public static CrashReporter getInstance() {
		if (instance == null)
			instance = new CrashReporter();
		return instance;
	}

	public void install(XiXinApplication application) {

		this.application = application;

		// Kept before replacing, so the earlier handler is still reachable after this one takes
		// over.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			//Sleep一会后结束程序
			try {
				// The pause gives the toast thread started in handleException time to show its tip
				// before exitApp(true) finishes all activities and kills the process.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("crash", "Error : ", e);
			}
			application.exitApp(true);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			Log.w("crash", "handleException --- ex==null");
		} else {
			// the toast needs a looper, which a worker thread has not
			new Thread() {
				@Override
				public void run() {
					// Looper.loop below never returns, so this thread stays alive serving the
					// toast until the process is killed.
					if (Looper.myLooper() == null) {
						Looper.prepare();
					}
					CustomToast.makeText(application, ResourceUtils.getStringId("app_error_tips")).show();
					Looper.loop();
				}
			}.start();
			ex.printStackTrace();
			// Device info is gathered before the log is saved, because saveCrashLog writes
			// whatever crashInfo holds at that point.
			collectDeviceInfo(application);
			saveCrashLog(ex);
		}
		return true;
	}

	private String saveCrashLog(Throwable ex) {
		String crashLogFileName = null;
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);

		ex.printStackTrace(printWriter);
		// printStackTrace already adds Caused by sections, and this loop also writes each cause's
		// full trace again, from the direct cause down to the root.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}

		String stackTrace = result.toString();
		printWriter.close();
		crashInfo.put("STACK_TRACE", stackTrace);

		try {
			Time t = new Time("GMT+8");
			t.setToNow(); // 取得系统时间
			// Time.month is zero-based, hence the +1: a crash on the fifth day of March gives
			// crash-<year>-3-5.cr, so all crashes of one day share a file.
			crashLogFileName = "crash-" + t.year + "-" + (t.month + 1) + "-" + t.monthDay + ".cr";
			String logPath = FileUtils.getLogDir() + "/log";
			File dir = new File(logPath);
			if (!dir.exists())
				dir.mkdirs();
			// Checked again because mkdirs can fail; in that case nothing is written, but the name
			// is still returned.
			if (dir.exists()) {
				// Opened in append mode, so each report goes below the earlier ones of that day,
				// headed by its own comment line with the formatted time.
				FileOutputStream trace = new FileOutputStream(new File(dir, crashLogFileName), true);
				String timeTag = DateFormatter.formatDate(System.currentTimeMillis());
				try {
					crashInfo.store(trace, "-----------------" + timeTag + "------------------");
					trace.flush();
				} finally {
					trace.close();
				}
			}
		} catch (Exception e) {
			Log.e("crash", "an error occured while writing report file...", e);
			// On any failure the caller gets null instead of a file name.
			crashLogFileName = null;
		}

		return crashLogFileName;
	}

	/**
	 * Puts this package's versionName and versionCode into crashInfo, then every field declared on
	 * Build, read as a static value through reflection.
	 */
	public void collectDeviceInfo(XiXinApplication application) {

		try {
			PackageManager pm = application.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				crashInfo.put("versionName", pi.versionName == null ? "not set" : pi.versionName);
				crashInfo.put("versionCode", "" + pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("crash", "Error while collect package info", e);
		}

		Field[] fields = Build.class.getDeclaredFields();

		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Concatenating with an empty string turns each value, null included, into a
				// String that Properties.store can write; a field that can't be read is logged and
				// skipped without stopping the loop.
				crashInfo.put(field.getName(), "" + field.get(null));
				if (debug) {
					Log.d("crash", field.getName() + " : " + field.get(null));
				}
			} catch (Exception e) {
				Log.e("crash", "Error while collect crash info", e);
			}
		}
	}

}
