package com.meituan.android.mrn.update;

/**
 * How a downloaded bundle is installed: from the full package or from a patch.
 */
public enum BundleInstallType {
    FULL,
    DIFF
}
