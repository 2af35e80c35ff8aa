// Stand-in for MRN's MRNLauncherFactory (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;

/**
 * Hands out the process's one MRNLauncher and starts MRN with what was set on it.
 */
public class MRNLauncherFactory {
    private static MRNLauncher launcher;

    public static synchronized MRNLauncher createLauncher(Context context) {
        com.meituan.android.mrn.common.MRNContextHolder.setContext(context);
        if (launcher == null) {
            launcher = new MRNLauncher(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return launcher;
    }

    /** The launcher made by createLauncher, or null before it. */
    public static synchronized MRNLauncher getLauncher() {
        return launcher;
    }

    /** Starts MRN: loads the installed bundles and marks MRN initialized. */
    public static void initialize(Context context) {
        createLauncher(context);
        MRNBundleManager.createInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        MRNLauncher.setInitialized(true);
    }
}
