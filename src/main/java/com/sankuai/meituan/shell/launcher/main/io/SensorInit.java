package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;

/**
 * The debug tools' launch task. Their screens (modules/setting/sensor) are opened by route and keep their
 * own state, so no startup work is left for this task in this build.
 */
public final class SensorInit extends BackgroundLaunchTask {

    public SensorInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
    }
}
