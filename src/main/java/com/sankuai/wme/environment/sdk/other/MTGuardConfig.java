/*
 * Production launch step whose only work is MTGuard.init with AppEnv's application context; its
 * overrides give priority -1, version code -1 and the channel name MTGuard.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;

public class MTGuardConfig extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2114264992600077446L);
    }

    @Override
    public void initialize(Application application) {
        // Takes its context from AppEnv rather than the application argument, so AppEnv must be
        // initialised before this step runs.
        MTGuard.init(AppEnv.getAppContext());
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
        return "MTGuard";
    }
}
