/*
 * Coordinates one bundle load at a time: load() ignores calls while a load is running, starts a
 * timeout, and then either reads the cached bundle or downloads it first and reads it back from
 * the cache. Cache reads run as BundleCacheLoader tasks on a shared single-thread executor, which
 * the downloader is also given. Results from the timeout, the download and the cache read all
 * funnel into innerListener, which stops the timer, clears loading and posts the outcome to the
 * main thread. A generation counter together with the cancelled flag lets late callbacks from a
 * timed-out or superseded load be dropped.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPBundleInfo;
import com.sankuai.waimai.mach.assistant.playground.machpro.PlaygroundBundleUtils;
import com.sankuai.waimai.mach.assistant.playground.machpro.manager.download.BundleDownloader;
import com.sankuai.waimai.mach.assistant.playground.machpro.manager.download.DownloadError;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.machpro.monitor.LoadMonitor;
import com.sankuai.waimai.machpro.monitor.MachProMonitor;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BundleLoader {
    static {
        Paladin.record(-6431816005360880649L);
    }

    /**
     * 缓存加载线程任务队列
     */
    public final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * 缓存加载线程池
     */
    public final static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
            workQueue, new NamedThreadFactory("machpro-io-thread"));

    /**
     * Caller-facing result interface; innerListener always invokes it from a main-thread post.
     */
    public interface LoadListener {
        void onSuccess(final CacheData data);

        void onFailure(LoadError error);
    }

    /**
     * 加载超时检测线程
     */
    public ScheduledExecutorService timeoutExecutor;
    /**
     * Pending timeout of the current load; innerListener cancels it when a result arrives first.
     */
    public ScheduledFuture<?> timeoutTask;
    /**
     * 加载结果监听者
     */
    public LoadListener listener;
    /**
     * 下载管理
     */
    public final BundleDownloader downloader;

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否开启调试模式
     */
    public final boolean debugMode;
    /**
     * 是否在加载中
     */
    public volatile boolean loading;
    /**
     * 是否取消加载
     */
    public volatile boolean cancelled;
    /**
     * 加载线程任务
     */
    public Future<?> loadTask;
    /**
     * 当前加载序号
     */
    private volatile int loadGeneration;

    /**
     * Only the application context is handed to the downloader, and the downloader is given the
     * same static executor that runs cache reads.
     */
    public BundleLoader(Context context, boolean debugMode) {
        this.debugMode = debugMode;
        downloader = new BundleDownloader(context.getApplicationContext(), executor, debugMode);
    }

    public final void load(MPBundleInfo.BundleEntry entry,
                           final LoadMonitor monitor,
                           int timeoutMS,
                           LoadListener callback) {
        MachProLogger.info("Bundle 开始加载 | " + PlaygroundBundleUtils.bundleKey(entry));
        // A call made while a load is in progress is ignored with no callback at all, and its
        // listener is not stored.
        if (loading) {
            MachProLogger.warn("Bundle 正在加载中 | " + PlaygroundBundleUtils.bundleKey(entry));
            return;
        }
        loading = true;
        cancelled = false;
        // Each accepted load gets a new generation number; callbacks capture it, and isCurrentLoad
        // compares it with loadGeneration to drop results from earlier loads.
        final int generation = ++loadGeneration;

        this.listener = callback;
        // Invalid entries fail before any timeout is scheduled; innerListener still clears loading
        // and notifies the caller on the main thread.
        if (entry == null || TextUtils.isEmpty(entry.bundleName) || TextUtils.isEmpty(entry.bundleVersion)) {
            innerListener.onFailure(new LoadError(LoadError.CODE_NO_RESOURCE));
            return;
        }
        // The timer executor is created lazily and reused across loads.
        if (timeoutExecutor == null) {
            timeoutExecutor = Jarvis.newSingleThreadScheduledExecutor("MPLoadTimer");
        }
        // On expiry the load is marked cancelled, so any later download or cache result fails
        // isCurrentLoad and is dropped, and the caller gets a timeout error instead.
        timeoutTask = timeoutExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                cancelled = true;
                MachProLogger.warn("Bundle load timeout! | " +
                        PlaygroundBundleUtils.bundleKey(entry));
                innerListener.onFailure(new LoadError(LoadError.CODE_TIMEOUT));
            }
        }, timeoutMS, TimeUnit.MILLISECONDS);

        // Outside debug mode a cached bundle skips the network; in debug mode the bundle is always
        // downloaded again.
        if (!debugMode && PlaygroundBundleUtils.isBundleCached(entry)) {
            this.loadFromCache(entry, monitor, generation);
            return;
        }

        if (TextUtils.isEmpty(entry.url)) {
            innerListener.onFailure(new LoadError(LoadError.CODE_NO_RESOURCE));
            return;
        }
        // An md5 is required only outside debug mode.
        if (!debugMode && TextUtils.isEmpty(entry.md5)) {
            innerListener.onFailure(new LoadError(LoadError.CODE_NO_RESOURCE));
            return;
        }

        // elapsedRealtime is monotonic, so the measured download time is unaffected by wall-clock
        // changes.
        final long start = SystemClock.elapsedRealtime();
        monitor.mark("downloadBundle_start");
        downloader.download(entry, new BundleDownloader.DownloadListener2() {
            @Override
            public void onSuccess() {
                monitor.mark("downloadBundle_end");
                // After a successful download the files are read back through the cache path,
                // which verifies them; a stale or timed-out load skips this step.
                if (isCurrentLoad(generation)) {
                    MachProLogger.info("Bundle download success! | " +
                            PlaygroundBundleUtils.bundleKey(entry));
                    loadFromCache(entry, monitor, generation);
                }
                // Timing is reported only outside debug mode, while the success count is reported
                // for every download, whether current or stale.
                if (!debugMode) {
                    long end = SystemClock.elapsedRealtime();
                    MachProMonitor.getInstance().reportDownloadTime(entry.bundleName, entry.bundleVersion, end - start);
                }
                MachProMonitor.getInstance().reportDownloadSuccess(entry.bundleName, entry.bundleVersion);
            }

            @Override
            public void onError(DownloadError error) {
                monitor.mark("downloadBundle_end");
                // Download errors from a stale or timed-out load are dropped without notifying
                // anyone.
                if (isCurrentLoad(generation)) {
                    innerListener.onFailure(new LoadError(LoadError.CODE_DOWNLOAD_FAILED));
                    MachProLogger.warn("Bundle download failed! | " +
                            PlaygroundBundleUtils.bundleKey(entry) + " ErrorMessage:" + error.toString());
                }
            }
        });
    }

    /**
     * True while the load numbered generation is neither cancelled nor replaced by a later load.
     */
    private boolean isCurrentLoad(int generation) {
        return !cancelled && generation == loadGeneration;
    }

    private void loadFromCache(final MPBundleInfo.BundleEntry entry,
                               final LoadMonitor monitor,
                               final int generation) {
        // The task runs on the static executor, and its results are forwarded only if this load is
        // still current; otherwise they are discarded with no callback.
        BundleCacheLoader cacheLoader = new BundleCacheLoader(entry, new BundleCacheLoader.LoadCallback() {
            @Override
            public void onSuccess(final CacheData data) {
                if (isCurrentLoad(generation)) {
                    innerListener.onSuccess(data);
                    MachProLogger.info("Bundle load success! | " +
                            PlaygroundBundleUtils.bundleKey(entry));
                }
            }

            @Override
            public void onFailure(LoadError error) {
                if (isCurrentLoad(generation)) {
                    innerListener.onFailure(error);
                    MachProLogger.warn("Bundle load failed! | " +
                            PlaygroundBundleUtils.bundleKey(entry) + " ErrorMessage:" + error.toString());
                }
            }
        });
        // Kept so cancel() can drop the task if it has not started yet; cancel(false) does not
        // interrupt a read already running.
        loadTask = executor.submit(cacheLoader);
    }

    /**
     * 加载过程中的结果通知
     */
    public final LoadListener innerListener = new LoadListener() {
        @Override
        public final void onSuccess(final CacheData cacheData) {
            // A result from any source stops the timer first; cancel(false) does not interrupt a
            // timeout task that is already running.
            if (timeoutTask != null && !timeoutTask.isDone()) {
                timeoutTask.cancel(false);
            }
            // loading is cleared on the calling thread before the main-thread post, so a new
            // load() may start before this result reaches the caller.
            loading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // listener is nulled after the first delivery, so a second result posted for
                    // the same load, such as a timeout racing a success, finds no listener and is
                    // dropped.
                    if (listener != null) {
                        LoadListener innerListener = listener;
                        final String bundleKey = bundleKey(cacheData);
                        MachProLogger.info("OuterCallback-->Bundle load success! | " + bundleKey);
                        innerListener.onSuccess(cacheData);

                        listener = null;
                    }
                }
            });
        }

        private String bundleKey(final CacheData cacheData) {
            return cacheData.encoding + "@" + cacheData.mimeType;
        }

        @Override
        public final void onFailure(final LoadError error) {
            MachProLogger.warn("InnerCallBack-->Bundle load failed! |  ErrorMessage:" + error.toString());
            if (timeoutTask != null && !timeoutTask.isDone()) {
                timeoutTask.cancel(false);
            }
            loading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        LoadListener innerListener = listener;
                        MachProLogger.warn("OuterCallBack-->Bundle load failed! |  ErrorMessage:" + error.toString());
                        innerListener.onFailure(error);

                        listener = null;
                    }
                }
            });
        }
    };

    /**
     * 取消加载
     */
    private void cancel() {
        // Stops every in-flight part of a load: the download call, a queued cache read and the
        // timeout. Setting cancelled first makes any callback that races with this teardown fail
        // isCurrentLoad.
        cancelled = true;
        if (downloader != null && downloader.call != null) {
            downloader.call.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        if (timeoutTask != null && !timeoutTask.isDone()) {
            timeoutTask.cancel(false);
        }
        if (timeoutExecutor != null) {
            timeoutExecutor.shutdown();
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public final String threadNamePrefix;
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        public NamedThreadFactory(String threadNamePrefix) {
            this.threadNamePrefix = threadNamePrefix;
        }

        @SuppressWarnings("checkstyle:AnnotationLocation")
        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            // Threads are named mach-<prefix>#1, #2 and so on, so the first cache thread is
            // mach-machpro-io-thread#1.
            String name = "mach-" + threadNamePrefix + "#" + threadCounter.getAndIncrement();
            return new Thread(runnable, name);
        }
    }
}
