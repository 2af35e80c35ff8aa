/*
 * Declares image detection entry points. Four detect overloads take either a Bitmap or a RawImage,
 * and report either through a RecognizeCallback or, when given a list of LocalAlgorithm entries
 * with AlgorithmConfig entries, through an InspectCallback. The algorithms list is marked @NonNull
 * while algorithmConfigs is not, and reset() takes no arguments.
 */
package com.meituan.android.edfu.cardscanner.detector;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeCallback;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import java.util.List;

public interface Detector {
    void detect(Bitmap bitmap, RecognizeCallback recognizeCallback);
    void detect(Bitmap bitmap, Rect rect, @NonNull List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback inspectCallback);
    void detect(RawImage image, Rect rect, RecognizeCallback callback);
    void detect(RawImage image, Rect rect, @NonNull List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback inspectCallback);
    void reset();
}
