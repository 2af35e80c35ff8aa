package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;

/**
 * Starts tracking the activity stack (top activity, foreground state) for the rest of the app,
 * and the list of open activities that an exit finishes (ActivityStack.finishAll).
 */
public class TopAppInitTask extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initialize(Application application) {
        ActivityStackTracker.registerLifecycleDispatcher(application);
        ActivityStack.getInstance().registerLifecycle(application);
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "TopApp";
    }
}
