/*
 * Captures an Activity in a Runnable that defers PTIMRecordFragment.dismissOnActivity until the
 * holder calls run, passing the same activity each time.
 */
package com.meituan.android.ptcommonim.video.record;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityDismissRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Activity activity;

    private ActivityDismissRunnable(Activity activity) {
        this.activity = activity;
    }

    /**
     * With the constructor private, this factory is the sole entry point, and it returns the plain
     * Runnable type.
     */
    public static Runnable create(Activity activity) {
        return new ActivityDismissRunnable(activity);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.dismissOnActivity(this.activity);
    }
}
