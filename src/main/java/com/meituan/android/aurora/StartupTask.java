package com.meituan.android.aurora;

import android.app.Application;

import java.util.List;

/**
 * Launch task identified by id, with its work in {@link #execute} and the ids it waits for in
 * {@link #dependencies}. Runs on the main thread.
 */
public abstract class StartupTask extends BaseLaunchTask {

    public StartupTask(String id) {
        super(id);
    }

    public abstract void execute(Application application);

    public List<String> dependencies() {
        return null;
    }

    @Override
    public final void runTask(Application application) {
        execute(application);
    }

    @Override
    public final List<String> dependencyNames() {
        return dependencies();
    }
}
