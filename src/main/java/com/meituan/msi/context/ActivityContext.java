package com.meituan.msi.context;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;

/**
 * The host activity of a container, as MSI sees it.
 */
public interface ActivityContext {

    /**
     * The current activity, or null once it is gone.
     */
    Activity getActivity();

    /**
     * A context for the container; by default the activity itself.
     */
    default Context getContext() {
        return getActivity();
    }

    /**
     * The application context, or null when no context is available.
     */
    default Context getAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * Lifecycle state of the activity, or null when it is not known.
     */
    Lifecycle.State getLifecycleState();

    /**
     * Starts the activity; the result (or the failure to start) goes to callback.
     */
    void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback);
}
