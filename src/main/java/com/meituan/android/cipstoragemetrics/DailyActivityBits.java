package com.meituan.android.cipstoragemetrics;

/**
 * 用一个long类型的bits，来表示最近64天内是否有访问。每一个bit对应一天。最低位是今天。
 */
public final class DailyActivityBits {

    public long dayBits;
    public final long startTimeMillis;

    /**
     * Construct with the previous state given, and with the start time set.
     */
    public DailyActivityBits(long dayBits, long startTimeMillis) {
        this.dayBits = dayBits;
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Mark a day in the minimal time unit milliseconds. Returns whether this changed the dayBits.
     */
    public boolean updateActiveDays(long nowInMillis) {
        // Whole days since the epoch in UTC: 23:00 and 01:00 the next day UTC differ by 1.
        long daysSinceStart = (nowInMillis / 86400000L) - (startTimeMillis / 86400000L);
        return markOffset(daysSinceStart);
    }

    private boolean markOffset(long daysSinceStart) {
        // The same day or an earlier one leaves the bits unchanged.
        if (daysSinceStart <= 0) {
            return false;
        }

        // Java masks long shift counts to 0–63, so 1L << 64 equals 1L; larger gaps must reset
        // explicitly.
        if (daysSinceStart >= 64) {
            dayBits = 1;
        } else {
            dayBits = (dayBits << daysSinceStart) | 1;
        }
        return true;
    }

    private long getDayBits() {
        return dayBits;
    }

    private int getActiveDayCount() {
        return Long.bitCount(dayBits);
    }

    public int activeDayCount(int days) {
        if (days < 1) {
            return 0;
        }
        if (days > 64) {
            return Long.bitCount(dayBits);
        }

        // Keeps only the low `days` bits: days=3 counts today and the two days before.
        return Long.bitCount(dayBits << (64 - days));
    }

    public boolean isFirstDay() {
        return startTimeMillis == 0;
    }
}
