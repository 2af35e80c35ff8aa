package com.meituan.mtmap.rendersdk.style.source;

import com.meituan.android.paladin.b;

import java.util.HashMap;

/**
 * Options for configuring a GeoJSON source.
 */
@SuppressWarnings("serial")
public class GeoJsonOptions extends HashMap<String, Object> {
    static {
        b.a("c3bc047a6d234a69a8a64f3b397c6a89");
    }

    /**
     * Every option is stored in this map under its key. An option never set is absent, not present
     * with a default, and setting the same option again replaces the earlier value.
     */
    private static final String THREAD_MODE = "threadMode";
    //Maximum zoom level at which to create vector tiles.
    private static final String MAX_ZOOM = "maxzoom";
    //Padding of the tile clipping area
    public static final String BUFFER = "buffer";
    //Simplification tolerance
    private static final String TOLERANCE = "tolerance";
    //Whether to calculate line metrics
    public static final String LINE_METRICS = "lineMetrics";
    //Whether to cluster the markers.
    private static final String CLUSTER = "cluster";
    //Radius of each cluster if clustering is enabled.
    private static final String CLUSTER_RADIUS = "clusterRadius";
    // Max zoom on which to cluster markers.
    private static final String CLUSTER_MAX_ZOOM = "clusterMaxZoom";

    /**
     * Sets the thread mode used by the renderer for this source.
     */
    public GeoJsonOptions setThreadMode(int threadMode) {
        // The int is boxed to Integer. Every setter returns this, so calls can be chained.
        put(THREAD_MODE, threadMode);
        return this;
    }

    /**
     * @param maxZoom the maxzoom value
     */
    public GeoJsonOptions setMaxZoom(int maxZoom) {
        put(MAX_ZOOM, maxZoom);
        return this;
    }

    /**
     * @param buffer the buffer value
     */
    public GeoJsonOptions setBuffer(int buffer) {
        put(BUFFER, buffer);
        return this;
    }

    /**
     * @param tolerance the tolerance value
     */
    public GeoJsonOptions setTolerance(double tolerance) {
        // Stored as a Double, unlike the Integer and Boolean values of the other options, so
        // readers must not cast it to Integer.
        put(TOLERANCE, tolerance);
        return this;
    }

    /**
     * @param lineMatrics whether to calculate line metrics
     */
    public GeoJsonOptions setLineMetrics(boolean lineMatrics) {
        put(LINE_METRICS, lineMatrics);
        return this;
    }

    /**
     * @param cluster whether to cluster the markers
     */
    public GeoJsonOptions setCluster(boolean cluster) {
        put(CLUSTER, cluster);
        return this;
    }

    /**
     * @param clusterRadius radius of each cluster
     */
    public GeoJsonOptions setClsuterRadius(int clusterRadius) {
        put(CLUSTER_RADIUS, clusterRadius);
        return this;
    }

    /**
     * @param clusterMaxZoom max zoom on which to cluster markers
     */
    public GeoJsonOptions setClusterMaxZoom(int clusterMaxZoom) {
        put(CLUSTER_MAX_ZOOM, clusterMaxZoom);
        return this;
    }

}
