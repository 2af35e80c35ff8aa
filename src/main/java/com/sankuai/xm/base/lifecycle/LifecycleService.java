package com.sankuai.xm.base.lifecycle;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the SDK runs in (set by BaseToolsInit).
 */
public class LifecycleService {
    private static final LifecycleService sInstance = new LifecycleService();
    private volatile Application mApp;

    public static LifecycleService getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            mApp = (Application) app;
        } else if (context instanceof Application) {
            mApp = (Application) context;
        }
    }

    /**
     * Null before init.
     */
    public Application getApp() {
        return mApp;
    }
}
