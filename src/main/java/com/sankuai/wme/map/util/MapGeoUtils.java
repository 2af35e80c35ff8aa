/*
 * Small geometry helpers for the map: building a LatLng, comparing two positions, and choosing a
 * zoom level at which a box given by its north-west and south-east corners fits a view.
 * computeZoomToFit measures the box's width and height on the ground with the two private distance
 * helpers, converts them to pixels with the map's current scale, then zooms out step by step.
 */
package com.sankuai.wme.map.util;

import android.location.Location;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public final class MapGeoUtils {
    static {
            Paladin.record(-6704657645034724636L);
        }

    public static final int COORD_SCALE = 1_000_000;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static LatLng toLatLng(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{lat, lng}, null, changeQuickRedirect, true, "94ac124d4c39893d7338af4243ee0d81", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{lat, lng}, null, changeQuickRedirect, true, "94ac124d4c39893d7338af4243ee0d81");
        } else {
            return new LatLng(lat, lng);
        }
    }

    /**
     * Compares both coordinates with exact double equality, so points differing by any rounding
     * amount count as different; a null argument throws NullPointerException.
     */
    public static boolean isSameLocation(LatLng start, LatLng end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, null, changeQuickRedirect, true, "9a06da7423ea24c3bb60f74f23841c38", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{start, end}, null, changeQuickRedirect, true, "9a06da7423ea24c3bb60f74f23841c38");
        } else {
            return start.latitude == end.latitude && start.longitude == end.longitude;
        }
    }

    /**
     * Starts at the current camera zoom and lowers it by one per step, halving the pixel sizes
     * each time, until both are strictly smaller than the view or the minimum zoom is reached. For
     * example, a box 3000 wide at a scale of 2 per pixel is 1500 px; in a 1000 px view at zoom 15
     * one step gives zoom 14 and 750 px, so 14 is returned if the height also fits. A box that
     * already fits keeps the current zoom.
     */
    public static float computeZoomToFit(MTMap map, LatLng nw, LatLng se, float viewWidthPx, float viewHeightPx) {
        if (PatchProxy.isSupport(new Object[]{map, nw, se, new Float(viewWidthPx), new Float(viewHeightPx)}, null, changeQuickRedirect, true, "e83ef7060178fcd78e4af6ae7d4d6227", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{map, nw, se, new Float(viewWidthPx), new Float(viewHeightPx)}, null, changeQuickRedirect, true, "e83ef7060178fcd78e4af6ae7d4d6227")).floatValue();
        } else {
            float pixelSize = map.getScalePerPixel();
            float horizontalSize = horizontalDistance(nw, se) / pixelSize;
            float verticalSize = verticalDistance(nw, se) / pixelSize;
            float zoomLevel = map.getCameraPosition().zoom;
            while (horizontalSize >= viewWidthPx || verticalSize >= viewHeightPx) {
                zoomLevel -= 1;
                // The check comes before halving, so when a step reaches or passes the minimum
                // zoom that level is returned at once, even if the box still does not fit.
                if (zoomLevel <= map.getMinZoomLevel()) {
                    break;
                }
                horizontalSize /= 2;
                verticalSize /= 2;
            }
            return zoomLevel;
        }
    }

    private static float horizontalDistance(LatLng nw, LatLng se) {
        if (PatchProxy.isSupport(new Object[]{nw, se}, null, changeQuickRedirect, true, "46f22fdea0c8b6d1db8e22729e9a9ea3", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{nw, se}, null, changeQuickRedirect, true, "46f22fdea0c8b6d1db8e22729e9a9ea3")).floatValue();
        } else {
            float[] result = new float[1];
            // Measures along the north-west corner's latitude, from its longitude to the
            // south-east longitude; distanceBetween writes the result in metres into result[0].
            Location.distanceBetween(nw.latitude, nw.longitude, nw.latitude, se.longitude, result);
            return result[0];
        }
    }

    private static float verticalDistance(LatLng nw, LatLng se) {
        if (PatchProxy.isSupport(new Object[]{nw, se}, null, changeQuickRedirect, true, "63a59202f84214dd3044f3bf2e4da32a", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{nw, se}, null, changeQuickRedirect, true, "63a59202f84214dd3044f3bf2e4da32a")).floatValue();
        } else {
            float[] result = new float[1];
            // Measures along the north-west corner's longitude between the two latitudes, giving
            // the box height in metres.
            Location.distanceBetween(nw.latitude, nw.longitude, se.latitude, nw.longitude, result);
            return result[0];
        }
    }
}
