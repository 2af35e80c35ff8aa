/*
 * Presenter that runs card detection for the album page, records total elapsed time as a metric,
 * and ends the hosting activity. recognize and inspect both go to a CardProcessorImpl detector
 * built from the module. Recognize results pass through notifyResult, which reports
 * cardscanner_total_time against the startTime given at construction before calling back. close
 * and finishWithResult report to the CardScanner singleton, then finish the activity on the UI
 * thread.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.app.Activity;
import android.graphics.Bitmap;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.detector.CardProcessorImpl;
import com.meituan.android.edfu.cardscanner.detector.Detector;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeCallback;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.List;

public final class AlbumPresenterImpl implements AlbumPresenter {
    public static final String TAG = "AlbumPresenterImp";

    static {
        Paladin.record(-1472590092586769342L);
    }

    public Activity activity;
    public Detector detector;
    /**
     * Subtracted from System.currentTimeMillis, so it must be a wall-clock millisecond timestamp
     * taken when the flow started.
     */
    public long startTime;

    public AlbumPresenterImpl(final Activity activity, final int module, final long startTime) {
        this.activity = activity;
        this.detector = new CardProcessorImpl(module);
        this.startTime = startTime;
    }

    @Override
    public final void recognize(final Bitmap bitmap, final RecognizeCallback callback) {
        this.detector.detect(bitmap, result -> notifyResult(callback, result));
    }

    private void notifyResult(final RecognizeCallback callback, final RecognizeResult result) {
        // The metric is reported before the null check, so timing is recorded even without a
        // callback.
        reportTotalTime(result.code);
        if (callback != null) {
            callback.onRecognize(result);
        }
    }

    @Override
    public final void inspect(final Bitmap bitmap, final List<LocalAlgorithm> algorithms,
            final List<AlgorithmConfig> configs, final InspectCallback callback) {
        this.detector.detect(bitmap, null, algorithms, configs, callback);
    }

    @Override
    public final void close() {
        EdfuLogWrapper.logTagged(TAG, "close page");
        // The close is reported to CardScanner as error 1007 with its message before the activity
        // finishes.
        CardScanner.getInstance().dispatchError(1007, ErrorMessages.getMessage(1007));
        this.activity.runOnUiThread(this.activity::finish);
    }

    @Override
    public final void finishWithResult(final RecognizeResult result) {
        CardScanner.getInstance().dispatchResult(result);
        this.activity.runOnUiThread(this.activity::finish);
    }

    private void stopDetector() {
        this.detector.reset();
    }

    private void reportTotalTime(final int code) {
        HashMap<String, String> tags = new HashMap<>();
        // SUCCEED is "1" only for code 0; any other code, say 2, gives "0".
        tags.put("SUCCEED", String.valueOf(code == 0 ? 1 : 0));
        tags.put("DETECT_CAPABILITY", String.valueOf(CardScanner.getInstance().config.capability));

        // Measured from the startTime passed in, not from the start of this detection, so a second
        // recognize reports a longer total.
        final long totalUseTime = System.currentTimeMillis() - this.startTime;
        MetricReporter.getInstance().reportMetricWithTags("cardscanner_total_time", totalUseTime, tags);
    }
}
