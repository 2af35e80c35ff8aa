/*
 * Runnable that re-initializes the shared MRNBundleManager; the environment-switch listener posts
 * it to the BundleUpdater looper.
 */
package com.meituan.android.mrn.debug;

import com.meituan.android.mrn.engine.MRNBundleManager;

public final class MRNDevFragment$6$1 implements Runnable {

    public MRNDevFragment$6$1(MRNDevFragment$6 listener) {
    }

    public final void run() {
        MRNBundleManager.sharedInstance().init();
    }
}
