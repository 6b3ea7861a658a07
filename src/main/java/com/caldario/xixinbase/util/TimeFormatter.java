/*
 * Turns millisecond timestamps into display strings. The two relative methods compare day-of-year
 * of now and of the timestamp. They use relative forms only when the elapsed whole days, by
 * integer division, are from 0 to 3. The pattern methods each build a new SimpleDateFormat in the
 * default locale and return null if formatting throws.
 */
package com.caldario.xixinbase.util;

import android.content.Context;

import com.caldario.xixinbase.StringResIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
	/**
	 * 根据时间差进行时间的格式化：今天显示时分，昨天，其余显示日期
	 */
	public static String formatRelativeTime(long utcTime, Context context) {
		long currentTime = System.currentTimeMillis();
		long time = (currentTime - utcTime) / 1000;

		// 取当前时间
		Date currentDate = new Date();
		Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
		currentCalendar.setTime(currentDate);
		Date date = new Date(utcTime);
		Calendar messageCalendar = Calendar.getInstance(Locale.CHINA);
		messageCalendar.setTime(date);
		int currenDay = currentCalendar.get(Calendar.DAY_OF_YEAR);
		int msgDay = messageCalendar.get(Calendar.DAY_OF_YEAR);
		int currentYear = currentCalendar.get(Calendar.YEAR);
		int msgYear = messageCalendar.get(Calendar.YEAR);
		int differDay = currenDay - msgDay;
		int differYear = currentYear - msgYear;
		// For a message in an earlier year, adding that year's length keeps the difference
		// continuous: day 365 of a 365-day year seen on day 1 gives 1 - 365 + 365 = 1, yesterday.
		// Only adjacent years reach the day checks, since older messages fail the four-day test.
		if (msgYear < currentYear) {
			differDay += messageCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		// Integer division truncates toward zero, so a timestamp less than a day in the future
		// also passes the >= 0 test. Example: 9 hours elapsed gives 0 days, and a calendar
		// difference of one gives the yesterday string.
		if (time / 60 / 60 / 24 >= 0 && time / 60 / 60 / 24 < 4) {
			if (differDay == 0) {
				return formatTime(utcTime);
			} else if (differDay == 1) {
				return context.getString(StringResIds.yestoday);
			} else {
				// Within the window but two or more days back, the year decides between MM-dd and
				// yyyy-MM-dd.
				if (differYear == 0) {
					return formatMonthDay(utcTime);
				} else {
					return formatDate(utcTime);
				}
			}

		} else {
			if (differYear == 0) {
				return formatMonthDay(utcTime);
			} else {
				return formatDate(utcTime);
			}
		}
	}

	/**
	 * Unlike formatRelativeTime, each of the three most recent calendar days keeps the HH:mm time
	 * after its word; anything else, including a third day back within the window, gets the full
	 * date and time.
	 */
	public static String formatChatTime(long utcTime, Context context) {
		long currentTime = System.currentTimeMillis();
		long time = (currentTime - utcTime) / 1000;

		// 取当前时间
		Date currentDate = new Date();
		Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
		currentCalendar.setTime(currentDate);
		Date date = new Date(utcTime);
		Calendar messageCalendar = Calendar.getInstance(Locale.CHINA);
		messageCalendar.setTime(date);
		int currenDay = currentCalendar.get(Calendar.DAY_OF_YEAR);
		int msgDay = messageCalendar.get(Calendar.DAY_OF_YEAR);
		int differDay = currenDay - msgDay;
		if (messageCalendar.get(Calendar.YEAR) < currentCalendar.get(Calendar.YEAR)) {
			differDay += messageCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		if (time / 60 / 60 / 24 >= 0 && time / 60 / 60 / 24 < 4) {
			if (differDay == 0) {
				return context.getString(StringResIds.today) + formatTime(utcTime);
			} else if (differDay == 1) {
				return context.getString(StringResIds.yestoday) + formatTime(utcTime);
			} else if (differDay == 2) {
				return context.getString(StringResIds.before_yestoday) + formatTime(utcTime);
			}  else {
				return formatFullDateTime(utcTime);
			}

		} else {
			return formatFullDateTime(utcTime);
		}
	}

	/**
	 * 格式化成年月日时分格式
	 */
	public static String formatFullDateTime(long utcTime) {
		// Returns null if construction or formatting throws; the same holds for the pattern
		// methods below.
		String showTime = null;
		try {
			Date date = new Date(utcTime);
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			showTime = format.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return showTime;
	}

	/**
	 * 格式化成月日
	 */
	public static String formatMonthDay(long utcTime) {
		String showTime = null;
		try {
			Date date = new Date(utcTime);
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			showTime = format.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return showTime;
	}

	/**
	 * 格式化成年月日的格式
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String formatDate(long utcTime) {
		String showTime = null;
		try {
			Date date = new Date(utcTime);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			showTime = format.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return showTime;
	}

	
	/**
	 * 格式化成时分
	 */
	public static String formatTime(long utcTime){
		String showTime = null;
		try {
			Date date = new Date(utcTime);
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			showTime = format.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return showTime;
	}
	
	/**
	 * 格式化成年月日时分秒的紧凑格式
	 * 
	 * @return yyyyMMddHHmmss
	 */
	public static String formatFileTimestamp(long utcTime) {
		// Fixed-width digits, so text order matches time order for four-digit years.
		String showTime = null;
		try {
			Date date = new Date(utcTime);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			showTime = format.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return showTime;
	}

}
