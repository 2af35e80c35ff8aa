/*
 * Runs ErrorCodeInitializer.init on the application as an Aurora background launch task that
 * declares the tasks named "Horn" and "UUID" as its dependencies.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.errorcode.ErrorCodeInitializer;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCodeInitAsyncTask extends BackgroundLaunchTask {

    static {
        Paladin.record(557172049370657646L);
    }

    public static final String TASK_NAME = "ErrorCodeInitAsyncTask";

    public ErrorCodeInitAsyncTask(String taskName) {
        super(taskName);
    }

    @Override
    public List<String> dependencyNames() {
        // Dependencies are matched by name, so these strings must equal the names those tasks are
        // registered under; a new list is built on each call.
        List<String> dep = new ArrayList<>();
        dep.add("Horn");
        dep.add("UUID");
        return dep;
    }

    @Override
    public void runTask(Application application) {
        ErrorCodeInitializer.init(application);
    }
}
