/*
 * Calendar helpers for a Monday-first month grid. getMonthStartOffset counts the blank leading
 * cells before day 1, and getMonthRows turns that offset plus the month length into a count of
 * week rows. getTodayInMillis and getDateInMillis both return local-midnight timestamps, so a
 * given date and today can be compared directly. Each public method first lets PatchProxy dispatch
 * a registered replacement.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class CalendarUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DAYS_OF_WEEK = 7;

    static {
        Paladin.record(875418092065056738L);
    }

    // Number of days between Monday and the first day of the given month
    public static int getMonthStartOffset(Calendar calendar) {
        Object[] objArr = {calendar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9cda8327f5e81a5608c4670a1209363d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9cda8327f5e81a5608c4670a1209363d")).intValue();
        }
        // Works on a clone so the caller's calendar keeps its own day of month and
        // first-day-of-week setting.
        Calendar clone = (Calendar) calendar.clone();
        // Field 5 is DAY_OF_MONTH, which moves the clone to the 1st; the 2 below is
        // Calendar.MONDAY.
        clone.set(5, 1);
        clone.setFirstDayOfWeek(2);
        // Field 7 is DAY_OF_WEEK, numbered Sunday 1 through Saturday 7.
        int i = clone.get(7);
        int firstDayOfWeek = clone.getFirstDayOfWeek();
        // Wraps days before Monday around the week: a month starting on Sunday (1) gives 1 + 7 - 2
        // = 6, one starting on Wednesday (4) gives 4 - 2 = 2, and one starting on Monday gives 0.
        return i >= firstDayOfWeek ? i - firstDayOfWeek : (i + 7) - firstDayOfWeek;
    }

    // Number of week rows needed to show the given month
    public static int getMonthRows(Calendar calendar) {
        Object[] objArr = {calendar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Takes the ceiling of (days + offset) / 7 by adding 6 before the integer division. A
        // 31-day month with offset 6 gives (31 + 6 + 6) / 7 = 6 rows; a 28-day month starting on
        // Monday gives 34 / 7 = 4 rows. Field 5 is DAY_OF_MONTH.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2325d667ac35a046e889c17554c83c97", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2325d667ac35a046e889c17554c83c97")).intValue() : (((calendar.getActualMaximum(5) + getMonthStartOffset(calendar)) + 7) - 1) / 7;
    }

    private static Calendar buildCalendar(int i, int i2, int i3) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a5c4853f878cb2a05e157def8fcc40ac", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a5c4853f878cb2a05e157def8fcc40ac");
        }
        Calendar instance = Calendar.getInstance();
        // Month i2 is zero-based, as Calendar.set expects, and the time is midnight in the default
        // time zone.
        instance.set(i, i2, i3, 0, 0, 0);
        // Field 14 is MILLISECOND. set(y, m, d, h, m, s) leaves the current instant's milliseconds
        // in place, so they are cleared here.
        instance.set(14, 0);
        return instance;
    }

    public static long getTodayInMillis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d5ab5d354e6fca3ff9913a520e00c7c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d5ab5d354e6fca3ff9913a520e00c7c")).longValue();
        }
        Calendar instance = Calendar.getInstance();
        // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so these lines
        // truncate the current time to today's local midnight.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static long getDateInMillis(int i, int i2, int i3) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Produces the same midnight form as getTodayInMillis, so equal dates give equal values.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad0996860eff68ce2cfcff3548baccd7", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad0996860eff68ce2cfcff3548baccd7")).longValue() : buildCalendar(i, i2, i3).getTimeInMillis();
    }
}
