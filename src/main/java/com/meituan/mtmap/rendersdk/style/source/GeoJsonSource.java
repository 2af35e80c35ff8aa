package com.meituan.mtmap.rendersdk.style.source;

import com.meituan.android.paladin.b;
import com.meituan.mtmap.rendersdk.geojson.FeatureCollection;

import java.util.ArrayList;

/**
 * A vector data source for sourcing GeoJSON data.
 */
public class GeoJsonSource extends Source {
    static {
        b.a("6ab6f7540f6a804b760c5d93cb77f9c0");
    }

    /**
     * Wraps the native object given by nativePtr. No options or initial data are set here.
     */
    public GeoJsonSource(long nativePtr) {
        super(nativePtr);
    }

    public GeoJsonSource(String id, GeoJsonOptions options) {
        // A null options argument becomes an empty map. The source is initialized first and only
        // then given data, so a new source starts with an empty feature collection.
        nativeInitialize(id, options == null ? new GeoJsonOptions() : options);
        setGeoJsonString(FeatureCollection.fromFeatures(new ArrayList<>()).toJson());
    }

    /**
     * 获取 GeoJsonSource 的数据源
     *
     * @return 数据源
     */
    public String getUrl() {
        return nativeGetUrl();
    }

    /**
     * 设置 GeoJsonSource 的数据源
     *
     * @param url 数据源
     */
    public void setUrl(String url) {
        nativeSetUrl(url);
    }

    /**
     * 通过字符串的方式为 GeoJsonSource 设置数据
     *
     * @param geoJsonStr geoJson 字符串
     */
    public void setGeoJsonString(String geoJsonStr) {
        nativeSetGeoJsonString(geoJsonStr);
    }

    /**
     * 通过 FeatureCollection 的方式为 GeoJsonSource 设置数据
     *
     * @param featureCollection 数据
     */
    public void setFeatureCollection(FeatureCollection featureCollection) {
        nativeSetFeatureCollection(featureCollection);
    }

    /**
     * sync string to FeatureCollection
     */
    public void syncGeoJsonString() {
        nativeSyncGeoJsonData();
    }

    /**
     * sync FeatureCollection to geojson string
     */
    public void syncFeatureCollection() {
        nativeSyncFeatureCollection();
    }

    /**
     * This method is native, so whatever runs when this object is garbage collected lives on the
     * native side.
     */
    @Override
    public native void finalize() throws Throwable;

    public native void nativeInitialize(String id, Object options);

    public native void nativeSetGeoJsonString(String json);

    public native void nativeSyncGeoJsonData();

    public native String nativeGetUrl();

    public native void nativeSetUrl(String url);

    public native void nativeSetFeatureCollection(FeatureCollection featureCollection);

    public native void nativeSyncFeatureCollection();
}
