// Stand-in for MRN's BundlePreDownloader (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;

/**
 * Downloads bundles ahead of use, picked by tag or by name. Like BundleUpdater, this stand-in has
 * no update source, so a request is only logged and nothing is downloaded.
 */
public final class BundlePreDownloader {
    private static final String TAG = "[BundlePreDownloader]";

    private BundlePreDownloader() {
    }

    public static void preDownloadByTags(Context context, boolean force, String... tags) {
        FLog.d(TAG, "preDownloadByTags (no update source): " + (tags == null ? "" : TextUtils.join(",", tags)));
    }

    public static void preDownloadByBundleNames(Context context, boolean force, String... bundleNames) {
        FLog.d(TAG, "preDownloadByBundleNames (no update source): "
                + (bundleNames == null ? "" : TextUtils.join(",", bundleNames)));
    }
}
