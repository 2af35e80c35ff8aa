package com.meituan.android.aurora;

/**
 * Launch task run on the background executor.
 */
public abstract class AsyncLaunchTask extends LaunchTask {

    public AsyncLaunchTask(String name) {
        super(name);
    }

    public AsyncLaunchTask(String name, int priority) {
        super(name, priority);
    }

    @Override
    public final boolean runOnMainThread() {
        return false;
    }
}
