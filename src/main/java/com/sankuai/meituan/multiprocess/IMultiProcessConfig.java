package com.sankuai.meituan.multiprocess;

import android.app.Activity;

import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

/**
 * What the host app tells the multi-process layer: its identity, whether child processes are used,
 * the activities that host mini-apps in the main and in the child processes, and the handler for
 * requests reaching the main process.
 */
public interface IMultiProcessConfig {

    String getAppVersion();

    int getAppCatId();

    String getAppName();

    String getUUID();

    boolean isDebug();

    boolean enableMultiProcess();

    Class<? extends Activity> getMainProcessActivity();

    Class<? extends Activity>[] getChildProcessActivity();

    IPCProcessor getDefaultMainProcessEventHandler();
}
