package com.meituan.android.mrn.update;

import android.content.Context;

import com.meituan.android.singleton.ContextHolder;

/**
 * Helpers of the bundle update.
 */
public final class BundleUpdateUtils {

    private BundleUpdateUtils() {
    }

    /** The application context bundle updates and removals run with. */
    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
