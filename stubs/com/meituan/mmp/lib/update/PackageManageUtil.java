// Stand-in for the MMP engine's package store (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.update;

import android.content.Context;

public final class PackageManageUtil {
    private PackageManageUtil() {
    }

    /** Drops the downloaded packages of appId; callback (may be null) runs when done. */
    public static void resetAppPackages(Context context, String appId, Callback callback) {
        if (callback != null) {
            callback.onDone();
        }
    }

    public interface Callback {
        void onDone();
    }
}
