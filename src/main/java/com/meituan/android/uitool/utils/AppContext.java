package com.meituan.android.uitool.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the UI tool was started with (set by UiToolManager).
 */
public final class AppContext {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }
}
