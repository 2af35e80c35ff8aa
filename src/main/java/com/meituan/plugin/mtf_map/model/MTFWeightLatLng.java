package com.meituan.plugin.mtf_map.model;

/**
 * One heat map point from Flutter: position plus its weight (the heat map intensity).
 */
public class MTFWeightLatLng {
    public double latitude;
    public double longitude;
    public double value;
}
