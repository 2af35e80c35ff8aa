package com.sankuai.wme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks bound to AppConfig2: each resumed activity counts as a page change and gets
 * the blank-screen check.
 */
public final class AppConfigLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppConfig2 appConfig;

    public AppConfigLifecycleCallbacks(AppConfig2 appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appConfig.onPageChanged(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
