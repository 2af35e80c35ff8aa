/*
 * Holds one decoded point, with a radius for circles, whose coordinates arrive multiplied by a
 * million and are divided back by update.
 */
package com.sankuai.wme.map.areainfo;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class SpAreasPoint implements Serializable{
    static {
        Paladin.record(-6326047232718573895L);
    }
    /**
     * x : 22
     * y : 22
     * r : 10
     */

    public double x;
    public double y;
    public long r;
    /**
     * Records whether update has already run on this point.
     */
    public boolean isUpdate = false;


    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }


    public long getR() {
        return r;
    }

    public void update() {
        // A second call throws, so coordinates are never divided twice; e.g. 116397000 becomes
        // 116.397.
        if (isUpdate) throw new RuntimeException("");
        isUpdate = true;
        final double precision = 1E6;
        x /= precision;
        y /= precision;
    }
}
