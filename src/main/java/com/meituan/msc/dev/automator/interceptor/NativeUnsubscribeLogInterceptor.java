/*
 * Handles the MSCNative.unsubscribeLog method. It drops the log keyword subscription from both the
 * AutomatorAopHelper field and shared preferences, then replies with an empty result and returns
 * true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.AutomatorAopHelper;
import com.meituan.msc.dev.automator.WebSocketMessageBean;

import okhttp3.WebSocket;

public final class NativeUnsubscribeLogInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeUnsubscribeLogInterceptor";

    static {
        Paladin.record(9145690134594599520L);
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean,
                             @NonNull String id) {
        // The subscription is cleared before the reply goes out, so the reset is already in effect
        // when the client gets its result.
        resetSubscription();
        sendEmptyResult(webSocket, messageBean);
        return true;
    }

    // Clears the in-memory and persisted log subscription keywords
    private void resetSubscription() {
        AutomatorAopHelper.subscribeKeyWords = null;
        // apply writes the removal in the background, while the null field above takes effect at
        // once.
        getSharedPreferences().edit().remove("subscribeKeyWords").apply();
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.unsubscribeLog";
    }
}
