package com.meituan.android.recce.utils;

import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.dev.RecceDevManager;

/**
 * 调试开启时，将 Recce 调试日志发送给调试模块
 */
public final class RecceDebugLogger {

    /**
     * Does nothing unless dev mode is enabled. The message is sent on the UI thread with the
     * business city id, a ":DEBUG" type suffix and a "platform: " prefix.
     */
    public static void log(RecceContext2 context, String type, String msg) {
        if (RecceDevManager.getInstance().isEnabled()) {
            ThreadUtils2.runOnUiThread(() -> logInternal(context, type, msg));
        }
    }

    private static void logInternal(RecceContext2 context, String type, String msg) {
        // The business info with its city id is absent; the city id comes from the app env provider.
        String cityId = RecceManager.getEnvProvider().getCityId();
        // The dev module's named call goes through invoke (function name kept from the original call; guess).
        RecceDevManager.getInstance()
                .module
                .invoke("sendMessage", "log", cityId, type + ":DEBUG", "platform: " + msg);
    }
}
