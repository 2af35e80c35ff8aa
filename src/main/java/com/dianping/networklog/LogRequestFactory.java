/*
 * Builds LogRequest objects of two kinds. Write requests carry one log line plus the calling
 * thread's name, its id and whether it runs the main Looper. Send requests describe an upload of
 * one day's logs. The two write builders differ in where the index and times come from. The send
 * builder checks the date string and gathers files from the given directories.
 */
package com.dianping.networklog;

import android.os.Looper;
import android.os.Process;

import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.LogIndex;

import dianping.com.nvlinker.NVLinker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LogRequestFactory {

    /**
     * The caller supplies both times. The index is drawn from LogIndex on every call, so building
     * a request uses up a number even if the request is never written.
     */
    public static LogRequest buildWriteModel(int type, String tag, String[] extras, long startTime, long endTime) {
        String threadName = Thread.currentThread().getName();
        // With LoganConfig.threadNumUsePthreadId set, the kernel thread id from Process.myTid is
        // used instead of the JVM Thread id.
        long threadId = LoganConfig.threadNumUsePthreadId ? Process.myTid() : Thread.currentThread().getId();

        // True only on the thread that owns the main Looper; a thread without a Looper gets null
        // from myLooper and compares false.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();

        LogRequest logRequest = new LogRequest();
        logRequest.action = LogRequest.Action.WRITE;

        WriteAction action = new WriteAction();
        action.index = LogIndex.nextIndex();
        action.content = tag;
        action.endTime = endTime;
        action.startTime = startTime;
        action.type = type;
        action.isMainThread = isMainThread ? 1 : 0;
        action.threadId = threadId;
        action.threadName = threadName;
        action.tags = extras;

        logRequest.writeAction = action;
        return logRequest;
    }

    public static LogRequest buildWriteModelWithExtra(int type, String tag, String[] extras, boolean hasExtra, String extraInfo) {
        String threadName = Thread.currentThread().getName();
        long threadId = LoganConfig.threadNumUsePthreadId ? Process.myTid() : Thread.currentThread().getId();

        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();

        LogRequest logRequest = new LogRequest();
        logRequest.action = LogRequest.Action.WRITE;

        WriteAction action = new WriteAction();
        // The index is fixed at 0 rather than drawn from LogIndex. startTime comes from
        // DateUtil2.currentTime and endTime from System.currentTimeMillis, both read at call time.
        action.index = 0;
        action.content = tag;
        action.startTime = DateUtil2.currentTime();
        action.endTime = System.currentTimeMillis();
        action.type = type;
        action.isMainThread = isMainThread ? 1 : 0;
        action.threadId = threadId;
        action.threadName = threadName;
        action.tags = extras;
        // hasExtra marks the entry as vip, and extraInfo is stored as its bizId.
        action.vip = hasExtra;
        action.bizId = extraInfo;

        logRequest.writeAction = action;
        return logRequest;
    }

    public static LogRequest buildSendModel(String tempDate, String traceId, boolean isMustWifi, int maxFileSize,
                                            int sendType, boolean isRetry, boolean isForce,
                                            String bizId, LoganEnvironment loganEnvironment, String extras,
                                            List<String> mLogDateAndPathList, long receiveTime) {
        // A date string that parses to less than 1 aborts the build with null, so callers must
        // handle a null request.
        long date = DateUtil2.parseMillis(tempDate);
        if (date < 1) {
            DebugLog.log("DataTransformUtils", "DataTransformUtils -> transformSendNetworkLogModel 上传日志非法: tempDate - " + tempDate);
            return null;
        }

        LogRequest logRequest = new LogRequest();
        SendAction action = new SendAction();
        // Only sendType 2 takes the union id from NVLinker, and only once NVLinker is initialized;
        // every other case reuses traceId.
        if (sendType == 2) {
            // 新日程日志上传需要 unionid 参数
            if (NVLinker.isLinkerInit()) {
                action.unionId = NVLinker.getUnionID();
            } else {
                action.unionId = traceId;
            }
        } else {
            action.unionId = traceId;
        }
        // fileName is the decimal text of the parsed millisecond value.
        action.fileName = "" + date;
        action.taskId = traceId;
        action.sendType = sendType;
        action.isRetry = isRetry;
        action.maxFileSize = maxFileSize;
        action.isMustWifi = isMustWifi;
        action.fileDate = tempDate;
        action.isForce = isForce;
        action.bizId = bizId;
        action.environment = loganEnvironment;
        action.source = extras;
        action.receivePushTime = receiveTime;
        // Each path should name a directory. Missing paths and plain files are skipped, and empty
        // directories are deleted at once. An exception on one path is swallowed so the remaining
        // paths are still handled.
        if (null != mLogDateAndPathList && mLogDateAndPathList.size() > 0) {
            List<File> toDeleteFileList = new ArrayList<>();
            List<SendAction.FileInfo2> fileList = new ArrayList<>();
            for (String path : mLogDateAndPathList) {
                try {
                    File file = new File(path);
                    if (file.exists() && file.isDirectory()) {
                        File[] files = file.listFiles();
                        // 空目录直接删除
                        if (null == files || files.length == 0) {
                            file.delete();
                            continue;
                        }

                        // A non-empty directory goes into sendFileDir, and each of its existing
                        // files goes into files.
                        toDeleteFileList.add(file);
                        for (File f : files) {
                            if (f.exists()) {
                                String fileName = f.getName();
                                // Each entry records the name of the directory's parent next to
                                // the file's own name. A directory with no parent throws here; the
                                // catch below drops its remaining files, but the directory stays
                                // in sendFileDir.
                                SendAction.FileInfo2 fileInfo2 = new SendAction.FileInfo2(f, file.getParentFile().getName(), fileName);
                                fileList.add(fileInfo2);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // With a null or empty list, files and sendFileDir keep whatever values SendAction
            // starts with.
            action.files = fileList;
            action.sendFileDir = toDeleteFileList;
        }
        logRequest.action = LogRequest.Action.SEND;
        logRequest.sendAction = action;
        return logRequest;
    }
}
