/*
 * Wraps the ordered point list of one polygon area.
 */
package com.sankuai.wme.map.areainfo;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

public final class PolygonArea {
    static {
        Paladin.record(-4002561434100275510L);
    }

    public List<SpAreasPoint> points;

    public PolygonArea(List<SpAreasPoint> pointList) {
        points = new ArrayList<>();
        // The given list itself is kept, replacing the empty one above, so later changes to the
        // caller's list show here.
        points = pointList;
    }

    private List<SpAreasPoint> getPoints() {
        return points;
    }
}
