/*
 * Handles MSCNative.startMonitorFPS by starting FPS monitoring through the AutomatorModule2 passed
 * to the constructor. The reply is a JSON object with the value that call returns under
 * contentOffset and FpsMonitor's getContentOffset under scale. The reply is sent and logged even
 * when building it fails, and intercept always returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.dev.performance.FpsMonitor;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartMonitorFPSInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeStartMonitorFPSInterceptor";
    public AutomatorModule2 automator;

    static {
        Paladin.record(4975451610208441298L);
    }

    public StartMonitorFPSInterceptor(AutomatorModule2 automator) {
        this.automator = automator;
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.startMonitorFPS";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        int offest = automator.startMonitorFPS();
        JSONObject object = new JSONObject();
        // If a put throws, the stack trace is printed and the object is sent with whatever keys
        // were already added.
        try {
            object.put("contentOffset", offest);
            object.put("scale", FpsMonitor.getInstance().getContentOffset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendResult(webSocket, message, object);
        ReporterLogger.info(TAG, "start monitoring fps: " + object.toString());
        return true;
    }
}
