// Stand-in for the pay base library's analytics helper (outside code no registry serves; not the original): only the members its callers here use.
package com.meituan.android.paybase.common.analyse;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay analytics helpers.
 */
public final class AnalyseUtils {

    private AnalyseUtils() {
    }

    /**
     * Logs a caught exception with the place it was caught and optional extra values.
     */
    public static void reportException(Throwable e, String tag, Map<String, Object> extra) {
        android.util.Log.e("AnalyseUtils", tag + (extra == null ? "" : " " + extra), e);
    }

    /**
     * A key unique to one page instance, used to pair its create/resume/enter/exit events.
     */
    public static String createPageKey(Object page) {
        return page.getClass().getName() + "@" + System.identityHashCode(page);
    }

    public static void trackPageCreate(String pageKey, String pageName) {
        android.util.Log.i("AnalyseUtils", "page create " + pageKey + " " + pageName);
    }

    public static void trackPageResume(String pageKey, String pageName) {
        android.util.Log.i("AnalyseUtils", "page resume " + pageKey + " " + pageName);
    }

    public static void trackPageEnter(String pageKey, String pageName, Map<String, Object> params) {
        android.util.Log.i("AnalyseUtils", "page enter " + pageKey + " " + pageName + " " + params);
    }

    public static void trackPageExit(String pageKey, String pageName, Map<String, Object> params) {
        android.util.Log.i("AnalyseUtils", "page exit " + pageKey + " " + pageName + " " + params);
    }

    public static void trackEvent(String bid, Map<String, Object> params) {
        android.util.Log.i("AnalyseUtils", "event " + bid + (params == null ? "" : " " + params));
    }

    public static void logPageEvent(String page, String act) {
        android.util.Log.i("AnalyseUtils", "page event " + page + " " + act);
    }

    public static void logEvent(String cid, String act, String lab, String val) {
        android.util.Log.i("AnalyseUtils", "event " + cid + " " + act + " " + lab + " " + val);
    }

    public static void logEvent(String bid, Map<String, Object> params) {
        android.util.Log.i("AnalyseUtils", "event " + bid + (params == null ? "" : " " + params));
    }

    public static void a(String cid, String act, String lab, String val) {
        logEvent(cid, act, lab, val);
    }

    public static void a(String bid, String cid, String act, String lab, String val) {
        android.util.Log.i("AnalyseUtils", "event " + bid + " " + cid + " " + act + " " + lab + " " + val);
    }

    /**
     * Collects event params; put and add both store the value under the key and return this.
     */
    public static class ParamsBuilder {
        public final HashMap<String, Object> params = new HashMap<>();

        public ParamsBuilder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ParamsBuilder add(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }

    /**
     * Collects event values into map; add stores the value under the key and returns this.
     */
    public static class MapBuilder {
        public final HashMap<String, Object> map = new HashMap<>();

        public MapBuilder add(String key, Object value) {
            map.put(key, value);
            return this;
        }
    }
}
