package com.meituan.android.singleton;

import android.content.Context;

/**
 * The application's context for library code. The shell sets ContextHolder when the application
 * attaches its base context; this hands that context out, as the application context where one is
 * set.
 */
public final class ApplicationSingleton {

    private ApplicationSingleton() {
    }

    public static Context getContext() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
