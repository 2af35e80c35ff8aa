/*
 * Callback contract for Activity lifecycle transitions from creation through stop; destruction has
 * no callback here.
 */
package com.meituan.metrics.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleListener {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

}
