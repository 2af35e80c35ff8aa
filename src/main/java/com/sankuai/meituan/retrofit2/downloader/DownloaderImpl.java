/*
 * Runs downloads either on the caller's thread (download) or on a lazily created pool of three
 * threads (enqueue). Each live DownloadTask is kept in a concurrent map keyed by request id. Both
 * paths first pass prepare, which rejects a duplicate id or a disallowed network. They then skip
 * the network when the target file already has content, unless forceDownload is set, and otherwise
 * run a DownloadTask with the shared api, reporter and file manager. cancel looks the task up,
 * cancels it and removes it from the map, which also stops a queued enqueue job before it starts.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.LogUtil2;
import com.sankuai.meituan.retrofit2.downloader.exception.DownloadException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 下载器具体实现
 */
public final class DownloaderImpl implements Downloader2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-559237520351640368L);
    }


    //下载任务存储器
    public Map<Integer, DownloadTask> taskMap;
    //应用上下文
    public Context context;
    //下载器 Api
    public DownloadApi api;
    //下载耗时统计器
    public DownloadReporter reporter;
    //网络类型记录
    public NetworkType networkType;
    //下载 log 记录
    public LogUtil2.Logger logger;
    //下载缓存文件过期管理器
    public DownloadFileManager cleaner;
    public ExecutorService executorService;
    /**
     * The lock is static, so cancel calls on every instance are serialised on the same monitor.
     */
    public static final Object lock = new Object();

    public DownloaderImpl(
            Context context,
            DownloadApi api,
            NetworkType networkType,
            LogUtil2.Logger logger,
            DownloadReporter reporter) {
        if (PatchProxy.isSupport(new Object[]{context, api, networkType, logger, reporter}, this, changeQuickRedirect, false, "f2fd745442120c99dd020482f8ef7f8f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, api, networkType, logger, reporter}, this, changeQuickRedirect, false, "f2fd745442120c99dd020482f8ef7f8f");
            return;
        }

        // The map is concurrent because enqueue workers, download callers and cancel callers read
        // and remove entries from different threads.
        taskMap = new ConcurrentHashMap<>();
        this.context = context;
        this.api = api;
        this.networkType = networkType;
        this.logger = logger;
        this.reporter = reporter;
        //缓存文件
        cleaner = new DownloadFileManager(context, logger);
        // Expired cache files are cleared once, when the downloader is built.
        cleaner.expire();
    }

    @VisibleForTesting
    private DownloadApi getApi() {
        return api;
    }

    @Override
    public final void download(DownloadRequest request, final DownloadListener2 listener) {
        if (PatchProxy.isSupport(new Object[]{request, listener}, this, changeQuickRedirect, false, "c53f2f0fef5cceb876007ab64dc17cc0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{request, listener}, this, changeQuickRedirect, false, "c53f2f0fef5cceb876007ab64dc17cc0");
            return;
        }

        // A null result means prepare has already handled the rejection, with onError when a
        // listener was given.
        final DownloadInfo info = prepare(request, listener);

        if (info != null) {
            info.downloadRecord.enqueuedTime = System.currentTimeMillis();
            // An existing non-empty file counts as done: status 6, totalLength set to its size,
            // and onComplete with no network call. An empty file is downloaded again.
            // forceDownload deletes the file first.
            if (info.file.exists()) {
                if (request.forceDownload) {
                    info.file.delete();
                } else {
                    if (info.file.length() > 0) {
                        log("downloadInfo.file exists, fileLength:" + info.file.length() + ", path: " + info.file.getPath());
                        info.totalLength = info.file.length();
                        info.status = 6;
                        if (listener != null) {
                            listener.onComplete(info);
                        }
                        return;
                    }
                }
            }

            info.status = 1;
            DownloadTask task = new DownloadTask(info, api, listener, logger, reporter, cleaner);
            // The task is registered before it runs so a cancel from another thread can find it
            // while run blocks this caller.
            taskMap.put(request.id, task);
            task.run();
            // If cancel already removed the entry, nothing is left to remove.
            if (taskMap.containsKey(request.id)) {
                taskMap.remove(request.id);
            }
        }
    }

    @Override
    public final void enqueue(final DownloadRequest request, final DownloadListener2 listener) {
        if (PatchProxy.isSupport(new Object[]{request, listener}, this, changeQuickRedirect, false, "b1e63d853f18b2fdde501e1cd617e4e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{request, listener}, this, changeQuickRedirect, false, "b1e63d853f18b2fdde501e1cd617e4e9");
            return;
        }

        final DownloadInfo info = prepare(request, listener);

        if (info != null) {
            ExecutorService executor = getExecutor();
            // On a shut-down executor the request is dropped and the listener gets no callback.
            if (!executor.isShutdown()) {
                info.downloadRecord.enqueuedTime = System.currentTimeMillis();
                final DownloadTask task = new DownloadTask(info, getApi(), listener, logger, reporter, cleaner);
                // The task is put in the map before submit, so a repeat request while it waits is
                // rejected by prepare and cancel can reach it in the queue.
                taskMap.put(request.id, task);
                executor.submit(new Runnable() {
                    @Override
                    public final void run() {
                        // If cancel removed the entry, or another task replaced it, this job ends
                        // without running. For example, enqueue id 7, then cancel(7) before a
                        // thread is free: the map lacks 7, so the job returns.
                        if (taskMap.get(request.id) != task) {
                            return;
                        }
                        if (info.file.exists()) {
                            if (request.forceDownload) {
                                info.file.delete();
                            } else {
                                if (info.file.length() > 0) {
                                    log("downloadInfo.file exists, fileLength:" + info.file.length() + ", path: " + info.file.getPath());
                                    info.totalLength = info.file.length();
                                    info.status = 6;
                                    // The entry is removed before onComplete so the listener can
                                    // enqueue the same id again.
                                    taskMap.remove(request.id);
                                    if (listener != null) {
                                        listener.onComplete(info);
                                    }
                                    return;
                                }
                            }
                        }
                        info.status = 1;
                        task.run();
                        // The entry is removed only if it still holds this task, so a newer task
                        // registered under the same id after a cancel is kept.
                        if (taskMap.get(request.id) == task) {
                            taskMap.remove(request.id);
                        }
                    }
                });
            }
        }
    }

    @Nullable
    private DownloadInfo prepare(DownloadRequest request, DownloadListener2 listener) {
        if (PatchProxy.isSupport(new Object[]{request, listener}, this, changeQuickRedirect, false, "4c93b7582a45bfdf1d8fe60f3a30882f", 6917529027641081856L)) {
            return (DownloadInfo) PatchProxy.accessDispatch(new Object[]{request, listener}, this, changeQuickRedirect, false, "4c93b7582a45bfdf1d8fe60f3a30882f");
        }

        // The info is built before the checks so that error callbacks have a DownloadInfo to carry
        // the error.
        final DownloadInfo info = DownloadUtils.newTask(request);

        log("prepare download, url:" + request.url);

        // Rejects an id that is queued or running. Without a listener the request is dropped
        // silently.
        if (taskMap.containsKey(request.id)) {
            log("the request has already added");
            //已在下载队列中
            if (listener != null) {
                info.error = new DownloadException(-105,
                        "Repeated download request, url:" + request.url);
                listener.onError(info);
            }
            return null;
        }

        NetworkType networkTypeTemp;

        // A per-request network type takes precedence. Otherwise the instance default is used,
        // with GLOBAL_OFF replaced by ALL.
        if (request.networkType != null) {
            networkTypeTemp = request.networkType;
        } else {
            networkTypeTemp = networkType != NetworkType.GLOBAL_OFF ? networkType : NetworkType.ALL;
        }

        //网络条件限定
        boolean isNeworkTypeOk = NetworkPolicy.isNetworkAllowed(context, networkTypeTemp);
        log("networkType=" + networkTypeTemp + ", isNeworkTypeOk=" + isNeworkTypeOk);

        if (!isNeworkTypeOk) {
            if (listener != null) {
                info.error = new DownloadException(-101,
                        "Network not match, networkType=" + networkTypeTemp);
                // The -101 failure is reported asynchronously and only when a listener is given.
                // Its duration is the record's unset value, since no download ran.
                DownloadUtils.getExecutor().submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (reporter != null) {
                                Map<String, Object> reportParams = DownloadUtils.buildReportParams(info);
                                reportParams.put("success", 0);
                                reporter.report("RetrofitDownloader", info.downloadRecord.downloadTime, reportParams);
                            }
                        } catch (Throwable ignored) {
                        }
                    }

                });
                listener.onError(info);
            }
            return null;
        }
        return info;
    }

    @Override
    public final boolean cancel(int requestId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "9a89aa6b9080cfe110b6102cb0b360fc", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "9a89aa6b9080cfe110b6102cb0b360fc")).booleanValue();
        }

        // Returns false when the id is not in the map, because the task finished, was never
        // accepted or was already cancelled. task.cancel runs with the lock held, so onCancel runs
        // under it too.
        synchronized (lock) {
            DownloadTask task = taskMap.get(requestId);
            if (task != null) {
                log("cancel request, id=" + requestId);
                task.cancel();
                taskMap.remove(requestId);
                return true;
            }
            return false;
        }
    }

    private void log(String info) {
        if (logger != null) {
            logger.out(info);
        }
    }

    /**
     * The pool is created on first enqueue with double-checked locking on this instance. It has
     * three threads, so at most three enqueued downloads run at once.
     */
    private ExecutorService getExecutor() {
        if (executorService == null) {
            synchronized (this) {
                if (executorService == null) {
                    executorService = Jarvis.newFixedThreadPool("retrofit-downloader", 3);
                }
            }
        }
        return executorService;
    }

}
