package com.meituan.android.mrn.component.pageview;

/**
 * Load result an MRN page reports to its PageStatusListener.
 */
public enum MRNPageViewStatus {
    STATUS_LOAD_SUCCESS,
    STATUS_LOAD_FAIL
}
