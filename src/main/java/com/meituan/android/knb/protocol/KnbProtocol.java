package com.meituan.android.knb.protocol;

import java.util.Map;

/**
 * What the host app supplies to KNB at initialization (KnbInitializer.initWithProtocol): app
 * identity, user and location values for the common query params, the dev-mode flag and the
 * current page data.
 */
public interface KnbProtocol {
    String getAppName();

    String getMobileAppId();

    String getToken();

    String getUuid();

    String getUserId();

    String getCityId();

    String getLocCityId();

    String getLatitude();

    String getLongitude();

    boolean isDevMode();

    KnbPageData getPageData();

    /**
     * Extra host values handed to MSI containers; null when the host has none.
     */
    default Map<String, String> getExtras() {
        return null;
    }
}
