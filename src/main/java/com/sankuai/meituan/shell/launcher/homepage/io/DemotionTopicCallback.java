/*
 * Receives the result of the beginSync call that KeepAliveTask.startTopicSync makes for
 * order_page_demotion_topic, and writes success or failure to the debug log under the
 * KeepAliveAsyncTask tag.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import com.dianping.sdk.pike.CommonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class DemotionTopicCallback implements CommonCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeepAliveTask keepAliveTask;

    public DemotionTopicCallback(KeepAliveTask keepAliveTask) {
        this.keepAliveTask = keepAliveTask;
    }

    @Override // com.dianping.sdk.pike.CommonCallback
    public final void onSuccess(String str) {
        AppLogger.logDebug("KeepAliveAsyncTask", "onSuccess() called with: s = [" + str + "]");
    }

    @Override // com.dianping.sdk.pike.CommonCallback
    public final void onFailed(int i, String str) {
        // The failure code and text are only logged; no retry happens and KeepAliveTask is not
        // informed.
        AppLogger.logDebug("KeepAliveAsyncTask", "onFailed() called with: i = [" + i + "], s = [" + str + "]");
    }
}
