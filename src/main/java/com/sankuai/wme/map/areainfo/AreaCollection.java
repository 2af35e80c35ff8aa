/*
 * Splits a list of areas into polygon and circle shapes by each area's type code, decoding each
 * area's JSON text with Gson. Each decoded point is scaled once through update before it is
 * wrapped. Areas whose type is neither 1 nor 2 are dropped.
 */
package com.sankuai.wme.map.areainfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

public final class AreaCollection {
    static {
        Paladin.record(2957804352888021643L);
    }

    public List<PolygonArea> polygons;

    public List<CircleArea> circles;

    public AreaCollection(List<SpArea> areaList) {
        polygons = new ArrayList<>();
        circles = new ArrayList<>();
        for (SpArea area : areaList) {
            if (area.type == 1) { //Polygon
                // Type 1 text is a JSON array of points; every point is scaled before the list is
                // wrapped.
                List<SpAreasPoint> data = new Gson().fromJson(area.area, new TypeToken<List<SpAreasPoint>>() {
                }.getType());
                for (SpAreasPoint p : data) {
                    p.update();
                }
                PolygonArea polygon = new PolygonArea(data);
                polygons.add(polygon);
            } else if (area.type == 2) { //Circle
                // Type 2 text is one JSON object: x and y give the centre, which is scaled, and r
                // gives the radius, which update leaves as is.
                SpAreasPoint p = new Gson().fromJson(area.area, SpAreasPoint.class);
                p.update();
                CircleArea circle = new CircleArea(p,p.getR());
                circles.add(circle);
            }
        }
    }

    public final int getPolygonCount() {
        return polygons.size();
    }

    private List<PolygonArea> getPolygons() {
        return polygons;
    }

    public final int getCircleCount() {
        return circles.size();
    }

    private List<CircleArea> getCircles() {
        return circles;
    }
}
