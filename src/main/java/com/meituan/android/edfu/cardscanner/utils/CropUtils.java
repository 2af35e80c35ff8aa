package com.meituan.android.edfu.cardscanner.utils;

import android.graphics.Rect;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;

/**
 * Maps the scan box drawn on screen to the same box in preview-frame pixels.
 */
public final class CropUtils {

    private CropUtils() {
    }

    /**
     * cropRect is in view coordinates inside viewRect (the preview's area on screen). The result is
     * scaled to the preview frame, whose long side is taken along the view's long side. With no
     * preview size or view region, cropRect is returned as it is.
     */
    public static Rect computeCropRect(Rect cropRect, CameraSize previewSize, Rect viewRect) {
        if (cropRect == null || previewSize == null || viewRect == null
                || viewRect.width() <= 0 || viewRect.height() <= 0) {
            return cropRect;
        }
        int frameW = previewSize.width;
        int frameH = previewSize.height;
        // A landscape frame under a portrait view (or the reverse) is matched side by side.
        if ((frameW > frameH) != (viewRect.width() > viewRect.height())) {
            frameW = previewSize.height;
            frameH = previewSize.width;
        }
        float sx = (float) frameW / viewRect.width();
        float sy = (float) frameH / viewRect.height();
        Rect result = new Rect(
                Math.round((cropRect.left - viewRect.left) * sx),
                Math.round((cropRect.top - viewRect.top) * sy),
                Math.round((cropRect.right - viewRect.left) * sx),
                Math.round((cropRect.bottom - viewRect.top) * sy));
        // Kept inside the frame.
        result.intersect(0, 0, frameW, frameH);
        return result;
    }
}
