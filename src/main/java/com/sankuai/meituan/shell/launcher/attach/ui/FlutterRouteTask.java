/*
 * Initializes the RouteManager singleton with a FlutterRouteConfig built from the application, a
 * CustomReporter and the module data FlutterBoostTask stored in PreloadHolder.boostInstance, as a
 * blocking UI launch task.
 */
package com.sankuai.meituan.shell.launcher.attach.ui;

import android.app.Application;

import com.meituan.android.aurora.UiLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.preload.PreloadHolder;
import com.sankuai.meituan.shell.sdk.reporter.CustomReporter;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.FlutterRouteConfig;

import java.util.ArrayList;
import java.util.List;

public final class FlutterRouteTask extends UiLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3104845860120415736L);
    }

    public FlutterRouteTask(String name) {
        super(name);
    }

    @Override
    public void execute(Application application) {
        RouteManager.getInstance().init(new FlutterRouteConfig(AppEnv.getApplication(), new CustomReporter(), PreloadHolder.boostInstance));
    }

    /**
     * Returns an empty list, so no dependency on FlutterBoostTask is declared and execute passes
     * whatever boostInstance holds when it runs.
     */
    @Override
    public List<String> getDependencies() {
        List<String> dependTasks = new ArrayList<>();
        return dependTasks;
    }

    @Override
    public boolean isBlocking() {
        return true;
    }
}
