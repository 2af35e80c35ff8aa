package com.dianping.starman;

import android.text.TextUtils;

import com.dianping.starman.DownloadTask.DOWNLOAD_TASK_TYPE;
import com.dianping.starman.action.DownloadConnectionAction;
import com.dianping.starman.breakpoint.BreakPointCacheType;
import com.dianping.starman.breakpoint.BreakPointFlyWeightManager;
import com.dianping.starman.breakpoint.BreakPointModel;
import com.dianping.starman.util.Constant;
import com.dianping.starman.util.Log;
import com.dianping.starman.util.Utiltool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLException;

/**
 * One download of one file, shared by every task with the same id (same url and folder). run() fetches
 * the url (following redirects, resuming a valid partial file when the task supports break points,
 * retrying as the task asks), writes it to the task's target file and reports start, progress and the
 * result to every task still attached, then tells the dispatcher it is done. Cells compare in the order
 * they were made, so ready cells run first come, first served.
 */
public class DownloadCell implements Runnable, Comparable<DownloadCell> {

    public enum DOWNLOAD_CELL_QUEUE_TYPE {
        READY_QUEUE,
        RUNNING_QUEUE,
        SYNC_QUEUE
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final int BUFFER_SIZE = 8 * 1024;

    public final String url;
    private final String taskId;
    private final DownloadTask firstTask;
    private final long sequence;
    private final List<DownloadTask> tasks = new ArrayList<>();
    private volatile DOWNLOAD_TASK_TYPE downloadTaskType;
    private volatile DOWNLOAD_CELL_QUEUE_TYPE downloadCellQueueType;
    private volatile boolean started;
    private volatile boolean cancelled;
    private volatile boolean finishCell;

    public DownloadCell(DownloadTask task) {
        this.firstTask = task;
        this.url = task.getUrl();
        this.taskId = task.getId();
        this.downloadTaskType = task.getDownloadType();
        this.sequence = SEQUENCE.incrementAndGet();
    }

    public String getTaskId() {
        return taskId;
    }

    public DOWNLOAD_TASK_TYPE getDownloadTaskType() {
        return downloadTaskType;
    }

    public void setDownloadTaskType(DOWNLOAD_TASK_TYPE downloadTaskType) {
        this.downloadTaskType = downloadTaskType;
    }

    public DOWNLOAD_CELL_QUEUE_TYPE getDownloadCellQueueType() {
        return downloadCellQueueType;
    }

    public void setDownloadCellQueueType(DOWNLOAD_CELL_QUEUE_TYPE downloadCellQueueType) {
        this.downloadCellQueueType = downloadCellQueueType;
    }

    public boolean isFinishCell() {
        return finishCell;
    }

    /**
     * Attaches task to this download; false once the cell has finished (the dispatcher then makes a new
     * cell). A task joining a running download is told it started.
     */
    public boolean addTask(DownloadTask task) {
        boolean joinedRunning;
        synchronized (tasks) {
            if (finishCell || cancelled) {
                return false;
            }
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
            joinedRunning = started;
        }
        if (joinedRunning) {
            task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.RUNNING);
            callback().onTaskStart(task);
        }
        return true;
    }

    /**
     * Detaches task and tells it it was cancelled; the download stops once no task is left.
     */
    public void cancelTask(DownloadTask task) {
        boolean removed;
        boolean empty;
        synchronized (tasks) {
            removed = tasks.remove(task);
            empty = tasks.isEmpty();
            if (removed && empty) {
                cancelled = true;
            }
        }
        if (!removed) {
            return;
        }
        task.setStatusCode(Constant.DownloadTaskStatusCode.USER_CANCEL_FAIL);
        task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.CANCEL);
        callback().onTaskCancel(task);
        if (empty && !started) {
            // never started: nothing will run it, so it leaves the dispatcher's queues now
            finishCell = true;
            DownloadCenter.instance().downloadDispatcher().finish(this);
        }
    }

    public void cancelAllTask() {
        List<DownloadTask> copy;
        synchronized (tasks) {
            copy = new ArrayList<>(tasks);
        }
        for (DownloadTask task : copy) {
            cancelTask(task);
        }
    }

    @Override
    public int compareTo(DownloadCell other) {
        return sequence < other.sequence ? -1 : (sequence == other.sequence ? 0 : 1);
    }

    private static com.dianping.starman.listener.DownloadListener callback() {
        return DownloadCenter.instance().callbackDispatcher().dispatch();
    }

    private List<DownloadTask> snapshot() {
        synchronized (tasks) {
            return new ArrayList<>(tasks);
        }
    }

    @Override
    public void run() {
        if (finishCell) {
            return;
        }
        synchronized (tasks) {
            started = true;
        }
        long startTime = Utiltool.getSystemTime();
        for (DownloadTask task : snapshot()) {
            task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.RUNNING);
            callback().onTaskStart(task);
        }

        String target = firstTask.getTargetPath();
        int code = Constant.DownloadTaskStatusCode.NET_REQUEST_FAIL;
        Throwable error = null;
        if (firstTask.isWifiMust() && !DownloadCenter.instance().networkUtil().isWifi()) {
            code = Constant.DownloadTaskStatusCode.MUST_WIFI_FAIL;
        } else {
            int attempts = Math.max(0, firstTask.getRetry()) + 1;
            for (int i = 0; i < attempts && !cancelled; i++) {
                try {
                    error = null;
                    code = download(target);
                } catch (Throwable e) {
                    error = e;
                    code = failCode(e);
                }
                if (code / 100 == 2) {
                    break;
                }
                Log.d("starman > download fail " + code + " attempt " + (i + 1) + " : " + url);
            }
        }
        if (cancelled) {
            code = Constant.DownloadTaskStatusCode.USER_CANCEL_FAIL;
        }

        List<DownloadTask> remaining;
        synchronized (tasks) {
            finishCell = true;
            remaining = new ArrayList<>(tasks);
        }
        boolean success = code / 100 == 2;
        long length = success ? new File(target).length() : 0;
        int interval = (int) (Utiltool.getSystemTime() - startTime);
        if (success) {
            DownloadCenter.instance().downloadMonitor().printfDownloadTaskSuccess(url, code, interval, length, null);
        } else {
            DownloadCenter.instance().downloadMonitor().printfDownloadTaskFail(url, code, interval, length, error);
        }
        for (DownloadTask task : remaining) {
            task.setStatusCode(code);
            if (success) {
                task.setAbsolutePath(target);
                task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.FINISH);
                callback().onTaskFinish(task);
            } else {
                task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.FAIL);
                callback().onTaskFail(task);
            }
        }
        DownloadCenter.instance().downloadDispatcher().finish(this);
    }

    private static int failCode(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return Constant.DownloadTaskStatusCode.REQUEST_SOCKET_TIMEOUT_FAIL;
        }
        if (e instanceof UnknownHostException) {
            return Constant.DownloadTaskStatusCode.REQUEST_NETWORK_UNKNOWN_FAIL;
        }
        if (e instanceof SSLException || e instanceof java.security.cert.CertPathValidatorException) {
            return Constant.DownloadTaskStatusCode.CERT_PATH_INVALID_FAIL;
        }
        return Constant.DownloadTaskStatusCode.NET_REQUEST_FAIL;
    }

    /**
     * One attempt: the HTTP status of the response (2xx when target holds the whole file), or a failure
     * code of Constant.DownloadTaskStatusCode.
     */
    private int download(String target) throws Exception {
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String tempPath = target + ".tmp";
        boolean breakPoint = firstTask.isSupportBreakPoint() && DownloadCenter.instance().breakPointManager().isOpen();
        BreakPointModel model = null;
        long position = 0;
        if (breakPoint) {
            model = DownloadCenter.instance().breakPointManager().get(taskId);
            if (model != null && TextUtils.equals(tempPath, model.getSavePath())
                    && model.isBreakPointFileValid() && !model.isExpire(BreakPointCacheType.NORMAL)) {
                position = model.getPosition();
            } else if (model != null) {
                model.removeFile();
                model = null;
            }
        }

        String currentUrl = url;
        int redirects = 0;
        while (true) {
            DownloadConnectionAction connection = DownloadCenter.instance().getDownloadConnectionFactory().create(currentUrl);
            if (position > 0) {
                connection.addHeader(Constant.Network.RANGE_KEY_HEADER, Constant.Network.BYTE_KEY_HEADER + position + "-");
                if (model != null && !TextUtils.isEmpty(model.getEtag())) {
                    connection.addHeader(Constant.Network.IF_MATCH_HEADER, model.getEtag());
                }
            }
            try {
                DownloadConnectionAction.Connected connected = connection.exec();
                if (connected.isRedirectValid() && StarmanConfig.getRedirectSwitch()
                        && redirects < StarmanConfig.getRedirectMaxTimes()) {
                    String location = Utiltool.getHeadersValueString(connected.getResponseHeader(), Constant.Network.REDIRECT_URL_HEADER);
                    if (!TextUtils.isEmpty(location)) {
                        currentUrl = location;
                        redirects++;
                        continue;
                    }
                }
                if (!connected.isNetworkValid()) {
                    return connected.getResponseCode();
                }
                boolean append = position > 0 && connected.isBreakPointValid();
                if (!append) {
                    position = 0;
                }
                long contentLength = Utiltool.getHeadersValueLong(connected.getResponseHeader(), Constant.Network.CONTENT_LENGTH_HEADER);
                long total = contentLength > 0 ? contentLength + position : -1;
                if (breakPoint) {
                    if (model == null) {
                        model = BreakPointFlyWeightManager.instance().getBreakPointModel();
                        model.setId(taskId);
                        model.createFileTime();
                    }
                    model.setSavePath(tempPath);
                    model.setFileName(targetFile.getName());
                    model.setTotalLengthKey(total > 0 ? total : 0);
                    model.setEtag(Utiltool.getHeadersValueString(connected.getResponseHeader(), Constant.Network.ETAG_HEADER));
                    model.setIsSupportBpKey(true);
                    model.setPosition(position);
                    model.setDownloadStatus(BreakPointModel.DOWNLOAD_RUNNING);
                }
                position = write(connected.getInputStream(), tempPath, append, position, total, model);
                if (cancelled) {
                    if (model != null) {
                        model.save();
                    }
                    return Constant.DownloadTaskStatusCode.USER_CANCEL_FAIL;
                }
                if (total > 0 && position != total) {
                    if (model != null) {
                        model.save();
                    }
                    return Constant.DownloadTaskStatusCode.FILE_RANGE_ERROR;
                }
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                if (!new File(tempPath).renameTo(targetFile)) {
                    return Constant.DownloadTaskStatusCode.FILE_INFO_SAVE_FAIL;
                }
                if (model != null) {
                    model.setDownloadStatus(BreakPointModel.DOWNLOAD_FINISH);
                    model.delete();
                    BreakPointFlyWeightManager.instance().returnBreakPointModel(model);
                }
                return connected.getResponseCode();
            } catch (Exception e) {
                if (model != null && model.getPosition() > 0) {
                    model.save();
                }
                throw e;
            } finally {
                connection.release();
            }
        }
    }

    /** Copies the body into path and returns the file's new length; progress goes to every attached task. */
    private long write(InputStream in, String path, boolean append, long position, long total, BreakPointModel model) throws Exception {
        long lastCallback = 0;
        int interval = firstTask.isOpenIntervalCallbackProcess() ? Math.max(0, firstTask.getIntervalCallbackProcess()) : 0;
        OutputStream out = new FileOutputStream(path, append);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while (!cancelled && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                position += len;
                if (model != null) {
                    model.appendPosition(len);
                }
                long now = Utiltool.getSystemTime();
                if (interval == 0 || now - lastCallback >= interval) {
                    lastCallback = now;
                    for (DownloadTask task : snapshot()) {
                        callback().onTaskProcess(task, position, total);
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
        }
        return position;
    }
}
