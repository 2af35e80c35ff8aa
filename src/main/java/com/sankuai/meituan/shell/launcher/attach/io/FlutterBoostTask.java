/*
 * Loads ModuleInfo2 data from the application's assets in a non-blocking async launch task and
 * stores it in PreloadHolder.boostInstance, where FlutterRouteTask reads it when building its
 * route config. If reading throws, the exception is logged under the module-info task key and
 * boostInstance is left as it was.
 */
package com.sankuai.meituan.shell.launcher.attach.io;

import android.app.Application;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.launcher.TaskNames;
import com.sankuai.meituan.shell.preload.PreloadHolder;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.wme.utils.AppLogger;

public final class FlutterBoostTask extends AsyncLaunchTask {

    /**
     * Same value as TaskNames.MODULE_INFO_ASYNC_TASK, inlined at compile time.
     */
    public static final String MODULE_INFO_TASK = TaskNames.MODULE_INFO_ASYNC_TASK;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9120415361104588875L);
    }

    public FlutterBoostTask(String name) {
        super(name);
    }

    private FlutterBoostTask(String name, int capacity) {
        super(name, capacity);
    }

    @Override
    public void execute(Application application) {
        try {
            PreloadHolder.boostInstance = ModuleInfo2.readFromAssets(application);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TaskNames.MODULE_INFO_ASYNC_TASK, e);
        }

    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
