/*
 * Helpers for poster schedules: they test a time range against a set of effective durations,
 * convert weekdays between numeric codes "1" to "7", localized day names and a JSON-style array
 * string, and format durations stored as seconds into hour and minute text. Localized names come
 * from string resources through TextResources, so the name-to-number conversions only match text
 * built from the same resources. No state is kept between calls.
 */
package com.sankuai.meituan.retail.poster.utils;

import android.text.TextUtils;
import android.widget.TextView;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;
import java.util.Set;

/**
 * 海报排期工具类
 **/
public final class PosterScheduleUtils {
    static {Paladin.record(-6351394477302462030L);}

    /**
     * A null or empty set never overlaps anything and returns false.
     */
    public static boolean isTimeInDurations(Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> effectiveTimeSet,
                                            long startTimeStamp, long endTimeStamp) {
        if (CollectionUtil.isEmpty(effectiveTimeSet)) {
            return false;
        } else {
            return overlapsDurations(effectiveTimeSet, startTimeStamp, endTimeStamp);
        }
    }

    private static boolean overlapsDurations(Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> effectiveTimeSet,
                                             long startTimeStamp, long endTimeStamp) {
        for (int i = 0; i < effectiveTimeSet.size(); i++) {
            for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDuration : effectiveTimeSet) {
                // Only the two endpoints are tested, inclusively: with a duration 100 to 200, a
                // range 150 to 300 matches because 150 lies inside, while 50 to 300 does not,
                // since neither end falls in it.
                if ((startTimeStamp >= timeDuration.startTime && startTimeStamp <= timeDuration.endTime)
                        || (endTimeStamp >= timeDuration.startTime && endTimeStamp <= timeDuration.endTime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns numeric weekday codes into display text and drops the trailing separator; when the
     * text is empty or textView is null the view is left as it was.
     */
    public static void showWeekdays(String[] weekdays, TextView textView) {
        // 把String数组格式的周格式化成 周一、周二、周四格式
        String weekdaysFormat = weekdaysToText(weekdays);

        if (weekdaysFormat.length() > 0  && textView != null) {
            if (weekdaysFormat.endsWith("、")) {
                textView.setText(weekdaysFormat.substring(0, weekdaysFormat.length() - 1));
            } else {
                textView.setText(weekdaysFormat);
            }
        }
    }

    /**
     * For {"1","3"} this returns the Monday name, the separator, the Wednesday name and a trailing
     * separator. An unknown code adds nothing but still appends a separator.
     */
    private static String weekdaysToText(String[] weekdays) {
        if (weekdays == null) {
            return "";
        }

        // 处理海报全选
        if (weekdays.length == 7) {
            return TextResources.getString13(R.string.retail_poster_all_week);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String weekday : weekdays) {
                switch (weekday.trim()) {
                    case "1":
                        builder.append(TextResources.getString13(R.string.retail_monday));
                        break;
                    case "2":
                        builder.append(TextResources.getString13(R.string.retail_tuesday));
                        break;
                    case "3":
                        builder.append(TextResources.getString13(R.string.retail_wednesday));
                        break;
                    case "4":
                        builder.append(TextResources.getString13(R.string.retail_thursday));
                        break;
                    case "5":
                        builder.append(TextResources.getString13(R.string.retail_friday));
                        break;
                    case "6":
                        builder.append(TextResources.getString13(R.string.retail_saturday));
                        break;
                    case "7":
                        builder.append(TextResources.getString13(R.string.retail_sunday));
                        break;
                    default:
                        break;
                }

                builder.append("、");
            }

            return builder.toString();
        }
    }

    /**
     * Splits on commas and compares each part exactly, without trimming, to the localized day
     * names; a part that matches no day leaves a null at its index.
     */
    public static String[] textToWeekdayNumbers(String weekdays) {
        if (TextUtils.isEmpty(weekdays)) {
            return new String[0];
        }

        String[] weekdayStrings = weekdays.split(",");
        String[] weekdayNumberStrings = new String[weekdayStrings.length];
        for (int i = 0; i < weekdayStrings.length; i++) {
            String weekday = weekdayStrings[i];
            if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_monday))) {
                weekdayNumberStrings[i] = "1";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_tuesday))) {
                weekdayNumberStrings[i] = "2";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_wednesday))) {
                weekdayNumberStrings[i] = "3";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_thursday))) {
                weekdayNumberStrings[i] = "4";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_friday))) {
                weekdayNumberStrings[i] = "5";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_saturday))) {
                weekdayNumberStrings[i] = "6";
            } else if (TextUtils.equals(weekday, TextResources.getString13(R.string.retail_sunday))) {
                weekdayNumberStrings[i] = "7";
            }
        }

        return weekdayNumberStrings;
    }

    /**
     * Builds an array string such as "[1,3]" from text like the Monday name, the separator and the
     * Wednesday name. Empty input returns "" rather than "[]".
     */
    public static String formatWeekdaysJson(String weekdays) {
        if (TextUtils.isEmpty(weekdays)) {
            return "";
        }

        String[] weekdayStrings = weekdays.split("、");
        // 周一、周二、周三、周四、周五、周六、周日 格式
        if (weekdayStrings.length == 7
                || TextUtils.equals(weekdays, TextResources.getString13(R.string.retail_poster_all_week))) {
            return "[1,2,3,4,5,6,7]";
        }

        StringBuilder builder = new StringBuilder("[");
        for (String weekDayString : weekdayStrings) {
            if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_monday))) {
                builder.append("1");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_tuesday))) {
                builder.append("2");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_wednesday))) {
                builder.append("3");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_thursday))) {
                builder.append("4");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_friday))) {
                builder.append("5");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_saturday))) {
                builder.append("6");
            } else if (TextUtils.equals(weekDayString, TextResources.getString13(R.string.retail_sunday))) {
                builder.append("7");
            }

            // The comma is appended even for an unmatched part, so an unknown name before a Monday
            // name yields "[,1]".
            builder.append(",");
        }

        String media = builder.toString();
        // Drops the last comma so the closing bracket follows the final number.
        if (media.endsWith(",")) {
            media = media.substring(0, media.length() - 1);
        }
        return new StringBuilder().append(media).append("]").toString();
    }

    /**
     * Times are seconds of the day. For startTime 34200, the hour part is 34200 / 3600 = 9 and the
     * minute part is 34200 / 60 % 60 = 570 % 60 = 30. Each part is passed through DateUtils.a
     * before formatting. The cast applies to the field before the division.
     */
    public static String formatDuration(RetailListPosterResponse.ListPosterEntity.TimeDurationVo time) {
        return String.format("%s:%s - %s:%s", DateUtils.a((int) time.startTime / 3600),
                DateUtils.a((int) time.startTime / 60 % 60),
                DateUtils.a((int) time.endTime / 3600),
                DateUtils.a((int) time.endTime / 60 % 60));
    }


    /**
     * Joins each non-null entry's getTimeString with commas and removes the last comma. A null or
     * empty list, or one holding only nulls, returns "".
     */
    private static String joinDurations(List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeSet) {
        if (timeSet == null || timeSet.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo time : timeSet) {
            if (time != null) {
                stringBuilder.append(time.getTimeString()).append(",");
            }
        }

        if (stringBuilder.length() > 0) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            return "";
        }
    }
}
