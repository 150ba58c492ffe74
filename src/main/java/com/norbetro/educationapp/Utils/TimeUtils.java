package com.norbetro.educationapp.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", local time) and remaining-time texts.
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** A span under a day, as timeBalance writes it. */
    private static final Pattern SPAN = Pattern.compile("^(\\d+):(\\d{2}):(\\d{2})$");

    private TimeUtils() {
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return format().format(new Date(millis));
    }

    public static String date2String(Date date) {
        return format().format(date);
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    /**
     * A date "yyyy-MM-dd HH:mm:ss" as epoch millis, or a span "H:mm:ss" (from timeBalance) as its
     * length in millis. -1 when time is neither.
     */
    public static long string2Millis(String time) {
        if (time == null) return -1;
        Matcher m = SPAN.matcher(time.trim());
        if (m.matches()) {
            return Long.parseLong(m.group(1)) * HOUR + Long.parseLong(m.group(2)) * MINUTE
                    + Long.parseLong(m.group(3)) * SECOND;
        }
        try {
            return format().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The time left from now until end: "" when end is not after now; "N天H小时M分" when a day or
     * more is left; otherwise "HH:mm:ss", which string2Millis turns back into the span.
     */
    public static String timeBalance(long end, long now) {
        long left = end - now;
        if (left <= 0) return "";
        if (left >= DAY) {
            return (left / DAY) + "天" + (left % DAY / HOUR) + "小时" + (left % HOUR / MINUTE) + "分";
        }
        return String.format(Locale.US, "%02d:%02d:%02d", left / HOUR, left % HOUR / MINUTE, left % MINUTE / SECOND);
    }

    /**
     * A file's modification time (epoch millis) as "yyyy-MM-dd HH:mm".
     */
    public static String convertTimeToStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A duration in minutes as "X小时Y分钟", or "Y分钟" under an hour.
     */
    public static String minuteToTimeDesc(long minutes) {
        if (minutes < 0) minutes = 0;
        return minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分钟" : minutes + "分钟";
    }
}
