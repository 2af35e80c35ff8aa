/*
 * Queues the app's second-stage startup work when run() is called. Each init task goes to
 * AuroraScheduler at CustomOpportunity.FIRST_OPPORTUNITY, except Knb, which starts through
 * AppLauncher with its own config object. Each task is built with a registration name, and tasks
 * refer to one another by that string, not by class. Most tasks get the flags true, false; the
 * touch-matrix and ring-status tasks get false, true.
 */
package com.sankuai.meituan.shell.launcher.second;

import com.meituan.android.aurora.AuroraScheduler;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.launcher.LaunchCallback;
import com.sankuai.meituan.shell.launcher.homepage.io.RingStatusReportTask;
import com.sankuai.meituan.shell.launcher.second.other.BizPayLauncher;
import com.sankuai.meituan.shell.launcher.second.other.EHAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.IMKitAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.LiveLauncher;
import com.sankuai.meituan.shell.launcher.second.other.MachLauncher;
import com.sankuai.meituan.shell.launcher.second.other.MapLauncher;
import com.sankuai.meituan.shell.launcher.second.other.MiniAppInitTask;
import com.sankuai.meituan.shell.launcher.second.other.OceanLauncher;
import com.sankuai.meituan.shell.launcher.second.other.ParamsInitLauncher;
import com.sankuai.meituan.shell.launcher.second.other.PaymentInitTask;
import com.sankuai.meituan.shell.launcher.second.other.SettleInLauncher;
import com.sankuai.meituan.shell.launcher.second.other.SnifferLauncher;
import com.sankuai.meituan.shell.launcher.second.other.TouchMatrixAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.AsgLauncher;
import com.sankuai.wme.CustomOpportunity;
import com.sankuai.wme.environment.sdk.knb.imp.KnbConfigTask;
import com.sankuai.wme.launcher.AppLauncher;

import java.util.Set;

/**
 * 耗时任务集合类
 */
public final class SecondLauncherTasks extends LaunchCallback {

    static {
        Paladin.record(200300858623050698L);
    }

    public SecondLauncherTasks() {
    }

    @Override
    public void run() {
        // The registration name need not match the class: PaymentInitTask is registered as
        // "IdCardOcrAsyncTask", so any dependency list must use the string given here.
        AuroraScheduler.addTask(new PaymentInitTask("IdCardOcrAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new OceanLauncher("OceanAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new SnifferLauncher("SnifferAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        // IMKitAsyncTask is the only task here built with an extra priority argument, 1, which its
        // constructor forwards to WMTask.
        AuroraScheduler.addTask(new IMKitAsyncTask("IMKitAsyncTask", 1, true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new SettleInLauncher("RetailYodaAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new EHAsyncTask("EHAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        // "MachAsyncTask" is the name TouchMatrixAsyncTask lists in dependencyNames(), so the two
        // strings must stay equal.
        AuroraScheduler.addTask(new MachLauncher("MachAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new AsgLauncher("SmartSDKAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new LiveLauncher("TitansLiveAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new ParamsInitLauncher("React2XAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new MapLauncher("MapsAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        // Knb goes through AppLauncher instead of AuroraScheduler.addTask. The anonymous subclass
        // changes only getPriority, which it sets to -10.
        AppLauncher.getInstance().startModuleWithConfig("Knb", new KnbConfigTask() {
                    @Override
                    public int getPriority() {
                        return -10;
                    }
                });

        AuroraScheduler.addTask(new MiniAppInitTask("MMPAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        AuroraScheduler.addTask(new BizPayLauncher("BizPaySDKAsyncTask", true, false), CustomOpportunity.FIRST_OPPORTUNITY);

        // 触点
        AuroraScheduler.addTask(new TouchMatrixAsyncTask("TouchMatrixAsyncTask", false, true), CustomOpportunity.FIRST_OPPORTUNITY);
        // This task and the touch-matrix task before it pass false, true. For TouchMatrixAsyncTask
        // those flags are background false and onMainThread true, the reverse of the tasks above.
        AuroraScheduler.addTask(new RingStatusReportTask("ReportAsyncTask", false, true), CustomOpportunity.FIRST_OPPORTUNITY);
    }

    /**
     * Both process-specific overrides are empty, so tasks are queued only when run() is invoked.
     */
    @Override
    public void runWithProcess(String s) {
    }

    @Override
    public void runWithProcesses(Set<String> set) {
    }
}
