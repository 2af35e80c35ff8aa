/*
 * Wraps one heat map layer. Callers fill the public fields through the setter methods. addToMap
 * then builds HeatOverlayOptions from those fields and keeps the HeatOverlay that the map returns,
 * and removeFromMap later removes it. Setters only change fields, so a change reaches the map only
 * through a later addToMap.
 */
package com.meituan.msi.lib.map.view.model;

import android.graphics.Color;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlay;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng;

import java.util.List;

public class MsiHeatOverlay implements IMsiMapElement {

    static {
        Paladin.record(-8988462949578930290L);
    }

    /**
     * The map that addToMap draws on; it is fixed at construction.
     */
    public final MTMap map;

    //已添加到地图的上的overlay
    public HeatOverlay heatOverlay = null;

    //必传
    public List<WeightedLatLng> weightedData = null;

    //选传
    //半径
    public int radius = 30;
    //透明度
    public float alpha = 0.6f;
    //渐变色系，数组的顺序须与startPoints一一对应
    public int[] colors = {Color.BLUE, Color.GREEN, Color.RED};
    //渐变起始点
    public float[] startPoints = {0.3f,0.5f,0.8f};

    /**
     * Stays -1 unless id() is called; the converter stores overlays under its own key and does not
     * set this field.
     */
    public int id = -1;

    public MsiHeatOverlay(MTMap map) {
        this.map = map;
    }

    @Override
    public void addToMap() {
        // Reads every option field at call time, so weightedData and any optional setters must be
        // set before this runs.
        HeatOverlayOptions overlayOptions = new HeatOverlayOptions()
                .setWeightedData(weightedData)
                .setRadius(radius)
                .setAlpha(alpha)
                .setColors(colors)
                .setStartPoints(startPoints);

        heatOverlay = map.addHeatOverlay(overlayOptions);
    }

    @Override
    public void removeFromMap() {
        // Does nothing if addToMap has not run yet.
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
    }

    //必传参数，由使用者确保
    public void weightedData(List<WeightedLatLng> weightedData) {
        this.weightedData = weightedData;
    }

    public void id(int id) {
        this.id = id;
    }


    //option属性
    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public void radius(int radius) {
        this.radius = radius;
    }

    public void colors(int[] colors) {
        this.colors = colors;
    }

    public void startPoints(float[] startPoints) {
        this.startPoints = startPoints;
    }


    /**
     * Null before addToMap, and also when the map's addHeatOverlay returned null, which the
     * converter checks for.
     */
    public HeatOverlay getHeatOverlay() {
        return heatOverlay;
    }

}
