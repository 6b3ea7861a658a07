/*
 * File helpers around an app folder named "caldario": byte-level copying, string writing,
 * recursive deletion, parent-folder creation and date-stamped log files. Logging stays off until
 * setLogDir supplies a folder. Even then, logInfo and logDebug write only if a "log" subfolder
 * already exists there; each message is appended through writeStringToFile to a per-day file named
 * by formatDate. Unlike AppStorage, getStorageRoot here has no context and falls back straight to
 * the data directory.
 */
package com.caldario.libs.utils;

import android.os.Environment;

import com.caldario.libs.imageloader.io.IoUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
	public static final String lineSeparator = System.getProperty("line.separator");

	private static FileFilter directoryFilter = new DirectoryFilter();
	/**
	 * null means logging is off; isLogEnabled tests exactly this.
	 */
	private static String logDir = null;
	public static void setLogDir(String dir) {
		FileUtils.logDir = dir;
	}
	public static String getLogDir() {
		return FileUtils.logDir;
	}
	
	public static File getStorageRoot() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = Environment.getDataDirectory();
        }
        return dir;
    }
	
	public static String getAppDirPath() {
		return getAppDir().getAbsolutePath();
	}
	
	public static File getAppDir() {
		File dir = new File(getStorageRoot(),
				"caldario");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
	
	/**
	 * Failures are only logged; the result tells whether the copy was made.
	 */
	public static boolean copyFile(String oldPathFile, String newPathFile) {
		File oFile = new File(oldPathFile);
		File nFile = new File(newPathFile);
		if (oFile.exists() && oFile.isFile() && oFile.canRead()) {
			// getParentFile is dereferenced, so newPathFile must name a file inside some folder.
			if(!nFile.getParentFile().exists()) {
				nFile.getParentFile().mkdirs();
			}
			// Opening the output would truncate a file that is also the input, so identical paths
			// go to renameTo, whose result is returned.
			if(oFile.getAbsoluteFile().equals(nFile.getAbsoluteFile())) {
				return oFile.renameTo(nFile);
			} else {
				FileInputStream inStream = null;
				FileOutputStream fs = null;
				try {
					int byteread;
					inStream = new FileInputStream(oFile);
					fs = new FileOutputStream(nFile);
					byte[] buffer = new byte[1024];
					// Copies in 1 KB chunks until read signals end of file.
					while ((byteread = inStream.read(buffer)) > 0) {
						fs.write(buffer, 0, byteread);
					}
					inStream.close();
					fs.close();
					return true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// These closes cover the path where an exception skipped the explicit closes
					// above; after an exception the method returns false.
					IoUtils.closeSilently(inStream);
					IoUtils.closeSilently(fs);
				}
			}
		}
		return false;
	}
	
	public static void writeStringToFile(String str, String path, boolean append) {
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(
					new File(path), append);
			// Encodes as UTF-8; append=false replaces existing content, and a missing parent
			// folder makes the open fail, which is only logged.
			outputStream.write(str.getBytes("utf-8"));
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeSilently(outputStream);
		}
	}
	
	private static boolean isLogEnabled() {
		return FileUtils.logDir != null;
	}
	
	public static void logInfo(String msg) {
		if(isLogEnabled()) {
			File file = new File(logDir + "/log" );
			if (file.exists()) {
				// Appends to logDir/log/yyyy-MM-dd_.ilog, so one day's info entries share a file;
				// the header carries the full timestamp.
				FileUtils.writeStringToFile("------------------------Info:"
						+ FileUtils.formatDateTime(System.currentTimeMillis())
						+ "------------------------" + lineSeparator + msg
						+ lineSeparator, file.getAbsolutePath() + "/"
						+ FileUtils.formatDate(System.currentTimeMillis()) + "_"
						+ ".ilog", true);
			}
		}
	}

	public static void logDebug(String msg) {
		if(isLogEnabled()) {
			File file = new File(logDir + "/log");
			if (file.exists()) {
				// Debug entries go to logDir/log/yyyy-MM-dd.dlog instead.
				FileUtils.writeStringToFile("------------------------Debug:"
						+ FileUtils.formatDateTime(System.currentTimeMillis())
						+ "------------------------" + lineSeparator + msg
						+ lineSeparator, file.getAbsolutePath() + "/"
						+ FileUtils.formatDate(System.currentTimeMillis()) + "."
						+ "dlog", true);
			}
		}
	}

	/**
	 * delete the files and its sub folder
	 * 
	 * @param dir
	 *            the folder to be deleted
	 * @return true only if completely deleted, false otherwise
	 */
	public static boolean deleteFiles(File[] dir) {
		// null gives false and an empty array gives true; otherwise the loop stops at the first
		// entry that fails, leaving later entries in place.
		boolean flag = false;
		if (dir != null) {
			flag = true;
			for (File aDir : dir) {
				flag = deleteFile(aDir);
				if (!flag) {
					break;
				}
			}
		}
		return flag;
	}

	public static boolean deleteFile(File file) {
		boolean flag = false;
		// A path that does not exist counts as a failed delete.
		if (!file.exists()) {
			flag = false;
		} else {
			if (file.isDirectory()) {
				// Contents go first because File.delete removes only empty directories; the
				// children's result is ignored, and the outcome is whether this entry itself was
				// removed.
				deleteFiles(file.listFiles());
			}
			flag = file.delete();
		}
		return flag;
	}

	public static boolean deletePath(String path) {
		File file = new File(path);
		return deleteFile(file);
	}

	/**
	 * Makes the folders above path, so a file can be written there.
	 */
	public static void prepareFile(String path) {
		File parent = new File(path).getParentFile();
		// A bare file name has no parent, so nothing is created.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	/**
	 * Uses the same pattern as DateFormatter.formatDate; here it names the daily log files, while
	 * formatDateTime stamps each entry's header.
	 */
	public static String formatDate(long t) {
		String strDate = null;
		try {
			Date date = new Date(t);
			strDate = new SimpleDateFormat(
					"yyyy-MM-dd").format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}

	public static String formatDateTime(long t) {
		String strDate = null;
		try {
			Date date = new Date(t);
			strDate = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss").format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}
}
