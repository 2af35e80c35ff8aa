package com.meituan.android.mrn.module.msi.msiviews;

import android.view.View;

/**
 * Implemented by a container of an MSI view: measures and lays out the given view at the given
 * size on a later frame.
 */
public interface MSIViewLayoutListener {

    void postMeasureAndLayout(View msiView, int width, int height);
}
