/*
 * Persists fusion WebView settings in one CIPStorageCenter store that is opened when the class
 * loads. applyConfig copies two settings out of a JSON object, a list of URL prefixes and a
 * remove-cookie-on-create flag, into that store. isUrlEnabled and isRemoveCookieOnCreate read
 * those settings back. The type of the last cookie removal is kept as a string, with the literal
 * "null" standing for "none".
 */
package com.meituan.mtwebkit.fusion.internal;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.mtwebkit.internal.ContextHolder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FusionSettings {
    public static final String storageName = "mtplatform_mtwebview_fusion";
    public static final String fusionMtweb = "fusion_mtweb";
    public static final String fusionNewEnable = "fusion_new_enable";

    /**
     * Assigned once in the static block below, using ContextHolder's context, so every accessor in
     * this class reads and writes the same store.
     */
    public static CIPStorageCenter storage;

    public static final String removeCookieOnCreateJson = "mt_webview_enable_remove_cookie_on_create";
    public static final String removeCookieOnCreateKey = "mt_webview_enable_remove_cookie_on_create_key";
    public static final String urlEnableListJson = "mt_webview_url_enable_list";
    public static final String urlEnableListKey = "mt_webview_url_enable_list_key";

    public static final String clearCookieKey = "mt_webview_clear_cookie_key";
    public static final String lastCookieRemoveTypeKey = "mt_webview_last_cookie_remove_type_key";

    static {
        storage = CIPStorageCenter.instance(ContextHolder.getContext(), storageName, 2);
    }

    /**
     * Each key is applied only when it is present, so a missing key keeps its stored value. A
     * present key whose value is empty or is not an array stores an empty set, because
     * parseUrlEnableList returns null and setUrlEnableList replaces null.
     */
    private static void applyConfig(JSONObject json) {
        if (json == null) return;

        if (json.has(urlEnableListJson)) {
            JSONArray array = json.optJSONArray(urlEnableListJson);
            HashSet<String> list = parseUrlEnableList(array);
            setUrlEnableList(list);
        }

        if (json.has(removeCookieOnCreateJson)) {
            // optBoolean yields false for a value that is neither a boolean nor a "true"/"false"
            // string, so such a value turns the flag off.
            boolean enable = json.optBoolean(removeCookieOnCreateJson);
            setRemoveCookieOnCreate(enable);
        }
    }

    private static void setRemoveCookieOnCreate(boolean enable) {
        storage.setBoolean(removeCookieOnCreateKey, enable);
    }

    public static boolean isRemoveCookieOnCreate() {
        return storage.getBoolean(removeCookieOnCreateKey, false);
    }

    private static Set<String> getUrlEnableList() {
        // The null default marks a list that was never configured; isUrlEnabled treats this the
        // same as an empty list.
        return storage.getStringSet(urlEnableListKey, null);
    }

    private static void setUrlEnableList(HashSet<String> list) {
        Set<String> storeList = list;
        // A null list is stored as an empty set, so the previous prefixes are always overwritten
        // rather than kept.
        if (storeList == null) {
            storeList = new HashSet<>();
        }
        storage.setStringSet(urlEnableListKey, storeList);
    }

    private static HashSet<String> parseUrlEnableList(JSONArray array) {
        HashSet<String> list = null;
        if (array != null && array.length() > 0) {
            list = new HashSet<>();
            for (int i = 0; i < array.length(); ++i) {
                String c = array.optString(i);
                if (!TextUtils.isEmpty(c)) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    public static boolean isUrlEnabled(final String url) {
        if (url == null || url.isEmpty()) return false;
        Set<String> enableList = getUrlEnableList();
        if (enableList == null) return false;
        for (String prefix : enableList) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static void setLastCookieRemoveType(String type) {
        String store = type;
        // Null and empty input are both stored as "null", the same value the getter returns by
        // default. Callers therefore cannot tell "never set" apart from "set to empty".
        if (type == null || type.isEmpty()) {
            store = "null";
        }
        storage.setString(lastCookieRemoveTypeKey, store);
    }

    public static String getLastCookieRemoveType() {
        return storage.getString(lastCookieRemoveTypeKey, "null");
    }

    private static void clearConfig() {
        storage.clearByDefaultConfig();
    }
}
