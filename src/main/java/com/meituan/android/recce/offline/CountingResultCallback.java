/*
 * Merges the outcomes of two parallel fetches into one boolean result for a wrapped callback,
 * which may be null.
 */
package com.meituan.android.recce.offline;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Reports success once on the first success, and failure only after both fetches have failed.
public final class CountingResultCallback implements RecceOfflineManager2.ResultCallback {

    public final RecceOfflineManager2.ResultCallback callback;
    public final AtomicInteger failureCount = new AtomicInteger(0);
    public final AtomicBoolean succeeded = new AtomicBoolean(false);

    public CountingResultCallback(RecceOfflineManager2.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // getAndSet lets only the first success through, even when both fetches succeed on
            // different threads. A second success sees true and is dropped.
            boolean wasSucceeded = succeeded.getAndSet(true);
            if (callback != null && !wasSucceeded) {
                callback.onResult(true);
            }
        } else {
            int count = failureCount.incrementAndGet();
            // Failure is sent only when the second failure arrives. Fail then success gives one
            // true, success then fail gives one true, and fail then fail gives one false.
            if (count == 2 && callback != null) {
                callback.onResult(false);
            }
        }
    }
}
