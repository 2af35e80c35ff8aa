package com.sankuai.meituan.mapsdk.maps.model;

import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.util.List;

/**
 * 地图上的折线，状态保存在它的 PolylineOptions 里。
 */
public final class Polyline {
    private final MTMap map;
    private final String id;
    private final PolylineOptions options;

    public Polyline(MTMap map, String id, PolylineOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setPoints(List<LatLng> points) {
        List<LatLng> current = options.getPoints();
        if (points == current) {
            return;
        }
        current.clear();
        if (points != null) {
            current.addAll(points);
        }
    }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Polyline && id.equals(((Polyline) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
