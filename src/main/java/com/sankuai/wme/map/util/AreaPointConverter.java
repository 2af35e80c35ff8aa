/*
 * Turns an area point model into a map LatLng by handing its two coordinates to
 * MapGeoUtils.toLatLng.
 */
package com.sankuai.wme.map.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.wme.map.areainfo.SpAreasPoint;

public final class AreaPointConverter {


    static {
            Paladin.record(-1929901030516186409L);
        }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * X is passed as latitude and Y as longitude, so an X of 31.2 and Y of 121.5 give LatLng(31.2,
     * 121.5); a null model throws NullPointerException.
     */
    public static LatLng toLatLng(SpAreasPoint model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "dcca2f3340d1b92d0e0172ad0653c9be", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "dcca2f3340d1b92d0e0172ad0653c9be");
        } else {
            return MapGeoUtils.toLatLng(model.getX(), model.getY());
        }
    }
}
