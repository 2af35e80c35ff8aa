// Stand-in for MRN's MRNInitializer (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;

/**
 * Starts MRN late, from the first page that needs it, when the app did not start it at launch.
 */
public class MRNInitializer {
    public static void init(Context context) {
        if (!MRNLauncher.isInitialized()) {
            MRNLauncherFactory.initialize(context);
        }
    }
}
