/*
 * Downloads bundle archives over HTTP, unpacks them and reports each result to a DownloadCallback.
 * downloadBundles filters a list and hands each bundle to downloadBundle, which validates it, may
 * arm a 10-second timeout, builds a DownloadTask through createTask and starts it, optionally
 * pushing it to the head of the download queue. The task's callback cancels the timeout and, on an
 * HTTP success, calls saveBundle, which writes, unzips and, when no direct path is configured,
 * copies the bundle into the store before reporting. Two thread pools share the downloader's
 * deques, and the bundle object itself carries state between steps: downloadState, timeoutTask,
 * exception, localPath and errorMessage.
 */
package com.sankuai.waimai.mach.manager_new.gundam.download;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.waimai.mach.MachConfig;
import com.sankuai.waimai.mach.manager.download.exception.DownloadException;
import com.sankuai.waimai.mach.manager.download.service.FileDownloadService;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;
import com.sankuai.waimai.mach.manager_new.download.DownloadTask;
import com.sankuai.waimai.mach.manager_new.download.NamedThreadFactory;
import com.sankuai.waimai.mach.manager_new.download.RejectedTaskHandler;
import com.sankuai.waimai.mach.manager_new.gundam.GundamConstants;
import com.sankuai.waimai.mach.manager_new.gundam.GundamUtils;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;
import com.sankuai.waimai.mach.manager_new.prefs.BundleCopier;
import com.sankuai.waimai.mach.utils.StringUtils2;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * GundamBundle下载器
 */
public final class GundamBundleDownloader {
    //默认拷贝超时时间
    public static final int DEFAULT_TIMEOUT_MS = 5 * 1000;

    /**
     * Checked through PatchProxy.isSupport at the start of each method; when that reports support,
     * the call is passed to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used for the network check and the temp directory; the unzip directory is taken from
     * ContextHolder instead.
     */
    private Context context;
    // 网络下载线程池
    private ThreadPoolExecutor downloadExecutor;
    // 回调线程池
    private ThreadPoolExecutor callbackExecutor;
    //下载线程池等待队列
    private BlockingDeque<Runnable> downloadQueue;
    //回调线程池等待队列
    private BlockingDeque<Runnable> callbackQueue;

    /**
     * Retrofit service shared by every DownloadTask built in createTask.
     */
    private FileDownloadService downloadService;
    /**
     * Copies an unzipped bundle into the store and hands back a FutureTask that saveBundle waits
     * on.
     */
    private BundleCopier fileCopier;

    /**
     * Staging deque used only by the high-priority path in downloadBundle to put a task at the
     * head of downloadQueue.
     */
    private ConcurrentLinkedDeque<DownloadTask> pendingQueue;

    /**
     * Gets onDownloadSuccess after a bundle is stored, or onDownloadFinish with bundle.exception
     * or errorMessage set when a step fails or times out.
     */
    private DownloadCallback downloadCallback;

    static {
        Paladin.record(-5947983205025686834L);
    }

    public GundamBundleDownloader(Context context, BundleCopier gundamBundleCopier, DownloadCallback downloadCallback) {
        Object[] args = {context, gundamBundleCopier, downloadCallback};
        // The constructor body runs only when PatchProxy does not take the call.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be96d3946a1d3af8438fe889e43f92d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "be96d3946a1d3af8438fe889e43f92d6");
            return;
        }
        // These deques are unbounded, so the pools queue extra work rather than grow past their
        // core size, and the rejection handlers apply only once a pool is shut down.
        downloadQueue = new LinkedBlockingDeque<>();
        callbackQueue = new LinkedBlockingDeque<>();
        pendingQueue = new ConcurrentLinkedDeque<>();
        this.context = context;
        // 初始化下载线程池
        downloadExecutor = Jarvis.newThreadPoolExecutor("gundamBundleDownload", GundamConstants.CORE_POOL_SIZE, GundamConstants.MAX_POOL_SIZE, 10,
                TimeUnit.SECONDS, downloadQueue, new NamedThreadFactory("gundamBundleDownload"));
        downloadExecutor.setRejectedExecutionHandler(new RejectedTaskHandler("gundamBundleDownload"));
        // 初始化回调线程池
        callbackExecutor = Jarvis.newThreadPoolExecutor("gundamBundleCallback", GundamConstants.CORE_POOL_SIZE, GundamConstants.MAX_POOL_SIZE, 10,
                TimeUnit.SECONDS, callbackQueue, new NamedThreadFactory("gundamBundleCallback"));
        callbackExecutor.setRejectedExecutionHandler(new RejectedTaskHandler("gundamBundleCallback"));
        // A prestarted core thread is already waiting on the queue, so entries that downloadBundle
        // inserts straight into downloadQueue still get a worker to take them.
        downloadExecutor.prestartCoreThread();
        callbackExecutor.prestartCoreThread();
        // Built once; every task created later reuses this service.
        downloadService = GundamUtils.getTestRetrofit().create(FileDownloadService.class);
        fileCopier = gundamBundleCopier;
        this.downloadCallback = downloadCallback;
    }

    /**
     * Builds new pools on the same downloadQueue and callbackQueue, so tasks still waiting in them
     * are picked up by the new workers; the service, copier and callback are left as they are.
     */
    private void recreateExecutors() {
        // 初始化下载线程池
        downloadExecutor = Jarvis.newThreadPoolExecutor("gundamBundleDownload", GundamConstants.CORE_POOL_SIZE, GundamConstants.MAX_POOL_SIZE, 10,
                TimeUnit.SECONDS, downloadQueue, new NamedThreadFactory("gundamBundleDownload"));
        downloadExecutor.setRejectedExecutionHandler(new RejectedTaskHandler("gundamBundleDownload"));
        // 初始化回调线程池
        callbackExecutor = Jarvis.newThreadPoolExecutor("gundamBundleCallback", GundamConstants.CORE_POOL_SIZE, GundamConstants.MAX_POOL_SIZE, 10,
                TimeUnit.SECONDS, callbackQueue, new NamedThreadFactory("gundamBundleCallback"));
        callbackExecutor.setRejectedExecutionHandler(new RejectedTaskHandler("gundamBundleCallback"));

        downloadExecutor.prestartCoreThread();
        callbackExecutor.prestartCoreThread();
    }

    /**
     * Errors are logged per bundle and never stop the loop, so one bad entry does not block the
     * rest of the list.
     */
    public final void downloadBundles(List<MPGundamBundleInfoExt> gundamBundles) {
        Object[] args = {gundamBundles};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ad1be078645f40b4a975dcc2c91fce82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ad1be078645f40b4a975dcc2c91fce82");
            return;
        }
        for (MPGundamBundleInfoExt bundle : gundamBundles) {
            // Only non-null bundles in TO_BE_DOWNLOADED are sent, always at normal priority.
            if (bundle == null || bundle.downloadState != MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.TO_BE_DOWNLOADED) {
                continue;
            }
            try {
                downloadBundle(bundle, false);
            } catch (Exception e) {
                // Prefers the DownloadException that downloadBundle stored on the bundle; other
                // exceptions are logged by their message.
                if (bundle.exception != null) {
                    MachProLogger.logError("MPGumdanDownload Error :|" + bundle.exception.getErrorDesc());
                    continue;
                }
                MachProLogger.logError("MPGumdanDownload Error :|" + e.getMessage());
            }
        }
    }

    /**
     * Each failed precondition stores a DownloadException on the bundle before throwing it, so
     * callers can read the reason from the bundle as well as from the exception.
     */
    public final void downloadBundle(final MPGundamBundleInfoExt bundle, boolean highPriority) throws DownloadException {
        Object[] args = {bundle, Byte.valueOf(highPriority ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59080de0f2019b28687b92a89436cdbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59080de0f2019b28687b92a89436cdbf");
            return;
        }

        // Runs first because the URL check below reads bundle.bundleInfo.
        if (!BundleChecks.isBundleInfoValid(bundle.bundleInfo)) {
            bundle.exception = new DownloadException(18020);
            throw bundle.exception;
        }

        // 下载类先判断一次网络
        if (!StringUtils2.isNetworkAvailable(context)) {
            bundle.exception = new DownloadException(18021);
            throw bundle.exception;
        }

        //检查下载地址
        if (!StringUtils2.isNotEmpty(bundle.bundleInfo.getUrl())) {
            bundle.exception = new DownloadException(18015);
            throw bundle.exception;
        }

        // 128 is only a logging threshold; the task is still queued when the queue is larger.
        if (downloadQueue.size() >= 128) {
            GundamLogger.log("Gundam | 线程池满载，下载线程池满载，等待任务数量 | " + downloadQueue.size());
        }

        //启动超时任务,10秒下载不完就返回失败
        if (bundle.usingState == MPGundamBundleInfoExt.GundamBundleState.USING_STATE.TO_BE_USING) {
            bundle.timeoutTask = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Only entries still waiting in downloadQueue can be removed; the cast expects
                    // every queued Runnable to be a DownloadTask, and task ids are compared with
                    // bundleKey.
                    Iterator<Runnable> iterator = downloadQueue.iterator();
                    while (iterator.hasNext()) {
                        DownloadTask task = (DownloadTask) iterator.next();
                        if (task.getTaskId().equals(bundle.bundleKey)) {
                            iterator.remove();
                            break;
                        }
                    }
                    // Runs on the thread of the handler from CssValueParser, not on a pool thread.
                    downloadCallback.onDownloadFinish(bundle);
                }
            };
            // Both callbacks in createTask remove this Runnable, so it fires only if neither runs
            // within 10000 ms.
            CssValueParser.getHandler().postDelayed(bundle.timeoutTask, 10000L);
        }

        if (highPriority) {
            String taskName = bundle.bundleKey;
            DownloadTask task = createTask(bundle);
            task.start();
            // With zero or one waiting entries the order does not matter, so reordering is
            // skipped.
            if (downloadQueue.size() > 1) {
                // 下载队列队头已是当前任务时不做处理
                if (task.getTaskId().equals(((DownloadTask) downloadQueue.getFirst()).getTaskId())) {
                    // Compares with the current head; if the same bundle is already first, nothing
                    // is moved.
                    return;
                }
                // Drop the waiting entries with the same bundleKey so the bundle is not queued twice
                // once the new task goes to the front.
                Iterator<Runnable> iterator = downloadQueue.iterator();

                // Removes every waiting entry whose id equals the bundleKey, so that after the
                // insert below the bundle is queued only once.
                while (iterator.hasNext()) {
                    DownloadTask taskNow = (DownloadTask) iterator.next();
                    if (taskNow.getTaskId().equals(taskName)) {
                        iterator.remove();
                    }
                }
                // 将当前任务移到下载队列队头
                pendingQueue.addFirst(task);
                do {
                    downloadQueue.addFirst(pendingQueue.pollFirst());
                } while (pendingQueue.size() > 0);
            }
        } else {
            DownloadTask task = createTask(bundle);
            task.start();
        }
    }

    /**
     * Binds the task to both pools and wires its listener and callback to this bundle.
     */
    private DownloadTask createTask(final MPGundamBundleInfoExt bundle) {
        Object[] args = {bundle};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bde3869945a56468bc7cd0dc654c8e52", 4611686018427387904L)) {
            return (DownloadTask) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bde3869945a56468bc7cd0dc654c8e52");
        }

        DownloadTask.Builder taskBuilder = new DownloadTask.Builder(downloadService, bundle.bundleInfo);
        taskBuilder.downloadExecutor = downloadExecutor;
        taskBuilder.callbackExecutor = callbackExecutor;
        taskBuilder.listener = new DownloadTask.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDownloadStart(BundleInfo info) {
                Object[] listenerArgs = {info};
                if (PatchProxy.isSupport(listenerArgs, this, changeQuickRedirect, false, "9ce69ebec0da0e5610fc8e7a028be75a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(listenerArgs, this, changeQuickRedirect, false, "9ce69ebec0da0e5610fc8e7a028be75a");
                    return;
                }
                super.onDownloadStart(info);
                // Marks the bundle as DOWNLOADING once the transfer begins, so downloadBundles
                // will skip it on a later pass.
                bundle.downloadState = MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.DOWNLOADING;
            }
        };
        taskBuilder.callback = new DownloadTask.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Response<ResponseBody> response) {
                Object[] callbackArgs = {response};
                if (PatchProxy.isSupport(callbackArgs, this, changeQuickRedirect, false, "2f7ef46ce9c068083fa8a4426d8f3932", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, changeQuickRedirect, false, "2f7ef46ce9c068083fa8a4426d8f3932");
                    return;
                }
                // 取消异常超时任务
                if (bundle.timeoutTask != null) {
                    CssValueParser.getHandler().removeCallbacks(bundle.timeoutTask);
                }

                // A non-2xx reply never reaches saveBundle; the HTTP status code is kept in the
                // exception, e.g. a 404 reply gives DownloadException(18003, 404).
                if (response.isSuccessful()) {
                    saveBundle(response, bundle);
                } else {
                    bundle.exception = new DownloadException(18003, response.code());
                    downloadCallback.onDownloadFinish(bundle);
                }
            }

            @Override
            public final void onFailure(Throwable t, int errorCode) {
                Object[] callbackArgs = {t, Integer.valueOf(errorCode)};
                if (PatchProxy.isSupport(callbackArgs, this, changeQuickRedirect, false, "79cae35c1365abcfb60a1ee4f080c069", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, changeQuickRedirect, false, "79cae35c1365abcfb60a1ee4f080c069");
                    return;
                }

                // 取消异常超时任务
                if (bundle.timeoutTask != null) {
                    CssValueParser.getHandler().removeCallbacks(bundle.timeoutTask);
                }

                // An exception already set on the bundle is kept, so the first recorded cause is
                // the one reported.
                if (bundle.exception == null) {
                    bundle.exception = new DownloadException(errorCode);
                }
                downloadCallback.onDownloadFinish(bundle);
            }

        };
        return taskBuilder.build();
    }

    /**
     * Writes the response to a temp file and unzips it. When no direct path is configured, it then
     * copies the result into the bundle store. Either way it reports success or finish.
     */
    private void saveBundle(Response<ResponseBody> mResponse, MPGundamBundleInfoExt mBundle) {
        Object[] args = {mResponse, mBundle};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "44365a2549cdac7c49e1d79c70d8dffe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "44365a2549cdac7c49e1d79c70d8dffe");
            return;
        }

        // Kept outside the try so the finally block can delete it.
        File tmpFile = null;
        try {
            // 保存到磁盘
            tmpFile = File.createTempFile("machpro-gundam-", ".bundle", FileUtils2.getTempDir(context));

            // A failed write is thrown into the outer catch, which sets errorMessage and calls
            // onDownloadFinish.
            if (!FileUtils2.writeResponseToFile(mResponse, tmpFile)) {
                mBundle.exception = new DownloadException(18011);
                throw mBundle.exception;
            }
            String bundleZipDir;
            // With a direct path the bundle is unzipped straight to its final location and no copy
            // step follows.
            if (DownloadConfig.useDirectPath) {
                bundleZipDir = DownloadConfig.getBundlePath(mBundle.bundleInfo);
            } else {
                // The unzip directory gets one subdirectory per bundleKey.
                bundleZipDir = FileUtils2.getUnzipDir(ContextHolder.getContext()) + File.separator + mBundle.bundleKey;
            }
            if (!FileUtils2.unzip(tmpFile, bundleZipDir, mBundle.bundleKey)) {
                mBundle.exception = new DownloadException(18004);
                throw mBundle.exception;
            }
            if (!DownloadConfig.useDirectPath) {
                // The store path is bundleDir, then the bundle name, then the bundleKey, so
                // different keys of one bundle name sit side by side.
                String bundleTargetPath = BundleStore.getInstance().bundleDir + File.separator + mBundle.bundleInfo.getName() + File.separator + mBundle.bundleKey;
                File file = new File(bundleTargetPath);

                // An existing directory at the target is reused as it is and no copy is made.
                if (!file.exists() || !file.isDirectory()) {
                    // The copy runs elsewhere; this callback thread blocks on the future until it
                    // ends or times out.
                    FutureTask<Boolean> re = fileCopier.copy(mBundle.bundleInfo, bundleZipDir, bundleTargetPath).future;

                    try {
                        long timeOut = MachConfig.getCopyTimeout();
                        // A zero or negative configured timeout falls back to the default, e.g.
                        // getCopyTimeout returning 0 waits 5000 ms.
                        if (timeOut <= 0) {
                            timeOut = DEFAULT_TIMEOUT_MS;
                        }
                        boolean rep = re.get(timeOut, TimeUnit.MILLISECONDS);
                        if (rep) {
                            mBundle.localPath = bundleTargetPath;
                            downloadCallback.onDownloadSuccess(mBundle);
                        } else {
                            // This throw is caught by the catch (Exception ex) block below, which
                            // calls onCopyFailed and rethrows the same 18013 exception because it
                            // is already set.
                            mBundle.exception = new DownloadException(18013);
                            throw mBundle.exception;
                        }
                    } catch (TimeoutException e) {
                        // A timed-out copy is counted as a copy failure and reported with its own
                        // exception code.
                        DownloadConfig.onCopyFailed();
                        mBundle.exception = new DownloadException(18010);
                        throw mBundle.exception;
                    } catch (Exception ex) {
                        DownloadConfig.onCopyFailed();
                        // Interrupted or failed futures get 18013 only when no exception is
                        // already on the bundle.
                        if (mBundle.exception == null) {
                            mBundle.exception = new DownloadException(18013);
                        }
                        throw mBundle.exception;
                    }
                } else {
                    mBundle.localPath = bundleTargetPath;
                    downloadCallback.onDownloadSuccess(mBundle);
                }
            } else {
                mBundle.localPath = bundleZipDir;
                downloadCallback.onDownloadSuccess(mBundle);
            }
        } catch (Exception e) {
            mBundle.errorMessage = e.getMessage();
            downloadCallback.onDownloadFinish(mBundle);
        } finally {
            // The archive is removed on success and on failure, since the bundle has either been
            // unzipped or failed by this point.
            if (tmpFile != null) {
                FileUtils2.deleteFile(tmpFile);
            }
        }
    }
}
