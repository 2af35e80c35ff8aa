/*
 * Receives the outcome of an offline load: a success flag and the resulting file config.
 */
package com.meituan.android.mtb.offline;

public interface OfflineResultCallback {

    void onResult(Boolean bResult, OfflineFileConfig offlineFileConfig);
}
