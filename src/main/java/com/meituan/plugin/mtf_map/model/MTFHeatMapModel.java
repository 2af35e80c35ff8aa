/*
 * Holds heat-map input with no logic: weighted points, color values as longs, double start points,
 * an int decay radius and a double opacity.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 热力图数据
 */
public class MTFHeatMapModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2232254189363553294L);
    }

    public List<MTFWeightLatLng> heatPoints;
    public List<Long> colors;
    public List<Double> startPoints;
    public int decayRadius;
    public double opacity;
}
