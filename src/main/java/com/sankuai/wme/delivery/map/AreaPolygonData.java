package com.sankuai.wme.delivery.map;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * One delivery area to draw on the map: its points, its RGB colour and whether it is drawn as a
 * dotted outline. Built from the RiderMapParams the area presenter hands to the view.
 */
public final class AreaPolygonData {

    public List<LatLng> points;
    public int colorIndex;
    public boolean isDotted;

    /**
     * The presenter fills RiderMapParams as (enabled, path, colour, dotted); the path list is kept
     * by reference.
     */
    public AreaPolygonData(RiderMapParams params) {
        this.points = params.path;
        this.colorIndex = params.zoomLevel;
        this.isDotted = params.animated;
    }
}
