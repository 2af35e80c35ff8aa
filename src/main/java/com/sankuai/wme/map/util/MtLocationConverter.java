/*
 * Adapts a location-service MtLocation to the map SDK's MapLocation interface with an anonymous
 * class whose getters read straight from the wrapped object.
 */
package com.sankuai.wme.map.util;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;

public final class MtLocationConverter {

    static {
            Paladin.record(-8229001678344986121L);
        }



    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No values are taken at construction: every getter reads the passed location when called, and
     * a null location fails only when a getter is first called, not here.
     */
    public static MapLocation toMapLocation(final MtLocation location) {
        return new MapLocation() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public double getLatitude() {
                        return location.getLatitude();
                    }

                    @Override
                    public double getLongitude() {
                        return location.getLongitude();
                    }

                    @Override
                    public double getAltitude() {
                        return location.getAltitude();
                    }

                    @Override
                    public float getSpeed() {
                        return location.getSpeed();
                    }

                    @Override
                    public float getBearing() {
                        // Bearing is the only getter routed through PatchProxy, so a registered
                        // replacement can change it while the other getters always delegate
                        // directly.
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2b902db2b6394539c09a319abaf5d09", 4611686018427387904L)) {
                            return ((Float) PatchProxy.accessDispatch(new Object[0],
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    "a2b902db2b6394539c09a319abaf5d09")).floatValue();
                        } else {
                            return location.getBearing();
                        }
                    }

                    @Override
                    public float getAccuracy() {
                        return location.getAccuracy();
                    }
                };
    }
}
