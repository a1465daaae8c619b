/*
 * Static helpers that turn date-time strings into epoch milliseconds and back, compare and measure
 * them, and build relative labels such as "yesterday" or "N days left". Parsing uses
 * SimpleDateFormat in the device's default time zone, or java.time on API 26 and above. Several
 * methods read "now" from getGMTTimestamp, which adds a static offset set by
 * fixGMTTimestampOffset. Others read System.currentTimeMillis or new Date() directly, so the two
 * kinds disagree once an offset is set. The class also reads an audio file's length through
 * MediaPlayer and tells day from night using the system clock.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.util.StringUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {


    private static final String TAG = "DateUtils";

    /**
     * 时间验证，eg：2022-04-03 11:30:30
     *
     * @param fullTime 时间字符串
     * @return 是否正确
     */
    public static boolean checkFullTime(String fullTime) {
        if (TextUtils.isEmpty(fullTime)) return false;
        // Rejects month-and-day-zero input such as "2022-00-00 11:30:30" before parsing. The
        // lenient SimpleDateFormat branch would otherwise accept it by rolling it back into the
        // previous month.
        if (fullTime.contains("00-00")) return false;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, java.time rejects trailing text and out-of-range fields such as
            // hour 25. The SimpleDateFormat branch below is lenient and rolls those over, so the
            // two branches can answer differently for the same string.
            DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            try {
                LocalDateTime.parse(fullTime, pattern);
            } catch (Exception e) {
                return false;
            }
            return true;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            try {
                format.parse(fullTime);
                return true;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }


    }

    /**
     * 根据时间获取时间戳
     *
     * @param fullTime 时间格式(2019-03-01 14:14:00)
     * @return 时间戳
     */
    public static long parseFull(String fullTime) {
        // Returns -1 for empty or unparsable input; getInviteTime treats any negative result as
        // failure. A valid time before 1970 also yields a negative value.
        if (TextUtils.isEmpty(fullTime)) return -1;

        // Locale.ROOT keeps digit parsing independent of the device language; the device's default
        // time zone still decides which instant the string means.
        SimpleDateFormat sdf = new SimpleDateFormat(TimeFormat.YYYY_MM_DD_HH_MM_SS, Locale.ROOT);
        try {
            Date parse = sdf.parse(fullTime);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Same as the single-argument overload but with a caller-supplied pattern; an invalid pattern
     * throws IllegalArgumentException from the constructor, which is not caught here.
     */
    public static long parseFull(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime)) return -1;

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ROOT);
        try {
            Date parse = sdf.parse(dateTime);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The first argument is a "yyyy-MM-dd HH:mm:ss" string, not milliseconds. If it fails to
     * parse, -1 is formatted, which shows one millisecond before the epoch in local time.
     */
    public static String getDateEN(String timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long timeLong = parseFull(timestamp);
        return sdf.format(timeLong);
    }

    public static String getDateEN(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Uses the server-corrected clock, so the output shifts by whatever offset
        // fixGMTTimestampOffset last stored.
        Date curDate = new Date(getGMTTimestamp());//获取当前时间
        return sdf.format(curDate);
    }

    public static String getDateEN() {

        SimpleDateFormat sdf = new SimpleDateFormat(TimeFormat.YYYY_MM_DD_HH_MM_SS);
        Date curDate = new Date(getGMTTimestamp());//获取当前时间
        String str = sdf.format(curDate);
        return str;
    }

    /**
     * 将时间戳转换为时间
     *
     * @param timestamp 时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getDateEN(long timestamp) {

        // Formats in the default locale and time zone, so the same timestamp prints different wall
        // times on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(timestamp);
        String str = sdf.format(curDate);
        return str;
    }


    /**
     * 将系统时间转换为时间，精确到毫秒
     *
     * @return yyyyMMddHHmmssSSS
     */
    public static String getDateMillisecondEN() {
        // Reads the raw device clock, not the offset-corrected one used by getDateEN().
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date());
    }

    /**
     * 获得中文格式时间
     *
     * @param timestamp 时间戳
     * @return yyyy年MM月dd日  HH:mm
     */
    public static String getDateCN(long timestamp) {
        // Picks a pattern by comparing the timestamp's local year, month and day with the
        // corrected "now". For example, now on the 10th and a timestamp on the 9th of the same
        // month gives day 1, so "昨天  HH:mm". Chinese characters are not pattern letters, so
        // SimpleDateFormat prints them literally. Day differences are counted only within one
        // month, so the 1st against the previous month's last day falls into the "MM月dd日" branch.
        SimpleDateFormat sdf;
        Date date = new Date(timestamp);//传入的时间
        Date date1 = new Date(getGMTTimestamp());//获取当前时间

        try {
            if (date1.getYear() != date.getYear()) {
                sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
            } else if (date1.getMonth() < date.getMonth()) {
                sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
            } else if (date1.getMonth() > date.getMonth()) {
                sdf = new SimpleDateFormat("MM月dd日  HH:mm");
            } else {
                if (date1.getDate() < date.getDate())
                    sdf = new SimpleDateFormat("MM月dd日  HH:mm");
                else if (date1.getDate() > date.getDate()) {
                    int day = date1.getDate() - date.getDate();
                    if (day == 1) {
                        sdf = new SimpleDateFormat("昨天  HH:mm");
                    } else if (day == 2) {
                        sdf = new SimpleDateFormat("前天  HH:mm");
                    } else {
                        sdf = new SimpleDateFormat("MM月dd日  HH:mm");
                    }
                } else {
                    sdf = new SimpleDateFormat("HH:mm");
                }
            }
        } catch (IllegalArgumentException e) {
            // Reached only if constructing a pattern throws IllegalArgumentException; falls back
            // to a plain numeric layout.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        String str = sdf.format(date);
        return str;
    }

    /**
     * Same branching as getDateCN, but patterns come from string resources and a later month in
     * the same year uses the year-month-day resource. Because each resource string is used as a
     * pattern, any ASCII letters in it are read as pattern letters. An invalid letter throws and
     * lands in the fallback below.
     */
    public static String getDateCN2(long timestamp) {
        SimpleDateFormat sdf;
        Date date = new Date(timestamp);//传入的时间
        Date date1 = new Date(getGMTTimestamp());//获取当前时间

        try {
            if (date1.getYear() != date.getYear()) {
                sdf = new SimpleDateFormat(StringUtils.getString(R.string.date_format_ymdhm));
            } else if (date1.getMonth() < date.getMonth()) {
                sdf = new SimpleDateFormat(StringUtils.getString(R.string.date_format_ymd));
            } else if (date1.getMonth() > date.getMonth()) {
                sdf = new SimpleDateFormat(StringUtils.getString(R.string.date_format_md));
            } else {
                if (date1.getDate() < date.getDate())
                    sdf = new SimpleDateFormat(StringUtils.getString(R.string.date_format_md));
                else if (date1.getDate() > date.getDate()) {
                    int day = date1.getDate() - date.getDate();
                    switch (day) {
                        case 0:
                            sdf = new SimpleDateFormat(StringUtils.getString(R.string.today));
                            break;
                        case 1:
                            sdf = new SimpleDateFormat(StringUtils.getString(R.string.yesterday));
                            break;

                        case 2:
                            sdf = new SimpleDateFormat(StringUtils.getString(R.string.yesterday_before));
                            break;

                        default:
                            sdf = new SimpleDateFormat(StringUtils.getString(R.string.date_format_md));
                            break;
                    }
                } else {
                    sdf = new SimpleDateFormat(StringUtils.getString(R.string.today));
                }
            }
        } catch (IllegalArgumentException e) {
            // Fallback when a resource string is not a valid SimpleDateFormat pattern.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        String str = sdf.format(date);
        return str;
    }


    /**
     * @param recFile 录音文件
     * @return 录音时长（秒）
     */
    public static int getAmrDuration(String recFile) {
        // prepare() blocks while the file is read. The player's duration in milliseconds is
        // divided down to whole seconds, and any positive length rounds up to at least 1. For
        // example, 1500 ms gives 1 and 400 ms gives 1, while an unknown or zero length, or any
        // caught exception, leaves 0.
        MediaPlayer mp = new MediaPlayer();
        int duration = 0;
        try {
            mp.setDataSource(recFile);
            mp.prepare();
            int playerDuration = mp.getDuration();
            if (playerDuration > 0) {
                duration = playerDuration / 1000;
                if (duration < 1) duration = 1;
            }
            mp.release();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Despite its name, parses the string in the device's default time zone. Returns 0 for empty
     * or unparsable input, which cannot be told apart from the epoch itself.
     */
    public static long getGMTTimestamp(String GMTTime) {
        if (TextUtils.isEmpty(GMTTime)) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long GMTTimestamp = 0;
        try {
            Date timestamp = sdf.parse(GMTTime);
            GMTTimestamp = timestamp.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return GMTTimestamp;
    }

    // 服务器时间与本地时间的差值
    private static long timeOffset = 0;

    /**
     * Device clock plus the stored offset. The offset starts at 0, so before fixGMTTimestampOffset
     * is called this equals System.currentTimeMillis().
     */
    public static long getGMTTimestamp() {
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * Both arguments should be sampled at the same moment. For example, server 1000500 and local
     * 1000000 store 500, and every later getGMTTimestamp() read adds 500 ms.
     */
    public static void fixGMTTimestampOffset(long server, long local) {
        timeOffset = server - local;
    }

    public static Date StringToDate(String dateStr, SimpleDateFormat formatStr) {
        Date d;
        // Parsing starts at the beginning of dateStr. The result is null when no date can be
        // parsed from that position.
        d = formatStr.parse(dateStr, new ParsePosition(0));
        return d;
    }

    /**
     * 判断是否为白天或晚上
     *
     * @param context mContext
     * @return true or false
     */
    public static boolean isDayOrNight(Context context) {
        // True means daytime, 06:00 to 17:59. Calendar.HOUR runs 0 to 11, so the AM test passes
        // for 6:00 to 11:59 and the PM test for 12:00 to 17:59. Both branches therefore cover the
        // same hours.
        if (get24HourMode(context)) {
            //是24进制时间格式
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour < 18) {
                return true;
            } else {
                return false;
            }
        } else {
            //不是24进制显示
            Calendar instance = Calendar.getInstance();
            int hour = instance.get(Calendar.HOUR);
            int aMorPm = instance.get(Calendar.AM_PM);

            if (aMorPm == 0) {//0上午 1下午
                if (hour >= 6 && hour <= 12) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (hour >= 0 && hour < 6) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * 获取系统时制
     */
    public static boolean get24HourMode(Context context) {
        // Reflects the user's 12/24-hour system setting, not the locale's default.
        return DateFormat.is24HourFormat(context);
    }

    /**
     * The gap check first rules out anything a full day or more apart. Day indices computed in the
     * given zone then decide. For example, 23:00 and 01:00 the next morning are 2 hours apart but
     * have different indices, so the result is false.
     */
    public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
        long gap = time1 - time2;
        return gap < 24 * 60 * 60 * 1000 && gap > -24 * 60 * 60 * 1000 && millis2Days(time1, timeZone) == millis2Days(time2, timeZone);
    }

    /**
     * 时间戳，转为从1970年1月1日0点开始的天数。
     *
     * @return 1970年1月1日到当前的天数。
     */
    private static long millis2Days(long timeMillis, TimeZone timeZone) {
        // Adding the zone offset moves UTC milliseconds onto local wall time before dividing by a
        // day. For example, in UTC+8 the instant 57,600,000 ms plus 28,800,000 gives 86,400,000,
        // which is day 1, the second local day.
        return (timeMillis + timeZone.getOffset(timeMillis)) / (24 * 60 * 60 * 1000);
    }

    /**
     * Shared patterns; parseFull and the two-argument isAfter use the full seconds form.
     */
    public interface TimeFormat {
        /**
         * 年月日
         */
        String YYYY_MM_DD = "yyyy-MM-dd";
        /**
         * 年月日小时分钟
         */
        String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
        /**
         * 年月日小时分钟秒
         */
        String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    }


    /**
     * 剩余到期时间
     *
     * @param endTimeStr 结束时间
     * @return X天或者x小时（除最后一次用此单位表达）
     */
    public static String getTeamTimeLimit(String endTimeStr) {
        // Returns null for empty, unparsable or already-passed input. Uses the raw device clock,
        // not getGMTTimestamp.
        if (TextUtils.isEmpty(endTimeStr)) return null;
        String timeStr;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {

            Date date = sdf.parse(endTimeStr);
            // The date-only string parses to local midnight, and one day is added so the whole end
            // date still counts as remaining.
            Long endTime = date.getTime() + 24 * 60 * 60 * 1000;
            long currentTime = System.currentTimeMillis();
            if (endTime < currentTime) return null;
            long gap = endTime - currentTime;
            // Whole days only: 47 hours left gives 1. Below one day the hour branch adds 1, so 90
            // minutes shows as 2 hours and 10 minutes as 1.
            long day = gap / (1000 * 60 * 60 * 24);

            if (day > 0) {
                //1天
                timeStr = StringUtils.format(StringUtils.getString(R.string.day_fill), day);

            } else {
                long hour = gap / (1000 * 60 * 60);
                //1小时
                timeStr = StringUtils.format(StringUtils.getString(R.string.hours_fill), hour + 1);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return timeStr;
    }


    /**
     * 邀约时间显示
     *
     * @param fullTime2 全时间格式
     * @return X天/小时/分（除最后一次用此单位表达）
     */
    public static String getInviteTime(String fullTime2) {
        // Returns null when parsing fails. A future time or one more than 5 whole days ago is
        // shown as a plain "yyyy-MM-dd" date. Otherwise the largest whole unit is used: 2 h 30 min
        // ago gives 2 hours, and 30 s ago gives 0 minutes, which is raised to 1.
        String timeStr;
        long fullTime = parseFull(fullTime2);
        if (fullTime < 0) {
            return null;
        } else {
            long currentTime = System.currentTimeMillis();
            long gap = currentTime - fullTime;
            //尚未到达
            if (gap < 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                return sdf.format(new Date(fullTime));
            }
            long day = gap / (1000 * 60 * 60 * 24);
            if (day > 0) {

                if (day > 5) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    return sdf.format(new Date(fullTime));
                }
                timeStr = StringUtils.format(StringUtils.getString(R.string.time_day), (int) day);

            } else {
                long hour = gap / (1000 * 60 * 60);
                if (hour > 0) {

                    timeStr = StringUtils.format(StringUtils.getString(R.string.time_hour), (int) hour);
                } else {
                    long min = gap / (1000 * 60);

                    if (min == 0) min++;
                    timeStr = StringUtils.format(StringUtils.getString(R.string.time_min), (int) min);
                }

            }
        }
        return timeStr;
    }




    /**
     * Compares two full "yyyy-MM-dd HH:mm:ss" strings; equal times return false because the check
     * is strictly after.
     */
    public static boolean isAfter(String startDate, String endDate) {
        return isAfter(startDate, endDate, TimeFormat.YYYY_MM_DD_HH_MM_SS);
    }


    /**
     * On API 26 and above an unparsable string throws DateTimeParseException to the caller, while
     * the older branch returns false. A date-only pattern such as "yyyy-MM-dd" also throws on the
     * java.time branch, because LocalDateTime needs a time.
     */
    public static boolean isAfter(String startDate, String endDate, String format) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter pattern = DateTimeFormatter.ofPattern(format);
            LocalDateTime start = LocalDateTime.parse(startDate, pattern);
            LocalDateTime end = LocalDateTime.parse(endDate, pattern);
            return start.isAfter(end);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ROOT);
            try {
                Date start = sdf.parse(startDate);
                Date end = sdf.parse(endDate);

                return start.after(end);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * 相差的天数
     */
    public static int intervalDay(String startDate, String endDate, String format) {

        // Returns -1 for empty or unparsable input. The millisecond gap is divided by a full day
        // and truncated toward zero, so 36 hours gives 1 and -36 hours gives -1.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return -1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ROOT);
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);

            long gap = (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24);
            return (int) gap;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }




    /**
     * 根据输入的日期字符串获取对应的星期
     *
     * @param dateStr 输入的日期字符串，格式为 yyyy-MM-dd
     * @return 返回日期对应的星期信息，如 "星期一"
     */
    public static String getWeekFromDateString(String dateStr) {
        try {
            // Parses leniently in the default locale, so out-of-range parts roll over instead of
            // failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(dateStr);
            return getWeekOfDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Errors come back as Chinese text rather than an exception, so callers receive a
            // string either way.
            return "日期格式错误";
        }
    }

    /**
     * 根据输入的年月日获取对应的星期
     *
     * @param year  年份（例如 2023）
     * @param month 月份（1 - 12）
     * @param day   日（1 - 31）
     * @return 返回日期对应的星期信息，如 "星期一"
     */
    public static String getWeekFromDate(int year, int month, int day) {
        try {
            // Builds a zero-padded "yyyy-MM-dd" string and reuses the string path. Because that
            // parse is lenient, month 13 rolls into January of the next year.
            String dateStr = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
            return getWeekFromDateString(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "日期错误";
        }
    }

    /**
     * 获取当前日期对应的星期
     *
     * @return 返回当前日期对应的星期信息，如 "星期一"
     */
    public static String getCurrentWeek() {
        // Uses the raw device clock and default time zone, not the offset-corrected time.
        Date currentDate = new Date();
        return getWeekOfDate(currentDate);
    }

    /**
     * 获取给定日期的星期
     *
     * @param date 给定的日期对象
     * @return 返回日期对应的星期信息，如 "星期一"
     */
    private static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives an index
        // 0 to 6 into the Sunday-first array, and the guard keeps that index non-negative.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayWeek < 0) {
            dayWeek = 0;
        }
        return weekDays[dayWeek];
    }


}
