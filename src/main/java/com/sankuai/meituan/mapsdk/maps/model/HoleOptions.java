package com.sankuai.meituan.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形中挖去的洞，由一圈顶点围成。
 */
public final class HoleOptions {
    private final List<LatLng> points = new ArrayList<>();

    public HoleOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public HoleOptions add(List<LatLng> points) {
        if (points != null) {
            this.points.addAll(points);
        }
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
