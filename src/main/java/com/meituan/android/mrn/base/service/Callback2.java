// Stand-in for MRN's Callback2 (com.meituan.android.mrn.base.service, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.base.service;

/**
 * Receives the result of an asynchronous MrnServiceHub call (null when the call failed).
 */
public interface Callback2<R> {
    void onResult(R result);
}
