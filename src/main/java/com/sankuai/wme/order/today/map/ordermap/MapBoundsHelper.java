/*
 * Fits a map camera to a set of coordinates. The constructor stores the map and the point list.
 * zoomToFitPoints then builds a bounds box that encloses every point and moves the camera onto it
 * in one step. The list is read when zoomToFitPoints runs, not when the helper is built, so points
 * added to it afterwards are included.
 */
package com.sankuai.wme.order.today.map.ordermap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;

import java.util.List;

public final class MapBoundsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6374521183200123577L);
    }

    public MTMap map;
    public List<LatLng> points;

    public MapBoundsHelper(MTMap map, List<LatLng> points) {
        Object[] os = {map, points};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a Robust patch is installed for this constructor, the patched code runs instead and
        // the fields stay unset here.
        if (PatchProxy.isSupport(os, this, redirect, false, "d7877de68b14d2ba3fce0d5965dfb07b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "d7877de68b14d2ba3fce0d5965dfb07b");
            return;
        }
        this.map = map;
        this.points = points;
    }

    /**
     * Assumes points is non-null and non-empty; zoomToFitPoints checks both before calling this.
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder latLngBoundsBuilder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            latLngBoundsBuilder.include(points.get(i));
        }
        return latLngBoundsBuilder.build();
    }

    public final void zoomToFitPoints() {
        Object[] os = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "7b0d25710f757fae51573d912c7fbbbc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "7b0d25710f757fae51573d912c7fbbbc");
            return;
        }
        // With no points there is nothing to fit, so the camera is left where it is.
        if (points == null || points.size() <= 0) {
            return;
        }

        if (map == null) {
            return;
        }

        LatLngBounds latLngBounds = buildBounds();

        // 50 is the padding kept between the fitted bounds and the map's edges; moveCamera jumps
        // straight there without animating.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
    }
}
