/*
 * Runs as a launch task that logs a start line and an end line, each with time since process
 * start, and the end line adds elapsed cost. Between the two logs, execute tests processFlags.
 * Only when the main-process bit is set does it, in debug builds, open and close a system trace
 * section named after the class; otherwise it logs that the process doesn't match. startTime ties
 * the two log steps together. Most methods first ask PatchProxy whether a patch replaces them; if
 * so, they forward the call to accessDispatch and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.LaunchTask;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class TimedTraceTask extends LaunchTask {

    public static final int FLAG_NONE = 0;

    /**
     * Process bits are distinct powers of two (2, 4 and 8), so they can be ORed into one int.
     */
    public static final int FLAG_MAIN_PROCESS = 1 << 1;//主进程

    public static final int FLAG_SUB_PROCESS = 1 << 2;//子进程

    public static final int FLAG_DEBUG = 1 << 3;

    /**
     * The default sets no bits, so a task that uses it fails the main-process check in execute.
     */
    public static final int FLAG_DEFAULT = FLAG_NONE;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1967633474710225662L);
    }

    public boolean requiresMainProcess;

    public int processFlags;

    public String processName;

    public static final String TAG = "BaseTask";
    /**
     * An elapsedRealtime mark that logTaskStart sets and getCostMillis reads; it stays 0 until the
     * start log runs.
     */
    public long startTime;

    /**
     * Copies its arguments into the fields unless a patch takes over. The boolean is boxed as a
     * Byte of 1 or 0 so that the argument array holds objects only.
     */
    private TimedTraceTask(String propName, boolean isTraceEnable, int processFlags) {
        Object[] objArr = {propName, new Byte(isTraceEnable ? (byte) 1 : 0), new Integer(processFlags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0a89c0259617da4bdd0e1f1ec3aa464", 6917529027641081856L)) {
            this.processName = propName;
            this.requiresMainProcess = isTraceEnable;
            this.processFlags = processFlags;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0a89c0259617da4bdd0e1f1ec3aa464");
    }

    /**
     * Ignores its argument and returns true whenever no patch replaces it.
     */
    private boolean isEnabled(boolean megaTimerTest) {
        Object[] objArr = {new Byte(megaTimerTest ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d98281df5b4da1d620aab96aa698da", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d98281df5b4da1d620aab96aa698da")).booleanValue();
        }
        return true;
    }

    private boolean hasMainProcessFlag(int flags) {
        Object[] objArr = {new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c229e5353d36581de3e68ffb8d271f1c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c229e5353d36581de3e68ffb8d271f1c")).booleanValue();
        }
        // Example: FLAG_MAIN_PROCESS | FLAG_DEBUG is 10, and 10 & 2 is 2, so it matches;
        // FLAG_SUB_PROCESS alone is 4, and 4 & 2 is 0, so it doesn't.
        return (flags & FLAG_MAIN_PROCESS) != 0;
    }

    private boolean matchesFlags(boolean megaTimerTest, int processFlags) {
        Object[] objArr = {new Byte(megaTimerTest ? (byte) 1 : 0), new Integer(processFlags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "159e51fe295914ffca1dc9ba6bb77416", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "159e51fe295914ffca1dc9ba6bb77416")).booleanValue();
        }
        // Short-circuits, so the flag test runs only when isEnabled returns true.
        return isEnabled(megaTimerTest) && hasMainProcessFlag(processFlags);
    }

    private int getRequiredFlags() {
        return FLAG_MAIN_PROCESS;
    }

    private boolean isDeferred() {
        return false;
    }

    /**
     * The API 18 requirement matches android.os.Trace, which first appeared at that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void execute() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The start log runs first so that startTime is set before logTaskEnd computes the cost.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "3fafa8367fc3284e4c17dcfe2d539cbd", 4611686018427387904L)) {
            logTaskStart();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "3fafa8367fc3284e4c17dcfe2d539cbd");
        }
        if (matchesFlags(true, this.processFlags)) {
            if (AppEnv.isDebug()) {
                // Begin and end sit back to back on one thread, so the section spans no work of
                // its own.
                Trace.beginSection(getClass().getSimpleName());
            }
            if (AppEnv.isDebug()) {
                Trace.endSection();
            }
        } else {
            // Logged under the same tag string as TAG, naming the class and processName.
            AppLogger.logInfo("BaseTask", "进程不满足: " + getClass().getSimpleName() + ",mProcessName:" + this.processName);
        }
        // Runs after either branch, so the after line is written whether or not the flags matched.
        logTaskEnd();
    }

    private void logTaskStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "3fafa8367fc3284e4c17dcfe2d539cbd", 4611686018427387904L)) {
            this.startTime = SystemClock.elapsedRealtime();
            AppLogger.logInfo("BaseTask", "before: " + getClass().getSimpleName() + ",start:" + getTimeSinceProcessStart() + ",thread:" + getThreadName());
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "3fafa8367fc3284e4c17dcfe2d539cbd");
    }

    private void logTaskEnd() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "2ccfa8fecf635c5157ff48812fda7fbe", 4611686018427387904L)) {
            AppLogger.logInfo("BaseTask", "after: " + getClass().getSimpleName() + ",end:" + getTimeSinceProcessStart() + ",cost:" + getCostMillis() + ",thread:" + getThreadName());
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "2ccfa8fecf635c5157ff48812fda7fbe");
    }

    private long getCostMillis() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "babe9a656c16750be0f3dfe6992a03c0", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "babe9a656c16750be0f3dfe6992a03c0")).longValue();
        }
        // Example: a startTime of 5000 and a current elapsed time of 5120 give a cost of 120 ms.
        // If startTime was never set, it is 0 and the result is the whole elapsed time since boot.
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    private String getThreadName() {
        return Thread.currentThread().getName();
    }

    private long getTimeSinceProcessStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "2e74f1e92facec056b90a7ff23839f3c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "2e74f1e92facec056b90a7ff23839f3c")).longValue();
        }
        // Subtracts the process start time that the metrics TimeUtil reports from the current
        // elapsedRealtime. For example, 5120 - 300 gives 4820 ms since process start.
        return SystemClock.elapsedRealtime() - TimeUtil.processStartElapsedTimeMillis();
    }

    private void onFinish() {
    }
}
