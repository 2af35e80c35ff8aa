/*
 * Holds two public int dimensions, width and height, and has no behavior.
 */
package com.sankuai.wme.asg.util;

import com.meituan.android.paladin.Paladin;

public class FakeImageClass {
    static {
        Paladin.record(5107902316297215455L);
    }

    public int width;
    public int height;


}
