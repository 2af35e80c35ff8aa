/*
 * Hook on the base package injection task. Outside performance tests it posts a check to
 * TaskExecutor, which injects dev tools into the top container's runtime when the launching intent
 * names a devtools server or the vConsole switch preference is on. The original task always
 * proceeds, whether or not the check is posted.
 */
package com.meituan.msc.dev.aop;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.apploader.launchtasks.InjectBasePkgTask;
import com.meituan.msc.modules.container.PageContainer;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

public final class InjectBasePkgAop {

    static {
        Paladin.record(-7899735275902111218L);
    }

    public static InterceptResult<Void> hookInjectBasePkg(final InjectBasePkgTask task) {
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            // The check runs later on the executor, so the top container is read at that time
            // rather than when the hook fires, and the hook does not wait for it.
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    EngineContext runtime = task.runtime;
                    PageContainer controller = runtime.getContainerManager().getTopContainer();

                    ReporterLogger.d("VConsole", "InjectBasePkgTaskAop hookOnInjectBasePkgSuccess runtime:", runtime.runtimeId, ", controller:" + controller);
                    // With no top container there is no activity or intent to inject into, so
                    // nothing happens.
                    if (controller != null) {
                        String devtoolsServerUrl = IntentUtils.getStringExtra(controller.getIntent(), "devtoolsServer");
                        boolean vConsoleEnable = PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("msc_ide_sp_v_console_switch", false);
                        // Either source is enough: a non-empty devtoolsServer extra, or the
                        // vConsole switch, which defaults to false.
                        if (!TextUtils.isEmpty(devtoolsServerUrl) || vConsoleEnable) {
                            runtime.injectDevTools(controller.getActivity(), controller.getIntent());
                        }
                    }
                }
            });
        }
        return InterceptResult.proceed();
    }
}
