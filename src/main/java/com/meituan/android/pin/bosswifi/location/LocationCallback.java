/*
 * Receives a location request's outcome: a WifiLocation, or a failure message.
 */
package com.meituan.android.pin.bosswifi.location;

import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;

public interface LocationCallback {

    void onLocated(WifiLocation wifiLocation);

    void onFailed(String msg);
}
