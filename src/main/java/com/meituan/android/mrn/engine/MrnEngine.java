// Stand-in for MRN's MrnEngine (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's call (not the original).
package com.meituan.android.mrn.engine;

import com.meituan.android.mrn.update.BundleUpdateStore;

public class MrnEngine {

    /** Whether the updater holds a newer version of this bundle that is not installed yet. */
    public static boolean shouldUpdate(String bundleName) {
        return BundleUpdateStore.getBundle(bundleName) != null;
    }
}
