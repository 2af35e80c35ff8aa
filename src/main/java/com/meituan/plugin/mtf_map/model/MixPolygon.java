/*
 * Groups one map SDK Polygon with one Polyline into a single value with public fields. The
 * constructor stores both references as passed, without null checks.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;

public class MixPolygon {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7869160943400692884L);
    }


    public Polygon polygon;
    public Polyline polyline;

    public MixPolygon(Polygon polygon, Polyline polyline) {
        Object[] os = {polygon, polyline};
        ChangeQuickRedirect changeQuickRedirect = MixPolygon.changeQuickRedirect;
        // When PatchProxy takes this call, the return skips both assignments below, so polygon and
        // polyline stay null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4deb245ee868f3a4b582686784ae9730",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4deb245ee868f3a4b582686784ae9730");
            return;
        }
        this.polygon = polygon;
        this.polyline = polyline;
    }
}
