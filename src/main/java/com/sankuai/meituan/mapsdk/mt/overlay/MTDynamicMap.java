/*
 * Bridges a style-named dynamic map layer to the native engine, forwarding image, GeoJSON source,
 * feature and script calls after checking their inputs. initJNIInstance must succeed first: it
 * builds the class mapping shared by all instances and passes this object to nativeInitialize.
 * After that, each operation returns silently when isUnavailable() is true or a required string is
 * empty. Feature ids arrive as strings and are parsed to long before crossing to the engine.
 * Asynchronous feature queries are tracked in featuresCallbackMap: getDynamicMapFeaturesAsync
 * registers a callback under a generated request id, and onDynamicMapFeaturesAvailable looks it
 * up, invokes it and drops it.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.interfaces.DynamicMapFeaturesCallback;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.LongParseUtils;
import com.sankuai.meituan.mapsdk.mt.util.UniqueNameGenerator;

import java.util.HashMap;
import java.util.Map;

public class MTDynamicMap extends MTJNIObject implements IMTDynamicMap {
    /**
     * Shared across instances and set by the first successful
     * NativeEngine.initMTDynamicMapMapping() call. It is retried on each init until it succeeds.
     */
    public static boolean mappingInitialized;
    public static final String TAG = "[MTDynamicMap] ";
    /**
     * Style name passed to the engine by both initDynamicMap overloads; when it is null they do
     * nothing.
     */
    public final String mStyleName;
    /**
     * Pending feature-query callbacks keyed by request id. Entries are added by
     * getDynamicMapFeaturesAsync and removed on delivery or when remove clears the map.
     */
    public Map<String, DynamicMapFeaturesCallback> featuresCallbackMap = new HashMap<>();

    static {
        Paladin.record(8908175592721609754L);
    }

    public MTDynamicMap(String styleName) {
        this.mStyleName = styleName;
    }

    @Override
    public void initJNIInstance(long nativePtr) {
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTDynamicMapMapping();
        }
        if (!mappingInitialized) {
            LogUtil.error("Failed to build MTDynamicMap mapping.");
            return;
        }
        // An invalid pointer ends initialization before nativeInitialize is reached.
        if (!checkNativePtrValid(nativePtr)) {
            return;
        }
        nativeInitialize(this, nativePtr);
    }

    @Override
    public void removeDynamicMap() {
        remove();
    }

    @Override
    public void remove() {
        // Pending callbacks are dropped before the base removal runs, so results for queries still
        // in flight find no callback and are ignored.
        this.featuresCallbackMap.clear();
        super.remove();
    }

    @Override
    public void initDynamicMap() {
        if (!isUnavailable() && this.mStyleName != null) {
            nativeInitDynamicMap(this.mStyleName);
        }
    }

    @Override
    public void initDynamicMap(String styleJson) {
        // A null or empty JSON string falls back to the name-only initDynamicMap.
        if (styleJson == null || TextUtils.isEmpty(styleJson)) {
            initDynamicMap();
            return;
        }
        if (!isUnavailable() && this.mStyleName != null) {
            nativeInitDynamicMapFromStyleJSON(this.mStyleName, styleJson);
        }
    }

    @Override
    public void addDynamicMapImage(BitmapDescriptor image) {
        if (isUnavailable() || image == null) {
            return;
        }
        nativeAddDynamicMapImage(image);
    }

    @Override
    public void removeDynamicMapImage(String imageName) {
        // Empty image names are ignored; removal by name and removal by descriptor use separate
        // native calls.
        if (isUnavailable() || TextUtils.isEmpty(imageName)) {
            return;
        }
        nativeRemoveDynamicMapImage(imageName);
    }

    @Override
    public void removeDynamicMapImage(BitmapDescriptor image) {
        if (isUnavailable() || image == null) {
            return;
        }
        nativeRemoveDynamicMapImageFromBitmap(image);
    }

    @Override
    public void addDynamicMapGeoJSON(String sourceId, String geoJSON) {
        // Overwrite defaults to false.
        addDynamicMapGeoJSON(sourceId, geoJSON, false);
    }

    @Override
    public void addDynamicMapGeoJSON(String sourceId, String geoJSON, int size) {
        // Feature-size variant, with overwrite defaulting to false.
        addDynamicMapGeoJSON(sourceId, geoJSON, size, false);
    }

    @Override
    public void addDynamicMapGeoJSON(String sourceId, String geoJSON, boolean overwrite) {
        // An empty sourceId or geoJSON makes the call a silent no-op.
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(geoJSON)) {
            return;
        }
        nativeAddDynamicMapGeoJSON(sourceId, geoJSON, overwrite);
    }

    @Override
    public void addDynamicMapGeoJSON(String sourceId, String geoJSON, int size, boolean overwrite) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(geoJSON)) {
            return;
        }
        nativeAddDynamicMapGeoJSONByFeatureSize(sourceId, geoJSON, size, overwrite);
    }

    @Override
    public void addDynamicMapGeoJSONWithSize(String sourceId, String geoJSON, int process) {
        // The process argument is passed through as the feature size, with overwrite false.
        addDynamicMapGeoJSON(sourceId, geoJSON, process, false);
    }

    @Override
    public void removeDynamicMapGeoJSON(String sourceId) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId)) {
            return;
        }
        nativeRemoveDynamicMapGeoJSON(sourceId);
    }

    @Override
    public void setDynamicMapFeature(String sourceId, String featureId, String key, String value) {
        // Here sourceId, featureId and value must be non-empty; key is passed through as given.
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(featureId) || TextUtils.isEmpty(value)) {
            return;
        }
        // The string id must parse as a long: "42" becomes 42L, while "abc" yields null, is
        // logged, and nothing reaches the engine.
        Long lid = LongParseUtils.parseLongOrNull(featureId);
        if (lid == null) {
            LogUtil.error(TAG + "invalid featureID: " + featureId);
            return;
        }
        nativeSetDynamicMapFeature(sourceId, lid, key, value);
    }

    @Override
    public void setDynamicMapGlobalFeature(String sourceId, String key, String value) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        nativeSetDynamicMapGlobalFeature(sourceId, key, value);
    }

    @Override
    public void resetDynamicMapGlobalFeature(String sourceId, String key) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(key)) {
            return;
        }
        nativeResetDynamicMapGlobalFeature(sourceId, key);
    }

    @Override
    public void resetDynamicMapFeature(String sourceId, String featureId) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(featureId)) {
            return;
        }
        // Same parse-and-log rule as setDynamicMapFeature.
        Long lid = LongParseUtils.parseLongOrNull(featureId);
        if (lid == null) {
            LogUtil.error(TAG + "invalid featureID: " + featureId);
            return;
        }
        nativeResetDynamicMapFeature(sourceId, lid);
    }

    @Override
    public void resetDynamicMapFeature(String sourceId, String featureId, String key) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(featureId) || TextUtils.isEmpty(key)) {
            return;
        }
        Long lid = LongParseUtils.parseLongOrNull(featureId);
        if (lid == null) {
            LogUtil.error(TAG + "invalid featureID: " + featureId);
            return;
        }
        nativeResetDynamicMapFeatureByKey(sourceId, lid, key);
    }

    @Override
    public void removeDynamicMapFeature(String sourceId, String featureId) {
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(featureId)) {
            return;
        }
        Long lid = LongParseUtils.parseLongOrNull(featureId);
        if (lid == null) {
            LogUtil.error(TAG + "invalid featureID: " + featureId);
            return;
        }
        nativeRemoveDynamicMapFeature(sourceId, lid);
    }

    @Override
    public void removeAllGeoJSON() {
        if (isUnavailable()) {
            return;
        }
        nativeRemoveAllGeoJSON();
    }

    @Override
    public void removeAllGeoJSONSync() {
        if (isUnavailable()) {
            return;
        }
        // Same guard as removeAllGeoJSON; only the native entry point differs.
        nativeRemoveAllGeoJSONSync();
    }

    @Override
    public void resetDynamicMapFeatures() {
        if (isUnavailable()) {
            return;
        }
        nativeResetDynamicMapFeatures();
    }

    @Override
    public void getDynamicMapFeaturesAsync(DynamicMapFeaturesCallback callback) {
        if (isUnavailable() || callback == null) {
            return;
        }
        // Each request gets a fresh name from UniqueNameGenerator, so several queries may be
        // pending at once, each with its own callback.
        String requestId = UniqueNameGenerator.nextDynamicFeatureName();
        this.featuresCallbackMap.put(requestId, callback);
        nativeGetDynamicMapFeaturesAsync(requestId);
    }

    /**
     * Delivery point for getDynamicMapFeaturesAsync results. The request id selects the stored
     * callback, and unknown or already-consumed ids are ignored.
     */
    public void onDynamicMapFeaturesAvailable(String requestId, String geoJson) {
        // When unavailable, the result is discarded and the callback entry stays in the map.
        if (isUnavailable()) {
            return;
        }
        DynamicMapFeaturesCallback callback = this.featuresCallbackMap.get(requestId);
        if (callback == null) {
            return;
        }
        callback.onDynamicMapFeaturesAvailable(geoJson);
        // Removal happens after the callback returns, so if the callback throws, its entry is left
        // in the map.
        this.featuresCallbackMap.remove(requestId);
    }

    @Override
    public void executeDynamicMapScript(String sourceId, String predicate) {
        // Both sourceId and predicate must be non-empty.
        if (isUnavailable() || TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(predicate)) {
            return;
        }
        nativeExecuteDynamicMapScript(sourceId, predicate);
    }

    //***************************************** engine *********************************************//
    private native void nativeInitialize(MTDynamicMap dynamicMap, long nativePtr);

    @Override
    public native void nativeDestroy();

    private native void nativeInitDynamicMap(String styleName);

    private native void nativeInitDynamicMapFromStyleJSON(String styleName, String styleJSON);

    private native void nativeAddDynamicMapImage(BitmapDescriptor image);

    private native void nativeRemoveDynamicMapImage(String styleName);

    private native void nativeRemoveDynamicMapImageFromBitmap(BitmapDescriptor image);

    private native void nativeAddDynamicMapGeoJSON(String sourceId, String predicate, boolean overwrite);

    private native void nativeAddDynamicMapGeoJSONByFeatureSize(String sourceId, String predicate, int size, boolean overwrite);

    private native void nativeSetDynamicMapFeature(String sourceId, long featureId, String key, String value);
    
    private native void nativeSetDynamicMapGlobalFeature(String sourceId, String key, String value);
    
    private native void nativeResetDynamicMapGlobalFeature(String sourceId, String key);
    
    private native void nativeResetDynamicMapFeature(String sourceId, long featureId);
    
    private native void nativeResetDynamicMapFeatureByKey(String sourceId, long featureId, String key);

    private native void nativeRemoveDynamicMapFeature(String sourceId, long featureId);

    private native void nativeRemoveDynamicMapGeoJSON(String sourceId);

    private native void nativeRemoveAllGeoJSON();

    private native void nativeRemoveAllGeoJSONSync();

    private native void nativeResetDynamicMapFeatures();

    /**
     * Receives the request id generated in getDynamicMapFeaturesAsync. The matching callback waits
     * in featuresCallbackMap until onDynamicMapFeaturesAvailable is called with that id.
     */
    private native void nativeGetDynamicMapFeaturesAsync(String requestId);

    private native void nativeExecuteDynamicMapScript(String sourceId, String predicate);
}
