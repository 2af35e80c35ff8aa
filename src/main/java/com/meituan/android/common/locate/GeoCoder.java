package com.meituan.android.common.locate;

import android.location.Location;

/**
 * Reverse geocoding: the address of a location.
 */
public interface GeoCoder {

    AddressResult getAddress(Location location) throws Exception;
}
