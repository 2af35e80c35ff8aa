package com.sankuai.wme.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;

/**
 * Application lifecycle callbacks, plus hooks for Gson converters, the device UUID, a received
 * token and dropping all tables.
 */
public interface IApplication {

    void attachBaseContext(Application application, boolean debug, String host);

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);

    void onDropAllTables();

    void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void onConfigurationChanged(Configuration configuration);

    int getPriority();

    void addCustomConverter(GsonBuilder gsonBuilder);

    void onGetUUID(Context context, String uuid);

    void onReceiveToken(Context context, String token);

    /** Called on every part, in priority order, before any part's onCreate. */
    default void onBeforeCreate() {
    }

    /** Called on every part when the Application is created (not in safe mode). */
    default void onCreate() {
    }
}
