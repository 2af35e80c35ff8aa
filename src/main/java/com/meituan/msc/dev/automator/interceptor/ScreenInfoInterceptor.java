/*
 * Handles MSCNative.screenInfo by asking the AutomatorModule2 given to the constructor for a JSON
 * description of the screen, then sending it as the command's result and logging it. It always
 * returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONObject;

public final class ScreenInfoInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeScreenInfoInterceptor";

    static {
        Paladin.record(2258702444311953367L);
    }

    /**
     * Set once in the constructor; every intercept call delegates to it, so it must be non-null.
     */
    public final AutomatorModule2 automator;

    public ScreenInfoInterceptor(AutomatorModule2 automator) {
        this.automator = automator;
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.screenInfo";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        JSONObject screenInfo = automator.screenInfo();
        sendResult(webSocket, message, screenInfo);
        ReporterLogger.info(TAG, "screen info: " + screenInfo.toString());
        return true;
    }
}
