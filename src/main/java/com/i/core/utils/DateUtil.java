package com.i.core.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the UI, in the device's time zone. The relative forms count calendar days
 * from today: 今天 / 昨天 / 明天, and 刚刚 / N分钟前 / N小时前 for times earlier today.
 */
public class DateUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The text form used for Date columns in the local database.
     */
    public static String date2str(Date date) {
        return date2str(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null date gives "".
     */
    public static String date2str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Null when the text is null or doesn't match the format.
     */
    public static Date str2date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now moved by the given number of days: -1 is this time yesterday.
     */
    public static Date getDateSubDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Now moved by the given number of years: -20 is twenty years ago, 20 twenty years ahead.
     */
    public static Date getDateBeforeYear(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /**
     * Time left until the given date, for a countdown: "2天 03:04:05", or "03:04:05" under a day.
     * A past date gives "00:00:00"; a null date "".
     */
    public static String getDateSub(Date end) {
        if (end == null) {
            return "";
        }
        long left = Math.max(0, end.getTime() - System.currentTimeMillis()) / 1000;
        long days = left / (24 * 3600);
        String clock = String.format(Locale.US, "%02d:%02d:%02d",
                (left / 3600) % 24, (left / 60) % 60, left % 60);
        return days > 0 ? days + "天 " + clock : clock;
    }

    /**
     * Year and month, "2015年3月".
     */
    public static String getSimpleMonthDate(Date date) {
        return date2str(date, "yyyy年M月");
    }

    public static String timeAgo(Context context, long time) {
        return timeAgo(new Date(time), context);
    }

    /**
     * Under a minute (or in the future) 刚刚; under an hour N分钟前; earlier today N小时前; then 昨天,
     * N天前 up to a week, then the date (the year only when it is not this year).
     */
    public static String timeAgo(Date date, Context context) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        int days = daysFromToday(date, now);
        if (days == 0) {
            return diff / HOUR + "小时前";
        }
        return daysAgo(date, now, days);
    }

    /**
     * Day precision only: 今天, 昨天, N天前 up to a week, then the date.
     */
    public static String getSimpleTimeAgo(Date date, Context context) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        int days = daysFromToday(date, now);
        if (days == 0) {
            return "今天";
        }
        return daysAgo(date, now, days);
    }

    /**
     * For times that may lie ahead (interviews): 今天 / 明天 / 后天 / 昨天 followed by HH:mm, else
     * the date and time.
     */
    public static String relativeFormat(Date date, Context context) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        String time = date2str(date, "HH:mm");
        switch (daysFromToday(date, now)) {
            case 0:
                return "今天 " + time;
            case 1:
                return "明天 " + time;
            case 2:
                return "后天 " + time;
            case -1:
                return "昨天 " + time;
            default:
                return dayString(date, now) + " " + time;
        }
    }

    /**
     * A day heading: 今天, 昨天, else the date.
     */
    public static String dateStringSmart(Date date, Context context) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        int days = daysFromToday(date, now);
        if (days == 0) {
            return "今天";
        }
        if (days == -1) {
            return "昨天";
        }
        return dayString(date, now);
    }

    private static String daysAgo(Date date, long now, int days) {
        if (days == -1) {
            return "昨天";
        }
        if (days < -1 && days > -7) {
            return -days + "天前";
        }
        return dayString(date, now);
    }

    /**
     * "3月5日" in the current year, "2014年3月5日" otherwise.
     */
    private static String dayString(Date date, long now) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return date2str(date, day.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日");
    }

    /**
     * Calendar days from today to the date: 0 today, -1 yesterday, 1 tomorrow.
     */
    private static int daysFromToday(Date date, long now) {
        long diff = startOfDay(date.getTime()) - startOfDay(now);
        // rounding absorbs the hour gained or lost on a daylight-saving change
        return (int) Math.round((double) diff / DAY);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
