/*
 * Callbacks for objects attached to an Activity: one start callback takes a single object, while
 * change and end callbacks take previous and next objects.
 */
package com.meituan.metrics.sampler;

import android.app.Activity;

/**
 * Activity生命周期观察者
 */
public interface ActivityListener {

    void onActivityStart(Activity activity, Object obj);

    void onActivityChange(Activity activity, Object prev, Object next);

    void onActivityEnd(Activity activity, Object prev, Object next);
}
