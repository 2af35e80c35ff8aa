/*
 * Turns PTIMRecordFragment.runOnActivity into a Runnable by capturing the Activity at creation and
 * passing it in when run is called.
 */
package com.meituan.android.ptcommonim.video.record;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityRunRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Activity activity;

    private ActivityRunRunnable(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static Runnable create(Activity activity) {
        return new ActivityRunRunnable(activity);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.runOnActivity(this.activity);
    }
}
