/*
 * Runs the worker loop that takes log requests from the queues, writes or flushes them to local
 * files, and starts uploads. run() polls extraQueue ahead of taskQueue and sleeps on waitLock when
 * both are empty, until notifyWorker wakes it. A SEND request may first ask LoganService for
 * permission, then gathers file and device details and hands a SendLogRunnable2 to a single-thread
 * executor. While an upload is marked in progress (10001), later SENDs wait in pendingSendQueue,
 * and an error callback with status 10002 moves them back into taskQueue. Status updates reach the
 * supplied Handler as message 273.
 */
package com.dianping.networklog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.networklog.store.LoganFileManager;
import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.report.StatusReporter;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.DeviceInfo2;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * 用于子线程写入和发送日志
 */
public class LoganThread implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8716524966585443776L);
    }

    /**
     * Monitor shared by run() and notifyWorker(); the worker waits on it, and producers notify it
     * only while holding it.
     */
    public Object waitLock = new Object();
    /**
     * Guards uploadStatus and pendingSendQueue, which both the worker thread and the upload
     * callback on the executor thread change.
     */
    public Object sendLock = new Object();
    @VisibleForTesting
    public volatile boolean running = true;
    // 为 false 时表示工作线程正在等待唤醒
    @VisibleForTesting
    public volatile boolean waiting;

    /**
     * Time of the last wake-up that was actually sent; it is compared against the notify interval
     * in canSendBatch.
     */
    public long lastNotifyTime;

    public ConcurrentLinkedQueue<LogRequest> taskQueue;
    /**
     * Set once through setExtraQueue and polled ahead of taskQueue; its items do not count toward
     * queueSize.
     */
    public ConcurrentLinkedQueue<LogRequest> extraQueue;
    public NetworkInfoHelper networkInfo;

    @VisibleForTesting
    public ExecutorService executor;
    /**
     * Holds 10001 while an upload is running; after that, only the upload callback changes it.
     */
    @VisibleForTesting
    public int uploadStatus;
    @VisibleForTesting
    public LoganFileManager logWriter;
    /**
     * Cached result of logWriter.isRootFull(); writeLog goes on only while it is true.
     */
    public boolean hasSpace;
    /**
     * Updated on every write attempt, so the disk check reruns only after a gap of more than 60s
     * between writes.
     */
    public long lastDiskCheck;
    public Handler handler;
    public LoganService loganService;

    /**
     * Counter shared with producers that tracks the items in taskQueue; pollNextTask decrements it
     * for each task taken from there.
     */
    public AtomicInteger queueSize;

    /**
     * SEND requests that arrived while an upload was running; they are re-queued only when the
     * callback reports status 10002.
     */
    public ConcurrentLinkedQueue<LogRequest> pendingSendQueue = new ConcurrentLinkedQueue<LogRequest>();

    public LoganThread(ConcurrentLinkedQueue<LogRequest> queue,
                       NetworkInfoHelper networkInfo,
                       Handler handler,
                       final LoganService loganService, AtomicInteger queueSize) {
        if (PatchProxy.isSupport(new Object[]{queue, networkInfo, handler, loganService, queueSize}, this, changeQuickRedirect, false, "925dd3e173f3fa757e583f0956032119", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{queue, networkInfo, handler, loganService, queueSize}, this, changeQuickRedirect, false, "925dd3e173f3fa757e583f0956032119");
            return;
        }
        // A single-thread executor runs uploads one at a time, so the worker thread is free to
        // keep writing logs while a file uploads.
        executor = Jarvis.newSingleThreadExecutor("LoganSend");
        logWriter = new LoganFileManager();
        this.lastNotifyTime = 0;

        this.taskQueue = queue;
        this.networkInfo = networkInfo;
        this.handler = handler;
        this.loganService = loganService;
        this.queueSize = queueSize;
    }

    private void writeVipLog(WriteAction writeAction, String tagStr) {
        if (PatchProxy.isSupport(new Object[]{writeAction, tagStr}, this, changeQuickRedirect, false, "86948ef0402ff578350be791e53f8306", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{writeAction, tagStr}, this, changeQuickRedirect, false, "86948ef0402ff578350be791e53f8306");
            return;
        }
        // Logs from a business id that is not whitelisted are dropped and only written to the
        // debug log.
        if (LoganConfig2.isBizWhitelisted(writeAction.bizId)) {
            // The index is replaced by the next warn-log index before writing.
            writeAction.index = WarnLogManager.getInstance().getIndexProducer().nextIndex();
            // Warn logs are written with type 50001, and their content is prefixed with "warn-",
            // the process suffix and "-".
            logWriter.writeLogWithType(50001, writeAction.type, "warn-" + ProcessHelper.getProcessSuffix(Logan.getContext()) + "-" + writeAction.content,
                    writeAction.startTime, writeAction.endTime, writeAction.threadName, writeAction.threadId, writeAction.isMainThread, tagStr, writeAction.index);
        } else {
            DebugLog.log("LoganThread", "LoganThread -> doWriteLog2File 忽略写入vip日志" + writeAction.bizId + ",log:" + writeAction.content);
        }
    }

    /**
     * 判断本次通知能否省略：主进程、extraQueue为空、距上次通知时间较短且队列较小时省略
     * @return 为 true 时不唤醒工作线程
     */
    private boolean canSendBatch(long currentTime) {
        // The return value is true only when all four checks pass. For example, with interval
        // 1000, last notify at 5000, now 5400 and a size of 3 below a threshold of 10, the result
        // is true and the wake-up is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(currentTime)}, this, changeQuickRedirect, false, "eb249eb5ba46f5b215d262bd023450af", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(currentTime)}, this, changeQuickRedirect, false, "eb249eb5ba46f5b215d262bd023450af");
        }

        try {
            boolean isMainProcess = Logan.getContext() != null && ProcessHelper.isMainProcess(Logan.getContext());
            if (!isMainProcess) {
                return false;
            }

            boolean isExtraQueueEmpty = extraQueue == null || extraQueue.isEmpty();
            if (!isExtraQueueEmpty) {
                return false;
            }

            boolean isIntervalEnough = currentTime - lastNotifyTime < LoganConfig2.getNotifyInterval();
            if (!isIntervalEnough) {
                return false;
            }

            // The config picks the size source: the shared atomic counter, or taskQueue.size(),
            // which walks the whole ConcurrentLinkedQueue.
            boolean isBusy = (LoganConfig2.isCacheLogQueueSizeEnabled() ?
                    queueSize.get() : taskQueue.size()) < LoganConfig2.getNotifyCacheLogQueueSize();
            if (isBusy) {
                return true;
            }
        } catch (Throwable e) {
            // Any failure falls through to false, so the worker is still woken.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void run() {
        // Runs once before the loop; with no context, the writer is left uninitialized.
        initLogWriter();

        while (running) {
            try {
                LogRequest task = pollNextTask();
                if (task == null) {
                    // Producers notify only while holding waitLock and only when waiting is false.
                    // Because the queues are rechecked here under the lock, a task added before
                    // this point is seen here, and one added later gets a notify after wait()
                    // releases the lock.
                    synchronized (waitLock) {
                        if (running) {
                            waiting = false;
                            try {
                                if (taskQueue.isEmpty() && (extraQueue == null || extraQueue.isEmpty())) {
                                    // An interruption is caught by the outer catch, and the loop
                                    // goes on as long as running is true.
                                    waitLock.wait();
                                }
                            } finally {
                                // Marks the worker as active again, so notifyWorker skips the lock
                                // while the worker drains the queues on its own.
                                waiting = true;
                            }
                        }
                    }
                    continue;
                }
                dispatchTask(task);
            } catch (InterruptedException ignored) {
            }
        }

    }

    /**
     * 优先extraQueue中的
     */
    private LogRequest pollNextTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c71c2282df7f9459f5330d89e676bf", 6917529027641081856L)) {
            return (LogRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c71c2282df7f9459f5330d89e676bf");
        }

        if (extraQueue != null) {
            LogRequest t = extraQueue.poll();
            if (t == null) {
                t = taskQueue.poll();
                if (t != null) {
                    // queueSize tracks only taskQueue, so items polled from extraQueue leave it
                    // unchanged.
                    queueSize.decrementAndGet();
                }
                return t;
            }
            return t;
        }

        LogRequest t = taskQueue.poll();
        if (t != null) {
            queueSize.decrementAndGet();
        }
        return t;
    }

    @VisibleForTesting
    public void initLogWriter() {
        Context context = Logan.getContext();
        if (context == null) {
            return;
        }
        logWriter.init(context);
    }

    @VisibleForTesting
    public void dispatchTask(LogRequest task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "82c418e2baa9d2de5631357498066734", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "82c418e2baa9d2de5631357498066734");
            return;
        }

        // Null or invalid requests are dropped without any status message.
        if (task == null || !task.isValid()) {
            return;
        }

        if (task.action == LogRequest.Action.WRITE) {
            writeLog(task.writeAction);
        } else if (task.action == LogRequest.Action.SEND) {
            synchronized (sendLock) {
                // While an upload is running, new SEND requests are parked instead of starting a
                // second upload.
                if (uploadStatus == 10001) {
                    pendingSendQueue.add(task);
                } else {
                    sendLogToNet(task.sendAction);
                }
            }
        } else if (task.action == LogRequest.Action.FLUSH) {
            DebugLog.log("LoganThread", "LoganThread -> doFlushLog2File");
            flushLog();
        }
    }

    @VisibleForTesting
    public void sendLogToNet(SendAction action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "666fc9be874ac1d35d709138c1ba1364", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "666fc9be874ac1d35d709138c1ba1364");
            return;
        }

        // 如果是普通的主动上报则需要判断当前上报是否允许
        if (action.sendType != 2) {
            // toQueryParams() supplies the headers for the permission query, and a refusal sends
            // status -105 for the action's fileDate.
            boolean permitted = loganService.permitsUpload(action.toQueryParams());
            if (!permitted) {
                DebugLog.log("LoganThread", "LoganThread -> doSendLog2Net 主动上报过于频繁，此次不允许上报");
                sendStatusMessage(action.fileDate, -105);
                return;
            }
        }

        // File and size details must be filled in before the status record and the upload task
        // read the action.
        fillUploadInfo(action);

        DebugLog.log("LoganThread", "LoganThread -> doSendLog2Net: action - " + action.toString());
        writeDebugLog("LoganThread -> doSendLog2Net: action - " + action.toString());
        UploadRecordStore.getInstance().recordStatus(action, LogStatus.Status.UPLOAD_ING);

        LogUploadTask innerTask = new SendLogRunnable2(action);
        innerTask.setUploadStatusListener(new Logan.OnLisenterUploadStatus() {

            @Override
            public void onLisenterUploadLogStatus(String key, int status) {
                sendStatusMessage(key, status);
            }
        });
        innerTask.setCallback(new LogUploadTask.UploadCallback() {
            @Override
            public void onError(int status) {
                // This callback runs on the executor thread, so the shared upload state is changed
                // only under sendLock.
                synchronized (sendLock) {
                    uploadStatus = status;
                    if (status == 10002) {
                        // Parked sends go back onto taskQueue, not extraQueue, so they come after
                        // any extraQueue items. The worker is woken so it picks them up even if it
                        // is sleeping.
                        taskQueue.addAll(pendingSendQueue);
                        if (LoganConfig2.isCacheLogQueueSizeEnabled()) {
                            int pendingCnt = pendingSendQueue.size();
                            queueSize.addAndGet(pendingCnt);
                        }
                        pendingSendQueue.clear();
                        notifyWorker();
                    }
                }
            }
        });

        // Status:正在上传
        uploadStatus = 10001;
        executor.execute(innerTask);
        if (DeviceInfo2.isUsingFallbackId()) {
            StatusReporter.getInstance().reportUploadStarted();
        }
    }

    /**
     * 将日志写入文件。
     */
    @VisibleForTesting
    public void writeLog(final WriteAction action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "30999adb56ac5478b6ce03ef3219a273", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "30999adb56ac5478b6ce03ef3219a273");
            return;
        }

        //判断磁盘剩余空间大小，距上次写入超过60s才重新检测
        if (DateUtil2.currentTime() - lastDiskCheck > 60 * 1000) {
            // hasSpace starts false and lastDiskCheck starts at 0, so the first write always runs
            // this check.
            hasSpace = logWriter.isRootFull();
        }
        lastDiskCheck = DateUtil2.currentTime();

        if (!hasSpace) {
            LoganReporter.reportWithKeyAndType("logan_input_write_nospace", -1, -1L);
            DebugLog.log("LoganThread", "LoganThread -> doWriteLog2File 磁盘已满");
            writeDebugLog("LoganThread -> doWriteLog2File 磁盘已满");
            return;
        }
        String tagStr = null;
        if (action.tags != null) {
            // Tags are joined with "&": for example, ["a","b"] becomes "a&b".
            tagStr = TextUtils.join("&", action.tags);
        }
        if (LoganConfig.enablePrivacyFilter && LoganConfig.privacyFilterRules != null && LoganConfig.privacyFilterRules.size() > 0) {
            // Rules are applied in order, each to the output of the one before. A rule that throws
            // is skipped, and the content keeps earlier replacements.
            for (Pair<Pattern, String> pair : LoganConfig.privacyFilterRules) {
                try {
                    action.content = pair.first.matcher(action.content).replaceAll(pair.second);
                } catch (Exception ignored) {
                }
            }
        }

        // VIP logs pass the disk and privacy checks above, but they are written as warn logs and
        // no write result is reported for them.
        if (action.vip) {
            writeVipLog(action, tagStr);
            return;
        }

        int writeResult = logWriter.writeLog(action.type, action.content,
                action.startTime, action.endTime, action.threadName, action.threadId,
                action.isMainThread, tagStr, action.index);

        // The write result is reported for each non-VIP write, together with the log type.
        StatusReporter.getInstance().reportWriteResult(action.type, writeResult);
    }

    public void writeDebugLog(String msg) {
        logWriter.logWarn(msg);
    }

    @VisibleForTesting
    public void sendStatusMessage(String date, int status) {
        // The message carries status in arg1 and the date or key in obj, and it is handled on the
        // Handler's own thread.
        Message message = handler.obtainMessage();
        message.what = 273;
        message.arg1 = status;
        message.obj = date;
        handler.sendMessage(message);
    }

    public void setExtraQueue(ConcurrentLinkedQueue<LogRequest> extraQueue) {
        if (PatchProxy.isSupport(new Object[]{extraQueue}, this, changeQuickRedirect, false, "9538eb8aedb9306d3acebe5ad0793017", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{extraQueue}, this, changeQuickRedirect, false, "9538eb8aedb9306d3acebe5ad0793017");
            return;
        }

        // Only the first non-null queue is kept, and later calls are ignored.
        if (this.extraQueue == null && extraQueue != null) {
            this.extraQueue = extraQueue;
        }
    }

    public void notifyWorker() {
        // An unlocked read of the volatile flag: when it is true the worker is active and will
        // find the new task itself.
        if (waiting) {
            return;
        }

        // When the optimization is off, currentTime stays 0, so lastNotifyTime is reset to 0 on
        // each notify.
        long currentTime = 0;
        if (LoganConfig2.isNotifyOptimizationEnabled()) {
            currentTime = DateUtil2.currentTime();
            if (canSendBatch(currentTime)) {
                return;
            }
        }
        synchronized (waitLock) {
            // Checked again under the lock, because the worker may have woken between the first
            // check and taking the lock.
            if (waiting) {
                return;
            }

            waitLock.notify();
            lastNotifyTime = currentTime;
        }
    }

    /**
     * 补充上传所需的文件列表、设备、网络及文件大小信息
     */
    @VisibleForTesting
    public void fillUploadInfo(SendAction action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "ad8b245f73ddceeecdd67947723701a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "ad8b245f73ddceeecdd67947723701a9");
            return;
        }

        // Files are looked up by fileDate only when no directories were supplied; otherwise
        // action.files must already be set, because the loop below iterates it.
        if (action.sendFileDir == null || action.sendFileDir.size() == 0) {
            Pair<List<File>, List<SendAction.FileInfo2>> dataResp = logWriter.openAll(action.fileDate);
            action.files = dataResp.second;
            action.sendFileDir = dataResp.first;
        }

        action.instanceId = DeviceInfo2.getDeviceId();
        action.isWifi = networkInfo.isWifi();
        // secureKey is set to the writer's current path.
        action.secureKey = logWriter.getCurrentPath();
        long size = 0;
        StringBuilder sb = new StringBuilder();
        // filesInfo lists entries of the form prefix:size-in-KB joined by "|", such as
        // "a:<kb>|b:<kb>", while fileSize is the sum of the raw byte lengths.
        for (SendAction.FileInfo2 file : action.files) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(file.fileNamePrefix).append(":");
            long f = file.file.length();
            size += f;
            sb.append(CacheFileUtils.toKb(f));
        }
        action.fileSize = size;
        action.filesInfo = sb.toString();
    }

    public String getLogDir() {
        return logWriter.getRootPath();
    }

    public void flushLog() {
        // Guarded by a null check, so a flush is a no-op when there is no writer.
        if (logWriter != null) {
            logWriter.flush();
        }
    }
}
