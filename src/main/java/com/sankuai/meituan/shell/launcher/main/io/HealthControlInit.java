package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.sankuai.waimai.yiyao.im.manager.HealthIMManager;

/**
 * Starts the health (yiyao) module: its IM channels and message listeners, which nothing else registers.
 */
public final class HealthControlInit extends BackgroundLaunchTask {

    public HealthControlInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        HealthIMManager.getInstance().initSupportChannels();
        HealthIMManager.getInstance().registerListeners();
    }
}
