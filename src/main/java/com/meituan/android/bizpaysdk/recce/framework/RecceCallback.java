/*
 * Declares a readiness query and a release call for implementers.
 */
package com.meituan.android.bizpaysdk.recce.framework;

public interface RecceCallback {
    boolean isReady();

    void release();
}
