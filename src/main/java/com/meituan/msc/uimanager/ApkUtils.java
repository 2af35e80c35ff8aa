package com.meituan.msc.uimanager;

import android.view.View;

/**
 * Checks on the measure specs a view of the renderer gets: its size is worked out by the layout
 * on the shadow side, so its parent must pass it exactly.
 */
public final class ApkUtils {

    private ApkUtils() {
    }

    /** Throws unless both specs give a size (EXACTLY or AT_MOST). */
    public static void validateMeasureSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            throw new IllegalStateException("A view was measured without a given width and height: "
                    + View.MeasureSpec.toString(widthMeasureSpec) + ", "
                    + View.MeasureSpec.toString(heightMeasureSpec));
        }
    }
}
