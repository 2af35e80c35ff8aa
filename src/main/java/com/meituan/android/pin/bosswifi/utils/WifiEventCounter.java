/*
 * Keeps a per-day event count in ChannelStorage under two keys: the count and the time of the last
 * update. recordEvent consults isEventLimitReached, which resets the count whenever the stored
 * time is earlier than today's local midnight. recordEvent then increments the count only while
 * room remains under the given limit. Every method first asks PatchProxy whether accessDispatch
 * should handle the call instead.
 */
package com.meituan.android.pin.bosswifi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class WifiEventCounter {

    public static final String KEY_LAST_DATE_UPDATED = "wifi_last_date_updated";
    public static final String KEY_EVENT_COUNT = "wifi_event_count";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4178930393102496901L);
    }

    /**
     * Returns true while events may still be recorded today, and false once the stored count has
     * reached limit. A stored time before today's midnight, including the -1 default on first use,
     * resets the count to 0 and returns true, so the limit applies per calendar day.
     */
    private static boolean isEventLimitReached(final int limit) {
        if (PatchProxy.isSupport(
                new Object[] {new Integer(limit)},
                null,
                WifiEventCounter.changeQuickRedirect,
                true,
                "3f437138c2c4ad568bc9d8c224b483b0",
                4611686018427387904L)) {
            return (boolean)
                    PatchProxy.accessDispatch(
                            new Object[] {new Integer(limit)},
                            null,
                            WifiEventCounter.changeQuickRedirect,
                            true,
                            "3f437138c2c4ad568bc9d8c224b483b0");
        }
        final int eventCount = ChannelStorage.getInt(KEY_EVENT_COUNT, 0);
        final long lastDateUpdated = ChannelStorage.getLong3(KEY_LAST_DATE_UPDATED, -1L);
        final Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. These calls
        // move the calendar to 00:00:00.000 today in the default time zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // 上次更新早于今天零点时重置计数
        if (lastDateUpdated < calendar.getTimeInMillis()) {
            resetEventCount();
            return true;
        }
        if (eventCount >= limit) {
            return false;
        }
        return true;
    }

    /**
     * Adds one to the stored count and stamps the current time, but only when isEventLimitReached
     * reports room. Example with limit 3: a new day resets the count to 0, and the next calls
     * store 1, 2 and 3. The fourth call sees 3 >= 3 and returns without writing.
     */
    private static void recordEvent(final int limit) {
        if (PatchProxy.isSupport(
                new Object[] {new Integer(limit)},
                null,
                WifiEventCounter.changeQuickRedirect,
                true,
                "d6a1848618ac2345e9fe9e15590c4fdd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {new Integer(limit)},
                    null,
                    WifiEventCounter.changeQuickRedirect,
                    true,
                    "d6a1848618ac2345e9fe9e15590c4fdd");
            return;
        }

        if (!isEventLimitReached(limit)) {
            return;
        }
        // The count is read again rather than reused, so after a reset inside isEventLimitReached
        // the increment starts from 0.
        ChannelStorage.putInt(KEY_EVENT_COUNT, ChannelStorage.getInt(KEY_EVENT_COUNT, 0) + 1);
        ChannelStorage.putLong(KEY_LAST_DATE_UPDATED, System.currentTimeMillis());
    }

    private static void resetEventCount() {
        if (PatchProxy.isSupport(
                new Object[0],
                null,
                WifiEventCounter.changeQuickRedirect,
                true,
                "97c8de25bd134c274a7d24862c04db22",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[0],
                    null,
                    WifiEventCounter.changeQuickRedirect,
                    true,
                    "97c8de25bd134c274a7d24862c04db22");
            return;
        }
        ChannelStorage.putInt(KEY_EVENT_COUNT, 0);
        ChannelStorage.putLong(KEY_LAST_DATE_UPDATED, System.currentTimeMillis());
    }
}
