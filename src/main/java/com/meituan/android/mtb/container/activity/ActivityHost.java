/*
 * Lets a container view reach its hosting Activity and register or unregister listeners for that
 * Activity's results and lifecycle events.
 */
package com.meituan.android.mtb.container.activity;

import android.app.Activity;

public interface ActivityHost {

    Activity getActivity();

    void addActivityEventListener(ActivityResultListener listener);

    void removeActivityEventListener(ActivityResultListener listener);

    void addActivityLifecycleCallback(ActivityLifecycleAdapter callback);

    void removeActivityLifecycleCallback(ActivityLifecycleAdapter callback);
}
