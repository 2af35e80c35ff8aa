// Stand-in for com.meituan.android.loader.impl.ErrorReporter of the DynLoader SDK (not the original).
package com.meituan.android.loader.impl;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Keeps the host environment that load-error reports are tagged with. */
public final class ErrorReporter {

    private static volatile Context appContext;
    private static volatile LoaderEnvironment environment;

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** No report service in this build: the error is written to the log. */
    public void report(Throwable tr) {
        reportWithExtras(tr, null);
    }

    public void reportWithExtras(Throwable tr, Map<String, Object> extras) {
        Log.e("DynLoader", "load error, env: " + environment + (extras == null ? "" : ", extras: " + extras), tr);
    }

    public static void init(Context context, LoaderEnvironment loaderEnvironment) {
        appContext = context == null ? null : context.getApplicationContext();
        environment = loaderEnvironment;
    }

    public static Context getContext() {
        return appContext;
    }

    public static LoaderEnvironment getEnvironment() {
        return environment;
    }
}
