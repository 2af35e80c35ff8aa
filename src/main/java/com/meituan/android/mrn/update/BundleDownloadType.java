package com.meituan.android.mrn.update;

/**
 * When a bundle is downloaded; LOAD_PAGE is when a page that needs it is opened.
 */
public enum BundleDownloadType {
    LOAD_PAGE
}
