/*
 * Callback reporting a state change as old and new integer values.
 */
package com.meituan.android.edfu.cardscanner;

public interface ScanStateListener {
    void onStateChanged(int oldState, int newState);
}
