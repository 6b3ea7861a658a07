/*
 * Turns epoch milliseconds into display strings in the default time zone, using a new
 * SimpleDateFormat on each call, so the methods share no state. formatRelativeTime builds Chinese
 * relative labels: it weighs both elapsed seconds and calendar-day difference, then falls back on
 * formatTime or formatDateMinute.
 */
package com.caldario.libs.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long t) {
        // Stays null only if formatting throws, which the catch logs.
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

    public static String formatDateMinute(long t) {
        String strDate = null;
        try {
            Date date = new Date(t);

            strDate = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    public static String formatTime(long t) {
        String strDate = null;
        try {
            Date date = new Date(t);
            strDate = new SimpleDateFormat(
                    "HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    public static String formatRelativeTime(long time) {
        long timex = (System.currentTimeMillis() - time) / 1000;
		/*
		 * 1分钟内显示 刚刚
		 * 1分钟至1小时内显示 n分钟前
		 * 当天1小时以上显示 今天14:30
		 * 昨天内显示 昨天14:30
		 * 昨天之前显示 前天14:30
		 * 昨天之前3天前显示 2012-10-10 14:30
		 */
        Date nowDate = new Date();
        Calendar nowCal = Calendar.getInstance(Locale.CHINA);
        nowCal.setTime(nowDate);
        Date sendDate = new Date(time);
        Calendar sendCal = Calendar.getInstance(Locale.CHINA);
        sendCal.setTime(sendDate);
        // Counts calendar days, not elapsed 24h spans: 23:50 yesterday seen at 00:10 gives 1 day
        // though only 20 minutes passed.
        int days = nowCal.get(Calendar.DAY_OF_YEAR) - sendCal.get(Calendar.DAY_OF_YEAR);
        if (sendCal.get(Calendar.YEAR) < nowCal.get(Calendar.YEAR)) {
            // Across a year boundary the sending year's length is added: sent on day 365 of 365,
            // now day 1, gives 1 - 365 + 365 = 1, so "yesterday".
            days += sendCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        // Integer division truncates toward zero, so a time up to a day in the future also passes
        // and, on the same day, falls through to the "today" label.
        if (timex / 60 / 60 / 24 >= 0 && timex / 60 / 60 / 24 < 4) {
            if (days == 0) {
                if (timex >= 0 && timex <= 60) {
                    return "刚刚";
                } else if (timex > 60 && timex <= 60 * 60) {
                    // Example: 150 seconds ago gives 150 / 60 = 2, so "2分钟前".
                    return (timex / 60) + "分钟前";
                } else {
                    return "今天" + formatTime(time);
                }
            } else if (days == 1) {
                return "昨天" + formatTime(time);
            } else if (days == 2) {
                return "前天" + formatTime(time);
            }else{
            	// Within four elapsed days but three or more calendar days back, the full date and
            	// minute are shown.
            	return formatDateMinute(time);
            }
        } else {
            return formatDateMinute(time);
        }
    }
}
