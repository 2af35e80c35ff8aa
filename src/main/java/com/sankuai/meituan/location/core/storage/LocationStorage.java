/*
 * Caches one SharedPreferences store per tag and reads or writes typed values through it.
 * getSharedPreferences is the single entry point. On a cache hit it returns the stored object. On
 * first use of a tag it sets up the app-context holder, opens a store named CHANNEL plus the tag,
 * and remembers it in spMap, so each tag resolves to the same store for the life of the process.
 * Every typed put and get helper resolves its store through that method. Each method that starts
 * with a PatchProxy check lets a registered redirect replace its whole body.
 */
package com.sankuai.meituan.location.core.storage;

import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.storage.StorageUtil2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationStorage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix joined to each tag to form the store name, so tag "cfg" opens the store
     * "map_locate_cfg".
     */
    public static String CHANNEL;
    /**
     * Cache from tag to store. The concurrent map allows lookups and inserts from several threads,
     * but it rejects null keys, so tag must be non-null.
     */
    public static Map<String, SharedPreferences> spMap;

    static {
        Paladin.record(3420632001745706898L);
        CHANNEL = "map_locate_";
        spMap = new ConcurrentHashMap<>();
    }


    public static SharedPreferences getSharedPreferences(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = LocationStorage.changeQuickRedirect;
        // When a redirect is registered for this method, its dispatched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f545f45a941afa0ec18c3fcd7ea11a48",
                4611686018427387904L)) {
            return (SharedPreferences) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f545f45a941afa0ec18c3fcd7ea11a48");
        }
        // A cache hit skips the context setup and the store lookup entirely.
        if (spMap.containsKey(tag)) {
            return spMap.get(tag);
        }

        // The context is handed to the holder before the store is opened. Later calls for the same
        // tag never repeat this step.
        AppContextHolder.init(ContextProvider.getContext());
        SharedPreferences storage = StorageUtil2.getSharedPreferences(CHANNEL +  tag, 2);
        // Keyed by the bare tag, not the prefixed name, so later lookups match the containsKey
        // check above.
        spMap.put(tag, storage);
        return storage;
    }

    private static void putString(String tag, String key, String value) {
        Object[] args = {tag, key, value};
        ChangeQuickRedirect changeQuickRedirect = LocationStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "700f8825a4d4fb1457c9fd02569cf048",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "700f8825a4d4fb1457c9fd02569cf048");
            return;
        }
        // Writes go through the cached store, and apply() queues the change rather than blocking
        // on the disk write. A missing store or editor makes the write a silent no-op.
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            SharedPreferences.Editor editor = storage.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    private static String getString(String tag, String key, String defval) {
        // With no store, the caller's default comes back, the same as when the key is absent.
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            return storage.getString(key, defval);
        }
        return defval;
    }

    private static void putInt(String tag, String key, int value) {
        Object[] args = {tag, key, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect = LocationStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fe42c8dffc38fb62795bf899657d5692",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fe42c8dffc38fb62795bf899657d5692");
            return;
        }
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            SharedPreferences.Editor editor = storage.edit();

            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }


    private static int getInt(String tag, String key, int defval) {
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            // SharedPreferences throws ClassCastException when a key holds a value of another
            // type, so each key must always be written and read with one type.
            return storage.getInt(key, defval);
        }
        return defval;
    }

    private static void putBoolean(String tag, String key, boolean value) {
        // The boolean is handed to the redirect check as a Byte: 1 for true, 0 for false.
        Object[] args = {tag, key, new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = LocationStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d563495a98d66acc99901cb7067b30fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d563495a98d66acc99901cb7067b30fb");
            return;
        }
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            SharedPreferences.Editor editor = storage.edit();
            if (editor != null) {
                editor.putBoolean(key, value);
                editor.apply();
            }
        }
    }


    private static boolean getBoolean(String tag, String key, boolean defval) {
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            return storage.getBoolean(key, defval);
        }
        return defval;
    }

    private static void putLong(String tag, String key, long value) {
        Object[] args = {tag, key, new Long(value)};
        ChangeQuickRedirect changeQuickRedirect = LocationStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "381cf761b537ad69b08f8b941f5259cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "381cf761b537ad69b08f8b941f5259cf");
            return;
        }
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            SharedPreferences.Editor editor = storage.edit();
            if (editor != null) {
                editor.putLong(key, value);
                editor.apply();
            }
        }
    }


    private static long getLong(String tag, String key, long defval) {
        SharedPreferences storage = getSharedPreferences(tag);
        if (storage != null) {
            return storage.getLong(key, defval);
        }
        return defval;
    }
}
