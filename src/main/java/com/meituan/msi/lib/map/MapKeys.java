/*
 * Gathers string keys for map view parameters, overlay items (markers, callouts, lines, polygons,
 * circles, labels, heat overlays), indoor floors, animations and dynamic map data, plus a few
 * fixed string values and small int codes. Apart from recording a Paladin id when the class
 * initializes, it has no behavior. Many constants hold the same string under different names, such
 * as "_mt", "id", "width", "zIndex" and "level", so editing one constant does not move its twins;
 * search by value before changing or removing a key. Several MapParam field names match these
 * strings.
 */
package com.meituan.msi.lib.map;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MapKeys {

    public static ChangeQuickRedirect changeQuickRedirect;

    //mapview params
    public static final String mtParamKeyA = "_mt";
    /**
     * Equal to useOverseasMapKeyB; both hold "useOverseasMap", so either name reads the same
     * entry.
     */
    public static final String useOverseasMapKey = "useOverseasMap";
    public static final String isEmbedKey = "isEmbed";
    /**
     * Same string as coordinateTypeKeyB and the name of MapParam's int coordinateType field.
     */
    public static final String coordinateTypeKey = "coordinateType";
    /**
     * Same string as locationStrategyKeyB in the external-parameter group below.
     */
    public static final String locationStrategyKey = "locationStrategy";
    /**
     * sceneTokenKey, sceneTokenKeyB and sceneTokenParamKey all hold "sceneToken".
     */
    public static final String sceneTokenKey = "sceneToken";
    public static final String userInfoKey = "userInfo";
    public static final String enable3DKey = "enable3D";
    public static final String enableTrafficKey = "enableTraffic";
    public static final String enableZoomKey = "enableZoom";
    public static final String enableScrollKey = "enableScroll";
    public static final String enableRotateKey = "enableRotate";
    public static final String showCompassKey = "showCompass";
    public static final String enableOverlookingKey = "enableOverlooking";
    public static final String enableIndoorKey = "enableIndoor";

    public static final String enableOverviewKey = "enableOverview";
    public static final String indoorQueryBoxKey = "indoorQueryBox";
    /**
     * Same string as engineModeParamKey; MapParam's matching field is the String _mtEngineMode.
     */
    public static final String engineModeKey = "engineMode";
    /**
     * minX, minY, maxX and maxY are four separate keys, not one nested entry.
     */
    public static final String minXKey = "minX";
    public static final String minYKey = "minY";
    public static final String maxXKey = "maxX";
    public static final String maxYKey = "maxY";
    public static final String enableIndoorLevelPickKey = "enableIndoorLevelPick";
    public static final String showScaleKey = "showScale";
    /**
     * scaleKey and mapScaleKey both hold "scale", the name of MapParam's float scale field.
     */
    public static final String scaleKey = "scale";
    /**
     * rotateKey, markerRotateKey and keyFrameRotateKey share "rotate"; MapParam also has a float
     * rotate.
     */
    public static final String rotateKey = "rotate";
    public static final String cameraKey = "camera";
    public static final String enableScaleByMapCenterKey = "enableScaleByMapCenter";
    public static final String indoorZoomLevelKey = "indoorZoomLevel";
    public static final String indoorFloorKey = "indoorFloor";
    public static final String trafficStyleKey = "trafficStyle";
    public static final String showBlockedRoadKey = "showBlockedRoad";
    public static final String includePointsKey = "includePoints";
    /**
     * The string "width" is shared by imageWidthKey, arrowWidthKey, iconWidthKey, widthKey,
     * resourceWidthKey and pathWidthKey; locationIconWidthKey is the different string "iconWidth".
     */
    public static final String imageWidthKey = "width";
    /**
     * imageHeightKey, iconHeightKey, heightKey and resourceHeightKey all hold "height".
     */
    public static final String imageHeightKey = "height";

    /**
     * lngKeyA and latKeyA equal lngKey and latKey further down; these short names differ from
     * latitudeKey and longitudeKey, so "lat" and "latitude" are distinct entries.
     */
    public static final String lngKeyA = "lng";
    public static final String latKeyA = "lat";
    /**
     * Second of three constants holding "_mt", with mtParamKeyA and mtParamKeyC; it is also the
     * name of MapParam's JsonObject _mt field.
     */
    public static final String mtParamKeyB = "_mt";
    public static final String useOverseasMapKeyB = "useOverseasMap";
    public static final String sceneTokenKeyB = "sceneToken";
    public static final String needKeepViewKey = "needKeepView";
    public static final String configKey = "config";
    /**
     * typeKey, eventTypeKey and dynamicTypeKey all hold "type".
     */
    public static final String typeKey = "type";
    /**
     * Same string as heatIntensityKey.
     */
    public static final String intensityKey = "intensity";
    public static final String autoUpdateKey = "autoUpdate";
    /**
     * levelKey, lineLevelKey, circleLevelKey, circleItemLevelKey and pathLevelKey all hold
     * "level".
     */
    public static final String levelKey = "level";
    /**
     * Seven constants hold "zIndex": this one, markerZIndexKey, polygonZIndexKey, circleZIndexKey,
     * indoorZIndexKey, layerZIndexKey and pathZIndexKey; calloutZIndexKey and iconZIndexKey use
     * their own strings.
     */
    public static final String zIndexKey = "zIndex";
    public static final String fpsKey = "fps";
    public static final String paramsKey = "params";
    public static final String mapSizeKey = "mapSize";

    /**
     * "sw" and "ne" are short keys distinct from southwestKey and northeastKey, so an entry stored
     * under one spelling is not found under the other.
     */
    public static final String swKey = "sw";
    public static final String neKey = "ne";
    public static final String anchorKey = "anchor";
    /**
     * Same string as skewAnimKey and the name of MapParam's float skew field.
     */
    public static final String skewKey = "skew";
    /**
     * MapParam carries this setting twice, as mapStyle and _mtMapStyle.
     */
    public static final String mapStyleKey = "mapStyle";
    public static final String colorStyleKey = "colorStyle";
    /**
     * "animated" differs by a trailing d from animateKey and animateOptionKey, which hold
     * "animate".
     */
    public static final String animatedKey = "animated";
    /**
     * Same string as dynamicStyleNameKey.
     */
    public static final String styleNameKey = "styleName";
    public static final String colorNameKey = "colorName";
    /**
     * MapParam holds the matching layerStyle as an int, which stays 0 when unset.
     */
    public static final String layerStyleKey = "layerStyle";

    //set center
    public static final String centerLatitudeKey = "centerLatitude";
    /**
     * centerLatitudeKey and centerLongitudeKey match MapParam's centerLatitude and
     * centerLongitude, which are fields separate from latitude and longitude.
     */
    public static final String centerLongitudeKey = "centerLongitude";

    /**
     * Same string as markersListKey.
     */
    public static final String markersKey = "markers";

    public static final String clearKey = "clear";

    public static final String preferEmbedKey = "preferEmbed";
    /**
     * Name of MapParam's String vendor field.
     */
    public static final String vendorKey = "vendor";
    public static final String showLocationKey = "showLocation";
    //ExternalParam
    public static final String locationStrategyKeyB = "locationStrategy";
    public static final String locModuleIdKey = "locModuleId";
    public static final String switchTencentKey = "switchTencent";
    /**
     * Same string as reuseEngineTagParamKey.
     */
    public static final String reuseEngineTagKey = "reuseEngineTag";
    /**
     * Not the same key as showAccuracyCircleKey ("showAccuracyCircle"); MapParam has both
     * showAccuracy and _mtShowAccuracy.
     */
    public static final String showAccuracyKey = "showAccuracy";
    /**
     * scaleOffsetYKey and scaleOffsetXKey match MapParam's int scaleOffsetX and scaleOffsetY,
     * mirrored by _mtScaleOffsetX and _mtScaleOffsetY; the label keys "offsetX" and "offsetY" are
     * different strings.
     */
    public static final String scaleOffsetYKey = "scaleOffsetY";
    public static final String scaleOffsetXKey = "scaleOffsetX";
    public static final String minScaleKey = "minScale";
    public static final String maxScaleKey = "maxScale";
    /**
     * MapParam stores this as the int logoPosition, plus a mirror _mtLogoPosition.
     */
    public static final String logoPositionKey = "logoPosition";
    /**
     * Same string as zoomModeParamKey; MapParam has the Strings zoomMode and _mtZoomMode.
     */
    public static final String zoomModeKey = "zoomMode";
    public static final String coordinateTypeKeyB = "coordinateType";

    //marker
    public static final String sizeKey = "size";
    /**
     * strokeColorKey, polygonStrokeColorKey and textStrokeColorKey share "strokeColor"; the line
     * key borderColorKey is a different entry.
     */
    public static final String strokeColorKey = "strokeColor";
    public static final String aroundIconKey = "aroundIcon";
    public static final String optionalKey = "optional";
    public static final String orderKey = "order";
    /**
     * alwaysValue and byClickValue are values, not keys, and are uppercase; String.equals is
     * case-sensitive, so "always" would not match alwaysValue.
     */
    public static final String alwaysValue = "ALWAYS";
    public static final String byClickValue = "BYCLICK";

    //callout
    public static final String calloutKey = "callout";
    /**
     * anchorXKey and anchorYKey are separate from anchorKey, which holds "anchor".
     */
    public static final String anchorXKey = "anchorX";
    public static final String anchorYKey = "anchorY";
    public static final String customCalloutKey = "customCallout";
    public static final String displayKey = "display";
    public static final String calloutZIndexKey = "calloutZIndex";
    public static final String isSelectKey = "isSelect";

    /**
     * Same string as markerIdListKey; markerIdKey is the singular "markerId".
     */
    public static final String markerIdsKey = "markerIds";

    public static final String linesKey = "lines";

    //line
    public static final String pointsKey = "points";
    /**
     * colorKey, textColorKey, circleColorKey and pathColorKey all hold "color"; textStyleColorKey
     * holds "textColor" instead.
     */
    public static final String colorKey = "color";
    public static final String borderColorKey = "borderColor";
    /**
     * Differs from trafficStyleBorderWidthKey and from the "strokeWidth" keys.
     */
    public static final String borderWidthKey = "borderWidth";
    public static final String dottedLineKey = "dottedLine";
    public static final String texturePathKey = "texturePath";
    public static final String spacingKey = "spacing";
    public static final String arrowLineKey = "arrowLine";
    public static final String arrowIconPathKey = "arrowIconPath";
    public static final String arrowWidthKey = "width";
    public static final String lineLevelKey = "level";

    //labels
    public static final String xKey = "x";
    public static final String yKey = "y";
    public static final String titleKey = "title";
    /**
     * iconPathKey, locationIconPathKey and markerIconPathKey share "iconPath"; the location icon's
     * size keys are "iconWidth" and "iconHeight", not "width" and "height".
     */
    public static final String iconPathKey = "iconPath";
    /**
     * allowOverlapKey and ignorePlacementKey equal labelAllowOverlapKey and
     * labelIgnorePlacementKey.
     */
    public static final String allowOverlapKey = "allowOverlap";
    public static final String ignorePlacementKey = "ignorePlacement";
    public static final String iconWidthKey = "width";
    public static final String iconHeightKey = "height";
    public static final String markerZIndexKey = "zIndex";

    //marker
    public static final String idKey = "id";
    public static final String markerRotateKey = "rotate";
    public static final String clickableKey = "clickable";
    /**
     * Same string as gradientAlphaKey; opacityKey is a different key, "opacity".
     */
    public static final String alphaKey = "alpha";
    /**
     * offsetKey and markerOffsetKey hold "offset", matching MapParam's JsonObject offset field.
     */
    public static final String offsetKey = "offset";
    public static final String sharedLayerKey = "sharedLayer";
    public static final String renderThreadModeKey = "renderThreadMode";
    public static final String tracksViewChangesKey = "tracksViewChanges";

    //label
    public static final String nameKey = "name";
    public static final String textKey = "text";
    /**
     * textSizeKey, sizeKey and resourceSizeKey all hold "size".
     */
    public static final String textSizeKey = "size";
    public static final String textColorKey = "color";
    public static final String labelIgnorePlacementKey = "ignorePlacement";
    public static final String labelAllowOverlapKey = "allowOverlap";
    /**
     * offsetXKey and offsetYKey are distinct from scaleOffsetXKey and scaleOffsetYKey.
     */
    public static final String offsetXKey = "offsetX";
    public static final String offsetYKey = "offsetY";

    //polyline
    public static final String strokeWidthKey = "strokeWidth";
    public static final String widthKey = "width";

    //polygon
    public static final String polygonPointsKey = "points";
    /**
     * Same string as circleFillColorKey; outerFillColorKey, middleFillColorKey and
     * insideFillColorKey are separate keys.
     */
    public static final String fillColorKey = "fillColor";
    public static final String fillTextureKey = "fillTexture";
    public static final String polygonStrokeColorKey = "strokeColor";
    /**
     * strokeWidthKey, polygonStrokeWidthKey and circleStrokeWidthKey share "strokeWidth".
     */
    public static final String polygonStrokeWidthKey = "strokeWidth";
    public static final String polygonZIndexKey = "zIndex";

    //circle

    public static final String circleLevelKey = "level";

    /**
     * Nine constants hold "id": idKey, circleIdKey, circleItemIdKey, indoorItemIdKey, lineIdKey,
     * animIdKey, resourceIdKey, heatOverlayIdKey and gradientIdKey.
     */
    public static final String circleIdKey = "id";
    /**
     * Five constants hold "ids": this one, circleItemIdsKey, lineIdsKey, heatOverlayIdsKey and
     * gradientIdsKey; resourcesIdsKey holds "resourcesIds" instead.
     */
    public static final String circleIdsKey = "ids";
    public static final String circleClickableKey = "clickable";
    public static final String dashArrayKey = "dashArray";

    public static final String circlesKey = "circles";
    public static final String circleColorKey = "color";
    public static final String circleItemIdKey = "id";
    public static final String circleItemIdsKey = "ids";
    public static final String circleFillColorKey = "fillColor";
    public static final String circleStrokeWidthKey = "strokeWidth";
    /**
     * Same string as heatRadiusKey.
     */
    public static final String radiusKey = "radius";
    public static final String circleItemLevelKey = "level";
    public static final String circleZIndexKey = "zIndex";

    public static final String indoorItemIdKey = "id";
    /**
     * indoorIdKey, floorIndoorIdKey and activeIndoorIdKey hold "indoorId", but indoorIdNameKey
     * holds "indoorID"; the case differs, so the two spellings are separate keys.
     */
    public static final String indoorIdKey = "indoorId";
    public static final String poiNameKey = "poiName";
    /**
     * floorNamesKey and floorNumsKey are plural forms, distinct from floorNameKey and floorNumKey.
     */
    public static final String floorNamesKey = "floorNames";
    public static final String floorNumsKey = "floorNums";
    public static final String defaultFloorIndexKey = "defaultFloorIndex";
    public static final String indoorZIndexKey = "zIndex";
    public static final String colorListKey = "colorList";

    public static final String lineIdKey = "id";
    public static final String lineIdsKey = "ids";
    public static final String avoidableKey = "avoidable";
    public static final String lineClickableKey = "clickable";
    public static final String lineCapKey = "lineCap";
    public static final String borderColorsKey = "borderColors";
    public static final String colorIndexKey = "colorIndex";
    public static final String segmentTextsKey = "segmentTexts";
    /**
     * segmentNameKey, nameKey and animNameKey all hold "name".
     */
    public static final String segmentNameKey = "name";
    /**
     * startIndexKey and endIndexKey are not the same as startKey and endKey.
     */
    public static final String startIndexKey = "startIndex";
    public static final String endIndexKey = "endIndex";
    public static final String textStyleKey = "textStyle";
    public static final String textStyleColorKey = "textColor";
    public static final String textStrokeColorKey = "strokeColor";
    public static final String fontSizeKey = "fontSize";
    public static final String priorityKey = "priority";
    /**
     * durationKey, keyFrameDurationKey and trackDurationKey all hold "duration".
     */
    public static final String durationKey = "duration";
    public static final String interpolatorKey = "interpolator";
    /**
     * Same string as animateOptionKey.
     */
    public static final String animateKey = "animate";

    /**
     * Same string as trackPolylineKey and the name of MapParam's JsonArray polyline field.
     */
    public static final String polylineKey = "polyline";
    public static final String polygonsKey = "polygons";
    /**
     * visibleKey, layerVisibleKey and pathVisibleKey all hold "visible".
     */
    public static final String visibleKey = "visible";

    public static final String holesKey = "holes";

    /**
     * Same string as resourceIsAppendKey.
     */
    public static final String isAppendKey = "isAppend";

    public static final String heightKey = "height";

    public static final String animateOptionKey = "animate";

    /**
     * positionXKey, xKey and xCoordKey all hold "x"; the "y" keys pair up the same way.
     */
    public static final String positionXKey = "x";
    public static final String positionYKey = "y";

    /**
     * Same string as trackIndexKey.
     */
    public static final String indexKey = "index";
    public static final String extraKey = "extra";
    public static final String parentIdKey = "parentId";
    /**
     * floorNameKey and floorTitleKey both hold "floorName"; floorNumKey is "floorNum", not
     * floorNumberKey's "floorNumber".
     */
    public static final String floorNameKey = "floorName";
    public static final String floorNumKey = "floorNum";
    public static final String floorIndoorIdKey = "indoorId";
    public static final String codeKey = "code";
    public static final String subCodeKey = "subCode";
    /**
     * Same string as mapKeyParamKey; MapParam has both mapKey and _mtMapKey.
     */
    public static final String mapKeyKey = "mapKey";
    /**
     * Same string as resourceUriKey.
     */
    public static final String uriKey = "uri";
    /**
     * Same string as bizParamKey; MapParam has both biz and _mtBiz.
     */
    public static final String bizKey = "biz";

    public static final String fitModeKey = "fitMode";

    public static final String mtRegionKey = "mtRegion";

    //customLocation

    public static final String locationIconPathKey = "iconPath";
    public static final String locationIconWidthKey = "iconWidth";
    public static final String locationIconHeightKey = "iconHeight";
    public static final String iconZIndexKey = "iconZIndex";
    public static final String accuracyCircleColorKey = "accuracyCircleColor";
    public static final String accuracyStrokeColorKey = "accuracyStrokeColor";
    public static final String accuracyStrokeWidthKey = "accuracyStrokeWidth";
    public static final String showAccuracyCircleKey = "showAccuracyCircle";
    public static final String locationTypeKey = "locationType";
    public static final String accuracyCeilingKey = "accuracyCeiling";

    //indoor

    public static final String activeFloorIndexKey = "activeFloorIndex";
    public static final String activeIndoorIdKey = "indoorId";
    public static final String poiListKey = "poiList";

    /**
     * latitudeKey and longitudeKey equal currentLatitudeKey and currentLongitudeKey and name
     * MapParam's latitude and longitude fields.
     */
    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";
    public static final String mapScaleKey = "scale";
    public static final String southwestKey = "southwest";
    public static final String northeastKey = "northeast";
    /**
     * Same string as trackMarkerIdKey.
     */
    public static final String markerIdKey = "markerId";
    public static final String keyFramesKey = "keyFrames";
    public static final String keyFrameDurationKey = "duration";
    public static final String keyFrameRotateKey = "rotate";

    public static final String mapIdKey = "mapId";
    public static final String markerOffsetKey = "offset";
    public static final String markersListKey = "markers";
    public static final String markerIdListKey = "markerIds";
    /**
     * pointsListKey, pointsKey and polygonPointsKey all hold "points".
     */
    public static final String pointsListKey = "points";

    public static final String paddingKey = "padding";
    public static final String bearingKey = "bearing";

    public static final String eventTypeKey = "type";
    /**
     * causedByKey and mtCausedByKey are separate keys.
     */
    public static final String causedByKey = "causedBy";
    public static final String mtCausedByKey = "mtCausedBy";
    public static final String skewAnimKey = "skew";

    //MapAnimation
    public static final String animIdKey = "id";
    public static final String animNameKey = "name";

    public static final String centerLocationKey = "centerLocation";
    public static final String mapKeyParamKey = "mapKey";

    /**
     * The value is "geoJSONKey", suffix included, while geoJSONKey's value is "geoJSON"; the two
     * constant names differ only in case, so mixing them up reads the wrong entry.
     */
    public static final String geoJsonKey = "geoJSONKey";

    /**
     * "features", "properties", "geometry" and "coordinates" are the member names used in GeoJSON
     * objects.
     */
    public static final String featuresKey = "features";
    public static final String propertiesKey = "properties";
    public static final String geometryKey = "geometry";
    public static final String coordinatesKey = "coordinates";

    public static final String resourcesKey = "resources";
    public static final String resourceIdKey = "id";
    /**
     * Holds "resourcesIds", not "ids".
     */
    public static final String resourcesIdsKey = "resourcesIds";
    public static final String resourceUriKey = "uri";
    public static final String resourceSizeKey = "size";
    public static final String resourceWidthKey = "width";
    public static final String resourceHeightKey = "height";
    public static final String resourceIsAppendKey = "isAppend";


    /**
     * Each value equals the HTTP status code its name describes; they are declared out of numeric
     * order, with 204 and 200 last.
     */
    public static final int statusUnauthorized = 401;
    public static final int statusBadRequest = 400;
    public static final int statusPaymentRequired = 402;
    public static final int statusForbidden = 403;
    public static final int statusNotFound = 404;
    public static final int statusNoContent = 204;
    public static final int statusOk = 200;

    public static final String heatOverlayKey = "heatOverlay";
    public static final String heatOverlayIdKey = "id";
    public static final String heatOverlayIdsKey = "ids";
    public static final String weightedDataKey = "weightedData";
    public static final String heatIntensityKey = "intensity";
    public static final String heatRadiusKey = "radius";

    /**
     * Four color pairs, one per traffic level from smooth to seriousCongested; each border key is
     * its color key with "Border" inserted before "Color".
     */
    public static final String smoothColorKey = "smoothColor";
    public static final String smoothBorderColorKey = "smoothBorderColor";
    public static final String slowColorKey = "slowColor";
    public static final String slowBorderColorKey = "slowBorderColor";
    public static final String congestedColorKey = "congestedColor";
    public static final String congestedBorderColorKey = "congestedBorderColor";
    public static final String seriousCongestedColorKey = "seriousCongestedColor";
    public static final String seriousCongestedBorderColorKey = "seriousCongestedBorderColor";

    public static final String trafficStyleBorderWidthKey = "trafficStyleBorderWidth";
    public static final String trafficStyleLineWidthKey = "trafficStyleLineWidth";
    public static final String showRoadStyleKey = "showRoadStyle";


    /**
     * Each of the eleven values from here to removeFeaturesKey is the constant's name without the
     * Key suffix; "removeAllDynamicGeoJSON" is a prefix of "removeAllDynamicGeoJSONSync", so
     * prefix matching would not tell them apart.
     */
    public static final String createDynamicMapKey = "createDynamicMap";
    public static final String addDynamicMapResourcesKey = "addDynamicMapResources";
    public static final String addDynamicMapGeoJSONKey = "addDynamicMapGeoJSON";
    public static final String removeDynamicMapResourcesKey = "removeDynamicMapResources";
    public static final String removeAllDynamicGeoJSONKey = "removeAllDynamicGeoJSON";
    public static final String removeAllDynamicGeoJSONSyncKey = "removeAllDynamicGeoJSONSync";
    public static final String executeDynamicMapScriptKey = "executeDynamicMapScript";
    public static final String getDynamicMapFeaturesAsyncKey = "getDynamicMapFeaturesAsync";
    public static final String removeDynamicMapKey = "removeDynamicMap";
    public static final String updateFeaturesKey = "updateFeatures";
    public static final String removeFeaturesKey = "removeFeatures";



    public static final String dynamicTypeKey = "type";
    public static final String dynamicStyleNameKey = "styleName";
    public static final String styleJSONKey = "styleJSON";
    public static final String geoJSONKey = "geoJSON";
    public static final String bizParamKey = "biz";

    public static final String layerVisibleKey = "visible";
    public static final String layerZIndexKey = "zIndex";
    public static final String opacityKey = "opacity";

    public static final String startKey = "start";
    public static final String endKey = "end";
    public static final String passKey = "pass";
    public static final String angleKey = "angle";

    public static final String pathWidthKey = "width";
    public static final String pathColorKey = "color";
    public static final String pathZIndexKey = "zIndex";
    public static final String pathLevelKey = "level";
    public static final String pathVisibleKey = "visible";

    /**
     * modeZero through modeThree are the ints 0 to 3 in order, matching the word in each name.
     */
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;


    public static final String floorNumberKey = "floorNumber";
    public static final String indoorIdNameKey = "indoorID";
    public static final String highlightKey = "highlight";
    public static final String floorTitleKey = "floorName";
    public static final String indoorOverviewNameKey = "indoorOverviewName";
    public static final String indoorStatusKey = "indoorStatus";
    public static final String renderKindKey = "renderKind";
    public static final String dataSourceKey = "dataSource";
    public static final String renderSourceKey = "renderSource";
    /**
     * styleZero is declared here, and styleOne and styleTwo further down; together they are 0, 1
     * and 2.
     */
    public static final int styleZero = 0;

    public static final String gradientAlphaKey = "alpha";
    public static final String gradientStartPointsKey = "gradientStartPoints";
    public static final String gradientColorsKey = "gradientColors";
    public static final String gradientIdKey = "id";
    public static final String gradientIdsKey = "ids";
    public static final String markerIconPathKey = "iconPath";

    public static final String outerFillColorKey = "outerFillColor";
    public static final String middleFillColorKey = "middleFillColor";
    public static final String insideFillColorKey = "insideFillColor";
    /**
     * The key is "timeStamp" with an uppercase S.
     */
    public static final String timeStampKey = "timeStamp";
    /**
     * colorZero through colorFour are the ints 0 to 4.
     */
    public static final int colorZero = 0;
    public static final int colorOne = 1;
    public static final int colorTwo = 2;
    public static final int colorThree = 3;
    public static final int colorFour = 4;

    public static final String trackMarkerIdKey = "markerId";
    public static final String trackPolylineKey = "polyline";
    public static final String autoRotateKey = "autoRotate";
    public static final String trackDurationKey = "duration";
    public static final String autoEraseKey = "autoErase";
    public static final String trackIndexKey = "index";
    /**
     * currentLocationKey names an entry separate from centerLocationKey.
     */
    public static final String currentLocationKey = "currentLocation";
    public static final String currentLatitudeKey = "latitude";
    public static final String currentLongitudeKey = "longitude";



    public static final String srcKey = "src";
    public static final String boundsKey = "bounds";
    public static final String centerKey = "center";
    public static final int styleOne = 1;
    public static final int styleTwo = 2;

    public static final String allPropertiesKey = "allProperties";

    /**
     * hornConfigName and hornConfigVersion are plain strings, not parameter keys.
     */
    public static final String hornConfigName = "msi_map_android_horn_config";
    public static final String hornConfigVersion = "android_1227400";


    public static final String centerOffsetKey = "centerOffset";
    public static final String xCoordKey = "x";
    public static final String yCoordKey = "y";
    public static final String lngKey = "lng";
    public static final String latKey = "lat";
    /**
     * zoomLevelKey differs from indoorZoomLevelKey, whose MapParam counterpart is the double
     * _mtIndoorZoomLevel.
     */
    public static final String zoomLevelKey = "zoomLevel";

    public static final String zoomModeParamKey = "zoomMode";

    /**
     * Lowercase provider name values, not keys; they must be matched with these exact spellings.
     */
    public static final String providerMeituan = "meituan";
    public static final String providerGaode = "gaode";
    public static final String providerTencent = "tencent";

    /**
     * Spelled "timeOut" with an uppercase O.
     */
    public static final String timeOutKey = "timeOut";
    /**
     * One second in milliseconds as a long, so a 3-second timeout works out as 3 * oneSecondMillis
     * = 3000 ms in long arithmetic.
     */
    public static final long oneSecondMillis = 1000;


    /**
     * Unlike the camelCase keys here, the value is all lowercase "actiontype", so "actionType"
     * would not match; actionTypeOne is 1 and actionTypeZero is 0.
     */
    public static final String actionTypeKey = "actiontype";
    public static final int actionTypeOne = 1;
    public static final int actionTypeZero = 0;

    /**
     * mtParamKeyC, sceneTokenParamKey, reuseEngineTagParamKey and engineModeParamKey repeat
     * strings defined earlier: "_mt", "sceneToken", "reuseEngineTag" and "engineMode".
     */
    public static final String mtParamKeyC = "_mt";
    public static final String sceneTokenParamKey = "sceneToken";
    public static final String reuseEngineTagParamKey = "reuseEngineTag";
    public static final String engineModeParamKey = "engineMode";

    static {
        // Every String and int constant here has a literal initializer, so Java treats it as a
        // compile-time constant: readers get the value inlined, a changed value needs dependent
        // classes recompiled, and reading one does not initialize MapKeys or run this block.
        Paladin.record(7833701795916946190L);
    }
}
