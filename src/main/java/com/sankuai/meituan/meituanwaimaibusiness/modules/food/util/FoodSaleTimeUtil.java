package com.sankuai.meituan.meituanwaimaibusiness.modules.food.util;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Sale times of a food on the TimeRange model: shippingTimeX is a JSON array of seven days
 * (Monday first), each an array of "HH:mm-HH:mm" ranges or empty. Weeks are kept as day number
 * (1..7) to selected. Same rules as com.sankuai.wme.wmproduct.util.OpenHourUtils.
 */
public final class FoodSaleTimeUtil {

    private FoodSaleTimeUtil() {
    }

    /** The seven days of shippingTimeX, a day without ranges as null; null when it can't be read. */
    public static ArrayList<ArrayList<TimeRange>> parseOpenHours(Context context, String shippingTimeX) {
        if (TextUtils.isEmpty(shippingTimeX)) {
            return null;
        }
        try {
            ArrayList<ArrayList<TimeRange>> week = OpenHourParser.parseWeek(new JSONArray(shippingTimeX));
            return week.size() == 7 ? week : null;
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return null;
        }
    }

    public static ArrayList<ArrayList<TimeRange>> parseShippingTime(Context context, String shippingTimeX) {
        return parseOpenHours(context, shippingTimeX);
    }

    public static ArrayList<ArrayList<TimeRange>> parseSaleTimes(Context context, String shippingTimeX) {
        return parseOpenHours(context, shippingTimeX);
    }

    /** Day 1..7 selected when that day has ranges. */
    public static HashMap<Integer, Boolean> getSelectWeeks(List<ArrayList<TimeRange>> openHours) {
        HashMap<Integer, Boolean> weeks = new HashMap<>();
        if (openHours == null) {
            return weeks;
        }
        for (int i = 0; i < openHours.size(); i++) {
            ArrayList<TimeRange> day = openHours.get(i);
            weeks.put(i + 1, day != null && !day.isEmpty());
        }
        return weeks;
    }

    public static HashMap<Integer, Boolean> getSaleDays(List<ArrayList<TimeRange>> openHours) {
        return getSelectWeeks(openHours);
    }

    /** The ranges of the first selected day (all selected days share them). */
    public static ArrayList<TimeRange> getSaleTimes(List<ArrayList<TimeRange>> openHours, HashMap<Integer, Boolean> selectWeeks) {
        ArrayList<TimeRange> saleTimes = new ArrayList<>();
        if (openHours == null || selectWeeks == null) {
            return saleTimes;
        }
        for (int day = 1; day <= openHours.size(); day++) {
            Boolean selected = selectWeeks.get(day);
            if (selected != null && selected && openHours.get(day - 1) != null) {
                saleTimes.addAll(openHours.get(day - 1));
                break;
            }
        }
        return saleTimes;
    }

    public static ArrayList<TimeRange> getPartTimes(List<ArrayList<TimeRange>> openHours, HashMap<Integer, Boolean> selectWeeks) {
        return getSaleTimes(openHours, selectWeeks);
    }

    public static ArrayList<TimeRange> getPartTimeSlots(List<ArrayList<TimeRange>> openHours, HashMap<Integer, Boolean> selectWeeks) {
        return getSaleTimes(openHours, selectWeeks);
    }

    /** Selected day names joined by separator; "every day" when all seven are selected. */
    public static String formatSelectWeeks(Context context, HashMap<Integer, Boolean> selectWeeks, String separator) {
        if (selectWeeks == null || selectWeeks.isEmpty()) {
            return "";
        }
        int[] names = {R.string.retail_food_saletime_mon, R.string.retail_food_saletime_tues,
                R.string.retail_food_saletime_wed, R.string.retail_food_saletime_thus,
                R.string.retail_food_saletime_fir, R.string.retail_food_saletime_sat,
                R.string.retail_food_saletime_sun};
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int day = 1; day <= 7; day++) {
            Boolean selected = selectWeeks.get(day);
            if (selected != null && selected) {
                if (count > 0) {
                    sb.append(separator);
                }
                sb.append(context.getString(names[day - 1]));
                count++;
            }
        }
        if (count == 7) {
            return context.getString(R.string.retail_food_saletime_everyday);
        }
        return sb.toString();
    }

    public static String formatSaleDays(Context context, HashMap<Integer, Boolean> selectWeeks, String separator) {
        return formatSelectWeeks(context, selectWeeks, separator);
    }

    /** Each range as "HH:mm-HH:mm", joined by separator. */
    public static String formatPartTimes(List<TimeRange> partTimes, String separator) {
        if (partTimes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (TimeRange range : partTimes) {
            if (range == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(range.toString());
        }
        return sb.toString();
    }

    /** Seven days, each the sale times sorted by start when the day is selected, else empty. */
    public static String buildShippingTimeX(HashMap<Integer, Boolean> selectWeeks, List<TimeRange> saleTimes) {
        if (selectWeeks == null || saleTimes == null || selectWeeks.isEmpty()) {
            return "";
        }
        List<TimeRange> sorted = new ArrayList<>();
        for (TimeRange item : saleTimes) {
            if (item != null && item.begin != null && item.end != null) {
                sorted.add(item);
            }
        }
        Collections.sort(sorted, new Comparator<TimeRange>() {
            @Override
            public int compare(TimeRange a, TimeRange b) {
                return a.begin.compareTo(b.begin);
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        JSONArray week = new JSONArray();
        for (int day = 1; day <= 7; day++) {
            JSONArray ranges = new JSONArray();
            Boolean selected = selectWeeks.get(day);
            if (selected != null && selected) {
                for (TimeRange item : sorted) {
                    ranges.put(format.format(item.begin) + "-" + format.format(item.end));
                }
            }
            week.put(ranges);
        }
        return week.toString();
    }
}
