/*
 * Stores the raw message content as the mock location sequence in the static MockLocationData,
 * then replies with an empty result.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.devtools.automator.MockLocationData;

import okhttp3.WebSocket;

public final class SetLocationSequenceInterceptor extends BaseInterceptor {

    public SetLocationSequenceInterceptor() {
    }

    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        // This is kept apart from mockLocation, so setting a sequence leaves a single mock
        // location untouched.
        MockLocationData.mockLocationSequence = content;
        sendEmptyResult(webSocket, messageBean);
        return true;
    }

    @Override
    public String getMethodName() {
        return "MSCNative.setLocationSequence";
    }
}
