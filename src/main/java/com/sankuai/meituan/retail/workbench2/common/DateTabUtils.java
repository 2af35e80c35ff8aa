/*
 * Builds the labels for a row of date tabs and the time ranges those tabs cover. buildDateLabels
 * returns eleven labels: a soon tab, today, tomorrow, the two-digit day of month for each of the
 * six days after that, and a more tab. fillTimeSlots writes one TimeRange per array index. Index 0
 * runs from the server time to that time plus a reminder window, and each later index i spans the
 * calendar day i − 1 days after today. findSlotIndex then maps a timestamp to the first index
 * whose range holds it. Day boundaries come from formatting a time as yyyy-MM-dd and parsing it
 * back, so they fall at midnight in the default time zone.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DateTabUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7174470512275595516L);
    }

    public static final long MINUTE_MILLIS = 60 * 1000L;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * One second short of a day (86,400,000 − 1,000 = 86,399,000 ms), so a day's range ends at
     * 23:59:59 instead of touching the next midnight.
     */
    public static final long END_OF_DAY_MILLIS = 24 * HOUR_MILLIS - 1000L;

    public static final String LABEL_SOON = "即将到时";
    public static final String LABEL_TODAY = "今日";
    public static final String LABEL_TOMORROW = "明日";
    public static final String LABEL_MORE = "更多";
    /**
     * Length in minutes of the soon window when no store info is available.
     */
    public static final int DEFAULT_REMINDER_MINUTES = 60;


    // 根据时间生成 tab 选项
    public static List<String> buildDateLabels(long now) {
        // Formatting to a date only drops the time of day, so the offsets that addDays adds start
        // from midnight.
        String todayString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
        List<String> labels = new ArrayList<>();
        labels.add(LABEL_SOON);
        labels.add(LABEL_TODAY);
        labels.add(LABEL_TOMORROW);
        // Days two to seven get numeric labels that wrap across a month end. For example, on the
        // 30th of a 31-day month, two days on gives 01日.
        labels.add(formatDayOfMonth(addDays(todayString, 2)) + "日");
        labels.add(formatDayOfMonth(addDays(todayString, 3)) + "日");
        labels.add(formatDayOfMonth(addDays(todayString, 4)) + "日");
        labels.add(formatDayOfMonth(addDays(todayString, 5)) + "日");
        labels.add(formatDayOfMonth(addDays(todayString, 6)) + "日");
        labels.add(formatDayOfMonth(addDays(todayString, 7)) + "日");
        labels.add(LABEL_MORE);
        return labels;
    }

    // 时间段：即将到时，之后从今日起每天一段
    // 每天 00:00:00 ~23:59:59

    private static void fillTimeSlots(TimeRange[] timeSlots, long now) {
        // When a patch is registered for this method, PatchProxy runs it instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{timeSlots, new Long(now)}, null, changeQuickRedirect, true, "0770b93c1d19eb0a544d09a916ec8bfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{timeSlots, new Long(now)}, null, changeQuickRedirect, true, "0770b93c1d19eb0a544d09a916ec8bfc");
            return;
        }
        String todayString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
        String pastTimeString = todayString + " 00:00:00";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Midnight at the start of today. If parsing fails, the error is logged and no slot is
            // written.
            long todayMillis = simpleDateFormat.parse(pastTimeString).getTime();
            for (int i = 0; i < timeSlots.length; i++) {
                if (i == 0) {
                    // 即将到时的时间范围：当前 ~ 当前+预约提醒时间
                    long current = TimeUtil2.getServerTimeMillis();
                    int preOrderReminderMinutes = DEFAULT_REMINDER_MINUTES;
                    // A store's preOrderReminder replaces the default whenever store info exists,
                    // even when it is zero, which shrinks the soon range to a single instant.
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo != null) {
                        preOrderReminderMinutes = poiInfo.preOrderReminder;
                    }
                    TimeRange timeRange = new TimeRange();
                    timeRange.startTime = current;
                    // For a 30-minute reminder, endTime = current + 30 × 60,000 = current +
                    // 1,800,000.
                    timeRange.endTime = current + MINUTE_MILLIS * preOrderReminderMinutes;
                    timeSlots[i] = timeRange;
                } else {
                    // 每天的时间范围 00:00:00 ~23:59:59
                    TimeRange timeRange = new TimeRange();
                    // Slot i starts at midnight i − 1 days after today: slot 1 is today and slot 2
                    // is tomorrow, each step a fixed 24 hours.
                    timeRange.startTime = i * DAY_MILLIS + todayMillis - DAY_MILLIS;
                    timeRange.endTime = new Date(timeRange.startTime + END_OF_DAY_MILLIS).getTime();
                    timeSlots[i] = timeRange;
                }
            }
        } catch (ParseException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Returns the zero-padded day of month, or null when addDays could not parse its input.
     */
    private static String formatDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat("dd").format(date);
    }

    private static Date addDays(String date, int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            startDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
        long currentTime = startDate.getTime();
        // The product is computed in int before it is widened, so it is exact only for days up to
        // 24 (24 × 86,400,000 = 2,073,600,000). Callers here pass 2 to 7.
        long beforeCurrentTime = currentTime + days * 24 * 60 * 60 * 1000;

        return new Date(beforeCurrentTime);
    }

    private static int findSlotIndex(long time, TimeRange[] timeSlots) {
        if (PatchProxy.isSupport(new Object[]{new Long(time), timeSlots}, null, changeQuickRedirect, true, "a8b24993e0daf6ce0c56e4f1e8fa498f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(time), timeSlots}, null, changeQuickRedirect, true, "a8b24993e0daf6ce0c56e4f1e8fa498f")).intValue();
        }
        // Slots are checked in order and both ends are inclusive, so a time inside the soon window
        // returns 0 even though today's slot also holds it.
        for (int i = 0; i < timeSlots.length; i++) {
            if (time <= timeSlots[i].endTime && time >= timeSlots[i].startTime) {
                return i;
            }
        }
        // A time outside every slot also yields 0, the same index as the soon slot.
        return 0;
    }
}
