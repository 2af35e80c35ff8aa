package com.meituan.msi.location;

import com.meituan.msi.api.location.MsiLocation;

/**
 * Result of a LocationEngine request: a MTLocation status code, the converted location on success,
 * and an error message otherwise.
 */
public interface LocationCallback {

    void onLocationResult(int code, MsiLocation location, String message);
}
