package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;

import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

/**
 * 地图 SDK 的全局初始化：记下应用 Context 和接入参数。
 * 本工程里地图渲染器是替身（见 MapView），所以预加载地图数据没有可做的事。
 */
public final class MapsInitializer {
    private static Context context;
    private static int mapType;
    private static int catAppId;
    private static String uuid;

    private MapsInitializer() {
    }

    /**
     * 最后一个参数本替身不用，调用方传 null。
     */
    public static synchronized void initMapSDK(Context context, int mapType, int catAppId, String uuid, Object extra) {
        if (context != null) {
            MapsInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        MapsInitializer.mapType = mapType;
        MapsInitializer.catAppId = catAppId;
        MapsInitializer.uuid = uuid;
    }

    /**
     * 先前 initMapSDK 或任一 MapView 记下的应用 Context，还没有时为 null。
     */
    public static synchronized Context getContext() {
        return context;
    }

    /**
     * 只在还没有 Context 时记下，供 MapView 创建时使用。
     */
    static synchronized void rememberContext(Context context) {
        if (MapsInitializer.context == null && context != null) {
            MapsInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized int getMapType() {
        return mapType;
    }

    public static synchronized int getCatAppId() {
        return catAppId;
    }

    public static synchronized String getUuid() {
        return uuid;
    }

    /**
     * 为即将打开的地图预先准备数据。替身没有瓦片可下载，只记下 Context。
     */
    public static void preLoadMapData(Context context, int width, int height, String mapKey, String mapStyle,
                                      CameraUpdate cameraUpdate, ZoomMode zoomMode, Platform platform) {
        rememberContext(context);
    }
}
