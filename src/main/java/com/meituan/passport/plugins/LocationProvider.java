/*
 * An abstract source of the device location. Subclasses must supply a platform Location and an int
 * source code, and getMtLocation returns null unless it is overridden.
 */
package com.meituan.passport.plugins;

import android.location.Location;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class LocationProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract Location getLocation();

    public MtLocation getMtLocation() {
        return null;
    }

    public abstract int getLocationSource();
}
