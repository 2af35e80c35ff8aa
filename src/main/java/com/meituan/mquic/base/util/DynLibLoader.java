/*
 * Loads a native library once the dynamic loader reports that its init is done. If the library is
 * not yet available, it downloads the library first. The outcome goes to a LoadCallback as an
 * integer step status: 1 for a direct load, 2 for a load after download and 3 for a failed
 * download. A failed load goes to loadWithRetry, which keeps rescheduling itself on a shared
 * executor. A caller can therefore get one or more failures before a later success.
 */
package com.meituan.mquic.base.util;

import com.meituan.android.loader.DynLoader;
import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.loader.InitFinishCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DynLibLoader {
    public static final String TAG = "DynLoader";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Runs the delayed load attempts that loadWithRetry schedules. There is one instance for the
     * whole class.
     */
    public static final ScheduledExecutorService retryExecutor =
            Jarvis.newSingleThreadScheduledExecutor("MquicFailLoadRetry");
    /**
     * Counts scheduled retries across all libraries and calls, and is not reset in this class.
     * Once it passes 3, each later failed load gets only a single delayed attempt.
     */
    public static final AtomicInteger loadCount = new AtomicInteger(0);

    static {
        Paladin.record(-6133379227157707060L);
    }

    /**
     * Returns the live counter rather than a copy. A caller that changes it also changes how many
     * retries loadWithRetry allows.
     */
    public static AtomicInteger getLoadCount() {
        return loadCount;
    }

    /**
     * The lock covers only registering the listener. The load, the download and the retries run
     * later from the callbacks, outside this lock.
     */
    public static synchronized void loadLibraryAsync(final String libName, final LoadCallback callback) {
        // 热修复补丁分发
        Object[] args = {libName, callback};
        // When a patch claims this method, the patched code runs and the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "06629851fea4dcfde3e9a6ee54468e7e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "06629851fea4dcfde3e9a6ee54468e7e");
            return;
        }
        NetMonitorLog2.logMessage(TAG, "registerInitListener start");
        DynLoader.registerInitListener("mquic", new InitFinishCallback() {
            @Override
            public void onInitFinish() {
                NetMonitorLog2.logMessage(TAG, "registerInitListener finish");
                // The library is already present, so it is loaded at once and reports step 1. A
                // failed load starts the retry chain with base 10.
                if (DynLoader.available(libName, 1)) {
                    if (DynLoader.load(libName)) {
                        callback.onLoadSuccess(1);
                        NetMonitorLog2.logMessage(TAG, "加载 lib" + libName + ".so SUCCESS ");
                    } else {
                        callback.onLoadFailure(1);
                        NetMonitorLog2.logMessage(TAG, "加载 lib" + libName + ".so failed");

                        loadWithRetry(libName, callback, 10);
                    }
                } else {
                    NetMonitorLog2.logMessage(TAG, "准备下载..");
                    List<String> files = new ArrayList<>();
                    files.add(libName);
                    // The download request names only this one library.
                    DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder.DownloadRequestOptions().soList(files).request;
                    DynLoader.toggleDownload(new DynDownloadCallback() {
                        @Override
                        public void onDynDownloadSuccess() {
                            NetMonitorLog2.logMessage(TAG, "toggleDownload 下载 SUCCESS");
                            if (DynLoader.load(libName)) {
                                callback.onLoadSuccess(2);
                                NetMonitorLog2.logMessage(TAG, "toggleDownload 加载 lib" + libName + ".so SUCCESS ");
                            } else {
                                callback.onLoadFailure(2);
                                NetMonitorLog2.logMessage(TAG, "toggleDownload 加载 lib" + libName + ".so failed");

                                loadWithRetry(libName, callback, 20);
                            }
                        }

                        @Override
                        public void onDynDownloadFailure() {
                            // A failed download reports 3 and starts no retry.
                            callback.onLoadFailure(3);
                            NetMonitorLog2.logMessage(TAG, "下载 ERROR");
                        }
                    }, requestBuilder, false);
                }
            }
        });
    }

    /**
     * Each call bumps the shared counter and schedules one load 5 seconds later. A failure while
     * the counter is at most 3 reports attempt plus counter and calls this method again. From a
     * counter of 0 with attempt 10, failures report 11, 12 and 13. The fourth attempt, at counter
     * 4, then reports success 14 or stops without a callback.
     */
    private static void loadWithRetry(final String libName, final LoadCallback callback, final int attempt) {
        // 热修复补丁分发
        Object[] args = {libName, callback, attempt};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2b1cbe50cfabf268d4b8191094732b86",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2b1cbe50cfabf268d4b8191094732b86");
            return;
        }
        loadCount.incrementAndGet();
        // TimerTask serves here only as a Runnable for the executor.
        retryExecutor.schedule(new TimerTask() {
            @Override
            public void run() {
                if (DynLoader.load(libName)) {
                    NetMonitorLog2.logMessage(TAG, "加载 lib" + libName + ".so SUCCESS from loadFailRetry, soLoadTimes: " + loadCount.get());
                    callback.onLoadSuccess(attempt + loadCount.get());
                } else {
                    if (loadCount.get() <= 3) {
                        NetMonitorLog2.logMessage(TAG, "加载 lib" + libName + ".so failed from loadFailRetry, soLoadTimes: " + loadCount.get());
                        callback.onLoadFailure(attempt + loadCount.get());
                        loadWithRetry(libName, callback, attempt);
                    }
                }
            }
        }, 5000, TimeUnit.MILLISECONDS);
    }

    public interface LoadCallback {
        void onLoadSuccess(int stepStatus);

        void onLoadFailure(int stepStatus);
    }
}
