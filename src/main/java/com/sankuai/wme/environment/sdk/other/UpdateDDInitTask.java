package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.met.mercury.load.core.ActivityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;

/**
 * Sets up the dynamic delivery (DD) loader's environment: its activity tracker, so resource
 * loads know which page is in front or that the app is in the background.
 */
public class UpdateDDInitTask extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public int getVersionCode() {
        return -1;
    }

    @Override
    public String getChannelName() {
        return "UpdateDD";
    }
}
