// Stand-in for the Titans step module's AbsStepCountTask (com.sankuai.titans.submodule.step.core): written from the app's calls (not the original).
package com.sankuai.titans.submodule.step.core;

import android.app.Activity;

/**
 * One step-module operation, run for a page with its parameters; the result goes to the callback.
 */
public abstract class AbsStepCountTask<P, C> {

    public abstract void exec(Activity activity, P param, C callback);

    /** Releases what the task holds; the page is going away. */
    public void onDestroy() {
    }
}
