/*
 * A mutable pair of ints named width and height, set by the constructor and read or changed
 * through the public fields.
 */
package com.sankuai.meituan.video.player;

import com.meituan.android.paladin.Paladin;

public final class IntPair {

    static {
        Paladin.record(820966208926928414L);
    }

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width;
    public int height;

    private int getWidth() {
        return width;
    }

    private int getHeight() {
        return height;
    }
}
