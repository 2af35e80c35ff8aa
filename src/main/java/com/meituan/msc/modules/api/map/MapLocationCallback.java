package com.meituan.msc.modules.api.map;

import com.meituan.msi.api.location.MsiLocation;

/**
 * Gets the result of a location request of the map: a result code (0 for success), the location
 * (null on failure) and the error message.
 */
public interface MapLocationCallback {
    void onLocationResult(int resultCode, MsiLocation location, String errorMessage);
}
