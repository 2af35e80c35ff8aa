package com.meituan.msi.location;

/**
 * Where MSI reads the device's location for the user-info APIs; the host app hands one in through
 * MsiEnvironment.setLocationSource.
 */
public interface LocationSource {

    /**
     * The current location, or null when none is known.
     */
    LocationInfo getLocation();

    /**
     * The last location known, or null.
     */
    LocationInfo getLastLocation();
}
