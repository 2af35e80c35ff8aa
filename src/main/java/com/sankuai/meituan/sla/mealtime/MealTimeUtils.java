/*
 * Converts meal preparation times held in seconds into minutes, hours and display strings, and
 * checks a merchant's custom time ranges. isValidSchedule checks the length of each range and the
 * overall span in seconds. It then hands the same list to hasOverlap, which works on any
 * MealTimeRange through getStart and getEnd. Most public methods first ask PatchProxy, using the
 * shared changeQuickRedirect field, whether a replacement body exists, and if so they return its
 * result instead.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.CustomMealTimeBean;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MealTimeUtils {
    static {
        Paladin.record(-2389752382356526725L);
    }

    /**
     * Every PatchProxy.isSupport check in this class receives this field. When a check succeeds,
     * the method returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_DAY = 86400;

    public static int SECONDS_PER_MINUTE = 60;
    public static int MINUTES_PER_HOUR = 60;
    public static int HOURS_PER_DAY = 24;

    /**
     * 由秒值换算成相应的分钟值
     */
    public static int toMinutes(int seconds) {
        // Integer division truncates toward zero, so 150 seconds gives 2 and -90 gives -1.
        return seconds / SECONDS_PER_MINUTE;
    }

    /**
     * 格式化时长
     */
    public static String formatTime(int secondOfTime) {
        if (PatchProxy.isSupport(new Object[]{new Integer(secondOfTime)}, null, changeQuickRedirect, true, "2104d8f9a69ff018cd49d11c96bd907e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(secondOfTime)}, null, changeQuickRedirect, true, "2104d8f9a69ff018cd49d11c96bd907e");
        }
        // Trace for 95400 seconds: that is 1590 minutes, so hours is 26 and minutes is 30. Since
        // 26 >= 24, the result is the sla_next_day text followed by sla_time filled with 2 and 30.
        // Any part of a minute is dropped by toMinutes.
        int allMinutes = toMinutes(secondOfTime);
        int hours = allMinutes / MINUTES_PER_HOUR;
        int minutes = allMinutes % MINUTES_PER_HOUR;
        if (hours >= HOURS_PER_DAY) {
            return TextResources.getString(R.string.sla_next_day) +
                    TextResources.getFormattedString(R.string.sla_time,
                            hours - HOURS_PER_DAY, minutes);
        } else {
            return TextResources.getFormattedString(R.string.sla_time,
                    hours, minutes);
        }
    }

    private static int minutesToSeconds(int minutes) {
        return minutes * MealTimeUtils.SECONDS_PER_MINUTE;
    }

    private static int toSeconds(int value) {
        return value * SECONDS_PER_MINUTE;
    }

    /**
     * 由秒值换算成相应的小时值
     */
    public static int toHours(int seconds) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, "cb185dfa920f257033b222f87ca35753", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, "cb185dfa920f257033b222f87ca35753");
        }
        // Both divisions truncate, so 5400 seconds and 7199 seconds each give 1 hour.
        return seconds / SECONDS_PER_MINUTE / MINUTES_PER_HOUR;
    }

    /**
     * Compares each pair (i, j) with j > i once and returns true at the first pair that
     * intersects. Ranges count as half-open, so one that ends exactly where another starts is not
     * an overlap. [0, 3600] and [3600, 7200] make fallsAfterCurrent true, so they do not overlap.
     * [0, 3600] and [1800, 5400] fail both tests, so the method returns true. Empty and
     * single-element lists return false.
     */
    private static <T extends MealTimeRange> boolean hasOverlap(@NonNull List<T> timeRanges) {
        if (PatchProxy.isSupport(new Object[]{timeRanges}, null, changeQuickRedirect, true, "a16c47c8206ac18c8b5d8731530a9a2e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{timeRanges}, null, changeQuickRedirect, true, "a16c47c8206ac18c8b5d8731530a9a2e");
        }
        boolean isOverlap = false;
        for (int i = 0; i < timeRanges.size(); i++) {
            T currentTimeRange = timeRanges.get(i);
            int currentOffsetStart = currentTimeRange.getStart();
            int currentOffsetEnd = currentTimeRange.getEnd();
            for (int j = i + 1; j < timeRanges.size(); j++) {
                T theOtherMealTime = timeRanges.get(j);
                int theOtherOffsetStart = theOtherMealTime.getStart();
                boolean fallsBeforeCurrent = theOtherMealTime.getEnd() <= currentOffsetStart;
                boolean fallsAfterCurrent = theOtherOffsetStart >= currentOffsetEnd;
                //两个元素代表的时间不相交即可
                isOverlap = isOverlap || !(fallsBeforeCurrent || fallsAfterCurrent);
                if (isOverlap) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测商家设置的计划备餐时间总时间长度是否一天，而且每段间隔之间是否有相交部分
     *
     * @param customMealTimeBeans 商家设置的计划备餐时间
     * @return 总时长是否一天以内，有无重叠
     */
    public static boolean isValidSchedule(List<CustomMealTimeBean> customMealTimeBeans) {
        if (PatchProxy.isSupport(new Object[]{customMealTimeBeans}, null, changeQuickRedirect, true, "8d7a4c8a7fc8f4914fb192b70452af9a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{customMealTimeBeans}, null, changeQuickRedirect, true, "8d7a4c8a7fc8f4914fb192b70452af9a");
        }
        //设置每个时段的时间是否没超过24小时
        int minOffset = Integer.MAX_VALUE;
        // minOffset and maxOffset track the earliest begin and the latest end across all ranges,
        // for the total-span check after the loop.
        int maxOffset = Integer.MIN_VALUE;
        // A null list throws NullPointerException here.
        for (CustomMealTimeBean mealTimeBean : customMealTimeBeans) {
            // One range of 86400 seconds or more rejects the whole list at once, for example begin
            // 0 and end 86400.
            if (mealTimeBean.endOffsetSecond - mealTimeBean.beginOffsetSecond >= MealTimeUtils.SECONDS_PER_DAY) {
                return false;
            }
            if (mealTimeBean.beginOffsetSecond < minOffset) {
                minOffset = mealTimeBean.beginOffsetSecond;
            }
            if (mealTimeBean.endOffsetSecond > maxOffset) {
                maxOffset = mealTimeBean.endOffsetSecond;
            }
        }
        // The span from the earliest begin to the latest end must be under one day, so ranges
        // 36000–50000 and 100000–122400 together span 86400 and fail. With an empty list,
        // Integer.MIN_VALUE - Integer.MAX_VALUE wraps to 1, so this check passes, hasOverlap finds
        // no pair, and the result is true.
        if (maxOffset - minOffset >= MealTimeUtils.SECONDS_PER_DAY) {
            return false;
        }
        //检测无相交部分
        return !MealTimeUtils.hasOverlap(customMealTimeBeans);
    }

    /**
     * 将秒数格式化成view需要显示的分钟文字
     *
     * @param minutes 需要格式化的秒数
     */
    public static List<String> formatMinuteTexts(List<Integer> minutes) {
        if (PatchProxy.isSupport(new Object[]{minutes}, null, changeQuickRedirect, true, "2a36cba424d7ad89a62589bfd67836fc", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{minutes}, null, changeQuickRedirect, true, "2a36cba424d7ad89a62589bfd67836fc");
        }
        List<String> texts = new ArrayList<>();
        // Each value is divided by 60 with truncation before formatting, so 1800 becomes 30 and 90
        // becomes 1. The output order matches the input order. A null element throws
        // NullPointerException on unboxing. The template is formatted under Locale.CHINA instead
        // of the device's default locale.
        for (Integer minute : minutes) {
            texts.add(String.format(Locale.CHINA, TextResources.getString(R.string.sla_meal_time_text),
                    minute / MealTimeUtils.SECONDS_PER_MINUTE));
        }
        return texts;
    }
}
