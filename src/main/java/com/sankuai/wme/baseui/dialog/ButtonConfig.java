/*
 * Plain holder of one button's settings: label, size, gravity, width ratio and click listener.
 * Other code reads and writes the public fields directly, since every setter is private.
 */
package com.sankuai.wme.baseui.dialog;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ButtonConfig {
    public static final int UNSET = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3872826169141242325L);
    }

    /**
     * Ratio, width, height and gravity start at -1, the same value as UNSET; text starts empty and
     * the listener starts null.
     */
    public float ratio = -1;
    public String text = "";
    public int width = -1;
    public int height = -1;
    public int gravity = -1;
    public View.OnClickListener clickListener;

    private void setRatio(float ratio) {
        this.ratio = ratio;
    }

    private void setText(String text) {
        this.text = text;
    }

    private void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    private void setHeight(int height) {
        this.height = height;
    }

    private void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
