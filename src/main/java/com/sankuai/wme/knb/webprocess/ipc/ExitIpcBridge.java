/*
 * Finishes every activity ActivityStack tracks in the current process; when run in the web process
 * it then makes a blocking remote call to the same method so the main-process branch finishes that
 * process's activities too.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;

import java.io.Serializable;

public class ExitIpcBridge {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7993249697355408149L);
    }

    @MethodName("exitApplication")
    public static void exitApplication() {
        if (MultiProcessUtils.isWebProcess()) {
            // Web-process activities are closed first, then invokeSync waits until the
            // main-process run has finished its own.
            ActivityStack.getInstance().finishAll();
            RemoteCall remoteCall = RemoteCall.create().setClass(ExitIpcBridge.class);
            remoteCall.methodName = "exitApplication";
            remoteCall.invokeSync((Serializable) null);
        } else if (MultiProcessUtils.isMainProcess()) {
            ActivityStack.getInstance().finishAll();
        }
    }
}
