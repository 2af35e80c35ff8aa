/*
 * Turns opening-hours JSON into OpenHoursRange lists and display text. A week is a JSON array of
 * days, and each day is an array of "HH:mm-HH:mm" strings. parseWeek converts these through
 * parseRangeArray. formatWeekHours joins the open day names with the raw ranges of the first open
 * day, taken from parseFirstDayText. parseRangeJson reads another day shape, objects with
 * beginTime and endTime, and formatRanges renders ranges back to text. The parse methods throw on
 * malformed entries, while the text-producing ones log and return "" or null.
 */
package com.sankuai.meituan.retail.modules.restaurant.openhours;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OpenHoursParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7467640063701839100L);
    }

    /**
     * 解析一周数据
     *
     * @param weekArray 被解析的一周数据
     * @return 解析好的一周数据
     * @throws Exception
     */
    public static List<List<OpenHoursRange>> parseWeek(JSONArray weekArray) throws Exception {
        if (PatchProxy.isSupport(new Object[]{weekArray}, null, changeQuickRedirect, true, "b4f8ce5922c8ab7264447dd0f49dd44a", 4611686018427387904L)) {
            return (List<List<OpenHoursRange>>) PatchProxy.accessDispatch(new Object[]{weekArray}, null, changeQuickRedirect, true, "b4f8ce5922c8ab7264447dd0f49dd44a");
        }
        int count = weekArray.length();

        List<List<OpenHoursRange>> result = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // optJSONArray gives null for an element that is not an array. parseRangeArray then
            // returns null, and that null, not an empty list, is stored as the day's value.
            JSONArray dayRangeArray = weekArray.optJSONArray(i);

            ArrayList ranges = parseRangeArray(dayRangeArray);
            result.add(ranges);
        }

        return result;
    }

    /***
     * 解析接口返回的某一日营业时间数据
     * @param rangeArray
     * @return
     * @throws Exception
     */
    private static ArrayList<OpenHoursRange> parseRangeArray(JSONArray rangeArray) throws Exception {
        if (PatchProxy.isSupport(new Object[]{rangeArray}, null, changeQuickRedirect, true, "ce1e4b3e5bc4c93ec5e21409a9277cc9", 4611686018427387904L)) {
            return (ArrayList<OpenHoursRange>) PatchProxy.accessDispatch(new Object[]{rangeArray}, null, changeQuickRedirect, true, "ce1e4b3e5bc4c93ec5e21409a9277cc9");
        }
        if (rangeArray == null || rangeArray.length() == 0) {
            return null;
        }

        // SimpleDateFormat holds mutable state, so each call gets its own. Parsed Dates carry the
        // time of day on the epoch date in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        int rangeCount = rangeArray.length();

        ArrayList<OpenHoursRange> ranges = new ArrayList<>();

        for (int i = 0; i < rangeCount; i++) {
            String rangeStr = rangeArray.optString(i, "");
            // Example: "09:00-14:00" splits into "09:00" and "14:00". A string without "-" leaves
            // one element, so index 1 throws and the exception propagates through parseWeek. An
            // unparsable time throws ParseException the same way.
            String[] timeStrArray = rangeStr.split("-");

            Date startTime = formatter.parse(timeStrArray[0]);
            Date endTime = formatter.parse(timeStrArray[1]);

            ranges.add(new OpenHoursRange(startTime, endTime));

        }
        return ranges;
    }

    /**
     * 解析第一个有营业时间的"星期*"的数据
     *
     * @param weekdayString 被解析数据的字符串
     * @return 该日的营业时间段，以逗号分隔
     */
    private static String parseFirstDayText(String weekdayString) {
        if (PatchProxy.isSupport(new Object[]{weekdayString}, null, changeQuickRedirect, true, "386fac03ffbb646c0a2f639768ec9eb7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{weekdayString}, null, changeQuickRedirect, true, "386fac03ffbb646c0a2f639768ec9eb7");
        }
        // Returns null for empty input, for invalid JSON (caught and logged), or when no day has
        // ranges.
        if (TextUtils.isEmpty(weekdayString)) {
            return null;
        }

        try {
            JSONArray weekArray = new JSONArray(weekdayString);
            // Only a seven-element array is scanned; any other length returns null.
            if (weekArray.length() == 7) {//判断一周天数是不是7天
                int weekLength = weekArray.length();//如果是7天那么就执行代码
                for (int i = 0; i < weekLength; i++) {
                    JSONArray rangesArray = weekArray.optJSONArray(i);
                    // The first day with at least one entry decides the result, and later days are
                    // ignored. Example: [[],["09:00-12:00","14:00-18:00"],...] gives
                    // "09:00-12:00,14:00-18:00": raw strings joined by commas without parsing.
                    if (rangesArray != null && rangesArray.length() > 0) {
                        int rangeLength = rangesArray.length();
                        StringBuilder stringBuilder = new StringBuilder();//类似java中的StringBuffer
                        for (int j = 0; j < rangeLength; j++) {
                            stringBuilder.append(rangesArray.optString(j));
                            if (j != rangeLength - 1) {
                                stringBuilder.append(",");//在这个方法里面（StringBuilder.append("hello")）就相当于之前的简单方法（+ "hello"）。
                            }
                        }
                        return stringBuilder.toString();//最后得到的结果
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        return null;
    }

    /***
     *解析一天的营业时间
     * @param rangesString
     * @return
     * @throws Exception
     */
    private static ArrayList<OpenHoursRange> parseRangeJson(String rangesString) throws Exception {
        if (PatchProxy.isSupport(new Object[]{rangesString}, null, changeQuickRedirect, true, "113c52ee01576ce95482bf43b3f2a53c", 4611686018427387904L)) {
            return (ArrayList<OpenHoursRange>) PatchProxy.accessDispatch(new Object[]{rangesString}, null, changeQuickRedirect, true, "113c52ee01576ce95482bf43b3f2a53c");
        }
        // An empty string and an empty array both give null. Invalid JSON throws from the
        // JSONArray constructor.
        if (TextUtils.isEmpty(rangesString)) {
            return null;
        }

        JSONArray rangesArray = new JSONArray(rangesString);

        if (rangesArray.length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        int rangesLength = rangesArray.length();
        ArrayList<OpenHoursRange> ranges = new ArrayList<>();

        for (int j = 0; j < rangesLength; j++) {
            // A missing beginTime or endTime gives "" from optString, which format.parse rejects
            // with ParseException.
            JSONObject rangeObject = rangesArray.optJSONObject(j);
            String startTimeString = rangeObject.optString("beginTime");
            String endTimeString = rangeObject.optString("endTime");

            // A lenient "HH:mm" parse of "24:00" rolls over to 00:00 of the next day, which would
            // print back as "00:00". Mapping it to "23:59" keeps the value on the same day.
            if ("24:00".equals(startTimeString)) {
                startTimeString = "23:59";
            }
            if ("24:00".equals(endTimeString)) {
                endTimeString = "23:59";
            }

            Date startTime = format.parse(startTimeString);
            Date endTime = format.parse(endTimeString);

            ranges.add(new OpenHoursRange(startTime, endTime));
        }

        return ranges;
    }

    /***
     *格式化一天的营业时间
     * @param ranges
     * @return
     */
    private static String formatRanges(ArrayList<OpenHoursRange> ranges) {
        if (PatchProxy.isSupport(new Object[]{ranges}, null, changeQuickRedirect, true, "56fd8e31019563fc6e504aea7b68a6b3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ranges}, null, changeQuickRedirect, true, "56fd8e31019563fc6e504aea7b68a6b3");
        }
        // Null or empty input gives "", where the parse methods give null.
        if (ranges == null || ranges.isEmpty()) {
            return "";
        }

        int size = ranges.size();
        final StringBuilder value = new StringBuilder();
        for (int i = 0; i < ranges.size(); i++) {
            value.append(ranges.get(i).toString());
            if (i != size - 1) {
                value.append(",");
            }
            // The line break follows the second range whether or not more follow. Example: ranges
            // A, B, C give "A,B,\nC", and two ranges give "A,B\n".
            if (i == 1) {
                value.append("\n");//第二段之后换行
            }
        }

        return value.toString();
    }

    /***
     *格式化营业时间
     * @param context
     * @param weekdayString
     * @return
     */
    private static String formatWeekHours(Context context, String weekdayString) {
        if (PatchProxy.isSupport(new Object[]{context, weekdayString}, null, changeQuickRedirect, true, "70840d16e09b1d68254cee11147d6167", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, weekdayString}, null, changeQuickRedirect, true, "70840d16e09b1d68254cee11147d6167");
        }
        // Returns null for empty input. It returns "" on any exception or when the day count
        // differs from the number of names in R.array.retail_week.
        if (TextUtils.isEmpty(weekdayString)) {
            return null;
        }

        try {
            JSONArray weekArray = new JSONArray(weekdayString);

            List<List<OpenHoursRange>> week = parseWeek(weekArray);

            String[] weekDays = context.getResources().getStringArray(R.array.retail_week);

            if (week == null || week.size() != weekDays.length) {
                return "";
            }

            int weekSize = week.size();
            StringBuilder builder = new StringBuilder();

            boolean isWorkByDay = true;
            boolean isFirst = true;
            // Walking backwards and inserting at the front keeps the days in their original order.
            // Example: if only days 0 and 2 are open, the text is weekDays[0] + separator +
            // weekDays[2]. Any closed day clears isWorkByDay, so the every-day text is used only
            // when all days have ranges.
            for (int i = weekSize - 1; i >= 0; i--) {
                if (week.get(i) != null && !week.get(i).isEmpty()) {
                    if (!isFirst) {
                        builder.insert(0, weekDays[i] + context.getString(R.string.retail_separate));
                    } else {
                        builder.insert(0, weekDays[i]);
                        isFirst = false;
                    }
                } else {
                    isWorkByDay = false;
                }
            }
            StringBuilder finalBuilder = new StringBuilder();
            if (isWorkByDay) {
                finalBuilder.append(context.getString(R.string.retail_every_day));
            } else {
                finalBuilder.append(builder);
            }
            // Only the first open day's hours are shown. If parseFirstDayText returns null, nothing
            // is appended after the space.
            String firstDayText = OpenHoursParser.parseFirstDayText(weekdayString);
            finalBuilder.append(" ").append(firstDayText == null ? "" : firstDayText);
            return finalBuilder.toString();
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        return "";
    }
}
