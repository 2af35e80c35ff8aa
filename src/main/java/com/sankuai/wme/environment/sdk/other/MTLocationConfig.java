/*
 * Production launch step that initialises the MasterLocatorHolder singleton with the application
 * from AppEnv, and reports priority -1, version code -1 and the channel name MTLocation.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;

public class MTLocationConfig extends ProdLaunchConfig{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3827010198757770991L);
    }

    @Override
    public void initialize(Application application) {
        // Uses AppEnv.getApplication() instead of the parameter, so AppEnv has to be set up before
        // this step.
        MasterLocatorHolder.getInstance().init(AppEnv.getApplication());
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
        return "MTLocation";
    }
}
