package com.meituan.android.common.performance.common;

/**
 * Told when the performance configuration has come back from the server.
 */
public interface ConfigCallback {

    void onConfigBack();
}
