package com.meituan.android.aurora;

import android.app.Application;

/**
 * Task run on the main thread when it is next idle.
 */
public abstract class Leisure extends BaseLaunchTask {

    public Leisure(String name) {
        super(name);
    }

    public abstract void execute(Application application);

    @Override
    public final void runTask(Application application) {
        execute(application);
    }

    @Override
    public final boolean runsWhenIdle() {
        return true;
    }
}
