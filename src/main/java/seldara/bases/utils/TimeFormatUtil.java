/*
 * Converts between date text, millisecond timestamps and minute differences, creating a new
 * SimpleDateFormat on each call. Most methods catch failures and return a fallback instead of
 * throwing: "", a dash placeholder or 0. generateTime has no such handling.
 */
package seldara.bases.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    // 格式化 GMT格式的时间字符串
    public static String formatTimeByGMT(String mills, String FormatTime) {
        String FormatString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FormatTime);
            // mills goes to the Date(String) constructor, which parses date text such as a GMT
            // string rather than a millisecond count. Text it cannot parse throws, and "" is
            // returned.
            FormatString = sdf.format(new Date(mills));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FormatString;
    }

    /**
     * 格式化毫秒时间
     */
    public static String formatTime(long mills, String Format) {
        String FormatString = "";
        try {
            // Uses the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(Format);
            FormatString = sdf.format(new Date(mills));
        } catch (Exception e) {
            e.printStackTrace();
            // An invalid pattern returns a dash placeholder instead of the empty string.
            return "— —";
        }
        return FormatString;
    }

    /**
     * 格式化时间为毫秒
     *
     * @param time
     * @return long
     */
    public static long parseDateToMillSeconds(String time) {
        long mills = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A parse failure leaves 0, the epoch.
            mills = sdf.parse(time).getTime();
        } catch (Exception e) {

        }
        return mills;
    }

    /**
     * 格式化时间
     *
     * @param time
     * @param Format
     * @return java.lang.String
     */
    public static String formatTime(String time, String Format) {
        String FormatString = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            if (!TextUtils.isEmpty(time)) {
                // Input must start with yyyy-MM-dd HH:mm, and parse(String) ignores trailing text
                // such as seconds. The formatter is then replaced by one for the output pattern.
                Date dt = df.parse(time);
                df = new SimpleDateFormat(Format, Locale.CHINA);
                FormatString = df.format(dt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FormatString;
    }

    /**
     * 计算两个GMT格式时间之间的分钟差
     */
    public static long getTimeDiffByGMT(String mills, String mills1) {
        long mTime = 0;
        long mTime1 = 0;
        Date d = null;
        Date d1 = null;
        try {
            d = new Date(mills);
            mTime = d.getTime();
            d1 = new Date(mills1);
            mTime1 = d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long to = mTime1;
        long form = mTime;
        // Whole minutes, truncated: 150000 ms gives 2, and the result is negative when the second
        // time is earlier.
        return (to - form) / 1000 / 60;
    }

    /**
     * 24小时格式
     */
    public static long getTimeDiff24(String mills, String mills1) {

        long mTime = 0;
        long mTime1 = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            mTime = sdf.parse(mills).getTime();
            mTime1 = sdf.parse(mills1).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long to = mTime1;
        long form = mTime;
        // Returns 0 when either parse failed or the second time is not later; otherwise whole
        // minutes, so 10:00:00 to 10:02:30 gives 2.
        return mTime1 != 0 && mTime != 0 && mTime1 > mTime ? (to - form) / 1000 / 60 : 0;
    }

    /**
     * 12小时格式
     */
    public static long getTimeDiff12(String mills, String mills1) {

        long mTime = 0;
        long mTime1 = 0;
        // hh reads hours 1-12, and with no am/pm field every time is taken as morning, 12 being
        // hour 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            mTime = sdf.parse(mills).getTime();
            mTime1 = sdf.parse(mills1).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long to = mTime1;
        long form = mTime;
        return mTime1 != 0 && mTime != 0 && mTime1 > mTime ? (to - form) / 1000 / 60 : 0;
    }

    /**
     * 计算差值
     */
    public static long diff2Current(String time, String Format) {
        long l = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(Format);
            long mills = sdf.parse(time).getTime();
            // Positive for a time in the past; a parse failure also leaves 0.
            l = System.currentTimeMillis() - mills;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    public static String generateTime(long time) {
        // Sub-second remainders are dropped and hours are not wrapped: 3725000 ms gives 01:02:05
        // and 65000 ms gives 01:05.
        int totalSeconds = (int)(time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }
}
