/*
 * Builds android.resource URI strings from sound names, using the same prefix as SoundItem and
 * resource ids taken from SOUND_ID_MAP. The map starts empty here, so entries must be added before
 * any lookup.
 */
package com.sankuai.wme.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class SoundUris {
    static {
        Paladin.record(4951776929903650497L);
    }

    public static final String URI_PREFIX = "android.resource://com.sankuai.meituan.meituanwaimaibusiness/";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, Integer> SOUND_ID_MAP = new HashMap<>();

    public static String getUriByName(String name) {
        Object[] args = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3d3150e3df62b7b4f6cb5f3be00f9e8a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3d3150e3df62b7b4f6cb5f3be00f9e8a");
        }
        // Precondition: name must already be in SOUND_ID_MAP, because the looked-up Integer is
        // unboxed with intValue. The id is then appended in decimal to URI_PREFIX.
        return URI_PREFIX + SOUND_ID_MAP.get(name).intValue();
    }
}
