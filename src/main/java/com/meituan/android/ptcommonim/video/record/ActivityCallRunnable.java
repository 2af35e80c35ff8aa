/*
 * Packs an Activity into a Runnable, so that PTIMRecordFragment.callOnActivity runs with that
 * activity whenever the holder of the Runnable calls run.
 */
package com.meituan.android.ptcommonim.video.record;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityCallRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Activity activity;

    private ActivityCallRunnable(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static Runnable create(Activity activity) {
        return new ActivityCallRunnable(activity);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.callOnActivity(this.activity);
    }
}
