/*
 * Looks up the Logan upload and test URLs in the region configuration service by key and logs each
 * lookup.
 */
package com.dianping.networklog.util;

import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.meituan.android.regioninfo.serviceinterface.RegionInfoLoader;
import com.meituan.android.regioninfo.serviceinterface.utils.RegionInfoServiceLocator;

public final class LoganUrls {
    public static String getLoganUrl() {
        return getRegionValue("Logan.url");
    }

    @VisibleForTesting
    public static String getRegionValue(String key) {
        RegionInfoLoader regionInfoLoader;
        try {
            // An exception while locating the service, or a null service, yields an empty string;
            // otherwise the service's value for the key is returned as is.
            regionInfoLoader = RegionInfoServiceLocator.getRegionInfoService();
        } catch (Exception e) {
            Log.d("TestRIU", "Logan regionInfoService get error" + e.getMessage());
            return "";
        }

        if (regionInfoLoader != null) {
            String value = regionInfoLoader.getConfig(key);
            Log.d("TestRIU", "Logan : key - " + key + "; value - " + value);
            return value;
        }
        Log.d("TestRIU", "Logan regionInfoService is null");
        return "";
    }

    public static String getTestUrl() {
        return getRegionValue("Logan.testUrl");
    }
}
