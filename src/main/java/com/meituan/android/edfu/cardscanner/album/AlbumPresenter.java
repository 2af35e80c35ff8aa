/*
 * Presenter contract that an album page calls to recognize or inspect a bitmap and to end the
 * page, either by closing it or by finishing with a result.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.graphics.Bitmap;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeCallback;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;

import java.util.List;

public interface AlbumPresenter {
    /**
     * The outcome of recognizing the bitmap is delivered through the callback.
     */
    void recognize(final Bitmap bitmap, final RecognizeCallback callback);

    /**
     * Runs the listed local algorithms, with their configs, on the bitmap and reports through the
     * callback.
     */
    void inspect(final Bitmap bitmap, final List<LocalAlgorithm> algorithms, final List<AlgorithmConfig> configs, final InspectCallback callback);

    /**
     * close page
     */
    void close();

    /**
     * finish the recognize page with result object
     */
    void finishWithResult(RecognizeResult result);
}
