/*
 * Declares a presenter contract that extends ScanView for raw camera frames. It adds inspection
 * and scanning of RawImage data, plus a mode, a region, a sensitivity level and start and stop
 * calls for recognition.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Rect;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.sensor.SensitiveLevel;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import java.util.List;

public interface RawImagePresenter extends ScanView {
    /**
     * Takes a list of local algorithms, their configs and a boolean flag, and reports through the
     * InspectCallback.
     */
    void inspectRawImage(RawImage rawImage, List<LocalAlgorithm> list, List<AlgorithmConfig> list2, boolean z, InspectCallback inspectCallback);

    void scanRawImage(RawImage rawImage);

    void setMode(int i);

    void setRegion(Rect rect);

    void setSensitiveLevel(SensitiveLevel sensitiveLevel);

    void startRecognition();

    void stopRecognition();
}
