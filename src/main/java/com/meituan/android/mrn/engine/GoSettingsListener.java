// Stand-in for MRN's GoSettingsListener constants (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

/**
 * Names MRN uses for downloaded bundle packages.
 */
public class GoSettingsListener {
    /** File suffix of a downloaded bundle package. */
    public static final String ZIP_SUFFIX = ".zip";
}
