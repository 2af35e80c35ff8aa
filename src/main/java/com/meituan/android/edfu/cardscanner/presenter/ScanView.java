/*
 * Declares the operations a scan screen exposes: camera controls (flash, zoom, aspect ratio,
 * picture and preview sizes, facing), the crop rectangle, bitmap detection, and ending the page
 * with a result or a close. BaseCardScanPresenter implements every method as final.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;

import java.util.List;

public interface ScanView {
    void close();

    void detect(Bitmap bitmap);

    void finishWithResult(RecognizeResult recognizeResult);

    int getFacing();

    float getMaxZoom();

    float getMinZoom();

    CameraSize getPreviewSize();

    List<CameraSize> getPictureSizes();

    List<CameraSize> getPreviewSizes();

    boolean isFlashOn();

    void setAspectRatio(int i, int i2);

    void setCropRect(@NonNull Rect rect);

    void setFacing(int i);

    void setFlash(boolean z);

    void setPictureSize(@NonNull CameraSize cameraSize);

    void setPreviewSize(@NonNull CameraSize cameraSize);

    void setZoom(float f);
}
