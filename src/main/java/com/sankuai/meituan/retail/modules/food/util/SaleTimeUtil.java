/*
 * Converts a product's sale-time setting between its JSON text, bean objects, display strings and
 * the rows of an Android editing screen. parseSaleTime reads stored JSON into one of three bean
 * kinds chosen by its "code", and parseOpenHours reads weekly hours into seven per-day range
 * lists. toDayFlags, selectDayHours and formatWeekDays turn those lists into 1-based day flags,
 * one day's ranges and label text. buildSaleTimeJson goes the other way, writing flags plus ranges
 * back into a per-day array. The other helpers add FoodEditSaleTimePartView rows to a
 * LinearLayout, prefill a time picker, show dialogs, rewrite a TagValue's timeZone and produce
 * analytics codes; the only class-level state is the static patch hook.
 */
package com.sankuai.meituan.retail.modules.food.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.model.RetailAllTimeSaleBean;
import com.sankuai.meituan.retail.model.RetailBaseSaleTimeBean;
import com.sankuai.meituan.retail.model.RetailCertainTimeSaleBean;
import com.sankuai.meituan.retail.model.RetailCycleSaleBean;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeEntity;
import com.sankuai.meituan.retail.modules.food.view.FoodEditSaleTimePartView;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursParser;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public final class SaleTimeUtil {
    /**
     * Patch hook read at the top of every static method here: when PatchProxy.isSupport reports a
     * registered replacement, the method returns PatchProxy.accessDispatch's result and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-613669608484980881L);
    }

    /**
     * Returns a RetailCycleSaleBean for code 1 with an array value, a RetailAllTimeSaleBean for
     * code 1 with the string "-", a RetailCertainTimeSaleBean for code 2, and null for anything
     * else. Example: {"code":2,"value":["a","b"]} gives a code-2 bean whose value is ["a","b"].
     */
    public static RetailBaseSaleTimeBean parseSaleTime(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (RetailBaseSaleTimeBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            Context appContext = AppEnv.getAppContext();
            try {
                JsonObject jsonObject = JsonUtil2.newGson().fromJson(str, JsonObject.class);
                // A missing "code" makes get return null, so getAsInt throws; the catch below
                // turns that into a logged error, a toast and a null result.
                int asInt = jsonObject.get("code").getAsInt();
                JsonElement jsonElement = jsonObject.get("value");
                // A missing "value" is not treated as an error: no toast, just null.
                if (jsonElement == null) {
                    return null;
                }
                if (asInt == 1) {
                    if (jsonElement.isJsonArray()) {
                        ArrayList<List<String>> arrayList = new ArrayList<>();
                        JsonArray asJsonArray = jsonElement.getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            JsonElement jsonElement2 = asJsonArray.get(i);
                            // Entries of the outer array that are not themselves arrays are left
                            // out, so the result can hold fewer lists than the JSON had entries.
                            if (jsonElement2 != null && jsonElement2.isJsonArray()) {
                                List<String> arrayList2 = new ArrayList<>();
                                JsonArray asJsonArray2 = jsonElement2.getAsJsonArray();
                                for (int i2 = 0; i2 < asJsonArray2.size(); i2++) {
                                    if (asJsonArray2.get(i2) != null) {
                                        arrayList2.add(asJsonArray2.get(i2).getAsString());
                                    }
                                }
                                arrayList.add(arrayList2);
                            }
                        }
                        RetailCycleSaleBean retailCycleSaleBean = new RetailCycleSaleBean();
                        retailCycleSaleBean.code = 1;
                        retailCycleSaleBean.value = arrayList;
                        return retailCycleSaleBean;
                    } else if ("-".equals(jsonElement.getAsString())) {
                        RetailAllTimeSaleBean retailAllTimeSaleBean = new RetailAllTimeSaleBean();
                        retailAllTimeSaleBean.value = "";
                        retailAllTimeSaleBean.code = 1;
                        return retailAllTimeSaleBean;
                    }
                } else if (asInt == 2) {
                    List<String> arrayList3 = new ArrayList<>();
                    // Code 2 requires an array value; any other shape throws here and is reported
                    // through the catch.
                    JsonArray asJsonArray3 = jsonElement.getAsJsonArray();
                    for (int i3 = 0; i3 < asJsonArray3.size(); i3++) {
                        if (asJsonArray3.get(i3) != null) {
                            arrayList3.add(asJsonArray3.get(i3).getAsString());
                        }
                    }
                    RetailCertainTimeSaleBean retailCertainTimeSaleBean = new RetailCertainTimeSaleBean();
                    retailCertainTimeSaleBean.code = 2;
                    retailCertainTimeSaleBean.value = arrayList3;
                    return retailCertainTimeSaleBean;
                }
            } catch (Exception e) {
                // Every parse failure, including a failed cast or a missing field, is logged and
                // shown as a toast; the caller then gets null.
                AppLogger.logThrowable(e);
                ToastUtils2.showToast(appContext.getString(R.string.retail_food_saletime_parse_exception));
            }
            return null;
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String formatSaleTime(RetailBaseSaleTimeBean retailBaseSaleTimeBean) throws ParseException {
        Object[] objArr = {retailBaseSaleTimeBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        RetailCertainTimeSaleBean retailCertainTimeSaleBean = (RetailCertainTimeSaleBean) retailBaseSaleTimeBean;
        // A single-point bean shows only value[0]; otherwise value[0] and value[1] are joined with
        // " - ", so the list needs at least two entries.
        if (retailCertainTimeSaleBean.isCertainTimePointSale()) {
            return simpleDateFormat2.format(simpleDateFormat.parse(retailCertainTimeSaleBean.value.get(0))) + "";
        }
        return simpleDateFormat2.format(simpleDateFormat.parse(retailCertainTimeSaleBean.value.get(0))) + " - " + simpleDateFormat2.format(simpleDateFormat.parse(retailCertainTimeSaleBean.value.get(1)));
    }

    /**
     * Builds one summary line for a code-1 bean: a list of the non-empty days, then ": ", then the
     * times of the first non-empty day. The value list must hold at least one non-empty day,
     * because the separator trim below reads the last character of the day buffer.
     */
    public static String formatCycleSaleTime(RetailBaseSaleTimeBean retailBaseSaleTimeBean) {
        Object[] objArr = {retailBaseSaleTimeBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        RetailCycleSaleBean retailCycleSaleBean = (RetailCycleSaleBean) retailBaseSaleTimeBean;
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // z stays true only while every day has times; one empty day flips it, and the day list is
        // then printed instead of being left out.
        boolean z = true;
        for (int i = 0; i < retailCycleSaleBean.value.size(); i++) {
            List<String> list = retailCycleSaleBean.value.get(i);
            if (CollectionUtil.isEmpty(list)) {
                z = false;
            } else {
                sb.append(getWeekDayLabel(i));
                sb.append('\u3001');
                // appendJoinedValues writes only while sb2 is empty, so only the first non-empty
                // day's times reach the output.
                appendJoinedValues(sb2, list);
            }
        }
        if (sb.charAt(sb.length() - 1) == '\u3001') {
            sb.deleteCharAt(sb.length() - 1);
        }
        // Example with days [[a,b],[],[a,b]]: z becomes false, sb holds the labels for indices 0
        // and 2 joined by '、', and sb2 is "a、b". When every day has times the result is just ": "
        // followed by the times.
        return (z ? "" : sb.toString()) + ": " + sb2.toString();
    }

    private static void appendJoinedValues(StringBuilder sb, List<String> list) {
        Object[] objArr = {sb, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (sb.length() <= 0) {
            for (String str : list) {
                sb.append(str);
                sb.append('\u3001');
            }
            if (sb.charAt(sb.length() - 1) == '\u3001') {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
    }

    /**
     * Parses a weekly open-hours JSON array through OpenHoursParser.parseWeek. The result is
     * either exactly seven per-day lists or an empty list; empty input returns the empty list
     * without a toast.
     */
    public static List<List<OpenHoursRange>> parseOpenHours(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        Context appContext = AppEnv.getAppContext();
        if (TextUtils.isEmpty(str)) {
            return new ArrayList();
        }
        try {
            List<List<OpenHoursRange>> parseWeek = OpenHoursParser.parseWeek(new JSONArray(str));
            // Any day count other than seven is thrown as an exception so it takes the same
            // log-and-toast path as malformed JSON.
            if (parseWeek.size() == 7) {
                return parseWeek;
            }
            throw new Exception(appContext.getString(R.string.retail_food_saletime_exception));
        } catch (JSONException e) {
            AppLogger.logThrowable(e);
            ToastUtils2.showToast(appContext.getString(R.string.retail_food_saletime_parse_exception));
            return new ArrayList();
        } catch (Exception e2) {
            AppLogger.logThrowable(e2);
            ToastUtils2.showToast(appContext.getString(R.string.retail_food_saletime_parse_exception));
            return new ArrayList();
        }
    }

    /**
     * Marks a day as selected when its entry in the per-day list is non-null, whether or not that
     * entry holds any ranges.
     */
    @SuppressLint({"UseSparseArrays"})
    public static SparseBooleanArray toDayFlags(List<List<OpenHoursRange>> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (SparseBooleanArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (list == null || list.isEmpty()) {
            return new SparseBooleanArray();
        } else {
            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(list.size());
            // keys are 1-based day numbers
            for (int i = 0; i < list.size(); i++) {
                // Example: [[r], null, []] gives {1:true, 2:false, 3:true}; an empty but non-null
                // list still counts as selected.
                sparseBooleanArray.put(i + 1, list.get(i) != null);
            }
            return sparseBooleanArray;
        }
    }

    /**
     * Picks the ranges of the first selected day, in ascending key order, and caps them at five.
     * It returns an empty list when either argument is null or empty or when no flag is true.
     */
    public static List<OpenHoursRange> selectDayHours(List<List<OpenHoursRange>> list, SparseBooleanArray sparseBooleanArray) {
        Object[] objArr = {list, sparseBooleanArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        List<OpenHoursRange> arrayList = new ArrayList<>();
        if (sparseBooleanArray == null || sparseBooleanArray.size() == 0 || list == null || list.isEmpty()) {
            return arrayList;
        }
        Object[] objArr2 = new Object[sparseBooleanArray.size()];
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            objArr2[i] = Integer.valueOf(sparseBooleanArray.keyAt(i));
        }
        // The sorted key array gives each flag a position, and that position, not the key itself,
        // is used below to index list.
        Arrays.sort(objArr2);
        int i2 = 0;
        while (true) {
            if (i2 >= objArr2.length) {
                break;
            } else if (sparseBooleanArray.get(((Integer) objArr2[i2]).intValue())) {
                // Example: flags {1:false, 2:true, ...} stop at position 1, so list.get(1) is
                // taken. The day entry at that position must be non-null, which toDayFlags
                // guarantees for days it marks true.
                arrayList = list.get(i2);
                break;
            } else {
                i2++;
            }
        }
        // More than five ranges are cut to the first five as a subList view of the day's own list;
        // this matches the five-row limit in addPartTimeViewAt.
        return arrayList.size() > 5 ? arrayList.subList(0, 5) : arrayList;
    }

    /**
     * Joins each range's formatRange() text with str, putting a line break after the second range
     * when more follow and after the fourth when more follow. Example with five ranges and ", ":
     * "r0, r1\nr2, r3\nr4". Null or empty input returns "".
     */
    private static String joinOpenHours(List<OpenHoursRange> list, String str) {
        Object[] objArr = {list, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (list == null || list.isEmpty()) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).formatRange());
                if (i == 1 && list.size() > 2) {
                    sb.append("\n");
                } else if (i == 3 && list.size() > 4) {
                    sb.append("\n");
                } else if (i != list.size() - 1) {
                    sb.append(str);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Turns day flags into display text: the every-day string when every present key is true, the
     * none string when no key is true, and otherwise the selected day names in key order joined by
     * str. The every-day test covers only the keys present, so a map holding three keys that are
     * all true also gets the every-day text.
     */
    public static String formatWeekDays(SparseBooleanArray sparseBooleanArray, String str) {
        Object[] objArr = {sparseBooleanArray, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
            return "";
        } else {
            Context appContext = AppEnv.getAppContext();
            StringBuilder sb = new StringBuilder();
            if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
                return "";
            }
            // Keys are sorted so the names come out in day order regardless of how the array was
            // filled.
            Object[] dayKeys = getDayKeys(sparseBooleanArray);
            Arrays.sort(dayKeys);
            boolean z = true;
            int i = 0;
            while (true) {
                if (i >= dayKeys.length) {
                    break;
                } else if (!sparseBooleanArray.get(((Integer) dayKeys[i]).intValue())) {
                    z = false;
                    break;
                } else {
                    i++;
                }
            }
            if (z) {
                return appContext.getString(R.string.retail_food_saletime_everyday);
            }
            List<String> weekDayNames = getWeekDayNames(dayKeys, sparseBooleanArray);
            // Keys outside 1 to 7 produce no name, so a map holding only such keys also ends up on
            // the none text.
            if (weekDayNames.isEmpty()) {
                return appContext.getString(R.string.retail_food_saletime_none);
            }
            for (int i2 = 0; i2 < weekDayNames.size(); i2++) {
                sb.append(weekDayNames.get(i2));
                if (i2 != weekDayNames.size() - 1) {
                    // Exactly six names are split into two lines of three. Example with keys 1 to
                    // 6 true and 7 false: names 1, 2 and 3 joined by str, a line break, then names
                    // 4, 5 and 6.
                    if (weekDayNames.size() == 6 && i2 == 2) {
                        sb.append("\n");
                    } else {
                        sb.append(str);
                    }
                }
            }
            return sb.toString();
        }
    }

    /**
     * Maps keys 1 to 7 to their string resources, skipping false flags and any other key, and
     * keeps the order of objArr.
     */
    private static List<String> getWeekDayNames(Object[] objArr, SparseBooleanArray sparseBooleanArray) {
        Object[] objArr2 = {objArr, sparseBooleanArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "");
        }
        Context appContext = AppEnv.getAppContext();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < objArr.length; i++) {
            Integer num = (Integer) objArr[i];
            boolean z = sparseBooleanArray.get(num.intValue());
            if (num.intValue() == 1 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_mon));
            } else if (num.intValue() == 2 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_tues));
            } else if (num.intValue() == 3 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_wed));
            } else if (num.intValue() == 4 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_thus));
            } else if (num.intValue() == 5 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_fir));
            } else if (num.intValue() == 6 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_sat));
            } else if (num.intValue() == 7 && z) {
                arrayList.add(appContext.getString(R.string.retail_food_saletime_sun));
            }
        }
        return arrayList;
    }

    /**
     * Writes day flags and one shared set of ranges back into a JSON array with one inner array
     * per key in ascending order. Returns "" for null input or no keys, and "-" when there are no
     * ranges. The array and the "-" follow the two code-1 value forms that parseSaleTime reads.
     */
    public static String buildSaleTimeJson(SparseBooleanArray sparseBooleanArray, List<OpenHoursRange> list) {
        Object[] objArr = {sparseBooleanArray, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (sparseBooleanArray == null || list == null || sparseBooleanArray.size() == 0) {
            return "";
        } else {
            JSONArray jSONArray = new JSONArray();
            Object[] dayKeys = getDayKeys(sparseBooleanArray);
            Arrays.sort(dayKeys);
            int length = dayKeys.length;
            // Ranges are copied into an array so they can be sorted without reordering the
            // caller's list.
            OpenHoursRange[] openHoursRangeArr = new OpenHoursRange[list.size()];
            for (int i = 0; i < list.size(); i++) {
                openHoursRangeArr[i] = list.get(i);
            }
            // Sorts the ranges by start time, earliest first; compareByStart returns 1 whenever
            // the first start is not strictly earlier. Every range must have a non-null startTime,
            // since before() is called on it.
            Arrays.sort(openHoursRangeArr, new Comparator<OpenHoursRange>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(OpenHoursRange openHoursRange, OpenHoursRange openHoursRange2) {
                    Object[] objArr = {openHoursRange, openHoursRange2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).intValue();
                    }
                    return compareByStart(openHoursRange, openHoursRange2);
                }

                private int compareByStart(OpenHoursRange openHoursRange, OpenHoursRange openHoursRange2) {
                    Object[] objArr = {openHoursRange, openHoursRange2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).intValue();
                    } else if (openHoursRange.startTime.before(openHoursRange2.startTime)) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
            int length2 = openHoursRangeArr.length;
            if (length2 == 0) {
                return "-";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
            for (int i2 = 0; i2 < length; i2++) {
                JSONArray jSONArray2 = new JSONArray();
                // Selected days get every range; unselected days get an empty inner array, so the
                // outer array keeps one slot per key. Example: flags {1:true, 2:false} with two
                // ranges gives [[x, y], []].
                if (sparseBooleanArray.get(((Integer) dayKeys[i2]).intValue())) {
                    for (int i3 = 0; i3 < length2; i3++) {
                        StringBuilder sb = new StringBuilder();
                        OpenHoursRange openHoursRange = openHoursRangeArr[i3];
                        try {
                            // Each entry is the formatted start, "-", then the formatted end.
                            sb.append(simpleDateFormat.format(openHoursRange.startTime));
                            sb.append("-");
                            sb.append(simpleDateFormat.format(openHoursRange.endTime));
                        } catch (Exception e) {
                            // A formatting failure, such as a null end time, is only logged, and
                            // whatever text was built before it is still added.
                            AppLogger.logThrowableWithTag(e);
                        }
                        jSONArray2.put(sb.toString());
                    }
                }
                jSONArray.put(jSONArray2);
            }
            return jSONArray.toString();
        }
    }

    /**
     * Copies the map's keys into Integer objects in keyAt order so callers can sort them with
     * Arrays.sort and index them by position.
     */
    public static Object[] getDayKeys(SparseBooleanArray sparseBooleanArray) {
        Object[] objArr = {sparseBooleanArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        Object[] objArr2 = new Object[sparseBooleanArray.size()];
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            objArr2[i] = Integer.valueOf(sparseBooleanArray.keyAt(i));
        }
        return objArr2;
    }

    /**
     * Seven keys, 1 through 7, all unselected; isNoDaySelected returns true for this map and
     * formatWeekDays gives the none text.
     */
    public static SparseBooleanArray createEmptyWeek() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (SparseBooleanArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(7);
        sparseBooleanArray.put(1, false);
        sparseBooleanArray.put(2, false);
        sparseBooleanArray.put(3, false);
        sparseBooleanArray.put(4, false);
        sparseBooleanArray.put(5, false);
        sparseBooleanArray.put(6, false);
        sparseBooleanArray.put(7, false);
        return sparseBooleanArray;
    }

    /**
     * Appends a blank time row to the layout; a null layout does nothing. Unlike
     * addPartTimeViewAt, this method has no five-row check, sets no times and assigns no range.
     */
    public static void addPartTimeView(LinearLayout linearLayout, SaleTimePageEnterData saleTimePageEnterData, FoodEditSaleTimePartView.OnDeletePartTimeListener onDeletePartTimeListener, FoodEditSaleTimePartView.OnAddSaleTimeListener onAddSaleTimeListener) {
        Object[] objArr = {linearLayout, saleTimePageEnterData, onDeletePartTimeListener, onAddSaleTimeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (linearLayout != null) {
            FoodEditSaleTimePartView foodEditSaleTimePartView = new FoodEditSaleTimePartView(linearLayout.getContext(), null);
            // Only the first row gets the arrow; later rows make the add label INVISIBLE, which
            // keeps its space so the rows stay aligned.
            if (linearLayout.getChildCount() > 0) {
                foodEditSaleTimePartView.tvAddTime.setVisibility(View.INVISIBLE);
            } else {
                foodEditSaleTimePartView.initArrow();
            }
            foodEditSaleTimePartView.setOnDeletePartTimeListener(onDeletePartTimeListener);
            foodEditSaleTimePartView.setOnAddSaleTimeLisenter(onAddSaleTimeListener);
            if (saleTimePageEnterData != null) {
                // The add label's text comes from the enter data's second label when enter data is
                // given.
                foodEditSaleTimePartView.tvAddTime.setText(saleTimePageEnterData.getSecondLabel());
            }
            linearLayout.addView(foodEditSaleTimePartView);
        }
    }

    /**
     * Chooses how to prefill the picker: a null enter data is replaced by a new default
     * SaleTimePageEnterData, then isUE2() selects configurePickerForDate, which uses date, and
     * otherwise configurePicker. The boolean result is the chosen method's.
     */
    private static boolean configurePickerWithData(cn.addapp.pickers.picker.b wheelPicker, int i, OpenHoursRange openHoursRange, String str, Date date, SaleTimePageEnterData saleTimePageEnterData) {
        Object[] objArr = {wheelPicker, new Integer(i), openHoursRange, str, date, saleTimePageEnterData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "")).booleanValue();
        } else if (saleTimePageEnterData == null) {
            saleTimePageEnterData = new SaleTimePageEnterData();
        }
        if (saleTimePageEnterData.isUE2()) {
            return configurePickerForDate(wheelPicker, i, openHoursRange, str, date);
        }
        return configurePicker(wheelPicker, i, openHoursRange, str);
    }

    /**
     * Prefills the picker for one end of a range: i == 1 is the start, any other value is the end.
     * Returns true when the range's own time for that end was used and false when a fallback was
     * used. Hour and minute are read with the deprecated Date getters, which use the default time
     * zone.
     */
    public static boolean configurePicker(cn.addapp.pickers.picker.b wheelPicker, int i, OpenHoursRange openHoursRange, String str) {
        Object[] objArr = {wheelPicker, new Integer(i), openHoursRange, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "")).booleanValue();
        }
        boolean z = true;
        if (i == 1) {
            Date date = openHoursRange.startTime;
            Date date2 = openHoursRange.endTime;
            // A missing start falls back to the end time, or to hour 9 minute 0 when both are
            // missing.
            if (date == null) {
                if (date2 == null) {
                    wheelPicker.g(9, 0);
                } else {
                    wheelPicker.g(date2.getHours(), date2.getMinutes());
                }
                z = false;
            } else {
                wheelPicker.g(date.getHours(), date.getMinutes());
            }
        } else {
            Date date3 = openHoursRange.endTime;
            Date date4 = openHoursRange.startTime;
            // A missing end falls back to the start time, or to hour 22 minute 0 when both are
            // missing.
            if (date3 == null) {
                if (date4 == null) {
                    wheelPicker.g(22, 0);
                } else {
                    wheelPicker.g(date4.getHours(), date4.getMinutes());
                }
                z = false;
            } else {
                wheelPicker.g(date3.getHours(), date3.getMinutes());
            }
        }
        // These settings are the same for both ends: the bounds 0:00 and 23:59, the str text, the
        // retail_complete string and the theme colors are passed to the picker every time.
        wheelPicker.e(0, 0);
        wheelPicker.f(23, 59);
        wheelPicker.b(true);
        wheelPicker.c(true);
        wheelPicker.c(str);
        wheelPicker.a(true);
        wheelPicker.b(AppEnv.getAppContext().getResources().getString(R.string.retail_complete));
        wheelPicker.k(ContextCompat.getColor(AppEnv.getAppContext(), R.color.retail_product_divide_line_color));
        wheelPicker.e(ContextCompat.getColor(AppEnv.getAppContext(), R.color.retail_txt_highlight_orange));
        wheelPicker.g(ContextCompat.getColor(AppEnv.getAppContext(), R.color.retail_txt_highlight_orange));
        wheelPicker.d(false);
        return z;
    }

    /**
     * Prefills the picker like configurePicker, but fallbacks are built from date instead of fixed
     * hours. Returns true only when the range's own time was used. An i other than 1 or 2 sets no
     * time and returns false.
     */
    private static boolean configurePickerForDate(cn.addapp.pickers.picker.b wheelPicker, int i, OpenHoursRange openHoursRange, String str, Date date) {
        Object[] objArr = {wheelPicker, new Integer(i), openHoursRange, str, date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "")).booleanValue();
        }
        boolean z = false;
        if (i == 1) {
            // buildStartTimeEntity moves date forward 30 minutes in place. It runs on this branch
            // even when a stored start exists, so the caller's Date is always changed here.
            TimeEntity buildStartTimeEntity = buildStartTimeEntity(date);
            Date date2 = openHoursRange.startTime;
            if (date2 == null) {
                wheelPicker.g(buildStartTimeEntity.startH, buildStartTimeEntity.startM);
            } else {
                wheelPicker.g(date2.getHours(), date2.getMinutes());
                z = true;
            }
        } else if (i == 2) {
            Date date3 = openHoursRange.startTime;
            // The end fallback is 30 minutes after the stored start, or 30 minutes after date when
            // there is no start. Example: start 10:00 and no end gives 10:30.
            TimeEntity buildNextTimeEntity = date3 != null ? buildNextTimeEntity(date3) : buildStartTimeEntity(date);
            Date date4 = openHoursRange.endTime;
            if (date4 != null) {
                wheelPicker.g(date4.getHours(), date4.getMinutes());
                z = true;
            } else {
                wheelPicker.g(buildNextTimeEntity.endH, buildNextTimeEntity.endM);
            }
        }
        // Same fixed settings as configurePicker, except the retail_complete text and the colors
        // are not set; two label resources are passed instead.
        wheelPicker.e(0, 0);
        wheelPicker.f(23, 59);
        wheelPicker.b(true);
        wheelPicker.c(true);
        wheelPicker.c(str);
        wheelPicker.a(true);
        wheelPicker.d(false);
        wheelPicker.a(R.string.retail_category_add_sale_time_picker_view_top_left_label);
        wheelPicker.b(R.string.retail_category_add_sale_time_picker_view_top_right_label);
        return z;
    }

    /**
     * Reads the start from date, then adds 1800000 ms (30 minutes) to the same Date object and
     * reads the end from it, so the argument is changed. Example: 10:45 gives start 10:45 and end
     * 11:15; 23:50 wraps to an end of 0:20.
     */
    public static TimeEntity buildStartTimeEntity(Date date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (TimeEntity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        TimeEntity timeEntity = new TimeEntity();
        timeEntity.startH = date.getHours();
        timeEntity.startM = date.getMinutes();
        date.setTime(date.getTime() + 1800000);
        timeEntity.endH = date.getHours();
        timeEntity.endM = date.getMinutes();
        return timeEntity;
    }

    /**
     * Returns a time 30 minutes after date in both the start and end fields, using a new Date so
     * the argument is unchanged. Example: 9:00 gives 9:30 for both.
     */
    public static TimeEntity buildNextTimeEntity(Date date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (TimeEntity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        TimeEntity timeEntity = new TimeEntity();
        Date date2 = new Date(date.getTime() + 1800000);
        timeEntity.startM = date2.getMinutes();
        timeEntity.startH = date2.getHours();
        timeEntity.endH = date2.getHours();
        timeEntity.endM = date2.getMinutes();
        return timeEntity;
    }

    /**
     * Appends a row prefilled from one range. Nothing is added when the layout is null or already
     * holds five rows. The row always goes at the end; i only decides whether it shows the arrow
     * (i == 0) or hides the add label.
     */
    public static void addPartTimeViewAt(LinearLayout linearLayout, int i, OpenHoursRange openHoursRange, SimpleDateFormat simpleDateFormat, SaleTimePageEnterData saleTimePageEnterData, FoodEditSaleTimePartView.OnDeletePartTimeListener onDeletePartTimeListener, FoodEditSaleTimePartView.OnAddSaleTimeListener onAddSaleTimeListener) {
        Object[] objArr = {linearLayout, new Integer(i), openHoursRange, simpleDateFormat, saleTimePageEnterData, onDeletePartTimeListener, onAddSaleTimeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (linearLayout != null && linearLayout.getChildCount() < 5) {
            FoodEditSaleTimePartView foodEditSaleTimePartView = new FoodEditSaleTimePartView(linearLayout.getContext(), null);
            if (i > 0) {
                foodEditSaleTimePartView.tvAddTime.setVisibility(View.INVISIBLE);
            } else {
                foodEditSaleTimePartView.initArrow();
            }
            if (openHoursRange != null) {
                try {
                    // simpleDateFormat comes from the caller, so it controls the displayed
                    // pattern; a null start or end throws here.
                    foodEditSaleTimePartView.showBeginTime(simpleDateFormat.format(openHoursRange.startTime));
                    foodEditSaleTimePartView.showEndTime(simpleDateFormat.format(openHoursRange.endTime));
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                // The range is attached even when formatting failed, so getLastOpenHour still sees
                // it.
                foodEditSaleTimePartView.openHour = openHoursRange;
            }
            foodEditSaleTimePartView.setOnDeletePartTimeListener(onDeletePartTimeListener);
            foodEditSaleTimePartView.setOnAddSaleTimeLisenter(onAddSaleTimeListener);
            if (saleTimePageEnterData != null) {
                foodEditSaleTimePartView.tvAddTime.setText(saleTimePageEnterData.getSecondLabel());
            }
            linearLayout.addView(foodEditSaleTimePartView);
        }
    }

    /**
     * Shows a fixed message saying no time period is set, so the timed pin has no effect, and
     * hands onClickListener to RetailDialogUtil.showDialog.
     */
    public static void showUnsetTimeDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        Object[] objArr = {activity, onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else {
            RetailDialogUtil.showDialog(activity, "", "未设置具体时间段，限时置顶未生效", "", onClickListener, "", null);
        }
    }

    /**
     * True when the map is null, empty, or every value is false; the scan stops at the first true
     * value.
     */
    public static boolean isNoDaySelected(SparseBooleanArray sparseBooleanArray) {
        Object[] objArr = {sparseBooleanArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "")).booleanValue();
        } else if (sparseBooleanArray == null) {
            return true;
        } else {
            boolean z = false;
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(sparseBooleanArray.keyAt(i))) {
                    z = true;
                    break;
                }
            }
            return !z;
        }
    }

    /**
     * Returns the range held by the last row, or null when there are no rows. The layout must be
     * non-null and its last child must be a FoodEditSaleTimePartView, or the cast throws; rows
     * from addPartTimeView carry whatever getOpenHour returns, since no range is set on them.
     */
    public static OpenHoursRange getLastOpenHour(LinearLayout linearLayout) {
        Object[] objArr = {linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (OpenHoursRange) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        int childCount = linearLayout.getChildCount();
        if (childCount > 0) {
            return ((FoodEditSaleTimePartView) linearLayout.getChildAt(childCount - 1)).getOpenHour();
        }
        return null;
    }

    /**
     * Sends a click event with str as the event's second argument and an "spu_level" parameter
     * from getSpuLevel; a null str sends nothing.
     */
    public static void reportSpuLevel(String str, TagValue tagValue) {
        Object[] objArr = {str, tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (str != null) {
            AnalyticsHelper.createBuilder("", str).addParam("spu_level", getSpuLevel(tagValue)).sendClick();
        }
    }

    /**
     * Returns "1" for a null tag or a tag with parentId 0, "-1" for id -1, and "2" otherwise.
     */
    public static String getSpuLevel(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        if (tagValue == null || tagValue.parentId == 0) {
            return "1";
        }
        // parentId is checked first, so a tag with parentId 0 and id -1 still gives "1".
        if (tagValue.id == -1) {
            return "-1";
        }
        return "2";
    }

    /**
     * Shows a confirmation asking whether to leave editing, warning that the settings will not be
     * saved. The listener passed to it finishes the activity.
     */
    public static void showExitEditDialog(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Button button = RetailDialogUtil.showDialog(activity, "确认退出编辑吗？", "退出编辑后，设置的内容将不会保存", "", new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                activity.finish();
            }
        }, "", null).getButton(-2);
        // -2 is DialogInterface.BUTTON_NEGATIVE; that button is recolored only when the dialog has
        // one.
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(activity, R.color.gray_36394D));
        }
    }

    /**
     * Serializes the tag to JSON and turns its "timeZone" field, which holds a nested list encoded
     * as a JSON string, into a real nested array, or into "-" when the list is null or empty.
     * Example: timeZone "[[\"a\"],[]]" becomes [["a"],[]], and "[]" becomes "-".
     */
    public static String toTimeZoneJson(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        Gson gson = new Gson();
        try {
            JsonElement jsonTree = gson.toJsonTree(tagValue);
            // A missing timeZone makes get return null and getAsString throw; a value that is not
            // a string, or text that is not a list of string lists, also throws.
            List list = (List) gson.fromJson(jsonTree.getAsJsonObject().get("timeZone").getAsString(), new TypeToken<List<List<String>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            if (list == null || list.isEmpty()) {
                jsonTree.getAsJsonObject().addProperty("timeZone", "-");
            } else {
                JsonElement jsonTree2 = gson.toJsonTree(list);
                JsonObject asJsonObject = jsonTree.getAsJsonObject();
                asJsonObject.add("timeZone", jsonTree2);
                jsonTree = asJsonObject;
            }
            return jsonTree.toString();
        } catch (Exception e) {
            // On any failure the tag is serialized again unchanged, so timeZone stays a string in
            // the output.
            AppLogger.logThrowableWithTag(e);
            return gson.toJson(tagValue);
        }
    }

    /**
     * Maps 1 to "2" and every other value, including 0 and negatives, to "1".
     */
    public static String toStatusCode(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (i == 1) {
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * Called by formatCycleSaleTime with the 0-based position of a non-empty day in the cycle
     * list.
     */
    private static String getWeekDayLabel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (i == 0) {
            return "";
        } else {
            if (i == 1) {
                return "";
            }
            if (i == 2) {
                return "";
            }
            if (i == 3) {
                return "";
            }
            if (i == 4) {
                return "";
            }
            if (i == 5) {
                return "";
            }
            if (i == 6) {
                return "";
            }
            return "";
        }
    }
}
