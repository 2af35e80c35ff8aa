package com.sankuai.meituan.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形的参数：顶点、洞、填充和边线。设置方法返回自身。
 */
public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private final List<HoleOptions> holes = new ArrayList<>();
    private int fillColor = 0xFF000000;
    private BitmapDescriptor fillTexture;
    private int strokeColor = 0xFF000000;
    private float strokeWidth = 10f;
    private float zIndex;
    private int level;
    private boolean visible = true;
    private boolean clickable;
    private int[] dashArray;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        if (points != null) {
            for (LatLng point : points) {
                this.points.add(point);
            }
        }
        return this;
    }

    /**
     * 返回内部的顶点列表本身。
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public PolygonOptions addHoles(List<HoleOptions> holes) {
        if (holes != null) {
            this.holes.addAll(holes);
        }
        return this;
    }

    public List<HoleOptions> getHoles() {
        return holes;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * 用图片平铺填充；设置后代替 fillColor。
     */
    public PolygonOptions fillTexture(BitmapDescriptor fillTexture) {
        this.fillTexture = fillTexture;
        return this;
    }

    public BitmapDescriptor getFillTexture() {
        return fillTexture;
    }

    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public PolygonOptions level(int level) {
        this.level = level;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public PolygonOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public PolygonOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * 边线虚线样式：{实线长度, 间隔长度}（像素），两者都为 0 时画实线。
     */
    public PolygonOptions dashArray(int[] dashArray) {
        this.dashArray = dashArray;
        return this;
    }

    public int[] getDashArray() {
        return dashArray;
    }
}
