// Stand-in for MRN's BundleUpdater (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Checks the bundle server for newer bundles on its own thread. This stand-in has no update
 * source, so a check finds nothing to update.
 */
public class BundleUpdater {
    private static volatile BundleUpdater instance;
    private final HandlerThread thread;

    private BundleUpdater() {
        thread = new HandlerThread("MRNBundleUpdater");
        thread.start();
    }

    public static BundleUpdater getInstance() {
        if (instance == null) {
            synchronized (BundleUpdater.class) {
                if (instance == null) {
                    instance = new BundleUpdater();
                }
            }
        }
        return instance;
    }

    /** The updater thread's looper, for work that must run in order with the checks. */
    public Looper getLooper() {
        return thread.getLooper();
    }

    /** Checks for updates if the last check is old enough. */
    public void checkUpdate() {
    }

    /** Checks for updates now. */
    public void forceUpdate() {
    }
}
