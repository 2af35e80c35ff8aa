package com.dianping.video.util;

import com.dianping.video.log.CodeLogProxy;

/**
 * Collects errors of the video module into the code log.
 */
public class LogManager {
    public static final String TAG = "LogManager";
    public static volatile LogManager sLogManager;

    public static LogManager getLogManager() {
        if (sLogManager == null) {
            synchronized (LogManager.class) {
                if (sLogManager == null) {
                    sLogManager = new LogManager();
                }
            }
        }
        return sLogManager;
    }

    public void addLog(Throwable throwable) {
        CodeLogProxy.getInstance().e(LogManager.class, TAG, CommonUtil.throwable2string(throwable));
    }
}
