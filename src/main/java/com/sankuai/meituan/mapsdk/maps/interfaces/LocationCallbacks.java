package com.sankuai.meituan.mapsdk.maps.interfaces;

import android.location.Location;

import com.sankuai.meituan.mapsdk.maps.model.MapLocation;

/**
 * 地图的定位数据源。地图开启定位时调用 activate 并传入接收位置的回调，关闭时调用 deactivate。
 */
public interface LocationCallbacks {

    void activate(LocationCallback callback);

    void deactivate();

    /**
     * 接收 Android 的 Location。
     */
    interface LocationCallback {
        void onLocationChanged(Location location);
    }

    /**
     * 也能直接接收 MapLocation 的回调；数据源可以用 instanceof 判断后传 MapLocation。
     */
    interface MapLocationListener extends LocationCallback {
        void onLocationChanged(MapLocation location);
    }
}
