package com.meituan.msi.lib.map.api.interfaces;

import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.MapParam;

/**
 * Calls a map component answers, one per map API; each reads its parameters from the callback and answers through it.
 */
public interface MapApiContract {

    void addMapMarkers(MsiCallback callback);

    void addMapLines(MsiCallback callback);

    void addMapCircles(MsiCallback callback);

    void addMapPolygons(MsiCallback callback);

    void addMapHeatOverlays(MsiCallback callback);

    void includeMapPoints(MsiCallback callback);

    void addMarkers(MsiCallback callback);

    void moveToMapLocation(MsiCallback callback);

    void getMapCenterLocation(MsiCallback callback);

    void getMapRegion(MsiCallback callback);

    void getMapScale(MsiCallback callback);

    void translateMapMarker(MapParam params, MsiCallback callback);

    void getMapRotate(MsiCallback callback);

    void setMapCenterOffset(MsiCallback callback);

    void setMapLocMarkerIcon(MsiCallback callback);

    void removeMapMarkers(MsiCallback callback);

    void createDynamicMap(MsiCallback callback);

    void addDynamicMapResources(MsiCallback callback);

    void addDynamicMapGeoJSON(MsiCallback callback);

    void updateDynamicMapFeatures(MsiCallback callback);

    void removeDynamicMapFeatures(MsiCallback callback);

    void removeDynamicMapResources(MsiCallback callback);

    void removeAllDynamicGeoJSON(MsiCallback callback);

    void cancelCameraAnimation(MsiCallback callback);

    void removeDynamicMap(MsiCallback callback);

    void setCamera(MsiCallback callback);

    void getMapOptions(MsiCallback callback);

    void selectMarkers(MsiCallback callback);

    void fromScreenLocation(MsiCallback callback);

    void toScreenLocation(MsiCallback callback);

    void updateLocation(MsiCallback callback);

    void getAllOverlays(MsiCallback callback);

    void addFlowLine(MsiCallback callback);

    void removeLines(MsiCallback callback);

    void removePolygons(MsiCallback callback);

    void removeHeatOverlays(MsiCallback callback);

    void removeCircles(MsiCallback callback);

    void addRipples(MsiCallback callback);

    void removeRipples(MsiCallback callback);

    void takeSnapshot(MsiCallback callback);

    void setMapStyle(MsiCallback callback);

    void clear(MsiCallback callback);

    void setMapStyleColor(MsiCallback callback);

    void resume(MsiCallback callback);

    void setBoundary(MsiCallback callback);

    void addGroundOverlay(MsiCallback callback);

    void updateGroundOverlay(MsiCallback callback);

    void removeGroundOverlay(MsiCallback callback);

    void addArc(MsiCallback callback);

    void removeArc(MsiCallback callback);

    void addPolylines(MsiCallback callback);

    void updatePolylines(MsiCallback callback);

    void removePolylines(MsiCallback callback);

    void stopMoveAlong(MsiCallback callback);

    void pointsInRegion(MsiCallback callback);

    void setIndoorOverView(MsiCallback callback);

    void setIndoorFloor(MsiCallback callback);

    void setIndoorHighlightEnabled(MsiCallback callback);

    void moveAlong(MsiCallback callback);

    void configWeather(MsiCallback callback);

    void closeWeather(MsiCallback callback);

    void setMaxFps(MsiCallback callback);

    void resetMaxFps(MsiCallback callback);

    void mtCameraForBounds(MsiCallback callback);

    void eraseTo(MsiCallback callback);

    void mtSelectPoisOfIndoorId(MsiCallback callback);

    void setRegion(MsiCallback callback);

    void queryStableScreenPOIs(MsiCallback callback);

    void fitElement(MsiCallback callback);

    void getUserLocation(MsiCallback callback);

    void meterPerPixel(MsiCallback callback);

    void getRichTextDimensions(MsiCallback callback);

    void setIndoorHighlightPreference(MsiCallback callback);

    void showFallbackFloor(MsiCallback callback);

    void refreshMarker(MsiCallback callback);

    void getDynamicMapFeaturesAsync(MsiCallback callback);

    void executeDynamicMapScript(MsiCallback callback);

    void setVisibleIndoorPoiProperties(MsiCallback callback);

    void setSymbolScene(MsiCallback callback);

    void setIndoorFloorNumberWithID(MsiCallback callback);

    void removeAllDynamicGeoJSONSync(MsiCallback callback);

    void fromScreenLocations(MsiCallback callback);

    void cameraForScreenRegion(MsiCallback callback);

    void configScale(MsiCallback callback);

    void mapResumeEvent(MsiCallback callback);

    void toScreenLocations(MsiCallback callback);

    void setMTMapOptions(MsiCallback callback);

    void getMTMapOptions(MsiCallback callback);

    void setScaleEnabled(MsiCallback callback);

    void setScalePosition(MsiCallback callback);
}
