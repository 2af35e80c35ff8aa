/*
 * Hands out one PreferenceStore per name and caches each for the process in a static
 * ConcurrentMap. getPreferences and getJsonPreferences both go through createPreferences. On the
 * first request for a name, createPreferences picks the store type from the mode bits and the SDK
 * level. Later requests return the cached store whatever mode they pass.
 */
package com.meituan.banma.base.common.sharepreferences;

import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SharePreferencesManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * Keyed by name alone, so the mode is not part of the cache key.
     */
    public static ConcurrentMap<String, PreferenceStore> instances;

    static {
        Paladin.record(-2951269826430497477L);
        TAG = SharePreferencesManager.class.getSimpleName();
        instances = new ConcurrentHashMap();
    }

    /**
     * Double-checked: the unlocked lookup serves the common cached case, and the repeated check
     * under the class lock keeps two threads from building two stores for one name. For example,
     * getPreferences(ctx, "x") on KitKat or later caches a SharedPreferenceWrapper, and a later
     * getJsonPreferences(ctx, "x") returns that same wrapper.
     */
    private static PreferenceStore createPreferences(Context context, String name, int mode) {
        Object[] objArr = {context, name, new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f0a16cce6a09ed03bc9759cda04d731a", 4611686018427387904L)) {
            return (PreferenceStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f0a16cce6a09ed03bc9759cda04d731a");
        }
        if (instances.containsKey(name)) {
            return instances.get(name);
        }
        synchronized (SharePreferencesManager.class) {
            if (instances.containsKey(name)) {
                return instances.get(name);
            }
            // The wrapper is built only when bit 4 is clear and the device runs KitKat or later;
            // every other case, including getPreferences below KitKat, falls through to the JSON
            // file store.
            if ((mode & 4) == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    PreferenceStore prefs = new SharedPreferenceWrapper(context, name, mode);
                    instances.put(name, prefs);
                    Logger2.logDebug(TAG, String.format("create sp_impl for %s success", name));
                    return prefs;
                } catch (Exception ex) {
                    Logger2.logError(TAG, "Failed to create tray instance, " + name);
                    throw ex;
                }
            }
            try {
                PreferenceStore prefs2 = new JsonFileSharePreferences(context, name);
                instances.put(name, prefs2);
                Logger2.logDebug(TAG, String.format("create sp_json for %s success", name));
                return prefs2;
            } catch (Exception ex2) {
                Logger2.logError(TAG, "Failed to create tray instance, " + name);
                throw ex2;
            }
        }
    }

    /**
     * Passes mode 4, which sets bit 4, so a first request for a name always builds the JSON file
     * store.
     */
    public static PreferenceStore getJsonPreferences(Context context, String name) {
        Object[] objArr = {context, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e22c87e965bc9c56752a612c8cb623e1", 4611686018427387904L)) {
            return (PreferenceStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e22c87e965bc9c56752a612c8cb623e1");
        }
        return createPreferences(context, name, 4);
    }

    public static PreferenceStore getPreferences(Context context, String name) {
        Object[] objArr = {context, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5e90feff7a3e1bc51c9bd2435988fa68", 4611686018427387904L)) {
            return (PreferenceStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5e90feff7a3e1bc51c9bd2435988fa68");
        }
        return createPreferences(context, name, 0);
    }
}
