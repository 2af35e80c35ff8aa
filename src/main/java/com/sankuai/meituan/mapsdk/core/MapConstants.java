/*
 * Gathers package-wide constants: string keys, layer names, asset paths, two base URLs, reporting
 * event names, zoom levels, delays, durations, a map-extent value and two fixed coordinates. Every
 * member is static and final, so callers read them through the class name, and constructing the
 * class throws.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.Locale;

/**
 * Constants need in package.
 */
public final class MapConstants {
    
    /**
     * Same PatchProxy hook field as in the other classes of this package.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-1623128361842439248L);
    }
    
    public static final String keyName = "key";
    
    public static final String userIdKey = "userid";
    
    public static final String renderVersionKey = "render_ver";
    
    public static final String mapSdkVersionKey = "mapsdk_ver";
    
    public static final String customDataKey = "custom_data";
    
    public static final String osVersionKey = "osVersion";
    
    public static final String deviceModelKey = "deviceModel";
    
    public static final String esVersionKey = "esVersion";
    
    public static final String containerPlatformKey = "containerPlatform";
    
    public static final String containerBizKey = "containerBiz";
    
    public static final String idKey = "id";
    
    public static final String renderName = "rendername";
    
    /**
     * Holds the same string as extraDataLookupKey; changing one does not change the other.
     */
    public static final String extraDataKey = "extra-data";
    
    public static final String parentIdKey = "parent_id";
    
    public static final String latitudeKey = "latitude";
    
    public static final String longitudeKey = "longitude";
    
    public static final String renderStyleSourceLayerKey = "render-style-sourcelayer";
    
    public static final String collisionZoomKey = "collisionZoom";
    
    public static final String collisionMaxZoomKey = "collisionMaxZoom";
    
    public static final String indoorIdKey = "indoorid";
    
    public static final String renderKindKey = "renderkind";
    
    public static final String dataSourceKey = "data-source";
    
    /**
     * Double underscores on both sides keep this key apart from ordinary property names.
     */
    public static final String keysKey = "__keys__";
    
    public static final String rankKey = "rank";
    
    public static final String originalRankKey = "originalRank";
    
    public static final String sortKeyName = "sort-key";
    
    public static final String floorNumKey = "floornum";
    
    public static final String floorNameKey = "floorname";
    
    public static final String mapBitmapKey = "map_bitmap";
    
    public static final String mapPoiKey = "map_poi";
    
    public static final String mapAoiKey = "map_aoi";
    
    public static final String mapAoiClickLatLngKey = "map_aoi_click_lat_lng";
    
    public static final String indoorPoiKey = "indoor_poi";
    
    public static final String maprenderSourceLayerKey = "maprender-sourcelayer";
    
    public static final String idEncryptKey = "idEncrypt";
    
    public static final String indoorBuildingLayerName = "sankuai--indoor_building";
    
    /**
     * One string of five layer names separated by semicolons; a caller that splits on ';' gets
     * five names, and any name added needs its own separator.
     */
    public static final String poiLayerNames = "sankuai--poiLabel;sankuai--indoor_poi;"
            + "sankuai--stationLabel;sankuai--aoiLabel;sankuai--placeLabel";
    
    public static final String dynamicSourcePrefix = "dynamicsource_";
    
    public static final String aggregateFeatureIdsKey = "aggregate-feature-ids";
    
    public static final String dynamicDisableTouchKey = "dynamic-disable-touch";
    
    /**
     * Flags are compared as the string "1", not as a boolean.
     */
    public static final String trueValue = "1";
    
    public static final String miscKey = "yuanjiao1_sdf";
    
    /**
     * 300 ms, the same length as defaultDuration, which is held as an int instead of a long.
     */
    public static final long animationDelayMillis = 300;
    
    public static final long zeroMillis = 0;
    
    public static final String mtLightLogoPath = "map_logo/mt_light";
    
    public static final String mtDarkLogoPath = "map_logo/mt_dark";
    
    public static final String mapboxLightLogoPath = "map_logo/mapbox_light";
    
    public static final String hereLightLogoPath = "map_logo/here_light";
    
    public static final String apiBaseUrl = "http://map-api.example/";
    
    public static final String lbsBaseUrl = "https://map-service.example/";
    
    public static final int flagOne = 1;
    
    public static final int flagTwo = 2;
    
    public static final String poiIdKey = "poiid";
    
    public static final String poiIdEncryptKey = "poiidEncrypt";
    
    public static final String poiNameKey = "poiname";
    
    /**
     * Plural key, distinct from floorNameKey; floorNumsKey, defaultFloorNameKey and
     * defaultFloorNumKey follow the same pattern.
     */
    public static final String floorNamesKey = "floornames";
    
    public static final String floorIndexIdsKey = "floor_index_ids";
    
    public static final String floorNumsKey = "floornums";
    
    public static final String defaultFloorNameKey = "dfloorname";
    
    public static final String defaultFloorNumKey = "dfloornum";
    
    public static final String overviewValue = "overview";
    
    public static final String extraDataLookupKey = "extra-data";
    
    public static final String mmrQueryKey = "mmr.query";
    
    /**
     * Equals pi times 6,378,137 metres, the half-width of the spherical Mercator plane, so
     * projected x and y lie between minus and plus this value.
     */
    public static final double earthHalfCircumference = 2.0037508342789244E7;
    
    public static final int maxItemCount = 1000;
    
    /**
     * minZoom and defaultZoom are both 17, so starting at the default puts the map at the minimum.
     */
    public static final int minZoom = 17;
    
    public static final int defaultZoom = 17;
    
    /**
     * -1 serves as a marker for a float that has no valid value.
     */
    public static final float invalidFloat = -1f;
    
    /**
     * shortDelayMillis is 150 ms and delayMillis is 1000 ms, both longs for use as delays.
     */
    public static final long shortDelayMillis = 150;
    
    public static final long delayMillis = 1000;
    
    public static final float defaultScale = 10;
    
    public static final int defaultDuration = 300;
    
    /**
     * All event names share one prefix; names for delegate callbacks add a further "delegate"
     * segment.
     */
    public static final String initEventName = "mtmapsdk_init";
    
    public static final String loadingDurationEventName = "mtmapsdk_loading_duration";
    
    public static final String lifecycleDurationEventName = "mtmapsdk_lifecycle_duration";
    
    public static final String getUserLocationEventName = "mtmapsdk_get_userlocation";
    
    public static final String setUserTrackingModeEventName = "mtmapsdk_set_usertrackingmode";
    
    public static final String addOneAnnotationEventName = "mtmapsdk_add_one_annotation";
    
    public static final String addDynamicAnnotationEventName = "mtmapsdk_add_dynamic_annotation";
    
    public static final String removeOneAnnotationEventName = "mtmapsdk_remove_one_annotation";
    
    public static final String clickMarkerEventName = "mtmapsdk_click_marker";
    
    public static final String regionWillChangeEventName = "mtmapsdk_delegate_regionwillchange_animated";
    
    public static final String regionDidChangeEventName = "mtmapsdk_delegate_regiondidchange_animated";
    
    public static final String willStartLocatingUserEventName = "mtmapsdk_delegate_willstartlocatinguser";
    
    public static final String didStopLocatingUserEventName = "mtmapsdk_delegate_didstoplocatinguser";
    
    public static final String didUpdateUserHeadingEventName = "mtmapsdk_delegate_didupdateuserheading";
    
    public static final String didUpdateUserLocationEventName = "mtmapsdk_delegate_didupdateuserlocation";
    
    public static final String onTapClickEventName = "mtmapsdk_delegate_ontapclick";
    
    public static final int kindOne = 1;
    
    public static final int kindTwo = 2;
    
    public static final int kindThree = 3;
    
    public static final int kindFour = 4;
    
    public static final int kindFive = 5;
    
    public static final int kindTen = 10;
    
    public static final int kindEleven = 11;
    
    public static final String logTag = "MeituanMapSDK";
    
    /**
     * LatLng takes latitude first, then longitude, for both fixed centers.
     */
    public static final LatLng beijingCenter = new LatLng(39.90921d, 116.397486d);
    
    public static final LatLng hongKongCenter = new LatLng(22.31934431972942d, 114.16934734218363d);
    
    /**
     * A fixed locale keeps formatting that uses it independent of the device's language settings.
     */
    public static final Locale localeUs = Locale.US;
    
    /**
     * Although public, the constructor throws, so any new MapConstants() fails at run time while
     * the static members stay usable.
     */
    public MapConstants() {
        throw new UnsupportedOperationException("Utility classes should not be constructed.");
    }
}
