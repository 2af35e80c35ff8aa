/*
 * Callbacks through which a sync client reports new offsets or failures.
 */
package com.meituan.banma.matrix.time;

public interface TimeSyncListener {
    void onOffsetReceived(long offset, long delay, String serverAddress);

    void onSyncError(String error, long delay, String clientType);
}
