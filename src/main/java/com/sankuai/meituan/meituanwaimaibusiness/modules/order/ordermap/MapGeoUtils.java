package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordermap;

import android.location.Location;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.sankuai.wme.map.areainfo.SpAreasPoint;

/**
 * The AMap 2D forms of com.sankuai.wme.map.util.MapGeoUtils that the older order map screen
 * uses; same rules, on AMap 2D types.
 */
public final class MapGeoUtils {

    private MapGeoUtils() {
    }

    /** X is taken as latitude and Y as longitude, as AreaPointConverter does. */
    public static LatLng toLatLng(SpAreasPoint point) {
        return new LatLng(point.getX(), point.getY());
    }

    /** Exact comparison; a null argument throws NullPointerException. */
    public static boolean isSameLocation(LatLng start, LatLng end) {
        return start.latitude == end.latitude && start.longitude == end.longitude;
    }

    /**
     * The highest zoom, starting from the current one, at which the nw to se box is strictly
     * smaller than the view in both directions; it never zooms in. Each step lowers the zoom by 1
     * and halves the box size in pixels, and stops at the map's minimum zoom.
     */
    public static float calculateZoomLevel(AMap map, LatLng nw, LatLng se, float viewWidthPx, float viewHeightPx) {
        float pixelSize = map.getScalePerPixel();
        float horizontalSize = distance(nw.latitude, nw.longitude, nw.latitude, se.longitude) / pixelSize;
        float verticalSize = distance(nw.latitude, nw.longitude, se.latitude, nw.longitude) / pixelSize;
        float zoomLevel = map.getCameraPosition().zoom;
        while (horizontalSize >= viewWidthPx || verticalSize >= viewHeightPx) {
            zoomLevel -= 1;
            if (zoomLevel <= map.getMinZoomLevel()) {
                break;
            }
            horizontalSize /= 2;
            verticalSize /= 2;
        }
        return zoomLevel;
    }

    private static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }
}
