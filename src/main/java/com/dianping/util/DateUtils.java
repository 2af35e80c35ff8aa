/*
 * Formats, parses and compares dates and durations for display, mostly in the device's default
 * time zone through Calendar and shared formatter constants. The relative formatters compare a
 * date with the current day: today shows only a time, and the same year drops the year.
 * setHttpResponseDate stores the gap between a server Date header and the local clock in
 * TIME_CALIBRATOR, which currentTimeMillis and timeCalibrator read back. They return the local
 * clock unchanged until a header has been accepted. The remaining helpers truncate timestamps to
 * day starts, shift them by whole days, and render second counts as readable strings.
 */
package com.dianping.util;

import android.content.Context;
import android.os.Build;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
	/**
	 * Every duration constant is in milliseconds, built up from ONE_SECOND.
	 */
	public static final long ONE_SECOND = 1000;
	public static final long ONE_MINUTE = 60 * ONE_SECOND;
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	public static final long HALF_DAY = 12 * ONE_HOUR;
	public static final long ONE_DAY = 24 * ONE_HOUR;
	/**
	 * format and format2 treat any earlier instant as having no value and return an empty string
	 * for it.
	 */
	public static final long ZERO_TIMESTAMP = 1044028800000l;
	public static final DateFormat FMT_DATE_NO_YEAR = new SimpleDateFormat("MM-dd", Locale.US);
	public static final DateFormat FMT_DATE = new SimpleDateFormat("yy-MM-dd", Locale.US);
	public static final DateFormat FMT_TIME = new SimpleDateFormat("HH:mm", Locale.US);
	public static final DateFormat FMT_DATE_TIME_NO_YEAR = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
	public static final DateFormat FMT_DATE_TIME = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.US);

	/**
	 * Compares the year, month and day fields with now: today gives HH:mm, another day in the
	 * current year gives MM-dd, and any other year gives yy-MM-dd. A future date in the current
	 * year also falls into the MM-dd case.
	 */
	public static String format(Date time) {
		if (time == null || time.getTime() < ZERO_TIMESTAMP) {
			return "";
		}
		Calendar target = Calendar.getInstance();
		target.setTime(time);
		Calendar today = Calendar.getInstance();
		if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR) && today.get(Calendar.MONTH) == target.get(Calendar.MONTH)
				&& today.get(Calendar.DATE) == target.get(Calendar.DATE)) {
			return FMT_TIME.format(time);
		}
		if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
			return FMT_DATE_NO_YEAR.format(time);
		}
		return FMT_DATE.format(time);
	}

	public static String format2(Context context, Date time) {
		if (time == null || time.getTime() < ZERO_TIMESTAMP) {
			return "";
		}

		Calendar today = Calendar.getInstance();
		// Zeroing every time field turns today into local midnight, so the bands below are
		// measured from the start of the day.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long todayTimestamp = today.getTimeInMillis();
		long timestamp = time.getTime();

		// From tomorrow's midnight on the full date is shown, so a later day is never shown as a
		// bare time.
		if (timestamp >= todayTimestamp + DateUtils.ONE_DAY) {
			return FMT_DATE.format(time);
		} else if (timestamp >= todayTimestamp) {
			return FMT_TIME.format(time);
		} else if (timestamp >= todayTimestamp - DateUtils.ONE_DAY) {
			return context.getString(R.string.dputils_yesterday) + " " + FMT_TIME.format(time);
		} else if (timestamp >= todayTimestamp - DateUtils.ONE_DAY * 2) {
			return context.getString(R.string.dputils_the_day_before_yesterday) + " " + FMT_TIME.format(time);
		} else {
			// The year must be read before today is reused, because setTimeInMillis overwrites it
			// with the target instant.
			int currentYear = today.get(Calendar.YEAR);
			today.setTimeInMillis(timestamp);
			if (currentYear == today.get(Calendar.YEAR)) {
				return FMT_DATE_NO_YEAR.format(time);
			} else {
				return FMT_DATE.format(time);
			}
		}
	}

	/**
	 * setHttpResponseDate ignores any parsed server time earlier than this, leaving the offset
	 * unchanged.
	 */
	public static final long RELEASE_ZERO_TIMESTAMP = 1298908800000l;
	/**
	 * Offset in milliseconds added to the local clock; it stays 0 until a header is accepted.
	 */
	public static long TIME_CALIBRATOR = 0;

	public static void setHttpResponseDate(String dateStr) {
		try {
			// Parses an HTTP-style date such as "EEE, dd MMM yyyy HH:mm:ss zzz". If the header is
			// 5000 ms ahead of the local clock, the offset becomes 5000. A null string or a parse
			// failure is caught below and leaves the offset as it was.
			Date time = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(dateStr.trim());
			if (time.getTime() < RELEASE_ZERO_TIMESTAMP) {
				return;
			}
			TIME_CALIBRATOR = time.getTime() - System.currentTimeMillis();
		} catch (Exception e) {
			// ignore
		} catch (Error e) {
			// ignore
		}
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis() + TIME_CALIBRATOR;
	}

	public static long getNextDayTimeMillis() {
		Calendar calendar = Calendar.getInstance();
		// The Calendar is lenient by default, so hour 24 rolls over to midnight at the start of
		// the next day.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static long timeCalibrator() {
		return TIME_CALIBRATOR;
	}

	public static long today(long timestamp) {
		// The value is shifted by 8 hours, cut to a whole day, then shifted back, which yields
		// midnight at a fixed UTC+8 offset. For example, 0 becomes 28,800,000, its remainder is
		// removed to give 0, and the result is -28,800,000.
		timestamp += 8 * ONE_HOUR;
		timestamp = timestamp - timestamp % ONE_DAY;
		return timestamp - 8 * ONE_HOUR;
	}

	/**
	 * M and d are not padded, so one-digit months and days are written without a leading zero.
	 */
	public static final SimpleDateFormat DATE_FORMATER = new SimpleDateFormat("yyyy-M-d", Locale.US);
	public static final SimpleDateFormat DATETIME_FORMATER = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.US);
	public static final SimpleDateFormat YEAR_MONTH_DAY_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	public static boolean isSameDay(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			throw new IllegalArgumentException("The date must not be null");
		}
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		return isSameDay(cal1, cal2);
	}

	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if (cal1 == null || cal2 == null) {
			throw new IllegalArgumentException("The date must not be null");
		}
		// Each calendar's own fields are compared, so two instants match only if era, year and day
		// of year agree in their respective zones.
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
	}

	public static String formatDate2TimeZone(long dateLong, String patternStr, String timeZoneIDStr) {
		SimpleDateFormat sdf;
		// Locale.Category is only available from API 26 on, so older devices fall back to the
		// plain default locale. A new formatter is built on each call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			sdf = new SimpleDateFormat(patternStr, Locale.getDefault(Locale.Category.DISPLAY));
		} else {
			sdf = new SimpleDateFormat(patternStr, Locale.getDefault());
		}
		sdf.setTimeZone(TimeZone.getTimeZone(timeZoneIDStr));
		return sdf.format(dateLong);
	}

	public static String formatDate2TimeZone(Date date, String patternStr, String timeZoneIDStr) {
		SimpleDateFormat sdf;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			sdf = new SimpleDateFormat(patternStr, Locale.getDefault(Locale.Category.DISPLAY));
		} else {
			sdf = new SimpleDateFormat(patternStr, Locale.getDefault());
		}
		sdf.setTimeZone(TimeZone.getTimeZone(timeZoneIDStr));
		return sdf.format(date);
	}

	/**
	 * For example, 3725 s gives 62 minutes, then hour 1 and minute 2, which become the hour string
	 * followed by the minute string. Leftover seconds are dropped, and a value under 60 or not
	 * positive gives an empty string.
	 */
	public static String secToTime(Context context, int time) {
		String timeStr = "";
		int second = time;
		int minute, hour;
		if (second > 0) {
			minute = second / 60;
			hour = minute / 60;
			minute = minute % 60;
			if (hour > 0) {
				timeStr = context.getString(R.string.dputils_hour, hour);
			}
			if (minute > 0) {
				timeStr += context.getString(R.string.dputils_minute, minute);
			}
		}
		return timeStr;
	}

	/**
	 * Only whole minutes are shown, so 59 s or less gives an empty string.
	 */
	public static String secToMinutes(Context context, int time) {
		String timeStr = "";
		int second = time;
		int minute;
		if (second > 0) {
			minute = second / 60;
			if (minute > 0) {
				timeStr = context.getString(R.string.dputils_minute, minute);
			}
		}
		return timeStr;
	}

	public static String formatTime(Calendar cal) {
		return formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
	}

	public static String formatTime(int hour, int minute) {
		return String.format("%02d", hour) + ":" + String.format("%02d", minute);
	}

	/**
	 * month is 0-based like Calendar.MONTH, so (0, 5) becomes "01-05".
	 */
	public static String formatDate(int month, int date) {
		return String.format("%02d", month + 1) + "-" + String.format("%02d", date);
	}

	public static boolean isDuringDate(String startDate, String endDate) {
		return isDuringDate(startDate, endDate, null);
	}

	public static boolean isDuringDate(String startDate, String endDate, TimeZone timezone) {
		SimpleDateFormat format;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.DISPLAY));
		} else {
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		}
		if (timezone != null) {
			format.setTimeZone(timezone);
		}
		Date startTime, endTime;
		try {
			startTime = format.parse(startDate);
			endTime = format.parse(endDate);
		} catch (ParseException e) {
			// Either bound failing to parse makes the whole check false.
			return false;
		}
		Date now = new Date();
		// Both bounds are exclusive, so a moment equal to either bound is not counted as during
		// the range.
		return now.after(startTime) && now.before(endTime);
	}

	public static Date getTime(String str) {
		try {
			// A string that fails to parse gives the current time instead of an exception.
			return DATETIME_FORMATER.parse(str);
		} catch (ParseException e) {
			return new Date();
		}
	}

	public static Date getYearMonthDay(String str) {
		try {
			return YEAR_MONTH_DAY_FORMATTER.parse(str);
		} catch (ParseException e) {
			return new Date();
		}
	}

	public static boolean isFirstDateBeforeNDaysOfSecond(Date date, Date otherDate, int days) {
		long firstDate = date.getTime();
		long secondDate = otherDate.getTime();
		// The long literals keep the product in long range. With days = 2 the limit is 172,800,000
		// ms, and the first date must be strictly earlier than the second.
		return firstDate < secondDate && (secondDate - firstDate) < days * 24l * 3600l * 1000l;
	}

	public static Calendar getToday() {
		Calendar calToday = getDate(new Date());
		return calToday;
	}

	public static Calendar getToday(long startTime) {
		Date d1 = new Date(startTime);
		Calendar calToday = getDate(d1);
		return calToday;
	}

	private static Calendar getDate(Date date1) {
		Calendar calToday = Calendar.getInstance();
		calToday.setTime(date1);
		// 清空时分秒。
		int year = calToday.get(Calendar.YEAR);
		int month = calToday.get(Calendar.MONTH);
		int day = calToday.get(Calendar.DAY_OF_MONTH);
		// clear() resets every field, including the time, so setting only year, month and day
		// leaves local midnight of that day.
		calToday.clear();
		calToday.set(year, month, day);

		return calToday;
	}

	public static long getBeginingTimeOfTheDay(long startTime) {

		Calendar calToday = Calendar.getInstance();
		calToday.setTimeInMillis(startTime);
		// 清空时分秒。
		int year = calToday.get(Calendar.YEAR);
		int month = calToday.get(Calendar.MONTH);
		int day = calToday.get(Calendar.DAY_OF_MONTH);
		// This is the same truncation as getDate, returned as epoch milliseconds.
		calToday.clear();
		calToday.set(year, month, day);

		return calToday.getTimeInMillis();

	}

	// 天、时、分、秒
	public static long[] count(Long diff) {
		// A negative difference returns null. For example, 90,061,000 ms gives {1, 1, 1, 1},
		// meaning days, hours, minutes and seconds.
		if (diff < 0) {
			return null;
		}
		long[] div = new long[4];
		div[0] = diff / ONE_DAY;
		div[1] = (diff % (ONE_DAY)) / (ONE_HOUR);
		div[2] = (diff % (ONE_DAY) % (ONE_HOUR)) / (ONE_MINUTE);
		// Taking the remainder by a minute alone is enough, since a minute divides both an hour
		// and a day evenly.
		div[3] = (diff % (ONE_MINUTE)) / (ONE_SECOND);
		return div;
	}

	/**
	 * 转换成团购平台优惠券展示格式如：2017.01.01
	 */
	public static String toCouponString(long timeInSeconds) {
		Calendar c = Calendar.getInstance();
		// The input is in seconds, so it is scaled to milliseconds for Calendar.
		c.setTimeInMillis(timeInSeconds * 1000);

		int year = c.get(Calendar.YEAR);
		// Calendar months are 0-based, and adding 1 turns them into 1 to 12.
		int month = (c.get(Calendar.MONTH) % 12) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);

		return year + "." + getReadableTimeField(month) + "." + getReadableTimeField(day);
	}

	private static String getReadableTimeField(int time) {
		// A value below 10 gets a leading zero.
		if (time < 10) {
			return "0" + time;
		}
		return "" + time;
	}

	public static long getTimeInMillisAfterInterval(long startTime, int daysCount) {
		Calendar calToday = Calendar.getInstance();
		calToday.setTimeInMillis(startTime);
		// 清空时分秒。
		int year = calToday.get(Calendar.YEAR);
		int month = calToday.get(Calendar.MONTH);
		int day = calToday.get(Calendar.DAY_OF_MONTH);
		calToday.clear();
		calToday.set(Calendar.YEAR, year);
		calToday.set(Calendar.MONTH, month);
		calToday.set(Calendar.DAY_OF_MONTH, day);
		// Calendar.add rolls over months and years, so -1 from the first of a month gives local
		// midnight on the last day of the month before.
		calToday.add(Calendar.DATE, daysCount);

		return calToday.getTimeInMillis();
	}

	/**
	 * 获取当前秒级时间戳
	 */
	public static long now() {
		// This reads the raw system clock, with no TIME_CALIBRATOR offset added.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * 格式化时间 参数为秒数 00:00:00
	 */
	public static String formattedTime(long time) {
		// For example, 3725 becomes "01:02:05". Hours are not capped at 24, so 90000 becomes
		// "25:00:00".
		long hours = time / 3600;
		long minutes = (time % 3600) / 60;
		long secs = (time % 3600) % 60;

		String hoursStr = hours < 10 ? "0" + hours : hours + "";
		String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
		String secsStr = secs < 10 ? "0" + secs : secs + "";

		return hoursStr + ":" + minutesStr + ":" + secsStr;
	}

	public static String formattedTime2(long time) {
		// One hour or more uses the HH:mm:ss form. Anything less is shown as mm:ss, so 125 becomes
		// "02:05".
		if (time >= 3600) {
			return DateUtils.formattedTime(time);
		}

		long minutes = (time % 3600) / 60;
		long secs = (time % 3600) % 60;
		String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
		String secsStr = secs < 10 ? "0" + secs : secs + "";

		return minutesStr + ":" + secsStr;
	}
}
