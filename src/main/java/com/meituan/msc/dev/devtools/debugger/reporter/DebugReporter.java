package com.meituan.msc.dev.devtools.debugger.reporter;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;

import org.json.JSONObject;

/**
 * Debug-channel event log: report(appId, event, data) writes one line per debugger event, and the
 * callbacks below log the outcome of sends made on the UDS and WebView channels.
 */
public class DebugReporter {
    public static final String TAG = "DebugReporter";

    public static final DevToolsBridge.ResultCallback eventCallback = new OutcomeCallback("event");
    public static final DevToolsBridge.ResultCallback UDS_RESPONSE = new OutcomeCallback("uds_response");
    public static final DevToolsBridge.ResultCallback UDS_EVENT = new OutcomeCallback("uds_event");
    public static final DevToolsBridge.ResultCallback WEBVIEW_RESPONSE = new OutcomeCallback("webview_response");
    public static final DevToolsBridge.ResultCallback WEBVIEW_EVENT = new OutcomeCallback("webview_event");

    public static void report(String appId, String event) {
        report(appId, event, null);
    }

    public static void report(String appId, String event, JSONObject data) {
        Log.d(TAG, "appId=" + appId + " event=" + event + (data != null ? " data=" + data : ""));
    }

    public static String encodeDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return Base64.encodeToString(deviceId.getBytes(), Base64.NO_WRAP);
    }

    private static final class OutcomeCallback implements DevToolsBridge.ResultCallback {
        private final String channel;

        OutcomeCallback(String channel) {
            this.channel = channel;
        }

        @Override
        public void onResult(DevToolsBridge.ExecutionResult result) {
            if (result != null && !result.success) {
                report("", channel + "_fail", null);
            }
        }
    }
}
