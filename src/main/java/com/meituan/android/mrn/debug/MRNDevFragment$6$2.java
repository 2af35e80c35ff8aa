/*
 * Runnable that asks the shared BundleUpdater to check for updates; queued through
 * MRNBundleManager.executeWhenBusinessInitialized after an environment switch.
 */
package com.meituan.android.mrn.debug;

import com.meituan.android.mrn.update.BundleUpdater;

public final class MRNDevFragment$6$2 implements Runnable {

    public MRNDevFragment$6$2(MRNDevFragment$6 listener) {
    }

    public final void run() {
        BundleUpdater.getInstance().checkUpdate();
    }
}
