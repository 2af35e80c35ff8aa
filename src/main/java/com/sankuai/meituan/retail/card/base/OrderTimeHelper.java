/*
 * Decides whether an order's logistics data is usable and builds its rider arrival line.
 * buildRiderArrivalText picks its wording by whether the estimated end time has passed, formats
 * times via formatArrivalRange and bolds only the time part. formatArrivalRange places both times
 * relative to today with isSameDay and isNextDay, which use the shared date formats below.
 */
package com.sankuai.meituan.retail.card.base;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.wme.orderapi.bean.Order;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class OrderTimeHelper {

  /**
   * Shared by every call; isSameDay compares days through dateKeyFormat, so day boundaries follow
   * the time zone these formats use.
   */
  public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
  public static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
  public static SimpleDateFormat dateKeyFormat = new SimpleDateFormat("yyyyMMdd");

  static {
    Paladin.record(-2225210377592429591L);
  }

  public static boolean isLogisticsValid(Order order) {
    if (order == null || order.orderLogistics == null) {
      return false;
    }

    // With no code set, only the poiLogisticsCode values 0000 and 1003 count as valid; a code of 0
    // is valid outright, and any other code defers to the two logistics checks.
    if (TextUtils.isEmpty(order.orderLogistics.code)) {
      return TextUtils.equals(order.orderLogistics.poiLogisticsCode, "0000") || TextUtils.equals(order.orderLogistics.poiLogisticsCode, "1003");
    } else if (TextUtils.equals(order.orderLogistics.code, "0")) {
      return true;
    }
    return LogisticsStatusChecks.isServerJLogistics(order.orderLogistics)
        || LogisticsDispatchChecks.isPlatformDispatched(order.orderLogistics);
  }

  public static boolean hasEstimatedRiderArrival(Order order) {
    if (order == null || order.orderLogistics == null) {
      return false;
    }

    // Both ends must be set; a zero begin or end means there is no estimate.
    return order.orderLogistics.estimateRiderArriveBeginTime > 0
        && order.orderLogistics.estimateRiderArriveEndTime > 0;
  }

  public static SpannableString buildRiderArrivalText(Order order) {
    if (order == null || order.orderLogistics == null) {
      return null;
    }

    String prefix;
    String time;
    String suffix;
    // estimate times are in seconds
    if (System.currentTimeMillis() <= order.orderLogistics.estimateRiderArriveEndTime * 1000) {
      prefix = "骑手预计";
      time = formatArrivalRange(order.orderLogistics.estimateRiderArriveBeginTime, order.orderLogistics.estimateRiderArriveEndTime);
      // A real range such as 10:00 ~ 10:30 reads as arriving within that window, while a single
      // time reads as arriving before it.
      suffix = time.contains("~") ? "送达" : "前送达";
    } else {
      prefix = "骑手原定";
      time = formatArrivalTime(order.orderLogistics.estimateRiderArriveEndTime);
      suffix = "前送达，已加急，请耐心等待";
    }

    // formatArrivalRange returns an empty string for invalid or unsupported time pairs, and then
    // no text is shown.
    if (time.isEmpty()) {
      return null;
    }

    String displayText = prefix + time + suffix;
    SpannableString content = new SpannableString(displayText);
    // The bold span covers exactly the time: with prefix 骑手预计 (4 chars) and time 10:00 (5 chars),
    // it runs from index 4 to 9.
    int start = prefix.length();
    int end = start + time.length();
    content.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    return content;
  }

  private static String formatArrivalTime(long endTimeSeconds) {
    return formatArrivalRange(endTimeSeconds, endTimeSeconds);
  }

  private static String formatArrivalRange(long beginTimeSeconds, long endTimeSeconds) {
    // Rejects an unset begin time and reversed pairs, such as begin 100 with end 50.
    if (beginTimeSeconds <= 0 || beginTimeSeconds > endTimeSeconds) {
      return "";
    }

    Date beginDate = new Date(beginTimeSeconds * 1000);
    Date endDate = new Date(endTimeSeconds * 1000);
    Date now = new Date();

    if (beginTimeSeconds == endTimeSeconds) {
      // Today shows only the time, tomorrow is labelled "次日", and any other day shows its date.
      if (isSameDay(beginDate, now)) {
        return hourMinuteFormat.format(beginDate);
      }
      if (isNextDay(now, beginDate)) {
        return "次日 " + hourMinuteFormat.format(beginDate);
      }
      return monthDayTimeFormat.format(beginDate);
    }

    if (isSameDay(beginDate, now) && isSameDay(endDate, now)) {
      return hourMinuteFormat.format(beginDate) + " ~ " + hourMinuteFormat.format(endDate);
    }

    // Both ends fall on the same day that is not today, so the date is shown once, before the
    // begin time.
    if (isSameDay(beginDate, endDate) && !isSameDay(beginDate, now)) {
      return monthDayTimeFormat.format(beginDate) + " ~ " + hourMinuteFormat.format(endDate);
    }

    if (isSameDay(beginDate, now) && isNextDay(beginDate, endDate)) {
      return hourMinuteFormat.format(beginDate) + " ~ 次日 " + hourMinuteFormat.format(endDate);
    }

    if (!isSameDay(beginDate, now) && !isSameDay(endDate, now) && isNextDay(beginDate, endDate)) {
      return monthDayTimeFormat.format(beginDate) + " ~ 次日 " + hourMinuteFormat.format(endDate);
    }

    // Any other shape gives an empty string, such as a range ending two or more days after it
    // begins, or one that starts before today and ends today.
    return "";
  }

  private static boolean isSameDay(Date date1, Date date2) {
    return dateKeyFormat.format(date1).equals(dateKeyFormat.format(date2));
  }

  /**
   * Adds one to the day of month and relies on the lenient default Calendar to roll over, so 31
   * January becomes 1 February.
   */
  private static boolean isNextDay(Date date, Date maybeNextDay) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
    return isSameDay(calendar.getTime(), maybeNextDay);
  }

}
