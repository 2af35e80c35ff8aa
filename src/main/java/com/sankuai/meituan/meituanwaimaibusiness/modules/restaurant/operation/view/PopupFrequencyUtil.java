/*
 * Keeps one timestamp per key in the preference file "key_file_pop" and uses it to decide whether
 * a popup-style item should appear again. savePopTime writes the value, getPopTime reads it back
 * with 0 as the default, and shouldShowPop compares a caller's timestamp against that stored
 * value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class PopupFrequencyUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7816680070999781140L);
    }

    // True unless the stored pop time is at or after the given positive timestamp.
    public static boolean shouldShowPop(String key, long time) {
        Object[] objArr = {key, Long.valueOf(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "381a4d9c80b219aeb2b6ec1686f545ec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "381a4d9c80b219aeb2b6ec1686f545ec")).booleanValue();
        }
        // Worked cases: a time of 0 or below returns true without reading storage. With nothing
        // saved the stored value is 0, so any positive time passes. With 1000 stored, a time of
        // 1000 returns false and 1001 returns true.
        if (time <= 0 ? true : time > getPopTime(key)) {
            return true;
        }
        return false;
    }

    private static long getPopTime(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47d599d7040f788e1f02b0e9c8802b06", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47d599d7040f788e1f02b0e9c8802b06")).longValue();
        }
        // A key that has never been saved yields 0.
        return SpManager.getInstance().getLong("key_file_pop", key, 0L);
    }

    public static void savePopTime(String key, long value) {
        Object[] objArr = {key, Long.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "015cb4200c744fcc5624d500f4e09e4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "015cb4200c744fcc5624d500f4e09e4d");
            return;
        }
        // Overwrites any earlier value for the key; from then on, shouldShowPop returns false for
        // any positive timestamp at or below this value.
        SpManager.getInstance().putLong("key_file_pop", key, value);
    }
}
