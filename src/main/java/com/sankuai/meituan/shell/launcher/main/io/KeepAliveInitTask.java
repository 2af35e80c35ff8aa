/*
 * Loads the stored setting guides through SettingGuideStore as a background launch task, so a
 * failure there is caught, logged and reported instead of ending the launch step with an
 * exception.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

/**
 * 初始化keepAlive配置
 */
public final class KeepAliveInitTask extends BackgroundLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3387997655931866990L);
    }

    public KeepAliveInitTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        try {
            // Any Exception is logged with an empty tag and reported to MonitorManager2, and the
            // task then returns normally.
            SettingGuideStore.loadSettingGuides();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
            MonitorManager2.getInstance().reportException(e, "");
        }
    }
}
