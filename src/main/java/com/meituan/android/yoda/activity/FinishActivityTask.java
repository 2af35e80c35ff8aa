package com.meituan.android.yoda.activity;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

/** Finishes the activity it was made for, unless it is finishing already. */
public final class FinishActivityTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;

    private FinishActivityTask(Activity activity) {
        this.activity = activity;
    }

    public static Runnable create(Activity activity) {
        return new FinishActivityTask(activity);
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
