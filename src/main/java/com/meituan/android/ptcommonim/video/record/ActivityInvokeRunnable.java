/*
 * Holds an Activity and forwards it to PTIMRecordFragment.invokeOnActivity when run is called, so
 * the call can be handed around as a Runnable.
 */
package com.meituan.android.ptcommonim.video.record;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityInvokeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Activity activity;

    private ActivityInvokeRunnable(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so every instance comes from here; callers see only Runnable.
     */
    public static Runnable create(Activity activity) {
        return new ActivityInvokeRunnable(activity);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.invokeOnActivity(this.activity);
    }
}
