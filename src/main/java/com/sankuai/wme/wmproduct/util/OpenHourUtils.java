package com.sankuai.wme.wmproduct.util;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.openhour.OpenHourItem;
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
 * Sale times of a food: shippingTimeX is a JSON array of seven days (Monday first), each an array of
 * "HH:mm-HH:mm" ranges or empty. Weeks are kept as day number (1..7) to selected.
 */
public final class OpenHourUtils {

    private OpenHourUtils() {
    }

    /** The seven days of shippingTimeX, a day without ranges as null; null when it can't be read. */
    public static ArrayList<ArrayList<OpenHourItem>> parseOpenHours(Context context, String shippingTimeX) {
        if (TextUtils.isEmpty(shippingTimeX)) {
            return null;
        }
        try {
            ArrayList<ArrayList<TimeRange>> week = OpenHourParser.parseWeek(new JSONArray(shippingTimeX));
            if (week.size() != 7) {
                return null;
            }
            ArrayList<ArrayList<OpenHourItem>> result = new ArrayList<>(7);
            for (ArrayList<TimeRange> day : week) {
                if (day == null) {
                    result.add(null);
                    continue;
                }
                ArrayList<OpenHourItem> items = new ArrayList<>(day.size());
                for (TimeRange range : day) {
                    items.add(new OpenHourItem(range.begin, range.end));
                }
                result.add(items);
            }
            return result;
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return null;
        }
    }

    /** Day 1..7 selected when that day has ranges. */
    public static HashMap<Integer, Boolean> getSelectWeeks(List<ArrayList<OpenHourItem>> openHours) {
        HashMap<Integer, Boolean> weeks = new HashMap<>();
        if (openHours == null) {
            return weeks;
        }
        for (int i = 0; i < openHours.size(); i++) {
            ArrayList<OpenHourItem> day = openHours.get(i);
            weeks.put(i + 1, day != null && !day.isEmpty());
        }
        return weeks;
    }

    /** The ranges of the first selected day (all selected days share them). */
    public static ArrayList<OpenHourItem> getSaleTimes(List<ArrayList<OpenHourItem>> openHours, HashMap<Integer, Boolean> selectWeeks) {
        ArrayList<OpenHourItem> saleTimes = new ArrayList<>();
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

    /** Selected day names joined by separator; "every day" when all seven are selected. */
    public static String formatWeeks(Context context, HashMap<Integer, Boolean> selectWeeks, String separator) {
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

    /** Sale times as "HH:mm-HH:mm" joined by separator. */
    public static String formatPartTimes(List<OpenHourItem> saleTimes, String separator) {
        if (saleTimes == null || saleTimes.isEmpty()) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        StringBuilder sb = new StringBuilder();
        for (OpenHourItem item : saleTimes) {
            if (item == null || item.getStartTime() == null || item.getEndTime() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(format.format(item.getStartTime())).append("-").append(format.format(item.getEndTime()));
        }
        return sb.toString();
    }

    /** Seven days, each the sale times sorted by start when the day is selected, else empty. */
    public static String buildShippingTimeX(HashMap<Integer, Boolean> selectWeeks, List<OpenHourItem> saleTimes) {
        if (selectWeeks == null || saleTimes == null || selectWeeks.isEmpty()) {
            return "";
        }
        List<OpenHourItem> sorted = new ArrayList<>();
        for (OpenHourItem item : saleTimes) {
            if (item != null && item.getStartTime() != null && item.getEndTime() != null) {
                sorted.add(item);
            }
        }
        Collections.sort(sorted, new Comparator<OpenHourItem>() {
            @Override
            public int compare(OpenHourItem a, OpenHourItem b) {
                return a.getStartTime().compareTo(b.getStartTime());
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        JSONArray week = new JSONArray();
        for (int day = 1; day <= 7; day++) {
            JSONArray ranges = new JSONArray();
            Boolean selected = selectWeeks.get(day);
            if (selected != null && selected) {
                for (OpenHourItem item : sorted) {
                    ranges.put(format.format(item.getStartTime()) + "-" + format.format(item.getEndTime()));
                }
            }
            week.put(ranges);
        }
        return week.toString();
    }
}
