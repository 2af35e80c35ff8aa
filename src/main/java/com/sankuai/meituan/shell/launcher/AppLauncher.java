/*
 * Registers the app's startup tasks with the Aurora scheduler and starts its two stages.
 * registerTasks builds the AuroraScheduler singleton and adds each task to stage -2 or stage -1.
 * Between those additions it starts named modules, in the order written, through a separate
 * launcher class that shares this class's simple name. startHighPriority starts stage -2 and
 * startLowPriority starts stage -1, which are the stage numbers used when tasks are added. The
 * class is a singleton reached through getInstance.
 */
package com.sankuai.meituan.shell.launcher;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.launcher.attach.io.FlutterBoostTask;
import com.sankuai.meituan.shell.launcher.attach.ui.DatabaseInitTask;
import com.sankuai.meituan.shell.launcher.attach.ui.FlutterRouteTask;
import com.sankuai.meituan.shell.launcher.attach.ui.MscStartTask;
import com.sankuai.meituan.shell.launcher.attach.ui.NetworkInitTask;
import com.sankuai.meituan.shell.launcher.main.io.AccountFlowTask;
import com.sankuai.meituan.shell.launcher.main.io.BatteryMonitorAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.CdnImageConfigTask;
import com.sankuai.meituan.shell.launcher.main.io.ChainMonitorInit;
import com.sankuai.meituan.shell.launcher.main.io.CodeLogInitTask;
import com.sankuai.meituan.shell.launcher.main.io.DDDAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.DeviceInfoAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.FingerprintInit;
import com.sankuai.meituan.shell.launcher.main.io.HealthControlInit;
import com.sankuai.meituan.shell.launcher.main.io.HomepageLaunchTask;
import com.sankuai.meituan.shell.launcher.main.io.KeepLiveWebViewTask;
import com.sankuai.meituan.shell.launcher.main.io.MTGuardInitTask;
import com.sankuai.meituan.shell.launcher.main.io.MtNetworkInit;
import com.sankuai.meituan.shell.launcher.main.io.MultiStoreModeInterceptorTask;
import com.sankuai.meituan.shell.launcher.main.io.NVLinkerInitTask;
import com.sankuai.meituan.shell.launcher.main.io.PhoenixInitTask;
import com.sankuai.meituan.shell.launcher.main.io.PoiInfoPreloadTask;
import com.sankuai.meituan.shell.launcher.main.io.PrintSdkInitTask;
import com.sankuai.meituan.shell.launcher.main.io.ReceiverRegisterTask;
import com.sankuai.meituan.shell.launcher.main.io.RobustInitTask;
import com.sankuai.meituan.shell.launcher.main.io.SecondLauncherTask;
import com.sankuai.meituan.shell.launcher.main.io.SeedSdkAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.SensorInit;
import com.sankuai.meituan.shell.launcher.main.io.KeepAliveInitTask;
import com.sankuai.meituan.shell.launcher.main.io.SignatureCheckAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.SmartGuideAsyncTask;
import com.sankuai.meituan.shell.launcher.main.io.WmeUtilsInit;
import com.sankuai.meituan.shell.launcher.main.ui.AccountInitTask;
import com.sankuai.meituan.shell.launcher.main.ui.PassportEnvTask;
import com.sankuai.meituan.shell.launcher.main.ui.PushMonitorTask;
import com.sankuai.meituan.shell.launcher.main.ui.RetailInitTask;
import com.sankuai.meituan.shell.launcher.main.ui.WeaverInitTask;
import com.sankuai.meituan.shell.launcher.second.other.ArbiterLauncher;
import com.sankuai.meituan.shell.launcher.second.other.AsgLauncher;
import com.sankuai.meituan.shell.launcher.second.other.ErrorCodeInitAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.IMKitAsyncTask;
import com.sankuai.meituan.shell.launcher.second.other.MapLauncher;
import com.sankuai.meituan.shell.launcher.second.other.OceanLauncher;
import com.sankuai.meituan.shell.launcher.second.other.SettleInLauncher;
import com.sankuai.meituan.shell.launcher.second.other.SnifferLauncher;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.knb.imp.KnbConfigTask;

import java.lang.reflect.Method;

/**
 * App 启动任务入口 Launcher
 */
public final class AppLauncher {

    /**
     * Read by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1343563095959659750L);
    }

    /**
     * Passed only to IMKitAsyncTask, the one task given an explicit priority in registerTasks.
     */
    public static final int DEFAULT_PRIORITY = 1;

    /**
     * Private so the holder's INSTANCE is the only instance.
     */
    private AppLauncher() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, only on first
     * access. Class-initialization locking makes that creation thread-safe without explicit
     * synchronization.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final AppLauncher INSTANCE = new AppLauncher();

        public InstanceHolder() {
        }

        public static AppLauncher getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例
     */
    public static AppLauncher getInstance() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Because this method is static, the receiver passed to PatchProxy is null and the static
        // flag is true. If a dispatch is supported, its returned object is used instead of the
        // holder's instance.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a02ce7532268fb50aae7eb1a0f4a1cef", 4611686018427387904L)) {
            return (AppLauncher) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a02ce7532268fb50aae7eb1a0f4a1cef");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * 高优任务
     */
    public void startHighPriority() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba5c1ffd5001387de62fb1eec4fa23d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba5c1ffd5001387de62fb1eec4fa23d3");
        } else {
            // Stage -2 holds the four tasks registerTasks adds with -2: DatabaseInitTask,
            // FlutterBoostTask, NetworkInitTask and MultiStoreModeInterceptorTask.
            com.meituan.android.aurora.AuroraScheduler.getInstance().startStage(-2);
        }
    }

    /**
     * 低优任务
     */
    public void startLowPriority() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b6d493441635ae2a140fee05930e2db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b6d493441635ae2a140fee05930e2db");
        } else {
            // Stage -1 holds every other task added in registerTasks, including the main-thread
            // and background ones.
            com.meituan.android.aurora.AuroraScheduler.getInstance().startStage(-1);
        }
    }

    /**
     * 注册启动任务
     */
    public AppLauncher registerTasks(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d87d3ce6e78663bb8d8a42cbe65429f", 4611686018427387904L)) {
            return (AppLauncher) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d87d3ce6e78663bb8d8a42cbe65429f");
        }
        // The chain ends in build(), and the returned scheduler receives every addTask,
        // addMainThreadTask and addBackgroundTask call below. The two setDebug calls run in the
        // order written.
        com.meituan.android.aurora.AuroraScheduler builder = com.meituan.android.aurora.AuroraScheduler.getInstance()
                .setDebug(AppEnv.isDebugMode())
                .setDebug(AppEnvironmentBase.getInstance().getAuroraConfig(AppEnv.isDebugMode()))
                .build();

        // Module starts go through a different class, com.sankuai.wme.launcher.AppLauncher. They
        // are interleaved with task registration, so keep their relative order when inserting new
        // lines.
        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Horn");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Babel");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("CrashReporter");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Metrics");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("TopApp");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("AppInfo");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("CipStorage");

        // 启动数据库
        builder.addTask(new DatabaseInitTask("DBTask"), -2);

        // The second argument of each addTask here is the stage number that startHighPriority or
        // startLowPriority later passes to startStage.
        builder.addTask(new FlutterBoostTask("ModuleInfoAsyncTask"), -2);

        // Runs after the first two stage -2 tasks are added and before NetworkInitTask is.
        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("NetWork");

        builder.addTask(new NetworkInitTask("MFlutterStrategyManagerTask"), -2);
        builder.addTask(new MultiStoreModeInterceptorTask("MultiStoreModeInterceptorTask"), -2);

        // From here on, every task goes to stage -1, which only startLowPriority starts.
        builder.addTask(new ArbiterLauncher("MSCRouterHookSyncTask", false, false), -1);
        builder.addTask(new OceanLauncher("OceanAsyncTask", false, true), -1);

        builder.addTask(new FlutterRouteTask("FlutterStartTask"), -1);
        builder.addTask(new SettleInLauncher("RetailYodaAsyncTask", false, true), -1);

        builder.addTask(new IMKitAsyncTask("IMKitAsyncTask", DEFAULT_PRIORITY, false, true), -1);

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Push");

        // 业务相关 applicationTask
        builder.addTask(new RetailInitTask("RetailApplicationTask"), -1);
        // 监听服务器推送消息
        builder.addMainThreadTask(new PushMonitorTask("PushApplicationTask"), -1);
        // 登录模块
        builder.addTask(new AccountInitTask("PassportTask"), -1);
        // Each constructor's string is the task name and need not match the class name; for
        // example, PassportEnvTask is registered as "DebugUITask". Search by the string when
        // tracing a task by name.
        builder.addTask(new PassportEnvTask("DebugUITask"), -1);
        builder.addTask(new WeaverInitTask("FFP"), -1);
        builder.addTask(new MscStartTask("MSCStartTask"), -1);

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("UUID");

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Privacy");

        // 用户启动后台请求
        builder.addTask(new PoiInfoPreloadTask("PoiInfoRequestAsyncTask"), -1);
        // 电池监控
        builder.addTask(new BatteryMonitorAsyncTask("BatteryAsyncTask"), -1);

        // Added through addBackgroundTask rather than addTask, as is DeviceInfoAsyncTask below,
        // while PushMonitorTask uses addMainThreadTask. Keep the same builder call when moving
        // a task.
        builder.addBackgroundTask(new NVLinkerInitTask("NVLinkerAsyncTask"), -1);
        // Like the tasks around it, this uses plain addTask. Only NVLinkerInitTask and
        // DeviceInfoAsyncTask use addBackgroundTask, and only PushMonitorTask uses
        // addMainThreadTask.
        builder.addTask(new ChainMonitorInit("ChainAsyncTask"), -1);

        builder.addTask(new WmeUtilsInit("CrashFixHCallBackAsyncTask"), -1);
        // 指纹
        builder.addTask(new FingerprintInit("FingerPrintAsyncTask"), -1);
        // 图片加载
        builder.addTask(new CdnImageConfigTask("ImageLoaderAsyncTask"), -1);

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Logan");

        // code log初始化
        builder.addTask(new CodeLogInitTask("NovaCodeAsyncTask"), -1);
        // Part of the run of stage -1 tasks between the Logan and Mock module starts, added in the
        // order written.
        builder.addTask(new PhoenixInitTask("PhoenixAsyncTask"), -1);
        // 打印SDK初始化
        builder.addTask(new PrintSdkInitTask("PrintSDKAsyncTask"), -1);
        // robust 修复
        builder.addTask(new RobustInitTask("RobustAsyncTask"), -1);
        builder.addTask(new KeepAliveInitTask("SettingAsyncTask"), -1);
        // 嗅探初始化
        builder.addTask(new SnifferLauncher("SnifferAsyncTask", false, true), -1);
        builder.addTask(new DDDAsyncTask("DDDAsyncTask"), -1);
        builder.addTask(new MTGuardInitTask("MTGuardAsyncTask"), -1);
        builder.addTask(new SeedSdkAsyncTask("SeedAsyncTask"), -1);

        com.sankuai.wme.launcher.AppLauncher.getInstance().startModule("Mock");

        builder.addTask(new SensorInit("DebugAsyncTask"), -1);
        builder.addTask(new MtNetworkInit("FlutterApplicationAsyncTask"), -1);

        // Fully qualified because the main.ui RetailInitTask imported above has the same simple
        // name. The two are separate tasks, registered as RetailApplicationTask and
        // RetailApplicationAsyncTask.
        builder.addTask(new com.sankuai.meituan.shell.launcher.main.io.RetailInitTask("RetailApplicationAsyncTask"), -1);

        builder.addTask(new HealthControlInit("HealthlApplicationAsyncTask"), -1);

        builder.addTask(new ReceiverRegisterTask("IPollingApplicationAsyncTask"), -1);

        builder.addTask(new AccountFlowTask("MainApplicationAsyncTask"), -1);

        builder.addTask(new HomepageLaunchTask("HomepageAsyncTask"), -1);

        builder.addTask(new SecondLauncherTask("SecondAsyncTask"), -1);

        builder.addTask(new SignatureCheckAsyncTask("SignatureCheckAsyncTask"), -1);

        builder.addTask(new KeepLiveWebViewTask("KeepLiveWebViewAsyncTask"), -1);
        builder.addTask(new SmartGuideAsyncTask("SmartSDKAppLifeCycleTask"), -1);
        /**
         * 关闭MTKNB
         */
        com.sankuai.wme.launcher.AppLauncher.getInstance().startModuleWithConfig("Knb", new KnbConfigTask() {
            @Override
            public boolean isRestricted() {
                return true;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }
        });
        //地图初始化任务
        builder.addTask(new MapLauncher("MapsAsyncTask", false, true), -1);
        //unionid生成
        builder.addBackgroundTask(new DeviceInfoAsyncTask("UnionidTask"), -1);
        // The last two stage -1 tasks. AsgLauncher follows the same name-plus-two-booleans
        // constructor form as the other launcher tasks in the second.other package.
        builder.addTask(new AsgLauncher("SmartSDKAsyncTask", false, true), -1);
        builder.addTask(new ErrorCodeInitAsyncTask("ErrorCodeInitAsyncTask"), -1);
        // Returning this allows chaining, for example
        // getInstance().registerTasks(ctx).startHighPriority().
        return this;
    }

    /**
     * Debug 模式下允许应用 Trace
     */
    private void enableTrace() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in the other methods, a supported PatchProxy dispatch replaces the whole body. Here
        // it returns early because the method is void.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57692a4de1dafe2954e49daf3e5638fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57692a4de1dafe2954e49daf3e5638fc");
            return;
        }
        // Outside debug mode the method returns without touching Trace.
        if (!AppEnv.isDebugMode()) {
            return;
        }
        try {
            // setAppTracingAllowed is reached by reflection rather than a direct call. Any
            // failure, such as the method being absent or access being refused, is caught below
            // and only printed, so startup continues.
            Class<?> traceClass = Class.forName("android.os.Trace");
            Method setAppTracingAllowedMethod = traceClass.getDeclaredMethod("setAppTracingAllowed", boolean.class);
            setAppTracingAllowedMethod.invoke(null, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
