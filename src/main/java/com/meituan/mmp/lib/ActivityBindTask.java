/*
 * Wraps an Activity in a Runnable so the call to ContainerController.bindActivity can be handed to
 * a scheduler and made later, on whatever thread runs the task.
 */
package com.meituan.mmp.lib;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ActivityBindTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;

    private ActivityBindTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build the task.
     */
    public static Runnable create(Activity activity) {
        return new ActivityBindTask(activity);
    }

    @Override
    public final void run() {
        ContainerController.bindActivity(this.activity);
    }
}
