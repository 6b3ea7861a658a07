/*
 * Static helpers shared across the app: cancelling notifications, the clipboard, the soft
 * keyboard, splitting arrays and formatting strings, plus lookups in a province_city SQLite table
 * and the request that fetches and stores a user's rights. Each database helper opens the file at
 * the given path, runs one query and closes it again. The zone helpers recurse on two- and
 * four-character prefixes, so a six-character zone code is resolved starting from its top-level
 * ancestor. sendRightRequest sends its request asynchronously, and RightRequestCallback writes the
 * outcome back through saveRightResult and the shared rightsUpdated flag.
 */
package com.caldario.xixinbase.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.City;
import com.caldario.xixinbase.bean.RightResult;
import com.caldario.xixinbase.bean.UserInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App帮助类，有一些方法判断或者获取App相关的信息
 * */
@SuppressLint("NewApi")
public class AppHelper {

	/**
	 * Package-private flag written by RightRequestCallback: set to true as soon as a right
	 * response body arrives, and to false when the request ends with an error code.
	 */
	static boolean rightsUpdated = false;

	/**
	 * Cancel nitification
	 * 
	 * @param context
	 */
	public static void cancelNotification(Context context, String type) {
		// Each tag and id pair must match the one used when the notification was posted: the tag
		// equals type, with id 0 or 1. type must not be null, and an unrecognised value cancels
		// nothing.
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (type.equals("flag_auto_cancel")) {
			notificationManager.cancel("flag_auto_cancel", 0);
		} else if (type.equals("flag_ongoing_event")) {
			notificationManager.cancel("flag_ongoing_event", 1);
		} else if (type.equals("all")) {
			notificationManager.cancelAll();
		}
	}

	/**
	 * 判断是否可显示某个Activity界面，当前总是允许
	 * @param activity 要打开的Activity
	 * @param rightChecker 权限检查接口
	 * @return 是否可打开该Activity
	 */
	public static boolean isActivityAllowed(Activity activity, RightChecker rightChecker) {
		return true;
	}

	/**
	 * 判断是否以"IP:端口|"的格式开头
	 */
	public static boolean isIpAddress(String ipAddress) {
		if (ipAddress == null)
			return false;
		String regex = new StringBuffer()
				.append("^(25[0-5]|2[0-4][0-9]|[0-1]{1}[0-9]{2}|[1-9]{1}[0-9]{1}|[1-9])")
				.append("\\.(25[0-5]|2[0-4][0-9]|[0-1]{1}[0-9]{2}|[1-9]{1}[0-9]{1}|[1-9]|0)\\")
				.append(".(25[0-5]|2[0-4][0-9]|[0-1]{1}[0-9]{2}|[1-9]{1}[0-9]{1}|[1-9]|0)\\.")
				.append("(25[0-5]|2[0-4][0-9]|[0-1]{1}[0-9]{2}|[1-9]{1}[0-9]{1}|[0-9])")
				.append(":\\d{1,5}?\\|{1}.*$").toString();
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(ipAddress);
		return m.find();
	}

	/**
	 * 取得Mac地址，需要权限：
	 * android.permission.ACCESS_WIFI_STATE
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// An empty string stands for missing connection info.
		return info == null ? "" : info.getMacAddress();
	}

	public static void sendRightRequest(final UserInfo userInfo,
			final ResultCallback... callbacks) {
		// A null user sends nothing and calls no callback. The answer reaches
		// RightRequestCallback, which only ever uses the first of the callbacks.
		if (userInfo != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("action", ApiActions.GET_RIGHT);
			map.put("userId", userInfo.getUserId() + "");
			map.put("serviceId", "14");
			AsyncHttpRequest task = new AsyncHttpRequest(map,
					new RightRequestCallback(userInfo, callbacks));
			task.execute();
		}
	}

	public static void saveRightResult(RightResult result, UserInfo userInfo) {
		if (result != null) {
			// The preference file name has the user id appended, so userInfo must not be null even
			// though only result is checked.
			SharedPreferences pref = AppStorage.getPrefs("TAKE_PHTOT_RIGHT"
					+ userInfo.getUserId());
			// Stores today's local date with hours, minutes and seconds cleared, marking the day
			// this result was saved. The remaining days are written only when the result carries
			// data, so a result without data refreshes the date alone.
			Date date = new Date();
			date.setHours(0);
			date.setMinutes(0);
			date.setSeconds(0);
			pref.edit()
					.putLong("SHARED_PREP_TAKE_PHTOT_RIGHT_CUR",
							date.getTime()).commit();
			if (result.getData() != null) {
				pref.edit()
						.putInt("TAKE_PHTOT_RIGHT",
								result.getData().getRemainDays()).commit();
			}
		}
	}

	/**
	 * 将字符串放入剪切板
	 * */
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(String str, Context context) {
		// Android 3.0 and later use android.content.ClipboardManager. Older releases fall back to
		// android.text.ClipboardManager, hence the deprecation suppression.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(str);
		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(str);
		}
	}

	/**
	 * 将整型数组按照 len 为单位 将其拆分为多个数组
	 * 
	 * @param src
	 * @param len
	 * @return
	 */
	public static Object[] splitIntArray(int[] src, int len) {
		// The chunk count is src.length / len rounded up: for 7 elements and len 3, 7 % 3 is 1, so
		// 7 / 3 + 1 = 3 chunks. len must be positive, because 0 throws ArithmeticException. An
		// empty src gives an empty result.
		int arrayCount = src.length % len == 0 ? src.length / len : src.length
				/ len + 1;
		List<List<Integer>> array = new ArrayList<List<Integer>>();
		for (int i = 0; i < arrayCount; i++) {
			List<Integer> list = new ArrayList<Integer>();
			int index = i * len;
			// The index bound cuts the last chunk short: with 7 elements and len 3 the chunks hold
			// indexes 0-2, 3-5 and 6.
			for (int j = 0; j < len && index < src.length; j++, index++) {
				list.add(src[index]);
			}
			array.add(list);
		}

		// Each entry of the returned array is an int[], which callers must cast.
		Object[] result = new Object[array.size()];
		for (int i = 0; i < array.size(); i++) {
			List<Integer> list = array.get(i);
			int[] item = new int[list.size()];
			for (int j = 0; j < list.size(); j++) {
				item[j] = list.get(j);
			}
			result[i] = item;
		}
		return result;
	}

	/**
	 * 将字符串数组按照 len 为单位 将其拆分为多个数组
	 * 
	 * @param src
	 * @param len
	 * @return
	 */
	public static Object[] splitStringArray(String[] src, int len) {
		// Same chunking as splitIntArray: 5 strings with len 2 give chunks of sizes 2, 2 and 1.
		// Each returned entry is a String[].
		int arrayCount = src.length % len == 0 ? src.length / len : src.length
				/ len + 1;
		List<List<String>> array = new ArrayList<List<String>>();
		for (int i = 0; i < arrayCount; i++) {
			List<String> list = new ArrayList<String>();
			int index = i * len;
			for (int j = 0; j < len && index < src.length; j++, index++) {
				list.add(src[index]);
			}
			array.add(list);
		}

		Object[] result = new Object[array.size()];
		for (int i = 0; i < array.size(); i++) {
			List<String> list = array.get(i);
			String[] item = new String[list.size()];
			for (int j = 0; j < list.size(); j++) {
				item[j] = list.get(j);
			}
			result[i] = item;
		}
		return result;
	}

	/**
	 * Cached input method service, reassigned by both keyboard methods on every call.
	 */
	private static InputMethodManager imm;

	/**
	 * 显示软键盘
	 */
	public static void showKeyboard(Context context) {
		imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
		// shown may hide it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(Context context) {
		if (context != null) {
			try {
				// context is cast to Activity below, so any other kind of context throws
				// ClassCastException, which the catch prints and ignores. When no focused view
				// holds a window token, nothing is hidden.
				imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// 有获得焦点的窗口时隐藏输入法
				if (((Activity) context).getCurrentFocus() != null
						&& ((Activity) context).getCurrentFocus()
								.getWindowToken() != null) {
					imm.hideSoftInputFromWindow(((Activity) context)
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取地区名称信息
	 * 
	 * @param dataBaseLocation
	 *            数据库位置
	 * @param zoneNum
	 *            地区Id
	 * @return 地区名称
	 */
	public static String getZoneName(String dataBaseLocation, String zoneNum) {
		String result = "";
		if (zoneNum == null) {
			return result;
		}
		// Builds the name from the top level down by recursing on the two- and four-character
		// prefixes and then appending this level's rows. For "110101" the calls go to "1101" and
		// then "11", giving " <name of 11> <name of 1101> <name of 110101>" with a leading space.
		// Codes of any other length look up only their own rows, and null gives "".
		if (zoneNum.length() == 4) {
			result += getZoneName(dataBaseLocation, zoneNum.substring(0, 2));
		} else if (zoneNum.length() == 6) {
			result += getZoneName(dataBaseLocation, zoneNum.substring(0, 4));
		}
		// Each recursion level opens and closes its own database connection, and every row
		// matching zoneNum adds a space followed by its name.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(dataBaseLocation,
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (database.isOpen()) {
			Cursor cursor = database
					.rawQuery(
							"select zonestr from province_city where zonenum=?",
							new String[] { zoneNum });
			while (cursor.moveToNext()) {
				result += " " + cursor.getString(0);
			}
			cursor.close();
			database.close();
		}
		return result;
	}

	/**
	 * 根据类型查询地区
	 * 
	 * @param dataBaseLocation
	 *            数据库位置
	 * @param type
	 *            地区类型
	 * @return 地区列表
	 */
	public static List<City> getCitiesByType(String dataBaseLocation, int type) {
		List<City> result = new ArrayList<City>();
		SQLiteDatabase database = SQLiteDatabase.openDatabase(dataBaseLocation,
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (database.isOpen()) {
			// Gives an empty list when the database is not open. Rows go through cursorToCity, so
			// the query must select every column that method reads.
			String sql = "select * from province_city where type = ?";
			Cursor cursor = database
					.rawQuery(sql, new String[] { "" + (type) });
			while (cursor.moveToNext()) {
				City city = cursorToCity(cursor);
				result.add(city);
			}
			cursor.close();
			database.close();
		}
		return result;
	}

	/**
	 * 根据引用查询地区
	 * 
	 * @param dataBaseLocation
	 *            数据库位置
	 * @param reference
	 *            上级地区
	 * @return 地区列表
	 */
	public static List<City> getCitiesByReference(String dataBaseLocation,
			int reference) {
		List<City> result = new ArrayList<City>();
		SQLiteDatabase database = SQLiteDatabase.openDatabase(dataBaseLocation,
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (database.isOpen()) {
			// Same as getCitiesByType but filtered on the refrence column, which returns the zones
			// under the given parent.
			String sql = "select * from province_city where refrence = ?";
			Cursor cursor = database.rawQuery(sql, new String[] { ""
					+ (reference) });
			while (cursor.moveToNext()) {
				City city = cursorToCity(cursor);
				result.add(city);
			}
			cursor.close();
			database.close();
		}
		return result;
	}

	/**
	 * 返回该地区相对于同级地区的索引前所有父级地区索引
	 * 
	 * @param dataBaseLocation
	 *            数据库位置
	 * @param zoneNum
	 *            地区
	 * @return 索引列表
	 */
	public static List<Integer> getZoneIndex(String dataBaseLocation,
			String zoneNum) {
		// Returns null for a null code. Otherwise the list holds one position per level, top level
		// first. For "1101" it holds the position of "11" among rows with refrence "0", then the
		// position of "1101" among rows with refrence "11".
		List<Integer> result = null;
		if (zoneNum != null) {
			result = new ArrayList<Integer>();
			String ref = "0";
			if (zoneNum.length() == 4) {
				ref = zoneNum.substring(0, 2);
				result.addAll(getZoneIndex(dataBaseLocation, ref));
			} else if (zoneNum.length() == 6) {
				ref = zoneNum.substring(0, 4);
				result.addAll(getZoneIndex(dataBaseLocation, ref));
			}
			SQLiteDatabase database = SQLiteDatabase.openDatabase(
					dataBaseLocation, null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			if (database.isOpen()) {
				String sql = "select zonenum from province_city where refrence=?";
				Cursor cursor = database.rawQuery(sql, new String[] { ref });
				// Counts the rows before the matching zonenum in cursor order; the query has no
				// ORDER BY. If no row matches, i ends at the row count. If the database is not
				// open, this level adds no entry.
				int i = 0;
				while (cursor.moveToNext()) {
					if (zoneNum.equals(cursor.getString(0))) {
						break;
					}
					i++;
				}
				result.add(i);
				cursor.close();
				database.close();
			}
		}
		return result;
	}

	/**
	 * 获取该类型地区名最大长度
	 * 
	 * @param type
	 *            地区类型
	 * @param dataBaseLocation
	 *            数据库位置
	 * @return maxLength
	 */
	public static int getMaxZoneStrLength(int type, String dataBaseLocation) {
		int result = 0;
		SQLiteDatabase database = SQLiteDatabase.openDatabase(dataBaseLocation,
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (database.isOpen()) {
			String sql = "select max(length(zonestr)) from province_city where type = ?";
			Cursor cursor = database
					.rawQuery(sql, new String[] { "" + (type) });
			// Stays 0 when the database is not open or the cursor has no row.
			if (cursor.moveToNext()) {
				result = cursor.getInt(0);
			}
			cursor.close();
			database.close();
		}
		return result;
	}

	/**
	 * 数据库行转省市对象
	 * */
	private static City cursorToCity(Cursor cursor) {
		// Reads five columns by name, so the cursor must come from a query that selects refrence,
		// type, zonenum, zonestr and ID.
		City result = new City();
		result.setRefrence(cursor.getInt(cursor.getColumnIndex("refrence")));
		result.setType(cursor.getInt(cursor.getColumnIndex("type")));
		result.setZoneNum(cursor.getInt(cursor.getColumnIndex("zonenum")));
		result.setZoneStr(cursor.getString(cursor.getColumnIndex("zonestr")));
		result.setId(cursor.getInt(cursor.getColumnIndex("ID")));
		return result;
	}

	/**
	 * 按指定小数位四舍五入后取整数部分
	 * */
	public static int roundToInt(double dataSrc, int num) {
		// new BigDecimal(double) keeps the exact binary value, setScale rounds half up to num
		// decimals, and intValue then drops the fraction. So roundToInt(2.5, 0) is 3, and
		// roundToInt(3.96, 1) rounds to 4.0, giving 4. roundToInt(3.96, 2) stays 3.96, giving 3.
		BigDecimal bigDecimal = new BigDecimal(dataSrc);
		return bigDecimal.setScale(num, BigDecimal.ROUND_HALF_UP).intValue();
	}

	/**
	 * 文件大小转成文字：1023 gives "1023B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
	 * */
	public static String formatFileSize(long size) {
		// Thresholds are powers of 1024, and the float division is printed with two decimals.
		// Locale.US keeps the decimal point a dot whatever the device locale. Every size from
		// 1024^3 up falls to the GB branch.
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.2fKB", size / 1024f);
		} else if (size < 1024 * 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
		}
		return String.format(Locale.US, "%.2fGB", size / (1024f * 1024f * 1024f));
	}

	/**
	 * 用逗号分隔字符串并转换成 String
	 * 
	 * @param list
	 * @return
	 */
	public static String joinWithComma(List<String> list) {
		String result = "";
		if (list == null || list.size() == 0) {
			return result;
		}
		StringBuilder builder = new StringBuilder();
		// The flag turns false once any element is appended, so the trailing comma is removed
		// whenever the list is non-empty: ["a", "b"] builds "a,b," and returns "a,b". A null
		// element is written as "null".
		boolean bIsFirstInElement = true;
		for (String element : list) {
			builder.append(element + ",");
			bIsFirstInElement = false;
		}
		if (!bIsFirstInElement) {
			builder.deleteCharAt(builder.length() - 1);
		}
		result = builder.toString();
		return result;
	}

	/**
	 * 根据播放的进度(单位:秒)显示播放时间
	 * 
	 * @param position
	 * @return
	 */
	public static String formatDuration(int position) {
		// Splits seconds into hours, minutes and seconds. 3725 gives hour 1, minute 62 % 60 = 2
		// and second 5, so "01:02:05". 125 gives "02:05" with no hour field.
		int second = position % 60;
		int minute = position / 60;
		int hour = minute / 60;
		minute = minute % 60;

		if (hour > 0) {
			return String.format("%02d:%02d:%02d", hour, minute, second);
		} else {
			return String.format("%02d:%02d", minute, second);
		}
	}

	public static boolean isWebUrl(String url) {
		// True for an http or https URL, or for any string that contains one of the listed domain
		// endings anywhere, such as "example.org/page". url must not be null when it reaches the
		// contains checks.
		return URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)
				|| url.contains(".com.cn") || url.contains(".com")
				|| url.contains(".net") || url.contains(".edu")
				|| url.contains(".gov") || url.contains(".tel")
				|| url.contains(".org") || url.contains(".info")
				|| url.contains(".name") || url.contains(".cn");
	}

	/**
	 * 构造URL字符串
	 * 
	 * @param params
	 * @return
	 */
	public static String buildQueryString(Map<String, String> params) {
		// A null map returns null and an empty map returns "". Every pair, the last one included,
		// is followed by &, in the map's key order, and neither keys nor values are encoded: {a=1}
		// gives "a=1&".
		String query = null;
		if (params == null)
			return query;
		StringBuilder builder = new StringBuilder();
		for (String key : params.keySet()) {
			builder.append(key + "=" + params.get(key) + "&");
		}
		query = builder.toString();
		return query;
	}

	/**
	 * 按照指定的文件绝对路径判断是否存在
	 */
	public static boolean fileExists(String path) {
		// A null path makes the File constructor throw NullPointerException, which is caught and
		// reported as false.
		try {
			File file = new File(path);
			return file.exists();
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 获得图片文件的后缀名
	 * 
	 * @param sizeLevel
	 *            尺寸等级
	 * */
	public static String getImageSuffix(int sizeLevel) {
		String str = "";
		// Only levels 0, 1, 3, 4 and 5 have a size; for example, level 3 gives "_150x150.jpg".
		// Level 2 and any other value give "" with no extension.
		switch (sizeLevel) {
		case 0:
			str = str + "_50x50";
			break;
		case 1:
			str = str + "_100x100";
			break;
		case 3:
			str = str + "_150x150";
			break;
		case 4:
			str = str + "_200x200";
			break;
		case 5:
			str = str + "_250x250";
			break;
		default:
			return "";
		}
		return str + ".jpg";
	}
}
