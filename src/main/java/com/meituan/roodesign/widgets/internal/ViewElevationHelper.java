package com.meituan.roodesign.widgets.internal;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Elevation of views.
 */
public final class ViewElevationHelper {

    private ViewElevationHelper() {
    }

    /** The view's own elevation (0 before Lollipop). */
    public static float getElevation(@NonNull View view) {
        return ViewCompat.getElevation(view);
    }
}
