/*
 * Collects Dart exceptions reported through the Flutter engine's JNI callback, drops those whose
 * method was let through within the last two hours or that match a remotely configured filter
 * rule, and hands the rest to a DartExceptionReporter along with the current page name and module
 * name. init must run first: it creates the reporter, hooks the callback and subscribes to the
 * mtf_exception_filter config, whose JSON becomes config and drives isSystemError and isInnocent.
 * reportedTimes is the shared throttle state, and log adds timestamped route events to the same
 * reporter.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.LruCache;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.config.RouteConfigProvider;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DartExceptionMonitor {
    public static final DartExceptionMonitor instance;
    public DartExceptionReporter worker;

    public static final String pushTag = "[PUSH]";
    public static final String popTag = "[POP]";

    /**
     * Starts empty, so until the first remote update every lookup of system_prefixes or
     * innocent_errors throws JSONException, which the callers log and treat as no match.
     */
    @NonNull
    public JSONObject config = new JSONObject();

    /**
     * Maps a report's methodName to the time in milliseconds it was last let through; only 50
     * names are kept, so an evicted name can be reported again before its two hours pass.
     */
    public final LruCache<String, Long> reportedTimes = new LruCache<>(50);
    public boolean initialized = false;

    static {
        Paladin.record(3240232921697610651L);
        instance = new DartExceptionMonitor();
    }

    public static DartExceptionMonitor getInstance() {
        return instance;
    }

    public void init(@NonNull RouteConfigProvider provider, @NonNull ModuleInfo2 info) {
        if (initialized) return;
        worker = new DartExceptionReporter(provider, info);
        // The callback is hooked only if the engine's FlutterJNI is already set here; initialized
        // becomes true either way, so a later init call will not hook it.
        FlutterJNI jni = RouteManager.getInstance().flutterJni;
        if (jni != null) {
            jni.setExceptionCallback(new FlutterJNI.DartExceptionCallback() {
                @Override
                public void onExceptionReport(String methodName, String stackTrace) {
                    methodName = methodName != null ? methodName : "";
                    stackTrace = stackTrace != null ? stackTrace : "";
                    report(ExceptionReport.create(methodName, stackTrace));
                }
            });
        }

        Horn.register("mtf_exception_filter", new HornCallback() {
            @Override
            public void onChanged(boolean success, String json) {
                // A failed or empty update, or JSON that doesn't parse, keeps the previous config;
                // a good one replaces it wholesale.
                if (!success || TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    config = new JSONObject(json);
                } catch (JSONException ex) {
                    RouteLog.logError(ex);
                }
            }
        });

        // Set last, so exceptions arriving through the callback before this point are dropped by
        // report's initialized check.
        initialized = true;
    }

    public boolean isSystemError(@NonNull String error) {
        // Checked before the remote list, so these count as system errors even with no config;
        // e.g. "dart:async ..." returns true here.
        String[] extraPrefixes = {"package:flutter/", "dart:", "package:provider/"};
        for (String prefix : extraPrefixes) {
            if (error.startsWith(prefix)) {
                return true;
            }
        }

        try {
            JSONArray prefixes = config.getJSONArray("system_prefixes");
            for (int i = 0; i < prefixes.length(); ++i) {
                String pr = prefixes.getString(i);
                if (error.startsWith(pr)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            RouteLog.logError(e);
        }

        return false;
    }

    public void report(@NonNull final ExceptionReport report) {
        if (!initialized) return;
        // shouldReport stores the timestamp before the page checks below, so a report dropped for
        // lack of a current page or page name still starts its two-hour window.
        if (!shouldReport(report)) return;
        ContainerManager containerManager = RouteManager.getInstance().containerManager;
        PageConfig pageConfig = ContainerManager.getCurrentPage(containerManager) != null ? ContainerManager.getCurrentPage(containerManager).getPageConfig() : null;
        if (pageConfig == null || TextUtils.isEmpty(pageConfig.pageName)) return;
        // getCachedChannel throws IllegalStateException unless MonitorInfo.init has run, so that
        // must happen before any report gets this far.
        String routeEvent = containerManager.getModuleName(pageConfig, MonitorInfo.getCachedChannel());
        worker.dispatchReport(report, pageConfig.pageName, routeEvent);
    }

    private void onForeground() {
        if (initialized) {
            worker.appState = "onForeground";
        }
    }

    private void onBackground() {
        if (initialized) {
            worker.appState = "onBackground";
        }
    }

    // The same method is reported at most once every two hours, and never if a filter rule matches.
    private boolean shouldReport(@NonNull final ExceptionReport report) {
        // 7,200,000 ms. The time is stored only after both checks pass, so a method that a filter
        // rule matches is re-checked on every occurrence.
        final long twoHours = 2 * 60 * 60 * 1000;
        Long lastTime = reportedTimes.get(report.methodName);
        if (lastTime != null && System.currentTimeMillis() - lastTime < twoHours) {
            return false;
        }

        if (isInnocent(report)) {
            return false;
        }

        reportedTimes.put(report.methodName, System.currentTimeMillis());
        return true;
    }

    // A rule matches when it has at least one field and every field it has matches the report.
    private boolean isInnocent(final ExceptionReport report) {
        try {
            // Example rule {"library":"a","error":"Timeout"} matches only a report whose category
            // equals "a" and whose message contains "Timeout"; a field set to JSON null counts as
            // absent.
            JSONArray innocentErrors = config.getJSONArray("innocent_errors");
            for (int i = 0; i < innocentErrors.length(); ++i) {
                JSONObject exception = innocentErrors.getJSONObject(i);
                // Stays false for a rule with no usable fields, so an empty object {} matches
                // nothing.
                boolean needPass = false;
                if (exception.has("library") && !(exception.isNull("library"))) {
                    needPass = true;
                    String libraryName = exception.getString("library");
                    if (!TextUtils.equals(report.category, libraryName)) {
                        continue;
                    }
                }

                if (exception.has("error") && !(exception.isNull("error"))) {
                    needPass = true;
                    String errorName = exception.getString("error");
                    if (!report.message.contains(errorName)) {
                        continue;
                    }
                }

                if (exception.has("stack") && !(exception.isNull("stack"))) {
                    needPass = true;
                    String stackName = exception.getString("stack");
                    // The stack value is a regular expression found anywhere in the trace, with ^
                    // and $ matching at each line.
                    if (!Pattern.compile(stackName, Pattern.MULTILINE).matcher(report.stackTrace).find()) {
                        continue;
                    }
                }
                if (needPass) {
                    return true;
                }
            }
        } catch (JSONException ex) {
            RouteLog.logError(ex);
        }
        return false;
    }

    public void log(@NonNull String tag, @NonNull String message) {
        // Output is local time, tag and message joined by spaces, e.g. "<time> [PUSH] detail";
        // worker is set only by init, so this needs init first.
        CharSequence curTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        String logsMessage = String.format("%s %s %s", curTime.toString(), tag, message);
        worker.addRouteEvent(logsMessage);
    }
}
