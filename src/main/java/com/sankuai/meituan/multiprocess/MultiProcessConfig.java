package com.sankuai.meituan.multiprocess;

import android.app.Activity;

import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

/**
 * Holds the host's IMultiProcessConfig set by MultiProcessManager.init. Before init every switch
 * is off and no classes are known.
 */
public class MultiProcessConfig {

    private static final MultiProcessConfig INSTANCE = new MultiProcessConfig();

    private IMultiProcessConfig config;
    private IPCProcessor defaultMainProcessEventHandler;

    public static MultiProcessConfig getInstance() {
        return INSTANCE;
    }

    void setConfig(IMultiProcessConfig config) {
        this.config = config;
        this.defaultMainProcessEventHandler = config != null ? config.getDefaultMainProcessEventHandler() : null;
    }

    public IMultiProcessConfig getConfig() {
        return config;
    }

    public boolean isDebug() {
        return config != null && config.isDebug();
    }

    public boolean enableMultiProcess() {
        return config != null && config.enableMultiProcess();
    }

    public Class<? extends Activity> getMainProcessActivity() {
        return config != null ? config.getMainProcessActivity() : null;
    }

    public Class<? extends Activity>[] getChildProcessActivity() {
        return config != null ? config.getChildProcessActivity() : null;
    }

    /**
     * The handler is asked from the host once, at init, so every service shares one instance.
     */
    public IPCProcessor getDefaultMainProcessEventHandler() {
        return defaultMainProcessEventHandler;
    }
}
