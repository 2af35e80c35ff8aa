/*
 * Turns opening-hour JSON into TimeRange lists and back into display text. parseWeek maps an array
 * of per-day arrays of "HH:mm-HH:mm" strings to one list per day, and parseRanges reads objects
 * with beginTime and endTime. joinRanges prints ranges back as comma-separated text.
 * formatWeekDescription combines parseWeek, the R.array.week names and firstWorkingDay into a day
 * label followed by the first open day's ranges. The parse methods throw on malformed input, while
 * the two label builders catch errors and return null or "".
 */
package com.sankuai.wme.openhour;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OpenHourParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5287253684653726474L);
    }

    /**
     * The result has one element per input entry, and a day that is missing, not an array or empty
     * becomes a null element, not an empty list. A null array throws NullPointerException, and
     * parse errors from parseDayRanges propagate.
     */
    public static ArrayList<ArrayList<TimeRange>> parseWeek(JSONArray jSONArray) throws Exception {
        Object[] objArr = {jSONArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect on changeQuickRedirect, the dispatched result
        // replaces the whole body. The same guard opens each method here that has it.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15bd91327975052311f81b0a72d77632", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15bd91327975052311f81b0a72d77632");
        }
        int length = jSONArray.length();
        ArrayList<ArrayList<TimeRange>> arrayList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            arrayList.add(parseDayRanges(jSONArray.optJSONArray(i)));
        }
        return arrayList;
    }

    /**
     * Splits each entry on "-", so "09:00-14:30" gives begin 09:00 and end 14:30 as times on the
     * formatter's base date. An entry without "-", including "", throws
     * ArrayIndexOutOfBoundsException at split[1], and an unparseable half throws ParseException.
     */
    private static ArrayList<TimeRange> parseDayRanges(JSONArray jSONArray) throws Exception {
        Object[] objArr = {jSONArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c7b54ab836618a0a4883d636afb4e1ef", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c7b54ab836618a0a4883d636afb4e1ef");
        } else if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            int length = jSONArray.length();
            ArrayList<TimeRange> arrayList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                String[] split = jSONArray.optString(i, "").split("-");
                arrayList.add(new TimeRange(simpleDateFormat.parse(split[0]), simpleDateFormat.parse(split[1])));
            }
            return arrayList;
        }
    }

    /**
     * Joins the raw strings of the first day that has entries, e.g.
     * [[],["09:00-14:00","17:00-21:00"],...] gives "09:00-14:00,17:00-21:00". It answers only for
     * exactly seven days. Other lengths, empty text, a week with no open day, or bad JSON all give
     * null. The strings are not parsed.
     */
    private static String firstWorkingDay(String str) {
        String sb = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            if (jSONArray.length() == 7) {
                int length = jSONArray.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    JSONArray optJSONArray = jSONArray.optJSONArray(i);
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        int length2 = optJSONArray.length();
                        StringBuilder sb2 = new StringBuilder();
                        for (int i2 = 0; i2 < length2; i2++) {
                            sb2.append(optJSONArray.optString(i2));
                            if (i2 != length2 - 1) {
                                sb2.append(",");
                            }
                        }
                        sb = sb2.toString();
                        break;
                    }
                    i++;
                }
            } else {
                sb = null;
            }
            return sb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty text or an empty array gives null, not an empty list. A non-object entry makes
     * optJSONObject return null and throws NullPointerException on the next line. A missing key
     * reads as "" and then fails in parse with ParseException.
     */
    public static ArrayList<TimeRange> parseRanges(String str) throws Exception {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9054d8a99774daff1d068eae40e66e29", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9054d8a99774daff1d068eae40e66e29");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            JSONArray jSONArray = new JSONArray(str);
            if (jSONArray.length() == 0) {
                return null;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            int length = jSONArray.length();
            ArrayList<TimeRange> arrayList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                String optString = optJSONObject.optString("beginTime");
                String optString2 = optJSONObject.optString("endTime");
                // 24:00 becomes 23:59 so the time stays on the same day. The default lenient
                // SimpleDateFormat would roll 24:00 to 00:00 of the next day, and the getters and
                // equals would then read it as 00:00.
                if (optString.equals("24:00")) {
                    optString = "23:59";
                }
                if (optString2.equals("24:00")) {
                    optString2 = "23:59";
                }
                arrayList.add(new TimeRange(simpleDateFormat.parse(optString), simpleDateFormat.parse(optString2)));
            }
            return arrayList;
        }
    }

    /**
     * Appends a comma after every item but the last and a newline after the second. Three ranges
     * give "08:00-10:00,11:00-13:00,\n14:00-16:00", only one break is ever added, and with exactly
     * two items the string ends in the newline. Null or empty input gives "".
     */
    public static String joinRanges(ArrayList<TimeRange> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0a5e6e389ca062914abdb6d9a0658b1a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0a5e6e389ca062914abdb6d9a0658b1a");
        } else if (arrayList == null || arrayList.size() <= 0) {
            return "";
        } else {
            int size = arrayList.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                sb.append(arrayList.get(i).toString());
                if (i != size - 1) {
                    sb.append(",");
                }
                if (i == 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
    }

    /**
     * A label is built only when the parsed week has as many days as R.array.week has names.
     * Otherwise, or on any parse error, the result is "", and it is null only for empty input.
     */
    public static String formatWeekDescription(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            ArrayList<ArrayList<TimeRange>> parseWeek = parseWeek(new JSONArray(str));
            String[] stringArray = context.getResources().getStringArray(R.array.week);
            if (parseWeek != null && parseWeek.size() == stringArray.length) {
                boolean z = true;
                boolean z2 = true;
                String str2 = "";
                int size = parseWeek.size();
                // Walks from the last day to the first so each open day's name is prepended in
                // week order, and only the latest open day gets no separator after it. For open
                // days 0 and 2, this gives names[0] + separate + names[2]. Any closed day clears
                // z2, so every_day is shown only when all days are open.
                for (int i = size - 1; i >= 0; i--) {
                    if (parseWeek.get(i) == null || parseWeek.get(i).size() == 0) {
                        z2 = false;
                    } else if (z) {
                        z = false;
                        str2 = stringArray[i] + str2;
                    } else {
                        str2 = stringArray[i] + context.getString(R.string.separate) + str2;
                    }
                }
                StringBuilder sb = new StringBuilder();
                if (z2) {
                    sb.append(context.getString(R.string.every_day));
                } else {
                    sb.append(str2);
                }
                // The space always separates the day part from the ranges. When firstWorkingDay
                // gives null, the label ends with this space.
                sb.append(" ");
                String firstDay = firstWorkingDay(str);
                sb.append(firstDay != null ? firstDay : "");
                return sb.toString();
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
