package com.sankuai.meituan.mapsdk.maps.model;

import com.sankuai.meituan.mapsdk.maps.MTMap;

/**
 * 地图上的圆，状态保存在它的 CircleOptions 里。
 */
public final class Circle {
    private final MTMap map;
    private final String id;
    private final CircleOptions options;

    public Circle(MTMap map, String id, CircleOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Circle && id.equals(((Circle) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
