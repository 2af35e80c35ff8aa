package com.meituan.android.aurora;

import android.app.Application;

import java.util.List;

/**
 * Launch task with readable hooks: {@link #execute}, {@link #getDependencies},
 * {@link #runOnMainThread} (main thread unless overridden) and {@link #isBlocking} (the stage
 * start waits for it when it runs on another thread).
 */
public abstract class LaunchTask extends BaseLaunchTask {

    public LaunchTask(String name) {
        super(name);
    }

    public LaunchTask(String name, int priority) {
        super(name, priority);
    }

    public abstract void execute(Application application);

    public List<String> getDependencies() {
        return null;
    }

    public boolean runOnMainThread() {
        return true;
    }

    public boolean isBlocking() {
        return false;
    }

    @Override
    public final void runTask(Application application) {
        execute(application);
    }

    @Override
    public final List<String> dependencyNames() {
        return getDependencies();
    }

    @Override
    public final boolean runsInBackground() {
        return !runOnMainThread();
    }
}
