/*
 * Asynchronous launch task that hands the Application held by AppEnv to AppUtil.initDeviceInfo.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

public final class DeviceInfoAsyncTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8093996063397338319L);
    }

    public DeviceInfoAsyncTask(String str) {
        super(str);
    }

    @Override
    public final void execute(Application application) {
        // Takes the Application from AppEnv rather than from the parameter, so the argument the
        // launcher passes in is not used.
        AppUtil.initDeviceInfo(AppEnv.getApplication());
    }
}
