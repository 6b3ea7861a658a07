/*
 * Saves a throwable's stack trace, with each cause's trace after it, to a per-day file in the log
 * directory. Each call appends one properties-format entry under its own header line. The entry is
 * built in a static Properties object that all calls share.
 */
package com.caldario.xixinbase.util;

import android.text.format.Time;
import android.util.Log;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class CrashReporter {

	/**
	 * Shared by all calls and never cleared. Each call overwrites the single EXEPTION key before
	 * storing it.
	 */
	private static Properties reportProperties = new Properties();
	
	public static void saveExceptionReport(Throwable crashedException, String message) {
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		crashedException.printStackTrace(pw);
		Throwable cause = crashedException.getCause();

		// 循环着把所有的异常信息写入写入中
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}

		// The caller's message goes on the first line, followed by every trace printed above.
		String msg = (message + "\n" + writer.toString());
		pw.close();

		reportProperties.put("EXEPTION", msg);

		try {
			final Time time = new Time("GMT+8");
			time.setToNow();
			// Time months are zero-based, hence the +1. No field is zero-padded, so each day gets
			// its own name in the form exception-year-month-day.
			final String fileName = "exception" + "-" + time.year + "-"
					+ (time.month + 1) + "-" + time.monthDay;
			
			File crashLogDir = new File(FileUtils.getLogDir() + "/log");
			if (!crashLogDir.exists()) {
				crashLogDir.mkdirs();
			}

			// Checked again because the result of mkdirs is ignored. If the directory still does
			// not exist, nothing is written.
			if (crashLogDir.exists()) {
				FileOutputStream out = new FileOutputStream(new File(
						crashLogDir, fileName), true);
				try {
					reportProperties.store(out, "-----------------"
							+ DateFormatter.formatDate(System.currentTimeMillis())
							+ "------------------");
					out.flush();
				} finally {
					out.close();
				}
			}
		} catch (Exception e) {
			Log.e("exception", "an error occured while writing report file...",
					e);
		}
	}

}
