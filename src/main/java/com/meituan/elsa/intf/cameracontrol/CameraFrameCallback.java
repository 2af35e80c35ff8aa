/*
 * Delivers each captured camera frame to the listener as a Bitmap.
 */
package com.meituan.elsa.intf.cameracontrol;

import android.graphics.Bitmap;

// 摄像头帧回调
public interface CameraFrameCallback {
    void onFrameCaptured(Bitmap bitmap);
}
