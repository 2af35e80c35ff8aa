package com.github.chrisbanes.xdphotoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loan and ID-card screens' zoomable image view (a renamed copy of Chris Banes' PhotoView):
 * here the served PhotoView library (uk.co.senab.photoview) under this package's name.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
