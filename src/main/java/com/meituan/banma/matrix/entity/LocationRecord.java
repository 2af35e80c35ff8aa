/*
 * Holds one location fix as a plain mutable record: a timestamp plus latitude and longitude in
 * double precision. The no-argument constructor leaves all three fields at zero. The
 * three-argument constructor sets them together unless PatchProxy takes the call first.
 */
package com.meituan.banma.matrix.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public double latitude;
    public double longitude;

    static {
        Paladin.record(6528596328311333285L);
    }

    public LocationRecord() {
    }

    public LocationRecord(long timestamp, double latitude, double longitude) {
        // The primitives are boxed into an array only so PatchProxy can see the arguments; the
        // field assignments below use the original parameters.
        Object[] objArr = {new Long(timestamp), new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c02bd9102f73606f64a1b4f382c9868", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c02bd9102f73606f64a1b4f382c9868");
            return;
        }
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
