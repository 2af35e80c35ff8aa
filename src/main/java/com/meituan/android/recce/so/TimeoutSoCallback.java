/*
 * Wraps a SoLoadCallback together with a timeout value and sends every result through
 * MTRecceSoManager.dispatchResult instead of calling the wrapped callback directly.
 */
package com.meituan.android.recce.so;

public final class TimeoutSoCallback implements MTRecceSoManager.SoLoadCallback {
    public final MTRecceSoManager.SoLoadCallback delegate;
    public final long timeout;

    public TimeoutSoCallback(MTRecceSoManager.SoLoadCallback delegate, long timeout) {
        this.delegate = delegate;
        this.timeout = timeout;
    }

    private static MTRecceSoManager.SoLoadCallback wrap(MTRecceSoManager.SoLoadCallback delegate, long timeout) {
        return new TimeoutSoCallback(delegate, timeout);
    }

    @Override
    public final void onResult(boolean b, MTRecceSoManager.SoType soType, String msg) {
        // All three result arguments pass through unchanged, and dispatchResult alone decides how
        // the timeout affects delivery.
        MTRecceSoManager.dispatchResult(this.delegate, this.timeout, b, soType, msg);
    }
}
