/*
 * Checks whether a timestamp falls on today by comparing whole UTC day counts since the epoch, not
 * local calendar days.
 */
package com.meituan.android.mrn.utils;

public final class DayUtils {
  public static final long MS_PER_DAY = 86_400_000L;

  /**
   * 判断是否是同一天
   */
  public static boolean isToday(final long timestamp) {
    return isSameDay(System.currentTimeMillis(), timestamp);
  }

  private static boolean isSameDay(final long millis1, final long millis2) {
    return millis1 / MS_PER_DAY == millis2 / MS_PER_DAY;
  }
}
