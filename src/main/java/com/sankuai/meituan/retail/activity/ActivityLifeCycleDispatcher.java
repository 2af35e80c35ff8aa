/*
 * Fans activity lifecycle events out to a list of registered callbacks, while being such a
 * callback itself, so a host can forward each event to one object. addLifeCycle2 adds an observer
 * only once, and each forwarding method then walks the list in registration order and skips null
 * entries. The list is public and shared, so callbacks must not add to it while a pass is running,
 * because ArrayList's iterator then fails fast with ConcurrentModificationException.
 */
package com.sankuai.meituan.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifeCycleDispatcher implements ActivityLifeCycleHost.ActivityLifeCycleCallback {

    static {
        Paladin.record(9091147162631662018L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listeners in registration order. addLifeCycle2 keeps duplicates out, but a null can still
     * end up here, so every loop below tests for null.
     */
    public List<ActivityLifeCycleHost.ActivityLifeCycleCallback> listeners = new ArrayList<>();

    @Override
    public final void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        // The arguments go unchanged to each non-null listener in list order; an exception thrown
        // by one listener stops delivery to the listeners after it.
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onCreate(activity, savedInstanceState);
            }
        }
    }

    @Override
    public final void onStart() {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public final void onResume() {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    @Override
    public final void onPause() {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    public final void onStop() {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    @Override
    public final void onDestroy() {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onDestroy();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Every listener writes into the same outState bundle, so a later listener can overwrite a
        // key that an earlier one set.
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onNewIntent(intent);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityLifeCycleHost.ActivityLifeCycleCallback listener : listeners) {
            if (listener != null) {
                // Every listener receives every result, so each one has to filter on requestCode
                // itself.
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Adds the observer unless an equal one (by equals) is already present, so registering the
     * same instance twice still gives one call per event; a null passed in is stored once and
     * later skipped.
     */
    public final void addLifeCycle2(@NonNull ActivityLifeCycleHost.ActivityLifeCycleCallback activityLifeCycleObserver) {
        if (!listeners.contains(activityLifeCycleObserver)) {
            listeners.add(activityLifeCycleObserver);
        }
    }
}
