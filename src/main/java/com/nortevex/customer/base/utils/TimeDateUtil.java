/*
 * Holds date and time helpers built around a server-time offset saved in preferences, where server
 * time is the local clock plus that offset. Day values are yyyy-MM-dd strings in the CHINA locale.
 * The before and after checks compare them as text, and the other helpers parse them into Date or
 * Calendar values. Parse failures are caught and give fixed results: false, -1, 0, the current
 * date or a fallback Date.
 */
package com.nortevex.customer.base.utils;

import com.calterel.android.baseutils.TimeDateUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期Util
 */
public class TimeDateUtil extends TimeDateUtils {

	public static final long MS_PER_DAY = 86400000;
	public static final long MS_PER_HOUR = 3600000;
    public static final long MS_PER_MINUTE = 60000;

    public static final String DATE_PATTERN_YYYY_MM_DD_HHMM = "yyyy-MM-dd HH:mm";

	/**
     * 获取服务器时间：本地时间加上保存的时间差
     * 
     * @return 毫秒数
     */
	public static long getServerTimeByDiff() {
		// The offset starts at 0, so this equals the local clock until saveDiffTime stores a
		// difference.
		return System.currentTimeMillis() + getDiffTime();
	}

    public static long getDiffTime() {
		return (Long) PreferenceUtil.getParam("SP_DIFF_TIME", 0L);
	}

	public static void saveDiffTime(long newDiffTime) {
		PreferenceUtil.putParam("SP_DIFF_TIME", newDiffTime);
	}

	/** 获取今天日期 */
	public static Date today() {
		return new Date(TimeDateUtils.getCurrentMillis());
	}

	/** 获取今天日期,日期格式yyyy-MM-dd */
	public static String todayFormat() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today());
	}

	/** 是否在今天前 */
	public static boolean isBeforeToday(String date) {
		return isBeforeDate(date, todayFormat());
	}

	/** 是否在今天后 */
	public static boolean isAfterToday(String date) {
		return isAfterDate(date, todayFormat());
	}

	/** 日期1是否在日期2前 */
	public static boolean isBeforeDate(String date1, String date2) {
		try {
			int dateFormatLength = "yyyy-MM-dd".length();
			// The length check accepts only 10-character strings; zero-padded fields make text
			// order match date order, so a month "-09" sorts before "-10". Null input throws
			// inside the try and gives false.
			return date1.length() == dateFormatLength
					&& date2.length() == dateFormatLength
					&& date1.compareTo(date2) < 0;
		} catch (Exception e) {
			if (Globals.Debuggable) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/** 日期1是否在日期2后 */
	public static boolean isAfterDate(String date1, String date2) {
		try {
			int dateFormatLength = "yyyy-MM-dd".length();
			return date1.length() == dateFormatLength
					&& date2.length() == dateFormatLength
					&& date1.compareTo(date2) > 0;
		} catch (Exception e) {
			if (Globals.Debuggable) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/** 星期几，7表示为周日，1为周一 */
	public static int dayOfWeek(String date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		Calendar calendar = Calendar.getInstance();
		try {
		    // A parse failure leaves the calendar at the current time, so today's weekday is
		    // returned.
		    calendar.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }

		// Calendar numbers Sunday 1 to Saturday 7; subtracting 1 makes Monday 1, and Sunday's 0
		// becomes 7.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (dayOfWeek == 0) {
			dayOfWeek = 7;
		}
		return dayOfWeek;
	}

	/** get week Str */
	public static String getDayOfWeek(int dayOfWeek) {
		String dayOfWeekStr = "";
		String[] weekArray = AppUtil.getContext().getResources()
				.getStringArray(R.array.week);
		// Values 1 to 7 select array slots 0 to 6; anything else gives an empty string.
		if (dayOfWeek >= 1 && dayOfWeek <= 7) {
			dayOfWeekStr = weekArray[dayOfWeek - 1];
		}
		return dayOfWeekStr;
	}

	/** 日期差距天数 */
	public static int diffDays(String date1, String date2) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		try {
			Date date1Time = dateFormat.parse(date1);
			Date date2Time = dateFormat.parse(date2);

			return diffDays(date1Time, date2Time);

		} catch (Exception e) {
			if (Globals.Debuggable) {
				e.printStackTrace();
			}
		}

		return -1;
	}

	/** 日期差距天数 */
	public static int diffDays(Date startDate, Date endDate) {
		if (startDate != null && endDate != null) {
			// Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives
			// -1.
			return (int) ((endDate.getTime() - startDate.getTime()) / MS_PER_DAY);
		}

		return -1;
	}

	/** 时间差距 */
	public static long diffTime(String startTime, String endTime) {

		// Both times are parsed onto the same day, so "08:30" to "10:00" gives 5,400,000 ms; an
		// earlier end gives a negative value and a parse failure gives 0.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
		try {
			Date startTimeDate = dateFormat.parse(startTime);
			Date endTimeDate = dateFormat.parse(endTime);

			return endTimeDate.getTime() - startTimeDate.getTime();
		} catch (Exception e) {
			if (Globals.Debuggable) {
				e.printStackTrace();
			}
		}

		return 0;
	}

	/** startDate 增加day天 */
	public static String addDay(String startDate, int day) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		Calendar calendar = Calendar.getInstance();
		try {
		    calendar.setTime(dateFormat.parse(startDate));
        } catch (ParseException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        // Calendar.add rolls months and years over, so a date ending in 01-31 plus 1 day gives
        // 02-01; after a parse failure the days are added to the current date.
        calendar.add(Calendar.DAY_OF_MONTH, day);

		return dateFormat.format(calendar.getTime());
	}
	/** 字符串2时间 */
	public static Date string2Date(String dateStr, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern,Locale.CHINA);
		Date date;
        try {
            date = sdf.parse(dateStr);

        } catch (ParseException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
            // The deprecated constructor with (0, 0, 0) means day 0 of January 1900, which the
            // lenient calendar rolls back to 31 December 1899.
            date =  new Date(0, 0, 0);
        }
		return date;

	}

	/** 获取指定日期是几号 */
	public static int getDayOfDate(String dateStr) {
		try {
			// Unparsable text does not reach the catch below, because string2Date returns its
			// fallback date, whose day of month is 31.
			Date d = string2Date(dateStr, "yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			return cal.get(Calendar.DAY_OF_MONTH);
		}catch (Exception e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }
		return 0;
	}

	/** 分钟转成小时，保留一位小数 */
	public static String minuteToHour(int shourTime) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(1);
		// At most one decimal digit in the default locale: 90 gives "1.5", 100 gives "1.7", and
		// large values may get grouping separators.
		return nf.format(shourTime * 1.0 / 60);
	}

	public static String getFormatTime(int hour, int minute) {
		// Each field is zero-padded to two digits: (9, 5) gives "09:05".
		return String.format(Locale.CHINA,"%02d:%02d", hour, minute);
	}
	public static String getFormatDate(int year, int month, int day) {
		// Fields are padded to 4, 2 and 2 digits and written as given, with no shift for 0-based
		// months.
		return String.format(Locale.CHINA,"%04d-%02d-%02d", year, month, day);
	}
}
