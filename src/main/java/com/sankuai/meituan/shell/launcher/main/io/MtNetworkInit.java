package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.sankuai.meituan.mtnetwork.MTNetwork;

/**
 * 初始化 MTNetwork
 */
public final class MtNetworkInit extends BackgroundLaunchTask {

    public MtNetworkInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        // The guard keeps MTNetwork from being initialized twice if something earlier already did it.
        if (!MTNetwork.getInstance().isInitialized()) {
            MTNetwork.getInstance().init();
        }
    }
}
