/*
 * Stores and reads one shared boolean flag under the key first_load through SpManager.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class FirstLoadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key shared by both methods; changing it would make previously stored values
     * unreadable.
     */
    public static final String KEY_FIRST_LOAD = "first_load";

    public FirstLoadUtils() {
    }

    static {
        Paladin.record(4725820107111865131L);
    }

    public static void setFirstLoad(boolean z) {
        // The flag is boxed as a byte, 1 for true and 0 for false, only for the redirect check;
        // the stored value is the boolean itself.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "745ae360b5df742f1d3c63df5c1899ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "745ae360b5df742f1d3c63df5c1899ce");
        } else {
            SpManager.getInstance().putBoolean(KEY_FIRST_LOAD, z);
        }
    }

    public static boolean isFirstLoad() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "436d58e593757c79d31fecb97825fbf2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "436d58e593757c79d31fecb97825fbf2")).booleanValue();
        }
        // Returns false when the key has never been written, so the flag reads false until
        // setFirstLoad(true) is called.
        return SpManager.getInstance().getBoolean(KEY_FIRST_LOAD, false);
    }
}
