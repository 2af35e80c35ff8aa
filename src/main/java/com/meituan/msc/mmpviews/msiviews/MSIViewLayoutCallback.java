package com.meituan.msc.mmpviews.msiviews;

import android.view.View;

/**
 * Lays out a native view an MSI component put into its container, at the container's size.
 */
public interface MSIViewLayoutCallback {
    void measureAndLayout(View view, int width, int height);
}
