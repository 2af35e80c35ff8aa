/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.util;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Conversions between script values (MachMap, MachArray) and Java, JSON and Bundle values. */
public class CssValueParser {

    public static String toString(Object value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** True for Boolean true, the text "true" or "1", or a non-zero number; false otherwise. */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return false;
    }

    /** Whether the value is a list as script and config maps deliver it (an ArrayList). */
    public static boolean isList(Object value) {
        return value instanceof java.util.ArrayList;
    }

    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** A length in script units (dp), as a number or a string with an optional "px" suffix, in pixels. */
    public static float parseDimension(Object value) {
        float number;
        if (value instanceof Number) {
            number = ((Number) value).floatValue();
        } else if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.endsWith("px")) {
                text = text.substring(0, text.length() - 2).trim();
            }
            try {
                number = Float.parseFloat(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            return 0;
        }
        return number * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int parseColor(String color) {
        return parseColor(color, 0);
    }

    /** "#RGB", "#RRGGBB" or "#RRGGBBAA" (alpha last, as in CSS); anything else gives defaultColor. */
    public static int parseColor(String color, int defaultColor) {
        if (color == null || !color.startsWith("#")) {
            return defaultColor;
        }
        String hex = color.substring(1);
        try {
            if (hex.length() == 3) {
                int r = Integer.parseInt(hex.substring(0, 1), 16) * 17;
                int g = Integer.parseInt(hex.substring(1, 2), 16) * 17;
                int b = Integer.parseInt(hex.substring(2, 3), 16) * 17;
                return 0xFF000000 | (r << 16) | (g << 8) | b;
            }
            if (hex.length() == 6) {
                return 0xFF000000 | Integer.parseInt(hex, 16);
            }
            if (hex.length() == 8) {
                long rgba = Long.parseLong(hex, 16);
                return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
            }
        } catch (NumberFormatException e) {
            return defaultColor;
        }
        return defaultColor;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String getBundleAssetsDir(MPContext context) {
        if (context == null || context.getInstance() == null) {
            return "";
        }
        return toString(context.getInstance().getBundleAssetsDir(), "");
    }

    /** Deep copy into plain Java collections: MachMap to HashMap, MachArray to ArrayList. */
    public static HashMap<String, Object> toHashMap(MachMap map) {
        HashMap<String, Object> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                result.put(entry.getKey(), toJava(entry.getValue()));
            }
        }
        return result;
    }

    private static Object toJava(Object value) {
        if (value instanceof MachMap) {
            return toHashMap((MachMap) value);
        }
        if (value instanceof MachArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (MachArray) value) {
                list.add(toJava(item));
            }
            return list;
        }
        return value;
    }

    public static JSONObject toJSONObject(MachMap map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            }
        } catch (JSONException e) {
            MachProLogger.logError(e.getMessage());
        }
        return json;
    }

    public static JSONArray toJSONArray(MachArray array) {
        JSONArray json = new JSONArray();
        if (array != null) {
            for (Object item : array) {
                json.put(toJsonValue(item));
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof MachMap) {
            return toJSONObject((MachMap) value);
        }
        if (value instanceof MachArray) {
            return toJSONArray((MachArray) value);
        }
        return value == null ? JSONObject.NULL : value;
    }

    public static MachMap fromJson(JSONObject json) {
        return toMachMap(json);
    }

    public static MachMap toMachMap(JSONObject json) {
        MachMap map = new MachMap();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.opt(key)));
        }
        return map;
    }

    /** A copy of the map as a MachMap; null gives an empty one. */
    public static MachMap toMachMap(Map<String, Object> values) {
        MachMap map = new MachMap();
        if (values != null) {
            map.putAll(values);
        }
        return map;
    }

    public static MachArray toMachArray(JSONArray json) {
        MachArray array = new MachArray();
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                array.add(fromJsonValue(json.opt(i)));
            }
        }
        return array;
    }

    private static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return toMachMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toMachArray((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Maps become nested Bundles, arrays ArrayLists of Bundle-safe values; other values as they are. */
    public static Bundle toBundle(MachMap map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = toBundleValue(entry.getValue());
            if (value == null) {
                bundle.putString(entry.getKey(), null);
            } else if (value instanceof Bundle) {
                bundle.putBundle(entry.getKey(), (Bundle) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            } else {
                bundle.putString(entry.getKey(), String.valueOf(value));
            }
        }
        return bundle;
    }

    private static Object toBundleValue(Object value) {
        if (value instanceof MachMap) {
            return toBundle((MachMap) value);
        }
        if (value instanceof MachArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (MachArray) value) {
                Object converted = toBundleValue(item);
                list.add(converted instanceof Bundle ? toHashMapFromBundle((Bundle) converted) : converted);
            }
            return list;
        }
        return value;
    }

    private static HashMap<String, Object> toHashMapFromBundle(Bundle bundle) {
        return toHashMap(toMachMap(bundle));
    }

    public static MachMap toMachMap(Bundle bundle) {
        MachMap map = new MachMap();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            map.put(key, fromBundleValue(bundle.get(key)));
        }
        return map;
    }

    private static Object fromBundleValue(Object value) {
        if (value instanceof Bundle) {
            return toMachMap((Bundle) value);
        }
        if (value instanceof Map) {
            MachMap map = new MachMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), fromBundleValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            MachArray array = new MachArray();
            for (Object item : (Collection<?>) value) {
                array.add(fromBundleValue(item));
            }
            return array;
        }
        return value;
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /** The text shown and logged for a page's script error: the bundle, its sub-bundles and the error's trace. */
    public static String buildErrorMessage(Throwable error, CacheData bundle, Map<String, CacheData> subBundles) {
        StringBuilder message = new StringBuilder();
        if (bundle != null) {
            message.append("bundle: ").append(bundle.name).append('\n');
        }
        if (subBundles != null && !subBundles.isEmpty()) {
            message.append("sub bundles: ").append(subBundles.keySet()).append('\n');
        }
        message.append(error == null ? "unknown error" : Log.getStackTraceString(error));
        return message.toString();
    }

    /** The code of a failed bundle load; -1 when there is no exception. */
    public static int getErrorCode(CacheException exception) {
        return exception == null ? -1 : exception.getCode();
    }

    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    public static Handler mainHandler() {
        return MAIN_HANDLER;
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The number in a style value such as "12", "12px" or "50%" (the unit dropped); 0 when none. */
    public static float parseNumber(String value) {
        if (value == null) {
            return 0;
        }
        String text = value.trim();
        if (text.endsWith("px")) {
            text = text.substring(0, text.length() - 2).trim();
        } else if (text.endsWith("%")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number typed in a text field; 0 when it is empty or not a number. */
    public static int parseSize(CharSequence text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The percent number of a value like "50%" (gives 50). */
    public static float parsePercent(String value) {
        return parseNumber(value);
    }

    /** A style value split at whitespace, e.g. "1px 2px" into its two parts. */
    public static ArrayList<String> splitValues(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String part : value.trim().split("\\s+")) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
        return list;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        return readAllBytes(in);
    }

    /** Compares dotted versions part by part as numbers: negative when v1 is lower, 0 when equal. */
    public static int compareVersions(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parseLongQuietly(a[i]) : 0;
            long y = i < b.length ? parseLongQuietly(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseLongQuietly(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
