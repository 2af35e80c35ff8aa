package com.meituan.android.aurora;

/**
 * Launch task run on the main thread.
 */
public abstract class MainThreadLaunchTask extends BaseLaunchTask {

    public MainThreadLaunchTask(String name) {
        super(name);
    }

    @Override
    public final boolean runsInBackground() {
        return false;
    }
}
