/*
 * Watches for application-not-responding events and stores each accepted one. init builds a crash
 * reporter tagged "performance" and filtered by the current PerformanceStrategy. It then creates
 * an AnrWatchDog that calls back into onAppNotResponding, and an AnrFileObserver that watches the
 * trace location chosen by fetchObserverPath. start and stop switch the watchdog and observer on
 * and off, but only after init has found a Context. Each reported AnrEntity must pass the
 * strategy's shouldReport check before AnrDao.addAnrData saves it on an IO thread.
 */
package com.meituan.android.common.performance.statistics.anr;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Looper;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.AnrDao;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FilenameFilter;

import pnf.this_.object.does.not.Exist;

import com.meituan.snare.CrashCallback;
import com.meituan.snare.CrashReport;
import com.meituan.snare.CrashReporter;
import com.meituan.android.common.performance.PerformanceStrategy;

public class AnrStatistics implements AnrWatchDog.ANRListener {

    /**
     * Threshold handed as the first argument to the AnrWatchDog built in init.
     */
    public final static int ANR_TIME = 5000;

    /**
     * Whole directory watched on devices where the trace output is not pinned to the single file;
     * see fetchObserverPath.
     */
    private final static String TRACE_PATH = "/data/anr/";

    /**
     * Single trace file watched on Android M and later, and on Lollipop-level devices that show no
     * mtk_ entries under /proc/.
     */
    private final static String TRACE_PATH_FILE = "/data/anr/traces.txt";

    public static ChangeQuickRedirect changeQuickRedirect;

    private AnrWatchDog anrWatchDog;
    /**
     * Becomes true only when init finds a Context; until then start and stop touch nothing and
     * return false.
     */
    private boolean init;

    private AnrFileObserver fileObserver;
    private String anrPath;
    /**
     * Rebuilt on every successful init call and passed to the strategy's shouldReport in
     * onAppNotResponding.
     */
    private CrashReporter exceptionHandler;
    public AnrStatistics() {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; most methods in this class open
        // with the same guard.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e6a4ee433852d555388c96e69348e3e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8e6a4ee433852d555388c96e69348e3e", new Class[0], void.class);
            return;
        }
        init = false;
    }

    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8afef192b624ed68d3c7b32d6cf46aa3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8afef192b624ed68d3c7b32d6cf46aa3", new Class[0], void.class);
            return;
        }
        Context context = PerformanceManager.getContext();
        // Without a Context nothing is built and init stays false, so a later init call can retry
        // once PerformanceManager has one.
        if(context != null) {
            CrashReporter.Builder builder = new CrashReporter.Builder(context, new CrashCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void report(CrashReport reportData) {
                            }
                    });
            builder.setTag("performance");
            builder.setFilter(PerformanceManager.getStrategy());
            exceptionHandler = builder.build();
            init = true;
            // The watchdog and observer are created only once, so a repeat init rebuilds only
            // exceptionHandler. The watchdog must exist before the observer, which receives it as
            // an argument.
            if(anrWatchDog == null) {
                anrWatchDog = new AnrWatchDog(ANR_TIME, context);
                anrWatchDog.setANRListener(this);
            }
            if(fileObserver == null) {
                // anrPath must be set before the observer is built, because it is the path being
                // watched. CLOSE_WRITE limits events to a file that was opened for writing being
                // closed.
                fetchObserverPath();
                fileObserver = new AnrFileObserver(anrWatchDog, anrPath, FileObserver.CLOSE_WRITE);
            }
        }
    }

    /**
     * 检测ANR系统信息的文件夹
     */
    private void fetchObserverPath() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89497a8a56939707be0fd2fce040900a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "89497a8a56939707be0fd2fce040900a", new Class[0], void.class);
            return;
        }
        // API 23 and later always watch traces.txt. API 21–22 look for /proc/ entries: for
        // example, a /proc/mtk_foo entry leads to watching the /data/anr/ directory, while finding
        // none leads to traces.txt. Below API 21 the directory is watched.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            anrPath = TRACE_PATH_FILE;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //对于部分MTK机器放在traces.txt中，部分放在/data/anr/
            File[] mtkList = (new File("/proc/")).listFiles(new FilenameFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean accept(File dir, String filename) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[]{dir, filename}, this, changeQuickRedirect, false,
                            "5f33fb09c4cd2b1d144b58ce188be5fc", 4611686018427387904L,
                            new Class[]{File.class, String.class}, boolean.class))
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir, filename}, this,
                                changeQuickRedirect, false, "5f33fb09c4cd2b1d144b58ce188be5fc",
                                new Class[]{File.class, String.class}, boolean.class)).booleanValue();
                    // The name is lowercased first, so MTK_x and mtk_x both match.
                    if(filename.toLowerCase().startsWith("mtk_"))
                        return true;
                    return false;
                }
            });
            // A null result, as when /proc/ cannot be listed, is treated the same as an empty one
            // and selects traces.txt.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (mtkList == null || mtkList.length <= 0))
                anrPath = TRACE_PATH_FILE;
            else
                anrPath = TRACE_PATH;
        } else
            anrPath = TRACE_PATH;
    }

    public boolean start() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "680ac0b219f3dcb35dadf94a98a7ca1d",
                4611686018427387904L, new Class[0], boolean.class))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "680ac0b219f3dcb35dadf94a98a7ca1d", new Class[0], boolean.class);
        // Returns true after a successful init even if either detector is null; the watchdog is
        // started before the observer.
        if(init) {
            if (anrWatchDog != null)
                anrWatchDog.start();
            if(fileObserver != null)
                fileObserver.startWatching();
            return true;
        }
        return false;
    }

    public boolean stop() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0a18c5df304162d14dd5b082ea73b2c",
                4611686018427387904L, new Class[0], boolean.class))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c0a18c5df304162d14dd5b082ea73b2c", new Class[0], boolean.class);
        // The watchdog is stopped through setRunning(false) and the observer through stopWatching.
        // A false result means init never succeeded.
        if(init) {
            if (anrWatchDog != null)
                anrWatchDog.setRunning(false);
            if(fileObserver != null)
                fileObserver.stopWatching();
            return true;
        }
        return false;
    }

    @Override
    public void onAppNotResponding(final AnrEntity anrEntity) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{anrEntity}, this, changeQuickRedirect, false,
                "f760c0ca1f7a3b9534e8e3605aebb3d1", 4611686018427387904L, new Class[]{AnrEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{anrEntity}, this, changeQuickRedirect, false,
                    "f760c0ca1f7a3b9534e8e3605aebb3d1", new Class[]{AnrEntity.class}, void.class);
            return;
        }
        // A null entity is dropped before any strategy check or storage work.
        if(anrEntity == null) return;
        PerformanceStrategy strategy = PerformanceManager.getStrategy();
        Thread thread = Looper.getMainLooper().getThread();
        // The entity's main-thread text becomes the Throwable's message, so shouldReport receives
        // the ANR in the same form as an exception on the main looper's thread.
        Throwable e = new Throwable(anrEntity.getMainThread());
        // With no strategy, every ANR is saved. Otherwise the strategy decides, given 3, the main
        // thread, that Throwable and the crash reporter.
        if(strategy == null || strategy.shouldReport(3, thread, e, exceptionHandler)) {
            // Saving is posted to ThreadManager's IO queue, so this method returns before AnrDao
            // writes. anrEntity is final so the anonymous Task can capture it.
            ThreadManager.getInstance().postIO(new Task() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void schedule() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "33cdc4787e1f2dfdbbfe2006507d7bf3", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "33cdc4787e1f2dfdbbfe2006507d7bf3", new Class[0], void.class);
                        return;
                    }
                    AnrDao.addAnrData(anrEntity);
                }
            });
        }
    }
}
