package com.meituan.android.aurora;

import android.app.Application;

/**
 * Launch task run on the main thread, with its work in {@link #execute}.
 */
public abstract class AuroraTask extends BaseLaunchTask {

    public AuroraTask(String name) {
        super(name);
    }

    public AuroraTask(String name, int priority) {
        super(name, priority);
    }

    public abstract void execute(Application application);

    @Override
    public final void runTask(Application application) {
        execute(application);
    }
}
