/*
 * A startup task that, when executed, builds an AppConfigLifecycleCallbacks around the AppConfig2
 * singleton. It registers that object with the Application, so it receives every activity
 * lifecycle event from then on.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.StartupTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.AppConfig2;
import com.sankuai.wme.AppConfigLifecycleCallbacks;

public final class LifecycleRegistrar extends StartupTask {
    static {
        Paladin.record(8218698500053467919L);
    }

    public LifecycleRegistrar(String id) {
        super(id);
    }

    @Override
    public final void execute(Application application) {
        AppConfig2 appConfig = AppConfig2.getInstance();
        // Each run adds another registration, and the callback is bound to the AppConfig2
        // singleton.
        application.registerActivityLifecycleCallbacks(new AppConfigLifecycleCallbacks(appConfig));
    }
}
