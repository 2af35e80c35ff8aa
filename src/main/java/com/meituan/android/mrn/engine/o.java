// Stand-in for MRN's bundle preloader entry points, under the obfuscated name the app calls (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.mrn.config.MRNErrorType;

/**
 * Preloads a bundle into a JS engine ahead of its page: a(context, bundle, version, listener)
 * loads it, the longer form also runs the entry component with the given props. No JS engine
 * runs in this build, so a preload of an installed bundle reports ENGINE_NOT_READY and one of a
 * missing bundle BUNDLE_NOT_FOUND.
 */
public class o {

    public static void a(Context context, String bundleName, String version, MRNPreloader.PreLoadListener listener) {
        fail(bundleName, version, listener);
    }

    public static void a(Context context, String bundleName, String version, String entry, String component, Bundle props,
            MRNPreloader.PreLoadListener listener) {
        fail(bundleName, version, listener);
    }

    private static void fail(String bundleName, String version, MRNPreloader.PreLoadListener listener) {
        if (listener == null) {
            return;
        }
        MRNBundle bundle = version == null ? MRNBundleManager.sharedInstance().getBundle(bundleName)
                : MRNBundleManager.sharedInstance().getBundle(bundleName, version);
        listener.onPreLoadError(bundle == null ? MRNErrorType.BUNDLE_NOT_FOUND : MRNErrorType.ENGINE_NOT_READY);
    }
}
