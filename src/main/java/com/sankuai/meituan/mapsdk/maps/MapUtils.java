package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.SdkConfig;

/**
 * 地图 SDK 的通用信息。
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static String getMapSDKVersionName() {
        return SdkConfig.VERSION_NAME;
    }
}
