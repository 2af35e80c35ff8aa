/*
 * Handles MSCNative.restoreMockHorn by deleting four mocked settings from the shared preferences
 * that the base class supplies. It then always replies with an empty result and returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

public final class RestoreHornInterceptor extends BaseInterceptor {
    static {
        Paladin.record(-1253531584620889117L);
    }

    public static final String TAG = "NativeRestoreHornInterceptor";

    @Override
    public final String getMethodName() {
        return "MSCNative.restoreMockHorn";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        restoreMockHorn();
        sendEmptyResult(webSocket,message);
        ReporterLogger.info(TAG,"restoreMockHorn success");
        return true;
    }

    private void restoreMockHorn() {
        // Each key is removed through its own editor and apply(), so the writes are committed
        // asynchronously and the reply can go out before they reach disk.
        getSharedPreferences().edit().remove("batch_check_update_time_interval").apply();
        getSharedPreferences().edit().remove("keep_alive_time").apply();
        getSharedPreferences().edit().remove("background_check_update_time_interval").apply();
        getSharedPreferences().edit().remove("enablePreload").apply();
    }
}
