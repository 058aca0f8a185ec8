/*
 * Holds string helpers for padding numbers, formatting and parsing dates, splitting, joining and
 * laying out lists. Date strings use yyyy-MM-dd or yyyy-MM-dd HH:mm(:ss) in the default time zone,
 * and today is read from TimeDateUtils.getCurrentMillis. The parsing helpers catch failures and
 * return a fixed default instead of throwing: true, false, or 0 depending on the method.
 */
package com.nortevex.customer.base.utils;

import android.text.TextUtils;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.StringUtils;
import com.calterel.android.baseutils.TimeDateUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.BusinessConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 字符串相关的Util
 */
public class StringUtil extends StringUtils {
    /**
     * 在数字前补空格，使其按3位宽度对齐
     */
    public static String to3DitNum(int currIndex) {
        StringBuffer sb = new StringBuffer();
        // Pads by width: 5 gives four spaces then "5", 42 gives two spaces then "42", and 100 or
        // more is left unpadded.
        if (currIndex < 10) {
            sb.append("    ");
        } else if (currIndex < 100) {
            sb.append("  ");
        }
        sb.append(currIndex);

        return sb.toString();
    }

    /**
     * 将单个数字转为2位数
     * 
     * @param value
     * 
     * @return String
     */
    public static String getDate(int value) {
        StringBuffer sb = new StringBuffer();
        // Only values below 10 get a leading zero: 7 gives "07", 12 stays "12".
        if (value < 10) {
            sb.append(0);
        }
        sb.append(value);

        return sb.toString();
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd");
        return sbf.format(new Date(TimeDateUtils.getCurrentMillis()));

    }

    /**
     * 获取当月的第一天日期
     */
    public static String getFirstDayOfCurrentMonth() {
        SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(TimeDateUtils.getCurrentMillis());
        // The deprecated getYear and getMonth values go straight back into the matching deprecated
        // constructor, so the year and the 0-based month carry over unchanged and only the day
        // becomes 1.
        Date firstDate = new Date(date.getYear(), date.getMonth(), 1);
        return sbf.format(firstDate);

    }

    /**
     * 判断两个日期是否在一定时间内，解析失败时视为在范围内
     */
    public static boolean inCertainDays(String startDateStr, String endDateStr,
            int certainDays) {
        boolean inDays = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long startTime = sdf.parse(startDateStr).getTime();
            // A gap larger than certainDays whole days gives false; exactly certainDays days, or
            // an end before the start, stays true. With certainDays 30, dates 31 days apart give
            // false.
            if (sdf.parse(endDateStr).getTime() - startTime > certainDays * 86400000L) {
                inDays = false;
            }
        } catch (Exception ex) {
        }
        return inDays;
    }

    /**
     * @param time 毫秒时间戳
     * @return date
     */
    public static String getTimeToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(Long.valueOf(time));
    }

    /**
     * 日期数据
     * 
     * @param tm
     * @param days
     *            间隔的天数
     */
    public static String getDateAfterDays(long tm, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Adds fixed 24-hour steps; days is widened to long by the multiplication, so large counts
        // do not overflow int.
        return sdf.format(Long.valueOf(tm + days * TimeDateUtil.MS_PER_DAY));
    }

    /**
     * @param time 毫秒时间戳
     * @return date 带时间点的
     */
    public static String getDateAndTime(long time) {
        return getDateTime(time, "yyyy-MM-dd HH:mm");
    }

    public static String getDateTime(long time, String formats) {
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        return sdf.format(Long.valueOf(time));
    }

    /**
     * 以逗号分隔的字符串数组
     * 
     * @param comments
     */
    public static String[] getString2Array(String comments) {
        // Null or empty input gives null rather than an empty array.
        if (TextUtils.isEmpty(comments)) {
            return null;
        }
        // String.split drops trailing empty pieces, so "a,b," gives two items.
        return comments.split(",");
    }

    /**
     * @param resId
     */
    public static String getString(int resId) {
        return BaseApplication.getAppContext().getResources().getString(resId);
    }

    /**
     * 小于当前日期
     * 
     * @param selectedDate
     */
    public static boolean isTodayBefore(String selectedDate) {
        boolean isBefore = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date selDate = sdf.parse(selectedDate);
            // Today is parsed with the same pattern, so only the calendar day is compared; today
            // itself gives false, and a parse failure also gives false.
            Date currDate = sdf.parse(getCurrentDate());
            isBefore = (selDate != null && currDate != null && selDate
                    .getTime() < currDate.getTime());
        } catch (Exception e) {

        }
        return isBefore;
    }

    /**
     * 把日期星期数据转为周、五这样的字符串
     * 
     * @param weeks
     */
    public static String intListToWeekArrange(ArrayList<Integer> weeks) {
        String result = null;
        // An empty or missing list gives the no_arrange text from resources.
        if (ArrayUtils.isCollectionEmpty(weeks)) {
            result = UIUtil.getString(R.string.no_arrange);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(BusinessConstant.WeekCharacter.Week.getCharChinese());
            for (Integer week : weeks) {
                BusinessConstant.WeekCharacter wk = BusinessConstant.WeekCharacter.getWeekById(week);
                // Ids with no matching weekday are skipped.
                if (null != wk) {
                    sb.append(wk.getCharChinese()).append('、');
                }
            }
            // Removes the separator added after the last matched day.
            sb.deleteCharAt(sb.length() - 1);
            result = sb.substring(0, sb.length());
        }
        return result;
    }

    /**
     * 每4个一行
     * 
     * @param result
     */
    public static String everyFourOneLine(List<String> result) {
        String ret = "";
        if (ArrayUtils.isCollectionEmpty(result)) {
            return ret;
        }

        int length = result.size();
        StringBuffer sf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Starts a new line before items 4, 8 and so on; every item, including the last, is
            // followed by a tab and three spaces.
            if ((0 != i) && (0 == (i % 4))) {
                sf.append('\n');
            }
            sf.append(result.get(i)).append("\t   ");
        }
        ret = sf.toString();
        sf = null;
        return ret;
    }

    /**
     * 将2014-01-01 23:13:14形式的转为毫秒
     * 
     * @param creatAt
     */
    public static long date2Millis(String creatAt) {
        long result = 0;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsed in the default time zone; a parse failure returns 0 and is logged only in
            // debuggable builds.
            result = sf.parse(creatAt).getTime();
        } catch (ParseException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }
        return result;
    }

    /**
     * 值为200时返回true
     */
    public static Boolean intStr2BooleanForCert(String strVal) {
        // "200" gives true; any other input depends on the inherited string2Int.
        return 200 == string2Int(strVal);
    }

    public static String join(List<String> names, String delim) {
        String ref = "";
        // A null list or delimiter gives an empty string, and so does an empty list.
        if (names == null || delim == null) {
            return ref;
        }
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(name).append(delim);
        }
        if (sb.length() > 0) {
            // Trims the delimiter left after the last name: ["a","b"] with "," gives "a,b".
            sb.setLength(sb.length() - delim.length());
        }
        return sb.toString();
    }
}
