// Stand-in for the multi-process SDK's host configuration type, under the name the app imports (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.app.Activity;

import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

/**
 * What the host app tells MultiProcessManager.init: its identity, whether multi-process mode is
 * on, the activity that hosts mini-apps in the main process and the ones that host them in child
 * processes, and the handler for requests reaching the main process.
 */
public abstract class ExceptionHandlingAspect {
    public abstract String getAppVersion();

    public abstract int getAppCatId();

    public abstract String getAppName();

    public abstract String getUUID();

    public abstract boolean isDebug();

    public abstract boolean enableMultiProcess();

    public abstract Class<? extends Activity> getMainProcessActivity();

    public abstract Class<? extends Activity>[] getChildProcessActivity();

    public abstract IPCProcessor getDefaultMainProcessEventHandler();
}
