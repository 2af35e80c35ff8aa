package com.meituan.msi.location;

import com.meituan.msi.api.location.MsiLocation;

/**
 * Receives the outcome of {@link LocationLoader2#requestLocation}: a result code (0 for success),
 * the location when there is one, and an error message otherwise.
 */
public interface LocationResultListener {

    void onLocationResult(int resultCode, MsiLocation location, String errorMessage);
}
