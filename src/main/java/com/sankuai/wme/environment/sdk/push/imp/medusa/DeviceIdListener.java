/*
 * Callback contract invoked when the device id changes.
 */
package com.sankuai.wme.environment.sdk.push.imp.medusa;

public interface DeviceIdListener {

    void onDeviceIdChanged(String newDeviceID);
}
