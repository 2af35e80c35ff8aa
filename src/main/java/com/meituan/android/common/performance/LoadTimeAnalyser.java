package com.meituan.android.common.performance;

/**
 * Page load timing driven by the activity lifecycle (CurrentActivityLifecycleCallbacks): creation starts a page's
 * timing, the first resume marks its GUI load time and destruction ends and reports it, all under the activity's
 * class name, through PerformanceManager's loading-time statistics.
 */
public class LoadTimeAnalyser {

    /** fromLifecycle: the call comes from the activity lifecycle callbacks; the statistics take the key only. */
    public static void loadTimeStart(String key, boolean fromLifecycle) {
        PerformanceManager.loadTimePerformanceStart(key);
    }

    public static void loadTimeGui(String key, boolean fromLifecycle) {
        PerformanceManager.loadTimePerformanceFlagGuiLoadTime(key);
    }

    public static void loadTimeReport(String key, boolean fromLifecycle) {
        PerformanceManager.loadTimePerformanceEnd(key);
    }
}
