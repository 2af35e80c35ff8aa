/*
 * Holds one circular area as a centre point and a whole-number radius, both set once in the
 * constructor.
 */
package com.sankuai.wme.map.areainfo;

import com.meituan.android.paladin.Paladin;

public final class CircleArea {
    static {
        Paladin.record(4466463234821793937L);
    }

    public SpAreasPoint point;

    public long radius;

    public CircleArea(SpAreasPoint point, long radius) {
        this.point = point;
        this.radius = radius;
    }

    private SpAreasPoint getPoint() {
        return point;
    }

    private long getRadius() {
        return radius;
    }
}
