/*
 * Holds the longitude and latitude passed to a location-choosing call and checks that any value
 * given lies within geographic range.
 */
package com.meituan.msi.addapter.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ChooseLocationParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3055363780163309172L);
    }

    // 经度
    public Double longitude;
    // 纬度
    public Double latitude;

    /**
     * A missing coordinate counts as valid, and the bounds are inclusive: latitude 90 passes,
     * while latitude 90.5 or longitude -181 fails.
     */
    public boolean isValid() {
        return !((latitude != null) && (latitude < -90 || latitude > 90)) && !((longitude != null) && (longitude < -180 || longitude > 180));
    }
}
