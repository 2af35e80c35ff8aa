/*
 * Deferred task that reports an update result to the loader's update API, along with the loader's
 * update listener. The updateApi field is cast to AppUpdateApi, so it must hold that type when the
 * task runs, or a ClassCastException is thrown.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.api.update.AppUpdateApi;
import com.meituan.mmp.lib.update.AppUpdateResult;
import com.meituan.robust.ChangeQuickRedirect;

public final class BaseAppLoader$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppUpdateResult updateResult;
    public final BaseAppLoader appLoader;

    public BaseAppLoader$2(BaseAppLoader appLoader, AppUpdateResult appUpdateResult) {
        this.appLoader = appLoader;
        this.updateResult = appUpdateResult;
    }

    @Override
    public final void run() {
        ((AppUpdateApi) this.appLoader.updateApi).notifyUpdateResult(this.updateResult, this.appLoader.updateListener);
    }
}
