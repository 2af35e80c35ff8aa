/*
 * A single, process-wide logger that writes messages to the local Log and sends them to Logan when
 * asked, or always for errors. It also forwards error reports, API results and custom metrics to
 * an injected IRaptorReporter. Speed tracing goes through an injected ISpeedMonitorProvider:
 * startSpeedTracing creates and starts a monitor, and recordStep and finishSpeedTracing look a
 * monitor up again by tag. Both delegates are public fields set by the inject methods. Until they
 * are set, the Raptor and tracing parts of every call are skipped.
 */
package com.dianping.util.logger;

import com.dianping.networklog.Logan;
import com.dianping.util.Log;
import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

public class MapiLogger {

    /**
     * Null until injectRaptorReporter is called, and each use checks for null first.
     */
    public IRaptorReporter raptorDelegate;
    public ISpeedMonitorProvider speedMonitorProvider;

    static {
        Paladin.record(-6094629979307921879L);
    }

    /**
     * Private, so the only instance is the one built by InstanceHolder.
     */
    private MapiLogger() {

    }

    public static MapiLogger instance() {
        // The holder class is initialised on first access, so the singleton is created lazily and
        // only once, even when several threads make the first call together.
        return InstanceHolder.instance;
    }

    ///////////////////////////////////////////
    ///////////////// 普通日志 ////////////////
    ///////////////////////////////////////////
    public void i(String msg, Boolean upLoad) {
        Log.i(msg);
        // upLoad is unboxed here, so passing a null Boolean throws NullPointerException.
        if (upLoad) {
            Logan.w(msg, 3);
        }
    }

    public void w(String msg, Boolean upLoad) {
        Log.w(msg);
        if (upLoad) {
            Logan.w(msg, 3);
        }
    }

    public void e(String tag, String msg, Exception e) {
        // e2String returns null for a null exception, and string concatenation then appends the
        // literal text "null".
        String exceptionDetail = tag + ", \n" + msg + e2String(e);
        Log.e(exceptionDetail);
        Logan.w(exceptionDetail, 3);
        // The reporter gets the raw exception, not the formatted stack-trace text.
        if (raptorDelegate != null)
            raptorDelegate.codeLog(this.getClass(), tag, msg, e);
    }

    ///////////////////////////////////////////
    ///////////////// 稳定性日志 ////////////////
    ///////////////////////////////////////////
    public void api(String api, int statusCode, int cost) {
        if (raptorDelegate != null)
            raptorDelegate.api(api, statusCode, cost);
    }

    public void custom(String key, float value, Map<String, String> tags) {
        if (raptorDelegate != null)
            raptorDelegate.custom(key, value, tags);
    }

    ///////////////////////////////////////////
    ///////////////// 性能度量 ////////////////
    ///////////////////////////////////////////

    public ISpeedMonitor startSpeedTracing() {
        if (speedMonitorProvider != null) {
            ISpeedMonitor speedMonitor = speedMonitorProvider.createMonitor();
            if (speedMonitor != null) {
                // Every monitor started here uses the same key, so traces are told apart only by
                // the tag the provider resolves later.
                speedMonitor.start("mapi.speedmeter");
                return speedMonitor;
            }
        }
        // Null when no provider is injected or the provider yields no monitor, so callers must
        // handle null.
        return null;
    }

    public void recordStep(String stepName, String monitorTag) {
        if (speedMonitorProvider != null) {
            // The monitor is looked up by tag rather than passed in, so a step is recorded only if
            // the provider can resolve monitorTag.
            ISpeedMonitor speedMonitor = speedMonitorProvider.obtainMonitor(monitorTag);
            if (speedMonitor != null) {
                speedMonitor.record(stepName);
            }
        }
    }

    public void finishSpeedTracing(String monitorTag) {
        if (speedMonitorProvider != null) {
            ISpeedMonitor speedMonitor = speedMonitorProvider.obtainMonitor(monitorTag);
            if (speedMonitor != null) {
                // A tag that resolves to no monitor is ignored without error.
                speedMonitor.report();
            }
        }
    }

    ///////////////////////////////////////////
    ///////////////// private ////////////////
    ///////////////////////////////////////////
    private String e2String(Exception e) {
        if (e == null) {
            return null;
        }
        // The stack trace is printed into an in-memory buffer. If printing or closing fails, that
        // failure goes to standard error and whatever was already written is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            e.printStackTrace(new PrintStream(baos));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return baos.toString();
    }

    ///////////////////////////////////////////
    ///////////////// 外部依赖注入 ////////////////
    ///////////////////////////////////////////

    public void injectRaptorReporter(IRaptorReporter delegate) {
        this.raptorDelegate = delegate;
    }

    public void injectSpeedMonitorProvider(ISpeedMonitorProvider speedMonitorProvider) {
        this.speedMonitorProvider = speedMonitorProvider;
    }

    /**
     * Holds the singleton, which is built when this class is first loaded.
     */
    private static final class InstanceHolder {
        static final MapiLogger instance = new MapiLogger();
    }
}
