package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 热力图中带权重的点。
 */
public final class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }

    @Override
    public String toString() {
        return "WeightedLatLng{latLng=" + latLng + ", intensity=" + intensity + "}";
    }
}
