/*
 * Decides whether an MSC app id should use MTWebView, from values kept in a CIPStorageCenter store
 * named mtplatform_mtwebview_msc. Two update handlers turn incoming JSON into stored values: one
 * writes a global enable flag and a preload id list, and the other splits per-app ids into white
 * and black lists by their boolean values. isEnabledForApp reads these values from storage on
 * every call, with no cached copy, so the next query after an update sees it. Each method first
 * checks PatchProxy.isSupport and, when it returns true, returns what PatchProxy.accessDispatch
 * gives instead of running its own body.
 */
package com.meituan.mtwebkit.internal;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MscConfigManager {
    public static final String TAG = "MTWebViewMSCConfigManager";
    /**
     * The storage keys for the enable switch and the preload list are the incoming config key plus
     * this suffix, so "msc_preload_list" is stored under "msc_preload_list_key".
     */
    public static final String KEY_SUFFIX = "_key";
    public static final String STORAGE_NAME = "mtplatform_mtwebview_msc";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One store shared by every read and write below; it is created once in the static block.
     */
    public static CIPStorageCenter storage;
    public static final String HORN_ENABLE_KEY = "msc_use_mtwebview_enable";
    public static final String HORN_PRELOAD_LIST_KEY = "msc_preload_list";
    public static final String ENABLE_STORAGE_KEY = HORN_ENABLE_KEY + KEY_SUFFIX;
    public static final String PRELOAD_LIST_STORAGE_KEY = HORN_PRELOAD_LIST_KEY + KEY_SUFFIX;
    /**
     * Unlike the two keys above, the white and black list keys are written out in full rather than
     * built from an incoming key.
     */
    public static final String WHITE_LIST_STORAGE_KEY = "msc_use_mtwebview_white_list_key";
    public static final String BLACK_LIST_STORAGE_KEY = "msc_use_mtwebview_black_list_key";

    static {
        Paladin.record(-2947575005447028749L);
        // The context is fetched from ContextHolder when the class first loads, so whatever it
        // returns then is the one the store is built with.
        storage = CIPStorageCenter.instance(ContextHolder.getContext(), STORAGE_NAME, 2);
    }

    /**
     * Resolution order: white list first, then black list, then the global switch. With white {a},
     * black {a, b} and the switch off, "a" gives true, "b" gives false and "c" gives false. A null
     * or empty id skips both lists and gets the switch value.
     */
    public static boolean isEnabledForApp(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "998a76325b8a66690db8b199511fbf1c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "998a76325b8a66690db8b199511fbf1c")).booleanValue();
        }
        // The switch is read and logged before the lists are checked, even when a list then
        // decides the result.
        boolean isMTWebViewEnabled = isMTWebViewEnabled();
        MTWebViewLogger.log(TAG, "mscAppId: " + str + " , enableMTWebViewForMSC: " + isMTWebViewEnabled);
        // The white list wins over the black list; otherwise the global switch decides.
        if (str != null && !str.isEmpty()) {
            Set<String> whiteList = getWhiteList();
            if (whiteList != null && whiteList.contains(str)) {
                return true;
            }
            Set<String> blackList = getBlackList();
            if (blackList != null && blackList.contains(str)) {
                return false;
            }
        }
        return isMTWebViewEnabled;
    }

    /**
     * Returns true as soon as one stored preload id passes isEnabledForApp, so the white list,
     * black list and switch all apply to each id in turn.
     */
    private static boolean isAnyPreloadAppEnabled() {
        Set<String> preloadList;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eb2ab6a0eb1e55be2df3bf9acf606dbe", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb2ab6a0eb1e55be2df3bf9acf606dbe")).booleanValue();
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "4f96ebba986769d6b09c1704410dae6a", 4611686018427387904L)) {
            preloadList = (Set) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "4f96ebba986769d6b09c1704410dae6a");
        } else {
            preloadList = storage.getStringSet(PRELOAD_LIST_STORAGE_KEY, null);
        }
        // An absent or empty preload list gives false, whatever the global switch says.
        if (preloadList != null && !preloadList.isEmpty()) {
            for (String appId : preloadList) {
                if (isEnabledForApp(appId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Rebuilds both per-app lists from one JSON object whose keys are app ids. Errors are passed
     * to ExceptionReporter and are not rethrown.
     */
    private static void onMscListConfigUpdated(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bbb02283a7cd399492bc943cf9eb4514", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bbb02283a7cd399492bc943cf9eb4514");
            return;
        }
        try {
            // A null or empty object leaves the stored lists exactly as they were.
            if (jSONObject != null && jSONObject.length() != 0) {
                MTWebViewLogger.log(TAG, "MscId Horn config updated: " + jSONObject.toString());
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Any value that optBoolean does not read as true, including a missing or
                    // non-boolean one, sends the id to the black list. For example,
                    // {"a":true,"b":false,"c":"x"} gives white {a} and black {b, c}.
                    if (jSONObject.optBoolean(next, false)) {
                        hashSet.add(next);
                    } else {
                        hashSet2.add(next);
                    }
                }
                // Both lists are replaced outright, so an id left out of a new config drops out of
                // both lists.
                saveStringSet(WHITE_LIST_STORAGE_KEY, hashSet);
                saveStringSet(BLACK_LIST_STORAGE_KEY, hashSet2);
                return;
            }
            MTWebViewLogger.log(TAG, "MscId Horn config updated: object is null");
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }

    /**
     * Applies the global settings object. Only keys present in it are written, and a key that is
     * absent keeps its stored value.
     */
    private static void onHornConfigUpdated(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d608e93baa66a8f03a9cba77c73c9367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d608e93baa66a8f03a9cba77c73c9367");
            return;
        }
        try {
            if (jSONObject == null) {
                MTWebViewLogger.log(TAG, "Horn config updated: object is null");
                return;
            }
            MTWebViewLogger.log(TAG, "Horn config updated: " + jSONObject.toString());
            if (jSONObject.has(HORN_ENABLE_KEY)) {
                // A present key whose value does not read as a boolean stores false.
                setEnabled(jSONObject.optBoolean(HORN_ENABLE_KEY, false));
            }
            if (jSONObject.has(HORN_PRELOAD_LIST_KEY)) {
                // An empty or missing array makes jsonArrayToSet return null, which saveStringSet
                // stores as an empty set, so an empty array clears the preload list.
                saveStringSet(PRELOAD_LIST_STORAGE_KEY, jsonArrayToSet(jSONObject.optJSONArray(HORN_PRELOAD_LIST_KEY)));
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }

    private static boolean isMTWebViewEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d984505c753bc180ea7cfc2b70137323", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d984505c753bc180ea7cfc2b70137323")).booleanValue();
        }
        // Defaults to false until an update has stored a value.
        return storage.getBoolean(ENABLE_STORAGE_KEY, false);
    }

    private static Set<String> getWhiteList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e25a7608030a07e3bd2b7d26ce868905", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e25a7608030a07e3bd2b7d26ce868905");
        }
        return storage.getStringSet(WHITE_LIST_STORAGE_KEY, null);
    }

    private static Set<String> getBlackList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3922ff9430efe3dd914ec07300d7079c", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3922ff9430efe3dd914ec07300d7079c");
        }
        return storage.getStringSet(BLACK_LIST_STORAGE_KEY, null);
    }

    /**
     * Performs the same storage read that isAnyPreloadAppEnabled carries out inline.
     */
    private static Set<String> getPreloadList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4f96ebba986769d6b09c1704410dae6a", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4f96ebba986769d6b09c1704410dae6a");
        }
        return storage.getStringSet(PRELOAD_LIST_STORAGE_KEY, null);
    }

    private static void setEnabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "87cfbd049898ed576f0a0bf5ff9b5209", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "87cfbd049898ed576f0a0bf5ff9b5209");
        } else {
            storage.setBoolean(ENABLE_STORAGE_KEY, z);
        }
    }

    private static void saveStringSet(String str, Set<String> set) {
        Object[] objArr = {str, set};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9654e1c94bd16f8ef8f2a9b564392bcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9654e1c94bd16f8ef8f2a9b564392bcf");
            return;
        }
        // A null set is stored as an empty set, so clearing a list writes an empty value rather
        // than passing null to storage.
        if (set == null) {
            set = new HashSet<>();
        }
        storage.setStringSet(str, set);
    }

    private static HashSet<String> jsonArrayToSet(JSONArray jSONArray) {
        Object[] objArr = {jSONArray};
        ChangeQuickRedirect changeQuickRedirect = MscConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "14b0a98ec0e0bdb2d479835689f62c09", 4611686018427387904L)) {
            return (HashSet) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "14b0a98ec0e0bdb2d479835689f62c09");
        }
        // Returns null, not an empty set, for a null or zero-length array.
        if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        }
        HashSet<String> hashSet = new HashSet<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            String optString = jSONArray.optString(i);
            // Entries that TextUtils.isEmpty rejects are skipped, and duplicates collapse, so
            // ["a","","a","b"] gives {a, b}.
            if (!TextUtils.isEmpty(optString)) {
                hashSet.add(optString);
            }
        }
        return hashSet;
    }
}
