package com.meituan.android.paybase.screen;

import android.view.ViewGroup;

/**
 * Shared screen adapter. AutoFitHandleAttrs fills in the screen size, density and the ratios
 * against the 750x1334 design once; the scale methods turn design sizes into sizes for this screen.
 */
public final class Callback2 {
    private static final Callback2 INSTANCE = new Callback2();

    public boolean initialized;
    public int screenWidth;
    public int screenHeight;
    public float density;
    /** 1 (no scaling) until the ratios are computed. */
    public float widthRatio = 1.0F;
    public float heightRatio = 1.0F;

    private Callback2() {
    }

    public static Callback2 getInstance() {
        return INSTANCE;
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT are returned unchanged.
     */
    public int scaleWidth(int value) {
        if (value == ViewGroup.LayoutParams.MATCH_PARENT || value == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return value;
        }
        return Math.round(value * widthRatio);
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT are returned unchanged.
     */
    public int scaleHeight(int value) {
        if (value == ViewGroup.LayoutParams.MATCH_PARENT || value == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return value;
        }
        return Math.round(value * heightRatio);
    }

    /**
     * Font sizes follow the width ratio.
     */
    public float scaleFontSize(float size) {
        return size * widthRatio;
    }
}
