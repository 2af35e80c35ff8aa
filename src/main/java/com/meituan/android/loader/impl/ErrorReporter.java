// Stand-in for com.meituan.android.loader.impl.ErrorReporter of the DynLoader SDK (not the original).
package com.meituan.android.loader.impl;

import android.content.Context;

/** Keeps the host environment that load-error reports are tagged with. */
public final class ErrorReporter {

    private static volatile Context appContext;
    private static volatile LoaderEnvironment environment;

    private ErrorReporter() {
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
