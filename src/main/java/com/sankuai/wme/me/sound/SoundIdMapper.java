/*
 * Translates a few fixed integer sound ids to replacement ids through a static table filled once
 * when the class loads. mapId looks an id up in that table.
 */
package com.sankuai.wme.me.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SoundIdMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The map is public and mutable, so an entry added or removed anywhere changes what mapId
     * returns for every caller.
     */
    public static final HashMap<Integer, Integer> idMap;

    static {
        Paladin.record(7691326421124930753L);
        idMap = new HashMap<Integer, Integer>();
        idMap.put(110, 115);
        idMap.put(100, 102);
        idMap.put(101, 103);
        idMap.put(125, 126);
    }

    // Returns the id mapped to the given one, or 0 when there is no mapping.
    public static int mapId(int oldId) {
        Object[] objArr = {Integer.valueOf(oldId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the value from accessDispatch is
        // returned and the table lookup below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1ec338a475c118659a7b8b03a84e7450", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1ec338a475c118659a7b8b03a84e7450")).intValue();
        }
        // For example, mapId(100) returns 102 and mapId(125) returns 126, while mapId(104) has no
        // key and reaches the final return of 0.
        if (idMap.containsKey(Integer.valueOf(oldId))) {
            return idMap.get(Integer.valueOf(oldId)).intValue();
        }
        return 0;
    }
}
