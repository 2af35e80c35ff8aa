/*
 * Hooks activity creation so that, while LaunchMonitor is in safe mode, a creation request is
 * replaced by SafeModeActivity unless the previous request was itself redirected. The redirecting
 * flag alternates: a redirected creation sets it, and the next newActivity call clears it and
 * passes through. The first resume outside a redirect turns safe mode off and runs the stage's
 * onBackground on a new thread, at most once per instance.
 */
package com.meituan.metrics;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public final class SafeModeInstrumentation extends MTInstrumentation {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean redirecting;
    public boolean resumed;

    @Override
    public final Activity newActivity(ClassLoader cl, String className, Intent i) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        String msg = "newActivity: " + className;
        logDebug(msg);
        if (!LaunchMonitor.getInstance().inSafeMode || this.redirecting) {
            this.redirecting = false;
            return getNext().newActivity(cl, className, i);
        }
        if (i != null) {
            // The original intent is passed along unchanged, so its extras are read with the given
            // class loader.
            i.setExtrasClassLoader(cl);
        }
        this.redirecting = true;
        return getNext().newActivity(cl, "com.meituan.metrics.SafeModeActivity", i);
    }

    @Override
    public final void callActivityOnResume(Activity activity) {
        if (!this.redirecting && !this.resumed) {
            LaunchMonitor.getInstance().setInSafeMode(false);
            BlockMonitor.runOnNewThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    LaunchMonitor.getInstance().env.stageInstance().onBackground();
                }
            });
            this.resumed = true;
        }
        super.callActivityOnResume(activity);
    }

    private void logDebug(String msg) {
        if (LaunchMonitor.getInstance().debug) {
            System.out.println("LD Instr:\t\t" + msg);
        }
    }
}
