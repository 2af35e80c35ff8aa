/*
 * Stores and reads two boolean switches in the SpManager preference store, each under a fixed key,
 * and returns false for a switch that was never set. Every method first asks PatchProxy whether a
 * hot patch is registered on changeQuickRedirect. If one is, the method passes its arguments to
 * the patch and returns the patch's result instead of touching the store.
 */
package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class AppInfo2 {
    /**
     * The setter and getter below share this key, so renaming it leaves values saved under the old
     * key unread.
     */
    public static final String ASYNC_INFLATE_KEY = "waimaie_enableasyncinflate";
    public static final String POI_SIMPLE_TYPE_KEY = "start_poi_info_simple_type";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1005615443817956152L);
    }

    public static void setAsyncInflateEnabled(boolean enabled) {
        // The boolean is passed to the patch boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "a4466d127e971c2215f782fb411ae7e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "a4466d127e971c2215f782fb411ae7e1");
            return;
        }
        SpManager.getInstance().putBoolean(ASYNC_INFLATE_KEY, enabled);
    }

    private static boolean isAsyncInflateEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "43df03c4665caa9796717d9c1aa22230", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "43df03c4665caa9796717d9c1aa22230");
        }
        // Returns false until setAsyncInflateEnabled has stored a value.
        return SpManager.getInstance().getBoolean(ASYNC_INFLATE_KEY, false);
    }

    public static void setPoiInfoSimpleType(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "ae5ab6bd0293a36a5f045cf122eef8d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "ae5ab6bd0293a36a5f045cf122eef8d9");
            return;
        }
        SpManager.getInstance().putBoolean(POI_SIMPLE_TYPE_KEY, enable);
    }

    public static boolean isPoiInfoSimpleType() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2196a073b4a0f27205d9a8862f8be1d", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2196a073b4a0f27205d9a8862f8be1d");
        }
        // Has the same false default as the async flag; a stored value stays until the setter
        // overwrites it.
        return SpManager.getInstance().getBoolean(POI_SIMPLE_TYPE_KEY, false);
    }
}
