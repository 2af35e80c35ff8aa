package com.dianping.networklog.store;

import android.content.Context;
import android.util.Pair;

import com.dianping.networklog.SendAction;

import java.io.File;
import java.util.List;

/**
 * Store for log entries and the files they are written to; writeLog and writeLogToDir differ only in
 * taking a subType.
 */
public interface LogFileStore {
    void init(Context context);

    int writeLog(int type, int subType, String tag, long time, long date, String action, long report, int reportState, String fileName, long source);

    int writeLogToDir(int type, String tag, long time, long date, String action, long report, int reportState, String fileName, long source);

    String getSessionId();

    String getLogPath();

    void recordEvent(String message);

    Pair<List<File>, List<SendAction.FileInfo2>> collectFiles(String sessionId);

    boolean isLogEnabled();

    void flush();
}
