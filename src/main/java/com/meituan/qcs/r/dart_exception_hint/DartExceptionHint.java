/*
 * Holds global switches for this module. init records the application context and the enabled
 * flag. Only when enabled does it register the top-activity tracker for activity lifecycle
 * callbacks. Other code can then read both values through the static getters.
 */
package com.meituan.qcs.r.dart_exception_hint;

import android.app.Application;
import android.content.Context;

import com.meituan.qcs.r.dart_exception_hint.utils.TopActivityTracker;

public final class DartExceptionHint {

    public static Context appContext;

    public static boolean enabled = false;

    public static void init(Application application, boolean enable) {
        DartExceptionHint.enabled = enable;
        DartExceptionHint.appContext = application;
        if (enabled) {
            application.registerActivityLifecycleCallbacks(TopActivityTracker.getInstance());
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
