package com.meituan.android.common.weaver.dev.tracer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;

/**
 * Marks each activity lifecycle callback as an instant in the current tracer, e.g.
 * "MainActivity.onCreate". Registered once, on the application of {@link #context}.
 */
public final class ActivityCallbackTrace implements Application.ActivityLifecycleCallbacks {

    /** Set by WeaverDev before register() is called. */
    public static volatile Context context;
    private static boolean registered;

    private ActivityCallbackTrace() {
    }

    public static synchronized void register() {
        if (registered || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityCallbackTrace());
            registered = true;
        }
    }

    private static void mark(Activity activity, String callback) {
        ITracer tracer = Weaver.sTracer;
        if (tracer != null) {
            tracer.traceInstant(activity.getClass().getSimpleName() + "." + callback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mark(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mark(activity, "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mark(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mark(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mark(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        mark(activity, "onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mark(activity, "onDestroy");
    }
}
