package com.meituan.android.mrn.engine;

import android.content.Context;

import java.util.List;

/**
 * Pre-downloads bundles by name for callers holding a list, through BundlePreDownloader.
 */
public final class BundlePreDownloadManager {

    private BundlePreDownloadManager() {
    }

    public static void preDownload(Context context, List<String> bundleNames) {
        if (bundleNames == null || bundleNames.isEmpty()) {
            return;
        }
        BundlePreDownloader.preDownloadByBundleNames(context, false, bundleNames.toArray(new String[0]));
    }
}
