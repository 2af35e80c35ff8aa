package com.meituan.msc.modules.api.map;

/**
 * The map's source of the device location, as MSC location APIs use it.
 */
public interface MapLocationProvider {

    /**
     * Asks for the location; type names the kind of request (its token).
     */
    void requestLocation(MapLocationCallback callback, String type);

    default void getNormalParams() {
    }

    default void stopLocation() {
    }
}
