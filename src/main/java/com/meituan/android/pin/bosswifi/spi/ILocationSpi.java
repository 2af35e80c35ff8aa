package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.pin.bosswifi.spi.model.ILocationCallback;
import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;

/**
 * Location for the boss-wifi module: a one-off fix, or the last known one. Loaded through
 * ServiceLoader.
 */
public interface ILocationSpi {
    void getLocation(ILocationCallback locationCallback);

    WifiLocation getLastKnownLocation();
}
