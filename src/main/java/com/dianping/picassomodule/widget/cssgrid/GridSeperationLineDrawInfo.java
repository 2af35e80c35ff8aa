/*
 * Holds four float coordinates for one separator line; since every field is a primitive, clone
 * returns an independent copy.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridSeperationLineDrawInfo implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float x0Point;
    public float x1Point;
    public float y0Point;
    public float y1Point;

    static {
        Paladin.record(-4804574264539198268L);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
