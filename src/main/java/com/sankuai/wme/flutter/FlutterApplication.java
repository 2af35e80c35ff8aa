/*
 * Plugs the Flutter module into the app's IApplication lifecycle hooks. attachBaseContext keeps
 * the host Application, onTerminate unsubscribes everything collected in subscriptions, and
 * getPriority reports 0; every other hook is empty.
 */
package com.sankuai.wme.flutter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.IApplication;

import rx.internal.util.SubscriptionList;

public class FlutterApplication implements IApplication {
    public static final String TAG = "FlutterApplication";
    public static final String NATIVE_CRASH_FLAG_KEY = "flutterNativeCrashFlag";

    static {
        Paladin.record(-847981285512869166L);
    }

    public Application application;

    /**
     * Shared holder for Rx subscriptions tied to the module's life; once it is unsubscribed,
     * SubscriptionList unsubscribes any subscription added later at once.
     */
    public SubscriptionList subscriptions = new SubscriptionList();

    @Override
    public void attachBaseContext(Application app, boolean isDebuggable, String processName) {
        // Only stores the application; the debug flag and the process name are ignored.
        this.application = app;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onReceiveToken(Context context, String token) {
    }

    @Override
    public void onGetUUID(Context context, String uuid) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onTerminate() {
        // The field is public and can be replaced, so it is checked for null before use.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onDropAllTables() {
    }

    @Override
    public void addCustomConverter(GsonBuilder builder) {
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
