/*
 * Gives MSI the page context of a Recce container through a weak reference to its Activity, so
 * holding this object does not keep the Activity alive. Activities started for a result are
 * recorded by request code in startActivityForResult. The host must forward each result to
 * onActivityResult, which removes the matching callback and calls it once.
 */
package com.meituan.android.recce.common.bridge.msi;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;

import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.context.IActivityContext;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以弱引用持有 Recce 容器的 Activity, 向 MSI 提供页面上下文.
 */
public final class ActivityContext implements IActivityContext {

    /**
     * Weak, so every accessor returns null once the Activity has been collected.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Callbacks of the activities started for a result, by request code, until
     * {@link #onActivityResult} hands each its result.
     */
    private final Map<Integer, ActivityResultCallback> callbacks = new ConcurrentHashMap<>();

    public ActivityContext(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public Context getContext() {

        return activityRef.get();
    }

    @Override
    public Lifecycle.State getLifecycleState() {
        Activity activity = activityRef.get();
        // instanceof is also false for a collected (null) Activity, so null here means either no
        // Activity or one that is not a LifecycleOwner.
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner compatActivity = (LifecycleOwner) activity;
            return compatActivity.getLifecycle().getCurrentState();
        }
        return null;
    }

    @Override
    public void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback) {
        Activity activity = activityRef.get();
        if (activity != null) {
            // A null callback means nobody waits for the result; the activity is still started but
            // nothing is recorded.
            if (callback != null) {
                // A second request with the same code replaces the earlier callback, which then
                // never receives a result.
                callbacks.put(requestCode, callback);
            }
            activity.startActivityForResult(intent, requestCode);
        } else {
            callback.onFail(0, "current activity is null");
        }
    }

    /**
     * Hands an activity result to the callback registered under its request code, once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // remove rather than get, so a repeated or unknown request code finds nothing and is
        // ignored.
        ActivityResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
