/*
 * Keeps one shared manager around a MemoryStatistics object and passes the lifecycle calls init,
 * start, release and stopWithConfig on to it. Any Throwable is caught and handed to
 * PerformanceManager.storeCrash with tag "perf", so no failure reaches the caller. Each method
 * first asks PatchProxy whether a patch replaces it; if so, the call is dispatched there and the
 * body is skipped. release tears the statistics down and clears the shared instance, so the next
 * getInstance builds a fresh manager. stopWithConfig releases only when the memory switch in
 * Configuration is off.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.ISystemStatusManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MemoryStatisticsManager implements ISystemStatusManager {
    /**
     * Static hook passed to every PatchProxy check in this class; whenever a check succeeds, the
     * method returns the result of PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MemoryStatistics memoryStatistics;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed manager.
     */
    private static volatile MemoryStatisticsManager mInstance;

    public MemoryStatisticsManager() {
        // When a patched constructor is supported, the patch runs and the fields keep their
        // defaults (memoryStatistics stays null); otherwise a new MemoryStatistics is created.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "b433b9a19229124fff855c7fef47a8d9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b433b9a19229124fff855c7fef47a8d9", new Class[0], void.class);
            return;
        }
        mInit = false;
        memoryStatistics = new MemoryStatistics();
        mInit = false;
        memoryStatistics = new MemoryStatistics();
    }

    public static MemoryStatisticsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c31040d1a4b040464df08e6fa9a965c7",
                new Class[0], MemoryStatisticsManager.class)) {
            return (MemoryStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true, "c31040d1a4b040464df08e6fa9a965c7", new Class[0], MemoryStatisticsManager.class);
        }
        // Double-checked locking: the outer test avoids taking the class lock once the instance
        // exists, and the inner test stops two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (MemoryStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new MemoryStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * True only after memoryStatistics.init() has returned without throwing; release sets it back
     * to false.
     */
    private boolean mInit = false;

    /**
     * 初始化
     */
    @Override
    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d1f332bf7320acf0e46f5b4e71ead32",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8d1f332bf7320acf0e46f5b4e71ead32", new Class[0], void.class);
            return;
        }
        try {
            // If init() throws, mInit stays false and the error is recorded rather than rethrown.
            memoryStatistics.init();
            mInit = true;
        } catch (Throwable throwable) {
            PerformanceManager.storeCrash(throwable,"perf",false);
        }
    }

    /**
     * 开启分析
     */
    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8067166d7f173d10330b2f505871b73c",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8067166d7f173d10330b2f505871b73c", new Class[0], void.class);
            return;
        }
        try {
            memoryStatistics.start();
        } catch (Throwable throwable) {
            PerformanceManager.storeCrash(throwable,"perf",false);
        }
    }

    /**
     * 结束分析
     */
    @Override
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d96567ac3db6ba0fd3198bc54e5afbe",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1d96567ac3db6ba0fd3198bc54e5afbe", new Class[0], void.class);
            return;
        }
        // stop comes before release; if either throws, the later steps are skipped, so mInit and
        // mInstance keep their values.
        try {
            memoryStatistics.stop();
            memoryStatistics.release();
            mInit = false;
            // Clearing the singleton makes the next getInstance create a new manager with a new
            // MemoryStatistics, while callers still holding this object keep the released one.
            mInstance = null;
        } catch (Throwable throwable) {
            PerformanceManager.storeCrash(throwable,"perf",false);
        }
    }

    /**
     * 根据配置开关决定是否停止内存占用监测
     */
    @Override
    public void stopWithConfig() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a31ab3d79e236d51068816f49dc3f8a",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4a31ab3d79e236d51068816f49dc3f8a", new Class[0], void.class);
            return;
        }
        try {
            // A true memory switch means monitoring should continue, so the method returns without
            // releasing.
            if (Configuration.getInstance().getConfig().isMemory()) {
                return;
            }
            release();
        } catch (Throwable throwable) {
            PerformanceManager.storeCrash(throwable,"perf",false);
        }
    }


    /**
     * 当前已用内存大小
     */
    public long getCurrentUseMemorySize() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96b0dde94f4f62447ad1eeefd21ac760",
                new Class[0], long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "96b0dde94f4f62447ad1eeefd21ac760", new Class[0], long.class);
        }
        try {
            return memoryStatistics.getCurrentUseMemorySize();
        } catch (Throwable throwable) {
            PerformanceManager.storeCrash(throwable,"perf",false);
            // Parses to 0, so a failed read reports zero bytes in use rather than throwing.
            return Long.valueOf("0");
        }

    }
}
