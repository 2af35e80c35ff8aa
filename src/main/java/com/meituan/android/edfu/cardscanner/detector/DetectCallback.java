/*
 * Receives either a detected Bitmap with the original bytes, or a Throwable.
 */
package com.meituan.android.edfu.cardscanner.detector;

import android.graphics.Bitmap;

public interface DetectCallback {
    void onDetected(Bitmap detectedImage, byte[] originImage);
    void onError(Throwable t);
}
