/*
 * Stores the raw message content, not just its params, as the mock location in the static
 * MockLocationData, then replies with an empty result.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.devtools.automator.MockLocationData;

import okhttp3.WebSocket;

public final class MockLocationInterceptor extends BaseInterceptor {

    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        // The value is a shared static field, so it stays in effect for later readers until
        // another message overwrites it.
        MockLocationData.mockLocation = content;
        sendEmptyResult(webSocket, messageBean);
        return true;
    }

    @Override
    public String getMethodName() {
        return "MSCNative.mockLocation";
    }
}
