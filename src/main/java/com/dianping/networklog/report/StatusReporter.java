package com.dianping.networklog.report;

import android.content.Context;

import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts what happens to writes and uploads and passes the figures on through LoganReporter (to
 * Babel): write results per result code, upload permits, starts, successes and failures.
 */
public class StatusReporter {

    /**
     * Bytes of log kept for the day that contains date_ms.
     */
    public interface DateSizeProvider {
        long sizeOf(long date_ms);
    }

    private static volatile StatusReporter instance;

    public static StatusReporter getInstance() {
        if (instance == null) {
            synchronized (StatusReporter.class) {
                if (instance == null) {
                    instance = new StatusReporter();
                }
            }
        }
        return instance;
    }

    private Context context;
    private DateSizeProvider sizeProvider;
    /** Write results by result code; guarded by itself. */
    private final CountMap writeResults = new CountMap();

    public void init(Context context, DateSizeProvider sizeProvider) {
        this.context = context;
        this.sizeProvider = sizeProvider;
    }

    /**
     * Result of asking the server whether an upload is allowed (server code, +1000 when refused,
     * -500 when it could not be asked).
     */
    public void reportPermitResult(int code) {
        HashMap<String, Object> optional = new HashMap<>();
        optional.put("code", code);
        LoganReporter.reportWithValue("logan_upload_permit", optional, 1);
    }

    /**
     * An upload is starting; today's log size goes with it.
     */
    public void reportUploadStarted() {
        HashMap<String, Object> optional = new HashMap<>();
        DateSizeProvider provider = sizeProvider;
        if (provider != null) {
            optional.put("todaySize", provider.sizeOf(DateUtil2.currentTime()));
        }
        LoganReporter.reportWithValue("logan_upload_start", optional, 1);
    }

    /**
     * Counts the result of one write; the totals so far go with every report.
     */
    public void reportWriteResult(int type, int result) {
        Map<Integer, Integer> counts;
        synchronized (writeResults) {
            writeResults.addCount(result, 1);
            counts = new HashMap<>(writeResults.getCounts());
        }
        if (result != 0) {
            DebugLog.log("StatusReporter", "write result " + result + " for type " + type + ", totals " + counts);
            HashMap<String, Object> optional = new HashMap<>();
            optional.put("LoganType", type);
            optional.put("code", result);
            optional.put("counts", counts.toString());
            LoganReporter.reportWithValue("logan_write_result", optional, 1);
        }
    }

    public void reportUpload(int sendType, long originSize, int code) {
        HashMap<String, Object> optional = new HashMap<>();
        optional.put("sendType", sendType);
        optional.put("code", code);
        LoganReporter.reportWithValue("logan_upload_file", optional, originSize);
    }

    public void reportFailure(int sendType, int size, int code) {
        HashMap<String, Object> optional = new HashMap<>();
        optional.put("sendType", sendType);
        optional.put("code", code);
        LoganReporter.reportWithValue("logan_upload_fail", optional, size);
    }
}
