package com.meituan.android.recce.offline;

/**
 * Reports the bundle and whether its prepare step succeeded.
 */
public interface OfflineFileCallback {
    void onFileReady(RecceOfflineFile file, boolean success);
}
