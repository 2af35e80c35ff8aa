/*
 * Copies the core position fields of an MsiLocation into a flat response object, which
 * GetLocationResponse and LocationChangeEvent extend with their own extra data.
 */
package com.meituan.msi.api.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class BaseLocationResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1886415641434896373L);
    }

    public String provider;
    public int horizontalAccuracy;
    public float verticalAccuracy;
    public double altitude;
    public float accuracy;
    public float speed;
    public double longitude;
    public double latitude;
    public long mtTimestamp;
    public long _mtGotTimestamp;

    /**
     * Each value is copied once at construction and all are primitives or strings, so the object
     * keeps no link to the source; gotTimestamp is exposed under the _mtGotTimestamp name. A null
     * location throws NullPointerException.
     */
    public BaseLocationResponse(MsiLocation location) {
        this.provider = location.provider;
        this.horizontalAccuracy = location.horizontalAccuracy;
        this.verticalAccuracy = location.verticalAccuracy;
        this.altitude = location.altitude;
        this.accuracy = location.accuracy;
        this.speed = location.speed;
        this.longitude = location.longitude;
        this.latitude = location.latitude;
        this.mtTimestamp = location.mtTimestamp;
        this._mtGotTimestamp = location.gotTimestamp;
    }
}
