/*
 * Formats SDK log lines, sends them to LogCenter, and turns caught throwables into a log entry, a
 * rethrow or a Babel report, depending on ExceptionConfig. Every message goes through log(int,
 * String, boolean), which stamps it with the tag, the level and the current wall-clock
 * milliseconds. The two-argument overload and d() are shorthands that never take the isLogan
 * branch. reportException reads its four ExceptionConfig switches afresh on each call.
 */
package com.sankuai.meituan.location.core.logs;

import android.util.Log;

import com.sankuai.meituan.location.core.config.ExceptionConfig;
import com.sankuai.meituan.location.core.report.MTLocationReport;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocateLog {
    public static final int DEBUG = 0;
    public static final String TAG = "LocateSDK:";
    
    public static void log(int priority, String msg) {
        LocateLog.log(priority, msg, false);
    }
    
    /**
     * Example: priority Log.ERROR (6) and msg "x" give "LocateSDK:\tlevel:6\tmsg=x\tlocal
     * timestamp(ms): " followed by the current time.
     */
    public static void log(int prority, String msg, boolean isLogan) {
        StringBuilder localMsg = new StringBuilder();
        localMsg.append(TAG)
                .append("\t")
                .append("level:").append(prority).append("\t")
                .append("msg=").append(msg).append("\t")
                .append("local timestamp(ms): ")
                .append(System.currentTimeMillis());

        // The isLogan branch ignores the priority entirely and returns before the switch.
        if (isLogan) {
            LogCenter.a(localMsg.toString(), 46);
            return ;
        }

        switch(prority) {
            case Log.ERROR:
                LogCenter.e(localMsg.toString());
                break;
            case Log.WARN:
                LogCenter.d(localMsg.toString());
                break;
            case Log.INFO:
            case Log.DEBUG:
                LogCenter.c(localMsg.toString());
                break;
            case Log.VERBOSE:
                LogCenter.a(localMsg.toString());
                break;
            // Any priority not listed, such as Log.ASSERT, drops the message without output.
            default:
                break;
        }
    }

    public static void d(String msg) {
        LocateLog.log(Log.DEBUG, msg);
    }

    /**
     * sourceClass must not be null when Babel reporting is on, because ConcurrentHashMap rejects
     * null values and put would throw NullPointerException.
     */
    public static void reportException(String sourceClass, Throwable error) {
        if (null == error) {
            return;
        }
        
        // The wrapper takes the original stack trace, so the thrown exception points at where
        // error arose. Callers that call this inside a catch block will see it escape that block,
        // as in BearingProvider.
        if (ExceptionConfig.getInstance().isThrow(error.getClass().getName())) {
            RuntimeException exception = new RuntimeException(error);
            exception.setStackTrace(error.getStackTrace());
            throw exception;
        } else {
            // The three outputs below are independent, so one error can produce any combination of
            // the simple log, the full log and the Babel report.
            if (ExceptionConfig.getInstance().isSimpleLogan()) {
                LocateLog.log(Log.ERROR, "Exception::simple log " + sourceClass + ":" + error.getMessage(), true);
            }
            
            String errStackTrace = Log.getStackTraceString(error);
            if (ExceptionConfig.getInstance().isReportLogan()) {
                LocateLog.log(Log.ERROR, "Exception::" + sourceClass + ":" + error.getMessage()
                        + ":" + errStackTrace, true);
            }
            
            if (ExceptionConfig.getInstance().isReportBabel()) {
                Map<String, String> kv = new ConcurrentHashMap<>();
                kv.put("logType", "exception");
                kv.put("sdkVersion", "2.1240.4.1");
                kv.put("crashTime", "" + System.currentTimeMillis());
                kv.put("exception", error.getClass().getName());
                kv.put("sourceClass", sourceClass);
                kv.put("trace", errStackTrace);

                MTLocationReport.reportToBabelRT("maplocatesdksnapshot", "maplocatesdksnapshot", kv);
            }
        }
        
    }

}
