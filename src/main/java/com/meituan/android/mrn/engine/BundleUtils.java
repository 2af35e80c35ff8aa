// Stand-in for MRN's BundleUtils (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks on installed bundles.
 */
public class BundleUtils {

    /** True when the bundle is installed: it has a directory that exists on disk. */
    public static boolean isValid(MRNBundle bundle) {
        return bundle != null && !TextUtils.isEmpty(bundle.dir) && new File(bundle.dir).exists();
    }

    /** The business the installed bundle of this name belongs to, or null when none is installed. */
    public static String getBizName(String bundleName) {
        MRNBundleManager manager = MRNBundleManager.sharedInstance();
        MRNBundle bundle = manager != null ? manager.getBundle(bundleName) : null;
        return bundle != null ? bundle.biz : null;
    }
}
