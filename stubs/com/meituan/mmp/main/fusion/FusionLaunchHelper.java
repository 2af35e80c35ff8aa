// Stand-in for the MMP engine's fusion-mode launch helper (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.main.fusion;

import android.content.Intent;

public final class FusionLaunchHelper {
    private FusionLaunchHelper() {
    }

    /** Retry of a failed fusion launch of appId; without the engine there is nothing to relaunch. */
    public static void handleRetry(String appId, Intent launchIntent) {
    }
}
