package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordermap;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.List;

/**
 * Moves the AMap 2D camera so that every given point (shop and customer) is visible, as
 * com.sankuai.wme.order.today.map.ordermap.MapBoundsHelper does on the newer map.
 */
public final class RouteDrawer {

    private final AMap map;
    private final List<LatLng> points;

    public RouteDrawer(AMap map, List<LatLng> points) {
        this.map = map;
        this.points = points;
    }

    /** A null or empty list or a missing map leaves the camera unchanged; 50 px padding. */
    public void draw() {
        if (points == null || points.isEmpty() || map == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
