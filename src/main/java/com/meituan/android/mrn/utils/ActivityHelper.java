package com.meituan.android.mrn.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the MRN page that was created last, without keeping it alive.
 */
public final class ActivityHelper {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityHelper() {
    }

    /** Called by a page as it is created. */
    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
