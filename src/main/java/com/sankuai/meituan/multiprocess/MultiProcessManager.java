package com.sankuai.meituan.multiprocess;

import android.app.Application;

/**
 * Entry point of the multi-process layer: the host passes its application and configuration once
 * at start; ProcessManager.init then starts the process side.
 */
public class MultiProcessManager {

    public static void init(Application application, IMultiProcessConfig config) {
        MultiProcessConfig.getInstance().setConfig(config);
    }
}
