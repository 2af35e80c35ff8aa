package com.sankuai.meituan.mapsdk.maps.model;

import java.util.Arrays;
import java.util.List;

/**
 * 热力图的参数：带权重的点、扩散半径（像素）、透明度，以及渐变的起点和颜色。设置方法返回自身。
 */
public final class HeatOverlayOptions {
    private List<WeightedLatLng> weightedData;
    private int radius;
    private float alpha = 1.0f;
    private int[] colors;
    private float[] startPoints;

    public HeatOverlayOptions setWeightedData(List<WeightedLatLng> weightedData) {
        this.weightedData = weightedData;
        return this;
    }

    public List<WeightedLatLng> getWeightedData() {
        return weightedData;
    }

    public HeatOverlayOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public HeatOverlayOptions setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * 与 setStartPoints 一一对应：startPoints[i] 处的颜色为 colors[i]。
     */
    public HeatOverlayOptions setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public int[] getColors() {
        return colors;
    }

    public HeatOverlayOptions setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
        return this;
    }

    public float[] getStartPoints() {
        return startPoints;
    }

    @Override
    public String toString() {
        return "HeatOverlayOptions{points=" + (weightedData == null ? 0 : weightedData.size())
                + ", radius=" + radius + ", alpha=" + alpha
                + ", colors=" + Arrays.toString(colors) + ", startPoints=" + Arrays.toString(startPoints) + "}";
    }
}
