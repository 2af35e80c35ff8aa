/*
 * Holds one request's outcome and its elapsedRealtime creation time for the monitor's sliding
 * window.
 */
package com.meituan.met.mercury.load.fault;

import android.os.SystemClock;

public final class RequestRecord {

    public long timestamp;
    public boolean success;

    public RequestRecord(boolean success) {
        this.success = success;
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
