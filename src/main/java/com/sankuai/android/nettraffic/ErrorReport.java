package com.sankuai.android.nettraffic;

/**
 * A failed request: the error, the request id (its URL), the bytes of its normal and favicon
 * parts and the time it took.
 */
public class ErrorReport {
    public final Throwable throwable;
    public final String id;
    public final long normalBytes;
    public final long faviconBytes;
    public final long elapsedTime;

    public ErrorReport(Throwable throwable, String id, long normalBytes, long faviconBytes, long elapsedTime) {
        this.throwable = throwable;
        this.id = id;
        this.normalBytes = normalBytes;
        this.faviconBytes = faviconBytes;
        this.elapsedTime = elapsedTime;
    }
}
