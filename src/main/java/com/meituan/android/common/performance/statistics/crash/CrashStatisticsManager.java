/*
 * Process-wide holder of one CrashStatistics, reached through the lazily created singleton from
 * getInstance. The expected order is init, then start, then release. init builds the
 * CrashStatistics from PerformanceManager's context and marks the manager ready. start registers
 * its crash reporter. release unregisters the reporter, clears the ready flag and drops the
 * singleton, so the next getInstance builds a fresh, uninitialised manager. storeCrash turns a
 * Throwable into stack-trace text and hands it on with isStored true, so these records go to
 * StoreCrashDao.
 */
package com.meituan.android.common.performance.statistics.crash;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.ISystemStatusManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

import pnf.this_.object.does.not.Exist;

public class CrashStatisticsManager implements ISystemStatusManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CrashStatisticsManager mInstance;
    private CrashStatistics crashStatistics;
    /**
     * Set by init and cleared by release; storeCrash does nothing while it is false.
     */
    private boolean mInit;

    public static CrashStatisticsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "64584344b2ea05efa035a6c60be39d69", 4611686018427387904L, new Class[0], CrashStatisticsManager.class)) {
            return (CrashStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "64584344b2ea05efa035a6c60be39d69", new Class[0], CrashStatisticsManager.class);
        }
        // The first check runs without the lock so calls after creation skip it; the second check
        // inside the lock stops two threads from both creating an instance.
        if (mInstance == null) {
            synchronized (CrashStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new CrashStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public CrashStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "809a2e7e719c0b108f5b194c10b765f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "809a2e7e719c0b108f5b194c10b765f2", new Class[0], Void.TYPE);
        } else {
            this.mInit = false;
        }
    }

    @Override
    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d11c33955d9a827cc5254d37cfe06e00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d11c33955d9a827cc5254d37cfe06e00", new Class[0], Void.TYPE);
            return;
        }
        this.mInit = true;
        // Each init makes a new CrashStatistics, which has no reporter until start is called.
        this.crashStatistics = new CrashStatistics(PerformanceManager.getContext());
    }

    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "060606bb2849c61360add3c51e874d72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "060606bb2849c61360add3c51e874d72", new Class[0], Void.TYPE);
        } else if (this.crashStatistics != null) {
            this.crashStatistics.start();
        }
    }

    @Override
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a37c455427a87c34e8c2fe90754f0a74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a37c455427a87c34e8c2fe90754f0a74", new Class[0], Void.TYPE);
            return;
        }
        if (this.crashStatistics != null) {
            this.crashStatistics.stop();
        }
        // Clearing mInstance makes later getInstance calls return a new manager; code still
        // holding this one sees mInit false, so its storeCrash does nothing.
        this.mInit = false;
        mInstance = null;
    }

    @Override
    public void stopWithConfig() {
    }

    /**
     * Nothing is stored before init or after release. sync true writes on the calling thread, and
     * false posts the write to the IO thread.
     */
    public void storeCrash(Throwable throwable, int i, String activityName, boolean sync) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(i), activityName, new Byte(sync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3603043acd39c9ee56e57d11a18a939b", 4611686018427387904L, new Class[]{Throwable.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(i), activityName, new Byte(sync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3603043acd39c9ee56e57d11a18a939b", new Class[]{Throwable.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (this.mInit && this.crashStatistics != null) {
            // printStackTrace writes the exception, its stack frames and any causes into the
            // StringWriter, and that text becomes the stored crash log.
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            // If PerformanceManager returns a null environment, CrashStatistics skips the record
            // entirely.
            this.crashStatistics.storeCrash(stringWriter.toString(), PerformanceManager.getEnvironment(), activityName, sync, true);
        }
    }
}
