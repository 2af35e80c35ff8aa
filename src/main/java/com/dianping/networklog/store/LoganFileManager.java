/*
 * Entry point that picks one LogFileStore in its constructor and forwards each call to it. When
 * the subprocess limit is enabled, the main process gets MainFileManager and every other process
 * gets SubFileManager; otherwise LogFileManager is used. init must receive a non-null context
 * before the store is used, because a null context is ignored.
 */
package com.dianping.networklog.store;

import android.content.Context;
import android.util.Pair;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.Logan;
import com.dianping.networklog.LogFileManager;
import com.dianping.networklog.SendAction;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.List;

/**
 * 日志文件管理入口, 按进程选择具体实现
 */
public class LoganFileManager {

    /**
     * Fixed at construction, so a later change to the subprocess-limit setting does not switch
     * stores.
     */
    public LogFileStore manager;

    static {
        Paladin.record(5548378263902564736L);
    }

    public LoganFileManager() {
        // 开启子进程限制时区分主进程与子进程
        if (LoganConfig.getSubProcessLimitEnabled()) {
            // Logan.getContext() must already be available when this object is built.
            if (ProcessHelper.isMainProcess(Logan.getContext())) {
                manager = new MainFileManager();
            } else {
                manager = new SubFileManager();
            }
        } else {
            manager = new LogFileManager();
        }
    }

    /**
     * 写入日志
     */
    public int writeLogWithType(int innerLogType, int logType, String msg, long log_time, long report_time, String threadName, long threadID, int threadPriority, String ex, long index) {
        return this.manager.writeLog(innerLogType, logType, msg, log_time, report_time, threadName, threadID, threadPriority, ex, index);
    }

    /**
     * 写入日志
     */
    public int writeLog(int type, String msg, long log_time, long report_time, String threadName, long threadID, int threadPriority, String ex, long index) {
        return this.manager.writeLogToDir(type, msg, log_time, report_time, threadName, threadID, threadPriority, ex, index);
    }

    /**
     * Delegates to collectFiles.
     */
    public Pair<List<File>, List<SendAction.FileInfo2>> openAll(String today){
        return manager.collectFiles(today);
    }

    public void init(Context context){
        // With a null context the store stays uninitialised.
        if(context == null) return;
        manager.init(context);
    }

    public boolean isRootFull() {
        // Returns the store's isLogEnabled result, so true means writing is allowed (in
        // BaseFileManager, free space above the minimum).
        return manager.isLogEnabled();
    }

    public String getCurrentPath() {
        return manager.getSessionId();
    }

    public void logWarn(String tips) {
        manager.recordEvent(tips);
    }

    public String getRootPath() {
        return manager.getLogPath();
    }

    public void flush() {
        manager.flush();
    }
}
