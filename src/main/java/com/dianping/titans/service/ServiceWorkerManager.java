package com.dianping.titans.service;

import android.content.Context;

/**
 * Holder of the titans service-worker/offline cache state, created once per process with the application
 * context (createInstance); getInstance is null until then. Only the members callers in the sources use
 * that can be worked out are here (see the part report for the rest).
 */
public class ServiceWorkerManager {

    /** Offline debug switch, toggled from the KNB debug panel (DebugMod). */
    public static volatile boolean DEBUG;

    private static volatile ServiceWorkerManager sInstance;

    private final Context context;

    private ServiceWorkerManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on first call; true when an instance exists afterwards (false for a null context).
     */
    public static boolean createInstance(Context context) {
        if (sInstance == null) {
            synchronized (ServiceWorkerManager.class) {
                if (sInstance == null) {
                    if (context == null) {
                        return false;
                    }
                    Context app = context.getApplicationContext();
                    sInstance = new ServiceWorkerManager(app != null ? app : context);
                }
            }
        }
        return true;
    }

    public static ServiceWorkerManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return context;
    }
}
