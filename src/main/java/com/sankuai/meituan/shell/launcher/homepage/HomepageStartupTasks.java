/*
 * Registers the homepage stage of startup work with the shared LaunchScheduler. run adds one
 * anonymous status task and then a series of named task objects, passing the same second argument,
 * 2, for every one of them, and does nothing else. The two process-specific callbacks are empty,
 * so run is the only path that registers work. The status task calls the base doExecute first,
 * then logs and sets the static MemoryGcHook.disabled flag to true.
 */
package com.sankuai.meituan.shell.launcher.homepage;

import android.app.Application;

import com.meituan.android.aurora.LaunchScheduler;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.shell.launcher.LaunchCallback;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.shell.launcher.homepage.io.AppExitInfoReporter;
import com.sankuai.meituan.shell.launcher.homepage.io.BossWifiModule;
import com.sankuai.meituan.shell.launcher.homepage.io.KeepAliveTask;
import com.sankuai.meituan.shell.launcher.homepage.io.KnbPrewarmTask;
import com.sankuai.meituan.shell.launcher.homepage.io.LifecycleRegistrar;
import com.sankuai.meituan.shell.launcher.homepage.io.MainProcessStartTask;
import com.sankuai.meituan.shell.launcher.homepage.io.MemoryDumpTask;
import com.sankuai.meituan.shell.launcher.homepage.io.NetTrafficTask;
import com.sankuai.meituan.shell.launcher.homepage.io.PaladinInitTask;
import com.sankuai.meituan.shell.launcher.homepage.io.PermissionInitTask;
import com.sankuai.meituan.shell.launcher.homepage.io.PrefetchInitTask;
import com.sankuai.meituan.shell.launcher.homepage.io.RingStatusReportTask;
import com.sankuai.meituan.shell.launcher.homepage.io.TtsInitTask;
import com.sankuai.meituan.shell.launcher.homepage.io.VoiceAssistantModule;
import com.sankuai.meituan.shell.launcher.homepage.io.WebViewCleanTask;
import com.sankuai.meituan.shell.launcher.homepage.io.TransmitterInitTask;
import com.sankuai.meituan.shell.launcher.homepage.io.RemoteAssistanceAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.BootPictureTask;
import com.sankuai.meituan.shell.launcher.second.other.BizPayLauncher;
import com.sankuai.meituan.shell.launcher.second.other.EHAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.LiveLauncher;
import com.sankuai.meituan.shell.launcher.second.other.MachLauncher;
import com.sankuai.meituan.shell.launcher.second.other.MetricsInitTask;
import com.sankuai.meituan.shell.launcher.second.other.MiniAppInitTask;
import com.sankuai.meituan.shell.launcher.second.other.ParamsInitLauncher;
import com.sankuai.meituan.shell.launcher.second.other.PaymentInitTask;
import com.sankuai.meituan.shell.launcher.second.other.TouchMatrixAsyncTask;
import com.sankuai.wme.utils.AppLogger;

import java.util.Set;

/**
 * 首页上需要初始化的业务。
 */

public final class HomepageStartupTasks extends LaunchCallback {

    static {
        Paladin.record(-8939323287540265705L);
    }

    @Override
    public final void run() {
        // Several constructor names differ from their class names, for example LifecycleRegistrar
        // is named BlankScreenAsyncTask, so search by both the class and the string when tracing a
        // task.
        LaunchScheduler patchTask = LaunchScheduler.getInstance();

        // Anonymous WMTask built with false and true, the same flag pair that most later two-flag
        // tasks pass.
        patchTask.addTask(new WMTask("StatusTask", false, true) {
            @Override
            public final void doExecute(Application application) {
                // Base behaviour runs first; only after it returns is the launch logged and
                // MemoryGcHook.disabled set, a static change visible to any code in the process
                // that reads it.
                super.doExecute(application);
                AppLogger.logInfo("isLaunched");
                MemoryGcHook.disabled = true;

            }
        }, 2);

        // Each registration from here on passes 2, like the status task; the constructors take
        // either a name alone or a name plus two booleans.
        patchTask.addTask(new TtsInitTask("TTSAsync"), 2);
        patchTask.addTask(new VoiceAssistantModule("AISpeechAsyncTask"), 2);
        patchTask.addTask(new LifecycleRegistrar("BlankScreenAsyncTask"), 2);

        patchTask.addTask(new KeepAliveTask("KeepAliveAsyncTask"), 2);
        patchTask.addTask(new PermissionInitTask("PermissionAsyncTask"), 2);
        patchTask.addTask(new LiveLauncher("TitansLiveAsyncTask", false, true), 2);
        patchTask.addTask(new PaladinInitTask("PaladinAsyncTask"), 2);
        patchTask.addTask(new MainProcessStartTask("InfoReportAsyncTask"), 2);
        patchTask.addTask(new WebViewCleanTask("StabilityOptimizeTask"), 2);
        patchTask.addTask(new AppExitInfoReporter("AppExitInfoAsyncTask"), 2);
        patchTask.addTask(new NetTrafficTask("NetTrafficAsyncTask"), 2);
        patchTask.addTask(new PrefetchInitTask("PrefetchNetworkAsyncTask"), 2);
        patchTask.addTask(new MemoryDumpTask("MonitorSpAsyncTask"), 2);
        // PaymentInitTask is the only task here built with true then false; every other two-flag
        // task passes false then true.
        patchTask.addTask(new PaymentInitTask("IdCardOcrAsyncTask", true, false), 2);
        patchTask.addTask(new EHAsyncTask("EHAsyncTask", false, true), 2);
        patchTask.addTask(new ParamsInitLauncher("React2XAsyncTask", false, true), 2);
        patchTask.addTask(new MachLauncher("MachAsyncTask", false, true), 2);
        patchTask.addTask(new MiniAppInitTask("MMPAsyncTask", false, true), 2);

        patchTask.addTask(new RingStatusReportTask("ReportAsyncTask", false, true), 2);
        patchTask.addTask(new TouchMatrixAsyncTask("TouchMatrixAsyncTask", false, true), 2);
        // BootPictureTask is imported from the main.io package, while the other named tasks come
        // from homepage.io or second.other.
        patchTask.addTask(new BootPictureTask("LoadBootPicAsyncTask"), 2);

        patchTask.addTask(new BizPayLauncher("BizPaySDKAsyncTask", false, true), 2);
        patchTask.addTask(new RemoteAssistanceAsyncTask("RemoteAssistanceTask"), 2);
        patchTask.addTask(new MetricsInitTask("MetricsAsyncTask", false, true), 2);
        patchTask.addTask(new TransmitterInitTask("TaskTransmitterAsync"), 2);
        patchTask.addTask(new BossWifiModule("BossWifiAsync", false, true), 2);
        patchTask.addTask(new KnbPrewarmTask("KnbPrewarmAsyncTask"), 2);
    }

    @Override
    public final void runWithProcess(String processName) {

    }

    @Override
    public final void runWithProcesses(Set<String> processes) {

    }
}
