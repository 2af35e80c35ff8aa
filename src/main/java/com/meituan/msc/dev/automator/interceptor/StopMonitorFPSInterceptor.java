/*
 * Handles MSCNative.stopMonitorFPS by stopping FPS monitoring through the AutomatorModule2 given
 * to the constructor, then sending the JSON object that call returns as the result and logging it.
 * It always returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONObject;

public final class StopMonitorFPSInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeStartMonitorFPSInterceptor";
    public final AutomatorModule2 automator;

    static {
        Paladin.record(-5521928196920616619L);
    }

    public StopMonitorFPSInterceptor(AutomatorModule2 automator) {
        this.automator = automator;
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.stopMonitorFPS";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        // The object is passed through unchanged, so the reply's fields are whatever
        // stopMonitorFPS builds.
        JSONObject result = automator.stopMonitorFPS();
        sendResult(webSocket, message, result);
        ReporterLogger.info(TAG, "stop monitoring fps: " + result.toString());
        return true;
    }
}
