/*
 * Holds two static resource ids: the map logo drawable id, passed through Paladin.trace when the
 * class loads, and a fallback id that starts as null.
 */
package com.sankuai.meituan.mapsdk.mt.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MapResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Integer logoResId;
    public static Integer fallbackId;

    static {
        Paladin.record(6750709245322427418L);
        logoResId = Paladin.trace(R.drawable.mtmapsdk_map_logo);
        fallbackId = null;
    }
}
