package com.meituan.android.aurora;

/**
 * Launch task run on the background executor.
 */
public abstract class BackgroundLaunchTask extends BaseLaunchTask {

    public BackgroundLaunchTask(String name) {
        super(name);
    }

    public BackgroundLaunchTask(String name, int priority) {
        super(name, priority);
    }

    @Override
    public boolean runsInBackground() {
        return true;
    }
}
