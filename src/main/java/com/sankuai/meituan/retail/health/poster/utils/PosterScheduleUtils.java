/*
 * Static helpers for poster schedules, with no shared state. One checks whether a time span
 * touches any of a day's delivery durations. Others convert weekdays between three forms: numeric
 * codes "1"–"7" for Monday to Sunday, display text built from the app's day-name strings, and
 * "[1,3]"-style array text. Another formats a duration's second counts as hour:minute text. The
 * parse and format methods compare against the same TextResources day strings that toWeekText
 * emits, so changing one of those strings changes every direction of the conversion.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import android.text.TextUtils;
import android.widget.TextView;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;
import java.util.Set;

/**
 * 海报排期
 */
public final class PosterScheduleUtils {

    static {
        Paladin.record(8477159914506281674L);
    }
    /**
     * 判断时间段在不在设置的投放时间里
     *
     * @param timeDurationVos 投放时间  一天里面多个区间
     * @param start   开始时间
     * @param end     结束时间
     * @return boolean
     */
    public static boolean isInAnyDuration(Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeDurationVos, long start, long end) {
        // When CollectionUtil.isEmpty reports the set as empty, the result is false and no scan
        // happens.
        boolean flag = false;
        if (!CollectionUtil.isEmpty(timeDurationVos)) {
            flag = containsTime(timeDurationVos, start, end);
        }
        return flag;
    }

    private static boolean containsTime(Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeDurationVos, long start, long end) {
        for (int i = 0; i < timeDurationVos.size(); i++) {
            for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDurationVo : timeDurationVos) {
                // A duration matches when start or end falls inside it, bounds included. For
                // example, the span 7000–9000 matches the duration 3600–7200 because 7000 lies
                // inside it. The span 3000–8000 does not match, because neither endpoint falls
                // inside 3600–7200.
                if ((start >= timeDurationVo.startTime && start <= timeDurationVo.endTime)
                        || (end >= timeDurationVo.startTime && end <= timeDurationVo.endTime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置星期文案
     *
     * @param weekDays weekday集合
     * @param timeText 时间文本
     */
    public static void setWeekText(String[] weekDays, final TextView timeText) {
        // 星期文本
        String weekday = toWeekText(weekDays);
        // Text is set only when there is something to show; the single trailing "、" left by
        // toWeekText is removed first.
        if (weekday.length() > 0 && timeText != null) {
            if (weekday.endsWith("、")) {
                timeText.setText(weekday.substring(0, weekday.length() - 1));
            } else {
                timeText.setText(weekday);
            }
        }
    }

    private static String toWeekText(String[] weekDays) {
        String weekday = "";
        if (weekDays == null) {
            return weekday;
        }
        // Any array of exactly seven entries shows the all-week string, without looking at the
        // values.
        if (weekDays.length == 7) {
            weekday = TextResources.getString(R.string.retail_poster_all_week);
        } else {
            StringBuilder weekBuilder = new StringBuilder();
            for (String week : weekDays) {
                // Entries are trimmed, so " 3" still maps to Wednesday; a code outside 1–7 adds no
                // day name.
                switch (week.trim()) {
                    case "1":
                        weekBuilder.append(TextResources.getString(R.string.retail_monday));
                        break;
                    case "2":
                        weekBuilder.append(TextResources.getString(R.string.retail_tuesday));
                        break;
                    case "3":
                        weekBuilder.append(TextResources.getString(R.string.retail_wednesday));
                        break;
                    case "4":
                        weekBuilder.append(TextResources.getString(R.string.retail_thursday));
                        break;
                    case "5":
                        weekBuilder.append(TextResources.getString(R.string.retail_friday));
                        break;
                    case "6":
                        weekBuilder.append(TextResources.getString(R.string.retail_saturday));
                        break;
                    case "7":
                        weekBuilder.append(TextResources.getString(R.string.retail_sunday));
                        break;
                    default:
                        break;
                }
                // The separator is appended after every entry, including unrecognised ones. For
                // example, ["1","5"] gives Monday、Friday、, and setWeekText then drops the final
                // mark.
                weekBuilder.append("、");
            }

            weekday = weekBuilder.toString();
        }
        return weekday;
    }

    /**
     * Splits on the ASCII comma and maps each day name to its code by exact match with the string
     * resources. A name that matches nothing leaves null at its index, and empty input returns an
     * empty array. For example, "Monday,Friday" (in the resource spelling) gives ["1","5"].
     */
    public static String[] parseWeekNames(String weekday) {
        String[] weeks = new String[0];
        if (!TextUtils.isEmpty(weekday)) {
            String[] splitWeeks = weekday.split(",");
            weeks = new String[splitWeeks.length];
            for (int i = 0; i < splitWeeks.length; i++) {
                String SplitWeek = splitWeeks[i];
                if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_monday))) {
                    weeks[i] = "1";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_tuesday))) {
                    weeks[i] = "2";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_wednesday))) {
                    weeks[i] = "3";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_thursday))) {
                    weeks[i] = "4";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_friday))) {
                    weeks[i] = "5";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_saturday))) {
                    weeks[i] = "6";
                } else if (TextUtils.equals(SplitWeek, TextResources.getString(R.string.retail_sunday))) {
                    weeks[i] = "7";
                }
            }
        }
        return weeks;
    }

    public static String formatWeekArray(String weekday) {
        if (TextUtils.isEmpty(weekday)) {
            return "";
        }
        // Splits on "、", the separator toWeekText places between day names.
        String[] splitWeek = weekday.split("、");
        // Seven parts, or text equal to the all-week string, give the full array whatever the
        // names are.
        if (splitWeek.length == 7 || TextUtils.equals(weekday, TextResources.getString(R.string.retail_poster_all_week))) {
            return "[1,2,3,4,5,6,7]";
        } else {
            StringBuilder weekBuilder = new StringBuilder("[");
            for (String week : splitWeek) {
                if (TextUtils.equals(week, TextResources.getString(R.string.retail_monday))) {
                    weekBuilder.append("1");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_tuesday))) {
                    weekBuilder.append("2");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_wednesday))) {
                    weekBuilder.append("3");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_thursday))) {
                    weekBuilder.append("4");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_friday))) {
                    weekBuilder.append("5");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_saturday))) {
                    weekBuilder.append("6");
                } else if (TextUtils.equals(week, TextResources.getString(R.string.retail_sunday))) {
                    weekBuilder.append("7");
                }
                // A comma follows every part, unknown names included, so an unmatched name leaves
                // an empty slot such as "[1,,3]".
                weekBuilder.append(",");
            }
            weekday = weekBuilder.toString();
            // The final comma is replaced by the closing bracket. For example, Monday、Wednesday
            // becomes "[1,3]".
            if (weekday.endsWith(",")) {
                weekday = weekday.substring(0, weekday.length() - 1) + "]";
            } else {
                weekday = weekday + "]";
            }
        }
        return weekday;
    }

    /**
     * startTime and endTime are treated as seconds from the start of the day; each is cast to int
     * before dividing. For example, 30600 gives 30600 / 3600 = 8 hours and 30600 / 60 % 60 = 30
     * minutes. Each of the four numbers is passed through DateUtils.a before going into the "%s:%s
     * - %s:%s" pattern.
     */
    public static String formatTimeDuration(final RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDurationVo) {
        //[开始]小时
        int startHour = (int) timeDurationVo.startTime / 3600;
        //[开始]分钟
        int startMinute = (int) timeDurationVo.startTime / 60 % 60;
        //[结束]小时
        int endHour = (int) timeDurationVo.endTime / 3600;
        //[结束]分钟
        int endMinute = (int) timeDurationVo.endTime / 60 % 60;
        return String.format("%s:%s - %s:%s"
                , DateUtils.a(startHour)
                , DateUtils.a(startMinute)
                , DateUtils.a(endHour)
                , DateUtils.a(endMinute));
    }

    /**
     * Joins each non-null entry's getTimeString with commas and drops the final comma. A null or
     * empty list returns an empty string, and so does a list that holds only null entries.
     */
    private static String joinTimeStrings(List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeStrings) {
        if (timeStrings == null || timeStrings.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDurationVo : timeStrings) {
            if (timeDurationVo != null) {
                builder.append(timeDurationVo.getTimeString());
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

}
