/*
 * Normalizes overlay option objects in place. Each method reads selected level, alpha or
 * transparency fields, runs them through GlVersionInfo.normalize, and writes the results back
 * through the same object's setters. Nothing is returned, so callers keep using the object they
 * passed in. A null options object fails on its first getter call, and fields that are not listed
 * keep their values.
 */
package com.sankuai.meituan.mapsdk.mt.util;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.maps.model.ArcOptions;
import com.sankuai.meituan.mapsdk.maps.model.ArrowOptions;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;

public final class OverlayOptionsUtils {

    static {
        Paladin.record(7854356456165176719L);
    }

    /**
     * Markers normalize three fields: their level, their alpha and the separate level of their
     * info window.
     */
    public static void normalizeMarkerOptions(MarkerOptions markerOptions) {
        markerOptions.level(GlVersionInfo.normalize(markerOptions.getLevel()));
        markerOptions.alpha(GlVersionInfo.normalize(markerOptions.getAlpha()));
        markerOptions.infoWindowLevel(GlVersionInfo.normalize(markerOptions.getInfoWindowLevel()));
    }

    public static void normalizePolylineOptions(PolylineOptions polylineOptions) {
        polylineOptions.level(GlVersionInfo.normalize(polylineOptions.getLevel()));
        polylineOptions.alpha(GlVersionInfo.normalize(polylineOptions.getAlpha()));
    }

    /**
     * Polygons, like arcs, have only their level normalized.
     */
    public static void normalizePolygonOptions(PolygonOptions polygonOptions) {
        polygonOptions.level(GlVersionInfo.normalize(polygonOptions.getLevel()));
    }

    /**
     * Circles normalize fill alpha and stroke alpha separately, along with the level.
     */
    public static void normalizeCircleOptions(CircleOptions circleOptions) {
        circleOptions.level(GlVersionInfo.normalize(circleOptions.getLevel()));
        circleOptions.circleAlpha(GlVersionInfo.normalize(circleOptions.getCircleAlpha()));
        circleOptions.circleStrokeAlpha(GlVersionInfo.normalize(circleOptions.getCircleStrokeAlpha()));
    }

    /**
     * Ground overlays have only their transparency normalized, and their level is left as set.
     */
    public static void normalizeGroundOverlayOptions(GroundOverlayOptions options) {
        options.transparency(GlVersionInfo.normalize(options.getTransparency()));
    }

    public static void normalizeArrowOptions(ArrowOptions arrowOptions) {
        arrowOptions.setLevel(GlVersionInfo.normalize(arrowOptions.getLevel()));
        // Width is clamped below at zero, so -3f becomes 0f and 5f stays 5f. A NaN width stays
        // NaN, because Math.max returns NaN.
        arrowOptions.width(Math.max(0f, arrowOptions.getWidth()));
    }

    public static void normalizeArcOptions(ArcOptions arcOptions) {
        arcOptions.level(GlVersionInfo.normalize(arcOptions.getLevel()));
    }

    public static void normalizeHeatOverlayOptions(HeatOverlayOptions options) {
        options.level(GlVersionInfo.normalize(options.getLevel()));
        options.setAlpha(GlVersionInfo.normalize(options.getAlpha()));
    }
}
