/*
 * Turns loosely typed view property values, given as Dynamic wrappers or plain objects, into pixel
 * sizes, numbers, booleans and strings for rendering. parsePx is the core pixel converter: "rpx"
 * is scaled against the screen width held in the cached displayMetrics, while "px" and bare
 * numbers go through DensityUtil2.scalePx. resolveLength builds on it by adding rem, vw/vh and
 * absolute CSS units, in that order of checks. Two pieces of static state are filled lazily and
 * shared by all callers: displayMetrics, set by initDisplayMetrics or the first parsePx call, and
 * unitRatios. The JSON helpers convert org.json objects and arrays into a Java map and an int
 * array.
 */
package com.meituan.msc.mmpviews.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MSCViewUtil {
    public static final String TAG = "MSCViewUtil";

    /**
     * Screen metrics used for rpx scaling; within this class it is only assigned while null, so
     * the first metrics captured stay in use.
     */
    public static DisplayMetrics displayMetrics;

    static {
        Paladin.record(1180293802944292781L);
    }

    /**
     * Only the first call that finds displayMetrics null has any effect; later calls with another
     * context change nothing.
     */
    public static void initDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /**
     * Returns pixels as a double; null, empty strings, unparseable strings and non-string,
     * non-number types all yield 0 rather than an error.
     */
    public static double parsePx(Dynamic value) {
        if (value == null) {
            return 0d;
        }
        // Fallback for callers that never ran initDisplayMetrics; it needs MSCEnvHelper to already
        // hold a context.
        if (displayMetrics == null) {
            displayMetrics = MSCEnvHelper.getContext().getResources().getDisplayMetrics();
        }
        if (value.getType() == ReadableType.String) {
            String val = value.asString();
            if (TextUtils.isEmpty(val)) {
                return 0;
            } else if (val.endsWith("rpx")) {
                String vs = val.substring(0, val.length() - 3);
                try {
                    double d = Double.parseDouble(vs);
                    if (d == 0) {
                        return 0;
                    }
                    // 750rpx spans the full screen width; a non-zero value is at least 1px
                    d = Math.floor(d * displayMetrics.widthPixels / 750 + 0.0001d);
                    if (d == 0) {
                        d = 1;
                    }
                    return d;
                } catch (NumberFormatException e) {
                }
            } else if (val.endsWith("px")) {
                String vs = val.substring(0, val.length() - 2);
                try {
                    double d = Double.parseDouble(vs);
                    return DensityUtil2.scalePx(d);
                } catch (NumberFormatException e) {
                }
            } else {
                try {
                    double d = Double.parseDouble(val);
                    return DensityUtil2.scalePx(d);
                } catch (NumberFormatException e) {
                }
            }
            // Reached when a number fails to parse in any of the three branches above.
            return 0;
        } else if (value.getType() == ReadableType.Number) {
            return DensityUtil2.scalePx(value.asDouble());
        } else {
            return 0;
        }
    }

    /**
     * Integers are turned into doubles before wrapping, so parsePx receives a double; the pixel
     * result is truncated toward zero by the int cast but returned as a double, so 12.7 becomes
     * 12.0.
     */
    public static double toPxInt(Object value) {
        if (value instanceof Integer)
            return (int) parsePx(new DynamicFromObject((double) (int) value));
        return (int) parsePx(new DynamicFromObject(value));
    }
    
    /**
     * Same conversion as toPxInt, with the same Integer handling and truncation.
     */
    public static double toPxIntValue(Object value) {
        if (value instanceof Integer) {
            return (int) parsePx(new DynamicFromObject(((double) (int) value)));
        }
        return (int) (parsePx(new DynamicFromObject(value)));
    }


    /**
     * Strings count as true whenever they are non-empty, so "false" and "0" both give true;
     * numbers are true when non-zero, and maps, arrays and null give false.
     */
    public static boolean toBoolean(Dynamic value) {
        if (value == null) {
            return false;
        } else if (value.getType() == ReadableType.String) {
            String val = value.asString();
            return !TextUtils.isEmpty(val);
        } else if (value.getType() == ReadableType.Number) {
            double val = value.asDouble();
            return val != 0;
        } else if (value.getType() == ReadableType.Boolean) {
            boolean val = value.asBoolean();
            return val;
        } else {
            return false;
        }
    }

    /**
     * Truncates the toNumber result toward zero, so "3.9" gives 3.0 and true gives 1.0.
     */
    public static double toNumberInt(Object value) {
        if (value instanceof Integer)
            return (int) toNumber(new DynamicFromObject((double) (int) value));
        return (int) toNumber(new DynamicFromObject(value));
    }

    /**
     * Unparseable strings give 0, and booleans map to 1 or 0, so the result is never NaN from bad
     * input.
     */
    public static double toNumber(Dynamic value) {
        if (value == null) {
            return 0d;
        } else if (value.getType() == ReadableType.String) {
            String valueString = value.asString();
            double valueNumber = 0;
            try {
                valueNumber = Double.parseDouble(valueString);
            } catch (NumberFormatException e) {
            }
            return valueNumber;
        } else if (value.getType() == ReadableType.Number) {
            double valueNumber = value.asDouble();
            return valueNumber;
        } else if (value.getType() == ReadableType.Boolean) {
            return value.asBoolean() ? 1d : 0d;
        } else {
            return 0d;
        }
    }

    /**
     * Computes a size relative to currentSize from "normal", "em", "%", "px" or a plain factor.
     * Falls back to currentSize when the number can't be parsed (except for "px").
     */

    public static float parseLength(String sizeStr, float currentSize) {
        if (TextUtils.isEmpty(sizeStr)) {
            return currentSize;
        }
        if (("normal").equals(sizeStr)) {
            // "normal" is treated as 1.2 times the current size, for example 20 gives 24.
            return (float) (currentSize * 1.2);
        }
        // Example: "1.5em" with currentSize 20 gives 30.
        if (sizeStr.endsWith("em")) {
            String[] vs = sizeStr.split("em");
            float emSize = 0;
            try {
                emSize = Float.parseFloat(vs[0]);
                return emSize * currentSize;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return currentSize;
            }
        }
        // Example: "50%" with currentSize 20 gives 10.
        if (sizeStr.endsWith("%")) {
            String[] vs = sizeStr.split("%");
            float size = 0;
            try {
                size = Float.parseFloat(vs[0]);
                return (size / 100.0f) * currentSize;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return currentSize;
            }
        }
        // The px amount is density-scaled on its own and does not depend on currentSize.
        if (sizeStr.endsWith("px")) {
            return (float) DensityUtil2.scalePx(Double.parseDouble(sizeStr.substring(0, sizeStr.length() - 2)));
        } else {
            // A bare number is a multiplier, so "2" with currentSize 20 gives 40.
            float size = 0;
            try {
                size = Float.parseFloat(sizeStr);
                return size * currentSize;
            } catch (NumberFormatException ignored) {
                ignored.printStackTrace();
                return currentSize;
            }
        }
    }

    /**
     * Whole-valued numbers print without a fraction, so 3.0 gives "3" and 2.5 gives "2.5";
     * booleans become "1" or "0", and Null becomes the literal text "null".
     */
    public static String toStringValue(Dynamic value) {
        if (value == null) {
            return "";
        }
        switch (value.getType()) {
            case Map:
                return value.asMap().toString();
            case String:
                return value.asString();
            case Null:
                return "null";
            case Array:
                return value.asArray().toString();
            case Number:
                if (value.asDouble() == value.asInt()) {
                    return "" + value.asInt();
                }
                return "" + value.asDouble();
            case Boolean:
                return value.asBoolean() ? "1" : "0";
            default:
                return "";
        }

    }

    /**
     * Differs from toStringValue only for Null, which gives an empty string, and Boolean, which
     * gives "true" or "false"; every other type is delegated.
     */
    public static String toJsString(Dynamic value) {
        switch (value.getType()) {
            case Null:
                return "";
            case Boolean:
                return value.asBoolean() ? "true" : "false";
            case Map:
            case Array:
            case String:
            case Number:
            default:
                return toStringValue(value);
        }
    }

    /**
     * Any Number subtype is widened to double before wrapping; the result then comes from the
     * private overload below.
     */
    public static double toDoubleOr(Object value, double defaultValue) {
        if (value instanceof Number) {
            return toDoubleOr(new DynamicFromObject(((Number) value).doubleValue()), defaultValue);
        }
        return toDoubleOr(new DynamicFromObject(value), defaultValue);
    }

    /**
     * Unlike toNumber, booleans and unparseable strings fall back to defaultValue rather than 1/0
     * or 0.
     */
    private static double toDoubleOr(Dynamic value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        } else if (value.getType() == ReadableType.String) {
            String valueString = value.asString();
            double valueNumber = defaultValue;
            try {
                valueNumber = Double.parseDouble(valueString);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            return valueNumber;
        } else if (value.getType() == ReadableType.Number) {
            return value.asDouble();
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the raw number before "px" with no density scaling, and 0 for anything else.
     * Example: "2rpx" also ends with "px", but "2r" fails to parse, so the error is logged and 0
     * is returned.
     */
    public static float parsePxFloat(Dynamic dynamic) {
        if (dynamic == null) {
            return 0;
        }
        if (dynamic.getType() != ReadableType.String) {
            return 0;
        }
        String value = dynamic.asString();
        // The length check rejects "px" on its own, which has no digits in front.
        if (value == null || value.length() < 3) return 0;
        if (!value.endsWith("px")) return 0;
        try {
            value = value.substring(0, value.length() - 2);
            return Float.parseFloat(value);
        } catch (Exception e) {
            ReporterLogger.log(String.format("[MSCPropUtil] Fail to convert str to float px, err[%s]", e));
        }
        return 0;
    }

    /**
     * Negative results and unparseable input give defaultValue, not 0, except for "%", which gives
     * 0. Check order: rem, then vw/vh, then other suffixed strings, then plain numeric strings,
     * then Number values.
     */
    public static double resolveLength(ReactContext context, Dynamic value, double baseSize, double defaultValue) {
        if (value == null || value.isNull()) {
            return defaultValue;
        }
        double valueNumber;
        if (value.getType() == ReadableType.String) {
            String valueString = value.asString();
            // rem scales with baseSize, so "1.5rem" with baseSize 16 gives 24.
            if (valueString.endsWith("rem")) {
                valueString = valueString.substring(0, valueString.length() - 3);
                try {
                    valueNumber = Double.parseDouble(valueString);
                    if (valueNumber < 0) {
                        return defaultValue;
                    } else {
                        return baseSize * valueNumber;
                    }
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            // These run before isNonNumeric; for example "50vw" with a 400px window width gives
            // 200.
            if (valueString.endsWith("vw") || valueString.endsWith("vh")){
                String numberString = valueString.substring(0, valueString.length() - 2);
                try {
                    valueNumber = Double.parseDouble(numberString);
                    if(valueNumber < 0){
                        return defaultValue;
                    }
                    // 视区单位，1vw = 1/100 windowWidth
                    if(valueString.endsWith("vw")){
                        double windowWidth = DensityUtils3.getWindowWidth(context.getRuntimeDelegate().getCurrentActivity(), context.getRuntimeDelegate().getAppId());
                        return valueNumber * 0.01 * windowWidth;
                    }
                    // 视区单位，1vh = 1/100 windowHeight
                    double windowHeight = DensityUtils3.getWindowHeight(context.getRuntimeDelegate().getCurrentActivity(), context.getRuntimeDelegate().getAppId());
                    return valueNumber * 0.01 * windowHeight;
                }catch (NumberFormatException e){
                    return defaultValue;
                }
            }

            // Any character other than a digit, sign or dot sends the string down the unit branch,
            // including exponent forms such as "1e3".
            if (isNonNumeric(valueString)) {
                if (valueString.endsWith("%")) {
                    // 不支持%
                    return 0;
                }
                // Delegates to parsePx, which returns 0 rather than defaultValue for text it
                // cannot parse, such as "abcpx".
                if (valueString.endsWith("px") || valueString.endsWith("rpx")) {
                    valueNumber = parsePx(value);
                    if (valueNumber < 0) {
                        return defaultValue;
                    }
                    return valueNumber;
                }

                // When the new unit handling is disabled, unknown units fall through to
                // defaultValue at the end.
                if (!MSCRenderRealtimeConfig.isIconNewLengthUnitDisabled()) {
                    valueNumber = DensityUtil2.scaleUnitPx(parseAbsoluteUnit(valueString));
                    if (valueNumber < 0) {
                        return defaultValue;
                    }
                    return valueNumber;
                }
            } else {
                try {
                    valueNumber = Double.parseDouble(valueString);
                    if (valueNumber < 0) {
                        return defaultValue;
                    }
                    return DensityUtil2.scalePx(valueNumber);
                } catch (NumberFormatException e) {
                    // can not parse valueNumber
                }
            }
        } else if (value.getType() == ReadableType.Number) {
            valueNumber = DensityUtil2.scalePx(value.asDouble());
            if (valueNumber < 0) {
                return defaultValue;
            }
            return valueNumber;
        }
        return defaultValue;
    }

    /**
     * Returns false for null, empty and strings made only of digits, '+', '-' and '.', so "12.5"
     * gives false and "12px" gives true.
     */
    private static boolean isNonNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (!Character.isDigit(c) && c != '+' && c != '-' && c != '.') {
                return true;
            }
        }
        return false;
    }


    /**
     * CSS pixels per unit, filled on first use inside the synchronized parseAbsoluteUnit: 96 per
     * inch, with cm, mm, Q, pt and pc derived from it. No key is a suffix of another, so HashMap
     * iteration order cannot change which unit matches.
     */
    public static Map<String, Float> unitRatios = null;

    /**
     * Example: "2cm" gives 2 * 37.8 = 75.6; an unknown unit or an unparseable number gives 0.
     */
    private static synchronized float parseAbsoluteUnit(String valueString) {
        if (TextUtils.isEmpty(valueString)) {
            return 0;
        }
        if (unitRatios == null) {
            unitRatios = new HashMap<>();
            unitRatios.put("cm", 37.8f);
            unitRatios.put("mm", 3.78f);
            unitRatios.put("Q", 0.945f);
            unitRatios.put("in", 96f);
            unitRatios.put("pc", 16f);
            unitRatios.put("pt", 1.33f);
        }
        for (Map.Entry<String, Float> entry : unitRatios.entrySet()) {
            if (valueString.endsWith(entry.getKey())) {
                try {
                    valueString = valueString.substring(0, valueString.length() - entry.getKey().length());
                    float valueNumber = Float.parseFloat(valueString);
                    return valueNumber * entry.getValue();
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }


    /**
     * Keys whose converted value is null are left out; a key whose conversion throws JSONException
     * is logged and skipped, and the loop carries on with the rest.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            try {
                String key = iter.next();
                Object value = ConversionUtil.fromJson(jsonObject.opt(key));
                if (value == null) {
                    continue;
                }
                map.put(key, value);
            } catch (JSONException e) {
                ReporterLogger.logWithArgs(TAG, null, new Object[]{"convertJSONObjectToMap error", e.getMessage()});
            }
        }
        return map;
    }

    /**
     * A null array gives an empty array; optInt puts 0 in any slot whose element is missing or
     * cannot be read as a number.
     */
    public static int[] jsonArrayToIntArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return new int[0];
        }
        final int[] value = new int[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            value[i] = jsonArray.optInt(i);
        }
        return value;
    }
}
