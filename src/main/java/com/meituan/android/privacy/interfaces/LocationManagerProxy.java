package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The LocationManager for one business token. Positions reach the app only while Android reports
 * a location permission granted; satellite status needs precise location.
 */
public class LocationManagerProxy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LocationManager manager;

    public final String token;

    public LocationManagerProxy(LocationManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public boolean isProviderEnabled(String provider) {
        return manager.isProviderEnabled(provider);
    }

    public Location getLastKnownLocation(String provider) {
        if (!Privacy.isLocationGranted()) {
            return null;
        }
        return manager.getLastKnownLocation(provider);
    }

    public void requestLocationUpdates(String provider, long minTimeMs, float minDistanceM, LocationListener listener,
                                       Looper looper) {
        if (!Privacy.isLocationGranted()) {
            return;
        }
        manager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, looper);
    }

    public void removeUpdates(LocationListener listener) {
        manager.removeUpdates(listener);
    }

    public boolean registerGnssStatusCallback(GnssStatus.Callback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !Privacy.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }
        return manager.registerGnssStatusCallback(callback);
    }

    public void unregisterGnssStatusCallback(GnssStatus.Callback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.unregisterGnssStatusCallback(callback);
        }
    }

    @SuppressWarnings("deprecation")
    public boolean addGpsStatusListener(GpsStatus.Listener listener) {
        if (!Privacy.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }
        return manager.addGpsStatusListener(listener);
    }

    @SuppressWarnings("deprecation")
    public void removeGpsStatusListener(GpsStatus.Listener listener) {
        manager.removeGpsStatusListener(listener);
    }
}
