/*
 * Converts between sound type codes and names by handing each direction straight to SoundTypes,
 * after the same PatchProxy redirect check as the other classes.
 */
package com.sankuai.wme.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoundNames {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9070030116871874533L);
    }

    public static String getSoundName(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "c39f3d83a08c6eb405b3b383ccb5242d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "c39f3d83a08c6eb405b3b383ccb5242d");
        }
        return SoundTypes.getTypeName(i2);
    }

    public static int getSoundId(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "ef1bc3079dfb53593666ba763cc6a5c8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "ef1bc3079dfb53593666ba763cc6a5c8")).intValue();
        }
        // Inverse of getSoundName. The int returned for an unrecognised or null name is whatever
        // SoundTypes.getTypeCode gives.
        return SoundTypes.getTypeCode(str);
    }
}
