/*
 * Supplies the app id, user id, token, city id and channel.
 */
package com.meituan.android.cashier.bridge;

public interface BridgeInfoProvider {

    String getAppId();

    String getUserId();

    String getToken();

    String getCityId();

    String getChannel();
}
