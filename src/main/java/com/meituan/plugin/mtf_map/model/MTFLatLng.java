/*
 * A mutable coordinate pair; the no-argument constructor leaves latitude and longitude at 0.0,
 * while the other sets them without any range check.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MTFLatLng {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2116489606833359393L);
    }

    public double latitude;
    public double longitude;

    public MTFLatLng() {
    }

    public MTFLatLng(double latitude,double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
