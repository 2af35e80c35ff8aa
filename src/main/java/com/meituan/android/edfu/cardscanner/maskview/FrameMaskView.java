/*
 * A mask view that also receives orientation and sensitive-state callbacks, and gets each raw
 * camera frame through onFrame.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import com.meituan.android.edfu.cardscanner.sensor.OrientationListener;
import com.meituan.android.edfu.cardscanner.sensor.SensitiveStateListener;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

public interface FrameMaskView extends MaskView, OrientationListener, SensitiveStateListener{

    void onFrame(RawImage rawImage);
}
