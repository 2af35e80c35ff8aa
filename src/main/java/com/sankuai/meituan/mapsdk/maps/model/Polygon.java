package com.sankuai.meituan.mapsdk.maps.model;

import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.util.List;

/**
 * 地图上的多边形，状态保存在它的 PolygonOptions 里。
 */
public final class Polygon {
    private final MTMap map;
    private final String id;
    private final PolygonOptions options;

    public Polygon(MTMap map, String id, PolygonOptions options) {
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

    public void setFillColor(int fillColor) {
        options.fillColor(fillColor);
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public void setFillTexture(BitmapDescriptor fillTexture) {
        options.fillTexture(fillTexture);
    }

    public void setStrokeColor(int strokeColor) {
        options.strokeColor(strokeColor);
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public void setStrokeWidth(float strokeWidth) {
        options.strokeWidth(strokeWidth);
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Polygon && id.equals(((Polygon) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
