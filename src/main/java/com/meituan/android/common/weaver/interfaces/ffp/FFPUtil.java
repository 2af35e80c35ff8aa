// Stand-in for the Weaver (first-screen paint) SDK's FFPUtil (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.interfaces.ffp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Helpers for first-frame-paint reports.
 */
public final class FFPUtil {

    private FFPUtil() {
    }

    /**
     * An id for obj that stays the same for the object's life: its class name and identity hash.
     */
    public static String idOfObj(Object obj) {
        return obj == null ? "" : obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /** Wall-clock time in milliseconds; all report timestamps go through here. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The string items of a JSON array as a set; an absent array gives an empty set. */
    public static Set<String> array2Set(JSONArray array) {
        if (array == null || array.length() == 0) {
            return Collections.emptySet();
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i, null);
            if (item != null) {
                set.add(item);
            }
        }
        return set;
    }

    /** The entries of a JSON object as a map; an absent object gives an empty map. */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> json2Map(JSONObject json) {
        if (json == null || json.length() == 0) {
            return Collections.emptyMap();
        }
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, (T) json.opt(key));
        }
        return map;
    }

    public static JSONObject map2Json(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                safePut(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    /** JSONObject.put without the checked exception; a rejected value is left out. */
    public static void safePut(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Page name of an MRN page: "rn_" + biz + "_" + entry, then "_" + component. */
    public static String mrnPageName(String biz, String entry, String component) {
        return "rn_" + biz + "_" + entry + "_" + component;
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(timestamp));
    }

    /** A view the user can see: visible, not fully transparent and with a size. */
    public static boolean eyeable(View view) {
        return eyeable(view, false);
    }

    /** As {@link #eyeable(View)}; with withParents the view's ancestors must be visible as well. */
    public static boolean eyeable(View view, boolean withParents) {
        if (view == null) {
            return false;
        }
        if (withParents ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return view.getAlpha() > 0f && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
