/*
 * Callback that receives a page status together with a height and an error string.
 */
package com.meituan.android.mrn.component.pageview;

public interface PageStatusListener {
    void onStatusChanged(MRNPageViewStatus status, int height, String error);
}
