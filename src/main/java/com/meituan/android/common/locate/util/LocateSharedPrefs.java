/*
 * Opens the location module's SharedPreferences through the map foundation storage helper, adding
 * a shared prefix to every requested name.
 */
package com.meituan.android.common.locate.util;

import android.content.SharedPreferences;

import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.storage.StorageUtil2;

public class LocateSharedPrefs {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prepended to each requested name, so getSharedPreferences("x") opens the store
     * "map_locate_x"; the field is public and not final, so reassigning it changes every later
     * lookup.
     */
    public static String keyPrefix;

    static {
        Paladin.record(-889125655732617069L);
        keyPrefix = "map_locate_";
    }

    public static SharedPreferences getSharedPreferences(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f68c25cfb7fa99e452209a22490e7e21", 4611686018427387904L)) {
            return (SharedPreferences) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f68c25cfb7fa99e452209a22490e7e21");
        }
        // Each lookup first passes the locate provider's app context into the storage library's
        // own context holder, so the StorageUtil2 call below has an app context to work with.
        com.sankuai.meituan.mapfoundation.base.AppContextHolder.init(AppContextHolder.getAppContext());
        return StorageUtil2.getSharedPreferences(keyPrefix + key, 2);
    }
}
