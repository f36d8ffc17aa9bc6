/*
 * Formats server UTC timestamps in the device's default time zone and turns minute and second
 * counts into short strings. Both timestamp helpers go through the two parseUTC overloads.
 */
package com.eldelio.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式工具
 */
public class DateUtil {

    private static Date parseUTC(String utc) throws ParseException {
        // Removing Z and any fraction after the first dot leaves the seconds-precision form, e.g.
        // "2016-05-01T02:30:00.123Z" becomes "2016-05-01T02:30:00".
        String text = utc.replace("Z", "");
        int dot = text.indexOf('.');
        if (dot > 0) {
            text = text.substring(0, dot);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(text);
    }

    private static String parseUTC(String utc, String pattern) {
        if (utc == null || utc.length() == 0) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(parseUTC(utc));
        } catch (ParseException e) {
            // Unparseable input comes back unchanged, while null or empty input gives "".
            return utc;
        }
    }

    /**
     * "2016-05-01T02:30:00Z" 转为本地时间 "2016-05-01 10:30"
     */
    public static String parseUTCtoString(String utc) {
        return parseUTC(utc, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2016-05-01T02:30:00Z" 转为本地日期 "2016-05-01"
     */
    public static String parseUTCtoStringDay(String utc) {
        return parseUTC(utc, "yyyy-MM-dd");
    }

    /**
     * 分钟数转为 "N分钟"、"N小时" 或 "N天"
     */
    public static String MinutesToHoursOrDays(int minutes) {
        // Whole days win over hours: 2880 gives "2天", 120 gives "2小时", and 90 stays "90分钟".
        if (minutes >= 24 * 60 && minutes % (24 * 60) == 0) {
            return minutes / (24 * 60) + "天";
        }
        if (minutes >= 60 && minutes % 60 == 0) {
            return minutes / 60 + "小时";
        }
        return minutes + "分钟";
    }

    /**
     * 秒数转为 "mm:ss"
     */
    public static String parseSecondsToMinutesString(int seconds) {
        // Minutes are not capped at 59, so 3725 seconds shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
