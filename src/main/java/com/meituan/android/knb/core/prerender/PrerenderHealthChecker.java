/*
 * Runs a repeating liveness check on a prerendered page on the UI thread, using a counter
 * handshake. scheduleHealthCheck posts one shared Runnable every interval. Each run compares the
 * count the page last returned with the count expected, raises the expectation, and asks the page
 * for a new count through evaluateJs. A mismatch or an unparsable reply cancels the Runnable,
 * reports an error on the raw view and calls the callback.
 */
package com.meituan.android.knb.core.prerender;

import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;

public final class PrerenderHealthChecker {

    public static final String TAG = "PrerenderHealthChecker";

    public final KnbContext jsHandler;

    public Runnable pendingCheck;

    /**
     * Both counts start at 1, so the first check passes and sets expected to 2; unless the JS
     * reply sets reportedCount to 2 before the next tick, that tick sees 1 != 2 and fails.
     */
    public int expectedCount = 1;
    public int reportedCount = 1;

    public PrerenderHealthChecker(@NonNull KnbContext jsHandler) {
        this.jsHandler = jsHandler;
    }

    public interface CheckCallback {
        void onCheckFailed();
    }

    public final void scheduleHealthCheck(long interval, @NonNull CheckCallback callback) {
        synchronized (this) {
            // Only the first call builds the Runnable, so the callback and interval it captured
            // stay bound until cancelHealthCheck clears pendingCheck.
            if (pendingCheck == null) {
                pendingCheck = () -> runHealthCheck(callback, interval);
            }
        }
        ThreadUtils2.runOnUiThreadDelayed(pendingCheck, interval);
    }

    private void runHealthCheck(CheckCallback callback, long interval) {
        checkHealth(callback);
        // Reposts only while checking has not failed or been cancelled.
        synchronized (this) {
            if (pendingCheck != null) {
                ThreadUtils2.runOnUiThreadDelayed(pendingCheck, interval);
            }
        }
    }

    public void cancelHealthCheck() {
        synchronized (this) {
            if (pendingCheck != null) {
                ThreadUtils2.removeUiCallbacks(pendingCheck);
                pendingCheck = null;
            }
        }
    }

    private void checkHealth(CheckCallback callback) {
        Log.d(TAG, "checkHealth");
        synchronized (this) {
            if (reportedCount != expectedCount) {
                Log.e(TAG, "health check count not matched, prerender failed");
                failCheck(callback);
                return;
            } else {
                expectedCount++;
            }
        }
        String checkJs = "" + (reportedCount + 1);
        jsHandler.evaluateJs(checkJs, result -> handleCountResult(callback, result));
    }

    /**
     * Ends checking, reports the failure on the raw view when there is one, and tells the callback.
     */
    private void failCheck(CheckCallback callback) {
        cancelHealthCheck();
        if (jsHandler.getRawView() != null) {
            jsHandler.getRawView().reportError("prerenderError", KnbError.PRERENDER_KEEP_ALIVE_ERROR);
        }
        callback.onCheckFailed();
    }

    private void handleCountResult(CheckCallback callback, Object result) {
        synchronized (this) {
            try {
                // A reply that is not a String leaves reportedCount unchanged, and the next check
                // treats that as a missed answer and fails.
                if (result instanceof String) {
                    reportedCount = Integer.parseInt((String) result);
                }
            } catch (Exception e) {
                Log.e(TAG, "heath check js count error, prerender failed: ", e);
                failCheck(callback);
            }
        }
    }
}
