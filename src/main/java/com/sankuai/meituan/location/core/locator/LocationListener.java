package com.sankuai.meituan.location.core.locator;

/** Receives the fixes of the device locators: position, altitude, accuracy, speed, time, bearing and type. */
public interface LocationListener {

    void onLocationChanged(double latitude, double longitude, double altitude, double accuracy, double speed,
                           long timestamp, double bearing, String locType);
}
