/*
 * Carries the outcome of one thumbnail job as final fields and settles its Promise when run;
 * VideoThumbnailUtils posts it to the main looper.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import com.facebook.react.bridge.Promise;
import com.meituan.robust.ChangeQuickRedirect;

public final class ThumbnailResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean isSuccess;
    public final Promise promise;
    public final Exception exception;
    public final String path;

    public ThumbnailResultTask(boolean isSuccess, Promise promise, Exception exception, String path) {
        this.isSuccess = isSuccess;
        this.promise = promise;
        this.exception = exception;
        this.path = path;
    }

    @Override
    public final void run() {
        // An unsuccessful result resolves with an empty string and ignores exception; rejection
        // with code "exception" happens only when isSuccess is true and exception is non-null.
        if (!isSuccess) {
            promise.resolve("");
        } else {
            if (exception != null) {
                exception.printStackTrace();
                promise.reject("exception", exception.getMessage());
            } else {
                promise.resolve(path);
            }
        }
    }
}
