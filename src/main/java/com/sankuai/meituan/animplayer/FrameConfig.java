/*
 * Holds a frame's width, height and scale as public mutable fields. The private getters and
 * setters only read and write those same fields, so code outside the class works with the fields
 * directly.
 */
package com.sankuai.meituan.animplayer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @cn 帧配置
 */
public final class FrameConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9213761539347743804L);
    }

    /**
     * @cn 宽
     */
    public int width;

    private int getWidth() {
        return width;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    /**
     * @cn 缩放
     */
    public double scale;

    /**
     * @cn 高
     */
    public int height;

    private int getHeight() {
        return height;
    }

    private void setHeight(int height) {
        this.height = height;
    }

    private double getScale() {
        return scale;
    }

    private void setScale(double scale) {
        this.scale = scale;
    }
}
