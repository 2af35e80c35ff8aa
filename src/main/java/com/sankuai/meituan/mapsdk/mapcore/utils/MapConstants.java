/*
 * Holds fixed values shared across the map SDK: default zoom, Earth radius in meters, latitude and
 * longitude bounds, storage and config names, class names as strings, base URLs, preset
 * coordinates, request codes and the default coordinate type. All members are static, so nothing
 * is instantiated and no call order is needed. The LatLng constants are built once when the class
 * is first initialized.
 */
package com.sankuai.meituan.mapsdk.mapcore.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.model.CoordinateType;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * 地图常量类，存储地图SDK中使用的各种常量
 */
public final class MapConstants {
    static {
        // Runs once at class initialization, passing a fixed id to Paladin.record.
        Paladin.record(-5535579373894277761L);
    }

    /**
     * Not assigned in this class, so it stays null unless set elsewhere. It is public and
     * non-final.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Primitive and String constants here are compile-time constants, so callers inline them;
     * changing a value needs callers recompiled.
     */
    public static final float DEFAULT_ZOOM = 10.0f;
    
    /**
     * 地球半径(米)
     */
    public static final int EARTH_RADIUS = 6378137;
    
    /**
     * 纬度范围
     */
    public static final double MIN_LATITUDE = -90.0;
    public static final double MAX_LATITUDE = 90.0;
    
    /**
     * 经度范围
     */
    public static final double MIN_LONGITUDE = -180.0;
    public static final double MAX_LONGITUDE = 180.0;
    
    public static final double ZERO = 0.0;
    
    public static final String SDK_TAG = "map_sdk";
    
    public static final String CONFIG_NAME = "map_config";
    
    /**
     * 数据库路径
     */
    public static final String DATABASE_PATH = "mtmap/mtmap.db";
    
    /**
     * Being a constant true, branches testing it in callers are fixed at compile time.
     */
    public static final boolean FEATURE_ENABLED = true;

    public static final int TIMEOUT_MS = 300;

    /**
     * 地图初始化器类名
     */
    public static final String MAP_INITIALIZER_CLASS = "com.sankuai.meituan.mapsdk.api.MapInitializer";

    /**
     * MTMap初始化器类名
     */
    public static final String MT_MAP_INITIALIZER_CLASS = "com.sankuai.meituan.mapsdk.mt.MTMapInitializer";

    /**
     * MTMap预加载类名
     */
    public static final String MT_MAP_PRELOADER_CLASS = "com.sankuai.meituan.mapsdk.mt.MTMapPreloader";

    /**
     * 地图实现类名
     */
    public static final String MAP_IMPL_CLASS = "com.sankuai.meituan.mapsdk.core.MapImpl";
    
    /**
     * Holds a lookup key name, not a URL itself.
     */
    public static final String RENDER_URL_KEY = "Map.RenderURL";
    
    /**
     * API基础URL
     */
    public static final String API_BASE_URL = "https://api-map.example/";
    
    /**
     * LBS基础URL
     */
    public static final String LBS_BASE_URL = "https://lbsapi.example/";
    
    public static final int DEFAULT_CODE = 1000;
    
    /**
     * 北京坐标点
     */
    public static final LatLng BEIJING_CENTER = new LatLng(39.90921, 116.397486);
    
    /**
     * 北京坐标点
     */
    public static final LatLng BEIJING_ANCHOR = new LatLng(39.907808736524586, 116.39124480837441);
    
    /**
     * 香港坐标点
     */
    public static final LatLng HONG_KONG_CENTER = new LatLng(22.31934431972942, 114.16934734218363);
    
    /**
     * 香港坐标点
     */
    public static final LatLng HONG_KONG_ANCHOR = new LatLng(22.316595208938224, 114.17431455419867);

    /**
     * Kept distinct from REQUEST_CODE_SECONDARY and DEFAULT_CODE so results can be told apart.
     */
    public static final int REQUEST_CODE_PRIMARY = 1001;

    public static final int REQUEST_CODE_SECONDARY = 1002;
    
    /**
     * 默认坐标系类型
     */
    public static final CoordinateType DEFAULT_COORDINATE_TYPE = CoordinateType.DEFAULT;

    /**
     * Lies inside the MIN_LATITUDE to MAX_LATITUDE range of -90 to 90.
     */
    public static final double LATITUDE_LIMIT = 65.0;
}
