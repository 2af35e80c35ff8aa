/*
 * Resolves the page path to launch by trying, in order, the result of SetLaunchPathTask, the
 * launch parameter given at construction, and finally the app config's root path. A candidate is
 * used only when AppConfigModule.isValidPath accepts it, and every outcome is an already-completed
 * future.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.update.AppConfigModule;

public class PathCheckTask extends AsyncTask2<String> {
    static {
        Paladin.record(6967789510550331471L);
    }

    public String path;
    public AppConfigModule config;

    public PathCheckTask(String launchParams, AppConfigModule config) {
        super("PathCheckTask");
        this.path = launchParams;
        this.config = config;
    }

    @Override
    public final CompletableFuture<String> execute(TaskContext ctx) {
        String launchPath = null;
        final TaskHandle<?> task = ctx.findTask(SetLaunchPathTask.class);
        if (task != null) {
            launchPath = (String) ctx.getTaskResult((SetLaunchPathTask) task);
        }
        // If SetLaunchPathTask is not registered, launchPath stays null and isValidPath decides;
        // e.g. an invalid computed path with a valid parameter yields the parameter.
        if (config.isValidPath(launchPath)) {
            return CompletableFuture.completedFuture(launchPath);
        }

        if (config.isValidPath(path)) {
            return CompletableFuture.completedFuture(path);
        }

        return CompletableFuture.completedFuture(config.getRootPath());
    }
}
