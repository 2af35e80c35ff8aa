/*
 * Declares a presenter contract that adds multi-algorithm inspection to ScanView's camera
 * controls. Callers set a detect callback, a result callback and a mode, then run inspect on a
 * bitmap with local algorithms and their configs.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.detector.DetectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;

import java.util.List;

public interface MultiInspectPresenter extends ScanView {
    void setDetector(DetectCallback detectCallback);

    void setCallback(ResultCallback resultCallback);

    void setMode(int i);

    /**
     * The algorithm list and the callback are marked non-null; the config list is not.
     */
    void inspect(Bitmap bitmap, @NonNull List<LocalAlgorithm> list, List<AlgorithmConfig> list2, @NonNull InspectCallback inspectCallback);

    /**
     * Result path: onSuccess receives a bitmap and onError receives a Throwable.
     */
    public interface ResultCallback {
        void onError(Throwable th);

        void onSuccess(Bitmap bitmap);
    }
}
