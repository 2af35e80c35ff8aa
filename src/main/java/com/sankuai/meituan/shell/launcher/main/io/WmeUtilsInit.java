package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.banma.fixcrash.Fixcrash;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;

/**
 * Vivo 设备上修复主线程 H 回调崩溃
 */
public final class WmeUtilsInit extends BackgroundLaunchTask {

    public WmeUtilsInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        if (DeviceUtil2.isVivo()) {
            Fixcrash.mInstance.init(new Fixcrash.HCrashMonitor() {
                @Override
                public void onHCrash(Throwable throwable, int type, int rmCode) {
                    AppLogger.logThrowable(throwable);
                }
            });
        }
    }
}
