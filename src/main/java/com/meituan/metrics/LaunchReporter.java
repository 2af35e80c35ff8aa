/*
 * Builds launch-monitoring reports as JSON and posts them over HTTP. reportMetric and
 * reportMetricWithSubType assemble a metric document and post it on the calling thread. That
 * document draws on the host configuration held by LaunchMonitor (package name, URL, token, extra
 * tags), on stored preferences and on the current launch state. reportToPerf builds a different
 * payload through buildPayload and posts it to the perf URL on a new thread started by
 * BlockMonitor. The public log, sendReport and createPayload wrappers expose the private helpers
 * to that thread's Runnable. Every send goes through postJson.
 */
package com.meituan.metrics;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event type strings passed as eType; the exception value is also matched literally inside
     * reportMetricWithSubType to add crash details.
     */
    public static final class LaunchEvents {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String unfinish = "mobile.launch.unfinish";

        public static final String start = "mobile.launch.start";
        public static final String exception = "mobile.launch.exception";
        public static final String exit = "mobile.launch.exit";

        public static final String page = "mobile.launch.page";

        public static final String clickLaunch = "mobile.launch.click.launch";
        public static final String clickUpgrade = "mobile.launch.click.upgrade";
        public static final String clickCallCustomService = "mobile.launch.click.call_custom_service";
        public static final String clickExit = "mobile.launch.click.exit";

        public static final String recover = "mobile.launch.recover";

        public static final String corruption = "mobile.launch.corruption";

        public static final String patch = "mobile.launch.patch";
        public static final String fixup = "mobile.launch.fixup";

        public static final String enable = "mobile.launch.enable";

        public static final String customPrefix = "mobile.launch.custom.";
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void sendReport(String url, String payload) {
        postJson(url, payload);
    }

    public static JSONObject createPayload(String type, String message, String detail) {
        return buildPayload(type, message, detail);
    }

    public static void reportMetric(String eType, double value, Map<String, String> data) {
        Object[] objArr = {eType, new Double(value), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is handed to accessDispatch
        // and the body below never runs; the same guard opens the other patched methods below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f08399e33a0e085aca892eda1787d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f08399e33a0e085aca892eda1787d3a");
            return;
        }
        // An empty sub type means no sub_type key is written, since TextUtils.isEmpty treats both
        // empty and null as empty.
        reportMetricWithSubType(eType, "", value, data);
    }

    public static void reportMetricWithSubType(String eType, String subType, double value, Map<String, String> data) {
        Object[] objArr = {eType, subType, new Double(value), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e1d9391298c573aa2c922e195f8fd833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e1d9391298c573aa2c922e195f8fd833");
            return;
        }
        // Three guards follow: a missing package name, report URL or event type logs a debug line
        // and returns without building or sending anything.
        MetricsHostConfig config = LaunchMonitor.getInstance().env;
        String pkgName = config.pkgName();
        if (TextUtils.isEmpty(pkgName)) {
            logDebug("package is empty");
            return;
        }
        String url = LaunchMonitor.getInstance().env.url();
        if (TextUtils.isEmpty(url)) {
            logDebug("empty url");
            return;
        }
        if (TextUtils.isEmpty(eType)) {
            logDebug("undef type");
            return;
        }
        JSONObject report = new JSONObject();
        try {
            report.put("category_type", "fe_perf");
            report.put("value", value);
            JSONObject env = new JSONObject();
            String appVersion = "";
            String uuid = "";
            String userId = "";
            String reason = "";
            // Pids default to -1 and strings to empty, so the report still has every env key if
            // reading the launch state fails.
            int lastPid = -1;
            int pid = -1;
            // Assigned in both the try body and its catch, so it is definitely set when read
            // below.
            String exceptionStr;
            // values that cannot be read stay at their defaults; the failure message is reported instead
            try {
                LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
                SharedPreferences preferences = config.stageInstance().getPreferences();
                // A missing uuid or user_id falls back to the text null, unlike buildPayload,
                // which uses an empty string.
                uuid = preferences.getString("uuid", "null");
                userId = config.stageInstance().getPreferences().getString("user_id", "null");
                appVersion = config.stageInstance().getPreferences().getString("app_version", "");
                exceptionStr = state.exceptionStr;
                reason = state.reason;
                lastPid = state.pid;
                pid = android.os.Process.myPid();
                // Long exception text is cut to its first 1024 characters, e.g. a 3000-character
                // trace keeps characters 0 to 1023; a message taken in the catch below is not cut.
                if (exceptionStr != null && exceptionStr.length() > 1024) {
                    exceptionStr = exceptionStr.substring(0, 1024);
                }
            } catch (Throwable ex) {
                exceptionStr = ex.getMessage();
            }
            String token = LaunchMonitor.getInstance().env.token();
            env.put("os", "Android");
            env.put("app", pkgName == null ? "" : pkgName);
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("deviceProvider", Build.BRAND);
            env.put("appVersion", appVersion);
            env.put("babelid", uuid == null ? "" : uuid);
            env.put("userId", userId == null ? "" : userId);
            env.put("token", token == null ? "" : token);
            report.put("env", env);
            JSONArray logs = new JSONArray();
            JSONObject entry = new JSONObject();
            entry.put("ts", System.currentTimeMillis());
            entry.put("type", eType);
            if (!TextUtils.isEmpty(subType)) {
                entry.put("sub_type", subType);
            }
            entry.put("value", value);
            // Tags are filled in order: host extra map, then caller data, then fixed keys.
            // JSONObject.put replaces existing keys, so a caller key named like an extra key wins,
            // and lastPid, pid, date and launch_id override both.
            JSONObject tags = new JSONObject();
            try {
                Map<String, String> extra = LaunchMonitor.getInstance().env.extraReportMap();
                if (extra != null) {
                    for (Map.Entry<String, String> item : extra.entrySet()) {
                        tags.put(item.getKey(), item.getValue());
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // Tags are attached only when data is non-null, so a null map drops the extra map, the
            // pids and every other tag from the entry.
            if (data != null) {
                for (Map.Entry<String, String> item : data.entrySet()) {
                    tags.put(item.getKey(), item.getValue());
                }
                // A reason in the caller's data replaces the one read from the launch state; the
                // chosen reason is written again below only for exception events.
                if (data.get("reason") != null) {
                    reason = data.get("reason");
                }
                tags.put("lastPid", lastPid);
                tags.put("pid", pid);
                tags.put("date", DeviceUtils.currentTimeString());
                tags.put("launch_id", LaunchMonitor.getInstance().getLaunchId());
                try {
                    tags.put("uptimeMillis", SystemClock.uptimeMillis());
                    // Exception events also carry the saved exception text, the reason, and a dump
                    // of all stored preferences with the exception_str key dropped from that dump.
                    if (eType != null && "mobile.launch.exception".equals(eType)) {
                        if (!TextUtils.isEmpty(exceptionStr)) {
                            tags.put("exception_str", exceptionStr);
                        }
                        if (!TextUtils.isEmpty(reason)) {
                            tags.put("reason", reason);
                        }
                        Map<String, ?> all = config.stageInstance().getPreferences().getAll();
                        all.remove("exception_str");
                        tags.put("stat", all.toString());
                    }
                } catch (Throwable ex) {
                }
                entry.put("tags", tags);
            }
            // The logs array always holds this single entry at index 0.
            logs.put(0, entry);
            report.put("logs", logs);
            report.put("category", "met_metrics_mobile");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        logDebug("Report " + report);
        // Posts on the calling thread, which blocks until the response code is read.
        postJson(url, report.toString());
    }

    public static void reportToPerf(String type, String content) {
        Object[] objArr = {type, content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3604e41814b889404f34fc2f21939e47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3604e41814b889404f34fc2f21939e47");
            return;
        }
        // Nothing is sent unless type, content, the perf URL and the project are all non-empty.
        final MetricsHostConfig config = LaunchMonitor.getInstance().env;
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content) || TextUtils.isEmpty(config.perfUrl()) || TextUtils.isEmpty(config.project())) {
            logDebug("report2Perf illegal params");
        } else {
            Runnable r2 = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Runs on a new thread via BlockMonitor; type goes into the payload's type
                    // field and content becomes its log.
                    JSONObject payload = LaunchReporter.createPayload("metrics-crash-android", type, content);
                    LaunchReporter.sendReport(config.perfUrl(), payload.toString());
                    LaunchReporter.log("report success to perf, type = " + type);
                }
            };
            BlockMonitor.runOnNewThread(r2);
        }
    }

    /**
     * Builds the perf payload from host config, stored preferences and launch state; on any
     * failure the trace is printed and the partly filled object is returned rather than null.
     */
    private static JSONObject buildPayload(String category, String type, String log) {
        Object[] objArr = {category, type, log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "84e6009587e473b2f212f6f3be7c6d58", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "84e6009587e473b2f212f6f3be7c6d58");
        }
        JSONObject payload = new JSONObject();
        try {
            MetricsHostConfig config = LaunchMonitor.getInstance().env;
            SharedPreferences preferences = config.stageInstance().getPreferences();
            payload.put("category", category);
            payload.put("type", type);
            payload.put("project", config.project());
            payload.put("token", config.token());
            payload.put("platform", "Android");
            payload.put("uploadTime", DeviceUtils.currentTimeString());
            payload.put("deviceManufacturer", Build.MANUFACTURER);
            payload.put("deviceModel", Build.MODEL);
            payload.put("deviceId", preferences.getString("uuid", ""));
            payload.put("userId", preferences.getString("user_id", ""));
            payload.put("appVersion", config.appVersion());
            payload.put("osVersion", Build.VERSION.RELEASE);
            payload.put("guid", LaunchMonitor.getInstance().getLaunchId());
            payload.put("appLaunched", 1);
            // Watchdog reports get a fixed message and have the state's freezeDebug text appended
            // to the log; every other type instead gets a userInfo object naming the sender.
            if ("watchdog".equals(type)) {
                payload.put("message", "Report By Launch Defender");
                log = log + LaunchMonitor.getInstance().state.freezeDebug;
            } else {
                JSONObject userInfo = new JSONObject();
                userInfo.put("from", "Launch Defender");
                payload.put("userInfo", userInfo);
            }
            payload.put("log", log);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return payload;
    }

    /**
     * Sends body as a UTF-8 JSON POST; only HTTP 200 is logged as success, so e.g. 204 logs
     * failed, and errors are printed rather than thrown.
     */
    private static void postJson(String url, String body) {
        DataOutputStream stream = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            stream = new DataOutputStream(connection.getOutputStream());
            stream.write(body.getBytes("UTF-8"));
            stream.flush();
            if (connection.getResponseCode() == 200) {
                logDebug("report success");
            } else {
                logDebug("report failed");
            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed before disconnect, and both steps run on success and on
            // failure.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ex) {
                // a failed close is ignored; the connection is still released below
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Writes to standard output only while LaunchMonitor's debug flag is set.
     */
    private static void logDebug(String msg) {
        if (LaunchMonitor.getInstance().debug) {
            System.out.println("LD Report:\t\t" + msg);
        }
    }
}
