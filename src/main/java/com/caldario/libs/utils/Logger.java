/*
 * Every public method is an alias that funnels into the private println with a fixed level: v,
 * verbose and trace log VERBOSE; d, debug, log, print and write log DEBUG; i and info log INFO;
 * warn logs WARN; e and both error methods log ERROR. The two flags are static, so one call to
 * setEnabled or setDebug changes logging for every caller in the process.
 */
package com.caldario.libs.utils;

import android.util.Log;

/**
 * The app's log: every level writes to android.util.Log under the caller's tag.
 * setEnabled switches all output; setDebug switches the verbose and debug levels.
 */
public class Logger {

	/**
	 * Both flags start true, so everything is logged until a caller switches it off.
	 */
	private static boolean enabled = true;

	private static boolean debug = true;

	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static void setDebug(boolean debug) {
		Logger.debug = debug;
	}

	public static boolean isDebug() {
		return debug;
	}

	private static void println(int priority, String tag, String msg) {
		// VERBOSE and DEBUG sit below INFO, so with debug off a d call prints nothing while an i
		// call still prints; with enabled off nothing prints at any level.
		if (!enabled || (priority < Log.INFO && !debug)) {
			return;
		}
		// String.valueOf turns a null tag or message into the text "null", so a null never reaches
		// Log.println.
		Log.println(priority, String.valueOf(tag), String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		println(Log.VERBOSE, tag, msg);
	}

	public static void verbose(String tag, String msg) {
		println(Log.VERBOSE, tag, msg);
	}

	public static void trace(String tag, String msg) {
		println(Log.VERBOSE, tag, msg);
	}

	public static void d(String tag, String msg) {
		println(Log.DEBUG, tag, msg);
	}

	public static void debug(String tag, String msg) {
		println(Log.DEBUG, tag, msg);
	}

	public static void log(String tag, String msg) {
		println(Log.DEBUG, tag, msg);
	}

	public static void print(String tag, String msg) {
		println(Log.DEBUG, tag, msg);
	}

	public static void write(String tag, String msg) {
		println(Log.DEBUG, tag, msg);
	}

	public static void i(String tag, String msg) {
		println(Log.INFO, tag, msg);
	}

	public static void info(String tag, String msg) {
		println(Log.INFO, tag, msg);
	}

	public static void warn(String tag, String msg) {
		println(Log.WARN, tag, msg);
	}

	public static void e(String tag, String msg) {
		println(Log.ERROR, tag, msg);
	}

	public static void error(String tag, String msg) {
		println(Log.ERROR, tag, msg);
	}

	public static void error(Throwable e) {
		// The stack trace goes out at ERROR under the fixed tag "Logger", because this method has
		// no caller tag.
		println(Log.ERROR, "Logger", Log.getStackTraceString(e));
	}
}
