/*
 * Adapts PinLocationManager to the SDK's location interface: getLocation asks for one fix and
 * reports it through the callback, while getLastKnownLocation returns the manager's cached
 * location directly. Each outcome is logged before the callback is checked.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.location.LocationCallback;
import com.meituan.android.pin.bosswifi.location.PinLocationManager;
import com.meituan.android.pin.bosswifi.spi.model.ILocationCallback;
import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

public class LocationSpiImpl implements ILocationSpi {

    static {
        Paladin.record(5721718680258629356L);
    }

    @Override
    public void getLocation(final ILocationCallback locationCallback) {
        PinLocationManager.getInstance().locateOnce(new LocationCallback() {
            @Override
            public void onLocated(WifiLocation wifiLocation) {
                LogUtils2.info("LocationSpi", "LocationSpiImpl onSuccess = +" + GsonUtils2.toJson(wifiLocation));
                // With no callback the fix is only logged.
                if (locationCallback == null) {
                    return;
                }
                if (wifiLocation != null) {
                    // The caller gets a new object carrying only latitude and longitude, so it
                    // cannot change the manager's own instance.
                    WifiLocation copy = new WifiLocation();
                    copy.setLatitude(wifiLocation.getLatitude());
                    copy.setLongitude(wifiLocation.getLongitude());
                    locationCallback.onSuccess(copy);
                } else {
                    // A null location from a successful locate is turned into a failure with a
                    // fixed message.
                    locationCallback.onFail("wifiLocation is null");
                }
            }

            @Override
            public void onFailed(String message) {
                LogUtils2.info("LocationSpi", "LocationSpiImpl onFail = " + message);
                if (locationCallback != null) {
                    locationCallback.onFail(message);
                }
            }
        }, false);
    }

    @Override
    public WifiLocation getLastKnownLocation() {
        return PinLocationManager.getInstance().getLastLocation();
    }
}
