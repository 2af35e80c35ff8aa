/*
 * Runs Chromium kernel startup in steps on the main thread. It calls a bridge class, loaded
 * through the WebView class loader, by reflection via Hack. Every bridge call is made only after
 * the remote feature switch reports support. runNextTask looks up a split strategy once, keyed by
 * the kernel versionCode. When that strategy matches the bridge's total task count in the main
 * process, each call runs a batch of taskArray[taskIndex] tasks; otherwise it runs one task per
 * call. After each step the progress fields taskIndex, runTaskCount and strategyName are updated
 * and published through PreloadInjection.
 */
package com.meituan.mtwebkit.internal.optim;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.meituan.android.common.metricx.PreloadInjection;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.MTWebViewFactory;
import com.meituan.mtwebkit.internal.Hack;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.MTWebViewFeatureList;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.mtwebkit.internal.ExceptionReporter;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Arrays;

/*
    Chromium step by step
 */
public final class ChromiumStepByStep {

    public static final String TAG = "StartChromiumStepByStep";

    public static final String BRIDGE_NAME = "com.meituan.mtwebview.chromium.optim.StartChromiumStepByStepBridge";

    /**
     * Returned by getKernelVersion and published under the kernel key when no kernel package info
     * is available.
     */
    public static final String VERSION_UNKNOWN = "0";

    public static final String DEFAULT_STRATEGY = "default"; // 默认拆分策略

    /**
     * Published as the strategy name whenever runNextTask falls back to running one bridge task
     * per call.
     */
    public static final String NO_STRATEGY = "noStrategy";

    /**
     * These five keys name the values that notifyPreload passes to PreloadInjection after every
     * step.
     */
    public static final String KEY_INDEX = "index";

    public static final String KEY_KERNEL = "kernel";

    public static final String KEY_TOTAL = "total";

    public static final String KEY_RUN_TASK_NUM = "runTaskNum";

    public static final String KEY_STRATEGY_NAME = "strategyName";

    /**
     * Set once getSplitStrategy has attempted a lookup, even when nothing was found, so a null
     * strategy is never looked up again in this process.
     */
    public static boolean strategyLoaded = false;

    /**
     * Caches whether MTWebViewFactory.getProvider() returned non-null. While it stays false, every
     * bridge-calling entry point asks for the provider again before touching the bridge.
     */
    public static boolean providerChecked = false;

    /**
     * Counts the steps run so far, one per effective runNextTask call. In strategy mode it also
     * indexes taskArray and stops further steps once it reaches runTaskNum.
     */
    public static volatile int taskIndex = 0;

    /**
     * The number of steps expected: strategy.runTaskNum in strategy mode, or the bridge's total
     * task count in fallback mode.
     */
    public static volatile int runTaskCount = 0;

    public static volatile String strategyName = DEFAULT_STRATEGY;

    static {
        Paladin.record(-7118917093468050898L);
    }


    private interface Constants {
        /**
         * As an int this is -1. The test state getters return it when the feature switch is off.
         */
        int STATE_INVALID = 0xFFFFFFFF;
        String FEATURE_OPTIM_STEP_BY_STEP = "feature_optim_step_by_step";

        /**
         * These names are resolved on the bridge class by reflection, so each must match a method
         * that class actually declares.
         */
        String METHOD_GET_TOTAL_TASK_COUNT = "getTotalTaskCount";
        String METHOD_HAS_NEXT_TASK = "hasNextTask";
        String METHOD_RUN_NEXT_TASK = "runNextTask";
        String METHOD_GET_START_CHROMIUM_STATE_FOR_TEST = "getStartChromiumStateForTest";
        String METHOD_GET_START_CHROMIUM_STEPBYSTEP_STATE_FOR_TEST = "getStartChromiumStepByStepStateForTest";
        String METHOD_REPLACE_TASK_TO_THROW_EXCEPTION_FOR_TEST = "replaceTaskToThrowExceptionForTest";
        String METHOD_RESTORE_REPLACED_TASK_FOR_TEST = "restoreReplacedTaskForTest";
    }

    /**
     * Filled at most once by getSplitStrategy. It stays null when the kernel package info is
     * missing, splitting is disabled, or no strategy exists for the version.
     */
    public static SplitStrategy splitStrategy;

    /*
        using start chromium step by step
     */
    public static boolean isSupported() {
        boolean feature = MTWebViewFeatureList.checkRemoteIfSupport(
                Constants.FEATURE_OPTIM_STEP_BY_STEP);
        MTWebViewLogger.log(TAG, "isSupported " + Boolean.toString(feature));
        return feature;
    }

    /**
     * 获取当前Chromium的task列表总数
     */
    public static int getTotalTaskCount() {
        // With the feature off the count is 0, which never equals a strategy loaded for a real
        // split.
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            try {
                MTWebViewLogger.log(TAG, "getTotalTaskCount");
                return (Integer) Hack.forClass(BRIDGE_NAME, MTWebView
                        .getWebViewClassLoader()).invoke(Constants.METHOD_GET_TOTAL_TASK_COUNT, new Object[0]).result;
            } catch (Throwable e) {
                MTWebViewLogger.log(TAG, "getTotalTaskCount fail");
                ExceptionReporter.report(e);
                // Any failure is reported, and a fixed count of 4 is returned instead of 0. A
                // strategy whose totalTaskCount is 4 would therefore still match in runNextTask.
                return 4;
            }
        } else {
            return 0;
        }
    }

    /**
     * 查询当前是否还有task需要执行
     */
    public static boolean hasNextTask() {
        // The thread check runs before the feature check, so calling this off the main thread
        // throws even when the feature is disabled.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "hasNextTask can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            try {
                if (!providerChecked) {
                    MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                    providerChecked = MTWebViewFactory.getProvider() != null;
                }

                MTWebViewLogger.log(TAG, "hasNextTask");
                Hack hack = Hack.forClass(BRIDGE_NAME, MTWebView.getWebViewClassLoader());
                // Boolean.TRUE.equals treats a null or non-Boolean result as false, so the
                // caller's loop simply ends.
                return Boolean.TRUE.equals(hack.invoke(Constants.METHOD_HAS_NEXT_TASK, new Object[0]).result);
            } catch (Throwable e) {
                // Every failure, including a failing provider lookup, is swallowed and reported as
                // "no next task".
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 运行下一个task
     */
    public static void runNextTask() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "runNextTask can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            MTWebViewLogger.log(TAG, "runNextTask");
            if (!providerChecked) {
                MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                providerChecked = MTWebViewFactory.getProvider() != null;
            }
            // Loaded lazily on the first call and then reused; see strategyLoaded.
            SplitStrategy strategy = getSplitStrategy(); // 获取拆分策略

            // The batch path needs three things: the main process, a loaded strategy, and a
            // strategy total equal to the bridge's current count. getTotalTaskCount makes a fresh
            // reflective call each time it is used here.
            if (ProcessUtils.isMainProcess(AbiUtil.getContext()) && strategy != null && strategy.totalTaskCount == getTotalTaskCount()) {
                MTWebViewLogger.logDetail(TAG, "supportSplitStrategy,kernel: " + strategy.kernelName + "; total: "
                        + strategy.totalTaskCount + "; runTaskNum: " + strategy.runTaskNum + "; taskArray: "
                        + Arrays.toString(strategy.taskArray) + "; strategyName: " + strategy.strategyName, null);
                // Example: taskArray {2,1,1} with runTaskNum 3. Call one runs 2 tasks and sets
                // taskIndex to 1. Calls two and three run 1 task each. From the fourth call on,
                // nothing runs and nothing is published.
                if (taskIndex < strategy.runTaskNum) {
                    // This assumes taskArray holds at least runTaskNum entries; a shorter array
                    // throws ArrayIndexOutOfBoundsException.
                    int count = strategy.taskArray[taskIndex];
                    for (int i = 0; i < count; i++) {
                        // The loop does not consult hasNextTask between runs, so the strategy's
                        // counts alone decide how many bridge tasks run.
                        runNextTaskInGlue();
                    }
                    taskIndex += 1;
                    runTaskCount = strategy.runTaskNum;
                    strategyName = strategy.strategyName;

                    notifyPreload();
                }

            } else { // 拆分策略不匹配，每次只运行一个task
                // In fallback mode there is no upper bound on taskIndex. Each call runs exactly
                // one bridge task and advances the index, so the caller must stop once hasNextTask
                // returns false.
                MTWebViewLogger.log(TAG, "runNextTask no SplitStrategy");
                runNextTaskInGlue();
                taskIndex += 1;
                runTaskCount = getTotalTaskCount();
                strategyName = NO_STRATEGY;

                notifyPreload();

            }

        }

    }

    private static boolean isOptimEnabled() {
        return MTWebViewConfigManager.isOptimEnabled();
    }

    /**
     * Returns the kernel package versionCode as a decimal string, or "0" when no package info
     * exists.
     */
    public static String getKernelVersion() {
        PackageInfo packageInfo = LocalPackageCleaner.getKernelPackageInfo();
        String version = packageInfo == null ? VERSION_UNKNOWN : String
                .valueOf(packageInfo.versionCode);
        return version;
    }

    public static int getRunTaskCount() {
        return runTaskCount;
    }

    public static int getTaskIndex() {
        return taskIndex;
    }

    public static String getStrategyName() {
        return strategyName;
    }

    /**
     * 获取拆分策略
     */
    private static synchronized SplitStrategy getSplitStrategy() {

        // synchronized makes the lookup happen at most once even with concurrent callers. A lookup
        // runs only if kernel package info exists and the split strategy is enabled in config.
        if (!strategyLoaded) {
            PackageInfo packageInfo = LocalPackageCleaner.getKernelPackageInfo();
            if (packageInfo != null && MTWebViewConfigManager.isSplitStrategyEnabled()) {
                MTWebViewLogger.log(TAG, "packageInfo is not null && splitStrategyEnabled");
                String kernelVersion = String.valueOf(packageInfo.versionCode);
                splitStrategy = SplitStrategyManager.findSplitStrategy(kernelVersion);

            }
            strategyLoaded = true;
        }

        MTWebViewLogger.log(TAG, "getSplitStrategy, mSplitStrategy is not null ? "+String.valueOf(splitStrategy != null));
        return splitStrategy;
    }



    /**
     * 运行下一个task
     */
    private static void runNextTaskInGlue() {

        MTWebViewLogger.log(TAG, "runNextTaskInGlue");
        // The invoke result is ignored. This method has no try block, so anything thrown here
        // propagates out of runNextTask before taskIndex is advanced.
        Hack.forClass(BRIDGE_NAME, MTWebView
                .getWebViewClassLoader()).invoke(Constants.METHOD_RUN_NEXT_TASK, new Object[0]);
    }

    private static void notifyPreload() {
        // Publishes the five progress values under their keys. The total comes from one more
        // reflective call to the bridge.
        PreloadInjection.notifyPreloadWillStart(KEY_KERNEL, getKernelVersion());
        PreloadInjection.notifyPreloadWillStart(KEY_TOTAL, String.valueOf(getTotalTaskCount()));
        PreloadInjection.notifyPreloadWillStart(KEY_RUN_TASK_NUM, String.valueOf(runTaskCount));
        PreloadInjection.notifyPreloadWillStart(KEY_INDEX, String.valueOf(taskIndex));
        PreloadInjection.notifyPreloadWillStart(KEY_STRATEGY_NAME, strategyName);
    }

    /**
     * 获取start_chromium的状态
     */
    private static int getStartChromiumStateForTest() {
        // Like the other test hooks, this requires the main thread, refreshes the provider check,
        // and returns STATE_INVALID when the feature is off.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "getStartChromiumStateForTest can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            if (!providerChecked) {
                MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                providerChecked = MTWebViewFactory.getProvider() != null;
            }

            MTWebViewLogger.log(TAG, "getStartChromiumStateForTest");
            // Returns whatever the bridge method returns, unboxed to int.
            return (Integer) Hack.forClass(BRIDGE_NAME, MTWebView
                    .getWebViewClassLoader()).invoke(Constants.METHOD_GET_START_CHROMIUM_STATE_FOR_TEST, new Object[0]).result;
        } else {
            return Constants.STATE_INVALID;
        }
    }

    /**
     * 获取startChromiumStepByStep的状态
     */
    private static int getStartChromiumStepByStepStateForTest() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "getStartChromiumStepByStepStateForTest can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            if (!providerChecked) {
                MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                providerChecked = MTWebViewFactory.getProvider() != null;
            }

            MTWebViewLogger.log(TAG, "getStartChromiumStepByStepStateForTest");
            return (Integer) Hack.forClass(BRIDGE_NAME, MTWebView
                    .getWebViewClassLoader()).invoke(Constants.METHOD_GET_START_CHROMIUM_STEPBYSTEP_STATE_FOR_TEST, new Object[0]).result;
        } else {
            return Constants.STATE_INVALID;
        }
    }

    /**
     * 将startChromiumStepByStep的task列表中的task替换为一个会抛出异常的函数
     */
    private static void replaceTaskToThrowExceptionForTest(int index) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "replaceTaskToThrowExceptionForTest can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            if (!providerChecked) {
                MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                providerChecked = MTWebViewFactory.getProvider() != null;
            }

            MTWebViewLogger.log(TAG, "replaceTaskToThrowExceptionForTest");
            // Passes the index boxed as the single argument to the bridge. Nothing is done when
            // the feature is off.
            Hack.forClass(BRIDGE_NAME, MTWebView.getWebViewClassLoader()).invoke(
                    Constants.METHOD_REPLACE_TASK_TO_THROW_EXCEPTION_FOR_TEST,
                    new Object[]{Integer.valueOf(index)});
        }
    }


    /**
     * 将StepByStep中被替换的函数恢复为原先的函数
     */
    private static void restoreReplacedTaskForTest() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MTWebViewLogger.log(TAG, "restoreReplacedTaskForTest can only run in ui thread");
            throw new RuntimeException("This method needs to be called on the main thread");
        }
        if (MTWebViewFeatureList.checkRemoteIfSupport(Constants.FEATURE_OPTIM_STEP_BY_STEP)) {
            if (!providerChecked) {
                MTWebViewLogger.log(TAG, "MTWebViewFactory.getProvider()");
                providerChecked = MTWebViewFactory.getProvider() != null;
            }

            MTWebViewLogger.log(TAG, "restoreReplacedTaskForTest");
            // Takes no arguments and undoes replacements made by
            // replaceTaskToThrowExceptionForTest. It is also skipped when the feature is off.
            Hack.forClass(BRIDGE_NAME, MTWebView.getWebViewClassLoader()).invoke(
                    Constants.METHOD_RESTORE_REPLACED_TASK_FOR_TEST, new Object[0]);
        }
    }
}
