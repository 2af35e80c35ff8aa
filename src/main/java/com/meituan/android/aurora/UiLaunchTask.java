package com.meituan.android.aurora;

/**
 * Launch task run on the main thread.
 */
public abstract class UiLaunchTask extends LaunchTask {

    public UiLaunchTask(String name) {
        super(name);
    }

    @Override
    public final boolean runOnMainThread() {
        return true;
    }
}
