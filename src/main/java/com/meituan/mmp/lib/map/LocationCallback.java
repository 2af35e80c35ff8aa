package com.meituan.mmp.lib.map;

import com.meituan.msi.api.location.MsiLocation;

/**
 * Result of one location request: code 0 with a location on success, otherwise a nonzero code and
 * a message.
 */
public interface LocationCallback {
    void onLocationResult(int code, MsiLocation location, String message);
}
