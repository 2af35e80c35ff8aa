package com.meituan.msi.lib.map.view.model;

import android.graphics.Color;

import com.google.gson.JsonObject;
import com.meituan.msi.util.DensityUtil2;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Circle;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * Circle options of a map component. The setters only affect the next addToMap.
 */
public class MsiCircle implements IMsiMapElement {

    public final MTMap mtMap;
    public Circle circle = null;
    public LatLng center;
    public double radius;
    public int fillColor = Color.TRANSPARENT;
    public int strokeColor = Color.BLACK;
    public float strokeWidth = DensityUtil2.dpToPx(1.0f);
    public int level = 1;
    public int zIndex = 0;
    public boolean visible = true;
    public JsonObject params;

    public MsiCircle(MTMap map) {
        mtMap = map;
    }

    public void center(LatLng center) {
        this.center = center;
    }

    public void radius(double radius) {
        this.radius = radius;
    }

    public void fillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void level(int level) {
        this.level = level;
    }

    public void zIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void visible(boolean visible) {
        this.visible = visible;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    public Circle getCircle() {
        return circle;
    }

    @Override
    public void addToMap() {
        circle = mtMap.addCircle(new CircleOptions()
                .center(center)
                .radius(radius)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .zIndex(zIndex)
                .level(level)
                .visible(visible));
    }

    @Override
    public void removeFromMap() {
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }
}
