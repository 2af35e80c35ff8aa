package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.util.LogUtils;

/**
 * The system gps locator: gps updates of Android's LocationManager, one a second, delivered as
 * MtLocations with status 0 and from "gps".
 */
public class SystemLocator extends AbstractLocator implements LocationListener {

    /** Code returned by onStart. */
    public static final int LOCATOR_CODE = 1;

    private static final long MIN_TIME_MS = 1000;

    private static volatile SystemLocator instance;

    private final LocationManager locationManager;
    private HandlerThread thread;
    private volatile boolean gpsRunning;

    private SystemLocator(Context context) {
        locationManager = context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
    }

    /** Null while the SDK holds no context. */
    public static SystemLocator getInstance() {
        if (instance == null) {
            Context context = AppContextHolder.getAppContext();
            if (context == null) {
                return null;
            }
            synchronized (SystemLocator.class) {
                if (instance == null) {
                    instance = new SystemLocator(context);
                }
            }
        }
        return instance;
    }

    public boolean isGpsRunning() {
        return gpsRunning;
    }

    @Override
    public int onStart() {
        if (locationManager == null || gpsRunning) {
            return LOCATOR_CODE;
        }
        try {
            thread = new HandlerThread("system_gps_locator");
            thread.start();
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0, this, thread.getLooper());
            gpsRunning = true;
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.log("SystemLocator start failed: " + e.getMessage());
            quitThread();
        }
        return LOCATOR_CODE;
    }

    @Override
    public void onStop() {
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(this);
            } catch (Exception e) {
                LogUtils.log(e);
            }
        }
        gpsRunning = false;
        quitThread();
    }

    private void quitThread() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    @Override
    public void forceRequest() {
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        MtLocation mtLocation = new MtLocation(location, 0);
        mtLocation.setFrom("gps");
        notifyLocatorMsg(mtLocation);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
