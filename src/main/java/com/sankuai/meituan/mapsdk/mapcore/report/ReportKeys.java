/*
 * Declares constant values for map SDK reporting and holds no logic of its own. The constants are
 * key names for metrics, events and parameters, string timing-point keys in start/end pairs, small
 * string and int values, numeric codes, and String.format templates for building links. Almost
 * every field is a compile-time constant, so the compiler copies its value into every class that
 * uses it. If you change a value here, code that was already compiled keeps the old value until it
 * is rebuilt. Two fields, changeQuickRedirect and reservedNull, are not constants and are read at
 * run time.
 */
package com.sankuai.meituan.mapsdk.mapcore.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only static members are declared. Several names share one value, for example valueOne,
 * valueOneStr, valueOneAlt and valueOneB all hold "1". Equal compile-time String constants are the
 * same interned object, so both == and equals see them as equal. For the same reason, a switch
 * cannot use two of them as case labels, because that would be a duplicate label.
 */
public final class ReportKeys {
    public static final String logMetricsKey = "logMetrics";
    public static final String loadCountKey = "loadCount";
    public static final String loadCacheCountKey = "loadCacheCount";
    public static final String markerNotSetAnchorKey = "markerNotSetAnchor";
    /**
     * Holds the string "1", not the int; compare it with equals against report values, and use one
     * or oneCode where an int is needed.
     */
    public static final String valueOne = "1";

    public static final String illegalCameraZoomKey = "illegalCameraZoom";
    public static final String currentMapZoomKey = "currentMapZoom";
    public static final String pageMessageKey = "pageMessage";
    public static final String pageDetailMessageKey = "pageDetailMessage";

    /**
     * Only this key carries the "MTMapAndroid" prefix in this group. The eleven keys after it
     * share the "illegalZIndex" prefix, one per overlay kind named in the suffix, and
     * illegalZIndexValueKey ends the group.
     */
    public static final String illegalZIndexStatusKey = "MTMapAndroidIllegalZIndexStatus";
    public static final String illegalZIndexPolygonKey = "illegalZIndexPolygon";
    public static final String illegalZIndexMarkerKey = "illegalZIndexMarker";
    public static final String illegalZIndexPolylineKey = "illegalZIndexPolyline";
    public static final String illegalZIndexCircleKey = "illegalZIndexCircle";
    public static final String illegalZIndexArcKey = "illegalZIndexArc";
    public static final String illegalZIndexWeatherEffectKey = "illegalZIndexWeatherEffect";
    public static final String illegalZIndexHeatMapKey = "illegalZIndexHeatMap";
    public static final String illegalZIndexArrowKey = "illegalZIndexArrow";
    public static final String illegalZIndexGroundOverlayKey = "illegalZIndexGroundOverlay";
    public static final String illegalZIndexLocationKey = "illegalZIndexLocation";
    public static final String illegalZIndexInfoWindowKey = "illegalZIndexInfoWindow";
    public static final String illegalZIndexValueKey = "illegalZIndexValue";

    public static final String businessTagKey = "businessTag";
    public static final String stackInfoKey = "stackInfo";
    public static final String pathKey = "path";
    public static final String hostKey = "host";
    public static final String dituName = "ditu";
    /**
     * These are strings "5" and "6", separate from the int constants below. They join the other
     * single-digit strings valueOne through valueFour and zeroString.
     */
    public static final String valueFive = "5";
    public static final String valueSix = "6";
    /**
     * The ints -1 to 3 repeat other fields: minusOneInt is -1, zeroValue and zeroCode are 0, and
     * oneCode is 1. Because the values are equal, they can be mixed in comparisons but never
     * listed as separate case labels in one switch.
     */
    public static final int minusOne = -1;
    public static final int zero = 0;
    public static final int one = 1;
    public static final int two = 2;
    public static final int three = 3;

    /**
     * These keys start with "MTMap" with no "Android", while the ones at 56 and 59 to 62 use
     * "MTMapAndroid". Lookups match the whole literal, so the prefix must be kept exactly as
     * written.
     */
    public static final String fsLoadTimeKey = "MTMapFSLoadTime";
    public static final String fsLoadRenderTimeKey = "MTMapFSLoadRenderTime";
    public static final String runningTimeKey = "MTMapRunningTime";
    public static final String engineLoadStatusKey = "MTMapEngineLoadStatus";
    public static final String fsLvcKey = "MTMapFSLVC";
    public static final String fsLcpKey = "MTMapFSLCP";
    public static final String renderFpsStatusKey = "MTMapRenderFPSStatus";
    public static final String networkRoundTripTimeKey = "MTMapNetworkRoundTripTime";
    public static final String renderFailureStatusKey = "MTMapRenderFailureStatus";

    public static final String noneFacadeKey = "MTMapAndroidNoneFacadeKey";
    public static final String fsRenderTimeKey = "MTMapAndroidFSRenderTime";

    public static final String interactiveExceptionStatusKey = "MTMapAndroidInteractiveExceptionStatus";
    public static final String mapsExceptionStatusKey = "MTMapAndroidMapsExceptionStatus";
    public static final String overlayExceptionStatusKey = "MTMapAndroidOverlayExceptionStatus";
    public static final String networkExceptionStatusKey = "MTMapAndroidNetworkExceptionStatus";

    /**
     * These MRN timing keys follow the "MTMapMRNFS..." pattern and sit apart from the
     * "MTMAP_MapSDK_" timing-point keys further down.
     */
    public static final String mrnFsToNativeTimeKey = "MTMapMRNFSToNativeTime";
    public static final String mrnFsToRenderTimeKey = "MTMapMRNFSToRenderTime";
    public static final String mrnFsNativeReadyTimeKey = "MTMapMRNFSNativeReadyTime";
    public static final String mrnFsToJsReadyTimeKey = "MTMapMRNFSToJSReadyTime";

    public static final String codeKey = "code";
    public static final String paramsKey = "params";
    public static final String resultKey = "result";
    public static final String pageInfoKey = "pageInfo";
    /**
     * The snake_case "mapsdk_" names differ from similar keys elsewhere, for example
     * "mapsdk_map_width" here versus mapWidthParamKey "map_width". A map filled under one name
     * cannot be read back under the other.
     */
    public static final String mapsdkVersionKey = "mapsdk_version";
    public static final String mapsdkPlatformKey = "mapsdk_platform";
    public static final String mapsdkProviderKey = "mapsdk_provider";
    public static final String mapsdkProductKeyKey = "mapsdk_product_key";
    public static final String mapsdkAppKeyKey = "mapsdk_app_key";
    public static final String mapsdkScreenRatioKey = "mapsdk_screen_ratio";
    public static final String mapsdkPreloadKey = "mapsdk_preload";
    public static final String mapsdkScreenWidthKey = "mapsdk_screen_width";
    public static final String mapsdkScreenHeightKey = "mapsdk_screen_height";
    public static final String mapsdkMapWidthKey = "mapsdk_map_width";
    public static final String mapsdkMapHeightKey = "mapsdk_map_height";

    public static final int zeroCode = 0;
    public static final int oneCode = 1;
    /**
     * This is a plain int with no link to any key in this class. Its meaning depends only on where
     * callers use it.
     */
    public static final int code414 = 414;
    public static final String valueOneStr = "1";
    public static final String valueZeroStr = "0";
    public static final String valueOneAlt = "1";
    public static final String valueTwo = "2";
    public static final String valueOneB = "1";
    public static final String valueTwoB = "2";
    public static final String valueThree = "3";
    public static final String valueFour = "4";
    public static final String primaryCid = "c_ditu_qxbuybhp";

    /**
     * This is spelled out in full, yet it equals mapSdkPrefix + "MapViewImpl_onResumeEndTime".
     * That makes it the end partner of mapViewImplOnResumeStartKey, which is built from the
     * prefix. Changing mapSdkPrefix would break the matching pair.
     */
    public static final String mapViewOnResumeEndTimeKey = "MTMAP_MapSDK_MapViewImpl_onResumeEndTime";
    public static final String renderEngineConstructorStartKey = "MTMAP_MapSDK_RenderEngine_constructorStartTime";
    public static final String renderEngineConstructorEndKey = "MTMAP_MapSDK_RenderEngine_constructorEndTime";
    public static final String mtMapViewConstructorStartKey = "MTMAP_MapSDK_MTMapView_constructorStartTime";
    public static final String mtMapViewConstructorEndKey = "MTMAP_MapSDK_MTMapView_constructorEndTime";

    /**
     * The keys come in Start/End pairs for each lifecycle step. A duration can only be taken when
     * both keys of a pair have been recorded.
     */
    public static final String mtMapViewOnCreateStartKey = "MTMAP_MapSDK_MTMapView_onCreateStartTime";
    public static final String mtMapViewOnCreateEndKey = "MTMAP_MapSDK_MTMapView_onCreateEndTime";
    public static final String mtMapViewOnResumeStartKey = "MTMAP_MapSDK_MTMapView_onResumeStartTime";
    public static final String mtMapViewOnResumeEndKey = "MTMAP_MapSDK_MTMapView_onResumeEndTime";
    public static final String nativeEngineConstructorStartKey = "MTMAP_MapSDK_NativeEngine_constructorStartTime";
    public static final String nativeEngineConstructorEndKey = "MTMAP_MapSDK_NativeEngine_constructorEndTime";
    /**
     * These three keys are single time points with no Start/End partner.
     */
    public static final String firstRenderTimeKey = "MTMAP_MapSDK_firstRenderTime";
    public static final String renderThreadFirstRenderTimeKey = "MTMAP_MapSDK_renderThreadFirstRenderTime";
    public static final String eglSwapBufferEndTimeKey = "MTMAP_MapSDK_eglSwapBuffer_endTime";

    /**
     * Declared as float, so the value is -1.0f, unlike the int minusOne and minusOneInt.
     */
    public static final float minusOneFloat = -1;
    public static final int code200 = 200;
    public static final int minusOneInt = -1;
    public static final int zeroValue = 0;
    public static final int code9800 = 9800;
    public static final int ten = 10;
    public static final int eleven = 11;
    public static final int code100 = 100;
    public static final int code101 = 101;
    public static final int code102 = 102;
    public static final int code103 = 103;

    /**
     * This static field is not final and starts as null. It is the Robust redirect slot, and no
     * code in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String dateCacheTimeKey = "MTMapAndroidDateCacheTime";
    public static final String performanceKey = "MTMapPerformance";
    public static final String cameraZoomIllegalStatusKey = "MTMapAndroidCameraZoomIllegalStatus";
    public static final String uuidKey = "uuid";
    public static final String vendorKey = "vendor";
    public static final String methodKey = "method";
    public static final String timeKey = "time";
    public static final String uniKey = "uni";

    public static final String mapCodeKey = "mapCode";
    public static final String mapWillLoadKey = "map_will_load";
    public static final String mapFinishLoadKey = "map_finish_load";
    public static final String mapStyleFinishLoadKey = "map_style_finish_load";
    public static final String styleUrlKey = "style_url";
    public static final String styleCachedKey = "style_cached";
    public static final String mapFirstRenderCountKey = "map_first_render_count";
    public static final String mapWidthParamKey = "map_width";
    public static final String mapHeightParamKey = "map_height";
    /**
     * These keys use PascalCase ("EnumToStringUnknown", "TileFinishLoad"), unlike the snake_case
     * event names just above them.
     */
    public static final String enumToStringUnknownKey = "EnumToStringUnknown";
    public static final String tileFinishLoadKey = "TileFinishLoad";
    /**
     * Holds the text "no_key". It is a real string, not null and not empty.
     */
    public static final String noKeyValue = "no_key";

    /**
     * Joining this prefix with a literal still gives a compile-time constant. For example,
     * mapViewImplConstructorStartKey becomes "MTMAP_MapSDK_MapViewImpl_constructorStartTime".
     * Editing the prefix changes the five derived keys below, but not the hand-spelled
     * "MTMAP_MapSDK_" literals at 98 to 112.
     */
    public static final String mapSdkPrefix = "MTMAP_MapSDK_";
    /**
     * MapViewImpl构造函数耗时开始位置
     */
    public static final String mapViewImplConstructorStartKey = mapSdkPrefix + "MapViewImpl_constructorStartTime";
    /**
     * MapViewImpl构造函数耗时结束位置
     */
    public static final String mapViewImplConstructorEndKey = mapSdkPrefix + "MapViewImpl_constructorEndTime";

    /**
     * MapViewImpl onCreate 耗时开始
     */
    public static final String mapViewImplOnCreateStartKey = mapSdkPrefix + "MapViewImpl_onCreateStartTime";
    /**
     * MapViewImpl onCreate 耗时结束
     */
    public static final String mapViewImplOnCreateEndKey = mapSdkPrefix + "MapViewImpl_onCreateEndTime";

    /**
     * MapViewImpl onResume 耗时开始
     */
    public static final String mapViewImplOnResumeStartKey = mapSdkPrefix + "MapViewImpl_onResumeStartTime";
    public static final String mvBid = "b_ditu_5uv4hroq_mv";
    /**
     * The int codes from here on are plain constants in no enum or range check. Nothing here stops
     * a caller from passing any other int.
     */
    public static final int code3007 = 3007;
    public static final int code3100 = 3100;
    public static final int code3101 = 3101;
    public static final int code3102 = 3102;
    public static final int code3103 = 3103;
    public static final int code3104 = 3104;
    public static final int code3200 = 3200;

    public static final int code4000 = 4000;
    public static final int code4001 = 4001;
    public static final int code4002 = 4002;
    public static final int code4003 = 4003;
    public static final int code4030 = 4030;
    public static final int code4031 = 4031;
    public static final int code4032 = 4032;
    public static final int code4040 = 4040;
    public static final int code4050 = 4050;
    public static final int code4200 = 4200;
    public static final int code4201 = 4201;
    public static final int code4202 = 4202;
    public static final int code4204 = 4204;
    public static final int code4210 = 4210;
    public static final int code4211 = 4211;
    public static final int code4212 = 4212;
    public static final int code4213 = 4213;
    public static final int code4214 = 4214;
    public static final int code4215 = 4215;
    public static final int code104 = 104;
    /**
     * Same value as code200, so the two are interchangeable in comparisons and cannot both be case
     * labels.
     */
    public static final int code200Alt = 200;
    public static final int code400 = 400;
    public static final int code666 = 666;
    public static final int code667 = 667;
    public static final int code778 = 778;
    public static final int code779 = 779;
    public static final int code800 = 800;
    public static final int code802 = 802;
    public static final int code803 = 803;
    public static final int code850 = 850;
    public static final int code1001 = 1001;
    public static final int code1002 = 1002;
    public static final int code1003 = 1003;

    public static final int code1100 = 1100;
    public static final int code1101 = 1101;
    public static final int code2000 = 2000;
    public static final int code2001 = 2001;
    public static final int code2002 = 2002;
    public static final int code2003 = 2003;
    public static final int code2004 = 2004;
    public static final int code3001 = 3001;
    public static final int code3002 = 3002;
    public static final int code3003 = 3003;
    public static final int code3004 = 3004;
    public static final int code3006 = 3006;
    public static final String secondaryCid = "c_ditu_fibdledl";

    public static final int code4220 = 4220;
    public static final int code4221 = 4221;
    public static final int code4250 = 4250;
    public static final int code4251 = 4251;
    public static final int code4300 = 4300;
    public static final int code4400 = 4400;
    public static final int code5000 = 5000;
    public static final int code5100 = 5100;
    public static final int code5101 = 5101;
    public static final int code6000 = 6000;
    public static final int code6001 = 6001;

    /**
     * Even the largest value, 21400002, is well below Integer.MAX_VALUE, so these fit in int with
     * no overflow.
     */
    public static final int code100000 = 100000;
    public static final int code1400002 = 1400002;
    public static final int code21400002 = 21400002;
    public static final int code1400004 = 1400004;
    public static final int code21400004 = 21400004;
    public static final int code1500002 = 1500002;
    public static final int code1600001 = 1600001;
    public static final int code1700001 = 1700001;
    public static final int code1800001 = 1800001;
    public static final String mrnEntryKey = "mrn_entry";
    public static final String mrnComponentKey = "mrn_component";
    public static final String appIdKey = "appId";
    public static final String targetPathKey = "targetPath";
    public static final String mrnUrlFormat = "mrn://%s/%s";
    /**
     * The two %s values go into query parameters unencoded. A value containing '&' or '=' would
     * split into extra parameters unless the caller encodes it first.
     */
    public static final String mmpUrlFormat = "mmp://mmp?mmpId=%s&targetPath=%s";
    /**
     * Takes one %s, the targetPath query value. The same encoding rule as mmpUrlFormat applies.
     */
    public static final String appMmpUrlFormat = "mapapp://www.mapapp.example/mmp?targetPath=%s";
    public static final String osKey = "os";
    /**
     * Same interned "0" as valueZeroStr.
     */
    public static final String zeroString = "0";
    /**
     * Differs from appIdKey ("appId") only in letter case. String keys compare case-sensitively,
     * so these are two separate keys.
     */
    public static final String appIdUpperKey = "appID";
    public static final String mapIdKey = "mapID";
    public static final String mapKeyKey = "mapKey";
    public static final String statusKey = "status";
    public static final String mapVenderKey = "mapVender";
    public static final String techTypeKey = "techType";
    public static final String platformKey = "platform";
    public static final String platformTypeKey = "platformType";
    public static final String androidName = "Android";
    public static final String mapVerKey = "mapVer";
    public static final String mapVersionKey = "mapVersion";
    public static final String pageNameKey = "pageName";
    public static final String cacheSizeKey = "cacheSize";
    /**
     * This is a blank final set in the static block, not a constant expression. It is read at run
     * time and is null after class initialization.
     */
    public static final String reservedNull;

    static {
        // Runs once, when the class is first initialized. Reading only compile-time constants does
        // not trigger that. Touching changeQuickRedirect or reservedNull does.
        Paladin.record(4324112889839244493L);
        reservedNull = null;
    }
}
