/*
 * Reads the platform's last known position for a named provider through a location manager
 * obtained from Privacy.createLocationManager, and wraps it as an MtLocation. One instance is
 * shared per process and created lazily.
 */
package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.platform.logs.ExceptionReportUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocationProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocationManagerProxy locationManager;
    public volatile static LocationProvider instance;

    static {
        Paladin.record(-1989732214458235662L);
    }

    public LocationProvider(Context context) {
        locationManager = Privacy.createLocationManager(context, "pt-c140c5921e4d3392");
    }

    /**
     * Double-checked locking over the volatile instance means only the first call's context builds
     * the manager, and contexts passed later are ignored.
     */
    public static LocationProvider getInstance(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9a3c3d89a753ccda199372ba15d37567", 4611686018427387904L)) {
            if (instance == null) {
                synchronized (LocationProvider.class) {
                    if (instance == null) {
                        instance = new LocationProvider(context);
                    }
                }
            }
            return instance;
        } else {
            return (LocationProvider) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9a3c3d89a753ccda199372ba15d37567");
        }
    }

    /**
     * Returns null when there is no manager, when the provider has no last known fix, or when the
     * lookup throws; exceptions are reported through ExceptionReportUtils rather than rethrown.
     */
    public MtLocation getLocation(String provider) {
        if (locationManager == null) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return new MtLocation(location);
            }
        } catch (Exception e) {
            ExceptionReportUtils.reportException(getClass().getName(), e);
        }
        return null;
    }
}
