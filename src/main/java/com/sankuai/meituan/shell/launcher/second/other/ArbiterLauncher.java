/*
 * Startup task that first runs the base WMTask step and then registers, with ArbiterHook, an
 * instrumentation delegate built from the application.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.wme.MscRouterDelegate;
import com.sankuai.wme.utils.AppLogger;

/**
 * 向 Arbiter 注册 Instrumentation 钩子
 */
public final class ArbiterLauncher extends WMTask {

    static {
        Paladin.record(1431431008171641548L);
    }

    public ArbiterLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        // Any Throwable thrown during registration is caught and only its message is logged, so a
        // failed hook does not escape doExecute.
        try {
            ArbiterHook.addMTInstrumentation(new MscRouterDelegate(application));
        } catch (Throwable e) {
            AppLogger.logInfo(e.getMessage());
        }
    }
}
