/*
 * Holds the fixed logging settings: the level tags "normal" and "error", upload endpoints, size
 * and count limits, and switches. ConfigChecker reads several of them.
 */
package com.dianping.codelog.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String API_APPLOG_BETA = "";
    public static final String API_APPLOG_ONLINE = "https://logs.example/broker-service/applog";
    public static final String ERROR = "error";
    public static final String INFO = "normal";
    public static final long MAX_FILE_SIZE = 409600;
    public static final int MAX_LENGTH_SINGLE_LOG = 10000;
    public static final int MAX_LENGTH_TAG = 50;
    /**
     * DBHelper writes its 5000-row cap as a literal, so changing this constant alone does not
     * change that cap.
     */
    public static final int MAX_LOG_RECORD = 5000;
    public static final int NUM_FILES = 2;
    public static final int[] outputTargetList;
    public static final boolean enableUpload = true;
    public static final boolean enableOnline = true;
    public static final boolean isGzipHttpBody = true;
    public static final boolean enableFileAppenderProtect = true;

    static {
        Paladin.record(-7884402426716443399L);
        // ConfigChecker.getOutputTargetList returns this array object directly.
        outputTargetList = new int[]{0, 1};
    }
}
