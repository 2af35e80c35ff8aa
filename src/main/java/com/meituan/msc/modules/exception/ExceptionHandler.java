package com.meituan.msc.modules.exception;

import android.util.Log;

import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles an exception raised while a runtime runs the app: logs it and reports it, with the
 * runtime's app, as a metric.
 */
public class ExceptionHandler {
    public static final String TAG = "ExceptionHandler";
    public static final String METRIC_EXCEPTION = "msc.exception.count";

    public final EngineContext engineContext;
    public final MSCReporter reporter = new MSCReporter();

    public ExceptionHandler(EngineContext engineContext) {
        this.engineContext = engineContext;
    }

    public void handleException(Exception exception) {
        ReporterLogger.logError(TAG, exception, "handleException");
        try {
            JSONObject jsonObject = buildExceptionJson(exception);
            if (jsonObject != null) {
                report(jsonObject, METRIC_EXCEPTION);
            }
        } catch (JSONException e) {
            ReporterLogger.logException(TAG, e);
        }
    }

    /** The exception as report fields: its message, stack and the runtime's app id; null for no exception. */
    public JSONObject buildExceptionJson(Exception exception) throws JSONException {
        if (exception == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message", exception.getMessage());
        jsonObject.put("stack", Log.getStackTraceString(exception));
        jsonObject.put("exceptionType", exception.getClass().getName());
        if (engineContext != null) {
            jsonObject.put("appId", engineContext.getAppId());
            jsonObject.put("runtimeId", engineContext.getId());
        }
        return jsonObject;
    }

    /** Sends the fields of jsonObject as the tags of the metric. */
    public void report(JSONObject jsonObject, String metricName) {
        ReportEvent event = reporter.metric(metricName);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            event.tag(key, jsonObject.opt(key));
        }
        event.send();
    }
}
