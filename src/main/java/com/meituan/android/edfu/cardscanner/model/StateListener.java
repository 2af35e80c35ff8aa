/*
 * Listener with a start notification and a boolean result notification.
 */
package com.meituan.android.edfu.cardscanner.model;

public interface StateListener {

    void onStart();

    void onResult(boolean success);
}
