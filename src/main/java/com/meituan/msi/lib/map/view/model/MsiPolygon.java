/*
 * Holds the settings for one polygon and draws it. The setters fill fields, addToMap turns them
 * into PolygonOptions and keeps the returned Polygon, and removeFromMap removes that Polygon. Only
 * fillTexture also changes a polygon already drawn; every other setter takes effect at the next
 * addToMap. id and params are kept for callers and are not passed to the map.
 */
package com.meituan.msi.lib.map.view.model;

import android.graphics.Color;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.DensityUtil2;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.HoleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;

public class MsiPolygon implements IMsiMapElement {

    static {
        Paladin.record(-1123188182339244977L);
    }

    public final MTMap mtMap;

    //已添加到地图的上的polygon
    public Polygon polygon = null;

    //必传
    public ArrayList<LatLng> pointsList = null;

    //选传
    public int fillColor = Color.GREEN;
    public int strokeColor = Color.GREEN;
    /**
     * The default is 10 dp converted to pixels; strokeWidth() stores its argument unchanged, so
     * callers pass pixels.
     */
    public float strokeWidth = DensityUtil2.dpToPx(10.0f);
    public int level = 2;
    public int zIndex = 0;
    public boolean clickable = false;
    public boolean visible = true;
    public BitmapDescriptor texture = null;
    public ArrayList<HoleOptions> holes = null;
    /**
     * Default dash pattern, passed to PolygonOptions.dashArray on every add unless dashArray()
     * replaced it.
     */
    public int[] dashArray = {0, 0};

    //额外参数
    public int id;
    /**
     * Stored only through setParams and read back through getParams; addToMap does not use it.
     */
    public JsonObject params;

    public MsiPolygon(MTMap map) {
        mtMap = map;
    }

    public void pointsList(ArrayList<LatLng> pointsList) {
        this.pointsList = pointsList;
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

    public void zIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void level(int level) {
        this.level = level;
    }

    public void id(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void clickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Applies the texture to the live polygon if there is one and also stores it, so a later
     * addToMap uses the same texture.
     */
    public void fillTexture(BitmapDescriptor texture) {
        if (polygon != null) {
            polygon.setFillTexture(texture);
        }
        this.texture = texture;
    }

    public void visible(boolean visible) {
        this.visible = visible;
    }

    public void holes(ArrayList<HoleOptions> holes) {
        this.holes = holes;
    }

    @Override
    public void addToMap() {
        // pointsList must be set before this, since it is passed to addAll without a check.
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(pointsList)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .level(level)
                .clickable(clickable)
                .zIndex(zIndex)
                .visible(visible)
                .dashArray(dashArray);

        // Texture and holes are only added when set; otherwise nothing for them is put on the
        // options here.
        if (texture != null) {
            polygonOptions.fillTexture(texture);
        }

        if (holes != null) {
            polygonOptions.addHoles(holes);
        }

        polygon = mtMap.addPolygon(polygonOptions);
    }

    @Override
    public void removeFromMap() {
        // Does nothing if addToMap has not run yet.
        if (polygon != null) {
            polygon.remove();
        }
    }

    /**
     * Null until addToMap has run.
     */
    public Polygon getPolygon() {
        return polygon;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    public void dashArray(int[] dash) {
        this.dashArray = dash;
    }
}
