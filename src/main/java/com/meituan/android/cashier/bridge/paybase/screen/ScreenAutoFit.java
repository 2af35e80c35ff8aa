/*
 * Scales pixel sizes designed for a 750 by 1334 layout at density 2.0 to the device's real screen.
 * init reads the default display's metrics once and turns them into a width factor and a height
 * factor. The scale methods multiply by those factors, and applyToView hands a view to the handler
 * carried by its layout params. getInstance keeps one shared object, so factors computed once
 * serve all later callers.
 */
package com.meituan.android.cashier.bridge.paybase.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.cashier.bridge.paybase.utils.MTPaySuppressFBWarnings;

/**
 * 屏幕自适应
 */
public final class ScreenAutoFit {

    public static final int DESIGN_WIDTH = 750;
    public static final int DESIGN_HEIGHT = 1334;
    public static final float DESIGN_DENSITY = 2.0f;

    public int screenWidth = 0;
    public int screenHeight = 0;
    public float density = 0;
    /**
     * Set once metrics are read, so later init calls return without reading the display again.
     */
    public boolean initialized = false;
    public float widthScale;
    public float heightScale;

    public static ScreenAutoFit instance = null;

    @MTPaySuppressFBWarnings("LI_LAZY_INIT_STATIC")
    public static ScreenAutoFit getInstance() {
        if (instance == null) {
            instance = new ScreenAutoFit();
        }
        return instance;
    }

    private void init(Context context) {
        if (context != null && !initialized) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            density = displayMetrics.density;
            initialized = true;
            if (density > 0) {
                // The factor converts design pixels to device pixels: density 3.0 and a 1080-pixel
                // width give (2.0 / 3.0) * 1080 / 750 = 0.96. A density of zero leaves both
                // factors at zero, which the scale methods treat as no scaling.
                widthScale = ((DESIGN_DENSITY / density) * screenWidth) / DESIGN_WIDTH;
                heightScale = ((DESIGN_DENSITY / density) * screenHeight) / DESIGN_HEIGHT;
            }
        }
    }

    private int getDesignWidth() {
        return DESIGN_WIDTH;
    }

    private int getDesignHeight() {
        return DESIGN_HEIGHT;
    }

    private float getDesignDensity() {
        return DESIGN_DENSITY;
    }

    private static void resetInstance() {
        ScreenAutoFit.instance = null;
    }

    private int getScreenWidth() {
        return screenWidth;
    }

    private int getScreenHeight() {
        return screenHeight;
    }

    private float getDensity() {
        return density;
    }

    private float scaleWidth(float width) {
        // Until the factors exist, the value passes through unchanged.
        if (screenWidth > 0 && widthScale > 0) {
            width *= widthScale;
        }
        return width;
    }

    public int scaleWidth(int width) {
        float realWidth = scaleWidth((float) width);
        // A nonzero size that shrinks below one pixel is forced to 1 or -1 so it never vanishes.
        // For example, width 1 with factor 0.4 gives 0.4, which would round to 0, but 1 is
        // returned instead.
        if (width > 0 && (int) realWidth == 0) {
            realWidth = 1;
        } else if (width < 0 && (int) realWidth == 0) {
            realWidth = -1;
        }
        return Math.round(realWidth);
    }

    public float scaleHeight(float height) {
        if (screenHeight > 0 && heightScale > 0) {
            height *= heightScale;
        }
        return height;
    }

    public int scaleHeight(int height) {
        float realHeight = scaleHeight((float) height);
        if (height > 0 && (int) realHeight == 0) {
            realHeight = 1;
        } else if (height < 0 && (int) realHeight == 0) {
            realHeight = -1;
        }
        return Math.round(realHeight);
    }

    /**
     * Text follows the width scale, as widths do.
     */
    public float scaleTextSize(float size) {
        return scaleWidth(size);
    }

    /**
     * Null views, and views whose layout params do not implement AutoFitLayoutParams, are left
     * untouched.
     */
    public void applyToView(View v) {
        if (v != null && v.getLayoutParams() instanceof AutoFitLayoutParams) {
            ((AutoFitLayoutParams) v.getLayoutParams()).getHandleAttrs().applyToView(v);
        }
    }

    public interface AutoFitLayoutParams {
        AutoFitHandleAttrs getHandleAttrs();
    }
}
