/*
 * Carries map display settings: whether the rider map is enabled, the LatLng path to draw, a zoom
 * level, and whether camera moves animate. The constructor fills all four public fields, and they
 * stay writable afterwards.
 */
package com.sankuai.wme.delivery.map;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.List;

public final class RiderMapParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7838986387775622718L);
    }

    public boolean enabled;
    public List<LatLng> path;
    public int zoomLevel;
    public boolean animated;

    public RiderMapParams(boolean enabled, List<LatLng> path, int zoomLevel, boolean animated) {
        // Booleans are boxed as Byte 1 or 0 so the argument array holds only objects. For example,
        // enabled=true and animated=false give Byte(1) and Byte(0).
        Object[] args = new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), path, new Integer(zoomLevel), new Byte(animated ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RiderMapParams.changeQuickRedirect;
        // When the patch check succeeds, the dispatched handler runs instead and the return skips
        // the field assignments below. The fields then keep their defaults.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3cb058762514899f2f56afb1a68cf908", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3cb058762514899f2f56afb1a68cf908");
            return;
        }
        this.enabled = enabled;
        this.path = path;
        this.zoomLevel = zoomLevel;
        this.animated = animated;
    }
}
