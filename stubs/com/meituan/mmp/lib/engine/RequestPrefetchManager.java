// Stand-in for the MMP engine's request prefetch (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import android.app.Activity;

import com.meituan.mmp.lib.update.MMPAppProp;

public class RequestPrefetchManager {
    public AppRuntime runtime = new AppRuntime();
    public LocationInfo location;
    public String failReason;
    public boolean failed;

    public boolean finished;

    /** Whether the prefetch has ended, with data or with a failure. */
    public boolean isPrefetchFinished() {
        return finished || failed;
    }

    public static AppRuntime getRuntime(RequestPrefetchManager manager) {
        return manager.runtime;
    }

    public static void doStartPrefetch(RequestPrefetchManager manager, Activity activity, String targetPath, int scene, long startTime) {
    }

    public static void executePrefetch(RequestPrefetchManager manager, MMPAppProp.ExternalConfig.RequestPrefetchConfig config,
                                       RequestPrefetchParams params, long startTime) {
    }

    public static void failPrefetch(RequestPrefetchManager manager, String reason) {
        manager.failed = true;
        manager.failReason = reason;
    }

    public static String getFailReason(RequestPrefetchManager manager) {
        return manager.failReason;
    }

    public static void setLocation(RequestPrefetchManager manager, LocationInfo location) {
        manager.location = location;
    }

    public static class LocationInfo {
        public double latitude;
        public double longitude;
    }
}
