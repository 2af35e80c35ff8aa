package com.meituan.doraemon.api.location;

import android.location.Location;

/**
 * Receives a location fix; null when locating failed or timed out.
 */
public interface ILocationListener {
    void onChange(Location location);
}
